/*
 * Builds a six-node graph with HTML text and table labels, polygon shapes and styled edges. It
 * writes the graph through Engine.DOT as dot text to a temporary file and parses that file back
 * with DotParser. The original graph and the parsed graph are then shown one above the other in a
 * window. Graph and node defaults are set once, through statement objects, before the nodes are
 * created.
 */
package dk.brics.dot.test;

import dk.brics.dot.ArrowShape;
import dk.brics.dot.CornerStyle;
import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.DotShape;
import dk.brics.dot.EdgeStyle;
import dk.brics.dot.Engine;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.GraphAttributes;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.OutputType;
import dk.brics.dot.color.X11;
import dk.brics.dot.html.HTMLBreakTextItem;
import dk.brics.dot.html.HTMLFontTextItem;
import dk.brics.dot.html.HTMLLabelCell;
import dk.brics.dot.html.HTMLRow;
import dk.brics.dot.html.HTMLStringTextItem;
import dk.brics.dot.html.HTMLTableLabel;
import dk.brics.dot.html.HTMLTextLabel;
import dk.brics.dot.parser.DotParser;
import dk.brics.dot.view.DotComponent;
import dk.brics.dot.view.DotGraphElement;
import dk.brics.dot.view.DotPanel;

import java.io.File;
import java.io.IOException;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;

public class Test2
{
  public Test2()
  {

  }

  public static void main(String[] args) throws IOException
  {
    // Create graph a
    DotGraph grapha = new DotGraph("foo", true);

    FontAttributes fontAttributes = new FontAttributes();
    fontAttributes.setFontColor(X11.black);
    fontAttributes.setFontName("Courier");
    fontAttributes.setFontSize(12);

    GraphAttributes graphAttributes = new GraphAttributes();
    graphAttributes.setFontStyle(fontAttributes);
    grapha.createGraphStatement(graphAttributes);

    // nodeAttributes goes to createNodeStatement before its shape, width, height and periphery
    // count are set below. All of those values are set on this one object.
    NodeAttributes nodeAttributes = new NodeAttributes();
    nodeAttributes.setFontStyle(fontAttributes);
    grapha.createNodeStatement(nodeAttributes);

    DotNode a = grapha.createNode("a");
    DotNode b = grapha.createNode("b");
    DotNode c = grapha.createNode("c");
    DotNode d = grapha.createNode("d");
    DotNode e = grapha.createNode("e");
    DotNode f = grapha.createNode("f");

    double height = 0.5;
    double width = 1.0;
    DotShape shape = DotShape.polygon;
    nodeAttributes.setShape(shape);
    nodeAttributes.setWidth(width);
    nodeAttributes.setHeight(height);
    nodeAttributes.setPeripheries(2);

    // Each of b to f takes the previous value plus its delta, by compound assignment inside the
    // setter call. Orientation runs 0, 10, 20 up to 50 for f, and skew runs 0, 0.1 up to about
    // 0.5. Sides stays 4 because sides_delta is 0.
    double orientation = 0;    
    double orientation_delta = 10.0;   
    int sides = 4;
    int sides_delta = 0;
    double skew = 0;
    double skew_delta = 0.1; 

    /* attach label to a */
    HTMLTextLabel textLabel = new HTMLTextLabel();
    textLabel.addTextItem(new HTMLStringTextItem("a"));

    HTMLFontTextItem fontTextItem = new HTMLFontTextItem();
    fontTextItem.setColor(X11.red);
    fontTextItem.addTextItem(new HTMLStringTextItem("b"));
    fontTextItem.addTextItem(new HTMLBreakTextItem());
    fontTextItem.addTextItem(new HTMLStringTextItem("ab"));
    textLabel.addTextItem(fontTextItem);

    textLabel.addTextItem(new HTMLStringTextItem("e"));

    a.setLabel(textLabel);
    a.setOrientation(orientation); 
    a.setSides(sides); 
    a.setSkew(skew); 
    a.setFillColor(X11.hotpink4);

    /* attach label to b */
    HTMLTableLabel tableLabel = new HTMLTableLabel();
    // Three rows are built through createRow. Cell 1b spans two rows, 2a spans two rows and two
    // columns, 2b and 3a span two columns each, and 3b has a whitesmoke background.
    HTMLRow row1 = tableLabel.createRow();
    HTMLLabelCell cell1a = new HTMLLabelCell("1a");
    row1.addCell(cell1a);
    HTMLLabelCell cell1b = new HTMLLabelCell("1b");
    cell1b.setRowSpan(2);
    row1.addCell(cell1b);
    HTMLLabelCell cell1c = new HTMLLabelCell("1c");
    row1.addCell(cell1c);

    HTMLRow row2 = tableLabel.createRow();
    HTMLLabelCell cell2a = new HTMLLabelCell("2a");
    cell2a.setColSpan(2);
    cell2a.setRowSpan(2);
    row2.addCell(cell2a);
    HTMLLabelCell cell2b = new HTMLLabelCell("2b");
    cell2b.setColSpan(2);
    row2.addCell(cell2b);
    HTMLLabelCell cell2c = new HTMLLabelCell("2c");
    row2.addCell(cell2c);

    HTMLRow row3 = tableLabel.createRow();
    HTMLLabelCell cell3a = new HTMLLabelCell("3a");
    cell3a.setColSpan(2);
    row3.addCell(cell3a);
    HTMLLabelCell cell3b = new HTMLLabelCell("3b");
    cell3b.setBgColor(X11.whitesmoke);
    row3.addCell(cell3b);

    b.setLabel(tableLabel);
    b.setOrientation(orientation += orientation_delta); 
    b.setSides(sides += sides_delta); 
    b.setSkew(skew += skew_delta);            
    b.setFillColor(X11.rosybrown);
    b.setEdgeStyle(EdgeStyle.dashed);

    c.setOrientation(orientation += orientation_delta); 
    c.setSides(sides += sides_delta); 
    c.setSkew(skew += skew_delta); 
    c.setFillColor(X11.yellowgreen);
    c.setEdgeStyle(EdgeStyle.dotted);

    d.setOrientation(orientation += orientation_delta); 
    d.setSides(sides += sides_delta); 
    d.setSkew(skew += skew_delta); 
    d.setFillColor(X11.salmon);
    d.setCornerStyle(CornerStyle.rounded);

    e.setOrientation(orientation += orientation_delta); 
    e.setSides(sides += sides_delta); 
    e.setSkew(skew += skew_delta); 
    e.setFillColor(X11.tan);   
    e.setCornerStyle(CornerStyle.diagonals);

    f.setOrientation(orientation += orientation_delta); 
    f.setSides(sides += sides_delta); 
    f.setSkew(skew += skew_delta); 

    f.setFillColor(X11.yellowgreen);          

    DotEdge ab = grapha.createEdge(a, b);
    // This arrow shape is built from a name string, whereas Test uses an ArrowShape.Type constant.
    ab.setArrowHead(new ArrowShape("lboxonormal"));
    ab.setColor(X11.aquamarines);

    DotEdge ac = grapha.createEdge(a, c);
    ac.setHeadLabel(new EscStringLabel("head"));

    DotEdge bc = grapha.createEdge(b, c);
    bc.setLabel(new EscStringLabel("edge"));

    // The d→e edge keeps default attributes, so the returned edge is not stored.
    grapha.createEdge(d, e);

    DotEdge df = grapha.createEdge(d, f);
    df.setStyle(EdgeStyle.dashed);

    DotEdge ef = grapha.createEdge(e, f);
    ef.setArrowSize(2.0);

    // createTempFile picks a unique name starting with DOT and ending in .dot, and can throw the
    // IOException that main declares. generateOutput writes the dot text into the file, and parse
    // reads it back as a new DotGraph.
    File outputFile = File.createTempFile("DOT", ".dot");
    grapha.generateOutput(outputFile, Engine.DOT, OutputType.dot);
    DotGraph graphb = DotParser.parse(outputFile);

    JFrame frame = new JFrame();
    // The top pane holds the parsed graphb in a scrollable DotComponent, and the bottom pane holds
    // the original grapha in a DotPanel. EXIT_ON_CLOSE ends the JVM when the window closes, and
    // pack sizes the frame to its parts' preferred sizes.
    frame.getContentPane().
    add(new JSplitPane(JSplitPane.VERTICAL_SPLIT,
        new JScrollPane(new DotComponent(
            new DotGraphElement(graphb))),
            new DotPanel(grapha)));
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.pack();
    frame.setVisible(true);

  }

}
