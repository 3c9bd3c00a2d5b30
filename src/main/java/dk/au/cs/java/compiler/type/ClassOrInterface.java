/*
 * Models a class or interface type as a declaration, an unmodifiable list of type arguments and an
 * optional explicit enclosing type. getContext builds, once, the substitution from the type
 * parameters of the declaration and of its explicit outer chain to their arguments. Super types
 * and members are passed through that substitution, so members of a parameterised type come out
 * with its arguments. getAllSuperTypes walks the super types breadth-first, and methods, member
 * types, erased super types and super-type lookups all build on that walk. getReplacement makes a
 * new instance only when the outer type or some argument actually changes.
 */
package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.Capture;
import dk.au.cs.java.compiler.type.util.ReferenceTypes;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A class or interface type: a declaration with its type arguments (none if the declaration is
 * not generic).
 */
public class ClassOrInterface extends AbstractReferenceType implements ObjectType {

	protected final TypeDeclaration declaration;
	private final List<ReferenceType> typeArguments;
	/**
	 * Filled in by the first call to getContext and reused after that.
	 */
	private TypeArgumentContext context;
	/**
	 * The type of the enclosing instance of an inner class, with its type arguments; null for the
	 * enclosing class's own type (see getOuterType).
	 */
	private final ClassOrInterface outer;

	public ClassOrInterface(TypeDeclaration declaration, List<? extends ReferenceType> typeArguments) {
		this(declaration, typeArguments, null);
	}

	public ClassOrInterface(TypeDeclaration declaration, List<? extends ReferenceType> typeArguments, ClassOrInterface outer) {
		this.declaration = declaration;
		// The arguments are copied before being wrapped, so later changes to the caller's list do
		// not reach this type.
		this.typeArguments = Collections.unmodifiableList(new ArrayList<ReferenceType>(typeArguments));
		this.outer = outer;
	}

	/**
	 * Returns the type of the enclosing instance of an inner class, as in Outer<String>.Inner:
	 * the enclosing class with its own type parameters unless type arguments were put in; null for
	 * a top level, static or raw type.
	 */
	public ClassOrInterface getOuterType() {
		if (outer != null) {
			return outer;
		}
		TypeDeclaration outerDeclaration = declaration.getOuterDeclaration();
		// Interfaces, static nested types, top-level types and raw types have no
		// enclosing-instance type.
		if (outerDeclaration == null || isRaw() || declaration.isInterface() || Modifier.isStatic(declaration.getModifiers())) {
			return null;
		}
		// The outer declaration's self type, that is, the outer class with its own type parameters
		// as arguments.
		return outerDeclaration.getSelfType();
	}

	public TypeDeclaration getTypeDeclaration() {
		return declaration;
	}

	public List<ReferenceType> getTypeArguments() {
		return typeArguments;
	}

	/**
	 * Returns the context that maps the type parameters of the declaration to the type arguments.
	 */
	public TypeArgumentContext getContext() {
		if (context == null) {
			// Only the explicit outer chain is added, not getOuterType. Parameters and arguments
			// are appended in the same order, so they pair up by position. For an outer chain
			// Outer<String> around Inner<Integer>, the variables are [Inner's, Outer's] and the
			// arguments are [Integer, String].
			List<TypeVariable> variables = new ArrayList<TypeVariable>(declaration.getTypeParameters());
			List<ReferenceType> arguments = new ArrayList<ReferenceType>(typeArguments);
			for (ClassOrInterface type = outer; type != null; type = type.outer) {
				variables.addAll(type.declaration.getTypeParameters());
				arguments.addAll(type.typeArguments);
			}
			// With no arguments anywhere, the shared EMPTY context is used, which getReplacement
			// returns from at once.
			context = arguments.isEmpty() ? TypeArgumentContext.EMPTY : new TypeArgumentContext(variables, arguments);
		}
		return context;
	}

	/**
	 * Returns the direct super class and super interfaces with the type arguments of this type.
	 */
	public List<ClassOrInterface> getDirectSuperTypes() {
		List<ClassOrInterface> result = new ArrayList<ClassOrInterface>();
		TypeArgumentContext context = getContext();
		if (declaration.getSuperClass() != null) {
			// The super class as written in the declaration, with the declaration's type variables
			// replaced by this type's arguments. Given class A<T> extends B<T>, A<String> gives
			// B<String>.
			result.add((ClassOrInterface)declaration.getSuperClass().getReplacement(context));
		}
		for (ClassOrInterface type : declaration.getInterfaces()) {
			result.add((ClassOrInterface)type.getReplacement(context));
		}
		return result;
	}

	/**
	 * Returns this type and all its super types, nearest first.
	 */
	public List<ClassOrInterface> getAllSuperTypes() {
		List<ClassOrInterface> result = new ArrayList<ClassOrInterface>();
		Set<TypeDeclaration> seen = new LinkedHashSet<TypeDeclaration>();
		// A breadth-first walk that keeps a type only the first time its declaration is reached,
		// so the nearest instantiation wins, an interface reached by two paths appears once, and a
		// cycle of declarations still ends.
		LinkedList<ClassOrInterface> queue = new LinkedList<ClassOrInterface>();
		queue.add(this);
		while (!queue.isEmpty()) {
			ClassOrInterface type = queue.removeFirst();
			if (seen.add(type.getTypeDeclaration())) {
				result.add(type);
				queue.addAll(type.getDirectSuperTypes());
			}
		}
		return result;
	}

	protected Field member(Field field) {
		// A member declared on the declaration is returned with this type's arguments substituted
		// in.
		return field.getReplacement(getContext());
	}

	protected Method member(Method method) {
		return method.getReplacement(getContext());
	}

	protected Constructor member(Constructor constructor) {
		return constructor.getReplacement(getContext());
	}

	public TypeKind kindType() {
		return TypeKind.REFERENCE;
	}

	public ReferenceTypeKind kindReferenceType() {
		return ReferenceTypeKind.CLASS_OR_INTERFACE;
	}

	public String getName() {
		return declaration.getCanonicalName();
	}

	public String getBinaryName() {
		return declaration.getBinaryName();
	}

	public TypeDeclaration getPrimaryTypeDeclaration() {
		return declaration;
	}

	public Conversion getSubtypeConversion(Type other) {
		return ReferenceTypes.getSubtypeConversion(this, other);
	}

	public RawType getErasure() {
		return declaration.getRawType();
	}

	public Collection<? extends Constructor> getConstructors() {
		List<Constructor> result = new ArrayList<Constructor>();
		// Only constructors of this declaration are listed; none are taken from super types.
		for (Constructor constructor : declaration.getConstructors()) {
			result.add(member(constructor));
		}
		return result;
	}

	/**
	 * Returns the constructor with the given JVM descriptor, e.g. "(I)V"; null if there is none.
	 */
	public Constructor getConstructor(String descriptor) {
		for (Constructor constructor : getConstructors()) {
			if (constructor.getDescriptor().equals(descriptor)) {
				return constructor;
			}
		}
		return null;
	}

	public Collection<? extends Field> getFields(String name) {
		// A field declared here hides any with the same name in super types. Otherwise the fields
		// found through the direct super types are joined, which can give several or none.
		for (Field field : declaration.getFields()) {
			if (field.getName().equals(name)) {
				return Collections.singleton(member(field));
			}
		}
		Set<Field> result = new LinkedHashSet<Field>();
		for (ClassOrInterface superType : getDirectSuperTypes()) {
			result.addAll(superType.getFields(name));
		}
		return result;
	}

	public Collection<? extends Method> getMethods(String name) {
		List<Method> result = new ArrayList<Method>();
		Set<String> descriptors = new LinkedHashSet<String>();
		// Because the walk goes nearest first, the method kept for a given parameter list is the
		// nearest one. The key is the descriptor cut after ')', so (I)V and (I)Ljava/lang/Object;
		// share the key "(I)".
		for (ClassOrInterface type : getAllSuperTypes()) {
			for (Method method : type.getTypeDeclaration().getMethods()) {
				// A method of a super type is left out when a nearer type overrides it: same name
				// and parameter types, whatever the result type. Static methods of interfaces
				// (class files of Java 8 on) are not inherited.
				if (method.getName().equals(name) && (type == this || !type.isInterface() || !method.isStatic()) && descriptors.add(method.getDescriptor().substring(0, method.getDescriptor().indexOf(')') + 1))) {
					// The method goes through the context of the super type it was found in, so it
					// carries that super type's arguments.
					result.add(type.member(method));
				}
			}
		}
		return result;
	}

	/**
	 * Returns the method with the given name and JVM descriptor, e.g. "(I)Ljava/lang/String;";
	 * null if there is none.
	 */
	public Method getMethod(String name, String descriptor) {
		// Here the whole descriptor, return type included, must match.
		for (Method method : getMethods(name)) {
			if (method.getDescriptor().equals(descriptor)) {
				return method;
			}
		}
		return null;
	}

	public Map<String, ? extends TypeDeclaration> getMemberMap() {
		Map<String, TypeDeclaration> result = new LinkedHashMap<String, TypeDeclaration>();
		for (ClassOrInterface type : getAllSuperTypes()) {
			for (Map.Entry<String, TypeDeclaration> entry : type.getTypeDeclaration().getMemberTypes().entrySet()) {
				// Private member types of super types are not inherited.
				if (!result.containsKey(entry.getKey()) && (type == this || !Modifier.isPrivate(entry.getValue().getModifiers()))) {
					result.put(entry.getKey(), entry.getValue());
				}
			}
		}
		return result;
	}

	public boolean isArray() {
		return false;
	}

	public boolean isClass() {
		return !declaration.isInterface();
	}

	public boolean isInterface() {
		return declaration.isInterface();
	}

	public boolean isTypeVariable() {
		return false;
	}

	public boolean isWildcard() {
		return false;
	}

	public boolean isFinal() {
		return declaration.isFinal();
	}

	public boolean isAbstract() {
		return declaration.isAbstract();
	}

	/**
	 * A class type is reifiable when all its type arguments are unbounded wildcards.
	 */
	public boolean isReifiable() {
		for (ReferenceType argument : typeArguments) {
			// An empty list passes, so a non-generic type is reifiable. A wildcard with a null
			// bound is unbounded: List<?> passes, while List<? extends Number> and List<String>
			// fail.
			if (!(argument instanceof Wildcard) || ((Wildcard)argument).getBound() != null) {
				return false;
			}
		}
		return true;
	}

	public boolean isRaw() {
		// Always false for this class; getRaw gives the raw form from the declaration.
		return false;
	}

	public ReferenceType getCapture(Token token) {
		return Capture.applyCapture(token, this);
	}

	public ReferenceType getReplacement(TypeArgumentContext context) {
		if (context.isEmpty()) {
			return this;
		}
		ClassOrInterface outerType = getOuterType();
		ClassOrInterface outerReplacement = outerType == null ? null : (ClassOrInterface)outerType.getReplacement(context);
		// A non-generic type whose outer type does not change is returned as it is.
		if (typeArguments.isEmpty() && outerReplacement == outerType) {
			return this;
		}
		List<ReferenceType> arguments = new ArrayList<ReferenceType>();
		// Changes are detected by object identity. If the outer type did not change, the explicit
		// outer field (possibly null) is kept rather than the derived outer being stored.
		boolean changed = outerReplacement != outerType;
		for (ReferenceType argument : typeArguments) {
			ReferenceType replacement = argument.getReplacement(context);
			changed |= replacement != argument;
			arguments.add(replacement);
		}
		return changed ? new ClassOrInterface(declaration, arguments, outerReplacement == outerType ? outer : outerReplacement) : this;
	}

	public boolean involvesTypeVariables() {
		for (ReferenceType argument : typeArguments) {
			if (argument.involvesTypeVariables()) {
				return true;
			}
		}
		return false;
	}

	public boolean involvesTypeVariable(TypeVariable typeVariable) {
		for (ReferenceType argument : typeArguments) {
			if (argument.involvesTypeVariable(typeVariable)) {
				return true;
			}
		}
		return false;
	}

	public Set<? extends RawType> getErasureSuperTypes() {
		Set<RawType> result = new LinkedHashSet<RawType>();
		for (ClassOrInterface type : getAllSuperTypes()) {
			result.add(type.getErasure());
		}
		return result;
	}

	public Set<? extends TypeDeclaration> getSuperTypeDeclarations() {
		Set<TypeDeclaration> result = new LinkedHashSet<TypeDeclaration>();
		for (ClassOrInterface type : getAllSuperTypes()) {
			result.add(type.getTypeDeclaration());
		}
		return result;
	}

	public ClassOrInterface getSuperType(TypeDeclaration superDeclaration) {
		for (ClassOrInterface type : getAllSuperTypes()) {
			if (type.getTypeDeclaration() == superDeclaration) {
				return type;
			}
		}
		return null;
	}

	public ReferenceType getRaw() {
		// A declaration without type parameters has no raw form other than this type.
		return declaration.getTypeParameters().isEmpty() ? this : declaration.getRawType();
	}

	public ReferenceType getUnrawType() {
		return this;
	}

	public ReferenceType getWildcardType() {
		if (typeArguments.isEmpty()) {
			return this;
		}
		List<ReferenceType> arguments = new ArrayList<ReferenceType>();
		for (ReferenceType argument : typeArguments) {
			arguments.add(argument.getWildcardType());
		}
		// Each argument is replaced by its wildcard form, and the explicit outer type is kept
		// unchanged.
		return new ClassOrInterface(declaration, arguments, outer);
	}

	public boolean equalsRaw(Type other) {
		// Raw equality ignores the arguments and the outer type and compares declarations by
		// identity.
		return other instanceof ClassOrInterface && ((ClassOrInterface)other).declaration == declaration;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof ClassOrInterface)) {
			return false;
		}
		ClassOrInterface other = (ClassOrInterface)o;
		// The outer types are compared null-safely. Equal types must share the declaration, the
		// arguments and the outer type.
		return other.declaration == declaration && other.isRaw() == isRaw() && other.typeArguments.equals(typeArguments)
				&& (other.outer == outer || other.outer != null && other.outer.equals(outer));
	}

	@Override
	public int hashCode() {
		// The outer type is left out of the hash, so types that differ only in their outer type
		// share a hash, which is allowed because equals still tells them apart.
		return declaration.hashCode() * 31 + typeArguments.hashCode();
	}

	public String toString(Map<Type, String> typeMap) {
		StringBuilder sb = new StringBuilder(getName());
		if (outer != null) {
			// With an explicit outer type, the prefix is the outer type's own text and only the
			// rest of the canonical name is added. An outer a.Outer<java.lang.String> and the name
			// a.Outer.Inner give a.Outer<java.lang.String>.Inner.
			sb = new StringBuilder(outer.toString(typeMap)).append(getName().substring(outer.getName().length()));
		}
		if (!typeArguments.isEmpty()) {
			sb.append("<");
			boolean first = true;
			for (ReferenceType argument : typeArguments) {
				if (!first) {
					// Arguments are separated by a comma with no space, as in
					// java.util.Map<java.lang.String,java.lang.Integer>.
					sb.append(",");
				}
				sb.append(argument.toString(typeMap));
				first = false;
			}
			sb.append(">");
		}
		return sb.toString();
	}
}
