package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the "AttachmentIdentification" part of the
 * SBDH header. This element contains metadata specific to 
 * the attachment
 *
 *
 */
@XmlRootElement(name = "attachmentIdentification", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType(propOrder = {})
@XmlAccessorType(XmlAccessType.FIELD)
public class AttachmentIdentification {

    /**
     * Attachment unique identifier in EESSI
     */
    @XmlElement(name = "identifier", required = true)
    protected String identifier;

    /**
     * Internet Mime type
     */
    @XmlElement(name = "internetMediaTypeCode", required = true)
    protected InternetMediaType internetMediaTypeCode;

    /**
     * Name of the attachment file
     */
    @XmlElement(name = "fileName", required = true)
    protected String fileName;

    /**
     * Section reference inside the SED
     */
    @XmlElement(name = "sectionReference", required = false)
    protected String sectionReference;

    /**
     * Indicates if this attachment contains medical information
     */
    @XmlElement(name = "isMedical")
    protected boolean isMedical;

    /**
     * Default Constructor
     */
    public AttachmentIdentification() {
		// A boolean field is already false by default; the explicit call keeps the no-argument
		// state identical to passing false to the full constructor.
		this.setMedical(false);
	}

    /**
     * Constructor with parameters
     *
     * @param mimeType Internet Mime type
     * @param attachmentIdentifier Unique identifier of the attachment
     * @param sectionReference The reference for the section in the SED where the attachment
     *        belongs to
     * @param fileName File name
     * @param isMedical Indicates if this attachment contains medical information
     */
    public AttachmentIdentification(InternetMediaType mimeType, String attachmentIdentifier,
                                    String sectionReference, String fileName, boolean isMedical) {
		// Each value goes through its setter, so any later checks added in a setter also apply at
		// construction. Nothing here rejects null, even for elements marked required.
		this.setIdentifier(attachmentIdentifier);
		this.setInternetMediaTypeCode(mimeType);
		this.setSectionReference(sectionReference);
		this.setFileName(fileName);
		this.setMedical(isMedical);
	}

    /**
     * Returns the Internet Media Type code
     * @return InternetMediaType objet
     */
    public InternetMediaType getInternetMediaTypeCode() {
        // May be null when built with the no-argument constructor; JAXB field access fills it on
        // unmarshalling, not this getter.
        return internetMediaTypeCode;
    }

    /**
     * Sets the InternetMediaType code
     * @param mimeTypeQualifierCode InternetMediaType object
     */
    public void setInternetMediaTypeCode(InternetMediaType mimeTypeQualifierCode) {
        this.internetMediaTypeCode = mimeTypeQualifierCode;
    }

    /**
     * Returns the identifier of the attachment
     * @return Atachment's identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Set the identifier of the attachment
     * @param identifier Attachment's identifier
     */
    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    /**
     * Returns the section reference where the attachment belongs to
     * @return Section reference
     */
    public String getSectionReference() {
        return sectionReference;
    }

    /**
     * Set the section reference where the attachment belongs to
     * @param sectionReference Section reference
     */
    public void setSectionReference(String sectionReference) {
        this.sectionReference = sectionReference;
    }

    /**
     * Returns the attachment's file name
     * @return File name
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Set the attachment's file name
     * @param fileName File name
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    /**
     * Indicates if the attachment contains medical information
     * @return True if it contains medical information
     */
    public boolean isMedical() {
        // Because the field is a primitive, the isMedical element is always written, as false when
        // never set.
        return isMedical;
    }

    /**
     * Set if the attachment does or does not contain medical information
     * @param isMedical True if it contains medical information
     */
    public void setMedical(boolean isMedical) {
        this.isMedical = isMedical;
    }

    /**
     * Pretty print function for the object
     * @return A string containing the object representation
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The file name and media type are left out of this text except the media type code; file
        // name does not appear, so two attachments differing only by name print the same.
        builder.append("AttachmentIdentification [").append("identifier=").append(this.identifier)
                .append(", internetMediaTypeCode=").append(this.internetMediaTypeCode)
                .append(", sectionReference=").append(this.sectionReference)
                .append(", isMedicalInfo=").append(this.isMedical).append("]");
        return builder.toString();
    }
}
