/*
 * Implemented by parser states that carry a PName value through getPName.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

interface StatePName {

	public Parser.Data1<PName> getPName();
}
