package dk.brics.dot.view;

import dk.brics.dot.DotGraph;
import dk.brics.dot.Engine;
import dk.brics.dot.OutputType;
import dk.brics.dot.output.Generator;
import dk.brics.dot.output.OutputUtil;
import dk.brics.dot.parser.DotParser;

import java.io.IOException;
import java.io.InputStream;

import javax.swing.JScrollPane;

/**
 * Scrollable panel for {@link DotComponent}'s.
 * 
 *
 */
public class DotComponentPanel extends JScrollPane {
	
	/**
	 * The undelying {@link DotComponent}
	 */
	private DotComponent component;
			
	/**
	 * Constructs new DotComponentPanel with the specified generator as ComponentLayer to show, with a {@link JScrollPane} to show 
	 * it in and with the default mouse and mouse wheel listeners for selected and navigation
	 * 
	 * @param generator A generator for the ComponentLayer
	 */	
	public DotComponentPanel(Generator generator) {
		this(generator, Engine.DOT);
	}

	/**
	 * Constructs new DotComponentPanel with the specified generator and engine as ComponentLayer to show, with a {@link JScrollPane} to show 
	 * it in and with the default mouse and mouse wheel listeners for selected and navigation
	 * 
	 * @param generator A generator for the ComponentLayer
	 * @param engine The engine to use
	 */	
	public DotComponentPanel(Generator generator, Engine engine) {
		try {
			// Runs the layout engine and reads its output back in dot syntax, so the parsed graph
			// carries layout.
			InputStream is = OutputUtil.generateOutput(generator, engine, OutputType.dot);
			DotGraph graph_parsed = DotParser.parse(is);
			// On a null parse the panel has no view and component stays null.
			if (graph_parsed != null) {
				component = new DotComponent(new DotGraphElement(graph_parsed));
				setViewportView(component);
			}
		} catch (IOException e) {
			// An IOException is only printed, leaving the panel empty; other exceptions propagate
			// to the caller.
			System.err.println(e.getMessage());
		}
	}

}
