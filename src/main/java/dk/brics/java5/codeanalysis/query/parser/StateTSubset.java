/*
 * Implemented by parser states holding a shifted TSubset token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TSubset;

interface StateTSubset {

	public Parser.Data1<TSubset> getTSubset();
}
