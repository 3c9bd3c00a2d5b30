/*
 * Implemented by parser states holding a shifted TNeq token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TNeq;

interface StateTNeq {

	public Parser.Data1<TNeq> getTNeq();
}
