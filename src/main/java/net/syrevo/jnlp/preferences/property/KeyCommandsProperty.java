/*
 * Keeps a set of key strokes as a preference and converts it to and from text, with semicolons
 * between commands and commas between each command's fields. Each command is parsed either as a
 * KeyStrokeAdapter or as an IntellitypeKey. The private editor shows the current set in a
 * read-only field and opens a modal KeyCommandsDialog. That dialog lists the strokes and opens a
 * modal KeyStrokeDialog to capture one new or edited stroke. Each dialog sets an approved flag on
 * OK and clears it on cancel, callers read that flag after setVisible(true) returns, and both
 * dialogs are created on first use and then reused.
 */
package net.syrevo.jnlp.preferences.property;

import com.melloware.jintellitype.IntellitypeListener;
import com.melloware.jintellitype.keys.IKeyStroke;
import com.melloware.jintellitype.keys.IntellitypeKey;
import com.melloware.jintellitype.keys.JIntellitypeControl;
import com.melloware.jintellitype.keys.KeyStrokeAdapter;

import dk.brics.util.collection.Stringifier;
import dk.brics.util.log.Log;
import dk.brics.util.swing.AbsoluteLayout;
import dk.brics.util.swing.ButtonPanel;
import dk.brics.util.swing.ComponentPanel;
import dk.brics.util.swing.Constraints;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.ListManagerPanel;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.StringTokenizer;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.KeyStroke;

public class KeyCommandsProperty extends AbstractProperty<Set<IKeyStroke>> {
	/**
	 * Bounds whole commands in the stored text; a semicolon inside a stroke's written text would
	 * split it into two commands.
	 */
	private static final String KEY_COMMAND_DELIM = ";";
	private static final String KEY_TUPLE_DELIM = ",";
	/**
	 * Strokes write their fields with the same comma that readText splits them on, so these two
	 * constants must stay equal.
	 */
	private static final String KEY_STROKE_DELIM = KEY_TUPLE_DELIM;
	
	public KeyCommandsProperty(String page, String group,
			String name, String label, String description,
			IKeyStroke[] defaultValue)
	{
		// The default array is copied into a HashSet, so equal strokes collapse into one and the
		// array order is not kept.
		super(page, group, name, label, description, new HashSet<IKeyStroke>(Arrays.asList(defaultValue)));
	}
	
	@Override
	public PropertyEditor<Set<IKeyStroke>> createEditor() {
		return new KeyCommandsPropertyEditor();
	}
	
	@Override
	public Set<IKeyStroke> readText(String text) {
		try
		{
			// Null or empty text yields the default set rather than an empty set, so an empty
			// stored set reads back as the default.
			if(text == null || text.isEmpty()) return getDefaultValue();
			// StringTokenizer skips empty tokens, so repeated or trailing semicolons produce no
			// empty commands.
			StringTokenizer tokenizer = new StringTokenizer(text, KEY_COMMAND_DELIM);
			Set<IKeyStroke> keyStrokes = new HashSet<IKeyStroke>();
			while(tokenizer.hasMoreTokens())
			{
				String part = tokenizer.nextToken();
				String[] parts = part.split(KEY_TUPLE_DELIM);
				// The standard key stroke parser is tried first and the Intellitype parser only
				// when it returns null; a command neither accepts is logged and left out while the
				// other commands are kept.
				IKeyStroke keyStroke = KeyStrokeAdapter.readText(parts);
				if(keyStroke == null) keyStroke = IntellitypeKey.readText(parts);
				if(keyStroke != null) keyStrokes.add(keyStroke);
				else Log.error(this, "Invalid key command value '"+part+"' for property '"+name+"'");
			}
			return keyStrokes;
		}
		catch(NumberFormatException e)
		{
			// A NumberFormatException from either parser aborts the whole parse, so the property
			// keeps its current value instead of getting a partial set.
			Log.error(this, "Invalid key command value '"+text+"' for property '"+name+"'");
			return getValue();
		}
	}

	@Override
	public String writeText(Set<IKeyStroke> value) {
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		// Commands are written in the set's iteration order, with a semicolon only between them;
		// an empty set gives an empty string.
		for(IKeyStroke keyStroke : value)
		{
			if(!first) sb.append(KEY_COMMAND_DELIM);
			keyStroke.writeText(sb, KEY_STROKE_DELIM);
			first = false;
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		return "KeyCommandsProperty[name="+name+",value="+getKeyStrokesString(getValue())+",defaultValue="+getKeyStrokesString(getDefaultValue())+"]";
	}
	
	/**
	 * Joins each stroke's readable form with commas; used for the read-only editor field and for
	 * toString.
	 */
	public static String getKeyStrokesString(Set<IKeyStroke> keyStrokes)
	{
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for(IKeyStroke keyStroke : keyStrokes)
		{
			if(!first) sb.append(KEY_STROKE_DELIM);
			sb.append(keyStroke.getKeyStrokeString());
			first = false;
		}
		return sb.toString();
	}
	
	/**
	 * Works on the property's text value: the editor value is parsed with readText when shown or
	 * edited, and written back with writeText only when the dialog is approved.
	 */
	private class KeyCommandsPropertyEditor extends AbstractPropertyEditor {
		protected TablePanel panel;
		protected JTextField valueTextField;
		protected JButton editButton;
		protected JButton resetButton;
		protected KeyCommandsDialog dialog;
		
		private KeyCommandsPropertyEditor() { }
		
		/**
		 * The panel is built once and cached; the owner window from the first call is kept and
		 * later frames are ignored, so the dialog stays tied to that first window.
		 */
		protected JComponent createComponent(Window frame) {			
			if(panel == null) {
				owner = frame;

				panel = new TablePanel();
				panel.setColumnGap(10);
				TableRow valueRow = panel.addTableRow();
				TableCell valueCell = valueRow.addTableCell();
				valueCell.setVAlign(VAlign.CENTER);
				valueCell.setWidthPercentage(100);
				valueTextField = new JTextField();
				// Read-only, so the set can change only through the edit and reset buttons.
				valueTextField.setEditable(false);
				panel.add(valueTextField, valueCell);
				TableCell editCell = valueRow.addTableCell();
				editButton = new JButton("edit");
				editButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						ensureDialog();
						dialog.setKeyCommands(readText(getEditorValue()));
						// The dialog is application-modal, so this call blocks until cancel or OK
						// hides it, and only then is isApproved read.
						dialog.setVisible(true);
						if(dialog.isApproved()) setEditorValue(writeText(dialog.getKeyCommands()));						
					}
				});
				panel.add(editButton, editCell);
				TableCell resetCell = valueRow.addTableCell();
				resetButton = new JButton("reset");
				resetButton.addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						// An empty set writes as empty text, which readText turns into the default
						// set, so reset restores the defaults rather than leaving no strokes.
						setEditorValue(writeText(new LinkedHashSet<IKeyStroke>()));
					}
				});
				panel.add(resetButton, resetCell);
			}
			return panel;
		}
		
		protected void ensureDialog() {
			if(dialog == null) dialog = new KeyCommandsDialog(owner);			
		}
		
		@Override
		public JComponent getComponent(Window frame) {
			return createComponent(frame);
		}
		
		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void updateEditor() {			
			// Null until createComponent has run; the field shows the parsed editor value, so text
			// that fails to parse shows whatever readText falls back to.
			if(valueTextField != null) valueTextField.setText(getKeyStrokesString(readText(getEditorValue())));
		}
	}
	
	/**
	 * Modal list editor for a whole set of strokes; callers load it with setKeyCommands, show it,
	 * then check isApproved before reading getKeyCommands.
	 */
	public static class KeyCommandsDialog extends JDialog {
		protected Window owner;
		protected boolean approved;
		protected KeyStrokeDialog dialog;
		protected ListManagerPanel<IKeyStroke> managerPanel;
		
		public KeyCommandsDialog(Window owner)
		{
			super(owner, "Edit Key Command", Dialog.ModalityType.APPLICATION_MODAL);
			this.owner = owner;			

			TablePanel tablePanel = new TablePanel();
			tablePanel.setLayout(new AbsoluteLayout(tablePanel));
			tablePanel.setRowGap(8, true);
			tablePanel.setColumnGap(8, true);
			add(tablePanel);
			TableRow row = tablePanel.addTableRow();
						
			TableCell cell = row.addTableCell();
			managerPanel = new ListManagerPanel<IKeyStroke>();
			managerPanel.setOrdered(false);
			managerPanel.setNewStrategy(new ListManagerPanel.NewStrategy<IKeyStroke>() {
				@Override
				public IKeyStroke createElement() {
					// The single stroke dialog is reused, so its stroke and approved flag are
					// cleared first; a cancelled or closed dialog then returns null, and OK stays
					// disabled until a key is captured.
					ensureDialog();
					dialog.setKeyStroke(null);
					dialog.approved = false;
					dialog.setVisible(true);
					if(!dialog.isApproved()) return null;
					return dialog.getKeyStroke();
				}				
			});
			managerPanel.setEditStrategy(new ListManagerPanel.EditStrategy<IKeyStroke>() {
				@Override
				public IKeyStroke editElement(IKeyStroke element) {
					ensureDialog();
					// Preloading the element enables OK at once, so approving without a new key
					// press returns the same stroke.
					dialog.setKeyStroke(element);
					dialog.approved = false;
					dialog.setVisible(true);
					if(!dialog.isApproved()) return null;
					return dialog.getKeyStroke();
				}
			});
			managerPanel.setStringifier(new Stringifier<IKeyStroke>() {
				@Override
				public String toString(IKeyStroke t) {
					return t.getKeyStrokeString();
				}				
			});
			cell.add(managerPanel);
			final ButtonPanel buttonPanel = new ButtonPanel(ComponentPanel.Direction.COLUMN, new Action[] {
				new AbstractAction("cancel") {
					@Override
					public void actionPerformed(ActionEvent e) {
						approved = false;
						setVisible(false);
					}
				},
				new AbstractAction("OK") {
					@Override
					public void actionPerformed(ActionEvent e) {
						approved = true;
						setVisible(false);
					}
				}
			});
			// Cancel and OK are placed in the list panel's own button column, justified at its
			// bottom.
			managerPanel.getButtonPanel().add(buttonPanel, new Constraints(HAlign.JUSTIFY, VAlign.BOTTOM));
			setSize(400, 300);
			setLocationRelativeTo(owner);
		}
		
		protected void ensureDialog() {
			if(dialog == null) dialog = new KeyStrokeDialog(owner);
		}
		
		public void setKeyCommands(Set<IKeyStroke> set) {
			// Clears approval from an earlier showing, so closing the window without OK counts as
			// not approved.
			approved = false;
			managerPanel.setElements(new ArrayList<IKeyStroke>(set));
		}
		
		public Set<IKeyStroke> getKeyCommands() {
			// Copies the list into a LinkedHashSet, keeping the list order and dropping
			// duplicates.
			return new LinkedHashSet<IKeyStroke>(managerPanel.getElements());
		}
		
		public boolean isApproved() {
			return approved;
		}
	}
	
	/**
	 * Modal dialog that captures one stroke from a key press in its text field, or from an
	 * Intellitype command while that field has focus.
	 */
	public static class KeyStrokeDialog extends JDialog {
		protected Window owner;
		protected boolean approved;
		protected IKeyStroke keyStroke;
		protected JTextField valueTextField;
		protected JButton cancelButton;
		protected JButton okButton;

		public KeyStrokeDialog(Window owner) {
			super(owner, "Key Stroke", Dialog.ModalityType.APPLICATION_MODAL);
			this.owner = owner;
			init();
		}

		protected void init() {
			TablePanel panel = new TablePanel();
			panel.setRowGap(10, true);
			panel.setColumnGap(10, true);
			TableRow valueRow = panel.addTableRow();
			TableCell valueCell = valueRow.addTableCell();
			valueCell.setVAlign(VAlign.CENTER);
			valueCell.setWidthPercentage(100);
			valueCell.setColSpan(2);
			valueTextField = new JTextField();
			// A null keymap stops the field from inserting typed characters, so its text only ever
			// shows the captured stroke.
			valueTextField.setKeymap(null);
			valueTextField.addFocusListener(new FocusListener() {
				@Override
				public void focusGained(FocusEvent e) {
					// A listener is pushed on focus gain and popped on focus loss; the two must
					// stay paired so the listener stack stays balanced.
					JIntellitypeControl.pushIntellitypeListener(new IntellitypeListener() {
						@Override
						public void onIntellitype(int command) {
							// Commands with no matching IntellitypeKey leave the current stroke
							// unchanged.
							IntellitypeKey key = IntellitypeKey.getIntellitypeKeyFromCommand(command);
							if(key != null) setKeyStroke(key);
						}
					});					
				}

				@Override
				public void focusLost(FocusEvent e) {
					JIntellitypeControl.popIntellitypeListener();
				}
			});
			valueTextField.addKeyListener(new KeyAdapter() {
				@Override
				public void keyPressed(KeyEvent e) {
					// Every pressed key, plain modifiers included, replaces the stroke; pressing
					// Ctrl then S first stores Ctrl alone, then Ctrl+S overwrites it.
					if(e.getKeyCode() != KeyEvent.VK_UNDEFINED) setKeyStroke(new KeyStrokeAdapter(KeyStroke.getKeyStroke(e.getKeyCode(), e.getModifiers())));
				}
			});
			panel.add(valueTextField, valueCell);		
			TableRow buttonRow = panel.addTableRow();
			TableCell cancelCell = buttonRow.addTableCell();
			cancelButton = new JButton("cancel");
			cancelButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					approved = false;
					setVisible(false);
				}
			});
			panel.add(cancelButton, cancelCell);
			TableCell okCell = buttonRow.addTableCell();
			okButton = new JButton("OK");
			okButton.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					approved = true;
					setVisible(false);
				}
			});
			// OK starts disabled and is enabled only while a stroke is set, through updateButtons.
			okButton.setEnabled(false);
			panel.add(okButton, okCell);
			add(panel);
			pack();
			setLocationRelativeTo(owner);
		}
		
		/**
		 * Stores the stroke, null included, then refreshes the OK button and the text field;
		 * called by the capture listeners and by KeyCommandsDialog before showing.
		 */
		public void setKeyStroke(IKeyStroke keyStroke)
		{
			this.keyStroke = keyStroke;
			updateButtons();
			updateTextField();
		}
		
		public IKeyStroke getKeyStroke()
		{
			return keyStroke;
		}
		
		public boolean isApproved()
		{
			return approved;
		}
		
		protected void updateButtons()
		{
			if(okButton != null) okButton.setEnabled(keyStroke != null);
		}
		
		protected void updateTextField()
		{
			if(valueTextField != null)
			{
				if(keyStroke != null) valueTextField.setText(keyStroke.getKeyStrokeString());
				else valueTextField.setText("");
			}
		}
	}
}
