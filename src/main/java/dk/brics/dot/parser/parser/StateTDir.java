/*
 * Lets reductions read the shifted TDir token from its stack entry.
 */
package dk.brics.dot.parser.parser;

import dk.brics.dot.parser.node.TDir;

@SuppressWarnings("all")
interface StateTDir
{
	public Parser.Data1<TDir> getTDir();
}
