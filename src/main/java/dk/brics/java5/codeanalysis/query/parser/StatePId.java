/*
 * Implemented by parser states that carry a PId value through getPId.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PId;

interface StatePId {

	public Parser.Data1<PId> getPId();
}
