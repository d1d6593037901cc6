/*
 * Extends InputStreamProvider with case, document and version identifiers and a retrieved flag.
 * The flag is set by the constructor that takes content, passed explicitly to the constructors
 * that take it, and otherwise set by the first createInputStream call. The stream itself still
 * comes from the parent. The parent serves the byte array, because this class sets no path, URL or
 * stream.
 */
package eu.ec.dgempl.apclient.model;

import java.io.IOException;
import java.io.InputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SEDInputStreamProvider extends InputStreamProvider {

	private static final Logger logger = LoggerFactory.getLogger(SEDInputStreamProvider.class);
	
	private boolean retrieved;
	
	private final String documentId;
	
	private final String caseId;
	
	private String versionId;
	
	public SEDInputStreamProvider(String caseId, String documentId) {
		retrieved = false;
		this.caseId = caseId;
		this.documentId = documentId;
	}
	
	public SEDInputStreamProvider(String caseId, String documentId, byte[] content) {
		retrieved = true;
		this.caseId = caseId;
		this.documentId = documentId;
		this.content = content;
	}
	
	public SEDInputStreamProvider(String caseId, String documentId, String versionId) {
		this(caseId, documentId);
		this.versionId = versionId;
	}
	
	/**
	 * The argument order differs from the first three constructors: documentId comes before caseId
	 * here.
	 */
	public SEDInputStreamProvider(boolean retrieved, String documentId, String caseId, String versionId) {
		this.retrieved = retrieved;
		this.documentId = documentId;
		this.caseId = caseId;
		this.versionId = versionId;
	}
	
	public SEDInputStreamProvider(boolean retrieved, String documentId, String caseId, String versionId, byte[] content) {
		this.retrieved = retrieved;
		this.documentId = documentId;
		this.caseId = caseId;
		this.versionId = versionId;
		this.content = content;
	}
	
	@Override
	public InputStream createInputStream() throws IOException {
		// The flag flips to true before the parent builds the stream, so it stays true even if
		// that call then throws.
		if (!retrieved) {
			try {
				retrieved = true;
			} catch (Exception ex) {
				logger.error("Could not create Input Stream!", ex);
				throw new IOException(ex);
			}
		}
		return super.createInputStream();
	}

	public boolean isRetrieved() {
		return retrieved;
	}

	public String getDocumentId() {
		return documentId;
	}

	public String getCaseId() {
		return caseId;
	}

	public String getVersionId() {
		return versionId;
	}
	
	public byte[] getContent() {
		return content;
	}
}
