package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.conversion.Conversion;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.Capture;
import dk.au.cs.java.compiler.type.util.ReferenceTypes;
import dk.au.cs.java.compiler.type.util.Types;
import dk.brics.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Represents a type variable.
 */
public class TypeVariable extends AbstractReferenceType implements TypeDecl, ObjectType, Cloneable {

	/**
	 * Counts every constructed type variable; clones are not counted, since clone bypasses the
	 * constructors.
	 */
	public static int CLASS_COUNT = 0;

	public static void reset() {
		CLASS_COUNT = 0;
	}

	/**
	 * The name of the type variable.
	 */
	private final String name;

	/**
	 * If cloned the clone should return this as its canonical type variable. This is needed to preserve the identity of the type variables.
	 */
	private TypeVariable canonicalTypeVariable;

	/**
	 * The upper bound of the type variable.
	 */
	private ReferenceType upperBound = null;

	/**
	 * The bounds after the first, as Comparable&lt;T&gt; in T extends Number &amp; Comparable&lt;T&gt;: the
	 * variable is a subtype of each and has the members of each (JLS 4.4), while its erasure is
	 * that of the upper bound.
	 */
	private List<ReferenceType> additionalBounds = Collections.emptyList();

	/**
	 * The lower bound of the type variable.
	 */
	private ReferenceNullType lowerBound = NullType.INSTANCE;

	private final boolean isSelfTypeVariable;
	private boolean typeImmutable = false;

	/**
	 * Creates a new anonymous type variable.
	 */
	public TypeVariable(int count) {
		// Anonymous variables are named from the count, e.g. a count of 3 gives "capture#3-of ?".
		name = "capture#" + count + "-of ?";
		isSelfTypeVariable = false;
		// A fresh variable is its own canonical variable, so equals and hashCode fall back to
		// identity.
		canonicalTypeVariable = this;
		CLASS_COUNT++;
	}
	
	/**
	 * Creates a new named type variable.
	 */
	public TypeVariable(String name) {
		this(name, false);
	}

	/**
	 * Creates a new named type variable.
	 */
	public TypeVariable(String name, boolean isSelfTypeVariable) {
		this.name = name;
		this.isSelfTypeVariable = isSelfTypeVariable;
		canonicalTypeVariable = this;
		CLASS_COUNT++;
	}

	/**
	 * Creates a shallow copy sharing the canonical type variable of this one.
	 */
	@Override
	public TypeVariable clone() {
		try {
			// The copy is shallow: besides the canonical variable it shares replacementMap and
			// pendingInvolvesTypeVariable with this instance.
			TypeVariable clone = (TypeVariable)super.clone();
			clone.canonicalTypeVariable = canonicalTypeVariable;
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new RuntimeException(e);
		}
	}	
	/**
	 * Returns the name of the type variable.
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * Returns the primary type declaration of the upper bound.
	 */
	@Override
	public TypeDeclaration getPrimaryTypeDeclaration() {
		return getUpperBound().getPrimaryTypeDeclaration();
	}
	
	/**
	 * Ensures that the upper bound is not null.
	 * If it is  null, it will be set to java.lang.Object.
	 */
	private void ensureUpperBound() {
		// A null bound, including one given to setUpperBound(null), always reads as
		// java.lang.Object through the getters.
		if( upperBound == null ) {
			upperBound = ClassEnvironment.getJavaLangObject();
		}
	}
	
	/**
	 * Sets the upper bound of the type variable.
	 */
	public void setUpperBound(ReferenceType bound) {
		upperBound = bound;
	}

	/**
	 * Gets the upper bound of the type variable.
	 */
	public ReferenceType getUpperBound() {
		ensureUpperBound();
		return upperBound;
	}

	/**
	 * Sets the bounds after the first.
	 */
	public void setAdditionalBounds(List<ReferenceType> bounds) {
		additionalBounds = bounds;
	}

	/**
	 * Gets the bounds after the first; empty if there is only the upper bound.
	 */
	public List<ReferenceType> getAdditionalBounds() {
		return additionalBounds;
	}

	/**
	 * Gets the upper bound followed by the additional bounds.
	 */
	public List<ReferenceType> getUpperBounds() {
		List<ReferenceType> bounds = new ArrayList<ReferenceType>();
		bounds.add(getUpperBound());
		bounds.addAll(additionalBounds);
		return bounds;
	}

	/**
	 * Sets the lower bound of the type variable.
	 */
	public void setLowerBound(ReferenceNullType bound) {
		lowerBound = bound;
	}

	/**
	 * Gets the lower bound of the type variable.
	 */
	public ReferenceNullType getLowerBound() {
		return lowerBound;
	}

	@Override
	public TypeKind kindType() {
		return TypeKind.REFERENCE;
	}

	@Override
	public ReferenceTypeKind kindReferenceType() {
		return ReferenceTypeKind.TYPE_VARIABLE;
	}

	@Override
	public ReferenceType getReferenceType() {
		return this;
	}

	public boolean isSelfTypeVariable() {
		return isSelfTypeVariable;
	}

	public void setTypeImmutable(boolean value) {
		typeImmutable = value;
	}
	
	public boolean isTypeImmutable() {
		// Self type variables count as immutable whatever the flag says.
		if (!typeImmutable && !isSelfTypeVariable()) {
			return false;
		} else {
			return true;
		}
	}

	@Override
	public Conversion getSubtypeConversion(Type other) {
		return ReferenceTypes.getSubtypeConversion(this, other);
	}
	
	@Override
	public boolean isReferenceType() {
		return true;
	}
	
	@Override
	public ReferenceType getErasure() {
		ensureUpperBound();
		return upperBound.getErasure();
	}
	
	@Override
	public String getBinaryName() {
		return name;
	}
	
	@Override
	public Collection<? extends Constructor> getConstructors() {
		return Collections.emptySet();
	}
	
	@Override
	public Collection<? extends Field> getFields(String fieldName) {
		Set<Field> result = new LinkedHashSet<Field>();
		for (ReferenceType bound : getUpperBounds()) {
			result.addAll(bound.getFields(fieldName));
		}
		return result;
	}

	@Override
	public Collection<? extends Method> getMethods(String methodName) {
		// A method of a later bound is left out when an earlier bound has one with the same
		// parameter types.
		List<Method> result = new ArrayList<Method>();
		Set<String> descriptors = new LinkedHashSet<String>();
		for (ReferenceType bound : getUpperBounds()) {
			for (Method method : bound.getMethods(methodName)) {
				if (descriptors.add(method.getDescriptor().substring(0, method.getDescriptor().indexOf(')') + 1))) {
					result.add(method);
				}
			}
		}
		return result;
	}
	
	@Override
	public Map<String, ? extends TypeDeclaration> getMemberMap() {
		return Collections.emptyMap();
	}
	
	public ObjectType getEnclosingType() {
		return null;
	}

	@Override
	public String toString(Map<Type, String> typeMap) {
		// A variable already in the map prints by name only, which stops recursion through bounds
		// such as T extends Comparable<T>.
		if (typeMap.containsKey(this)) {
			return typeMap.get(this);
		}		
		StringBuffer sb = new StringBuffer();
		if (isSelfTypeVariable()) {
			sb.append(getName());
		} else {
			// Registered before the bounds are printed so that a bound referring back to this
			// variable ends at its name.
			typeMap.put(this, getName());
			sb.append(getName());
			// Reads the field directly, so an unset bound adds no extends clause.
			if (upperBound != null && !Types.isJavaLangObject(upperBound)) {
				sb.append(" extends ");
				sb.append(upperBound.toString(typeMap));				
			}
			for (ReferenceType bound : additionalBounds) {
				sb.append(" & ");
				sb.append(bound.toString(typeMap));
			}
			if (lowerBound != null && lowerBound != NullType.INSTANCE) {
				sb.append(" super ");
				sb.append(((ReferenceType)lowerBound).toString(typeMap));
			}
		}
		return sb.toString();
	}
	
	@Override
	public String toString() {
		return toString(new LinkedHashMap<Type, String>());
	}

	
	@Override
	public boolean isArray() {
		return false;
	}

	@Override
	public boolean isClass() {
		return false;
	}

	@Override
	public boolean isInterface() {
		return false;
	}

	@Override
	public boolean isTypeVariable() {
		return true;
	}

	@Override
	public boolean isWildcard() {
		return false;
	}

	@Override
	public boolean isFinal() {
		// Neither question has an answer for a type variable, so callers must test isTypeVariable
		// first.
		throw new InternalCompilerError("A type variable is neither final or not.");
	}

	@Override
	public boolean isAbstract() {
		throw new InternalCompilerError("A type variable is neither abstract or not.");
	}

	@Override
	public TypeVariable getCapture(Token token) {
		return Capture.applyCapture(token, this);
	}

	private Map<TypeArgumentContext, TypeVariable> replacementMap = new LinkedHashMap<TypeArgumentContext, TypeVariable>();

	@Override
	public ReferenceType getReplacement(TypeArgumentContext context) {
		// An empty context always returns this unchanged.
		if (!context.isEmpty()) {
			ReferenceType type = context.getContextType(this);
			if (type != null) {
				return type;
			}
			// Only bounds that mention type variables need a substituted copy (several bounds are
			// always copied); otherwise this variable is returned as is.
			if (getUpperBound().involvesTypeVariables() || getLowerBound().involvesTypeVariables() || !additionalBounds.isEmpty()) {
				// Handle recursive references.
				if (replacementMap.containsKey(context)) {
					return replacementMap.get(context);
				}
				// The clone shares the canonical variable, so it still equals this one while
				// carrying substituted bounds.
				TypeVariable typeVariable = clone();
				// Registered before the bounds are replaced so that a bound reaching this variable
				// again under the same context gets the clone under construction instead of
				// recursing forever.
				replacementMap.put(context, typeVariable);
				typeVariable.setUpperBound(getUpperBound().getReplacement(context));
				typeVariable.setLowerBound(getLowerBound().getReplacement(context));
				List<ReferenceType> bounds = new ArrayList<ReferenceType>();
				for (ReferenceType bound : additionalBounds) {
					bounds.add(bound.getReplacement(context));
				}
				typeVariable.setAdditionalBounds(bounds);
				// Removed afterwards so that later calls build a fresh clone.
				replacementMap.remove(context);
				return typeVariable;
			}
		}
		return this;
	}
	
	@Override
	public boolean involvesTypeVariables() {		
		return true;
	}

	private Set<TypeVariable> pendingInvolvesTypeVariable = CollectionUtil.newSet();
	
	@Override
	public boolean involvesTypeVariable(TypeVariable tv) {
		if (equals(tv)) {
			return true;
		}
		// A query for the same tv already running up the stack means a cycle through bounds;
		// answering false ends the recursion.
		if (pendingInvolvesTypeVariable.contains(tv)) {
			return false;
		}
		
		boolean result = false;
		
		pendingInvolvesTypeVariable.add(tv);
		if (getUpperBound().involvesTypeVariable(tv) || getLowerBound().involvesTypeVariable(tv)) {
			result = true;			
		}
		for (ReferenceType bound : additionalBounds) {
			result |= bound.involvesTypeVariable(tv);
		}
		// Removed so the guard holds only for the duration of this call.
		pendingInvolvesTypeVariable.remove(tv);

		return result;		
	}

	@Override
	public boolean isReifiable() {
		return false;
	}

	@Override
	public Set<? extends RawType> getErasureSuperTypes() {
		Set<RawType> result = new LinkedHashSet<RawType>();
		for (ReferenceType bound : getUpperBounds()) {
			result.addAll(bound.getErasureSuperTypes());
		}
		return result;
	}

	@Override
	public Set<? extends TypeDeclaration> getSuperTypeDeclarations() {		
		Set<TypeDeclaration> result = new LinkedHashSet<TypeDeclaration>();
		for (ReferenceType bound : getUpperBounds()) {
			result.addAll(bound.getSuperTypeDeclarations());
		}
		return result;
	}

	@Override
	public ClassOrInterface getSuperType(TypeDeclaration baseType) {
		for (ReferenceType bound : getUpperBounds()) {
			ClassOrInterface superType = bound.getSuperType(baseType);
			if (superType != null) {
				return superType;
			}
		}
		return null;
	}
	
	/**
	 * Type variables are equal when they share the same canonical type variable.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof TypeVariable) {			
			// Identity of the canonical variable, so clones made by getReplacement equal their
			// source.
			if (canonicalTypeVariable == ((TypeVariable)o).canonicalTypeVariable) {
				return true;
			} else {
				return false;
			}
		} else {
			return false;
		}
	}
			
	@Override
	public boolean equalsRaw(Type other) {
		return equals(other);
	}
				
	/**
	 * Consistent with equals: clones hash like their canonical type variable.
	 */
	@Override
	public int hashCode() {
		// Clones delegate to the canonical variable so equal variables hash alike.
		if (canonicalTypeVariable == this) {
			return super.hashCode();
		} else {
			return canonicalTypeVariable.hashCode();
		}
	}
	
	@Override
	public boolean isRaw() {
		return getUpperBound().isRaw();
	}
	
	@Override
	public ReferenceType getRaw() {
		isRaw();
		return this;
	}

	@Override
	public ReferenceType getUnrawType() {		
		return this;
	}
	
	@Override
	public ReferenceType getWildcardType() {
		return new Wildcard();
	}

	public boolean isCapture() {		
		return false;
	}

}
