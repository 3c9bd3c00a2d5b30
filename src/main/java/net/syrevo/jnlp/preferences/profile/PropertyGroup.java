/*
 * Holds named profiles for a group of properties, each profile mapping property names to string
 * values, and converts them to and from JSON through readValue and writeValue. Applying a profile
 * pushes its values into the registered Property objects, and findCurrentProfile picks the profile
 * that best matches their live values. The inner Editor builds a Swing row with a profile combo
 * box and two dialogs. One dialog saves the current editor values under a name, and the other
 * reorders or deletes profiles. Outer and inner classes share profileSettingsMap, which readValue
 * and orderEditorProfiles replace as a whole.
 */
package net.syrevo.jnlp.preferences.profile;

import dk.brics.util.log.Log;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.IOException;
import java.io.StringReader;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import net.syrevo.jnlp.preferences.PreferenceDialog;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.PropertyEditor;
import net.syrevo.json.JSONUtilities;

public class PropertyGroup {

	protected String page;
	protected String group;
	protected String name;
	protected String label;
	protected String description;
	/**
	 * Profile name to (property name to value); insertion order is the order shown in the combo
	 * boxes and written to JSON.
	 */
	protected Map<String, Map<String, String>> profileSettingsMap = new LinkedHashMap<String, Map<String, String>>();
	/**
	 * Fixes which settings getSettings returns and in what order; its length is also what
	 * onPropertyEditorChange treats as a full match.
	 */
	protected String[] propertyNames;
	/**
	 * Keyed by Property.getName, so registering a second property with the same name replaces the
	 * first.
	 */
	protected Map<String, Property<?>> propertyMap = new HashMap<String, Property<?>>();	
	
	public PropertyGroup(String page, String group, String name, String label,
			String description, String[] propertyNames) {
		this.page = page;
		this.group = group;
		this.name = name;
		this.label = label;
		this.description = description;
		this.propertyNames = propertyNames;
	}

	public String getDescription() {
		return description;
	}

	public String getGroup() {
		return group;
	}

	public String getLabel() {
		return label;
	}

	public String getName() {
		return name;
	}

	public String getPage() {
		return page;
	}
	
	public String[] getPropertyNames() { 
		return this.propertyNames;
	}
	
	public void registerProperty(Property<?> property) { 
		propertyMap.put(property.getName(), property);
	}
	
	public void unregisterProperty(Property<?> property) { 
		propertyMap.remove(property.getName());
	}
	
	/**
	 * Expects a JSON object whose values are objects of string to string. The result is built in a
	 * new map and swapped in at the end, so a parse error or a non-string key or value
	 * (ClassCastException) leaves the previous profiles untouched. A profile whose value is not an
	 * object is logged and skipped. A top-level value that is not an object is logged and leaves
	 * the group with no profiles.
	 */
	public void readValue(String value) { 
		try { 
			Map<String, Map<String, String>> newProfileSettingsMap = new LinkedHashMap<String, Map<String, String>>();
			Object objectMap = JSONUtilities.readValue(value);
			if (objectMap instanceof Map<?, ?>) { 
				for (Map.Entry<?, ?> profileEntry : ((Map<?, ?>)objectMap).entrySet()) { 
					String profileName = (String)profileEntry.getKey();
					Object objectSubMap = profileEntry.getValue();
					Map<String, String> profileSettings = new LinkedHashMap<String, String>();
					if (objectSubMap instanceof Map<?, ?>) { 
						for (Map.Entry<?, ?> settingEntry : ((Map<?, ?>)objectSubMap).entrySet()) { 
							String name = (String)settingEntry.getKey();
							String val = (String)settingEntry.getValue();
							// Null setting values are stored as empty strings.
							profileSettings.put(name, val != null ? val : "");
						}
						newProfileSettingsMap.put(profileName, profileSettings);
					} else { 
						Log.error(this, "Unexpected property group setting: " + objectSubMap);
					}
				}
			} else { 
				Log.error(this, "Unexpected property group value: " + value);
			}
			profileSettingsMap = newProfileSettingsMap;
		} catch (IOException e) {
			Log.error(e, "Invalid property group value: " + value);
		} catch (ClassCastException e){ 
			Log.error(e, "Invalid property group value: " + value);
		}
	}
	
	public String writeValue() { 
		return JSONUtilities.writeValue(profileSettingsMap);
	}	
	
	/**
	 * With saveHidden false, each profile keeps only settings whose Property is registered and not
	 * hidden. Settings with no registered Property are dropped too, but profiles stay even when
	 * emptied, e.g. {p:{a:1,b:2}} with b hidden gives {p:{a:1}}.
	 */
	public String writeValue(boolean saveHidden) { 
		if (saveHidden) { 
			return writeValue();
		} else { 
			Map<String, Map<String, String>> profileSettingsSubMap = 
				new LinkedHashMap<String, Map<String, String>>();
			for (Map.Entry<String, Map<String, String>> profileEntry : profileSettingsMap.entrySet()) { 
				Map<String, String> profileSettingsSubMap1 = 
					new LinkedHashMap<String, String>();
				for (Map.Entry<String, String> settingEntry : profileEntry.getValue().entrySet()) { 
					Property<?> setting = propertyMap.get(settingEntry.getKey());
					if (setting != null && !setting.isHidden()) { 
						profileSettingsSubMap1.put(settingEntry.getKey(), settingEntry.getValue());
					}
				}
				profileSettingsSubMap.put(profileEntry.getKey(), profileSettingsSubMap1);
			}
			return JSONUtilities.writeValue(profileSettingsSubMap);
		}
	}

	/**
	 * Reads a length-prefixed string such as "5:hello": first the length up to ':', then exactly
	 * that many characters in one read. If fewer remain, it throws IllegalArgumentException.
	 */
	protected String readString(StringReader reader) throws IOException { 
		int length = readInteger(reader);
		char[] buffer = new char[length];
		int read = reader.read(buffer);
		if (read != length) {
			throw new IllegalArgumentException("Premature string termination");			
		}
		return new String(buffer);
	}
	
	/**
	 * Collects characters up to and including the ':' separator, which is consumed. Non-digit or
	 * empty text makes Integer.valueOf throw NumberFormatException, and end of input before ':'
	 * throws IllegalArgumentException.
	 */
	protected int readInteger(StringReader reader) throws IOException { 
		int next = reader.read();
		StringBuilder intBuilder = new StringBuilder();
		while (next != -1) { 
			if (next == ':') { 
				return Integer.valueOf(intBuilder.toString());
			} else { 
				intBuilder.append((char)next);
			}
			next = reader.read();
		}
		throw new IllegalArgumentException("Premature integer termination");
	}
	
	/**
	 * Mirror of readString, e.g. "abc" becomes "3:abc"; null is written as "0:" and so reads back
	 * as an empty string, not null.
	 */
	protected void writeString(StringBuilder builder, String value) { 
		if (value != null) { 
			writeInteger(builder, value.length());
			builder.append(value);
		} else { 
			writeInteger(builder, 0);
		}
	}
	
	protected void writeInteger(StringBuilder builder, int value) { 
		builder.append(value);
		builder.append(":");
	}
	
	/**
	 * The view wraps the key set of the map current at call time; once readValue or
	 * orderEditorProfiles replaces the map, an earlier view keeps showing the old one.
	 */
	public Collection<String> getProfileNames() { 
		return Collections.unmodifiableCollection(profileSettingsMap.keySet());
	}
	
	/**
	 * Returns a fresh map ordered by propertyNames; stored keys not listed in propertyNames are
	 * left out, and an unknown profile yields an empty map.
	 */
	public Map<String, String> getSettings(String profileName) { 
		Map<String, String> profileMap = profileSettingsMap.get(profileName);
		Map<String, String> settingMap = new LinkedHashMap<String, String>();
		if (profileMap != null) { 
			for (String propertyName : propertyNames) { 
				if (profileMap.containsKey(propertyName)) { 
					settingMap.put(propertyName, profileMap.get(propertyName));
				}
			}
			return settingMap;
		} else { 
			return settingMap;
		}
	}
	
	/**
	 * Only settings with a registered Property are applied; an unknown profile name changes
	 * nothing.
	 */
	public void selectProfile(String profileName) { 
		Map<String, String> settingMap = getSettings(profileName);
		for (Map.Entry<String, String> propertyEntry : settingMap.entrySet()) { 
			Property<?> property = propertyMap.get(propertyEntry.getKey());
			if (property != null) { 
				property.readValue(propertyEntry.getValue());
			}
		}
	}
	
	/**
	 * Scores each profile by how many of its settings equal the matching Property's writeValue.
	 * The strict comparison keeps the earliest profile on a tie, and null is returned when no
	 * profile matches any setting. Example: A {x:1,y:2}, B {x:1,y:3} with live x=1,y=3 score 1 and
	 * 2, so B wins.
	 */
	public String findCurrentProfile() { 
		int maxMatchCount = 0;
		String currentProfileName = null;
		for (Map.Entry<String, Map<String, String>> profileEntry : profileSettingsMap.entrySet()) { 
			String profileName = profileEntry.getKey();
			int matchCount = 0;
			Map<String, String> settingMap = profileEntry.getValue();
			for (String propertyName : settingMap.keySet()) { 
				Property<?> property = propertyMap.get(propertyName);
				if (property != null) { 
					if (property.writeValue().equals(settingMap.get(propertyName))) { 
						matchCount++;
					}
				}
			}
			if (matchCount > 0) { 
				if (matchCount > maxMatchCount) { 
					maxMatchCount = matchCount;
					currentProfileName = profileName;
				}
			}
		}
		return currentProfileName;
	}

	/**
	 * Each call makes a new Editor; all editors read and change this group's shared profile map.
	 */
	public Editor createEditor(PreferenceDialog preferenceDialog) { 
		return new Editor(preferenceDialog);
	}
	
	/**
	 * Tracks the selected profile name in editorValue and listens to the registered property
	 * editors so the combo box follows their edits.
	 */
	public class Editor implements PropertyEditor.Listener { 
		
		protected String editorValue;
		protected Map<String, PropertyEditor<?>> propertyEditorMap = new LinkedHashMap<String, PropertyEditor<?>>();
		protected PreferenceDialog preferenceDialog;		
		
		protected TablePanel panel;
		protected JComboBox comboBox;
		protected JButton saveProfileButton;
		protected SaveProfileDialog saveProfileDialog;
		protected JButton manageProfilesButton;
		protected ManageProfilesDialog manageProfilesDialog;
		
		public Editor(PreferenceDialog preferenceDialog) { 
			this.preferenceDialog = preferenceDialog;
		}
		
		public String getLabel() {
			return PropertyGroup.this.getLabel();
		}

		public String getDescription() {
			return PropertyGroup.this.getDescription();
		}

		/**
		 * Null-safe comparison, so the combo box is refilled only when the profile name actually
		 * changes.
		 */
		public void setEditorValue(String editorValue) {
			if (this.editorValue == null ? editorValue != null : !this.editorValue.equals(editorValue)) { 
				this.editorValue = editorValue;
				updateEditor();
			}
		}

		public String getEditorValue() {
			return editorValue;
		}

		/**
		 * Built once on first call and then reused; comboBox stays null until then, which is why
		 * updateEditor checks it.
		 */
		protected JComponent createComponent() { 
			if (panel == null) { 
				panel = new TablePanel();
				panel.setColumnGap(5, true);				
				panel.setRowGap(5, true);
				
				// first row:
				{

					TableRow row = panel.addTableRow();
					{ 
						TableCell cell = row.addTableCell();
						JLabel profileLabel = new JLabel("profile");
						cell.setHAlign(HAlign.RIGHT);
						cell.setWidth(75);
						cell.add(profileLabel);
					}
					{ 
						TableCell cell = row.addTableCell();
						comboBox = new JComboBox();
						comboBox.addActionListener(selectProfileListener);
						cell.add(comboBox);
					}
					{ 
						TableCell cell = row.addTableCell();
						saveProfileButton = new JButton(new AbstractAction("save") {
							@Override
							public void actionPerformed(ActionEvent e) {
								// Created on first click and reused afterwards, owned by the
								// preference dialog.
								if (saveProfileDialog == null) { 
									saveProfileDialog = new SaveProfileDialog(preferenceDialog);
								}
								saveProfileDialog.openDialog();
							}
						});
						cell.setWidth(75);
						cell.add(saveProfileButton);
					}
					{ 
						TableCell cell = row.addTableCell();
						manageProfilesButton = new JButton(new AbstractAction("manage") {
							@Override
							public void actionPerformed(ActionEvent e) {
								if (manageProfilesDialog == null) { 
									manageProfilesDialog = new ManageProfilesDialog(preferenceDialog);
								}
								manageProfilesDialog.openDialog();
							}
						});
						cell.setWidth(75);
						cell.add(manageProfilesButton);
					}
				}
			}
			return panel;
		}

		public JComponent getComponent() {
			return createComponent();
		}

		/**
		 * Starts from the profile that best matches the live Property values, or null if none
		 * matches.
		 */
		public void initEditor() { 
			editorValue = findCurrentProfile();			
			updateEditor();
		}
		
		/**
		 * The listener is detached while the items are cleared, refilled and reselected, so these
		 * programmatic changes cannot run selectProfileListener and overwrite the property
		 * editors.
		 */
		public void updateEditor() { 
			if (comboBox != null) { 
				comboBox.removeActionListener(selectProfileListener);
				comboBox.removeAllItems();
				for (String settingName : profileSettingsMap.keySet()) {
					comboBox.addItem(settingName);
				}
				comboBox.setSelectedItem(getEditorValue());
				comboBox.addActionListener(selectProfileListener);
			} 
		}
		
		/**
		 * Delegates to each registered property editor in registration order.
		 */
		public void applyChanges() { 
			for (PropertyEditor<?> propertyEditor : propertyEditorMap.values()) { 
				propertyEditor.applyChanges();
			}
		}
		
		/**
		 * When the user picks a profile, every registered editor named in propertyNames gets that
		 * profile's value. An editor whose property the profile lacks receives null. A name not in
		 * the map, such as a starred entry, only updates editorValue.
		 */
		protected ActionListener selectProfileListener = new ActionListener() { 
			public void actionPerformed(ActionEvent e) {
				String profileName = (String)comboBox.getSelectedItem();
				if (profileSettingsMap.containsKey(profileName)) { 
					Map<String, String> profileMap = profileSettingsMap.get(profileName);
					for (String propertyName : propertyNames) { 
						PropertyEditor<?> propertyEditor = propertyEditorMap.get(propertyName);
						if (propertyEditor != null) { 
							propertyEditor.setEditorValue(profileMap.get(propertyName));
						}
					}
				}
				setEditorValue(profileName);
			}
		};
		
		/**
		 * Snapshots the current values of the registered editors. An existing name is overwritten
		 * in place and keeps its position, while a new name is appended at the end. The saved name
		 * then becomes the selected profile.
		 */
		protected void saveEditorProfile(String profileName) { 
			Map<String, String> profileMap = new HashMap<String, String>();
			for (String propertyName : propertyNames) { 
				PropertyEditor<?> propertyEditor = propertyEditorMap.get(propertyName);
				if (propertyEditor != null) { 
					profileMap.put(propertyName, propertyEditor.getEditorValue());
				}
			}
			profileSettingsMap.put(profileName, profileMap);
			editorValue = profileName;
			updateEditor();
		}

		/**
		 * Rebuilds the map in the given order. Names missing from the list are dropped, which is
		 * how deletion in the manage dialog takes effect. Unknown names and repeats are ignored
		 * because each entry is removed once taken. Example: A,B,C with [C,A] gives C,A.
		 */
		protected void orderEditorProfiles(List<String> profileNames) { 
			Map<String, Map<String, String>> newProfileSettingsMap = 
				new LinkedHashMap<String, Map<String, String>>();
			for (String profileName : profileNames) { 
				if (profileSettingsMap.containsKey(profileName)) { 
					newProfileSettingsMap.put(
							profileName, profileSettingsMap.remove(profileName));
				}
			}
			profileSettingsMap = newProfileSettingsMap;
			updateEditor();
		}
		
		/**
		 * Keyed by editor name, replacing any earlier editor with that name, and subscribes this
		 * Editor to its changes.
		 */
		public void registerPropertyEditor(PropertyEditor<?> propertyEditor) { 
			this.propertyEditorMap.put(propertyEditor.getName(), propertyEditor);
			propertyEditor.addEditorListener(this);
		}
		
		public void unregisterPropertyEditor(PropertyEditor<?> propertyEditor) { 
			this.propertyEditorMap.remove(propertyEditor.getName());
			propertyEditor.removeEditorListener(this);
		}

		public Collection<PropertyEditor<?>> getPropertyEditors() { 
			return Collections.unmodifiableCollection(propertyEditorMap.values());
		}
		
		/**
		 * Scores profiles like findCurrentProfile but against the editors' current values,
		 * treating two nulls as equal. The best profile is shown plainly if every property name
		 * matched, and with '*' appended otherwise, e.g. 2 of 3 matches on A shows "A*". With no
		 * match the combo box is left as it is. It relies on createComponent having built
		 * comboBox.
		 */
		public void onPropertyEditorChange(PropertyEditor<?> propertyEditor) {
			int maxMatchCount = 0;
			String matchProfileName = null;
			for (Map.Entry<String, Map<String, String>> profileEntry : profileSettingsMap.entrySet()) { 
				String profileName = profileEntry.getKey();
				int matchCount = 0;
				Map<String, String> settingMap = profileEntry.getValue();
				for (String propertyName : settingMap.keySet()) { 
					PropertyEditor<?> property = propertyEditorMap.get(propertyName);
					if (property != null) { 
						String propertyEditorValue = property.getEditorValue(); 
						String propertyMapValue = settingMap.get(propertyName);
						if (propertyEditorValue == null ? propertyMapValue == null : propertyEditorValue.equals(propertyMapValue)) { 
							matchCount++;
						}
					}
				}
				if (matchCount > 0) { 
					if (matchCount > maxMatchCount) { 
						maxMatchCount = matchCount;
						matchProfileName = profileName;
					}
				}
			}
			if (matchProfileName != null) { 
				// temporarily remove action listeners at select profile combo box:
				comboBox.removeActionListener(selectProfileListener);

				if (maxMatchCount == PropertyGroup.this.propertyNames.length) { 
					comboBox.setSelectedItem(matchProfileName);
				} else { 
					// add '*' to mark that we are outside any specific profile:
					comboBox.setEditable(true);
					comboBox.setSelectedItem(matchProfileName + "*");
					comboBox.setEditable(false);
				}

				// re-add action listeners at select profile combo box:
				comboBox.addActionListener(selectProfileListener);
			}
		}

		/**
		 * Asks for a name and stores the current editor values under it through saveEditorProfile.
		 */
		private class SaveProfileDialog extends JDialog { 
			
			protected JComboBox profileNameComboBox;			
			protected JButton cancelButton;
			protected JButton saveButton;
			protected AbstractAction saveAction;
			
			public SaveProfileDialog(JDialog owner) { 
				super(owner, "Save Profile");				
				// Blocks input to the other windows of the same document while shown.
				setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
				
				Container contentPane = getContentPane();
				contentPane.setLayout(new BorderLayout());
				
				TablePanel table = new TablePanel();
				table.setColumnGap(10, true);
				table.setRowGap(10, true);
				{ 
					// first row, label:
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							cell.setColSpan(2);
							cell.add(new JLabel("profile name"));
						}
					}
					// second row, combo box:
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							cell.setColSpan(2);
							profileNameComboBox = new JComboBox();
							profileNameComboBox.setEditable(true);																					
							// Reads the typed text from the combo editor, since the selected item
							// is not updated until the edit is committed, and enables save only
							// for non-empty text.
							profileNameComboBox.getEditor().getEditorComponent().addKeyListener(new KeyAdapter() {
								@Override
								public void keyReleased(KeyEvent e) {
									String profileName = 
										(String)profileNameComboBox.getEditor().getItem();
									saveAction.setEnabled(
											profileName != null && !profileName.isEmpty());
								}
							});
							cell.add(profileNameComboBox);
						}
					}
					// third row, buttons
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							cancelButton = new JButton(new AbstractAction("cancel") {
								@Override
								public void actionPerformed(ActionEvent e) {
									closeDialog(false);
								}
							});						
							cell.add(cancelButton);
						}
						{ 
							TableCell cell = row.addTableCell();
							// An existing name needs confirmation; answering no leaves the dialog
							// open so another name can be entered.
							saveButton = new JButton(saveAction = new AbstractAction("save") {
								@Override
								public void actionPerformed(ActionEvent e) {
									String profileName = (String)profileNameComboBox.getSelectedItem();
									boolean doSave;
									if (profileSettingsMap.containsKey(profileName)) { 
										doSave = JOptionPane.showConfirmDialog(SaveProfileDialog.this, 
												"Profile '" + profileName + "' already exists. Do you want to overwrite?", 
												"Profile exists", 
												JOptionPane.YES_NO_OPTION,
												JOptionPane.WARNING_MESSAGE) == JOptionPane.YES_OPTION;
									} else { 
										doSave = true;
									}
									if (doSave) { 
										closeDialog(true);
									}
								}
							});
							// Stays disabled until the key listener sees non-empty text.
							saveAction.setEnabled(false);
							getRootPane().setDefaultButton(saveButton);
							cell.add(saveButton);
						}
					}
				}
				contentPane.add(table, BorderLayout.CENTER);
				pack();
				setLocationRelativeTo(owner);							
			}
			
			/**
			 * Refills the name list from the current profiles and preselects the profile currently
			 * shown in the editor.
			 */
			public void openDialog() { 
				profileNameComboBox.removeAllItems();
				for (String profileName : profileSettingsMap.keySet()) { 
					profileNameComboBox.addItem(profileName);
				}				
				profileNameComboBox.setSelectedItem(getEditorValue());
				setVisible(true);				
				profileNameComboBox.getEditor().selectAll();
				profileNameComboBox.requestFocus();
			}
			
			public void closeDialog(boolean save) { 
				if (save) { 
					String profileName = (String)profileNameComboBox.getSelectedItem();
					saveEditorProfile(profileName);
				}
				setVisible(false);
			}
			
		}

		/**
		 * Edits only its list model; the profiles change only when ok calls orderEditorProfiles,
		 * and cancel discards every move and delete.
		 */
		private class ManageProfilesDialog extends JDialog { 
			
			protected JList profilesList;
			protected DefaultListModel profilesListModel = new DefaultListModel();
			protected JButton moveUpButton, moveDownButton, deleteButton;
			protected AbstractAction moveUpAction, moveDownAction, deleteAction;
			protected JButton cancelButton, okButton;
			
			public ManageProfilesDialog(JDialog owner) { 
				super(owner, "Manage Profiles");				
				setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
				
				Container contentPane = getContentPane();
				contentPane.setLayout(new BorderLayout());
				
				TablePanel table = new TablePanel();
				table.setColumnGap(10, true);
				table.setRowGap(10, true);
				{ 
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							cell.setRowSpan(7);
							cell.setWidth(200);
							profilesList = new JList(profilesListModel);
							profilesList.setSelectionMode(ListSelectionModel.MULTIPLE_INTERVAL_SELECTION);
							profilesList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {							
								@Override
								public void valueChanged(ListSelectionEvent e) {
									boolean hasSelection = !profilesList.isSelectionEmpty();
									moveUpAction.setEnabled(hasSelection);
									moveDownAction.setEnabled(hasSelection);
									deleteAction.setEnabled(hasSelection);
								}
							});
							cell.add(profilesList);
						}
						{ 
							TableCell cell = row.addTableCell();
							cell.setWidth(100);
							moveUpButton = new JButton(moveUpAction = new AbstractAction("move up") {							
								@Override
								public void actionPerformed(ActionEvent e) {
									moveSelection(-1);
								}
							});
							cell.add(moveUpButton);
						}
					}
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							moveDownButton = new JButton(moveDownAction = new AbstractAction("move down") {
								@Override
								public void actionPerformed(ActionEvent e) {
									moveSelection(1);
								}
							});
							cell.add(moveDownButton);
						}
					}
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
						}
					}
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							deleteButton = new JButton(deleteAction = new AbstractAction("delete") {
								@Override
								public void actionPerformed(ActionEvent e) {
									// Removes names only from the list; the profiles themselves
									// are dropped on ok, because orderEditorProfiles keeps only
									// listed names.
									for (Object profileName : profilesList.getSelectedValues()) { 
										profilesListModel.removeElement(profileName);
									}
								}
							});
							cell.add(deleteButton);
						}
					}
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
						}
					}
					{ 
						TableRow row = table.addTableRow();
						{ 
							TableCell cell = row.addTableCell();
							cancelButton = new JButton(new AbstractAction("cancel") {
								@Override
								public void actionPerformed(ActionEvent e) {
									closeDialog(false);
								}
							});
							cell.add(cancelButton);
						}
						{ 
							TableCell cell = row.addTableCell();
							okButton = new JButton(new AbstractAction("ok") {
								@Override
								public void actionPerformed(ActionEvent e) {
									closeDialog(true);
								}
							});
							getRootPane().setDefaultButton(okButton);
							cell.add(okButton);
						}
					}

				}				
				contentPane.add(table, BorderLayout.CENTER);
				pack();
				setLocationRelativeTo(owner);							
			}

			/**
			 * Moves each selected item by delta, keeping a block pinned at the edge when it cannot
			 * move. Going up, lowLimit grows for each item that would pass it, e.g. selected
			 * [0,1,3] keeps 0 and 1 and moves 3 to 2. Going down mirrors this from the end, and
			 * addFirst keeps moveIndices ascending. All moved items are removed first and then
			 * reinserted at their targets in ascending order, so each target is already the final
			 * index. Example: A,B,C,D with B,D moved up gives B,A,D,C. A delta of zero moves
			 * nothing.
			 */
			protected void moveSelection(int delta) { 
				LinkedList<Integer> moveIndices = new LinkedList<Integer>();
				Map<Object, Integer> indexMap = new LinkedHashMap<Object, Integer>();
				int[] selectionIndices = profilesList.getSelectedIndices();
				if (delta < 0) { 
					int lowLimit = 0;
					for (int index : selectionIndices) { 
						if (index + delta < lowLimit) { 
							lowLimit++;
						} else { 
							moveIndices.addLast(index);
						}
					}
				} else if (delta > 0) { 
					int highLimit = profilesListModel.getSize() - 1; 
					for (int i = selectionIndices.length - 1; i >= 0; i--) { 
						int index = selectionIndices[i];
						if (index + delta > highLimit) { 
							highLimit--;
						} else {
							moveIndices.addFirst(index);
						}
					}
				}
				for (int index : moveIndices) { 
					profilesList.getSelectionModel().removeSelectionInterval(index, index);
					indexMap.put(profilesListModel.getElementAt(index), index + delta);
				}
				for (Object element : indexMap.keySet()) { 
					profilesListModel.removeElement(element);
				}
				for (Object element : indexMap.keySet()) { 
					int index = indexMap.get(element);
					profilesListModel.add(index, element);
					profilesList.getSelectionModel().addSelectionInterval(index, index);
				}
			}
			
			/**
			 * Reloads the list from the current profiles and disables the selection buttons,
			 * because the list starts with nothing selected.
			 */
			public void openDialog() { 
				profilesListModel.removeAllElements();
				for (String profileName : profileSettingsMap.keySet()) { 
					profilesListModel.addElement(profileName);
				}				
				moveUpAction.setEnabled(false);
				moveDownAction.setEnabled(false);
				deleteAction.setEnabled(false);
				setVisible(true);
			}
			
			/**
			 * On ok, passes the list order to orderEditorProfiles, which also drops any deleted
			 * names.
			 */
			public void closeDialog(boolean save) { 
				if (save) { 
					List<String> profileNames = new LinkedList<String>();
					for (int index = 0; index < profilesListModel.getSize(); index++) { 
						profileNames.add((String)profilesListModel.getElementAt(index));
					}
					orderEditorProfiles(profileNames);
				}
				setVisible(false);
			}
			
		}

	}

}
