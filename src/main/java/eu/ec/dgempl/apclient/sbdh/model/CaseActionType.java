/*
 * Lists the five action kinds a document header can carry, each bound through @XmlEnumValue to the
 * exact text JAXB writes and reads. The same text is kept in value, so value(), toString() and
 * fromValue() all round-trip through one string.
 */
package eu.ec.dgempl.apclient.sbdh.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * This enumeration represent the EESSI action type part of the
 * SBDH header. It represents a qualified identifier of the action type
 *
 */

@XmlRootElement(name = "caseActionType", namespace = "http://eessi.dgempl.ec.europa.eu/namespaces/soap")
@XmlType
@XmlAccessorType(XmlAccessType.FIELD)
public enum CaseActionType {
	@XmlEnumValue("Start") START("Start"),
	@XmlEnumValue("New") NEW("New"),
	@XmlEnumValue("Update") UPDATE("Update"),
	@XmlEnumValue("StartForward") START_FORWARD("StartForward"),
	@XmlEnumValue("NewForward") NEW_FORWARD("NewForward");
	
	private final String value;
	
	CaseActionType(String v){
		this.value = v;
	}
	
    public String value() {
        return value;
    }
	   
    /**
     * Scans every constant and compares its stored text case-sensitively: "Start" gives START,
     * while "start", unknown text or null throws IllegalArgumentException holding the input.
     */
    public static CaseActionType fromValue(String v) {
        for (CaseActionType c: CaseActionType.values()) {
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
