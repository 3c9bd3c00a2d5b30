/*
 * Opens a maximized desktop window whose File menu offers New. Each New adds another editor frame
 * to the one shared desktop pane and tries to give it focus. main only constructs the frame, which
 * makes itself visible.
 */
package dk.brics.dot.gui;

import java.awt.event.ActionEvent;
import java.beans.PropertyVetoException;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDesktopPane;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class MainFrame extends JFrame
{
  private final JDesktopPane desktopPane;
  
  public MainFrame()
  {
    super("GraphViz Viewer");
    setDefaultCloseOperation(EXIT_ON_CLOSE);
    desktopPane = new JDesktopPane();
    setContentPane(desktopPane);
    desktopPane.setDragMode(JDesktopPane.OUTLINE_DRAG_MODE);
    JMenuBar menuBar = new JMenuBar();
    JMenu fileMenu = new JMenu("File");
    // newAction is a field initializer, which runs before this constructor body, so it is already
    // set when the menu takes it.
    fileMenu.add(newAction);
    menuBar.add(fileMenu);
    setJMenuBar(menuBar);
    setVisible(true);
    setExtendedState(MAXIMIZED_BOTH);
  }

  /**
   * Starts the viewer; File, New opens a dot editor.
   */
  public static void main(String[] args)
  {
    new MainFrame();
  }

  private void createNew()
  {
    ViewerFrame frame = new ViewerFrame();
    frame.setVisible(true);
    desktopPane.add(frame);
    try
    {
      // A listener may veto selection; the veto is swallowed, leaving the new frame open but
      // unfocused.
      frame.setSelected(true);
    }
    catch (PropertyVetoException ex)
    {
      // ignore
    }
  }
  
  private Action newAction = new AbstractAction("New") 
  {
    public void actionPerformed(ActionEvent evt)
    {
      createNew();
    }
  };
}
