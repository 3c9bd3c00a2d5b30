/*
 * Loads a two-entry collection into a FilteredCodeEntryList and drives Swing components by calling
 * their listeners directly, not through real input. It checks three things: the edit panel stores
 * the comment area's text when focus is lost, the statistics model's total header sums the entries
 * of each tag value, and the completion field replaces only the word at the caret.
 */
package dk.brics.java5.codeanalysis.gui;

import static org.junit.Assert.assertEquals;

import dk.brics.java5.codeanalysis.CodeCollection;
import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.FilteredCodeEntryList;
import dk.brics.java5.codeanalysis.gui.model.CodeGroupStatsTableModel;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.StringReader;
import java.util.Collections;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.jdom.input.SAXBuilder;
import org.junit.Test;

/**
 * The entry editor stores a typed comment, and the statistics header sums the tag's entries.
 */
public class EntryEditorAndStatsTest {

	/**
	 * The kind tags are "a" and "a,b": value a is in two entries and b in one, so the total is 2 +
	 * 1 = 3, as the "# (3)" header expects.
	 */
	private static FilteredCodeEntryList load() throws Exception {
		FilteredCodeEntryList list = new FilteredCodeEntryList();
		list.setCodeCollection(CodeCollection.loadFromDocument(new SAXBuilder().build(new StringReader("<collection>"
				+ "<group name=\"g\"><entry file=\"/A.java\" line=\"1\" pos=\"1\"><tag name=\"kind\" value=\"a\"/></entry>"
				+ "<entry file=\"/A.java\" line=\"2\" pos=\"1\"><tag name=\"kind\" value=\"a,b\"/></entry></group></collection>"))));
		return list;
	}

	@Test
	public void commentIsStoredWhenTheAreaLosesFocus() throws Exception {
		FilteredCodeEntryList list = load();
		CodeEntryEditPanel panel = new CodeEntryEditPanel(list);
		CodeEntry entry = list.getFilteredCodeEntryList().get(0);
		panel.setCodeEntry(entry);
		// The comment area is found as the view of the panel's child at index 5, so a change in
		// the panel's layout order breaks this lookup.
		JTextArea area = (JTextArea) ((JScrollPane) panel.getComponent(5)).getViewport().getView();
		area.setText("check this");
		// Each focus listener is called directly, because no window takes focus in the test.
		for (FocusListener listener : area.getFocusListeners())
			listener.focusLost(new FocusEvent(area, FocusEvent.FOCUS_LOST));
		assertEquals("check this", entry.getComment());
	}

	@Test
	public void totalHeaderSumsEachValuesEntries() throws Exception {
		assertEquals("# (3)", new CodeGroupStatsTableModel(load(), "kind").getColumnName(2));
	}

	@Test
	public void completionKeepsTheTextAfterTheCaret() throws Exception {
		AssistedTextEdit field = new AssistedTextEdit();
		field.setExistingWords(Collections.singleton("foo"));
		field.setText("a,f,b");
		// With the caret after "a,f", the word being typed is "f"; completion turns it into "foo"
		// and keeps ",b".
		field.setCaretPosition(3);
		for (KeyListener listener : field.getKeyListeners())
			listener.keyReleased(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_F, 'f'));
		// An empty task run with invokeAndWait lets any work the key listener queued on the event
		// thread finish before the text is checked.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
			}
		});
		assertEquals("a,foo,b", field.getText());
	}
}
