/*
 * Lets reductions read the shifted TString token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TString;

@SuppressWarnings("all")
interface StateTString
{
	public Parser.Data1<TString> getTString();
}
