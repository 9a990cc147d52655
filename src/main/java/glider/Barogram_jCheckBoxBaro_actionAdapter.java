/*
 * Forwards the Baro check box's action events to Barogram.jCheckBoxBaro_actionPerformed, which
 * passes its check state on to the panel.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jCheckBoxBaro_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBoxBaro_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxBaro_actionPerformed(e);
  }
}
