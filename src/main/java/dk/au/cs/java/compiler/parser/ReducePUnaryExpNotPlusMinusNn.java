/*
 * Single-method contract: it takes a PExp wrapped in Parser.Data1 and yields a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PExp;

interface ReducePUnaryExpNotPlusMinusNn
{
    State shiftPUnaryExpNotPlusMinusNn(Parser.Data1<PExp> d);
}
