package eu.ec.dgempl.apclient.model;

/**
 * Attachment document: an identifier plus its content provider.
 */
public class Attachment extends DocumentBase {

    /**
     * Leaves the identifier and content provider unset; they must be set before use.
     */
    public Attachment() {

    }

    public Attachment(String attachmentIdentifier, InputStreamProvider inputStreamProvider) {
        super(attachmentIdentifier, inputStreamProvider);
    }
}
