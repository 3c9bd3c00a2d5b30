/*
 * Implemented by parser states holding a shifted TOr token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TOr;

interface StateTOr {

	public Parser.Data1<TOr> getTOr();
}
