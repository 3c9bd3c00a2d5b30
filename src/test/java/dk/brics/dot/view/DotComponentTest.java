package dk.brics.dot.view;

import static org.junit.Assert.assertTrue;

import java.awt.Dimension;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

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
}
