package dk.brics.dot;

/**
 * Edge connection.
 */
public abstract interface EdgeConnection {

    /**
     * Get edge representation of this edge connection. This is only used when
     * generating output text.
     * 
     * @return the edge representation of this edge connection.
     */
    public String connectionText();
}
