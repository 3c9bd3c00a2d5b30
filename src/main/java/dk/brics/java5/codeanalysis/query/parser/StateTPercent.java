/*
 * Implemented by parser states holding a shifted TPercent token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TPercent;

interface StateTPercent {

	public Parser.Data1<TPercent> getTPercent();
}
