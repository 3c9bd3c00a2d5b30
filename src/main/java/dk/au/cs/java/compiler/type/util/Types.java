package dk.au.cs.java.compiler.type.util;

import dk.au.cs.java.compiler.Output;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;

import java.util.List;

/**
 * Questions about types.
 */
public class Types {

	/**
	 * Returns whether the type is an enum type.
	 */
	public static boolean isEnumType(Type type) {
		return type instanceof ClassOrInterface && ((ClassOrInterface)type).getTypeDeclaration().isEnum();
	}

	public static boolean isJavaLangObject(ReferenceType type) {
		return type instanceof ClassOrInterface && ((ClassOrInterface)type).getTypeDeclaration() == ClassEnvironment.getJavaLangObject().getTypeDeclaration();
	}

	public static boolean isJavaLangString(Type type) {
		return type instanceof ClassOrInterface && ((ClassOrInterface)type).getTypeDeclaration() == ClassEnvironment.getJavaLangString().getTypeDeclaration();
	}

	/**
	 * Returns the class of the boxed values of a primitive type, e.g. java.lang.Integer for int.
	 */
	public static ClassOrInterface getBoxedType(PrimitiveType type) {
		return ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang." + BOX_NAMES[type.ordinal()], true)).getSelfType();
	}

	/**
	 * Returns the primitive type of which the type is the box class; null if it is none.
	 */
	public static PrimitiveType getUnboxedType(Type type) {
		if (type instanceof ClassOrInterface) {
			String name = ((ClassOrInterface)type).getName();
			for (PrimitiveType primitive : PrimitiveType.values()) {
				if (primitive != PrimitiveType.VOID && name.equals("java.lang." + BOX_NAMES[primitive.ordinal()])) {
					return primitive;
				}
			}
		}
		return null;
	}

	private static final String[] BOX_NAMES = { "Boolean", "Byte", "Short", "Character", "Integer", "Long", "Float", "Double", "Void" };

	/**
	 * Returns the conversion of an assignment or method argument (JLS 5.2, 5.3): identity,
	 * widening or unchecked by subtyping, else boxing (possibly followed by widening reference)
	 * or unboxing (possibly followed by widening primitive); NONE if there is none.
	 */
	public static Conversion getAssignmentConversion(Type from, Type to) {
		Conversion conversion = from.getSubtypeConversion(to);
		if (conversion.isValid()) {
			return conversion;
		}
		if (from instanceof PrimitiveType && from != PrimitiveType.VOID && to.isReferenceType()) {
			if (getBoxedType((PrimitiveType)from).getSubtypeConversion(to).isValid()) {
				return Conversion.BOXING;
			}
		}
		PrimitiveType unboxed = getUnboxedType(from);
		if (unboxed != null && to instanceof PrimitiveType && unboxed.getSubtypeConversion(to).isValid()) {
			return Conversion.UNBOXING;
		}
		return Conversion.NONE;
	}

	/**
	 * Returns the JVM descriptor of the erasure of the type, e.g. "[Ljava/lang/String;".
	 */
	public static String getDescriptor(Type type) {
		if (type instanceof PrimitiveType) {
			return ((PrimitiveType)type).getDescriptor();
		}
		if (type instanceof ArrayType) {
			return "[" + getDescriptor(((ArrayType)type).getComponentType());
		}
		if (type instanceof ClassOrInterface) {
			return "L" + ((ClassOrInterface)type).getTypeDeclaration().getInternalName() + ";";
		}
		return getDescriptor(type.getErasure());
	}

	/**
	 * Returns the JVM descriptor of a method with the given parameter and return types.
	 */
	public static String getMethodDescriptor(List<? extends Type> parameterTypes, Type returnType) {
		StringBuilder sb = new StringBuilder("(");
		for (Type type : parameterTypes) {
			sb.append(getDescriptor(type));
		}
		return sb.append(")").append(getDescriptor(returnType)).toString();
	}

	/**
	 * Prints how many library classes and type variables were created.
	 */
	public static void printStats() {
		Output.printlnOut("Library classes loaded: " + ClassEnvironment.getLoadedCount());
		Output.printlnOut("Type variables: " + TypeVariable.CLASS_COUNT);
	}
}
