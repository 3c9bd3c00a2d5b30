/*
 * Implemented by parser states holding a shifted TModified token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TModified;

interface StateTModified {

	public Parser.Data1<TModified> getTModified();
}
