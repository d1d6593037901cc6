/*
 * Lists the two outcomes a status-update reply can carry, SUCCESS or ERROR, bound by JAXB as a
 * root element in the SOAP namespace.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateMessageStatusResponseStatusEnum", namespace = Constants.SOAP_NAMESPACE)
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum UpdateMessageStatusResponseStatusEnum
{
    SUCCESS, ERROR
}
