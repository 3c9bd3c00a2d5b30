/*
 * Implemented by parser states holding a shifted TIdentifier token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TIdentifier;

interface StateTIdentifier {

	public Parser.Data1<TIdentifier> getTIdentifier();
}
