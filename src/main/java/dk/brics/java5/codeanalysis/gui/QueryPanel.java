/*
 * Panel for entering a query expression in an editable combo box with a history. Enter or loss of
 * focus parses the text; on success it becomes the filtered list's query, is added to the history,
 * and the status field shows how many entries are selected. A parse failure shows the parser's
 * message and leaves everything else unchanged. Other key releases only check syntax while typing,
 * and Escape restores the last accepted text.
 */
package dk.brics.java5.codeanalysis.gui;

import dk.brics.java5.codeanalysis.FilteredCodeEntryList;
import dk.brics.java5.codeanalysis.gui.model.StackComboBoxModel;
import dk.brics.java5.codeanalysis.query.ParseExp;
import dk.brics.java5.codeanalysis.query.Query;
import dk.brics.util.swing.ExtendedPanel;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SpringLayout;

import layout.SpringUtilities;

public class QueryPanel extends ExtendedPanel {

	private final FilteredCodeEntryList codeEntryList;

	/**
	 * Last text that parsed and was applied; starts empty.
	 */
	private String queryText = "";
	private JLabel queryLabel;
	private JComboBox queryField;
	private StackComboBoxModel<String> queryModel = new StackComboBoxModel<String>();
	private JLabel errorLabel;
	private JTextField errorField;

	public QueryPanel(FilteredCodeEntryList codeEntryList) {
	    this.codeEntryList = codeEntryList;
	    init();
    }

	protected void init() {
		queryLabel = new JLabel("query", JLabel.TRAILING);
		queryField = new JComboBox(queryModel);
		queryField.setEditable(true);
		queryField.getEditor().getEditorComponent().addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				updateQuery();
			}

		});
		queryField.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					queryField.setSelectedItem(queryText);
				} else if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					updateQuery();
				} else {
					// Parses only to validate; on success the count shown is for the query still
					// in force, not the text being typed.
					try {
						ParseExp.parse((String) queryField.getEditor().getItem());
						errorField.setText(codeEntryList.getFilteredCodeEntryList().size() + " selected");
					} catch (IllegalArgumentException ex) {
						errorField.setText(ex.getMessage());
					}
				}
			}

		});
		queryLabel.setLabelFor(queryField);

		errorLabel = new JLabel("", JLabel.TRAILING);
		errorField = new JTextField();
		errorField.setEditable(false);
		errorLabel.setLabelFor(errorField);

		setLayout(new SpringLayout());
		add(queryLabel);
		add(queryField);
		add(errorLabel);
		add(errorField);
		SpringUtilities.makeCompactGrid(this,
				2, 2,
				6, 6,
				6, 6);
	}

	private void updateQuery() {
		setQueryText((String)queryField.getEditor().getItem());
	}

	/**
	 * The query is built before any state changes, so an IllegalArgumentException leaves
	 * queryText, history and the list's query as they were.
	 */
	public void setQueryText(String text) {
		try {
			Query query = new Query(ParseExp.parse(text));
			queryText = text;
			queryModel.addElement(queryText);
			codeEntryList.setQuery(query);
			// Count taken after the new query has been applied.
			errorField.setText(codeEntryList.getFilteredCodeEntryList().size() + " selected");
		} catch (IllegalArgumentException ex) {
			errorField.setText(ex.getMessage());
		}
	}

	public String getQueryText() {
		return queryText;
	}
}
