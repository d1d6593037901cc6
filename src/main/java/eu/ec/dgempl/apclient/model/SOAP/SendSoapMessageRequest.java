package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Wraps the message to send; fields are bound directly to XML.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "sendSoapMessageRequest", propOrder = {
    "soapMessage"
})
@XmlRootElement(name = "sendSoapMessageRequest", namespace = Constants.SOAP_NAMESPACE)
public class SendSoapMessageRequest {
    
	// Required element; the getter is named getSoapMessage while the setter is setSOAPMessage.
	@XmlElement(required = true)
    private SoapMessage soapMessage;

    /**
     * SOAP Message
     *  
     * @return
     *     possible object is
     *     {@link SoapMessage }
     *     
     */
    public SoapMessage getSoapMessage() {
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
