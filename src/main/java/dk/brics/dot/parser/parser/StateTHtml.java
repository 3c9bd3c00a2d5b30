/*
 * Lets reductions read the shifted THtml token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.THtml;

@SuppressWarnings("all")
interface StateTHtml
{
	public Parser.Data1<THtml> getTHtml();
}
