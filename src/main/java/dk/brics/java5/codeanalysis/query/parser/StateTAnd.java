/*
 * Implemented by parser states holding a shifted TAnd token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TAnd;

interface StateTAnd {

	public Parser.Data1<TAnd> getTAnd();
}
