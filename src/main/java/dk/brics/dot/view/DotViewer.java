package dk.brics.dot.view;

import dk.brics.dot.DotGraph;
import dk.brics.dot.Engine;
import dk.brics.dot.OutputType;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
* A simple window for showing dot graphs as tabs.
*/
@SuppressWarnings("serial")
public class DotViewer extends JFrame {

    // =========================================================================
    // protected fields

    /** The TabbedPane shown in this viewer */
    protected JTabbedPane tabbedPane = new JTabbedPane(JTabbedPane.LEFT);
    /** Is this viewer open for the user to see?  Used in the <code>showViewer</code> method */
    protected volatile boolean isOpen = false;

    // =========================================================================
    // constructors and related methods

    /** Creates a new empty viewer */
    public DotViewer() {
        super("DotViewer");
        // Only this constructor sets dispose-on-close. The titled constructor keeps the JFrame
        // default.
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    /** Creates a new empty viewer with specified title */
    public DotViewer(String title) {
        super(title);
    }

    // =========================================================================
    // methods

    /** Add a graph to the viewer. The title of the tab is the name of the graph */
    public void addGraph(DotGraph graph) {
        addGraph(graph.getName(), graph);
    }

    /** Adds a graph to the viewer with a specified name */
    public void addGraph(String name, DotGraph graph) {
        // Renders with the dot engine as an in-process component rather than an image file.
        addGraph(name, graph, Engine.DOT, false);
    }

    /** Adds a graph to the viewer with a specified name and Graphiz engine */
    public void addGraph(String name, DotGraph graph, Engine engine, boolean external) {
        // With external set, the graph is rendered to an image file through DotPanel; otherwise it
        // is drawn by DotComponentPanel.
        if (external) {
            tabbedPane.add(name, new DotPanel(graph, engine, OutputType.png));
        } else {
            tabbedPane.add(name, new DotComponentPanel(graph, engine));
        }
    }

    /** Adds a panel to the viewer */
    public void addPanel(String name, JPanel panel) {
        tabbedPane.add(name, panel);
    }

    /** Show the viewer. If wait is set this call will wait until the window is closed */
    public void showViewer(boolean wait) {
        // Each call registers another listener and adds the tabbed pane again.
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                // Clearing the flag ends the wait loop below.
                isOpen = false;
            }
        });
        setSize(800, 600);
        getContentPane().add(tabbedPane);
        setVisible(true);
        isOpen = true;
        // Do not call with wait on the event dispatch thread. windowClosing runs there, so isOpen
        // could never be cleared. The loop polls once a second, and an interrupt ends the wait
        // early.
        if (wait) {
            try {
                while (isOpen) Thread.sleep(1000);
            } catch (InterruptedException e) {;}
        }
    }
}
