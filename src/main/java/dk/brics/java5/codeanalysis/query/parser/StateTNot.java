/*
 * Implemented by parser states holding a shifted TNot token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TNot;

interface StateTNot {

	public Parser.Data1<TNot> getTNot();
}
