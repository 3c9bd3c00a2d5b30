/*
 * Implemented by parser states holding a shifted TString token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TString;

interface StateTString {

	public Parser.Data1<TString> getTString();
}
