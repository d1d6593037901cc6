/*
 * Carries the reply to a message-status update as a JAXB-bound SOAP payload: a required status and
 * an optional description. Because of field access, JAXB reads and writes the fields directly. The
 * constructors chain down to the two-argument one, so every instance gets both fields from
 * arguments or defaults.
 */
package eu.ec.dgempl.apclient.model.SOAP;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "updateMessageStatusResponse")
@XmlRootElement(name = "updateMessageStatusResponse", namespace = Constants.SOAP_NAMESPACE)
public class UpdateMessageStatusResponse
{

    @XmlElement(name = "status", required = true)
    private UpdateMessageStatusResponseStatusEnum status;
    @XmlElement(name = "description")
    protected String description;

    /**
     * JAXB needs this no-argument constructor to unmarshal. It defaults to SUCCESS with a null
     * description, and JAXB leaves a null element out of the output.
     */
    public UpdateMessageStatusResponse()
    {
        this(UpdateMessageStatusResponseStatusEnum.SUCCESS);
    }

    public UpdateMessageStatusResponse(UpdateMessageStatusResponseStatusEnum status)
    {
        this(status, null);
    }

    public UpdateMessageStatusResponse(UpdateMessageStatusResponseStatusEnum status, String description)
    {
        this.status = status;
        this.description = description;
    }

    /**
     * Gets the value of the description property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Sets the value of the description property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setDescription(String value)
    {
        this.description = value;
    }

    public UpdateMessageStatusResponseStatusEnum getStatus()
    {
        return status;
    }

    public void setStatus(UpdateMessageStatusResponseStatusEnum status)
    {
        this.status = status;
    }
}
