/*
 * A text field that reformats its text on each key release so that the first letter, and every
 * letter after a space, hyphen or slash, is upper case, keeping the caret in place. Only letters
 * at those positions change; all others keep their case. Formatting errors go to the application
 * error log.
 */
package glider;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.text.Document;

/**
 * Capitalises the first letter of each word.
 */

public class TextFieldName extends javax.swing.JTextField
{
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  class IvjEventHandler implements java.awt.event.KeyListener
  {
    public void keyPressed(java.awt.event.KeyEvent e) {}

    public void keyReleased(java.awt.event.KeyEvent e)
    {
      if (e.getSource() == TextFieldName.this)
        connEtoC1(e);
    }

    public void keyTyped(java.awt.event.KeyEvent e) {}
  }

  public TextFieldName()
  {
    super();
    // Only this constructor calls initialize, so fields built with arguments get no key listener
    // and never reformat on their own.
    initialize();
  }

  public TextFieldName(int columns)
  {
    super(columns);
  }

  public TextFieldName(Document doc, String text, int columns)
  {
    super(doc, text, columns);
  }

  public TextFieldName(String text)
  {
    super(text);
  }

  public TextFieldName(String text, int columns)
  {
    super(text, columns);
  }

  private void connEtoC1(java.awt.event.KeyEvent event)
  {
    try
    {
      format();
    }
    catch (java.lang.Throwable ivjExc)
    {
      handleException(ivjExc);
    }
  }

  /**
   * Format text according to the class purpose.
   * Capitalise after space, '-' and '/'.
   */
  public void format()
  {
    StringBuffer s = new StringBuffer(getText());
    // Starting at length-2 keeps i+1 inside the text, so a trailing separator does no harm and
    // one-character text skips the loop; e.g. "ole-hans/berg" becomes "Ole-Hans/Berg", and "oLE"
    // becomes "OLE".
    for (int i = s.length()-2; i >= 0; i--)
    {
      if ((s.charAt(i) == ' ') ||
          (s.charAt(i) == '-') ||
          (s.charAt(i) == '/')
         )
      {
        s.setCharAt(i+1, Character.toUpperCase(s.charAt(i+1)));
      }
    }
    // The first character has no separator before it, so it is handled here; the check avoids an
    // exception on empty text.
    if (s.length() > 0)
      s.setCharAt(0, Character.toUpperCase(s.charAt(0)));
    // The caret stays where it was, so arrow keys and typing mid-text work.
    int caret = getCaretPosition();
    setText(s.toString());
    setCaretPosition(Math.min(caret, getText().length()));
  }

  private void handleException(Throwable exception)
  {
    COMMON.errorLog(getClass().getName(), exception);
  }

  private void initConnections() throws java.lang.Exception
  {
    addKeyListener(ivjEventHandler);
  }

  private void initialize()
  {
    try
    {
      setName("TextFieldName");
      setSize(4, 19);

      initConnections();
    }
    catch (Throwable ivjExc)
    {
      handleException(ivjExc);
    }
    setMinimumSize(new Dimension(100, 19));
  }

  /**
   * Starts the application.
   *
   * @param args an array of command-line arguments
   */
  public static void main(String[] args)
  {
    // A demo frame; exceptions during setup are swallowed.
    try
    {
      JFrame frame = new javax.swing.JFrame();
      TextFieldName aTextFieldName;
      aTextFieldName = new TextFieldName();
      frame.setContentPane(aTextFieldName);
      frame.setSize(aTextFieldName.getSize());
      frame.addWindowListener(new java.awt.event.WindowAdapter()
      {
        public void windowClosing(java.awt.event.WindowEvent e)
        {
          System.exit(0);
        }
      });
      frame.setVisible(true);
    }
    catch (Throwable exception)
    {
    }
  }
}
