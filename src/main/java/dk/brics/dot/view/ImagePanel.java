/*
 * Shows an image at an adjustable scale and lets mouse clicks zoom it. The original image is kept,
 * and every rescale starts from it at the original width times the scale, with the height
 * following the aspect ratio. The scaled copy is swapped into the icon that paint draws and
 * getPreferredSize measures.
 */
package dk.brics.dot.view;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JPanel;

@SuppressWarnings("serial")
public class ImagePanel extends JPanel {

    // =========================================================================
    // protected fields

    protected ImageIcon imageIcon;
    protected Image image;
    protected int width;
    protected double scale = 1;
    protected Image scaledImage;

    // =========================================================================
    // constructor and related methods

    public ImagePanel(String file) {
        imageIcon = new ImageIcon(file);
        init();
    }

    public ImagePanel(Image image) {
        imageIcon = new ImageIcon(image);
        init();
    }

    public ImagePanel(InputStream is) throws IOException {
        this(ImageIO.read(is));
    }

    private void init() {
        image = imageIcon.getImage();
        // Width at scale 1, the base for every later rescale.
        width = image.getWidth(this);
        // A height of -1 keeps the aspect ratio; for example, width 400 at scale 1.25 scales to
        // 500 pixels wide.
        scaledImage = image.getScaledInstance((int) Math.round(width * scale), -1, Image.SCALE_SMOOTH);
        imageIcon.setImage(scaledImage);
        setBackground(Color.WHITE);

        // Mouse events must be enabled for processMouseEvent to receive clicks without any
        // listener.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);
    }


    // =========================================================================
    // methods

    /** Paints the image */
    public void paint(Graphics g) {
        super.paint(g);
        imageIcon.paintIcon(this, g, 0, 0);
    }

    public Dimension getPreferredSize() {
        return new Dimension(imageIcon.getIconWidth(), imageIcon.getIconHeight());
    }

    // =========================================================================
    // property accessors

    public double getScale() {
        return scale;
    }

    /** Sets the scale of the image, 1 correspond to full scale */
    public void setScale(double scale) {
        // A zero or negative scale is ignored and the current scale stays.
        if (scale <= 0) return;
        this.scale = scale;
        scaledImage = image.getScaledInstance((int) Math.round(width * scale), -1, Image.SCALE_SMOOTH);
        imageIcon.setImage(scaledImage);

        // This needs a parent container, so the panel must be added before any rescale. Laying out
        // the parent lets a surrounding scroll pane pick up the new preferred size.
        getParent().doLayout();  // refresh as needed.
        repaint();
    }

    // =========================================================================
    // overriden methods

    /** Intercept mouse clicks to allow zooming; shift-click or right-click zooms out */
    public void processMouseEvent(MouseEvent e) {
        if (e.getID() == MouseEvent.MOUSE_CLICKED) {
            boolean zoomIn = true;
            if ((e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) != 0)
                zoomIn = false;
            else if (e.getButton() == MouseEvent.BUTTON3)
                zoomIn = false;
            // Zooming in multiplies the scale by 1.25 and zooming out by 0.8. The two are
            // reciprocal, so one click in and one out return to the same scale.
            if (zoomIn)
                setScale(getScale() * 1.25);
            else
                setScale(getScale() * 0.8);
        }
    }
}
