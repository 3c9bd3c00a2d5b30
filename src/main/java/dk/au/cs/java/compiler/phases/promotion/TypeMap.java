package dk.au.cs.java.compiler.phases.promotion;

import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.LinkedHashMap;

/**
 * The promoted types of locals at a point of the program, for guarded type promotion.
 */
public class TypeMap extends LinkedHashMap<Local, Type> {

	private static final long serialVersionUID = 1L;
}
