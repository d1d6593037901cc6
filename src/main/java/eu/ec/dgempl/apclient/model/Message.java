package eu.ec.dgempl.apclient.model;

import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * Outbound message: its business header, the receiver it goes to, the SED and the attachments,
 * whose content is given by stream providers.
 */
public class Message {

    private String id;

    /**
     * Not printed by toString.
     */
    private String businessKeystoreAlias;

    /**
     * The single receiver this message goes to; the header may list several receivers, as the
     * builder tests show with two.
     */
    private String receiver;

    private StandardBusinessDocumentHeader businessDocumentHeader;

    private SED sed;

    private List<Attachment> attachments;

    public String getId() {
        return id;
    }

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
    public List<Attachment> getAttachments() {
        // Created on first read, so this never returns null and callers can add to the result
        // directly; a null given to setAttachments is replaced here.
        if (attachments == null) {
            attachments = new ArrayList<Attachment>();
        }
        return this.attachments;
    }

    /**
     * Sets the list of attachments related to this SED
     * 
     * @param attachments set the list of attachment to associate with the SED
     */
    public void setAttachments(List<Attachment> attachments) {
        // Keeps the given list itself, so later changes to it show in the message.
        this.attachments = attachments;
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

    public SED getSed() {
        return sed;
    }

    public void setSed(SED sed) {
        this.sed = sed;
    }

    @Override
    public String toString() {
        // Prints the attachments field, not getAttachments(), so it shows null until the list is
        // first read.
        StringBuilder builder = new StringBuilder();
        builder.append("Message [id=");
        builder.append(id);
        builder.append(", receiver=");
        builder.append(receiver);
        builder.append(", businessDocumentHeader=");
        builder.append(businessDocumentHeader);
        builder.append(", sed=");
        builder.append(sed);
        builder.append(", attachments=");
        builder.append(attachments);
        builder.append("]");
        return builder.toString();
    }
}
