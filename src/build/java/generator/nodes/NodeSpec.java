package generator.nodes;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A node specification as read from its file: tokens, productions with their alternatives, and the
 * children and attributes of each alternative. The format is described at the top of
 * <code>src/build/specs/compiler.nodes</code>.
 */
public class NodeSpec {

	/** A token class; text is null for a token whose text varies. */
	public static class TokenDef {
		public final String name;
		public final String text;

		TokenDef(String name, String text) {
			this.name = name;
			this.text = text;
		}
	}

	/** A child node of an alternative. */
	public static class Child {
		public final String name;
		public final String type;
		/** One of "" (required), "?" (optional), "*" (list) and "+" (non-empty list). */
		public final String kind;

		Child(String name, String type, String kind) {
			this.name = name;
			this.type = type;
			this.kind = kind;
		}

		public boolean isList() {
			return kind.equals("*") || kind.equals("+");
		}

		public boolean isOptional() {
			return kind.equals("?");
		}
	}

	/** A plain data field of an alternative. */
	public static class Attr {
		public final String name;
		public final String type;
		/** Class of the empty value that replaces null, or null. */
		public final String impl;
		public final boolean noclone;

		Attr(String name, String type, String impl, boolean noclone) {
			this.name = name;
			this.type = type;
			this.impl = impl;
			this.noclone = noclone;
		}
	}

	/** A concrete node class. */
	public static class Alt {
		public final String name;
		public final String constant;
		public final List<String> interfaces;
		public final Production production;
		public final List<Child> children = new ArrayList<Child>();
		public final List<Attr> attrs = new ArrayList<Attr>();
		/** Body expression of getToken(), or null when a child named token exists. */
		public String tokenExpr;

		Alt(String name, String constant, List<String> interfaces, Production production) {
			this.name = name;
			this.constant = constant;
			this.interfaces = interfaces;
			this.production = production;
		}

		public Child tokenChild() {
			for (Child c : children) {
				if (c.name.equals("token")) {
					return c;
				}
			}
			return null;
		}
	}

	/** An abstract node class with its alternatives. */
	public static class Production {
		public final String name;
		public final List<String> interfaces;
		/** Members every alternative has: pairs of type and getter name. */
		public final List<String[]> abstracts = new ArrayList<String[]>();
		public final List<Alt> alts = new ArrayList<Alt>();

		Production(String name, List<String> interfaces) {
			this.name = name;
			this.interfaces = interfaces;
		}

		/** Productions with more than one alternative have an E enum and a kind method. */
		public boolean hasKind() {
			return alts.size() > 1 || alts.get(0).constant != null;
		}

		public String enumName() {
			return "E" + name.substring(1);
		}
	}

	public String nodePackage;
	public String analysisPackage;
	/** Simple name to qualified name of the types attributes may use. */
	public final Map<String, String> imports = new LinkedHashMap<String, String>();
	public final List<TokenDef> tokens = new ArrayList<TokenDef>();
	public final List<Production> productions = new ArrayList<Production>();
	public String startType;
	public String startName;

	/**
	 * Reads a specification file.
	 * @param file the file
	 * @return the specification
	 * @throws IOException if the file cannot be read
	 */
	public static NodeSpec read(File file) throws IOException {
		NodeSpec spec = new NodeSpec();
		Map<String, List<Attr>> groups = new LinkedHashMap<String, List<Attr>>();
		List<Attr> group = null;
		Production production = null;
		Alt alt = null;
		int lineNumber = 0;
		for (String raw : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
			lineNumber++;
			String line = raw.trim();
			if (line.isEmpty() || line.startsWith("#")) {
				continue;
			}
			String[] words = line.split("\\s+");
			String where = file.getName() + ":" + lineNumber + ": ";
			switch (words[0]) {
			case "package":
				spec.nodePackage = words[1];
				break;
			case "analysis":
				spec.analysisPackage = words[1];
				break;
			case "import":
				spec.imports.put(words[1].substring(words[1].lastIndexOf('.') + 1), words[1]);
				break;
			case "start":
				spec.startType = words[1];
				spec.startName = words[2];
				break;
			case "group":
				group = new ArrayList<Attr>();
				groups.put(words[1], group);
				production = null;
				alt = null;
				break;
			case "production":
				production = new Production(words[1], interfaces(line));
				spec.productions.add(production);
				group = null;
				alt = null;
				break;
			case "abstract":
				production.abstracts.add(new String[] { line.substring(9, line.lastIndexOf(' ')).trim(), words[words.length - 1] });
				break;
			case "alt": {
				String constant = words.length > 2 && !words[2].equals("implements") ? words[2] : null;
				alt = new Alt(words[1], constant, interfaces(line), production);
				production.alts.add(alt);
				break;
			}
			case "child":
				alt.children.add(new Child(words[1], words[2], words.length > 3 ? words[3] : ""));
				break;
			case "attr": {
				String rest = line.substring(line.indexOf(words[1], words[0].length()) + words[1].length()).trim();
				boolean noclone = rest.endsWith(" noclone");
				if (noclone) {
					rest = rest.substring(0, rest.length() - 8).trim();
				}
				String impl = null;
				int d = rest.indexOf(" default ");
				if (d >= 0) {
					impl = rest.substring(d + 9).trim();
					rest = rest.substring(0, d).trim();
				}
				Attr attr = new Attr(words[1], rest, impl, noclone);
				(group != null ? group : alt.attrs).add(attr);
				break;
			}
			case "use":
				if (!groups.containsKey(words[1])) {
					throw new IllegalArgumentException(where + "unknown group " + words[1]);
				}
				alt.attrs.addAll(groups.get(words[1]));
				break;
			case "token":
				if (alt != null) {
					alt.tokenExpr = line.substring(6).trim();
				} else {
					String text = null;
					if (words.length > 2) {
						text = line.substring(line.indexOf('\'') + 1, line.lastIndexOf('\''));
					}
					spec.tokens.add(new TokenDef(words[1], text));
				}
				break;
			default:
				throw new IllegalArgumentException(where + "unknown declaration " + words[0]);
			}
		}
		return spec;
	}

	private static List<String> interfaces(String line) {
		List<String> list = new ArrayList<String>();
		int i = line.indexOf(" implements ");
		if (i >= 0) {
			for (String s : line.substring(i + 12).split(",")) {
				list.add(s.trim());
			}
		}
		return list;
	}

	/** All alternatives in specification order. */
	public List<Alt> alts() {
		List<Alt> list = new ArrayList<Alt>();
		for (Production p : productions) {
			list.addAll(p.alts);
		}
		return list;
	}
}
