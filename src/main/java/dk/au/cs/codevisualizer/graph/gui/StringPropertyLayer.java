/*
 * Labels each graph element with its value for a property. For each element that has a value, it
 * creates one red rectangular node holding the value's text, centred on the element's annotation
 * point. The constructor builds all labels once, using the generator's font and node attributes.
 * The layer reuses the generator's bounding box and cannot be selected.
 */
package dk.au.cs.codevisualizer.graph.gui;

import dk.au.cs.codevisualizer.graph.Graph;
import dk.au.cs.codevisualizer.graph.GraphGenerator;
import dk.au.cs.codevisualizer.graph.NodeOrEdge;
import dk.au.cs.codevisualizer.graph.Property;
import dk.au.cs.codevisualizer.graph.PropertyValue;
import dk.brics.dot.DotShape;
import dk.brics.dot.html.HTMLUtil;
import dk.brics.dot.view.ComponentLayer;
import dk.brics.dot.view.Element;
import dk.brics.dot.view.LabelElement;
import dk.brics.dot.view.NodeElement;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Component layer that draws the value of a property as a label at each graph element.
 */
public class StringPropertyLayer implements ComponentLayer {
	/**
	 * Color used as fill color for the labels.
	 */
	public static final Color FILL_COLOR = new Color(255,64,64); // Red

	private final GraphGenerator generator;
	private final Property property;

	private final Graph graph;

	// Elements of this layer.
	private List<Element> elements = new ArrayList<Element>();

	public StringPropertyLayer(GraphGenerator generator, Property property) {
		this.generator = generator;
		this.property = property;
		this.graph = generator.getGraph();

		for (NodeOrEdge nodeOrEdge : graph.getGraphElements()) {
			PropertyValue<?> propertyValue = nodeOrEdge.getPropertyValue(property);

			// Elements without a value for the property get no label. Every other value is shown,
			// whatever its type.
			if (propertyValue == null) continue;

			Element element = generator.getElement(nodeOrEdge);

			Point2D.Double annotationPoint = element.getAnnotationPoint();

			NodeElement nodeElement = new NodeElement(nodeOrEdge.getId()+":"+property.getTitle());
			// The text comes from the PropertyValue's own toString, not from getValue, laid out
			// with the generator's font attributes.
			LabelElement labelElement = HTMLUtil.getTextParagraph(HTMLUtil.getTextParts(generator.getFontAttributes(),propertyValue.toString()));
			nodeElement.setShape(DotShape.rectangle);

			nodeElement.setStroke(new BasicStroke());
			nodeElement.setFillColor(FILL_COLOR);
			nodeElement.setLabelElement(labelElement);

			Rectangle2D.Double labelElementBounds = labelElement.getBounds();
			// Centres the label box on the annotation point. For point (100,50) and a 40x20 label,
			// the rectangle is x=80, y=40, 40 wide and 20 high.
			Rectangle2D.Double rect = new Rectangle2D.Double(annotationPoint.getX()-labelElementBounds.getWidth()/2,annotationPoint.getY()-labelElementBounds.getHeight()/2,labelElementBounds.getWidth(),labelElementBounds.getHeight());
			nodeElement.setRect(rect);
			// The drawn outline is computed from the generator's shared node attributes around
			// that rectangle.
			nodeElement.setShapes(DotShape.createShapes(generator.getNodeAttributes(),rect));
			elements.add(nodeElement);
		}
	}

	@Override
	public Rectangle2D.Double getBoundingBox() {
		return generator.getBoundingBox();
	}

	@Override
	public Collection<? extends Element> getElements() {
		return elements;
	}

	@Override
	public boolean isSelectable() {
		return false;
	}
}
