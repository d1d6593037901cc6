/*
 * Two-valued direction enum whose lookup turns a string into an optional constant, and whose
 * toString gives the bare constant name.
 */
package eu.ec.dgempl.apclient.model;

import java.util.EnumSet;
import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public enum EDirection {
	IN, OUT;
	
	private static final Logger logger = LoggerFactory.getLogger(EDirection.class);
	
	/**
	 * Matches exact, case-sensitive names: "IN" yields IN, while "in" or null yield an empty
	 * Optional.
	 */
	public static Optional<EDirection> lookup(String s) {
		try {
			return EnumSet.allOf(EDirection.class)
							.stream()
							.filter(e -> e.name().equals(s))
							.findFirst();

		}
		catch (IllegalArgumentException e) {
			return Optional.empty();
		}
	}

    @Override
    public String toString() {
        return name();
    }
}
