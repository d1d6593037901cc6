/*
 * JAXB request wrapper that carries one MessageSignature as its only, required child element,
 * under the updateMessageSignatureRequest root in the SOAP namespace. Field access binds the field
 * directly, so JAXB needs neither the getter nor the setter.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import eu.ec.dgempl.apclient.service.as4Client.model.MessageSignature;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMessageSignatureRequest", propOrder = {
    "messageSignature"
})
@XmlRootElement(name = "updateMessageSignatureRequest", namespace = Constants.SOAP_NAMESPACE)
public class UpdateMessageSignatureRequest {
    
    @XmlElement(required = true)
    protected MessageSignature messageSignature;

    /**
     * Signature message
     *  
     * @return
     *     possible object is
     *     {@link MessageSignature }
     *     
     */
    public MessageSignature getMessageSignature() {
        return messageSignature;
    }

    /**
     * Sets the Signature message
     * 
     * @param value
     *     allowed object is
     *     {@link MessageSignature }
     *     
     */
    public void setMessageSignature(MessageSignature value) {
        // Stores the reference as given, with no copy or null check.
        this.messageSignature = value;
    }

}
