package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.AQualifiedSuperPrimary;
import dk.au.cs.java.compiler.node.AStaticModifier;
import dk.au.cs.java.compiler.node.ATypeDecl;
import dk.au.cs.java.compiler.node.IPromotable;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.Environments;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.Types;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.bcel.Constants;
import org.apache.bcel.generic.ConstantPoolGen;
import org.apache.bcel.generic.INVOKEINTERFACE;
import org.apache.bcel.generic.INVOKESPECIAL;
import org.apache.bcel.generic.INVOKESTATIC;
import org.apache.bcel.generic.INVOKEVIRTUAL;
import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionFactory;
import org.apache.bcel.generic.InvokeInstruction;
import org.apache.bcel.generic.LDC;
import org.apache.bcel.generic.LDC2_W;
import org.apache.bcel.generic.ObjectType;
import org.apache.bcel.generic.Type;

/**
 * Helpers of the code generation: JVM types, conversions between types, constants, and the
 * names and shapes of the generated classes.
 */
public class CGUtil {

	public final static ObjectType javaLangStringBuilderType = new ObjectType("java.lang.StringBuilder");
	public final static ObjectType javaLangStringType = new ObjectType("java.lang.String");
	public final static ObjectType javaLangObjectType = new ObjectType("java.lang.Object");

	/**
	 * The names of the fields that hold the enclosing instance and captured locals of inner classes.
	 */
	public final static String OUTER_THIS = "this$0";
	public final static String CAPTURED_PREFIX = "val$";

	/**
	 * The name prefix of the static methods through which an inner class calls a method of the
	 * super class of an enclosing class, as in Outer.super.m().
	 */
	public final static String SUPER_ACCESS_PREFIX = "access$super$";

	/**
	 * The name prefixes of the static methods through which a nested class calls a protected
	 * method, or reads or writes a protected field, that an enclosing class inherits from a class
	 * of another package; the JVM lets only subclasses use them.
	 */
	public final static String PROTECTED_CALL_PREFIX = "access$call$";
	public final static String PROTECTED_GET_PREFIX = "access$get$";
	public final static String PROTECTED_SET_PREFIX = "access$set$";

	private static Map<PTypeDecl, List<Local>> captured = new HashMap<PTypeDecl, List<Local>>();

	private CGUtil() { }

	/**
	 * Forgets what was found for the nodes of an earlier compilation.
	 */
	public static void reset() {
		captured = new HashMap<PTypeDecl, List<Local>>();
	}

	// ---------------------------------------------------------------------------------------------
	// Types

	/**
	 * Returns the JVM type of the erasure of the type.
	 */
	public static Type getType(dk.au.cs.java.compiler.type.Type type) {
		if (type instanceof NullType) {
			return javaLangObjectType;
		}
		return Type.getType(Types.getDescriptor(type));
	}

	/**
	 * Returns the generic signature of the type (JVMS 4.3.4), as the Signature attributes of
	 * class files hold it, e.g. "Ljava/util/List<TT;>;".
	 */
	public static String getSignature(dk.au.cs.java.compiler.type.Type type) {
		if (type instanceof TypeVariable) {
			return "T" + ((TypeVariable)type).getName() + ";";
		} else if (type instanceof ArrayType) {
			return "[" + getSignature(((ArrayType)type).getComponentType());
		} else if (type instanceof Wildcard) {
			Wildcard wildcard = (Wildcard)type;
			switch (wildcard.kindWildcard()) {
			case EXTENDS: return "+" + getSignature(wildcard.getBound());
			case SUPER: return "-" + getSignature(wildcard.getBound());
			default: return "*";
			}
		} else if (type instanceof ClassOrInterface && !((ClassOrInterface)type).isRaw() && !((ClassOrInterface)type).getTypeArguments().isEmpty()) {
			StringBuilder sb = new StringBuilder("L").append(((ClassOrInterface)type).getTypeDeclaration().getInternalName()).append("<");
			for (ReferenceType argument : ((ClassOrInterface)type).getTypeArguments()) {
				sb.append(getSignature(argument));
			}
			return sb.append(">;").toString();
		}
		return Types.getDescriptor(type.getErasure());
	}

	/**
	 * Returns the signature of the type parameters of a generic class or method, e.g.
	 * "&lt;T::Ljava/lang/Comparable&lt;TT;&gt;;&gt;"; empty if there are none.
	 */
	public static String getSignature(List<TypeVariable> parameters) {
		if (parameters.isEmpty()) {
			return "";
		}
		StringBuilder sb = new StringBuilder("<");
		for (TypeVariable parameter : parameters) {
			ReferenceType bound = parameter.getUpperBound();
			// An interface bound follows an empty class bound.
			boolean isInterface = bound instanceof ClassOrInterface && ((ClassOrInterface)bound).getTypeDeclaration().isInterface();
			sb.append(parameter.getName()).append(isInterface ? "::" : ":").append(getSignature(bound));
			for (ReferenceType other : parameter.getAdditionalBounds()) {
				sb.append(":").append(getSignature(other));
			}
		}
		return sb.append(">").toString();
	}

	/**
	 * Returns the type the code of the expression leaves on the stack: the promoted type if it
	 * has one, else its type.
	 */
	public static dk.au.cs.java.compiler.type.Type getType(IPromotable node) {
		return node.getPromotedType() != null ? node.getPromotedType() : node.getType();
	}

	/**
	 * Returns the number of stack words or local slots of a value of the type.
	 */
	public static int getSize(dk.au.cs.java.compiler.type.Type type) {
		if (type == PrimitiveType.VOID) {
			return 0;
		}
		return type == PrimitiveType.LONG || type == PrimitiveType.DOUBLE ? 2 : 1;
	}

	/**
	 * Returns the JVM internal name of the erasure of a reference type, e.g. "java/lang/String" or
	 * "[I".
	 */
	public static String getInternalName(dk.au.cs.java.compiler.type.Type type) {
		dk.au.cs.java.compiler.type.Type erasure = type.getErasure();
		if (erasure instanceof ClassOrInterface) {
			return ((ClassOrInterface)erasure).getTypeDeclaration().getInternalName();
		}
		return Types.getDescriptor(erasure);
	}

	private static boolean isJavaLangObject(dk.au.cs.java.compiler.type.Type type) {
		return type instanceof ReferenceType && Types.isJavaLangObject((ReferenceType)type);
	}

	/**
	 * Emits the conversion of a value of type from on the stack to type to: primitive widening and
	 * narrowing, boxing, unboxing and the casts of references that are not known to be subtypes.
	 */
	public static void convert(ExpressionContext context, dk.au.cs.java.compiler.type.Type from, dk.au.cs.java.compiler.type.Type to) {
		if (from == null || to == null || to == PrimitiveType.VOID || from == to) {
			return;
		}
		InstructionListWrapper instructionList = context.getInstructionList();
		if (from instanceof PrimitiveType) {
			if (to instanceof PrimitiveType) {
				convertPrimitive(instructionList, (PrimitiveType)from, (PrimitiveType)to);
				return;
			}
			// Boxing; "Object o = 1" boxes to Integer, "Long l = 1L" to the box of the target.
			PrimitiveType boxed = Types.getUnboxedType(to.getErasure());
			if (boxed == null) {
				boxed = (PrimitiveType)from;
			}
			convertPrimitive(instructionList, (PrimitiveType)from, boxed);
			ClassOrInterface box = Types.getBoxedType(boxed);
			String boxName = box.getTypeDeclaration().getInternalName();
			instructionList.appendInstr(invoke(context, Constants.INVOKESTATIC, boxName, "valueOf",
					"(" + boxed.getDescriptor() + ")L" + boxName + ";"));
			convert(context, box, to);
			return;
		}
		if (from instanceof NullType) {
			return;
		}
		if (to instanceof PrimitiveType) {
			PrimitiveType unboxed = Types.getUnboxedType(from.getErasure());
			if (unboxed == null) {
				// A type variable or Object: cast to the box of the target first.
				unboxed = (PrimitiveType)to;
				convert(context, from, Types.getBoxedType(unboxed));
			}
			String boxName = Types.getBoxedType(unboxed).getTypeDeclaration().getInternalName();
			instructionList.appendInstr(invoke(context, Constants.INVOKEVIRTUAL, boxName, unboxed.getName() + "Value",
					"()" + unboxed.getDescriptor()));
			convertPrimitive(instructionList, unboxed, (PrimitiveType)to);
			return;
		}
		dk.au.cs.java.compiler.type.Type fromErasure = from.getErasure();
		dk.au.cs.java.compiler.type.Type toErasure = to.getErasure();
		if (isJavaLangObject(toErasure) || fromErasure.getSubtypeConversion(toErasure).isValid()) {
			return;
		}
		instructionList.appendInstr(context.getFactory().createCheckCast((org.apache.bcel.generic.ReferenceType)getType(toErasure)));
	}

	/**
	 * Emits a primitive widening or narrowing conversion.
	 */
	public static void convertPrimitive(InstructionListWrapper instructionList, PrimitiveType from, PrimitiveType to) {
		if (from == to || to == PrimitiveType.VOID || to == PrimitiveType.BOOLEAN) {
			return;
		}
		PrimitiveType fromStack = getStackType(from);
		PrimitiveType toStack = getStackType(to);
		if (fromStack != toStack) {
			instructionList.appendInstr(STACK_CONVERSIONS[fromStack.ordinal() - PrimitiveType.INT.ordinal()][toStack.ordinal() - PrimitiveType.INT.ordinal()]);
		}
		switch (to) {
		case BYTE:
			instructionList.appendInstr(InstructionConst.I2B);
			break;
		case SHORT:
			if (from != PrimitiveType.BYTE) {
				instructionList.appendInstr(InstructionConst.I2S);
			}
			break;
		case CHAR:
			instructionList.appendInstr(InstructionConst.I2C);
			break;
		default:
		}
	}

	private final static org.apache.bcel.generic.Instruction[][] STACK_CONVERSIONS = {
		{ null, InstructionConst.I2L, InstructionConst.I2F, InstructionConst.I2D },
		{ InstructionConst.L2I, null, InstructionConst.L2F, InstructionConst.L2D },
		{ InstructionConst.F2I, InstructionConst.F2L, null, InstructionConst.F2D },
		{ InstructionConst.D2I, InstructionConst.D2L, InstructionConst.D2F, null },
	};

	/**
	 * Returns the type a value of the primitive type has on the stack: int, long, float or double.
	 */
	public static PrimitiveType getStackType(PrimitiveType type) {
		switch (type) {
		case LONG:
		case FLOAT:
		case DOUBLE:
			return type;
		default:
			return PrimitiveType.INT;
		}
	}

	/**
	 * Emits an invocation through the constant pool.
	 * @param kind one of Constants.INVOKEVIRTUAL, INVOKESPECIAL, INVOKESTATIC, INVOKEINTERFACE
	 */
	public static InvokeInstruction invoke(ExpressionContext context, short kind, String owner, String name, String descriptor) {
		ConstantPoolGen constantPool = context.getConstantPool();
		switch (kind) {
		case Constants.INVOKESTATIC:
			return new INVOKESTATIC(constantPool.addMethodref(owner, name, descriptor));
		case Constants.INVOKESPECIAL:
			return new INVOKESPECIAL(constantPool.addMethodref(owner, name, descriptor));
		case Constants.INVOKEINTERFACE:
			int words = 1;
			for (Type type : Type.getArgumentTypes(descriptor)) {
				words += type.getSize();
			}
			return new INVOKEINTERFACE(constantPool.addInterfaceMethodref(owner, name, descriptor), words);
		default:
			return new INVOKEVIRTUAL(constantPool.addMethodref(owner, name, descriptor));
		}
	}

	/**
	 * Emits the value of a constant, converted to the given type.
	 */
	public static void pushConstant(ExpressionContext context, Constant constant, dk.au.cs.java.compiler.type.Type type) {
		Object value = constant.getValue();
		InstructionFactory factory = context.getFactory();
		InstructionListWrapper instructionList = context.getInstructionList();
		if (value == null) {
			instructionList.appendInstr(InstructionConst.ACONST_NULL);
			return;
		}
		if (value instanceof Boolean) {
			instructionList.appendInstr(((Boolean)value).booleanValue() ? InstructionConst.ICONST_1 : InstructionConst.ICONST_0);
		} else if (value instanceof Character) {
			instructionList.appendInstr(factory.createConstant(Integer.valueOf(((Character)value).charValue())));
		} else if (value instanceof Byte || value instanceof Short) {
			instructionList.appendInstr(factory.createConstant(Integer.valueOf(((Number)value).intValue())));
		} else if (value instanceof Double && Double.doubleToRawLongBits((Double)value) == Long.MIN_VALUE) {
			// -0.0, which the factory would push as dconst_0
			instructionList.appendInstr(new LDC2_W(factory.getConstantPool().addDouble(-0.0)));
		} else if (value instanceof Float && Float.floatToRawIntBits((Float)value) == Integer.MIN_VALUE) {
			instructionList.appendInstr(new LDC(factory.getConstantPool().addFloat(-0.0f)));
		} else {
			instructionList.appendInstr(factory.createConstant(value));
		}
		convert(context, constant.getType(), type);
	}

	// ---------------------------------------------------------------------------------------------
	// Classes

	/**
	 * Returns the class or interface declaration that the node is in, the node itself excluded;
	 * null for a top level declaration.
	 */
	public static PTypeDecl getOuterClass(Node node) {
		Node parent = node.parent();
		return parent == null ? null : parent.getAncestor(PTypeDecl.class);
	}

	/**
	 * Returns the member, enum constant or initializer of the outer class that a local or
	 * anonymous class is in.
	 */
	private static Node getEnclosingMember(PTypeDecl node) {
		Node n = node.parent();
		while (n != null && !(n instanceof PDecl && !(n instanceof ATypeDecl)) && !(n instanceof AEnumConstant)) {
			n = n.parent();
		}
		return n;
	}

	private static boolean hasStaticModifier(List<PModifier> modifiers) {
		for (PModifier modifier : modifiers) {
			if (modifier instanceof AStaticModifier) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the class that the name of Name.super names: the innermost enclosing class of that
	 * name that is not anonymous.
	 */
	public static PTypeDecl getQualifiedClass(AQualifiedSuperPrimary node) {
		String text = node.getName().getIdentifiers().getLast().getText();
		for (PTypeDecl type = node.getAncestor(PTypeDecl.class); type != null; type = getOuterClass(type)) {
			if (!(type instanceof AAnonymousTypeDecl) && type.getToken().getText().equals(text)) {
				return type;
			}
		}
		throw new InternalCompilerError("Not an enclosing class: " + text);
	}

	/**
	 * Returns the descriptor of the static method of the class through which its nested classes
	 * call a method: the instance of the class comes first.
	 */
	public static String getSuperAccessDescriptor(PTypeDecl node, Method method) {
		return "(L" + getTypeDeclaration(node).getInternalName() + ";" + method.getDescriptor().substring(1);
	}

	/**
	 * Returns the enclosing class that must give the code in the class access to a protected
	 * member of a class of another package through a static method (see PROTECTED_CALL_PREFIX):
	 * the innermost one that is a subclass of the declaring class, when the class itself is not;
	 * else null.
	 */
	public static PTypeDecl getProtectedHolder(PTypeDecl node, TypeDeclaration declaring, int modifiers) {
		if (!java.lang.reflect.Modifier.isProtected(modifiers) || getPackage(getTypeDeclaration(node)).equals(getPackage(declaring))
				|| isSubclass(node, declaring)) {
			return null;
		}
		for (PTypeDecl outer = getOuterClass(node); outer != null; outer = getOuterClass(outer)) {
			if (isSubclass(outer, declaring)) {
				return outer;
			}
		}
		return null;
	}

	private static String getPackage(TypeDeclaration declaration) {
		String name = declaration.getBinaryName();
		return name.lastIndexOf('.') < 0 ? "" : name.substring(0, name.lastIndexOf('.'));
	}

	private static boolean isSubclass(PTypeDecl node, TypeDeclaration declaring) {
		for (TypeDeclaration type = getTypeDeclaration(node); type != null;
				type = type.getSuperClass() == null ? null : type.getSuperClass().getTypeDeclaration()) {
			if (type == declaring) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns whether the node is a member class declaration (not local or anonymous).
	 */
	public static boolean isMember(PTypeDecl node) {
		return node.parent() instanceof ATypeDecl;
	}

	/**
	 * Returns whether the class has an enclosing instance (JLS 8.1.3): a member class that is not
	 * static, or a local or anonymous class declared in a non-static context.
	 */
	public static boolean isInner(PTypeDecl node) {
		if (node instanceof AInterfaceTypeDecl || node instanceof AEnumTypeDecl || node instanceof AAnnotationTypeDecl) {
			return false;
		}
		PTypeDecl outer = getOuterClass(node);
		if (outer == null) {
			return false;
		}
		if (isMember(node)) {
			return !(outer instanceof AInterfaceTypeDecl || outer instanceof AAnnotationTypeDecl)
				&& !hasStaticModifier(((AClassTypeDecl)node).getModifiers());
		}
		Node member = getEnclosingMember(node);
		if (member instanceof AMethodDecl) {
			return !((AMethodDecl)member).getMethod().isStatic();
		}
		if (member instanceof AFieldDecl) {
			return !((AFieldDecl)member).getField().isStatic();
		}
		return member instanceof AConstructorDecl || member instanceof AInitDecl;
	}

	/**
	 * Returns whether the node declares an enum.
	 */
	public static boolean isEnum(PTypeDecl node) {
		return node instanceof AEnumTypeDecl;
	}

	/**
	 * Returns whether the constructors of the class take the name and ordinal of an enum constant:
	 * those of an enum and of the body of an enum constant.
	 */
	public static boolean hasEnumParameters(PTypeDecl node) {
		return isEnum(node) || node.parent() instanceof AEnumConstant;
	}

	/**
	 * Returns the type declaration of a declared class.
	 */
	public static TypeDeclaration getTypeDeclaration(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		if (declaration == null) {
			throw new InternalCompilerError("No type declaration for " + node.getToken().getText());
		}
		return declaration;
	}

	/**
	 * Returns the node that declares a class of the program; null for a library class.
	 */
	public static PTypeDecl getNode(TypeDeclaration declaration) {
		return Environments.getNode(declaration);
	}

	/**
	 * Returns the declaration of the class whose enclosing instance an anonymous class passes to
	 * its super constructor: its super class if that is an inner class of the program, else null.
	 */
	public static PTypeDecl getSuperOuter(PTypeDecl node) {
		if (!(node instanceof AAnonymousTypeDecl) || getTypeDeclaration(node).getSuperClass() == null) {
			return null;
		}
		PTypeDecl superNode = getNode(getTypeDeclaration(node).getSuperClass().getTypeDeclaration());
		return superNode != null && isInner(superNode) ? superNode : null;
	}

	/**
	 * Returns the JVM descriptor of a constructor of a class of the program with the given
	 * declared parameter types: the enclosing instance, the name and ordinal of an enum constant and
	 * the enclosing instance of the super class of an anonymous class come first, the captured
	 * locals last.
	 */
	public static String getConstructorDescriptor(PTypeDecl node, List<? extends dk.au.cs.java.compiler.type.Type> parameterTypes) {
		StringBuilder sb = new StringBuilder("(");
		if (isInner(node)) {
			sb.append("L").append(getTypeDeclaration(getOuterClass(node)).getInternalName()).append(";");
		}
		if (hasEnumParameters(node)) {
			sb.append("Ljava/lang/String;I");
		}
		PTypeDecl superOuter = getSuperOuter(node);
		if (superOuter != null) {
			sb.append("L").append(getTypeDeclaration(getOuterClass(superOuter)).getInternalName()).append(";");
		}
		for (dk.au.cs.java.compiler.type.Type type : parameterTypes) {
			sb.append(Types.getDescriptor(type));
		}
		for (Local local : getCapturedLocals(node)) {
			sb.append(Types.getDescriptor(local.getType()));
		}
		return sb.append(")V").toString();
	}

	/**
	 * Returns the locals of enclosing methods that a local or anonymous class uses, in the order
	 * of their first use, then those that the local classes it extends or creates capture; they
	 * are passed to its constructors and kept in fields.
	 */
	public static List<Local> getCapturedLocals(PTypeDecl node) {
		List<Local> result = captured.get(node);
		if (result == null) {
			Set<Local> declared = new LinkedHashSet<Local>();
			for (ALocalDecl decl : node.getDescendants(ALocalDecl.class)) {
				declared.add(decl.getLocal());
			}
			Set<Local> used = new LinkedHashSet<Local>();
			List<PTypeDecl> others = new ArrayList<PTypeDecl>();
			if (!isMember(node) && getOuterClass(node) != null) {
				for (ALocalAccessPrimary access : node.getDescendants(ALocalAccessPrimary.class)) {
					if (!declared.contains(access.getLocal())) {
						used.add(access.getLocal());
					}
				}
				if (getTypeDeclaration(node).getSuperClass() != null) {
					others.add(getNode(getTypeDeclaration(node).getSuperClass().getTypeDeclaration()));
				}
				for (ANewPrimary creation : node.getDescendants(ANewPrimary.class)) {
					if (creation.getBody() == null) {
						others.add(getNode(((ClassOrInterface)creation.getClassType().getType().getErasure()).getTypeDeclaration()));
					}
				}
			}
			result = new ArrayList<Local>(used);
			// A class that is being found gives what it has found so far.
			captured.put(node, result);
			for (PTypeDecl other : others) {
				if (other != null && other != node && !isMember(other)) {
					for (Local local : getCapturedLocals(other)) {
						if (!declared.contains(local) && !result.contains(local)) {
							result.add(local);
						}
					}
				}
			}
		}
		return result;
	}

	/**
	 * Returns the number of local slots that a constructor of the class uses before its declared
	 * parameters: this, the enclosing instance, and the name and ordinal of an enum constant.
	 */
	public static int getParameterBase(PTypeDecl node) {
		return 1 + (isInner(node) ? 1 : 0) + (hasEnumParameters(node) ? 2 : 0);
	}

	/**
	 * Returns the first local slot that no constructor of the class uses for a parameter; the
	 * instance initializers and field initializers, which run inside every constructor, put their
	 * locals from there on. For an anonymous class it is a bound.
	 */
	public static int getInitializerBase(PTypeDecl node) {
		int base = getParameterBase(node) + getSize(getCapturedLocals(node));
		if (node instanceof AAnonymousTypeDecl) {
			List<?> arguments = node.parent() instanceof ANewPrimary
				? ((ANewPrimary)node.parent()).getArguments() : ((AEnumConstant)node.parent()).getArguments();
			return base + 1 + 2 * arguments.size();
		}
		int result = base;
		for (PDecl member : node.getMembers()) {
			if (member instanceof AConstructorDecl) {
				int size = base;
				for (ALocalDecl parameter : ((AConstructorDecl)member).getParameters()) {
					size += getSize(parameter.getLocal().getType());
				}
				result = Math.max(result, size);
			}
		}
		return result;
	}

	/**
	 * Returns the number of local slots of the locals.
	 */
	public static int getSize(List<Local> locals) {
		int size = 0;
		for (Local local : locals) {
			size += getSize(local.getType());
		}
		return size;
	}
}
