/*
 * Keeps a username/password pair as a preference property and stores it as text with a length
 * prefix on each part, so either part may contain any character, including ':'. readText and
 * writeText convert between that text and UsernamePassword. The inner editor shows only the
 * username in a read-only field; its "change" button runs the modal dialog and writes the encoded
 * result back as editor text. showDialog uses the same dialog to set the property value directly.
 * The dialog starts out cancelled, and only its OK button clears that flag.
 */
package net.syrevo.jnlp.preferences.property;

import dk.brics.util.log.Log;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractAction;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

/**
 * A property for holding a username and a password. Its toString() method
 * prints the username in cleartext.
 */
public class UsernamePasswordProperty extends AbstractProperty<UsernamePasswordProperty.UsernamePassword> {
    
    /**
     * Value pair whose two fields are final and set once by the constructor.
     */
    public static class UsernamePassword {
        
        public final String username;
        public final String password;
        
        public UsernamePassword(String username, String password) {
            this.username = username;
            this.password = password;
        }
    }
    
    public UsernamePasswordProperty(String page, String group, String name, String label, String description) {
        super(page, group, name, label, description, null);
        
        setHidden(true);
    }
    
    @Override
    public UsernamePassword readText(String text) {
        
        // Missing or empty text yields the default value instead of being treated as malformed.
        if (text == null || text.isEmpty())
            return getDefaultValue();
        
        // Parses "<n>:<username><m>:<password>". For "3:bob2:pw", the first ':' is at 1, so n=3
        // and the username is chars 2..5, "bob". The next ':' is at 6, so m is read from "2" and
        // the password is chars 7..9, "pw". Since 9 equals the length, the pair is accepted.
        try {
            
            int pos = text.indexOf(':');
            // If there is no ':', indexOf gives -1 and substring throws
            // StringIndexOutOfBoundsException, which the IndexOutOfBoundsException handler
            // catches.
            int usernameLength = Integer.valueOf(text.substring(0, pos));
            pos++;
            int usernameEnd = pos+usernameLength;
            String username = text.substring(pos, usernameEnd);
            
            pos = text.indexOf(':', usernameEnd);
            // The password's length digits start right where the username ends, because writeText
            // puts no separator between the username and the second prefix.
            int passwordLength = Integer.valueOf(text.substring(usernameEnd, pos));
            pos++;
            int passwordEnd = pos+passwordLength;
            String password = text.substring(pos,passwordEnd);
            
            // Any characters left after the password mark the text as malformed.
            if (passwordEnd == text.length()) {
                return new UsernamePassword(username,password);
            } else {
                Log.error(this, "Invalid username/password value for property '"+name+"'");
            }
        } catch (NumberFormatException e) {
            Log.error(this, "Invalid username/password value for property '"+name+"'");
        } catch (IndexOutOfBoundsException e) {
            Log.error(this, "Invalid username/password value for property '"+name+"'");
        }
        
        // Malformed input is logged and falls back to the property's current value, so a bad
        // string leaves the result equal to what is already set.
        return getValue();
    }

    @Override
    public void setValue(UsernamePassword value) {
        super.setValue(value);
    }

    @Override
    public String writeText(UsernamePassword value) {
        
        StringBuilder sb = new StringBuilder();
        
        // A null value produces the empty string, which readText maps back to the default value.
        if (value != null) {
            sb.append(value.username.length());
            sb.append(":");
            sb.append(value.username);
            sb.append(value.password.length());
            sb.append(":");
            sb.append(value.password);
        }
        
        return sb.toString();
    }

    @Override
    public PropertyEditor<UsernamePassword> createEditor() {
        return new UsernamePasswordPropertyEditor(null);
    }

    /**
     * Returns an empty string when no value is set, so toString shows an empty username rather
     * than failing on a null value.
     */
    public String getUsername() {
        return getValue() != null ? getValue().username : "";
    }
    
    @Override
    public String toString() {
        return "UsernamePasswordProperty[name="+name+",username="+getUsername()+"]";
    }

    /**
     * Holds the encoded "<n>:user<m>:pass" text as its editor value and displays only the decoded
     * username.
     */
    private class UsernamePasswordPropertyEditor extends AbstractPropertyEditor {
        
        protected JFrame owner;
        protected JTextField textField;
        protected TablePanel panel;
        
        public UsernamePasswordPropertyEditor(JFrame owner) {
            
            this.owner = owner;
        }
        
        protected JComponent createComponent() {
            
            // The panel is built on the first call and reused afterwards. textField stays null
            // until then, which getText and updateEditor check for.
            if (panel == null) {
                panel = new TablePanel();
                panel.setColumnGap(10);
                
                TableRow row = panel.addTableRow();
                TableCell cell = row.addTableCell();
                cell.setVAlign(VAlign.CENTER);
                cell.setWidthPercentage(75);
                    textField = new JTextField();
                    // Read-only, so the value can only change through the dialog.
                    textField.setEditable(false);
                panel.add(textField, cell);
                    
                cell = row.addTableCell();
                cell.setWidthPercentage(25);
                    
                cell.add(new JButton(new AbstractAction("change") {

                    @Override
                    public void actionPerformed(ActionEvent e) {
                        // The dialog is modal, so setVisible blocks until OK or cancel hides it.
                        // The result is encoded with writeText and stored as editor text, not
                        // applied to the property here.
                        UsernamePasswordDialog dialog = new UsernamePasswordDialog(UsernamePasswordProperty.this, owner);
                        dialog.setVisible(true);
                        
                        if (!dialog.isCancelled()) {
                            setEditorValue(writeText(dialog.getValue()));
                        }
                        dialog.dispose();
                    }
                    
                }));
            }
            return panel;
        }

        @Override
        public JComponent getComponent(Window owner) {
            return createComponent();
        }

        protected String getText() {
            
            if (textField != null) {
                return textField.getText();
            } else {
                return "";
            }
        }

        @Override
        public boolean isValid() {
            
            // readText falls back to the property's current value on malformed editor text, so in
            // that case validity reflects the current value. Both the username and the password
            // must be non-empty.
            UsernamePassword value = readText(getEditorValue());
            
            if (value == null) {
                return false;
            } else {
                return !value.username.isEmpty() && !value.password.isEmpty();
            }
        }

        @Override
        public void updateEditor() {
            
            // Only the username is shown. The password never appears in the editor component.
            UsernamePassword value = readText(getEditorValue());
            
            if (textField != null) {
                if (value != null) {
                    textField.setText(value.username);
                } else {
                    textField.setText("");
                }
            }
        }
    }
    
    /**
     * Returns true when OK was pressed. The dialog's value then becomes the property value; it is
     * the prior value if either field was left empty.
     */
    public boolean showDialog(JFrame owner) {
        
        UsernamePasswordDialog dialog = new UsernamePasswordDialog(this, owner);
        dialog.setVisible(true);
        
        if (!dialog.isCancelled()) {
            setValue(dialog.getValue());
        }
        dialog.dispose();
        
        return !dialog.isCancelled();
    }
    
    static class UsernamePasswordDialog extends JDialog {
        
        UsernamePassword value;
        JTextField usernameTextField;
        JPasswordField passwordTextField;
        /**
         * Starts true so that closing the window without pressing a button counts as a cancel.
         */
        boolean cancelled = true;
        
        public UsernamePasswordDialog(UsernamePasswordProperty property, JFrame owner) {
            super(owner, "Enter username/password for "+property.getLabel());
            // Starts as the property's current value and is replaced only when OK is pressed with
            // both fields filled.
            this.value = property.getValue();
            
            // Application modality makes setVisible(true) block the caller until the dialog is
            // hidden, which both callers rely on before reading the result.
            setModalityType(ModalityType.APPLICATION_MODAL);

            Container c = getContentPane();
            c.setLayout(new BorderLayout());
            
            TablePanel table = new TablePanel();
            table.setColumnGap(10, true);
            table.setRowGap(10, true);
            
                TableRow row;
                TableCell cell;

                row = table.addTableRow();
                cell = row.addTableCell();
                cell.setHAlign(HAlign.RIGHT);
                cell.setVAlign(VAlign.CENTER);
                cell.add(new JLabel("username"));
                cell = row.addTableCell();
                cell.setHAlign(HAlign.JUSTIFY);
                cell.setVAlign(VAlign.CENTER);
                cell.setWidthPercentage(100);
                    usernameTextField = new JTextField();
                    if (value != null) {
                        // Pre-fills the current username so that pressing OK without edits keeps
                        // it.
                        usernameTextField.setText(value.username);
                    }
                cell.add(usernameTextField);

                row = table.addTableRow();
                cell = row.addTableCell();
                cell.setHAlign(HAlign.RIGHT);
                cell.setVAlign(VAlign.CENTER);
                cell.add(new JLabel("password"));
                cell = row.addTableCell();
                cell.setHAlign(HAlign.JUSTIFY);
                cell.setVAlign(VAlign.CENTER);
                cell.setWidthPercentage(100);
                    passwordTextField = new JPasswordField();
                    if (value != null) {
                        // Pre-fills the current password as well, though the password field masks
                        // it.
                        passwordTextField.setText(value.password);
                    }
                cell.add(passwordTextField);

                row = table.addTableRow();
                TableCell buttonPanelCell = row.addTableCell();
                buttonPanelCell.setColSpan(2);
                buttonPanelCell.setHAlign(HAlign.CENTER);
                buttonPanelCell.setVAlign(VAlign.CENTER);
                
                    TablePanel buttonPanelTable = new TablePanel();
                    buttonPanelTable.setColumnGap(10);

                        row = buttonPanelTable.addTableRow();

                        cell = row.addTableCell();
                        cell.setHAlign(HAlign.CENTER);
                        cell.setVAlign(VAlign.CENTER);
                            JButton cancelButton = new JButton("cancel");
                            cancelButton.addActionListener(new ActionListener() {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                // Only hides the dialog. cancelled stays true and the value is
                                // untouched.
                                UsernamePasswordDialog.this.setVisible(false);
                            }

                        });
                        cell.add(cancelButton);

                        cell = row.addTableCell();
                        cell.setHAlign(HAlign.CENTER);
                        cell.setVAlign(VAlign.CENTER);
                            JButton okButton = new JButton("OK");
                            okButton.addActionListener(new ActionListener() {

                            @Override
                            public void actionPerformed(ActionEvent e) {
                                String username = usernameTextField.getText();
                                // getPassword returns a char array, which is turned into a String
                                // for the pair.
                                String password = new String(passwordTextField.getPassword());
                                
                                // If either field is empty, the previous value is kept, yet the
                                // dialog still counts as confirmed.
                                if (!username.isEmpty() && !password.isEmpty()) {
                                    value = new UsernamePasswordProperty.UsernamePassword(username, password);
                                }
                                cancelled = false;
                                UsernamePasswordDialog.this.setVisible(false);
                            }

                        });
                        // Makes the Enter key press OK.
                        getRootPane().setDefaultButton(okButton);
                        cell.add(okButton);
                    
                buttonPanelCell.add(buttonPanelTable);
                    
            c.add(table, BorderLayout.CENTER);
            
            setSize(300, 150);
            // Centres the dialog over the owner, or on the screen when the owner is null.
            setLocationRelativeTo(owner);
        }
        
        public boolean isCancelled() {
            return cancelled;
        }
        
        public UsernamePassword getValue() {
            return value;
        }
    }
}
