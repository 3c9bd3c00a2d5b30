/*
 * Writes a small CVCFG document to a temporary file and loads it with GraphBuilder.loadCVCFG. The
 * checks cover layout, with bounds for every node and a path for every edge, and a node's file
 * reference resolving to its path. Attribute values come back typed: a nodeSet as a Set of the
 * node objects it names, and an integer as an Integer.
 */
package dk.au.cs.codevisualizer.graph;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;
import java.util.Set;

import org.junit.Test;

public class GraphBuilderTest {

    /**
     * A CVCFG file loads, every node gets a position and every edge a path from dot, and a node-set
     * value names the nodes it lists.
     */
    @Test
    public void loadAndLayOut() throws Exception {
        File file = File.createTempFile("graph", ".cvcfg");
        file.deleteOnExit();
        Writer w = new FileWriter(file);
        // Three nodes are joined by two edges, and only node 1 refers to file 1. Each attvalue id
        // names a node or an edge, and getNodeOrEdge looks both up by that same id.
        w.write("<root><graph><files><file id=\"1\" path=\"A.java\"/></files><nodes>"
                + "<node id=\"1\" label=\"entry\" file=\"1\" line=\"2\" pos=\"3\"/>"
                + "<node id=\"2\" label=\"x = 1\"/><node id=\"3\" label=\"exit\"/></nodes>"
                + "<edges><edge id=\"e1\" source=\"1\" target=\"2\" label=\"go\"/>"
                + "<edge id=\"e2\" source=\"2\" target=\"3\"/></edges><attributes>"
                + "<attribute id=\"rd\" title=\"Reaching\" type=\"nodeSet\"><attvalue id=\"3\" value=\"1 2\"/></attribute>"
                + "<attribute id=\"n\" title=\"Number\" type=\"integer\"><attvalue id=\"e1\" value=\"7\"/></attribute>"
                + "</attributes></graph></root>");
        w.close();

        Graph g = GraphBuilder.loadCVCFG(file);

        for (Node n : g.getNodes()) {
            assertNotNull(n.getBounds());
        }
        for (Edge e : g.getEdges()) {
            assertNotNull(e.getPath());
        }
        // Edge e1 carries the label "go", so it is the edge expected to get a label position.
        assertNotNull(g.getEdges().get(0).getLabelPosition());
        assertEquals(new File("A.java"), g.getNodeOrEdge("1").getFileLinePosition().getFile());
        assertEquals(2, g.getProperties().size());
        // Index 0 is taken as the Reaching nodeSet attribute because it is listed first. Its value
        // "1 2" should yield nodes 1 and 2.
        Set<?> reaching = (Set<?>) g.getNodeOrEdge("3").getPropertyValue(g.getProperties().get(0)).getValue();
        assertTrue(reaching.contains(g.getNodeOrEdge("1")) && reaching.contains(g.getNodeOrEdge("2")));
        assertEquals(7, g.getNodeOrEdge("e1").getPropertyValue(g.getProperties().get(1)).getValue());
    }
}
