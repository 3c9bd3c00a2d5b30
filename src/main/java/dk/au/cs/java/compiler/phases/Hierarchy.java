/*
 * Checks and completes the hierarchy of every type declaration in the program in four passes, and
 * each pass runs over all types before the next one starts. The first two passes read and correct
 * the super class and interfaces on the TypeDeclaration that the Environments phase made for each
 * node. The third pass builds Field, Method and Constructor objects from the member nodes and
 * attaches each one both to its node and to the declaration. The fourth pass compares each type's
 * members with those of its super types. Before any type is handled, enter points Main at that
 * type's compilation unit and token.
 */
package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.node.AAnnotationDecl;
import dk.au.cs.java.compiler.node.AArrayType;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AEllipsisDim;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AProgram;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;
import dk.au.cs.java.compiler.type.members.MethodOrConstructor;
import dk.au.cs.java.compiler.type.util.Types;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Builds the type hierarchy of the source: checks the super class and interfaces that type
 * linking found (no class or final class where an interface or class must be, no repeated
 * interface, no cycle), makes the fields, methods and constructors of every declared type and
 * links them to their declarations, and checks them: no two fields of one name, no two methods
 * or constructors of one signature, overriding that keeps static-ness, return type, access,
 * final methods and thrown exceptions, methods inherited with one signature agreeing on their
 * return types, and a class that is not abstract implementing every abstract method it inherits.
 */
public class Hierarchy extends AbstractPhase {

	/**
	 * Each caller keeps going after a report, and some first put a corrected value in place, such
	 * as java.lang.Object for a bad super class, so that later passes still have a usable
	 * hierarchy.
	 */
	private static void error(Token token, String message) {
		Errors.error(ErrorType.HIERARCHY, token, message, false);
	}

	/**
	 * The order matters: cycles are cut in the second pass, before any super type walk. Members
	 * are made for every type before any type is checked, because checkMembers reads the methods
	 * of super types that may come later in the list.
	 */
	@Override
	public void caseAProgram(AProgram node) {
		List<PTypeDecl> typeDecls = new ArrayList<PTypeDecl>();
		for (ACompilationUnit unit : node.getCompilationUnits()) {
			// Gathers every PTypeDecl node below each unit, not only the top level ones.
			typeDecls.addAll(unit.getDescendants(PTypeDecl.class));
		}
		for (PTypeDecl typeDecl : typeDecls) {
			enter(typeDecl);
			checkSuperTypes(typeDecl);
		}
		for (PTypeDecl typeDecl : typeDecls) {
			enter(typeDecl);
			checkCycle(typeDecl);
		}
		for (PTypeDecl typeDecl : typeDecls) {
			enter(typeDecl);
			makeMembers(typeDecl);
		}
		for (PTypeDecl typeDecl : typeDecls) {
			enter(typeDecl);
			checkMembers(typeDecl);
		}
	}

	/**
	 * Called again at the start of each pass, because the previous pass left Main pointing at the
	 * last type in the list.
	 */
	private static void enter(PTypeDecl node) {
		Main.current_compilation_unit = node.getAncestor(ACompilationUnit.class);
		Main.last_visited_token = node.getToken();
	}

	// --- Super types

	private static void checkSuperTypes(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		if (node instanceof AClassTypeDecl) {
			AClassTypeDecl classDecl = (AClassTypeDecl)node;
			AReferenceType superClass = classDecl.getSuperClass();
			// Only a super class that resolved to a ClassOrInterface is checked; any other
			// resolved type is passed over here.
			if (superClass != null && superClass.getType() instanceof ClassOrInterface) {
				TypeDeclaration superDeclaration = ((ClassOrInterface)superClass.getType()).getTypeDeclaration();
				if (superDeclaration.isInterface()) {
					error(superClass.getToken(), "No interface expected here");
					// The interface is replaced so that later passes treat the class as extending
					// Object. A final super class, by contrast, is reported but kept.
					declaration.setSuperClass(ClassEnvironment.getJavaLangObject());
				} else if (superDeclaration.isFinal()) {
					error(superClass.getToken(), "Cannot inherit from final " + superDeclaration);
				} else if (superDeclaration.getCanonicalName().equals("java.lang.Enum")) {
					error(superClass.getToken(), "Classes cannot directly extend java.lang.Enum");
				}
			}
			checkInterfaces(declaration, classDecl.getInterfaces());
		} else if (node instanceof AInterfaceTypeDecl) {
			checkInterfaces(declaration, ((AInterfaceTypeDecl)node).getInterfaces());
		} else if (node instanceof AEnumTypeDecl) {
			checkInterfaces(declaration, ((AEnumTypeDecl)node).getInterfaces());
		} else if (declaration.getSuperClass() != null && declaration.getSuperClass().getTypeDeclaration().isFinal()
				&& !declaration.getSuperClass().getTypeDeclaration().isEnum()) {
			// Any other type has no extends clause to check, so the super class already set on its
			// declaration is used. A final one is reported unless it is an enum; Environments
			// makes an enum final only when none of its constants has a body.
			error(node.getToken(), "Cannot inherit from final " + declaration.getSuperClass());
		}
	}

	/**
	 * Rebuilds the interface list so it keeps only resolved interfaces, each one once. For
	 * example, implements A, B, A keeps [A, B] and reports the second A.
	 */
	private static void checkInterfaces(TypeDeclaration declaration, List<AReferenceType> interfaces) {
		Set<TypeDeclaration> seen = new HashSet<TypeDeclaration>();
		List<ClassOrInterface> kept = new ArrayList<ClassOrInterface>();
		for (AReferenceType type : interfaces) {
			if (!(type.getType() instanceof ClassOrInterface)) {
				continue;
			}
			TypeDeclaration superDeclaration = ((ClassOrInterface)type.getType()).getTypeDeclaration();
			if (!superDeclaration.isInterface()) {
				error(type.getToken(), "Interface expected here");
			} else if (!seen.add(superDeclaration)) {
				error(type.getToken(), "Repeated interface");
			} else {
				kept.add((ClassOrInterface)type.getType());
			}
		}
		declaration.setInterfaces(kept);
	}

	/**
	 * Reports a type that is its own super type, and cuts the cycle.
	 */
	private static void checkCycle(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		// Example: with A extends B and B extends A, A reaches itself through B, so its super
		// class becomes Object and its interfaces are cleared. When B is checked later, its path
		// goes B to A to Object, and Object is a library type, so B is not reported.
		if (reaches(declaration, declaration, new HashSet<TypeDeclaration>())) {
			error(node.getToken(), "Cyclic inheritance involving " + declaration);
			// Interfaces and java.lang.Object keep their super class at this step; every other
			// type in the cycle is moved onto java.lang.Object.
			declaration.setSuperClass(declaration.isInterface() || declaration.getCanonicalName().equals("java.lang.Object") ? 
					declaration.getSuperClass() : ClassEnvironment.getJavaLangObject());
			// If the kept super class still leads back to the type, it is replaced by
			// java.lang.Object as well.
			if (declaration.getSuperClass() != null && reaches(declaration.getSuperClass().getTypeDeclaration(), declaration, new HashSet<TypeDeclaration>())) {
				declaration.setSuperClass(ClassEnvironment.getJavaLangObject());
			}
			declaration.setInterfaces(Collections.<ClassOrInterface>emptyList());
		}
	}

	private static boolean reaches(TypeDeclaration from, TypeDeclaration target, Set<TypeDeclaration> seen) {
		// Depth-first search over source types only: a library type, which has no node, is not
		// followed. The seen set ends loops that do not pass through the target.
		if (Environments.getNode(from) == null || !seen.add(from)) {
			return false;
		}
		List<ClassOrInterface> supers = new ArrayList<ClassOrInterface>(from.getInterfaces());
		if (from.getSuperClass() != null) {
			supers.add(from.getSuperClass());
		}
		for (ClassOrInterface superType : supers) {
			if (superType.getTypeDeclaration() == target || reaches(superType.getTypeDeclaration(), target, seen)) {
				return true;
			}
		}
		return false;
	}

	// --- Members

	private static List<TypeVariable> typeParameters(IMethodOrConstructor node) {
		// Reads the TypeVariable objects that Environments stored in the method's type parameter
		// environment, in declaration order. For a duplicate name, both positions get the variable
		// that was stored last.
		List<TypeVariable> result = new ArrayList<TypeVariable>();
		for (ATypeParameter parameter : node.getTypeParameters()) {
			result.add(node.getTypeParamEnv().get(parameter.getName().getText()));
		}
		return result;
	}

	private static List<Type> parameterTypes(IMethodOrConstructor node) {
		List<Type> result = new ArrayList<Type>();
		for (ALocalDecl parameter : node.getParameters()) {
			result.add(parameter.getLocalType().getType());
		}
		return result;
	}

	/**
	 * A thrown type that did not resolve to a reference type is left out. A type that is not a
	 * Throwable is reported but still kept in the list.
	 */
	private static List<ReferenceType> throwsTypes(IMethodOrConstructor node) {
		List<ReferenceType> result = new ArrayList<ReferenceType>();
		for (AReferenceType type : node.getThrows()) {
			if (type.getType() instanceof ReferenceType) {
				if (!((ReferenceType)type.getType()).getErasure().getSubtypeConversion(ClassEnvironment.getJavaLangThrowable()).isValid()) {
					error(type.getToken(), "Incompatible types; found: " + type.getType() + ", required: java.lang.Throwable");
				}
				result.add((ReferenceType)type.getType());
			}
		}
		return result;
	}

	private static int methodFlags(IMethodOrConstructor node, TypeDeclaration declaration) {
		int flags = Environments.getModifierFlags(node.getModifiers());
		if (declaration.isInterface()) {
			flags |= Modifier.PUBLIC | Modifier.ABSTRACT;
		}
		// Sets VARARGS when the last dimension of the last parameter is an ellipsis, as in
		// String... a or int[]... a.
		if (!node.getParameters().isEmpty() && node.getParameters().getLast().getLocalType() instanceof AArrayType
				&& ((AArrayType)node.getParameters().getLast().getLocalType()).getDims().getLast() instanceof AEllipsisDim) {
			flags |= MethodOrConstructor.VARARGS;
		}
		return flags;
	}

	private static void makeMembers(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		// Enum constants become public static final fields of the enum's own type. The implicit
		// values() and valueOf(String) methods are added before the declared members, so they take
		// part in the duplicate check.
		if (node instanceof AEnumTypeDecl) {
			for (AEnumConstant constant : ((AEnumTypeDecl)node).getConstants()) {
				Field field = new Field(declaration, constant.getName().getText(), Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL | 0x4000,
						declaration.getSelfType());
				constant.setField(field);
				declaration.addField(field);
			}
			ClassOrInterface string = ClassEnvironment.getJavaLangString();
			declaration.addMethod(new Method(declaration, "values", Modifier.PUBLIC | Modifier.STATIC, Collections.<TypeVariable>emptyList(),
					Collections.<Type>emptyList(), new ArrayType(declaration.getSelfType()), Collections.<ReferenceType>emptyList()));
			declaration.addMethod(new Method(declaration, "valueOf", Modifier.PUBLIC | Modifier.STATIC, Collections.<TypeVariable>emptyList(),
					Collections.<Type>singletonList(string), declaration.getSelfType(), Collections.<ReferenceType>emptyList()));
		}
		for (PDecl member : node.getMembers()) {
			if (member instanceof AFieldDecl) {
				AFieldDecl fieldDecl = (AFieldDecl)member;
				int flags = Environments.getModifierFlags(fieldDecl.getModifiers());
				if (declaration.isInterface()) {
					// Fields declared in an interface are always public, static and final.
					flags |= Modifier.PUBLIC | Modifier.STATIC | Modifier.FINAL;
				}
				Field field = new Field(declaration, fieldDecl.getName().getText(), flags, fieldDecl.getFieldType().getType());
				fieldDecl.setField(field);
				declaration.addField(field);
			} else if (member instanceof AMethodDecl) {
				AMethodDecl methodDecl = (AMethodDecl)member;
				Method method = new Method(declaration, methodDecl.getName().getText(), methodFlags(methodDecl, declaration), typeParameters(methodDecl),
						parameterTypes(methodDecl), methodDecl.getReturnType().getType(), throwsTypes(methodDecl));
				methodDecl.setMethod(method);
				declaration.addMethod(method);
			} else if (member instanceof AConstructorDecl) {
				AConstructorDecl constructorDecl = (AConstructorDecl)member;
				int flags = methodFlags(constructorDecl, declaration);
				// An enum constructor is always made private. One written as public E() is first
				// reported and then has its access replaced.
				if (declaration.isEnum() && (flags & (Modifier.PUBLIC | Modifier.PROTECTED)) != 0) {
					error(constructorDecl.getToken(), "Modifier " + ((flags & Modifier.PUBLIC) != 0 ? "public" : "protected") + " not allowed for enum constructors");
				}
				if (declaration.isEnum()) {
					flags = flags & ~(Modifier.PUBLIC | Modifier.PROTECTED) | Modifier.PRIVATE;
				}
				Constructor constructor = new Constructor(declaration, flags, typeParameters(constructorDecl),
						parameterTypes(constructorDecl), throwsTypes(constructorDecl));
				constructorDecl.setConstructor(constructor);
				declaration.addConstructor(constructor);
			} else if (member instanceof AAnnotationDecl) {
				AAnnotationDecl element = (AAnnotationDecl)member;
				// An annotation element becomes a public abstract method with no parameters. No
				// node is linked to it, so getToken falls back to the type's token.
				declaration.addMethod(new Method(declaration, element.getName().getText(), Modifier.PUBLIC | Modifier.ABSTRACT,
						Collections.<TypeVariable>emptyList(), Collections.<Type>emptyList(), element.getReturnType().getType(),
						Collections.<ReferenceType>emptyList()));
			}
		}
		// Environments adds default constructors only to classes, so an enum without a declared
		// constructor gets its private no-argument one here.
		if (declaration.isEnum() && declaration.getConstructors().isEmpty()) {
			declaration.addConstructor(new Constructor(declaration, Modifier.PRIVATE, Collections.<TypeVariable>emptyList(),
					Collections.<Type>emptyList(), Collections.<ReferenceType>emptyList()));
		}
	}

	/**
	 * Returns the name and erased parameter types of a method, e.g. "m(ILjava/lang/Object;)".
	 */
	private static String signature(MethodOrConstructor<?> method) {
		// Because the parameter types are erased, m(List<String>) and m(List<Integer>) get the
		// same signature and count as duplicates.
		StringBuilder sb = new StringBuilder(method.getName()).append("(");
		for (Type type : method.getParameterTypes()) {
			sb.append(Types.getDescriptor(type.getErasure()));
		}
		return sb.append(")").toString();
	}

	/**
	 * Finds the member node by identity. Members that no node declares, such as values, valueOf or
	 * an enum's default constructor, fall back to the type's token. The declaration must come from
	 * the source.
	 */
	private static Token getToken(TypeDeclaration declaration, MethodOrConstructor<?> method) {
		for (PDecl member : Environments.getNode(declaration).getMembers()) {
			if (member instanceof AMethodDecl && ((AMethodDecl)member).getMethod() == method
					|| member instanceof AConstructorDecl && ((AConstructorDecl)member).getConstructor() == method) {
				return member.getToken();
			}
		}
		return Environments.getNode(declaration).getToken();
	}

	private static void checkMembers(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		Set<String> names = new HashSet<String>();
		// Field names and enum constant names share one set, and fields go in first, so a constant
		// with a field's name is reported at the constant.
		for (PDecl member : node.getMembers()) {
			if (member instanceof AFieldDecl && !names.add(((AFieldDecl)member).getName().getText())) {
				error(member.getToken(), "Variable " + ((AFieldDecl)member).getName().getText() + " is already defined in " + declaration);
			}
		}
		if (node instanceof AEnumTypeDecl) {
			for (AEnumConstant constant : ((AEnumTypeDecl)node).getConstants()) {
				if (!names.add(constant.getName().getText())) {
					error(constant.getToken(), "Variable " + constant.getName().getText() + " is already defined in " + declaration);
				}
			}
		}
		Set<String> signatures = new HashSet<String>();
		// An enum that declares its own values() clashes here with the implicit one added by
		// makeMembers.
		for (Method method : declaration.getMethods()) {
			if (!signatures.add(signature(method))) {
				error(getToken(declaration, method), "Method " + method + " is already defined in " + declaration);
			}
		}
		signatures.clear();
		for (Constructor constructor : declaration.getConstructors()) {
			if (!signatures.add(signature(constructor))) {
				// The message uses the type name from the node, followed by the part of the
				// constructor's toString that comes after its name.
				error(getToken(declaration, constructor), "Constructor " + node.getToken().getText()
						+ constructor.toString().substring(constructor.getName().length()) + " is already defined in " + declaration);
			}
		}

		ClassOrInterface self = declaration.getSelfType();
		List<ClassOrInterface> superTypes = self.getAllSuperTypes();
		// A method is reported once, for the nearest method it cannot override.
		for (Method method : declaration.getMethods()) {
			// Skips the first entry of getAllSuperTypes, which the abstract-method check below
			// does include. The inherited method is viewed through the super type's context before
			// its signature is compared with the method's own.
			overrides: for (ClassOrInterface superType : superTypes.subList(1, superTypes.size())) {
				for (Method inherited : superType.getTypeDeclaration().getMethods()) {
					Method replaced = inherited.getReplacement(superType.getContext());
					if (!Modifier.isPrivate(inherited.getModifiers()) && signature(replaced).equals(signature(method))
							&& checkOverride(declaration, method, replaced)) {
						// Super types are searched only until checkOverride reports a problem.
						// When an override passes, the search goes on to the more distant super
						// types.
						break overrides;
					}
				}
			}
		}

		// Methods inherited with one signature and not overridden here must have return types
		// that one can stand for the other (JLS 8.4.8.4, 9.4.1).
		Set<String> declared = new HashSet<String>();
		for (Method method : declaration.getMethods()) {
			declared.add(signature(method));
		}
		Map<String, Method> inheritedMethods = new HashMap<String, Method>();
		for (ClassOrInterface superType : superTypes.subList(1, superTypes.size())) {
			for (Method method : superType.getTypeDeclaration().getMethods()) {
				Method replaced = method.getReplacement(superType.getContext());
				// Private and static methods, and signatures this type declares itself, are left
				// out, since the override loop above already handled the declared ones.
				if (Modifier.isPrivate(method.getModifiers()) || method.isStatic() || declared.contains(signature(replaced))) {
					continue;
				}
				Method other = inheritedMethods.put(signature(replaced), replaced);
				if (other != null && !substitutable(replaced.getReturnType(), other.getReturnType())
						&& !substitutable(other.getReturnType(), replaced.getReturnType())) {
					error(node.getToken(), "Types " + other.getDeclaringType() + " and " + replaced.getDeclaringType() + " are incompatible; both define "
							+ replaced + ", but with unrelated return types");
				}
			}
		}

		// Only concrete types are checked. An enum whose constants have bodies is not final and is
		// skipped.
		if (!declaration.isAbstract() && !declaration.isInterface() && !(declaration.isEnum() && !declaration.isFinal())) {
			Set<String> implemented = new HashSet<String>();
			// A signature counts as implemented when any super type that is not an interface, this
			// type included, has a non-abstract method with it.
			for (ClassOrInterface superType : superTypes) {
				if (!superType.getTypeDeclaration().isInterface()) {
					for (Method method : superType.getTypeDeclaration().getMethods()) {
						if (!method.isAbstract()) {
							implemented.add(signature(method.getReplacement(superType.getContext())));
						}
					}
				}
			}
			// The LinkedHashSet reports each missing signature once, in super type order, even
			// when several super types declare it.
			Set<String> reported = new LinkedHashSet<String>();
			for (ClassOrInterface superType : superTypes) {
				for (Method method : superType.getTypeDeclaration().getMethods()) {
					Method replaced = method.getReplacement(superType.getContext());
					if (method.isAbstract() && !implemented.contains(signature(replaced)) && reported.add(signature(replaced))) {
						error(node.getToken(), declaration + " is not abstract and does not override abstract method " + replaced + " in "
								+ superType.getTypeDeclaration());
					}
				}
			}
		}
	}

	/**
	 * Reports what keeps the method from overriding the inherited one; returns whether it did.
	 */
	private static boolean checkOverride(TypeDeclaration declaration, Method method, Method inherited) {
		// The checks run in order, and only the first failure is reported, followed by true. A
		// return of false means the method overrides legally.
		Token token = getToken(declaration, method);
		String which = method + " in " + declaration + " cannot override " + inherited + " in " + inherited.getDeclaringType();
		if (method.isStatic() && !inherited.isStatic()) {
			error(token, which + "; overriding method is static");
			return true;
		}
		if (!method.isStatic() && inherited.isStatic()) {
			error(token, which + "; overridden method is static");
			return true;
		}
		if (inherited.isFinal()) {
			error(token, which + "; overridden method is final");
			return true;
		}
		if (!substitutable(method.getReturnType(), inherited.getReturnType())) {
			error(token, which + "; attempting to use incompatible return type");
			return true;
		}
		// Example: a package access method has rank 1 and a protected one rank 2, so package
		// access cannot override protected. Interface methods are flagged public, so a method
		// implementing one must be public.
		if (rank(method.getModifiers()) < rank(inherited.getModifiers())) {
			error(token, which + "; attempting to assign weaker access privileges");
			return true;
		}
		// Only checked exceptions must be covered, each by the erasure of some type the inherited
		// method throws. For example, throws IOException is allowed when the inherited method
		// throws Exception.
		for (ReferenceType thrown : method.getThrows()) {
			if (isChecked(thrown)) {
				boolean allowed = false;
				for (ReferenceType inheritedThrown : inherited.getThrows()) {
					allowed |= thrown.getErasure().getSubtypeConversion(inheritedThrown.getErasure()).isValid();
				}
				if (!allowed) {
					error(token, which + "; overridden method does not throw " + thrown);
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns whether a method returning the type can override one returning the inherited type.
	 */
	private static boolean substitutable(Type returnType, Type inheritedReturnType) {
		// When either type is primitive, the two must be the very same type object. Otherwise
		// erasures are compared by subtyping: String m() may override Object m(), but long m()
		// cannot override int m().
		return returnType instanceof PrimitiveType || inheritedReturnType instanceof PrimitiveType
				? returnType == inheritedReturnType
				: returnType.getErasure().getSubtypeConversion(inheritedReturnType.getErasure()).isValid();
	}

	private static int rank(int modifiers) {
		return Modifier.isPublic(modifiers) ? 3 : Modifier.isProtected(modifiers) ? 2 : Modifier.isPrivate(modifiers) ? 0 : 1;
	}

	/**
	 * Returns whether the exception type is checked: not a RuntimeException or an Error.
	 */
	static boolean isChecked(ReferenceType type) {
		// Both classes are looked up by canonical name on every call. Throwable and Exception
		// themselves are subtypes of neither, so they count as checked.
		for (String unchecked : new String[] { "java.lang.RuntimeException", "java.lang.Error" }) {
			TypeDeclaration declaration = ClassEnvironment.lookupCanonicalName(new InternalLookup(unchecked, true));
			if (type.getErasure().getSubtypeConversion(declaration.getRawType()).isValid()) {
				return false;
			}
		}
		return true;
	}
}
