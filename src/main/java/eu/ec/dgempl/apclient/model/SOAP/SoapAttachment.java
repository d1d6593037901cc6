/*
 * JAXB-mapped attachment reference bound to the soapAttachment element, which inherits its
 * required id and contentUrl elements from SoapDocumentBase. Unlike the base class, its toString
 * prints the URL itself instead of a presence marker.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import java.net.URL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "soapAttachment")
@XmlRootElement(name = "soapAttachment", namespace = Constants.SOAP_NAMESPACE)
public class SoapAttachment extends SoapDocumentBase {

   
	public SoapAttachment() {
	}
	
	public SoapAttachment(String id, URL contentUrl) {
		super(id, contentUrl);
	}

	

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("Attachment [id=");
		builder.append(id);
		builder.append(", contentUrl=");
		builder.append(contentUrl);
		builder.append("]");
		return builder.toString();
	}

}
