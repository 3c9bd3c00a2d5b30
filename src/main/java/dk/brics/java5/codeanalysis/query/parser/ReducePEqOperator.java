/*
 * Lets a state receive a reduced equality operator and return the next state.
 */
package dk.brics.java5.codeanalysis.query.parser;

import dk.brics.java5.codeanalysis.query.node.POp;

interface ReducePEqOperator {
    State shiftPEqOperator(Parser.Data1<POp> res);
}
