/*
 * Holds a signature string for a SED with message, version and target SED identifiers and a last
 * update time, and JAXB binds it to XML. The constructor and setters store the given references,
 * and the getters return them as stored, so a caller that later changes a Date it passed in also
 * changes the stored time. getMessageId and getLastUpdate fulfil QueableMessage, which
 * MessageStatus also implements.
 */
package eu.ec.dgempl.apclient.service.as4Client.model;

import eu.ec.dgempl.apclient.service.as4Client.model._abstraction.QueableMessage;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * JAXB reads and writes the fields directly because of FIELD access, each under the element name
 * given, and the empty propOrder leaves the order of child elements unfixed.
 */
@XmlRootElement(name = "messageSignature", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(value = XmlAccessType.FIELD)
public class MessageSignature implements QueableMessage {
    @XmlElement(name = "messageId")
    private String  messageId;
    @XmlElement(name = "versionId")
    private String  versionId;
    @XmlElement(name = "targetSedId")
    private String  targetSedId;
    @XmlElement(name = "sedSignature")
    private String  sedSignature;
    @XmlElement(name = "lastUpdate")
    private Date    lastUpdate;

    // One of the two QueableMessage methods that let code typed against that interface treat this
    // class and MessageStatus alike.
    @Override
    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(final String messageId) {
        this.messageId = messageId;
    }

    public String getVersionId() {
        return versionId;
    }

    public void setVersionId(final String versionId) {
        this.versionId = versionId;
    }

    public String getTargetSedId() {
        return targetSedId;
    }

    public void setTargetSedId(final String targetSedId) {
        this.targetSedId = targetSedId;
    }

    public void setSedSignature(final String sedSignature) {
        this.sedSignature = sedSignature;
    }

    public String getSedSignature() {
        return sedSignature;
    }

    @Override
    public Date getLastUpdate() {
        return lastUpdate;
    }

    public void setLastUpdate(final Date lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    public MessageSignature(final String messageId, final String versionId, final String targetSedId,
                            final String sedSignature, final Date lastUpdate) {
        this.messageId = messageId;
        this.versionId = versionId;
        this.targetSedId = targetSedId;
        this.sedSignature = sedSignature;
        this.lastUpdate = lastUpdate;
    }

    // JAXB needs this no-argument constructor to create the object before filling its fields while
    // unmarshalling; every field stays null until set.
    public MessageSignature() {

    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        // Prints every field, including the full signature string, in declaration order, and null
        // fields appear as "null".
        builder.append("MessageSignature [messageId=")
               .append(messageId)
               .append(", versionId=")
               .append(versionId)
               .append(", targetSedId=")
               .append(targetSedId)
               .append(", sedSignature=")
               .append(sedSignature)
               .append(", lastUpdate=")
               .append(lastUpdate)
               .append("]");
        return builder.toString();
    }
}
