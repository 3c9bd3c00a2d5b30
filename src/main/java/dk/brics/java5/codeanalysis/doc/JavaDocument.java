/*
 * Reads a Java source file, splits it into TokenLine objects one line at a time, and builds a
 * syntax-coloured HTML document from them for display in a JEditorPane. It can also highlight one
 * line and the token under a given column. Parsing passes the parse state from the end of each
 * line into the next, so block and Javadoc comments can span lines. The token lines and the
 * HTMLDocument are each built on first use and cached in fields. After parsing, each line and
 * token is given a character offset in the rendered text, and highlight uses these offsets to
 * place its highlights.
 */
package dk.brics.java5.codeanalysis.doc;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Rectangle2D;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.ProgressMonitorInputStream;
import javax.swing.UIManager;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.EditorKit;
import javax.swing.text.Highlighter;
import javax.swing.text.JTextComponent;
import javax.swing.text.html.HTMLDocument;

public class JavaDocument {

    private final File file;
    /**
     * Null until the file has been read successfully; set back to null when a read fails.
     */
    private List<TokenLine> tokenLineList;
    /**
     * Built once and then reused, so it does not pick up later changes to the file;
     * JavaDocumentRepository creates a new JavaDocument when the file's modification time changes.
     */
    private HTMLDocument document;

    public JavaDocument(final File file) {
        this.file = file;
    }

    /**
     * Builds a single pre block from each line's HTML, each followed by a newline, and loads it
     * through the pane's editor kit. The document is assigned before it is read, so on a read
     * failure the pane gets error feedback and the possibly incomplete document is still cached
     * and returned.
     */
    public Document getDocument(final JEditorPane ctrl) {
        if (document == null) {
            final StringBuilder sb = new StringBuilder();
            sb.append("<pre style=\"font-size:11pt;\">");
            for (final TokenLine tokenLine : getTokenLineList(ctrl)) {
                // Lines are always rendered without a background here; the current line is marked
                // later through the pane's Highlighter instead.
                tokenLine.toHTML(sb, false);
                sb.append("\n");
            }
            sb.append("</pre>");
            final EditorKit editorKit = ctrl.getEditorKit();
            document = (HTMLDocument) editorKit.createDefaultDocument();
            try {
                editorKit.read(new StringReader(sb.toString()), document, 0);
            } catch (final IOException ioe) {
                UIManager.getLookAndFeel().provideErrorFeedback(ctrl);
            } catch (final BadLocationException ble) {
                UIManager.getLookAndFeel().provideErrorFeedback(ctrl);
            }
        }
        return document;
    }

    /**
     * Parsed once and cached. On an IOException error feedback is given, an empty list is returned
     * and nothing is cached, so a later call reads the file again.
     */
    protected List<TokenLine> getTokenLineList(final JEditorPane ctrl) {
        if (tokenLineList == null) {
            tokenLineList = new ArrayList<TokenLine>();
            FileInputStream fis = null;
            try {
                // The file stream is assigned inside the expression so the finally block can close
                // it. ProgressMonitorInputStream can show a progress dialog over ctrl while the
                // file is read.
                final BufferedReader br = new BufferedReader(new InputStreamReader(
                        new ProgressMonitorInputStream(ctrl, "Reading " + file, fis = new FileInputStream(file))));
                String inputLine = br.readLine();
                ParseState state = ParseState.NORMAL;
                int lineNo = 1;
                while (inputLine != null) {
                    final TokenLine tokenLine = parseLine(state, lineNo, inputLine);
                    tokenLineList.add(tokenLine);
                    inputLine = br.readLine();
                    ++lineNo;
                    state = tokenLine.getEndState();
                }
                // Digit count of the highest line number, used to right-align line numbers; for
                // example, 1234 lines gives a width of 4.
                final int lineCountWidth = String.valueOf(tokenLineList.size()).length();
                int pos = 0;
                for (final TokenLine tokenLine : tokenLineList) {
                    // The +1 counts the newline that getDocument appends after each line, so the
                    // offsets match the rendered text. For example, a line at offset 0 with width
                    // 4 has its code start at 5.
                    pos = tokenLine.preprocess(pos, lineCountWidth) + 1;
                }
            } catch (final IOException e) {
                // Clearing the field means the next call tries to read the file again instead of
                // keeping a half-filled list.
                tokenLineList = null;
                UIManager.getLookAndFeel().provideErrorFeedback(ctrl);
                return new ArrayList<TokenLine>();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (final IOException e) {
                    }
                }
            }
        }
        return tokenLineList;
    }

    /**
     * Protected so a subclass can tokenize lines differently; the state passed in is the end state
     * of the previous line.
     */
    protected TokenLine parseLine(final ParseState state, final int lineNo, final String line) {
        return new TokenLineParser(state, lineNo, line).parse();
    }

    /**
     * Fills a light grey band for the whole line. The top and height come from the start position,
     * and the width is the horizontal distance to the end position. If a position cannot be
     * mapped, nothing is painted.
     */
    private Highlighter.HighlightPainter backgroundHighlightPainter = new Highlighter.HighlightPainter() {
        @Override
        public void paint(final Graphics g, final int startOffset, final int endOffset, final Shape bounds,
                final JTextComponent ctrl) {
            try {
                if (g instanceof Graphics2D) {
                    final Graphics2D g2 = (Graphics2D) g;
                    g2.setColor(new Color(0xe0e0e0));
                    final Rectangle startRect = ctrl.modelToView(startOffset);
                    final Rectangle endRect = ctrl.modelToView(endOffset);
                    g2.fill(new Rectangle2D.Double(startRect.getX(), startRect.getY(), endRect.getX() - startRect.getX(),
                            startRect.getHeight()));
                }
            } catch (final BadLocationException be) {
            }
        }
    };

    /**
     * Same geometry as the background painter, but in cyan, used to mark the token at the
     * requested column.
     */
    private Highlighter.HighlightPainter focusHighlightPainter = new Highlighter.HighlightPainter() {
        @Override
        public void paint(final Graphics g, final int startOffset, final int endOffset, final Shape bounds,
                final JTextComponent ctrl) {
            try {
                if (g instanceof Graphics2D) {
                    final Graphics2D g2 = (Graphics2D) g;
                    g2.setColor(new Color(0x80ffff));
                    final Rectangle startRect = ctrl.modelToView(startOffset);
                    final Rectangle endRect = ctrl.modelToView(endOffset);
                    g2.fill(new Rectangle2D.Double(startRect.getX(), startRect.getY(), endRect.getX() - startRect.getX(),
                            startRect.getHeight()));
                }
            } catch (final BadLocationException be) {
            }
        }
    };

    /** Try to highlight the given position in the JEditorPane. */
    public void highlight(final JEditorPane ctrl, final int line, final int pos) {
        // Scrolls to the anchor 20 lines above the target so the target line appears further down
        // the view; the value is clamped to 1 because anchors are named by line numbers starting
        // at 1.
        int scrollLine = line - 20;
        if (scrollLine < 1) {
            scrollLine = 1;
        }
        ctrl.scrollToReference(scrollLine + "");
        final Highlighter highlighter = ctrl.getHighlighter();
        // Earlier highlights are removed so only the current line and token stay marked.
        highlighter.removeAllHighlights();
        try {
            final List<? extends TokenLine> tokenLines = getTokenLineList(ctrl);
            // line is 1-based; for a line outside the file the pane only scrolls and nothing is
            // highlighted.
            if (line - 1 >= 0 && line - 1 < tokenLines.size()) {
                final TokenLine tokenLine = tokenLines.get(line - 1);
                // The offsets from preprocess are shifted by one to give document positions; the
                // range covers the line-number prefix and the code.
                highlighter.addHighlight(tokenLine.getLoc() + 1, tokenLine.getLoc() + tokenLine.getLength() + 1,
                        backgroundHighlightPainter);
                for (final Token token : tokenLine.getTokens()) {
                    // A token matches when pos falls inside its column span; for example, pos 7
                    // matches a token at column 5 with length 3. Every matching token gets the
                    // focus highlight.
                    if (token.getPos() <= pos && pos < token.getPos() + token.getTokenLength()) {
                        highlighter.addHighlight(token.getLoc() + 1, token.getLoc() + token.getLength() + 1,
                                focusHighlightPainter);
                    }
                }
            }
        } catch (final BadLocationException be) {
            UIManager.getLookAndFeel().provideErrorFeedback(ctrl);
        }
    }
}
