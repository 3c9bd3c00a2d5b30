/*
 * Lets reductions read the PAttrList symbol as an AAttr list.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.AAttr;

import java.util.List;

@SuppressWarnings("all")
interface StatePAttrList
{
	public Parser.Data1<List<? extends AAttr>> getPAttrList();
}
