/*
 * Implemented by parser states holding a shifted TRParen token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TRParen;

interface StateTRParen {

	public Parser.Data1<TRParen> getTRParen();
}
