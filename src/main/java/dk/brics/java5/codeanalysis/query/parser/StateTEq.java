/*
 * Implemented by parser states holding a shifted TEq token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TEq;

interface StateTEq {

	public Parser.Data1<TEq> getTEq();
}
