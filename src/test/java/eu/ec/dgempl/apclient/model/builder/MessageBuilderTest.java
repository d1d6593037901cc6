/*
 * Covers the three ways MessageBuilder.build() can go. It builds a full Message from parts, builds
 * one around a header that is already built, and refuses a build that gives neither or both.
 * fromParts() is public and static so that SOAPMessageBuilderTest can reuse the same message. It
 * returns an unbuilt builder, so a test can add calls before build().
 */
package eu.ec.dgempl.apclient.model.builder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.InputStreamProvider;
import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.Date;

import org.junit.jupiter.api.Test;

public class MessageBuilderTest {

    /**
     * withRelatedDocumentSetIdentification comes before withDocumentIdentification here, yet the
     * built header still carries "sed-0". The argument order differs from SbdhBuilder's: type,
     * version, action, set id, document version, instance id, date, then the content provider.
     */
    public static MessageBuilder fromParts() {
        return MessageBuilder.message()
                .withId("msg-1")
                .withRelatedDocumentSetIdentification("sed-0")
                .withSender("AT:1", ContactTypeIdentifier.CASE_OWNER)
                .withAddedReceiver("BE:2", ContactTypeIdentifier.COUNTERPARTY, true)
                .withAddedReceiver("DE:3", ContactTypeIdentifier.COUNTERPARTY, false)
                .withDocumentIdentification("F001", "4.2", CaseActionType.NEW, "sed-1", "1", "inst-1", new Date(0),
                        new InputStreamProvider("<sed/>".getBytes()))
                .withAddedAttachment(InternetMediaType.APPLICATION_PDF, "att-1", new InputStreamProvider(new byte[] {1}))
                .withAddedAttachment(InternetMediaType.IMAGE_PNG, "att-2", "2.1", true,
                        new InputStreamProvider(new byte[] {2}))
                .withCaseIdentification("FB_BUC_01", "4.2", CaseActionType.NEW, "case-1");
    }

    /**
     * Only BE:2 was added with the true flag, so it becomes the message receiver, while the header
     * still lists both receivers. Attachments keep the order they were added in, so index 1 is
     * "att-2".
     */
    @Test
    void buildsACheckedMessageFromParts() throws Exception {
        Message message = fromParts().build();

        assertEquals("msg-1", message.getId());
        assertEquals("BE:2", message.getReceiver());
        assertEquals("sed-1", message.getSed().getId());
        assertArrayEquals("<sed/>".getBytes(), message.getSed().getContentStreamProvider().getByteContent());
        assertEquals("att-2", message.getAttachments().get(1).getId());
        StandardBusinessDocumentHeader header = message.getBusinessDocumentHeader();
        assertEquals("AT:1", header.getSender().getIdentifier());
        assertEquals(2, header.getReceivers().size());
        assertEquals("F001", header.getDocumentIdentification().getType());
        assertEquals("4.2", header.getDocumentIdentification().getSchemaVersion());
        assertEquals("inst-1", header.getDocumentIdentification().getIdentifier());
        // The related set id ends up inside the document identification, not on the header itself.
        assertEquals("sed-0", header.getDocumentIdentification().getRelatedSetIdentifier());
        assertEquals(InternetMediaType.IMAGE_PNG, header.getAttachments().get(1).getInternetMediaTypeCode());
        assertTrue(header.getAttachments().get(1).isMedical());
        assertEquals("FB_BUC_01", header.getCaseIdentification().getType());
        assertEquals("case-1", header.getCaseIdentification().getIdentifier());
    }

    @Test
    void buildsAMessageAroundAReadyHeader() throws Exception {
        // Builds a complete header first and then reuses it for a second message.
        StandardBusinessDocumentHeader header = fromParts().build().getBusinessDocumentHeader();

        // The header is passed in ready-made, so only the content providers are given, keyed by
        // the ids the header already names ("sed-1", "att-1", "att-2").
        Message message = MessageBuilder.message()
                .withId("msg-2")
                .withActiveReceiver("DE:3")
                .withBusinessDocumentHeader(header)
                .withContentForSed(new InputStreamProvider(new byte[] {0}), "sed-1")
                .withContentForAttachment(new InputStreamProvider(new byte[] {1}), "att-1")
                .withContentForAttachment(new InputStreamProvider(new byte[] {2}), "att-2")
                .build();

        // assertSame: the builder keeps the given header object as is.
        assertSame(header, message.getBusinessDocumentHeader());
        assertEquals("DE:3", message.getReceiver());
    }

    @Test
    void refusesNeitherOrBothHeaderSources() throws Exception {
        StandardBusinessDocumentHeader header = fromParts().build().getBusinessDocumentHeader();

        // A builder given neither a header nor header parts fails, and the message names the
        // missing standardBusinessDocumentHeader.
        StructureValidationException neither = assertThrows(StructureValidationException.class,
                () -> MessageBuilder.message().withId("msg-1").build());
        assertTrue(neither.getMessage().contains("standardBusinessDocumentHeader is null"));
        // Header parts from fromParts() plus a ready header are refused as a mix.
        StructureValidationException both = assertThrows(StructureValidationException.class,
                () -> fromParts().withBusinessDocumentHeader(header).build());
        assertTrue(both.getMessage().contains("cannot mix withBusinessDocumentHeader"));
    }
}
