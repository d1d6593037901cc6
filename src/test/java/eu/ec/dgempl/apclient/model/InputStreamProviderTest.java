/*
 * Checks how InputStreamProvider behaves for each kind of source. Path, File, URL and byte-array
 * sources can be read again and again and copied. A provider built from an open InputStream
 * refuses to hand out or copy that stream until it has been saved to a file. The last test covers
 * SEDInputStreamProvider: its ids and its retrieved flag before and after a read.
 */
package eu.ec.dgempl.apclient.model;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class InputStreamProviderTest {

    private static final byte[] CONTENT = "<sed>content</sed>".getBytes();

    /**
     * JUnit injects a fresh temporary directory for each test method.
     */
    @TempDir
    Path folder;

    /**
     * Reads once into a buffer one byte longer than CONTENT, so a source that yields extra bytes
     * would fail the array comparison. The -1 returned for an empty stream is clamped to 0 by
     * Math.max, giving an empty array.
     */
    private static byte[] read(InputStreamProvider provider) throws IOException {
        try (InputStream in = provider.createInputStream()) {
            byte[] bytes = new byte[CONTENT.length + 1];
            int length = in.read(bytes);
            byte[] read = new byte[Math.max(length, 0)];
            System.arraycopy(bytes, 0, read, 0, read.length);
            return read;
        }
    }

    @Test
    void readsAndCopiesRepeatableSources() throws Exception {
        File file = Files.write(folder.resolve("sed.xml"), CONTENT).toFile();
        InputStreamProvider fromPath = new InputStreamProvider(file.getPath());
        InputStreamProvider fromFile = new InputStreamProvider(file);
        InputStreamProvider fromUrl = new InputStreamProvider(file.toURI().toURL());
        InputStreamProvider fromBytes = new InputStreamProvider(CONTENT);

        // Each repeatable source must give the same bytes three ways: through a stream, through
        // getByteContent, and through a copy made with the copying constructor.
        for (InputStreamProvider provider : new InputStreamProvider[] {fromPath, fromFile, fromUrl, fromBytes}) {
            assertArrayEquals(CONTENT, read(provider));
            assertArrayEquals(CONTENT, provider.getByteContent());
            assertArrayEquals(CONTENT, new InputStreamProvider(provider).getByteContent());
        }
        assertTrue(fromFile.isFile());
        assertEquals(file.getAbsolutePath(), fromFile.getAbsolutePath());
        // assertSame: a byte-array provider returns the very array it was given, not a copy.
        assertSame(CONTENT, fromBytes.getByteContent());
        assertFalse(fromUrl.isFile());
        // A URL source is not a file and has no absolute path, so asking for one throws
        // IOException.
        assertThrows(IOException.class, fromUrl::getAbsolutePath);
        // A null array behaves as empty content: read() gets -1 and returns new byte[0].
        assertArrayEquals(new byte[0], read(new InputStreamProvider((byte[]) null)));
    }

    @Test
    void savesAStreamInsteadOfHandingItOut() throws Exception {
        InputStreamProvider fromStream = new InputStreamProvider(
                Files.newInputStream(Files.write(folder.resolve("sed.xml"), CONTENT)));

        // Until it is saved, the stream source cannot be opened or copied, and saving into a
        // directory that does not exist fails as well.
        assertThrows(IOException.class, fromStream::createInputStream);
        assertThrows(IOException.class, () -> new InputStreamProvider(fromStream));
        assertThrows(IOException.class, () -> fromStream.saveToFile(folder.resolve("missing/saved.xml").toFile()));

        File saved = folder.resolve("saved.xml").toFile();
        // After the save, the provider answers from the saved file: its absolute path, its bytes
        // and a copy all match the file.
        fromStream.saveToFile(saved);
        assertArrayEquals(CONTENT, Files.readAllBytes(saved.toPath()));
        assertEquals(saved.getAbsolutePath(), fromStream.getAbsolutePath());
        assertArrayEquals(CONTENT, fromStream.getByteContent());
        assertArrayEquals(CONTENT, new InputStreamProvider(fromStream).getByteContent());
    }

    @Test
    void sedProviderHoldsItsIdsAndMarksContentRetrieved() throws Exception {
        // The three-argument constructor takes the case id first, then the document id; given
        // content, it starts out as retrieved.
        SEDInputStreamProvider given = new SEDInputStreamProvider("case-1", "doc-1", CONTENT);
        SED sed = new SED("sed-1", given);
        assertTrue(given.isRetrieved());
        assertEquals("case-1", given.getCaseId());
        assertEquals("doc-1", given.getDocumentId());
        assertArrayEquals(CONTENT, sed.getContentStreamProvider().getByteContent());

        // This constructor takes the document id before the case id, the reverse of the one above.
        // It starts as not retrieved when passed false, and reading its stream flips the flag to
        // true.
        SEDInputStreamProvider pending = new SEDInputStreamProvider(false, "doc-2", "case-2", "3", CONTENT);
        assertFalse(pending.isRetrieved());
        assertEquals("3", pending.getVersionId());
        assertArrayEquals(CONTENT, read(pending));
        assertTrue(pending.isRetrieved());
        // Without content, a provider built from three ids is not retrieved.
        assertFalse(new SEDInputStreamProvider("case-3", "doc-3", "1").isRetrieved());
    }
}
