package dk.brics.dot.parser.node;

/**
 * RuntimeException thrown when a tree invariant has been violated.
 *
 */
public class TreeInvariantException
    extends RuntimeException
{
    /**
     * Node that caused the failure.
     */
    protected final Node node;

    /**
     * Error message describing the failure.
     */
    protected final String message;

    /**
     * Creates a new RuntimeException for reporting a failure of an internal
     * tree invariant.
     *
     */
    public TreeInvariantException(Node node, String message) {
        // The message is appended directly to the simple class name with no separator, so it
        // should start with its own spacing; a null node throws NullPointerException here.
        super(node.getClass().getSimpleName() + message);
        this.node = node;
        this.message = message;
    }

    /**
     * Returns the Node that triggered this exception.
     */
    public Node getNode() {
        return this.node;
    }
}
