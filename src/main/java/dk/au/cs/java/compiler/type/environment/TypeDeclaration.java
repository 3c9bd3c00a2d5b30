package dk.au.cs.java.compiler.type.environment;

import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.RawType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The declaration of a class or interface, from the compiled source or from a class file. A
 * declaration read from a class file fills itself in ({@link #resolve()}) the first time anything
 * but its names is asked for.
 */
public class TypeDeclaration {

	/**
	 * The JVM flag of enum classes.
	 */
	public static final int ENUM = 0x4000;

	private final String canonicalName;
	private final String binaryName;
	private int modifiers;
	private TypeDeclaration outerDeclaration;
	private List<TypeVariable> typeParameters = Collections.emptyList();
	private ClassOrInterface superClass;
	private List<ClassOrInterface> interfaces = Collections.emptyList();
	private final List<Field> fields = new ArrayList<Field>();
	private final List<Method> methods = new ArrayList<Method>();
	private final List<Constructor> constructors = new ArrayList<Constructor>();
	private final Map<String, TypeDeclaration> memberTypes = new LinkedHashMap<String, TypeDeclaration>();
	private ClassOrInterface selfType;
	private RawType rawType;
	private boolean resolved;
	private String retention = "CLASS";

	/**
	 * @param canonicalName the name as written in Java, e.g. "java.util.Map.Entry"
	 * @param binaryName the binary name, e.g. "java.util.Map$Entry"
	 */
	public TypeDeclaration(String canonicalName, String binaryName) {
		this.canonicalName = canonicalName;
		this.binaryName = binaryName;
	}

	/**
	 * Fills in the declaration; called once, before the first question other than its names.
	 * Declarations of the source are filled in by the phases and need nothing here.
	 */
	protected void resolve() {
	}

	private void ensureResolved() {
		if (!resolved) {
			resolved = true;
			resolve();
		}
	}

	public String getCanonicalName() {
		return canonicalName;
	}

	public String getBinaryName() {
		return binaryName;
	}

	/**
	 * Returns the JVM internal name, e.g. "java/util/Map$Entry".
	 */
	public String getInternalName() {
		return binaryName.replace('.', '/');
	}

	/**
	 * Returns the JVM access flags.
	 */
	public int getModifiers() {
		ensureResolved();
		return modifiers;
	}

	public void setModifiers(int modifiers) {
		this.modifiers = modifiers;
	}

	public boolean isInterface() {
		return Modifier.isInterface(getModifiers());
	}

	public boolean isAbstract() {
		return Modifier.isAbstract(getModifiers());
	}

	public boolean isFinal() {
		return Modifier.isFinal(getModifiers());
	}

	public boolean isEnum() {
		return (getModifiers() & ENUM) != 0;
	}

	/**
	 * Returns the declaration this is a member of; null for a top level declaration.
	 */
	public TypeDeclaration getOuterDeclaration() {
		ensureResolved();
		return outerDeclaration;
	}

	public void setOuterDeclaration(TypeDeclaration outerDeclaration) {
		this.outerDeclaration = outerDeclaration;
	}

	/**
	 * Returns the retention policy of an annotation type: SOURCE, CLASS (the default) or RUNTIME.
	 */
	public String getRetention() {
		ensureResolved();
		return retention;
	}

	public void setRetention(String retention) {
		this.retention = retention;
	}

	public List<TypeVariable> getTypeParameters() {
		ensureResolved();
		return typeParameters;
	}

	public void setTypeParameters(List<TypeVariable> typeParameters) {
		this.typeParameters = typeParameters;
		selfType = null;
	}

	/**
	 * Returns the direct super class; null for java.lang.Object. For an interface it is
	 * java.lang.Object.
	 */
	public ClassOrInterface getSuperClass() {
		ensureResolved();
		return superClass;
	}

	public void setSuperClass(ClassOrInterface superClass) {
		this.superClass = superClass;
	}

	public List<ClassOrInterface> getInterfaces() {
		ensureResolved();
		return interfaces;
	}

	public void setInterfaces(List<ClassOrInterface> interfaces) {
		this.interfaces = interfaces;
	}

	/**
	 * Returns the declared fields.
	 */
	public List<Field> getFields() {
		ensureResolved();
		return fields;
	}

	public void addField(Field field) {
		fields.add(field);
	}

	/**
	 * Returns the declared methods.
	 */
	public List<Method> getMethods() {
		ensureResolved();
		return methods;
	}

	public void addMethod(Method method) {
		methods.add(method);
	}

	public List<Constructor> getConstructors() {
		ensureResolved();
		return constructors;
	}

	public void addConstructor(Constructor constructor) {
		constructors.add(constructor);
	}

	/**
	 * Returns the declared member types by simple name.
	 */
	public Map<String, TypeDeclaration> getMemberTypes() {
		ensureResolved();
		return memberTypes;
	}

	public void addMemberType(String name, TypeDeclaration memberType) {
		memberTypes.put(name, memberType);
	}

	/**
	 * Returns the type of the declaration with its own type parameters as type arguments.
	 */
	public ClassOrInterface getSelfType() {
		if (selfType == null) {
			selfType = getTypeParameters().isEmpty() ? getRawType() : new ClassOrInterface(this, new ArrayList<ReferenceType>(getTypeParameters()));
		}
		return selfType;
	}

	/**
	 * Returns the erasure of the declaration's types.
	 */
	public RawType getRawType() {
		if (rawType == null) {
			rawType = new RawType(this);
		}
		return rawType;
	}

	@Override
	public String toString() {
		return canonicalName;
	}
}
