/*
 * Builds the Java source of one alternative's node class as text in a single buffer. write() first
 * rejects an alternative that lacks a getter for an abstract member of its production or has no
 * source for its token, then gathers imports and appends, in order, fields, constructors, clone,
 * toString, the kind method, accessors, tree editing, traversal and invariant checks, and finally
 * the apply methods from NodeGenerator. The line and blank helpers return the writer so calls
 * chain, and constructor() writes into the same buffer that write() returns.
 */
package generator.nodes;

import static generator.nodes.NodeGenerator.camel;
import static generator.nodes.NodeGenerator.field;

import generator.nodes.NodeSpec.Alt;
import generator.nodes.NodeSpec.Attr;
import generator.nodes.NodeSpec.Child;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Writes the class of one alternative: fields for the children and attributes, up to four
 * constructors (none, children, children with the attributes clone() copies, children with all
 * attributes), clone, toString, the kind method, getters and setters, removeChild, replaceChild,
 * getDescendants, getChildren, checkOptionalInvariant and the four apply methods.
 */
class AltWriter {

	private final NodeGenerator g;
	private final Alt a;
	/**
	 * Holds the whole generated class; write() appends to it and returns its full content, and
	 * nothing here clears it.
	 */
	private final StringBuilder sb = new StringBuilder();

	AltWriter(NodeGenerator g, Alt a) {
		this.g = g;
		this.a = a;
	}

	/**
	 * Emits the given number of tabs, the text and a newline, so line(2, "{") adds two tabs, then
	 * "{" and a newline.
	 */
	private AltWriter line(int indent, String text) {
		for (int i = 0; i < indent; i++) {
			sb.append('\t');
		}
		sb.append(text).append('\n');
		return this;
	}

	private AltWriter blank() {
		sb.append('\n');
		return this;
	}

	/**
	 * Attribute names beginning with "is_" get an "is" prefix and all others "get", followed by
	 * camel of the whole name.
	 */
	private static String getter(Attr at) {
		return (at.name.startsWith("is_") ? "is" : "get") + camel(at.name);
	}

	private static String elementType(Child c) {
		return c.type;
	}

	/**
	 * List children are taken as List<? extends T>, so a constructor or setter also accepts lists
	 * of a subtype.
	 */
	private static String paramType(Child c) {
		return c.isList() ? "List<? extends " + c.type + ">" : c.type;
	}

	/** The empty value of a defaulted attribute: new IMPL with the type arguments of its type. */
	private static String emptyValue(Attr at) {
		// With type "List<String>" and impl "ArrayList" this gives "new ArrayList<String>()"; a
		// type without '<' gives "new ArrayList()".
		int lt = at.type.indexOf('<');
		return "new " + at.impl + (lt >= 0 ? at.type.substring(lt) : "") + "()";
	}

	String write() {
		// Only these attributes are passed by clone(), so the copy gets each noclone attribute
		// from the constructor instead: an empty value if defaulted, otherwise the field's
		// default.
		List<Attr> cloned = new ArrayList<Attr>();
		for (Attr at : a.attrs) {
			if (!at.noclone) {
				cloned.add(at);
			}
		}
		boolean lists = false;
		for (Child c : a.children) {
			lists |= c.isList();
		}
		// abs[1] is the member's name and abs[0] its type, which is imported below; a missing
		// getter aborts before anything is written.
		for (String[] abs : a.production.abstracts) {
			if (!NodeGenerator.hasGetter(a, abs[1])) {
				throw new IllegalArgumentException(a.name + " lacks " + abs[1] + " of " + a.production.name);
			}
		}
		// The class must answer getToken either through a child named token or through tokenExpr,
		// which is emitted further down.
		if (a.tokenChild() == null && a.tokenExpr == null) {
			throw new IllegalArgumentException(a.name + " has neither a token child nor a token expression");
		}

		Set<String> imports = NodeGenerator.newImports();
		imports.add("java.util.Collection");
		imports.add("java.util.Map");
		if (lists) {
			imports.add("java.util.ArrayList");
			imports.add("java.util.LinkedList");
			imports.add("java.util.List");
			imports.add("java.util.ListIterator");
		}
		for (Attr at : a.attrs) {
			g.importsOf(at.type, imports);
			if (at.impl != null) {
				g.importsOf(at.impl, imports);
			}
		}
		for (String[] abs : a.production.abstracts) {
			g.importsOf(abs[0], imports);
		}

		sb.append("package ").append(g.spec.nodePackage).append(";\n\n");
		sb.append(g.analysisImports());
		Set<String> project = NodeGenerator.newImports();
		Set<String> java = NodeGenerator.newImports();
		// Imports are split into java.* and the rest, and the rest are written first as their own
		// block.
		for (String i : imports) {
			(i.startsWith("java.") ? java : project).add(i);
		}
		sb.append(NodeGenerator.importBlock(project)).append("\n");
		sb.append(NodeGenerator.importBlock(java)).append("\n");
		sb.append("@SuppressWarnings(\"nls\")\n");
		sb.append("public final class ").append(a.name).append(" extends ").append(a.production.name);
		if (!a.interfaces.isEmpty()) {
			sb.append(" implements ").append(String.join(", ", a.interfaces));
		}
		sb.append("\n{\n");

		// Fields
		for (Child c : a.children) {
			if (c.isList()) {
				// The flag passed to NodeList is false only for "+" children and true for the
				// other list kinds.
				line(1, "private final NodeList<" + c.type + "> " + field(c.name) + " = new NodeList<" + c.type + ">(this, \"get"
						+ camel(c.name) + "()\", " + !c.kind.equals("+") + ");");
			} else {
				line(1, "private " + c.type + " " + field(c.name) + ";");
			}
		}
		for (Attr at : a.attrs) {
			// Defaulted attributes (impl set) start with an empty value rather than null.
			line(1, "private " + at.type + " " + field(at.name) + (at.impl != null ? " = " + emptyValue(at) : "") + ";");
		}
		blank();

		// Constructors
		line(1, "public " + a.name + "()").line(1, "{");
		for (Attr at : a.attrs) {
			if (at.impl != null) {
				// Passing null makes the generated setter store a fresh empty value.
				line(2, "set" + camel(at.name) + "(null);");
			}
		}
		line(1, "}").blank();
		// With no attributes this is the children-only constructor; if there are no children
		// either, constructor() writes nothing, since it would repeat the no-argument one.
		constructor(new ArrayList<Attr>());
		// Example: attrs x and y with y noclone gives cloned {x}, so constructors take (children),
		// (children, x) and (children, x, y); when no attribute is noclone only one attribute
		// constructor is added.
		if (!a.attrs.isEmpty()) {
			if (!cloned.isEmpty()) {
				constructor(cloned);
			}
			if (cloned.size() < a.attrs.size()) {
				constructor(a.attrs);
			}
		}

		// clone
		for (int map = 0; map < 2; map++) {
			// Two overloads are written: clone() and clone(Map), which passes the map down to
			// cloneNode and cloneList and records this against its copy.
			String m = map == 1 ? ", oldToNewMap" : "";
			line(1, "@Override");
			line(1, "public " + a.name + " clone(" + (map == 1 ? "Map<Node, Node> oldToNewMap" : "") + ")");
			line(1, "{");
			line(2, (map == 1 ? a.name + " node = " : "return ") + "new " + a.name + "(");
			List<String> args = new ArrayList<String>();
			// Argument order is children, then cloned attributes, the same order constructor()
			// uses for its parameters.
			for (Child c : a.children) {
				args.add((c.isList() ? "cloneList" : "cloneNode") + "(this." + field(c.name) + m + ")");
			}
			for (Attr at : cloned) {
				args.add("this." + field(at.name));
			}
			for (int i = 0; i < args.size(); i++) {
				line(3, args.get(i) + (i + 1 < args.size() ? "," : ");"));
			}
			if (map == 1) {
				line(2, "oldToNewMap.put(this, node);");
				line(2, "return node;");
			}
			line(1, "}").blank();
		}

		// toString
		line(1, "@Override").line(1, "public String toString()").line(1, "{");
		line(2, "return \"\"");
		for (int i = 0; i < a.children.size(); i++) {
			// Each child's text is concatenated in declaration order, and the last term closes the
			// statement.
			line(3, "+ toString(this." + field(a.children.get(i).name) + ")" + (i + 1 < a.children.size() ? "" : ";"));
		}
		line(1, "}").blank();

		// kind
		if (a.production.hasKind()) {
			// Only productions with a kind get this method, which returns the alternative's
			// constant of the production's enum.
			String e = a.production.enumName();
			line(1, "@Override").line(1, "public " + e + " kind" + a.production.name + "()").line(1, "{");
			line(2, "return " + e + "." + a.constant + ";").line(1, "}").blank();
		}

		// Children
		for (Child c : a.children) {
			String f = field(c.name);
			String n = camel(c.name);
			if (c.isList()) {
				line(1, "public LinkedList<" + c.type + "> get" + n + "()").line(1, "{");
				line(2, "return this." + f + ";").line(1, "}").blank();
				line(1, "public void set" + n + "(List<? extends " + c.type + "> list)").line(1, "{");
				// Returns early when given the field's own list, so setAll never receives the list
				// it is filling.
				line(2, "if(list == this." + f + ")").line(2, "{").line(3, "return;").line(2, "}");
				line(2, "this." + f + ".setAll(list);").line(1, "}").blank();
			} else {
				if (c.name.equals("token")) {
					// A child named token supplies getToken, so its getter carries @Override, like
					// the getToken written from tokenExpr.
					line(1, "@Override");
				}
				line(1, "public " + c.type + " get" + n + "()").line(1, "{");
				line(2, "return this." + f + ";").line(1, "}").blank();
				line(1, "public void set" + n + "(" + c.type + " node)").line(1, "{");
				// For a required child under the invariant, a null node leaves the old child
				// attached because the else branch then throws before the field changes.
				line(2, "if(this." + f + " != null" + (c.isOptional() ? "" : " && (node != null || !this.is_optional_invariant)") + ")").line(2, "{").line(3, "this." + f + ".parent(null);").line(2, "}").blank();
				line(2, "if(node != null)").line(2, "{");
				// The new child is detached from its former parent first, so a node is never held
				// by two parents.
				line(3, "if(node.parent() != null)").line(3, "{").line(4, "node.parent().removeChild(node);").line(3, "}").blank();
				line(3, "node.parent(this);").line(2, "}");
				if (!c.isOptional()) {
					line(2, "else if(this.is_optional_invariant)").line(2, "{");
					line(3, "throw new TreeInvariantException(this, \".get" + n + "() is null\");").line(2, "}");
				}
				blank();
				line(2, "this." + f + " = node;").line(1, "}").blank();
			}
		}
		if (a.tokenChild() == null) {
			line(1, "@Override").line(1, "public Token getToken()").line(1, "{");
			line(2, "return " + a.tokenExpr + ";").line(1, "}").blank();
		}

		// Attributes
		for (Attr at : a.attrs) {
			String f = field(at.name);
			line(1, "public " + at.type + " " + getter(at) + "()").line(1, "{");
			line(2, "return this." + f + ";").line(1, "}").blank();
			line(1, "public void set" + camel(at.name) + "(" + at.type + " value)").line(1, "{");
			if (at.impl != null) {
				// Defaulted attributes replace null with a fresh empty value, so their getter does
				// not return null.
				line(2, "if(value == null)").line(2, "{").line(3, "value = " + emptyValue(at) + ";").line(2, "}").blank();
			}
			line(2, "this." + f + " = value;").line(1, "}").blank();
		}

		// removeChild
		line(1, "@Override").line(1, "void removeChild(Node child)").line(1, "{");
		for (Child c : a.children) {
			String f = field(c.name);
			if (c.isList()) {
				// Children are tried in declaration order; a list child is handled by remove(),
				// and a child found nowhere leads to "Not a child.".
				line(2, "if(this." + f + ".remove(child))").line(2, "{").line(3, "return;").line(2, "}").blank();
			} else {
				line(2, "if(this." + f + " == child)").line(2, "{");
				// The field is cleared before the invariant check, so it is already null when the
				// exception is thrown.
				line(3, "this." + f + " = null;");
				if (!c.isOptional()) {
					line(3, "if(this.is_optional_invariant)").line(3, "{");
					line(4, "throw new TreeInvariantException(this, \".get" + camel(c.name) + "() is null\");").line(3, "}");
				}
				line(3, "return;").line(2, "}").blank();
			}
		}
		line(2, "throw new RuntimeException(\"Not a child.\");").line(1, "}").blank();

		// replaceChild
		line(1, "@Override").line(1, "void replaceChild(Node oldChild, Node newChild)").line(1, "{");
		for (Child c : a.children) {
			String f = field(c.name);
			if (c.isList()) {
				// List entries are replaced in place through the iterator, or removed when
				// newChild is null; single children go through their setter so parent links and
				// the invariant apply.
				line(2, "for(ListIterator<" + c.type + "> i = this." + f + ".listIterator(); i.hasNext();)").line(2, "{");
				line(3, "if(i.next() == oldChild)").line(3, "{");
				line(4, "if(newChild != null)").line(4, "{").line(5, "i.set((" + c.type + ") newChild);").line(5, "return;").line(4, "}").blank();
				line(4, "i.remove();").line(4, "return;").line(3, "}").line(2, "}").blank();
			} else {
				line(2, "if(this." + f + " == oldChild)").line(2, "{");
				line(3, "set" + camel(c.name) + "((" + c.type + ") newChild);").line(3, "return;").line(2, "}").blank();
			}
		}
		line(2, "throw new RuntimeException(\"Not a child.\");").line(1, "}").blank();

		// getDescendants
		line(1, "@SuppressWarnings(\"unchecked\")").line(1, "@Override");
		line(1, "public <T extends NodeInterface> void getDescendants(Collection<T> collection, NodeFilter<T> filter)").line(1, "{");
		// Visits in preorder: this is added when accepted, and a guard stops the walk before the
		// children.
		line(2, "if(filter.accept(this))").line(2, "{").line(3, "collection.add((T) this);").line(2, "}");
		line(2, "if(filter.guard(this))").line(2, "{").line(3, "return;").line(2, "}");
		for (Child c : a.children) {
			String f = field(c.name);
			if (c.isList()) {
				// Iterates a copy of the list, so changes to it during the visit do not disturb
				// the loop.
				line(2, "for(" + elementType(c) + " e : new ArrayList<" + c.type + ">(this." + f + "))").line(2, "{");
				line(3, "e.getDescendants(collection, filter);").line(2, "}");
			} else {
				line(2, "if(this." + f + " != null)").line(2, "{");
				line(3, "this." + f + ".getDescendants(collection, filter);").line(2, "}");
			}
		}
		line(1, "}").blank();

		// getChildren
		line(1, "@SuppressWarnings(\"unchecked\")").line(1, "@Override");
		line(1, "public <T extends NodeInterface> void getChildren(Collection<T> collection, NodeFilter<T> filter)").line(1, "{");
		// Unlike getDescendants, only direct children are tested, without guard and without this.
		for (Child c : a.children) {
			String f = field(c.name);
			if (c.isList()) {
				line(2, "for(" + elementType(c) + " e : new ArrayList<" + c.type + ">(this." + f + "))").line(2, "{");
				line(3, "if(filter.accept(e))").line(3, "{").line(4, "collection.add((T) e);").line(3, "}").line(2, "}");
			} else {
				line(2, "if(this." + f + " != null && filter.accept(this." + f + "))").line(2, "{");
				line(3, "collection.add((T) this." + f + ");").line(2, "}");
			}
		}
		line(1, "}").blank();

		// checkOptionalInvariant
		line(1, "@Override").line(1, "public void checkOptionalInvariant()").line(1, "{");
		line(2, "if(this.is_optional_invariant)").line(2, "{");
		for (Child c : a.children) {
			String f = field(c.name);
			// While the flag is on, required single children must be non-null and "+" lists check
			// themselves; other kinds are not checked here.
			if (c.kind.equals("")) {
				line(3, "if(this." + f + " == null)").line(3, "{");
				line(4, "throw new TreeInvariantException(this, \".get" + camel(c.name) + "() is null\");").line(3, "}");
			} else if (c.kind.equals("+")) {
				line(3, "this." + f + ".checkOptionalInvariant();");
			}
		}
		line(2, "}");
		// Whatever the flag's value, it is pushed down to every present child.
		for (Child c : a.children) {
			String f = field(c.name);
			if (c.isList()) {
				line(2, "for(" + elementType(c) + " e : new ArrayList<" + c.type + ">(this." + f + "))").line(2, "{");
				line(3, "e.setOptionalInvariant(this.is_optional_invariant);").line(2, "}");
			} else {
				line(2, "if(this." + f + " != null)").line(2, "{");
				line(3, "this." + f + ".setOptionalInvariant(this.is_optional_invariant);").line(2, "}");
			}
		}
		line(1, "}").blank();

		// Adds the apply methods before the class is closed.
		NodeGenerator.appendApply(sb, a.name);
		sb.append("}\n");
		return sb.toString();
	}

	/** A constructor taking the children and the given attributes; defaulted others start empty. */
	private void constructor(List<Attr> attrs) {
		// Parameters are the children, then the given attributes; each carries
		// @SuppressWarnings("hiding") since it shares its field's name.
		List<String> params = new ArrayList<String>();
		for (Child c : a.children) {
			params.add(paramType(c) + " " + field(c.name));
		}
		for (Attr at : attrs) {
			params.add(at.type + " " + field(at.name));
		}
		if (params.isEmpty()) {
			return;
		}
		line(1, "public " + a.name + "(");
		for (int i = 0; i < params.size(); i++) {
			line(2, "@SuppressWarnings(\"hiding\") " + params.get(i) + (i + 1 < params.size() ? "," : ")"));
		}
		line(1, "{");
		// The body calls the setters, so parent links, the invariant and empty defaults are
		// applied as in any later set.
		for (Child c : a.children) {
			line(2, "set" + camel(c.name) + "(" + field(c.name) + ");").blank();
		}
		for (Attr at : attrs) {
			line(2, "set" + camel(at.name) + "(" + field(at.name) + ");").blank();
		}
		for (Attr at : a.attrs) {
			// Defaulted attributes not taken as parameters are set to null, which their setter
			// turns into an empty value.
			if (at.impl != null && !attrs.contains(at)) {
				line(2, "set" + camel(at.name) + "(null);");
			}
		}
		line(1, "}").blank();
	}
}
