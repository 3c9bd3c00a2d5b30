/*
 * Runtime error tied to the node that broke a tree rule; its message is the node's simple class
 * name directly followed by the text, with no separator, so TSubset plus ": bad" gives "TSubset:
 * bad".
 */
package dk.brics.java5.codeanalysis.query.node;

public class TreeInvariantException extends RuntimeException {
    protected final Node node;

    protected final String message;

    public TreeInvariantException(Node node, String message) {
        super(new StringBuilder(node.getClass().getSimpleName()).append(message).toString());

        this.node = node;
        this.message = message;
    }

    public Node getNode() {
        return this.node;
    }
}
