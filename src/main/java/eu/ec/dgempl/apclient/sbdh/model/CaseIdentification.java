package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the EESSI case identification part of the
 * SBDH header.
 *
 */

@XmlRootElement(name = "caseIdentification", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(XmlAccessType.FIELD)
public class CaseIdentification {

    /**
     * Case unique identifier
     */
    @XmlElement(name = "identifier", required = true)
    protected String identifier;

    /**
     * Type of case
     */
    @XmlElement(name = "type", required = true)
    protected String type;

    /**
     * Version of case type definition
     */
    @XmlElement(name = "version", required = true)
    protected String version;

    /**
     * Indicates if the case is protected personal information
     */
    @XmlElement(name = "isProtectedPerson")
    protected boolean isProtectedPerson;

    /**
     * Default constructor
     */
    public CaseIdentification() {
		// Keeps a default-built case marked as not protected until the flag is set explicitly.
		this.setProtectedPerson(false);
	}

    /**
     * Constructor with parameters
     *
     * @param buc Case type string
     * @param version Case definition version
     * @param caseIdentifier Case identifier
     * @param isProtectedPerson Indicates if the case is protected personal information
     */
    public CaseIdentification(String buc, String version, String caseIdentifier,
                              boolean isProtectedPerson) {
		// No argument is checked; null values stay null even though identifier, type and version
		// are required elements.
		this.setIdentifier(caseIdentifier);
		this.setType(buc);
		this.setVersion(version);
		this.setProtectedPerson(isProtectedPerson);
	}

    /**
     * Get case identifier
     * @return identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Set case identifier
     * @param identifier The case identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    // Holds the case type passed as buc in the constructor.
    public String getType() {
        return type;
    }

    public void setType(String caseType) {
        this.type = caseType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String bucVersion) {
        this.version = bucVersion;
    }

    // As a primitive, this flag is always serialized, as false when unset.
    public boolean isProtectedPerson() {
        return isProtectedPerson;
    }

    public void setProtectedPerson(boolean isProtectedPerson) {
        this.isProtectedPerson = isProtectedPerson;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The labels buc and bucVersion print the type and version fields; searching logs needs
        // those labels, not the field names.
        builder.append("CaseIdentification [").append("identifier=").append(this.identifier)
                .append(", buc=").append(this.type).append(", bucVersion=")
                .append(this.version).append(", isPersonalProtected=").append(this.isProtectedPerson)
                .append("]");
        return builder.toString();
    }

}
