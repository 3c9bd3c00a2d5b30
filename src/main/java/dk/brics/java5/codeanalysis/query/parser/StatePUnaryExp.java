/*
 * Implemented by states such as State9 that carry a unary-expression PExp.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface StatePUnaryExp {

	public Parser.Data1<PExp> getPUnaryExp();
}
