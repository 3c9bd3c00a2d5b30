/*
 * Collects diagnostic entries into one XML document per pass name and writes them out when the
 * prefix changes or generateReports is called. report adds an entry element under the root element
 * named after the pass; the entry carries the token's file, line and position, one tag per
 * property and an optional comment. generateReports writes each document as a pretty-printed UTF-8
 * file when XML reports are enabled and then empties the map. It also prints and resets the file
 * and line counters in Main.
 */
package dk.au.cs.java.compiler;

import dk.au.cs.java.compiler.node.ACompilationUnit;
import dk.au.cs.java.compiler.node.Token;
import dk.brics.util.collection.CollectionUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.Map;
import java.util.Map.Entry;

import org.jdom.Document;
import org.jdom.Element;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Class used for generating reports. Please add error and diagnostic messages here.
 */
public class Report {
	private static String documentPrefix = "";
	private static final Map<String,Document> documentMap = CollectionUtil.newMap();

	/**
	 * Creates the document lazily on the first report for a pass, so a pass name maps to exactly
	 * one root element until the map is cleared.
	 */
	private static Element getDocument(String pass){
		Document document = documentMap.get(pass);
		if(document==null){
			document = new Document(new Element(pass));
			documentMap.put(pass, document);
		}
		return document.getRootElement();
	}

	/**
	 * Flushes the documents gathered under the old prefix before switching, so their entries are
	 * written under the prefix that was current when they were reported.
	 */
	public static void setDocumentPrefix(String prefix){
		if(!documentPrefix.equals(prefix)){
			generateReports();
		}
		documentPrefix = prefix;
	}

	public static void report(String pass,Token token,Map<String,String> properties,String message){
		if(token==null){
			Output.printlnErr("Unable to report tag="+pass+": "+message);
			return;
		}

		ACompilationUnit compilationUnit = token.getAncestor(ACompilationUnit.class);
		// A token outside any compilation unit has no file to attribute the entry to, so nothing
		// is recorded.
		if(compilationUnit==null){
			//Dont report
			return;
		}
		Element element = getDocument(pass);

		Element entry = new Element("entry");
		entry.setAttribute("file", compilationUnit.getFile().getAbsolutePath());
		entry.setAttribute("line", token.getLine()+"");
		entry.setAttribute("pos", token.getPos()+"");

		for(Entry<String,String> e : properties.entrySet()){
			Element prop = new Element("tag");
			prop.setAttribute("name", e.getKey());
			prop.setAttribute("value", e.getValue());
			entry.addContent(prop);
		}
		if(message!=null){
			Element prop = new Element("comment");
			prop.setText(message);
			entry.addContent(prop);
		}
		element.addContent(entry);
	}

	public static void generateReports(){
		if(Main.FLAGS.contains(Flags.GENERATE_XML_REPORTS)){
			XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
			for(Entry<String,Document> e : documentMap.entrySet()){
				File file = new File(Main.getReportDir(),"-"+documentPrefix+"-"+e.getKey()+".xml");
				try {
					Writer writer = new OutputStreamWriter(new FileOutputStream(file),"UTF-8");
					try {
						outputter.output(e.getValue(), writer);
					} finally {
						writer.close();
					}
				} catch (IOException e2) {
					Output.printlnErr("Error generated report "+file+": "+e2.getMessage());
				}
			}
			documentMap.clear();
		}
		// Prints, for example, "1 file, 3 lines", using the singular form only at exactly one,
		// then zeroes the counters for the next batch.
		Output.printlnOut(Main.fileCount+(Main.fileCount==1?" file, ":" files, ")+Main.lineCount+(Main.lineCount==1?" line":" lines"));
		Main.fileCount = 0;
		Main.lineCount = 0;
	}
}
