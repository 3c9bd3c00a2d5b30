package dk.au.cs.java.compiler.cfg.gen;

import dk.au.cs.java.compiler.cfg.point.ArrayAccess;
import dk.au.cs.java.compiler.cfg.point.FieldValue;
import dk.au.cs.java.compiler.cfg.point.LValue;
import dk.au.cs.java.compiler.cfg.point.LocalValue;
import dk.au.cs.java.compiler.cfg.point.Variable;
import dk.au.cs.java.compiler.node.AArrayAccessPrimary;
import dk.au.cs.java.compiler.node.AFieldAccessPrimary;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.type.members.Field;

/**
 * Turns a local, field or array access into an l-value. The operands of the access (receiver, array
 * and index) are evaluated into variables first, in source order.
 */
public class LValueGenerator extends AbstractQuestionAnswerGenerator<Context, LValue> {
	public static final LValueGenerator INSTANCE = new LValueGenerator();

	private LValueGenerator() {
	}

	@Override
	public LValue caseALocalAccessPrimary(ALocalAccessPrimary node, Context context) {
		return new LocalValue(node.getToken(), node.getLocal());
	}

	/**
	 * A static field has no receiver, and its prefix (usually a type) is not evaluated. An instance
	 * field without prefix belongs to this.
	 */
	@Override
	public LValue caseAFieldAccessPrimary(AFieldAccessPrimary node, Context context) {
		Field field = node.getField();
		Variable receiver = null;
		if (!field.isStatic()) {
			receiver = node.getPrefix() != null ? node.getPrefix().apply(VariableGenerator.INSTANCE, context)
					: context.getEntryPoint().getThisVariable();
		}
		return new FieldValue(node, node.getToken(), receiver, field);
	}

	@Override
	public LValue caseAArrayAccessPrimary(AArrayAccessPrimary node, Context context) {
		Variable base = node.getBase().apply(VariableGenerator.INSTANCE, context);
		Variable index = node.getIndex().apply(VariableGenerator.INSTANCE, context);
		return new ArrayAccess(node, base, index);
	}
}
