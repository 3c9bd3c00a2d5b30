/*
 * Type-checks the whole source program and rewrites its tree so later phases get explicit types,
 * conversions and resolved members. caseAProgram first prepares the declarations, then checks
 * type-argument bounds, then walks each class through checkClassBody. checkClassBody saves and
 * restores the shared fields (scope, returnType, staticContext, typeMap, handled) around every
 * class and member. Statements and expressions are checked recursively: checkStm and checkExp
 * record the promotion maps before each node and after it (when true and when false), and convert,
 * unop, castExp and replaceByInvocation splice new nodes into the tree in place. A TypeError
 * thrown through fatal skips the rest of the enclosing statement or member. For the same call,
 * resolve must run before convertArguments, because convertArguments takes the variable-arity flag
 * that resolve leaves in varargsCall.
 */
package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.analysis.AnalysisAdapter;
import dk.au.cs.java.compiler.node.*;
import dk.au.cs.java.compiler.phases.promotion.TypeMap;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeArgumentContext;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.constant.NonConstant;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.au.cs.java.compiler.type.util.Types;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Type checking (JLS 3rd edition, chapters 5, 14 and 15): gives every expression its type,
 * resolves fields, methods and constructors (overloading, generic methods, boxing, varargs) and
 * rewrites the tree into the shape the later phases read: conversions become explicit unary
 * operators or boxing calls, string + becomes CONCAT, static members lose their type prefix, the
 * enhanced for becomes a plain for, and varargs arguments become an array creation.
 * <p>
 * The promotions of locals that instanceof tests imply are tracked in type maps on every
 * statement and expression; subclasses decide what they do with them.
 * <p>
 * The typing extensions: with +self, this has the type of the class's self type variable
 * (<code>class C&lt;#T&gt;</code>); with +related, a parameter of a related type
 * (<code>~T</code>) takes any argument whose type is related to T, and so do the Object
 * parameters of the collection methods that mean an element, key or value, which with
 * +collection-typevar take only what is assignable to it; with +immutable, the type variables that
 * occur only covariantly are type immutable, and so are self type variables: a subtype may stand
 * as their argument.
 */
public class TypeChecking extends AnalysisAdapter {

	/**
	 * A class body being checked, innermost first.
	 */
	protected static class ClassScope {
		/**
		 * The declaration that the environments phase made for the class; the constructor takes
		 * the class's self type from it.
		 */
		final TypeDeclaration declaration;
		final ClassOrInterface type;
		/**
		 * The syntax node of the class. initializerExceptions reads its constructors, and
		 * qualified this compares its token text with the qualifier.
		 */
		final PTypeDecl node;
		/**
		 * The enclosing class scope, or null for a top-level class. Unqualified field and method
		 * lookup, qualified this and super, and the protected-access test all walk this chain
		 * outward from the innermost class.
		 */
		final ClassScope outer;

		ClassScope(TypeDeclaration declaration, PTypeDecl node, ClassScope outer) {
			this.declaration = declaration;
			this.type = declaration.getSelfType();
			this.node = node;
			this.outer = outer;
		}
	}

	/** The innermost class being checked. */
	protected ClassScope scope;

	/** The return type of the method being checked; void in constructors and initializers. */
	protected Type returnType = PrimitiveType.VOID;

	/** Whether the code being checked has no this. */
	protected boolean staticContext;

	/** The promotions of locals in force at the point being checked. */
	protected TypeMap typeMap = new TypeMap();

	/**
	 * The checked exceptions the code being checked may throw: those its method declares and
	 * those the enclosing catch clauses catch; null when any may be thrown.
	 */
	protected List<Type> handled = new LinkedList<Type>();

	/**
	 * Numbers the synthetic locals of rewritten enhanced for loops. It is incremented before use,
	 * so the first name is $array1 or $iterator1, and each later one takes the next number
	 * whatever its kind.
	 */
	private int syntheticCount = 0;

	// ------------------------------------------------------------------------------------------
	// Hooks for guarded type promotion.

	/**
	 * Returns the type a use of the local has; the declared type unless promotion applies.
	 */
	protected Type getLocalType(ALocalAccessPrimary node, Local local) {
		// With no promotion in force, a use has the declared type. checkPrimaryKind records a
		// promoted type only when an override returns a type that differs from this one.
		return local.getType();
	}

	/**
	 * Called for every cast, after its operand was checked.
	 */
	protected void checkedCast(ACastExp node, Type operandType, Type castType) {
	}

	// ------------------------------------------------------------------------------------------
	// Errors.

	protected void error(Token token, String message) {
		// Only reports the error; checking goes on after it. fatal reports through this method
		// too, and also hands back a TypeError for the caller to throw.
		Errors.error(ErrorType.TYPE_CHECKING, token, message, false);
	}

	/**
	 * An error that makes checking the rest of the expression pointless.
	 */
	private static class TypeError extends RuntimeException {
		private static final long serialVersionUID = 1L;
	}

	/**
	 * Returns the exception instead of throwing it, so callers write throw fatal(...) and the
	 * compiler sees that the branch ends. checkStm, checkClassBody, checkCondition and the
	 * enum-constant and annotation loops catch the TypeError.
	 */
	private TypeError fatal(Token token, String message) {
		error(token, message);
		return new TypeError();
	}

	// ------------------------------------------------------------------------------------------
	// Program, classes and members.

	@Override
	public void caseAProgram(AProgram node) {
		// Runs before any bound or body is checked, because both read the self-type bounds, the
		// type-immutability flags and the related-parameter table that this sets.
		prepareDeclarations(node);
		for (ACompilationUnit unit : node.getCompilationUnits()) {
			// Kept up to date so that any code reading Main.current_compilation_unit sees the unit
			// whose types are being checked.
			Main.current_compilation_unit = unit;
			// Every reference-type node of the unit, including those deep inside method bodies, is
			// bound-checked before any class body of the unit.
			for (AReferenceType type : unit.getDescendants(AReferenceType.class)) {
				checkBounds(type);
			}
			// Top-level declarations get a null outer scope. Nested, local and anonymous classes
			// reach checkTypeDecl or checkClassBody with the current scope as their outer one.
			for (PTypeDecl typeDecl : unit.getTypeDecls()) {
				checkTypeDecl(typeDecl, null);
			}
		}
	}

	/**
	 * The type arguments of a parameterized type must be within the bounds of the type parameters
	 * (JLS 4.5); a wildcard is not checked.
	 */
	private void checkBounds(AReferenceType node) {
		// Arrays, type variables and other non-class types have no type parameters, so there is
		// nothing to check.
		if (!(node.getType() instanceof ClassOrInterface)) {
			return;
		}
		ClassOrInterface type = (ClassOrInterface)node.getType();
		List<TypeVariable> parameters = type.getTypeDeclaration().getTypeParameters();
		// Stops at the shorter of the two lists, so a raw use without type arguments checks
		// nothing.
		for (int i = 0; i < parameters.size() && i < type.getTypeArguments().size(); i++) {
			ReferenceType argument = type.getTypeArguments().get(i);
			for (ReferenceType bound : parameters.get(i).getUpperBounds()) {
				// Each bound first has the use's own type arguments substituted. For class C<T, U
				// extends List<T>>, the use C<String, ArrayList<String>> checks ArrayList<String>
				// against List<String>.
				if (!(argument instanceof Wildcard) && !isSubtype(argument, bound.getReplacement(type.getContext()))) {
					error(node.getToken(), "Type argument " + argument + " is not within bounds of type variable " + parameters.get(i).getName());
					// Reports at most one error per type argument, even when several of its bounds
					// fail.
					break;
				}
			}
		}
	}

	/**
	 * Returns the declaration of a class of the source, as the environments phase made it.
	 */
	protected TypeDeclaration findDeclaration(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		if (declaration == null) {
			// A class without a declaration is an internal error, not an error in the user's
			// source.
			throw new InternalCompilerError("Type without declaration: " + node.getToken().getText());
		}
		return declaration;
	}

	protected void checkTypeDecl(PTypeDecl node, ClassScope outer) {
		// The new scope's outer is the caller's scope; caseAProgram passes null for top-level
		// classes.
		checkClassBody(node, new ClassScope(findDeclaration(node), node, outer));
	}

	/**
	 * Checks the members of a class in its own scope; the state of the code around it is kept.
	 */
	protected void checkClassBody(PTypeDecl node, ClassScope classScope) {
		// These fields are shared by every check. They are saved here and restored in the finally
		// block, so a local or anonymous class met in the middle of a method body hands the method
		// back its return type, promotions and handled exceptions unchanged.
		ClassScope oldScope = scope;
		Type oldReturnType = returnType;
		boolean oldStatic = staticContext;
		TypeMap oldMap = typeMap;
		List<Type> oldHandled = handled;
		scope = classScope;
		try {
			checkSelfTypes(node, classScope);
			for (AAnnotation annotation : node.getDescendants(AAnnotation.class)) {
				// getDescendants also reaches annotations of nested classes; the ancestor test
				// keeps only those of this declaration, and the parent test keeps only annotations
				// used as modifiers.
				if (annotation.getAncestor(PTypeDecl.class) == node && annotation.parent() instanceof AAnnotationModifier) {
					// Annotation values are checked as static code, with no promotions and no
					// checked exceptions allowed.
					staticContext = true;
					typeMap = new TypeMap();
					handled = new LinkedList<Type>();
					try {
						checkAnnotation(annotation);
					} catch (TypeError e) {
						// reported
					}
				}
			}
			// Enum constants are checked before the members. Each constant's arguments start with
			// an empty handled list, so any checked exception their constructor throws is
			// reported.
			if (node instanceof AEnumTypeDecl) {
				for (AEnumConstant constant : ((AEnumTypeDecl)node).getConstants()) {
					handled = new LinkedList<Type>();
					try {
						checkEnumConstant(constant);
					} catch (TypeError e) {
						// reported
					}
				}
			}
			for (PDecl decl : node.getMembers()) {
				// Every member starts from the same state: a void return type, an instance
				// context, no promotions and no handled exceptions. checkDecl then sets what the
				// member's kind needs.
				returnType = PrimitiveType.VOID;
				staticContext = false;
				typeMap = new TypeMap();
				handled = new LinkedList<Type>();
				try {
					checkDecl(decl);
				} catch (TypeError e) {
					// reported; the rest of the member is not checked
				}
			}
			// Runs after all members, because it reads the constructors that the leading this(...)
			// statements resolved to while the constructor bodies were checked.
			checkRecursiveConstructors(node);
		} finally {
			scope = oldScope;
			returnType = oldReturnType;
			staticContext = oldStatic;
			typeMap = oldMap;
			handled = oldHandled;
		}
	}

	/**
	 * A constructor may not invoke itself through this(...), directly or through other
	 * constructors of the class (JLS 8.8.7); a cycle is reported once, at its first constructor.
	 */
	private void checkRecursiveConstructors(PTypeDecl node) {
		// Maps each constructor to the constructor its leading this(...) resolved to. Constructors
		// that start with super(...) or with anything else have no entry, so the chains walked
		// below end there. LinkedHashMap keeps the source order of the constructors.
		Map<Constructor, Constructor> invoked = new LinkedHashMap<Constructor, Constructor>();
		for (PDecl decl : node.getMembers()) {
			if (decl instanceof AConstructorDecl && ((AConstructorDecl)decl).getConstructor() != null) {
				List<PStm> statements = ((AConstructorDecl)decl).getBody().getBlock().getStatements();
				if (!statements.isEmpty() && statements.get(0) instanceof AConstructorInvocationStm) {
					AConstructorInvocationStm invocation = (AConstructorInvocationStm)statements.get(0);
					// Only a this(...) that resolved counts; super(...) leads into another class
					// and cannot close a cycle here.
					if (invocation.getTarget().kindPPrimary() == EPrimary.THIS && invocation.getConstructor() != null) {
						invoked.put(((AConstructorDecl)decl).getConstructor().getDeclaration(), invocation.getConstructor().getDeclaration());
					}
				}
			}
		}
		Set<Constructor> reported = new HashSet<Constructor>();
		for (PDecl decl : node.getMembers()) {
			if (decl instanceof AConstructorDecl && ((AConstructorDecl)decl).getConstructor() != null) {
				Constructor start = ((AConstructorDecl)decl).getConstructor().getDeclaration();
				Set<Constructor> seen = new HashSet<Constructor>();
				// Follows the chain from start until it ends or repeats, since seen.add fails on
				// the first repeat. Example: if A calls this→B and B calls this→A, the walk from A
				// adds B, reaches A, reports at A and marks A and B as reported, so the walk from
				// B reaches B and reports nothing.
				for (Constructor c = invoked.get(start); c != null && seen.add(c); c = invoked.get(c)) {
					if (c == start && !reported.contains(start)) {
						reported.addAll(seen);
						error(decl.getToken(), "Recursive constructor invocation");
					}
				}
			}
		}
	}

	private void checkEnumConstant(AEnumConstant node) {
		// The arguments of an enum constant are evaluated before the instance exists, so this is
		// not allowed in them.
		staticContext = true;
		List<Type> argumentTypes = checkArguments(node.getArguments());
		// Chooses among all constructors of the enum, with no explicit type arguments and no
		// expected type. No access filter is applied, because the constant is inside its own
		// class.
		Constructor constructor = resolve(scope.type.getConstructors(), Collections.<ReferenceType>emptyList(), node.getArguments(),
				argumentTypes, node.getToken(), scope.declaration.getCanonicalName(), scope.declaration.getCanonicalName(), null);
		if (constructor != null) {
			convertArguments(constructor, node.getArguments(), argumentTypes);
		}
		if (node.getBody() != null) {
			// A constant with a body is checked as a class nested in the enum's scope, after the
			// constructor arguments.
			checkTypeDecl(node.getBody(), scope);
		}
	}

	protected void checkDecl(PDecl decl) {
		// Records the member's token as the position currently being checked.
		Main.last_visited_token = decl.getToken();
		switch (decl.kindPDecl()) {
		case TYPE:
			checkTypeDecl(((ATypeDecl)decl).getTypeDecl(), scope);
			break;
		case FIELD: {
			AFieldDecl field = (AFieldDecl)decl;
			// Interface fields are treated as static whether or not the static modifier is
			// written.
			staticContext = isStatic(field.getModifiers()) || scope.declaration.isInterface();
			if (!staticContext) {
				// An instance field initializer runs during construction and may throw what
				// initializerExceptions allows. A static field keeps the empty list from
				// checkClassBody, so any checked exception in it is reported.
				handled = initializerExceptions();
			}
			if (field.getInit() != null) {
				// Uses the resolved field's type when the field is linked, and otherwise the type
				// written in the declaration.
				Type type = field.getField() != null ? field.getField().getType() : field.getFieldType().getType();
				checkAssignment(field.getInit(), type, field.getToken());
			}
			break;
		}
		case METHOD: {
			AMethodDecl method = (AMethodDecl)decl;
			staticContext = isStatic(method.getModifiers());
			returnType = method.getMethod() != null ? method.getMethod().getReturnType() : method.getReturnType().getType();
			// The parameters are given their types before the body is checked, so local accesses
			// to them find a type.
			setParameterTypes(method.getParameters());
			// The body may throw only the types in the throws clause; a try statement adds its
			// catch types to a copy of this list.
			handled = typesOf(method.getThrows());
			if (method.getBody() != null) {
				checkBlock(method.getBody().getBlock());
			}
			break;
		}
		case CONSTRUCTOR: {
			AConstructorDecl constructor = (AConstructorDecl)decl;
			// returnType stays void from the reset in checkClassBody; checkFinalAssignment relies
			// on that to allow assignments to final fields in constructors.
			setParameterTypes(constructor.getParameters());
			handled = typesOf(constructor.getThrows());
			checkBlock(constructor.getBody().getBlock());
			break;
		}
		case INIT:
			// Instance initializer blocks may throw the same exceptions as instance field
			// initializers.
			handled = initializerExceptions();
			checkBlock(((AInitDecl)decl).getBlock());
			break;
		case STATIC_INIT:
			// handled stays the empty list, so any checked exception thrown in a static
			// initializer is reported.
			staticContext = true;
			checkBlock(((AStaticInitDecl)decl).getBlock());
			break;
		case ANNOTATION: {
			AAnnotationDecl element = (AAnnotationDecl)decl;
			staticContext = true;
			if (element.getDefaultValue() != null) {
				// A default value is checked like an annotation value against the element's
				// declared return type.
				checkElementValue(element.getDefaultValue(), element.getReturnType().getType());
			}
			break;
		}
		}
	}

	/**
	 * Checks the values of an annotation against the elements of its annotation type.
	 */
	private void checkAnnotation(AAnnotation node) {
		if (node.getDeclaration() == null) {
			return;
		}
		// Iterates over a copy, because checking a value may replace its node in the list.
		for (PExp value : new ArrayList<PExp>(node.getValues())) {
			// A value without a name is the element named value, as in @A(3).
			String name = value instanceof AValuePairExp ? ((AValuePairExp)value).getName().getText() : "value";
			Collection<? extends Method> methods = node.getDeclaration().getSelfType().getMethods(name);
			if (methods.isEmpty()) {
				error(value.getToken(), "Cannot find symbol: method " + name + " in " + node.getDeclaration());
			} else {
				// Checks against the return type of the first method of that name in the
				// annotation type.
				checkElementValue(value instanceof AValuePairExp ? ((AValuePairExp)value).getExp() : value, methods.iterator().next().getReturnType());
			}
		}
	}

	/**
	 * Checks a value of an annotation element of the given type: a nested annotation, the values
	 * of an array, or a constant, class literal or enum constant assignable to the type.
	 */
	private void checkElementValue(PExp value, Type type) {
		if (value instanceof AAnnotationExp) {
			checkAnnotation(((AAnnotationExp)value).getAnnotation());
		} else if (type instanceof ArrayType) {
			// A single value for an array-typed element is treated as a one-element array, as in
			// @A("x") for an element of type String[].
			List<PExp> values = value instanceof AArrayInitializerExp ? ((AArrayInitializerExp)value).getValues() : Collections.singletonList(value);
			for (PExp element : new ArrayList<PExp>(values)) {
				checkElementValue(element, ((ArrayType)type).getComponentType());
			}
		} else {
			checkAssignment(value, type, value.getToken());
			// Assignability alone would let any expression through. For primitive and String
			// elements the value must also be a compile-time constant; class literals and enum
			// constants are not tested this way.
			if ((type instanceof PrimitiveType || Types.isJavaLangString(type)) && value.getConstant() != null && !value.getConstant().isConstant()) {
				error(value.getToken(), "Attribute value must be constant");
			}
		}
	}

	private static List<Type> typesOf(List<AReferenceType> types) {
		List<Type> result = new LinkedList<Type>();
		for (AReferenceType type : types) {
			result.add(type.getType());
		}
		return result;
	}

	/**
	 * An instance initializer may throw what every constructor declares; one of an anonymous class
	 * anything (JLS 8.6).
	 */
	private List<Type> initializerExceptions() {
		// null means anything may be thrown; isHandled accepts every type for a null list.
		if (scope.node instanceof AAnonymousTypeDecl) {
			return null;
		}
		// Stays null until the first constructor is met, so a class without declared constructors
		// gets an empty list.
		List<Type> result = null;
		for (PDecl decl : scope.node.getMembers()) {
			if (decl instanceof AConstructorDecl) {
				List<Type> declared = typesOf(((AConstructorDecl)decl).getThrows());
				if (result == null) {
					result = declared;
				} else {
					// Keeps the types that both lists cover: each type of one list that is a
					// subtype of some type in the other. Example: with throws IOException and
					// throws Exception, IOException stays because Exception covers it; Exception
					// goes, because IOException does not cover it.
					List<Type> common = new LinkedList<Type>();
					for (Type type : result) {
						if (isHandled(type, declared)) {
							common.add(type);
						}
					}
					for (Type type : declared) {
						if (isHandled(type, result)) {
							common.add(type);
						}
					}
					result = common;
				}
			}
		}
		return result == null ? new LinkedList<Type>() : result;
	}

	private static boolean isHandled(Type type, List<Type> handled) {
		// A null list stands for code where any exception may be thrown, so every type counts as
		// handled.
		if (handled == null) {
			return true;
		}
		for (Type h : handled) {
			if (isSubtype(type, h)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Reports a checked exception that is neither caught nor declared (JLS 11.2).
	 */
	protected void thrown(Type type, Token token) {
		// Every thrown type is recorded for the innermost try before the checks below, so
		// unchecked and handled types also count when checkCaught tests that try's catch clauses.
		if (thrownInTry != null) {
			thrownInTry.add(type);
		}
		// Types that are not throwables, handled types and subtypes of RuntimeException or Error
		// are accepted without a message.
		if (!isSubtype(type, ClassEnvironment.getJavaLangThrowable()) || isHandled(type, handled) || !isChecked(type)) {
			return;
		}
		error(token, "Unreported exception " + type + "; must be caught or declared to be thrown");
	}

	/** The exceptions the innermost try block being checked may throw. */
	private List<Type> thrownInTry;

	private static boolean isChecked(Type type) {
		TypeDeclaration runtime = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.RuntimeException", true));
		TypeDeclaration error = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Error", true));
		// A type is checked when it is a subtype of neither RuntimeException nor Error; both
		// classes are looked up again on each call.
		return !isSubtype(type, runtime.getRawType()) && !isSubtype(type, error.getRawType());
	}

	/**
	 * A catch clause of a checked exception other than Exception and Throwable is an error when
	 * the try block can throw no exception of a sub- or super type of it (JLS 14.20).
	 */
	private void checkCaught(ACatchClause clause, Type type, List<Type> thrownTypes) {
		TypeDeclaration exception = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Exception", true));
		// Unchecked catch types are never reported, and neither are the types that Exception is a
		// subtype of (Exception itself and Throwable).
		if (!isChecked(type) || isSubtype(exception.getRawType(), type)) {
			return;
		}
		for (Type thrownType : thrownTypes) {
			// Either direction keeps the clause: catching IOException when the body throws
			// FileNotFoundException, or catching FileNotFoundException when the body may throw
			// some IOException.
			if (isSubtype(thrownType, type) || isSubtype(type, thrownType)) {
				return;
			}
		}
		error(clause.getToken(), "Exception " + type + " is never thrown in body of corresponding try statement");
	}

	private void thrown(MethodOrConstructor<?> member, Token token) {
		// Each type in the member's throws clause is treated like a throw at the call's token.
		for (ReferenceType type : member.getThrows()) {
			thrown(type, token);
		}
	}

	private void setParameterTypes(List<ALocalDecl> parameters) {
		for (ALocalDecl parameter : parameters) {
			localType(parameter);
		}
	}

	private static boolean isStatic(List<PModifier> modifiers) {
		for (PModifier modifier : modifiers) {
			if (modifier.kindPModifier() == EModifier.STATIC) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Returns the type of a declared local, which is given it if it has none yet.
	 */
	protected Type localType(ALocalDecl decl) {
		// Parameters and locals must have been linked to a Local by an earlier phase; an unlinked
		// one is an internal error.
		Local local = decl.getLocal();
		if (local == null) {
			throw new InternalCompilerError("Local not linked: " + decl.getName().getText());
		}
		// The type is taken from the declaration only once; a type the local already has is kept.
		if (local.getType() == null) {
			local.setType(decl.getLocalType().getType());
		}
		return local.getType();
	}

	// ------------------------------------------------------------------------------------------
	// Self types, related types and type immutability.

	/**
	 * The parameters of the methods and constructors of the source that have a related type
	 * (+related) among their parameter types, by declared member.
	 */
	private final Map<MethodOrConstructor<?>, List<ALocalDecl>> relatedParameters = new IdentityHashMap<MethodOrConstructor<?>, List<ALocalDecl>>();

	/**
	 * Before any body is checked: a self type variable without a declared bound is bounded by its
	 * own class (+self); under +immutable, the type variables of the classes of the source that
	 * occur only covariantly become type immutable; and the members with related parameter types
	 * are noted.
	 */
	private void prepareDeclarations(AProgram program) {
		boolean immutable = Main.FLAGS.contains(Flags.TYPE_IMMUTABLE);
		List<TypeDeclaration> declarations = new ArrayList<TypeDeclaration>();
		// Takes all type declarations, including nested, local and anonymous ones.
		for (PTypeDecl node : program.getDescendants(PTypeDecl.class)) {
			TypeDeclaration declaration = findDeclaration(node);
			declarations.add(declaration);
			for (TypeVariable variable : declaration.getTypeParameters()) {
				// A self type variable declared without a bound, so with Object as its upper
				// bound, is bounded by the class's own type.
				if (variable.isSelfTypeVariable() && Types.isJavaLangObject(variable.getUpperBound())) {
					variable.setUpperBound(declaration.getSelfType());
				}
				// Under +immutable every variable starts immutable, and otherwise mutable; the
				// loop below only ever clears the flag.
				variable.setTypeImmutable(immutable);
			}
		}
		// The greatest solution: a variable that occurs otherwise than covariantly is mutable,
		// which may make the variables of the classes that use it so.
		boolean changed = immutable;
		// Repeats until a whole pass changes nothing; each extra pass clears at least one flag.
		// Example: for class A<T> { B<T> b() } and class B<U> { void set(U u) }, U is cleared
		// because it is a parameter type, and then T is cleared because B<T> is no longer
		// covariant in T.
		while (changed) {
			changed = false;
			for (TypeDeclaration declaration : declarations) {
				for (TypeVariable variable : declaration.getTypeParameters()) {
					// Self type variables keep their flag; checkSelfTypes reports them instead
					// when they are used otherwise than covariantly.
					if (variable.isTypeImmutable() && !variable.isSelfTypeVariable() && !isCovariantIn(declaration, variable)) {
						variable.setTypeImmutable(false);
						changed = true;
					}
				}
			}
		}
		for (ARelatedType related : program.getDescendants(ARelatedType.class)) {
			// A related type counts only when it is the type of a parameter, whose parent node is
			// then the method or constructor.
			Node member = related.parent() instanceof ALocalDecl ? related.parent().parent() : null;
			if (member instanceof AMethodDecl) {
				// The map compares keys by identity. relatedParameter looks entries up through
				// getDeclaration() of the member that was called.
				relatedParameters.put(((AMethodDecl)member).getMethod(), ((AMethodDecl)member).getParameters());
			} else if (member instanceof AConstructorDecl) {
				relatedParameters.put(((AConstructorDecl)member).getConstructor(), ((AConstructorDecl)member).getParameters());
			}
		}
	}

	/**
	 * Returns the type of this in the class: its self type variable (+self), else its own type.
	 */
	protected static ReferenceType thisType(ClassScope classScope) {
		// Under +self a class has at most the self type variable found first; any other class has
		// no such variable and falls through to its own type.
		for (TypeVariable variable : classScope.declaration.getTypeParameters()) {
			if (variable.isSelfTypeVariable()) {
				return variable;
			}
		}
		return classScope.type;
	}

	/**
	 * Self types (+self): this has the type of the self type variable, so the self type argument
	 * of a super type must be the class itself or its own self type variable; and a self type
	 * variable is type immutable, so it may occur only covariantly.
	 */
	private void checkSelfTypes(PTypeDecl node, ClassScope classScope) {
		TypeDeclaration declaration = classScope.declaration;
		// Collects the interfaces and the superclass; a class without a superclass contributes
		// only its interfaces.
		List<ClassOrInterface> superTypes = new ArrayList<ClassOrInterface>(declaration.getInterfaces());
		if (declaration.getSuperClass() != null) {
			superTypes.add(declaration.getSuperClass());
		}
		for (ClassOrInterface superType : superTypes) {
			List<TypeVariable> parameters = superType.getTypeDeclaration().getTypeParameters();
			for (int i = 0; i < parameters.size() && i < superType.getTypeArguments().size(); i++) {
				ReferenceType argument = superType.getTypeArguments().get(i);
				// The argument given for a self type parameter must be this class's self type
				// variable or its own type. Example: class D<#S> extends C<S> and class D extends
				// C<D> pass, while class D extends C<Object> is reported.
				if (parameters.get(i).isSelfTypeVariable() && !argument.equals(thisType(classScope)) && !argument.equals(classScope.type)) {
					error(node.getToken(), "Incompatible types: the self type argument of " + superType.getName() + " must be "
							+ thisType(classScope) + ", found " + argument);
				}
			}
		}
		for (TypeVariable variable : declaration.getTypeParameters()) {
			// A self type variable is always type immutable, so a non-covariant use is an error
			// here rather than a flag to clear.
			if (variable.isSelfTypeVariable() && !isCovariantIn(declaration, variable)) {
				error(node.getToken(), "The self type " + variable.getName() + " may occur only covariantly in " + declaration);
			}
		}
	}

	/**
	 * Whether the type variable occurs only covariantly in the declaration (type immutability):
	 * in no parameter type of a method and no type of a non-final field that code outside the
	 * class reaches, and in the result types and super types only where a subtype may take its
	 * place.
	 */
	private static boolean isCovariantIn(TypeDeclaration declaration, TypeVariable variable) {
		for (Field field : declaration.getFields()) {
			// Private fields are skipped. Any other field fails if it is non-final and mentions
			// the variable at all, or if, final or not, it mentions the variable in a
			// non-covariant position.
			if (!Modifier.isPrivate(field.getModifiers()) && (!field.isFinal() && involves(field.getType(), variable) || !isCovariant(field.getType(), variable))) {
				return false;
			}
		}
		for (Method method : declaration.getMethods()) {
			// Private methods cannot be reached from outside the class, so their signatures do not
			// matter.
			if (Modifier.isPrivate(method.getModifiers())) {
				continue;
			}
			for (Type type : method.getParameterTypes()) {
				// Any mention in a parameter type counts against the variable, even inside ?
				// extends, since a caller supplies that value.
				if (involves(type, variable)) {
					return false;
				}
			}
			if (!isCovariant(method.getReturnType(), variable)) {
				return false;
			}
		}
		// The superclass and the interfaces must use the variable only covariantly as well, for
		// example as the argument of a type-immutable parameter.
		if (declaration.getSuperClass() != null && !isCovariant(declaration.getSuperClass(), variable)) {
			return false;
		}
		for (ClassOrInterface type : declaration.getInterfaces()) {
			if (!isCovariant(type, variable)) {
				return false;
			}
		}
		return true;
	}

	private static boolean involves(Type type, TypeVariable variable) {
		return type instanceof ReferenceType && ((ReferenceType)type).involvesTypeVariable(variable);
	}

	/**
	 * Whether a subtype of the type variable in the type gives a subtype of the type: arrays, the
	 * bounds of extends wildcards and the arguments of type immutable parameters are covariant.
	 */
	private static boolean isCovariant(Type type, TypeVariable variable) {
		// A type that does not mention the variable, and the variable itself, are covariant.
		if (!involves(type, variable) || type.equals(variable)) {
			return true;
		}
		if (type instanceof ArrayType) {
			return isCovariant(((ArrayType)type).getComponentType(), variable);
		}
		if (type instanceof Wildcard) {
			// Only an extends wildcard with a covariant bound passes; a super wildcard that
			// mentions the variable fails.
			return ((Wildcard)type).kindWildcard() == EWildcard.EXTENDS && isCovariant(((Wildcard)type).getBound(), variable);
		}
		if (type instanceof ClassOrInterface) {
			List<TypeVariable> parameters = ((ClassOrInterface)type).getTypeDeclaration().getTypeParameters();
			List<ReferenceType> arguments = ((ClassOrInterface)type).getTypeArguments();
			for (int i = 0; i < arguments.size(); i++) {
				ReferenceType argument = arguments.get(i);
				// An argument that mentions the variable must be a wildcard or stand at a
				// type-immutable parameter, and in every case must itself be covariant. Arguments
				// past the end of the parameter list count as mutable. Example: List<? extends T>
				// passes the first test whatever List's parameter is.
				if (involves(argument, variable) && !(argument instanceof Wildcard) && (i >= parameters.size() || !parameters.get(i).isTypeImmutable())
						|| !isCovariant(argument, variable)) {
					return false;
				}
			}
			return true;
		}
		// Any other kind of type that mentions the variable counts as not covariant.
		return false;
	}

	/**
	 * Returns the related type (+related) of the i-th parameter of the method or constructor;
	 * null if the parameter has another type.
	 */
	private ARelatedType relatedParameter(MethodOrConstructor<?> member, int i) {
		List<ALocalDecl> parameters = relatedParameters.get(member.getDeclaration());
		// Returns null when the member has no related parameter, when the index lies past the
		// parameter list (the tail of a variable-arity call), or when that parameter has an
		// ordinary type.
		if (parameters == null || i >= parameters.size() || !(parameters.get(i).getLocalType() instanceof ARelatedType)) {
			return null;
		}
		return (ARelatedType)parameters.get(i).getLocalType();
	}

	/**
	 * Whether the types are related: a cast can turn a value of the one into the other, so the
	 * value may be one of the other (a primitive is boxed first).
	 */
	private static boolean isRelated(Type from, Type to) {
		if (from instanceof PrimitiveType && from != PrimitiveType.VOID) {
			from = boxOf((PrimitiveType)from);
		}
		// Example: an int argument for Long is boxed to Integer, and Integer cannot be cast to
		// Long, so the two are not related; Integer and Number are related.
		return (from.isReferenceType() || from == NullType.INSTANCE) && isCastable(from, to);
	}

	/**
	 * The methods of the collection interfaces that take an Object where an element, key or value
	 * is meant: the interface, the method name and the index of the type parameter meant.
	 */
	private static final String[][] COLLECTION_METHODS = {
		{ "java.util.Map", "containsKey", "0" }, { "java.util.Map", "get", "0" }, { "java.util.Map", "remove", "0" },
		{ "java.util.Map", "containsValue", "1" }, { "java.util.Collection", "contains", "0" },
		{ "java.util.Collection", "remove", "0" }, { "java.util.List", "indexOf", "0" }, { "java.util.List", "lastIndexOf", "0" } };

	/**
	 * Checks the argument of a collection method that takes an Object (see COLLECTION_METHODS)
	 * against the type variable meant: under +collection-typevar it must be assignable to it, under
	 * +related it must be related to it.
	 */
	private void checkCollectionArgument(AMethodInvocationPrimary node, Method method, Type receiver, List<Type> argumentTypes) {
		boolean typeVariable = Main.FLAGS.contains(Flags.COLLECTION_TYPEVAR);
		// Acts only when one of the two flags is on, the receiver is a reference type, and the
		// call has exactly one argument to a method whose descriptor takes a single Object.
		if (!typeVariable && !Main.FLAGS.contains(Flags.RELATED_TYPING) || !(receiver instanceof ReferenceType) || argumentTypes.size() != 1
				|| !method.getDescriptor().startsWith("(Ljava/lang/Object;)")) {
			return;
		}
		for (String[] entry : COLLECTION_METHODS) {
			TypeDeclaration declaration = ClassEnvironment.lookupCanonicalName(new InternalLookup(entry[0], true));
			ClassOrInterface superType = ((ReferenceType)receiver).getSuperType(declaration);
			// For each entry, the receiver's supertype of the named interface supplies the actual
			// type arguments. The first entry whose name matches and whose supertype is
			// parameterized decides, and the method returns after it. Example: for a Map<String,
			// Integer> receiver, get(x) matches the entry for index 0, so String is the type
			// meant.
			if (entry[1].equals(method.getName()) && superType != null && !superType.getTypeArguments().isEmpty()) {
				// The third column picks the type argument: 1 selects the value type V for
				// containsValue.
				Type meant = superType.getTypeArguments().get(Integer.parseInt(entry[2]));
				Type type = argumentTypes.get(0);
				// When +collection-typevar is on, assignability is checked even if +related is on
				// too; relatedness is checked only otherwise.
				if (typeVariable && !isAssignable(node.getArguments().getFirst(), type, meant)) {
					error(node.getToken(), "Incompatible types: found " + type + ", required " + meant);
				} else if (!typeVariable && !isRelated(type, meant)) {
					error(node.getToken(), "Incompatible types: " + type + " is not related to " + meant);
				}
				return;
			}
		}
	}

	// ------------------------------------------------------------------------------------------
	// Statements.

	protected void checkBlock(ABlock block) {
		// The block records the map in force before and after its statements, so later phases can
		// read the promotions at both ends.
		block.setTypeMapBefore(typeMap);
		// Iterates over a copy, because checking a statement may replace it in the list, as the
		// enhanced for does.
		for (PStm stm : new ArrayList<PStm>(block.getStatements())) {
			checkStm(stm);
		}
		block.setTypeMapAfter(typeMap);
	}

	protected void checkStm(PStm stm) {
		Main.last_visited_token = stm.getToken();
		// The map before is recorded before checking, so it is there even if the check ends in a
		// TypeError.
		stm.setTypeMapBefore(typeMap);
		try {
			checkStmKind(stm);
		} catch (TypeError e) {
			// reported; the rest of the statement is not checked
		}
		// Recorded even after a TypeError, with whatever map the partial check left.
		stm.setTypeMapAfter(typeMap);
	}

	private void checkStmKind(PStm stm) {
		switch (stm.kindPStm()) {
		case BLOCK:
			checkBlock(((ABlockStm)stm).getBlock());
			break;
		case LOCAL_DECL: {
			ALocalDeclStm node = (ALocalDeclStm)stm;
			Type type = localType(node.getLocalDecl());
			if (node.getInit() != null) {
				checkAssignment(node.getInit(), type, node.getToken());
			}
			// Any promotion recorded for the declared local is dropped, since the declaration
			// gives it a new value.
			kill(node.getLocalDecl().getLocal());
			break;
		}
		case EXP:
			checkExp(((AExpStm)stm).getExp());
			break;
		case LIST:
			for (PExp exp : new ArrayList<PExp>(((AListStm)stm).getExps())) {
				checkExp(exp);
			}
			break;
		// Break and continue targets are linked by another phase; there is nothing to type here.
		case EMPTY:
		case BREAK:
		case CONTINUE:
			break;
		case TYPE:
			checkTypeDecl(((ATypeStm)stm).getTypeDecl(), scope);
			break;
		case IF: {
			AIfStm node = (AIfStm)stm;
			checkCondition(node.getCondition());
			// The then branch starts from the condition's when-true map, and the else branch, or
			// the path past the if, from its when-false map.
			TypeMap whenFalse = node.getCondition().getTypeMapAfterWhenFalse();
			typeMap = node.getCondition().getTypeMapAfterWhenTrue();
			checkStm(node.getIfStm());
			TypeMap afterThen = typeMap;
			typeMap = whenFalse;
			if (node.getElseStm() != null) {
				checkStm(node.getElseStm());
			}
			// A branch that cannot complete does not count. Example: after if (!(x instanceof
			// String)) return; the then branch cannot complete, so join returns the when-false map
			// of the negation, which promotes x to String.
			typeMap = join(node.getIfStm(), afterThen, node.getElseStm(), typeMap);
			break;
		}
		case WHILE: {
			AWhileStm node = (AWhileStm)stm;
			// Before the condition, promotions of locals assigned anywhere in the loop are
			// dropped, because the condition and the body run again after those assignments.
			killAssigned(node);
			checkCondition(node.getCondition());
			TypeMap whenFalse = node.getCondition().getTypeMapAfterWhenFalse();
			typeMap = node.getCondition().getTypeMapAfterWhenTrue();
			checkStm(node.getBodyStm());
			// After the loop, the condition's when-false map holds, or no promotion at all when a
			// break may leave the loop.
			typeMap = afterLoop(node, whenFalse);
			break;
		}
		case DO: {
			ADoStm node = (ADoStm)stm;
			killAssigned(node);
			// The body of a do loop runs before its condition is ever tested, so it starts from
			// the map after killAssigned.
			checkStm(node.getBodyStm());
			checkCondition(node.getCondition());
			typeMap = afterLoop(node, node.getCondition().getTypeMapAfterWhenFalse());
			break;
		}
		case FOR: {
			AForStm node = (AForStm)stm;
			// The initializers are checked first; killAssigned then scans the whole loop,
			// initializers included.
			for (PStm init : new ArrayList<PStm>(node.getInit())) {
				checkStm(init);
			}
			killAssigned(node);
			TypeMap whenFalse;
			if (node.getCondition() != null) {
				checkCondition(node.getCondition());
				whenFalse = node.getCondition().getTypeMapAfterWhenFalse();
				typeMap = node.getCondition().getTypeMapAfterWhenTrue();
			} else {
				// Without a condition the loop ends only through a break, which afterLoop handles,
				// so the current map is only a formality.
				whenFalse = typeMap;
			}
			checkStm(node.getBodyStm());
			if (node.getUpdate() != null) {
				checkStm(node.getUpdate());
			}
			typeMap = afterLoop(node, whenFalse);
			break;
		}
		case ENHANCED_FOR:
			checkEnhancedFor((AEnhancedForStm)stm);
			break;
		case LABEL: {
			ALabelStm node = (ALabelStm)stm;
			checkStm(node.getStm());
			// A break that leaves the labelled statement may come from any point inside it, so no
			// promotion is kept after it.
			if (!node.getBreakSource().isEmpty()) {
				typeMap = new TypeMap();
			}
			break;
		}
		case RETURN: {
			AReturnStm node = (AReturnStm)stm;
			if (node.getExp() == null) {
				// A bare return is an error only in a method with a non-void result; constructors
				// and initializers have void here.
				if (returnType != PrimitiveType.VOID) {
					error(node.getToken(), "Missing return value");
				}
			} else if (returnType == PrimitiveType.VOID) {
				// The value is still checked, so its own errors and rewrites happen before the
				// void error is reported.
				checkExp(node.getExp());
				error(node.getToken(), "Cannot return a value from a method whose result type is void");
			} else {
				checkAssignment(node.getExp(), returnType, node.getToken());
			}
			break;
		}
		case THROW: {
			AThrowStm node = (AThrowStm)stm;
			Type type = checkExp(node.getExp());
			// A thrown value must be a Throwable; only then is its type checked against handled.
			if (!isSubtype(type, ClassEnvironment.getJavaLangThrowable())) {
				error(node.getToken(), "Incompatible types: " + type + " cannot be thrown, it is not a java.lang.Throwable");
			} else {
				thrown(type, node.getToken());
			}
			break;
		}
		case SYNCHRONIZED: {
			ASynchronizedStm node = (ASynchronizedStm)stm;
			Type type = checkExp(node.getMonitor());
			// The monitor must be a reference type; a primitive is not boxed here.
			if (!type.isReferenceType()) {
				error(node.getToken(), "Incompatible types: synchronized needs a reference, found " + type);
			}
			checkBlock(node.getBlock());
			break;
		}
		case ASSERT: {
			AAssertStm node = (AAssertStm)stm;
			// The message runs only when the condition is false, so it is checked under the
			// when-false map. Afterwards either assertions were off (the map before) or the
			// condition held (its when-true map), so only the promotions common to both remain.
			TypeMap before = typeMap;
			checkCondition(node.getFirst());
			typeMap = node.getFirst().getTypeMapAfterWhenFalse();
			if (node.getSecond() != null) {
				Type type = checkExp(node.getSecond());
				if (type == PrimitiveType.VOID) {
					error(node.getSecond().getToken(), "'void' type not allowed here");
				}
			}
			typeMap = intersect(before, node.getFirst().getTypeMapAfterWhenTrue());
			break;
		}
		case TRY: {
			ATryStm node = (ATryStm)stm;
			TypeMap before = typeMap;
			List<Type> oldHandled = handled;
			// The try body may also throw what the catch clauses catch, so their parameter types
			// are added to a copy; a null list, where anything may be thrown, stays null.
			if (handled != null) {
				handled = new LinkedList<Type>(handled);
				for (ACatchClause clause : node.getCatchClause()) {
					handled.add(localType(clause.getParameter()));
				}
			}
			List<Type> oldThrown = thrownInTry;
			// Collects every exception the try body may throw, including those of nested try
			// statements merged below, for checkCaught.
			thrownInTry = new ArrayList<Type>();
			checkStm(node.getTryClause());
			handled = oldHandled;
			List<Type> thrownTypes = thrownInTry;
			thrownInTry = oldThrown;
			if (thrownInTry != null) {
				// The body's exceptions are passed on to an enclosing try as well, whether or not
				// this try catches them.
				thrownInTry.addAll(thrownTypes);
			}
			TypeMap after = typeMap;
			for (ACatchClause clause : node.getCatchClause()) {
				// A catch block may start after any point of the try body, so it starts with no
				// promotions.
				typeMap = new TypeMap();
				Type type = localType(clause.getParameter());
				if (!isSubtype(type, ClassEnvironment.getJavaLangThrowable())) {
					error(clause.getToken(), "Incompatible types: " + type + " is not a java.lang.Throwable");
				} else {
					checkCaught(clause, type, thrownTypes);
				}
				checkBlock(clause.getBlock());
				// The map after the body is narrowed by each catch block's map to the promotions
				// common to all of them.
				after = intersect(after, typeMap);
			}
			if (node.getFinallyClause() != null) {
				typeMap = new TypeMap();
				checkBlock(node.getFinallyClause().getBlock());
			}
			// A try with neither catch nor finally keeps the map of its body. Otherwise the result
			// is empty in both branches: the map before if it was already empty, or a new empty
			// map.
			typeMap = node.getCatchClause().isEmpty() && node.getFinallyClause() == null ? after : (before.isEmpty() ? before : new TypeMap());
			break;
		}
		case SWITCH:
			checkSwitch((ASwitchStm)stm);
			break;
		case SWITCH_BLOCK: {
			ASwitchBlockStm node = (ASwitchBlockStm)stm;
			for (PStm inner : new ArrayList<PStm>(node.getStatements())) {
				checkStm(inner);
			}
			break;
		}
		case CONSTRUCTOR_INVOCATION:
			checkConstructorInvocation((AConstructorInvocationStm)stm);
			break;
		case IFDEF: {
			AIfdefStm node = (AIfdefStm)stm;
			TypeMap before = typeMap;
			// Both branches start from the map before; with no else, that map counts as the else
			// path.
			checkStm(node.getThenBody());
			TypeMap afterThen = typeMap;
			typeMap = before;
			if (node.getElseBody() != null) {
				checkStm(node.getElseBody());
			}
			// Only promotions common to both branches survive, whether or not a branch can
			// complete.
			typeMap = intersect(afterThen, typeMap);
			break;
		}
		}
	}

	private void checkSwitch(ASwitchStm node) {
		Type type = checkExp(node.getExp());
		PrimitiveType unboxed = Types.getUnboxedType(type);
		if (unboxed != null) {
			// A boxed selector is unboxed with an explicit conversion, so a switch on Integer is
			// checked like one on int.
			type = convert(node.getExp(), type, unboxed);
		}
		boolean isEnum = Types.isEnumType(type);
		// long, boolean, float, double, String and other reference selectors are reported, and the
		// case labels are not checked.
		if (!isEnum && type != PrimitiveType.CHAR && type != PrimitiveType.BYTE && type != PrimitiveType.SHORT && type != PrimitiveType.INT) {
			error(node.getToken(), "Incompatible types: cannot switch on a value of type " + type);
			return;
		}
		TypeMap before = typeMap;
		PStm previous = null;
		// The values of the case labels met so far: enum constant names, or the constants as longs.
		Set<Object> seen = new HashSet<Object>();
		for (ASwitchBlockStm block : node.getStatements()) {
			for (PSwitchLabel label : block.getLabels()) {
				// default labels have nothing to check.
				if (label.kindPSwitchLabel() != ESwitchLabel.CASE) {
					continue;
				}
				ACaseSwitchLabel caseLabel = (ACaseSwitchLabel)label;
				if (isEnum) {
					String name = checkEnumLabel(caseLabel, (ClassOrInterface)type);
					// Enum labels are compared by constant name; a label that names no constant
					// gives null and is not counted.
					if (name != null && !seen.add(name)) {
						error(caseLabel.getToken(), "Duplicate case label");
					}
				} else {
					Type labelType = checkExp(caseLabel.getConstant());
					Constant constant = caseLabel.getConstant().getConstant();
					// Non-enum labels must be compile-time constants assignable to the selector
					// type.
					if (constant == null || !constant.isConstant()) {
						error(caseLabel.getToken(), "Constant expression required");
					} else if (!isAssignable(caseLabel.getConstant(), labelType, type)) {
						error(caseLabel.getToken(), "Incompatible types: found " + labelType + ", required " + type);
					} else if (!seen.add(constant.getValue() instanceof Character ? (long)((Character)constant.getValue()).charValue()
							: ((Number)constant.getValue()).longValue())) {
						error(caseLabel.getToken(), "Duplicate case label");
					}
				}
			}
			// Each block starts from the map before the switch. If the previous block can fall
			// through into this one, only the promotions also in force at its end survive.
			typeMap = previous != null && completes(previous) ? intersect(before, typeMap) : before;
			checkStm(block);
			previous = block;
		}
		// No promotion is kept after the switch, since control may arrive from any break or from
		// the end of the last block.
		typeMap = new TypeMap();
	}

	/**
	 * An enum case label names a constant of the switch's enum type; it becomes a field access.
	 * Returns the name of the constant; null if the label names none.
	 */
	private String checkEnumLabel(ACaseSwitchLabel label, ClassOrInterface enumType) {
		PExp exp = label.getConstant();
		TIdentifier name = null;
		if (exp instanceof APrimaryExp) {
			PPrimary primary = ((APrimaryExp)exp).getPrimary();
			// Accepts a one-part name, an unqualified field access or a local access; a qualified
			// name or any other expression is rejected.
			if (primary instanceof ANamePrimary && ((ANamePrimary)primary).getName().getIdentifiers().size() == 1) {
				name = ((ANamePrimary)primary).getName().getIdentifiers().getFirst();
			} else if (primary instanceof AFieldAccessPrimary && ((AFieldAccessPrimary)primary).getPrefix() == null) {
				name = ((AFieldAccessPrimary)primary).getName();
			} else if (primary instanceof ALocalAccessPrimary) {
				name = ((ALocalAccessPrimary)primary).getName();
			}
		}
		Field field = null;
		if (name != null) {
			for (Field f : enumType.getFields(name.getText())) {
				// Only a field declared by the enum type itself counts; if several match, the last
				// one found is used.
				if (f.getDeclaringType() == enumType.getTypeDeclaration()) {
					field = f;
				}
			}
		}
		if (field == null) {
			error(label.getToken(), "An enum switch case label must be the unqualified name of an enumeration constant");
			return null;
		}
		// The label becomes an unqualified field access, linked to the constant and typed with the
		// enum type, so later phases read it as a field and not as a name.
		AFieldAccessPrimary access = new AFieldAccessPrimary(null, new TIdentifier(name.getText(), name));
		access.setField(field);
		setType(access, enumType);
		APrimaryExp replacement = new APrimaryExp(access);
		setType(replacement, enumType);
		exp.replaceBy(replacement);
		return field.getName();
	}

	private void checkConstructorInvocation(AConstructorInvocationStm node) {
		boolean oldStatic = staticContext;
		// The arguments are checked before this exists.
		staticContext = true;
		// The qualifier of outer.super(...) and the arguments are checked in a static context,
		// since this does not exist yet.
		if (node.getPrefix() != null) {
			checkExp(node.getPrefix());
		}
		List<Type> argumentTypes = checkArguments(node.getArguments());
		staticContext = oldStatic;
		ClassOrInterface target;
		if (node.getTarget().kindPPrimary() == EPrimary.THIS) {
			target = scope.type;
			// this(...) targets the class's own self type.
			node.getTarget().setType(target);
		} else {
			target = scope.declaration.getSuperClass();
			if (target == null) {
				// A class without a superclass, such as Object itself, has nothing to resolve and
				// no error is reported.
				return;
			}
			// The superclass is taken as seen from this class's self type, with this class's type
			// arguments substituted.
			target = (ClassOrInterface)target.getReplacement(scope.type.getContext());
			node.getTarget().setType(target);
		}
		// Inaccessible constructors are filtered out; if none is left, accessible reports the
		// error and throws.
		Constructor constructor = resolve(accessible(target.getConstructors(), null, node.getToken(), target.getName()), typeArguments(node.getTypeArguments()), node.getArguments(),
				argumentTypes, node.getToken(), target.getName(), target.getName(), null);
		if (constructor != null) {
			node.setConstructor(constructor);
			// The argument conversion and the throws check apply only when resolution succeeded.
			convertArguments(constructor, node.getArguments(), argumentTypes);
			thrown(constructor, node.getToken());
		}
	}

	/**
	 * Rewrites "for (T x : e) s" into a plain for over an array index or an iterator, and links
	 * the jumps that went to it to the new loop.
	 */
	private void checkEnhancedFor(AEnhancedForStm node) {
		Token token = node.getToken();
		Type expType = checkExp(node.getExp());
		ALocalDecl localDecl = node.getLocalDecl();
		PStm bodyStm = node.getBodyStm();
		Type elementType = localType(localDecl);
		Local local = localDecl.getLocal();
		// The result is { T[] $arrayN = e; for (int $indexM = 0; $indexM < $arrayN.length;
		// $indexM++) { T x = $arrayN[$indexM]; s } } for an array. For an Iterable it is { for
		// (Iterator<E> $iteratorN = e.iterator(); $iteratorN.hasNext(); ) { T x =
		// $iteratorN.next(); s } }. outerBlock is the outer pair of braces.
		ABlock outerBlock = new ABlock(new TLBrace(token), new LinkedList<PStm>());
		List<PStm> init = new LinkedList<PStm>();
		PExp condition;
		PStm update;
		PExp value;
		Type valueType;
		if (expType instanceof ArrayType) {
			ArrayType arrayType = (ArrayType)expType;
			// The counter makes the names unique: the first array loop gets $array1 and $index2.
			Local array = syntheticLocal(token, "array", arrayType);
			Local index = syntheticLocal(token, "index", PrimitiveType.INT);
			// takeExp detaches the iterated expression so it can become the array local's
			// initializer.
			outerBlock.getStatements().add(localDeclStm(token, array, takeExp(node.getExp())));
			outerBlock.getLocalEnv().put(array.getName(), array);
			init.add(localDeclStm(token, index, literal(token, 0)));
			AArrayLengthPrimary length = new AArrayLengthPrimary(localExp(token, array), new TIdentifier("length", token));
			setType(length, PrimitiveType.INT);
			condition = binary(localExp(token, index), new ALtBinop(new TLt(token)), primaryExp(length, PrimitiveType.INT), PrimitiveType.BOOLEAN);
			APostExp increment = new APostExp(localExp(token, index), new AAddBinop(new TPlusPlus(token)));
			setType(increment, PrimitiveType.INT);
			update = new AExpStm(increment);
			AArrayAccessPrimary access = new AArrayAccessPrimary(localExp(token, array), new TLBracket(token), localExp(token, index));
			valueType = arrayType.getComponentType();
			setType(access, valueType);
			value = primaryExp(access, valueType);
			// The index local belongs to the loop's environment; it is kept under the enhanced for
			// node and copied onto the new for node below.
			syntheticLocalEnv(node).put(index.getName(), index);
		} else {
			ClassOrInterface iterable = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Iterable", true)).getSelfType();
			if (!expType.isReferenceType() || ((ReferenceType)expType).getSuperType(iterable.getTypeDeclaration()) == null) {
				// The expression must be an array or a reference type with an Iterable supertype;
				// otherwise the whole statement is abandoned.
				throw fatal(node.getExp().getToken(), "Incompatible types: for-each not applicable to expression type " + expType);
			}
			ClassOrInterface iterableType = ((ReferenceType)expType).getSuperType(iterable.getTypeDeclaration());
			// iterator() is taken from the Iterable supertype, so its return type carries the
			// element type, such as Iterator<String> for a List<String>.
			Method iteratorMethod = iterableType.getMethod("iterator", "()Ljava/util/Iterator;");
			ReferenceType iteratorType = (ReferenceType)iteratorMethod.getReturnType();
			Local iterator = syntheticLocal(token, "iterator", iteratorType);
			init.add(localDeclStm(token, iterator, invocation(token, takeExp(node.getExp()), iteratorMethod)));
			// The iterator type is captured before hasNext and next are looked up by descriptor,
			// so next gets a type even when the iterator has wildcard arguments.
			ReferenceType captured = (ReferenceType)capture(iteratorType, token);
			Method hasNext = methodByDescriptor(captured, "hasNext", "()Z");
			Method next = methodByDescriptor(captured, "next", "()Ljava/lang/Object;");
			condition = invocation(token, localExp(token, iterator), hasNext);
			// The iterator version advances in its body through next(), so its update is an empty
			// statement.
			update = new AEmptyStm(new TSemicolon(token));
			value = invocation(token, localExp(token, iterator), next);
			valueType = value.getType();
			syntheticLocalEnv(node).put(iterator.getName(), iterator);
		}
		// The enhanced for leaves the tree before its parts move into the new loop.
		ABlockStm replacement = new ABlockStm(outerBlock);
		node.replaceBy(replacement);
		// The loop variable becomes the first statement of the new body, initialized with the
		// element value built above.
		ALocalDeclStm declStm = new ALocalDeclStm(localDecl, value);
		ABlock body = new ABlock(new TLBrace(token), new LinkedList<PStm>());
		body.getStatements().add(declStm);
		body.getStatements().add(bodyStm);
		// The loop variable is registered in the new body block's environment.
		body.getLocalEnv().put(local.getName(), local);
		AForStm loop = new AForStm(new TFor(token), init, condition, update, new ABlockStm(body));
		for (Map.Entry<String, Local> entry : syntheticLocalEnv(node).entrySet()) {
			loop.getLocalEnv().put(entry.getKey(), entry.getValue());
		}
		// The entry is dropped once it has been copied onto the loop.
		syntheticLocals.remove(node);
		// Jumps to the enhanced for now go to the plain for.
		for (ABreakStm breakStm : node.getBreakSource()) {
			// Each break that left the enhanced for is relinked to the new loop.
			breakStm.setBreakTarget(loop);
			loop.getBreakSource().add(breakStm);
		}
		for (AContinueStm continueStm : node.getContinueSource()) {
			continueStm.setContinueTarget(loop);
			loop.getContinueSource().add(continueStm);
		}
		// Continues naming the labels of the enhanced for also go to the plain for.
		for (Node label = replacement.parent(); label instanceof ALabelStm; label = label.parent()) {
			// Each label directly around the enhanced for passes its continue statements on to the
			// new loop.
			for (AContinueStm continueStm : ((ALabelStm)label).getContinueSource()) {
				continueStm.setContinueTarget(loop);
				loop.getContinueSource().add(continueStm);
			}
		}
		// The labels of the enhanced for go on to the plain for, so a continue can name them.
		PStm labelled = loop;
		if (replacement.parent() instanceof ALabelStm) {
			// Example: for L: for (x : a) s, the innermost label now holds the plain for, the new
			// block takes the place of the outermost label, and the labelled statement becomes the
			// block's last statement. So the block reads { ...; L: for (...) {...} }, and break L
			// and continue L still find their target.
			ALabelStm outermost = (ALabelStm)replacement.parent();
			while (outermost.parent() instanceof ALabelStm) {
				outermost = (ALabelStm)outermost.parent();
			}
			((ALabelStm)replacement.parent()).setStm(loop);
			outermost.replaceBy(replacement);
			labelled = outermost;
		}
		// The plain for, with its labels if it has any, is the outer block's last statement, after
		// the array local when there is one.
		outerBlock.getStatements().add(labelled);
		// Every new statement takes the reachability of the enhanced for, so later analyses see
		// the same results as for the original, and copyReachability marks each one synthetic.
		for (PStm stm : outerBlock.getDescendants(PStm.class)) {
			copyReachability(node, stm);
		}
		copyReachability(node, outerBlock);
		copyReachability(node, body);
		copyReachability(node, replacement);
		replacement.setSynthetic(true);
		// The element value is checked and converted only after the rewrite, because convert
		// replaces the value node in its new place.
		if (!isAssignable(value, valueType, elementType)) {
			error(localDecl.getToken(), "Incompatible types: found " + valueType + ", required " + elementType);
		}
		convert(value, valueType, elementType);
		// The loop is checked as a whole, so the promotions of its body are computed like any
		// loop's; the new expressions are typed already.
		killAssigned(loop);
		// Only the original body is checked; the synthetic parts were typed and given maps as they
		// were built.
		TypeMap before = typeMap;
		replacement.setTypeMapBefore(before);
		checkStm(bodyStm);
		// The map before the loop serves as its when-false map, since the synthetic condition
		// promotes nothing.
		typeMap = afterLoop(loop, before);
		replacement.setTypeMapAfter(typeMap);
	}

	/**
	 * Synthetic loop locals, kept per enhanced for node until the rewrite copies them onto the new
	 * loop.
	 */
	private final Map<Node, Map<String, Local>> syntheticLocals = new LinkedHashMap<Node, Map<String, Local>>();

	private Map<String, Local> syntheticLocalEnv(Node node) {
		// Creates the map on first use.
		Map<String, Local> env = syntheticLocals.get(node);
		if (env == null) {
			env = new LinkedHashMap<String, Local>();
			syntheticLocals.put(node, env);
		}
		return env;
	}

	private static void copyReachability(IReachable from, IReachable to) {
		to.setReachable(from.getReachable());
		to.setReachableSet(from.getReachableSet());
		// The completion state is copied only when the target has none yet; it is then taken from
		// the source's reachability, not from the source's own completion.
		if (to.getCompletesSet() == null) {
			to.setCompletes(from.getReachable());
			to.setCompletesSet(from.getReachableSet());
		}
		to.setSynthetic(true);
	}

	private Local syntheticLocal(Token token, String name, Type type) {
		// The identifier and the name use the same counter value, read once after the increment.
		Local local = new Local(new TIdentifier("$" + name + (++syntheticCount), token), "$" + name + syntheticCount, false, false);
		local.setType(type);
		return local;
	}

	private ALocalDeclStm localDeclStm(Token token, Local local, PExp init) {
		// The declared type node is built from the erasure of the local's type, but carries the
		// full type.
		ALocalDecl decl = new ALocalDecl(new LinkedList<PModifier>(), typeNode(local.getType(), token), new TIdentifier(local.getName(), token));
		decl.setLocal(local);
		ALocalDeclStm stm = new ALocalDeclStm(decl, init);
		stm.setSynthetic(true);
		return stm;
	}

	private PExp localExp(Token token, Local local) {
		ALocalAccessPrimary access = new ALocalAccessPrimary(new TIdentifier(local.getName(), token));
		access.setLocal(local);
		// The access and its expression get the local's declared type; the synthetic locals are
		// never promoted.
		setType(access, local.getType());
		return primaryExp(access, local.getType());
	}

	/**
	 * Detaches an expression from its parent.
	 */
	private static PExp takeExp(PExp exp) {
		// A node without a parent is returned unchanged.
		if (exp.parent() != null) {
			standIn(exp);
		}
		return exp;
	}

	/**
	 * Detaches an expression from its parent and returns the stand-in left in its place, which
	 * the caller replaces: with tree invariants on, a required child may never be missing.
	 */
	private static PExp standIn(PExp exp) {
		// A temporary this expression fills the slot until the caller puts the real replacement
		// there.
		PExp standIn = new APrimaryExp(new AThisPrimary(new TThis(exp.getToken())));
		exp.replaceBy(standIn);
		return standIn;
	}

	// ------------------------------------------------------------------------------------------
	// Promotion maps.

	/**
	 * Forgets the promotion of a local that gets a new value.
	 */
	protected void kill(Local local) {
		// Copies the map instead of removing the local in place, because the same map object may
		// already be stored on earlier nodes as their before or after map. Example: {x→String}
		// stays on the nodes before x = y, while an empty copy is used from there on.
		if (local != null && typeMap.containsKey(local)) {
			TypeMap map = new TypeMap();
			map.putAll(typeMap);
			map.remove(local);
			typeMap = map;
		}
	}

	/**
	 * Before a loop, forgets the promotions of the locals assigned in it.
	 */
	protected void killAssigned(Node loop) {
		// Every assignment, ++ or -- anywhere inside the loop node whose target is a local,
		// possibly parenthesized, drops that local's promotion; field and array targets give null
		// and drop nothing.
		for (AAssignExp assign : loop.getDescendants(AAssignExp.class)) {
			Local local = assignedLocal(assign.getLhs());
			kill(local);
		}
		for (APreExp pre : loop.getDescendants(APreExp.class)) {
			kill(assignedLocal(pre.getExp()));
		}
		for (APostExp post : loop.getDescendants(APostExp.class)) {
			kill(assignedLocal(post.getExp()));
		}
	}

	private TypeMap afterLoop(Node loop, TypeMap whenFalse) {
		// A loop that some break leaves ends with no promotions, since the break may come from any
		// point in the body.
		if (loop instanceof IBreakable && !((IBreakable)loop).getBreakSource().isEmpty()) {
			return new TypeMap();
		}
		return whenFalse;
	}

	/**
	 * The promotions that hold after both branches; a branch that cannot complete does not count.
	 */
	private TypeMap join(PStm a, TypeMap mapA, PStm b, TypeMap mapB) {
		// A branch that cannot complete normally adds nothing, so the other branch's map holds
		// alone.
		if (a != null && !completes(a)) {
			return mapB;
		}
		if (b != null && !completes(b)) {
			return mapA;
		}
		return intersect(mapA, mapB);
	}

	/**
	 * Whether the statement can complete normally, as reachability found.
	 */
	private static boolean completes(PStm stm) {
		if (Main.FLAGS.contains(Flags.IFDEF)) {
			// Under +ifdef, reachability keeps a set of configurations; a statement completes
			// unless the set is present and empty.
			return stm.getCompletesSet() == null || !stm.getCompletesSet().isEmpty();
		}
		return stm.getCompletes();
	}

	protected static TypeMap intersect(TypeMap a, TypeMap b) {
		// The same object or an equal map is returned as is, without a copy.
		if (a == b || a.equals(b)) {
			return a;
		}
		TypeMap map = new TypeMap();
		for (Map.Entry<Local, Type> entry : a.entrySet()) {
			// A local stays promoted only if both maps give it the same type: {x→String,
			// y→Integer} and {x→String, y→Number} give {x→String}.
			if (entry.getValue().equals(b.get(entry.getKey()))) {
				map.put(entry.getKey(), entry.getValue());
			}
		}
		return map;
	}

	private static Local assignedLocal(PExp exp) {
		// Strips parentheses, so (x) = v and (x)++ affect the local x.
		while (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof AParenthesePrimary) {
			exp = ((AParenthesePrimary)((APrimaryExp)exp).getPrimary()).getExp();
		}
		if (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof ALocalAccessPrimary) {
			return ((ALocalAccessPrimary)((APrimaryExp)exp).getPrimary()).getLocal();
		}
		return null;
	}

	// ------------------------------------------------------------------------------------------
	// Expressions.

	/**
	 * Checks a condition: a boolean (a Boolean is unboxed).
	 */
	protected void checkCondition(PExp exp) {
		Type type;
		try {
			type = checkExp(exp);
		} catch (TypeError e) {
			// After a failed check, both branch maps are the current map, so callers can still
			// read them from the condition node.
			exp.setTypeMapAfterWhenTrue(typeMap);
			exp.setTypeMapAfterWhenFalse(typeMap);
			return;
		}
		if (Types.getUnboxedType(type) == PrimitiveType.BOOLEAN) {
			TypeMap whenTrue = exp.getTypeMapAfterWhenTrue();
			TypeMap whenFalse = exp.getTypeMapAfterWhenFalse();
			// Unboxing a Boolean replaces the condition node. Callers read the branch maps from
			// the node now in the condition's place, so the maps are copied onto it.
			PExp converted = convertExp(exp, type, PrimitiveType.BOOLEAN);
			converted.setTypeMapAfterWhenTrue(whenTrue);
			converted.setTypeMapAfterWhenFalse(whenFalse);
		} else if (type != PrimitiveType.BOOLEAN) {
			error(exp.getToken(), "Incompatible types: found " + type + ", required boolean");
		}
	}

	/**
	 * Checks an expression whose value is assigned to a variable of the given type, and converts
	 * it.
	 */
	protected void checkAssignment(PExp exp, Type target, Token token) {
		if (exp instanceof AArrayInitializerExp) {
			// An array initializer has no type of its own; it takes the target type, which must be
			// an array type.
			checkArrayInitializer((AArrayInitializerExp)exp, target);
			return;
		}
		// The target is passed as the expected type, which can fix a generic method's type
		// arguments from its result.
		Type type = checkExp(exp, target);
		if (!isAssignable(exp, type, target)) {
			error(exp.getToken(), "Incompatible types: found " + type + ", required " + target);
			return;
		}
		convert(exp, type, target);
	}

	private void checkArrayInitializer(AArrayInitializerExp exp, Type target) {
		// The initializer gets its map before even when the target is not an array and the check
		// ends fatally.
		exp.setTypeMapBefore(typeMap);
		if (!(target instanceof ArrayType)) {
			throw fatal(exp.getToken(), "Illegal initializer for " + target);
		}
		Type component = ((ArrayType)target).getComponentType();
		for (PExp value : new ArrayList<PExp>(exp.getValues())) {
			// Each element is checked against the component type, so nested initializers recurse
			// for multi-dimensional arrays.
			checkAssignment(value, component, value.getToken());
		}
		setType(exp, target);
		exp.setTypeMapAfterWhenTrue(typeMap);
		exp.setTypeMapAfterWhenFalse(typeMap);
	}

	protected Type checkExp(PExp exp) {
		return checkExp(exp, null);
	}

	/**
	 * Checks an expression and returns its type; the expected type, if known, helps to infer the
	 * type arguments of a generic method.
	 */
	protected Type checkExp(PExp exp, Type expected) {
		exp.setTypeMapBefore(typeMap);
		Type type = checkExpKind(exp, expected);
		exp.setType(type);
		// Any node the kind check gave no constant counts as non-constant, so later code can tell
		// non-constants apart from unchecked nodes.
		if (exp.getConstant() == null) {
			exp.setConstant(NonConstant.INSTANCE);
		}
		// When the kind check set branch maps (instanceof, !, && and ||, and parentheses or
		// primaries around them), the map after the expression as a whole is their intersection;
		// otherwise both branch maps are the map the check left. Example: x instanceof String as a
		// statement gives {x→String} and {}, which intersect to {}.
		if (exp.getTypeMapAfterWhenTrue() == null) {
			exp.setTypeMapAfterWhenTrue(typeMap);
			exp.setTypeMapAfterWhenFalse(typeMap);
		} else {
			typeMap = intersect(exp.getTypeMapAfterWhenTrue(), exp.getTypeMapAfterWhenFalse());
		}
		return type;
	}

	private Type checkExpKind(PExp exp, Type expected) {
		switch (exp.kindPExp()) {
		case PRIMARY: {
			APrimaryExp node = (APrimaryExp)exp;
			Type type = checkPrimary(node.getPrimary(), expected);
			PPrimary primary = node.getPrimary();
			// A primary such as a parenthesized condition passes its branch maps and its constant
			// up to the expression node.
			if (primary.getTypeMapAfterWhenTrue() != null) {
				node.setTypeMapAfterWhenTrue(primary.getTypeMapAfterWhenTrue());
				node.setTypeMapAfterWhenFalse(primary.getTypeMapAfterWhenFalse());
			}
			if (primary.getConstant() != null && node.getConstant() == null) {
				node.setConstant(primary.getConstant());
			}
			return type;
		}
		case ASSIGN:
			return checkAssign((AAssignExp)exp);
		case CAST:
			return checkCast((ACastExp)exp);
		case INSTANCEOF:
			return checkInstanceof((AInstanceofExp)exp);
		case BINARY:
			return checkBinary((ABinaryExp)exp);
		case UNARY:
			return checkUnary((AUnaryExp)exp);
		case PRE:
			return checkIncrement(((APreExp)exp).getExp(), exp.getToken());
		case POST:
			return checkIncrement(((APostExp)exp).getExp(), exp.getToken());
		case CONDITIONAL:
			return checkConditional((AConditionalExp)exp, expected);
		case ARRAY_INITIALIZER:
			// Array initializers are accepted only where checkAssignment or array creation reaches
			// them directly.
			throw fatal(exp.getToken(), "Array initializer is not allowed here");
		case ANNOTATION:
		case VALUE_PAIR:
			// Annotation expressions and name=value pairs are typed void here; checkAnnotation
			// checks their contents.
			return PrimitiveType.VOID;
		}
		throw new InternalCompilerError("Unexpected expression: " + exp.kindPExp());
	}

	private Type checkAssign(AAssignExp node) {
		PExp lhs = node.getLhs();
		// A left side that is not a variable is still checked, so its own errors appear before
		// this fatal one.
		if (!Util.isVariable(lhs)) {
			checkExp(lhs);
			throw fatal(node.getToken(), "Unexpected type: required variable, found value");
		}
		Type lhsType = checkExp(lhs);
		Local local = assignedLocal(lhs);
		// Checked as a use, the left side may carry a promoted type; the assignment uses the
		// declared type instead. Example: with x declared Object and promoted to String, x = 5 is
		// checked against Object and boxes the 5 to Integer.
		if (local != null) {
			// The variable is written as declared, whatever promotion it had.
			lhsType = local.getType();
			ALocalAccessPrimary access = (ALocalAccessPrimary)((APrimaryExp)unparenthesize(lhs)).getPrimary();
			access.setPromotedType(null);
			access.setType(lhsType);
			lhs.setType(lhsType);
		}
		checkFinalAssignment(lhs);
		EAssignOp op = node.getOp().kindPAssignOp();
		if (op == EAssignOp._unnamed_) {
			// For plain =, the right side is converted to the left side's type, the old promotion
			// is dropped, and the assigned hook learns the right side's type when that type is a
			// reference type.
			checkAssignment(node.getExp(), lhsType, node.getToken());
			kill(local);
			if (local != null && node.getExp().getType() instanceof ReferenceType) {
				assigned(local, node.getExp().getType());
			}
			return lhsType;
		}
		Type rhsType = checkExp(node.getExp());
		kill(local);
		// s += v on a String becomes a concatenation assignment, with v converted to a String.
		if (op == EAssignOp.ADD && Types.isJavaLangString(lhsType)) {
			node.setOp(new AConcatAssignOp(node.getOp().getToken().clone()));
			convertToString(node.getExp(), rhsType);
			return lhsType;
		}
		PrimitiveType left = unboxedOrPrimitive(lhsType);
		PrimitiveType right = unboxedOrPrimitive(rhsType);
		// Both sides must unbox to primitives; a compound assignment on other reference types is
		// reported.
		if (left == null || right == null) {
			throw fatal(node.getToken(), "Bad operand types for " + node.getOp().getToken().getText() + ": " + lhsType + " and " + rhsType);
		}
		switch (op) {
		case SHL:
		case SSHR:
		case USHR:
			if (!isIntegral(left) || !isIntegral(right)) {
				throw fatal(node.getToken(), "Bad operand types for " + node.getOp().getToken().getText() + ": " + lhsType + " and " + rhsType);
			}
			// The shift count is promoted on its own, so in l <<= i with a long l the count stays
			// int.
			convert(node.getExp(), rhsType, unaryPromotion(right));
			break;
		case AND:
		case OR:
		case XOR:
			if (left == PrimitiveType.BOOLEAN && right == PrimitiveType.BOOLEAN) {
				convert(node.getExp(), rhsType, PrimitiveType.BOOLEAN);
				break;
			}
			if (!isIntegral(left) || !isIntegral(right)) {
				throw fatal(node.getToken(), "Bad operand types for " + node.getOp().getToken().getText() + ": " + lhsType + " and " + rhsType);
			}
			// The right side is converted to the promoted type of both sides; the left side is not
			// rewritten here. Example: for int i, i |= 1L converts nothing and the right side
			// stays long.
			convert(node.getExp(), rhsType, binaryPromotion(left, right));
			break;
		default:
			if (!left.isNumeric() || !right.isNumeric()) {
				throw fatal(node.getToken(), "Bad operand types for " + node.getOp().getToken().getText() + ": " + lhsType + " and " + rhsType);
			}
			convert(node.getExp(), rhsType, binaryPromotion(left, right));
		}
		// The assignment has the left side's type, declared rather than promoted when the left
		// side is a local.
		return lhsType;
	}

	/**
	 * Called when a local is assigned a value of the given type.
	 */
	protected void assigned(Local local, Type type) {
	}

	private void checkFinalAssignment(PExp lhs) {
		PExp exp = unparenthesize(lhs);
		if (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof AArrayLengthPrimary) {
			error(exp.getToken(), "Cannot assign a value to final variable length");
		}
		if (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof AFieldAccessPrimary) {
			AFieldAccessPrimary access = (AFieldAccessPrimary)((APrimaryExp)exp).getPrimary();
			Field field = access.getField();
			if (field != null && field.isFinal()) {
				// A final field may be assigned in its own class's constructors and initializers.
				boolean inInitializer = returnType == PrimitiveType.VOID && !(lhs.getAncestor(PDecl.class) instanceof AMethodDecl)
						&& scope.declaration == field.getDeclaringType();
				// A void method also has a void returnType, so the ancestor test excludes methods.
				// A final field declared in another class, even an enclosing one, is never
				// assignable here.
				if (!inInitializer) {
					error(access.getToken(), "Cannot assign a value to final variable " + field.getName());
				}
			}
		}
	}

	private static PExp unparenthesize(PExp exp) {
		while (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof AParenthesePrimary) {
			exp = ((AParenthesePrimary)((APrimaryExp)exp).getPrimary()).getExp();
		}
		return exp;
	}

	private Type checkIncrement(PExp operand, Token token) {
		if (!Util.isVariable(operand)) {
			checkExp(operand);
			// A non-variable operand is still checked, so its own errors come first.
			throw fatal(token, "Unexpected type: required variable, found value");
		}
		Type type = checkExp(operand);
		checkFinalAssignment(operand);
		PrimitiveType primitive = unboxedOrPrimitive(type);
		if (primitive == null || !primitive.isNumeric()) {
			throw fatal(token, "Bad operand type " + type + " for " + token.getText());
		}
		// The result has the operand's type, boxes included: for Integer i, i++ has type Integer.
		// The promotion of the local is dropped.
		kill(assignedLocal(operand));
		return type;
	}

	private Type checkCast(ACastExp node) {
		Type castType = node.getCastType().getType();
		Type type = checkExp(node.getExp());
		// The hook runs before the castability test, so subclasses also see casts that are then
		// reported.
		checkedCast(node, type, castType);
		if (!isCastable(type, castType)) {
			throw fatal(node.getToken(), "Inconvertible types: found " + type + ", required " + castType);
		}
		if (castType instanceof PrimitiveType && type.isReferenceType()) {
			// Unboxing, then a primitive cast.
			convert(node.getExp(), type, Types.getUnboxedType(type));
		} else if (type instanceof PrimitiveType && castType.isReferenceType()) {
			// A primitive cast to a reference type is boxed first: (Object) 5 boxes to Integer,
			// and the cast node stays on top.
			convert(node.getExp(), type, boxOf((PrimitiveType)type));
		}
		return castType;
	}

	private Type checkInstanceof(AInstanceofExp node) {
		Type type = checkExp(node.getInstance());
		Type target = node.getReferenceType().getType();
		TypeMap before = typeMap;
		// The null literal may be tested; any primitive operand is reported.
		if (!type.isReferenceType() && type != NullType.INSTANCE) {
			throw fatal(node.getToken(), "Unexpected type: required reference, found " + type);
		}
		// Only reifiable targets are allowed, so x instanceof List<String> is reported while x
		// instanceof List<?> passes the test.
		if (!(target instanceof ReferenceType) || !((ReferenceType)target).isReifiable()) {
			throw fatal(node.getToken(), "Illegal generic type for instanceof: " + target);
		}
		if (!isCastable(type, target)) {
			throw fatal(node.getToken(), "Inconvertible types: found " + type + ", required " + target);
		}
		Local local = assignedLocal(node.getInstance());
		TypeMap whenTrue = before;
		// Only a plain local whose type is not already a subtype of the target is promoted, and
		// only on the true branch. Example: for Object o, o instanceof String gives {o→String};
		// for String s, s instanceof Object promotes nothing.
		if (local != null && !isSubtype(type, target)) {
			whenTrue = new TypeMap();
			whenTrue.putAll(before);
			whenTrue.put(local, target);
		}
		node.setTypeMapAfterWhenTrue(whenTrue);
		node.setTypeMapAfterWhenFalse(before);
		return PrimitiveType.BOOLEAN;
	}

	private Type checkUnary(AUnaryExp node) {
		Type type = checkExp(node.getExp());
		PrimitiveType primitive = unboxedOrPrimitive(type);
		switch (node.getOp().kindPUnop()) {
		case NOT:
			if (primitive != PrimitiveType.BOOLEAN) {
				throw fatal(node.getToken(), "Bad operand type " + type + " for unary operator '!'");
			}
			convert(node.getExp(), type, PrimitiveType.BOOLEAN);
			// Negation swaps the operand's branch maps: after !(x instanceof String) x is promoted
			// on the false branch.
			node.setTypeMapAfterWhenTrue(node.getExp().getTypeMapAfterWhenFalse());
			node.setTypeMapAfterWhenFalse(node.getExp().getTypeMapAfterWhenTrue());
			return PrimitiveType.BOOLEAN;
		case COMPLEMENT:
			if (primitive == null || !isIntegral(primitive)) {
				throw fatal(node.getToken(), "Bad operand type " + type + " for unary operator '~'");
			}
			break;
		case PLUS:
		case MINUS:
			if (primitive == null || !primitive.isNumeric()) {
				throw fatal(node.getToken(), "Bad operand type " + type + " for unary operator '" + node.getOp().getToken().getText() + "'");
			}
			break;
		default:
			// a conversion inserted earlier
			return node.getType();
		}
		// ~, + and - promote small types to int: -b for a byte b has type int, and its operand
		// gets no conversion node, since byte to int needs none.
		PrimitiveType result = unaryPromotion(primitive);
		convert(node.getExp(), type, result);
		return result;
	}

	private Type checkBinary(ABinaryExp node) {
		EBinop op = node.getOp().kindPBinop();
		if (op == EBinop.AND_AND || op == EBinop.OR_OR) {
			// a && b checks b under a's when-true map, and a || b under a's when-false map. The &&
			// is true only when b is true, and false when either operand is false, hence the
			// intersection. For || the roles are swapped.
			checkCondition(node.getA());
			TypeMap whenTrueA = node.getA().getTypeMapAfterWhenTrue();
			TypeMap whenFalseA = node.getA().getTypeMapAfterWhenFalse();
			typeMap = op == EBinop.AND_AND ? whenTrueA : whenFalseA;
			checkCondition(node.getB());
			if (op == EBinop.AND_AND) {
				node.setTypeMapAfterWhenTrue(node.getB().getTypeMapAfterWhenTrue());
				node.setTypeMapAfterWhenFalse(intersect(whenFalseA, node.getB().getTypeMapAfterWhenFalse()));
			} else {
				node.setTypeMapAfterWhenTrue(intersect(whenTrueA, node.getB().getTypeMapAfterWhenTrue()));
				node.setTypeMapAfterWhenFalse(node.getB().getTypeMapAfterWhenFalse());
			}
			return PrimitiveType.BOOLEAN;
		}
		Type a = checkExp(node.getA());
		Type b = checkExp(node.getB());
		// Synthetic operators may have no token, so the operator's own name serves in messages.
		String text = node.getOp().getToken() == null ? op.toString() : node.getOp().getToken().getText();
		if (a == PrimitiveType.VOID || b == PrimitiveType.VOID) {
			throw fatal(node.getToken(), "'void' type not allowed here");
		}
		// If either operand of + is a String, + becomes CONCAT and both operands get explicit
		// to-String conversions; a CONCAT is handled the same way when checked again.
		if (op == EBinop.ADD && (Types.isJavaLangString(a) || Types.isJavaLangString(b)) || op == EBinop.CONCAT) {
			node.setOp(new AConcatBinop(node.getOp().getToken().clone()));
			convertToString(node.getA(), a);
			convertToString(node.getB(), b);
			return ClassEnvironment.getJavaLangString();
		}
		PrimitiveType pa = unboxedOrPrimitive(a);
		PrimitiveType pb = unboxedOrPrimitive(b);
		switch (op) {
		case EQ:
		case NEQ:
			// Numeric == needs one primitive side; two boxes are compared as references. Example:
			// Integer == int unboxes and compares ints, while Integer == Integer takes the
			// reference path.
			if (pa != null && pb != null && pa.isNumeric() && pb.isNumeric() && (a instanceof PrimitiveType || b instanceof PrimitiveType)) {
				PrimitiveType promoted = binaryPromotion(pa, pb);
				convert(node.getA(), a, promoted);
				convert(node.getB(), b, promoted);
				return PrimitiveType.BOOLEAN;
			}
			if (pa == PrimitiveType.BOOLEAN && pb == PrimitiveType.BOOLEAN && (a instanceof PrimitiveType || b instanceof PrimitiveType)) {
				convert(node.getA(), a, PrimitiveType.BOOLEAN);
				convert(node.getB(), b, PrimitiveType.BOOLEAN);
				return PrimitiveType.BOOLEAN;
			}
			if ((a.isReferenceType() || a == NullType.INSTANCE) && (b.isReferenceType() || b == NullType.INSTANCE)) {
				// References may be compared when a cast from one type to the other, in either
				// direction, is possible.
				if (!isCastable(a, b) && !isCastable(b, a)) {
					throw fatal(node.getToken(), "Incomparable types: " + a + " and " + b);
				}
				return PrimitiveType.BOOLEAN;
			}
			throw fatal(node.getToken(), "Incomparable types: " + a + " and " + b);
		case LT:
		case GT:
		case LT_EQ:
		case GT_EQ: {
			if (pa == null || pb == null || !pa.isNumeric() || !pb.isNumeric()) {
				throw fatal(node.getToken(), "Bad operand types for binary operator '" + text + "': " + a + " and " + b);
			}
			PrimitiveType promoted = binaryPromotion(pa, pb);
			convert(node.getA(), a, promoted);
			convert(node.getB(), b, promoted);
			return PrimitiveType.BOOLEAN;
		}
		case AND:
		case OR:
		case XOR:
			// Two boolean operands of &, | and ^ give a boolean; otherwise both must be integral,
			// and the shared promotion below applies.
			if (pa == PrimitiveType.BOOLEAN && pb == PrimitiveType.BOOLEAN) {
				convert(node.getA(), a, PrimitiveType.BOOLEAN);
				convert(node.getB(), b, PrimitiveType.BOOLEAN);
				return PrimitiveType.BOOLEAN;
			}
			if (pa == null || pb == null || !isIntegral(pa) || !isIntegral(pb)) {
				throw fatal(node.getToken(), "Bad operand types for binary operator '" + text + "': " + a + " and " + b);
			}
			break;
		case SHL:
		case SSHR:
		case USHR: {
			if (pa == null || pb == null || !isIntegral(pa) || !isIntegral(pb)) {
				throw fatal(node.getToken(), "Bad operand types for binary operator '" + text + "': " + a + " and " + b);
			}
			// Each side of a shift is promoted on its own, and the result has the left side's
			// promoted type: long << int is long, and int << long is int.
			PrimitiveType left = unaryPromotion(pa);
			convert(node.getA(), a, left);
			convert(node.getB(), b, unaryPromotion(pb));
			return left;
		}
		case PLUG:
			throw fatal(node.getToken(), "XML templates are not supported here");
		default:
			if (pa == null || pb == null || !pa.isNumeric() || !pb.isNumeric()) {
				throw fatal(node.getToken(), "Bad operand types for binary operator '" + text + "': " + a + " and " + b);
			}
		}
		// Example: int + long converts the int operand with INT_TO_LONG and has type long; byte *
		// short converts nothing and has type int.
		PrimitiveType promoted = binaryPromotion(pa, pb);
		convert(node.getA(), a, promoted);
		convert(node.getB(), b, promoted);
		return promoted;
	}

	private Type checkConditional(AConditionalExp node, Type expected) {
		checkCondition(node.getCondition());
		TypeMap whenFalse = node.getCondition().getTypeMapAfterWhenFalse();
		// The true branch starts from the condition's when-true map and the false branch from its
		// when-false map; afterwards only their common promotions remain.
		typeMap = node.getCondition().getTypeMapAfterWhenTrue();
		Type a = checkExp(node.getTrueExp(), expected);
		TypeMap afterTrue = typeMap;
		typeMap = whenFalse;
		Type b = checkExp(node.getFalseExp(), expected);
		typeMap = intersect(afterTrue, typeMap);
		if (a.equals(b)) {
			return a;
		}
		PrimitiveType pa = unboxedOrPrimitive(a);
		PrimitiveType pb = unboxedOrPrimitive(b);
		// The primitive path is taken when both sides unbox and either side is primitive or both
		// are numeric; two different boxes where one is Boolean take the reference path.
		if (pa != null && pb != null && (a instanceof PrimitiveType || b instanceof PrimitiveType || pa.isNumeric() && pb.isNumeric())) {
			Type result;
			if (pa == PrimitiveType.BOOLEAN && pb == PrimitiveType.BOOLEAN) {
				result = PrimitiveType.BOOLEAN;
			} else if (!pa.isNumeric() || !pb.isNumeric()) {
				throw fatal(node.getToken(), "Incompatible types in conditional: " + a + " and " + b);
			} else if (pa == pb) {
				result = pa;
			} else if (isSmall(pa) && fitsConstant(node.getFalseExp(), pa)) {
				result = pa;
			} else if (isSmall(pb) && fitsConstant(node.getTrueExp(), pb)) {
				result = pb;
			} else if ((pa == PrimitiveType.BYTE && pb == PrimitiveType.SHORT) || (pa == PrimitiveType.SHORT && pb == PrimitiveType.BYTE)) {
				result = PrimitiveType.SHORT;
			} else {
				result = binaryPromotion(pa, pb);
			}
			convert(node.getTrueExp(), a, result);
			convert(node.getFalseExp(), b, result);
			return result;
		}
		// On the reference path a primitive side is boxed first, so c ? 1 : "a" compares Integer
		// with String.
		if (a instanceof PrimitiveType) {
			convert(node.getTrueExp(), a, boxOf((PrimitiveType)a));
			a = boxOf((PrimitiveType)a);
		}
		if (b instanceof PrimitiveType) {
			convert(node.getFalseExp(), b, boxOf((PrimitiveType)b));
			b = boxOf((PrimitiveType)b);
		}
		// A null branch gives the other branch's type.
		if (a == NullType.INSTANCE) {
			return b;
		}
		if (b == NullType.INSTANCE) {
			return a;
		}
		if (isSubtype(a, b)) {
			return b;
		}
		if (isSubtype(b, a)) {
			return a;
		}
		// When neither side is a subtype of the other, an expected reference type that both fit is
		// used before the least upper bound.
		if (expected != null && expected.isReferenceType() && isSubtype(a, expected) && isSubtype(b, expected)) {
			return expected;
		}
		return leastUpperBound((ReferenceType)a, (ReferenceType)b);
	}

	/**
	 * The nearest class super type both types share, else Object (a simplification of JLS 15.12.2.7).
	 */
	private static ReferenceType leastUpperBound(ReferenceType a, ReferenceType b) {
		// Takes the first supertype of a, in getAllSuperTypes order, that b is a subtype of; when
		// a is not a class or interface type, the result is Object.
		if (a instanceof ClassOrInterface) {
			for (ClassOrInterface superType : ((ClassOrInterface)a).getAllSuperTypes()) {
				if (isSubtype(b, superType)) {
					return superType;
				}
			}
		}
		return ClassEnvironment.getJavaLangObject();
	}

	// ------------------------------------------------------------------------------------------
	// Primaries.

	protected Type checkPrimary(PPrimary primary, Type expected) {
		primary.setTypeMapBefore(typeMap);
		Main.last_visited_token = primary.getToken();
		Type type = checkPrimaryKind(primary, expected);
		// A local access keeps the declared type that checkPrimaryKind set on it, and the promoted
		// type is held apart through setPromotedType; every other primary takes the returned type.
		if (primary.getType() == null || !(primary instanceof ALocalAccessPrimary)) {
			primary.setType(type);
		}
		if (primary.getConstant() == null) {
			primary.setConstant(NonConstant.INSTANCE);
		}
		if (primary.getTypeMapAfterWhenTrue() == null) {
			primary.setTypeMapAfterWhenTrue(typeMap);
			primary.setTypeMapAfterWhenFalse(typeMap);
		}
		return type;
	}

	private Type checkPrimaryKind(PPrimary primary, Type expected) {
		switch (primary.kindPPrimary()) {
		case LITERAL:
			return literalType((ALiteralPrimary)primary);
		case THIS:
			if (staticContext) {
				throw fatal(primary.getToken(), "Non-static variable this cannot be referenced from a static context");
			}
			// Under +self, this has the self type variable's type.
			return thisType(scope);
		case SUPER: {
			if (staticContext) {
				throw fatal(primary.getToken(), "Non-static variable super cannot be referenced from a static context");
			}
			ClassOrInterface superClass = scope.declaration.getSuperClass();
			// super has the superclass as seen from this class, or Object when there is no
			// superclass.
			return superClass == null ? ClassEnvironment.getJavaLangObject() : superClass.getReplacement(scope.type.getContext());
		}
		case QUALIFIED_THIS:
		case QUALIFIED_SUPER: {
			AName name = primary instanceof AQualifiedThisPrimary ? ((AQualifiedThisPrimary)primary).getName() : ((AQualifiedSuperPrimary)primary).getName();
			String text = name.getIdentifiers().getLast().getText();
			// Searches the enclosing scopes from the innermost, skipping anonymous classes, and
			// compares only the last identifier of the qualifier, so Outer.this and p.Outer.this
			// find the same class.
			for (ClassScope s = scope; s != null; s = s.outer) {
				if (!(s.node instanceof AAnonymousTypeDecl) && s.node.getToken().getText().equals(text)) {
					if (primary instanceof AQualifiedThisPrimary) {
						return thisType(s);
					}
					ClassOrInterface superClass = s.declaration.getSuperClass();
					return superClass == null ? ClassEnvironment.getJavaLangObject() : superClass.getReplacement(s.type.getContext());
				}
			}
			throw fatal(primary.getToken(), "Not an enclosing class: " + Util.getNameText(name));
		}
		case PARENTHESE: {
			AParenthesePrimary node = (AParenthesePrimary)primary;
			Type type = checkExp(node.getExp(), expected);
			// Parentheses pass the branch maps and the constant through, so (x instanceof String)
			// && ... still promotes.
			node.setTypeMapAfterWhenTrue(node.getExp().getTypeMapAfterWhenTrue());
			node.setTypeMapAfterWhenFalse(node.getExp().getTypeMapAfterWhenFalse());
			node.setConstant(node.getExp().getConstant());
			return type;
		}
		case LOCAL_ACCESS: {
			ALocalAccessPrimary node = (ALocalAccessPrimary)primary;
			Local local = node.getLocal();
			if (local == null) {
				throw new InternalCompilerError("Local not linked: " + node.getName().getText());
			}
			if (local.getType() == null) {
				throw new InternalCompilerError("Local without a type: " + node.getName().getText());
			}
			// The node keeps the declared type; a different type from getLocalType is recorded as
			// the promoted type and returned.
			node.setType(local.getType());
			Type type = getLocalType(node, local);
			if (!type.equals(local.getType())) {
				node.setPromotedType(type);
			}
			return type;
		}
		case FIELD_ACCESS:
			return checkFieldAccess((AFieldAccessPrimary)primary);
		case ARRAY_LENGTH: {
			AArrayLengthPrimary node = (AArrayLengthPrimary)primary;
			Type type = checkExp(node.getPrefix());
			if (!(type instanceof ArrayType)) {
				throw fatal(node.getToken(), "Cannot find symbol: length in " + type);
			}
			return PrimitiveType.INT;
		}
		case ARRAY_ACCESS: {
			AArrayAccessPrimary node = (AArrayAccessPrimary)primary;
			Type type = checkExp(node.getBase());
			Type index = checkExp(node.getIndex());
			PrimitiveType indexPrimitive = unboxedOrPrimitive(index);
			// char, byte, short and int indexes (and their boxes) promote to int and are accepted;
			// a long index is reported.
			if (indexPrimitive == null || unaryPromotion(indexPrimitive) != PrimitiveType.INT) {
				error(node.getIndex().getToken(), "Incompatible types: found " + index + ", required int");
			} else {
				convert(node.getIndex(), index, PrimitiveType.INT);
			}
			// The index is checked before the base type is tested, so index errors are reported
			// even when the base is not an array.
			if (!(type instanceof ArrayType)) {
				throw fatal(node.getToken(), "Array required, but " + type + " found");
			}
			return ((ArrayType)type).getComponentType();
		}
		case METHOD_INVOCATION:
			return checkMethodInvocation((AMethodInvocationPrimary)primary, expected);
		case NEW:
			return checkNew((ANewPrimary)primary);
		case NEW_ARRAY: {
			ANewArrayPrimary node = (ANewArrayPrimary)primary;
			Type type = node.getElementType().getType();
			// One array level for each dimension with an expression and for each empty bracket:
			// new int[3][] has type int[][].
			for (int i = 0; i < node.getDefinedDim().size() + node.getDims().size(); i++) {
				type = new ArrayType(type);
			}
			for (PExp dim : new ArrayList<PExp>(node.getDefinedDim())) {
				Type dimType = checkExp(dim);
				PrimitiveType p = unboxedOrPrimitive(dimType);
				if (p == null || unaryPromotion(p) != PrimitiveType.INT) {
					error(dim.getToken(), "Incompatible types: found " + dimType + ", required int");
				} else {
					convert(dim, dimType, PrimitiveType.INT);
				}
			}
			if (node.getInitializer() != null) {
				checkArrayInitializer(node.getInitializer(), type);
			}
			// new List<String>[3] is reported, since its component type is not reifiable.
			if (type instanceof ArrayType && !isReifiable(((ArrayType)type).getComponentType())) {
				error(node.getToken(), "Generic array creation");
			}
			return type;
		}
		case NORMAL_TYPE_CLASS: {
			Type type = ((ANormalTypeClassPrimary)primary).getClassType().getType();
			// A class literal has type Class of the erasure: List.class is Class<List>.
			return classType(type);
		}
		case PRIMITIVE_TYPE_CLASS: {
			Type type = ((APrimitiveTypeClassPrimary)primary).getClassType().getType();
			// int.class has type Class<Integer>.
			return classType(boxOf((PrimitiveType)type));
		}
		case VOID_TYPE_CLASS:
			return classType(ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Void", true)).getSelfType());
		case TYPE:
			// A name that resolved to a type cannot be used as a value.
			throw fatal(primary.getToken(), "Cannot find symbol: " + ((ATypePrimary)primary).getReferencedType().getType() + " is a type, not a value");
		case NAME:
			// Every name should have been resolved by an earlier phase; one left over is an
			// internal error.
			throw new InternalCompilerError("Name not disambiguated: " + Util.getNameText(((ANamePrimary)primary).getName()));
		case XML:
			throw fatal(primary.getToken(), "XML templates are not supported here");
		}
		throw new InternalCompilerError("Unexpected primary: " + primary.kindPPrimary());
	}

	private static ClassOrInterface classType(Type type) {
		TypeDeclaration clazz = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Class", true));
		List<ReferenceType> arguments = new ArrayList<ReferenceType>();
		arguments.add((ReferenceType)type.getErasure());
		return new ClassOrInterface(clazz, arguments);
	}

	private static Type literalType(ALiteralPrimary node) {
		PLiteral literal = node.getLiteral();
		Constant constant = getLiteralConstant(literal);
		// A literal whose constant was computed earlier takes the constant's type; otherwise the
		// suffix decides: 10L is long, 1.5f is float and 1.5 is double.
		if (constant != null && constant.isConstant()) {
			node.setConstant(constant);
			return constant.getType();
		}
		String text = literal.getToken().getText();
		switch (literal.kindPLiteral()) {
		case NULL:
			return NullType.INSTANCE;
		case BOOLEAN:
			return PrimitiveType.BOOLEAN;
		case CHARACTER:
			return PrimitiveType.CHAR;
		case STRING:
			return ClassEnvironment.getJavaLangString();
		case INTEGER:
			return text.endsWith("l") || text.endsWith("L") ? PrimitiveType.LONG : PrimitiveType.INT;
		case FLOATING_POINT:
			return text.endsWith("f") || text.endsWith("F") ? PrimitiveType.FLOAT : PrimitiveType.DOUBLE;
		}
		throw new InternalCompilerError("Unexpected literal: " + literal.kindPLiteral());
	}

	private static Constant getLiteralConstant(PLiteral literal) {
		switch (literal.kindPLiteral()) {
		case NULL:
			return ((ANullLiteral)literal).getConstant();
		case BOOLEAN:
			return ((ABooleanLiteral)literal).getConstant();
		case CHARACTER:
			return ((ACharacterLiteral)literal).getConstant();
		case STRING:
			return ((AStringLiteral)literal).getConstant();
		case INTEGER:
			return ((AIntegerLiteral)literal).getConstant();
		case FLOATING_POINT:
			return ((AFloatingPointLiteral)literal).getConstant();
		}
		return null;
	}

	// ------------------------------------------------------------------------------------------
	// Fields.

	/**
	 * Returns the type a prefix stands for when it names a type (its members are static ones);
	 * null if it is a value.
	 */
	private static Type prefixType(PExp prefix) {
		// Only a prefix that is a type primary names a type; any other prefix is a value.
		if (prefix instanceof APrimaryExp && ((APrimaryExp)prefix).getPrimary() instanceof ATypePrimary) {
			return ((ATypePrimary)((APrimaryExp)prefix).getPrimary()).getReferencedType().getType();
		}
		return null;
	}

	private Type checkFieldAccess(AFieldAccessPrimary node) {
		String name = node.getName().getText();
		PExp prefix = node.getPrefix();
		Field field = node.getField();
		if (prefix == null) {
			if (field == null) {
				// An unlinked name is searched in the class scopes from the innermost outward.
				field = findField(name, node.getToken());
			} else if (!field.isStatic()) {
				// The field as a member of the enclosing class that has it.
				for (ClassScope s = scope; s != null; s = s.outer) {
					// Stops at the first enclosing class that inherits the declaring type; if that
					// class has no field of the name, the linked field is kept.
					if (s.type.getSuperType(field.getDeclaringType()) != null) {
						Collection<? extends Field> fields = s.type.getFields(name);
						if (!fields.isEmpty()) {
							field = fields.iterator().next();
						}
						break;
					}
				}
			}
			// In a static context, an instance field of this class or its supertypes is reported;
			// an instance field of an enclosing class is not tested here.
			if (!field.isStatic() && staticContext && inCurrentClassChain(field)) {
				throw fatal(node.getToken(), "Non-static variable " + name + " cannot be referenced from a static context");
			}
		} else {
			Type staticType = prefixType(prefix);
			// A type prefix is not checked as an expression; its type is used directly.
			Type receiver = staticType != null ? staticType : checkExp(prefix);
			// arr.length written as a field access becomes an array length node. The prefix is
			// detached and moved into the new node, which gets its own type, constant and map
			// before.
			if (staticType == null && receiver instanceof ArrayType && name.equals("length")) {
				AArrayLengthPrimary length = new AArrayLengthPrimary(takeExp(prefix), new TIdentifier(name, node.getName()));
				node.replaceBy(length);
				length.setTypeMapBefore(node.getTypeMapBefore());
				length.setConstant(NonConstant.INSTANCE);
				length.setType(PrimitiveType.INT);
				return PrimitiveType.INT;
			}
			if (!(receiver instanceof ReferenceType)) {
				throw fatal(node.getToken(), "Cannot find symbol: variable " + name + " in " + receiver);
			}
			// Fields are looked up on the captured receiver type, so a wildcard receiver gives
			// field types with captured arguments.
			Collection<? extends Field> fields = ((ReferenceType)capture(receiver, node.getToken())).getFields(name);
			if (fields.isEmpty()) {
				throw fatal(node.getToken(), "Cannot find symbol: variable " + name + " in " + receiver);
			}
			if (fields.size() > 1) {
				throw fatal(node.getToken(), "Reference to " + name + " is ambiguous");
			}
			field = fields.iterator().next();
			// Access is judged against the receiver type only for an access through a value; a
			// type prefix or super passes null.
			if (!isAccessible(field.getDeclaringType(), field.getModifiers(), staticType != null || isSuper(prefix) ? null : receiver)) {
				error(node.getToken(), accessMessage(name, field.getDeclaringType(), field.getModifiers()));
			}
			if (staticType != null) {
				if (!field.isStatic()) {
					throw fatal(node.getToken(), "Non-static variable " + name + " cannot be referenced from a static context");
				}
				// A static access through a type loses its prefix: Math.PI becomes an unqualified
				// access linked to the field.
				node.setPrefix(null);
			}
		}
		// An unqualified access is judged with no qualifier.
		if (prefix == null && !isAccessible(field.getDeclaringType(), field.getModifiers(), null)) {
			error(node.getToken(), accessMessage(name, field.getDeclaringType(), field.getModifiers()));
		}
		node.setField(field);
		return field.getType();
	}

	private boolean inCurrentClassChain(MethodOrConstructor<?> member) {
		return scope.type.getSuperType(member.getDeclaringType()) != null;
	}

	private boolean inCurrentClassChain(Field field) {
		return scope.type.getSuperType(field.getDeclaringType()) != null;
	}

	private Field findField(String name, Token token) {
		for (ClassScope s = scope; s != null; s = s.outer) {
			Collection<? extends Field> fields = s.type.getFields(name);
			if (fields.size() == 1) {
				return fields.iterator().next();
			}
			if (fields.size() > 1) {
				throw fatal(token, "Reference to " + name + " is ambiguous");
			}
		}
		throw fatal(token, "Cannot find symbol: variable " + name);
	}

	// ------------------------------------------------------------------------------------------
	// Access (JLS 6.6).

	/**
	 * Whether a member with the given JVM access flags, declared in the given type, may be used in
	 * the class being checked. The qualifier is the type of the expression the member is selected
	 * from; null when there is none, when it is super, or when the member is selected from a type.
	 */
	protected boolean isAccessible(TypeDeclaration declaring, int modifiers, Type qualifier) {
		// Public members, and members selected from an array such as length and clone, are
		// accessible.
		if (Modifier.isPublic(modifiers) || qualifier instanceof ArrayType) {
			return true;
		}
		if (Modifier.isPrivate(modifiers)) {
			// A private member is accessible anywhere within the same outermost class, so nested
			// classes share their private members.
			return outermost(declaring) == outermost(scope.declaration);
		}
		// A package-private or protected member is accessible within its package. Example: for a
		// nested class p.q.A.B, the outermost class is p.q.A, so the package is p.q; a class in
		// the default package gives the empty string.
		if (packageOf(declaring).equals(packageOf(scope.declaration))) {
			return true;
		}
		if (!Modifier.isProtected(modifiers)) {
			return false;
		}
		// From the body of a subclass, through a qualifier of the subclass's type (JLS 6.6.2.1).
		for (ClassScope s = scope; s != null; s = s.outer) {
			// Any enclosing class that inherits the declaring type qualifies; a static member or
			// an access without a qualifier needs no more, and any other access needs a qualifier
			// whose erasure is a subtype of that class.
			if (s.type.getSuperType(declaring) != null && (qualifier == null || Modifier.isStatic(modifiers)
					|| isSubtype(((ReferenceType)qualifier).getErasure(), s.declaration.getRawType()))) {
				return true;
			}
		}
		return false;
	}

	private static TypeDeclaration outermost(TypeDeclaration declaration) {
		while (declaration.getOuterDeclaration() != null) {
			declaration = declaration.getOuterDeclaration();
		}
		return declaration;
	}

	private static String packageOf(TypeDeclaration declaration) {
		String name = outermost(declaration).getBinaryName();
		// Takes the binary name up to its last dot, or the empty string when there is no dot.
		return name.lastIndexOf('.') < 0 ? "" : name.substring(0, name.lastIndexOf('.'));
	}

	private static String accessMessage(String name, TypeDeclaration declaring, int modifiers) {
		// The message follows the member's modifiers: private, protected, or package access.
		if (Modifier.isPrivate(modifiers)) {
			return name + " has private access in " + declaring;
		}
		if (Modifier.isProtected(modifiers)) {
			return name + " has protected access in " + declaring;
		}
		return name + " is not public in " + declaring + "; cannot be accessed from outside package";
	}

	/**
	 * Leaves out the methods or constructors that are not accessible (JLS 15.12.2.1); that none of
	 * them is, is an error.
	 */
	private <T extends MethodOrConstructor<T>> Collection<T> accessible(Collection<? extends T> members, Type qualifier, Token token, String name) {
		List<T> result = new ArrayList<T>();
		for (T member : members) {
			if (isAccessible(member.getDeclaringType(), member.getModifiers(), qualifier)) {
				result.add(member);
			}
		}
		// When every candidate is inaccessible, the message names the first one. An empty input
		// returns an empty list and leaves the missing-symbol message to resolve.
		if (result.isEmpty() && !members.isEmpty()) {
			T member = members.iterator().next();
			throw fatal(token, accessMessage(name, member.getDeclaringType(), member.getModifiers()));
		}
		return result;
	}

	private static boolean isSuper(PExp prefix) {
		return prefix != null && unparenthesize(prefix) instanceof APrimaryExp && ((APrimaryExp)unparenthesize(prefix)).getPrimary() instanceof ASuperPrimary;
	}

	// ------------------------------------------------------------------------------------------
	// Methods and constructors.

	private List<Type> checkArguments(List<PExp> arguments) {
		List<Type> types = new ArrayList<Type>();
		// Iterates over a copy, because checking an argument may replace its node in the list.
		for (PExp argument : new ArrayList<PExp>(arguments)) {
			Type type = checkExp(argument);
			// A call to a void method cannot be an argument.
			if (type == PrimitiveType.VOID) {
				throw fatal(argument.getToken(), "'void' type not allowed here");
			}
			types.add(type);
		}
		return types;
	}

	private static List<ReferenceType> typeArguments(List<PTypeArgument> arguments) {
		List<ReferenceType> types = new ArrayList<ReferenceType>();
		for (PTypeArgument argument : arguments) {
			// Wildcard type arguments are skipped, so the list may be shorter than written, and
			// instantiate then rejects the count.
			if (argument instanceof AReferenceTypeArgument) {
				types.add((ReferenceType)((AReferenceTypeArgument)argument).getReferenceType().getType());
			}
		}
		return types;
	}

	private Type checkMethodInvocation(AMethodInvocationPrimary node, Type expected) {
		String name = node.getName().getText();
		PExp prefix = node.getPrefix();
		Collection<? extends Method> candidates;
		Type staticType = prefix == null ? null : prefixType(prefix);
		boolean superCall = isSuper(prefix);
		String where;
		Type receiver = null;
		if (prefix == null) {
			candidates = null;
			where = null;
			// The innermost class that has any method of the name supplies all the candidates;
			// outer classes are not searched further even if none of those apply. Example: an
			// inner class's m() hides an outer m(int).
			for (ClassScope s = scope; s != null; s = s.outer) {
				Collection<? extends Method> methods = s.type.getMethods(name);
				if (!methods.isEmpty()) {
					candidates = methods;
					where = s.type.getName();
					receiver = s.type;
					break;
				}
			}
			if (candidates == null) {
				// The arguments are still checked, so their own errors come before the
				// missing-method error.
				List<Type> argumentTypes = checkArguments(node.getArguments());
				throw fatal(node.getToken(), "Cannot find symbol: method " + Util.getInvocationSignature(node, argumentTypes));
			}
		} else {
			// Calls on a primitive are reported after the arguments are checked.
			receiver = staticType != null ? staticType : checkExp(prefix);
			if (!(receiver instanceof ReferenceType)) {
				checkArguments(node.getArguments());
				throw fatal(node.getToken(), "Cannot invoke " + name + " on the primitive type " + receiver);
			}
			where = receiver.toString();
			// where keeps the uncaptured type for messages, while the lookup uses the captured
			// receiver.
			receiver = capture(receiver, node.getToken());
			candidates = ((ReferenceType)receiver).getMethods(name);
		}
		List<Type> argumentTypes = checkArguments(node.getArguments());
		// The receiver serves as the access qualifier only for a call on a value; unqualified
		// calls, super calls and calls through a type pass null.
		candidates = accessible(candidates, prefix == null || superCall || staticType != null ? null : receiver, node.getToken(), name);
		Method method = resolve(candidates, typeArguments(node.getTypeArguments()), node.getArguments(), argumentTypes, node.getToken(), name, where, expected);
		if (method == null) {
			// resolve has already reported, so a bare TypeError ends the expression without a
			// second message.
			throw new TypeError();
		}
		// super.m() naming an abstract method is reported, but the call is still linked.
		if (method.isAbstract() && superCall) {
			error(node.getToken(), "Abstract method " + name + " cannot be accessed directly");
		}
		if (staticType != null) {
			if (!method.isStatic()) {
				throw fatal(node.getToken(), "Non-static method " + Util.getInvocationSignature(node, argumentTypes) + " cannot be referenced from a static context");
			}
			// A static call through a type loses its prefix: Math.abs(x) becomes an unqualified
			// call linked to the method.
			node.setPrefix(null);
		} else if (prefix == null && !method.isStatic() && staticContext && inCurrentClassChain(method)) {
			// An unqualified call to an instance method of this class or its supertypes is
			// reported in a static context; methods of enclosing classes are not tested here.
			throw fatal(node.getToken(), "Non-static method " + Util.getInvocationSignature(node, argumentTypes) + " cannot be referenced from a static context");
		}
		node.setMethod(method);
		if (prefix != null && staticType == null && !superCall && !method.isStatic()
				&& !isSubtype(receiver.getErasure(), method.getDeclaringType().getRawType())) {
			// A method of a later bound of a type variable is called on that bound, whose erasure
			// is its declaring type.
			ClassOrInterface bound = receiver instanceof ReferenceType ? ((ReferenceType)receiver).getSuperType(method.getDeclaringType()) : null;
			// Example: for t of type T extends Object & Comparable<T>, the erasure of T is Object,
			// so t.compareTo(u) casts t to Comparable<T>, the supertype found for the method's
			// class, or to the raw declaring class if none is found.
			castExp(prefix, bound != null ? bound : method.getDeclaringType().getRawType());
		}
		// The collection check reads the argument types before convertArguments rewrites the
		// arguments. convertArguments must follow resolve for this method, since it takes
		// varargsCall's entry.
		checkCollectionArgument(node, method, receiver, argumentTypes);
		convertArguments(method, node.getArguments(), argumentTypes);
		if (!(receiver instanceof ArrayType) || !name.equals("clone")) {
			// The clone method of an array throws nothing (JLS 10.7).
			thrown(method, node.getToken());
		}
		Type type = method.getReturnType();
		if (receiver instanceof ArrayType && name.equals("clone")) {
			// The clone method of an array returns the array's type (JLS 10.7).
			type = receiver;
		}
		if (name.equals("getClass") && method.getParameterTypes().isEmpty() && prefix != null && staticType == null) {
			// Object.getClass() has the type Class<? extends |T|> (JLS 4.3.2).
			TypeDeclaration clazz = ClassEnvironment.lookupCanonicalName(new InternalLookup("java.lang.Class", true));
			// Example: on a List<String> receiver, getClass() has type Class<? extends List>.
			List<ReferenceType> arguments = new ArrayList<ReferenceType>();
			arguments.add(new Wildcard(EWildcard.EXTENDS, (ReferenceType)prefix.getType().getErasure()));
			type = new ClassOrInterface(clazz, arguments);
		}
		return type;
	}

	private Type checkNew(ANewPrimary node) {
		Type prefixType = null;
		if (node.getPrefix() != null) {
			// The qualifier of outer.new Inner() is checked before the class and the arguments.
			prefixType = checkExp(node.getPrefix());
		}
		Type type = node.getClassType().getType();
		List<Type> argumentTypes = checkArguments(node.getArguments());
		if (!(type instanceof ClassOrInterface)) {
			throw fatal(node.getToken(), "Cannot instantiate " + type);
		}
		ClassOrInterface classType = (ClassOrInterface)type;
		TypeDeclaration declaration = classType.getTypeDeclaration();
		if (prefixType instanceof ReferenceType && classType.getOuterType() != null) {
			// outer.new Inner(): the inner class has the type arguments of the outer instance's type.
			ClassOrInterface outerType = ((ReferenceType)prefixType).getSuperType(declaration.getOuterDeclaration());
			if (outerType != null && !outerType.getTypeArguments().isEmpty()) {
				classType = new ClassOrInterface(declaration, classType.getTypeArguments(), outerType);
			}
		}
		// Only member classes registered in the outer declaration's member types need an enclosing
		// instance here; a local class created in a static method does not match and passes.
		if (node.getPrefix() == null && staticContext && declaration.getOuterDeclaration() != null && !Modifier.isStatic(declaration.getModifiers())
				&& declaration.getOuterDeclaration().getMemberTypes().containsValue(declaration)) {
			// An inner member class needs an enclosing instance, which a static context has not (JLS 15.9.2).
			throw fatal(node.getToken(), "Non-static variable this cannot be referenced from a static context");
		}
		// new ArrayList<?>() is reported; the type arguments of a creation must be concrete.
		for (ReferenceType argument : classType.getTypeArguments()) {
			if (argument instanceof Wildcard) {
				throw fatal(node.getToken(), "Unexpected type: a class or interface without bounds is required, found " + type);
			}
		}
		ClassOrInterface constructorType = classType;
		if (node.getBody() == null) {
			// Without a body, interfaces, abstract classes and enums cannot be created.
			if (classType.isInterface() || classType.isAbstract()) {
				throw fatal(node.getToken(), classType.getName() + " is abstract; cannot be instantiated");
			}
			if (classType.getTypeDeclaration().isEnum()) {
				throw fatal(node.getToken(), "Enum types may not be instantiated");
			}
		} else if (classType.isInterface()) {
			// An anonymous class of an interface is built through Object's constructor, so it
			// takes no arguments.
			constructorType = ClassEnvironment.getJavaLangObject();
			if (!node.getArguments().isEmpty()) {
				error(node.getToken(), "Anonymous class implements interface; cannot have arguments");
			}
		}
		Collection<? extends Constructor> constructors = constructorType.getConstructors();
		if (node.getBody() == null) {
			// Outside its package a protected constructor is accessible only through super() and
			// anonymous classes (JLS 6.6.2.2).
			constructors = accessible(constructors, constructorType, node.getToken(), constructorType.getName());
		}
		// An anonymous body skips the access filter, so resolve chooses among all the constructors
		// of the super type.
		Constructor constructor = resolve(constructors, typeArguments(node.getTypeArguments()), node.getArguments(), argumentTypes,
				node.getToken(), constructorType.getName(), constructorType.getName(), null);
		if (constructor == null) {
			throw new TypeError();
		}
		node.setConstructor(constructor);
		convertArguments(constructor, node.getArguments(), argumentTypes);
		thrown(constructor, node.getToken());
		if (node.getBody() != null) {
			// The anonymous body is checked right here, in a scope whose outer is the current one,
			// after its constructor has been resolved.
			ClassScope anonymous = new ClassScope(findDeclaration(node.getBody()), node.getBody(), scope);
			boolean oldStatic = staticContext;
			checkClassBody(node.getBody(), anonymous);
			staticContext = oldStatic;
			// The expression has the anonymous class's own type, not the named super type.
			return anonymous.declaration.getSelfType();
		}
		return classType;
	}

	/**
	 * Returns the applicable method or constructor that is most specific (JLS 15.12.2), with its
	 * type arguments put in; reports an error and returns null if there is none or no single one.
	 */
	protected <T extends MethodOrConstructor<T>> T resolve(Collection<? extends T> candidates, List<ReferenceType> explicitTypeArguments,
			List<PExp> arguments, List<Type> argumentTypes, Token token, String name, String where, Type expected) {
		// The captured argument types (JLS 15.12.2.2) let a wildcard fix a type variable.
		List<Type> captured = new ArrayList<Type>();
		for (Type type : argumentTypes) {
			captured.add(capture(type, token));
		}
		// The first phase that finds any applicable candidate decides; later phases never run.
		// Example: with f(Object) and f(int...) and the argument 5, phase 1 fails because int is
		// no subtype of Object, and phase 2 boxes and chooses f(Object).
		for (int phase = 1; phase <= 3; phase++) {
			List<T> applicable = new ArrayList<T>();
			for (T candidate : candidates) {
				// Inference is tried with the argument types as given, and again with their
				// captures if that fails or does not apply.
				T instance = instantiate(candidate, explicitTypeArguments, arguments, argumentTypes, phase == 3, expected);
				if (instance == null || !isApplicable(instance, arguments, captured, phase)) {
					instance = instantiate(candidate, explicitTypeArguments, arguments, captured, phase == 3, expected);
				}
				if (instance != null && isApplicable(instance, arguments, captured, phase)) {
					applicable.add(instance);
				}
			}
			if (applicable.isEmpty()) {
				continue;
			}
			List<T> best = new ArrayList<T>();
			for (T m : applicable) {
				boolean maximal = true;
				for (T other : applicable) {
					// A candidate stays when no other candidate is strictly more specific than it.
					if (other != m && isMoreSpecific(other, m, argumentTypes.size(), phase == 3) && !isMoreSpecific(m, other, argumentTypes.size(), phase == 3)) {
						maximal = false;
						break;
					}
				}
				if (maximal) {
					best.add(m);
				}
			}
			if (best.size() > 1) {
				// Methods with the same signature (inherited abstract ones, or a method and the one
				// of a generic super type it implements): a concrete one wins.
				T chosen = null;
				for (T m : best) {
					if (!m.isAbstract()) {
						chosen = chosen == null ? m : chosen;
					}
				}
				// A tie is ambiguous unless all the best candidates have equal parameter types,
				// directly or after erasure; then the first concrete one is chosen, or else the
				// first of all.
				boolean sameSignature = true;
				for (T m : best) {
					sameSignature &= m.getParameterTypes().equals(best.get(0).getParameterTypes())
							|| m.getErasure().getParameterTypes().equals(best.get(0).getErasure().getParameterTypes());
				}
				if (!sameSignature) {
					error(token, "Reference to " + name + " is ambiguous in " + where);
					return null;
				}
				chosen = chosen != null ? chosen : best.get(0);
				// Records whether the choice needs the variable-arity rewrite; convertArguments
				// removes the entry.
				varargsCall.put(chosen, phase == 3);
				return chosen;
			}
			T chosen = best.get(0);
			varargsCall.put(chosen, phase == 3);
			return chosen;
		}
		StringBuilder sb = new StringBuilder();
		for (Type type : argumentTypes) {
			sb.append(sb.length() == 0 ? "" : ",").append(type);
		}
		// No phase applied. The message lists the argument types separated by commas, and says
		// cannot find symbol when there were no candidates at all.
		error(token, (candidates.isEmpty() ? "Cannot find symbol: " : "No applicable method or constructor: ") + name + "(" + sb + ") in " + where);
		return null;
	}

	/** Whether the chosen member was applicable only as a variable arity call. */
	private final Map<Object, Boolean> varargsCall = new java.util.IdentityHashMap<Object, Boolean>();

	/**
	 * Puts the type arguments of a generic method in: the explicit ones, else those inferred from
	 * the arguments (and the expected result type). Returns null if they do not fit.
	 */
	private <T extends MethodOrConstructor<T>> T instantiate(T candidate, List<ReferenceType> explicit, List<PExp> arguments, List<Type> argumentTypes,
			boolean varargs, Type expected) {
		List<TypeVariable> parameters = candidate.getTypeParameters();
		// A member without type parameters is used as it is.
		if (parameters.isEmpty()) {
			return candidate;
		}
		List<ReferenceType> inferred = new ArrayList<ReferenceType>();
		Set<TypeVariable> unresolved = new HashSet<TypeVariable>();
		if (!explicit.isEmpty()) {
			// Explicit type arguments must match the parameters in number.
			if (explicit.size() != parameters.size()) {
				return null;
			}
			inferred.addAll(explicit);
		} else {
			Map<TypeVariable, ReferenceType> map = new LinkedHashMap<TypeVariable, ReferenceType>();
			List<Type> formals = candidate.getParameterTypes();
			for (int i = 0; i < argumentTypes.size(); i++) {
				Type formal;
				// Pairs each argument with its formal; in a variable-arity attempt the tail
				// arguments pair with the array's component type. Example: for m(T a, T... r) with
				// three arguments, the first pairs with T and the other two with the component T.
				if (i < formals.size() - 1 || (!varargs && i < formals.size())) {
					formal = formals.get(i);
				} else if (varargs && !formals.isEmpty() && formals.get(formals.size() - 1) instanceof ArrayType) {
					formal = ((ArrayType)formals.get(formals.size() - 1)).getComponentType();
				} else {
					break;
				}
				Type actual = argumentTypes.get(i);
				if (actual instanceof PrimitiveType && formal.isReferenceType()) {
					// Primitive arguments are boxed for inference, so an int argument makes T
					// Integer.
					actual = boxOf((PrimitiveType)actual);
				}
				infer(formal, actual, parameters, map);
			}
			if (expected != null && candidate instanceof Method) {
				Type result = ((Method)candidate).getReturnType();
				Type target = expected instanceof PrimitiveType && expected != PrimitiveType.VOID ? boxOf((PrimitiveType)expected) : expected;
				if (result instanceof ClassOrInterface && target instanceof ClassOrInterface) {
					// A List<T> result for a Collection<String> target is seen as a Collection<T>.
					ClassOrInterface superType = ((ClassOrInterface)result).getSuperType(((ClassOrInterface)target).getTypeDeclaration());
					result = superType != null ? superType : result;
				}
				// Variables fixed by the arguments win; the expected type only fills in the rest,
				// and only within their erased bounds. Example: for <T> List<T> empty() assigned
				// to Collection<String>, List<T> is seen as Collection<T>, and T becomes String.
				if (target.isReferenceType()) {
					Map<TypeVariable, ReferenceType> fromResult = new LinkedHashMap<TypeVariable, ReferenceType>();
					infer(result, target, parameters, fromResult);
					for (Map.Entry<TypeVariable, ReferenceType> entry : fromResult.entrySet()) {
						// A target outside the bounds leaves the variable to its bounds (JLS 15.12.2.8).
						boolean within = true;
						for (ReferenceType bound : entry.getKey().getUpperBounds()) {
							within &= isSubtype(entry.getValue(), bound.getErasure());
						}
						if (!map.containsKey(entry.getKey()) && within) {
							map.put(entry.getKey(), entry.getValue());
						}
					}
				}
			}
			for (TypeVariable parameter : parameters) {
				ReferenceType type = map.get(parameter);
				if (type == null) {
					// A variable that nothing fixes takes its upper bound, or Object without one,
					// and is marked unresolved.
					type = parameter.getUpperBound() == null ? ClassEnvironment.getJavaLangObject() : parameter.getUpperBound();
					unresolved.add(parameter);
				}
				inferred.add(type);
			}
			// Bounds that mention the parameters themselves are replaced as well.
			TypeArgumentContext first = new TypeArgumentContext(parameters, inferred);
			for (int i = 0; i < inferred.size(); i++) {
				if (map.get(parameters.get(i)) == null && inferred.get(i).involvesTypeVariables()) {
					// Example: for <T extends Comparable<T>> with T unfixed, the bound
					// Comparable<T> becomes Comparable<Comparable<T>> after substitution, and then
					// its erasure Comparable.
					inferred.set(i, inferred.get(i).getReplacement(first).getErasure());
				}
			}
		}
		TypeArgumentContext context = new TypeArgumentContext(parameters, inferred);
		for (int i = 0; i < parameters.size(); i++) {
			// Unresolved variables skip the bound test.
			if (unresolved.contains(parameters.get(i))) {
				// A variable that nothing fixes stands for the intersection of its bounds (JLS
				// 15.12.2.8), which is within them.
				continue;
			}
			for (ReferenceType bound : parameters.get(i).getUpperBounds()) {
				// Each bound is tested with all inferred arguments substituted; a fixed argument
				// outside a bound rejects the candidate.
				if (bound != null && !isSubtype(inferred.get(i), bound.getReplacement(context))) {
					return null;
				}
			}
		}
		// Returns the member with its type parameters replaced, so parameter and result types are
		// concrete.
		return candidate.getReplacement(context);
	}

	/**
	 * Infers the type variables of a formal parameter type from the type of the argument.
	 */
	private static void infer(Type formal, Type actual, List<TypeVariable> parameters, Map<TypeVariable, ReferenceType> map) {
		// Null, the null type and primitive types infer nothing.
		if (actual == null || actual == NullType.INSTANCE || !(actual instanceof ReferenceType)) {
			return;
		}
		ReferenceType actualType = (ReferenceType)actual;
		if (formal instanceof TypeVariable && parameters.contains(formal)) {
			TypeVariable variable = (TypeVariable)formal;
			if (actualType instanceof Wildcard) {
				actualType = ((Wildcard)actualType).getUpperBound();
			}
			ReferenceType old = map.get(variable);
			// Several arguments for one variable are combined upward: String then Object gives
			// Object, and String then Integer gives their leastUpperBound.
			if (old == null || isSubtype(old, actualType)) {
				map.put(variable, actualType);
			} else if (!isSubtype(actualType, old)) {
				map.put(variable, leastUpperBound(old, actualType));
			}
			return;
		}
		if (formal instanceof Wildcard) {
			Wildcard wildcard = (Wildcard)formal;
			if (wildcard.getBound() != null) {
				// Against a super wildcard, a wildcard actual gives its lower bound; against any
				// other wildcard, its upper bound.
				Type bound = actualType instanceof Wildcard ? (wildcard.kindWildcard() == EWildcard.SUPER ? (Type)((Wildcard)actualType).getLowerBound() : ((Wildcard)actualType).getUpperBound()) : actualType;
				infer(wildcard.getBound(), bound, parameters, map);
			}
			return;
		}
		if (formal instanceof ArrayType) {
			if (actualType instanceof ArrayType) {
				infer(((ArrayType)formal).getComponentType(), ((ArrayType)actualType).getComponentType(), parameters, map);
			}
			return;
		}
		if (formal instanceof ClassOrInterface && !((ClassOrInterface)formal).getTypeArguments().isEmpty()) {
			ClassOrInterface formalClass = (ClassOrInterface)formal;
			ReferenceType source = actualType instanceof Wildcard ? ((Wildcard)actualType).getUpperBound() : actualType;
			// The actual is viewed as the formal's generic class and matched argument by argument:
			// for the formal List<T> and the actual ArrayList<String>, ArrayList's List supertype
			// gives T = String.
			ClassOrInterface superType = source.getSuperType(formalClass.getTypeDeclaration());
			if (superType == null || superType.getTypeArguments().size() != formalClass.getTypeArguments().size()) {
				return;
			}
			for (int i = 0; i < formalClass.getTypeArguments().size(); i++) {
				infer(formalClass.getTypeArguments().get(i), superType.getTypeArguments().get(i), parameters, map);
			}
		}
	}

	/**
	 * Phase 1: by subtyping; phase 2: with boxing and unboxing; phase 3: as a variable arity call.
	 */
	private boolean isApplicable(MethodOrConstructor<?> m, List<PExp> arguments, List<Type> argumentTypes, int phase) {
		List<Type> formals = m.getParameterTypes();
		int n = argumentTypes.size();
		if (phase < 3) {
			// Phases 1 and 2 need exactly as many arguments as parameters; phase 2 also allows
			// boxing and unboxing.
			if (formals.size() != n) {
				return false;
			}
			for (int i = 0; i < n; i++) {
				if (!isConvertibleArgument(m, i, arguments.get(i), argumentTypes.get(i), formals.get(i), phase == 2)) {
					return false;
				}
			}
			return true;
		}
		// A variable-arity call needs at least the fixed parameters; the tail, which may be empty,
		// must convert element by element to the component type, with boxing.
		if (!m.isVarArgs() || formals.isEmpty() || n < formals.size() - 1) {
			return false;
		}
		for (int i = 0; i < formals.size() - 1; i++) {
			if (!isConvertibleArgument(m, i, arguments.get(i), argumentTypes.get(i), formals.get(i), true)) {
				return false;
			}
		}
		Type component = ((ArrayType)formals.get(formals.size() - 1)).getComponentType();
		for (int i = formals.size() - 1; i < n; i++) {
			if (!isConvertible(arguments.get(i), argumentTypes.get(i), component, true)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A parameter of a related type (+related) takes an argument of any type related to it, which
	 * must also fit the bound of the related type if it has one.
	 */
	private boolean isConvertibleArgument(MethodOrConstructor<?> m, int i, PExp argument, Type from, Type to, boolean boxing) {
		ARelatedType related = relatedParameter(m, i);
		if (related == null) {
			return isConvertible(argument, from, to, boxing);
		}
		// A related parameter takes a primitive argument only from phase 2 on, and a bounded
		// related type also needs the argument to fit the erasure of its bound.
		return (boxing || !(from instanceof PrimitiveType)) && isRelated(from, to)
				&& (related.getBound() == null || isConvertible(argument, from, related.getBound().getType().getErasure(), boxing));
	}

	private static boolean isConvertible(PExp argument, Type from, Type to, boolean boxing) {
		if (from.getSubtypeConversion(to).isValid()) {
			return true;
		}
		// Subtyping always counts; assignment conversion, with boxing and unboxing, counts only
		// when boxing is allowed.
		return boxing && Types.getAssignmentConversion(from, to).isValid();
	}

	private static boolean isMoreSpecific(MethodOrConstructor<?> a, MethodOrConstructor<?> b, int arity, boolean varargs) {
		List<Type> pa = a.getParameterTypes();
		List<Type> pb = b.getParameterTypes();
		// In the varargs case the comparison runs over the longest of the arity and both parameter
		// lists, reading positions past the last fixed parameter as the component type. Example:
		// f(String...) is more specific than f(Object...) for two arguments, since String is
		// compared with Object twice.
		int n = varargs ? Math.max(arity, Math.max(pa.size(), pb.size())) : pa.size();
		if (!varargs && pa.size() != pb.size()) {
			return false;
		}
		for (int i = 0; i < n; i++) {
			Type ta = varargs ? varargType(pa, i) : pa.get(i);
			Type tb = varargs ? varargType(pb, i) : pb.get(i);
			if (!ta.getSubtypeConversion(tb).isValid()) {
				return false;
			}
		}
		return true;
	}

	private static Type varargType(List<Type> parameters, int i) {
		// Positions before the last parameter read it directly; any later position reads the
		// component type of the last parameter.
		if (i < parameters.size() - 1) {
			return parameters.get(i);
		}
		Type last = parameters.get(parameters.size() - 1);
		return last instanceof ArrayType ? ((ArrayType)last).getComponentType() : last;
	}

	/**
	 * Converts the arguments to the parameter types; the arguments of a variable arity call are
	 * put in an array creation.
	 */
	private void convertArguments(MethodOrConstructor<?> m, List<PExp> arguments, List<Type> argumentTypes) {
		List<Type> formals = m.getParameterTypes();
		// Removes the flag that resolve left, so a second call for the same member object converts
		// as a fixed-arity call.
		Boolean varargs = varargsCall.remove(m);
		if (varargs != null && varargs) {
			// Example: for f(int x, String... r) called as f(1, "a", "b"), the two strings move
			// into new String[]{"a", "b"}, which is appended as the second argument.
			int fixed = formals.size() - 1;
			ArrayType arrayType = (ArrayType)formals.get(fixed);
			List<PExp> rest = new ArrayList<PExp>(arguments.subList(fixed, arguments.size()));
			// An empty tail has no token of its own, so the last visited token is used.
			Token token = rest.isEmpty() ? Main.last_visited_token : rest.get(0).getToken();
			AArrayInitializerExp initializer = new AArrayInitializerExp(new TLBrace(token), new LinkedList<PExp>());
			for (int i = 0; i < rest.size(); i++) {
				PExp exp = rest.get(i);
				arguments.remove(exp);
				initializer.getValues().add(exp);
				convert(exp, argumentTypes.get(fixed + i), arrayType.getComponentType());
			}
			setType(initializer, arrayType);
			ANewArrayPrimary array = new ANewArrayPrimary(new TNew(token), typeNode(arrayType.getComponentType(), token), new LinkedList<PExp>(),
					Collections.singletonList(new ABracketDim(new TLBracket(token))), initializer);
			setType(array, arrayType);
			array.setSynthetic(true);
			arguments.add(primaryExp(array, arrayType));
			// The fixed arguments keep their positions and are converted after the array has been
			// appended.
			for (int i = 0; i < fixed; i++) {
				convert(arguments.get(i), argumentTypes.get(i), formals.get(i));
			}
			return;
		}
		for (int i = 0; i < formals.size() && i < arguments.size(); i++) {
			Type from = argumentTypes.get(i);
			boolean related = relatedParameter(m, i) != null;
			// A related argument of primitive type is boxed first.
			if (related && from instanceof PrimitiveType) {
				from = convert(arguments.get(i), from, boxOf((PrimitiveType)from));
			}
			if (related && !isSubtype(from, formals.get(i).getErasure())) {
				// A related argument is cast to the erasure of the parameter type.
				castExp(arguments.get(i), formals.get(i).getErasure());
			} else {
				convert(arguments.get(i), from, formals.get(i));
			}
		}
	}

	/**
	 * The expression is detached, then placed under the new cast, which takes its former place and
	 * carries its maps.
	 */
	private void castExp(PExp exp, Type type) {
		Token token = exp.getToken();
		ACastExp cast = new ACastExp();
		PExp place = standIn(exp);
		cast.setToken(new TLParen(token));
		cast.setCastType(typeNode(type, token));
		cast.setExp(exp);
		place.replaceBy(cast);
		setType(cast, type);
		cast.setTypeMapBefore(exp.getTypeMapBefore());
		cast.setTypeMapAfterWhenTrue(exp.getTypeMapAfterWhenTrue());
		cast.setTypeMapAfterWhenFalse(exp.getTypeMapAfterWhenFalse());
	}

	private static Method methodByDescriptor(ReferenceType type, String name, String descriptor) {
		for (Method method : type.getMethods(name)) {
			if (method.getDescriptor().equals(descriptor)) {
				return method;
			}
		}
		// The descriptor must match exactly; a missing method is an internal error.
		throw new InternalCompilerError("Missing method " + name + descriptor + " in " + type);
	}

	// ------------------------------------------------------------------------------------------
	// Conversions.

	protected static boolean isSubtype(Type a, Type b) {
		return a.getSubtypeConversion(b).isValid();
	}

	/**
	 * Assignment conversion (JLS 5.2), with the narrowing of int constants to byte, short and char.
	 */
	protected boolean isAssignable(PExp exp, Type from, Type to) {
		// Example: byte b = 10 is allowed since the constant fits in a byte, and Character c = 65
		// too, since the box unboxes to char and 65 fits.
		if (Types.getAssignmentConversion(from, to).isValid()) {
			return true;
		}
		if (from == PrimitiveType.INT || from == PrimitiveType.CHAR || from == PrimitiveType.SHORT || from == PrimitiveType.BYTE) {
			PrimitiveType target = to instanceof PrimitiveType ? (PrimitiveType)to : Types.getUnboxedType(to);
			if (target != null && isSmall(target) && (to instanceof PrimitiveType || target != PrimitiveType.INT) && fitsConstant(exp, target)) {
				return true;
			}
		}
		return false;
	}

	private static boolean isSmall(PrimitiveType type) {
		return type == PrimitiveType.BYTE || type == PrimitiveType.SHORT || type == PrimitiveType.CHAR;
	}

	static boolean fitsConstant(PExp exp, PrimitiveType target) {
		Constant constant = exp.getConstant();
		// Only int-like constants narrow; long, float and double constants never do.
		if (constant == null || !constant.isConstant() || !(constant.getValue() instanceof Number || constant.getValue() instanceof Character)) {
			return false;
		}
		Type type = constant.getType();
		if (type != PrimitiveType.INT && type != PrimitiveType.CHAR && type != PrimitiveType.SHORT && type != PrimitiveType.BYTE) {
			return false;
		}
		Object value = constant.getValue();
		int v = value instanceof Character ? (Character)value : ((Number)value).intValue();
		// Example: 200 fits short and char but not byte; -1 fits byte and short but not char.
		switch (target) {
		case BYTE:
			return v >= Byte.MIN_VALUE && v <= Byte.MAX_VALUE;
		case SHORT:
			return v >= Short.MIN_VALUE && v <= Short.MAX_VALUE;
		case CHAR:
			return v >= Character.MIN_VALUE && v <= Character.MAX_VALUE;
		default:
			return true;
		}
	}

	/**
	 * Casting conversion (JLS 5.5), slightly simplified for generic types.
	 */
	protected static boolean isCastable(Type from, Type to) {
		if (from.equals(to)) {
			return true;
		}
		if (from instanceof PrimitiveType && to instanceof PrimitiveType) {
			// Numeric types cast to one another in either direction, and boolean only to boolean;
			// void casts to nothing.
			return (from == PrimitiveType.BOOLEAN) == (to == PrimitiveType.BOOLEAN) && from != PrimitiveType.VOID && to != PrimitiveType.VOID;
		}
		if (from instanceof PrimitiveType) {
			// A primitive casts to a reference type that its box is a subtype of: (Object) 5
			// passes, (Long) 5 does not.
			return from != PrimitiveType.VOID && isSubtype(boxOf((PrimitiveType)from), to);
		}
		if (to instanceof PrimitiveType) {
			PrimitiveType unboxed = Types.getUnboxedType(from);
			// A reference casts to a primitive when it unboxes to a subtype of that primitive, as
			// Integer to int.
			return unboxed != null && isSubtype(unboxed, to);
		}
		// null casts to any reference type.
		if (from == NullType.INSTANCE) {
			return to.isReferenceType();
		}
		if (isSubtype(from, to) || isSubtype(to, from)) {
			return true;
		}
		ReferenceType a = ((ReferenceType)from).getErasure();
		ReferenceType b = ((ReferenceType)to).getErasure();
		// Generic types are also compared by erasure, so List<String> to ArrayList<Integer> passes
		// here.
		if (isSubtype(a, b) || isSubtype(b, a)) {
			return true;
		}
		if (a instanceof ArrayType || b instanceof ArrayType) {
			if (a instanceof ArrayType && b instanceof ArrayType) {
				Type ca = ((ArrayType)a).getComponentType();
				Type cb = ((ArrayType)b).getComponentType();
				// Two arrays cast when their component types are both reference types that cast to
				// each other; an array and a non-array do not.
				return ca.isReferenceType() && cb.isReferenceType() && isCastable(ca, cb);
			}
			return false;
		}
		if (from instanceof TypeVariable || to instanceof TypeVariable) {
			// Any cast to or from a type variable not settled above is allowed.
			return true;
		}
		// Two classes must be related; an interface and a non-final class may meet in a subclass.
		if (a.isInterface() && b.isInterface()) {
			// Two interfaces, or an interface and a non-final class, may meet in a subclass, so
			// the cast passes; two unrelated classes never do.
			return true;
		}
		if (a.isInterface()) {
			return !b.isFinal();
		}
		if (b.isInterface()) {
			return !a.isFinal();
		}
		return false;
	}

	private static boolean isReifiable(Type type) {
		return !(type instanceof ReferenceType) || ((ReferenceType)type).isReifiable();
	}

	protected static ClassOrInterface boxOf(PrimitiveType type) {
		return Types.getBoxedType(type);
	}

	private static PrimitiveType unboxedOrPrimitive(Type type) {
		if (type instanceof PrimitiveType) {
			// void gives null, so callers reject it together with other types that are not
			// primitives.
			return type == PrimitiveType.VOID ? null : (PrimitiveType)type;
		}
		return Types.getUnboxedType(type);
	}

	private static boolean isIntegral(PrimitiveType type) {
		// char counts as integral, like byte, short, int and long.
		return type != PrimitiveType.BOOLEAN && type != PrimitiveType.FLOAT && type != PrimitiveType.DOUBLE && type != PrimitiveType.VOID;
	}

	private static PrimitiveType unaryPromotion(PrimitiveType type) {
		return isSmall(type) ? PrimitiveType.INT : type;
	}

	/**
	 * Example: byte with short gives int, int with long gives long, and long with float gives
	 * float.
	 */
	private static PrimitiveType binaryPromotion(PrimitiveType a, PrimitiveType b) {
		if (a == PrimitiveType.DOUBLE || b == PrimitiveType.DOUBLE) {
			return PrimitiveType.DOUBLE;
		}
		if (a == PrimitiveType.FLOAT || b == PrimitiveType.FLOAT) {
			return PrimitiveType.FLOAT;
		}
		if (a == PrimitiveType.LONG || b == PrimitiveType.LONG) {
			return PrimitiveType.LONG;
		}
		return PrimitiveType.INT;
	}

	private static Type capture(Type type, Token token) {
		// Non-reference types pass through unchanged.
		return type instanceof ReferenceType ? ((ReferenceType)type).getCapture(token) : type;
	}

	/**
	 * Converts the checked expression from its type to the target type in place, and returns the
	 * target type.
	 */
	protected Type convert(PExp exp, Type from, Type to) {
		// The result can be used as the expression's new type, as convertArguments does for
		// related arguments.
		convertExp(exp, from, to);
		return to;
	}

	/**
	 * Makes a conversion explicit: widening of primitives as unary conversion operators (byte,
	 * short and char to int needs none), boxing as a call of valueOf and unboxing as a call of
	 * xxxValue. Returns the expression that replaces the given one.
	 */
	protected PExp convertExp(PExp exp, Type from, Type to) {
		// Equal types need no node, and neither does a conversion between two reference types.
		if (from.equals(to) || !(from instanceof PrimitiveType) && !(to instanceof PrimitiveType)) {
			return exp;
		}
		Token token = exp.getToken();
		if (from instanceof PrimitiveType && to instanceof PrimitiveType) {
			EUnop op = wideningOp((PrimitiveType)from, (PrimitiveType)to);
			// Only the widenings listed in wideningOp get a node; small types to int, and
			// narrowings, are left as they are.
			return op == null ? exp : unop(exp, op, to);
		}
		if (from instanceof PrimitiveType) {
			// boxing, of the value widened to the box's primitive type when needed
			PrimitiveType primitive = (PrimitiveType)from;
			PrimitiveType target = Types.getUnboxedType(to);
			// Boxing into the box of another primitive: for a small target the value goes straight
			// into the target's valueOf, as a constant 5 to Byte calls Byte.valueOf(byte). Any
			// other target is widened first, so int to Long becomes Long.valueOf with an
			// INT_TO_LONG operand.
			if (target != null && target != primitive) {
				if (isSmall(target)) {
					primitive = target;
				} else {
					exp = convertExp(exp, from, target);
					primitive = target;
				}
			}
			ClassOrInterface box = boxOf(primitive);
			// The descriptor names the primitive parameter and the box as the result, as for
			// Integer.valueOf(int).
			Method valueOf = box.getMethod("valueOf", "(" + primitive.getDescriptor() + ")" + Types.getDescriptor(box));
			return replaceByInvocation(exp, null, valueOf, token);
		}
		PrimitiveType unboxed = Types.getUnboxedType(from);
		if (unboxed == null) {
			// a type variable or wildcard bounded by a box class
			unboxed = Types.getUnboxedType(((ReferenceType)from).getErasure());
			if (unboxed == null) {
				return exp;
			}
		}
		ClassOrInterface box = boxOf(unboxed);
		Method value = box.getMethod(unboxed.getName() + "Value", "()" + unboxed.getDescriptor());
		// Unboxing puts x.intValue() in place of x, with x as its receiver, then widens it if
		// needed: Integer to long gives INT_TO_LONG of x.intValue().
		PExp call = replaceByInvocation(exp, exp, value, token);
		return convertExp(call, unboxed, to);
	}

	private static EUnop wideningOp(PrimitiveType from, PrimitiveType to) {
		// byte, short, char and int all widen through the INT_TO_* operators.
		boolean intLike = from == PrimitiveType.INT || isSmall(from);
		switch (to) {
		case LONG:
			return intLike ? EUnop.INT_TO_LONG : null;
		case FLOAT:
			return intLike ? EUnop.INT_TO_FLOAT : from == PrimitiveType.LONG ? EUnop.LONG_TO_FLOAT : null;
		case DOUBLE:
			return intLike ? EUnop.INT_TO_DOUBLE : from == PrimitiveType.LONG ? EUnop.LONG_TO_DOUBLE : from == PrimitiveType.FLOAT ? EUnop.FLOAT_TO_DOUBLE : null;
		default:
			return null;
		}
	}

	/**
	 * Wraps an operand of string concatenation in its conversion to String.
	 */
	private void convertToString(PExp exp, Type type) {
		if (Types.isJavaLangString(type)) {
			return;
		}
		EUnop op;
		// byte and short share INT_TO_STRING; every other kind not listed, such as class, array
		// and null types, uses OBJECT_TO_STRING.
		switch (type.kindType()) {
		case BOOLEAN:
			op = EUnop.BOOLEAN_TO_STRING;
			break;
		case CHAR:
			op = EUnop.CHAR_TO_STRING;
			break;
		case BYTE:
		case SHORT:
		case INT:
			op = EUnop.INT_TO_STRING;
			break;
		case LONG:
			op = EUnop.LONG_TO_STRING;
			break;
		case FLOAT:
			op = EUnop.FLOAT_TO_STRING;
			break;
		case DOUBLE:
			op = EUnop.DOUBLE_TO_STRING;
			break;
		case VOID:
			throw fatal(exp.getToken(), "'void' type not allowed here");
		default:
			op = EUnop.OBJECT_TO_STRING;
		}
		unop(exp, op, ClassEnvironment.getJavaLangString());
	}

	private PExp unop(PExp exp, EUnop op, Type type) {
		Token token = exp.getToken();
		// The expression is detached and put under the new unary node, which takes its place and
		// its maps.
		PExp place = standIn(exp);
		AUnaryExp unary = new AUnaryExp(unopNode(op, token.clone()), exp);
		place.replaceBy(unary);
		unary.setType(type);
		unary.setSynthetic(true);
		Constant constant = exp.getConstant();
		// A constant operand stays constant through a conversion to a primitive type, through
		// applyCast: the constant 1 under INT_TO_LONG becomes the constant 1L. Conversions to
		// String are never constant here.
		unary.setConstant(constant != null && constant.isConstant() && type instanceof PrimitiveType ? constant.applyCast(type) : NonConstant.INSTANCE);
		unary.setTypeMapBefore(exp.getTypeMapBefore());
		unary.setTypeMapAfterWhenTrue(exp.getTypeMapAfterWhenTrue());
		unary.setTypeMapAfterWhenFalse(exp.getTypeMapAfterWhenFalse());
		return unary;
	}

	private static PUnop unopNode(EUnop op, Token token) {
		// Only conversion operators have a node here; any other operator is an internal error.
		switch (op) {
		case INT_TO_LONG:
			return new AIntToLongUnop(token);
		case LONG_TO_DOUBLE:
			return new ALongToDoubleUnop(token);
		case INT_TO_STRING:
			return new AIntToStringUnop(token);
		case OBJECT_TO_STRING:
			return new AObjectToStringUnop(token);
		case LONG_TO_FLOAT:
			return new ALongToFloatUnop(token);
		case DOUBLE_TO_STRING:
			return new ADoubleToStringUnop(token);
		case FLOAT_TO_DOUBLE:
			return new AFloatToDoubleUnop(token);
		case LONG_TO_STRING:
			return new ALongToStringUnop(token);
		case INT_TO_DOUBLE:
			return new AIntToDoubleUnop(token);
		case BOOLEAN_TO_STRING:
			return new ABooleanToStringUnop(token);
		case FLOAT_TO_STRING:
			return new AFloatToStringUnop(token);
		case INT_TO_FLOAT:
			return new AIntToFloatUnop(token);
		case CHAR_TO_STRING:
			return new ACharToStringUnop(token);
		default:
			throw new InternalCompilerError("Not a conversion: " + op);
		}
	}

	/**
	 * Puts a call of the method in the place of the expression: on the receiver if it is not null
	 * (the expression itself then becomes the receiver), else a static call with the expression
	 * as the argument.
	 */
	private PExp replaceByInvocation(PExp exp, PExp receiver, Method method, Token token) {
		// For unboxing, exp becomes the receiver, as in x.intValue(); for boxing, it is the single
		// argument, as in Integer.valueOf(x). The call takes exp's place and its maps.
		APrimaryExp call = new APrimaryExp();
		PExp place = standIn(exp);
		List<PExp> arguments = new LinkedList<PExp>();
		if (receiver == null) {
			arguments.add(exp);
		}
		AMethodInvocationPrimary invocation = new AMethodInvocationPrimary(receiver, new LinkedList<PTypeArgument>(),
				new TIdentifier(method.getName(), token), arguments);
		invocation.setMethod(method);
		setType(invocation, method.getReturnType());
		invocation.setTypeMapBefore(exp.getTypeMapBefore());
		call.setPrimary(invocation);
		place.replaceBy(call);
		setType(call, method.getReturnType());
		call.setTypeMapBefore(exp.getTypeMapBefore());
		call.setTypeMapAfterWhenTrue(exp.getTypeMapAfterWhenTrue());
		call.setTypeMapAfterWhenFalse(exp.getTypeMapAfterWhenFalse());
		return call;
	}

	// ------------------------------------------------------------------------------------------
	// New nodes.

	private static void setType(IPromotable node, Type type) {
		// Every node typed here is a new node, so it is marked synthetic and non-constant.
		node.setType(type);
		node.setConstant(NonConstant.INSTANCE);
		node.setSynthetic(true);
	}

	private APrimaryExp primaryExp(PPrimary primary, Type type) {
		APrimaryExp exp = new APrimaryExp(primary);
		setType(exp, type);
		// New nodes get the current map as their before map and as both branch maps.
		primary.setTypeMapBefore(typeMap);
		exp.setTypeMapBefore(typeMap);
		exp.setTypeMapAfterWhenTrue(typeMap);
		exp.setTypeMapAfterWhenFalse(typeMap);
		return exp;
	}

	private PExp invocation(Token token, PExp receiver, Method method) {
		AMethodInvocationPrimary invocation = new AMethodInvocationPrimary(receiver, new LinkedList<PTypeArgument>(),
				new TIdentifier(method.getName(), token), new LinkedList<PExp>());
		invocation.setMethod(method);
		setType(invocation, method.getReturnType());
		return primaryExp(invocation, method.getReturnType());
	}

	private PExp literal(Token token, int value) {
		// The constant is set on the literal, the primary and the expression, so fitsConstant and
		// later phases read 0 as a compile-time constant.
		Constant constant = new dk.au.cs.java.compiler.type.constant.IntegerConstant(value);
		AIntegerLiteral literal = new AIntegerLiteral(new TIntegerLiteral(Integer.toString(value), token));
		literal.setConstant(constant);
		literal.setSynthetic(true);
		ALiteralPrimary primary = new ALiteralPrimary(literal);
		setType(primary, PrimitiveType.INT);
		primary.setConstant(constant);
		APrimaryExp exp = primaryExp(primary, PrimitiveType.INT);
		exp.setConstant(constant);
		return exp;
	}

	private PExp binary(PExp a, PBinop op, PExp b, Type type) {
		ABinaryExp exp = new ABinaryExp(a, op, b);
		// New binary expressions promote nothing, so both branch maps are the current map.
		setType(exp, type);
		exp.setTypeMapBefore(typeMap);
		exp.setTypeMapAfterWhenTrue(typeMap);
		exp.setTypeMapAfterWhenFalse(typeMap);
		return exp;
	}

	/**
	 * Returns a type node for the erasure of the type.
	 */
	protected static PType typeNode(Type type, Token token) {
		PType node;
		if (type instanceof ArrayType) {
			// One array level per bracket: int[][] becomes an array type around an array type
			// around int.
			PType base = typeNode(((ArrayType)type).getComponentType(), token);
			node = new AArrayType(base, Collections.singletonList(new ABracketDim(new TLBracket(token))));
		} else if (type instanceof PrimitiveType) {
			switch ((PrimitiveType)type) {
			case BOOLEAN:
				node = new ABooleanType(new TBoolean(token));
				break;
			case BYTE:
				node = new AByteType(new TByte(token));
				break;
			case SHORT:
				node = new AShortType(new TShort(token));
				break;
			case CHAR:
				node = new ACharType(new TChar(token));
				break;
			case INT:
				node = new AIntType(new TInt(token));
				break;
			case LONG:
				node = new ALongType(new TLong(token));
				break;
			case FLOAT:
				node = new AFloatType(new TFloat(token));
				break;
			case DOUBLE:
				node = new ADoubleType(new TDouble(token));
				break;
			default:
				node = new AVoidType(new TVoid(token));
			}
		} else {
			ReferenceType erasure = (ReferenceType)type.getErasure();
			List<TIdentifier> identifiers = new LinkedList<TIdentifier>();
			// The erased name is split on dots into identifiers: java.util.List gives three.
			for (String part : erasure.getName().split("\\.")) {
				identifiers.add(new TIdentifier(part, token));
			}
			node = new AReferenceType(Collections.singletonList(new AGenericIdentifier(new AName(identifiers), new LinkedList<PTypeArgument>())));
		}
		// The node carries the given type, type arguments included, even though its written name
		// is the erasure.
		setTypeOfTypeNode(node, type);
		return node;
	}

	private static void setTypeOfTypeNode(PType node, Type type) {
		// Each node class has its own setType, so the node is cast by its kind; any other kind is
		// taken as void.
		switch (node.kindPType()) {
		case ARRAY:
			((AArrayType)node).setType(type);
			break;
		case REFERENCE:
			((AReferenceType)node).setType(type);
			break;
		case BOOLEAN:
			((ABooleanType)node).setType(type);
			break;
		case BYTE:
			((AByteType)node).setType(type);
			break;
		case SHORT:
			((AShortType)node).setType(type);
			break;
		case CHAR:
			((ACharType)node).setType(type);
			break;
		case INT:
			((AIntType)node).setType(type);
			break;
		case LONG:
			((ALongType)node).setType(type);
			break;
		case FLOAT:
			((AFloatType)node).setType(type);
			break;
		case DOUBLE:
			((ADoubleType)node).setType(type);
			break;
		default:
			((AVoidType)node).setType(type);
		}
	}
}
