/*
 * Implemented by parser states holding a shifted TComma token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TComma;

interface StateTComma {

	public Parser.Data1<TComma> getTComma();
}
