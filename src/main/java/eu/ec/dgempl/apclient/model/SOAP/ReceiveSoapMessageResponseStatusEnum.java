/*
 * Status values carried in a receive response. ReceiveSoapMessageResponse's no-argument
 * constructor defaults to DELIVERED, and ERROR is the only alternative.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "receiveSoapMessageResponseStatusEnum", namespace = Constants.SOAP_NAMESPACE)
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum ReceiveSoapMessageResponseStatusEnum {
	DELIVERED, ERROR;
}
