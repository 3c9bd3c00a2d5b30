/*
 * Wraps a type declaration with no type arguments of its own. When the declaration has type
 * parameters the view is raw: direct super types are erased, and the member hooks pass instance
 * fields, instance methods and constructors through their erasure. For a non-generic declaration
 * every override falls back to the declared members and super types.
 */
package dk.au.cs.java.compiler.type;

import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The erasure of a class or interface type. For a generic declaration it is the raw type, whose
 * members and super types are erased (JLS 4.8); for other declarations it equals the declared
 * type.
 */
public class RawType extends ClassOrInterface {

	public RawType(TypeDeclaration declaration) {
		super(declaration, Collections.<ReferenceType>emptyList());
	}

	@Override
	public List<ClassOrInterface> getDirectSuperTypes() {
		// A non-generic class has nothing to erase, so its declared super types are returned.
		if (!isRaw()) {
			return super.getDirectSuperTypes();
		}
		List<ClassOrInterface> result = new ArrayList<ClassOrInterface>();
		if (declaration.getSuperClass() != null) {
			result.add(declaration.getSuperClass().getErasure());
		}
		for (ClassOrInterface type : declaration.getInterfaces()) {
			result.add(type.getErasure());
		}
		return result;
	}

	@Override
	protected Field member(Field field) {
		// Static fields keep their declared type; only instance members are erased, as raw types
		// require.
		return isRaw() && !field.isStatic() ? field.getErasure() : field;
	}

	@Override
	protected Method member(Method method) {
		return isRaw() && !method.isStatic() ? method.getErasure() : method;
	}

	@Override
	protected Constructor member(Constructor constructor) {
		// Constructors are erased whenever the type is raw, since they have no static form.
		return isRaw() ? constructor.getErasure() : constructor;
	}

	@Override
	public boolean isRaw() {
		// Raw exactly when the declaration has type parameters: List with <E> gives true, String
		// gives false.
		return !declaration.getTypeParameters().isEmpty();
	}

	@Override
	public boolean isReifiable() {
		return true;
	}

	@Override
	public RawType getErasure() {
		return this;
	}

	@Override
	public ReferenceType getRaw() {
		return this;
	}

	@Override
	public ReferenceType getUnrawType() {
		// Goes back to the generic self type, e.g. raw List gives List<E>.
		return declaration.getSelfType();
	}
}
