/*
 * Turns an HTML-like dot label string into a label object tree in two passes. First, the Swing
 * ParserDelegator drives the callback methods, which build a plain tree of Element nodes: a start
 * tag adds a child and makes it current, an end tag returns to the parent, and text and simple
 * tags become leaf children of the current node. Then parseLabel picks the body node, and the
 * static parse methods walk it recursively. They map TABLE, TR and TD to table, row and cell
 * objects, and FONT, BR and text to text items. Any exception in either pass is rethrown as an
 * IllegalArgumentException.
 */
package dk.brics.dot.html;

import java.io.StringReader;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.text.BadLocationException;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

public class HTMLParser extends HTMLEditorKit.ParserCallback {

    /**
     * A raw node of the parsed tree: text nodes have a null tag and carry data, while tag nodes
     * carry attributes and ordered children.
     */
    private static class Element {
        public HTML.Tag tag;

        public Map<String, String> attributeMap = new HashMap<String, String>();

        public char[] data;

        public Element parent;

        public List<Element> children = new LinkedList<Element>();

        public Element() {
        }

        /**
         * Copies the characters so the node keeps its own array apart from the one passed in.
         */
        public Element(char[] data) {
            this.data = data.clone();
        }

        public Element(HTML.Tag tag, MutableAttributeSet attributes) {
            this.tag = tag;

            Enumeration<?> nameEnum = attributes.getAttributeNames();
            while (nameEnum.hasMoreElements()) {
                Object name = nameEnum.nextElement();
                Object value = attributes.getAttribute(name);
                // Names and values become strings by concatenation; setAttribute later upper-cases
                // the name before matching it.
                attributeMap.put("" + name, "" + value); //$NON-NLS-1$ //$NON-NLS-2$
            }
        }

        /**
         * Links both ways and appends in call order, so each node's children follow document
         * order.
         */
        public void setParent(Element parent) {
            this.parent = parent;
            this.parent.children.add(this);
        }
    }

    /**
     * The root has no tag. The field element below is the insertion point, moved only by start and
     * end tags.
     */
    private Element baseElement = new Element();
    private Element element = baseElement;

    private HTMLParser() {
    }

    public void flush() throws BadLocationException {
    }

    public void handleText(char[] data, int pos) {
        Element newElement = new Element(data);
        newElement.setParent(element);
    }

    public void handleComment(char[] data, int pos) {
    }

    public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
        Element newElement = new Element(tag, attributes);
        newElement.setParent(element);
        element = newElement;
    }

    /**
     * Returns to the parent without checking the tag, so this relies on start and end tags
     * arriving balanced.
     */
    public void handleEndTag(HTML.Tag tag, int pos) {
        element = element.parent;
    }

    /**
     * Simple tags such as BR or IMG get no end tag, so they are added as leaves and the insertion
     * point does not move.
     */
    public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos) {
        Element newElement = new Element(tag, attributes);
        newElement.setParent(element);
    }

    public void handleError(String errorMsg, int pos) {
    }

    public void handleEndOfLineString(String eol) {
    }

    public Element getBaseElement() {
        return baseElement;
    }

    public static HTMLLabel parseLabel(String value) {
        try {
            HTMLParser parser = new HTMLParser();
            new ParserDelegator().parse(new StringReader(value), parser, false);

            // the Swing parser wraps the content in <html><head/><body>...</body></html>
            Element element = parser.getBaseElement();
            // If the tree lacks this shape, get throws and the catch below turns that into an
            // IllegalArgumentException.
            Element html = element.children.get(0);
            Element body = html.children.get(1);

            return parseHTMLLabel(body);
        }
        catch (Exception e) {
            // The cause is printed and then replaced, so callers see only the label text in the
            // message.
            e.printStackTrace();
            throw new IllegalArgumentException("Invalid HTML label '" + value //$NON-NLS-1$
                    + "'"); //$NON-NLS-1$
        }
    }

    private static HTMLLabel parseHTMLLabel(Element element) {
        // A lone TABLE becomes a table label. A lone FONT wrapping a lone TABLE also does, with
        // the FONT attributes applied to the table so COLOR, FACE and POINT-SIZE land in its font
        // style. Anything else, including a FONT with more children, falls through to a text
        // label.
        if (element.children.size() == 1) {
            Element child = element.children.get(0);
            if (child.tag == HTML.Tag.TABLE) {
                return parseHTMLTableLabel(child);
            }
            else if (child.tag == HTML.Tag.FONT && child.children.size() == 1) {
                Element grandchild = child.children.get(0);
                if (grandchild.tag == HTML.Tag.TABLE) {
                    HTMLTableLabel tableLabel = parseHTMLTableLabel(grandchild);

                    for (Map.Entry<String, String> entry : child.attributeMap.entrySet())
                        tableLabel
                                .setAttribute(entry.getKey(), entry.getValue());

                    return tableLabel;
                }
            }
        }

        HTMLTextLabel textLabel = new HTMLTextLabel();
        for (Element e : element.children)
            textLabel.addTextItem(parseHTMLTextItem(e));
        return textLabel;
    }

    private static HTMLTableLabel parseHTMLTableLabel(Element element) {
        if (element.tag != HTML.Tag.TABLE)
            throw new IllegalArgumentException("TABLE tag expected."); //$NON-NLS-1$

        HTMLTableLabel label = new HTMLTableLabel();
        // Every TABLE attribute goes through setAttribute, so an unknown name or an ALIGN or
        // VALIGN value that is not an enum constant throws.
        for (Map.Entry<String, String> entry : element.attributeMap.entrySet()) {
            label.setAttribute(entry.getKey(), entry.getValue());
        }

        for (Element child : element.children)
            label.addRow(parseHTMLRow(child));

        return label;
    }

    private static HTMLRow parseHTMLRow(Element element) {
        if (element.tag != HTML.Tag.TR)
            throw new IllegalArgumentException("TR tag expected."); //$NON-NLS-1$

        HTMLRow row = new HTMLRow();
        // HTMLRow.setAttribute rejects every name, so a TR with any attribute fails the whole
        // parse.
        for (Map.Entry<String, String> entry : element.attributeMap.entrySet()) {
            row.setAttribute(entry.getKey(), entry.getValue());
        }

        for (Element child : element.children)
            row.addCell(parseHTMLCell(child));

        return row;
    }

    private static HTMLCell parseHTMLCell(Element element) {
        if (element.tag != HTML.Tag.TD)
            throw new IllegalArgumentException("TD tag expected."); //$NON-NLS-1$

        // A TD whose only child is an IMG becomes an image cell. TD attributes are applied first
        // and IMG attributes such as SRC second, so a name found on both ends with the IMG value.
        if (element.children.size() == 1) {
            Element child = element.children.get(0);
            if (child.tag == HTML.Tag.IMG) {
                HTMLImgCell imgCell = new HTMLImgCell();
                for (Map.Entry<String, String> entry : element.attributeMap.entrySet())
                    imgCell.setAttribute(entry.getKey(), entry.getValue());

                for (Map.Entry<String, String> entry : child.attributeMap.entrySet())
                    imgCell.setAttribute(entry.getKey(), entry.getValue());

                return imgCell;
            }
        }

        HTMLLabelCell labelCell = new HTMLLabelCell();
        for (Map.Entry<String, String> entry : element.attributeMap.entrySet()) {
            labelCell.setAttribute(entry.getKey(), entry.getValue());
        }
        // Otherwise the TD content is parsed as a nested label, so a cell can hold text or another
        // table.
        labelCell.setLabel(parseHTMLLabel(element));
        return labelCell;
    }

    /**
     * Text nodes are recognised by their null tag. FONT recurses, so fonts may nest, and any other
     * tag here, TABLE included, is rejected.
     */
    private static HTMLTextItem parseHTMLTextItem(Element element) {
        if (element.tag == null)
            return new HTMLStringTextItem(new String(element.data));
        if (element.tag == HTML.Tag.BR)
            return new HTMLBreakTextItem();
        if (element.tag == HTML.Tag.FONT) {
            HTMLFontTextItem fontTextItem = new HTMLFontTextItem();
            for (Map.Entry<String, String> entry : element.attributeMap.entrySet())
                fontTextItem.setAttribute(entry.getKey(), entry.getValue());

            for (Element e : element.children)
                fontTextItem.addTextItem(parseHTMLTextItem(e));
            return fontTextItem;
        }
        throw new IllegalArgumentException("Unsupported tag '" + element.tag //$NON-NLS-1$
                + "'."); //$NON-NLS-1$
    }

}
