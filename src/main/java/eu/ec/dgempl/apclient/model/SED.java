/*
 * Document subclass for a SED whose content comes from an InputStreamProvider. MIME_TYPE marks it
 * as XML, and toString prints the identifier plus the provider's own toString.
 */
package eu.ec.dgempl.apclient.model;

public class SED extends DocumentBase {

    public static final String MIME_TYPE = "application/xml";

    public SED() {

    }

    public SED(String setIdentifier, InputStreamProvider inputStreamProvider) {
        super(setIdentifier, inputStreamProvider);
    }


    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SED [setIdentifier=").append(id).append(", contentStream=")
                .append(inputStreamProvider).append("]");
        return builder.toString();
    }
}
