package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.ABooleanLiteral;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.ACharacterLiteral;
import dk.au.cs.java.compiler.node.AConditionalExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AFloatingPointLiteral;
import dk.au.cs.java.compiler.node.AIntegerLiteral;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalDecl;
import dk.au.cs.java.compiler.node.ALocalDeclStm;
import dk.au.cs.java.compiler.node.ANullLiteral;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AStringLiteral;
import dk.au.cs.java.compiler.node.ATypePrimary;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.PDecl;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PPrimary;
import dk.au.cs.java.compiler.node.PTypeDecl;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.BooleanConstant;
import dk.au.cs.java.compiler.type.constant.CharConstant;
import dk.au.cs.java.compiler.type.constant.Constant;
import dk.au.cs.java.compiler.type.constant.DoubleConstant;
import dk.au.cs.java.compiler.type.constant.FloatConstant;
import dk.au.cs.java.compiler.type.constant.IntegerConstant;
import dk.au.cs.java.compiler.type.constant.LongConstant;
import dk.au.cs.java.compiler.type.constant.NonConstant;
import dk.au.cs.java.compiler.type.constant.NullConstant;
import dk.au.cs.java.compiler.type.constant.StringConstant;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Local;
import dk.au.cs.java.compiler.type.util.Types;

import java.math.BigInteger;
import java.util.HashMap;
import java.util.Map;

/**
 * Gives every expression and primary its constant value (JLS 15.28), {@link NonConstant#INSTANCE}
 * when it has none: literals; operators, casts to primitive types and String, and conditionals on
 * constants; parentheses; and simple or qualified names of final variables of primitive or String
 * type whose initializer is constant, and of the constant fields of class files. The tree itself
 * is not changed.
 */
public class ConstantFolding extends AbstractPhase {

	/**
	 * The value of each final field of the source met so far; NonConstant while its initializer is
	 * being folded, which stops a cycle.
	 */
	private final Map<Field, Constant> fieldValues = new HashMap<Field, Constant>();

	private static Constant nonNull(Constant constant) {
		return constant == null ? NonConstant.INSTANCE : constant;
	}

	// --- Literals

	@Override
	public void outABooleanLiteral(ABooleanLiteral node) {
		node.setConstant(new BooleanConstant(Boolean.parseBoolean(node.getToken().getText())));
	}

	@Override
	public void outANullLiteral(ANullLiteral node) {
		node.setConstant(NullConstant.INSTANCE);
	}

	@Override
	public void outAIntegerLiteral(AIntegerLiteral node) {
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
		// The value wraps, as 0xFFFFFFFF is -1 and 2147483648 is only written negated.
		BigInteger value = new BigInteger(text, radix);
		node.setConstant(isLong ? new LongConstant(value.longValue()) : new IntegerConstant(value.intValue()));
	}

	@Override
	public void outAFloatingPointLiteral(AFloatingPointLiteral node) {
		String text = node.getToken().getText();
		if (text.endsWith("f") || text.endsWith("F")) {
			node.setConstant(new FloatConstant(Float.parseFloat(text)));
		} else {
			node.setConstant(new DoubleConstant(Double.parseDouble(text)));
		}
	}

	@Override
	public void outACharacterLiteral(ACharacterLiteral node) {
		String text = node.getToken().getText();
		node.setConstant(new CharConstant(unescape(text.substring(1, text.length() - 1)).charAt(0)));
	}

	@Override
	public void outAStringLiteral(AStringLiteral node) {
		String text = node.getToken().getText();
		node.setConstant(new StringConstant(unescape(text.substring(1, text.length() - 1))));
	}

	/**
	 * Replaces the escape sequences of a literal's text by the characters they stand for.
	 */
	private static String unescape(String text) {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c != '\\' || i + 1 == text.length()) {
				sb.append(c);
				continue;
			}
			c = text.charAt(++i);
			switch (c) {
			case 'b': sb.append('\b'); break;
			case 't': sb.append('\t'); break;
			case 'n': sb.append('\n'); break;
			case 'f': sb.append('\f'); break;
			case 'r': sb.append('\r'); break;
			case 'u': {
				while (text.charAt(i) == 'u') {
					i++;
				}
				sb.append((char)Integer.parseInt(text.substring(i, i + 4), 16));
				i += 3;
				break;
			}
			default:
				if (c >= '0' && c <= '7') {
					// Up to three octal digits, the value at most \377.
					int end = i + 1;
					int max = c <= '3' ? i + 3 : i + 2;
					while (end < text.length() && end < max && text.charAt(end) >= '0' && text.charAt(end) <= '7') {
						end++;
					}
					sb.append((char)Integer.parseInt(text.substring(i, end), 8));
					i = end - 1;
				} else {
					sb.append(c);
				}
			}
		}
		return sb.toString();
	}

	// --- Primaries

	@Override
	public void outALiteralPrimary(ALiteralPrimary node) {
		Constant constant = null;
		switch (node.getLiteral().kindPLiteral()) {
		case BOOLEAN: constant = ((ABooleanLiteral)node.getLiteral()).getConstant(); break;
		case NULL: constant = ((ANullLiteral)node.getLiteral()).getConstant(); break;
		case INTEGER: constant = ((AIntegerLiteral)node.getLiteral()).getConstant(); break;
		case FLOATING_POINT: constant = ((AFloatingPointLiteral)node.getLiteral()).getConstant(); break;
		case CHARACTER: constant = ((ACharacterLiteral)node.getLiteral()).getConstant(); break;
		case STRING: constant = ((AStringLiteral)node.getLiteral()).getConstant(); break;
		}
		node.setConstant(nonNull(constant));
	}

	@Override
	public void outAParenthesePrimary(AParenthesePrimary node) {
		node.setConstant(nonNull(node.getExp().getConstant()));
	}

	@Override
	public void outALocalAccessPrimary(ALocalAccessPrimary node) {
		node.setConstant(localValue(node.getLocal()));
	}

	@Override
	public void outAFieldAccessPrimary(AFieldAccessPrimary node) {
		Constant constant = NonConstant.INSTANCE;
		// Only a simple name or a name qualified by a type is a constant (JLS 15.28).
		if (node.getField() != null && (node.getPrefix() == null
				|| node.getPrefix() instanceof APrimaryExp && ((APrimaryExp)node.getPrefix()).getPrimary() instanceof ATypePrimary)) {
			constant = fieldValue(node.getField().getDeclaration());
		}
		node.setConstant(constant);
	}

	@Override
	public void defaultOutPPrimary(PPrimary node) {
		if (node.getConstant() == null) {
			node.setConstant(NonConstant.INSTANCE);
		}
	}

	/**
	 * Returns the constant a final variable of primitive or String type holds, if its
	 * initializer is constant.
	 */
	private Constant variableValue(boolean isFinal, Type type, PExp init) {
		if (!isFinal || init == null || type == null || !(type instanceof PrimitiveType || Types.isJavaLangString(type))) {
			return NonConstant.INSTANCE;
		}
		if (init.getConstant() == null) {
			init.apply(this);
		}
		return cast(nonNull(init.getConstant()), type);
	}

	private Constant localValue(Local local) {
		if (local == null || !(local.getToken().parent() instanceof ALocalDecl)) {
			return NonConstant.INSTANCE;
		}
		ALocalDecl decl = (ALocalDecl)local.getToken().parent();
		if (!(decl.parent() instanceof ALocalDeclStm)) {
			return NonConstant.INSTANCE;
		}
		return variableValue(local.isFinal(), decl.getLocalType().getType(), ((ALocalDeclStm)decl.parent()).getInit());
	}

	private Constant fieldValue(Field field) {
		Constant constant = fieldValues.get(field);
		if (constant == null) {
			constant = NonConstant.INSTANCE;
			fieldValues.put(field, constant);
			PTypeDecl node = Environments.getNode(field.getDeclaringType());
			if (node == null) {
				// A field of a class file holds its value itself.
				constant = nonNull(field.getConstant());
			} else {
				for (PDecl member : node.getMembers()) {
					if (member instanceof AFieldDecl && ((AFieldDecl)member).getField() == field) {
						AFieldDecl decl = (AFieldDecl)member;
						constant = variableValue(field.isFinal(), field.getType(), decl.getInit());
					}
				}
			}
			fieldValues.put(field, constant);
		}
		return constant;
	}

	// --- Expressions

	@Override
	public void outAPrimaryExp(APrimaryExp node) {
		node.setConstant(nonNull(node.getPrimary().getConstant()));
	}

	@Override
	public void outAUnaryExp(AUnaryExp node) {
		Constant operand = nonNull(node.getExp().getConstant());
		Constant constant = NonConstant.INSTANCE;
		if (operand.isConstant()) {
			try {
				constant = operand.applyUnop(node.getOp().kindPUnop());
			} catch (IllegalArgumentException e) {
				// An operator the operand's type does not have; type checking reports it.
			}
		}
		node.setConstant(nonNull(constant));
	}

	@Override
	public void outABinaryExp(ABinaryExp node) {
		Constant a = nonNull(node.getA().getConstant());
		Constant b = nonNull(node.getB().getConstant());
		Constant constant = NonConstant.INSTANCE;
		if (a.isConstant() && b.isConstant()) {
			try {
				constant = a.applyBinop(node.getOp().kindPBinop(), b);
			} catch (IllegalArgumentException e) {
				// Operands the operator does not take; type checking reports it.
			}
		}
		node.setConstant(nonNull(constant));
	}

	@Override
	public void outACastExp(ACastExp node) {
		node.setConstant(cast(nonNull(node.getExp().getConstant()), node.getCastType().getType()));
	}

	/**
	 * Casts a constant to a primitive type or String; other casts give no constant.
	 */
	private static Constant cast(Constant constant, Type type) {
		if (!constant.isConstant() || constant instanceof NullConstant) {
			return NonConstant.INSTANCE;
		}
		if (Types.isJavaLangString(type)) {
			return constant instanceof StringConstant ? constant : NonConstant.INSTANCE;
		}
		if (!(type instanceof PrimitiveType) || constant instanceof StringConstant) {
			return NonConstant.INSTANCE;
		}
		if (type == PrimitiveType.BOOLEAN || constant instanceof BooleanConstant) {
			return type == PrimitiveType.BOOLEAN && constant instanceof BooleanConstant ? constant : NonConstant.INSTANCE;
		}
		try {
			return nonNull(constant.applyCast(type));
		} catch (IllegalArgumentException e) {
			return NonConstant.INSTANCE;
		}
	}

	@Override
	public void outAConditionalExp(AConditionalExp node) {
		Constant condition = nonNull(node.getCondition().getConstant());
		Constant a = nonNull(node.getTrueExp().getConstant());
		Constant b = nonNull(node.getFalseExp().getConstant());
		Constant constant = NonConstant.INSTANCE;
		if (condition instanceof BooleanConstant && a.isConstant() && b.isConstant() && !(a instanceof NullConstant) && !(b instanceof NullConstant)) {
			Constant chosen = ((BooleanConstant)condition).booleanValue() ? a : b;
			Type type = a.getType() == b.getType() ? a.getType() : promote(a.getType(), b.getType());
			// A byte, short or char operand keeps its type when the other is an int constant that fits it.
			if (type == PrimitiveType.INT && b.getType() == type && TypeChecking.fitsConstant(node.getFalseExp(), (PrimitiveType)a.getType())) {
				type = a.getType();
			} else if (type == PrimitiveType.INT && a.getType() == type && TypeChecking.fitsConstant(node.getTrueExp(), (PrimitiveType)b.getType())) {
				type = b.getType();
			}
			constant = type == null ? NonConstant.INSTANCE : cast(chosen, type);
		}
		node.setConstant(constant);
	}

	/**
	 * Returns the type of a conditional on operands of two numeric types (JLS 15.25); null if
	 * they are not both numeric.
	 */
	private static Type promote(Type a, Type b) {
		if (!(a instanceof PrimitiveType && ((PrimitiveType)a).isNumeric() && b instanceof PrimitiveType && ((PrimitiveType)b).isNumeric())) {
			return null;
		}
		for (PrimitiveType type : new PrimitiveType[] { PrimitiveType.DOUBLE, PrimitiveType.FLOAT, PrimitiveType.LONG }) {
			if (a == type || b == type) {
				return type;
			}
		}
		if (a.getSubtypeConversion(b).isValid()) {
			return b;
		}
		if (b.getSubtypeConversion(a).isValid()) {
			return a;
		}
		return PrimitiveType.INT;
	}

	@Override
	public void defaultOutPExp(PExp node) {
		if (node.getConstant() == null) {
			node.setConstant(NonConstant.INSTANCE);
		}
	}
}
