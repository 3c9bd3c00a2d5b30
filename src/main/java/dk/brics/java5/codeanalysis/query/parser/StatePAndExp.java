/*
 * Implemented by parser states that carry an and-expression PExp value.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface StatePAndExp {

	public Parser.Data1<PExp> getPAndExp();
}
