/*
 * A text field that, after each key release, cuts its text to six characters, upper-cases it and
 * replaces Æ and Å with A and Ø with zero, keeping the caret in place. The same length and mapping
 * match the turnpoint short names that TpDataModel checks. Errors during formatting go to the
 * application error log.
 */
package glider;

import java.awt.Dimension;

import javax.swing.JFrame;
import javax.swing.text.Document;

public class TextFieldCapital extends javax.swing.JTextField
{
  IvjEventHandler ivjEventHandler = new IvjEventHandler();

  class IvjEventHandler implements java.awt.event.KeyListener
  {
    public void keyPressed(java.awt.event.KeyEvent e) {}

    public void keyReleased(java.awt.event.KeyEvent e)
    {
      if (e.getSource() == TextFieldCapital.this)
        connEtoC1(e);
    }

    public void keyTyped(java.awt.event.KeyEvent e) {}
  }

  public TextFieldCapital()
  {
    super();
    // Only this constructor calls initialize, so only fields built with no arguments get the key
    // listener and reformat while typing.
    initialize();
  }

  public TextFieldCapital(int columns)
  {
    super(columns);
  }

  public TextFieldCapital(Document doc, String text, int columns)
  {
    super(doc, text, columns);
  }

  public TextFieldCapital(String text)
  {
    super(text);
  }

  public TextFieldCapital(String text, int columns)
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

  public void format()
  {
    String s  = getText();

    if (s.length() > 6)
      s = s.substring(0, 6);
    // Upper-casing first turns æ, ø and å into the capitals the loop looks for; e.g. "ærø12x"
    // becomes "AR012X".
    s = s.toUpperCase();
    char[] chars = s.toCharArray();
    for (int i = 0; i < chars.length; i++)
    {
      if (chars[i] == 'Æ')
        chars[i] = 'A';
      if (chars[i] == 'Ø')
        chars[i] = '0';
      if (chars[i] == 'Å')
        chars[i] = 'A';
    }
    // The caret stays where it was, so arrow keys and typing mid-text work.
    int caret = getCaretPosition();
    setText(new String(chars));
    // The caret is clamped because truncation can leave it past the end of the shorter text.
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
      setName("TextFieldCapital");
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
   * Shows the field alone in a frame; any exception during setup is ignored.
   */
  public static void main(String[] args)
  {
    try
    {
      JFrame frame = new javax.swing.JFrame();
      TextFieldCapital aTextFieldCapital;
      aTextFieldCapital = new TextFieldCapital();
      frame.setContentPane(aTextFieldCapital);
      frame.setSize(aTextFieldCapital.getSize());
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
