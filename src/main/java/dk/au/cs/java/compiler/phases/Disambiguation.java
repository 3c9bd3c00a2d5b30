package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.AAssignOp;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ACaseSwitchLabel;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AEnhancedForStm;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.ANamePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.ASingleStaticImportDecl;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.AStaticOnDemandImportDecl;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.node.AValuePairExp;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PImportDecl;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.TypeVariable;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.InternalLookup;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Decides what each name in an expression is (JLS 6.5.2): a local, a field, a type or a package.
 * A name becomes a local access, a field access (with the expression or type before it as its
 * prefix) or, where it names a type, a type primary; a package is only allowed before a type. A
 * method invoked by its simple name that only a static import provides gets the imported type as
 * its prefix. Names that are nothing, single static imports of no member, fields used by their
 * simple name in an initializer before their declaration, and locals of an enclosing method used
 * in an inner class without being final, are reported.
 */
public class Disambiguation extends AbstractPhase {

	/**
	 * Looks type names up with the imports of the current unit.
	 */
	private final TypeLinking types = new TypeLinking();
	private final List<ASingleStaticImportDecl> singleStaticImports = new ArrayList<ASingleStaticImportDecl>();
	private final List<TypeDeclaration> staticOnDemandImports = new ArrayList<TypeDeclaration>();

	private static void error(Token token, String message) {
		Errors.error(ErrorType.DISAMBIGUATION, token, message, false);
	}

	private static TypeDeclaration lookup(AName name) {
		return ClassEnvironment.lookupCanonicalName(new InternalLookup(Util.getNameText(name), false));
	}

	@Override
	public void caseACompilationUnit(ACompilationUnit node) {
		types.enterUnit(node);
		singleStaticImports.clear();
		staticOnDemandImports.clear();
		for (PImportDecl importDecl : node.getImports()) {
			if (importDecl instanceof ASingleStaticImportDecl) {
				ASingleStaticImportDecl single = (ASingleStaticImportDecl)importDecl;
				TypeDeclaration declaration = lookup(single.getName());
				String name = single.getIdentifier().getText();
				// Type linking reported an unknown type; a member of that name must exist.
				if (declaration != null && declaration.getSelfType().getFields(name).isEmpty() && declaration.getSelfType().getMethods(name).isEmpty()
						&& declaration.getSelfType().getMemberMap().get(name) == null) {
					error(single.getIdentifier(), "Cannot find symbol: static " + name + " in " + declaration);
				}
				singleStaticImports.add(single);
			} else if (importDecl instanceof AStaticOnDemandImportDecl) {
				TypeDeclaration declaration = lookup(((AStaticOnDemandImportDecl)importDecl).getName());
				if (declaration != null) {
					staticOnDemandImports.add(declaration);
				}
			}
		}
		super.caseACompilationUnit(node);
	}

	/**
	 * Links the name of an annotation to its annotation type; @Retention on an annotation type
	 * of the source gives that type its retention policy.
	 */
	@Override
	public void outAAnnotation(AAnnotation node) {
		LinkedList<TIdentifier> identifiers = new LinkedList<TIdentifier>(node.getName().getIdentifiers());
		TIdentifier first = identifiers.removeFirst();
		Object current = types.lookupSimpleName(node, first);
		String packageName = first.getText();
		for (TIdentifier next : identifiers) {
			packageName = packageName + "." + next.getText();
			current = current instanceof TypeDeclaration ? ((TypeDeclaration)current).getSelfType().getMemberMap().get(next.getText())
				: ClassEnvironment.lookupCanonicalName(new InternalLookup(packageName, false));
		}
		if (!(current instanceof TypeDeclaration)) {
			error(node.getName().getToken(), "Cannot find symbol: class " + Util.getNameText(node.getName()));
			return;
		}
		node.setDeclaration((TypeDeclaration)current);
		PExp value = node.getValues().isEmpty() ? null : node.getValues().getFirst();
		value = value instanceof AValuePairExp ? ((AValuePairExp)value).getExp() : value;
		if (((TypeDeclaration)current).getCanonicalName().equals("java.lang.annotation.Retention") && node.parent().parent() instanceof AAnnotationTypeDecl
				&& value instanceof APrimaryExp && ((APrimaryExp)value).getPrimary() instanceof AFieldAccessPrimary) {
			Environments.getDeclaration((PTypeDecl)node.parent().parent()).setRetention(((AFieldAccessPrimary)((APrimaryExp)value).getPrimary()).getField().getName());
		}
	}

	@Override
	public void caseANamePrimary(ANamePrimary node) {
		Main.last_visited_token = node.getToken();
		LinkedList<TIdentifier> identifiers = new LinkedList<TIdentifier>(node.getName().getIdentifiers());
		TIdentifier first = identifiers.removeFirst();
		Object current = lookupSimpleName(node, first);
		if (current == null && identifiers.isEmpty() && node.parent().parent() instanceof ACaseSwitchLabel) {
			// An enum constant of a case label is found by type checking in the switch's type.
			return;
		}
		String packageName = first.getText();
		TIdentifier last = first;
		while (!identifiers.isEmpty()) {
			TIdentifier next = identifiers.removeFirst();
			if (current instanceof PPrimary) {
				current = new AFieldAccessPrimary(exp((PPrimary)current), next);
			} else if (current instanceof TypeDeclaration) {
				TypeDeclaration declaration = (TypeDeclaration)current;
				Collection<? extends Field> fields = declaration.getSelfType().getFields(next.getText());
				if (!fields.isEmpty()) {
					AFieldAccessPrimary access = new AFieldAccessPrimary(exp(typePrimary(declaration, first, last)), next);
					access.setField(fields.iterator().next());
					current = access;
				} else {
					current = declaration.getSelfType().getMemberMap().get(next.getText());
					if (current == null) {
						error(next, "Cannot find symbol: variable " + next.getText() + " in " + declaration);
						return;
					}
				}
			} else if (current instanceof TypeVariable) {
				error(next, "Cannot select from a type variable");
				return;
			} else {
				packageName = packageName + "." + next.getText();
				current = ClassEnvironment.lookupCanonicalName(new InternalLookup(packageName, false));
			}
			last = next;
		}
		if (current == null) {
			if (first == last) {
				error(first, "Cannot find symbol: variable " + first.getText());
			} else {
				error(first, "Package " + packageName.substring(0, packageName.lastIndexOf('.')) + " does not exist");
			}
		} else if (current instanceof TypeVariable) {
			error(first, "Unexpected type; required: value, found: type variable " + first.getText());
		} else if (current instanceof TypeDeclaration) {
			node.replaceBy(typePrimary((TypeDeclaration)current, first, last));
		} else {
			node.replaceBy((PPrimary)current);
		}
	}

	private static APrimaryExp exp(PPrimary primary) {
		return new APrimaryExp(primary);
	}

	/**
	 * Returns a type primary of the declaration written with the identifiers from first to last.
	 */
	private static ATypePrimary typePrimary(TypeDeclaration declaration, TIdentifier first, TIdentifier last) {
		List<TIdentifier> identifiers = new ArrayList<TIdentifier>();
		for (Node n = first; ; ) {
			identifiers.add(new TIdentifier(((TIdentifier)n).getText(), ((TIdentifier)n).getLine(), ((TIdentifier)n).getPos()));
			if (n == last) {
				break;
			}
			List<TIdentifier> all = ((AName)first.parent()).getIdentifiers();
			n = all.get(all.indexOf(n) + 1);
		}
		AReferenceType type = new AReferenceType(Collections.singletonList(new AGenericIdentifier(new AName(identifiers), new ArrayList<PTypeArgument>())));
		type.setType(declaration.getTypeParameters().isEmpty() ? declaration.getSelfType() : declaration.getRawType());
		return new ATypePrimary(type);
	}

	/**
	 * Returns what the first identifier of a name in an expression is: a local or field access,
	 * a type declaration, a type variable, or null for a package or nothing.
	 */
	private Object lookupSimpleName(Node node, TIdentifier identifier) {
		String name = identifier.getText();
		boolean inInnerClass = false;
		Node previous = node;
		for (Node n = node.parent(); n != null; previous = n, n = n.parent()) {
			Local local = null;
			if (n instanceof ABlock) {
				local = ((ABlock)n).getLocalEnv().get(name);
			} else if (n instanceof AForStm) {
				local = ((AForStm)n).getLocalEnv().get(name);
			} else if (n instanceof ASwitchStm) {
				local = ((ASwitchStm)n).getLocalEnv().get(name);
			} else if (n instanceof AEnhancedForStm && previous == ((AEnhancedForStm)n).getBodyStm()) {
				local = ((AEnhancedForStm)n).getLocalDecl().getLocal();
				local = local.getName().equals(name) ? local : null;
			} else if (n instanceof IMethodOrConstructor) {
				for (ALocalDecl parameter : ((IMethodOrConstructor)n).getParameters()) {
					if (parameter.getName().getText().equals(name)) {
						local = parameter.getLocal();
					}
				}
			} else if (n instanceof PTypeDecl) {
				TypeDeclaration declaration = Environments.getDeclaration((PTypeDecl)n);
				Collection<? extends Field> fields = declaration.getSelfType().getFields(name);
				if (!fields.isEmpty()) {
					if (!inInnerClass && isForwardReference(node, previous, (PTypeDecl)n, fields.iterator().next().getDeclaration())) {
						error(identifier, "Illegal forward reference");
					}
					AFieldAccessPrimary access = new AFieldAccessPrimary(null, new TIdentifier(name, identifier.getLine(), identifier.getPos()));
					access.setField(fields.iterator().next());
					return access;
				}
				inInnerClass = true;
			}
			if (local != null && (local.isParameter() || before(local.getToken(), identifier))) {
				if (inInnerClass && !local.isFinal()) {
					error(identifier, "Local variable " + name + " is accessed from within inner class; needs to be declared final");
				}
				ALocalAccessPrimary access = new ALocalAccessPrimary(new TIdentifier(name, identifier.getLine(), identifier.getPos()));
				access.setLocal(local);
				return access;
			}
		}
		for (ASingleStaticImportDecl single : singleStaticImports) {
			if (single.getIdentifier().getText().equals(name)) {
				TypeDeclaration declaration = lookup(single.getName());
				if (declaration != null && !declaration.getSelfType().getFields(name).isEmpty()) {
					return staticField(declaration, single.getName(), identifier);
				}
			}
		}
		for (TypeDeclaration declaration : staticOnDemandImports) {
			if (!declaration.getSelfType().getFields(name).isEmpty()) {
				return staticField(declaration, null, identifier);
			}
		}
		return types.lookupSimpleName(node, identifier);
	}

	/**
	 * Returns whether a simple name in a member of the type declaration uses a field of that
	 * declaration, declared there no earlier than the member, in an initializer of the same
	 * staticness other than as the variable of a simple assignment (JLS 8.3.2.3).
	 */
	private static boolean isForwardReference(Node use, Node member, PTypeDecl typeDecl, Field field) {
		boolean isStatic;
		if (member instanceof AFieldDecl && ((AFieldDecl)member).getField() != null) {
			isStatic = ((AFieldDecl)member).getField().isStatic();
		} else if (member instanceof AStaticInitDecl || member instanceof AInitDecl) {
			isStatic = member instanceof AStaticInitDecl;
		} else {
			return false;
		}
		if (field.isStatic() != isStatic || field.getDeclaringType() != Environments.getDeclaration(typeDecl)) {
			return false;
		}
		if (use.parent() instanceof APrimaryExp && use.parent().parent() instanceof AAssignExp
				&& ((AAssignExp)use.parent().parent()).getLhs() == use.parent() && ((AAssignExp)use.parent().parent()).getOp() instanceof AAssignOp
				&& use instanceof ANamePrimary && ((ANamePrimary)use).getName().getIdentifiers().size() == 1) {
			return false;
		}
		List<PDecl> members = typeDecl.getMembers();
		for (int i = members.indexOf(member); i < members.size(); i++) {
			if (members.get(i) instanceof AFieldDecl && ((AFieldDecl)members.get(i)).getField() == field) {
				return true;
			}
		}
		return false;
	}

	private static AFieldAccessPrimary staticField(TypeDeclaration declaration, AName name, TIdentifier identifier) {
		AFieldAccessPrimary access = new AFieldAccessPrimary(exp(staticType(declaration, name, identifier)),
				new TIdentifier(identifier.getText(), identifier.getLine(), identifier.getPos()));
		access.setField(declaration.getSelfType().getFields(identifier.getText()).iterator().next());
		return access;
	}

	/**
	 * Returns a type primary of an imported type, written as in the import or else by its
	 * canonical name, placed at the token.
	 */
	private static ATypePrimary staticType(TypeDeclaration declaration, AName name, Token at) {
		List<TIdentifier> identifiers = new ArrayList<TIdentifier>();
		for (String id : (name != null ? Util.getNameText(name) : declaration.getCanonicalName()).split("\\.")) {
			identifiers.add(new TIdentifier(id, at.getLine(), at.getPos()));
		}
		AReferenceType type = new AReferenceType(Collections.singletonList(new AGenericIdentifier(new AName(identifiers), new ArrayList<PTypeArgument>())));
		type.setType(declaration.getTypeParameters().isEmpty() ? declaration.getSelfType() : declaration.getRawType());
		return new ATypePrimary(type);
	}

	/**
	 * Returns whether the declaration is before the use, so that its scope covers it.
	 */
	private static boolean before(Token declaration, Token use) {
		return declaration.getLine() < use.getLine() || declaration.getLine() == use.getLine() && declaration.getPos() <= use.getPos();
	}

	@Override
	public void inAMethodInvocationPrimary(AMethodInvocationPrimary node) {
		if (node.getPrefix() != null) {
			return;
		}
		String name = node.getName().getText();
		for (PTypeDecl typeDecl = Environments.getEnclosingTypeDecl(node); typeDecl != null; typeDecl = Environments.getEnclosingTypeDecl(typeDecl)) {
			if (!Environments.getDeclaration(typeDecl).getSelfType().getMethods(name).isEmpty()) {
				return;
			}
		}
		for (ASingleStaticImportDecl single : singleStaticImports) {
			TypeDeclaration declaration = lookup(single.getName());
			if (single.getIdentifier().getText().equals(name) && declaration != null && !declaration.getSelfType().getMethods(name).isEmpty()) {
				node.setPrefix(exp(staticType(declaration, single.getName(), node.getName())));
				return;
			}
		}
		for (TypeDeclaration declaration : staticOnDemandImports) {
			if (!declaration.getSelfType().getMethods(name).isEmpty()) {
				node.setPrefix(exp(staticType(declaration, null, node.getName())));
				return;
			}
		}
	}

}
