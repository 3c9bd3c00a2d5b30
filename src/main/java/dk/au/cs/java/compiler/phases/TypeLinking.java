/*
 * Resolves every type written in the syntax tree to a type object and records it on the node.
 * caseAProgram first records the source package names. It then enters each unit and links the
 * headers of all its type declarations, then enters each unit again and walks it, so every type
 * node gets linked through the in-hooks. The per-unit lookup state (package name, single imports,
 * on-demand packages and types) is refilled by enterUnit and read by lookupGlobal, so a unit must
 * be entered before anything in it is linked. The package cache is static and outlives the phase
 * until reset is called.
 */
package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.AArrayType;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABooleanType;
import dk.au.cs.java.compiler.node.AByteType;
import dk.au.cs.java.compiler.node.ACharType;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.ADoubleType;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AExtendsWildcard;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AFloatType;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AIntType;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALongType;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.ANullType;
import dk.au.cs.java.compiler.node.AProgram;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.AReferenceTypeArgument;
import dk.au.cs.java.compiler.node.ARelatedType;
import dk.au.cs.java.compiler.node.AShortType;
import dk.au.cs.java.compiler.node.ASingleStaticImportDecl;
import dk.au.cs.java.compiler.node.ASingleTypeImportDecl;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.AStaticOnDemandImportDecl;
import dk.au.cs.java.compiler.node.ASuperWildcard;
import dk.au.cs.java.compiler.node.ATypeOnDemandImportDecl;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.AVoidType;
import dk.au.cs.java.compiler.node.AWildcardTypeArgument;
import dk.au.cs.java.compiler.node.EModifier;
import dk.au.cs.java.compiler.node.EWildcard;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDim;
import dk.au.cs.java.compiler.node.PImportDecl;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.PWildcard;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.NullType;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.Wildcard;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Links every type in the source to the type it names, following the imports, the package, the
 * enclosing types with their inherited member types, local types and type variables. The headers
 * of all type declarations come first: they give the type variables their bounds and the
 * declarations their super class and interfaces, so that inherited member types can be found in
 * the bodies. An inner class inherited from a parameterized type, named by its simple name, gets
 * that type as its enclosing instance's type. Imports that name no type or package, conflicting
 * imports, unknown and ambiguous type names, a class's type variables in its static parts and
 * wrong numbers of type arguments are reported.
 */
public class TypeLinking extends AbstractPhase {

	/**
	 * Whether each package name asked about exists; kept between compilation units.
	 */
	private static final Map<String, Boolean> packages = new HashMap<String, Boolean>();

	/**
	 * The packages of the compiled source.
	 */
	private static final List<String> sourcePackages = new ArrayList<String>();

	/**
	 * Forgets the packages seen by an earlier compilation.
	 */
	public static void reset() {
		// Both collections are static and packageExists caches its answers, so without clearing
		// them a later compilation would see the earlier one's source packages and cached results.
		packages.clear();
		sourcePackages.clear();
	}

	/**
	 * The types that name no type; each is reported once.
	 */
	private final Set<PType> failed = new HashSet<PType>();
	/**
	 * Units whose imports have already been entered; enterUnit uses the result of add to report
	 * import errors only on a unit's first entry.
	 */
	private final Set<ACompilationUnit> entered = new HashSet<ACompilationUnit>();
	/**
	 * The current unit's package, empty for the unnamed package; prefixed to simple names in
	 * lookupGlobal.
	 */
	private String packageName;
	/**
	 * Simple name to declaration for the single-type imports of the current unit; for a.b.C the
	 * key is "C".
	 */
	private final Map<String, TypeDeclaration> singleImports = new HashMap<String, TypeDeclaration>();
	/**
	 * Package names imported with .* by the current unit; enterUnit always puts java.lang first.
	 */
	private final List<String> onDemandPackages = new ArrayList<String>();
	/**
	 * Types imported with .* by the current unit, whose member types are then visible by simple
	 * name.
	 */
	private final List<TypeDeclaration> onDemandTypes = new ArrayList<TypeDeclaration>();

	private static void error(Token token, String message) {
		Errors.error(ErrorType.TYPE_LINKING, token, message, false);
	}

	/**
	 * Callers treat a null result as meaning no type has that canonical name.
	 */
	private static TypeDeclaration lookup(String canonicalName) {
		return ClassEnvironment.lookupCanonicalName(new InternalLookup(canonicalName, false));
	}

	/**
	 * Returns whether a package of the name exists: in the source, in the JDK or on the class path.
	 */
	private static boolean packageExists(String name) {
		// Both true and false answers are cached, so each name is worked out once until reset.
		Boolean exists = packages.get(name);
		if (exists == null) {
			exists = Boolean.FALSE;
			for (String sourcePackage : sourcePackages) {
				// Appending the dot makes a source package "a.b.c" count for "a.b" but not for
				// "a.bc", because "a.b.c" does not start with "a.bc.".
				if (sourcePackage.equals(name) || sourcePackage.startsWith(name + ".")) {
					exists = Boolean.TRUE;
				}
			}
			// The class environment is only asked when no source package matches.
			if (!exists) {
				exists = ClassEnvironment.packageExists(name);
			}
			packages.put(name, exists);
		}
		return exists;
	}

	@Override
	public void caseAProgram(AProgram node) {
		// sourcePackages must be filled before any unit is entered, because entering an on-demand
		// import asks packageExists. Units in the unnamed package add nothing.
		for (ACompilationUnit unit : node.getCompilationUnits()) {
			if (unit.getPackageName() != null) {
				sourcePackages.add(Util.getNameText(unit.getPackageName()));
			}
		}
		// The headers of all types first, outer types before the types in them.
		for (ACompilationUnit unit : node.getCompilationUnits()) {
			// The unit is entered before its headers are linked because super types and bounds are
			// resolved through its imports and package.
			enterUnit(unit);
			for (PTypeDecl typeDecl : unit.getDescendants(PTypeDecl.class)) {
				linkHeader(typeDecl);
			}
		}
		for (ACompilationUnit unit : node.getCompilationUnits()) {
			// Each unit is entered again because the lookup state still holds the last unit from
			// the header loop.
			enterUnit(unit);
			unit.apply(this);
		}
	}

	// --- Compilation units and imports

	/**
	 * Reads the imports and the package of the unit, in which simple type names are then looked
	 * up.
	 */
	void enterUnit(ACompilationUnit unit) {
		Main.current_compilation_unit = unit;
		// The imports are entered again for the bodies; their errors are reported once.
		boolean report = entered.add(unit);
		packageName = unit.getPackageName() == null ? "" : Util.getNameText(unit.getPackageName());
		singleImports.clear();
		onDemandPackages.clear();
		onDemandTypes.clear();
		// java.lang is always searched on demand, so its types need no import and also take part
		// in the ambiguity check.
		onDemandPackages.add("java.lang");
		for (PImportDecl importDecl : unit.getImports()) {
			switch (importDecl.kindPImportDecl()) {
			case SINGLE_TYPE: {
				ASingleTypeImportDecl single = (ASingleTypeImportDecl)importDecl;
				String name = Util.getNameText(single.getName());
				TypeDeclaration declaration = lookup(name);
				String simpleName = single.getName().getIdentifiers().getLast().getText();
				if (declaration == null) {
					reportIf(report, single.getName().getIdentifiers().getLast(), "Cannot find symbol: class " + name);
				} else if (singleImports.containsKey(simpleName) && singleImports.get(simpleName) != declaration) {
					reportIf(report, single.getToken(), simpleName + " is already defined in a single-type import");
				} else {
					// An import that names a different type than a top-level type of the unit with
					// the same simple name is reported, but the import is still recorded.
					for (PTypeDecl typeDecl : unit.getTypeDecls()) {
						if (typeDecl.getToken().getText().equals(simpleName) && Environments.getDeclaration(typeDecl) != declaration) {
							reportIf(report, single.getToken(), simpleName + " is already defined in this compilation unit");
						}
					}
					singleImports.put(simpleName, declaration);
				}
				break;
			}
			case TYPE_ON_DEMAND: {
				ATypeOnDemandImportDecl onDemand = (ATypeOnDemandImportDecl)importDecl;
				String name = Util.getNameText(onDemand.getName());
				TypeDeclaration declaration = lookup(name);
				// A name that is both a type and a package is taken as a package. It is a type
				// import only when no package of that name exists; for example, import
				// java.util.Map.* makes the member types of Map visible.
				if (declaration != null && !packageExists(name)) {
					onDemandTypes.add(declaration);
				} else if (packageExists(name)) {
					onDemandPackages.add(name);
				} else {
					// A name that is neither a type nor a package is reported at the start of the
					// name.
					reportIf(report, onDemand.getName().getToken(), "Package " + name + " does not exist");
				}
				break;
			}
			case SINGLE_STATIC: {
				ASingleStaticImportDecl single = (ASingleStaticImportDecl)importDecl;
				// Static imports are only checked to resolve to a type at their full name; they
				// add nothing to the lookup state, so they never affect type name lookup here.
				checkStaticImport(single.getName(), report);
				break;
			}
			case STATIC_ON_DEMAND:
				checkStaticImport(((AStaticOnDemandImportDecl)importDecl).getName(), report);
				break;
			}
		}
	}

	private static void reportIf(boolean report, Token token, String message) {
		if (report) {
			error(token, message);
		}
	}

	private static void checkStaticImport(AName name, boolean report) {
		if (lookup(Util.getNameText(name)) == null) {
			reportIf(report, name.getIdentifiers().getLast(), "Cannot find symbol: class " + Util.getNameText(name));
		}
	}

	@Override
	public void caseACompilationUnit(ACompilationUnit node) {
		Main.current_compilation_unit = node;
		// The imports and the package name are no types of the program.
		for (PTypeDecl typeDecl : node.getTypeDecls()) {
			typeDecl.apply(this);
		}
	}

	// --- Headers of type declarations

	private void linkHeader(PTypeDecl node) {
		TypeDeclaration declaration = Environments.getDeclaration(node);
		// A declaration without an environment entry gets no super types or bounds.
		if (declaration == null) {
			return;
		}
		ClassOrInterface object = ClassEnvironment.getJavaLangObject();
		List<ClassOrInterface> interfaces = new ArrayList<ClassOrInterface>();
		// By default a declaration has Object as super class and no interfaces; an interface keeps
		// this default super class.
		ClassOrInterface superClass = object;
		List<ATypeParameter> typeParameters = Collections.emptyList();
		if (node instanceof AClassTypeDecl) {
			AClassTypeDecl classDecl = (AClassTypeDecl)node;
			typeParameters = classDecl.getTypeParameters();
			if (classDecl.getSuperClass() != null) {
				superClass = classOrInterface(classDecl.getSuperClass());
			}
			interfaces = classOrInterfaces(classDecl.getInterfaces());
		} else if (node instanceof AInterfaceTypeDecl) {
			typeParameters = ((AInterfaceTypeDecl)node).getTypeParameters();
			interfaces = classOrInterfaces(((AInterfaceTypeDecl)node).getInterfaces());
		} else if (node instanceof AEnumTypeDecl) {
			TypeDeclaration enumDeclaration = lookup("java.lang.Enum");
			// An enum E gets Enum<E> as super class, with its own self type as the single type
			// argument.
			superClass = new ClassOrInterface(enumDeclaration, Collections.singletonList(declaration.getSelfType()));
			interfaces = classOrInterfaces(((AEnumTypeDecl)node).getInterfaces());
		} else if (node instanceof AAnnotationTypeDecl) {
			interfaces.add(lookup("java.lang.annotation.Annotation").getSelfType());
		} else if (node instanceof AAnonymousTypeDecl) {
			if (node.parent() instanceof ANewPrimary) {
				// For new T() { ... } the instantiated type becomes the interface or the super
				// class. When it cannot be linked, type is null and the super class is set to
				// null.
				ClassOrInterface type = classOrInterface(((ANewPrimary)node.parent()).getClassType());
				if (type != null && type.getTypeDeclaration().isInterface()) {
					interfaces.add(type);
				} else {
					superClass = type;
				}
			} else if (node.parent() instanceof AEnumConstant) {
				// The body of an enum constant gets the enum that encloses the constant as its
				// super class.
				superClass = Environments.getDeclaration(Environments.getEnclosingTypeDecl(node.parent())).getSelfType();
			}
		}
		// The syntax list and the declaration's type variables are matched by position, so the
		// declaration must have at least as many type variables as the syntax declares.
		for (int i = 0; i < typeParameters.size(); i++) {
			linkBounds(typeParameters.get(i), declaration.getTypeParameters().get(i));
		}
		// Object itself is given no super class, which overrides the default set above.
		if (declaration.getCanonicalName().equals("java.lang.Object")) {
			superClass = null;
		}
		declaration.setSuperClass(superClass);
		declaration.setInterfaces(interfaces);
	}

	private ClassOrInterface classOrInterface(AReferenceType type) {
		// Returns null without a new message when link failed, since link already reported it. An
		// array, primitive or type variable is reported here and also gives null.
		Type linked = link(type);
		if (linked == null) {
			return null;
		}
		if (!(linked instanceof ClassOrInterface)) {
			error(type.getToken(), "Unexpected type; required: class or interface, found: " + linked);
			return null;
		}
		return (ClassOrInterface)linked;
	}

	private List<ClassOrInterface> classOrInterfaces(List<AReferenceType> types) {
		// Types that fail are left out, so the result can be shorter than the list in the source.
		List<ClassOrInterface> result = new ArrayList<ClassOrInterface>();
		for (AReferenceType type : types) {
			ClassOrInterface linked = classOrInterface(type);
			if (linked != null) {
				result.add(linked);
			}
		}
		return result;
	}

	private void linkBounds(ATypeParameter parameter, TypeVariable variable) {
		// With no bounds, neither the upper bound nor the additional bounds are set. For <T
		// extends A & B & C>, A becomes the upper bound and [B, C] the additional bounds.
		if (!parameter.getBounds().isEmpty()) {
			Type bound = link(parameter.getBounds().getFirst());
			if (bound instanceof ReferenceType) {
				variable.setUpperBound((ReferenceType)bound);
			}
			List<ReferenceType> additionalBounds = new ArrayList<ReferenceType>();
			for (PType other : parameter.getBounds()) {
				// Every bound is linked, the first one included; for the first one this just
				// returns the result cached on its node by the call above.
				Type linked = link(other);
				if (other != parameter.getBounds().getFirst() && linked instanceof ReferenceType) {
					additionalBounds.add((ReferenceType)linked);
				}
			}
			variable.setAdditionalBounds(additionalBounds);
		}
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		linkMethodBounds(node);
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		linkMethodBounds(node);
	}

	private void linkMethodBounds(IMethodOrConstructor node) {
		// Bounds are linked when the visitor enters the method or constructor, before it reaches
		// the types in its signature and body. Each variable is found by name in the declaration's
		// type-parameter environment.
		for (ATypeParameter parameter : node.getTypeParameters()) {
			linkBounds(parameter, node.getTypeParamEnv().get(parameter.getName().getText()));
		}
	}

	// --- Types

	@Override
	public void inAReferenceType(AReferenceType node) {
		// link recurses into base types and type arguments, so when the visitor later enters those
		// inner nodes, they return their cached result.
		link(node);
	}

	@Override
	public void inAArrayType(AArrayType node) {
		link(node);
	}

	@Override
	public void inARelatedType(ARelatedType node) {
		link(node);
	}

	@Override
	public void inABooleanType(ABooleanType node) {
		// Primitive, void and null type nodes get their fixed type directly when entered.
		node.setType(PrimitiveType.BOOLEAN);
	}

	@Override
	public void inAByteType(AByteType node) {
		node.setType(PrimitiveType.BYTE);
	}

	@Override
	public void inAShortType(AShortType node) {
		node.setType(PrimitiveType.SHORT);
	}

	@Override
	public void inACharType(ACharType node) {
		node.setType(PrimitiveType.CHAR);
	}

	@Override
	public void inAIntType(AIntType node) {
		node.setType(PrimitiveType.INT);
	}

	@Override
	public void inALongType(ALongType node) {
		node.setType(PrimitiveType.LONG);
	}

	@Override
	public void inAFloatType(AFloatType node) {
		node.setType(PrimitiveType.FLOAT);
	}

	@Override
	public void inADoubleType(ADoubleType node) {
		node.setType(PrimitiveType.DOUBLE);
	}

	@Override
	public void inAVoidType(AVoidType node) {
		node.setType(PrimitiveType.VOID);
	}

	@Override
	public void inANullType(ANullType node) {
		node.setType(NullType.INSTANCE);
	}

	/**
	 * Links the type and the types in it; returns its type, null if it names none. A type linked
	 * before is not linked again.
	 */
	public Type link(PType node) {
		// A node that already has a type, or that failed before, returns at once with its type or
		// null. Because of this, each node is reported at most once.
		if (node.getType() != null || failed.contains(node)) {
			return node.getType();
		}
		Type type = null;
		switch (node.kindPType()) {
		case BOOLEAN: type = PrimitiveType.BOOLEAN; break;
		case BYTE: type = PrimitiveType.BYTE; break;
		case SHORT: type = PrimitiveType.SHORT; break;
		case CHAR: type = PrimitiveType.CHAR; break;
		case INT: type = PrimitiveType.INT; break;
		case LONG: type = PrimitiveType.LONG; break;
		case FLOAT: type = PrimitiveType.FLOAT; break;
		case DOUBLE: type = PrimitiveType.DOUBLE; break;
		case VOID: type = PrimitiveType.VOID; break;
		case NULL: type = NullType.INSTANCE; break;
		case ARRAY: {
			AArrayType array = (AArrayType)node;
			type = link(array.getBaseType());
			if (type != null) {
				// Each dimension wraps the type once: for int[][] the result is
				// ArrayType(ArrayType(int)). When the base fails, the array node gets no type and
				// null is returned.
				for (@SuppressWarnings("unused") PDim dim : array.getDims()) {
					type = new ArrayType(type);
				}
				array.setType(type);
			}
			return type;
		}
		case RELATED: {
			ARelatedType related = (ARelatedType)node;
			// A related type's result is its base type. The bound is linked only so that its own
			// node is typed and its errors are reported.
			type = link(related.getBaseType());
			if (related.getBound() != null) {
				link(related.getBound());
			}
			related.setType(type);
			return type;
		}
		case REFERENCE:
			type = linkReferenceType((AReferenceType)node);
			if (type != null) {
				((AReferenceType)node).setType(type);
			} else {
				failed.add(node);
			}
			return type;
		}
		// Only the primitive, void and null kinds reach this point, through the breaks in the
		// switch.
		setPrimitive(node, type);
		return type;
	}

	private static void setPrimitive(PType node, Type type) {
		switch (node.kindPType()) {
		case BOOLEAN: ((ABooleanType)node).setType(type); break;
		case BYTE: ((AByteType)node).setType(type); break;
		case SHORT: ((AShortType)node).setType(type); break;
		case CHAR: ((ACharType)node).setType(type); break;
		case INT: ((AIntType)node).setType(type); break;
		case LONG: ((ALongType)node).setType(type); break;
		case FLOAT: ((AFloatType)node).setType(type); break;
		case DOUBLE: ((ADoubleType)node).setType(type); break;
		case VOID: ((AVoidType)node).setType(type); break;
		case NULL: ((ANullType)node).setType(type); break;
		default: break;
		}
	}

	private Type linkReferenceType(AReferenceType node) {
		// The dotted parts are flattened into one identifier list, and type arguments are keyed by
		// the last identifier of each generic part. For a.b.Outer<String>.Inner<Integer> the list
		// is [a, b, Outer, Inner] and the map is {Outer: [String], Inner: [Integer]}.
		LinkedList<TIdentifier> identifiers = new LinkedList<TIdentifier>();
		Map<TIdentifier, List<PTypeArgument>> arguments = new LinkedHashMap<TIdentifier, List<PTypeArgument>>();
		for (AGenericIdentifier identifier : node.getIdentifiers()) {
			identifiers.addAll(identifier.getName().getIdentifiers());
			arguments.put(identifier.getName().getIdentifiers().getLast(), identifier.getTypeArguments());
		}
		// The first identifier is a type variable, a type in scope or else a package.
		TIdentifier first = identifiers.removeFirst();
		Object current = lookupSimpleName(node, first);
		if (current == null && node.parent() instanceof ANewPrimary && ((ANewPrimary)node.parent()).getPrefix() != null) {
			// In outer.new Inner() the type is a member of the outer instance's class, which only
			// type checking knows; a member type of that name in the source is taken.
			current = lookupMemberType(node.getAncestor(AProgram.class), first.getText());
		}
		// While no type has been found, the dotted name read so far builds up here. It is used
		// both for the next lookup and for the error messages.
		String packagePrefix = first.getText();
		TIdentifier last = first;
		// In Outer<String>.Inner the type of the enclosing instance, with its type arguments.
		ClassOrInterface qualifiedOuter = null;
		// Each step consumes one identifier, and the loop stops when the identifiers run out.
		while (current instanceof TypeVariable || current == null || current instanceof TypeDeclaration) {
			if (identifiers.isEmpty()) {
				break;
			}
			TIdentifier next = identifiers.removeFirst();
			if (current instanceof TypeVariable) {
				error(next, "Cannot select from a type variable");
				return null;
			} else if (current instanceof TypeDeclaration) {
				TypeDeclaration member = ((TypeDeclaration)current).getSelfType().getMemberMap().get(next.getText());
				if (member == null) {
					error(next, "Cannot find symbol: class " + next.getText() + " in " + current);
					return null;
				}
				// Only a qualifying part that carries type arguments adds a link to the chain of
				// enclosing types; parts without arguments keep the previous link.
				if (arguments.get(last) != null && !arguments.get(last).isEmpty()) {
					List<ReferenceType> outerArguments = new ArrayList<ReferenceType>();
					for (PTypeArgument argument : arguments.get(last)) {
						outerArguments.add(linkTypeArgument(argument));
					}
					qualifiedOuter = new ClassOrInterface((TypeDeclaration)current, outerArguments, qualifiedOuter);
				}
				current = member;
			} else {
				// For java.util.List, "java" names no type, then "java.util" is looked up and
				// fails, and then "java.util.List" is found.
				current = lookup(packagePrefix + "." + next.getText());
				packagePrefix = packagePrefix + "." + next.getText();
			}
			last = next;
		}
		if (current == null) {
			// When the name is a single identifier, it is reported as an unknown class. When it is
			// dotted and its prefix is no package, it is reported as a missing package at the
			// first identifier: for foo.Bar with no package foo, "Package foo does not exist".
			// Otherwise the last identifier is reported as an unknown class.
			String name = packagePrefix;
			if (packagePrefix.indexOf('.') < 0) {
				error(last, "Cannot find symbol: class " + name);
			} else if (!packageExists(packagePrefix.substring(0, packagePrefix.lastIndexOf('.')))) {
				error(first, "Package " + packagePrefix.substring(0, packagePrefix.lastIndexOf('.')) + " does not exist");
			} else {
				error(last, "Cannot find symbol: class " + name);
			}
			return null;
		}
		List<PTypeArgument> typeArguments = arguments.get(last);
		// The static-context check comes before the type-argument check, so a type variable used
		// in a static context gets only that error.
		if (current instanceof TypeVariable && inStaticContext(node, (TypeVariable)current)) {
			error(first, "Non-static type variable " + first.getText() + " cannot be referenced from a static context");
			return null;
		}
		if (current instanceof TypeVariable) {
			if (typeArguments != null && !typeArguments.isEmpty()) {
				error(last, "Unexpected type arguments on the type variable " + last.getText());
			}
			// A type variable is returned even with stray type arguments; those arguments are
			// reported but not linked here.
			return (TypeVariable)current;
		}
		TypeDeclaration declaration = (TypeDeclaration)current;
		// A simple name may get an enclosing type inherited from a parameterized super type, while
		// a qualified name uses the chain built in the loop, which may be null.
		ClassOrInterface outer = first == last ? inheritedOuterType(node, declaration) : qualifiedOuter;
		if (typeArguments == null || typeArguments.isEmpty()) {
			// Without type arguments, a non-generic inner type with a known enclosing type gets
			// that enclosing type. A generic type gives its raw type and a non-generic one its
			// self type; in both cases no enclosing type is kept.
			if (outer != null && declaration.getTypeParameters().isEmpty()) {
				return new ClassOrInterface(declaration, Collections.<ReferenceType>emptyList(), outer);
			}
			return declaration.getTypeParameters().isEmpty() ? declaration.getSelfType() : declaration.getRawType();
		}
		List<ReferenceType> types = new ArrayList<ReferenceType>();
		for (PTypeArgument argument : typeArguments) {
			ReferenceType type = linkTypeArgument(argument);
			// One failing argument makes the whole type fail, and link then adds the node to
			// failed.
			if (type == null) {
				return null;
			}
			types.add(type);
		}
		// The count is checked after all arguments are linked, so errors inside the arguments come
		// first; Map<String> is reported as requiring 2.
		if (types.size() != declaration.getTypeParameters().size()) {
			error(last, "Wrong number of type arguments; required " + declaration.getTypeParameters().size());
			return null;
		}
		return new ClassOrInterface(declaration, types, outer);
	}

	/**
	 * Returns whether the node lies in a static method, field, initializer or member type on the
	 * way out to the class whose type parameter the variable is.
	 */
	private static boolean inStaticContext(Node node, TypeVariable variable) {
		// Walking outward, the static modifiers of methods, fields, static initializers and member
		// types passed on the way are collected. For class A<T> { static void m() { T x; } }, the
		// method sets the flag before A is reached, so the result is true. The modifier of the
		// declaring class itself is not counted, because it returns before that. If no enclosing
		// type declares the variable, as for a method's type variable, the result is false.
		boolean isStatic = false;
		for (Node n = node; n != null; n = n.parent()) {
			if (n instanceof PTypeDecl && Environments.getDeclaration((PTypeDecl)n) != null) {
				TypeDeclaration declaration = Environments.getDeclaration((PTypeDecl)n);
				if (declaration.getTypeParameters().contains(variable)) {
					return isStatic;
				}
				isStatic |= Modifier.isStatic(declaration.getModifiers());
			} else if (n instanceof AMethodDecl) {
				isStatic |= ((AMethodDecl)n).getEModifiers().contains(EModifier.STATIC);
			} else if (n instanceof AFieldDecl) {
				isStatic |= (Environments.getModifierFlags(((AFieldDecl)n).getModifiers()) & Modifier.STATIC) != 0;
			} else if (n instanceof AStaticInitDecl) {
				isStatic = true;
			}
		}
		return false;
	}

	/**
	 * Returns the type of the enclosing instance of an inner class named by its simple name where
	 * the class is inherited from a parameterized type, as Outer<String> for Inner in a subclass
	 * of Outer<String>; null where the enclosing class's own type is meant.
	 */
	private static ClassOrInterface inheritedOuterType(Node node, TypeDeclaration declaration) {
		TypeDeclaration outerDeclaration = declaration.getOuterDeclaration();
		// Top-level, interface and static member types have no enclosing instance, so null is
		// returned for them.
		if (outerDeclaration == null || declaration.isInterface() || Modifier.isStatic(declaration.getModifiers())) {
			return null;
		}
		// The walk stops with null at the inner type's own outer class or at an unresolved
		// declaration. Otherwise the first enclosing class that has the outer class as a super
		// type decides: for class Sub extends Outer<String> { Inner x; } the result is
		// Outer<String>.
		for (PTypeDecl typeDecl = node.getAncestor(PTypeDecl.class); typeDecl != null; typeDecl = Environments.getEnclosingTypeDecl(typeDecl)) {
			TypeDeclaration enclosing = Environments.getDeclaration(typeDecl);
			if (enclosing == null || enclosing == outerDeclaration) {
				return null;
			}
			ClassOrInterface superType = enclosing.getSelfType().getSuperType(outerDeclaration);
			if (superType != null) {
				// A super type with an empty context gives null, so the plain self type is used.
				return superType.getContext().isEmpty() ? null : superType;
			}
		}
		return null;
	}

	private ReferenceType linkTypeArgument(PTypeArgument argument) {
		if (argument instanceof AReferenceTypeArgument) {
			PType type = ((AReferenceTypeArgument)argument).getReferenceType();
			Type linked = link(type);
			// A primitive argument is reported and gives null. A null from link (already reported)
			// also passes through as null.
			if (linked != null && !(linked instanceof ReferenceType)) {
				error(type.getToken(), "Unexpected type; required: reference, found: " + linked);
				return null;
			}
			return (ReferenceType)linked;
		}
		PWildcard wildcard = ((AWildcardTypeArgument)argument).getWildcard();
		PType bound = wildcard instanceof AExtendsWildcard ? ((AExtendsWildcard)wildcard).getBound()
				: wildcard instanceof ASuperWildcard ? ((ASuperWildcard)wildcard).getBound() : null;
		// An unbounded ? becomes a wildcard without a bound. A bounded one gets its kind from the
		// wildcard node and its linked bound.
		if (bound == null) {
			return new Wildcard();
		}
		Type linked = link(bound);
		if (!(linked instanceof ReferenceType)) {
			if (linked != null) {
				error(bound.getToken(), "Unexpected type; required: reference, found: " + linked);
			}
			return null;
		}
		return new Wildcard(wildcard instanceof AExtendsWildcard ? EWildcard.EXTENDS : EWildcard.SUPER, (ReferenceType)linked);
	}

	/**
	 * Returns what a simple name in a type stands for at the node: a type variable, a type
	 * declaration, or null when it is no type (and may be a package).
	 */
	public Object lookupSimpleName(Node node, TIdentifier identifier) {
		String name = identifier.getText();
		// The search goes from the innermost scope outward: a method's type variables, then local
		// types of blocks, then for each enclosing declaration its type variables, its own name
		// and its member types. Only after all of these come the global names. So an inner type
		// variable hides a member type of the same name further out.
		for (Node n = node; n != null; n = n.parent()) {
			if (n instanceof IMethodOrConstructor) {
				TypeVariable variable = ((IMethodOrConstructor)n).getTypeParamEnv().get(name);
				if (variable != null) {
					return variable;
				}
			} else if (n instanceof ABlock) {
				TypeDeclaration local = ((ABlock)n).getTypeEnv().get(name);
				if (local != null) {
					return local;
				}
			} else if (n instanceof PTypeDecl) {
				TypeDeclaration declaration = Environments.getDeclaration((PTypeDecl)n);
				if (declaration == null) {
					// continue only skips this node; the loop's update still moves on to the
					// parent.
					continue;
				}
				for (TypeVariable variable : declaration.getTypeParameters()) {
					if (variable.getName().equals(name)) {
						return variable;
					}
				}
				// An anonymous class has no name of its own, so its token is never matched as a
				// type name.
				if (!(n instanceof AAnonymousTypeDecl) && name.equals(((PTypeDecl)n).getToken().getText())) {
					return declaration;
				}
				TypeDeclaration member = declaration.getSelfType().getMemberMap().get(name);
				if (member != null) {
					return member;
				}
			}
		}
		return lookupGlobal(identifier);
	}

	/**
	 * Returns the member type of the name of a type in the source; null if none or several.
	 */
	private static TypeDeclaration lookupMemberType(AProgram program, String name) {
		// Every type declaration in the program is scanned through its declared member types. Two
		// different member types with the name give null rather than a guess.
		TypeDeclaration found = null;
		for (ACompilationUnit unit : program.getCompilationUnits()) {
			for (PTypeDecl typeDecl : unit.getDescendants(PTypeDecl.class)) {
				TypeDeclaration declaration = Environments.getDeclaration(typeDecl);
				if (declaration == null) {
					continue;
				}
				TypeDeclaration member = declaration.getMemberTypes().get(name);
				if (member != null && found != null && member != found) {
					return null;
				}
				found = member != null ? member : found;
			}
		}
		return found;
	}

	/**
	 * Looks a simple type name up in the imports, the package and the on-demand imports.
	 */
	private TypeDeclaration lookupGlobal(TIdentifier identifier) {
		String name = identifier.getText();
		// Single imports come first, then the current package, and then the on-demand imports. A
		// match in either of the first two hides on-demand matches without any ambiguity error.
		TypeDeclaration declaration = singleImports.get(name);
		if (declaration != null) {
			return declaration;
		}
		// In the unnamed package the simple name itself is the canonical name.
		declaration = lookup(packageName.length() == 0 ? name : packageName + "." + name);
		if (declaration != null) {
			return declaration;
		}
		TypeDeclaration found = null;
		for (String onDemand : onDemandPackages) {
			declaration = lookup(onDemand + "." + name);
			// Only a declaration whose binary name equals the looked-up name counts, so a member
			// type whose canonical name happens to have this dotted form is not taken as a type of
			// the package.
			if (declaration != null && declaration.getBinaryName().equals(onDemand + "." + name)) {
				// Each later match of a different type is reported as ambiguous, but the loop goes
				// on and the last match is returned.
				if (found != null && found != declaration) {
					error(identifier, "Reference to " + name + " is ambiguous, both " + found + " and " + declaration + " match");
				}
				found = declaration;
			}
		}
		for (TypeDeclaration onDemand : onDemandTypes) {
			// Member types of types imported on demand join the same ambiguity check as the
			// packages.
			declaration = onDemand.getSelfType().getMemberMap().get(name);
			if (declaration != null) {
				if (found != null && found != declaration) {
					error(identifier, "Reference to " + name + " is ambiguous, both " + found + " and " + declaration + " match");
				}
				found = declaration;
			}
		}
		return found;
	}
}
