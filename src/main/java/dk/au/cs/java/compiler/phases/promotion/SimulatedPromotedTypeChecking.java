package dk.au.cs.java.compiler.phases.promotion;

import dk.au.cs.java.compiler.Report;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.phases.TypeChecking;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Plain Java type checking that simulates guarded type promotion: the promotions are tracked as
 * with promotion, but the program is typed as Java types it, and every cast that promotion would
 * make unnecessary (its operand is a local already promoted to a subtype of the cast type) is
 * reported under the pass "simulate-promotion".
 */
public class SimulatedPromotedTypeChecking extends TypeChecking {

	@Override
	protected void checkedCast(ACastExp node, Type operandType, Type castType) {
		PExp exp = node.getExp();
		while (exp instanceof APrimaryExp && ((APrimaryExp)exp).getPrimary() instanceof AParenthesePrimary) {
			exp = ((AParenthesePrimary)((APrimaryExp)exp).getPrimary()).getExp();
		}
		if (!(exp instanceof APrimaryExp) || !(((APrimaryExp)exp).getPrimary() instanceof ALocalAccessPrimary)) {
			return;
		}
		Local local = ((ALocalAccessPrimary)((APrimaryExp)exp).getPrimary()).getLocal();
		Type promoted = typeMap.get(local);
		if (promoted != null && isSubtype(promoted, castType)) {
			Map<String, String> properties = new LinkedHashMap<String, String>();
			properties.put("local", local.getName());
			properties.put("declared", String.valueOf(local.getType()));
			properties.put("promoted", promoted.toString());
			properties.put("cast", castType.toString());
			Report.report("simulate-promotion", node.getToken(), properties, "Cast not needed with guarded type promotion");
		}
	}
}
