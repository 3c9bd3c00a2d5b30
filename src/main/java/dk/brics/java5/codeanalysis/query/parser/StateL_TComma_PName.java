/*
 * Lets a parser state expose its L_TComma_PName list of PName values.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.PName;

import java.util.List;

interface StateL_TComma_PName {

	public Parser.Data1<List<? extends PName>> getL_TComma_PName();
}
