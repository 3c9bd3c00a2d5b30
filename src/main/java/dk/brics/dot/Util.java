package dk.brics.dot;

import dk.brics.dot.color.ColorBrewer;
import dk.brics.dot.color.ColorList;
import dk.brics.dot.color.HSVColor;
import dk.brics.dot.color.RGBAColor;
import dk.brics.dot.color.RGBColor;
import dk.brics.dot.color.X11;
import dk.brics.dot.html.HTMLLabel;
import dk.brics.dot.html.HTMLParser;
import dk.brics.dot.html.HTMLTableLabel;

import java.awt.Color;
import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.StringTokenizer;

/**
 * Utility class for the library. Contains methods to convert between Dot
 * programs and values, parsing attribute maps, etc.
 */
public class Util {
	
	/**
	 * Property which holds the Dot bin path that is used by the library,
	 * i.e. the directory where the Dot executables are located.
	 */
	public static final String DOTPATH_PROPERTY = "dk.brics.dot.DOTPATH";

	public static final String INDENT = "\t";

	private static File DOT_PATH = null;
	
	/**
	 * Returns the path of Dot utilities currently used by the library.
	 * @return the path of Dot utilities currently used by the library, or null when none is
	 * found; the programs are then started from the search path.
	 */
	public static File getDotPath() {
		// The path is looked up lazily and cached in the static field. The system property is
		// tried first, then each entry of java.library.path in order, keeping the first one that
		// checkPath accepts.
		if (DOT_PATH == null) {
			String path = System.getProperty(DOTPATH_PROPERTY);
			if (path != null) DOT_PATH = new File(path);
			if (DOT_PATH == null) {
				String JAVA_LIBRARY_PATH = System.getProperty("java.library.path");
				if (JAVA_LIBRARY_PATH != null) {
					StringTokenizer tokenizer = new StringTokenizer(JAVA_LIBRARY_PATH, File.pathSeparator);
					while (tokenizer.hasMoreTokens()) {
						File dir = new File(tokenizer.nextToken());
						if(checkPath(dir)) {
							DOT_PATH = dir;
							break;
						}
					}
				}
			}
		}
		return DOT_PATH;
	}


	/**
	 * Runs dot -V from the given directory, or from the system search path when dir is null. The
	 * directory is accepted only if the first output line starts with the expected version prefix.
	 * If the program cannot be started, the IOException makes the result false.
	 */
	private static boolean checkPath(File dir) {
		try {
			String command = null;
			if(dir != null)
				command = new File(dir, "dot").getPath();
			else
				command = "dot";

			ProcessBuilder pb = new ProcessBuilder(command, "-V");
			// Error output is merged into standard output so the version line can be read
			// whichever stream dot prints it on.
			pb.redirectErrorStream(true);
			Process process = pb.start();
			BufferedInputStream bis = new BufferedInputStream(process.getInputStream());
			BufferedReader br = new BufferedReader (new InputStreamReader(bis));
			try {
				String line = br.readLine();
				if (!line.startsWith("dot - Graphviz version 2.12"))
					return false;
			} finally {
				process.destroy();
				br.close();
			}
		} catch (IOException e1) {
			return false;
		}
		return true;
	}

	

	/**
	 * Converts a simple string to an Dot id. Encloses the provided
	 * simple id in quotes.
	 * @param id the simple id to convert.
	 * @return the Dot id equivalent of the given string.
	 */
	public static String stringToId(String id) {
		return "\"" + id + "\"";
	}



	/**
	 * Converts a simple string to an Dot escaped string.
	 * @param string the simple string to convert.
	 * @return the Dot escaped string.
	 */
	public static String stringToEsc(String string) {
		// Backslashes are escaped first, so the backslashes added by the later replacements are
		// not doubled. For example, a"b becomes a\"b, and each space becomes a backslash followed
		// by a space.
		string = string.replace("\\", "\\\\");
		string = string.replace("\"", "\\\""); 
		string = string.replace("{", "\\{");
		string = string.replace("}", "\\}");
		string = string.replace(" ", "\\ ");	//TODO: this is hack to have spaces properly displayed in labels. 
		return string;
	}




	/**
	 * Converts a simple string to an HTML string.
	 * @param string the simple string to convert.
	 * @return the Dot HTML string.
	 */
	public static String stringToHTML(String string) {
		// The ampersand is replaced first, so the entities introduced by the following
		// replacements are not escaped a second time.
		string = string.replace("&", "&amp;");
		string = string.replace("\"", "&quot;");
		string = string.replace("'", "&apos;");
		string = string.replace(" ", "&nbsp;");		//TODO: Stupid hack to have spaces properly displayed in labels.
		string = string.replace("<", "&lt;");
		string = string.replace(">", "&gt;");
		StringBuffer sb = new StringBuffer();
		// Characters below space, such as newline and tab, become a space. Characters from 128
		// upward become numeric references, so é (233) is written as &#233;.
		for (int i = 0; i < string.length(); i++) {
			if(string.charAt(i) < ' ') sb.append(" ");  //convert every control char to space
			else if(string.charAt(i) >= 128) {
				sb.append("&#");sb.append((int)string.charAt(i));sb.append(";");
			}
			else sb.append(string.charAt(i));
		}
		return sb.toString();
	}



	/**
	 * Converts a simple string to an HTML attribute string.
	 * @param string the simple string to convert.
	 * @return the Dot HTML attribute string.
	 */
	public static String stringToHTMLattribute(String string) {
		string = string.replace("\"", "&quot;"); 
		return string;
	}




	/**
	 * Converts a simple string to an Dot record label string.
	 * @param string the simple string to convert.
	 * @return the Dot record label string.
	 */
	public static String stringToRecord(String string) {
		// As in stringToEsc, the backslash goes first. A newline becomes the two characters \n,
		// and the record separators | { } < > are escaped so they stay literal text.
		string = string.replace("\\", "\\\\");
		string = string.replace("\n", "\\n");
		string = string.replace("\"", "\\\"");
		string = string.replace("'", "\\'");
		string = string.replace("<", "\\<");
		string = string.replace(">", "\\>");
		string = string.replace("|", "\\|");
		string = string.replace("{", "\\{");
		string = string.replace("}", "\\}");
		string = string.replace(" ", "\\ ");	//TODO: this is hack to have spaces properly displayed in labels. 
		return string;
	}




	/**
	 * Converts a simple string to a Dot comment.
	 * @param string the simple string to convert.
	 * @return the Dot comment.
	 */
	public static String stringToComment(String string) {
		// Line breaks become spaces so the text cannot break out of a single-line comment.
		string = string.replace("\n", " ");
		string = string.replace("\r", " ");
		return string;
	}




	/**
	 * Returns a corresponding number of tabs which is used for indentation
	 * of the output text.
	 * @param indent the number of tabs.
	 * @return a string containing the requested number of tabs.
	 */
	public static String makeIndentation(int indent) {
		StringBuffer sb = new StringBuffer();
		// makeIndentation(2) gives two tabs. Zero or a negative count gives an empty string.
		for (int i = 0; i < indent; i++) {
			sb.append(INDENT);
		}
		return sb.toString();
	}




	/**
	 * Builds and returns the default Dot node attributes for which nodes are 
	 * styled when they are created and no other node style is provided.
	 * @return the default node attributes.
	 */
	public static NodeAttributes getDefaultNodeAttributes() {
		NodeAttributes attributes = new NodeAttributes();
		attributes.explicit_fontstyle = Util.getDefaultFontAttributes();
		attributes.setShape(DotShape.ellipse);
		attributes.setColor(X11.black);
		attributes.setEdgeStyle(EdgeStyle.solid);
		attributes.setFillColor(X11.lightgray);
		attributes.setFilled(false);
		attributes.setFixedSize(false);
		attributes.setHeight(0.5);
		attributes.setWidth(0.75);
		// \N is the Dot placeholder for the node's own name.
		attributes.label = new EscStringLabel("\\N");
		attributes.z = 0.0;
		return attributes;
	}

	/**
	 * Builds and returns default Dot graph attributes for the requested type
	 * of graph.
	 * @param cluster true if cluster attributes are requested (otherwise subgraph
	 * attributes are returned).
	 * @return the graph attributes.
	 */
	public static GraphAttributes getDefaultGraphAttributes(boolean cluster) {
		GraphAttributes attributes = new GraphAttributes();
		attributes.color = X11.black;
		attributes.explicit_fontstyle = Util.getDefaultFontAttributes();
		attributes.fillColor = X11.black;
		// Clusters are filled and put their label at the top. Plain subgraphs are not filled and
		// put their label at the bottom.
		attributes.filled = cluster; // default sub graph attribute
		attributes.labelJust = LabelJust.c;
		attributes.labelLoc = cluster ? LabelLoc.t : LabelLoc.b; // default sub graph attribute
		attributes.rounded = false;
		return attributes;
	}




	/**
	 * Builds and returns the default edge attributes for which edges are styled
	 * when they are created and no other edge style is provided.
	 * @param directed true if directed attributes are requested (otherwise
	 * undirected edge attributes are returned).
	 * @return the edge attributes.
	 */
	public static EdgeAttributes getDefaultEdgeAttributes(boolean directed) {
		EdgeAttributes attributes = new EdgeAttributes();
		attributes.arrowhead = new ArrowShape(ArrowShape.Type.normal);
		attributes.arrowsize = 1.0;
		attributes.arrowtail = new ArrowShape(ArrowShape.Type.normal);
		attributes.color = X11.black;
		attributes.constraint = true;
		attributes.decorate = false;
		// Both arrow shapes are always set. dir decides which of them are drawn: forward for
		// directed graphs, none otherwise.
		attributes.dir = directed ? Dir.forward : Dir.none;
		attributes.explicit_fontstyle = Util.getDefaultFontAttributes();
		attributes.labelangle = -25.0;
		attributes.labeldistance = 1.0;
		attributes.labelfloat = false;
		attributes.minlen = 1;
		attributes.style = EdgeStyle.solid;
		attributes.weight = 1.0;
		attributes.linewidth = 1.0;
		return attributes;
	}


	/**
	 * Builds and returns the default Dot font attributes for nodes, edges, graph,
	 * and labels which are styled when they are created besides other styles,
	 * like shape.
	 * @return the font attributes.
	 */
	public static FontAttributes getDefaultFontAttributes() {
		FontAttributes attributes = new FontAttributes();
		attributes.fontcolor = X11.black;
		attributes.fontname = "Times-Roman";
		attributes.fontsize = 14.0;
		return attributes;
	}


	/**
	 * Parses a string to a Dot Point. Expects x and y separated by a comma, no
	 * whitespace between!
	 * @param string the string to parse, must not be null.
	 * @return a Dot point for the string.
	 */
	public static Point parsePoint(String string) {
		try {
			// Parses x,y, for example 3.5,2. Empty tokens are skipped, so 1,,2 also works. Tokens
			// after the second are ignored. A missing token ends in the IllegalArgumentException
			// below.
			StringTokenizer tokenizer = new StringTokenizer(string, ",");
			Point point = new Point();
			point.x = Double.valueOf(tokenizer.nextToken());
			point.y = Double.valueOf(tokenizer.nextToken());
			return point;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchElementException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid point.");
	}




	/**
	 * Parses a string to a Dot double.
	 * @param string the string to parse, must not be null.
	 * @return a Dot double for the string.
	 */
	public static Double parseDouble(String string) {
		try {
			// Double.valueOf trims surrounding whitespace and also accepts NaN and Infinity.
			Double doubleValue = Double.valueOf(string);
			return doubleValue;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid double.");
	}




	/**
	 * Parses a string to a Dot Color or Colors object, based on the format
	 * of the string. May throw an IllegalArgumentException if parsing is not
	 * possible.
	 * @param string the string to parse, must not be null.
	 * @return a Dot Color or Colors object for the string.
	 */
	public static DotColor parseColor(String string) {
		try {
			// #ff8000 gives RGB 255,128,0, and nine characters add an alpha pair. A leading # with
			// any other length falls through to the exception.
			if (string.startsWith("#")) {
				if (string.length() == 7) {
					int r = Integer.parseInt(string.substring(1, 3), 16);
					int g = Integer.parseInt(string.substring(3, 5), 16);
					int b = Integer.parseInt(string.substring(5, 7), 16);
					return new RGBColor(r, g, b);
				} else if (string.length() == 9) {
					int r = Integer.parseInt(string.substring(1, 3), 16);
					int g = Integer.parseInt(string.substring(3, 5), 16);
					int b = Integer.parseInt(string.substring(5, 7), 16);
					int a = Integer.parseInt(string.substring(7, 9), 16);
					return new RGBAColor(r, g, b, a);
				}
			} else if (".0123456789".indexOf(string.charAt(0)) != -1) {
				// Three space-separated doubles, such as 0.5 1 1, are read as hue, saturation and
				// value.
				StringTokenizer tokenizer = new StringTokenizer(string, " ");
				Double h = Util.parseDouble(tokenizer.nextToken());
				Double s = Util.parseDouble(tokenizer.nextToken());
				Double v = Util.parseDouble(tokenizer.nextToken());
				return new HSVColor(h, s, v);
			} else if (string.charAt(0) == '/') {
				int secondIndex = string.indexOf('/', 1);
				if (secondIndex == 1 || secondIndex == -1) {
					// Reached for forms like //red, //RED or /red, which name an X11 color.
					return X11.valueOf(string.substring(secondIndex == -1 ? 1 : 2).toLowerCase());
				}
				String scheme = string.substring(1, secondIndex);
				ColorList colorList = ColorBrewer.valueOf(scheme);
				Integer number = Util.parseInteger(string.substring(secondIndex + 1));
				// For /scheme/n, n is 1-based and must not exceed the scheme's size. Any other n
				// falls through.
				if (number >= 1 && number <= colorList.size()) {
					return colorList.getColor(number - 1);
				}
			} else {
				// A bare name, such as red or RED, names an X11 color.
				return X11.valueOf(string.toLowerCase());
			}
		} catch (NumberFormatException e) {
		} catch (IllegalArgumentException e) {
		} catch (NoSuchElementException e) {
		}
		// Any parse failure caught above, and any format that matched no branch, ends in this
		// single exception.
		throw new IllegalArgumentException("'" + string + "' is not a valid color.");
	}




	/**
	 * Parses a string to a Dot Colors object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Colors object for the string.
	 */
	public static DotColors parseColors(String string) {
		try {
			// Colors are separated by colons, as in red:blue. An empty string gives a list of zero
			// colors.
			StringTokenizer tokenizer = new StringTokenizer(string, ":");
			int count = tokenizer.countTokens();
			DotColor[] colors = new DotColor[count];
			for (int i = 0; i < count; i++) {
				colors[i] = Util.parseColor(tokenizer.nextToken());
			}
			return new ColorList(colors);
		} catch (IllegalArgumentException e) {
		} catch (NoSuchElementException e) {
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid color(list).");
	}




	/**
	 * Parses a string to a Dot Rect object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null.
	 * @return a Dot Rect object for the string.
	 */
	public static Rect parseRect(String string) {
		try {
			// Four comma-separated numbers, in the order llx,lly,urx,ury. Extra tokens are
			// ignored.
			StringTokenizer tokenizer = new StringTokenizer(string, ",");
			Rect rect = new Rect();
			rect.llx = Double.valueOf(tokenizer.nextToken());
			rect.lly = Double.valueOf(tokenizer.nextToken());
			rect.urx = Double.valueOf(tokenizer.nextToken());
			rect.ury = Double.valueOf(tokenizer.nextToken());
			return rect;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchElementException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid rect.");
	}




	/**
	 * Parses a string to a Dot Integer object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Integer object for the string.
	 */
	public static Integer parseInteger(String string) {
		try {
			// Integer.valueOf rejects whitespace, decimals and values outside the int range.
			Integer integer = Integer.valueOf(string);
			return integer;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid integer.");
	}


	/**
	 * Parses a string to a Dot Spline object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Spline object for the string.
	 */
	public static Spline parseSpline(String string) {
		try {
			Point startp = null;
			Point endp = null;
			List<Point> points = new LinkedList<Point>();
			// Points are separated by spaces or semicolons. A point with three comma parts carries
			// a leading flag: e marks the end point and s the start point. For example, e,10,20
			// 1,2 3,4 gives end point (10,20) and points [(1,2),(3,4)].
			StringTokenizer pointTokenizer = new StringTokenizer(string, " ;");
			while (pointTokenizer.hasMoreTokens()) {
				StringTokenizer tokenizer = new StringTokenizer(pointTokenizer.nextToken(), ",");
				Point point = new Point();
				if (tokenizer.countTokens() == 3) {
					String start = tokenizer.nextToken();
					if (start.equals("e")) {
						endp = point;
					} else if (start.equals("s")) {
						startp = point;
					}
				} else {
					points.add(point);
				}
				// The flag token, when present, was consumed above, so these two tokens are always
				// the coordinates.
				point.x = Double.valueOf(tokenizer.nextToken());
				point.y = Double.valueOf(tokenizer.nextToken());
			}
			return new Spline(startp, points, endp);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchElementException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid spline.");
	
	}

	
	/**
	 * Parses a string to a Dot ID, removing enclosing quotes if present.
	 * @param string the string to parse, must not be null
	 * @return a Dot ID object for the string.
	 */
	public static String parseId(String string) {
		// When the string starts with a quote, the first and last characters are removed, so "a"
		// becomes a.
		if (string.length() > 0 && string.charAt(0) == '"') {
			return string.substring(1, string.length()-1);
		} else {
			return string;
		}
	}


	/**
	 * Parses a string to a Dot label, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Label object for the string.
	 */
	public static DotLabel parseLabel(String string) {
		// A leading angle bracket marks an HTML label. The outer pair of brackets is removed
		// before the content is parsed.
		if (string.length() > 0 && string.charAt(0) == '<') {
			return parseHTMLLabel(string.substring(1, string.length()-1));
		} else {
			return new EscStringLabel(string);
		}
	}
	
	
	/**
	 * Parses a string to a HTML label, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a HTML Label object for the string.
	 */
	public static HTMLLabel parseHTMLLabel(String string) {
		return HTMLParser.parseLabel(string);
	}


	/**
	 * Method to parse a Dot HTML Table Label.
	 * TODO: Implement.
	 * @param string the string to parse, must not be null.
	 * @return the label in Java.
	 */
	public static HTMLTableLabel parseHTMLTableLabel(String string) {
		HTMLTableLabel htmlTableLabel = new HTMLTableLabel();
		boolean hasFont = false;
		if (string.startsWith("<FONT")) {
			hasFont = true;
			String font = string.substring(5, string.indexOf(">"));
			Map<String, String> nodeAttributes = Util.parseHTMLAttributes(font);
		}
		if (string.startsWith("<TABLE")) {
			
		}
		throw new IllegalArgumentException("Illegal HTML label, FONT or TABLE tag expected in '"+string+"'.");
	}
	

	/**
	 * Method to parse a Dot HTML Text.
	 * TODO: Implement.
	 * @param string the string to parse, must not be null.
	 * @return the text in Java.
	 */
	public static String parseHTMLText(String string) {
		return string;
	}
	
	/**
	 * Method to parse Dot HTML attributes.
	 * @param string the string to parse, must be in the format '{name=value[ ]}'.
	 * @return a mapping of this string.
	 */
	public static Map<String, String> parseHTMLAttributes(String string) {
		Map<String, String> attributeMap = new HashMap<String, String>();
		int state = 0;
		String attribute = null;
		StringBuffer attribute_value = null;
		StringTokenizer tokenizer = new StringTokenizer(string, " \r\n\t\b\f=\"", true);
		while (tokenizer.hasMoreTokens()) {
			String token = tokenizer.nextToken();
			boolean skip = " \r\n\t\b\f".indexOf(token) != -1;
			if (state == 0) {
				if (skip) continue;
				else if (token.equals("=") || token.equals("\"")) throw new IllegalArgumentException("Invalid html attributes : '"+string+"'.");
				else attribute = token;
			}
		}
		return attributeMap;
	}
	
	
	/**
	 * Parses a string to a Dot Boolean object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Boolean object for the string.
	 */
	public static Boolean parseBoolean(String string) {
		// true and false are matched case-insensitively. Any other text must be an integer, where
		// 0 means false and any other value means true, so 2 gives true.
		if (string.toLowerCase().equals("true")) return true;
		if (string.toLowerCase().equals("false")) return false;
		Integer integer = parseInteger(string);
		if(integer != null) {
			if (integer == 0) return false;
			else return true; 
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid bool.");

	}


	/**
	 * Parses a string to a Dot Ratio object, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Ratio object for the string.
	 */
	public static Ratio parseRatio(String string) {
		// Named ratios are tried before a numeric ratio.
		StandardRatio r = StandardRatio.valueOf(string);
		if(r != null) return r;
		try {
			return new NumericRatio(parseDouble(string));
		}
		catch (IllegalArgumentException e) {}
		throw new IllegalArgumentException("'"+string+"' is not a valid ratio.");
	}


	/**
	 * Parses a string to a Dot dimension, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null
	 * @return a Dot Dim object for the string.
	 */
	public static Dim parseDim(String string) {
		try {
			StringTokenizer tokenizer = new StringTokenizer(string, ",");
			Dim dim = new Dim();
			dim.width = Double.valueOf(tokenizer.nextToken());
			dim.height = Double.valueOf(tokenizer.nextToken());
			return dim;
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (NoSuchElementException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("'"+string+"' is not a valid dimension.");
	}


	/**
	 * Parses a string to a Dot size, throws an IllegalArgumentException
	 * if parsing is not possible.
	 * @param string the string to parse, must not be null.
	 * @return a Dot Size object for the string.
	 */
	public static Size parseSize(String string) {
		try {
			// 2,3 parses as a dimension. A single number such as 2 fails there for lack of a
			// second token and becomes a Width of 2.0.
			return parseDim(string);
		}
		catch (IllegalArgumentException e) {}
		try {
			return new Width(parseDouble(string));
		}
		catch (IllegalArgumentException e) {}
		throw new IllegalArgumentException("'"+string+"' is not a valid size.");
	}



	/**
	 * Converts a string which represents an HTML color to an awt color. Format
	 * should be #rrggbb 8 bit hex format, an alpha value is not evaluated.
	 * May throw an IllegalArgumentException if parsing is not possible.
	 * @param html the string which is parsed, must not be null
	 * @return an awt color for the string.
	 */
	public static Color convertHtmlToAwt(String html) {
		try {
			// #336699 gives 51,102,153. The first character is not checked, and anything after the
			// seventh character, such as an alpha pair, is ignored. Strings that are too short end
			// in the IllegalArgumentException below.
			int r = Integer.parseInt(html.substring(1, 3), 16);
			int g = Integer.parseInt(html.substring(3, 5), 16);
			int b = Integer.parseInt(html.substring(5, 7), 16);
			return new Color(r, g, b);
		} catch (NumberFormatException e) {
			e.printStackTrace();
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
		throw new IllegalArgumentException("Malformed HTML color '"+html+"'.");	
	}	
	







}
