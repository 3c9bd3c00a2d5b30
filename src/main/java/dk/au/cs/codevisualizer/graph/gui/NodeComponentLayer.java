/*
 * Draws arrows for a set-valued property. For each graph element whose value for the property is a
 * Set, it draws one straight red arrow from that element's annotation point to the annotation
 * point of each set member that is itself a NodeOrEdge. The constructor builds every arrow once
 * and keeps them in a fixed list. The layer reuses the generator's bounding box and cannot be
 * selected, so it only overlays the generator's own drawing.
 */
package dk.au.cs.codevisualizer.graph.gui;

import dk.au.cs.codevisualizer.graph.Graph;
import dk.au.cs.codevisualizer.graph.GraphGenerator;
import dk.au.cs.codevisualizer.graph.NodeOrEdge;
import dk.au.cs.codevisualizer.graph.PropertyValue;
import dk.au.cs.codevisualizer.graph.SetProperty;
import dk.brics.dot.ArrowShape;
import dk.brics.dot.view.ComponentLayer;
import dk.brics.dot.view.EdgeElement;
import dk.brics.dot.view.Element;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Line2D;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

/**
 * Component layer that draws the links corresponding to a set property.
 */
public class NodeComponentLayer implements ComponentLayer {
	/**
	 * Color used as fill color for the links.
	 */
	public static final Color FILL_COLOR = new Color(255,64,64); // Red

	/**
	 * Arrow length.
	 */
	public static final double ARROW_LENGTH = 10;

	private final GraphGenerator generator;
	private final SetProperty<?> property;

	private final Graph graph;

	// Elements of this layer.
	private List<Element> elements = new ArrayList<Element>();

	public NodeComponentLayer(GraphGenerator generator, SetProperty<?> property) {
		this.generator = generator;
		this.property = property;
		this.graph = generator.getGraph();

		// Both nodes and edges are visited, so arrows can start at either kind of element.
		for (NodeOrEdge nodeOrEdge : graph.getGraphElements()) {
			PropertyValue<?> propertyValue = nodeOrEdge.getPropertyValue(property);

			// Elements with no value, or whose value is not a Set, get no arrows.
			if (propertyValue == null) continue;
			Object propvalue = propertyValue.getValue();
			if (!(propvalue instanceof Set<?>)) continue;

			Element element = generator.getElement(nodeOrEdge);
			// The source point is read once, before the variable element is reused for each
			// target.
			Point2D.Double sourcePoint = element.getAnnotationPoint();
			for (Object value : (Set<?>)propvalue) {
				// Set members that are not graph elements, such as plain strings, are skipped.
				if (!(value instanceof NodeOrEdge)) continue;

				element = generator.getElement((NodeOrEdge)value);
				Point2D.Double targetPoint = element.getAnnotationPoint();

				double dx = targetPoint.getX()-sourcePoint.getX();
				double dy = targetPoint.getY()-sourcePoint.getY();
				Point2D.Double arrowTailPoint;
				Path2D.Double path;
				// The line stops ARROW_LENGTH short of the target along the dominant axis so the
				// arrowhead fills the gap. For source (0,0) and target (100,20), dx=100 dominates
				// and is positive, so the tail is (90,20). Ties (|dx|==|dy|) take the vertical
				// branch, and a zero-length arrow ends with the tail 10 above the target.
				if (Math.abs(dx)>Math.abs(dy)) {
					if (dx<0) {
						arrowTailPoint = new Point2D.Double(targetPoint.getX()+ARROW_LENGTH,targetPoint.getY());
						path = new Path2D.Double(new Line2D.Double(sourcePoint,arrowTailPoint));
					}
					else {
						arrowTailPoint = new Point2D.Double(targetPoint.getX()-ARROW_LENGTH,targetPoint.getY());
						path = new Path2D.Double(new Line2D.Double(sourcePoint,arrowTailPoint));
					}
				}
				else {
					if (dy<0) {
						arrowTailPoint = new Point2D.Double(targetPoint.getX(),targetPoint.getY()+ARROW_LENGTH);
						path = new Path2D.Double(new Line2D.Double(sourcePoint,arrowTailPoint));
					}
					else {
						arrowTailPoint = new Point2D.Double(targetPoint.getX(),targetPoint.getY()-ARROW_LENGTH);
						path = new Path2D.Double(new Line2D.Double(sourcePoint,arrowTailPoint));
					}
				}

				// The id is built from the source and the property only, so all arrows leaving one
				// element share the same id.
				EdgeElement edgeElement = new EdgeElement(nodeOrEdge.getId()+":"+property.getTitle());
				edgeElement.setSpline(path);
				edgeElement.setEdgeColors(new Color[] {FILL_COLOR});
				edgeElement.setEdgeStroke(new BasicStroke());

				ArrowShape arrowShape = new ArrowShape(ArrowShape.Type.normal);
				// The arrowhead is shaped between the tail point and the target, covering the last
				// ARROW_LENGTH of the arrow.
				edgeElement.setArrowhead(arrowShape.createShapes(targetPoint,arrowTailPoint));

				elements.add(edgeElement);
			}
		}
	}

	/**
	 * Uses the generator's box so this overlay is scaled and positioned like the base graph.
	 */
	@Override
	public Rectangle2D.Double getBoundingBox() {
		return generator.getBoundingBox();
	}

	@Override
	public Collection<? extends Element> getElements() {
		// Returns the live list built in the constructor.
		return elements;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}
}
