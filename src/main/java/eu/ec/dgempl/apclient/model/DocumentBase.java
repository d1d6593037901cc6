/*
 * Holds a document identifier together with an InputStreamProvider that supplies its bytes, and
 * subclasses such as SED reuse both fields. Neither the constructors nor the setters check their
 * arguments, so either field may be null.
 */
package eu.ec.dgempl.apclient.model;

public class DocumentBase {
    /**
     * id of the setDocument
     */
    protected String id;

    /**
     * content of the setDocument. Inside there is input stream accessor.
     */
    protected InputStreamProvider inputStreamProvider;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public InputStreamProvider getContentStreamProvider() {
        return inputStreamProvider;
    }

    public void setContentStreamProvider(InputStreamProvider inputStreamProvider) {
        this.inputStreamProvider = inputStreamProvider;
    }

    public DocumentBase() {
    }

    public DocumentBase(String id, InputStreamProvider inputStreamProvider) {
        this.id = id;
        this.inputStreamProvider = inputStreamProvider;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getClass().getName()).append(" [id=");
        builder.append(id);
        builder.append(", content=");
        // Only whether a provider is set gets printed, so toString never opens or reads the
        // content stream.
        builder.append(inputStreamProvider == null ? "null" : "Present");
        builder.append("]");
        return builder.toString();
    }

}
