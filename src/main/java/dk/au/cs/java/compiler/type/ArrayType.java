/*
 * Models an array type around a component type, which may be primitive or a reference type. Most
 * generic-type queries pass through to the component when it is a reference type and otherwise
 * give a fixed answer. The super types are Object, Cloneable and Serializable, built afresh on
 * each call. An array has no constructors, no fields and no member types, and its methods are
 * those of Object. Replacement, erasure and the wildcard form build a new ArrayType only when the
 * component changes. Equality and hashing depend on the component alone.
 */
package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.ReferenceTypes;
import dk.au.cs.java.compiler.type.util.Types;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * An array type. Its super types are Object, Cloneable and Serializable; its methods are those of
 * Object.
 */
public class ArrayType extends AbstractReferenceType implements ObjectType {

	private final Type componentType;

	public ArrayType(Type componentType) {
		this.componentType = componentType;
	}

	public Type getComponentType() {
		return componentType;
	}

	/**
	 * Returns Object, Cloneable and Serializable.
	 */
	private static ClassOrInterface[] getArraySuperTypes() {
		// The order Object, Cloneable, Serializable fixes the order of the result sets below and
		// which entry getSuperType checks first.
		return new ClassOrInterface[] {
			ClassEnvironment.getJavaLangObject(),
			ClassEnvironment.getJavaLangCloneable(),
			ClassEnvironment.getJavaIoSerializable()
		};
	}

	public ReferenceTypeKind kindReferenceType() {
		return ReferenceTypeKind.ARRAY;
	}

	public String getName() {
		// A reference component supplies its own name and a primitive one its toString. For
		// int[][], the component int[] gives "int[]", and this method appends "[]".
		return (componentType instanceof ReferenceType ? ((ReferenceType)componentType).getName() : componentType.toString()) + "[]";
	}

	public String getBinaryName() {
		// Built from the JVM descriptor with each '/' turned into '.', so a descriptor such as
		// [Ljava/lang/String; would become [Ljava.lang.String;.
		return Types.getDescriptor(this).replace('/', '.');
	}

	public TypeDeclaration getPrimaryTypeDeclaration() {
		return ClassEnvironment.getJavaLangObject().getTypeDeclaration();
	}

	public Conversion getSubtypeConversion(Type other) {
		return ReferenceTypes.getSubtypeConversion(this, other);
	}

	public ArrayType getErasure() {
		Type erasure = componentType.getErasure();
		// When erasing the component gives back the same object, this array is returned rather
		// than a new equal one.
		return erasure == componentType ? this : new ArrayType(erasure);
	}

	public Collection<? extends Constructor> getConstructors() {
		return Collections.emptySet();
	}

	public Collection<? extends Field> getFields(String name) {
		return Collections.emptySet();
	}

	public Collection<? extends Method> getMethods(String name) {
		// The methods are exactly those Object has under that name.
		return ClassEnvironment.getJavaLangObject().getMethods(name);
	}

	public Map<String, ? extends TypeDeclaration> getMemberMap() {
		return Collections.emptyMap();
	}

	public boolean isArray() {
		return true;
	}

	public boolean isClass() {
		return false;
	}

	public boolean isInterface() {
		return false;
	}

	public boolean isTypeVariable() {
		return false;
	}

	public boolean isWildcard() {
		return false;
	}

	public boolean isFinal() {
		return false;
	}

	public boolean isAbstract() {
		return false;
	}

	public boolean isReifiable() {
		// Arrays of primitives count as reifiable. Arrays of references are reifiable exactly when
		// their component is, so a String component decides the answer for String[].
		return !(componentType instanceof ReferenceType) || ((ReferenceType)componentType).isReifiable();
	}

	public boolean isRaw() {
		return componentType instanceof ReferenceType && ((ReferenceType)componentType).isRaw();
	}

	public ReferenceType getCapture(Token token) {
		return this;
	}

	public ReferenceType getReplacement(TypeArgumentContext context) {
		// Only a reference component can hold type variables. A new array is made only when the
		// replacement is a different object, so an unchanged array comes back as this and callers
		// can spot the change by identity.
		if (componentType instanceof ReferenceType) {
			ReferenceType replacement = ((ReferenceType)componentType).getReplacement(context);
			if (replacement != componentType) {
				return new ArrayType(replacement);
			}
		}
		return this;
	}

	public boolean involvesTypeVariables() {
		return componentType instanceof ReferenceType && ((ReferenceType)componentType).involvesTypeVariables();
	}

	public boolean involvesTypeVariable(TypeVariable typeVariable) {
		return componentType instanceof ReferenceType && ((ReferenceType)componentType).involvesTypeVariable(typeVariable);
	}

	public Set<? extends RawType> getErasureSuperTypes() {
		Set<RawType> result = new LinkedHashSet<RawType>();
		for (ClassOrInterface type : getArraySuperTypes()) {
			result.add(type.getErasure());
		}
		return result;
	}

	public Set<? extends TypeDeclaration> getSuperTypeDeclarations() {
		Set<TypeDeclaration> result = new LinkedHashSet<TypeDeclaration>();
		for (ClassOrInterface type : getArraySuperTypes()) {
			result.add(type.getTypeDeclaration());
		}
		return result;
	}

	public ClassOrInterface getSuperType(TypeDeclaration declaration) {
		for (ClassOrInterface type : getArraySuperTypes()) {
			// Matched by declaration identity; any declaration other than the three gives null.
			if (type.getTypeDeclaration() == declaration) {
				return type;
			}
		}
		return null;
	}

	public ReferenceType getRaw() {
		return this;
	}

	public ReferenceType getUnrawType() {
		return this;
	}

	public ReferenceType getWildcardType() {
		// An array of primitives has no wildcard form other than itself.
		return componentType instanceof ReferenceType ? new ArrayType(((ReferenceType)componentType).getWildcardType()) : this;
	}

	public boolean equalsRaw(Type other) {
		return other instanceof ArrayType && componentType.equalsRaw(((ArrayType)other).componentType);
	}

	@Override
	public boolean equals(Object o) {
		// Two arrays are equal when their components are equal, and raw-equal in the same way, via
		// equalsRaw.
		return o instanceof ArrayType && componentType.equals(((ArrayType)o).componentType);
	}

	@Override
	public int hashCode() {
		// The hash is 31 times the component's hash plus one, so int[] and int get different
		// hashes while equal arrays get equal ones.
		return componentType.hashCode() * 31 + 1;
	}

	public String toString(Map<Type, String> typeMap) {
		// The same type-to-name map is passed down, so the component is written with the naming
		// already built up.
		return componentType.toString(typeMap) + "[]";
	}
}
