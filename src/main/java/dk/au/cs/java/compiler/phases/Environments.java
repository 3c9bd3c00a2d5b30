package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AAnonymousTypeDecl;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ACatchClause;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.AEnumConstant;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.APrivateModifier;
import dk.au.cs.java.compiler.node.AProgram;
import dk.au.cs.java.compiler.node.AProtectedModifier;
import dk.au.cs.java.compiler.node.APublicModifier;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.ASuperPrimary;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ATypeDecl;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.ATypeStm;
import dk.au.cs.java.compiler.node.EModifier;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PStm;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TLBrace;
import dk.au.cs.java.compiler.node.TPrivate;
import dk.au.cs.java.compiler.node.TProtected;
import dk.au.cs.java.compiler.node.TPublic;
import dk.au.cs.java.compiler.node.TSuper;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.util.AccessKind;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Builds the environments: a type declaration for every class, interface, enum and annotation
 * type of the source (member, local and anonymous ones included) with its type variables, a local
 * for every variable and parameter, the locals and local types declared by each block, for and
 * switch statement, and the type variables of each method and constructor. It reports types,
 * type variables and locals declared twice in one scope. A class without a constructor gets its
 * default constructor, and a constructor of a class that does not start by invoking another gets
 * <code>super();</code>.
 */
public class Environments extends AbstractPhase {

	/**
	 * The declaration of each type of the source, and the other way round.
	 */
	private static final Map<PTypeDecl, TypeDeclaration> declarations = new HashMap<PTypeDecl, TypeDeclaration>();
	private static final Map<TypeDeclaration, PTypeDecl> nodes = new HashMap<TypeDeclaration, PTypeDecl>();

	/**
	 * Returns the declaration of a type of the source.
	 */
	public static TypeDeclaration getDeclaration(PTypeDecl node) {
		return declarations.get(node);
	}

	/**
	 * Returns the node of a type declared in the source; null for a library type.
	 */
	public static PTypeDecl getNode(TypeDeclaration declaration) {
		return nodes.get(declaration);
	}

	/**
	 * Returns the nearest type declaration that the node is in, the node itself excluded.
	 */
	public static PTypeDecl getEnclosingTypeDecl(Node node) {
		return node.parent() == null ? null : node.parent().getAncestor(PTypeDecl.class);
	}

	/**
	 * Returns the JVM access flags of a modifier list.
	 */
	public static int getModifierFlags(List<? extends PModifier> modifiers) {
		int flags = 0;
		for (PModifier modifier : modifiers) {
			switch (modifier.kindPModifier()) {
			case PUBLIC: flags |= Modifier.PUBLIC; break;
			case PROTECTED: flags |= Modifier.PROTECTED; break;
			case PRIVATE: flags |= Modifier.PRIVATE; break;
			case STATIC: flags |= Modifier.STATIC; break;
			case ABSTRACT: flags |= Modifier.ABSTRACT; break;
			case FINAL: flags |= Modifier.FINAL; break;
			case NATIVE: flags |= Modifier.NATIVE; break;
			case SYNCHRONIZED: flags |= Modifier.SYNCHRONIZED; break;
			case TRANSIENT: flags |= Modifier.TRANSIENT; break;
			case VOLATILE: flags |= Modifier.VOLATILE; break;
			case STRICTFP: flags |= Modifier.STRICT; break;
			default: break;
			}
		}
		return flags;
	}

	private String packageName;
	private final Set<String> declaredNames = new HashSet<String>();
	/**
	 * The number of local and anonymous classes so far in each top level type.
	 */
	private final Map<TypeDeclaration, Integer> localCounts = new HashMap<TypeDeclaration, Integer>();
	/**
	 * The scopes of locals, innermost last, of each body being visited; a type declaration starts
	 * a new list, since its methods can declare the names of the enclosing body again.
	 */
	private final LinkedList<LinkedList<Map<String, Local>>> scopes = new LinkedList<LinkedList<Map<String, Local>>>();
	/**
	 * The local types of the blocks being visited, innermost last.
	 */
	private final LinkedList<Map<String, TypeDeclaration>> typeScopes = new LinkedList<Map<String, TypeDeclaration>>();

	private static void error(Token token, String message) {
		Errors.error(ErrorType.ENVIRONMENTS, token, message, false);
	}

	@Override
	public void inAProgram(AProgram node) {
		declarations.clear();
		nodes.clear();
		scopes.add(new LinkedList<Map<String, Local>>());
	}

	@Override
	public void inACompilationUnit(ACompilationUnit node) {
		packageName = node.getPackageName() == null ? "" : Util.getNameText(node.getPackageName());
	}

	// --- Type declarations

	@Override
	public void inAClassTypeDecl(AClassTypeDecl node) {
		declare(node, node.getName(), getModifierFlags(node.getModifiers()), node.getTypeParameters());
	}

	@Override
	public void outAClassTypeDecl(AClassTypeDecl node) {
		addConstructors(node, node.getMembers());
		leaveType();
	}

	@Override
	public void inAInterfaceTypeDecl(AInterfaceTypeDecl node) {
		declare(node, node.getName(), getModifierFlags(node.getModifiers()) | Modifier.INTERFACE | Modifier.ABSTRACT, node.getTypeParameters());
	}

	@Override
	public void outAInterfaceTypeDecl(AInterfaceTypeDecl node) {
		leaveType();
	}

	@Override
	public void inAEnumTypeDecl(AEnumTypeDecl node) {
		int flags = getModifierFlags(node.getModifiers()) | TypeDeclaration.ENUM;
		boolean bodies = false;
		for (AEnumConstant constant : node.getConstants()) {
			bodies |= constant.getBody() != null;
		}
		if (!bodies) {
			flags |= Modifier.FINAL;
		}
		declare(node, node.getName(), flags, new LinkedList<ATypeParameter>());
	}

	@Override
	public void outAEnumTypeDecl(AEnumTypeDecl node) {
		leaveType();
	}

	@Override
	public void inAAnnotationTypeDecl(AAnnotationTypeDecl node) {
		declare(node, node.getName(), getModifierFlags(node.getModifiers()) | Modifier.INTERFACE | Modifier.ABSTRACT | 0x2000,
				new LinkedList<ATypeParameter>());
	}

	@Override
	public void outAAnnotationTypeDecl(AAnnotationTypeDecl node) {
		leaveType();
	}

	@Override
	public void inAAnonymousTypeDecl(AAnonymousTypeDecl node) {
		declare(node, null, Modifier.FINAL, new LinkedList<ATypeParameter>());
	}

	@Override
	public void outAAnonymousTypeDecl(AAnonymousTypeDecl node) {
		leaveType();
	}

	private void leaveType() {
		scopes.removeLast();
	}

	/**
	 * Makes the declaration of a type of the source, with its names, modifiers, outer type and
	 * type variables.
	 */
	private void declare(PTypeDecl node, TIdentifier name, int flags, List<ATypeParameter> typeParameters) {
		PTypeDecl outerNode = getEnclosingTypeDecl(node);
		TypeDeclaration outer = outerNode == null ? null : declarations.get(outerNode);
		String canonicalName;
		String binaryName;
		if (outer == null) {
			canonicalName = packageName.length() == 0 ? name.getText() : packageName + "." + name.getText();
			binaryName = canonicalName;
		} else if (node.parent() instanceof ATypeDecl) {
			canonicalName = outer.getCanonicalName() + "." + name.getText();
			binaryName = outer.getBinaryName() + "$" + name.getText();
			if (outer.isInterface()) {
				flags |= Modifier.PUBLIC | Modifier.STATIC;
			}
			if ((flags & (Modifier.INTERFACE | TypeDeclaration.ENUM)) != 0) {
				flags |= Modifier.STATIC;
			}
			for (TypeDeclaration enclosing = outer; enclosing != null; enclosing = enclosing.getOuterDeclaration()) {
				if (enclosing.getCanonicalName().endsWith("." + name.getText()) || enclosing.getCanonicalName().equals(name.getText())) {
					error(name, "The nested type " + name.getText() + " cannot hide an enclosing type");
				}
			}
		} else {
			TypeDeclaration top = outer;
			while (top.getOuterDeclaration() != null) {
				top = top.getOuterDeclaration();
			}
			Integer count = localCounts.get(top);
			count = count == null ? 1 : count + 1;
			localCounts.put(top, count);
			binaryName = outer.getBinaryName() + "$" + count + (name == null ? "" : name.getText());
			canonicalName = binaryName;
		}
		TypeDeclaration declaration = new TypeDeclaration(canonicalName, binaryName);
		declaration.setModifiers(flags);
		declaration.setOuterDeclaration(outer);
		declarations.put(node, declaration);
		nodes.put(declaration, node);
		if (!declaredNames.add(binaryName)) {
			error(node.getToken(), "Duplicate class: " + canonicalName);
		} else if (outer != null && node.parent() instanceof ATypeDecl) {
			outer.addMemberType(name.getText(), declaration);
		}
		ClassEnvironment.addTypeDeclaration(declaration);

		if (node.parent() instanceof ATypeStm) {
			// Local types of the enclosing blocks of the same body cannot be declared again.
			for (Map<String, TypeDeclaration> scope : typeScopes) {
				Map<String, Local> locals = blockLocals.get(scope);
				for (Map<String, Local> bodyScope : scopes.getLast()) {
					if (bodyScope == locals && scope.containsKey(name.getText())) {
						error(name, "Duplicate class: " + name.getText());
					}
				}
			}
			typeScopes.getLast().put(name.getText(), declaration);
		}

		List<TypeVariable> variables = new ArrayList<TypeVariable>();
		Map<String, TypeVariable> seen = new TreeMap<String, TypeVariable>();
		for (ATypeParameter parameter : typeParameters) {
			TypeVariable variable = new TypeVariable(parameter.getName().getText(), parameter.getClaf() != null);
			if (seen.put(variable.getName(), variable) != null) {
				error(parameter.getName(), "Duplicate type variable " + variable.getName());
			}
			variables.add(variable);
		}
		declaration.setTypeParameters(variables);
		scopes.add(new LinkedList<Map<String, Local>>());
	}

	/**
	 * The local scope that belongs to the local types of a block: both are kept by the block.
	 */
	private final Map<Map<String, TypeDeclaration>, Map<String, Local>> blockLocals = new IdentityHashMap<Map<String, TypeDeclaration>, Map<String, Local>>();

	/**
	 * Gives a class without constructors its default constructor, and each constructor that does
	 * not start with an invocation of another <code>super();</code>.
	 */
	private void addConstructors(AClassTypeDecl node, List<PDecl> members) {
		TypeDeclaration declaration = declarations.get(node);
		if (declaration.getCanonicalName().equals("java.lang.Object")) {
			return;
		}
		boolean found = false;
		for (PDecl member : members) {
			if (member instanceof AConstructorDecl) {
				found = true;
				addSuperInvocation((AConstructorDecl)member);
			}
		}
		if (!found) {
			Token token = node.getName();
			List<PModifier> modifiers = new LinkedList<PModifier>();
			EnumSet<EModifier> eModifiers = EnumSet.noneOf(EModifier.class);
			AccessKind access = AccessKind.fromModifiers(declaration.getModifiers());
			switch (access) {
			case PUBLIC: modifiers.add(new APublicModifier(new TPublic(token.getLine(), token.getPos()))); eModifiers.add(EModifier.PUBLIC); break;
			case PROTECTED: modifiers.add(new AProtectedModifier(new TProtected(token.getLine(), token.getPos()))); eModifiers.add(EModifier.PROTECTED); break;
			case PRIVATE: modifiers.add(new APrivateModifier(new TPrivate(token.getLine(), token.getPos()))); eModifiers.add(EModifier.PRIVATE); break;
			default: break;
			}
			AConstructorDecl constructor = new AConstructorDecl(modifiers, new LinkedList<ATypeParameter>(), new TIdentifier(token.getText(), token.getLine(), token.getPos()),
					new LinkedList<ALocalDecl>(), new LinkedList<AReferenceType>(),
					new ABody(new ABlock(new TLBrace(token.getLine(), token.getPos()), new LinkedList<PStm>())));
			constructor.setSynthetic(true);
			constructor.setEModifiers(eModifiers);
			constructor.setAccess(access);
			addSuperInvocation(constructor);
			members.add(0, constructor);
		}
	}

	private static void addSuperInvocation(AConstructorDecl constructor) {
		LinkedList<PStm> statements = constructor.getBody().getBlock().getStatements();
		if (statements.isEmpty() || !(statements.getFirst() instanceof AConstructorInvocationStm)) {
			Token token = constructor.getName();
			AConstructorInvocationStm invocation = new AConstructorInvocationStm(null, new LinkedList<PTypeArgument>(),
					new ASuperPrimary(new TSuper(token.getLine(), token.getPos())), new LinkedList<PExp>());
			invocation.setSynthetic(true);
			statements.addFirst(invocation);
		}
	}

	// --- Methods and their type variables

	private void enterMethod(IMethodOrConstructor node) {
		for (ATypeParameter parameter : node.getTypeParameters()) {
			String name = parameter.getName().getText();
			if (node.getTypeParamEnv().containsKey(name)) {
				error(parameter.getName(), "Duplicate type variable " + name);
			}
			node.getTypeParamEnv().put(name, new TypeVariable(name, parameter.getClaf() != null));
		}
		scopes.getLast().add(new HashMap<String, Local>());
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		enterMethod(node);
	}

	@Override
	public void outAMethodDecl(AMethodDecl node) {
		scopes.getLast().removeLast();
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		enterMethod(node);
	}

	@Override
	public void outAConstructorDecl(AConstructorDecl node) {
		scopes.getLast().removeLast();
	}

	// --- Scopes of locals

	private void enterScope(Map<String, Local> scope) {
		scopes.getLast().add(scope);
	}

	private void leaveScope() {
		scopes.getLast().removeLast();
	}

	@Override
	public void inABlock(ABlock node) {
		enterScope(node.getLocalEnv());
		typeScopes.add(node.getTypeEnv());
		blockLocals.put(node.getTypeEnv(), node.getLocalEnv());
	}

	@Override
	public void outABlock(ABlock node) {
		leaveScope();
		typeScopes.removeLast();
	}

	@Override
	public void inAForStm(AForStm node) {
		enterScope(node.getLocalEnv());
	}

	@Override
	public void outAForStm(AForStm node) {
		leaveScope();
	}

	@Override
	public void inASwitchStm(ASwitchStm node) {
		enterScope(node.getLocalEnv());
	}

	@Override
	public void outASwitchStm(ASwitchStm node) {
		leaveScope();
	}

	@Override
	public void inACatchClause(ACatchClause node) {
		// The parameter is a local of the catch block.
		enterScope(node.getBlock().getLocalEnv());
	}

	@Override
	public void outACatchClause(ACatchClause node) {
		leaveScope();
	}

	@Override
	public void inAEnhancedForStm(AEnhancedForStm node) {
		enterScope(new HashMap<String, Local>());
	}

	@Override
	public void outAEnhancedForStm(AEnhancedForStm node) {
		leaveScope();
	}

	@Override
	public void inALocalDecl(ALocalDecl node) {
		String name = node.getName().getText();
		// Exception parameters are assigned when their catch block starts, like parameters.
		boolean parameter = node.parent() instanceof IMethodOrConstructor || node.parent() instanceof ACatchClause;
		Local local = new Local(node.getName(), name, parameter, (getModifierFlags(node.getModifiers()) & Modifier.FINAL) != 0);
		node.setLocal(local);
		if (scopes.getLast().isEmpty()) {
			return;
		}
		for (Map<String, Local> scope : scopes.getLast()) {
			if (scope.containsKey(name)) {
				error(node.getName(), "Variable " + name + " is already defined");
				return;
			}
		}
		scopes.getLast().getLast().put(name, local);
	}
}
