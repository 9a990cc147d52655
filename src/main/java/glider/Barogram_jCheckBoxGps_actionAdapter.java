/*
 * Forwards the GPS check box's action events to Barogram.jCheckBoxGps_actionPerformed, which
 * passes its check state on to the panel.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jCheckBoxGps_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBoxGps_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxGps_actionPerformed(e);
  }
}
