package dk.brics.dot.view;

import dk.brics.dot.Engine;
import dk.brics.dot.OutputType;
import dk.brics.dot.output.Generator;
import dk.brics.dot.output.OutputUtil;

import java.io.File;
import java.io.IOException;

import javax.swing.JScrollPane;

/**
* A scroll pane that shows a dot graph. The graph is rendered to a temporary
* image file which is then displayed.
*/
@SuppressWarnings("serial")
public class DotPanel extends JScrollPane {

    // =========================================================================
    // private fields

    private static final boolean USE_TEMP_FILE = true;
    private static final boolean DEBUG = true;

    public static String DOT_COMMAND = System.getProperty("dk.brics.dot.DOT");
    public static final String DOT_FORMAT = "png";


    // =========================================================================
    // protected fields

    protected ImagePanel imagePanel;
    protected File imageFile;


    // =========================================================================
    // constructors and related methods

    public DotPanel(Generator graph) {
        // Uses the dot engine and PNG output.
        this(graph, Engine.DOT, OutputType.png);
    }

    public DotPanel(Generator graph, Engine engine, OutputType outputType) {
        super();

        try {
            // create image output
            imageFile = File.createTempFile("DotPanel", ".png");
            // The image file is removed when the JVM exits.
            imageFile.deleteOnExit();
            OutputUtil.generateOutput(graph, imageFile, engine, outputType);
            imagePanel = new ImagePanel(imageFile.getAbsolutePath());
            setViewportView(imagePanel);
        } catch (IOException e) {
            // On failure the message goes to stderr, no exception escapes, and the pane is left
            // without a view.
            System.err.println("Error generating graph : " + e.getMessage());
        }
    }

}
