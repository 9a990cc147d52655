/*
 * Forwards zoom box selections to Barogram.jComboBoxZoom_actionPerformed, which resets reduction,
 * the panel's zoom and the mark slider's range.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jComboBoxZoom_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jComboBoxZoom_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jComboBoxZoom_actionPerformed(e);
  }
}
