/*
 * Implemented by parser states that carry a PSetExp value of type PSet.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PSet;

interface StatePSetExp {

	public Parser.Data1<PSet> getPSetExp();
}
