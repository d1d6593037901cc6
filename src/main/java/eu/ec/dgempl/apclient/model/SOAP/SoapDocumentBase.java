/*
 * JAXB-mapped base for SOAP documents that carries an identifier and a URL to the content rather
 * than the bytes. Field access means JAXB reads and writes the two fields directly, and the empty
 * propOrder leaves their element order unfixed.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import java.net.URL;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Setdocument object. This has id and content URL
 * 
 * 
 */
@XmlRootElement(name = "soapDocumentBase", namespace = Constants.SOAP_NAMESPACE)
@XmlType(propOrder = {

})
@XmlAccessorType(XmlAccessType.FIELD)
public class SoapDocumentBase {

    @XmlElement(name = "id", required = true)
    protected String id;

    // Both elements are marked required, yet the constructors and setters accept null without any
    // check.
    @XmlElement(name = "contentUrl", required = true)
    protected URL contentUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public URL getContentUrl() {
        return contentUrl;
    }

    public void setContentUrl(URL contentURL) {
        this.contentUrl = contentURL;
    }

    public SoapDocumentBase() {
    }

    public SoapDocumentBase(String id, URL contentUrl) {
        this.id = id;
        this.contentUrl = contentUrl;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getName()).append(" [id=");
        builder.append(id);
        builder.append(", content=");
        // Only whether a URL is set gets printed; the subclasses override this to print the URL
        // itself.
        builder.append(contentUrl != null ? "Present" : "null");
        builder.append("]");
        return builder.toString();
    }
}
