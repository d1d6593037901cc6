package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This class represents the EESSI contact identification part
 * of the SBDH header.
 *
 * contactTypeIdentifier contains the identifier of the type of the partner: case
 * owner, counterparty, data source, data destination or intelligent RA.
 *
 */
@XmlRootElement(name = "contactTypeIdentifier", namespace = "http://eessi.dgempl.ec.europa" +
        ".eu/namespaces/soap")
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum ContactTypeIdentifier {

    /**
     * The text in brackets is the wire and display form; fromValue() accepts only these exact
     * strings.
     */
    @XmlEnumValue("CaseOwner") CASE_OWNER("CaseOwner"),
    @XmlEnumValue("Counterparty") COUNTERPARTY("Counterparty"),
    @XmlEnumValue("DataSource") DATASOURCE("DataSource"),
    @XmlEnumValue("DataDestination") DATADESTINATION("DataDestination"),
    @XmlEnumValue("IntelligentRA") INTELLIGENT_RA("IntelligentRA");

	private final String value;
	
	ContactTypeIdentifier(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Case-sensitive exact match; any other input, including null, throws IllegalArgumentException
     * carrying the input text.
     */
    public static ContactTypeIdentifier fromValue(String v) {
        for (ContactTypeIdentifier c: ContactTypeIdentifier.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

    @Override
    public  String toString(){
    	return value;
    }
}
