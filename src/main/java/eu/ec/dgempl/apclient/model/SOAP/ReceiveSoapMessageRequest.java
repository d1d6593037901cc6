package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB binds fields directly, so renaming a field changes the XML element name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiveSoapMessageRequest", propOrder = {
    "soapMessage"
})
@XmlRootElement(name = "receiveSoapMessageRequest", namespace = Constants.SOAP_NAMESPACE)
public class ReceiveSoapMessageRequest {
    
	// The message element is required; the accessor names use "SOAPMessage" while the element is
	// named "soapMessage".
	@XmlElement(required = true)
    protected SoapMessage soapMessage;

    /**
     * SOAP Message
     *  
     * @return
     *     possible object is
     *     {@link SoapMessage }
     *     
     */
    public SoapMessage getSOAPMessage() {
        return soapMessage;
    }

    /**
     * Sets the SOAP message
     * 
     * @param value
     *     allowed object is
     *     {@link SoapMessage }
     *     
     */
    public void setSOAPMessage(SoapMessage value) {
        this.soapMessage = value;
    }

}
