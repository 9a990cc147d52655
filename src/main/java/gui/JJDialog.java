/*
 * Dialog that, on each pack, records its packed size as a minimum, widens it to fit the title, and
 * optionally centers itself over its owner frame or the screen. It listens to its own resize
 * events and pushes any smaller size back up to that minimum, so pack must run before resizing is
 * limited; the constructors call it.
 */
package gui;

import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JDialog;

// Dialogo con dimensione minima e centratura automatica
public class JJDialog extends JDialog implements ComponentListener
{
  private Frame frame;
  private Dimension minimumSize;
  private boolean centerDialog = true;

  public JJDialog(Frame frame, String title, boolean modal, boolean centerDialog)
  {
    super(frame, title, modal);
    this.frame = frame;
    this.centerDialog = centerDialog;
    try
    {
      jbInit();
      pack();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  public JJDialog(Frame frame, String title, boolean modal)
  {
    this(frame, title, modal, true);
  }

  public JJDialog(Frame frame, String title)
  {
    this(frame, title, false, true);
    }

  /**
   * With no owner and an empty title, the dialog centers on the screen and its minimum width is at
   * least the 81-pixel allowance.
   */
  public JJDialog()
  {
    this(null, "");
  }

  public void pack()
  {
    super.pack();

    // Recomputed on every pack, so repacking after content changes resets the limit.
    minimumSize = getSize();

    // Verifico che la dimensione minima non sia minore del titolo
    FontMetrics fm = getFontMetrics(getFont());
    int titleWidth = fm.stringWidth(getTitle());
    titleWidth += 81;  // Aggiungo spazio per icona e pulsanti

    if (minimumSize.width < titleWidth)
    {
      minimumSize.width = titleWidth;
      this.setSize(minimumSize);
    }

    // Centro il dialogo prima di renderlo visibile
    if (centerDialog == true)
    {
      if (frame != null)
      {
        Point location = frame.getLocation();
        // Example: a frame at (100,100) sized 800x600 and a dialog of 400x300 give (300,250); a
        // dialog larger than the frame gets a negative offset.
        location.x += (frame.getSize().width - this.getSize().width) / 2;
        location.y += (frame.getSize().height - this.getSize().height) / 2;
        this.setLocation(location);
     }
      else
      {
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        int x = (screen.width - this.getSize().width) / 2;
        int y = (screen.height - this.getSize().height) / 2;
        this.setLocation(x, y);
      }
    }

    // deve essere aggiunto dopo che ha settato minimumSize; once, however often it is packed
    this.removeComponentListener(this);
    this.addComponentListener(this);
  }

  // implementa ComponentListener
  public void componentResized(ComponentEvent e)
  {
    // Each dimension is clamped separately: with a minimum of 300x200, a drag to 250x220 is reset
    // to 300x220, and setSize runs only if a clamp happened.
    boolean tooSmall = false;
    Dimension newSize = this.getSize();

    if (newSize.width < minimumSize.width)
    {
      newSize.width = minimumSize.width;
      tooSmall = true;
    }
    if (newSize.height < minimumSize.height)
    {
      newSize.height = minimumSize.height;
      tooSmall = true;
    }
    if (tooSmall == true)
      this.setSize(newSize);
  }

  public void componentMoved(ComponentEvent e)
  {
  }

  public void componentShown(ComponentEvent e)
  {
  }

  public void componentHidden(ComponentEvent e)
  {
  }

  private void jbInit()
    throws Exception
  {
  }
}
