/*
 * Collects the parts of a business header in fields and assembles them in build(). Single-valued
 * parts (sender, document identification, related set id, case identification) are replaced by
 * each later call; receivers and attachments are appended in call order. build() copies the parts
 * into a new StandardBusinessDocumentHeader and runs StructureMessageValidator on it, so a header
 * that breaks a rule is never returned. For example, a header without case identification fails
 * with "The field StandardBusinessDocumentHeader.caseIdentification is null.". Apart from that,
 * the with-calls can come in any order.
 */
package eu.ec.dgempl.apclient.sbdh.builder;

import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.AttachmentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.CaseIdentification;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.DocumentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.Partner;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;
import eu.ec.dgempl.apclient.validation.StructureMessageValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Assembles a StandardBusinessDocumentHeader from its parts; build() checks the header before it
 * is returned.
 */
public class SbdhBuilder
{

    /**
     * Entry point of the fluent chain; each call returns a new, empty builder.
     */
    public static SbdhBuilder standardBusinessDocumentHeader()
    {
        return new SbdhBuilder();
    }

    /**
     * Stays null until withSender is called; build() leaves it to the validator to reject a
     * missing sender.
     */
    private Partner sender;
    private final List<Partner> receivers = new ArrayList<>();
    private DocumentIdentification documentIdentification;
    /**
     * Kept apart from the document identification and set on it in build(), so it holds whether
     * it is given before or after withDocumentIdentification.
     */
    private String relatedSetIdentifier;
    private final List<AttachmentIdentification> attachments = new ArrayList<>();
    private CaseIdentification caseIdentification;

    /**
     * One validator per builder instance; build() calls it last, after every part has been set on
     * the header.
     */
    private final StructureMessageValidator structureMessageValidator = new StructureMessageValidator();

    public StandardBusinessDocumentHeader build() throws StructureValidationException
    {
        StandardBusinessDocumentHeader header = new StandardBusinessDocumentHeader();
        header.setSender(sender);
        header.getReceivers().addAll(receivers);
        // Without a document identification there is nothing to carry the related set id, so a
        // value given by withRelatedDocumentSetIdentification is dropped in that case.
        if (documentIdentification != null)
        {
            // This changes the DocumentIdentification object the builder holds, so a second
            // build() reuses it. A fresh withDocumentIdentification call creates a new object, and
            // the related id is applied to it again on the next build.
            documentIdentification.setRelatedSetIdentifier(relatedSetIdentifier);
        }
        header.setDocumentIdentification(documentIdentification);
        header.getAttachments().addAll(attachments);
        header.setCaseIdentification(caseIdentification);

        // Throws StructureValidationException when a rule fails; the header built above is then
        // discarded.
        structureMessageValidator.validate(header);

        return header;
    }

    public SbdhBuilder withSender(String senderIdentifier, ContactTypeIdentifier senderContactTypeIdentifier)
    {
        this.sender = new Partner(senderIdentifier, senderContactTypeIdentifier);
        return this;
    }

    public SbdhBuilder withAddedReceiver(String receiverIdentifier, ContactTypeIdentifier receiverContactTypeIdentifier)
    {
        this.receivers.add(new Partner(receiverIdentifier, receiverContactTypeIdentifier));
        return this;
    }

    /**
     * The parameter order matters: typeVersion is stored as the schema version and
     * instanceIdentifier as the identifier. The action comes after the instance id here, e.g.
     * ("F001", "4.2", "sed-1", "2", "inst-1", UPDATE, date).
     */
    public SbdhBuilder withDocumentIdentification(String type, String typeVersion, String setIdentifier,
            String documentVersion, String instanceIdentifier, CaseActionType action, Date creationDate)
    {
        DocumentIdentification identification = new DocumentIdentification();
        identification.setType(type);
        identification.setSchemaVersion(typeVersion);
        identification.setSetIdentifier(setIdentifier);
        identification.setVersion(documentVersion);
        identification.setIdentifier(instanceIdentifier);
        identification.setAction(action);
        identification.setCreationDate(creationDate);
        this.documentIdentification = identification;
        return this;
    }

    public SbdhBuilder withRelatedDocumentSetIdentification(String relatedSetIdentifier)
    {
        this.relatedSetIdentifier = relatedSetIdentifier;
        return this;
    }

    public SbdhBuilder withAddedAttachment(InternetMediaType mimeType, String attachmentIdentifier)
    {
        // Short form: no section reference, no file name, not medical.
        return withAddedAttachment(mimeType, attachmentIdentifier, null, null, false);
    }

    public SbdhBuilder withAddedAttachment(InternetMediaType mimeType, String attachmentIdentifier,
            String sectionReference, String fileName, boolean isMedical)
    {
        this.attachments.add(new AttachmentIdentification(mimeType, attachmentIdentifier, sectionReference, fileName,
                isMedical));
        return this;
    }

    public SbdhBuilder withCaseIdentification(String buc, String version, String caseIdentifier)
    {
        // Short form: the person is not marked as protected.
        return withCaseIdentification(buc, version, caseIdentifier, false);
    }

    public SbdhBuilder withCaseIdentification(String buc, String version, String caseIdentifier,
            boolean isProtectedPerson)
    {
        this.caseIdentification = new CaseIdentification(buc, version, caseIdentifier, isProtectedPerson);
        return this;
    }
}
