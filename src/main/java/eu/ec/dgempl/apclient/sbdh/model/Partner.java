/*
 * Models one party of the header, used both as the sender and as each receiver, as an identifier
 * under a naming authority plus a contact role. JAXB reads and writes the fields directly. The
 * authority is preset to the fixed URN by its field initializer and again by each constructor, so
 * it only differs when setAuthority or unmarshalled XML replaces it.
 */
package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the sender and receiver part of
 * the SBDH header.
 *
 */
@XmlRootElement(name = "partner", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(XmlAccessType.FIELD)
public class Partner {

    public static final String AUTHORITY = "urn:eu:europa:ec:dgempl:eessi:ir";

    /**
     * Authority of the partner identifier scheme; defaults to
     * "urn:eu:europa:ec:dgempl:eessi:ir".
     *
     */
    @XmlElement(name = "authority")
    protected String authority = AUTHORITY;

    @XmlElement(name = "identifier", required = true)
    protected String identifier;

    @XmlElement(name = "contactTypeIdentifier", required = true)
    protected ContactTypeIdentifier contactTypeIdentifier;

    public Partner() {
        this.setAuthority(AUTHORITY);
    }

    // Identifier and role are stored exactly as given, with no null or format checks.
    public Partner(String identifier, ContactTypeIdentifier contactTypeIdentifier) {
        this.setAuthority(AUTHORITY);
        this.setIdentifier(identifier);
        this.setContactTypeIdentifier(contactTypeIdentifier);
    }


    public String getAuthority() {
        return authority;
    }

    // Accepts any value, including null, which then replaces the default authority.
    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public ContactTypeIdentifier getContactTypeIdentifier() {
        return contactTypeIdentifier;
    }

    public void setContactTypeIdentifier(ContactTypeIdentifier contactTypeIdentifier) {
        this.contactTypeIdentifier = contactTypeIdentifier;
    }

    // The role is appended through the enum's toString, so it shows as its XML text such as
    // CaseOwner, and an unset field prints as null.
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Partner [").append("authority=").append(this.authority)
                .append(", identifier=").append(this.identifier)
                .append(", contactTypeIdentifier=").append(this.contactTypeIdentifier).append("]");
        return builder.toString();
    }
}
