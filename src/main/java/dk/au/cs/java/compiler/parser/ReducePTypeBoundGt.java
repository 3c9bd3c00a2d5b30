/*
 * Package-private contract whose one method receives a list of PType wrapped in Parser.Data1 and
 * returns a State.
 */
package dk.au.cs.java.compiler.parser;

import dk.au.cs.java.compiler.node.PType;

import java.util.List;

interface ReducePTypeBoundGt
{
    State shiftPTypeBoundGt(Parser.Data1<List<? extends PType>> d);
}
