/*
 * Wraps one source of bytes and turns it on demand into a stream, a byte array or a saved file.
 * The source can be a file path, a URL, a byte array or an already open InputStream.
 * createInputStream picks the source in a fixed order: path, then URL, then a wrapped stream
 * (rejected), then the byte array. saveToFile is how a wrapped stream gets consumed, and
 * afterwards the provider points at the written file with every other source cleared. For JSON
 * only fullPath is exposed, since the other accessors carry JsonIgnore.
 */
package eu.ec.dgempl.apclient.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InputStreamProvider {

    protected String fullPath;

    protected URL url;

    protected byte[] content;

    protected InputStream inputStream;


    public InputStreamProvider() {
    }

    public InputStreamProvider(String fullPath) {
        this.fullPath = fullPath;
    }

    public InputStreamProvider(InputStream inputStream) {
        this.inputStream = inputStream;
    }

    public InputStreamProvider(File file) {
        this.fullPath = file.getAbsolutePath();
    }

    public InputStreamProvider(URL url) {
        this.url = url;
    }

    /**
     * A null array becomes an empty one, so createInputStream then yields an empty stream.
     */
    public InputStreamProvider(byte[] content) {
        if (content == null) {
            content = new byte[0];
        }
        this.content = content;
    }

    /**
     * Copies the path, the URL and the same byte array reference. A provider wrapping a live
     * stream is refused, because such a stream can be read only once.
     */
    public InputStreamProvider(InputStreamProvider inputStreamProvider) throws IOException {
        if (inputStreamProvider.inputStream != null) {
            throw new IOException("InputStreamProvider is not created from InputStream and is not allowed to be cloned");
        }
        this.fullPath = inputStreamProvider.fullPath;
        this.url = inputStreamProvider.url;
        this.content = inputStreamProvider.content;
    }

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    @JsonIgnore
    public String getAbsolutePath() throws IOException {
        if (this.fullPath != null) {
            return fullPath;
        }
        throw new IOException("InputStreamProvider is not created from File");
    }

    @JsonIgnore
    public InputStream createInputStream() throws IOException {
        if (fullPath != null) {
            return new FileInputStream(new File(fullPath));
        } else if (url != null) {
            return url.openConnection().getInputStream();
        } else if (inputStream != null) {
            throw new IOException("The provider is created from an InputStream, use saveToFile(File file) instead");
        } else {
            return new ByteArrayInputStream(this.content);
        }
    }

    @JsonIgnore
    public boolean isFile() {
        return fullPath != null;
    }

    @JsonIgnore
    public void saveToFile(File file) throws IOException {
        // A wrapped stream is copied as it is; otherwise a fresh stream is opened from the path,
        // URL or array.
        InputStream tmpInputStream = this.inputStream;
        if (tmpInputStream == null) {
            tmpInputStream = createInputStream();
        }
        FileOutputStream target;
        try {
            target = new FileOutputStream(file);
        } catch (IOException e) {
            // A target that cannot be opened leaves the provider, and a wrapped stream, as they were.
            if (tmpInputStream != this.inputStream) {
                tmpInputStream.close();
            }
            throw e;
        }
        // Both streams, including a wrapped one, are closed here, and the state below then
        // switches to the written file. If copying throws, the provider keeps its previous state.
        try (InputStream is = tmpInputStream;
                FileOutputStream outputStream = target) {
            byte[] buffer = new byte[8192];
            for (int len; (len = is.read(buffer, 0, buffer.length)) > 0; ) {
                outputStream.write(buffer, 0, len);
            }
        }
        this.fullPath = file.getAbsolutePath();
        this.url = null;
        this.content = null;
        this.inputStream = null;
    }

    @JsonIgnore
    public byte[] getByteContent() throws IOException {
        // With no other source the stored array itself is returned, not a copy. It is null for a
        // provider made with the no-argument constructor.
        if (fullPath == null && url == null && this.inputStream == null) {
            return this.content;
        }

        // Otherwise the bytes are read through createInputStream in 1024-byte chunks, so a
        // 2500-byte file arrives as 1024, 1024 and 452 bytes. A wrapped stream makes
        // createInputStream throw, so this call fails for such providers.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream inputStream = createInputStream()) {
            int nRead;
            byte[] data = new byte[1024];
            while ((nRead = inputStream.read(data, 0, data.length)) != -1) {
                buffer.write(data, 0, nRead);
            }
        }

        buffer.flush();
        return buffer.toByteArray();
    }

}
