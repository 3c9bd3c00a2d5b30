package dk.au.cs.java.compiler.type.util;

import java.lang.reflect.Modifier;

/**
 * The access levels of members and types.
 */
public enum AccessKind {
	PUBLIC,
	PROTECTED,
	PACKAGE,
	PRIVATE;

	/**
	 * Returns the access level given by JVM access flags.
	 */
	public static AccessKind fromModifiers(int modifiers) {
		if (Modifier.isPublic(modifiers)) {
			return PUBLIC;
		}
		if (Modifier.isProtected(modifiers)) {
			return PROTECTED;
		}
		if (Modifier.isPrivate(modifiers)) {
			return PRIVATE;
		}
		return PACKAGE;
	}
}
