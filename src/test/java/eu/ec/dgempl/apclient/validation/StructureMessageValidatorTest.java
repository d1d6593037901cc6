/*
 * Drives SOAPStructureMessageValidator with one broken rule at a time and checks that each is
 * refused with the expected message. Each test fills an ordered map from an expected message
 * prefix to a mutation. For each entry it builds a fresh valid object, applies the mutation and
 * keeps a deferred check. assertAll then runs all checks and reports every failing rule together.
 * The header cases validate a StandardBusinessDocumentHeader alone, the others a whole Message or
 * SoapMessage, so header rules are also reached through the message.
 */
package eu.ec.dgempl.apclient.validation;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.Attachment;
import eu.ec.dgempl.apclient.model.InputStreamProvider;
import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SED;
import eu.ec.dgempl.apclient.model.SOAP.SoapAttachment;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.SoapSed;
import eu.ec.dgempl.apclient.model.builder.MessageBuilderTest;
import eu.ec.dgempl.apclient.model.builder.SOAPMessageBuilder;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.Partner;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

class StructureMessageValidatorTest {

    /**
     * Shared by every check in the class, including across the three tests.
     */
    private final SOAPStructureMessageValidator validator = new SOAPStructureMessageValidator();

    /**
     * Baseline that passes validation, rebuilt for each rule; the expected texts show it has at
     * least two receivers with BE:2 among them, SED id sed-1 and exactly two attachments, att-1
     * then att-2.
     */
    private static Message validMessage() throws StructureValidationException {
        return MessageBuilderTest.fromParts().build();
    }

    /**
     * Adds the SOAP parts to the valid message: a URL for the SED and one per attachment, under
     * the same ids sed-1, att-1 and att-2 the header uses; the file URLs are only built here.
     */
    private static SoapMessage validSoapMessage() throws Exception {
        return SOAPMessageBuilder.message()
                .fromMessage(validMessage())
                .withId("soap-1")
                .withContentForSed(new URL("file:/tmp/sed.xml"), "sed-1")
                .withContentForAttachment(new URL("file:/tmp/1.pdf"), "att-1")
                .withContentForAttachment(new URL("file:/tmp/2.png"), "att-2")
                .build();
    }

    /**
     * Turns a call into a check that passes only when it throws StructureValidationException whose
     * message starts with expected. A prefix match lets an entry leave out a tail it does not pin,
     * as the size texts that stop at "[2". The expected text is also the failure message when
     * nothing is thrown, and on a wrong message both texts are shown joined by "<>".
     */
    private static Executable refused(String expected, Executable validation) {
        return () -> {
            StructureValidationException refusal = assertThrows(StructureValidationException.class, validation, expected);
            assertTrue(refusal.getMessage().startsWith(expected), expected + " <> " + refusal.getMessage());
        };
    }

    @Test
    void refusesEachBrokenHeaderRule() throws Exception {
        // LinkedHashMap keeps insertion order, so checks and their reports follow this listing;
        // two entries with the same expected text would replace each other, leaving one rule
        // untested.
        Map<String, Consumer<StandardBusinessDocumentHeader>> rules = new LinkedHashMap<>();
        // Blank and empty values are refused with the same "is null" text as null: " " here, ""
        // for authority below.
        rules.put("The field StandardBusinessDocumentHeader.headerVersion is null.", h -> h.setHeaderVersion(" "));
        rules.put("The field StandardBusinessDocumentHeader.sender is null.", h -> h.setSender(null));
        rules.put("The field StandardBusinessDocumentHeader.documentIdentification is null.",
                h -> h.setDocumentIdentification(null));
        rules.put("The field StandardBusinessDocumentHeader.caseIdentification is null.",
                h -> h.setCaseIdentification(null));
        rules.put("The field Partner.authority is null.", h -> h.getSender().setAuthority(""));
        // Index 1 needs at least two receivers in the baseline; with fewer this mutation throws
        // IndexOutOfBoundsException while the checks are being set up, not inside a check.
        rules.put("The field Partner.identifier is null.", h -> h.getReceivers().get(1).setIdentifier(null));
        rules.put("The field Partner.contactTypeIdentifier is null.", h -> h.getSender().setContactTypeIdentifier(null));
        rules.put("StandardBusinessDocumentHeader: At least one partner receiver is required.",
                h -> h.getReceivers().clear());
        // A second partner with identifier BE:2 makes the baseline's BE:2 appear twice, and the
        // message names the repeated identifier in brackets.
        rules.put("The field StandardBusinessDocumentHeader.receivers contains duplicates identifiers [BE:2].",
                h -> h.getReceivers().add(new Partner("BE:2", ContactTypeIdentifier.DATASOURCE)));
        // The reported field names differ from the setters: setType is reported as sedType,
        // setSchemaVersion as sedTypeVersion and setSetIdentifier as identifier.
        rules.put("The field DocumentIdentification.sedType is null.", h -> h.getDocumentIdentification().setType(""));
        rules.put("The field DocumentIdentification.sedTypeVersion is null.",
                h -> h.getDocumentIdentification().setSchemaVersion(null));
        rules.put("The field DocumentIdentification.identifier is null.",
                h -> h.getDocumentIdentification().setSetIdentifier(" "));
        rules.put("The field DocumentIdentification.version is null.", h -> h.getDocumentIdentification().setVersion(null));
        rules.put("The field DocumentIdentification.creationDateAndTime is null.",
                h -> h.getDocumentIdentification().setCreationDate(null));
        // In CaseIdentification, setType is reported as buc and setVersion as bucVersion.
        rules.put("The field CaseIdentification.identifier is null.", h -> h.getCaseIdentification().setIdentifier(""));
        rules.put("The field CaseIdentification.buc is null.", h -> h.getCaseIdentification().setType(null));
        rules.put("The field CaseIdentification.bucVersion is null.", h -> h.getCaseIdentification().setVersion(" "));
        rules.put("The field AttachmentIdentification.identifier is null.",
                h -> h.getAttachments().get(0).setIdentifier(null));
        // setInternetMediaTypeCode is reported as mimeTypeQualifierCode.
        rules.put("The field AttachmentIdentification.mimeTypeQualifierCode is null.",
                h -> h.getAttachments().get(1).setInternetMediaTypeCode(null));
        // Renaming the second attachment gives the ids att-1, att-1.
        rules.put("The field StandardBusinessDocumentHeader.attachments contains duplicates identifiers [att-1].",
                h -> h.getAttachments().get(1).setIdentifier("att-1"));

        List<Executable> checks = new ArrayList<>();
        for (Map.Entry<String, Consumer<StandardBusinessDocumentHeader>> rule : rules.entrySet()) {
            // A fresh header for each rule is needed because the lambda captures it and runs only
            // later in assertAll; a shared header would carry every mutation at once.
            StandardBusinessDocumentHeader header = validMessage().getBusinessDocumentHeader();
            rule.getValue().accept(header);
            // validate is not called yet; refused defers it until assertAll, after every mutation
            // has been applied.
            checks.add(refused(rule.getKey(), () -> validator.validate(header)));
        }
        assertAll(checks);
    }

    @Test
    void refusesEachBrokenMessageRule() throws Exception {
        // Empty content shared by the replacement SED and attachments below; the rules using it
        // fail on identifiers or counts, not on content.
        InputStreamProvider content = new InputStreamProvider(new byte[0]);
        Map<String, Consumer<Message>> rules = new LinkedHashMap<>();
        rules.put("The field Message.id is null.", m -> m.setId(" "));
        // The message receiver is reported as the field "to".
        rules.put("The field to is null.", m -> m.setReceiver(null));
        rules.put("The field standardBusinessDocumentHeader is null.", m -> m.setBusinessDocumentHeader(null));
        rules.put("The field sed content is null.", m -> m.setSed(null));
        rules.put("The field StandardBusinessDocumentHeader.sender is null.",
                m -> m.getBusinessDocumentHeader().setSender(null));
        rules.put("The content input stream for SED [sed-1] is null.", m -> m.getSed().setContentStreamProvider(null));
        // Removing index 1 leaves only att-1, so the message has 1 attachment against 2 in the
        // header.
        rules.put("Attachments list size [1] does not match the SBDH attachments list size [2",
                m -> m.getAttachments().remove(1));
        rules.put("The content input stream for attachment [att-2] is null.",
                m -> m.getAttachments().get(1).setContentStreamProvider(null));
        // FR:4 is not among the header's receivers.
        rules.put("Message.To must be found in one of the receivers", m -> m.setReceiver("FR:4"));
        // The header still names sed-1, so replacing the SED with sed-9 gives a mismatch.
        rules.put("SED identifier [sed-9] is different than the SBDH SED identifier [sed-1].",
                m -> m.setSed(new SED("sed-9", content)));
        rules.put("The attachment identifier [att-1] is added more than once.",
                m -> m.getAttachments().get(1).setId("att-1"));
        // Two attachments keep the counts equal at 2 and 2, and att-1 matches, so the refusal
        // names att-2, the header id that has no attachment.
        rules.put("Cannot find attachment for SBDH attachment identifier [att-2]",
                m -> m.setAttachments(Arrays.asList(new Attachment("att-1", content), new Attachment("att-9", content))));

        List<Executable> checks = new ArrayList<>();
        for (Map.Entry<String, Consumer<Message>> rule : rules.entrySet()) {
            // Built anew for each rule, for the same reason as the header.
            Message message = validMessage();
            rule.getValue().accept(message);
            checks.add(refused(rule.getKey(), () -> validator.validate(message)));
        }
        assertAll(checks);
    }

    @Test
    void refusesEachBrokenSoapMessageRule() throws Exception {
        URL url = new URL("file:/tmp/x");
        Map<String, Consumer<SoapMessage>> rules = new LinkedHashMap<>();
        rules.put("The field Message.id is null.", m -> m.setId(null));
        // An empty receiver gets the same text as null does in the Message test.
        rules.put("The field to is null.", m -> m.setReceiver(""));
        rules.put("The field standardBusinessDocumentHeader is null.", m -> m.setBusinessDocumentHeader(null));
        rules.put("The field sed content is null.", m -> m.setSed(null));
        rules.put("The field StandardBusinessDocumentHeader.caseIdentification is null.",
                m -> m.getBusinessDocumentHeader().setCaseIdentification(null));
        rules.put("The content url for SED [sed-1] is null.", m -> m.getSed().setContentUrl(null));
        // Adding att-3 gives 3 attachments against 2 in the header.
        rules.put("Attachments list size [3] does not match the SBDH attachments list size [2",
                m -> m.getAttachments().add(new SoapAttachment("att-3", url)));
        rules.put("The content url for attachment [att-1] is null.", m -> m.getAttachments().get(0).setContentUrl(null));
        rules.put("Message.To must be found in one of the receivers", m -> m.setReceiver("FR:4"));
        rules.put("SED identifier [sed-9] is different than the SBDH SED identifier [sed-1].",
                m -> m.setSed(new SoapSed("sed-9", url)));
        rules.put("The attachment identifier [att-1] is added more than once.",
                m -> m.getAttachments().get(1).setId("att-1"));
        // Renaming att-1 to att-9 keeps two attachments, so the count check passes and the header
        // id att-1 with no attachment is reported.
        rules.put("Cannot find attachment for SBDH attachment identifier [att-1]",
                m -> m.getAttachments().get(0).setId("att-9"));

        List<Executable> checks = new ArrayList<>();
        for (Map.Entry<String, Consumer<SoapMessage>> rule : rules.entrySet()) {
            // validSoapMessage calls build anew on each call, so each rule mutates its own
            // SoapMessage.
            SoapMessage message = validSoapMessage();
            rule.getValue().accept(message);
            checks.add(refused(rule.getKey(), () -> validator.validate(message)));
        }
        assertAll(checks);
    }
}
