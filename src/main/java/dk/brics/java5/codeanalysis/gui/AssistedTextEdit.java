/*
 * Completes words in a single-line field from a known set. After any key release other than
 * caret-moving, deleting or modifier keys, it takes the text up to the caret and isolates the
 * segment after the last comma. If a known word starts with that segment, the segment is replaced
 * by the word and the added suffix is left selected, so further typing overwrites it. Because the
 * words are stored in sorted order, the alphabetically first match wins.
 */
package dk.brics.java5.codeanalysis.gui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

/**
 * A single line text field that assists you by displaying words that are
 * already there. You type a number of characters and the TextField will
 * finish the word for you with the first known word that matches.
 *
 */
public class AssistedTextEdit extends JTextField {

  /**
   * setExistingWords adds the words in sorted order, and this set keeps insertion order, so
   * iteration yields them sorted.
   */
  private final Set<String> existingWords = new CopyOnWriteArraySet<String>();

  public AssistedTextEdit() {
    init();
  }

  protected void init() {
    addKeyListener(new KeyAdapter() {
      @Override
      public void keyReleased(KeyEvent e) {
        if (isEditing(e.getKeyCode())) {
          SwingUtilities.invokeLater(new Runnable() {
            @Override
            public void run() {
              try {
                String prefix = getText(0, getCaretPosition());
                // Example: text "a,bc" with caret at the end gives commaPos 2, infix "bc" and
                // prefix "a,"; with no comma lastIndexOf is -1, so commaPos is 0 and the whole
                // text is the infix.
                int commaPos = prefix.lastIndexOf(',') + 1;
                String infix = prefix.substring(commaPos);
                prefix = prefix.substring(0, commaPos);
                if (!infix.isEmpty()) {
                  for (String tag : existingWords) {
                    if (tag.startsWith(infix)) {
                      // Text after the caret is kept. For infix "bc" and tag "bcd" the caret goes
                      // to 5, then the selection is moved back to 4, selecting only the completed
                      // "d".
                      setText(prefix + tag + getText().substring(getCaretPosition()));
                      setCaretPosition(prefix.length() + tag.length());
                      moveCaretPosition(prefix.length() + infix.length());
                      break;
                    }
                  }
                }
              } catch (BadLocationException e) {
              }
            }
          });
        }
      }

      // Backspace, Delete, arrow and modifier keys return false; otherwise Backspace would at once
      // complete back the character just removed.
      private boolean isEditing(int keyCode) {
        switch (keyCode) {
          case KeyEvent.VK_BACK_SPACE:
          case KeyEvent.VK_RIGHT:
          case KeyEvent.VK_UP:
          case KeyEvent.VK_LEFT:
          case KeyEvent.VK_DOWN:
          case KeyEvent.VK_SHIFT:
          case KeyEvent.VK_CONTROL:
          case KeyEvent.VK_DELETE:
            return false;
        }
        return true;
      }
    });
  }

  /**
   * Replaces all known words; the TreeSet sorts them and merges duplicates before they are added.
   */
  public void setExistingWords(Set<? extends String> words) {
    existingWords.clear();
    existingWords.addAll(new TreeSet<String>(words));
  }
}
