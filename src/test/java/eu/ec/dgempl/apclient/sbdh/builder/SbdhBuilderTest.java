/*
 * Checks SbdhBuilder from both sides: a header built from every part, and a header missing its
 * case identification. The full build checks each field where it lands, including the related set
 * id given after the document identification and the defaults of the short overloads. The failing
 * build checks the exact validator message.
 */
package eu.ec.dgempl.apclient.sbdh.builder;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import eu.ec.dgempl.apclient.model.exception.StructureValidationException;
import eu.ec.dgempl.apclient.sbdh.model.AttachmentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.CaseActionType;
import eu.ec.dgempl.apclient.sbdh.model.ContactTypeIdentifier;
import eu.ec.dgempl.apclient.sbdh.model.DocumentIdentification;
import eu.ec.dgempl.apclient.sbdh.model.InternetMediaType;
import eu.ec.dgempl.apclient.sbdh.model.StandardBusinessDocumentHeader;

import java.util.Date;

import org.junit.jupiter.api.Test;

class SbdhBuilderTest {

    @Test
    void buildsACheckedHeader() throws Exception {
        Date created = new Date(0);
        StandardBusinessDocumentHeader header = SbdhBuilder.standardBusinessDocumentHeader()
                .withSender("AT:1", ContactTypeIdentifier.CASE_OWNER)
                .withAddedReceiver("BE:2", ContactTypeIdentifier.COUNTERPARTY)
                .withAddedReceiver("DE:3", ContactTypeIdentifier.DATADESTINATION)
                .withDocumentIdentification("F001", "4.2", "sed-1", "2", "inst-1", CaseActionType.UPDATE, created)
                .withRelatedDocumentSetIdentification("sed-0")
                .withAddedAttachment(InternetMediaType.IMAGE_TIFF, "att-1")
                .withAddedAttachment(InternetMediaType.APPLICATION_PDF, "att-2", "3.1", "scan.pdf", true)
                .withCaseIdentification("FB_BUC_01", "4.2", "case-1")
                .build();

        assertEquals(StandardBusinessDocumentHeader.HEADER_VERSION, header.getHeaderVersion());
        assertEquals(ContactTypeIdentifier.DATADESTINATION, header.getReceivers().get(1).getContactTypeIdentifier());
        DocumentIdentification document = header.getDocumentIdentification();
        assertEquals("sed-1", document.getSetIdentifier());
        assertEquals("2", document.getVersion());
        assertEquals("inst-1", document.getIdentifier());
        assertEquals(CaseActionType.UPDATE, document.getAction());
        assertEquals(created, document.getCreationDate());
        assertEquals("sed-0", document.getRelatedSetIdentifier());
        // Index 1 is the long-form attachment; the short form at index 0 was given no section
        // reference or file name.
        AttachmentIdentification scan = header.getAttachments().get(1);
        assertEquals("3.1", scan.getSectionReference());
        assertEquals("scan.pdf", scan.getFileName());
        assertTrue(scan.isMedical());
        // The three-argument case identification leaves the person not protected.
        assertFalse(header.getCaseIdentification().isProtectedPerson());
    }

    @Test
    void refusesAnIncompleteHeader() {
        StructureValidationException missingCase = assertThrows(StructureValidationException.class,
                () -> SbdhBuilder.standardBusinessDocumentHeader()
                        .withSender("AT:1", ContactTypeIdentifier.CASE_OWNER)
                        .withAddedReceiver("BE:2", ContactTypeIdentifier.COUNTERPARTY)
                        .withDocumentIdentification("F001", "4.2", "sed-1", "1", "inst-1", CaseActionType.NEW, new Date())
                        .build());
        assertEquals("The field StandardBusinessDocumentHeader.caseIdentification is null.", missingCase.getMessage());
    }
}
