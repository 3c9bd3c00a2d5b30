package dk.au.cs.java.compiler.type.members;

import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeArgumentContext;
import dk.au.cs.java.compiler.type.constant.BooleanConstant;
import dk.au.cs.java.compiler.type.constant.CharConstant;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.constant.DoubleConstant;
import dk.au.cs.java.compiler.type.constant.FloatConstant;
import dk.au.cs.java.compiler.type.constant.IntegerConstant;
import dk.au.cs.java.compiler.type.constant.LongConstant;
import dk.au.cs.java.compiler.type.constant.StringConstant;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.util.AccessKind;

import java.lang.reflect.Modifier;

/**
 * A field of a class or interface. A field seen through a parameterized type is a copy with the
 * type arguments put in; the copy keeps the declared field.
 */
public class Field {

	private final TypeDeclaration declaringType;
	private final String name;
	private final int modifiers;
	private final Type type;
	private final Field declaration;
	private Field erasure;
	private Constant constant;

	public Field(TypeDeclaration declaringType, String name, int modifiers, Type type) {
		this(declaringType, name, modifiers, type, null);
	}

	private Field(TypeDeclaration declaringType, String name, int modifiers, Type type, Field declaration) {
		this.declaringType = declaringType;
		this.name = name;
		this.modifiers = modifiers;
		this.type = type;
		this.declaration = declaration;
	}

	public TypeDeclaration getDeclaringType() {
		return declaringType;
	}

	public String getName() {
		return name;
	}

	public int getModifiers() {
		return modifiers;
	}

	public Type getType() {
		return type;
	}

	public boolean isStatic() {
		return Modifier.isStatic(modifiers);
	}

	public boolean isFinal() {
		return Modifier.isFinal(modifiers);
	}

	/**
	 * Returns the value of a constant field of a class file; null for other fields.
	 */
	public Constant getConstant() {
		return getDeclaration().constant;
	}

	/**
	 * Sets the value of a constant field of a class file, as its ConstantValue attribute holds it:
	 * an Integer for the types up to int, else a Long, Float, Double or String.
	 */
	public void setConstantValue(Object value) {
		if (type == PrimitiveType.BOOLEAN) {
			constant = new BooleanConstant(((Integer)value).intValue() != 0);
		} else if (type == PrimitiveType.CHAR) {
			constant = new CharConstant((char)((Integer)value).intValue());
		} else if (type == PrimitiveType.BYTE) {
			constant = new IntegerConstant((byte)((Integer)value).intValue());
		} else if (type == PrimitiveType.SHORT) {
			constant = new IntegerConstant((short)((Integer)value).intValue());
		} else if (value instanceof Integer) {
			constant = new IntegerConstant(((Integer)value).intValue());
		} else if (value instanceof Long) {
			constant = new LongConstant(((Long)value).longValue());
		} else if (value instanceof Float) {
			constant = new FloatConstant(((Float)value).floatValue());
		} else if (value instanceof Double) {
			constant = new DoubleConstant(((Double)value).doubleValue());
		} else if (value instanceof String) {
			constant = new StringConstant((String)value);
		}
	}

	/**
	 * Returns the declared field; this if it is the declared field.
	 */
	public Field getDeclaration() {
		return declaration == null ? this : declaration;
	}

	/**
	 * Returns the field with the type variables of the context replaced.
	 */
	public Field getReplacement(TypeArgumentContext context) {
		if (context.isEmpty() || !(type instanceof ReferenceType)) {
			return this;
		}
		ReferenceType replacement = ((ReferenceType)type).getReplacement(context);
		return replacement == type ? this : new Field(declaringType, name, modifiers, replacement, getDeclaration());
	}

	/**
	 * Returns the erasure of the declared field.
	 */
	public Field getErasure() {
		Field declared = getDeclaration();
		if (declared.erasure == null) {
			declared.erasure = new Field(declaringType, name, modifiers, declared.type.getErasure(), declared);
		}
		return declared.erasure;
	}

	@Override
	public String toString() {
		return type + " " + name;
	}
}
