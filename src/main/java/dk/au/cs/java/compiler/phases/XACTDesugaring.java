package dk.au.cs.java.compiler.phases;

import dk.au.cs.java.compiler.Util;
import dk.au.cs.java.compiler.node.AAnonymousGapXmlAttrValue;
import dk.au.cs.java.compiler.node.AAssignExp;
import dk.au.cs.java.compiler.node.AAssignOp;
import dk.au.cs.java.compiler.node.ABinaryExp;
import dk.au.cs.java.compiler.node.ACdataXmlContent;
import dk.au.cs.java.compiler.node.ADataXmlContent;
import dk.au.cs.java.compiler.node.AElementXmlContent;
import dk.au.cs.java.compiler.node.AEmptyXmlElement;
import dk.au.cs.java.compiler.node.AGapXmlContent;
import dk.au.cs.java.compiler.node.ALiteralPrimary;
import dk.au.cs.java.compiler.node.AMethodInvocationPrimary;
import dk.au.cs.java.compiler.node.AName;
import dk.au.cs.java.compiler.node.ANamePrimary;
import dk.au.cs.java.compiler.node.ANamedGapXmlAttrValue;
import dk.au.cs.java.compiler.node.ANamedGapXmlContent;
import dk.au.cs.java.compiler.node.ANormalXmlElement;
import dk.au.cs.java.compiler.node.APlugAssignOp;
import dk.au.cs.java.compiler.node.APlugBinop;
import dk.au.cs.java.compiler.node.APrimaryExp;
import dk.au.cs.java.compiler.node.AStringLiteral;
import dk.au.cs.java.compiler.node.AStringXmlAttrValue;
import dk.au.cs.java.compiler.node.AThisPrimary;
import dk.au.cs.java.compiler.node.AXmlAttribute;
import dk.au.cs.java.compiler.node.AXmlPrimary;
import dk.au.cs.java.compiler.node.PExp;
import dk.au.cs.java.compiler.node.PTypeArgument;
import dk.au.cs.java.compiler.node.PXmlAttrValue;
import dk.au.cs.java.compiler.node.PXmlContent;
import dk.au.cs.java.compiler.node.PXmlElement;
import dk.au.cs.java.compiler.node.TAssign;
import dk.au.cs.java.compiler.node.TIdentifier;
import dk.au.cs.java.compiler.node.TStringLiteral;
import dk.au.cs.java.compiler.node.TThis;
import dk.au.cs.java.compiler.node.Token;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

/**
 * Rewrites the XACT extension into plain Java: an XML template <code>[[ ... ]]</code> becomes
 * calls that build an <code>xact.XML</code> value, <code>a &lt;[ b</code> becomes
 * <code>a.plug(b)</code> and <code>a &lt;[= b</code> becomes <code>a = a.plug(b)</code>.
 * <p>
 * In a template, character data and CDATA sections are copied as markup
 * (<code>XML.text</code>), a code gap <code>&lt;{ e }&gt;</code> inserts the value of
 * <code>e</code> and a named gap <code>&lt;[name]&gt;</code> stays open (<code>XML.gap</code>); in
 * an attribute, <code>{ e }</code> gives the value of <code>e</code> and <code>[name]</code> an
 * open gap (<code>attributeGap</code>). The rewritten calls use only names, as the parser builds
 * them, so the phase runs on the parse tree, before environments are built; the later phases
 * never see the extension.
 */
public class XACTDesugaring extends AbstractPhase {

	private static final String[] XML_CLASS = {"xact", "XML"};

	@Override
	public void outAXmlPrimary(AXmlPrimary node) {
		Token token = node.getToken();
		List<PXmlContent> content = new LinkedList<PXmlContent>(node.getContent());
		// A template's content starts with its character data, which may be empty.
		String first = "";
		if (!content.isEmpty() && content.get(0) instanceof ADataXmlContent) {
			first = data((ADataXmlContent)content.remove(0));
		}
		PExp xml = call(token, null, "text", string(token, first));
		for (PXmlContent item : content) {
			PExp value = content(item);
			if (value != null)
				xml = call(token, xml, "append", value);
		}
		node.replaceBy(((APrimaryExp)xml).getPrimary());
	}

	@Override
	public void outABinaryExp(ABinaryExp node) {
		if (node.getOp() instanceof APlugBinop) {
			node.replaceBy(call(node.getToken(), takeExp(node.getA()), "plug", takeExp(node.getB())));
		}
	}

	@Override
	public void outAAssignExp(AAssignExp node) {
		if (node.getOp() instanceof APlugAssignOp) {
			Token token = node.getToken();
			PExp lhs = node.getLhs();
			node.setExp(call(token, lhs.clone(), "plug", takeExp(node.getExp())));
			node.setOp(new AAssignOp(new TAssign(token)));
		}
	}

	/**
	 * Returns the expression of one content item, or null for empty character data.
	 */
	private PExp content(PXmlContent item) {
		Token token = item.getToken();
		if (item instanceof ADataXmlContent) {
			String data = data((ADataXmlContent)item);
			return data.length() == 0 ? null : call(token, null, "text", string(token, data));
		} else if (item instanceof ACdataXmlContent) {
			return call(token, null, "text", string(token, token.getText()));
		} else if (item instanceof AGapXmlContent) {
			return takeExp(((AGapXmlContent)item).getExp());
		} else if (item instanceof ANamedGapXmlContent) {
			// <[name]>
			String text = token.getText();
			return call(token, null, "gap", string(token, text.substring(2, text.length() - 2)));
		} else {
			return element(((AElementXmlContent)item).getElement());
		}
	}

	private PExp element(PXmlElement element) {
		Token token = element.getToken();
		PExp xml = call(token, null, "element", string(token, token.getText()));
		List<AXmlAttribute> attributes;
		List<PXmlContent> content;
		if (element instanceof ANormalXmlElement) {
			attributes = ((ANormalXmlElement)element).getAttributes();
			content = ((ANormalXmlElement)element).getContent();
		} else {
			attributes = ((AEmptyXmlElement)element).getAttributes();
			content = new LinkedList<PXmlContent>();
		}
		for (AXmlAttribute attribute : new LinkedList<AXmlAttribute>(attributes)) {
			Token name = attribute.getName();
			PXmlAttrValue value = attribute.getValue();
			if (value instanceof AStringXmlAttrValue) {
				String text = ((AStringXmlAttrValue)value).getToken().getText();
				xml = call(token, xml, "attribute", string(name, name.getText()),
						string(name, unescape(text.substring(1, text.length() - 1))));
			} else if (value instanceof ANamedGapXmlAttrValue) {
				// [name]
				String text = ((ANamedGapXmlAttrValue)value).getToken().getText();
				xml = call(token, xml, "attributeGap", string(name, name.getText()),
						string(name, text.substring(1, text.length() - 1)));
			} else {
				xml = call(token, xml, "attribute", string(name, name.getText()),
						takeExp(((AAnonymousGapXmlAttrValue)value).getExp()));
			}
		}
		for (PXmlContent item : new LinkedList<PXmlContent>(content)) {
			PExp value = content(item);
			if (value != null)
				xml = call(token, xml, "content", value);
		}
		return xml;
	}

	/**
	 * Detaches an expression from its parent, leaving a stand-in in its place: with tree
	 * invariants on, a required child may never be missing. The old parent is dropped.
	 */
	private static PExp takeExp(PExp exp) {
		exp.replaceBy(new APrimaryExp(new AThisPrimary(new TThis(exp.getToken()))));
		return exp;
	}

	private static String data(ADataXmlContent data) {
		return data.getToken() == null ? "" : data.getToken().getText();
	}

	/**
	 * Returns <code>prefix.name(arguments)</code>, or <code>xact.XML.name(arguments)</code> when
	 * the prefix is null.
	 */
	private static APrimaryExp call(Token token, PExp prefix, String name, PExp... arguments) {
		if (prefix == null) {
			List<TIdentifier> identifiers = new LinkedList<TIdentifier>();
			for (String identifier : XML_CLASS)
				identifiers.add(new TIdentifier(identifier, token));
			prefix = new APrimaryExp(new ANamePrimary(new AName(identifiers)));
		}
		AMethodInvocationPrimary invocation = new AMethodInvocationPrimary(prefix, new LinkedList<PTypeArgument>(),
				new TIdentifier(name, token), Arrays.asList(arguments));
		return new APrimaryExp(invocation);
	}

	private static APrimaryExp string(Token token, String value) {
		StringBuilder sb = new StringBuilder("\"");
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			// The lexer gives each byte of the source as one char, so the chars above 127 are kept
			// as they are, like those of a string literal in the source.
			if (c > 127)
				sb.append(c);
			else
				sb.append(Util.escape(String.valueOf(c)));
		}
		sb.append('"');
		return new APrimaryExp(new ALiteralPrimary(new AStringLiteral(new TStringLiteral(sb.toString(), token))));
	}

	/**
	 * Replaces the character and entity references of an attribute value by their characters.
	 */
	private static String unescape(String text) {
		StringBuilder sb = new StringBuilder();
		int i = 0;
		while (i < text.length()) {
			int end = text.indexOf(';', i);
			if (text.charAt(i) != '&' || end < 0) {
				sb.append(text.charAt(i++));
				continue;
			}
			String name = text.substring(i + 1, end);
			if (name.equals("lt"))
				sb.append('<');
			else if (name.equals("gt"))
				sb.append('>');
			else if (name.equals("amp"))
				sb.append('&');
			else if (name.equals("quot"))
				sb.append('"');
			else if (name.equals("apos"))
				sb.append('\'');
			else if (name.startsWith("#"))
				appendReference(sb, name);
			else
				sb.append('&').append(name).append(';');
			i = end + 1;
		}
		return sb.toString();
	}

	/**
	 * Appends the character of a numeric character reference, or the reference as it is when it
	 * is malformed.
	 */
	private static void appendReference(StringBuilder sb, String name) {
		try {
			if (name.startsWith("#x"))
				sb.appendCodePoint(Integer.parseInt(name.substring(2), 16));
			else
				sb.appendCodePoint(Integer.parseInt(name.substring(1)));
		} catch (IllegalArgumentException e) {
			sb.append('&').append(name).append(';');
		}
	}
}
