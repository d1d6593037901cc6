/*
 * Runs one send from start to finish. It registers a printing listener for each of two party ids
 * on an AccessPointStandIn and writes three small files to a new temp folder. It then builds a
 * Message whose SED and attachments read from those files, and converts it into a SoapMessage that
 * points at the same files by URL. Last, it hands that SoapMessage to the access point through its
 * ApClientWs interface. The SED id "sed-1" and the attachment ids "att-1" and "att-2" declared in
 * the first builder are the ids the second builder uses to attach content.
 */
package eu.ec.dgempl.apclient.example;

import eu.ec.dgempl.apclient.model.InputStreamProvider;
import eu.ec.dgempl.apclient.model.Message;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponse;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponseStatusEnum;
import eu.ec.dgempl.apclient.model.SOAP.SendSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureResponse;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureResponseEnum;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusResponse;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusResponseStatusEnum;
import eu.ec.dgempl.apclient.model.builder.MessageBuilder;
import eu.ec.dgempl.apclient.model.builder.SOAPMessageBuilder;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.stubs.AccessPointStandIn;
import eu.ec.dgempl.apclient.ws.ApClientWs;
import eu.ec.dgempl.apclient.ws.ApListenerWs;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Date;

/**
 * Plays the library's caller: two parties listen for the access point's callbacks, and one sends
 * the other a SED with two attachments through the access point (here the stand-in in stubs/).
 */
public class SendMessageExample
{

    /**
     * A party's listener: prints what each callback brings and accepts it.
     */
    static class PrintingListener implements ApListenerWs
    {
        /**
         * Prefix on every printed line, so the output shows which registered party got each
         * callback.
         */
        private final String party;

        PrintingListener(String party)
        {
            this.party = party;
        }

        /**
         * Prints the whole SOAP message and answers DELIVERED no matter what the message holds.
         */
        @Override
        public ReceiveSoapMessageResponse receiveMessage(ReceiveSoapMessageRequest request)
        {
            System.out.println(party + " received: " + request.getSOAPMessage());
            return new ReceiveSoapMessageResponse(ReceiveSoapMessageResponseStatusEnum.DELIVERED);
        }

        /**
         * Prints the status and always answers SUCCESS.
         */
        @Override
        public UpdateMessageStatusResponse updateMessageStatus(UpdateMessageStatusRequest request)
        {
            System.out.println(party + " status: " + request.getMessageStatus());
            return new UpdateMessageStatusResponse(UpdateMessageStatusResponseStatusEnum.SUCCESS);
        }

        /**
         * Prints the signature and always answers SUCCESS.
         */
        @Override
        public UpdateMessageSignatureResponse updateMessageSignature(UpdateMessageSignatureRequest request)
        {
            System.out.println(party + " signature: " + request.getMessageSignature());
            return new UpdateMessageSignatureResponse(UpdateMessageSignatureResponseEnum.SUCCESS);
        }
    }

    public static void main(String[] args) throws Exception
    {
        AccessPointStandIn accessPoint = new AccessPointStandIn();
        // Each listener is registered under the same id the message later uses as its sender
        // ("AT:1000") or receiver ("BE:2000").
        accessPoint.register("AT:1000", new PrintingListener("AT:1000"));
        accessPoint.register("BE:2000", new PrintingListener("BE:2000"));

        Path folder = Files.createTempDirectory("apclient-example");
        // The three files hold short text made with the platform default charset; only their bytes
        // are read later, through InputStreamProvider and file URLs.
        File sedFile = Files.write(folder.resolve("sed.xml"), "<F001><person>Jane Doe</person></F001>".getBytes()).toFile();
        File scanFile = Files.write(folder.resolve("scan.pdf"), "%PDF-1.4 scan".getBytes()).toFile();
        File photoFile = Files.write(folder.resolve("photo.png"), "PNG photo".getBytes()).toFile();

        // The true flag on the receiver marks it as the message's receiver; MessageBuilderTest
        // shows a receiver added with true becoming getReceiver(). The two attachment overloads
        // differ: the longer one adds a section reference "2.1" and a false flag.
        Message message = MessageBuilder.message()
                .withId("msg-1")
                .withSender("AT:1000", ContactTypeIdentifier.CASE_OWNER)
                .withAddedReceiver("BE:2000", ContactTypeIdentifier.COUNTERPARTY, true)
                .withDocumentIdentification("F001", "4.2", CaseActionType.NEW, "sed-1", "1", "inst-1", new Date(),
                        new InputStreamProvider(sedFile))
                .withAddedAttachment(InternetMediaType.APPLICATION_PDF, "att-1", new InputStreamProvider(scanFile))
                .withAddedAttachment(InternetMediaType.IMAGE_PNG, "att-2", "2.1", false, new InputStreamProvider(photoFile))
                .withCaseIdentification("FB_BUC_01", "4.2", CaseActionType.NEW, "case-1")
                .build();

        // fromMessage takes over the header and receiver of the built Message
        // (SOAPMessageBuilderTest checks both), and withId copies its id. The content is given
        // again here as file URLs instead of stream providers, keyed by the same SED and
        // attachment ids.
        SoapMessage soapMessage = SOAPMessageBuilder.message()
                .fromMessage(message)
                .withId(message.getId())
                .withContentForSed(sedFile.toURI().toURL(), "sed-1")
                .withContentForAttachment(scanFile.toURI().toURL(), "att-1")
                .withContentForAttachment(photoFile.toURI().toURL(), "att-2")
                .build();

        SendSoapMessageRequest request = new SendSoapMessageRequest();
        request.setSOAPMessage(soapMessage);
        // AccessPointStandIn must implement ApClientWs for this assignment to compile; the send
        // goes through the client interface only.
        ApClientWs client = accessPoint;
        // The call's return value is not used; any checked failure ends main through its throws
        // Exception.
        client.sendMessage(request);
    }
}
