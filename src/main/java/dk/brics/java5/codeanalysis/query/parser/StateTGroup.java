/*
 * Implemented by parser states holding a shifted TGroup token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TGroup;

interface StateTGroup {

	public Parser.Data1<TGroup> getTGroup();
}
