/*
 * Lets a parser state expose its _TComma_PName value of type PName.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

interface State_TComma_PName {

	public Parser.Data1<PName> get_TComma_PName();
}
