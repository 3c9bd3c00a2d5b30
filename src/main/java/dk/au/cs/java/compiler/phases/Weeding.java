/*
 * Checks each declaration, statement and expression in the in-callbacks it overrides from
 * AbstractPhase, looking only at the node and its nearby parents or children, and reports each
 * problem through Errors under the weeding error type. Modifier checks go through checkModifiers,
 * which both reports bad modifiers and returns the set it found. Callers then test forbidden pairs
 * on that set with checkCombination. For methods and constructors they also hand it to
 * setModifiers, which stores it on the node together with the access it implies. The language
 * extensions are checked against the global Main.FLAGS set at the moment each node is visited.
 */
package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.ErrorType;
import dk.au.cs.java.compiler.Errors;
import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.node.AAnnotationTypeDecl;
import dk.au.cs.java.compiler.node.AArrayType;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABlock;
import dk.au.cs.java.compiler.node.ABody;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AClassTypeDecl;
import dk.au.cs.java.compiler.node.AConstructorDecl;
import dk.au.cs.java.compiler.node.AConstructorInvocationStm;
import dk.au.cs.java.compiler.node.AEllipsisDim;
import dk.au.cs.java.compiler.node.AEnumTypeDecl;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AFloatingPointLiteral;
import dk.au.cs.java.compiler.node.AForStm;
import dk.au.cs.java.compiler.node.AIfdefStm;
import dk.au.cs.java.compiler.node.AInitDecl;
import dk.au.cs.java.compiler.node.AIntegerLiteral;
import dk.au.cs.java.compiler.node.AInterfaceTypeDecl;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APlugBinop;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.ARelatedType;
import dk.au.cs.java.compiler.node.AStaticInitDecl;
import dk.au.cs.java.compiler.node.ASwitchBlockStm;
import dk.au.cs.java.compiler.node.ASwitchStm;
import dk.au.cs.java.compiler.node.ATypeDecl;
import dk.au.cs.java.compiler.node.ATypeParameter;
import dk.au.cs.java.compiler.node.ATypeStm;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.EModifier;
import dk.au.cs.java.compiler.node.EPrimary;
import dk.au.cs.java.compiler.node.ESwitchLabel;
import dk.au.cs.java.compiler.node.EType;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PSwitchLabel;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.util.AccessKind;

import java.math.BigInteger;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedList;

/**
 * Rejects what the grammar lets through but Java forbids without looking at any other
 * declaration: modifiers that are repeated or do not go together or do not belong where they are,
 * bodies that must or must not be there, constructors named unlike their class, misplaced
 * constructor invocations, void and varargs where they cannot be, repeated default labels,
 * assignments to what is not a variable, literals out of range, and the language extensions when
 * their flag is not set. It also gives methods and constructors their modifier set and access.
 */
public class Weeding extends AbstractPhase {

	/**
	 * The three access modifiers, used to spot a second access modifier in one list and to pick
	 * the access in setModifiers.
	 */
	private static final EnumSet<EModifier> ACCESS = EnumSet.of(EModifier.PUBLIC, EModifier.PROTECTED, EModifier.PRIVATE);

	private static void error(Token token, String message) {
		Errors.error(ErrorType.WEEDING, token, message, false);
	}

	/**
	 * Returns the modifiers of the list, reporting a repeated one, more than one access modifier
	 * and any not in the allowed set.
	 */
	private static EnumSet<EModifier> checkModifiers(LinkedList<PModifier> modifiers, EnumSet<EModifier> allowed, String what) {
		// Gives at most one report per modifier, tried in this order: repeated, then second access
		// modifier, then not allowed here. So "public public" reports a repeat, not a combination,
		// and "public private" reports the combination at private.
		EnumSet<EModifier> result = EnumSet.noneOf(EModifier.class);
		for (PModifier modifier : modifiers) {
			EModifier kind = modifier.kindPModifier();
			if (kind == EModifier.ANNOTATION) {
				continue;
			}
			// The enum name in lower case is the keyword as written, for the messages.
			String name = kind.name().toLowerCase();
			if (result.contains(kind)) {
				error(modifier.getToken(), "Repeated modifier " + name);
			} else if (ACCESS.contains(kind) && !Collections.disjoint(ACCESS, result)) {
				error(modifier.getToken(), "Illegal combination of modifiers: " + name + " and another access modifier");
			} else if (!allowed.contains(kind)) {
				error(modifier.getToken(), "Modifier " + name + " not allowed for " + what);
			}
			// Added even when reported, so later combination checks and setModifiers still see
			// every modifier that was written.
			result.add(kind);
		}
		return result;
	}

	/**
	 * Reports only when both are present, naming a before b in the message.
	 */
	private static void checkCombination(EnumSet<EModifier> modifiers, EModifier a, EModifier b, Token token) {
		if (modifiers.contains(a) && modifiers.contains(b)) {
			error(token, "Illegal combination of modifiers: " + a.name().toLowerCase() + " and " + b.name().toLowerCase());
		}
	}

	/**
	 * True for a type declared directly inside another type's body.
	 */
	private static boolean isMember(PTypeDecl node) {
		return node.parent() instanceof ATypeDecl;
	}

	private static boolean inInterface(Node member) {
		return member.parent() instanceof AInterfaceTypeDecl || member.parent() instanceof AAnnotationTypeDecl;
	}

	/**
	 * Adds to the caller's allowed set, which each caller creates fresh per call. Member types may
	 * also take access modifiers and static, top-level types may take public, and types whose
	 * parent is an ATypeStm keep only the base set. So "public class X" as an ATypeStm is reported
	 * as not allowed.
	 */
	private static EnumSet<EModifier> typeModifiers(PTypeDecl node, LinkedList<PModifier> modifiers, EnumSet<EModifier> allowed) {
		if (isMember(node)) {
			allowed.addAll(EnumSet.of(EModifier.PUBLIC, EModifier.PROTECTED, EModifier.PRIVATE, EModifier.STATIC));
		} else if (!(node.parent() instanceof ATypeStm)) {
			allowed.add(EModifier.PUBLIC);
		}
		return checkModifiers(modifiers, allowed, "this type");
	}

	@Override
	public void inAClassTypeDecl(AClassTypeDecl node) {
		// Abstract and final are each allowed on a class but never together.
		EnumSet<EModifier> modifiers = typeModifiers(node, node.getModifiers(), EnumSet.of(EModifier.ABSTRACT, EModifier.FINAL, EModifier.STRICTFP));
		checkCombination(modifiers, EModifier.ABSTRACT, EModifier.FINAL, node.getToken());
		if (!modifiers.contains(EModifier.ABSTRACT)) {
			// Reads the raw modifier list of each method, so the result does not depend on the
			// method's own check having run. The loop stops at the first abstract method, so a
			// class is reported once.
			for (Object member : node.getMembers()) {
				if (member instanceof AMethodDecl && hasModifier(((AMethodDecl)member).getModifiers(), EModifier.ABSTRACT)) {
					error(node.getToken(), "Class " + node.getName().getText() + " must be declared abstract, since it declares the abstract method "
							+ ((AMethodDecl)member).getName().getText());
					break;
				}
			}
		}
	}

	@Override
	public void inAInterfaceTypeDecl(AInterfaceTypeDecl node) {
		// Abstract is accepted on an interface although adding it changes nothing.
		typeModifiers(node, node.getModifiers(), EnumSet.of(EModifier.ABSTRACT, EModifier.STRICTFP));
	}

	@Override
	public void inAEnumTypeDecl(AEnumTypeDecl node) {
		typeModifiers(node, node.getModifiers(), EnumSet.of(EModifier.STRICTFP));
	}

	@Override
	public void inAAnnotationTypeDecl(AAnnotationTypeDecl node) {
		typeModifiers(node, node.getModifiers(), EnumSet.of(EModifier.ABSTRACT, EModifier.STRICTFP));
	}

	@Override
	public void inAFieldDecl(AFieldDecl node) {
		if (inInterface(node)) {
			// Interface fields take only public, static and final, and the returned set is not
			// needed because none of these pairs is forbidden.
			checkModifiers(node.getModifiers(), EnumSet.of(EModifier.PUBLIC, EModifier.STATIC, EModifier.FINAL), "interface fields");
			if (node.getInit() == null) {
				error(node.getToken(), "Interface field " + node.getName().getText() + " must be initialized");
			}
		} else {
			EnumSet<EModifier> modifiers = checkModifiers(node.getModifiers(), EnumSet.of(EModifier.PUBLIC, EModifier.PROTECTED, EModifier.PRIVATE,
					EModifier.STATIC, EModifier.FINAL, EModifier.TRANSIENT, EModifier.VOLATILE), "fields");
			checkCombination(modifiers, EModifier.FINAL, EModifier.VOLATILE, node.getToken());
		}
		// Applies to class and interface fields alike.
		checkNotVoid(node.getFieldType());
	}

	@Override
	public void inAMethodDecl(AMethodDecl node) {
		EnumSet<EModifier> modifiers;
		if (inInterface(node)) {
			// Explicit public and abstract are accepted, then both are added, so setModifiers
			// always gives an interface method PUBLIC access and its set always holds abstract.
			modifiers = checkModifiers(node.getModifiers(), EnumSet.of(EModifier.PUBLIC, EModifier.ABSTRACT), "interface methods");
			modifiers.add(EModifier.PUBLIC);
			modifiers.add(EModifier.ABSTRACT);
			if (node.getBody() != null) {
				error(node.getToken(), "Interface methods cannot have a body");
			}
		} else {
			// Every modifier kind except transient, volatile and annotation is allowed; annotation
			// is skipped earlier in any case.
			modifiers = checkModifiers(node.getModifiers(), EnumSet.complementOf(EnumSet.of(EModifier.TRANSIENT, EModifier.VOLATILE, EModifier.ANNOTATION)), "methods");
			if (modifiers.contains(EModifier.ABSTRACT)) {
				// Each forbidden partner of abstract gets its own report, so "abstract static
				// final" yields two errors.
				for (EModifier other : EnumSet.of(EModifier.PRIVATE, EModifier.STATIC, EModifier.FINAL, EModifier.NATIVE, EModifier.SYNCHRONIZED, EModifier.STRICTFP)) {
					checkCombination(modifiers, EModifier.ABSTRACT, other, node.getToken());
				}
			}
			checkCombination(modifiers, EModifier.NATIVE, EModifier.STRICTFP, node.getToken());
			// Abstract or native methods must have no body, and all other methods must have one.
			// If a method is both abstract and native, the message says Abstract.
			if (modifiers.contains(EModifier.ABSTRACT) || modifiers.contains(EModifier.NATIVE)) {
				if (node.getBody() != null) {
					error(node.getToken(), (modifiers.contains(EModifier.ABSTRACT) ? "Abstract" : "Native") + " methods cannot have a body");
				}
			} else if (node.getBody() == null) {
				error(node.getToken(), "Missing method body, or declare abstract");
			}
		}
		setModifiers(node, modifiers);
		checkParameters(node);
	}

	@Override
	public void inAConstructorDecl(AConstructorDecl node) {
		// An enum's constructors can only be private (JLS 8.9.2).
		EnumSet<EModifier> modifiers = node.parent() instanceof AEnumTypeDecl ? checkModifiers(node.getModifiers(), EnumSet.of(EModifier.PRIVATE), "enum constructors")
				: checkModifiers(node.getModifiers(), EnumSet.of(EModifier.PUBLIC, EModifier.PROTECTED, EModifier.PRIVATE), "constructors");
		// Runs whatever the modifier checks found, so a constructor in an interface can be
		// reported twice.
		if (inInterface(node)) {
			error(node.getToken(), "Interfaces cannot have constructors");
		} else if (node.parent() instanceof PTypeDecl) {
			Token typeName = ((PTypeDecl)node.parent()).getToken();
			// A declaration the grammar took as a constructor but whose name differs from its
			// type's name is a method without a return type. For example, bar() {} inside class
			// Foo is reported as a missing return type.
			if (!(typeName instanceof TIdentifier) || !typeName.getText().equals(node.getName().getText())) {
				error(node.getToken(), "Invalid method declaration; return type required");
			}
		}
		setModifiers(node, modifiers);
		checkParameters(node);
	}

	/**
	 * Access is taken from the first of public, protected and private found, and is package when
	 * none is present. With two access modifiers, which checkModifiers has already reported,
	 * public wins over the others.
	 */
	private static void setModifiers(IMethodOrConstructor node, EnumSet<EModifier> modifiers) {
		node.setEModifiers(modifiers);
		if (modifiers.contains(EModifier.PUBLIC)) {
			node.setAccess(AccessKind.PUBLIC);
		} else if (modifiers.contains(EModifier.PROTECTED)) {
			node.setAccess(AccessKind.PROTECTED);
		} else if (modifiers.contains(EModifier.PRIVATE)) {
			node.setAccess(AccessKind.PRIVATE);
		} else {
			node.setAccess(AccessKind.PACKAGE);
		}
	}

	/**
	 * Only the last parameter can be variable arity; parameters are only final.
	 */
	private static void checkParameters(IMethodOrConstructor node) {
		for (ALocalDecl parameter : node.getParameters()) {
			PType type = parameter.getLocalType();
			// The last parameter is compared by identity. In (int... a, int b), a's ellipsis is
			// reported and b is not checked.
			if (type instanceof AArrayType && parameter != node.getParameters().getLast()) {
				for (PDim dim : ((AArrayType)type).getDims()) {
					if (dim instanceof AEllipsisDim) {
						error(dim.getToken(), "Only the last parameter can have variable arity");
					}
				}
			}
		}
	}

	@Override
	public void inAInitDecl(AInitDecl node) {
		if (inInterface(node)) {
			error(node.getToken(), "Interfaces cannot have initializers");
		}
	}

	@Override
	public void inAStaticInitDecl(AStaticInitDecl node) {
		if (inInterface(node)) {
			error(node.getToken(), "Interfaces cannot have initializers");
		}
	}

	@Override
	public void inALocalDecl(ALocalDecl node) {
		// Also runs on parameters, since they are ALocalDecl nodes too, so parameters accept only
		// final and never void.
		checkModifiers(node.getModifiers(), EnumSet.of(EModifier.FINAL), "local variables");
		checkNotVoid(node.getLocalType());
		// Ellipsis dimensions in parameter lists are left to checkParameters; anywhere else every
		// one is reported.
		if (!(node.parent() instanceof IMethodOrConstructor) && node.getLocalType() instanceof AArrayType) {
			for (PDim dim : ((AArrayType)node.getLocalType()).getDims()) {
				if (dim instanceof AEllipsisDim) {
					error(dim.getToken(), "Only parameters can have variable arity");
				}
			}
		}
	}

	private static void checkNotVoid(PType type) {
		// Tests the kind of the type node itself, so void[] is caught only through inAArrayType on
		// its base type.
		if (type.kindPType() == EType.VOID) {
			error(type.getToken(), "Illegal use of type void");
		}
	}

	@Override
	public void inAArrayType(AArrayType node) {
		checkNotVoid(node.getBaseType());
	}

	@Override
	public void inACastExp(ACastExp node) {
		checkNotVoid(node.getCastType());
	}

	@Override
	public void inANewArrayPrimary(ANewArrayPrimary node) {
		// Exactly one of dimension expressions and initializer must be present. So new int[3]{1}
		// and new int[] are both reported.
		if (!node.getDefinedDim().isEmpty() && node.getInitializer() != null) {
			error(node.getToken(), "Array creation with both dimension expression and initialization is illegal");
		} else if (node.getDefinedDim().isEmpty() && node.getInitializer() == null) {
			error(node.getToken(), "Array dimension missing");
		}
	}

	@Override
	public void inAConstructorInvocationStm(AConstructorInvocationStm node) {
		// Only the first statement of a constructor body can invoke another constructor.
		Node block = node.parent();
		// Requires the chain statement, block, body, constructor, with the statement first in the
		// block. getFirst cannot fail, because the block holds this statement.
		if (!(block instanceof ABlock && block.parent() instanceof ABody && block.parent().parent() instanceof AConstructorDecl
				&& ((ABlock)block).getStatements().getFirst() == node)) {
			error(node.getToken(), "Call to " + node.getTarget().getToken().getText() + " must be first statement in constructor");
		}
	}

	@Override
	public void inASwitchStm(ASwitchStm node) {
		// One flag spans all the switch's blocks, so the first default anywhere passes and each
		// later default is reported.
		boolean seenDefault = false;
		for (ASwitchBlockStm block : node.getStatements()) {
			for (PSwitchLabel label : block.getLabels()) {
				if (label.kindPSwitchLabel() == ESwitchLabel.DEFAULT) {
					if (seenDefault) {
						error(label.getToken(), "Duplicate default label");
					}
					seenDefault = true;
				}
			}
		}
	}

	@Override
	public void inALocalDeclStm(ALocalDeclStm node) {
		// A declaration is no statement on its own: it cannot be the body of if, while, for, ...
		if (!(node.parent() instanceof ABlock || node.parent() instanceof ASwitchBlockStm || node.parent() instanceof AForStm
				&& ((AForStm)node.parent()).getInit().contains(node) || node.parent() instanceof AIfdefStm)) {
			error(node.getToken(), "Declaration not allowed here");
		}
	}

	/**
	 * Parentheses are unwrapped recursively, so ((a)) counts as a variable. Any other expression,
	 * such as a literal or a call, is a value.
	 */
	private static boolean isVariable(PExp exp) {
		if (exp instanceof APrimaryExp) {
			EPrimary kind = ((APrimaryExp)exp).getPrimary().kindPPrimary();
			if (kind == EPrimary.PARENTHESE) {
				return isVariable(((AParenthesePrimary)((APrimaryExp)exp).getPrimary()).getExp());
			}
			return kind == EPrimary.NAME || kind == EPrimary.FIELD_ACCESS || kind == EPrimary.ARRAY_ACCESS || kind == EPrimary.LOCAL_ACCESS;
		}
		return false;
	}

	@Override
	public void inAAssignExp(AAssignExp node) {
		if (!isVariable(node.getLhs())) {
			error(node.getToken(), "Unexpected type; required: variable, found: value");
		}
	}

	@Override
	public void inAPreExp(APreExp node) {
		if (!isVariable(node.getExp())) {
			error(node.getToken(), "Unexpected type; required: variable, found: value");
		}
	}

	@Override
	public void inAPostExp(APostExp node) {
		if (!isVariable(node.getExp())) {
			error(node.getToken(), "Unexpected type; required: variable, found: value");
		}
	}

	@Override
	public void inAIntegerLiteral(AIntegerLiteral node) {
		// Strips one l or L suffix, which widens the limit from 32 to 64 bits.
		String text = node.getToken().getText();
		boolean isLong = text.endsWith("l") || text.endsWith("L");
		if (isLong) {
			text = text.substring(0, text.length() - 1);
		}
		int radix = 10;
		if (text.startsWith("0x") || text.startsWith("0X")) {
			radix = 16;
			text = text.substring(2);
		} else if (text.length() > 1 && text.startsWith("0")) {
			radix = 8;
			text = text.substring(1);
		}
		BigInteger value = new BigInteger(text, radix);
		int bits = isLong ? 64 : 32;
		boolean tooLarge;
		if (radix == 10) {
			// Decimal limit is 2^(bits-1). For int, 2147483648 passes only right after a unary
			// minus, and 2147483649 never passes.
			BigInteger limit = BigInteger.ONE.shiftLeft(bits - 1);
			// The most negative value can only be written with a minus in front.
			tooLarge = value.compareTo(limit) > 0 || value.equals(limit) && !isNegated(node);
		} else {
			// Hex and octal may use the sign bit, so 0xFFFFFFFF (32 bits) is a valid int while
			// 0x100000000 (33 bits) is reported.
			tooLarge = value.bitLength() > bits;
		}
		if (tooLarge) {
			error(node.getToken(), "Integer number too large: " + node.getToken().getText());
		}
	}

	private static boolean isNegated(AIntegerLiteral node) {
		// Expects the literal two levels below an APrimaryExp whose parent is a unary minus.
		// Parentheses in between break the chain, so -(2147483648) is still reported.
		Node exp = node.parent().parent();
		return exp instanceof APrimaryExp && exp.parent() instanceof AUnaryExp && ((AUnaryExp)exp.parent()).getOp().kindPUnop() == EUnop.MINUS;
	}

	@Override
	public void inAFloatingPointLiteral(AFloatingPointLiteral node) {
		String text = node.getToken().getText();
		boolean isFloat = text.endsWith("f") || text.endsWith("F");
		// Parsed at the precision of the suffix, so 1e39f overflows to infinity while 1e39 does
		// not.
		double value = isFloat ? Float.parseFloat(text) : Double.parseDouble(text);
		if (Double.isInfinite(value)) {
			error(node.getToken(), "Floating point number too large: " + text);
		} else if (value == 0 && !text.matches("[0.]*([eE].*)?[fFdD]?") && !text.matches("0[xX].*")) {
			error(node.getToken(), "Floating point number too small: " + text);
		}
	}

	@Override
	public void inAIfdefStm(AIfdefStm node) {
		if (!Main.FLAGS.contains(Flags.IFDEF)) {
			error(node.getToken(), "#ifdef statements need the flag +ifdef");
		}
	}

	@Override
	public void inAXmlPrimary(AXmlPrimary node) {
		if (!Main.FLAGS.contains(Flags.XACT)) {
			error(node.getToken(), "XML templates need the flag +xact");
		}
	}

	@Override
	public void inARelatedType(ARelatedType node) {
		if (!Main.FLAGS.contains(Flags.RELATED_TYPING)) {
			error(node.getToken(), "Related types need the flag +related");
		}
	}

	@Override
	public void inATypeParameter(ATypeParameter node) {
		// Reported only when the claf part is present.
		if (node.getClaf() != null && !Main.FLAGS.contains(Flags.SELF_TYPE)) {
			error(node.getToken(), "Self types need the flag +self");
		}
	}

	@Override
	public void inAPlugBinop(APlugBinop node) {
		if (!Main.FLAGS.contains(Flags.XACT)) {
			error(node.getToken(), "XML plugging needs the flag +xact");
		}
	}

	/**
	 * Scans the raw list without reporting anything, unlike checkModifiers.
	 */
	private static boolean hasModifier(LinkedList<PModifier> modifiers, EModifier kind) {
		for (PModifier modifier : modifiers) {
			if (modifier.kindPModifier() == kind) {
				return true;
			}
		}
		return false;
	}
}
