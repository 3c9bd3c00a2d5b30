/*
 * Walks the tree depth-first and reports, to the pass "promotion-inference", what the type maps
 * already attached to the nodes say about promotion. After each instanceof test it compares the
 * map before the test with the map for when it is true, and reports each local whose type differs.
 * After each right-hand-side local access whose map has an entry for the local, it reports a use
 * and whether that use is the operand of a cast. Entering a compilation unit stores it in the
 * shared static field Main.current_compilation_unit before any of the unit's nodes are visited.
 */
package dk.au.cs.java.compiler.phases.promotion;

import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.Report;
import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.analysis.DepthFirstAdapter;
import dk.au.cs.java.compiler.node.ACastExp;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.AInstanceofExp;
import dk.au.cs.java.compiler.node.ALocalAccessPrimary;
import dk.au.cs.java.compiler.node.AParenthesePrimary;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.Node;
import dk.au.cs.java.compiler.type.Type;
import dk.au.cs.java.compiler.type.members.Local;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reports the type promotions that the type maps of type checking infer: one entry per
 * instanceof test that promotes a local, and one per use of a local in code where it is promoted
 * (telling whether the use is the operand of a cast). The entries go to the report of the pass
 * "promotion-inference".
 */
public class PromotionInference extends DepthFirstAdapter {

	private static final String PASS = "promotion-inference";

	@Override
	public void inACompilationUnit(ACompilationUnit node) {
		Main.current_compilation_unit = node;
	}

	@Override
	public void outAInstanceofExp(AInstanceofExp node) {
		TypeMap before = node.getTypeMapBefore();
		TypeMap whenTrue = node.getTypeMapAfterWhenTrue();
		// Either map can be null; then the test reports nothing.
		if (before == null || whenTrue == null) {
			return;
		}
		for (Map.Entry<Local, Type> entry : whenTrue.entrySet()) {
			// An entry is a promotion when its type differs from the one before, including when
			// the local had no entry before, since equals(null) is false. For example, before {}
			// and when-true {x: String} reports x, while before {x: String} and when-true {x:
			// String} reports nothing.
			if (!entry.getValue().equals(before.get(entry.getKey()))) {
				Map<String, String> properties = properties(entry.getKey(), entry.getValue());
				properties.put("kind", "test");
				Report.report(PASS, node.getToken(), properties, "Local " + entry.getKey().getName() + " is promoted to " + entry.getValue());
			}
		}
	}

	@Override
	public void outALocalAccessPrimary(ALocalAccessPrimary node) {
		Local local = node.getLocal();
		TypeMap map = node.getTypeMapBefore();
		// Only reads are reported: the node must pass Util.isRightHandSide and its map must hold
		// the local.
		if (local == null || map == null || !map.containsKey(local) || !Util.isRightHandSide(node)) {
			return;
		}
		Type promoted = map.get(local);
		Map<String, String> properties = properties(local, promoted);
		properties.put("kind", "use");
		properties.put("cast", Boolean.toString(isCastOperand(node)));
		Report.report(PASS, node.getToken(), properties, "Use of " + local.getName() + " promoted to " + promoted);
	}

	private static boolean isCastOperand(ALocalAccessPrimary node) {
		Node n = node.parent();
		// Each parenthesised level is an APrimaryExp inside an AParenthesePrimary, so the loop
		// climbs two parents per level. For (T)((x)) it ends at the outermost APrimaryExp, whose
		// parent is the ACastExp.
		while (n instanceof APrimaryExp && n.parent() instanceof AParenthesePrimary) {
			n = n.parent().parent();
		}
		return n instanceof APrimaryExp && n.parent() instanceof ACastExp;
	}

	private static Map<String, String> properties(Local local, Type promoted) {
		// The LinkedHashMap keeps insertion order, so local, declared and promoted come first,
		// followed by the kind and cast that the callers add. String.valueOf writes "null" for a
		// missing type instead of throwing.
		Map<String, String> properties = new LinkedHashMap<String, String>();
		properties.put("local", local.getName());
		properties.put("declared", String.valueOf(local.getType()));
		properties.put("promoted", String.valueOf(promoted));
		return properties;
	}
}
