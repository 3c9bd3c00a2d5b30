package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.type.conversion.Conversion;

import java.util.Map;

/**
 * The primitive types and void.
 */
public enum PrimitiveType implements Type {
	BOOLEAN("boolean", "Z", TypeKind.BOOLEAN),
	BYTE("byte", "B", TypeKind.BYTE),
	SHORT("short", "S", TypeKind.SHORT),
	CHAR("char", "C", TypeKind.CHAR),
	INT("int", "I", TypeKind.INT),
	LONG("long", "J", TypeKind.LONG),
	FLOAT("float", "F", TypeKind.FLOAT),
	DOUBLE("double", "D", TypeKind.DOUBLE),
	VOID("void", "V", TypeKind.VOID);

	private final String name;
	private final String descriptor;
	private final TypeKind kind;

	private PrimitiveType(String name, String descriptor, TypeKind kind) {
		this.name = name;
		this.descriptor = descriptor;
		this.kind = kind;
	}

	public TypeKind kindType() {
		return kind;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the JVM descriptor, e.g. "I" for int.
	 */
	public String getDescriptor() {
		return descriptor;
	}

	/**
	 * Returns whether this is one of the numeric types, char included.
	 */
	public boolean isNumeric() {
		return this != BOOLEAN && this != VOID;
	}

	/**
	 * Primitive subtyping is widening: byte &lt; short &lt; int &lt; long &lt; float &lt; double
	 * and char &lt; int.
	 */
	public Conversion getSubtypeConversion(Type other) {
		if (other == this) {
			return Conversion.IDENTITY;
		}
		if (other instanceof PrimitiveType && isNumeric() && ((PrimitiveType)other).isNumeric()) {
			PrimitiveType target = (PrimitiveType)other;
			if (this == CHAR) {
				return target.ordinal() >= INT.ordinal() ? Conversion.WIDENING_PRIMITIVE : Conversion.NONE;
			}
			if (target != CHAR && target.ordinal() > ordinal()) {
				return Conversion.WIDENING_PRIMITIVE;
			}
		}
		return Conversion.NONE;
	}

	public boolean equalsRaw(Type other) {
		return other == this;
	}

	public boolean isReferenceType() {
		return false;
	}

	public PrimitiveType getErasure() {
		return this;
	}

	public String toString(Map<Type, String> typeMap) {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
