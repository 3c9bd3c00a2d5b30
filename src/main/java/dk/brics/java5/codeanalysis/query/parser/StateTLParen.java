/*
 * Implemented by parser states holding a shifted TLParen token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TLParen;

interface StateTLParen {

	public Parser.Data1<TLParen> getTLParen();
}
