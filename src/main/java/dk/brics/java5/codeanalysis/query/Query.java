/*
 * Holds a parsed query expression and decides whether a CodeEntry matches it. filter hands the
 * entry to the shared Evaluator, which walks the tree with short-circuit and/or and negation. Its
 * predicates test the entry's modified flag, its group's name or modified flag, and its tag
 * values. Predicates resolve names through NameEvaluator and build name sets through SetEvaluator,
 * which is given the values under test so that percent names can match them by substring. All
 * three evaluators are static singletons shared by every Query.
 */
package dk.brics.java5.codeanalysis.query;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.query.analysis.AnswerAdapter;
import dk.brics.java5.codeanalysis.query.analysis.QuestionAnswerAdapter;
import dk.brics.java5.codeanalysis.query.node.AAndExp;
import dk.brics.java5.codeanalysis.query.node.AEmptyExp;
import dk.brics.java5.codeanalysis.query.node.AEmptySet;
import dk.brics.java5.codeanalysis.query.node.AGroupModifiedPred;
import dk.brics.java5.codeanalysis.query.node.AGroupPred;
import dk.brics.java5.codeanalysis.query.node.AId;
import dk.brics.java5.codeanalysis.query.node.AIdName;
import dk.brics.java5.codeanalysis.query.node.AModifiedPred;
import dk.brics.java5.codeanalysis.query.node.ANonemptySet;
import dk.brics.java5.codeanalysis.query.node.ANotExp;
import dk.brics.java5.codeanalysis.query.node.AOrExp;
import dk.brics.java5.codeanalysis.query.node.APercentName;
import dk.brics.java5.codeanalysis.query.node.APredExp;
import dk.brics.java5.codeanalysis.query.node.AStringId;
import dk.brics.java5.codeanalysis.query.node.ATagPred;
import dk.brics.java5.codeanalysis.query.node.EOp;
import dk.brics.java5.codeanalysis.query.node.ESetOp;
import dk.brics.java5.codeanalysis.query.node.PExp;
import dk.brics.java5.codeanalysis.query.node.PName;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

public class Query {

	private static final Evaluator EVALUATOR = new Evaluator();
	private static final NameEvaluator NAME_EVALUATOR = new NameEvaluator();
	private static final SetEvaluator SET_EVALUATOR = new SetEvaluator();

	private final PExp exp;

	/**
	 * The empty expression evaluates to true, so a query built without text matches every entry.
	 */
	public Query() {
		this(new AEmptyExp());
	}

	/**
	 * Malformed text fails here with IllegalArgumentException from ParseExp.parse.
	 */
	public Query(String text) {
		this(ParseExp.parse(text));
	}

	public Query(PExp exp) {
		this.exp = exp;
	}

	public boolean filter(CodeEntry element) {
		return exp.apply(EVALUATOR, element);
	}

	public static class Evaluator extends
			QuestionAnswerAdapter<CodeEntry, Boolean> {

		@Override
		public Boolean caseAAndExp(AAndExp e, CodeEntry element) {
			// The right operand is evaluated only when the left one holds.
			if (!e.getLeft().apply(this, element))
				return false;
			return e.getRight().apply(this, element);
		}

		@Override
		public Boolean caseAGroupModifiedPred(AGroupModifiedPred pred,
				CodeEntry element) {
			return element.getCodeGroup().isModified();
		}

		@Override
		public Boolean caseAGroupPred(AGroupPred p, CodeEntry element) {
			String groupname = element.getCodeGroup().getName();
			// The group name is the only candidate for percent names. A group "core-ui" tested
			// with %ui yields {"core-ui"}, so EQ holds; with %xy the set falls back to {"xy"}, so
			// EQ fails and NEQ holds.
			Set<? extends String> nameset = p.getName().apply(SET_EVALUATOR,
					Collections.singleton(groupname));
			switch (p.getOp().kindPOp()) {
			case EQ:
				return nameset.contains(groupname);
			case NEQ:
				return !nameset.contains(groupname);
			default:
				throw new RuntimeException("Unexpected operator "
						+ p.getOp().kindPOp());
			}
		}

		@Override
		public Boolean caseAModifiedPred(AModifiedPred e, CodeEntry element) {
			return element.isModified();
		}

		@Override
		public Boolean caseAOrExp(AOrExp e, CodeEntry element) {
			// The right operand is evaluated only when the left one fails.
			if (e.getLeft().apply(this, element))
				return true;
			return e.getRight().apply(this, element);
		}

		@Override
		public Boolean caseANotExp(ANotExp e, CodeEntry element) {
			return !e.getExp().apply(this, element);
		}

		@Override
		public Boolean caseAEmptyExp(AEmptyExp e, CodeEntry element) {
			return true;
		}

		@Override
		public Boolean caseAPredExp(APredExp e, CodeEntry element) {
			return e.getPred().apply(this, element);
		}

		@Override
		public Boolean caseATagPred(ATagPred e, CodeEntry element) {
			String tagname = e.getId().apply(NAME_EVALUATOR);
			Set<? extends String> tagvalues = element.getTagValues(tagname);
			// EQ and NEQ compare whole sets, ignoring order. SUPERSET means the entry has every
			// listed value, and SUBSET means every entry value is listed. For tag values {a,b} and
			// listed {a}, SUPERSET holds while SUBSET and EQ fail.
			switch (e.getOp().kindPSetOp()) {
			case EQ:
				return tagvalues.equals(e.getSet().apply(SET_EVALUATOR,
						tagvalues));
			case NEQ:
				return !tagvalues.equals(e.getSet().apply(SET_EVALUATOR,
						tagvalues));
			case SUPERSET:
				return tagvalues.containsAll(e.getSet().apply(SET_EVALUATOR,
						tagvalues));
			case SUBSET:
				return e.getSet().apply(SET_EVALUATOR, tagvalues).containsAll(
						tagvalues);
			default:
				return super.caseATagPred(e, element);
			}
		}

	}

	public static class NameEvaluator extends AnswerAdapter<String> {

		@Override
		public String caseAId(AId e) {
			return e.getIdentifier().getText();
		}

		@Override
		public String caseAStringId(AStringId e) {
			// Drops the surrounding quotes, then turns escaped backslashes and escaped quotes back
			// into single characters; the quoted token a\"b becomes a"b.
			String t = e.getString().getText();
			t = t.substring(1, t.length() - 1);
			t = t.replace("\\\\", "\\");
			t = t.replace("\\\"", "\"");
			return t;
		}

	}

	public static class SetEvaluator extends
			QuestionAnswerAdapter<Set<? extends String>, Set<? extends String>> {

		@Override
		public Set<? extends String> caseAEmptySet(AEmptySet e,
				Set<? extends String> question) {
			return Collections.emptySet();
		}

		@Override
		public Set<? extends String> caseANonemptySet(ANonemptySet e,
				Set<? extends String> question) {
			// LinkedHashSet keeps names in query order and drops duplicates when several names
			// yield the same value.
			Set<String> r = new LinkedHashSet<String>();
			for (PName n : e.getNames()) {
				r.addAll(n.apply(this, question));
			}
			return r;
		}

		@Override
		public Set<? extends String> caseAIdName(AIdName e,
				Set<? extends String> question) {
			// A plain name ignores the candidate values and stands for exactly itself.
			return Collections.singleton(e.getId().apply(NAME_EVALUATOR));
		}

		@Override
		public Set<? extends String> caseAPercentName(APercentName e,
				Set<? extends String> question) {
			String match = e.getId().apply(NAME_EVALUATOR);
			Set<String> r = new LinkedHashSet<String>();
			// Keeps each candidate containing the match text. For candidates {"guiCore","db"} and
			// %gui the result is {"guiCore"}.
			for (String s : question) {
				if (s.contains(match))
					r.add(s);
			}
			// With no candidate matching, the set holds the bare match text, so the comparison
			// proceeds against that literal.
			if (r.isEmpty())
				r.add(match);
			return r;
		}

	}

}
