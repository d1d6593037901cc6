/*
 * Lists the four media types an attachment may have in the business header. Each constant carries
 * its MIME string, and that string is used three ways: as the XML form (through @XmlEnumValue), as
 * the toString result, and as the key for fromValue.
 */
package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This enumeration represents the Internet media type of an attachment
 * in the SBDH header.
 *
 */
@XmlRootElement(name = "internetMediaType", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum InternetMediaType {

    @XmlEnumValue("application/pdf") APPLICATION_PDF("application/pdf"),
    @XmlEnumValue("image/jpeg") IMAGE_JPEG("image/jpeg"),
    @XmlEnumValue("image/png") IMAGE_PNG("image/png"),
    @XmlEnumValue("image/tiff") IMAGE_TIFF("image/tiff");

    private final String value;

    InternetMediaType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in order and compares exactly, so case matters. "application/pdf" gives
     * APPLICATION_PDF, while "APPLICATION/PDF" or null finds no match and ends in
     * IllegalArgumentException.
     */
    public static InternetMediaType fromValue(String v) {
        for (InternetMediaType c: InternetMediaType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    @Override
    public String toString() {
        return value;
    }
}
