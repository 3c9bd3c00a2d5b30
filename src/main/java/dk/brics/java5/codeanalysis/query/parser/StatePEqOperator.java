/*
 * Implemented by parser states that carry a PEqOperator value of type POp.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.POp;

interface StatePEqOperator {

	public Parser.Data1<POp> getPEqOperator();
}
