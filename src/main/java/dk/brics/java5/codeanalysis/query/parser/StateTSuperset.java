/*
 * Implemented by parser states holding a shifted TSuperset token in Parser.Data1.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.TSuperset;

interface StateTSuperset {

	public Parser.Data1<TSuperset> getTSuperset();
}
