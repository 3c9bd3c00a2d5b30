package dk.brics.dot.parser.node;

import java.util.Collection;

/**
 * Leaf of the tree: a token with its text and its 1-based line and position. Tokens have no
 * children.
 */
@SuppressWarnings("nls")
public abstract class Token extends Node
{
    private String text;
    private int line;
    private int pos;

    public Token()
    {
        // Constructor
    }

    /**
     * Copies text, line and position of the given token.
     */
    public Token(Token token)
    {
        this.text = token.text;
        this.line = token.line;
        this.pos = token.pos;
    }

    public String getText()
    {
        return this.text;
    }

    public void setText(@SuppressWarnings("hiding") String text)
    {
        this.text = text;
    }

    public int getLine()
    {
        return this.line;
    }

    public void setLine(@SuppressWarnings("hiding") int line)
    {
        this.line = line;
    }

    public int getPos()
    {
        return this.pos;
    }

    public void setPos(@SuppressWarnings("hiding") int pos)
    {
        this.pos = pos;
    }

    public abstract TokenEnum kindToken();

    @Override
    public NodeEnum kindNode()
    {
        return NodeEnum._TOKEN_;
    }

    @Override
    public String toString()
    {
        return this.text + " ";
    }

    @Override
    void removeChild(@SuppressWarnings("unused") Node child)
    {
        throw new RuntimeException("Not a child.");
    }

    @Override
    void replaceChild(@SuppressWarnings("unused") Node oldChild, @SuppressWarnings("unused") Node newChild)
    {
        throw new RuntimeException("Not a child.");
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)
    {
        if(filter.accept(this)) collection.add((T) this);
    }

    @Override
    public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)
    {
        // A token has no children.
    }

    @Override
    public void checkOptionalInvariant()
    {
        // A token has no children to check.
    }
}
