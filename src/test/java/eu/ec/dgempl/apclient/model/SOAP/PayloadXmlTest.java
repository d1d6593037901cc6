/*
 * Marshals each SOAP payload class to XML with JAXB and reads it back. A send request carrying a
 * full SoapMessage must survive intact, and so must a receive request, the status and signature
 * callbacks, and the three response types. The test also checks the written XML: the namespace
 * declaration, and that enums appear in their wire form (the value string) rather than as constant
 * names.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.builder.SOAPMessageBuilder;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageSignature;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatus;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatusEnum;

import java.io.StringReader;
import java.io.StringWriter;
import java.net.URL;
import java.util.Date;

import javax.xml.bind.JAXBContext;

import org.junit.jupiter.api.Test;

class PayloadXmlTest {

    @SuppressWarnings("unchecked")
    private static <T> T roundTrip(T payload, StringWriter xml) throws Exception {
        JAXBContext context = JAXBContext.newInstance(payload.getClass());
        context.createMarshaller().marshal(payload, xml);
        return (T) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
    }

    @Test
    void soapMessageRequestsCrossXmlWhole() throws Exception {
        // Uses the URL-based builder overloads, so the SED and attachment content travel only as
        // URLs in the XML. Date(0) keeps the creation date fixed.
        SoapMessage message = SOAPMessageBuilder.message()
                .withId("msg-1")
                .withSender("AT:1", ContactTypeIdentifier.CASE_OWNER)
                .withAddedReceiver("BE:2", ContactTypeIdentifier.COUNTERPARTY, true)
                .withDocumentIdentification("F001", "4.2", CaseActionType.NEW, "sed-1", "1", "inst-1", new Date(0),
                        new URL("file:/tmp/sed.xml"), "sed-0")
                .withAddedAttachment(InternetMediaType.APPLICATION_PDF, "att-1", "2.1", true,
                        new URL("file:/tmp/a.pdf"), "a.pdf")
                .withCaseIdentification("FB_BUC_01", "4.2", "case-1", true)
                .build();
        SendSoapMessageRequest request = new SendSoapMessageRequest();
        request.setSOAPMessage(message);

        StringWriter xml = new StringWriter();
        // The request is filled through setSOAPMessage but read back through getSoapMessage.
        SoapMessage read = roundTrip(request, xml).getSoapMessage();

        // The marshaller binds the SOAP namespace to the prefix ns2; the XML is passed as the
        // failure message so a mismatch shows the whole document.
        assertTrue(xml.toString().contains("xmlns:ns2=\"" + Constants.SOAP_NAMESPACE + "\""), xml.toString());
        // Each enum must appear as its value string, e.g. CASE_OWNER as "CaseOwner" and
        // APPLICATION_PDF as "application/pdf".
        for (String wireForm : new String[] {">CaseOwner<", ">Counterparty<", ">New<", ">application/pdf<"}) {
            assertTrue(xml.toString().contains(wireForm), xml.toString());
        }
        // Compares toString output, so every field that toString prints has to survive the round
        // trip; the checks after it look at nested fields directly.
        assertEquals(message.toString(), read.toString());
        StandardBusinessDocumentHeader header = read.getBusinessDocumentHeader();
        assertEquals("inst-1", header.getDocumentIdentification().getIdentifier());
        assertEquals(CaseActionType.NEW, header.getDocumentIdentification().getAction());
        assertEquals("a.pdf", header.getAttachments().get(0).getFileName());
        assertEquals(new URL("file:/tmp/a.pdf"), read.getAttachments().get(0).getContentUrl());

        ReceiveSoapMessageRequest receive = new ReceiveSoapMessageRequest();
        receive.setSOAPMessage(message);
        // The receive request wraps the same message and has to come back with the same toString.
        assertEquals(message.toString(), roundTrip(receive, new StringWriter()).getSOAPMessage().toString());
    }

    @Test
    void statusAndSignatureCallbacksCrossXml() throws Exception {
        // Dates given in epoch milliseconds (1000 and 2000) keep the compared text the same on
        // every run.
        MessageStatus status = new MessageStatus();
        status.setMessageId("st-1");
        status.setTargetMessageId("msg-1");
        status.setStatus(MessageStatusEnum.ERROR);
        status.setErrorDescription("unknown receiver");
        status.setLastUpdate(new Date(1000));
        UpdateMessageStatusRequest statusRequest = new UpdateMessageStatusRequest();
        statusRequest.setMessageStatus(status);
        assertEquals(status.toString(), roundTrip(statusRequest, new StringWriter()).getMessageStatus().toString());

        MessageSignature signature = new MessageSignature("sig-1", "1", "sed-1", "c2lnbmF0dXJl", new Date(2000));
        UpdateMessageSignatureRequest signatureRequest = new UpdateMessageSignatureRequest();
        signatureRequest.setMessageSignature(signature);
        assertEquals(signature.toString(),
                roundTrip(signatureRequest, new StringWriter()).getMessageSignature().toString());

        // The two-argument response constructor carries a description next to the status; both
        // must be read back.
        ReceiveSoapMessageResponse receiveResponse = roundTrip(
                new ReceiveSoapMessageResponse(ReceiveSoapMessageResponseStatusEnum.ERROR, "bad SED"), new StringWriter());
        assertEquals(ReceiveSoapMessageResponseStatusEnum.ERROR, receiveResponse.getStatus());
        assertEquals("bad SED", receiveResponse.getDescription());
        assertEquals(UpdateMessageStatusResponseStatusEnum.ERROR, roundTrip(
                new UpdateMessageStatusResponse(UpdateMessageStatusResponseStatusEnum.ERROR), new StringWriter()).getStatus());
        assertEquals(UpdateMessageSignatureResponseEnum.ERROR, roundTrip(
                new UpdateMessageSignatureResponse(UpdateMessageSignatureResponseEnum.ERROR), new StringWriter()).getStatus());
    }
}
