package dk.brics.dot.view;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.HierarchyBoundsListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseWheelEvent;
import java.awt.event.MouseWheelListener;
import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;

/**
 * Component for showing and interacting with dot graphs parsed with {@link dk.brics.dot.parser.DotParser}
 * 
 *
 */
public class DotComponent extends JComponent {

	/**
	 * Factor by which each zoom step changes the scale
	 */
	private static final double SCALE_FACTOR = 1.1;

	/**
	 * A list of ComponentLayer to show in the component
	 */
	protected List<ComponentLayer> componentLayers = new ArrayList<>();

	/**
	 * The bounding box for the dot graph
	 */
	protected Rectangle2D.Double boundingBox = new Rectangle2D.Double();

	/**
	 * The margin for showing the dot graph
	 */
	protected double margin = 10;

	/**
	 * The current scale for showing the graph
	 */
	protected double scale = 1.0;

	/**
	 * The dimension of the component.
	 */
	protected Dimension dimension;

	/**
	 * The element in focus.
	 */
	protected Element focusedElement = null;

	/**
	 * The elements in selection.
	 */
	protected Set<Element> selectedElements = new HashSet<>();

	/**
	 * Affine transformation used to translate from the point of the graph to
	 * the component point.
	 */
	protected AffineTransform affineTransform = new AffineTransform();

	/**
	 * Affine transformation used to translate from the component point to
	 * the point of the graph.
	 */
	protected AffineTransform reverseTransform = new AffineTransform();

	/**
	 * {@link Map} of rendering hints used.
	 */
	protected Map<RenderingHints.Key, Object> renderingHints = new HashMap<>();
	
	/**
	 * The {@link ToolTipStrategy} used in this component. By default {@link DefaultToolTipStrategy#INSTANCE} is used.
	 */
	protected ToolTipStrategy toolTipStrategy = DefaultToolTipStrategy.INSTANCE;

	/**
	 * Creates a new DotComponent with no ComponentLayer in it, with the
	 * default mouse and mouse wheel listeners
	 * 
	 */	
	public DotComponent() {
		// The same adapter handles clicks and presses as well as moves and drags, so it is
		// registered for both kinds of event.
		addMouseListener(mouseListener);
		addMouseMotionListener(mouseListener);
		addMouseWheelListener(mouseWheelListener);
		// Needed so requestFocusInWindow in mousePressed can take the focus.
		setFocusable(true);
		updateDimension();
			
		renderingHints.put(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		
		// The view size includes the parent's size, so it is recomputed when an ancestor is
		// resized.
		addHierarchyBoundsListener(
			new HierarchyBoundsListener() {
				
				@Override
				public void ancestorResized(HierarchyEvent e) {
					updateDimension();
				}
				
				@Override
				public void ancestorMoved(HierarchyEvent e) {
					
				}
			}
		);
	}

	/**
	 * Creates a new DotComponent with the specified ComponentLayer to show, with the
	 * default mouse and mouse wheel listeners
	 * 
	 * @param layer A ComponentLayer to add to this component
	 */	
	public DotComponent(ComponentLayer layer) {
		this();
		addComponentLayers(layer);
	}

	/**
	 * Adds given ComponentLayer to the list of layers this component shows.
	 * 
	 * @param layers
	 *            the layers to add
	 */
	public void addComponentLayers(ComponentLayer... layers) {
		// Re-adding a present layer moves it to the end, so it is painted last (on top) and is
		// never listed twice.
		for (ComponentLayer l : layers) {
			if (componentLayers.contains(l)) {
				componentLayers.remove(l);
			}
			componentLayers.add(l);
		}
		updateDimension();
		repaint();
	}
	
	/**
	 * Removes given ComponentLayer from the list of layers this component shows.
	 * 
	 * @param layers
	 *            the layers to remove
	 */
	public void removeComponentLayers(ComponentLayer... layers) {
		for (ComponentLayer l : layers) {
			componentLayers.remove(l);
		}
		// Focus and selection may point at elements of removed layers, so both are cleared.
		setFocusedElement(null);
		setSelectedElements(Collections.emptySet());
		updateDimension();
		repaint();
	}
	
	/**
	 * Updates the {@link Dimension} of the component and position and the elements 
	 * Should be called after scale has been changed and after all the ComponentLayer has been added/removed
	 */
	protected void updateDimension() {
		if (!componentLayers.isEmpty()) {
			boundingBox = null;
			for (ComponentLayer layer : componentLayers) {
				if (boundingBox == null) {
					// The first box is cloned so that the unions below write into our copy and not
					// into a layer's own rectangle.
					boundingBox = (Rectangle2D.Double) layer.getBoundingBox().clone();
				} else {
					Rectangle2D.Double.union(boundingBox, layer.getBoundingBox(), boundingBox);
				}
			}

		} else {
			// With no layers the box is empty at the origin.
			boundingBox = new Rectangle2D.Double();
		}
		
		double graphWidth = boundingBox.getWidth() * this.scale;
		double graphHeight = boundingBox.getHeight() * this.scale;

		double offsetX = 0;
		double offsetY = 0;

		// The view is twice the scaled graph plus margins plus the parent size, with the graph in
		// the middle. E.g. a 100x50 graph at scale 1, margin 10, parent 400x300: view 620x420,
		// offsets 260 and 185.
		double viewWidth = (2 * graphWidth + 2 * margin);
		double viewHeight = (2 * graphHeight + 2 * margin);

		// A component not yet added to a container has no parent size to add.
		if (getParent() != null) {
			Dimension parentSize = getParent().getSize();
			viewWidth += parentSize.width;
			viewHeight += parentSize.height;
		}
		
		offsetX = (viewWidth - graphWidth) / 2.0;
		offsetY = (viewHeight - graphHeight) / 2.0;
		
		this.dimension = new Dimension((int) Math.round(viewWidth), (int) Math.round(viewHeight));
		
		// Maps graph (x,y) to (scale*x + offsetX, scale*y + offsetY); the reverse transform must
		// always be kept in step with it.
		this.affineTransform = new AffineTransform(this.scale, 0, 0, this.scale, offsetX, offsetY);
		try {
			this.reverseTransform = this.affineTransform.createInverse();
		} catch (NoninvertibleTransformException e) {
			this.reverseTransform = new AffineTransform(1/(this.scale) , 0, 0, 1/(this.scale), offsetX, offsetY);
		}
		
		// Lets the enclosing layout pick up the new preferred size.
		invalidate();
	}
	
	/**
	 * Gives the Bounding box for the ComponentLayer and its DotGraphElement
	 * 
	 * @return The bounding box
	 */
	public Rectangle2D.Double getBoundingBox() {
		return boundingBox;
	}

	@Override
	public Dimension getPreferredSize() {
		return dimension;
	}


	@Override
	public Dimension getMinimumSize() {
		return dimension;
	}

	
	@Override
	public void paint(Graphics g) {
		Graphics2D g2d = (Graphics2D) g;
		// The fill is done before the transform so it covers the whole component in device pixels.
		g2d.setPaint(Color.white);
		g2d.fillRect(0, 0, getWidth(), getHeight());
		g2d.addRenderingHints(this.renderingHints);
		// From here on elements paint in graph coordinates; later layers paint over earlier ones.
		g2d.transform(this.affineTransform);
		for (ComponentLayer layer : componentLayers) {
			for (Element e : layer.getElements()) {
				e.paint(g2d, this.paintContext);
			}
		}
		
	}

    public double getScale() {
		return scale;
	}

	/**
     * Sets the zoom scale. That is, how much to zoom
     * @param scale A scale of 1.0 means normal size.
     * A scale of less than 1.0 makes the view smaller; greater than 1.0 makes it larger.
     * Values less than or equal to zero are ignored.
     * 
     */
	 public void setScale(double scale) {
		// Rejecting non-positive values also keeps the transform invertible.
		if (scale <= 0) {
			return;
		}
		this.scale = scale;
		updateDimension();
		// Makes the viewport re-read the new size before callers such as the wheel handler scroll.
		if (this.getParent() != null) {
			this.getParent().doLayout();
		}
		repaint();
	}

	/**
	 * Sets the focused element
	 * 
	 * @param focusedElement New focused element
	 */
	public void setFocusedElement(Element focusedElement) {
		// Null-safe inequality test: the event and repaint happen only on a real change.
		if (this.focusedElement == null ? focusedElement != null : !this.focusedElement.equals(focusedElement)) {
			Element oldFocused = this.focusedElement;
			this.focusedElement = focusedElement;
			firePropertyChange("focusedElement", oldFocused, this.focusedElement);
			repaint();
		}
	}

	/**
	 * Gets the focused element
	 * 
	 * @return Focused element
	 */
	public Element getFocusedElement() {
		return focusedElement;
	}

	/**
	 * Sets the selected elements
	 * 
	 * @param selectedElements New selected elements
	 */
	public void setSelectedElements(Set<Element> selectedElements) {
		// Compares contents, so an equal set of another type or order fires nothing.
		if (!this.selectedElements.equals(selectedElements)) {
			// The old contents are copied before the shared set is cleared; listeners get the
			// snapshot as the old value and the live set as the new one. The getter returns this
			// live set, so changes made through it fire no event.
			Set<Element> oldSelection = new HashSet<>(this.selectedElements);
			this.selectedElements.clear();
			this.selectedElements.addAll(selectedElements);
			firePropertyChange("selectedElements", oldSelection, this.selectedElements);
			repaint();
		}
	}

	/**
	 * Gets the selected elements.
	 * 
	 * @return The selected elements.
	 */
	public Set<Element> getSelectedElements() {
		return selectedElements;
	}
	
	// Used for paint the graph and used for getting informations about focusedElements 
	private PaintContext paintContext = new PaintContext() {
		
		@Override
		public Color getSelectedColor() {
			return Color.RED;
		}
		
		@Override
		public boolean isSelected(Element element) {
			return selectedElements.contains(element);
		}
		
		@Override
		public boolean isFocused(Element element) {
			// Expects a non-null element.
			return element.equals(focusedElement);
		}
		
	};
	
	// Used for selection and deselection of elements in the dot graph
	private MouseAdapter mouseListener = new MouseAdapter() {
		
		private Point mouseDownPoint;
		private Rectangle visibleRect;
		
		@Override
		public void mouseClicked(MouseEvent e) {
			// Without Ctrl the selection is replaced by the clicked element, or emptied on a miss
			// while focus stays. With Ctrl the element is added, and a miss clears the focus.
			Element nextFocused = focusedElement;
			Set<Element> nextSelection = new LinkedHashSet<>();
			if (e.isControlDown()) {
				nextSelection.addAll(selectedElements);
			}
			
			Element hoverElement = getHoverElement(e);
			if (hoverElement != null) {
				nextSelection.add(hoverElement);
				nextFocused = hoverElement;
			}
			else if (e.isControlDown()) {
				nextFocused = hoverElement;
			}

			setSelectedElements(nextSelection);
			setFocusedElement(nextFocused);
		}
		
		@Override
		public void mouseMoved(MouseEvent e) {
			Element element = getHoverElement(e);
			
			setCursor(element != null ? Cursor.getPredefinedCursor(Cursor.HAND_CURSOR) : Cursor.getDefaultCursor());
			setToolTipText(toolTipStrategy.getToolTip(element));
		}
		private Element getHoverElement(MouseEvent e) {
			// Elements test hits in graph coordinates.
			Point2D point = convertComponentToGraphPoint(e.getPoint());
			double minimumDistance = Double.POSITIVE_INFINITY;
			Element minimumDistanceElement = null;
			for (ComponentLayer layer: componentLayers) {
				if (layer.isSelectable()) {
					for (Element element : layer.getElements()) {
						// The first element containing the point wins, in layer order; otherwise
						// the nearest one is taken.
						if (element.containsPoint(point)) {
							return element;
						} else {
							double distance = element.getDistanceToPoint(point);
							if (distance < minimumDistance) {
								minimumDistance = distance;
								minimumDistanceElement = element;
							}
						}
					}
				}
			}
			// If we dont hover precisely over an element, then we can check the least distance to an element
			if (Math.abs(minimumDistance) < 100) {
				return minimumDistanceElement;
			}
			return null;
		}
		
		@Override
		public void mousePressed(MouseEvent e) {
			requestFocusInWindow();
			// Screen coordinates keep the drag delta unaffected by the component scrolling under
			// the mouse.
			this.mouseDownPoint = e.getLocationOnScreen();
			this.visibleRect = getVisibleRect();
		}

		@Override
		public void mouseDragged(MouseEvent e) {
			Point point = e.getLocationOnScreen();
			// Each drag event is offset from the rectangle saved at press time, so the offsets do
			// not accumulate.
			Rectangle rect = new Rectangle(visibleRect.x, visibleRect.y, visibleRect.width, visibleRect.height);
			// The view moves opposite to the mouse so the content follows the pointer; Shift
			// doubles the offset for faster panning.
			rect.translate(mouseDownPoint.x - point.x, mouseDownPoint.y - point.y);
			if (e.isShiftDown()) {
				rect.translate(mouseDownPoint.x - point.x, mouseDownPoint.y - point.y);
			}
			scrollRectToVisible(rect);
			
		}
		@Override
		public void mouseReleased(MouseEvent e) {
			Point point = e.getLocationOnScreen();
			Rectangle rect = new Rectangle(visibleRect.x, visibleRect.y, visibleRect.width, visibleRect.height);
			rect.translate(mouseDownPoint.x - point.x, mouseDownPoint.y - point.y);
			if (e.isShiftDown()) {
				rect.translate(mouseDownPoint.x - point.x, mouseDownPoint.y - point.y);
			}
			scrollRectToVisible(rect);
		}
	};
	
	/**
	 * Scale the graph to fit into the visible rectangle of the JViewport
	 * 
	 * @see #scaleRealSize()
	 */
	public void scaleToFit() {
		Rectangle viewRect = getVisibleRect();
		double fitScale = 1;
		// Check that the Visible Rectangle actually exists
		if (!viewRect.isEmpty()) {
			double boundingWidth = boundingBox.getWidth();	
			double boundingHeight = boundingBox.getHeight();
			// Uses the unscaled box and divides by 1.1 until both sides fit, so the result is a
			// power of 1/1.1 and never above 1. E.g. width 300 in a 200-wide view takes 5 steps,
			// giving scale 0.621. An empty visible rectangle gives scale 1.
			while (boundingWidth > viewRect.width || boundingHeight > viewRect.height) {
				fitScale /= SCALE_FACTOR;
				boundingWidth /= SCALE_FACTOR ;
				boundingHeight /= SCALE_FACTOR ;
				
			}
		}
		// The scale is set first because centering uses the updated transform.
		setScale(fitScale);
		centerGraph();
	}
	
	/**
	 * Scale the graph to the full/original size ({@code scale=1}) of the graph and centers the graph
	 * 
	 * @see #scaleToFit()
	 */
	public void scaleRealSize() {
		setScale(1.0);
		centerGraph();
	}
	
	/**
	 * Converts a point in the component to a point in the dot graph coordinates
	 * 
	 * @param point The point in the coordinate system of the component
	 * @return The {@code point} in the coordinate system of the dot graph coordinates
	 * @see #convertGraphToComponentPoint(Point2D)
	 */
	private Point2D convertComponentToGraphPoint(Point2D point) {
		return this.reverseTransform.transform(point, null);
	}
	
	/**
	 * Converts a point in the graph to a point in the dot component coordinates
	 *  
	 * @param point A point in the coordinate system of the dot graph
	 * @return The {@code point} in the coordinate system of the component
	 * @see #convertComponentToGraphPoint(Point2D)
	 */
	private Point2D convertGraphToComponentPoint(Point2D point) {
		return this.affineTransform.transform(point, null);
	}
	
	/** 
	 *  Center the graph horizontally and vertically in the visible rectangle of the enclosing JViewport
	 */	
	public void centerGraph() {
		centerGraphPoint(new Point2D.Double(boundingBox.getCenterX(), boundingBox.getCenterY()));
	}
	
	/**
	 * Center the point at (x,y) in the visible rectangle of the enclosing JViewport
	 * 
	 * @param point The point in the graph to center in the viewport
	 */
	public void centerGraphPoint(Point2D point) {
		centerComponentPoint(convertGraphToComponentPoint(point));
	}
	
	/**
	 *  Center the point at (x,y) in the visible rectangle of the enclosing JViewport
	 *  
	 * @param point The point in the component to center in the viewport
	 */	
	public void centerComponentPoint(Point2D point) {
		Rectangle rectangle = getVisibleRect();
		// The top-left corner is placed half a viewport before the point; the int casts truncate.
		Rectangle scrollRect = new Rectangle((int)(point.getX() - (rectangle.getWidth()/2.0)),(int) (point.getY() - (rectangle.getHeight()/2.0)), rectangle.width, rectangle.height );		
		scrollRectToVisible(scrollRect);
	}
	
	/**
	 *  Show the graph and component coordinate at the point (x,y) in the visible rectangle of the enclosing JViewport
	 *  
	 * @param graphPoint The point in the graph to show at {@code componentPoint}
	 * @param componentPoint The point in the component to center in the
	 */	
	public void showGraphPointAtComponentPoint(Point2D graphPoint, Point2D componentPoint) {
		Point2D graphPointAsComponentPoint = convertGraphToComponentPoint(graphPoint);
		System.out.println(graphPointAsComponentPoint);
		Rectangle rectangle = getVisibleRect();
		Point2D relativeComponentPoint = new Point2D.Double(componentPoint.getX() - rectangle.x, componentPoint.getY() - rectangle.y);
		System.out.println(relativeComponentPoint);
		Rectangle scrollRect = new Rectangle((int)(graphPointAsComponentPoint.getX() - relativeComponentPoint.getX()),(int) (graphPointAsComponentPoint.getY() - relativeComponentPoint.getY()), 
				rectangle.width, rectangle.height );
		System.out.println(rectangle);
		System.out.println(scrollRect);
		scrollRectToVisible(scrollRect);
	}
	
	// Zooms with the mouse wheel, keeping the graph point under the cursor in place
	private MouseWheelListener mouseWheelListener = new MouseWheelListener() {
		
		@Override
		public void mouseWheelMoved(MouseWheelEvent e) {
			Point2D p = e.getPoint();
			Rectangle viewRect = getVisibleRect();
			// Offset of the cursor within the viewport, kept the same across the zoom.
			Point2D d = new Point2D.Double(p.getX() - viewRect.getX(), p.getY() - viewRect.getY()); 
			// Captured with the old transform, before the scale changes.
			Point2D gp = convertComponentToGraphPoint(p);
			// One notch of rotation -1 zooms by 1.1, +1 by 1/1.1; +2 gives about 0.826.
			double factor = Math.pow(SCALE_FACTOR, -e.getWheelRotation());
			setScale(getScale() * factor);

			// Where the same graph point lands at the new scale; subtracting the offset puts it
			// back under the cursor.
			Point2D newComponentPoint = convertGraphToComponentPoint(gp);
			Rectangle scrollRect = new Rectangle((int)(newComponentPoint.getX() - d.getX()),(int) (newComponentPoint.getY() - d.getY()), 
					viewRect.width, viewRect.height);
			scrollRectToVisible(scrollRect);
			// Stops the enclosing scroll pane from also scrolling on this wheel event.
			e.consume();
		}
	};

	/**
	 * Returns the tool tip strategy currently set.
	 * 
	 * @return the tool tip strategy
	 * @see #setToolTipStrategy(ToolTipStrategy)
	 */
	public ToolTipStrategy getToolTipStrategy() {
		return toolTipStrategy;
	}

	/**
	 * Sets the tool tip strategy to use.
	 * If {@code null} is passed, {@link DefaultToolTipStrategy#INSTANCE} is used.
	 * 
	 * @param toolTipStrategy the toolTipStrategy to set
	 */
	public void setToolTipStrategy(ToolTipStrategy toolTipStrategy) {
		// Null is replaced so mouseMoved never calls through a null strategy.
		if (toolTipStrategy == null) {
			toolTipStrategy = DefaultToolTipStrategy.INSTANCE;
		}
		this.toolTipStrategy = toolTipStrategy;
	}
	
}
