/*
 * Lowers each Java expression node into a control-flow-graph expression, adding any needed
 * evaluation commands and blocks to the given Context as it goes. Each case reduces
 * sub-expressions to Variables, mostly through VariableGenerator, so the returned Expression has
 * only simple operands. Boolean operators (&&, ||, !) are routed through ConditionGenerator and
 * merged back into a value by handleTrueFalse. String concatenation builds a StringBuilder via
 * StringGenerator. Generic field and method results get an extra cast when the promoted or erased
 * type differs from the used type. The returned Expression is not yet stored anywhere; the caller
 * decides whether to read it into a variable.
 */
package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.InternalCompilerError;
import dk.au.cs.java.compiler.cfg.point.ArrayAccess;
import dk.au.cs.java.compiler.cfg.point.ArrayLength;
import dk.au.cs.java.compiler.cfg.point.BinaryExpression;
import dk.au.cs.java.compiler.cfg.point.CastExpression;
import dk.au.cs.java.compiler.cfg.point.ClassExpression;
import dk.au.cs.java.compiler.cfg.point.ConstantValue;
import dk.au.cs.java.compiler.cfg.point.Expression;
import dk.au.cs.java.compiler.cfg.point.InstanceofExpression;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.NewArray;
import dk.au.cs.java.compiler.cfg.point.NonstaticInvocation;
import dk.au.cs.java.compiler.cfg.point.Read;
import dk.au.cs.java.compiler.cfg.point.StaticInvocation;
import dk.au.cs.java.compiler.cfg.point.SyntheticVariable;
import dk.au.cs.java.compiler.cfg.point.UnaryExpression;
import dk.au.cs.java.compiler.cfg.point.Value;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.cfg.point.Write;
import dk.au.cs.java.compiler.node.AArrayInitializerExp;
import dk.au.cs.java.compiler.node.AArrayLengthPrimary;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.AConditionalExp;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.AInstanceofExp;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.ANewArrayPrimary;
import dk.au.cs.java.compiler.node.ANewPrimary;
import dk.au.cs.java.compiler.node.ANormalTypeClassPrimary;
import dk.au.cs.java.compiler.node.APostExp;
import dk.au.cs.java.compiler.node.APreExp;
import dk.au.cs.java.compiler.node.APrimitiveTypeClassPrimary;
import dk.au.cs.java.compiler.node.AQualifiedSuperPrimary;
import dk.au.cs.java.compiler.node.AQualifiedThisPrimary;
import dk.au.cs.java.compiler.node.ASuperPrimary;
import dk.au.cs.java.compiler.node.AThisPrimary;
import dk.au.cs.java.compiler.node.AUnaryExp;
import dk.au.cs.java.compiler.node.AVoidTypeClassPrimary;
import dk.au.cs.java.compiler.node.EUnop;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.type.ArrayType;
import dk.au.cs.java.compiler.type.ClassOrInterface;
import dk.au.cs.java.compiler.type.PrimitiveType;
import dk.au.cs.java.compiler.type.ReferenceType;
import dk.au.cs.java.compiler.type.constant.BooleanConstant;
import dk.au.cs.java.compiler.type.constant.IntegerConstant;
import dk.au.cs.java.compiler.type.environment.ClassEnvironment;
import dk.au.cs.java.compiler.type.environment.TypeDeclaration;
import dk.au.cs.java.compiler.type.members.Constructor;
import dk.au.cs.java.compiler.type.members.Field;
import dk.au.cs.java.compiler.type.members.Method;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * Stateless visitor that answers each expression node with an Expression, using the Context as its
 * argument; all state lives in the Context, so the single shared instance is used everywhere.
 */
public class ExpressionGenerator extends AbstractQuestionAnswerGenerator<Context, Expression> {
	public final static ExpressionGenerator INSTANCE = new ExpressionGenerator();
	
	/**
	 * Private so that INSTANCE is the only object ever created.
	 */
	private ExpressionGenerator() {
		
	}
	
	/**
	 * Handle boolean expressions with both true/false cases
	 * by creating a read of a synthesized variable.
	 */
	private Expression handleTrueFalse(Context context, Token token, CommandBlock booleanTrue, CommandBlock booleanFalse) {
		// Join block where the true and false paths meet; the caller's later commands land here
		// once continueBlock makes it current.
		CommandBlock after = new CommandBlock(token, context);
		Variable boolResult = new SyntheticVariable(token);
		// The true branch stores true in the shared synthetic variable and then links to the join
		// block, so both paths define boolResult before it is read.
		context.startBlock(booleanTrue);
		context.addCommand(new Read(token, context, boolResult, new ConstantValue(token, new BooleanConstant(true))));
		context.linkBlock(after);
		// The false branch is handled last and continued into the join block, leaving the context
		// positioned after the whole boolean expression.
		context.startBlock(booleanFalse);
		context.addCommand(new Read(token, context, boolResult, new ConstantValue(token, new BooleanConstant(false))));
		context.continueBlock(after);
		// The variable is read only in the join block, where both branches have assigned it, so
		// its value is always defined there.
		return boolResult;
	}

	@Override
	public Expression caseALocalAccessPrimary(ALocalAccessPrimary node, Context argument) {
		// A local access is produced as an LValue and returned directly as the expression value
		// unless a generic cast is needed.
		LValue lvalue = node.apply(LValueGenerator.INSTANCE, argument);
		Token token = node.getToken();
		
		// handle cast implied by generics
		// e.g. C<T> fieldAccess. If C is instantiated with
		// the type T = Foo in this context, we need to cast
		// it to Foo first. Promoted type should be Foo, actual type T
		if (node.getPromotedType() != null && !node.getPromotedType().equals(node.getType())) {
			return CFGUtil.createCast(argument, node, token, node.getPromotedType(), lvalue);
		}
		return lvalue;
	}

	@Override
	public Expression caseAFieldAccessPrimary(AFieldAccessPrimary node, Context context) {
		LValue lvalue = node.apply(LValueGenerator.INSTANCE, context);
		Field field = node.getField();
		Field erasureField = field.getErasure();
		Token token = node.getToken();
		
		// handle cast implied by generics
		// e.g. C<T> fieldAccess. If C is instantiated with
		// the type T = Foo in this context, we need to cast
		// it to Foo first. Promoted type should be Foo, actual type T
		if (node.getPromotedType() != null && !node.getPromotedType().equals(node.getType())) {
			return CFGUtil.createCast(context, node, token, node.getPromotedType(), lvalue);
		}

		// Checked only after the promoted-type cast, which takes priority; if the field's type and
		// its erased field's type differ under equalsRaw, the loaded value is cast to the field's
		// type.
		if (!field.getType().equalsRaw(erasureField.getType())) {		
			// Cast is needed. Create it.
			return CFGUtil.createCast(context, node, token, field.getType(), lvalue);
		}
		return lvalue;
	}
	
	@Override
	public Expression defaultNode(Node node, Context argument) {
		// Any node without a dedicated case here is treated as an lvalue and lowered by
		// LValueGenerator.
		return node.apply(LValueGenerator.INSTANCE, argument);
	}

	@Override
	public Expression caseAArrayLengthPrimary(AArrayLengthPrimary node, Context context) {
		// The array prefix is reduced to a Variable first so ArrayLength works on a simple
		// operand.
		dk.au.cs.java.compiler.cfg.point.Variable var = node.getPrefix().
				apply(VariableGenerator.INSTANCE, context);
		return new ArrayLength(node, var);
	}

	@Override
	public Expression caseAAssignExp(AAssignExp node, Context context) {
		return CFGUtil.handleAssignment(node, context);
	}

	@Override
	public Variable caseANewPrimary(ANewPrimary node, Context context) {
		return CFGUtil.handleNew(node, context);
	}

	@Override
	public Expression caseAMethodInvocationPrimary(AMethodInvocationPrimary node, Context context) {
		Expression expr = CFGUtil.handleMethodInvocation(node, context);
		Method method = node.getMethod();
		Method erasureMethod = method.getErasure();
		Token token = node.getToken();
		// The call result is cast to the method's return type when that type's erasure differs
		// from the erased method's return type.
		if (!method.getReturnType().getErasure().equals(erasureMethod.getReturnType())) {				
			expr = CFGUtil.createCast(context, node, token, method.getReturnType(), expr);
		}
		return expr;
	}

	@Override
	public Value caseALiteralPrimary(ALiteralPrimary node, Context argument) {
		// Literals emit no commands; the node's constant is wrapped as a value.
		return new ConstantValue(node.getToken(), node.getConstant());
	}

	@Override
	public Variable caseAThisPrimary(AThisPrimary node, Context context) {
		// this, super and their qualified forms are all resolved by VariableGenerator into a
		// variable.
		return node.apply(VariableGenerator.INSTANCE, context);
	}

	@Override
	public Variable caseASuperPrimary(ASuperPrimary node, Context context) {
		return node.apply(VariableGenerator.INSTANCE, context);
	}

	@Override
	public Variable caseAQualifiedThisPrimary(AQualifiedThisPrimary node, Context context) {
		return node.apply(VariableGenerator.INSTANCE, context);
	}

	@Override
	public Variable caseAQualifiedSuperPrimary(AQualifiedSuperPrimary node, Context context) {
		return node.apply(VariableGenerator.INSTANCE, context);
	}

	@Override
	public Expression caseABinaryExp(ABinaryExp node, Context context) {
		Token token = node.getToken();
		PExp a = node.getA();
		PExp b = node.getB();
		
		// &&, || and + on strings need their own control flow or objects, and PLUG is rejected;
		// every other operator falls through to the plain binary expression at the end.
		switch (node.getOp().kindPBinop()) {
		// Short-circuit and: if a is false control goes straight to booleanFalse and b is never
		// evaluated; only when a is true does control reach aTrue, where b decides the result.
		case AND_AND: {
			CommandBlock booleanTrue = new CommandBlock(token, context);
			CommandBlock booleanFalse = new CommandBlock(token, context);
			CommandBlock aTrue = new CommandBlock(token, context);
			a.apply(ConditionGenerator.INSTANCE,
					new ConditionContext(context, new TrueFalseBlocks(aTrue, booleanFalse), true));
			// Makes aTrue current so the commands for evaluating b are placed in it.
			context.startBlock(aTrue);
			b.apply(ConditionGenerator.INSTANCE,
					new ConditionContext(context, new TrueFalseBlocks(booleanTrue, booleanFalse), true));
			return handleTrueFalse(context, node.getToken(), booleanTrue, booleanFalse);
		}
		// Concatenation allocates a StringBuilder with its no-argument constructor, lets
		// StringGenerator append a and then b (keeping left-to-right order), and returns the
		// toString call as the result.
		case CONCAT: {
			ClassOrInterface sb = ClassEnvironment.getJavaLangStringBuilder();
			Constructor constructor = sb.getConstructor("()V");
			Variable sbValue = new SyntheticVariable(token);
			context.addCommand(new Read(token, context, sbValue, 
					CFGUtil.createNew(node, token, context, constructor, sb, Collections.<Variable>emptyList())));
			a.apply(StringGenerator.INSTANCE, new StringContext(context, sbValue));
			b.apply(StringGenerator.INSTANCE, new StringContext(context, sbValue));
			return new NonstaticInvocation(token, context, sbValue, 
					sb.getMethod("toString", "()Ljava/lang/String;"), Collections.<Variable>emptyList());
		}
		// A PLUG operator reaching expression generation aborts with an InternalCompilerError.
		case PLUG: {
			throw new InternalCompilerError("Unexpected binary operator: " + node.getOp().kindPBinop());
		}
		// Short-circuit or: if a is true control jumps straight to booleanTrue without evaluating
		// b; otherwise aFalse becomes current and b decides the result.
		case OR_OR: {
			CommandBlock booleanTrue = new CommandBlock(token, context);
			CommandBlock booleanFalse = new CommandBlock(token, context);
			CommandBlock aFalse = new CommandBlock(token, context);
			a.apply(ConditionGenerator.INSTANCE, 
					new ConditionContext(context, new TrueFalseBlocks(booleanTrue, aFalse), false));
			context.startBlock(aFalse);
			b.apply(ConditionGenerator.INSTANCE, 
					new ConditionContext(context, new TrueFalseBlocks(booleanTrue, booleanFalse), false));
			return handleTrueFalse(context, node.getToken(), booleanTrue, booleanFalse);
		}
		default: {
			// standard binary expressions are handled below
		}
		}
		
		// a is evaluated before b, so side effects happen in source order before the
		// BinaryExpression combines the two variables.
		Variable aValue = a.apply(VariableGenerator.INSTANCE, context);
		Variable bValue = b.apply(VariableGenerator.INSTANCE, context);
		return new BinaryExpression(node, aValue, bValue);
	}

	@Override
	public Expression caseAUnaryExp(AUnaryExp node, Context context) {
		final Token token = node.getToken();
		final EUnop op = node.getOp().kindPUnop();
		// Widening and to-string conversions become casts or String.valueOf calls; PLUS and NOT
		// are handled specially, and any other operator becomes a plain UnaryExpression.
		switch (op) {
		case INT_TO_LONG: 
			return new CastExpression(node, node.getToken(), PrimitiveType.LONG, 
					node.getExp().apply(VariableGenerator.INSTANCE, context));
		case LONG_TO_DOUBLE: 
		case FLOAT_TO_DOUBLE:
		case INT_TO_DOUBLE: 
			return new CastExpression(node, node.getToken(), PrimitiveType.DOUBLE, 
					node.getExp().apply(VariableGenerator.INSTANCE, context));
		case INT_TO_STRING: 
		case OBJECT_TO_STRING: 
		case DOUBLE_TO_STRING: 
		case LONG_TO_STRING:
		case BOOLEAN_TO_STRING:
		case FLOAT_TO_STRING:
		case CHAR_TO_STRING: {
			ClassOrInterface javaLangString = ClassEnvironment.getJavaLangString();
			Method method;
			// Chooses the String.valueOf overload by its JVM descriptor, matching the operand kind
			// named by the conversion; for example, INT_TO_STRING selects "(I)Ljava/lang/String;".
			switch (op) {
			case INT_TO_STRING: method = javaLangString.getMethod("valueOf","(I)Ljava/lang/String;"); break;
			case OBJECT_TO_STRING: method = javaLangString.getMethod("valueOf","(Ljava/lang/Object;)Ljava/lang/String;"); break;
			case DOUBLE_TO_STRING: method = javaLangString.getMethod("valueOf","(D)Ljava/lang/String;"); break;
			case LONG_TO_STRING: method = javaLangString.getMethod("valueOf","(J)Ljava/lang/String;"); break;
			case BOOLEAN_TO_STRING: method = javaLangString.getMethod("valueOf","(Z)Ljava/lang/String;"); break;
			case FLOAT_TO_STRING: method = javaLangString.getMethod("valueOf","(F)Ljava/lang/String;"); break;
			case CHAR_TO_STRING: method = javaLangString.getMethod("valueOf","(C)Ljava/lang/String;"); break;
			default: throw new InternalCompilerError("Unexpected unary op: " + op);
			}

			TypeDeclaration receiverType = javaLangString.getTypeDeclaration();
			// The converted operand is reduced to a variable and passed as the only argument of
			// the static valueOf call on java.lang.String.
			return new StaticInvocation(token, context, receiverType, method, Collections.singletonList( 
					node.getExp().apply(VariableGenerator.INSTANCE, context) ));
		}	
		case LONG_TO_FLOAT: 
		case INT_TO_FLOAT:
			return new CastExpression(node, node.getToken(), PrimitiveType.FLOAT, 
					node.getExp().apply(VariableGenerator.INSTANCE, context));		
		case PLUS: {
			// unary plus has no operation; just evaluate inner exp and return result.
			return node.getExp().apply(this, context);
		}
		// Negation swaps the targets: when the operand is true control goes to expFalse, which
		// stores false, and when it is false control goes to expTrue, which stores true.
		case NOT: {
			CommandBlock expTrue = new CommandBlock(token, context);
			CommandBlock expFalse = new CommandBlock(token, context);
			node.getExp().apply(ConditionGenerator.INSTANCE, 
					new ConditionContext(context, new TrueFalseBlocks(expFalse, expTrue), false));
			return handleTrueFalse(context, node.getToken(), expTrue, expFalse);
		}
		default: {
			// standard unary operation (MINUS, COMPLEMENT). Just create 
			// a unary operation
			Variable value = node.getExp().apply(VariableGenerator.INSTANCE, context);
			return new UnaryExpression(node, value);
		}
		}
	}

	@Override
	public Expression caseACastExp(ACastExp node, Context context) {
		// The operand is reduced to a variable and then cast to the type written in the cast.
		Variable castedValue = node.getExp().apply(VariableGenerator.INSTANCE, context);
		return new CastExpression(node, node.getCastType().getType(), castedValue);
	}

	@Override
	public Expression caseAInstanceofExp(AInstanceofExp node, Context context) {
		Variable instance = node.getInstance().apply(VariableGenerator.INSTANCE, context);
		// The instanceof type is cast to ReferenceType, so the node's type must be a reference
		// type.
		return new InstanceofExpression(node, (ReferenceType)node.getReferenceType().getType(), instance);
	}

	@Override
	public Expression caseANormalTypeClassPrimary(ANormalTypeClassPrimary node, Context context) {
		// Class literals emit no commands; each becomes a ClassExpression for the node's type.
		return new ClassExpression(node, node.getToken(), node.getType());
	}

	@Override
	public Expression caseAPrimitiveTypeClassPrimary(APrimitiveTypeClassPrimary node, Context context) {
		return new ClassExpression(node, node.getToken(), node.getType());
	}

	@Override
	public Expression caseAVoidTypeClassPrimary(AVoidTypeClassPrimary node, Context context) {
		return new ClassExpression(node, node.getToken(), node.getType());
	}

	@Override
	public Expression caseANewArrayPrimary(ANewArrayPrimary node, Context context) {
		// With an initializer, the whole array is built by caseAArrayInitializerExp; otherwise
		// each given dimension is evaluated left to right into a variable and passed to NewArray.
		if (node.getInitializer() != null) {
			return node.getInitializer().apply(this, context);
		} else {
			List<dk.au.cs.java.compiler.cfg.point.Variable> dims = new LinkedList<dk.au.cs.java.compiler.cfg.point.Variable>();
			for (PExp dim : node.getDefinedDim()) {
				dims.add(dim.apply(VariableGenerator.INSTANCE, context));
			}
			return new NewArray(node, (ArrayType)node.getType(), dims);
		}		
	}

	@Override
	public Expression caseAArrayInitializerExp(AArrayInitializerExp node, Context context) {
		// Allocate the array, then store each value at its index.
		Token token = node.getToken();
		// The length is the number of initializer values, stored in a synthetic variable; for {x,
		// y, z} it holds 3.
		Variable sizeVariable = new SyntheticVariable(token);
		context.addCommand(new Read(token, context, sizeVariable, 
				new ConstantValue(token, new IntegerConstant(node.getValues().size()))));
		Expression arrayExpression = new NewArray(node, token, (ArrayType)node.getType(), sizeVariable); 
		Variable arrayVariable = new SyntheticVariable(token);
		// The new array is stored in a variable before any element is evaluated, so element writes
		// can refer to it.
		context.addCommand(new Read(token, context, arrayVariable, arrayExpression));
		// Element i is evaluated, its index i is loaded as a constant, and the value is written to
		// array[i]; for {x, y, z} this writes x, y and z at indices 0, 1 and 2.
		int i = 0;
		for (PExp value : node.getValues()) {			                
			Variable valueVariable = value.apply(VariableGenerator.INSTANCE, context);
			Variable indexVariable = new SyntheticVariable(token);
			context.addCommand(new Read(token, context, indexVariable, 
					new ConstantValue(token, new IntegerConstant(i))));
			LValue lvalue = new ArrayAccess(node, token, arrayVariable, indexVariable);
			context.addCommand(new Write(token, context, lvalue, valueVariable));
			i++;
		}
		// Returns the variable holding the filled array rather than the NewArray expression,
		// because the allocation has already been emitted.
		return arrayVariable;
	}

	@Override
	public Expression caseAPreExp(APreExp node, Context context) {
		// Pre- and post-increment/decrement and the conditional operator are lowered by shared
		// CFGUtil helpers.
		return CFGUtil.handlePreExp(node, context);
	}
	
	@Override
	public Expression caseAPostExp(APostExp node, Context context) {
		return CFGUtil.handlePostExp(node, context);
	}

	@Override
	public Expression caseAConditionalExp(AConditionalExp node, Context context) {
		return CFGUtil.handleConditionalExp(node, context);
	}
}
