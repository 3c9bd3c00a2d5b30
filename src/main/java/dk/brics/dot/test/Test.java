/*
 * Builds demonstration graphs for edge attributes, HTML text and table labels, HTML entities and
 * the X11 colour set. Each test creates its own DotGraph and hands it to the static viewer dv.
 * main runs all six tests before showViewer, so every graph is already added when the viewer
 * opens. testEdgeAttributes also prints its graph's text to standard output.
 */
package dk.brics.dot.test;

import dk.brics.dot.ArrowShape;
import dk.brics.dot.DotColor;
import dk.brics.dot.DotEdge;
import dk.brics.dot.DotGraph;
import dk.brics.dot.DotNode;
import dk.brics.dot.DotShape;
import dk.brics.dot.EdgeAttributes;
import dk.brics.dot.EdgeStyle;
import dk.brics.dot.EscStringLabel;
import dk.brics.dot.FontAttributes;
import dk.brics.dot.NodeAttributes;
import dk.brics.dot.color.ColorBrewer;
import dk.brics.dot.color.X11;
import dk.brics.dot.html.Entity;
import dk.brics.dot.html.HTMLBreakTextItem;
import dk.brics.dot.html.HTMLFontTextItem;
import dk.brics.dot.html.HTMLLabelCell;
import dk.brics.dot.html.HTMLRow;
import dk.brics.dot.html.HTMLStringTextItem;
import dk.brics.dot.html.HTMLTableLabel;
import dk.brics.dot.html.HTMLTextLabel;
import dk.brics.dot.view.DotViewer;

/**
 * Manual tests that each build a graph and add it to one shared viewer. main calls them all and
 * then opens the viewer, one tab per graph.
 */
public class Test {

  /**
   * Static and shared by every test method. A test run outside main adds its graph here but never
   * calls showViewer itself.
   */
  public static DotViewer dv = new DotViewer();

  public static void main(String[] args) {
    testHTMLEntities(65);
    testEdgeAttributes();
    testHTML();
    testEntity();
    testX11();
    testX11HTML();
    dv.showViewer(true);
  }


  /**
   * Adds 100 nodes covering code points offset through offset+99. Each label is the number
   * followed by its HTML numeric character reference; offset 65 gives "65:&#65;" for the first
   * node.
   */
  public static void testHTMLEntities(int offset) {
    DotGraph graph = new DotGraph("HTML");

    for (int i = 0; i < 100; ++i) {
      DotNode node = graph.createNode();
      // Both ints are summed before the string starts, and the parenthesised sum after "&#" stays
      // numeric too. With i=3 and offset=65 the label is "68:&#68;", whereas an unparenthesised i
      // + offset there would append "3" and then "65".
      HTMLStringTextItem textItem = new HTMLStringTextItem(i + offset + ":&#" + (i + offset) + ";", true);
      HTMLTextLabel label = new HTMLTextLabel(textItem);
      node.setLabel(label);
    }

    dv.addGraph(graph);
  }

  /**
   * Two attribute sets share one FontAttributes object. The first uses box and crow arrow ends,
   * dotted lines and decorate; the second uses solid lines and sets no arrow shapes. Both go
   * through the helper into the same graph, so the node names n1, n2 and n3 are requested twice.
   */
  public static void testEdgeAttributes() {

    FontAttributes fontAttributes = new FontAttributes();
    fontAttributes.setFontColor(X11.blueviolet);
    fontAttributes.setFontName("Arial");
    fontAttributes.setFontSize(8);

    EdgeAttributes edgeAttributes1 = new EdgeAttributes();
    edgeAttributes1.setArrowHead(new ArrowShape(ArrowShape.Type.box));
    edgeAttributes1.setArrowSize(.5);
    edgeAttributes1.setArrowTail(new ArrowShape(ArrowShape.Type.crow));
    edgeAttributes1.setColor(ColorBrewer.accent3);
    edgeAttributes1.setConstraint(false);
    edgeAttributes1.setDecorate(true);
    edgeAttributes1.setFontStyle(fontAttributes);
    edgeAttributes1.setLabelAngle(135.0);
    edgeAttributes1.setLabelDistance(0.5);
    edgeAttributes1.setLabelFontStyle(fontAttributes);
    edgeAttributes1.setLabelFontColor(X11.blue);
    edgeAttributes1.setLabelFontName("Courier");
    edgeAttributes1.setLineWidth(1.5);
    edgeAttributes1.setStyle(EdgeStyle.dotted);
    edgeAttributes1.setWeight(0.1);
    edgeAttributes1.setSameHead("head");
    edgeAttributes1.setSameTail("tail");
    edgeAttributes1.setMinLen(2);

    EdgeAttributes edgeAttributes2 = new EdgeAttributes();
    edgeAttributes2.setArrowSize(.5);
    edgeAttributes2.setColor(X11.red);
    edgeAttributes2.setConstraint(false);
    edgeAttributes2.setFontStyle(fontAttributes);
    edgeAttributes2.setLabelAngle(135.0);
    edgeAttributes2.setLabelDistance(0.5);
    edgeAttributes2.setLabelFontStyle(fontAttributes);
    edgeAttributes2.setLabelFontColor(X11.blue);
    edgeAttributes2.setLabelFontName("Courier");
    edgeAttributes2.setLineWidth(1.5);
    edgeAttributes2.setStyle(EdgeStyle.solid);
    edgeAttributes2.setWeight(1.0);
    edgeAttributes2.setSameHead("n");
    edgeAttributes2.setSameTail("s");
    edgeAttributes2.setMinLen(1);

    DotGraph graph = new DotGraph("EdgeAttributes");
    testEdgeAttributes_helper(graph, edgeAttributes1);
    testEdgeAttributes_helper(graph, edgeAttributes2);

    dv.addGraph(graph);
    System.out.println(graph);
  }

  /**
   * Creates three nodes and the edges n1→n2, n3→n2 and n1→n3. Each edge holds the same
   * EdgeAttributes object plus its own head, tail and centre labels. e2 and e3 also set a font
   * name, a colour and a minimum length directly on the edge, next to the shared set.
   */
  public static void testEdgeAttributes_helper(DotGraph graph, EdgeAttributes edgeAttributes) {
    DotNode n1 = graph.createNode("n1");
    DotNode n2 = graph.createNode("n2");
    DotNode n3 = graph.createNode("n3");

    DotEdge e1 = graph.createEdge(n1, n2);
    e1.setEdgeAttributes(edgeAttributes);
    e1.setHeadLabel(new EscStringLabel("head"));
    e1.setTailLabel(new EscStringLabel("tail"));
    e1.setLabel(new EscStringLabel("label"));

    DotEdge e2 = graph.createEdge(n3, n2);
    e2.setEdgeAttributes(edgeAttributes);
    e2.setHeadLabel(new EscStringLabel("head"));
    e2.setTailLabel(new EscStringLabel("tail"));
    e2.setLabel(new EscStringLabel("label"));
    e2.setFontName("Times");

    DotEdge e3 = graph.createEdge(n1, n3);
    e3.setEdgeAttributes(edgeAttributes);
    e3.setHeadLabel(new EscStringLabel("head"));
    e3.setTailLabel(new EscStringLabel("tail"));
    e3.setLabel(new EscStringLabel("label"));
    e3.setColor(X11.gold);
    e3.setMinLen(3);
  }

  /**
   * Puts a plain-string HTML label on one node and a nested one on a second node.
   */
  public static void testHTML() {
    // Create a very simple HTML text label
    DotGraph graph = new DotGraph("HTML");
    HTMLTextLabel simpleTextLabel = new HTMLTextLabel("Simple HTMLTextLabel");
    DotNode n1 = graph.createNode();
    n1.setLabel(simpleTextLabel);

    // Create more complex label with nested objects
    HTMLStringTextItem stringTextItem = new HTMLStringTextItem("StringTextItem");
    HTMLFontTextItem fontTextItem = new HTMLFontTextItem(stringTextItem);
    fontTextItem.setColor(X11.blue);
    fontTextItem.setPointSize(18.0);
    fontTextItem.setFace("Courier");
    // The nested label lists its items in call order: the font-wrapped string, a break, plain
    // text, then the xi entity.
    HTMLTextLabel nestedTextLabel = new HTMLTextLabel(fontTextItem);
    nestedTextLabel.addTextItem(new HTMLBreakTextItem());
    nestedTextLabel.addTextItem("subsequent text");
    nestedTextLabel.addTextItem(Entity.xi);

    DotNode n2 = graph.createNode();
    n2.setLabel(nestedTextLabel);
    dv.addGraph(graph);	
  }

  public static void testEntity() { 
    DotGraph entityGraph = new DotGraph("entity");

    // Every Entity constant is passed straight to setLabel, one node each.
    for (Entity e : Entity.values()) {
      DotNode n = entityGraph.createNode();
      n.setLabel(e);
    }

    dv.addGraph(entityGraph);	
  }

  public static void testX11() {
    DotGraph x11Graph = new DotGraph("x11");

    // Each colour gets a fresh NodeAttributes holding it as the fill with an ellipse shape, and
    // the colour's toString text serves as the label.
    for (DotColor c : X11.values()) {
      DotNode n = x11Graph.createNode();
      NodeAttributes a = new NodeAttributes();
      n.setLabel(new EscStringLabel(c.toString()));
      a.setFillColor(c);
      a.setShape(DotShape.ellipse);
      n.setNodeAttributes(a);
    }

    dv.addGraph(x11Graph);
  }

  /**
   * Shows the same colours as one-cell HTML tables, with the colour applied as the cell background
   * instead of a node fill.
   */
  public static void testX11HTML() {
    DotGraph x11htmlGraph = new DotGraph("x11html");

    for (DotColor c : X11.values()) {
      DotNode n = x11htmlGraph.createNode();

      HTMLTableLabel l = new HTMLTableLabel();
      HTMLRow r = new HTMLRow();
      l.addRow(r);

      HTMLLabelCell lc = new HTMLLabelCell(c.toString());
      lc.setBgColor(c);
      r.addCell(lc);

      n.setLabel(l);
    }			

    dv.addGraph(x11htmlGraph);
  }
}
