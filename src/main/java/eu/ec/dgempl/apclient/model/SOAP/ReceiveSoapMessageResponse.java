package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response to receiving a message; status is required and description is optional.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "receiveSoapMessageResponse")
@XmlRootElement(name = "receiveSoapMessageResponse", namespace = Constants.SOAP_NAMESPACE)
public class ReceiveSoapMessageResponse {

	@XmlElement(name = "status", required = true)
	private ReceiveSoapMessageResponseStatusEnum status;

	@XmlElement(name = "description")
	protected String description;

	/**
	 * With no argument the status defaults to DELIVERED, so a response is successful unless set
	 * otherwise.
	 */
	public ReceiveSoapMessageResponse() {
		this(ReceiveSoapMessageResponseStatusEnum.DELIVERED);
	}

	public ReceiveSoapMessageResponse(ReceiveSoapMessageResponseStatusEnum status) {
		// The description stays null and is left out of the XML.
		this(status, null);
	}

	public ReceiveSoapMessageResponse(ReceiveSoapMessageResponseStatusEnum status,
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
	 * @return possible object is {@link ReceiveSoapMessageResponseStatusEnum }
	 * 
	 */
	public ReceiveSoapMessageResponseStatusEnum getStatus() {
		return status;
	}

	/**
	 * Sets the status
	 * 
	 * @param value The status to set. allowed object is
	 *            {@link ReceiveSoapMessageResponseStatusEnum }
	 * 
	 */
	public void setStatus(ReceiveSoapMessageResponseStatusEnum value) {
		this.status = value;
	}
}
