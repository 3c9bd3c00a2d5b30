/*
 * Represents one wildcard type argument, as built for example by the class-file signature parser.
 * The constructor keeps the invariant that a missing bound means the unbounded kind. Member
 * lookups, erasure, primary declaration and super types are all answered by getUpperBound(), which
 * is the bound of "? extends B" and java.lang.Object otherwise. A "? super Integer" therefore has
 * Object's members. Equality and hashing use kind and bound, and replacement builds a new wildcard
 * only when the bound actually changes.
 */
package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.ReferenceTypes;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

/**
 * A wildcard type argument: "?", "? extends B" or "? super B". Its members are those of its upper
 * bound.
 */
public class Wildcard extends AbstractReferenceType {

	private final EWildcard kind;
	/**
	 * Null only when the kind is UNBOUNDED.
	 */
	private final ReferenceType bound;

	/**
	 * Creates the unbounded wildcard "?".
	 */
	public Wildcard() {
		this(EWildcard.UNBOUNDED, null);
	}

	public Wildcard(EWildcard kind, ReferenceType bound) {
		// A null bound forces UNBOUNDED whatever kind is passed, so the extends and super branches
		// of toString never meet a null bound.
		this.kind = bound == null ? EWildcard.UNBOUNDED : kind;
		this.bound = bound;
	}

	public EWildcard kindWildcard() {
		return kind;
	}

	/**
	 * Returns the bound; null for "?".
	 */
	public ReferenceType getBound() {
		return bound;
	}

	/**
	 * Returns the bound of "? extends B", otherwise Object.
	 */
	public ReferenceType getUpperBound() {
		// "? super Number" and "?" both give Object here; only "? extends B" gives B.
		return kind == EWildcard.EXTENDS ? bound : ClassEnvironment.getJavaLangObject();
	}

	/**
	 * Returns the bound of "? super B", otherwise the null type.
	 */
	public ReferenceNullType getLowerBound() {
		// The null type serves as the lower bound of "?" and "? extends B" because it is below
		// every reference type.
		return kind == EWildcard.SUPER ? bound : NullType.INSTANCE;
	}

	public ReferenceTypeKind kindReferenceType() {
		return ReferenceTypeKind.WILDCARD;
	}

	public String getName() {
		return toString();
	}

	public String getBinaryName() {
		return toString();
	}

	public TypeDeclaration getPrimaryTypeDeclaration() {
		// "? extends List<String>" gives List's declaration; "?" gives Object's.
		return getUpperBound().getPrimaryTypeDeclaration();
	}

	public Conversion getSubtypeConversion(Type other) {
		// Uses the subtype rules shared by the reference types.
		return ReferenceTypes.getSubtypeConversion(this, other);
	}

	public ReferenceType getErasure() {
		// The erasure of "? extends T" is the erasure of T; any other wildcard erases to Object.
		return getUpperBound().getErasure();
	}

	public Collection<? extends Constructor> getConstructors() {
		return getUpperBound().getConstructors();
	}

	public Collection<? extends Field> getFields(String name) {
		return getUpperBound().getFields(name);
	}

	public Collection<? extends Method> getMethods(String name) {
		return getUpperBound().getMethods(name);
	}

	public Map<String, ? extends TypeDeclaration> getMemberMap() {
		return getUpperBound().getMemberMap();
	}

	public boolean isArray() {
		return false;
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
		return true;
	}

	public boolean isFinal() {
		return false;
	}

	public boolean isAbstract() {
		return false;
	}

	public boolean isReifiable() {
		// Only "?" is reifiable; a bounded wildcard is not.
		return kind == EWildcard.UNBOUNDED;
	}

	public boolean isRaw() {
		return false;
	}

	public ReferenceType getCapture(Token token) {
		// Capture is not applied to a wildcard on its own; it is returned unchanged.
		return this;
	}

	public ReferenceType getReplacement(TypeArgumentContext context) {
		// An unbounded wildcard mentions no type variable, so nothing can change.
		if (bound == null) {
			return this;
		}
		ReferenceType replacement = bound.getReplacement(context);
		// The same object is kept when the bound's replacement is the same instance. For example,
		// "? super T" with T bound to Integer becomes a new "? super Integer".
		return replacement == bound ? this : new Wildcard(kind, replacement);
	}

	public boolean involvesTypeVariables() {
		// True only through the bound; "?" never involves type variables.
		return bound != null && bound.involvesTypeVariables();
	}

	public boolean involvesTypeVariable(TypeVariable typeVariable) {
		return bound != null && bound.involvesTypeVariable(typeVariable);
	}

	public Set<? extends RawType> getErasureSuperTypes() {
		return getUpperBound().getErasureSuperTypes();
	}

	public Set<? extends TypeDeclaration> getSuperTypeDeclarations() {
		return getUpperBound().getSuperTypeDeclarations();
	}

	public ClassOrInterface getSuperType(TypeDeclaration declaration) {
		return getUpperBound().getSuperType(declaration);
	}

	public ReferenceType getRaw() {
		return this;
	}

	public ReferenceType getUnrawType() {
		return this;
	}

	public ReferenceType getWildcardType() {
		return this;
	}

	public boolean equalsRaw(Type other) {
		// Wildcards have no raw form, so raw equality is full equality.
		return equals(other);
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof Wildcard)) {
			return false;
		}
		Wildcard other = (Wildcard)o;
		// Bounds are compared with equals, and two null bounds count as equal.
		return other.kind == kind && (bound == null ? other.bound == null : bound.equals(other.bound));
	}

	@Override
	public int hashCode() {
		// Combines kind and bound as equals does, so equal wildcards hash alike; a null bound adds
		// 0.
		return kind.hashCode() * 31 + (bound == null ? 0 : bound.hashCode());
	}

	public String toString(Map<Type, String> typeMap) {
		// The type map is passed on to the bound, so mapped types inside it print as their mapped
		// text.
		switch (kind) {
		case EXTENDS:
			return "? extends " + bound.toString(typeMap);
		case SUPER:
			return "? super " + bound.toString(typeMap);
		default:
			return "?";
		}
	}
}
