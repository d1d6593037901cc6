/*
 * Checks that a Message and its StandardBusinessDocumentHeader are complete and agree with each
 * other, throwing StructureValidationException at the first violation found. validate(Message)
 * checks the top-level fields and hands the header to validate(StandardBusinessDocumentHeader). It
 * then ties the message to the header: content providers must be present, the receiver must be
 * listed among the header receivers, the SED id must equal the header set identifier, and
 * attachments must pair one-to-one with header attachment identifiers. The header check calls
 * private overloads, chosen by parameter type, for each Partner, the DocumentIdentification, the
 * CaseIdentification and each AttachmentIdentification. The class holds no fields, so nothing
 * carries over between calls.
 */
package eu.ec.dgempl.apclient.validation;

import eu.ec.dgempl.apclient.model.Attachment;
import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SED;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.AttachmentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.CaseIdentification;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.DocumentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.Partner;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StructureMessageValidator {
    /**
     * The order matters: the header is validated before any comparison against it, because those
     * comparisons call equals on header identifiers that validate(sbdh) has already proved
     * non-blank.
     */
    public void validate(final Message message) throws StructureValidationException {

        final String id = message.getId();
        final String to = message.getReceiver();
        final StandardBusinessDocumentHeader sbdh = message.getBusinessDocumentHeader();
        final SED sed = message.getSed();
        final List<Attachment> attachments = message.getAttachments();

        // trim() makes whitespace-only values count as missing, so " " is rejected with the same
        // "is null" message as null.
        if (id == null || id.trim()
                            .isEmpty()) {
            throw new StructureValidationException("The field Message.id is null.");
        }
        if (to == null || to.trim()
                            .isEmpty()) {
            throw new StructureValidationException("The field to is null.");
        }
        if (sbdh == null) {
            throw new StructureValidationException("The field standardBusinessDocumentHeader is null.");
        }
        if (sed == null) {
            throw new StructureValidationException("The field sed content is null.");
        }
        /*
         * Sbdh
         */
        validate(sbdh);
        /*
         * SED
         */
        if (sed.getContentStreamProvider() == null) {
            // The SED must supply a content stream provider, but its content is not read here.
            throw new StructureValidationException("The content input stream for SED [" + sed.getId() + "] is null.");
        }
        /*
         * Attachments
         */
        if (attachments.size() != sbdh.getAttachments()
                                      .size()) {
            // Counts are compared before matching identifiers, and together with the
            // per-identifier search below this forces an exact one-to-one pairing.
            throw new StructureValidationException("Attachments list size [" + attachments.size()
                                                   + "] does not match the SBDH attachments list size ["
                                                   + sbdh.getAttachments()
                                                         .size());
        }
        // Every message attachment needs a content stream provider, not only those matched later.
        for (final Attachment attachment : attachments) {
            if (attachment.getContentStreamProvider() == null) {
                throw new StructureValidationException("The content input stream for attachment [" + attachment.getId()
                                                       + "] is null.");
            }
        }
        /*
         * Receiver in SBDH
         */
        boolean receiverFound = false;
        // The first header receiver whose identifier equals Message.receiver ends the search. The
        // comparison is exact and case-sensitive, so "AB" does not match "ab".
        for (final Partner receiver : sbdh.getReceivers()) {
            if (receiver.getIdentifier()
                        .equals(to)) {
                receiverFound = true;
                break;
            }
        }
        if (!receiverFound) {
            throw new StructureValidationException(
                "Message.To must be found in one of the receivers from the Standard Business Header.");
        }
        /*
         * SED identifier match
         */
        if (!sbdh.getDocumentIdentification()
                 .getSetIdentifier()
                 .equals(sed.getId())) {
            // Exact String comparison between the header set identifier and the SED id.
            throw new StructureValidationException("SED identifier [" + sed.getId() + "] is different than the SBDH SED identifier ["
                                                   + sbdh.getDocumentIdentification()
                                                         .getSetIdentifier()
                                                   + "].");
        }
        /*
         * Count the number of attachments
         */
        for (final AttachmentIdentification attachmentIdentification : sbdh.getAttachments()) {
            // For each header identifier, scans all message attachments and counts hits. With
            // header ids [a, b], attachments [a, a] fail on the second a as a duplicate, and [a,
            // c] pass the size check but fail because b is never found.
            boolean attachmentFound = false;
            for (final Attachment attachment : attachments) {
                if (attachmentIdentification.getIdentifier()
                                            .equals(attachment.getId())) {
                    if (attachmentFound) {
                        throw new StructureValidationException(
                            "The attachment identifier [" + attachment.getId() + "] is added more than once.");
                    }
                    attachmentFound = true;
                }
            }
            if (!attachmentFound) {
                throw new StructureValidationException(
                    "Cannot find attachment for SBDH attachment identifier [" + attachmentIdentification.getIdentifier()
                                                       + "]");
            }
        }
    }

    /**
     * Public so that subclasses such as the SOAP validator can reuse it. It null-checks the five
     * mandatory parts, then validates each part and rejects an empty receiver list and duplicate
     * receiver or attachment identifiers.
     */
    public void validate(final StandardBusinessDocumentHeader sbdh) throws StructureValidationException {
        final String headerVersion = sbdh.getHeaderVersion();
        final Partner sender = sbdh.getSender();
        final List<Partner> receivers = sbdh.getReceivers();
        final DocumentIdentification documentIdentification = sbdh.getDocumentIdentification();
        final CaseIdentification caseIdentification = sbdh.getCaseIdentification();
        final List<AttachmentIdentification> attachments = sbdh.getAttachments();

        // A blank header version is treated as missing.
        if (headerVersion == null || headerVersion.trim()
                                                  .isEmpty()) {
            throw new StructureValidationException("The field StandardBusinessDocumentHeader.headerVersion is null.");
        }

        if (sender == null) {
            throw new StructureValidationException("The field StandardBusinessDocumentHeader.sender is null.");
        }
        if (receivers == null) {
            throw new StructureValidationException("The field StandardBusinessDocumentHeader.receivers is null.");
        }
        if (documentIdentification == null) {
            throw new StructureValidationException(
                "The field StandardBusinessDocumentHeader.documentIdentification is null.");
        }
        // These null checks come first because the per-part checks below dereference each part
        // without testing it. The private overload run by validate(sender) is picked by the
        // Partner parameter type.
        if (caseIdentification == null) {
            throw new StructureValidationException(
                "The field StandardBusinessDocumentHeader.caseIdentification is null.");
        }

        /*
         * Sender
         */
        validate(sender);
        /*
         * Receivers
         */
        if (receivers.size() < 1) {
            // An empty receiver list of size 0 is rejected even though it is not null.
            throw new StructureValidationException(
                "StandardBusinessDocumentHeader: At least one partner receiver is required.");
        }
        // Used as a seen-set keyed by identifier. The values are the non-null part objects, so get
        // returning null means the identifier has not appeared yet.
        final Map<String, Object> helperMap = new HashMap<String, Object>();
        for (final Partner receiver : receivers) {
            // Runs before the map lookup so that the key is already known to be a non-blank
            // identifier.
            validate(receiver);
            if (helperMap.get(receiver.getIdentifier()) == null) {
                helperMap.put(receiver.getIdentifier(), receiver);
            } else {
                // Example: receiver identifiers [X, Y, X] pass for X and Y and throw on the second
                // X.
                throw new StructureValidationException(
                    "The field StandardBusinessDocumentHeader.receivers contains duplicates identifiers ["
                                                       + receiver.getIdentifier() + "].");
            }
        }
        // Emptied so receiver identifiers are not compared with attachment identifiers, which lets
        // a receiver and an attachment both use "A1".
        helperMap.clear();
        /*
         * DocumentIdentification
         */
        validate(documentIdentification);
        /*
         * CaseIdentification
         */
        validate(caseIdentification);
        /*
         * Attachments
         */
        for (final AttachmentIdentification attachmentIdentification : attachments) {
            // Same seen-set pattern for attachment identifiers. An empty attachment list passes,
            // and the duplicate check compares exact strings, so "a" and "A" count as different.
            validate(attachmentIdentification);
            if (helperMap.get(attachmentIdentification.getIdentifier()) == null) {
                helperMap.put(attachmentIdentification.getIdentifier(), attachmentIdentification);
            } else {
                throw new StructureValidationException(
                    "The field StandardBusinessDocumentHeader.attachments contains duplicates identifiers ["
                                                       + attachmentIdentification.getIdentifier() + "].");
            }
        }
    }

    /**
     * Reached only through validate(sbdh), for the sender and each receiver. Authority and
     * identifier must be non-blank and the contact type present.
     */
    private void validate(final Partner partner) throws StructureValidationException {
        final String partnerAuthority = partner.getAuthority();
        final String partnerIdentifier = partner.getIdentifier();
        final ContactTypeIdentifier partnerContactTypeIdentifier = partner.getContactTypeIdentifier();
        if (partnerAuthority == null || partnerAuthority.trim()
                                                        .isEmpty()) {
            throw new StructureValidationException("The field Partner.authority is null.");
        }
        if (partnerIdentifier == null || partnerIdentifier.trim()
                                                          .isEmpty()) {
            throw new StructureValidationException("The field Partner.identifier is null.");
        }
        if (partnerContactTypeIdentifier == null) {
            throw new StructureValidationException("The field Partner.contactTypeIdentifier is null.");
        }
    }

    /**
     * Error messages use names that differ from the getters: getType is reported as sedType,
     * getSchemaVersion as sedTypeVersion and getSetIdentifier as identifier. This matters when
     * tracing a reported failure back to a field.
     */
    private void validate(final DocumentIdentification documentIdentification) throws StructureValidationException {
        final String sedType = documentIdentification.getType();
        final String sedTypeVersion = documentIdentification.getSchemaVersion();
        final String setIdentifier = documentIdentification.getSetIdentifier();
        final String version = documentIdentification.getVersion();
        final Date creationDateAndTime = documentIdentification.getCreationDate();
        if (sedType == null || sedType.trim()
                                      .isEmpty()) {
            throw new StructureValidationException("The field DocumentIdentification.sedType is null.");
        }
        if (sedTypeVersion == null || sedTypeVersion.trim()
                                                    .isEmpty()) {
            throw new StructureValidationException("The field DocumentIdentification.sedTypeVersion is null.");
        }
        if (setIdentifier == null || setIdentifier.trim()
                                                  .isEmpty()) {
            throw new StructureValidationException("The field DocumentIdentification.identifier is null.");
        }
        if (version == null || version.trim()
                                      .isEmpty()) {
            throw new StructureValidationException("The field DocumentIdentification.version is null.");
        }
        // The creation date is only checked for presence, so any Date value, past or future, is
        // accepted.
        if (creationDateAndTime == null) {
            throw new StructureValidationException("The field DocumentIdentification.creationDateAndTime is null.");
        }
    }

    /**
     * A case needs a non-blank identifier, type (its buc) and version (its buc version).
     */
    private void validate(final CaseIdentification caseIdentification) throws StructureValidationException {
        final String caseIdentifier = caseIdentification.getIdentifier();
        final String buc = caseIdentification.getType();
        final String bucVersion = caseIdentification.getVersion();
        if (caseIdentifier == null || caseIdentifier.trim()
                                                    .isEmpty()) {
            throw new StructureValidationException("The field CaseIdentification.identifier is null.");
        }
        if (buc == null || buc.trim()
                              .isEmpty()) {
            throw new StructureValidationException("The field CaseIdentification.buc is null.");
        }
        if (bucVersion == null || bucVersion.trim()
                                            .isEmpty()) {
            throw new StructureValidationException("The field CaseIdentification.bucVersion is null.");
        }
    }

    /**
     * The identifier is the key later matched against message attachment ids, so it must be
     * non-blank. A missing media type is reported under the name mimeTypeQualifierCode.
     */
    private void validate(final AttachmentIdentification attachmentIdentification) throws StructureValidationException {
        final String attachmentId = attachmentIdentification.getIdentifier();
        final InternetMediaType mimeType = attachmentIdentification.getInternetMediaTypeCode();
        if (attachmentId == null || attachmentId.trim()
                                                .isEmpty()) {
            throw new StructureValidationException("The field AttachmentIdentification.identifier is null.");
        }
        if (mimeType == null) {
            throw new StructureValidationException("The field AttachmentIdentification.mimeTypeQualifierCode is null.");
        }
    }

}
