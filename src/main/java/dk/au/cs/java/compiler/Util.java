package dk.au.cs.java.compiler;

import dk.au.cs.java.compiler.node.AAnnotation;
import dk.au.cs.java.compiler.node.AAnnotationModifier;
import dk.au.cs.java.compiler.node.AArrayType;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABooleanLiteral;
import dk.au.cs.java.compiler.node.AGenericIdentifier;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.AMethodDecl;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AReferenceType;
import dk.au.cs.java.compiler.node.AReferenceTypeArgument;
import dk.au.cs.java.compiler.node.EAssignOp;
import dk.au.cs.java.compiler.node.EBinop;
import dk.au.cs.java.compiler.node.EModifier;
import dk.au.cs.java.compiler.node.EPrimary;
import dk.au.cs.java.compiler.node.EType;
import dk.au.cs.java.compiler.node.ETypeArgument;
import dk.au.cs.java.compiler.node.IInvocation;
import dk.au.cs.java.compiler.node.IMethodOrConstructor;
import dk.au.cs.java.compiler.node.PDim;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PModifier;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PType;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.TBooleanLiteral;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.BooleanConstant;
import dk.brics.util.collection.CollectionUtil;

import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class Util {

	public static APrimaryExp makeBooleanConst(boolean v) {
		// The token text "true" or "false" comes from v + "", so it always matches the constant's
		// value.
		return new APrimaryExp(new ALiteralPrimary(new ABooleanLiteral(new TBooleanLiteral(v + ""), new BooleanConstant(v), false)));
	}

	/**
	 * Returns a string containing the dot-seperated list of identifiers given in the
	 * input.
	 * 
	 * @param ids
	 *            A collection of java identifiers
	 * @return A string containing the identifiers seperated by dots.
	 */
	public static String getIdsText(Collection<TIdentifier> ids) {
		// Identifiers are joined with dots, e.g. [java, util, List] gives "java.util.List". An
		// empty collection gives "".
		StringBuffer s = new StringBuffer();
		boolean first = true;
		for (TIdentifier id : ids) {
			if (!first) {
				s.append(".");
			}
			s.append(id.getText());
			first = false;
		}
		return s.toString();
	}

	/**
	 * Returns a string containing name as text.
	 */
	public static String getNameText(AName name) {
		return getIdsText(name.getIdentifiers());
	}

	/**
	 * Returns a string containing the name of the reference type given.
	 * 
	 * @param type
	 *            The type to get the name for.
	 * @return The name of the reference type given.
	 */
	public static String getReferenceTypeText(AReferenceType type) {
		// Only the first identifier of the first generic identifier is returned. Further
		// qualification and type arguments are dropped.
		return type.getIdentifiers().getFirst().getName().getIdentifiers().getFirst()
				.getText();
	}

	/**
	 * Returns a set of all modifier kinds given the list of modifiers.
	 * 
	 * @param modifiers
	 *            The modifiers to get the kinds for.
	 * @return A set of modifier kinds for the given list of modifiers.
	 */
	public static Collection<EModifier> getModifiers(LinkedList<PModifier> modifiers) {
		// The result is a set, so repeated modifiers collapse to one kind.
		Set<EModifier> modifierSet = CollectionUtil.newSet();
		for (PModifier modifier : modifiers) {
			modifierSet.add(modifier.kindPModifier());
		}
		return modifierSet;
	}

	/**
	 * Returns an ordered list of the annotations present in the given list of modifiers.
	 * 
	 * @param modifiers
	 *            A list of modifiers, which may contain annotations.
	 * @return a list of all AAnnotation found in the modifiers list.
	 */
	public static List<AAnnotation> getAnnotations(LinkedList<PModifier> modifiers) {
		List<AAnnotation> annotations = new LinkedList<AAnnotation>();
		for (PModifier modifier : modifiers) {
			if (modifier.kindPModifier() == EModifier.ANNOTATION) {
				annotations.add(((AAnnotationModifier) modifier).getAnnotation());
			}
		}
		return annotations;
	}

	/**
	 * Returns the string representation of a PType
	 * 
	 * @param type
	 *            the type to get the string for
	 * @return the string for the class name
	 */
	public static String getTypeName(PType type) {
		boolean firstName = true;
		boolean firstArg = true;
		StringBuffer sb = new StringBuffer();
		switch (type.kindPType()) {
		case DOUBLE:
		case BOOLEAN:
		case CHAR:
		case FLOAT:
		case SHORT:
		case LONG:
		case VOID:
		case INT:
		case BYTE:
			sb.append(type.getToken().getText());
			break;
		case REFERENCE:
			// Generic identifiers are joined with dots and type arguments with commas and no
			// spaces. For example, a Map with arguments String and a wildcard gives
			// "Map<String,?>"; wildcard bounds are not printed.
			for (AGenericIdentifier genId : ((AReferenceType) type).getIdentifiers()) {
				if (!firstName)
					sb.append(".");
				sb.append(getNameText(genId.getName()));
				if (!genId.getTypeArguments().isEmpty()) {
					// firstArg is reset for each generic identifier so that no leading comma is
					// carried into the next argument list.
					firstArg = true;
					sb.append("<");
					for (PTypeArgument arg : genId.getTypeArguments()) {
						if (!firstArg)
							sb.append(",");
						switch (arg.kindPTypeArgument()) {
						case REFERENCE:
							sb.append(getTypeName(((AReferenceTypeArgument) arg).getReferenceType()));
							break;
						case WILDCARD:
							sb.append("?");
							break;
						default:
							throw new InternalCompilerError("Unknown PTypeArgument kind : " + arg.kindPTypeArgument());
						}
						firstArg = false;
					}
					sb.append(">");
				}
				firstName = false;
			}
			break;
		case ARRAY:
			sb.append(getTypeName(((AArrayType) type).getBaseType()));
			// One "[]" is added per dimension, e.g. int with two dims gives "int[][]".
			for (PDim dim : ((AArrayType) type).getDims()) {
				sb.append("[]");
			}
			break;
		default:
			throw new InternalCompilerError("Unknown PType kind : " + type.kindPType());
		}
		return sb.toString();
	}

	public static String binopToString(EBinop op) {
		switch (op) {
		case MULT:
			return "*";
		case GT_EQ:
			return ">=";
		case ADD:
			return "+";
		case EQ:
			return "==";
		case AND_AND:
			return "&&";
		case AND:
			return "&";
		case OR:
			return "|";
		case MOD:
			return "%";
		case SHL:
			return "<<";
		// CONCAT prints as "+", the same as ADD, so the text alone cannot tell the two apart.
		case CONCAT:
			return "+";
		case DIV:
			return "/";
		case GT:
			return ">";
		case LT:
			return "<";
		case NEQ:
			return "!=";
		case SSHR:
			return ">>";
		case PLUG:
			return "<[";
		case XOR:
			return "^";
		case OR_OR:
			return "||";
		case LT_EQ:
			return "<=";
		case SUB:
			return "-";
		case USHR:
			return ">>>";
		}
		throw new InternalCompilerError("Unexpected binop: " + op);
	}

	public static EBinop assignToBinop(EAssignOp op) {
		switch (op) {
		case MOD:
			return EBinop.MOD;
		case SUB:
			return EBinop.SUB;
		case AND:
			return EBinop.AND;
		case CONCAT:
			return EBinop.CONCAT;
		case SHL:
			return EBinop.SHL;
		case DIV:
			return EBinop.DIV;
		case PLUG:
			return EBinop.PLUG;
		case XOR:
			return EBinop.XOR;
		case ADD:
			return EBinop.ADD;
		case MULT:
			return EBinop.MULT;
		case SSHR:
			return EBinop.SSHR;
		case OR:
			return EBinop.OR;
		case USHR:
			return EBinop.USHR;
		}
		// Only compound operator kinds have a case. Any other kind, such as _unnamed_, falls
		// through to this throw.
		throw new InternalCompilerError("Unexpected assign op: " + op);
	}

	public static String getMethodSignature(AMethodDecl node) {
		StringBuffer sb = new StringBuffer();
		for (PModifier modifier : node.getModifiers()) {
			// Each modifier is followed by one space, e.g. "public static int f(int,String)".
			sb.append(modifier.getToken().getText());
			sb.append(" ");
		}
		sb.append(Util.getTypeName(node.getReturnType()));
		sb.append(" ");
		sb.append(Util.getMethodOrConstructorSignature(node));
		return sb.toString();
	}

	public static String getMethodOrConstructorSignature(IMethodOrConstructor node) {
		StringBuffer sb = new StringBuffer();
		sb.append(node.getName().getText());
		sb.append("(");
		boolean first = true;
		for (ALocalDecl formal : node.getParameters()) {
			if (!first)
				sb.append(",");
			sb.append(Util.getTypeName(formal.getLocalType()));
			first = false;
		}
		sb.append(")");
		return sb.toString();
	}

	public static String getInvocationSignature(IInvocation invocation, List<? extends Type> argumentTypes) {
		StringBuffer sb = new StringBuffer();
		sb.append(invocation.getName().getText());
		sb.append("(");
		boolean first = true;
		// Argument types passed in take precedence over the types stored on the argument
		// expressions.
		if (argumentTypes != null) {
			for (Type argumentType : argumentTypes) {
				if (!first)
					sb.append(",");
				sb.append(argumentType);
				first = false;
			}
		} else {
			for (PExp arg : invocation.getArguments()) {
				if (!first)
					sb.append(",");
				// An argument without a type adds nothing but its comma, e.g. "f(int,)".
				if (arg.getType() != null) {
					sb.append(arg.getType());
				}
				first = false;
			}
		}
		sb.append(")");
		return sb.toString();
	}

	/**
	 * Determines whether the given expression represents a variable. A variable is
	 * typically produced as the result of the evaluation of one of the following
	 * expressions: a name, a data member reference or an array member reference.
	 * 
	 * @param exp
	 *            The expression to check.
	 * @return <code>true</code> if the expression represents a variable.
	 */
	public static boolean isVariable(PExp exp) {
		// Only primary expressions can be variables. Every other expression kind returns false.
		if (exp instanceof APrimaryExp) {
			PPrimary primary = ((APrimaryExp) exp).getPrimary();
			switch (primary.kindPPrimary()) {
			case LOCAL_ACCESS:
			case FIELD_ACCESS:
			case ARRAY_ACCESS:
				return true;
			case PARENTHESE:
				// Parentheses are looked through recursively, so "((a))" is a variable whenever
				// "a" is.
				return isVariable(((AParenthesePrimary) primary).getExp());
			}
		}
		return false;
	}

	/**
	 * Determines whether the given expression is a valid left-hand side.
	 * 
	 * @param exp
	 *            The epxression to check.
	 * @return <code>true</code> if the expression represents a left-hand side, i.e. if
	 *         its value is assigned.
	 */
	public static boolean isLeftHandSide(PExp exp) {
		if (exp instanceof APrimaryExp) {
			APrimaryExp primaryExp = (APrimaryExp) exp;
			if (primaryExp.parent() instanceof AAssignExp) {
				AAssignExp assignExp = (AAssignExp) primaryExp.parent();
				// A primary directly under an assignment is a left-hand side only if it is the
				// assignment's own lhs. The same primary on the right is read, not assigned.
				if (assignExp.getLhs() == primaryExp) {
					return true;
				}
				return false;
			} else if (primaryExp.parent() instanceof APostExp) {
				return true;
			} else if (primaryExp.parent() instanceof APreExp) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines whether the given expression is a right-hand side.
	 * 
	 * @param exp
	 *            The epxression to check.
	 * @return <code>true</code> if the expression represents a right-hand side, i.e. if
	 *         its value is read.
	 */
	public static boolean isRightHandSide(PExp exp) {
		// Anything that is not a left-hand side is read. Only left-hand-side positions need the
		// checks below to decide whether they are read as well.
		if (!isLeftHandSide(exp))
			return true;
		if (exp instanceof APrimaryExp) {
			APrimaryExp primaryExp = (APrimaryExp) exp;
			if (primaryExp.parent() instanceof AAssignExp) {
				AAssignExp assignExp = (AAssignExp) primaryExp.parent();
				// An operator kind other than _unnamed_ also reads the left-hand side before
				// writing it, so that left-hand side counts as both assigned and read. An
				// _unnamed_ operator only writes it.
				if (assignExp.getOp().kindPAssignOp() != EAssignOp._unnamed_ && assignExp.getLhs() == primaryExp) {
					return true;
				}
				return false;
			} else if (primaryExp.parent() instanceof APostExp) {
				return true;
			} else if (primaryExp.parent() instanceof APreExp) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Determines whether the given primary is a valid left-hand side.
	 * 
	 * @param primary
	 *            The primary to check.
	 * @return <code>true</code> if the primary represents a left-hand side, i.e. if the
	 *         value of the expression is assigned.
	 */
	public static boolean isLeftHandSide(PPrimary primary) {
		switch (primary.kindPPrimary()) {
		case LOCAL_ACCESS:
		case FIELD_ACCESS:
		case ARRAY_ACCESS:
			// Whether a primary is assigned depends on its enclosing expression, so the decision
			// is passed to the PExp parent. A primary whose parent is not a PExp is never a
			// left-hand side.
			if (primary.parent() instanceof PExp) {
				return isLeftHandSide((PExp) primary.parent());
			}
			return false;
		}
		return false;
	}

	/**
	 * Determines whether the given primary is a valid right-hand side.
	 * 
	 * @param primary
	 *            The primary to check.
	 * @return <code>true</code> if the primary represents a right-hand side, i.e. if the
	 *         value of the expression is read.
	 */
	public static boolean isRightHandSide(PPrimary primary) {
		if (!isLeftHandSide(primary))
			return true;
		switch (primary.kindPPrimary()) {
		case LOCAL_ACCESS:
		case FIELD_ACCESS:
		case ARRAY_ACCESS:
			if (primary.parent() instanceof PExp) {
				return isRightHandSide((PExp) primary.parent());
			}
			return false;
		}
		return false;
	}

	/**
	 * Escapes the specified text according to the Java language specification.
	 * 
	 * @param s
	 *            The text to escape.
	 * @return The escaped text.
	 */
	public static String escape(String s) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			switch (c) {
			case '\n':
				result.append("\\n");
				break;
			case '\r':
				result.append("\\r");
				break;
			case '\'':
				result.append("\\'");
				break;
			case '\"':
				result.append("\\\"");
				break;
			case '\\':
				result.append("\\\\");
				break;
			case '\t':
				result.append("\\t");
				break;
			case '\f':
				result.append("\\f");
				break;
			case '\b':
				result.append("\\b");
				break;
			default:
				if (c >= 32 && c <= 127) {
					result.append(c);
				} else {
					result.append("\\u");
					String hex = Integer.toHexString(c);
					// toHexString drops leading zeros, so the digits are padded to four. A char
					// never exceeds 0xffff, so there are never more than four digits.
					for (int j = hex.length(); j < 4; ++j)
						result.append("0");
					result.append(hex);
				}
			}
		}
		return result.toString();
	}

	/**
	 * offset counts the characters on the current progress line, starting at the phase name's
	 * length. time is set only when progress is shown. Both are static, so only one phase can
	 * report progress at a time.
	 */
	private static int offset;
	private static long time;

	public static void startPhaseProgress(String name) {
		if (Main.FLAGS.contains(Flags.SHOW_PROGRESS)) {
			offset = name.length();
			System.out.print(name);
			time = System.currentTimeMillis();
		}
	}

	public static void showPhaseProgress() {
		if (Main.FLAGS.contains(Flags.SHOW_PROGRESS)) {
			System.out.print(".");
			offset++;
			// A line break is printed each time the count reaches a multiple of 80.
			if (offset % 80 == 0) {
				System.out.println();
			}
		}
	}

	public static void endPhaseProgress() {
		if (Main.FLAGS.contains(Flags.SHOW_PROGRESS)) {
			System.out.println();
			if (Main.FLAGS.contains(Flags.SHOW_STATS)) {
				// Prints the milliseconds elapsed since startPhaseProgress set time.
				System.out.println(System.currentTimeMillis() - time);
			}
		}
	}

}
