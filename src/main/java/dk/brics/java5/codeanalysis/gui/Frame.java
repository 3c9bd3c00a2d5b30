/*
 * Builds the main window of a tool for tagging code entries. It has a group table with statistics,
 * a query panel above a sorted entry table, and an edit panel above a document view, all fed by
 * one shared FilteredCodeEntryList. A CodeCollection is loaded from XML, grown by scanning .log or
 * .xml files into CodeGroups, and saved back as pretty-printed UTF-8 XML. setCodeCollection pushes
 * the current collection into the list and group model, and setCodeEntry keeps the table selection
 * and both lower panes in step. The Tag menu runs bulk edits over every entry of the collection,
 * matching entries across collections by file, line and position.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.java5.codeanalysis.CodeCollection;
import dk.brics.java5.codeanalysis.CodeEntry;
import dk.brics.java5.codeanalysis.CodeGroup;
import dk.brics.java5.codeanalysis.FilteredCodeEntryList;
import dk.brics.java5.codeanalysis.doc.JavaDocumentRepository;
import dk.brics.java5.codeanalysis.gui.model.CodeEntryTableModel;
import dk.brics.java5.codeanalysis.gui.model.CodeEntryTableRowSorter;
import dk.brics.java5.codeanalysis.gui.model.CodeGroupTableModel;
import dk.brics.util.collection.Equalitor;
import dk.brics.util.collection.EqualitySet;
import dk.brics.util.collection.IdentityEqualitor;
import dk.brics.util.log.Log;

import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

import org.jdom.JDOMException;
import org.jdom.input.SAXBuilder;
import org.jdom.output.Format;
import org.jdom.output.XMLOutputter;

/**
 * Holds at most one open collection and one shown entry; changes to either go through
 * setCodeCollection and setCodeEntry so the panes stay consistent.
 */
@SuppressWarnings("serial")
public class Frame extends JFrame {

	private static final String TITLE = "Code Analysis Tool";

	/**
	 * Resolves the path relative to this class's package on the class path; logs and returns null
	 * when the resource is absent.
	 */
	private static ImageIcon createImageIcon(String path) {
		URL imgURL = Frame.class.getResource(path);
		if (imgURL == null) {
			Log.error(Frame.class, "Image " + path + " was not found");
			return null;
		}
		return new ImageIcon(imgURL);
	}

	// builder that does not resolve external entities
	private static SAXBuilder createSaxBuilder() {
		SAXBuilder builder = new SAXBuilder();
		// Turning off both SAX features keeps the parser from loading external general and
		// parameter entities named in a document; open, scan and both imports build through this
		// method.
		builder.setFeature("http://xml.org/sax/features/external-general-entities", false);
		builder.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		return builder;
	}

	/**
	 * Shared data source for the group model, statistics, entry model, query panel and edit panel;
	 * it receives the collection in setCodeCollection.
	 */
	private final FilteredCodeEntryList filterCodeEntryList = new FilteredCodeEntryList();
	/**
	 * Null while no collection is open, and most actions test it before doing anything.
	 */
	private CodeCollection currentCodeCollection;
	/**
	 * Compared with equals in setCodeEntry, so repeated calls with the same entry change nothing.
	 */
	private CodeEntry currentCodeEntry;
	private JavaDocumentRepository javaDocumentRepository = new JavaDocumentRepository();
	private CodeGroupTableModel groupTableModel;
	private CodeGroupStats statsTable;
	private JTable groupTable;
	private JTable entryTable;
	private QueryPanel queryPanel;
	private CodeEntryEditPanel codeEntryEditPanel;
	private CodeEntryDocumentPane documentPane;

	public Frame() {
		super(TITLE);
		// A larger and a smaller icon are offered so the platform can pick one per context.
		setIconImages(Arrays.asList(createImageIcon("res/icon32.png").getImage(), createImageIcon("res/icon16.png").getImage()));
		createMenu();
		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				closeFrame();
			}
		});
		// The window never closes by itself; windowClosing routes through closeFrame so unsaved
		// changes can be saved or the close cancelled.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		Container contentPane = getContentPane();

		// create comoponents
		groupTableModel = new CodeGroupTableModel(filterCodeEntryList);
		groupTable = new JTable(groupTableModel);
		statsTable = new CodeGroupStats(filterCodeEntryList);
		entryTable = new JTable(new CodeEntryTableModel(filterCodeEntryList));
		// With a row sorter installed, row indexes below are view indexes, so values are read
		// through the table rather than the model.
		entryTable.setRowSorter(new CodeEntryTableRowSorter(entryTable.getModel()));
		entryTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				// Skips intermediate events while a drag selection is still in progress.
				if (!e.getValueIsAdjusting()) {
					// handle the selection later on the event dispatch thread
					SwingUtilities.invokeLater(new Runnable() {
						public void run() {
							// read the selected code entry via the selection model
							Object value = null;
							// The lowest selected row wins, so with several rows selected only the
							// first is shown; column -1 is asked for the row's CodeEntry, and
							// anything else clears the panes.
							int rowIndex = entryTable.getSelectionModel().getMinSelectionIndex();
							if (rowIndex >= 0 && rowIndex < entryTable.getRowCount()) {
								value = entryTable.getValueAt(rowIndex, -1);
							}
							if (value instanceof CodeEntry) {
								setCodeEntry((CodeEntry) value);
							} else {
								setCodeEntry(null);
							}
						}
					});
				}
			}
		});
		entryTable.addMouseListener(new MouseAdapter() {
			public void mouseReleased(MouseEvent e) {
				// A right-button release opens a one-item menu for the row under the pointer,
				// which need not be the selected row.
				if (e.getButton() == MouseEvent.BUTTON3) {
					int index = entryTable.rowAtPoint(e.getPoint());
					if (0 <= index && index < entryTable.getRowCount()) {
						final CodeEntry codeEntry = (CodeEntry) entryTable.getValueAt(index, -1);
						JPopupMenu popupMenu = new JPopupMenu();
						popupMenu.add(new JMenuItem(new AbstractAction("Delete entry") {
							public void actionPerformed(ActionEvent e) {
								CodeGroup codeGroup = codeEntry.getCodeGroup();
								// The entry is removed from the group it reports itself, not from
								// any group chosen in the group table.
								codeGroup.removeCodeEntry(codeEntry);
							}
						}));
						popupMenu.show(entryTable, e.getX(), e.getY());
					}
				}
			}
		});
		queryPanel = new QueryPanel(filterCodeEntryList);
		codeEntryEditPanel = new CodeEntryEditPanel(filterCodeEntryList);
		// Enter pressed in the entry table is handled by the edit panel's key listener.
		entryTable.addKeyListener(codeEntryEditPanel.getEnterKeyListener());
		codeEntryEditPanel.addListener(new CodeEntryEditPanel.Listener() {
			public void onTagChange(CodeEntry codeEntry, String tag, String value) {
				// Edits to any entry other than the one shown are ignored here.
				if (codeEntry.equals(currentCodeEntry)) {
					int index = entryTable.getSelectedRow();
					Object entry = null;
					// With no selected row the index is -1, so index + 1 reads row 0; the last row
					// has no successor, and the panes are cleared after its tag is set.
					if (index + 1 < entryTable.getRowCount()) {
						entry = entryTable.getValueAt(index + 1, -1);
					}
					// the next entry is read before the tag is changed
					currentCodeEntry.setTag(tag, value);
					if (entry instanceof CodeEntry) {
						CodeEntry nextCodeEntry = (CodeEntry) entry;
						setCodeEntry(nextCodeEntry);
						// Focus goes back to the table so the keyboard can keep stepping through
						// entries.
						entryTable.requestFocus();
					} else {
						setCodeEntry(null);
					}
				}
			}
		});
		documentPane = new CodeEntryDocumentPane(javaDocumentRepository);

		// add components to content pane
		JSplitPane groupStatsPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, new JScrollPane(groupTable), statsTable);
		JSplitPane queryEntryListPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, queryPanel, new JScrollPane(entryTable));
		JSplitPane entryEditDocumentPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, codeEntryEditPanel, new JScrollPane(
				documentPane));
		JSplitPane splitPane1, splitPane2;
		contentPane.add(splitPane1 = new JSplitPane(JSplitPane.HORIZONTAL_SPLIT, groupStatsPane, splitPane2 = new JSplitPane(
				JSplitPane.HORIZONTAL_SPLIT, queryEntryListPane, entryEditDocumentPane)));
		setSize(800, 600);
		// The window is shown before the dividers are set, because proportional divider locations
		// are computed from the pane's current size and have no effect until it is on screen.
		setVisible(true);
		// Gives 30% of the width to the group side, then 35% of the remaining width to the entry
		// list.
		splitPane1.setDividerLocation(0.3);
		splitPane2.setDividerLocation(0.35);
	}

	/**
	 * Starts the tool and opens the collection file given as the first argument, if any.
	 */
	public static void main(final String[] args) {
		// Builds the window on the event dispatch thread; a null result from opening the file
		// leaves the window with no collection.
		SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				Frame frame = new Frame();
				if (args.length > 0) {
					CodeCollection codeCollection = frame.openCollection(new File(args[0]));
					if (codeCollection != null) {
						frame.setCodeCollection(codeCollection);
					}
				}
			}
		});
	}

	public void setCodeCollection(CodeCollection codeCollection) {
		// Switches only to a different collection: null to non-null, non-null to null, or two
		// collections that are not equal.
		if (currentCodeCollection == null ? codeCollection != null : !currentCodeCollection.equals(codeCollection)) {

			// ask to save current collection
			if (currentCodeCollection != null && !confirmClose()) {
				return;
			}

			currentCodeCollection = codeCollection;
			// Both the filtered list and the group table model get the new collection, which may
			// be null to empty them.
			filterCodeEntryList.setCodeCollection(currentCodeCollection);
			groupTableModel.setCodeCollection(currentCodeCollection);
			if (currentCodeCollection != null) {
				// A collection made by Scan Log has no file yet, hence the untitled title.
				if (currentCodeCollection.getFile() != null) {
					setTitle(TITLE + " - " + currentCodeCollection.getFile().getName());
				} else {
					setTitle(TITLE + " - <untitled>");
				}
			} else {
				setTitle(TITLE);
			}
		}
		// may be called on same object but updates must be performed
		updateMenu();
	}

	public void setCodeEntry(CodeEntry codeEntry) {
		// Equal entries are skipped, which also ends the cycle where selecting a row here fires
		// the selection listener that calls back into this method.
		if (!(currentCodeEntry == null ? codeEntry == null : currentCodeEntry.equals(codeEntry))) {
			currentCodeEntry = codeEntry;
			if (currentCodeEntry != null) {
				// find in table
				int index = -1;
				// Rows are searched by identity in view order; an entry filtered out of the table
				// is not found, so the selection stays as it was while the panes still show the
				// entry.
				for (int i = 0; i < entryTable.getRowCount(); i++) {
					if (currentCodeEntry == entryTable.getValueAt(i, -1)) {
						index = i;
						break;
					}
				}
				if (index != -1) {
					entryTable.getSelectionModel().setSelectionInterval(index, index);
					// Scrolls the row's column-0 rectangle, spacing included, into view.
					entryTable.scrollRectToVisible(entryTable.getCellRect(index, 0, true));
				}
			}
			documentPane.setCodeEntry(codeEntry);
			codeEntryEditPanel.setCodeEntry(codeEntry);
		}
	}

	// MENU

	private JFileChooser fileChooser;
	/**
	 * Kept apart from the collection chooser so its directory and filter stay separate from those
	 * used by open, save and the tag imports.
	 */
	private JFileChooser scanFileChooser;

	private Action openAction = new AbstractAction("Open") {
		public void actionPerformed(ActionEvent e) {
			// A cancelled dialog or unreadable file gives null, and the current collection stays.
			CodeCollection codeCollection = openCollection();
			if (codeCollection != null) {
				setCodeCollection(codeCollection);
			}
		}
	};

	private CodeCollection openCollection() {
		// Prompts for a file and loads it without replacing the current collection; Import Tags
		// and Tags Diff use this to read a second collection.
		if (fileChooser.showOpenDialog(Frame.this) == JFileChooser.APPROVE_OPTION) {
			return openCollection(fileChooser.getSelectedFile());
		}
		return null;
	}

	private CodeCollection openCollection(File file) {
		try {
			// A null from loadFromDocument is passed on without a message; only parser and I/O
			// failures are shown to the user.
			CodeCollection codeCollection = CodeCollection.loadFromDocument(createSaxBuilder().build(file));
			if (codeCollection == null) {
				return null;
			}
			codeCollection.setFile(file);
			// A freshly loaded collection starts unmodified, so closing it right away asks
			// nothing.
			codeCollection.setModified(false);
			return codeCollection;
		} catch (JDOMException ex) {
			JOptionPane.showMessageDialog(Frame.this, ex.getMessage(), "XML Read Error", JOptionPane.ERROR_MESSAGE);
			return null;
		} catch (IOException ex) {
			JOptionPane.showMessageDialog(Frame.this, ex.getMessage(), "Open Error", JOptionPane.ERROR_MESSAGE);
			return null;
		}
	}

	private Action scanAction = new AbstractAction("Scan Log") {
		public void actionPerformed(ActionEvent e) {
			if (scanFileChooser.showOpenDialog(Frame.this) == JFileChooser.APPROVE_OPTION) {
				File file = scanFileChooser.getSelectedFile();
				try {
					CodeGroup codeGroup = null;
					// The extension picks the reader: .log files go to readCodeGroup, .xml files
					// through the parser, and any other name gives no group and nothing happens.
					if (file.getName().endsWith(".log")) {
						codeGroup = CodeGroup.readCodeGroup(file);
					} else if (file.getName().endsWith(".xml")) {
						codeGroup = CodeGroup.loadFromDocument(createSaxBuilder().build(file));
					}
					if (codeGroup != null) {
						// The group takes the scanned file's name, for example run1.log.
						codeGroup.setName(file.getName());
						// Scanning with nothing open first creates an untitled collection, which
						// setCodeCollection accepts without a save prompt since there is no
						// current one.
						if (currentCodeCollection == null) {
							setCodeCollection(new CodeCollection());
						}
						currentCodeCollection.addCodeGroup(codeGroup);
					}
				} catch (JDOMException ex) {
					JOptionPane.showMessageDialog(Frame.this, ex.getMessage(), "XML Read Error", JOptionPane.ERROR_MESSAGE);
				} catch (IOException ex) {
					JOptionPane.showMessageDialog(Frame.this, ex.getMessage(), "Open Error", JOptionPane.ERROR_MESSAGE);
				}
			}
		}
	};

	private Action compareAction = new AbstractAction("Compare Log") {
		public void actionPerformed(ActionEvent e) {
		}
	};

	private Action saveAction = new AbstractAction("Save") {
		public void actionPerformed(ActionEvent e) {
			saveCollection();
		}
	};

	private Action saveAsAction = new AbstractAction("Save As") {
		public void actionPerformed(ActionEvent e) {
			saveAsCollection();
		}
	};

	private void saveCollection() {
		if (currentCodeCollection != null) {
			// A collection without a file, such as one built by Scan Log, is sent to Save As.
			if (currentCodeCollection.getFile() == null) {
				saveAsCollection();
			} else {
				saveCollection(currentCodeCollection.getFile());
			}
		}
	}

	private void saveAsCollection() {
		if (currentCodeCollection != null) {
			// The loop reopens the chooser after the user declines to overwrite; only Yes, a file
			// that does not exist, or the collection's own file leads to a save.
			while (true) {
				if (fileChooser.showSaveDialog(Frame.this) == JFileChooser.APPROVE_OPTION) {
					File file = fileChooser.getSelectedFile();
					// Saving over the collection's own file needs no overwrite prompt.
					if (!file.exists() || file.equals(currentCodeCollection.getFile())) {
						saveCollection(file);
						return;
					}
					int result = JOptionPane.showConfirmDialog(Frame.this, file.getName() + " already exists. Do you want to overwrite?",
							"Save", JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.WARNING_MESSAGE);
					switch (result) {
					case JOptionPane.YES_OPTION:
						saveCollection(file);
						return;
					case JOptionPane.NO_OPTION:
						continue;
					// Closing the dialog is treated like Cancel.
					default:
					case JOptionPane.CANCEL_OPTION:
						return;
					}
				} else {
					return;
				}
			}
		}
	}

	private void saveCollection(File file) {
		if (currentCodeCollection != null) {
			try {
				XMLOutputter outputter = new XMLOutputter(Format.getPrettyFormat());
				// The writer is closed in finally even if output fails, so the file handle is
				// released before the error dialog.
				Writer writer = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
				try {
					outputter.output(CodeCollection.saveToDocument(currentCodeCollection), writer);
				} finally {
					writer.close();
				}
				// State changes only after a successful write; on IOException the collection stays
				// modified, which makes confirmClose refuse to close after a failed save.
				currentCodeCollection.setModified(false);
				currentCodeCollection.setFile(file);
				setTitle(TITLE + " - " + file.getName());
				// Save becomes enabled now that the collection has a file.
				updateMenu();
			} catch (IOException ex) {
				Log.log(ex);
				JOptionPane.showMessageDialog(Frame.this, ex.getMessage(), "Save Error", JOptionPane.ERROR_MESSAGE);
			}
		}
	}

	private Action closeAction = new AbstractAction("Close") {
		public void actionPerformed(ActionEvent e) {
			// If the save prompt is cancelled the collection stays open, but the shown entry is
			// still cleared.
			setCodeCollection(null);
			setCodeEntry(null);
		}
	};

	private Action quitAction = new AbstractAction("Quit") {
		public void actionPerformed(ActionEvent e) {
			closeFrame();
		}
	};

	/**
	 * Returns true when closing may go ahead: nothing open, nothing modified, No, or a dismissed
	 * dialog; the default case treats dismissal like No, so changes are dropped.
	 */
	private boolean confirmClose() {
		if (currentCodeCollection != null && currentCodeCollection.isModified()) {
			int result = JOptionPane.showConfirmDialog(this, "Save before closing?", "Save", JOptionPane.YES_NO_CANCEL_OPTION);
			switch (result) {
			// YES lets closing go ahead only when the save cleared the modified flag.
			case JOptionPane.YES_OPTION:
				// May open Save As for a collection with no file; cancelling that leaves it
				// modified, so closing is refused.
				saveCollection();
				return !currentCodeCollection.isModified();
			case JOptionPane.NO_OPTION:
				return true;
			case JOptionPane.CANCEL_OPTION:
				return false;
			default:
				return true;
			}
		} else {
			return true;
		}
	}

	private void closeFrame() {
		if (confirmClose()) {
			// With DO_NOTHING_ON_CLOSE set, this is the only path by which the window gets
			// disposed.
			dispose();
		}
	}

	private Action randomTagAction = new AbstractAction("Random Tag") {
		@Override
		public void actionPerformed(ActionEvent e) {
			// Tag names come from the filtered list; when none are known, the action does nothing.
			List<? extends String> tags = filterCodeEntryList.getTags();
			if (currentCodeCollection != null && !tags.isEmpty()) {
				String tag;
				while (true) {
					tag = (String) JOptionPane.showInputDialog(Frame.this, "Tag", "Select tag", JOptionPane.QUESTION_MESSAGE, null, tags
							.toArray(), tags.get(0));
					if (tag == null) {
						return;
					}
					// The dialog offers a fixed list, but the value is still checked against it
					// before going on.
					if (tags.contains(tag)) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag type must be one of " + tags, "Input error",
							JOptionPane.ERROR_MESSAGE);
				}
				String value;
				while (true) {
					value = JOptionPane.showInputDialog(Frame.this, "Set '" + tag + "' to value:", "random");
					if (value == null) {
						return;
					}
					if (!value.isEmpty()) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag value must be non-empty", "Input error", JOptionPane.ERROR_MESSAGE);
				}
				while (true) {
					String percentageText = JOptionPane.showInputDialog(Frame.this, "Tag percentage", "10");
					if (percentageText == null) {
						return;
					}
					int percentage;
					try {
						// A non-numeric entry throws NumberFormatException, a subclass of
						// IllegalArgumentException, so it lands in the same catch as an
						// out-of-range number.
						percentage = Integer.valueOf(percentageText);
						if (percentage < 1 || percentage > 99) {
							throw new IllegalArgumentException();
						}
					} catch (IllegalArgumentException ex) {
						JOptionPane.showMessageDialog(Frame.this, "Percentage must be an integer between 1 and 99", "Input error",
								JOptionPane.ERROR_MESSAGE);
						continue;
					}

					List<CodeEntry> codeEntryList = new ArrayList<CodeEntry>();
					// Candidates are entries whose tag is absent or empty anywhere in the
					// collection, not only in the filtered view.
					for (CodeGroup codeGroup : currentCodeCollection.getCodeGroupList()) {
						for (CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
							String tagValue = codeEntry.getTag(tag);
							if (tagValue == null || tagValue.isEmpty()) {
								codeEntryList.add(codeEntry);
							}
						}
					}
					// Rounds the share: 37 candidates at 10% gives 370 / 100 = 3.7, so 4 entries;
					// 3 candidates at 10% gives 0.3, so none.
					int size = Math.round(codeEntryList.size() * percentage / 100f);
					Random random = new Random();
					List<CodeEntry> tagList = new ArrayList<CodeEntry>();
					while (tagList.size() < size) {
						// Each pick is removed from the candidate list, so no entry is chosen
						// twice and the list never runs out before size is reached.
						int index = random.nextInt(codeEntryList.size());
						tagList.add(codeEntryList.remove(index));
					}
					for (CodeEntry codeEntry : tagList) {
						codeEntry.setTag(tag, value);
					}
					// Ends the percentage loop after one successful run.
					return;
				}
			}
		}
	};

	private Action deleteDoublesAction = new AbstractAction("Delete Doubles") {
		@Override
		public void actionPerformed(ActionEvent e) {
			List<? extends String> tags = filterCodeEntryList.getTags();
			if (currentCodeCollection != null) {
				// Entries count as equal when file, line and position match; the first one seen at
				// a location stays in this set as the reference.
				EqualitySet<CodeEntry> set = new EqualitySet<CodeEntry>(new Equalitor() {
					@Override
					public boolean equals(Object a, Object b) {
						if (a instanceof CodeEntry && b instanceof CodeEntry) {
							CodeEntry entryA = (CodeEntry) a;
							CodeEntry entryB = (CodeEntry) b;
							if (!entryA.getFile().equals(entryB.getFile())) {
								return false;
							}
							if (entryA.getLine() != entryB.getLine()) {
								return false;
							}
							if (entryA.getPos() != entryB.getPos()) {
								return false;
							}
							return true;
						}
						return false;
					}

					@Override
					public int hashCode(Object a) {
						if (a instanceof CodeEntry) {
							CodeEntry entry = (CodeEntry) a;
							int hashCode = entry.getFile().hashCode();
							hashCode = hashCode * 17 + entry.getLine();
							hashCode = hashCode * 19 + entry.getPos();
							return hashCode;
						}
						return 0;
					}
				});
				// Later entries at an already seen location are collected here by identity, so
				// distinct objects sharing a location are all kept.
				EqualitySet<CodeEntry> doubles = new EqualitySet<CodeEntry>(IdentityEqualitor.INSTANCE);
				for (CodeGroup codeGroup : currentCodeCollection.getCodeGroupList()) {
					for (CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						if (!set.add(codeEntry)) {
							doubles.add(codeEntry);
						}
					}
				}
				int result = JOptionPane.showConfirmDialog(Frame.this, "Delete doubles?", "Delete Doubles",
						JOptionPane.YES_NO_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE);
				// No keeps every double and only tags it; a dismissed dialog acts the same, since
				// only Yes sets delete.
				if (result == JOptionPane.CANCEL_OPTION) {
					return;
				}
				boolean delete = result == JOptionPane.YES_OPTION;

				String tag;
				while (true) {
					// With no tags yet, a text field lets the user name a new one.
					tag = (String) JOptionPane.showInputDialog(Frame.this, "Tag", "Select tag", JOptionPane.QUESTION_MESSAGE, null,
							tags.isEmpty() ? null : tags.toArray(), tags.isEmpty() ? null : tags.get(0));
					if (tag == null) {
						return;
					}
					if (tags.isEmpty() || tags.contains(tag)) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag type must be one of " + tags, "Input error",
							JOptionPane.ERROR_MESSAGE);
				}
				String value;
				while (true) {
					value = JOptionPane.showInputDialog(Frame.this, "Extend '" + tag + "' with value:", "double");
					if (value == null) {
						return;
					}
					if (!value.isEmpty()) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag value must be non-empty", "Input error", JOptionPane.ERROR_MESSAGE);
				}

				// A tag whose values are exactly the empty string counts as untagged and is
				// replaced rather than extended.
				Set<String> emptyValues = Collections.singleton("");
				Set<String> singleValue = Collections.singleton(value);

				Set<CodeEntry> taggedSet = new LinkedHashSet<CodeEntry>();
				for (CodeEntry codeEntry : doubles) {
					// The reference entry seen first at the same location, found through the set's
					// equalitor.
					CodeEntry other = set.get(codeEntry);

					if (delete && other.getTags().equals(codeEntry.getTags())) {
						// delete only if checked and both code entries have the same tags
						boolean allEqual = true;
						// The tag names already match, so comparing each name's value set decides
						// whether the two entries are identical.
						for (String t : other.getTags()) {
							if (!other.getTagValues(t).equals(codeEntry.getTagValues(t))) {
								allEqual = false;
								break;
							}
						}
						if (allEqual) {
							// Identical doubles are removed from their group and not tagged; the
							// reference entry remains.
							codeEntry.getCodeGroup().removeCodeEntry(codeEntry);
							continue;
						}
					}

					// taggedSet extends each entry only once, even when several doubles share a
					// reference: with three entries at one spot, the reference and each double are
					// tagged once.
					if (taggedSet.add(other)) {
						Set<String> values = new LinkedHashSet<String>(other.getTagValues(tag));
						// Values {""} become {double}, while {a} becomes {a, double}.
						if (emptyValues.equals(values)) {
							values = singleValue;
						} else {
							values.add(value);
						}
						other.setTagValues(tag, values);
					}
					if (taggedSet.add(codeEntry)) {
						Set<String> values = new LinkedHashSet<String>(codeEntry.getTagValues(tag));
						if (emptyValues.equals(values)) {
							values = singleValue;
						} else {
							values.add(value);
						}
						codeEntry.setTagValues(tag, values);
					}
				}
			}
		}
	};

	private Action importTagsAction = new AbstractAction("Import Tags") {
		@Override
		public void actionPerformed(ActionEvent e) {
			// ask for tag
			final List<? extends String> tags = filterCodeEntryList.getTags();
			if (currentCodeCollection != null) {
				String tag;
				while (true) {
					tag = (String) JOptionPane.showInputDialog(Frame.this, "Tag", "Select tag", JOptionPane.QUESTION_MESSAGE, null,
							tags.isEmpty() ? null : tags.toArray(), tags.isEmpty() ? null : tags.get(0));
					if (tag == null) {
						return;
					}
					if (tags.isEmpty() || tags.contains(tag)) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag type must be one of " + tags, "Input error",
							JOptionPane.ERROR_MESSAGE);
				}
				// The typed text is parsed into a value set; only entries whose tag values equal
				// that set receive imported values.
				String value = JOptionPane.showInputDialog(Frame.this, "Import to '" + tag + "' with value:", "");
				Set<String> values = CodeEntry.parseTag(value);

				// The second collection is read through the open chooser and never becomes the
				// current one.
				CodeCollection importedCodeCollection = openCollection();
				if (importedCodeCollection == null) {
					return;
				}
				for (CodeGroup codeGroup : currentCodeCollection.getCodeGroupList()) {
					for (CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						if (codeEntry.getTagValues(tag).equals(values)) {
							for (CodeGroup importedCodeGroup : importedCodeCollection.getCodeGroupList()) {
								for (CodeEntry importedCodeEntry : importedCodeGroup.getCodeEntryList()) {
									// Matches by file, line and position; each match overwrites
									// the tag with the imported entry's values, so with several
									// matches the last one wins.
									if (codeEntry.getFile().equals(importedCodeEntry.getFile()) && codeEntry.getLine() == importedCodeEntry.getLine() && codeEntry.getPos() == importedCodeEntry.getPos()) {
										codeEntry.setTagValues(tag, importedCodeEntry.getTagValues(tag));
									}
								}
							}
						}
					}
				}
			}
		}
	};

	private Action tagDiffAction = new AbstractAction("Tags Diff") {
		@Override
		public void actionPerformed(ActionEvent e) {
			final List<? extends String> tags = filterCodeEntryList.getTags();
			if (currentCodeCollection != null) {
				// diffTag is compared between the two collections; tag is the one extended where
				// they differ.
				String diffTag;
				while (true) {
					diffTag = (String) JOptionPane.showInputDialog(Frame.this, "Tag", "Select tag", JOptionPane.QUESTION_MESSAGE, null, tags.isEmpty() ? null : tags.toArray(), tags.isEmpty() ? null : tags.get(0));
					if (diffTag == null) {
						return;
					}
					if (tags.isEmpty() || tags.contains(diffTag)) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag type must be one of " + tags, "Input error", JOptionPane.ERROR_MESSAGE);
				}
				String tag;
				while (true) {
					tag = (String) JOptionPane.showInputDialog(Frame.this, "Tag", "Select tag", JOptionPane.QUESTION_MESSAGE, null, tags.toArray(), tags.isEmpty() ? null : tags.get(0));
					if (tag == null) {
						return;
					}
					if (tags.contains(tag)) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag type must be one of " + tags, "Input error", JOptionPane.ERROR_MESSAGE);
				}
				String value;
				while (true) {
					value = JOptionPane.showInputDialog(Frame.this, "Set '" + tag + "' to value:", "random");
					if (value == null) {
						return;
					}
					if (!value.isEmpty()) {
						break;
					}
					JOptionPane.showMessageDialog(Frame.this, "Tag value must be non-empty", "Input error", JOptionPane.ERROR_MESSAGE);
				}
				// The entered value is parsed into a set and merged into existing values rather
				// than replacing them.
				Set<String> values = CodeEntry.parseTag(value);

				CodeCollection importedCodeCollection = openCollection();
				if (importedCodeCollection == null) {
					return;
				}
				for (CodeGroup codeGroup : currentCodeCollection.getCodeGroupList()) {
					for (CodeEntry codeEntry : codeGroup.getCodeEntryList()) {
						for (CodeGroup importedCodeGroup : importedCodeCollection.getCodeGroupList()) {
							for (CodeEntry importedCodeEntry : importedCodeGroup.getCodeEntryList()) {
								// Only pairs at the same location whose diffTag values differ get
								// marked.
								if (codeEntry.getFile().equals(importedCodeEntry.getFile()) && codeEntry.getLine() == importedCodeEntry.getLine() && codeEntry.getPos() == importedCodeEntry.getPos() && !codeEntry.getTagValues(diffTag).equals(importedCodeEntry.getTagValues(diffTag))) {
									final Set<String> currentValues = new LinkedHashSet<String>(codeEntry.getTagValues(tag));
									// A value set of exactly the empty string is cleared first, so
									// {""} plus {x} gives {x}, not {"", x}.
									if (currentValues.equals(Collections.singleton(""))) {
										currentValues.clear();
									}
									currentValues.addAll(values);
									codeEntry.setTagValues(tag, currentValues);
								}
							}
						}
					}
				}
			}
		}
	};

	private void createMenu() {
		fileChooser = new JFileChooser(new File("C:/Users/someuser/Documents/projects/"));
		// The collection chooser lists directories and .xml files only.
		fileChooser.setFileFilter(new FileFilter() {
			public String getDescription() {
				return "*.xml";
			}

			public boolean accept(File f) {
				if (f.isDirectory() || f.getName().endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});
		scanFileChooser = new JFileChooser(new File("C:/Users/someuser/workspace/Java5JUnit/"));
		// The scan chooser also admits .log files, matching the two readers in Scan Log.
		scanFileChooser.setFileFilter(new FileFilter() {
			public String getDescription() {
				return "*.log;*.xml";
			}

			public boolean accept(File f) {
				if (f.isDirectory() || f.getName().endsWith(".log") || f.getName().endsWith(".xml")) {
					return true;
				}
				return false;
			}
		});

		JMenuBar menuBar = new JMenuBar();
		JMenu fileMenu = new JMenu("File");
		fileMenu.add(new JMenuItem(openAction));
		fileMenu.add(new JMenuItem(scanAction));
		fileMenu.add(new JMenuItem(saveAction));
		fileMenu.add(new JMenuItem(saveAsAction));
		fileMenu.add(new JMenuItem(closeAction));
		fileMenu.addSeparator();
		fileMenu.add(new JMenuItem(quitAction));
		menuBar.add(fileMenu);
		JMenu tagMenu = new JMenu("Tag");
		tagMenu.add(new JMenuItem(randomTagAction));
		tagMenu.add(new JMenuItem(deleteDoublesAction));
		tagMenu.add(new JMenuItem(importTagsAction));
		tagMenu.add(new JMenuItem(tagDiffAction));
		menuBar.add(tagMenu);
		setJMenuBar(menuBar);
		// With no collection yet, Save, Save As and Close start disabled.
		updateMenu();
	}

	private void updateMenu() {
		compareAction.setEnabled(currentCodeCollection != null);
		// Save needs both a collection and a file; Save As needs only a collection.
		saveAction.setEnabled(currentCodeCollection != null && currentCodeCollection.getFile() != null);
		saveAsAction.setEnabled(currentCodeCollection != null);
		closeAction.setEnabled(currentCodeCollection != null);
	}
}
