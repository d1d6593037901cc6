/*
 * JAXB-mapped SED reference bound to the soapSed element, with an identifier and a content URL
 * inherited from SoapDocumentBase. MIME_TYPE marks the content as XML, and toString prints the URL
 * itself.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import java.net.URL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "soapSed", namespace = Constants.SOAP_NAMESPACE)
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public class SoapSed extends SoapDocumentBase {

    public static final String MIME_TYPE = "application/xml";

    public SoapSed() {

    }

    /**
     * The setIdentifier argument becomes the inherited id field.
     */
    public SoapSed(String setIdentifier, URL contentUrl) {
        super(setIdentifier, contentUrl);
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SED [setIdentifier=").append(id).append(", contentUrl=")
                .append(contentUrl).append("]");
        return builder.toString();
    }
}
