package dk.au.cs.java.compiler.type.members;

import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeArgumentContext;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.util.AccessKind;
import dk.au.cs.java.compiler.type.util.Types;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * What methods and constructors share. A member seen through a parameterized type is a copy of the
 * declared member with the type arguments put in; the copy keeps the declared member, whose
 * erasure decides the JVM descriptor and which holds the control flow graph.
 */
public abstract class MethodOrConstructor<T extends MethodOrConstructor<T>> {

	/**
	 * The JVM flag of methods with a variable number of arguments.
	 */
	public static final int VARARGS = 0x80;

	private final TypeDeclaration declaringType;
	private final String name;
	private final int modifiers;
	private final List<TypeVariable> typeParameters;
	private final List<Type> parameterTypes;
	protected final Type returnType;
	private final List<ReferenceType> throwsTypes;
	private final T declaration;
	private T erasure;
	private ControlFlowGraph controlFlowGraph;

	/**
	 * @param declaration the declared member this is a copy of, or null if this is the declared
	 *            member
	 */
	protected MethodOrConstructor(TypeDeclaration declaringType, String name, int modifiers, List<TypeVariable> typeParameters,
			List<? extends Type> parameterTypes, Type returnType, List<? extends ReferenceType> throwsTypes, T declaration) {
		this.declaringType = declaringType;
		this.name = name;
		this.modifiers = modifiers;
		this.typeParameters = Collections.unmodifiableList(new ArrayList<TypeVariable>(typeParameters));
		this.parameterTypes = Collections.unmodifiableList(new ArrayList<Type>(parameterTypes));
		this.returnType = returnType;
		this.throwsTypes = Collections.unmodifiableList(new ArrayList<ReferenceType>(throwsTypes));
		this.declaration = declaration;
	}

	/**
	 * Creates a copy of the declared member with the given types.
	 */
	protected abstract T copy(List<TypeVariable> typeParameters, List<Type> parameterTypes, Type returnType, List<ReferenceType> throwsTypes);

	public TypeDeclaration getDeclaringType() {
		return declaringType;
	}

	public String getName() {
		return name;
	}

	/**
	 * Returns the JVM access flags.
	 */
	public int getModifiers() {
		return modifiers;
	}

	public boolean isStatic() {
		return Modifier.isStatic(modifiers);
	}

	public boolean isAbstract() {
		return Modifier.isAbstract(modifiers);
	}

	public boolean isFinal() {
		return Modifier.isFinal(modifiers);
	}

	public boolean isVarArgs() {
		return (modifiers & VARARGS) != 0;
	}

	public List<TypeVariable> getTypeParameters() {
		return typeParameters;
	}

	public List<Type> getParameterTypes() {
		return parameterTypes;
	}

	public List<ReferenceType> getThrows() {
		return throwsTypes;
	}

	/**
	 * Returns the declared member; this if it is the declared member.
	 */
	@SuppressWarnings("unchecked")
	public T getDeclaration() {
		return declaration == null ? (T)this : declaration;
	}

	/**
	 * Returns the member with the type variables of the context replaced.
	 */
	@SuppressWarnings("unchecked")
	public T getReplacement(TypeArgumentContext context) {
		if (context.isEmpty()) {
			return (T)this;
		}
		List<Type> parameters = new ArrayList<Type>();
		for (Type type : parameterTypes) {
			parameters.add(replace(type, context));
		}
		List<ReferenceType> throwsList = new ArrayList<ReferenceType>();
		for (ReferenceType type : throwsTypes) {
			throwsList.add(type.getReplacement(context));
		}
		return copy(typeParameters, parameters, replace(returnType, context), throwsList);
	}

	/**
	 * Returns the erasure of the declared member.
	 */
	public T getErasure() {
		MethodOrConstructor<T> declared = getDeclaration();
		if (declared.erasure == null) {
			List<Type> parameters = new ArrayList<Type>();
			for (Type type : declared.parameterTypes) {
				parameters.add(type.getErasure());
			}
			List<ReferenceType> throwsList = new ArrayList<ReferenceType>();
			for (ReferenceType type : declared.throwsTypes) {
				throwsList.add(type.getErasure());
			}
			declared.erasure = declared.copy(Collections.<TypeVariable>emptyList(), parameters, declared.returnType.getErasure(), throwsList);
		}
		return declared.erasure;
	}

	/**
	 * Returns the JVM descriptor of the declared member, e.g. "(I)Ljava/lang/String;".
	 */
	public String getDescriptor() {
		MethodOrConstructor<T> declared = getDeclaration();
		return Types.getMethodDescriptor(declared.parameterTypes, declared.returnType);
	}

	/**
	 * Returns the binary name of the declaring type, the name and the descriptor, e.g.
	 * "java.lang.String.valueOf(I)Ljava/lang/String;".
	 */
	public String getFullNameDescriptor() {
		return declaringType.getBinaryName() + "." + name + getDescriptor();
	}

	public ControlFlowGraph getControlFlowGraph() {
		MethodOrConstructor<T> declared = getDeclaration();
		return declared.controlFlowGraph;
	}

	/**
	 * Stores the control flow graph on the declared member.
	 */
	public void setControlFlowGraph(ControlFlowGraph controlFlowGraph) {
		MethodOrConstructor<T> declared = getDeclaration();
		declared.controlFlowGraph = controlFlowGraph;
	}

	private static Type replace(Type type, TypeArgumentContext context) {
		return type instanceof ReferenceType ? ((ReferenceType)type).getReplacement(context) : type;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder(name).append("(");
		boolean first = true;
		for (Type type : parameterTypes) {
			if (!first) {
				sb.append(",");
			}
			sb.append(type);
			first = false;
		}
		return sb.append(")").toString();
	}

}
