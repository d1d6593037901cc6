/*
 * Declares one operation that sends a SOAP message request, reporting failure through
 * MessageProcessingException.
 */
package eu.ec.dgempl.apclient.ws;

import eu.ec.dgempl.apclient.model.SOAP.SendSoapMessageRequest;
import eu.ec.dgempl.apclient.model.exception.MessageProcessingException;

public interface ApClientWs {
    void sendMessage(SendSoapMessageRequest request) throws MessageProcessingException;
}
