/*
 * Declares three request-response operations, each taking its own request type and returning a
 * matching response type, for signature updates, status updates and received messages.
 */
package eu.ec.dgempl.apclient.ws;

import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageRequest;
import eu.ec.dgempl.apclient.model.SOAP.ReceiveSoapMessageResponse;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageSignatureResponse;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusRequest;
import eu.ec.dgempl.apclient.model.SOAP.UpdateMessageStatusResponse;

public interface ApListenerWs {
    UpdateMessageSignatureResponse updateMessageSignature(UpdateMessageSignatureRequest request);
    UpdateMessageStatusResponse updateMessageStatus(UpdateMessageStatusRequest request);
    /**
     * Unlike ApClientWs.sendMessage, none of these operations declares a checked exception.
     */
    ReceiveSoapMessageResponse receiveMessage(ReceiveSoapMessageRequest request);
}
