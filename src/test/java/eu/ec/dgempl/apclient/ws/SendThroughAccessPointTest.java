/*
 * Sends a built SOAP message through AccessPointStandIn and checks both ends of the delivery. A
 * RecordingListener is registered under each party identifier and records what the access point
 * passes it. The test first sends with only the sender AT:1 registered, expects a refusal naming
 * the receiver BE:2, then registers BE:2 and sends the same request again. It then compares what
 * the receiver got with what was sent, and checks the status reported back to the sender.
 */
package eu.ec.dgempl.apclient.ws;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponse;
import eu.ec.dgempl.apclient.model.SOAP.SendSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureResponse;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusResponse;
import eu.ec.dgempl.apclient.model.builder.MessageBuilderTest;
import eu.ec.dgempl.apclient.model.builder.SOAPMessageBuilder;
import eu.ec.dgempl.apclient.model.exception.MessageProcessingException;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatus;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatusEnum;
import eu.ec.dgempl.apclient.stubs.AccessPointStandIn;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SendThroughAccessPointTest {

    /** A party that keeps what the access point calls it with. */
    static class RecordingListener implements ApListenerWs {
        /**
         * Messages passed to receiveMessage, in call order.
         */
        final List<SoapMessage> received = new ArrayList<>();
        /**
         * Statuses reported to this party when it is the sender.
         */
        final List<MessageStatus> statuses = new ArrayList<>();

        @Override
        public ReceiveSoapMessageResponse receiveMessage(ReceiveSoapMessageRequest request) {
            received.add(request.getSOAPMessage());
            // The status reported to the sender comes from this response: AccessPointStandIn
            // reports DELIVERED only when this response's status is DELIVERED, which the final
            // assertions depend on.
            return new ReceiveSoapMessageResponse();
        }

        @Override
        public UpdateMessageStatusResponse updateMessageStatus(UpdateMessageStatusRequest request) {
            statuses.add(request.getMessageStatus());
            return new UpdateMessageStatusResponse();
        }

        @Override
        public UpdateMessageSignatureResponse updateMessageSignature(UpdateMessageSignatureRequest request) {
            // Signature updates are accepted and not kept; no signature is checked.
            return new UpdateMessageSignatureResponse();
        }
    }

    /**
     * JUnit creates a new temporary folder for each test and removes it afterwards.
     */
    @TempDir
    Path folder;

    @Test
    void deliversABuiltMessageAndReportsItsStatus() throws Exception {
        // One file is the content of the SED and both attachments; AccessPointStandIn reads the
        // SED URL to hash it, so the file must exist.
        Path content = Files.write(folder.resolve("content"), "<sed/>".getBytes());
        SoapMessage message = SOAPMessageBuilder.message()
                .fromMessage(MessageBuilderTest.fromParts().build())
                .withId("soap-1")
                .withContentForSed(content.toUri().toURL(), "sed-1")
                .withContentForAttachment(content.toUri().toURL(), "att-1")
                .withContentForAttachment(content.toUri().toURL(), "att-2")
                .build();
        SendSoapMessageRequest request = new SendSoapMessageRequest();
        request.setSOAPMessage(message);
        // Both listeners have the same type; their roles come only from the identifiers they are
        // registered under.
        RecordingListener sender = new RecordingListener();
        RecordingListener receiver = new RecordingListener();
        AccessPointStandIn accessPoint = new AccessPointStandIn();
        accessPoint.register("AT:1", sender);
        ApClientWs client = accessPoint;

        // With only AT:1 registered, no listener is found for BE:2, so the send fails before any
        // listener is called and AT:1 gets no status.
        MessageProcessingException refusal = assertThrows(MessageProcessingException.class,
                () -> client.sendMessage(request));
        assertTrue(refusal.getMessage().contains("[BE:2]"), refusal.getMessage());

        accessPoint.register("BE:2", receiver);
        // Because the first attempt reported nothing, index 0 of sender.statuses below belongs to
        // this delivery.
        client.sendMessage(request);

        // The delivered message has been through JAXB marshalling to XML and back, so it is
        // compared by value, the header through toString.
        SoapMessage delivered = receiver.received.get(0);
        assertEquals(message.getBusinessDocumentHeader().toString(), delivered.getBusinessDocumentHeader().toString());
        assertEquals("sed-1", delivered.getSed().getId());
        assertEquals("att-1", delivered.getAttachments().get(0).getId());
        assertEquals("att-2", delivered.getAttachments().get(1).getId());
        assertEquals(MessageStatusEnum.DELIVERED, sender.statuses.get(0).getStatus());
        // The status points back to the sent message id, while its own message id is a new random
        // UUID.
        assertEquals("soap-1", sender.statuses.get(0).getTargetMessageId());
    }
}
