/*
 * Gives the fixed set of four states that a MessageStatus can carry, mapped by JAXB as a root
 * element in the same XML namespace as the message types.
 */
package eu.ec.dgempl.apclient.service.as4Client.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "messageStatusEnum", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum MessageStatusEnum {
    READY,
    SENT,
    DELIVERED,
    ERROR;
}
