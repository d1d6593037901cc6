package eu.ec.dgempl.apclient.model.SOAP;

/***
 * Class for Constants
 */
public class Constants {
	
	/**
	 * SOAP Message namespace
	 */
	public final static String SOAP_NAMESPACE = "http://eessi.dgempl.ec.europa.eu/namespaces/soap";
	
}
