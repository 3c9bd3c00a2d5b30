package dk.au.cs.java.compiler.node;

/**
 * A node a jump can leave or target: loops, labels, switches, try and synchronized statements.
 * Branches walk outwards through these nodes with getAncestor(ITargetable.class, PTypeDecl.class).
 */
public interface ITargetable extends NodeInterface
{
}
