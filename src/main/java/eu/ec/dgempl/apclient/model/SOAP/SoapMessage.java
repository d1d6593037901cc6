/*
 * JAXB-mapped SOAP message that bundles a message id, a receiver, an optional keystore alias, a
 * standard business document header, one SED and a list of attachments. JAXB binds each field
 * directly through field access. The attachments appear inside a soapAttachments wrapper element
 * that holds one soapAttachment per entry. Callers fill the message through the setters or by
 * adding to the list returned from getAttachments.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "soapMessage", namespace = Constants.SOAP_NAMESPACE)
@XmlType(propOrder = {

})
@XmlAccessorType(XmlAccessType.FIELD)
public class SoapMessage {

    @XmlElement(name = "id", required = true)
    private String id;
    
    // This is the only element not marked required, so it may be left null.
    @XmlElement(name = "businessKeystoreAlias")
    private String businessKeystoreAlias;
    
    @XmlElement(name = "receiver", required = true)
    private String receiver;
    
    @XmlElement(name = "standardBusinessDocumentHeader", required = true)
    private StandardBusinessDocumentHeader businessDocumentHeader;
    
    @XmlElement(name = "soapSed", required = true)
    private SoapSed soapSed;
    
    // Stays null until getAttachments or setAttachments is called, and while it is null JAXB omits
    // the wrapper element.
    @XmlElementWrapper(name = "soapAttachments")
    @XmlElement(name = "soapAttachment")
    private List<SoapAttachment> soapAttachments;

	
	/**
	 * 
	 * Gets identifier
	 *
	 * @return
	 */
    public String getId() {
		return id;
	}
    

	/**
	 * 
	 * Sets the identifier
	 *
	 * @param id
	 */
	public void setId(String id) {
		this.id = id;
	}
	
	public String getBusinessKeystoreAlias() {
		return businessKeystoreAlias;
	}

	public void setBusinessKeystoreAlias(String businessKeystoreAlias) {
		this.businessKeystoreAlias = businessKeystoreAlias;
	}
	
	/**
     * Gets the list of attachments related to this SED
     * 
     * @return returns list of attachments
     */
    public List<SoapAttachment> getAttachments() {
        // Creates the list on first access, so this getter never returns null and callers may add
        // attachments to the returned live list.
        if(soapAttachments == null) {
        	soapAttachments = new ArrayList<SoapAttachment>();
        }
        return this.soapAttachments;
    }

    /**
     * Sets the list of attachments related to this SED
     * 
     * @param soapAttachments set the list of attachment to associate with the SED
     */
    public void setAttachments(List<SoapAttachment> soapAttachments) {
        // Stores the given list reference itself; setting null resets it until the next
        // getAttachments call.
        this.soapAttachments = soapAttachments;
    }
    
    public String getReceiver() {
		return receiver;
	}
    
    public void setReceiver(String receiver) {
		this.receiver = receiver;
	}
    
    public StandardBusinessDocumentHeader getBusinessDocumentHeader() {
		return businessDocumentHeader;
	}
    
    public void setBusinessDocumentHeader(StandardBusinessDocumentHeader businessDocumentHeader) {
		this.businessDocumentHeader = businessDocumentHeader;
	}
	
	public SoapSed getSed() {
        return soapSed;
    }
	
	public void setSed(SoapSed soapSed) {
        this.soapSed = soapSed;
    }
	
	// Prints the attachments field directly, so an untouched list shows as null, and the keystore
	// alias is left out.
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Message [id=");
		builder.append(id);
		builder.append(", receiver=");
		builder.append(receiver);
		builder.append(", businessDocumentHeader=");
		builder.append(businessDocumentHeader);
		builder.append(", sed=");
		builder.append(soapSed);
		builder.append(", attachments=");
		builder.append(soapAttachments);
		builder.append("]");
		return builder.toString();
	}


	
}
