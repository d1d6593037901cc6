/*
 * Outcome values for a signature update response. UpdateMessageSignatureResponse's no-argument
 * constructor defaults to SUCCESS, and ERROR is the only alternative.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "updateMessageSignatureResponseEnum", namespace = Constants.SOAP_NAMESPACE)
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum UpdateMessageSignatureResponseEnum {
	SUCCESS, ERROR;
}
