/*
 * Works in two stages. First a VisualizerPropertyCollector numbers the reachable points and edges
 * and gathers property values: the built-in ones come first, then each analysis adds its own. Then
 * the files, nodes, edges and attributes elements are built from the collector's ids and
 * pretty-printed to the writer under a root element. File ids are handed out as source files are
 * first met while walking the points.
 */
package dk.au.cs.java.compiler.cfg.visualizer;

import dk.au.cs.java.compiler.Flags;
import dk.au.cs.java.compiler.Main;
import dk.au.cs.java.compiler.cfg.ControlFlowGraph;
import dk.au.cs.java.compiler.cfg.edge.Edge;
import dk.au.cs.java.compiler.cfg.point.Point;
import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.Token;
import dk.au.cs.java.compiler.cfg.visualizer.VisualizerPropertyCollector.Property;
import dk.brics.util.collection.CollectionUtil;

import java.io.File;
import java.io.IOException;
import java.io.Writer;
import java.util.Map;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Writes a graph as a CVCFG file, the XML the code visualizer reads: the source files, the nodes
 * with label and source position, the edges with their labels, and the properties. Every node has
 * the internal properties "type" (the point kind) and "link" (the linked member, if any), and with
 * +ifdef the property "configurations" (the configurations in which the point is active).
 */
public class CVCFGVisualizer extends ControlFlowGraphVisualizer {

	@Override
	public void generate(Writer writer, ControlFlowGraph controlFlowGraph, AnalysisResult... analyses) throws IOException {
		// Every id written below comes from this collector, so the edges' source and target
		// attributes match the nodes' id attributes.
		VisualizerPropertyCollector collector = new VisualizerPropertyCollector(controlFlowGraph);
		collector.addInternalStringProperty("type", "Type");
		collector.addInternalStringProperty("link", "Link");
		// The flag is read once so that the property declaration and its values agree; without the
		// declaration, addStringPropertyValue would look up a missing property and fail.
		boolean ifdef = Main.FLAGS.contains(Flags.IFDEF);
		if (ifdef) {
			collector.addStringProperty("configurations", "Configurations");
		}
		for (Point point : collector.getPoints()) {
			collector.addStringPropertyValue(point, "type", point.getType());
			if (ifdef) {
				collector.addStringPropertyValue(point, "configurations", point.getVarSet().toFormula());
			}
			// Points without a linked member, such as Write, simply get no "link" value.
			if (point.getLinkedNameDescriptor() != null) {
				collector.addStringPropertyValue(point, "link", point.getLinkedNameDescriptor());
			}
		}
		// Analyses run after the built-in properties; because addProperty puts by id, an analysis
		// that declares "type" or "link" replaces the built-in property.
		for (AnalysisResult analysis : analyses) {
			analysis.generateProperties(collector, controlFlowGraph);
		}

		Element graphElement = new Element("graph");
		Element filesElement = new Element("files");
		Element nodesElement = new Element("nodes");
		Element edgesElement = new Element("edges");
		Element attributesElement = new Element("attributes");
		graphElement.addContent(filesElement);
		graphElement.addContent(nodesElement);
		graphElement.addContent(edgesElement);
		graphElement.addContent(attributesElement);

		// Keeps the order files are first met, so the first distinct file gets "0" and the next
		// "1".
		Map<File, String> fileIds = CollectionUtil.newInsertOrderMap();
		for (Point point : collector.getPoints()) {
			Element nodeElement = new Element("node");
			nodeElement.setAttribute("id", collector.getId(point));
			nodeElement.setAttribute("label", point.getLabelText());
			Token token = point.getToken();
			// A point with no token gets neither a file nor a line or pos attribute.
			if (token != null) {
				File file = getFile(token);
				// A token outside any compilation unit still gets line and pos, just no file.
				if (file != null) {
					String fileId = fileIds.get(file);
					if (fileId == null) {
						// The size before the put is the next free number; a file already seen
						// reuses its id and adds no second file element.
						fileId = String.valueOf(fileIds.size());
						fileIds.put(file, fileId);
						Element fileElement = new Element("file");
						fileElement.setAttribute("id", fileId);
						fileElement.setAttribute("path", file.getPath());
						filesElement.addContent(fileElement);
					}
					nodeElement.setAttribute("file", fileId);
				}
				nodeElement.setAttribute("line", String.valueOf(token.getLine()));
				nodeElement.setAttribute("pos", String.valueOf(token.getPos()));
			}
			nodesElement.addContent(nodeElement);
		}

		for (Edge edge : collector.getEdges()) {
			Element edgeElement = new Element("edge");
			edgeElement.setAttribute("id", collector.getId(edge));
			edgeElement.setAttribute("source", collector.getId(edge.getSource()));
			edgeElement.setAttribute("target", collector.getId(edge.getTarget()));
			edgeElement.setAttribute("label", edge.getLabelText());
			edgesElement.addContent(edgeElement);
		}

		for (Property property : collector.getProperties()) {
			Element attributeElement = new Element("attribute");
			attributeElement.setAttribute("id", property.getId());
			attributeElement.setAttribute("title", property.getTitle());
			attributeElement.setAttribute("type", property.getType());
			// Only internal properties get a mode attribute; the absence of the attribute marks a
			// visible one.
			if (property.isInternal()) {
				attributeElement.setAttribute("mode", "internal");
			}
			// Each value's id is the id of a point or edge, because the collector keys values that
			// way.
			for (Map.Entry<String, String> value : property.getValues().entrySet()) {
				Element valueElement = new Element("attvalue");
				valueElement.setAttribute("id", value.getKey());
				valueElement.setAttribute("value", value.getValue());
				attributeElement.addContent(valueElement);
			}
			attributesElement.addContent(attributeElement);
		}

		Element rootElement = new Element("root");
		rootElement.addContent(graphElement);
		new XMLOutputter(Format.getPrettyFormat()).output(new Document(rootElement), writer);
	}

	/**
	 * The source file of the compilation unit the token is in; null for a token outside the tree.
	 */
	private static File getFile(Token token) {
		// getAncestor walks up from the token, so a token detached from the tree yields null.
		ACompilationUnit compilationUnit = token.getAncestor(ACompilationUnit.class);
		return compilationUnit != null ? compilationUnit.getFile() : null;
	}

	@Override
	public String getExtension() {
		return "cvcfg";
	}
}
