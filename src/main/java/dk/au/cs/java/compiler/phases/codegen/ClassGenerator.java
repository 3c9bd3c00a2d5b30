/*
 * Builds the class file of one type declaration from the checked syntax tree, as a BCEL JavaClass.
 * The constructor fixes the super class, interfaces, access flags, source file and version in a
 * ClassGen with its own constant pool. generate() then walks the members in declaration order,
 * adds the synthetic members (enclosing-instance and captured-local fields, enum members, a
 * default constructor, the class initializer, bridges and static accessors) and finally the
 * InnerClasses, annotation and Signature attributes. Every method body is emitted into a
 * MethodContext, and addMethod finishes it into a MethodGen. storeSyntheticFields and
 * generateInstanceInitializers are public and emit into whatever ExpressionContext they are given,
 * so other generators can emit the same constructor prologue.
 */
package dk.au.cs.java.compiler.phases.codegen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AAnnotationDecl;
import dk.au.cs.java.compiler.node.AAnnotationExp;
import dk.au.cs.java.compiler.node.AAnnotationModifier;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.ANormalTypeClassPrimary;
import dk.au.cs.java.compiler.node.APrimitiveTypeClassPrimary;
import dk.au.cs.java.compiler.node.AQualifiedSuperPrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.ASuperPrimary;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.AValuePairExp;
import dk.au.cs.java.compiler.node.AVoidTypeClassPrimary;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.phases.codegen.ExpressionContext.Intent;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.util.Types;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.bcel.Constants;
import org.apache.bcel.classfile.InnerClass;
import org.apache.bcel.classfile.InnerClasses;
import org.apache.bcel.classfile.JavaClass;
import org.apache.bcel.classfile.Signature;
import org.apache.bcel.classfile.Unknown;
import org.apache.bcel.generic.AnnotationElementValueGen;
import org.apache.bcel.generic.AnnotationEntryGen;
import org.apache.bcel.generic.ArrayElementValueGen;
import org.apache.bcel.generic.ArrayType;
import org.apache.bcel.generic.ClassElementValueGen;
import org.apache.bcel.generic.ClassGen;
import org.apache.bcel.generic.ConstantPoolGen;
import org.apache.bcel.generic.ElementValueGen;
import org.apache.bcel.generic.ElementValuePairGen;
import org.apache.bcel.generic.EnumElementValueGen;
import org.apache.bcel.generic.FieldGen;
import org.apache.bcel.generic.InstructionConst;
import org.apache.bcel.generic.InstructionFactory;
import org.apache.bcel.generic.InstructionHandle;
import org.apache.bcel.generic.MethodGen;
import org.apache.bcel.generic.ObjectType;
import org.apache.bcel.generic.ReturnInstruction;
import org.apache.bcel.generic.SimpleElementValueGen;

/**
 * Generates the class file of one class or interface declaration of the program.
 */
public class ClassGenerator {

	/**
	 * The class file version: Java 5, which the JVM verifies without stack map frames.
	 */
	private final static int MAJOR_VERSION = 49;

	/**
	 * Method flag of a generated bridge; the class file format gives methods this bit and gives
	 * fields ACC_VOLATILE on the same bit.
	 */
	private final static int ACC_BRIDGE = 0x0040;

	/**
	 * The type declaration being compiled; members, annotations and nested types are all read from
	 * it.
	 */
	private final PTypeDecl node;
	/**
	 * The resolved form of the node, giving binary name, modifiers, super types and type
	 * parameters.
	 */
	private final TypeDeclaration declaration;
	/**
	 * Every field, method and attribute is added to this builder, and all of them take their
	 * indexes from constantPool, so the indexes stay valid within the one class file.
	 */
	private final ClassGen classGen;
	private final ConstantPoolGen constantPool;
	/**
	 * Bound to classGen and constantPool, so the instructions it creates refer to entries of this
	 * class's pool.
	 */
	private final InstructionFactory factory;
	/**
	 * True when the top level declaration holds more than one type declaration among its
	 * descendants; getMemberFlags then drops ACC_PRIVATE from every member of this class.
	 */
	private final boolean nest;

	/**
	 * The fields are final, so the pool, factory and flags are all fixed here, before generate()
	 * runs.
	 */
	public ClassGenerator(PTypeDecl node) {
		this.node = node;
		this.declaration = CGUtil.getTypeDeclaration(node);
		// Walks outward through getOuterClass until it finds the top level declaration, so that
		// nest is the same for every class nested in one top level class.
		PTypeDecl top = node;
		while (CGUtil.getOuterClass(top) != null) {
			top = CGUtil.getOuterClass(top);
		}
		// The classes of one top level class use each other's private members, which the JVM
		// allows only within a class: these members get package access.
		this.nest = top.getDescendants(PTypeDecl.class).size() > 1;
		// The class file names java.lang.Object as the super class of every interface, and of a
		// class whose declaration gives none.
		String superName = declaration.getSuperClass() == null || isInterface()
			? "java.lang.Object" : declaration.getSuperClass().getTypeDeclaration().getBinaryName();
		// An enum always extends java.lang.Enum in the class file, whatever getSuperClass reports.
		if (CGUtil.isEnum(node)) {
			superName = "java.lang.Enum";
		}
		List<String> interfaces = new LinkedList<String>();
		for (ClassOrInterface type : declaration.getInterfaces()) {
			interfaces.add(type.getTypeDeclaration().getBinaryName());
		}
		// The JVM expects an annotation type to implement java.lang.annotation.Annotation; it is
		// added only when missing, so the interface is never listed twice.
		if (node instanceof AAnnotationTypeDecl && !interfaces.contains("java.lang.annotation.Annotation")) {
			interfaces.add("java.lang.annotation.Annotation");
		}
		// The SourceFile attribute takes only the bare file name, without directories; without a
		// file the class gets null there.
		File file = node.getAncestor(dk.au.cs.java.compiler.node.ACompilationUnit.class).getFile();
		this.constantPool = new ConstantPoolGen();
		this.classGen = new ClassGen(declaration.getBinaryName(), superName, file == null ? null : file.getName(), getClassFlags(),
				interfaces.toArray(new String[interfaces.size()]), constantPool);
		// The minor version is set to 0 as well, giving exactly version 49.0.
		this.classGen.setMajor(MAJOR_VERSION);
		this.classGen.setMinor(0);
		this.factory = new InstructionFactory(classGen, constantPool);
	}

	public PTypeDecl getNode() {
		return node;
	}

	public TypeDeclaration getDeclaration() {
		return declaration;
	}

	/**
	 * Exposed so that the statement and expression generators put their constants into this
	 * class's pool.
	 */
	public ConstantPoolGen getConstantPool() {
		return constantPool;
	}

	public InstructionFactory getFactory() {
		return factory;
	}

	/**
	 * Annotation types count as interfaces here, so they get no constructor, no code and interface
	 * flags.
	 */
	private boolean isInterface() {
		return node instanceof AInterfaceTypeDecl || node instanceof AAnnotationTypeDecl;
	}

	/**
	 * Turns the declared modifiers into the access_flags of the class file.
	 */
	private int getClassFlags() {
		int modifiers = declaration.getModifiers();
		int flags = 0;
		// A class file has no protected class; a protected nested class becomes public here, while
		// addInnerClasses keeps its real flags.
		if (Modifier.isPublic(modifiers) || Modifier.isProtected(modifiers)) {
			flags |= Constants.ACC_PUBLIC;
		}
		// Interfaces return early, without ACC_SUPER or ACC_FINAL; annotation types also get
		// ACC_ANNOTATION.
		if (isInterface()) {
			flags |= Constants.ACC_INTERFACE | Constants.ACC_ABSTRACT;
			if (node instanceof AAnnotationTypeDecl) {
				flags |= Constants.ACC_ANNOTATION;
			}
			return flags;
		}
		flags |= Constants.ACC_SUPER;
		// An enum is final only when none of its constants has a body, since each body is compiled
		// as a subclass; for example, enum E { A { } } is not final.
		if (CGUtil.isEnum(node)) {
			flags |= Constants.ACC_ENUM;
			boolean bodies = false;
			for (AEnumConstant constant : ((AEnumTypeDecl)node).getConstants()) {
				bodies |= constant.getBody() != null;
			}
			if (!bodies) {
				flags |= Constants.ACC_FINAL;
			}
		} else if (Modifier.isFinal(modifiers)) {
			flags |= Constants.ACC_FINAL;
		}
		if (Modifier.isAbstract(modifiers)) {
			flags |= Constants.ACC_ABSTRACT;
		}
		return flags;
	}

	/**
	 * Returns the JVM flags of a member.
	 */
	private int getMemberFlags(int modifiers) {
		int flags = modifiers & (Constants.ACC_PUBLIC | Constants.ACC_PRIVATE | Constants.ACC_PROTECTED | Constants.ACC_STATIC
				| Constants.ACC_FINAL | Constants.ACC_SYNCHRONIZED | Constants.ACC_VOLATILE | Constants.ACC_TRANSIENT
				| Constants.ACC_NATIVE | Constants.ACC_ABSTRACT | Constants.ACC_STRICT);
		// Under nest a private member gets package access, so the other classes of the top level
		// class can reach it without accessor methods.
		if (nest) {
			flags &= ~Constants.ACC_PRIVATE;
		}
		return flags;
	}

	/**
	 * Generates the class.
	 */
	public JavaClass generate() {
		// Enums always need a class initializer, because the constants and $VALUES are created
		// there.
		boolean clinit = CGUtil.isEnum(node);
		boolean constructor = false;
		for (PDecl member : node.getMembers()) {
			if (member instanceof AFieldDecl) {
				// generateField reports whether the field needs code in the class initializer, so
				// a single such field is enough to produce <clinit>.
				clinit |= generateField((AFieldDecl)member);
			} else if (member instanceof AMethodDecl) {
				generateMethod((AMethodDecl)member);
			} else if (member instanceof AConstructorDecl) {
				generateConstructor((AConstructorDecl)member);
				constructor = true;
			} else if (member instanceof AStaticInitDecl) {
				// The block itself is emitted later, by generateClassInitializer, in member order
				// together with the static field initializers.
				clinit = true;
			} else if (member instanceof AAnnotationDecl) {
				AAnnotationDecl annotation = (AAnnotationDecl)member;
				// Each annotation element becomes a public abstract method with no arguments,
				// named after the element; the VOID given to the context is unused, since an
				// abstract method gets no code.
				addMethod(new MethodContext(this, member, false, false, PrimitiveType.VOID), Constants.ACC_PUBLIC | Constants.ACC_ABSTRACT,
						CGUtil.getType(annotation.getReturnType().getType()), new org.apache.bcel.generic.Type[0], annotation.getName().getText());
			}
		}
		// An inner class keeps its enclosing instance in a synthetic final field;
		// storeSyntheticFields fills it from constructor slot 1.
		if (CGUtil.isInner(node)) {
			TypeDeclaration outer = CGUtil.getTypeDeclaration(CGUtil.getOuterClass(node));
			addField(new FieldGen(Constants.ACC_FINAL | Constants.ACC_SYNTHETIC, new ObjectType(outer.getBinaryName()), CGUtil.OUTER_THIS, constantPool));
		}
		// Each local variable captured by the class gets its own synthetic final field, named
		// CAPTURED_PREFIX followed by the local's name, in the order getCapturedLocals returns
		// them.
		for (Local local : CGUtil.getCapturedLocals(node)) {
			addField(new FieldGen(Constants.ACC_FINAL | Constants.ACC_SYNTHETIC, CGUtil.getType(local.getType()), CGUtil.CAPTURED_PREFIX + local.getName(), constantPool));
		}
		if (CGUtil.isEnum(node)) {
			generateEnumMembers();
		}
		// A default constructor is made only when no constructor was declared; interfaces never
		// get one.
		if (!constructor && !isInterface()) {
			generateDefaultConstructor();
		}
		if (clinit) {
			generateClassInitializer();
		}
		// Bridges and accessors contain code, so interfaces get none; they are made after all
		// declared methods exist, so the bridges can check for descriptors already taken.
		if (!isInterface()) {
			generateBridges();
			generateSuperAccessors();
			generateProtectedAccessors();
		}
		addInnerClasses();
		for (AnnotationEntryGen annotation : getAnnotations(node)) {
			classGen.addAnnotationEntry(annotation);
		}
		// The class Signature is the type parameters, then the generic super class, then the
		// generic interfaces, in the same order as the erased descriptor built alongside it.
		StringBuilder signature = new StringBuilder(CGUtil.getSignature(declaration.getTypeParameters()));
		signature.append(declaration.getSuperClass() == null || isInterface() ? "Ljava/lang/Object;" : CGUtil.getSignature(declaration.getSuperClass()));
		StringBuilder descriptor = new StringBuilder("L").append(classGen.getSuperclassName().replace('.', '/')).append(";");
		for (ClassOrInterface type : declaration.getInterfaces()) {
			signature.append(CGUtil.getSignature(type));
			descriptor.append("L").append(type.getTypeDeclaration().getInternalName()).append(";");
		}
		// addSignature adds the attribute only when the two strings differ, that is, when generics
		// show up in the header.
		addSignature(null, signature.toString(), descriptor.toString());
		return classGen.getJavaClass();
	}

	/**
	 * Adds the static methods through which the nested classes use the protected members that
	 * the class inherits from a class of another package (see CGUtil.getProtectedHolder).
	 */
	private void generateProtectedAccessors() {
		// Keys combine prefix, name and descriptor, so each accessor is made once however often
		// the member is used.
		Set<String> done = new HashSet<String>();
		for (AMethodInvocationPrimary invocation : node.getDescendants(AMethodInvocationPrimary.class)) {
			Method method = invocation.getMethod();
			PExp prefix = invocation.getPrefix();
			// Calls through super or Outer.super are skipped; those go through invokespecial or
			// the super accessors instead.
			if (prefix instanceof APrimaryExp && (((APrimaryExp)prefix).getPrimary() instanceof AQualifiedSuperPrimary
					|| ((APrimaryExp)prefix).getPrimary() instanceof ASuperPrimary)
					|| CGUtil.getProtectedHolder(invocation.getAncestor(PTypeDecl.class), method.getDeclaringType(), method.getModifiers()) != node) {
				continue;
			}
			// A static method keeps its own descriptor; an instance method takes the descriptor
			// from getSuperAccessDescriptor, the same one the super accessors use.
			String descriptor = method.isStatic() ? method.getDescriptor() : CGUtil.getSuperAccessDescriptor(node, method);
			if (done.add(CGUtil.PROTECTED_CALL_PREFIX + method.getName() + descriptor)) {
				// The accessor calls the method by this class's binary name, where it is
				// inherited, with invokestatic or invokevirtual, so overrides still take effect.
				generateAccessor(CGUtil.PROTECTED_CALL_PREFIX + method.getName(), descriptor,
						CGUtil.invoke(new ExpressionContext(new MethodContext(this, node, true, false, PrimitiveType.VOID)),
								method.isStatic() ? Constants.INVOKESTATIC : Constants.INVOKEVIRTUAL, declaration.getBinaryName(), method.getName(), method.getDescriptor()));
			}
		}
		for (AFieldAccessPrimary access : node.getDescendants(AFieldAccessPrimary.class)) {
			Field field = access.getField();
			PExp prefix = access.getPrefix();
			if (prefix instanceof APrimaryExp && ((APrimaryExp)prefix).getPrimary() instanceof ASuperPrimary
					|| CGUtil.getProtectedHolder(access.getAncestor(PTypeDecl.class), field.getDeclaringType(), field.getModifiers()) != node) {
				continue;
			}
			org.apache.bcel.generic.Type type = CGUtil.getType(field.getErasure().getType());
			// An instance field's accessors take the receiver, typed as this class, as their first
			// argument; a static field's take none.
			String instance = field.isStatic() ? "" : "L" + declaration.getInternalName() + ";";
			if (done.add(CGUtil.PROTECTED_GET_PREFIX + field.getName())) {
				generateAccessor(CGUtil.PROTECTED_GET_PREFIX + field.getName(), "(" + instance + ")" + type.getSignature(),
						factory.createFieldAccess(declaration.getBinaryName(), field.getName(), type, field.isStatic() ? Constants.GETSTATIC : Constants.GETFIELD));
				generateAccessor(CGUtil.PROTECTED_SET_PREFIX + field.getName(), "(" + instance + type.getSignature() + ")V",
						factory.createFieldAccess(declaration.getBinaryName(), field.getName(), type, field.isStatic() ? Constants.PUTSTATIC : Constants.PUTFIELD));
			}
		}
	}

	/**
	 * Adds a static synthetic method that loads its parameters, runs the instruction and returns
	 * its result.
	 */
	private void generateAccessor(String name, String descriptor, org.apache.bcel.generic.Instruction instruction) {
		MethodContext accessor = new MethodContext(this, node, true, false, PrimitiveType.VOID);
		InstructionListWrapper instructionList = accessor.getInstructionList();
		org.apache.bcel.generic.Type[] arguments = org.apache.bcel.generic.Type.getArgumentTypes(descriptor);
		int slot = 0;
		for (org.apache.bcel.generic.Type type : arguments) {
			instructionList.appendInstr(InstructionFactory.createLoad(type, slot));
			// long and double take two slots; for the descriptor (LC;J)V the loads are slot 0 and
			// then slot 1, and the next free slot is 3.
			slot += type.getSize();
		}
		instructionList.appendInstr(instruction);
		org.apache.bcel.generic.Type returnType = org.apache.bcel.generic.Type.getReturnType(descriptor);
		// createReturn matches the return type of the descriptor, giving RETURN for V, so
		// addMethod finds the list already ends in a return.
		instructionList.appendInstr(InstructionFactory.createReturn(returnType));
		addMethod(accessor, Constants.ACC_STATIC | Constants.ACC_SYNTHETIC, returnType, arguments, name);
	}

	/**
	 * Adds the InnerClasses attribute, which names the class itself if it is nested and the
	 * classes nested directly in it, and the EnclosingMethod attribute of a local or anonymous
	 * class; reflection (getSimpleName, getDeclaringClass) reads them.
	 */
	private void addInnerClasses() {
		List<InnerClass> entries = new ArrayList<InnerClass>();
		List<PTypeDecl> types = new ArrayList<PTypeDecl>();
		types.add(node);
		for (PTypeDecl type : node.getDescendants(PTypeDecl.class)) {
			if (type != node && CGUtil.getOuterClass(type) == node) {
				types.add(type);
			}
		}
		for (PTypeDecl type : types) {
			PTypeDecl outer = CGUtil.getOuterClass(type);
			// A top level type has no entry of its own.
			if (outer == null) {
				continue;
			}
			TypeDeclaration typeDeclaration = CGUtil.getTypeDeclaration(type);
			// Unlike getClassFlags, the entry keeps protected, private and static, so reflection
			// sees the declared modifiers.
			int flags = typeDeclaration.getModifiers() & (Constants.ACC_PUBLIC | Constants.ACC_PRIVATE | Constants.ACC_PROTECTED
					| Constants.ACC_FINAL | Constants.ACC_ABSTRACT | Constants.ACC_INTERFACE | Constants.ACC_ANNOTATION | Constants.ACC_ENUM);
			// A member type that is not inner, that is a static nested type, is marked ACC_STATIC;
			// an anonymous class created by a new expression has ACC_FINAL cleared.
			if (CGUtil.isMember(type) && !CGUtil.isInner(type)) {
				flags |= Constants.ACC_STATIC;
			} else if (type instanceof AAnonymousTypeDecl && type.parent() instanceof ANewPrimary) {
				flags &= ~Constants.ACC_FINAL;
			}
			// The outer class index is set only for member types and is 0 for local and anonymous
			// ones; the simple name index is 0 for anonymous classes, which have no name.
			entries.add(new InnerClass(constantPool.addClass(typeDeclaration.getBinaryName()),
					CGUtil.isMember(type) ? constantPool.addClass(CGUtil.getTypeDeclaration(outer).getBinaryName()) : 0,
					type instanceof AAnonymousTypeDecl ? 0 : constantPool.addUtf8(type.getToken().getText()), flags));
			// A local or anonymous class also records its enclosing class in EnclosingMethod: the
			// class index as a big-endian u2, then a method index of 0, so no enclosing method is
			// named.
			if (type == node && !CGUtil.isMember(type)) {
				int classIndex = constantPool.addClass(CGUtil.getTypeDeclaration(outer).getBinaryName());
				byte[] bytes = { (byte)(classIndex >> 8), (byte)classIndex, 0, 0 };
				classGen.addAttribute(new Unknown(constantPool.addUtf8("EnclosingMethod"), bytes.length, bytes, constantPool.getConstantPool()));
			}
		}
		if (!entries.isEmpty()) {
			// The length is a u2 count plus four u2 fields per entry; three entries give 2 + 8 * 3
			// = 26 bytes.
			classGen.addAttribute(new InnerClasses(constantPool.addUtf8("InnerClasses"), 2 + 8 * entries.size(),
					entries.toArray(new InnerClass[entries.size()]), constantPool.getConstantPool()));
		}
	}

	/**
	 * Adds the static methods through which the inner classes call methods of the super class,
	 * as in Outer.super.m().
	 */
	private void generateSuperAccessors() {
		Set<String> done = new HashSet<String>();
		for (AQualifiedSuperPrimary primary : node.getDescendants(AQualifiedSuperPrimary.class)) {
			if (primary.getAncestor(PTypeDecl.class) == node || CGUtil.getQualifiedClass(primary) != node
					|| !(primary.parent().parent() instanceof AMethodInvocationPrimary)) {
				continue;
			}
			Method method = ((AMethodInvocationPrimary)primary.parent().parent()).getMethod();
			String descriptor = CGUtil.getSuperAccessDescriptor(node, method);
			// Static methods need no accessor; the name plus descriptor key keeps a method called
			// several times from getting several accessors.
			if (method.isStatic() || !done.add(method.getName() + descriptor)) {
				continue;
			}
			MethodContext accessor = new MethodContext(this, node, true, false, PrimitiveType.VOID);
			ExpressionContext context = new ExpressionContext(accessor);
			InstructionListWrapper instructionList = accessor.getInstructionList();
			org.apache.bcel.generic.Type[] arguments = org.apache.bcel.generic.Type.getArgumentTypes(descriptor);
			// The accessor is static, so loading starts at slot 0; each argument advances by its
			// size.
			int slot = 0;
			for (org.apache.bcel.generic.Type type : arguments) {
				instructionList.appendInstr(InstructionFactory.createLoad(type, slot));
				slot += type.getSize();
			}
			// invokespecial on the direct super class binds to its implementation even when this
			// class overrides the method, which is what Outer.super.m() means.
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, declaration.getSuperClass().getTypeDeclaration().getBinaryName(),
					method.getName(), method.getDescriptor()));
			org.apache.bcel.generic.Type returnType = org.apache.bcel.generic.Type.getReturnType(descriptor);
			instructionList.appendInstr(InstructionFactory.createReturn(returnType));
			addMethod(accessor, Constants.ACC_STATIC | Constants.ACC_SYNTHETIC, returnType, arguments, CGUtil.SUPER_ACCESS_PREFIX + method.getName());
		}
	}

	/**
	 * Turns the builder into a finished field; later changes to the FieldGen do not reach the
	 * class.
	 */
	private void addField(FieldGen field) {
		classGen.addField(field.getField());
	}

	/**
	 * Adds a field; returns whether the class initializer must initialize it.
	 */
	private boolean generateField(AFieldDecl member) {
		Field field = member.getField();
		int flags = getMemberFlags(field.getModifiers());
		if (isInterface()) {
			flags |= Constants.ACC_PUBLIC | Constants.ACC_STATIC | Constants.ACC_FINAL;
		}
		FieldGen fieldGen = new FieldGen(flags, CGUtil.getType(field.getType()), field.getName(), constantPool);
		boolean constant = isConstantField(member);
		// A static constant is written as a ConstantValue attribute and needs no code in <clinit>.
		if (constant) {
			setInitValue(fieldGen, field.getType(), member.getInit().getConstant().getValue());
		}
		addSignature(fieldGen, CGUtil.getSignature(field.getType()), fieldGen.getSignature());
		for (AnnotationEntryGen annotation : getAnnotations(member)) {
			fieldGen.addAnnotationEntry(annotation);
		}
		addField(fieldGen);
		// Only a static field whose initializer is not such a constant needs <clinit>: static int
		// n = 3 yields true, while static final int N = 3 yields false.
		return (Modifier.isStatic(flags) && member.getInit() != null && !constant);
	}

	/**
	 * Returns whether the field is a static constant, which the JVM initializes.
	 */
	private boolean isConstantField(AFieldDecl member) {
		Field field = member.getField();
		if (!(field.isStatic() || isInterface()) || !(field.isFinal() || isInterface()) || member.getInit() == null) {
			return false;
		}
		Constant constant = member.getInit().getConstant();
		// The value must be known at compile time and the field must be primitive or String;
		// static final Integer X = 1 is therefore not a constant field.
		return constant != null && constant.isConstant() && constant.getValue() != null
			&& (field.getType() instanceof PrimitiveType || Types.isJavaLangString(field.getType()));
	}

	/**
	 * char and Boolean values are first turned into Integer, so every non-String value can be
	 * handled as a Number.
	 */
	private static void setInitValue(FieldGen fieldGen, Type type, Object value) {
		if (value instanceof Character) {
			value = Integer.valueOf(((Character)value).charValue());
		}
		if (value instanceof Boolean) {
			value = Integer.valueOf(((Boolean)value).booleanValue() ? 1 : 0);
		}
		if (value instanceof String) {
			fieldGen.setInitValue((String)value);
			return;
		}
		Number number = (Number)value;
		// The switch goes by the declared field type, not by the value: an int constant 1 in a
		// long field is stored as 1L; the default branch covers short.
		switch ((PrimitiveType)type) {
		case LONG:
			fieldGen.setInitValue(number.longValue());
			break;
		case FLOAT:
			fieldGen.setInitValue(number.floatValue());
			break;
		case DOUBLE:
			fieldGen.setInitValue(number.doubleValue());
			break;
		case INT:
			fieldGen.setInitValue(number.intValue());
			break;
		case BOOLEAN:
			fieldGen.setInitValue(number.intValue() != 0);
			break;
		case CHAR:
			fieldGen.setInitValue((char)number.intValue());
			break;
		case BYTE:
			fieldGen.setInitValue((byte)number.intValue());
			break;
		default:
			fieldGen.setInitValue((short)number.intValue());
		}
	}

	private static org.apache.bcel.generic.Type[] getArgumentTypes(List<Type> types) {
		org.apache.bcel.generic.Type[] result = new org.apache.bcel.generic.Type[types.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = CGUtil.getType(types.get(i));
		}
		return result;
	}

	/**
	 * Creates the method from the code in the context and adds it to the class.
	 */
	private void addMethod(MethodContext context, int flags, org.apache.bcel.generic.Type returnType, org.apache.bcel.generic.Type[] arguments,
			String name) {
		addMethod(context, flags, returnType, arguments, name, null);
	}

	/**
	 * Adds the method; for a declared method also its throws clause and its generic signature,
	 * which the compiler reads back from the class file when it is on the class path.
	 */
	private void addMethod(MethodContext context, int flags, org.apache.bcel.generic.Type returnType, org.apache.bcel.generic.Type[] arguments,
			String name, Method declared) {
		InstructionListWrapper instructionList = context.getInstructionList();
		// Abstract and native methods get no code, so nothing is appended to them.
		if (!Modifier.isAbstract(flags) && !Modifier.isNative(flags)) {
			InstructionHandle end = instructionList.getEnd();
			// A void method gets a final RETURN when its code is empty, does not end in a return,
			// or has labels still pending, since those labels need an instruction to land on.
			if (returnType == org.apache.bcel.generic.Type.VOID
					&& (end == null || !(end.getInstruction() instanceof ReturnInstruction) || instructionList.hasPendingLabels())) {
				instructionList.appendInstr(InstructionConst.RETURN);
			} else if (instructionList.hasPendingLabels()) {
				// Jumps past the last statement, which does not complete; no value can be returned.
				instructionList.appendInstr(InstructionConst.ACONST_NULL);
				// If ever reached, ATHROW on null raises NullPointerException, and it needs no
				// value of the return type on the stack.
				instructionList.appendInstr(InstructionConst.ATHROW);
			}
		}
		MethodGen method = new MethodGen(flags, returnType, arguments, null, name, declaration.getBinaryName(),
				Modifier.isAbstract(flags) || Modifier.isNative(flags) ? null : instructionList.getInstructionList(), constantPool);
		// finish runs on the final list before maxStack and maxLocals are computed from it; no
		// local variable table entries are kept.
		if (method.getInstructionList() != null) {
			instructionList.finish(method);
			method.removeLocalVariables();
			method.setMaxStack();
			method.setMaxLocals();
		}
		if (declared != null) {
			// Each thrown type is recorded by the binary name of its erasure, in the order of the
			// throws clause.
			for (Type exception : declared.getThrows()) {
				method.addException(((ClassOrInterface)exception.getErasure()).getTypeDeclaration().getBinaryName());
			}
			// The generic signature is type parameters, then parameter types in parentheses, then
			// the return type; addSignature drops it when it matches the erased descriptor.
			StringBuilder signature = new StringBuilder(CGUtil.getSignature(declared.getTypeParameters())).append("(");
			for (Type type : declared.getParameterTypes()) {
				signature.append(CGUtil.getSignature(type));
			}
			signature.append(")").append(CGUtil.getSignature(declared.getReturnType()));
			addSignature(method, signature.toString(), method.getSignature());
		}
		// Synthetic methods carry the class node or no declaration as their member, so
		// addAnnotations adds nothing to them.
		addAnnotations(method, context.getMember());
		classGen.addMethod(method.getMethod());
	}

	/**
	 * Adds the annotations of a declared method or constructor and of its parameters, and the
	 * default value of an annotation element.
	 */
	private void addAnnotations(MethodGen method, Node member) {
		// Only declared methods, constructors and annotation elements can carry annotations here.
		if (!(member instanceof AMethodDecl || member instanceof AConstructorDecl || member instanceof AAnnotationDecl)) {
			return;
		}
		for (AnnotationEntryGen annotation : getAnnotations(member)) {
			method.addAnnotationEntry(annotation);
		}
		if (member instanceof IMethodOrConstructor) {
			List<ALocalDecl> parameters = ((IMethodOrConstructor)member).getParameters();
			// Parameter annotations are indexed by the position of the declared parameter,
			// counting from 0.
			for (int i = 0; i < parameters.size(); i++) {
				for (AnnotationEntryGen annotation : getAnnotations(parameters.get(i))) {
					method.addParameterAnnotation(i, annotation);
				}
			}
		} else if (((AAnnotationDecl)member).getDefaultValue() != null) {
			// The default value is written in element_value form into an AnnotationDefault
			// attribute; writing to a ByteArrayOutputStream is not expected to fail, and any
			// IOException becomes an internal error.
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			try {
				elementValue(((AAnnotationDecl)member).getDefaultValue(), ((AAnnotationDecl)member).getReturnType().getType()).dump(new DataOutputStream(bytes));
			} catch (IOException e) {
				throw new InternalCompilerError(e.getMessage());
			}
			method.addAttribute(new Unknown(constantPool.addUtf8("AnnotationDefault"), bytes.size(), bytes.toByteArray(), constantPool.getConstantPool()));
		}
	}

	/**
	 * Returns the annotations written as modifiers of the declaration whose annotation type is
	 * kept in the class file (retention CLASS or RUNTIME).
	 */
	private List<AnnotationEntryGen> getAnnotations(Node owner) {
		List<AnnotationEntryGen> result = new ArrayList<AnnotationEntryGen>();
		// Only annotations that are direct modifiers of the owner count; annotations deeper in the
		// subtree, such as those on parameters or inside a body, are left out, and so are
		// unresolved ones.
		for (AAnnotation annotation : owner.getDescendants(AAnnotation.class)) {
			if (annotation.parent() instanceof AAnnotationModifier && annotation.parent().parent() == owner && annotation.getDeclaration() != null
					&& !annotation.getDeclaration().getRetention().equals("SOURCE")) {
				result.add(annotationEntry(annotation));
			}
		}
		return result;
	}

	private AnnotationEntryGen annotationEntry(AAnnotation annotation) {
		TypeDeclaration type = annotation.getDeclaration();
		List<ElementValuePairGen> pairs = new ArrayList<ElementValuePairGen>();
		for (PExp value : annotation.getValues()) {
			// A value written without a name fills the element called value, as in @A(3).
			String name = value instanceof AValuePairExp ? ((AValuePairExp)value).getName().getText() : "value";
			// The element type comes from the first method of that name in the annotation type.
			Type elementType = type.getSelfType().getMethods(name).iterator().next().getReturnType();
			pairs.add(new ElementValuePairGen(name, elementValue(value instanceof AValuePairExp ? ((AValuePairExp)value).getExp() : value, elementType),
					constantPool));
		}
		// RUNTIME retention gives a visible annotation; CLASS retention gives an invisible one.
		return new AnnotationEntryGen(new ObjectType(type.getBinaryName()), pairs, type.getRetention().equals("RUNTIME"), constantPool);
	}

	/**
	 * Returns the class file form of the value of an annotation element of the given type.
	 */
	private ElementValueGen elementValue(PExp value, Type type) {
		// Cases are tried in order: nested annotation, array, class literal, enum constant, and
		// finally a compile time constant.
		if (value instanceof AAnnotationExp) {
			return new AnnotationElementValueGen(annotationEntry(((AAnnotationExp)value).getAnnotation()), constantPool);
		}
		if (type instanceof dk.au.cs.java.compiler.type.ArrayType) {
			ArrayElementValueGen array = new ArrayElementValueGen(constantPool);
			// A single value given for an array element is wrapped as a one-element array, so
			// @A("x") for a String[] element yields {"x"}.
			for (PExp element : value instanceof AArrayInitializerExp ? ((AArrayInitializerExp)value).getValues() : Collections.singletonList(value)) {
				array.addElement(elementValue(element, ((dk.au.cs.java.compiler.type.ArrayType)type).getComponentType()));
			}
			return array;
		}
		Node primary = value instanceof APrimaryExp ? ((APrimaryExp)value).getPrimary() : null;
		// A class literal may name a class, a primitive type or void; it is stored as the
		// descriptor of the erased type.
		Type classType = primary instanceof ANormalTypeClassPrimary ? ((ANormalTypeClassPrimary)primary).getClassType().getType()
			: primary instanceof APrimitiveTypeClassPrimary ? ((APrimitiveTypeClassPrimary)primary).getClassType().getType()
			: primary instanceof AVoidTypeClassPrimary ? PrimitiveType.VOID : null;
		if (classType != null) {
			return new ClassElementValueGen(constantPool.addUtf8(CGUtil.getType(classType.getErasure()).getSignature()), constantPool) {
			};
		}
		if (type instanceof ClassOrInterface && ((ClassOrInterface)type).getTypeDeclaration().isEnum()) {
			// An enum value is stored as the enum type and the name of the constant field, which
			// the code takes from a field access primary.
			return new EnumElementValueGen(new ObjectType(((ClassOrInterface)type).getTypeDeclaration().getBinaryName()),
					((AFieldAccessPrimary)primary).getField().getName(), constantPool);
		}
		// Steps through unary expressions that carry no constant themselves, down to the operand
		// that does.
		while (!value.getConstant().isConstant() && value instanceof AUnaryExp) {
			value = ((AUnaryExp)value).getExp();
		}
		Object constant = value.getConstant().getValue();
		if (constant instanceof String) {
			return new SimpleElementValueGen(ElementValueGen.STRING, constantPool, (String)constant);
		}
		// char and boolean values are turned into Integer so that the switch on the element type
		// can read every value as a Number.
		Number number = constant instanceof Character ? Integer.valueOf(((Character)constant).charValue())
			: constant instanceof Boolean ? Integer.valueOf(((Boolean)constant).booleanValue() ? 1 : 0) : (Number)constant;
		switch ((PrimitiveType)type) {
		case BOOLEAN:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_BOOLEAN, constantPool, number.intValue() != 0);
		case BYTE:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_BYTE, constantPool, number.byteValue());
		case CHAR:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_CHAR, constantPool, (char)number.intValue());
		case SHORT:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_SHORT, constantPool, number.shortValue());
		case LONG:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_LONG, constantPool, number.longValue());
		case FLOAT:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_FLOAT, constantPool, number.floatValue());
		case DOUBLE:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_DOUBLE, constantPool, number.doubleValue());
		default:
			return new SimpleElementValueGen(ElementValueGen.PRIMITIVE_INT, constantPool, number.intValue());
		}
	}

	/**
	 * Adds a Signature attribute to the class, field or method if its generic signature is not
	 * its descriptor.
	 */
	private void addSignature(org.apache.bcel.generic.FieldGenOrMethodGen member, String signature, String descriptor) {
		// member null means the attribute goes on the class; its length of 2 is the single u2 pool
		// index of the signature.
		if (!signature.equals(descriptor)) {
			Signature attribute = new Signature(constantPool.addUtf8("Signature"), 2, constantPool.addUtf8(signature), constantPool.getConstantPool());
			if (member == null) {
				classGen.addAttribute(attribute);
			} else {
				member.addAttribute(attribute);
			}
		}
	}

	private void generateMethod(AMethodDecl member) {
		Method method = member.getMethod();
		// The varargs bit is taken from the modifiers separately, because getMemberFlags masks it
		// out.
		int flags = getMemberFlags(method.getModifiers()) | (method.getModifiers() & Method.VARARGS);
		if (isInterface()) {
			flags |= Constants.ACC_PUBLIC | Constants.ACC_ABSTRACT;
		}
		MethodContext context = new MethodContext(this, member, method.isStatic(), false, method.getReturnType());
		// The body is emitted only when the method has one and is not abstract; addMethod then
		// adds any missing final return.
		if (member.getBody() != null && !Modifier.isAbstract(flags)) {
			member.getBody().getBlock().apply(StatementGenerator.INSTANCE, new ExpressionContext(context));
		}
		// Return and parameter types are taken from the erasure, and the declared method goes
		// along for the throws clause and Signature attribute.
		addMethod(context, flags, CGUtil.getType(method.getErasure().getReturnType()), getArgumentTypes(method.getErasure().getParameterTypes()), method.getName(),
				method);
	}

	/**
	 * Returns the first local slot of the captured locals in the constructor.
	 */
	public static int getCapturedBase(AConstructorDecl member) {
		PTypeDecl node = member.getAncestor(PTypeDecl.class);
		int slot = CGUtil.getParameterBase(node);
		for (ALocalDecl parameter : member.getParameters()) {
			slot += CGUtil.getSize(parameter.getLocal().getType());
		}
		return slot;
	}

	/**
	 * With an explicit this(...) or super(...) first, the prologue is left to that statement's
	 * code; otherwise implicitSuperCall emits it first.
	 */
	private void generateConstructor(AConstructorDecl member) {
		Constructor constructor = member.getConstructor();
		MethodContext method = new MethodContext(this, member, false, true, PrimitiveType.VOID);
		ExpressionContext context = new ExpressionContext(method);
		LinkedList<PStm> statements = member.getBody().getBlock().getStatements();
		if (statements.isEmpty() || !(statements.getFirst() instanceof AConstructorInvocationStm)) {
			// No explicit constructor invocation: super() comes first.
			implicitSuperCall(context);
		}
		member.getBody().getBlock().apply(StatementGenerator.INSTANCE, context);
		// The argument types are parsed back from getConstructorDescriptor, so the method has
		// exactly the parameters that descriptor lists, including any synthetic ones.
		String descriptor = CGUtil.getConstructorDescriptor(node, constructor.getDeclaration().getParameterTypes());
		addMethod(method, getMemberFlags(constructor.getModifiers()) | (constructor.getModifiers() & Method.VARARGS),
				org.apache.bcel.generic.Type.VOID, org.apache.bcel.generic.Type.getArgumentTypes(descriptor), "<init>");
	}

	/**
	 * Emits the stores of the enclosing instance and the captured locals into their fields; the
	 * constructor does it before it calls the super constructor, which may call methods that use
	 * them.
	 */
	public void storeSyntheticFields(ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		int slot = 1;
		// Stores this.OUTER_THIS from slot 1 before any captured locals are handled.
		if (CGUtil.isInner(node)) {
			TypeDeclaration outer = CGUtil.getTypeDeclaration(CGUtil.getOuterClass(node));
			instructionList.appendInstr(InstructionConst.ALOAD_0);
			instructionList.appendInstr(InstructionConst.ALOAD_1);
			instructionList.appendInstr(factory.createPutField(declaration.getBinaryName(), CGUtil.OUTER_THIS, new ObjectType(outer.getBinaryName())));
		}
		List<Local> captured = CGUtil.getCapturedLocals(node);
		if (captured.isEmpty()) {
			return;
		}
		// A declared constructor has its captured locals after its declared parameters; the
		// default constructor, whose member is the class node, uses getAnonymousCapturedBase.
		Node member = context.getMethod().getMember();
		if (member instanceof AConstructorDecl) {
			slot = getCapturedBase((AConstructorDecl)member);
		} else {
			slot = getAnonymousCapturedBase();
		}
		// Each captured value is stored into its field in getCapturedLocals order, the slot
		// advancing by the size of its type.
		for (Local local : captured) {
			org.apache.bcel.generic.Type type = CGUtil.getType(local.getType());
			instructionList.appendInstr(InstructionConst.ALOAD_0);
			instructionList.appendInstr(InstructionFactory.createLoad(type, slot));
			instructionList.appendInstr(factory.createPutField(declaration.getBinaryName(), CGUtil.CAPTURED_PREFIX + local.getName(), type));
			slot += type.getSize();
		}
	}

	/**
	 * Emits the field initializers and instance initializers, in their order; they run in every
	 * constructor after the super constructor.
	 */
	public void generateInstanceInitializers(ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		for (PDecl member : node.getMembers()) {
			if (member instanceof AFieldDecl && ((AFieldDecl)member).getInit() != null && !((AFieldDecl)member).getField().isStatic()) {
				Field field = ((AFieldDecl)member).getField();
				PExp init = ((AFieldDecl)member).getInit();
				// The line number is set to the field declaration, so an exception thrown by the
				// initializer points there.
				instructionList.setLine(member.getToken());
				// this is pushed before the value, as PUTFIELD needs the receiver beneath it.
				instructionList.appendInstr(InstructionConst.ALOAD_0);
				init.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.VALUE));
				// The value is converted from the initializer's type to the field's type; long x =
				// 1 widens an int to long before the store.
				CGUtil.convert(context, CGUtil.getType(init), field.getType());
				instructionList.appendInstr(factory.createPutField(declaration.getBinaryName(), field.getName(), CGUtil.getType(field.getType())));
			} else if (member instanceof AInitDecl) {
				((AInitDecl)member).getBlock().apply(StatementGenerator.INSTANCE, context);
			}
		}
	}

	/**
	 * Emits super() for a constructor without an explicit constructor invocation, then the
	 * initializers.
	 */
	private void implicitSuperCall(ExpressionContext context) {
		InstructionListWrapper instructionList = context.getInstructionList();
		storeSyntheticFields(context);
		instructionList.appendInstr(InstructionConst.ALOAD_0);
		if (CGUtil.isEnum(node)) {
			// An enum constructor receives the constant's name in slot 1 and its ordinal in slot 2
			// and hands both to Enum(String, int).
			instructionList.appendInstr(InstructionConst.ALOAD_1);
			instructionList.appendInstr(InstructionConst.ILOAD_2);
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.Enum", "<init>", "(Ljava/lang/String;I)V"));
		} else if (declaration.getSuperClass() == null) {
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, "java.lang.Object", "<init>", "()V"));
		} else {
			ClassOrInterface superClass = declaration.getSuperClass();
			// The implicit call needs a super constructor without arguments; without one this is
			// an internal error, not a user error.
			Constructor constructor = superClass.getConstructor("()V");
			if (constructor == null) {
				throw new InternalCompilerError("No constructor " + superClass.getName() + "()");
			}
			ExpressionGenerator.constructorCall(context, CGUtil.getNode(superClass.getTypeDeclaration()), superClass.getTypeDeclaration(),
					constructor, null, Collections.<PExp>emptyList(), true);
		}
		generateInstanceInitializers(context);
	}

	/**
	 * Returns the constructor that the anonymous class passes its arguments to.
	 */
	private Constructor getSuperConstructor() {
		ClassOrInterface superClass = declaration.getSuperClass() == null ? ClassEnvironment.getJavaLangObject() : declaration.getSuperClass();
		if (node.parent() instanceof AEnumConstant) {
			return resolveEnumConstructor((AEnumConstant)node.parent());
		}
		Constructor constructor = ((ANewPrimary)node.parent()).getConstructor();
		// When the new expression resolved to a constructor of this anonymous class itself, the
		// super class constructor with the same descriptor is used instead.
		if (constructor.getDeclaringType() != declaration) {
			return constructor;
		}
		Constructor superConstructor = superClass.getConstructor(constructor.getDescriptor());
		if (superConstructor == null) {
			throw new InternalCompilerError("No super constructor for " + declaration.getBinaryName());
		}
		return superConstructor;
	}

	int getAnonymousCapturedBase() {
		// Captured locals follow the leading slots, then one slot for the super class's outer
		// instance when there is one, then the parameters of the super constructor.
		int slot = CGUtil.getParameterBase(node) + (CGUtil.getSuperOuter(node) != null ? 1 : 0);
		if (node instanceof AAnonymousTypeDecl) {
			for (Type type : getSuperConstructor().getDeclaration().getParameterTypes()) {
				slot += CGUtil.getSize(type.getErasure());
			}
		}
		return slot;
	}

	/**
	 * Generates the constructor of a class that declares none; that of an anonymous class passes
	 * its arguments on to the super constructor.
	 */
	private void generateDefaultConstructor() {
		MethodContext method = new MethodContext(this, node, false, true, PrimitiveType.VOID);
		ExpressionContext context = new ExpressionContext(method);
		InstructionListWrapper instructionList = context.getInstructionList();
		List<Type> parameters = Collections.<Type>emptyList();
		int flags;
		if (node instanceof AAnonymousTypeDecl) {
			flags = 0;
			storeSyntheticFields(context);
			Constructor superConstructor = getSuperConstructor();
			TypeDeclaration superDeclaration = superConstructor.getDeclaringType();
			PTypeDecl superNode = CGUtil.getNode(superDeclaration);
			parameters = superConstructor.getDeclaration().getParameterTypes();
			instructionList.appendInstr(InstructionConst.ALOAD_0);
			// Arguments start after this, and after the enclosing instance in slot 1 for an inner
			// class.
			int slot = CGUtil.isInner(node) ? 2 : 1;
			List<org.apache.bcel.generic.Type> types = new LinkedList<org.apache.bcel.generic.Type>();
			// Loads, in order, the enum name and ordinal, the super class's outer instance typed
			// as Object, then the super constructor's parameters, each advancing the slot by its
			// size.
			if (CGUtil.hasEnumParameters(node)) {
				types.add(CGUtil.javaLangStringType);
				types.add(org.apache.bcel.generic.Type.INT);
			}
			if (CGUtil.getSuperOuter(node) != null) {
				types.add(CGUtil.javaLangObjectType);
			}
			for (Type type : parameters) {
				types.add(CGUtil.getType(type));
			}
			for (org.apache.bcel.generic.Type type : types) {
				instructionList.appendInstr(InstructionFactory.createLoad(type, slot));
				slot += type.getSize();
			}
			// When the super class is compiled from source here, its own descriptor with synthetic
			// parameters is used and its captured locals are passed after the arguments.
			String descriptor = superNode == null ? superConstructor.getDescriptor()
				: CGUtil.getConstructorDescriptor(superNode, parameters);
			if (superNode != null) {
				for (Local local : CGUtil.getCapturedLocals(superNode)) {
					method.loadLocal(local, context);
				}
			}
			instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESPECIAL, superDeclaration.getBinaryName(), "<init>", descriptor));
			generateInstanceInitializers(context);
		} else {
			// An enum constructor is private; otherwise it is public when the class is public or
			// protected, then protected or private when the class is declared so.
			flags = CGUtil.isEnum(node) ? Constants.ACC_PRIVATE : getClassFlags() & Constants.ACC_PUBLIC;
			if (Modifier.isProtected(declaration.getModifiers())) {
				flags = Constants.ACC_PROTECTED;
			} else if (Modifier.isPrivate(declaration.getModifiers())) {
				flags = Constants.ACC_PRIVATE;
			}
			implicitSuperCall(context);
		}
		// For a class that is not anonymous, parameters stays empty, so the descriptor holds only
		// what getConstructorDescriptor adds.
		String descriptor = CGUtil.getConstructorDescriptor(node, parameters);
		// getMemberFlags may still drop ACC_PRIVATE when nest is set.
		addMethod(method, getMemberFlags(flags), org.apache.bcel.generic.Type.VOID, org.apache.bcel.generic.Type.getArgumentTypes(descriptor), "<init>");
	}

	/**
	 * Returns the constructor of the enum that the arguments of the constant select; type checking
	 * has converted the arguments to its parameter types.
	 */
	private Constructor resolveEnumConstructor(AEnumConstant constant) {
		TypeDeclaration enumDeclaration = CGUtil.getTypeDeclaration(constant.getAncestor(AEnumTypeDecl.class));
		List<PExp> arguments = constant.getArguments();
		Constructor best = null;
		for (Constructor constructor : enumDeclaration.getConstructors()) {
			List<Type> parameters = constructor.getParameterTypes();
			boolean applicable = parameters.size() == arguments.size();
			for (int i = 0; applicable && i < parameters.size(); i++) {
				// A constructor applies when the counts match and each argument type converts to
				// its parameter type by subtype conversion.
				applicable = CGUtil.getType(arguments.get(i)).getSubtypeConversion(parameters.get(i)).isValid();
			}
			if (applicable && (best == null || isMoreSpecific(constructor, best))) {
				best = constructor;
			}
		}
		// No applicable constructor is an internal error.
		if (best == null) {
			throw new InternalCompilerError("No constructor for enum constant " + constant.getName().getText());
		}
		return best;
	}

	/**
	 * True when every parameter of a converts to the matching one of b, so two equal lists make
	 * each more specific than the other; callers pass only lists of the same length.
	 */
	private static boolean isMoreSpecific(Constructor a, Constructor b) {
		List<Type> pa = a.getParameterTypes();
		List<Type> pb = b.getParameterTypes();
		for (int i = 0; i < pa.size(); i++) {
			if (!pa.get(i).getSubtypeConversion(pb.get(i)).isValid()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Adds the fields of the enum constants, the array of all of them and the methods values()
	 * and valueOf(String).
	 */
	private void generateEnumMembers() {
		String name = declaration.getBinaryName();
		ObjectType enumType = new ObjectType(name);
		ArrayType arrayType = new ArrayType(enumType, 1);
		for (AEnumConstant constant : ((AEnumTypeDecl)node).getConstants()) {
			addField(new FieldGen(Constants.ACC_PUBLIC | Constants.ACC_STATIC | Constants.ACC_FINAL | Constants.ACC_ENUM, enumType,
					constant.getName().getText(), constantPool));
		}
		addField(new FieldGen(Constants.ACC_STATIC | Constants.ACC_FINAL | Constants.ACC_SYNTHETIC, arrayType, "$VALUES", constantPool));

		MethodContext values = new MethodContext(this, node, true, false, PrimitiveType.VOID);
		InstructionListWrapper instructionList = values.getInstructionList();
		ExpressionContext context = new ExpressionContext(values);
		instructionList.appendInstr(factory.createGetStatic(name, "$VALUES", arrayType));
		// values() returns a clone, so callers cannot change $VALUES; the cast is needed because
		// clone returns Object.
		instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, arrayType.getSignature(), "clone", "()Ljava/lang/Object;"));
		instructionList.appendInstr(factory.createCheckCast(arrayType));
		instructionList.appendInstr(InstructionConst.ARETURN);
		addMethod(values, Constants.ACC_PUBLIC | Constants.ACC_STATIC, arrayType, new org.apache.bcel.generic.Type[0], "values");

		MethodContext valueOf = new MethodContext(this, node, true, false, PrimitiveType.VOID);
		instructionList = valueOf.getInstructionList();
		context = new ExpressionContext(valueOf);
		// LDC of a class constant needs class file version 49 or later, which MAJOR_VERSION gives.
		instructionList.appendInstr(new org.apache.bcel.generic.LDC(constantPool.addClass(enumType)));
		instructionList.appendInstr(InstructionConst.ALOAD_0);
		// Enum.valueOf looks the name up in the enum's class and returns java.lang.Enum, hence the
		// cast to the enum type.
		instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKESTATIC, "java.lang.Enum", "valueOf", "(Ljava/lang/Class;Ljava/lang/String;)Ljava/lang/Enum;"));
		instructionList.appendInstr(factory.createCheckCast(enumType));
		instructionList.appendInstr(InstructionConst.ARETURN);
		addMethod(valueOf, Constants.ACC_PUBLIC | Constants.ACC_STATIC, enumType, new org.apache.bcel.generic.Type[] { CGUtil.javaLangStringType }, "valueOf");
	}

	/**
	 * Generates the class initializer: the enum constants, then the static field initializers and
	 * static initializers in their order.
	 */
	private void generateClassInitializer() {
		MethodContext method = new MethodContext(this, node, true, false, PrimitiveType.VOID);
		ExpressionContext context = new ExpressionContext(method);
		InstructionListWrapper instructionList = method.getInstructionList();
		if (CGUtil.isEnum(node)) {
			String name = declaration.getBinaryName();
			ObjectType enumType = new ObjectType(name);
			List<AEnumConstant> constants = ((AEnumTypeDecl)node).getConstants();
			int ordinal = 0;
			for (AEnumConstant constant : constants) {
				instructionList.setLine(constant.getToken());
				// A constant with a body is an instance of its body class, which gets the same
				// name and ordinal arguments.
				PTypeDecl target = constant.getBody() != null ? constant.getBody() : node;
				TypeDeclaration targetDeclaration = CGUtil.getTypeDeclaration(target);
				instructionList.appendInstr(factory.createNew(targetDeclaration.getBinaryName()));
				instructionList.appendInstr(InstructionConst.DUP);
				instructionList.appendInstr(factory.createConstant(constant.getName().getText()));
				// Ordinals count from 0 in declaration order: in enum { A, B }, A gets 0 and B
				// gets 1, and the array has length 2.
				instructionList.appendInstr(factory.createConstant(Integer.valueOf(ordinal++)));
				ExpressionGenerator.constructorCall(context, target, targetDeclaration, resolveEnumConstructor(constant), null,
						constant.getArguments(), false);
				instructionList.appendInstr(factory.createPutStatic(name, constant.getName().getText(), enumType));
			}
			instructionList.appendInstr(factory.createConstant(Integer.valueOf(constants.size())));
			instructionList.appendInstr(factory.createNewArray(enumType, (short)1));
			// Each element is stored by DUP, index, GETSTATIC and AASTORE, so the array stays on
			// the stack until PUTSTATIC.
			int i = 0;
			for (AEnumConstant constant : constants) {
				instructionList.appendInstr(InstructionConst.DUP);
				instructionList.appendInstr(factory.createConstant(Integer.valueOf(i++)));
				instructionList.appendInstr(factory.createGetStatic(name, constant.getName().getText(), enumType));
				instructionList.appendInstr(InstructionConst.AASTORE);
			}
			instructionList.appendInstr(factory.createPutStatic(name, "$VALUES", new ArrayType(enumType, 1)));
		}
		for (PDecl member : node.getMembers()) {
			if (member instanceof AFieldDecl && ((AFieldDecl)member).getInit() != null
					&& (((AFieldDecl)member).getField().isStatic() || isInterface()) && !isConstantField((AFieldDecl)member)) {
				Field field = ((AFieldDecl)member).getField();
				PExp init = ((AFieldDecl)member).getInit();
				instructionList.setLine(member.getToken());
				init.apply(ExpressionGenerator.INSTANCE, new ExpressionContext(context, Intent.VALUE));
				CGUtil.convert(context, CGUtil.getType(init), field.getType());
				instructionList.appendInstr(factory.createPutStatic(declaration.getBinaryName(), field.getName(), CGUtil.getType(field.getType())));
			} else if (member instanceof AStaticInitDecl) {
				((AStaticInitDecl)member).getBlock().apply(StatementGenerator.INSTANCE, context);
			}
		}
		// No return is emitted here; addMethod appends the final RETURN.
		addMethod(method, Constants.ACC_STATIC, org.apache.bcel.generic.Type.VOID, new org.apache.bcel.generic.Type[0], "<clinit>");
	}

	/**
	 * Adds a bridge method for each method of a super type that a method of the class overrides
	 * with another erasure, as compareTo(Object) for compareTo(T) of Comparable&lt;T&gt;.
	 */
	private void generateBridges() {
		Set<String> done = new HashSet<String>();
		for (PDecl member : node.getMembers()) {
			if (member instanceof AMethodDecl) {
				Method method = ((AMethodDecl)member).getMethod();
				done.add(method.getName() + method.getDescriptor());
			}
		}
		for (PDecl member : node.getMembers()) {
			if (!(member instanceof AMethodDecl)) {
				continue;
			}
			Method method = ((AMethodDecl)member).getMethod();
			if (method.isStatic() || Modifier.isPrivate(method.getModifiers())) {
				continue;
			}
			List<ClassOrInterface> superTypes = declaration.getSelfType().getAllSuperTypes();
			// The first entry of getAllSuperTypes is skipped; every later super type's methods of
			// the same name are tested.
			for (ClassOrInterface superType : superTypes.subList(1, superTypes.size())) {
				for (Method other : superType.getMethods(method.getName())) {
					if (other.isStatic() || Modifier.isPrivate(other.getModifiers()) || !overrides(method, other)
							|| !done.add(other.getName() + other.getDescriptor())) {
						continue;
					}
					generateBridge(method, other.getDeclaration());
				}
			}
		}
		// Interfaces stop here, since they have no inherited class methods.
		if (isInterface()) {
			return;
		}
		// A method inherited from a super class may implement a method of an interface with
		// another erasure too, as get() of class B extends A implements G<String>.
		List<ClassOrInterface> superTypes = declaration.getSelfType().getAllSuperTypes();
		for (ClassOrInterface superType : superTypes.subList(1, superTypes.size())) {
			if (superType.getTypeDeclaration().isInterface()) {
				continue;
			}
			for (Method declared : superType.getTypeDeclaration().getMethods()) {
				done.add(declared.getName() + declared.getDescriptor());
			}
		}
		for (ClassOrInterface superType : superTypes.subList(1, superTypes.size())) {
			if (superType.getTypeDeclaration().isInterface()) {
				continue;
			}
			for (Method declared : superType.getTypeDeclaration().getMethods()) {
				// Only concrete, non-static, non-private inherited methods can implement an
				// interface method.
				if (declared.isStatic() || declared.isAbstract() || Modifier.isPrivate(declared.getModifiers())) {
					continue;
				}
				Method method = null;
				// Finds this type's view of the inherited method, the Method whose declaration is
				// the super class method; if none is found, nothing is bridged.
				for (Method other : declaration.getSelfType().getMethods(declared.getName())) {
					if (other.getDeclaration() == declared) {
						method = other;
					}
				}
				if (method == null) {
					continue;
				}
				// Every interface among the super types is checked for a method this one overrides
				// whose descriptor is still free.
				for (ClassOrInterface superInterface : superTypes) {
					if (!superInterface.getTypeDeclaration().isInterface()) {
						continue;
					}
					for (Method other : superInterface.getMethods(declared.getName())) {
						if (other.getDeclaringType().isInterface() && !other.isStatic() && overrides(method, other)
								&& done.add(other.getName() + other.getDescriptor())) {
							generateBridge(method, other.getDeclaration());
						}
					}
				}
			}
		}
	}

	/**
	 * Compares only the erased parameter types, pairwise and in order; return types are not
	 * compared.
	 */
	private static boolean overrides(Method method, Method other) {
		List<Type> a = method.getParameterTypes();
		List<Type> b = other.getParameterTypes();
		if (a.size() != b.size()) {
			return false;
		}
		for (int i = 0; i < a.size(); i++) {
			if (!a.get(i).getErasure().equals(b.get(i).getErasure())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * The bridge is an instance method that takes the other method's erased parameters and
	 * converts each one to the implementing method's erased type.
	 */
	private void generateBridge(Method method, Method other) {
		MethodContext bridge = new MethodContext(this, node, false, false, PrimitiveType.VOID);
		ExpressionContext context = new ExpressionContext(bridge);
		InstructionListWrapper instructionList = bridge.getInstructionList();
		instructionList.appendInstr(InstructionConst.ALOAD_0);
		// For compareTo(Object) bridging to compareTo(String): ALOAD_0, ALOAD_1, a conversion from
		// Object to String, INVOKEVIRTUAL compareTo(String), IRETURN.
		List<Type> from = other.getErasure().getParameterTypes();
		List<Type> to = method.getErasure().getParameterTypes();
		int slot = 1;
		for (int i = 0; i < from.size(); i++) {
			instructionList.appendInstr(InstructionFactory.createLoad(CGUtil.getType(from.get(i)), slot));
			CGUtil.convert(context, from.get(i), to.get(i));
			slot += CGUtil.getSize(from.get(i));
		}
		// invokevirtual keeps dispatching to an override in a subclass.
		instructionList.appendInstr(CGUtil.invoke(context, Constants.INVOKEVIRTUAL, declaration.getBinaryName(), method.getName(), method.getDescriptor()));
		Type returnType = other.getErasure().getReturnType();
		// The result is converted back to the other method's erased return type before the return.
		CGUtil.convert(context, method.getErasure().getReturnType(), returnType);
		instructionList.appendInstr(InstructionFactory.createReturn(CGUtil.getType(returnType)));
		int flags = Constants.ACC_PUBLIC | Constants.ACC_SYNTHETIC | ACC_BRIDGE;
		addMethod(bridge, flags, CGUtil.getType(returnType), getArgumentTypes(from), method.getName());
	}
}
