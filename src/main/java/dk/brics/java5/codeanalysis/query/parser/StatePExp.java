/*
 * Implemented by parser states that carry an expression PExp value.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface StatePExp {

	public Parser.Data1<PExp> getPExp();
}
