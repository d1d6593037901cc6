/*
 * Root element that groups a message header: one sender Partner, a wrapped list of receiver
 * Partners, and the document, attachment and case identification parts. Callers set the
 * single-valued parts through setters and add receivers or attachments to the lists the getters
 * return, which are created empty on first use. With field access, JAXB reads and writes the
 * fields directly and skips that lazy creation. The empty propOrder leaves the order of child
 * elements unconstrained.
 */
package eu.ec.dgempl.apclient.sbdh.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementWrapper;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the EESSI SBDH header.
 *
 */
@XmlRootElement(name = "standardBusinessDocumentHeader", namespace = "http://eessi.dgempl.ec" +
        ".europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(XmlAccessType.FIELD)
public class StandardBusinessDocumentHeader {

    // Default written into headerVersion on every new instance; setHeaderVersion or unmarshalled
    // XML can replace it.
    public static final String HEADER_VERSION = "1.1";

    @XmlElement(name = "headerVersion")
    protected String headerVersion = HEADER_VERSION;

    @XmlElement(name = "sender", required = true)
    protected Partner sender;

    // Each receiver is written as a partner element nested inside a receivers wrapper element.
    @XmlElementWrapper(name = "receivers", required = true)
    @XmlElement(name = "partner", required = true)
    protected List<Partner> receivers;

    @XmlElement(name = "documentIdentification", required = true)
    protected DocumentIdentification documentIdentification;

    // Each attachment goes into an attachmentIdentification element inside an attachments wrapper.
    @XmlElementWrapper(name = "attachments")
    @XmlElement(name = "attachmentIdentification")
    protected List<AttachmentIdentification> attachments;

    @XmlElement(name = "caseIdentification", required = true)
    protected CaseIdentification caseIdentification;

    public String getHeaderVersion() {
        return headerVersion;
    }

    public void setHeaderVersion(String headerVersion) {
        this.headerVersion = headerVersion;
    }

    public Partner getSender() {
        return sender;
    }

    public void setSender(Partner sender) {
        this.sender = sender;
    }

    // Creates and keeps an empty list on first call and returns the live list, so callers add
    // receivers to it directly and repeated calls return the same list.
    public List<Partner> getReceivers() {
        if (this.receivers == null)
            this.receivers = new ArrayList<>();
        return receivers;
    }

    // Stores the caller's list reference without copying it, so later changes to that list show in
    // the header; a null here becomes a new empty list on the next getter call.
    public void setReceivers(List<Partner> receivers) {
        this.receivers = receivers;
    }

    public DocumentIdentification getDocumentIdentification() {
        return documentIdentification;
    }

    public void setDocumentIdentification(DocumentIdentification documentIdentification) {
        this.documentIdentification = documentIdentification;
    }

    // Same lazy creation as getReceivers, so an absent attachments element still gives an empty
    // list here.
    public List<AttachmentIdentification> getAttachments() {
        if (this.attachments == null)
            this.attachments = new ArrayList<>();
        return attachments;
    }

    public void setAttachments(List<AttachmentIdentification> attachments) {
        this.attachments = attachments;
    }

    public CaseIdentification getCaseIdentification() {
        return caseIdentification;
    }

    public void setCaseIdentification(CaseIdentification caseIdentification) {
        this.caseIdentification = caseIdentification;
    }

    // Reads the fields rather than the getters, so a list never requested prints as null instead
    // of an empty list; nested parts print through their own toString.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SBDH [").append("headerVersion=").append(this.headerVersion)
                .append(", sender=").append(this.sender)
                .append(", receivers=").append(this.receivers)
                .append(", documentIdentification=").append(this.documentIdentification)
                .append(", attachments=").append(this.attachments)
                .append(", caseIdentification=").append(this.caseIdentification)
                .append("]");
        return builder.toString();
    }

}
