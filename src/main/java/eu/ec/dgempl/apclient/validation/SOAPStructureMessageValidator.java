/*
 * Checks that a SoapMessage is complete and agrees with its StandardBusinessDocumentHeader,
 * throwing StructureValidationException at the first violation. It follows the same sequence as
 * StructureMessageValidator. First come the required top-level fields, then the inherited header
 * check, then SED and attachment content, receiver membership, a SED identifier match and a
 * one-to-one pairing of attachments with header attachment identifiers. The difference is that
 * SOAP content is referenced by URL, so content URLs must be present in place of content stream
 * providers.
 */
package eu.ec.dgempl.apclient.validation;

import eu.ec.dgempl.apclient.model.SOAP.SoapAttachment;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.SoapSed;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.AttachmentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.Partner;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.List;

public class SOAPStructureMessageValidator extends StructureMessageValidator {

    public void validate(final SoapMessage message) throws StructureValidationException {

        // Each check throws at the first failure, so a caller learns of only one problem per call.
        final String id = message.getId();
        final String to = message.getReceiver();
        final StandardBusinessDocumentHeader sbdh = message.getBusinessDocumentHeader();
        final SoapSed sed = message.getSed();
        final List<SoapAttachment> attachments = message.getAttachments();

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
        if (sed.getContentUrl() == null) {
            // By this point validate(sbdh) has passed, so the header identifiers used in the
            // comparisons below are non-blank. A SOAP SED must carry a content URL rather than a
            // stream provider.
            throw new StructureValidationException("The content url for SED [" + sed.getId() + "] is null.");
        }
        /*
         * Attachments
         */
        if (attachments.size() != sbdh.getAttachments()
                                      .size()) {
            // Equal counts plus the search further down give a one-to-one pairing of message
            // attachments with header attachment identifiers.
            throw new StructureValidationException("Attachments list size [" + attachments.size()
                                                   + "] does not match the SBDH attachments list size ["
                                                   + sbdh.getAttachments()
                                                         .size());
        }
        for (final SoapAttachment attachment : attachments) {
            if (attachment.getContentUrl() == null) {
                throw new StructureValidationException("The content url for attachment [" + attachment.getId()
                                                       + "] is null.");
            }
        }
        /*
         * Receiver in SBDH
         */
        boolean receiverFound = false;
        // Stops at the first header receiver whose identifier exactly equals the message receiver.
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
            throw new StructureValidationException("SED identifier [" + sed.getId() + "] is different than the SBDH SED identifier ["
                                                   + sbdh.getDocumentIdentification()
                                                         .getSetIdentifier()
                                                   + "].");
        }
        /*
         * Count the number of attachments
         */
        for (final AttachmentIdentification attachmentIdentification : sbdh.getAttachments()) {
            // Example: header ids [a, b] with attachments [a, a] fail on the second a as a
            // duplicate, while [a, c] pass the size check but fail because b is never found.
            boolean attachmentFound = false;
            for (final SoapAttachment attachment : attachments) {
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
}
