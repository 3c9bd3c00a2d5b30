/*
 * Implemented by parser states that carry a PSetOperator value of type PSetOp.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PSetOp;

interface StatePSetOperator {

	public Parser.Data1<PSetOp> getPSetOperator();
}
