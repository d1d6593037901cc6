/*
 * JAXB request wrapper holding a single required MessageStatus child under the
 * updateMessageStatusRequest root in the SOAP namespace. With field access JAXB binds the field
 * itself, and the getter and setter serve only Java callers.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatus;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMessageStatusRequest", propOrder = {
    "messageStatus"
})
@XmlRootElement(name = "updateMessageStatusRequest", namespace = Constants.SOAP_NAMESPACE)
public class UpdateMessageStatusRequest {
    
    @XmlElement(required = true)
    protected MessageStatus messageStatus;

    /**
     * Message status
     *  
     * @return
     *     possible object is
     *     {@link MessageStatus }
     *     
     */
    public MessageStatus getMessageStatus() {
        return messageStatus;
    }

    /**
     * Sets the message status
     * 
     * @param value
     *     allowed object is
     *     {@link MessageStatus }
     *     
     */
    public void setMessageStatus(MessageStatus value) {
        // Replaces the stored status reference as given, without copying it or checking for null.
        this.messageStatus = value;
    }

}
