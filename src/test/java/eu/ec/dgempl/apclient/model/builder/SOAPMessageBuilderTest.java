/*
 * Checks that SOAPMessageBuilder turns a built Message into a SoapMessage: it keeps the header
 * object and receiver, takes a new id, and ties content URLs to the SED and attachment ids. It
 * also checks that a build with no header source, or with two header sources, is refused.
 */
package eu.ec.dgempl.apclient.model.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.exception.StructureValidationException;

import java.net.URL;

import org.junit.jupiter.api.Test;

class SOAPMessageBuilderTest {

    @Test
    void buildsACheckedSoapMessageFromAMessage() throws Exception {
        Message message = MessageBuilderTest.fromParts().build();

        SoapMessage soapMessage = SOAPMessageBuilder.message()
                .fromMessage(message)
                .withId("soap-1")
                .withContentForSed(new URL("file:/tmp/sed.xml"), "sed-1")
                .withContentForAttachment(new URL("file:/tmp/1.pdf"), "att-1")
                .withContentForAttachment(new URL("file:/tmp/2.png"), "att-2")
                .build();

        // withId after fromMessage wins, so the id is "soap-1" and not the message's "msg-1".
        assertEquals("soap-1", soapMessage.getId());
        assertEquals("BE:2", soapMessage.getReceiver());
        // The header is the same object as in the Message, not a copy.
        assertSame(message.getBusinessDocumentHeader(), soapMessage.getBusinessDocumentHeader());
        assertEquals(new URL("file:/tmp/sed.xml"), soapMessage.getSed().getContentUrl());
        assertEquals("att-2", soapMessage.getAttachments().get(1).getId());
    }

    @Test
    void refusesNeitherOrBothHeaderSources() throws Exception {
        Message message = MessageBuilderTest.fromParts().build();

        StructureValidationException neither = assertThrows(StructureValidationException.class,
                () -> SOAPMessageBuilder.message().withId("soap-1").build());
        assertTrue(neither.getMessage().contains("standardBusinessDocumentHeader is null"));
        StructureValidationException both = assertThrows(StructureValidationException.class,
                () -> SOAPMessageBuilder.message().fromMessage(message).withCaseIdentification("b", "1", "c").build());
        assertTrue(both.getMessage().contains("cannot mix withBusinessDocumentHeader"));
    }
}
