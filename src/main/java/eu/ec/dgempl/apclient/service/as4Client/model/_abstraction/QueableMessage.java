/*
 * Exposes the identifier and last update time that MessageSignature and MessageStatus share.
 */
package eu.ec.dgempl.apclient.service.as4Client.model._abstraction;

import java.util.Date;

public interface QueableMessage {
    public String getMessageId();

    public Date getLastUpdate();
}
