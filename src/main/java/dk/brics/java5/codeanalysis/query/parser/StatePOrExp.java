/*
 * Implemented by parser states that carry an or-expression PExp value.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PExp;

interface StatePOrExp {

	public Parser.Data1<PExp> getPOrExp();
}
