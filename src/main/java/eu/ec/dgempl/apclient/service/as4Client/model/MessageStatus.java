/*
 * Carries a MessageStatusEnum value for the message named by targetMessageId, under its own
 * messageId, with a last update time and an optional error text, and JAXB binds it to XML. The
 * fields are plain mutable properties with no checks. The only constructor is the implicit
 * no-argument one, so callers and JAXB fill the object through setters or fields. getMessageId and
 * getLastUpdate fulfil QueableMessage, as in MessageSignature.
 */
package eu.ec.dgempl.apclient.service.as4Client.model;

import eu.ec.dgempl.apclient.service.as4Client.model._abstraction.QueableMessage;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "messageStatus", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(value = XmlAccessType.FIELD)
public class MessageStatus implements QueableMessage {
    // messageId, targetMessageId and status are marked required in the XML mapping. lastUpdate and
    // errorDescription may be absent and then stay null.
    @XmlElement(name = "messageId", required = true)
    private String            messageId;
    @XmlElement(name = "targetMessageId", required = true)
    private String            targetMessageId;
    // Written in XML as the name of one of the MessageStatusEnum constants.
    @XmlElement(name = "status", required = true)
    private MessageStatusEnum status;
    @XmlElement(name = "lastUpdate")
    private Date              lastUpdate;
    @XmlElement(name = "errorDescription")
    private String            errorDescription;

    @Override
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public String getTargetMessageId() {
        return targetMessageId;
    }

    public void setTargetMessageId(final String targetMessageId) {
        this.targetMessageId = targetMessageId;
    }

    @Override
    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(final Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(final String errorDescription) {
        this.errorDescription = errorDescription;
    }

    public MessageStatusEnum getStatus() {
        return status;
    }

    public void setStatus(final MessageStatusEnum status) {
        this.status = status;
    }

    // Lists all five fields in declaration order, and absent ones print as "null".
    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        builder.append("MessageStatus [messageId=")
               .append(messageId)
               .append(", targetMessageId=")
               .append(targetMessageId)
               .append(", status=")
               .append(status)
               .append(", lastUpdate=")
               .append(lastUpdate)
               .append(", errorDescription=")
               .append(errorDescription)
               .append("]");
        return builder.toString();
    }

}
