package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.cfg.point.BinaryExpression;
import dk.au.cs.java.compiler.cfg.point.CastExpression;
import dk.au.cs.java.compiler.cfg.point.ConstantValue;
import dk.au.cs.java.compiler.cfg.point.ConstructorInvocation;
import dk.au.cs.java.compiler.cfg.point.Expression;
import dk.au.cs.java.compiler.cfg.point.FieldValue;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.MethodInvocation;
import dk.au.cs.java.compiler.cfg.point.New;
import dk.au.cs.java.compiler.cfg.point.NonstaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.StaticInvocation;
import dk.au.cs.java.compiler.cfg.point.SyntheticVariable;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.AConditionalExp;
import dk.au.cs.java.compiler.node.AFieldDecl;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.EAssignOp;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PBinop;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.constant.IntegerConstant;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Generation of the expressions that both the statement and the expression generator meet:
 * assignments, increments, object creation, calls and conditional expressions.
 */
public class CFGUtil {

	private CFGUtil() {
	}

	/**
	 * The expression as a variable: a variable is returned as it is, anything else is read into a
	 * new synthetic variable.
	 */
	public static Variable createVariable(Token token, Context context, Expression expression) {
		if (expression instanceof Variable) {
			return (Variable)expression;
		}
		Variable variable = new SyntheticVariable(token);
		context.addCommand(new Read(token, context, variable, expression));
		return variable;
	}

	/**
	 * Evaluates the arguments into variables, in order.
	 */
	private static List<Variable> createArguments(List<? extends PExp> arguments, Context context) {
		List<Variable> variables = new LinkedList<Variable>();
		for (PExp argument : arguments) {
			variables.add(argument.apply(VariableGenerator.INSTANCE, context));
		}
		return variables;
	}

	/**
	 * A simple assignment evaluates the l-value's operands, then the value, and writes it. A
	 * compound assignment reads the l-value first and writes the combined value; += on strings
	 * appends to a StringBuilder. The assigned value is the result.
	 */
	public static Expression handleAssignment(AAssignExp node, Context context) {
		Token token = node.getToken();
		LValue lvalue = node.getLhs().apply(LValueGenerator.INSTANCE, context);
		EAssignOp op = node.getOp().kindPAssignOp();
		Variable value;
		if (op == EAssignOp._unnamed_) {
			value = node.getExp().apply(VariableGenerator.INSTANCE, context);
		} else if (op == EAssignOp.CONCAT) {
			Variable oldValue = createVariable(token, context, lvalue);
			ClassOrInterface sb = ClassEnvironment.getJavaLangStringBuilder();
			Variable sbValue = createVariable(token, context,
					createNew(node, token, context, sb.getConstructor("()V"), sb, Collections.<Variable>emptyList()));
			context.addCommand(new NonstaticInvocation(token, context, sbValue,
					sb.getMethod("append", "(Ljava/lang/String;)Ljava/lang/StringBuilder;"), Collections.singletonList(oldValue)));
			node.getExp().apply(StringGenerator.INSTANCE, new StringContext(context, sbValue));
			value = createVariable(token, context, new NonstaticInvocation(token, context, sbValue,
					sb.getMethod("toString", "()Ljava/lang/String;"), Collections.<Variable>emptyList()));
		} else {
			Variable oldValue = createVariable(token, context, lvalue);
			Variable operand = node.getExp().apply(VariableGenerator.INSTANCE, context);
			value = createVariable(token, context, new BinaryExpression(node, token, Util.assignToBinop(op), oldValue, operand));
		}
		context.addCommand(new Write(token, context, lvalue, value));
		return value;
	}

	/**
	 * Reads the l-value, adds or subtracts one and writes the result back. Returns the new value
	 * for ++x and the old one for x++.
	 */
	private static Expression handleIncrement(Node node, Token token, PExp exp, PBinop op, boolean pre, Context context) {
		LValue lvalue = exp.apply(LValueGenerator.INSTANCE, context);
		Variable oldValue = createVariable(token, context, lvalue);
		Variable one = createVariable(token, context, new ConstantValue(token, new IntegerConstant(1)));
		Variable newValue = createVariable(token, context, new BinaryExpression(node, token, op.kindPBinop(), oldValue, one));
		context.addCommand(new Write(token, context, lvalue, newValue));
		return pre ? newValue : oldValue;
	}

	public static Expression handlePreExp(APreExp node, Context context) {
		return handleIncrement(node, node.getToken(), node.getExp(), node.getOp(), true, context);
	}

	public static Expression handlePostExp(APostExp node, Context context) {
		return handleIncrement(node, node.getToken(), node.getExp(), node.getOp(), false, context);
	}

	/**
	 * The outer instance, if given, is the first argument, as for an explicit constructor call.
	 */
	public static Variable handleNew(ANewPrimary node, Context context) {
		List<Variable> arguments = new LinkedList<Variable>();
		if (node.getPrefix() != null) {
			arguments.add(node.getPrefix().apply(VariableGenerator.INSTANCE, context));
		}
		arguments.addAll(createArguments(node.getArguments(), context));
		return createNew(node, node.getToken(), context, node.getConstructor(), (ClassOrInterface)node.getType(), arguments);
	}

	/**
	 * Allocates the object into a new variable and calls the constructor on it. Returns the
	 * variable.
	 */
	public static Variable createNew(Node node, Token token, Context context, Constructor constructor, ClassOrInterface type,
			List<Variable> arguments) {
		Variable variable = new SyntheticVariable(token);
		context.addCommand(new New(node, token, context, variable, type));
		context.addCommand(new ConstructorInvocation(token, context, variable, constructor, arguments));
		return variable;
	}

	/**
	 * The receiver (this when there is no prefix) is evaluated before the arguments. A static method
	 * has no receiver, and its prefix is not evaluated.
	 */
	public static MethodInvocation handleMethodInvocation(AMethodInvocationPrimary node, Context context) {
		Token token = node.getToken();
		Method method = node.getMethod();
		if (method.isStatic()) {
			return new StaticInvocation(token, context, method.getDeclaringType(), method, createArguments(node.getArguments(), context));
		}
		Variable receiver = node.getPrefix() != null ? node.getPrefix().apply(VariableGenerator.INSTANCE, context)
				: context.getEntryPoint().getThisVariable();
		return new NonstaticInvocation(token, context, receiver, method, createArguments(node.getArguments(), context));
	}

	/**
	 * Both branches read their value into one variable and meet in the block after.
	 */
	public static Expression handleConditionalExp(AConditionalExp node, Context context) {
		Token token = node.getToken();
		CommandBlock trueBlock = new CommandBlock(token, context);
		CommandBlock falseBlock = new CommandBlock(token, context);
		CommandBlock after = new CommandBlock(token, context);
		Variable result = new SyntheticVariable(token);
		node.getCondition().apply(ConditionGenerator.INSTANCE, new ConditionContext(context, new TrueFalseBlocks(trueBlock, falseBlock), false));
		context.startBlock(trueBlock);
		context.addCommand(new Read(token, context, result, node.getTrueExp().apply(VariableGenerator.INSTANCE, context)));
		context.linkBlock(after);
		context.startBlock(falseBlock);
		context.addCommand(new Read(token, context, result, node.getFalseExp().apply(VariableGenerator.INSTANCE, context)));
		context.continueBlock(after);
		return result;
	}

	public static Expression createCast(Context context, Node node, Token token, Type type, Expression expression) {
		return new CastExpression(node, token, type, createVariable(token, context, expression));
	}

	/**
	 * Writes the initializer of the field, if it has one, into the field (of this for an instance
	 * field).
	 */
	public static void createFieldInit(Context context, AFieldDecl node) {
		if (node.getInit() != null) {
			Field field = node.getField();
			Variable value = node.getInit().apply(VariableGenerator.INSTANCE, context);
			Variable receiver = field.isStatic() ? null : context.getEntryPoint().getThisVariable();
			context.addCommand(new Write(node.getToken(), context, new FieldValue(node, node.getToken(), receiver, field), value));
		}
	}
}
