package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMessageSignatureResponse")
@XmlRootElement(name = "updateMessageSignatureResponse", namespace = Constants.SOAP_NAMESPACE)
public class UpdateMessageSignatureResponse {

	@XmlElement(name = "status", required = true)
	private UpdateMessageSignatureResponseEnum status;

	@XmlElement(name = "description")
	protected String description;

	/**
	 * With no argument the status defaults to SUCCESS.
	 */
	public UpdateMessageSignatureResponse() {
		this(UpdateMessageSignatureResponseEnum.SUCCESS);
	}

	public UpdateMessageSignatureResponse(UpdateMessageSignatureResponseEnum status) {
		// The description stays null and is left out of the XML.
		this(status, null);
	}

	public UpdateMessageSignatureResponse(UpdateMessageSignatureResponseEnum status,
			String description) {
		this.status = status;
		this.description = description;
	}

	/**
	 * Returns the description
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Sets the description
	 * 
	 * @param value allowed object is {@link String }
	 * 
	 */
	public void setDescription(String value) {
		this.description = value;
	}

	/**
	 * Returns the status
	 * 
	 * @return possible object is {@link UpdateMessageSignatureResponseEnum }
	 * 
	 */
	public UpdateMessageSignatureResponseEnum getStatus() {
		return status;
	}

	/**
	 * Sets the status
	 * 
	 * @param value The status to set. allowed object is
	 *            {@link UpdateMessageSignatureResponseEnum }
	 * 
	 */
	public void setStatus(UpdateMessageSignatureResponseEnum value) {
		this.status = value;
	}
}
