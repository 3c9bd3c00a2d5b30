package dk.brics.dot;

/**
 * Layout engine.
 */
public enum Engine {

    /**
     * Hierarchical or layered drawings of directed graphs.
     */
    DOT("dot"),

    /**
     * "Spring model" layouts of undirected graphs.
     */
    NEATO("neato"),

    /**
     * Spring model layout.
     */
    FDP("fdp"),

    /**
     * Circular layout.
     */
    CIRCO("circo"),

    /**
     * Radial layout.
     */
    TWOPI("twopi");

    /**
     * The command to invoke the appropriate engine.
     */
    private final String command;

    /**
     * Create a new Engine object.
     * 
     * @param command the command to invoke the engine.
     */
    private Engine(String command) {
        // Each command is the lowercase form of the constant's name, for example "dot" for DOT.
        this.command = command;
    }

    /**
     * Get GraphViz command to invoke this layout engine.
     * 
     * @return the command name.
     */
    public String getCommand() {
        return command;
    }
}
