package dk.au.cs.java.compiler.type;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Maps type variables to the type arguments that replace them; equal when the maps are equal.
 */
public final class TypeArgumentContext {

	public static final TypeArgumentContext EMPTY = new TypeArgumentContext(Collections.<TypeVariable>emptyList(), Collections.<ReferenceType>emptyList());

	private final Map<TypeVariable, ReferenceType> map = new LinkedHashMap<TypeVariable, ReferenceType>();

	/**
	 * Maps each type variable to the type argument at the same index.
	 */
	public TypeArgumentContext(List<? extends TypeVariable> typeVariables, List<? extends ReferenceType> typeArguments) {
		for (int i = 0; i < typeVariables.size() && i < typeArguments.size(); i++) {
			map.put(typeVariables.get(i), typeArguments.get(i));
		}
	}

	public boolean isEmpty() {
		return map.isEmpty();
	}

	/**
	 * Returns the type argument of the type variable, or null if the context does not bind it.
	 */
	public ReferenceType getContextType(TypeVariable typeVariable) {
		return map.get(typeVariable);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof TypeArgumentContext && map.equals(((TypeArgumentContext)o).map);
	}

	@Override
	public int hashCode() {
		return map.hashCode();
	}

	@Override
	public String toString() {
		return map.toString();
	}
}
