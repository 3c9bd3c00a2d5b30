/*
 * Builds a modeless Swing preferences window from a map of property groups and a map of
 * properties. The constructor first creates editors: each group gets a group editor, the
 * properties that group names get editors registered to it and are removed from the property map,
 * and any properties left over get standalone editors. Every editor is filed into a tab-then-group
 * structure keyed by page and group names, kept in insertion order, which init then lays out as
 * left-placed tabs with group headers, shaded group blocks and a button bar. updateEditors
 * refreshes all editors before the window is shown or after an import, and updateProperties writes
 * them back before apply, OK or export.
 */
package net.syrevo.jnlp.preferences;

import dk.brics.util.dynamic.DynamicManager;
import dk.brics.util.dynamic.IValue;
import dk.brics.util.log.Log;
import dk.brics.util.swing.HAlign;
import dk.brics.util.swing.TableCell;
import dk.brics.util.swing.TablePanel;
import dk.brics.util.swing.TableRow;
import dk.brics.util.swing.VAlign;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.filechooser.FileFilter;

import net.syrevo.db.plaf.PlayerTheme;
import net.syrevo.jnlp.preferences.profile.PropertyGroup;
import net.syrevo.jnlp.preferences.property.Property;
import net.syrevo.jnlp.preferences.property.PropertyEditor;

public class PreferenceDialog extends JDialog {
  /**
   * Editors for one page and group pair, with group editors and standalone property editors kept
   * apart so init can render every group block before the loose properties of the same group.
   */
  private static class PageGroup {
    public List<PropertyGroup.Editor> profileEditorList = new LinkedList<>();
    public List<PropertyEditor<?>> propertyEditorList = new LinkedList<>();
  }

  /**
   * Kept so the window can be centered on it and so it can be handed to each property editor's
   * getComponent.
   */
  protected Window owner;
  /**
   * Tab name to group name to editors; LinkedHashMap at both levels keeps tabs and groups in the
   * order initEditors first asks for them, which is the order init lays them out.
   */
  protected Map<String, Map<String, PageGroup>> tabGroupMap =
      new LinkedHashMap<>();

  /**
   * Flat lists of every editor across all tabs, walked by updateEditors and updateProperties
   * regardless of page or group.
   */
  public List<PropertyGroup.Editor> profileEditorList = new LinkedList<>();
  public List<PropertyEditor<?>> propertyEditorList = new LinkedList<>();

  /**
   * initEditors must run before init, because init builds its tabs only from what initEditors put
   * into tabGroupMap; the caller's propertyMap is modified on the way.
   */
  public PreferenceDialog(Window owner, Map<String, PropertyGroup> profileMap,
      Map<String, Property<?>> propertyMap) {
    super(owner, "Preferences");
    this.owner = owner;

    // create editors
    initEditors(profileMap, propertyMap);
    init();
  }


  /**
   * Creates both map levels on demand, so the first call for ("A", "B") adds tab "A" and an empty
   * PageGroup "B", and every later call with the same names returns that same PageGroup.
   */
  protected PageGroup getPageGroup(String tab, String group) {
    Map<String, PageGroup> tabGroup = tabGroupMap.get(tab);
    if (tabGroup == null) {
      tabGroup = new LinkedHashMap<>();
      tabGroupMap.put(tab, tabGroup);
    }

    PageGroup pageGroup = tabGroup.get(group);
    if (pageGroup == null) {
      pageGroup = new PageGroup();
      tabGroup.put(group, pageGroup);
    }
    return pageGroup;
  }

  /**
   * Runs in two passes: group editors with their own property editors first, then standalone
   * editors for whatever properties no group claimed.
   */
  protected void initEditors(Map<String, PropertyGroup> profileMap,
      Map<String, Property<?>> propertyMap) {
    Log.log(this, "Init editors");
    // iterate over all profiles
    for (PropertyGroup profile : profileMap.values()) {
      // create profile editor
      Log.log(this, "Creating profile " + profile.getLabel());
      PropertyGroup.Editor profileEditor = profile.createEditor(this);

      // register property editors
      for (String propertyName : profile.getPropertyNames()) {
        Log.log(this, "Creating property " + propertyName);
        // A name that is missing from the map, or was already taken by an earlier group, is
        // skipped without any message beyond the log line above.
        Property<?> property = propertyMap.get(propertyName);
        if (property != null) {
          PropertyEditor<?> propertyEditor = property.createEditor();
          propertyEditorList.add(propertyEditor);
          profileEditor.registerPropertyEditor(propertyEditor);
          // Removing the property stops the second pass from giving it a standalone editor; it
          // also means a name listed by two groups is attached only to the group iterated first.
          propertyMap.remove(propertyName);
        }
      }

      // register profile editors
      profileEditorList.add(profileEditor);
      // A group editor is filed under the group's own page and group, whatever pages its
      // properties name.
      getPageGroup(profile.getPage(), profile.getGroup()).profileEditorList.add(profileEditor);
    }

    // iterate over remaining properties
    Log.log(this, "Creating non-profile properties");
    // Only properties not removed above are left in the map at this point.
    for (Property<?> property : propertyMap.values()) {
      // create property editor
      Log.log(this, "Creating property " + property.getName());
      PropertyEditor<?> propertyEditor = property.createEditor();
      propertyEditorList.add(propertyEditor);
      // Standalone editors are filed under the property's own page and group.
      getPageGroup(property.getPage(), property.getGroup()).propertyEditorList.add(propertyEditor);
    }
  }

  protected void init() {
    Log.log(this, "Init dialog");

    // Modeless, so the owner window stays usable while preferences are open.
    setModalityType(Dialog.ModalityType.MODELESS);
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());

    // Outer table with two rows: the tabbed pane on top and the button bar below it.
    TablePanel table = new TablePanel();
    table.setColumnGap(10, true);
    table.setRowGap(10, true);

    // insert table for tabs
    TableRow tabRow = table.addTableRow();
    TableCell tabCell = tabRow.addTableCell();

    JTabbedPane tabbedPane = new JTabbedPane();
    tabbedPane.setTabPlacement(JTabbedPane.LEFT);

    for (String tab : tabGroupMap.keySet()) {
      Log.log(this, "Creating tab " + tab);

      // create table for tab
      TablePanel tabTable = new TablePanel();
      // Horizontal scrolling is off so rows fit the tab's width; vertical scrolling comes from the
      // JScrollPane the table is put into further down.
      tabTable.setAllowHorizontalScroll(false);
      tabTable.setColumnGap(10, true);
      tabTable.setRowGap(10, true);
      tabTable.setHAlign(HAlign.JUSTIFY);
      tabTable.setVAlign(VAlign.TOP);

      Map<String, PageGroup> tabGroup = tabGroupMap.get(tab);

      // insert groups into tab
      for (String group : tabGroup.keySet()) {
        Log.log(this, "Creating group " + group);

        // Header row for the group, spanning both the label column and the editor column.
        TableRow groupRow = tabTable.addTableRow();
        TableCell groupLabelCell = groupRow.addTableCell();
        groupLabelCell.setHAlign(HAlign.LEFT);
        groupLabelCell.setVAlign(VAlign.CENTER);
        groupLabelCell.setColSpan(2);
        groupLabelCell.setBorder(new Insets(0, 0, 1, 0));
        groupLabelCell.setIBorderColor(PlayerTheme.background);
        JLabel groupLabel = new JLabel(group);
        groupLabelCell.add(groupLabel);

        PageGroup pageGroup = tabGroup.get(group);

        // insert profile property editors into tab
        for (PropertyGroup.Editor profileEditor : pageGroup.profileEditorList) {
          Log.log(this, "Creating editor " + profileEditor.getLabel());

          // Every group block uses this one theme color, both for its group row and for the labels
          // of its properties.
          IValue<Color> profileGroupColor = PlayerTheme.color1;

          // insert label for profile editor
          TableRow propertyRow = tabTable.addTableRow();
          propertyRow.setIBackgroundColor(profileGroupColor);
          TableCell labelCell = propertyRow.addTableCell();
          labelCell.setHAlign(HAlign.RIGHT);
          labelCell.setVAlign(VAlign.CENTER);
          labelCell.setBaselineAligned(false);
          JLabel label = new JLabel(profileEditor.getLabel());
          label.setToolTipText(profileEditor.getDescription());
          labelCell.add(label);

          // insert component for profile editor
          TableCell editCell = propertyRow.addTableCell();
          editCell.setHAlign(HAlign.JUSTIFY);
          editCell.setVAlign(VAlign.CENTER);
          editCell.setWidthPercentage(100);
          JComponent component = profileEditor.getComponent();
          component.setToolTipText(profileEditor.getDescription());
          editCell.add(component);

          // insert label and components for profile property editors
          for (PropertyEditor<?> propertyEditor : profileEditor.getPropertyEditors()) {
            insertPropertyRow(tabTable, propertyEditor, profileGroupColor);
          }

          // add vertical gap after profile group
          propertyRow = tabTable.addTableRow();
          propertyRow.setIBackgroundColor(profileGroupColor);
          propertyRow.setHeight(5);
          labelCell = propertyRow.addTableCell();
          labelCell.setHAlign(HAlign.RIGHT);
          labelCell.setVAlign(VAlign.CENTER);
          editCell = propertyRow.addTableCell();
          editCell.setHAlign(HAlign.JUSTIFY);
          editCell.setVAlign(VAlign.CENTER);
          editCell.setWidthPercentage(100);
        }

        // insert non-profile property editors into tab
        for (PropertyEditor<?> propertyEditor : pageGroup.propertyEditorList) {
          insertPropertyRow(tabTable, propertyEditor, null);
        }
      }

      // insert tab page
      JScrollPane tabScrollPane = new JScrollPane(tabTable);
      DynamicManager.linkComponentBackground(tabScrollPane.getViewport(), PlayerTheme.grey0);
      tabbedPane.addTab(tab, tabScrollPane);
    }

    // insert tabbed pane
    tabCell.add(tabbedPane);

    // insert buttons (import, export, cancel, apply, ok)
    TableRow buttonTableRow = table.addTableRow();
    TableCell buttonTableCell = buttonTableRow.addTableCell();
    buttonTableCell.setHAlign(HAlign.RIGHT);
    buttonTableCell.setVAlign(VAlign.CENTER);

    TablePanel buttonPanel = new TablePanel();
    TableRow buttonRow = buttonPanel.addTableRow();

    TableCell importButtonCell = buttonRow.addTableCell();
    importButtonCell.setHAlign(HAlign.CENTER);
    importButtonCell.setVAlign(VAlign.CENTER);
    JButton importButton = new JButton("import");
    importButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Only directories can be selected; the filter lists directories and files ending in
        // ".preferences" so the user can see what a directory holds.
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setFileFilter(new FileFilter() {
          @Override
          public boolean accept(File f) {
            if (!f.isDirectory() && !f.getName().endsWith(".preferences")) {
              return false;
            }

            return true;
          }

          @Override
          public String getDescription() {
            return "Preference files";
          }
        });

        if (fileChooser.showOpenDialog(PreferenceDialog.this) == JFileChooser.APPROVE_OPTION) {
          Preferences.loadPreferenceFiles(fileChooser.getSelectedFile());
          // The editors are refreshed after loading, so they show the imported values instead of
          // what they showed before.
          updateEditors();
        }
      }
    });
    importButtonCell.add(importButton);

    TableCell exportButtonCell = buttonRow.addTableCell();
    exportButtonCell.setHAlign(HAlign.CENTER);
    exportButtonCell.setVAlign(VAlign.CENTER);
    JButton exportButton = new JButton("export");
    exportButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        JFileChooser fileChooser = new JFileChooser();
        fileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
        fileChooser.setFileFilter(new FileFilter() {
          @Override
          public boolean accept(File f) {
            if (!f.isDirectory() && !f.getName().endsWith(".preferences")) {
              return false;
            }

            return true;
          }

          @Override
          public String getDescription() {
            return "Preference files";
          }
        });

        if (fileChooser.showSaveDialog(PreferenceDialog.this) == JFileChooser.APPROVE_OPTION) {
          // Pending edits are pushed into the properties first, so the exported files include
          // changes not yet applied.
          updateProperties();
          Preferences.savePreferences(fileChooser.getSelectedFile());
        }
      }
    });
    exportButtonCell.add(exportButton);

    TableCell cancelButtonCell = buttonRow.addTableCell();
    cancelButtonCell.setHAlign(HAlign.CENTER);
    cancelButtonCell.setVAlign(VAlign.CENTER);
    JButton cancelButton = new JButton("cancel");
    cancelButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // Hides without applying; openDialog re-inits the editors, so these edits are dropped the
        // next time the window opens.
        setVisible(false);
      }
    });
    cancelButtonCell.add(cancelButton);

    TableCell applyButtonCell = buttonRow.addTableCell();
    applyButtonCell.setHAlign(HAlign.CENTER);
    applyButtonCell.setVAlign(VAlign.CENTER);
    JButton applyButton = new JButton("apply");
    applyButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        applyChanges();
      }
    });
    applyButtonCell.add(applyButton);

    TableCell okButtonCell = buttonRow.addTableCell();
    okButtonCell.setHAlign(HAlign.CENTER);
    okButtonCell.setVAlign(VAlign.CENTER);
    JButton okButton = new JButton("OK");
    okButton.addActionListener(new ActionListener() {
      @Override
      public void actionPerformed(ActionEvent e) {
        // OK applies and stores the changes before hiding, unlike cancel.
        applyChanges();
        setVisible(false);
      }
    });
    okButtonCell.add(okButton);

    buttonTableCell.add(buttonPanel);

    // insert table into content pane
    contentPane.add(table, BorderLayout.CENTER);

    // set size and location
    setSize(800, 600);
    setLocationRelativeTo(owner);
  }

  /**
   * Re-inits every editor on each open, so the window always starts from current values rather
   * than edits left over from a cancel.
   */
  public void openDialog() {
    updateEditors();
    setVisible(true);
  }

  /**
   * Re-inits standalone and group-owned property editors first, then the group editors.
   */
  protected void updateEditors() {
    // init property editors
    for (PropertyEditor<?> propertyEditor : propertyEditorList) {
      propertyEditor.initEditor();
    }

    // init profile editors
    for (PropertyGroup.Editor profileEditor : profileEditorList) {
      profileEditor.initEditor();
    }
  }

  /**
   * Writes back in the same order as updateEditors: all property editors, then the group editors.
   */
  protected void updateProperties() {
    // apply changes for property editors
    for (PropertyEditor<?> propertyEditor : propertyEditorList) {
      propertyEditor.applyChanges();
    }

    // apply changes for profile editors
    for (PropertyGroup.Editor profileEditor : profileEditorList) {
      profileEditor.applyChanges();
    }
  }

  /**
   * Shared by apply and OK: writes editor values into the properties, then has Preferences store
   * them.
   */
  private void applyChanges() {
    updateProperties();
    Preferences.storePreferences();
  }

  /**
   * Adds one label and editor row; the label carries the editor's description as a tooltip, and
   * the editor component is built with the owner window.
   */
  private void insertPropertyRow(TablePanel tabTable, PropertyEditor<?> propertyEditor,
      IValue<Color> labelBackgroundColor) {
    TableRow propertyRow = tabTable.addTableRow();
    TableCell labelCell = propertyRow.addTableCell();
    labelCell.setHAlign(HAlign.RIGHT);
    labelCell.setVAlign(VAlign.CENTER);
    if (labelBackgroundColor != null) {
      labelCell.setIBackgroundColor(labelBackgroundColor);
    }
    JLabel label = new JLabel(propertyEditor.getLabel());
    label.setToolTipText(propertyEditor.getDescription());
    labelCell.add(label);

    TableCell editCell = propertyRow.addTableCell();
    editCell.setHAlign(HAlign.JUSTIFY);
    editCell.setVAlign(VAlign.CENTER);
    editCell.setWidthPercentage(100);
    JComponent component = propertyEditor.getComponent(owner);
    component.setToolTipText(propertyEditor.getDescription());
    editCell.add(component);
  }
}
