/*
 * Implemented by parser states holding a shifted TEmpty token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TEmpty;

interface StateTEmpty {

	public Parser.Data1<TEmpty> getTEmpty();
}
