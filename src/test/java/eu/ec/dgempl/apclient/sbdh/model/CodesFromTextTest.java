/*
 * Checks that the text lookups of CaseActionType, ContactTypeIdentifier, InternetMediaType and
 * EDirection turn each code's own text back into that code, and refuse text they do not know.
 */
package eu.ec.dgempl.apclient.sbdh.model;

import static org.junit.jupiter.api.Assertions.assertAll;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import eu.ec.dgempl.apclient.model.EDirection;

import java.util.Optional;

import org.junit.jupiter.api.Test;

class CodesFromTextTest {

    @Test
    void readsEachCodeFromItsText() {
        for (CaseActionType type : CaseActionType.values()) {
            // The round trip relies on toString giving the text that fromValue accepts;
            // ContactTypeIdentifier below uses value() instead.
            assertEquals(type, CaseActionType.fromValue(type.toString()));
        }
        for (ContactTypeIdentifier type : ContactTypeIdentifier.values()) {
            assertEquals(type, ContactTypeIdentifier.fromValue(type.value()));
        }
        for (InternetMediaType type : InternetMediaType.values()) {
            assertEquals(type, InternetMediaType.fromValue(type.toString()));
        }
        // Fixed spellings pin the exact text, for example START_FORWARD is read from StartForward,
        // not from its constant name.
        assertEquals(CaseActionType.START_FORWARD, CaseActionType.fromValue("StartForward"));
        assertEquals(ContactTypeIdentifier.INTELLIGENT_RA, ContactTypeIdentifier.fromValue("IntelligentRA"));
        assertEquals(InternetMediaType.IMAGE_JPEG, InternetMediaType.fromValue("image/jpeg"));
        assertEquals(Optional.of(EDirection.OUT), EDirection.lookup("OUT"));
    }

    @Test
    void refusesUnknownText() {
        // assertAll runs every refusal even after one fails; the three code enums throw
        // IllegalArgumentException, null included, while EDirection answers with an empty
        // Optional.
        assertAll(
                () -> assertThrows(IllegalArgumentException.class, () -> CaseActionType.fromValue("START")),
                () -> assertThrows(IllegalArgumentException.class, () -> ContactTypeIdentifier.fromValue("caseowner")),
                () -> assertThrows(IllegalArgumentException.class, () -> InternetMediaType.fromValue("text/plain")),
                () -> assertThrows(IllegalArgumentException.class, () -> CaseActionType.fromValue(null)),
                () -> assertFalse(EDirection.lookup("in").isPresent()),
                () -> assertFalse(EDirection.lookup(null).isPresent()));
    }
}
