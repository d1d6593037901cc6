package eu.ec.dgempl.apclient.stubs;

import eu.ec.dgempl.apclient.model.InputStreamProvider;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponse;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponseStatusEnum;
import eu.ec.dgempl.apclient.model.SOAP.SendSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.SoapMessage;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusRequest;
import eu.ec.dgempl.apclient.model.exception.MessageProcessingException;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageSignature;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatus;
import eu.ec.dgempl.apclient.service.as4Client.model.MessageStatusEnum;
import eu.ec.dgempl.apclient.ws.ApClientWs;
import eu.ec.dgempl.apclient.ws.ApListenerWs;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Stand-in for the access point, a server that this project's machines lack; it is not part of
 * the library. It runs in the caller's process: each party registers its ApListenerWs, and a sent
 * request crosses XML with JAXB, reaches the receiver's listener, and the sender's listener is
 * told the delivery status and the SED signature.
 */
public class AccessPointStandIn implements ApClientWs
{

    private final Map<String, ApListenerWs> listeners = new HashMap<>();

    public void register(String partyIdentifier, ApListenerWs listener)
    {
        listeners.put(partyIdentifier, listener);
    }

    @Override
    public void sendMessage(SendSoapMessageRequest request) throws MessageProcessingException
    {
        SoapMessage message = acrossTheWire(request).getSoapMessage();
        ApListenerWs receiver = listeners.get(message.getReceiver());
        if (receiver == null)
        {
            throw new MessageProcessingException("No listener is registered for receiver [" + message.getReceiver() + "].");
        }
        ReceiveSoapMessageRequest receiveRequest = new ReceiveSoapMessageRequest();
        receiveRequest.setSOAPMessage(message);
        ReceiveSoapMessageResponse answer = receiver.receiveMessage(receiveRequest);

        ApListenerWs sender = listeners.get(message.getBusinessDocumentHeader().getSender().getIdentifier());
        if (sender == null)
        {
            return;
        }
        MessageStatus status = new MessageStatus();
        status.setMessageId(UUID.randomUUID().toString());
        status.setTargetMessageId(message.getId());
        if (answer.getStatus() == ReceiveSoapMessageResponseStatusEnum.DELIVERED)
        {
            status.setStatus(MessageStatusEnum.DELIVERED);
        }
        else
        {
            status.setStatus(MessageStatusEnum.ERROR);
            status.setErrorDescription(answer.getDescription());
        }
        status.setLastUpdate(new Date());
        UpdateMessageStatusRequest statusRequest = new UpdateMessageStatusRequest();
        statusRequest.setMessageStatus(status);
        sender.updateMessageStatus(statusRequest);

        UpdateMessageSignatureRequest signatureRequest = new UpdateMessageSignatureRequest();
        signatureRequest.setMessageSignature(new MessageSignature(UUID.randomUUID().toString(),
                message.getBusinessDocumentHeader().getDocumentIdentification().getVersion(), message.getSed().getId(),
                sedSignature(message), new Date()));
        sender.updateMessageSignature(signatureRequest);
    }

    private static SendSoapMessageRequest acrossTheWire(SendSoapMessageRequest request) throws MessageProcessingException
    {
        try
        {
            JAXBContext context = JAXBContext.newInstance(SendSoapMessageRequest.class);
            StringWriter xml = new StringWriter();
            context.createMarshaller().marshal(request, xml);
            return (SendSoapMessageRequest) context.createUnmarshaller().unmarshal(new StringReader(xml.toString()));
        }
        catch (JAXBException e)
        {
            throw new MessageProcessingException("The request could not be carried as XML: " + e);
        }
    }

    private static String sedSignature(SoapMessage message) throws MessageProcessingException
    {
        try
        {
            byte[] content = new InputStreamProvider(message.getSed().getContentUrl()).getByteContent();
            return Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(content));
        }
        catch (IOException | NoSuchAlgorithmException e)
        {
            throw new MessageProcessingException("The SED [" + message.getSed().getId() + "] could not be read: " + e);
        }
    }
}
