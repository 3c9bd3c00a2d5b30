/*
 * Implemented by parser states that carry a PPred value through getPPred.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PPred;

interface StatePPred {

	public Parser.Data1<PPred> getPPred();
}
