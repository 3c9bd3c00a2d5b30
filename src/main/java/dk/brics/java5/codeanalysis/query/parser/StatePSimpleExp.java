/*
 * Implemented by parser states that carry a simple-expression PExp value.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface StatePSimpleExp {

	public Parser.Data1<PExp> getPSimpleExp();
}
