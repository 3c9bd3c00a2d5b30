/*
 * An internal frame with a text editor tab for dot source and a toolbar holding a Show button.
 * Show hands the editor's current text to a StringGenerator and adds a new tab with a
 * DotComponentPanel using the DOT engine. Each press adds one more tab, and every tab is titled
 * "dot".
 */
package dk.brics.dot.gui;

import dk.brics.dot.Engine;
import dk.brics.dot.output.StringGenerator;
import dk.brics.dot.view.DotComponentPanel;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;

public class ViewerFrame extends JInternalFrame
{
  /**
   * Counts frames ever created and is never decremented; it numbers the titles and staggers the
   * positions.
   */
  static int openFrameCount = 0;
  static final int xOffset = 30;
  static final int yOffset = 30;
  
  private JTabbedPane tabbedPane;
  private JEditorPane editorPane;
  
  public ViewerFrame()
  {
    // The count is incremented before use, so the first frame is "Document #1" at (30, 30) and the
    // second sits at (60, 60).
    super("Document #" + (++openFrameCount), true, true, true, true);
    setLocation(xOffset * openFrameCount, yOffset * openFrameCount);
    setSize(600, 400);
    Container contentPane = getContentPane();
    contentPane.setLayout(new BorderLayout());
    tabbedPane = new JTabbedPane();
    contentPane.add(tabbedPane, BorderLayout.CENTER);
    editorPane = new JEditorPane();
    tabbedPane.add("dot", new JScrollPane(editorPane));
    JToolBar toolBar = new JToolBar();
    toolBar.add(showAction);
    contentPane.add(toolBar, BorderLayout.NORTH);
  }
  
  private void showDot()
  {
    // The text is read at the moment of the press, and earlier tabs keep what they were given.
    tabbedPane.add("dot", new DotComponentPanel(new StringGenerator(editorPane.getText()), Engine.DOT));
  }
  
  private Action showAction = new AbstractAction("Show") 
  {
    public void actionPerformed(ActionEvent evt)
    {
      showDot();
    }
  };
}
