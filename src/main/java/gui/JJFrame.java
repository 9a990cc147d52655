package gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JFrame;

public class JJFrame extends JFrame implements ComponentListener
{
  private Dimension minimumSize;

  public JJFrame(String title)
  {
    super(title);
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

  public JJFrame()
  {
    this("");
  }

  // Override di Window => adatto l'altezza e larghezza minima al titolo
  public void setVisible(boolean value)
  {
    super.setVisible(value);

    // se la finestra deve essere visualizzata e la dimensione minima non è ancora stata impostata
    if (value == true && minimumSize == null)
    {
      minimumSize = this.getSize();

      // Verifico che la dimensione minima non sia minore del titolo
      FontMetrics fm = getFontMetrics(getFont());
      int titleWidth = fm.stringWidth(getTitle());
      // A 200 pixel title gives a minimum width of 311.
      titleWidth += 111;  // Aggiungo spazio per icona e pulsanti

      if (minimumSize.width < titleWidth)
      {
        minimumSize.width = titleWidth;
        this.setSize(minimumSize);
      }
      // deve essere aggiunto dopo che ha settato minimumSize
      this.addComponentListener(this);
    }
  }

  // implements ComponentListener
  public void componentResized(ComponentEvent e)
  {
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

  void jbInit()
      throws Exception
  {
    getContentPane().setLayout(new BorderLayout());
  }

}
