package eu.ec.dgempl.apclient.sbdh.model;

import java.util.Date;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 *
 * contains document metadata as for instance SED type, document identifiers, action type
 * and creation date. This class represents the EESSI document identification part
 * of the SBDH header.
 *
 */
@XmlRootElement(name = "documentIdentification", namespace = "http://eessi.dgempl.ec.europa" +
        ".eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(XmlAccessType.FIELD)
public class DocumentIdentification {

    /**
     * SED type
     */
    @XmlElement(name = "type", required = true)
    protected String type;

    /**
     * Document schema version
     */
    @XmlElement(name = "schemaVersion", required = true)
    protected String schemaVersion;


    /**
     * Instance identifier
     */
    @XmlElement(name = "identifier", required = true)
    protected String identifier;

    /**
     * Document set identifier
     */
    @XmlElement(name = "setIdentifier", required = true)
    protected String setIdentifier;

    /**
     * Instance version
     */
    @XmlElement(name = "version", required = true)
    protected String version;

    /**
     * EESSI Action type
     */
    @XmlElement(name = "action", required = true)
    protected CaseActionType action;

    /**
     *  Creation date of the document
     *
     */
    @XmlElement(name = "creationDate", required = true)
    protected Date creationDate;

    /**
     * Related Instance document identifier if applicable
     */
    @XmlElement(name = "relatedSetIdentifier")
    protected String relatedSetIdentifier;

    // Holds the SED type.
    public String getType() {
        return type;
    }

    public void setType(String sedType) {
        this.type = sedType;
    }

    public String getSchemaVersion() {
        return schemaVersion;
    }

    public void setSchemaVersion(String schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /**
     *
     * @return the instance unique id for the
     * document
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     *
     * @param instanceIdentifier Unique identifier for the
     * document
     */
    public void setIdentifier(String instanceIdentifier) {
        this.identifier = instanceIdentifier;
    }

    /**
     *
     * @return Identifier of the instance set where
     * this document belongs to.
     *
     */
    public String getSetIdentifier() {
        return setIdentifier;
    }

    public void setSetIdentifier(String setIdentifier) {
        this.setIdentifier = setIdentifier;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    // The same Date object is returned and stored, so changing it outside also changes this
    // header.
    public Date getCreationDate() {
        return creationDate;
    }

    public void setCreationDate(Date creationDate) {
        this.creationDate = creationDate;
    }

    /**
     *
     * @return Identifier of the document
     * instance set parent
     */
    public String getRelatedSetIdentifier() {
        return relatedSetIdentifier;
    }

    public void setRelatedSetIdentifier(String relatedSetIdentifier) {
        this.relatedSetIdentifier = relatedSetIdentifier;
    }

    public CaseActionType getAction() {
        return action;
    }

    public void setAction(CaseActionType action) {
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The identifier label prints setIdentifier, not the instance identifier, and the standard
        // label has no value after it.
        builder.append("DocumentIdentification [").append("standard=")
                .append(", sedType=").append(this.type)
                .append(", sedTypeVersion=").append(this.schemaVersion)
                .append(", identifier=").append(this.setIdentifier)
                .append(", version=").append(this.version)
                .append(", actionType").append(this.action)
                .append(", creationDateAndTime=").append(this.creationDate)
                .append(", parentDocumentIdentifier=").append(this.relatedSetIdentifier)
                .append("]");
        return builder.toString();
    }
}
