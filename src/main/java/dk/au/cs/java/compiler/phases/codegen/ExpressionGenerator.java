/*
 * Turns expression nodes of the syntax tree into JVM bytecode with BCEL, as a visitor whose
 * question is an ExpressionContext holding the instruction list, factory, constant pool, method
 * context and an intent. Each case first tries constant(), which pushes a folded constant;
 * otherwise it emits its operands through value() or a fresh context, then its own instructions.
 * If the intent is EFFECT, it drops the result with finish() or pop(). Reads, assignments and
 * increments of variables go through the LValue classes, which split each access into prepare,
 * load and store so that stack words can be duplicated between the steps. Conditions go to
 * ConditionGenerator and string concatenation to StringGenerator, so those classes and this one
 * call each other.
 */
package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.analysis.QuestionAdapter;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
import dk.au.cs.java.compiler.node.AArrayLengthPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AConditionalExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AInstanceofExp;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.ANormalTypeClassPrimary;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.APrimitiveTypeClassPrimary;
import dk.au.cs.java.compiler.node.AQualifiedSuperPrimary;
import dk.au.cs.java.compiler.node.AQualifiedThisPrimary;
import dk.au.cs.java.compiler.node.ASuperPrimary;
import dk.au.cs.java.compiler.node.AThisPrimary;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.AVoidTypeClassPrimary;
import dk.au.cs.java.compiler.node.EAssignOp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.IPromotable;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.codegen.ExpressionContext.Intent;
import dk.au.cs.java.compiler.phases.codegen.InstructionListWrapper.Label;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.au.cs.java.compiler.type.util.Types;

import java.lang.reflect.Modifier;
import java.util.List;

import org.apache.bcel.Constants;
import org.apache.bcel.generic.ConstantPoolGen;
import org.apache.bcel.generic.GOTO;
import org.apache.bcel.generic.IINC;
import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionFactory;
import org.apache.bcel.generic.LDC;
import org.apache.bcel.generic.ObjectType;

/**
 * Generate code for expressions. With the intent VALUE the code leaves the value of the expression
 * on the stack, as a value of the erasure of its (promoted) type; with EFFECT it leaves nothing.
 */
public class ExpressionGenerator extends QuestionAdapter<ExpressionContext> {

	/**
	 * This is a stateless singleton; all per-expression state travels in the ExpressionContext.
	 */
	public final static ExpressionGenerator INSTANCE = new ExpressionGenerator();

	/**
	 * The constructor is private so that INSTANCE is the only visitor.
	 */
	private ExpressionGenerator() { }

	@Override
	public void defaultNode(Node node, ExpressionContext context) {
		// Any node kind without a case of its own ends here, and the error names the node class.
		throw new InternalCompilerError("ExpressionGenerator not implemented for " + node.getClass().getSimpleName());
	}

	// ---------------------------------------------------------------------------------------------
	// Helpers

	/**
	 * Drops a value of the type from the stack if only the effect is wanted.
	 */
	private static void finish(ExpressionContext context, Type type) {
		// Callers always compute the value first and only drop it here, so side effects of the
		// operands still happen, such as evaluating a prefix or throwing on a null receiver.
		if (context.getIntent() == Intent.EFFECT) {
			pop(context, type);
		}
	}

	private static void pop(ExpressionContext context, Type type) {
		// A size of 1 word uses POP and 2 words (long, double) uses POP2. Any other size emits
		// nothing.
		switch (CGUtil.getSize(type)) {
		case 1:
			context.getInstructionList().appendInstr(InstructionConst.POP);
			break;
		case 2:
			context.getInstructionList().appendInstr(InstructionConst.POP2);
			break;
		default:
		}
	}

	/**
	 * Emits the value of a constant expression; returns false if the expression is not constant.
	 */
	private static boolean constant(IPromotable node, ExpressionContext context) {
		// Only a non-null constant whose isConstant() holds counts, and the caller then skips all
		// other code. A constant has no effect, so with EFFECT nothing at all is emitted.
		Constant constant = node.getConstant();
		if (constant == null || !constant.isConstant()) {
			return false;
		}
		if (context.getIntent() == Intent.VALUE) {
			CGUtil.pushConstant(context, constant, CGUtil.getType(node));
		}
		return true;
	}

	private static void value(PExp node, ExpressionContext context, Type type) {
		// The child is visited in a copy of the context so that its value lands on the stack, and
		// it is then converted from the child's own type to the requested one. For example, an int
		// operand of a long operation is asked for as LONG.
		node.apply(INSTANCE, new ExpressionContext(context));
		CGUtil.convert(context, CGUtil.getType(node), type);
	}

	private static PExp unwrap(PExp node) {
		// Strips any depth of parentheses, so ((x)) yields x. LValue.create and increment need
		// this to see the variable beneath.
		while (node instanceof APrimaryExp && ((APrimaryExp)node).getPrimary() instanceof AParenthesePrimary) {
			node = ((AParenthesePrimary)((APrimaryExp)node).getPrimary()).getExp();
		}
		return node;
	}

	private static PPrimary getPrimary(PExp node) {
		node = unwrap(node);
		// Returns null for a non-primary expression such as a binary one. Callers test the result
		// with instanceof, which is false for null.
		return node instanceof APrimaryExp ? ((APrimaryExp)node).getPrimary() : null;
	}

	/**
	 * Returns whether the prefix of a member access names a type, as in Math.abs(x).
	 */
	private static boolean isTypePrefix(PExp prefix) {
		// A null prefix, meaning no prefix was written, is never a type prefix.
		return prefix != null && getPrimary(prefix) instanceof ATypePrimary;
	}

	private static boolean isSuperPrefix(PExp prefix) {
		return prefix != null && getPrimary(prefix) instanceof ASuperPrimary;
	}

	/**
	 * Returns the innermost class around the code (the class of the code included unless
	 * skipCurrent) that has a member of the declaring type.
	 */
	static PTypeDecl findEnclosing(ExpressionContext context, TypeDeclaration declaring, boolean skipCurrent) {
		// Walks outward from the class being generated, one outer class at a time. A class matches
		// if it is the declaring type or has it among its supertypes. For example, a call without
		// a prefix inside Inner to a method that only Outer inherits skips Inner and yields Outer.
		// With skipCurrent the walk starts one level out.
		PTypeDecl node = context.getMethod().getClassGenerator().getNode();
		if (skipCurrent) {
			node = CGUtil.getOuterClass(node);
		}
		for (; node != null; node = CGUtil.getOuterClass(node)) {
			TypeDeclaration declaration = CGUtil.getTypeDeclaration(node);
			if (declaration == declaring || declaration.getSelfType().getSuperTypeDeclarations().contains(declaring)) {
				return node;
			}
		}
		throw new InternalCompilerError("No enclosing class has a member of " + declaring);
	}

	private static PTypeDecl findClass(ExpressionContext context, TypeDeclaration declaration) {
		// Unlike findEnclosing, only the exact declaration matches, as needed for a qualified
		// this.
		for (PTypeDecl node = context.getMethod().getClassGenerator().getNode(); node != null; node = CGUtil.getOuterClass(node)) {
			if (CGUtil.getTypeDeclaration(node) == declaration) {
				return node;
			}
		}
		throw new InternalCompilerError("No enclosing class " + declaration);
	}

	/**
	 * Emits the arguments of an invocation, converted to the parameter types.
	 */
	static void arguments(MethodOrConstructor<?> member, List<PExp> arguments, ExpressionContext context) {
		// Arguments are emitted left to right, each converted to the parameter type at the same
		// position. The parameter list must therefore be at least as long as the argument list.
		List<Type> parameters = member.getParameterTypes();
		for (int i = 0; i < arguments.size(); i++) {
			value(arguments.get(i), context, parameters.get(i));
		}
	}

	/**
	 * Emits a new array of the component type holding the values.
	 */
	private static void arrayOf(List<PExp> values, Type component, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		// Pushes the length and creates a one-dimensional array. Each element then does DUP,
		// index, value, store, which leaves just the array reference after every step. For {a, b}
		// this is: 2, new array, DUP 0 a store, DUP 1 b store.
		instructionList.appendInstr(factory.createConstant(Integer.valueOf(values.size())));
		instructionList.appendInstr(factory.createNewArray(CGUtil.getType(component), (short)1));
		int i = 0;
		for (PExp element : values) {
			instructionList.appendInstr(InstructionConst.DUP);
			instructionList.appendInstr(factory.createConstant(Integer.valueOf(i++)));
			value(element, context, component);
			instructionList.appendInstr(InstructionFactory.createArrayStore(CGUtil.getType(component)));
		}
	}

	/**
	 * Emits the invocation of a constructor of a class of the program or a library class, after
	 * the instance (and its copy) is on the stack: the enclosing instances, the arguments and the
	 * captured locals.
	 * @param outer the enclosing instance given as prefix, or null
	 * @param skipCurrent whether the implicit enclosing instance may not be this (in a super call)
	 */
	static void constructorCall(ExpressionContext context, PTypeDecl target, TypeDeclaration declaration, Constructor constructor,
			PExp outer, List<PExp> arguments, boolean skipCurrent) {
		// A null target means no declaration node is given, as for a library class, and the
		// constructor's own descriptor is used. Otherwise extra values are pushed in this order:
		// the enclosing instance, the enclosing instance for the class given by
		// CGUtil.getSuperOuter, the arguments, and then the captured locals. The descriptor built
		// by CGUtil.getConstructorDescriptor must list its parameters in the same order.
		InstructionListWrapper instructionList = context.getInstructionList();
		MethodContext method = context.getMethod();
		String descriptor;
		if (target == null) {
			descriptor = constructor.getDescriptor();
		} else {
			PTypeDecl superOuter = CGUtil.getSuperOuter(target);
			if (CGUtil.isInner(target)) {
				// When getSuperOuter yields a class, the written prefix is used for that class's
				// instance instead. The target's own enclosing instance is then found through
				// findEnclosing.
				enclosingInstance(context, target, superOuter == null ? outer : null, skipCurrent);
			}
			if (superOuter != null) {
				enclosingInstance(context, superOuter, outer, skipCurrent);
			}
			// The descriptor is built from the declaration's parameter types, not the
			// constructor's, together with the target node, so it can include the extra leading
			// and trailing parameters.
			descriptor = CGUtil.getConstructorDescriptor(target, constructor.getDeclaration().getParameterTypes());
		}
		arguments(constructor, arguments, context);
		if (target != null) {
			for (Local local : CGUtil.getCapturedLocals(target)) {
				method.loadLocal(local, context);
			}
		}
		// INVOKESPECIAL consumes the copy made by the caller's DUP plus all pushed values. The
		// original reference from NEW stays as the result.
		instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, declaration.getBinaryName(), "<init>", descriptor));
	}

	/**
	 * Emits the enclosing instance of a new instance of an inner class: the prefix if given, else
	 * the innermost instance around the code of the class that the inner class is a member of.
	 */
	private static void enclosingInstance(ExpressionContext context, PTypeDecl inner, PExp outer, boolean skipCurrent) {
		if (outer != null) {
			outer.apply(INSTANCE, new ExpressionContext(context));
			// A null enclosing instance fails here, as in the Java compiler.
			context.getInstructionList().appendInstr(InstructionConst.DUP);
			// getClass dereferences the copy and POP drops the returned Class, so exactly one copy
			// of the prefix value remains for the constructor.
			context.getInstructionList().appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.Object", "getClass", "()Ljava/lang/Class;"));
			context.getInstructionList().appendInstr(InstructionConst.POP);
			return;
		}
		// Without a prefix, the instance is the innermost enclosing object whose class has the
		// outer class of the inner class as itself or as a supertype. skipCurrent keeps this from
		// being chosen.
		TypeDeclaration outerDeclaration = CGUtil.getTypeDeclaration(CGUtil.getOuterClass(inner));
		context.getMethod().loadInstance(findEnclosing(context, outerDeclaration, skipCurrent), context);
	}

	// ---------------------------------------------------------------------------------------------
	// Expressions

	@Override
	public void caseAPrimaryExp(APrimaryExp node, ExpressionContext context) {
		// The primary receives the same context, so the intent passes through unchanged.
		if (!constant(node, context)) {
			node.getPrimary().apply(this, context);
		}
	}

	@Override
	public void caseAParenthesePrimary(AParenthesePrimary node, ExpressionContext context) {
		// Parentheses add no code of their own, and the inner expression gets the same context.
		if (!constant(node, context)) {
			node.getExp().apply(this, context);
		}
	}

	@Override
	public void caseALiteralPrimary(ALiteralPrimary node, ExpressionContext context) {
		// A literal always folds to a constant. Only a literal with no constant whose value is
		// wanted is an error, and with EFFECT it emits nothing.
		if (!constant(node, context) && context.getIntent() == Intent.VALUE) {
			throw new InternalCompilerError("Literal without a value");
		}
	}

	@Override
	public void caseAThisPrimary(AThisPrimary node, ExpressionContext context) {
		if (context.getIntent() == Intent.VALUE) {
			// this lives in local slot 0 of an instance method. Reading it has no effect, so
			// EFFECT emits nothing.
			context.getInstructionList().appendInstr(InstructionConst.ALOAD_0);
		}
	}

	@Override
	public void caseASuperPrimary(ASuperPrimary node, ExpressionContext context) {
		if (context.getIntent() == Intent.VALUE) {
			// super as a value is the same reference as this. The member access code picks the
			// superclass as owner.
			context.getInstructionList().appendInstr(InstructionConst.ALOAD_0);
		}
	}

	@Override
	public void caseAQualifiedSuperPrimary(AQualifiedSuperPrimary node, ExpressionContext context) {
		if (context.getIntent() == Intent.VALUE) {
			// The instance loaded is the one of the class named by the qualifier.
			context.getMethod().loadInstance(CGUtil.getQualifiedClass(node), context);
		}
	}

	@Override
	public void caseAQualifiedThisPrimary(AQualifiedThisPrimary node, ExpressionContext context) {
		if (context.getIntent() == Intent.VALUE) {
			// The erasure of the expression's type gives the declaration, and findClass then loads
			// the instance of exactly that enclosing class.
			TypeDeclaration declaration = ((ClassOrInterface)node.getType().getErasure()).getTypeDeclaration();
			context.getMethod().loadInstance(findClass(context, declaration), context);
		}
	}

	@Override
	public void caseALocalAccessPrimary(ALocalAccessPrimary node, ExpressionContext context) {
		// A local read has no effect, so with EFFECT nothing is emitted.
		if (constant(node, context) || context.getIntent() == Intent.EFFECT) {
			return;
		}
		context.getMethod().loadLocal(node.getLocal(), context);
		// The value is converted from the local's declared type to the type the expression must
		// have on the stack.
		CGUtil.convert(context, node.getLocal().getType(), CGUtil.getType(node));
	}

	@Override
	public void caseAFieldAccessPrimary(AFieldAccessPrimary node, ExpressionContext context) {
		// Constant fields are inlined. Other reads always run prepare and load even with EFFECT,
		// because the prefix may have side effects and a read through null must fail.
		if (constant(node, context)) {
			return;
		}
		LValue lvalue = LValue.create(node, context);
		lvalue.prepare(context);
		lvalue.load(context);
		// The field is read as its erased storage type, which can differ from the expression's
		// type, so the value is converted before finish may drop it.
		CGUtil.convert(context, lvalue.getStorageType(), CGUtil.getType(node));
		finish(context, CGUtil.getType(node));
	}

	@Override
	public void caseAArrayLengthPrimary(AArrayLengthPrimary node, ExpressionContext context) {
		// The prefix is evaluated as a value even with EFFECT, so ARRAYLENGTH still runs on it and
		// only the int result is dropped.
		node.getPrefix().apply(this, new ExpressionContext(context));
		context.getInstructionList().appendInstr(InstructionConst.ARRAYLENGTH);
		finish(context, PrimitiveType.INT);
	}

	@Override
	public void caseAArrayAccessPrimary(AArrayAccessPrimary node, ExpressionContext context) {
		// Works like a field read, except that prepare pushes the array and the index (2 words)
		// and load emits the element load for the component type.
		LValue lvalue = LValue.create(node, context);
		lvalue.prepare(context);
		lvalue.load(context);
		CGUtil.convert(context, lvalue.getStorageType(), CGUtil.getType(node));
		finish(context, CGUtil.getType(node));
	}

	@Override
	public void caseAMethodInvocationPrimary(AMethodInvocationPrimary node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		Method method = node.getMethod();
		PExp prefix = node.getPrefix();
		TypeDeclaration declaring = method.getDeclaringType();
		String owner;
		short kind;
		String descriptor = method.getDescriptor();
		// qualified is the class named in a prefix of the form C.super, and null otherwise.
		PTypeDecl qualified = prefix != null && getPrimary(prefix) instanceof AQualifiedSuperPrimary
			? CGUtil.getQualifiedClass((AQualifiedSuperPrimary)getPrimary(prefix)) : null;
		// Applies only to instance methods called through C.super where C is not the class being
		// generated. The instance of C is pushed as the first argument of a static method in C,
		// whose descriptor comes from getSuperAccessDescriptor and whose name is built further
		// down.
		if (qualified != null && qualified != context.getMethod().getClassGenerator().getNode() && !method.isStatic()) {
			// The super method of an enclosing class is called through a static method of that class.
			context.getMethod().loadInstance(qualified, context);
			owner = CGUtil.getTypeDeclaration(qualified).getInternalName();
			kind = Constants.INVOKESTATIC;
			descriptor = CGUtil.getSuperAccessDescriptor(qualified, method);
		} else if (method.isStatic()) {
			// With a type prefix, the named type is the owner, as in Math.abs(x), where the owner
			// is java/lang/Math rather than the declaring type.
			if (isTypePrefix(prefix)) {
				owner = CGUtil.getInternalName(((ATypePrimary)getPrimary(prefix)).getReferencedType().getType());
			} else {
				if (prefix != null) {
					// A static call ignores the prefix value, but the prefix expression is still
					// evaluated for its side effects.
					prefix.apply(this, new ExpressionContext(context, Intent.EFFECT));
				}
				owner = declaring.getInternalName();
			}
			kind = Constants.INVOKESTATIC;
		} else {
			Type ownerType;
			if (prefix == null) {
				// Without a prefix, the receiver is the innermost enclosing instance that has the
				// method, and the owner is that class's raw type.
				PTypeDecl enclosing = findEnclosing(context, declaring, false);
				context.getMethod().loadInstance(enclosing, context);
				ownerType = CGUtil.getTypeDeclaration(enclosing).getRawType();
			} else if (isSuperPrefix(prefix) || qualified != null) {
				instructionList.appendInstr(InstructionConst.ALOAD_0);
				ownerType = context.getMethod().getClassGenerator().getDeclaration().getSuperClass();
			} else {
				prefix.apply(this, new ExpressionContext(context));
				ownerType = CGUtil.getType(prefix);
			}
			owner = CGUtil.getInternalName(ownerType);
			ReferenceType erasure = (ReferenceType)ownerType.getErasure();
			// INVOKESPECIAL skips virtual dispatch, which super calls need. It is also used for
			// private methods declared by the class being generated. A private method declared
			// elsewhere takes one of the other kinds.
			if (isSuperPrefix(prefix) || qualified != null
					|| (Modifier.isPrivate(method.getModifiers()) && declaring == context.getMethod().getClassGenerator().getDeclaration())) {
				kind = Constants.INVOKESPECIAL;
			} else if (erasure.isInterface() && !Types.isJavaLangObject(declaring.getSelfType())) {
				kind = Constants.INVOKEINTERFACE;
			} else {
				if (erasure.isInterface()) {
					owner = "java/lang/Object";
				}
				kind = Constants.INVOKEVIRTUAL;
			}
		}
		// The accessor name is used only in the C.super branch above, which is the only branch
		// setting INVOKESTATIC with a non-null qualified for an instance method.
		String name = kind == Constants.INVOKESTATIC && qualified != null && !method.isStatic() ? CGUtil.SUPER_ACCESS_PREFIX + method.getName() : method.getName();
		// If CGUtil.getProtectedHolder yields a class, the call goes through a static method of
		// that class named PROTECTED_CALL_PREFIX plus the method name. For an instance method the
		// receiver already on the stack becomes its first argument, and the descriptor gets that
		// argument added. Super calls never take this route.
		PTypeDecl holder = qualified != null || isSuperPrefix(prefix) ? null
			: CGUtil.getProtectedHolder(context.getMethod().getClassGenerator().getNode(), declaring, method.getModifiers());
		if (holder != null) {
			owner = CGUtil.getTypeDeclaration(holder).getInternalName();
			descriptor = method.isStatic() ? descriptor : CGUtil.getSuperAccessDescriptor(holder, method);
			kind = Constants.INVOKESTATIC;
			name = CGUtil.PROTECTED_CALL_PREFIX + method.getName();
		}
		// Arguments come after the receiver, matching the order in which the invoke instruction
		// takes them.
		arguments(method, node.getArguments(), context);
		// The invocation gets the line of its name, as a stack trace shows it.
		instructionList.setLine(node.getToken());
		// The owner is held in slash-separated internal form and is given to CGUtil.invoke with
		// dots.
		instructionList.appendInstr(CGUtil.invoke(context, kind, owner.replace('/', '.'), name, descriptor));
		// The JVM method returns the erased return type. A void call leaves nothing, so there is
		// neither a pop nor a conversion. Otherwise the result is dropped with EFFECT or converted
		// to the expression's type.
		Type returnType = method.getErasure().getReturnType();
		if (returnType == PrimitiveType.VOID) {
			return;
		}
		if (context.getIntent() == Intent.EFFECT) {
			pop(context, returnType);
		} else {
			CGUtil.convert(context, returnType, CGUtil.getType(node));
		}
	}

	@Override
	public void caseANewPrimary(ANewPrimary node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		TypeDeclaration declaration;
		PTypeDecl target;
		// An anonymous class body is its own target declaration. Otherwise the class comes from
		// the erased class type, and its node may be absent, in which case constructorCall uses
		// the constructor's descriptor.
		if (node.getBody() != null) {
			target = node.getBody();
			declaration = CGUtil.getTypeDeclaration(target);
		} else {
			declaration = ((ClassOrInterface)node.getClassType().getType().getErasure()).getTypeDeclaration();
			target = CGUtil.getNode(declaration);
		}
		instructionList.appendInstr(context.getFactory().createNew(declaration.getBinaryName()));
		// One copy is consumed by the constructor call and the other is the value of new. With
		// EFFECT that value is popped after construction.
		instructionList.appendInstr(InstructionConst.DUP);
		constructorCall(context, target, declaration, node.getConstructor(), node.getPrefix(), node.getArguments(), false);
		if (context.getIntent() == Intent.EFFECT) {
			instructionList.appendInstr(InstructionConst.POP);
		}
	}

	@Override
	public void caseANewArrayPrimary(ANewArrayPrimary node, ExpressionContext context) {
		if (node.getInitializer() != null) {
			// An initializer already fixes the length and elements, so it gets the same context
			// and does all the work.
			node.getInitializer().apply(this, context);
			return;
		}
		Type type = node.getType().getErasure();
		// dims counts only the sizes that are written. For new int[3][4][] the type int[][][]
		// loses two component levels to become int[], and BCEL's createNewArray with 2 dimensions
		// then emits MULTIANEWARRAY for int[][][]. For new int[5], 1 dimension gives a plain
		// NEWARRAY of int.
		int dims = node.getDefinedDim().size();
		for (PExp dim : node.getDefinedDim()) {
			// The dimension sizes are pushed left to right, each converted to int, before the
			// array is created.
			value(dim, context, PrimitiveType.INT);
		}
		for (int i = 0; i < dims; i++) {
			type = ((dk.au.cs.java.compiler.type.ArrayType)type).getComponentType();
		}
		context.getInstructionList().appendInstr(context.getFactory().createNewArray(CGUtil.getType(type), (short)dims));
		finish(context, node.getType());
	}

	@Override
	public void caseAArrayInitializerExp(AArrayInitializerExp node, ExpressionContext context) {
		// The element type is the component of the erased array type. With EFFECT the elements are
		// still evaluated and only the array is dropped.
		arrayOf(node.getValues(), ((dk.au.cs.java.compiler.type.ArrayType)node.getType().getErasure()).getComponentType(), context);
		finish(context, node.getType());
	}

	private static void classConstant(Type type, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		// A primitive class literal reads the TYPE field of its box class, so int.class becomes
		// Integer.TYPE.
		if (type instanceof PrimitiveType) {
			String box = Types.getBoxedType((PrimitiveType)type).getTypeDeclaration().getBinaryName();
			instructionList.appendInstr(context.getFactory().createGetStatic(box, "TYPE", new ObjectType("java.lang.Class")));
		} else {
			ConstantPoolGen constantPool = context.getConstantPool();
			org.apache.bcel.generic.Type jvmType = CGUtil.getType(type);
			// Array classes go into the constant pool with addArrayClass and other reference types
			// with addClass, and LDC then pushes the Class object.
			int index = jvmType instanceof org.apache.bcel.generic.ArrayType ? constantPool.addArrayClass((org.apache.bcel.generic.ArrayType)jvmType) : constantPool.addClass((ObjectType)jvmType);
			instructionList.appendInstr(new LDC(index));
		}
		if (context.getIntent() == Intent.EFFECT) {
			instructionList.appendInstr(InstructionConst.POP);
		}
	}

	@Override
	public void caseANormalTypeClassPrimary(ANormalTypeClassPrimary node, ExpressionContext context) {
		classConstant(node.getClassType().getType(), context);
	}

	@Override
	public void caseAPrimitiveTypeClassPrimary(APrimitiveTypeClassPrimary node, ExpressionContext context) {
		classConstant(node.getClassType().getType(), context);
	}

	@Override
	public void caseAVoidTypeClassPrimary(AVoidTypeClassPrimary node, ExpressionContext context) {
		// void.class reads Void.TYPE. Nothing is emitted with EFFECT.
		if (context.getIntent() == Intent.VALUE) {
			context.getInstructionList().appendInstr(context.getFactory().createGetStatic("java.lang.Void", "TYPE", new ObjectType("java.lang.Class")));
		}
	}

	@Override
	public void caseAInstanceofExp(AInstanceofExp node, ExpressionContext context) {
		// The operand is evaluated as a value, and INSTANCEOF replaces it with int 0 or 1.
		node.getInstance().apply(this, new ExpressionContext(context));
		context.getInstructionList().appendInstr(context.getFactory().createInstanceOf(
				(org.apache.bcel.generic.ReferenceType)CGUtil.getType(node.getReferenceType().getType())));
		finish(context, PrimitiveType.BOOLEAN);
	}

	@Override
	public void caseACastExp(ACastExp node, ExpressionContext context) {
		// The operand is first converted to the cast type and then from the cast type to the
		// expression's stack type, so the narrowing of the cast happens before any promotion.
		if (constant(node, context)) {
			return;
		}
		value(node.getExp(), context, node.getCastType().getType());
		CGUtil.convert(context, node.getCastType().getType(), CGUtil.getType(node));
		finish(context, CGUtil.getType(node));
	}

	@Override
	public void caseAConditionalExp(AConditionalExp node, ExpressionContext context) {
		if (constant(node, context)) {
			return;
		}
		InstructionListWrapper instructionList = context.getInstructionList();
		Label otherwise = new Label();
		Label end = new Label();
		// Jumps to otherwise when the condition is false. The last argument gives the sense of the
		// jump, and the comparison case below passes true to jump when the condition is true.
		ConditionGenerator.branch(node.getCondition(), context, otherwise, false);
		if (context.getIntent() == Intent.VALUE) {
			// With VALUE, both branches are converted to the expression's type so that the stack
			// has the same type at the end label whichever way control came. With EFFECT, each
			// branch gets the EFFECT context and leaves nothing.
			value(node.getTrueExp(), context, CGUtil.getType(node));
		} else {
			node.getTrueExp().apply(this, context);
		}
		// Skips the false branch once the true branch has run.
		instructionList.appendBranch(new GOTO(null), end);
		instructionList.placeLabel(otherwise);
		if (context.getIntent() == Intent.VALUE) {
			value(node.getFalseExp(), context, CGUtil.getType(node));
		} else {
			node.getFalseExp().apply(this, context);
		}
		instructionList.placeLabel(end);
	}

	@Override
	public void caseAUnaryExp(AUnaryExp node, ExpressionContext context) {
		if (constant(node, context)) {
			return;
		}
		InstructionListWrapper instructionList = context.getInstructionList();
		PExp exp = node.getExp();
		Type expType = CGUtil.getType(exp);
		switch (node.getOp().kindPUnop()) {
		// The conversion operators emit nothing of their own; value() converts the operand to the
		// target type.
		case INT_TO_LONG:
			value(exp, context, PrimitiveType.LONG);
			break;
		case LONG_TO_DOUBLE:
		case FLOAT_TO_DOUBLE:
		case INT_TO_DOUBLE:
			value(exp, context, PrimitiveType.DOUBLE);
			break;
		case LONG_TO_FLOAT:
		case INT_TO_FLOAT:
			value(exp, context, PrimitiveType.FLOAT);
			break;
		case PLUS:
			// Unary plus only converts the operand to the expression's type, for example promoting
			// a byte.
			value(exp, context, CGUtil.getType(node));
			break;
		case MINUS: {
			// Narrow types are negated at their stack type. INEG covers every case not listed,
			// including byte, short and char promoted to int.
			PrimitiveType type = CGUtil.getStackType((PrimitiveType)CGUtil.getType(node));
			value(exp, context, type);
			switch (type) {
			case LONG:
				instructionList.appendInstr(InstructionConst.LNEG);
				break;
			case FLOAT:
				instructionList.appendInstr(InstructionConst.FNEG);
				break;
			case DOUBLE:
				instructionList.appendInstr(InstructionConst.DNEG);
				break;
			default:
				instructionList.appendInstr(InstructionConst.INEG);
			}
			break;
		}
		case COMPLEMENT: {
			PrimitiveType type = CGUtil.getStackType((PrimitiveType)CGUtil.getType(node));
			value(exp, context, type);
			if (type == PrimitiveType.LONG) {
				// ~x is computed as x XOR -1, so ~5 becomes 5 ^ -1 = -6. The long case needs a
				// long -1.
				instructionList.appendInstr(context.getFactory().createConstant(Long.valueOf(-1)));
				instructionList.appendInstr(InstructionConst.LXOR);
			} else {
				instructionList.appendInstr(InstructionConst.ICONST_M1);
				instructionList.appendInstr(InstructionConst.IXOR);
			}
			break;
		}
		case NOT:
			// !b is computed as b XOR 1, so 1 becomes 0 and 0 becomes 1.
			value(exp, context, PrimitiveType.BOOLEAN);
			instructionList.appendInstr(InstructionConst.ICONST_1);
			instructionList.appendInstr(InstructionConst.IXOR);
			break;
		case OBJECT_TO_STRING:
			exp.apply(this, new ExpressionContext(context));
			// String.valueOf(Object) also covers a null operand.
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, "java.lang.String", "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;"));
			break;
		default: {
			// BOOLEAN_TO_STRING, CHAR_TO_STRING, INT_TO_STRING and the like.
			PrimitiveType type = expType instanceof PrimitiveType ? (PrimitiveType)expType : Types.getUnboxedType(expType.getErasure());
			if (type != PrimitiveType.BOOLEAN && type != PrimitiveType.CHAR) {
				type = CGUtil.getStackType(type);
			}
			value(exp, context, type);
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, "java.lang.String", "valueOf",
					"(" + type.getDescriptor() + ")Ljava/lang/String;"));
		}
		}
		// Every unary branch leaves one value of the expression's type, which finish drops with
		// EFFECT.
		finish(context, CGUtil.getType(node));
	}

	private static String getOperator(EBinop op) {
		// These symbols are the ones BCEL's createBinaryOperation accepts. Concatenation and
		// comparisons never get here.
		switch (op) {
		case MULT: return "*";
		case ADD: return "+";
		case SUB: return "-";
		case DIV: return "/";
		case MOD: return "%";
		case SHL: return "<<";
		case SSHR: return ">>";
		case USHR: return ">>>";
		case AND: return "&";
		case OR: return "|";
		case XOR: return "^";
		default: throw new InternalCompilerError("Unexpected binary operator: " + op);
		}
	}

	private static PrimitiveType getPrimitive(Type type) {
		// A boxed operand type counts as its primitive, so Integer gives int.
		return type instanceof PrimitiveType ? (PrimitiveType)type : Types.getUnboxedType(type.getErasure());
	}

	private static boolean isShift(EBinop op) {
		return op == EBinop.SHL || op == EBinop.SSHR || op == EBinop.USHR;
	}

	/**
	 * Emits the operation on two values of the stack type.
	 */
	private static void operation(EBinop op, PrimitiveType type, ExpressionContext context) {
		context.getInstructionList().appendInstr(context.getFactory().createBinaryOperation(getOperator(op), CGUtil.getType(type)));
	}

	/**
	 * Returns the stack type in which the operator computes on operands of the two types.
	 */
	private static PrimitiveType getOperationType(EBinop op, Type a, Type b) {
		// A shift computes in the stack type of its left operand alone, so long << int computes in
		// long and int << long computes in int. Other operators use ConditionGenerator.promote on
		// both operand types.
		if (isShift(op)) {
			return CGUtil.getStackType(getPrimitive(a));
		}
		return ConditionGenerator.promote(getPrimitive(a), getPrimitive(b));
	}

	@Override
	public void caseABinaryExp(ABinaryExp node, ExpressionContext context) {
		if (constant(node, context)) {
			return;
		}
		InstructionListWrapper instructionList = context.getInstructionList();
		EBinop op = node.getOp().kindPBinop();
		switch (op) {
		case CONCAT:
			// With EFFECT no builder is made, and StringGenerator gets the EFFECT context
			// directly.
			if (context.getIntent() == Intent.EFFECT) {
				node.apply(StringGenerator.INSTANCE, context);
				return;
			}
			// A fresh StringBuilder is on the stack while StringGenerator runs, and toString then
			// turns it into the result.
			instructionList.appendInstr(context.getFactory().createNew(CGUtil.javaLangStringBuilderType));
			instructionList.appendInstr(InstructionConst.DUP);
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.StringBuilder", "<init>", "()V"));
			node.apply(StringGenerator.INSTANCE, context);
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.StringBuilder", "toString", "()Ljava/lang/String;"));
			return;
		case PLUG:
			throw new InternalCompilerError("Unexpected binary operator: " + op);
		case AND_AND:
		case OR_OR:
		case EQ:
		case NEQ:
		case LT:
		case GT:
		case LT_EQ:
		case GT_EQ: {
			// Boolean operators are produced as control flow. The branch jumps to isTrue when the
			// expression holds, the fall-through pushes 0 and skips ahead, and isTrue pushes 1.
			Label isTrue = new Label();
			Label end = new Label();
			ConditionGenerator.branch(node, context, isTrue, true);
			instructionList.appendInstr(InstructionConst.ICONST_0);
			instructionList.appendBranch(new GOTO(null), end);
			instructionList.placeLabel(isTrue);
			instructionList.appendInstr(InstructionConst.ICONST_1);
			instructionList.placeLabel(end);
			finish(context, PrimitiveType.BOOLEAN);
			return;
		}
		default:
		}
		// The JVM takes a shift count as int even for a long shift, so the right operand is asked
		// for as INT when the operation type is LONG. Every other operator gets both operands in
		// the operation type, and the result is converted to the expression's type.
		PrimitiveType type = getOperationType(op, CGUtil.getType(node.getA()), CGUtil.getType(node.getB()));
		value(node.getA(), context, type);
		value(node.getB(), context, isShift(op) ? (type == PrimitiveType.LONG ? PrimitiveType.INT : type) : type);
		operation(op, type, context);
		CGUtil.convert(context, type, CGUtil.getType(node));
		finish(context, CGUtil.getType(node));
	}

	@Override
	public void caseAAssignExp(AAssignExp node, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		// The left side is unwrapped so that (x) = e still finds the variable x.
		LValue lvalue = LValue.create(unwrap(node.getLhs()), context);
		Type type = CGUtil.getType(node.getLhs());
		EAssignOp op = node.getOp().kindPAssignOp();
		// receiver is the number of words prepare pushed: 0 for a local or static field, 1 for an
		// object, 2 for an array and index.
		int receiver = lvalue.prepare(context);
		if (op == EAssignOp._unnamed_) {
			// The _unnamed_ operator takes the simple path: the right side is converted to the
			// left side's type and nothing is read first.
			value(node.getExp(), context, type);
		} else {
			// The receiver words are duplicated so that load consumes the copy and store later
			// uses the original. For a[i] += e the stack goes from array, index to array, index,
			// array, index, and after the load to array, index, old value.
			lvalue.dupReceiver(context, receiver);
			lvalue.load(context);
			CGUtil.convert(context, lvalue.getStorageType(), type);
			if (op == EAssignOp.CONCAT || (op == EAssignOp.ADD && Types.isJavaLangString(type))) {
				// s += e: a builder starts with the text of s ("null" for null), then e is appended.
				instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, "java.lang.String", "valueOf", "(Ljava/lang/Object;)Ljava/lang/String;"));
				instructionList.appendInstr(context.getFactory().createNew(CGUtil.javaLangStringBuilderType));
				// Starting from text, new builder, DUP_X1 gives builder, text, builder and SWAP
				// gives builder, builder, text. The constructor then consumes the top two, leaving
				// one initialized builder for append.
				instructionList.appendInstr(InstructionConst.DUP_X1);
				instructionList.appendInstr(InstructionConst.SWAP);
				instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.StringBuilder", "<init>", "(Ljava/lang/String;)V"));
				append(node.getExp(), context);
				instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.StringBuilder", "toString", "()Ljava/lang/String;"));
			} else {
				EBinop binop = getBinop(op);
				// The old value is converted to the operation type, operated on with the right
				// side, and converted back to the variable's type. For a byte variable, b += 1
				// computes in int and converts the result back to byte before the store.
				PrimitiveType opType = getOperationType(binop, type, CGUtil.getType(node.getExp()));
				CGUtil.convert(context, type, opType);
				value(node.getExp(), context, isShift(binop) ? PrimitiveType.INT : opType);
				operation(binop, opType, context);
				CGUtil.convert(context, opType, type);
			}
		}
		if (context.getIntent() == Intent.VALUE) {
			// With VALUE the result is copied below the receiver words, so it stays on the stack
			// after store has consumed them.
			lvalue.dupValue(context, receiver, type);
		}
		lvalue.store(context);
	}

	/**
	 * Appends the value of the expression to the StringBuilder on the stack.
	 */
	static void append(PExp exp, ExpressionContext context) {
		Type type = CGUtil.getType(exp);
		// A String-typed operand is handed to StringGenerator with the builder still on the stack.
		if (Types.isJavaLangString(type)) {
			exp.apply(StringGenerator.INSTANCE, new ExpressionContext(context));
			return;
		}
		exp.apply(INSTANCE, new ExpressionContext(context));
		String descriptor;
		if (type instanceof PrimitiveType) {
			PrimitiveType primitive = (PrimitiveType)type;
			// StringBuilder has no byte or short append, so those use append(I). char uses C and
			// so appends a character, and every reference type uses append(Object).
			descriptor = primitive == PrimitiveType.BYTE || primitive == PrimitiveType.SHORT ? "I" : primitive.getDescriptor();
		} else {
			descriptor = "Ljava/lang/Object;";
		}
		context.getInstructionList().appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, "java.lang.StringBuilder", "append",
				"(" + descriptor + ")Ljava/lang/StringBuilder;"));
	}

	private static EBinop getBinop(EAssignOp op) {
		// Only compound operators reach this map. CONCAT and the string form of ADD are handled
		// before it is called, and _unnamed_ never calls it.
		switch (op) {
		case MOD: return EBinop.MOD;
		case SUB: return EBinop.SUB;
		case AND: return EBinop.AND;
		case SHL: return EBinop.SHL;
		case DIV: return EBinop.DIV;
		case XOR: return EBinop.XOR;
		case ADD: return EBinop.ADD;
		case MULT: return EBinop.MULT;
		case SSHR: return EBinop.SSHR;
		case OR: return EBinop.OR;
		case USHR: return EBinop.USHR;
		default: throw new InternalCompilerError("Unexpected assignment operator: " + op);
		}
	}

	@Override
	public void caseAPreExp(APreExp node, ExpressionContext context) {
		// The operator node gives ADD for ++ and SUB for --, and increment takes it as the step
		// direction.
		increment(node.getExp(), node.getOp().kindPBinop(), true, context);
	}

	@Override
	public void caseAPostExp(APostExp node, ExpressionContext context) {
		increment(node.getExp(), node.getOp().kindPBinop(), false, context);
	}

	/**
	 * Emits ++ or -- (op ADD or SUB) before or after the operand.
	 */
	private void increment(PExp exp, EBinop op, boolean pre, ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		InstructionFactory factory = context.getFactory();
		exp = unwrap(exp);
		Type type = CGUtil.getType(exp);
		boolean value = context.getIntent() == Intent.VALUE;
		PPrimary primary = getPrimary(exp);
		// An int local that is not in the current class's captured list is changed in place with
		// IINC, with no load or store of the value. Captured locals and all other variables take
		// the LValue path below.
		if (type == PrimitiveType.INT && primary instanceof ALocalAccessPrimary
				&& !CGUtil.getCapturedLocals(context.getMethod().getClassGenerator().getNode()).contains(((ALocalAccessPrimary)primary).getLocal())) {
			int slot = context.getMethod().getSlot(((ALocalAccessPrimary)primary).getLocal());
			// When i holds 5, i++ as a value loads 5 and then IINC makes it 6, while ++i runs IINC
			// first and loads 6.
			if (value && !pre) {
				instructionList.appendInstr(factory.createLoad(org.apache.bcel.generic.Type.INT, slot));
			}
			instructionList.appendInstr(new IINC(slot, op == EBinop.ADD ? 1 : -1));
			if (value && pre) {
				instructionList.appendInstr(factory.createLoad(org.apache.bcel.generic.Type.INT, slot));
			}
			return;
		}
		LValue lvalue = LValue.create(exp, context);
		// The same receiver duplication as in a compound assignment keeps the original words for
		// the final store.
		int receiver = lvalue.prepare(context);
		lvalue.dupReceiver(context, receiver);
		lvalue.load(context);
		CGUtil.convert(context, lvalue.getStorageType(), type);
		if (value && !pre) {
			// A post form copies the old value below the receiver before it changes, and that copy
			// becomes the result.
			lvalue.dupValue(context, receiver, type);
		}
		// Boxed variables compute at the stack type of their primitive, and narrow types at int.
		PrimitiveType opType = CGUtil.getStackType(getPrimitive(type));
		CGUtil.convert(context, type, opType);
		// The 1 is pushed as opType, so it matches the operand whether that is int, long, float or
		// double.
		CGUtil.pushConstant(context, new dk.au.cs.java.compiler.type.constant.IntegerConstant(1), opType);
		operation(op, opType, context);
		// For a byte field holding 127, the sum 128 is computed in int and converted back to byte
		// before the store.
		CGUtil.convert(context, opType, type);
		if (value && pre) {
			lvalue.dupValue(context, receiver, type);
		}
		lvalue.store(context);
	}

	// ---------------------------------------------------------------------------------------------
	// Variables

	/**
	 * A variable that an expression denotes: a local, a field or an array element. Its code runs
	 * in steps: prepare pushes the object or array and index, load and store use them.
	 */
	static abstract class LValue {

		/**
		 * Returns the variable of the expression.
		 */
		static LValue create(PExp exp, ExpressionContext context) {
			// A local is recognized here because the primary-based overload knows only fields and
			// array elements. getPrimary has already stripped any parentheses.
			PPrimary primary = getPrimary(exp);
			if (primary instanceof ALocalAccessPrimary) {
				return new LocalValue(((ALocalAccessPrimary)primary).getLocal());
			}
			return create(primary, context);
		}

		/**
		 * Any other primary, or a null one, is not a variable and raises an internal error.
		 */
		static LValue create(PPrimary primary, ExpressionContext context) {
			if (primary instanceof AFieldAccessPrimary) {
				return new FieldValue((AFieldAccessPrimary)primary);
			}
			if (primary instanceof AArrayAccessPrimary) {
				return new ArrayValue((AArrayAccessPrimary)primary);
			}
			throw new InternalCompilerError("Not a variable: " + (primary == null ? null : primary.getClass().getSimpleName()));
		}

		/**
		 * Returns the erased type of the value the variable holds.
		 */
		abstract Type getStorageType();

		/**
		 * Pushes what the variable needs; returns the number of stack words pushed.
		 */
		abstract int prepare(ExpressionContext context);

		abstract void load(ExpressionContext context);

		abstract void store(ExpressionContext context);

		void dupReceiver(ExpressionContext context, int receiver) {
			// A receiver of 0 words, as for a local or static field, needs no copy.
			if (receiver == 1) {
				context.getInstructionList().appendInstr(InstructionConst.DUP);
			} else if (receiver == 2) {
				context.getInstructionList().appendInstr(InstructionConst.DUP2);
			}
		}

		/**
		 * Copies the value on top of the stack below what prepare pushed.
		 */
		void dupValue(ExpressionContext context, int receiver, Type type) {
			// The DUP variant depends on the receiver's word count and on whether the value is
			// wide. To store a long into an array, the stack array, index, long becomes long,
			// array, index, long after DUP2_X2, and the long is still there after the array store.
			boolean wide = CGUtil.getSize(type) == 2;
			org.apache.bcel.generic.Instruction instruction;
			switch (receiver) {
			case 0:
				instruction = wide ? InstructionConst.DUP2 : InstructionConst.DUP;
				break;
			case 1:
				instruction = wide ? InstructionConst.DUP2_X1 : InstructionConst.DUP_X1;
				break;
			default:
				instruction = wide ? InstructionConst.DUP2_X2 : InstructionConst.DUP_X2;
			}
			context.getInstructionList().appendInstr(instruction);
		}
	}

	private static class LocalValue extends LValue {
		/**
		 * The local's slot and type come from the method context at emit time.
		 */
		private final Local local;

		LocalValue(Local local) {
			this.local = local;
		}

		@Override
		Type getStorageType() {
			return local.getType();
		}

		@Override
		int prepare(ExpressionContext context) {
			// A local needs nothing on the stack before load or store.
			return 0;
		}

		@Override
		void load(ExpressionContext context) {
			// Reads go through the method context's loadLocal, while store writes the local's slot
			// directly with an instruction for the local's type.
			context.getMethod().loadLocal(local, context);
		}

		@Override
		void store(ExpressionContext context) {
			context.getInstructionList().appendInstr(context.getFactory().createStore(CGUtil.getType(local.getType()), context.getMethod().getSlot(local)));
		}
	}

	private static class FieldValue extends LValue {
		private final AFieldAccessPrimary node;
		private final Field field;
		/**
		 * owner is set by prepare and read by load and store, so prepare must run before either.
		 */
		private String owner;

		FieldValue(AFieldAccessPrimary node) {
			this.node = node;
			this.field = node.getField();
		}

		@Override
		Type getStorageType() {
			return field.getErasure().getType();
		}

		@Override
		int prepare(ExpressionContext context) {
			PExp prefix = node.getPrefix();
			TypeDeclaration declaring = field.getDeclaringType();
			// A static field pushes nothing. A type prefix names the owner directly, and an
			// expression prefix is only evaluated for its effects.
			if (field.isStatic()) {
				if (isTypePrefix(prefix)) {
					owner = CGUtil.getInternalName(((ATypePrimary)getPrimary(prefix)).getReferencedType().getType());
				} else {
					if (prefix != null) {
						prefix.apply(INSTANCE, new ExpressionContext(context, Intent.EFFECT));
					}
					owner = declaring.getInternalName();
				}
				return 0;
			}
			if (prefix == null) {
				// An instance field without a prefix belongs to the innermost enclosing instance
				// that has it, and that instance is pushed as the object.
				PTypeDecl enclosing = findEnclosing(context, declaring, false);
				context.getMethod().loadInstance(enclosing, context);
				owner = CGUtil.getTypeDeclaration(enclosing).getInternalName();
			} else if (isSuperPrefix(prefix)) {
				// A super.f access reads this with the superclass as owner.
				context.getInstructionList().appendInstr(InstructionConst.ALOAD_0);
				owner = context.getMethod().getClassGenerator().getDeclaration().getSuperClass().getTypeDeclaration().getInternalName();
			} else {
				prefix.apply(INSTANCE, new ExpressionContext(context));
				owner = CGUtil.getInternalName(CGUtil.getType(prefix));
			}
			return 1;
		}

		/**
		 * Returns the enclosing class through whose static methods the field is read and written,
		 * or null.
		 */
		private PTypeDecl getHolder(ExpressionContext context) {
			// A super prefix never goes through a holder, matching the rule for method calls.
			return isSuperPrefix(node.getPrefix()) ? null
				: CGUtil.getProtectedHolder(context.getMethod().getClassGenerator().getNode(), field.getDeclaringType(), field.getModifiers());
		}

		@Override
		void load(ExpressionContext context) {
			PTypeDecl holder = getHolder(context);
			if (holder != null) {
				// The getter is a static method of the holder named PROTECTED_GET_PREFIX plus the
				// field name. An instance field passes the object that prepare pushed as its only
				// argument, typed as the holder class, and the field is returned as its storage
				// type.
				String instance = field.isStatic() ? "" : "L" + CGUtil.getTypeDeclaration(holder).getInternalName() + ";";
				context.getInstructionList().appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, CGUtil.getTypeDeclaration(holder).getBinaryName(),
						CGUtil.PROTECTED_GET_PREFIX + field.getName(), "(" + instance + ")" + CGUtil.getType(getStorageType()).getSignature()));
				return;
			}
			// Without a holder the field is read directly, with the owner that prepare chose
			// written with dots.
			short kind = field.isStatic() ? Constants.GETSTATIC : Constants.GETFIELD;
			context.getInstructionList().appendInstr(context.getFactory().createFieldAccess(owner.replace('/', '.'), field.getName(), CGUtil.getType(getStorageType()), kind));
		}

		@Override
		void store(ExpressionContext context) {
			PTypeDecl holder = getHolder(context);
			if (holder != null) {
				// The setter takes the object, if any, followed by the new value, and returns
				// void, which matches the order the stack has at store time.
				String instance = field.isStatic() ? "" : "L" + CGUtil.getTypeDeclaration(holder).getInternalName() + ";";
				context.getInstructionList().appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, CGUtil.getTypeDeclaration(holder).getBinaryName(),
						CGUtil.PROTECTED_SET_PREFIX + field.getName(), "(" + instance + CGUtil.getType(getStorageType()).getSignature() + ")V"));
				return;
			}
			short kind = field.isStatic() ? Constants.PUTSTATIC : Constants.PUTFIELD;
			context.getInstructionList().appendInstr(context.getFactory().createFieldAccess(owner.replace('/', '.'), field.getName(), CGUtil.getType(getStorageType()), kind));
		}
	}

	private static class ArrayValue extends LValue {
		private final AArrayAccessPrimary node;
		private final Type component;

		ArrayValue(AArrayAccessPrimary node) {
			this.node = node;
			// The component type comes from the erased type of the base and is erased again, so
			// load and store pick their instruction from an erased type.
			this.component = ((dk.au.cs.java.compiler.type.ArrayType)CGUtil.getType(node.getBase()).getErasure()).getComponentType().getErasure();
		}

		@Override
		Type getStorageType() {
			return component;
		}

		@Override
		int prepare(ExpressionContext context) {
			// The array reference comes first and the index, converted to int, second, which gives
			// the 2 receiver words that dupReceiver and dupValue expect.
			node.getBase().apply(INSTANCE, new ExpressionContext(context));
			value(node.getIndex(), context, PrimitiveType.INT);
			return 2;
		}

		@Override
		void load(ExpressionContext context) {
			// BCEL picks the element load instruction from the component type.
			context.getInstructionList().appendInstr(InstructionFactory.createArrayLoad(CGUtil.getType(component)));
		}

		@Override
		void store(ExpressionContext context) {
			// The array store takes array, index and value from the stack, in the order prepare
			// and the caller left them.
			context.getInstructionList().appendInstr(InstructionFactory.createArrayStore(CGUtil.getType(component)));
		}
	}
}
