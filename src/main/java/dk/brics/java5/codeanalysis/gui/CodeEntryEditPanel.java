/*
 * Form for editing one CodeEntry: a read-only field with its file, line and position, a combo box
 * choosing which tag to edit, a completing field for that tag's value, and a comment area. Edits
 * are written to the entry when a field loses focus, Escape restores the stored value, and Enter
 * in the tag field reports the typed value to registered Listeners without writing it. The panel
 * listens to its current entry so changes made elsewhere show up, and setCodeEntry moves that
 * registration from the old entry to the new one. The chosen tag persists across entries, and the
 * tag list is reloaded from the TagProvider on each entry change.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.TagProvider;
import dk.brics.util.swing.ExtendedPanel;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import layout.SpringUtilities;

public class CodeEntryEditPanel extends ExtendedPanel implements CodeEntry.Listener {

	/**
	 * Told about tag values confirmed with Enter; value is the field text as typed, and element
	 * may be null.
	 */
	public interface Listener {
		void onTagChange(CodeEntry element, String tag, String value);
	}

	/**
	 * Copy-on-write, so listeners can be added or removed while a notification loop runs.
	 */
	private Set<Listener> listeners = new CopyOnWriteArraySet<Listener>();
	private final TagProvider tagProvider;

	/**
	 * Starts empty; setCodeEntry replaces it with the first provided tag when it is not among the
	 * provider's tags.
	 */
	private String tag = "";
	private CodeEntry codeEntry;

	private JLabel fileLinePosLabel;
	private JTextField fileLinePosField;
	private JComboBox tagComboBox;
	private AssistedTextEdit tagField;
	private JLabel commentLabel;
	private JTextArea commentTextArea;

	public CodeEntryEditPanel(TagProvider tagProvider) {
		this.tagProvider = tagProvider;
		init();
	}

	protected void init() {
		fileLinePosLabel = new JLabel("entry", JLabel.TRAILING);
		fileLinePosField = new JTextField();
		fileLinePosField.setEditable(false);
		fileLinePosField.setEnabled(false);
		fileLinePosLabel.setLabelFor(fileLinePosField);

		tagComboBox = new JComboBox();
		tagComboBox.setEnabled(false);
		// Selecting an item switches the edited tag; setTag's equality check ends the cycle when
		// it selects the same item back.
		tagComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				setTag((String) tagComboBox.getSelectedItem());
			}
		});

		tagField = new AssistedTextEdit();
		tagField.setEnabled(false);
		// Losing focus commits the field text as the current tag's value on the entry.
		tagField.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (codeEntry != null)
					codeEntry.setTag(tag, tagField.getText());
			}
		});

		tagField.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				// Escape reverts to the stored value; Enter only notifies listeners, the entry
				// itself is updated on focus loss.
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					if (codeEntry != null) {
						tagField.setText(codeEntry.getTag(tag));
					}
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					notifyTagChange(tagField.getText());
				}
			}
		});

		commentLabel = new JLabel("comment", JLabel.TRAILING);
		commentTextArea = new JTextArea();
		commentTextArea.setFont(new Font("Courier New", Font.PLAIN, 11));
		commentTextArea.setEnabled(false);
		commentTextArea.setLineWrap(true);
		commentTextArea.setWrapStyleWord(true);
		commentTextArea.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				if (codeEntry != null)
					codeEntry.setComment(commentTextArea.getText());
			}
		});
		// Escape discards unsaved comment text by reloading the entry's comment.
		commentTextArea.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					if (codeEntry != null) {
						commentTextArea.setText(codeEntry.getComment());
					}
				}
			}
		});

		JScrollPane commentScroll = new JScrollPane(commentTextArea);
		commentLabel.setLabelFor(commentScroll);

		setLayout(new SpringLayout());
		add(fileLinePosLabel);
		add(fileLinePosField);
		add(tagComboBox);
		add(tagField);
		add(commentLabel);
		add(commentScroll);
		// Three rows of two columns (entry label and field, tag combo and field, comment label and
		// scroll pane) with 6-pixel offsets and padding.
		SpringUtilities.makeCompactGrid(this,
				3, 2,
				6, 6,
				6, 6);
	}


	public void setCodeEntry(CodeEntry codeEntry) {
		// Null-safe equals comparison: an equal entry keeps the existing listener registration and
		// field contents.
		if (this.codeEntry == null ? codeEntry != null : !this.codeEntry.equals(codeEntry)) {
			// The old entry is detached first so its later changes no longer overwrite these
			// fields.
			if (this.codeEntry != null)
				this.codeEntry.removeListener(this);
			this.codeEntry = codeEntry;
			if (this.codeEntry != null) {
				this.codeEntry.addListener(this);
				fileLinePosField.setText(this.codeEntry.getFullFileLinePos());
				tagField.setText(this.codeEntry.getTag(tag));
				commentTextArea.setText(this.codeEntry.getComment());
			} else {
				fileLinePosField.setText("");
				tagField.setText("");
				commentTextArea.setText("");
			}
			fileLinePosField.setEnabled(this.codeEntry != null);
			tagComboBox.setEnabled(this.codeEntry != null);
			tagField.setEnabled(this.codeEntry != null);
			commentTextArea.setEnabled(this.codeEntry != null);

			// If the current tag still exists it stays selected and its completion words are
			// refreshed; otherwise the first tag is chosen through setTag. With no tags the
			// current tag is kept.
			List<? extends String> tags = tagProvider.getTags();
			tagComboBox.setModel(new DefaultComboBoxModel(tags.toArray()));
			if (tags.contains(tag)) {
				tagComboBox.setSelectedItem(tag);
				tagField.setExistingWords(tagProvider.getTagValues(tag));
			} else if (!tags.isEmpty()) {
				setTag(tags.iterator().next());
			}
		}
	}

	/**
	 * Overwrites any unsaved text in the comment area with the entry's comment.
	 */
	@Override
	public void onCodeEntryCommentChange(CodeEntry codeEntry, String oldComment, String newComment) {
		commentTextArea.setText(codeEntry.getComment());
	}


	@Override
	public void onCodeEntryTagChange(CodeEntry element, String tag, Set<? extends String> oldValues, Set<? extends String> newValues) {
		// Only a change to the tag being edited updates the field.
		if (this.tag.equals(tag)) {
			tagField.setText(element.getTag(this.tag));
		}
	}

	public void setTag(String tag) {
		// Same tag: nothing happens; otherwise the entry's value and the completion words for the
		// new tag are loaded.
		if (!this.tag.equals(tag)) {
			this.tag = tag;
			tagComboBox.setSelectedItem(tag);
			if (codeEntry != null)
				tagField.setText(codeEntry.getTag(tag));
			tagField.setExistingWords(tagProvider.getTagValues(tag));
		}
	}

	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	protected void notifyTagChange(String value) {
		for (Listener listener : listeners) {
			// Passes the current entry, which is null when none is set.
			listener.onTagChange(codeEntry, tag, value);
		}
	}

	/**
	 * For attaching to another component: a typed letter or digit starts a new tag value with that
	 * character and moves focus to the tag field, a space clears the field and moves focus, other
	 * keys are ignored.
	 */
	public KeyListener getEnterKeyListener() {
		return new KeyAdapter() {
			@Override
			public void keyTyped(KeyEvent e) {
				if (Character.isLetterOrDigit(e.getKeyChar())) {
					tagField.setText("" + e.getKeyChar());
					tagField.requestFocus();
				} else if (e.getKeyChar() == ' ') {
					tagField.setText("");
					tagField.requestFocus();
				}
			}
		};
	}
}
