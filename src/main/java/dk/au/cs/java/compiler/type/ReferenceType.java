package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A reference type: a class or interface type (possibly raw), an array type, a type variable or a
 * wildcard.
 */
public interface ReferenceType extends ReferenceNullType {

	/**
	 * Returns the name of the type as written in Java, without type arguments.
	 */
	String getName();

	/**
	 * Returns the binary name of the type, as Class.getName() gives it.
	 */
	String getBinaryName();

	ReferenceTypeKind kindReferenceType();

	ReferenceType getReferenceType();

	/**
	 * Returns the class or interface declaration that decides the members of this type.
	 */
	TypeDeclaration getPrimaryTypeDeclaration();

	ReferenceType getErasure();

	Collection<? extends Constructor> getConstructors();

	/**
	 * Returns the fields of the given name that are members of the type.
	 */
	Collection<? extends Field> getFields(String name);

	/**
	 * Returns the methods of the given name that are members of the type, overridden ones left out.
	 */
	Collection<? extends Method> getMethods(String name);

	/**
	 * Returns the member types by simple name.
	 */
	Map<String, ? extends TypeDeclaration> getMemberMap();

	boolean isArray();

	boolean isClass();

	boolean isInterface();

	boolean isTypeVariable();

	boolean isWildcard();

	boolean isFinal();

	boolean isAbstract();

	boolean isReifiable();

	boolean isRaw();

	/**
	 * Returns the capture conversion of the type.
	 */
	ReferenceType getCapture(Token token);

	ReferenceType getReplacement(TypeArgumentContext context);

	/**
	 * Returns the erasures of all super types, the type itself included.
	 */
	Set<? extends RawType> getErasureSuperTypes();

	/**
	 * Returns the declarations of all super types, the type itself included.
	 */
	Set<? extends TypeDeclaration> getSuperTypeDeclarations();

	/**
	 * Returns the super type (or the type itself) that is declared by the given declaration, with
	 * its type arguments; null if there is none.
	 */
	ClassOrInterface getSuperType(TypeDeclaration declaration);

	/**
	 * Returns the raw type of a generic class type; other types return themselves.
	 */
	ReferenceType getRaw();

	/**
	 * Returns the generic type of a raw type; other types return themselves.
	 */
	ReferenceType getUnrawType();

	/**
	 * Returns the type with its type variables replaced by unbounded wildcards.
	 */
	ReferenceType getWildcardType();
}
