/*
 * Single-method contract: it takes an AEnhancedForStm wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.AEnhancedForStm;

interface ReducePEnhancedForStatementNoShortIf
{
    State shiftPEnhancedForStatementNoShortIf(Parser.Data1<AEnhancedForStm> d);
}
