package dk.brics.dot.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.swing.JPanel;

import org.junit.Test;

import dk.brics.dot.DotGraph;
import dk.brics.dot.parser.DotParser;

public class DotComponentTest {

	/** -Tdot output of "digraph g { a [style=filled, fillcolor=red]; a -> b; }" */
	static final String LAID_OUT = "digraph g {\n"
			+ "\tgraph [bb=\"0,0,54,108\"];\n"
			+ "\tnode [label=\"\\N\"];\n"
			+ "\ta\t[fillcolor=red,\n\t\theight=0.5,\n\t\tpos=\"27,90\",\n\t\tstyle=filled,\n\t\twidth=0.75];\n"
			+ "\tb\t[height=0.5,\n\t\tpos=\"27,18\",\n\t\twidth=0.75];\n"
			+ "\ta -> b\t[pos=\"e,27,36.104 27,71.697 27,63.983 27,54.712 27,46.112\"];\n"
			+ "}\n";

	@Test
	public void parsedGraphPaintsIntoImage() throws IOException {
		DotGraph graph = DotParser.parse(new ByteArrayInputStream(LAID_OUT.getBytes()));
		DotComponent component = new DotComponent(new DotGraphElement(graph));
		Dimension size = component.getPreferredSize();
		component.setSize(size);
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		component.paint(image.getGraphics());

		// the filled node a is painted red, and above the middle: y is flipped for Swing
		int red = 0;
		long sumY = 0;
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				if (image.getRGB(x, y) == 0xffff0000) {
					red++;
					sumY += y;
				}
		assertTrue("red pixels: " + red, red > 500);
		assertTrue(sumY / red < size.height / 2);
	}

	/**
	 * An edge label is anchored at its centre: the green table of the label at lp lies 36 points
	 * below the centre of node a, 36 points above lp in Graphviz's y-up coordinates.
	 */
	@Test
	public void tableEdgeLabelIsCentredOnItsPoint() throws IOException {
		String laidOut = LAID_OUT.replace("\ta -> b\t[", "\ta -> b\t[label=<<TABLE BGCOLOR=\"green\"><TR><TD>T</TD></TR></TABLE>>,\n\t\tlp=\"27,54\",\n\t\t");
		DotComponent component = new DotComponent(new DotGraphElement(DotParser.parse(new ByteArrayInputStream(laidOut.getBytes()))));
		Dimension size = component.getPreferredSize();
		component.setSize(size);
		BufferedImage image = new BufferedImage(size.width, size.height, BufferedImage.TYPE_INT_RGB);
		component.paint(image.getGraphics());

		int red = 0, green = 0;
		long redY = 0, greenY = 0;
		for (int y = 0; y < size.height; y++)
			for (int x = 0; x < size.width; x++)
				if (image.getRGB(x, y) == 0xffff0000) {
					red++;
					redY += y;
				} else if (image.getRGB(x, y) == 0xff00ff00) {
					green++;
					greenY += y;
				}
		assertTrue("green pixels: " + green, green > 50);
		assertEquals(36.0, (double) greenY / green - (double) redY / red, 2.0);
	}

	/**
	 * A component without layers has a size, and its scale can be set before it has a parent.
	 */
	@Test
	public void componentWithoutLayersOrParentCanBeSizedAndScaled() {
		JPanel panel = new JPanel();
		panel.add(new DotComponent());
		assertNotNull(panel.getPreferredSize());
		DotComponent component = new DotComponent();
		component.setScale(2.0);
		assertEquals(2.0, component.getScale(), 0.0);
	}
}
