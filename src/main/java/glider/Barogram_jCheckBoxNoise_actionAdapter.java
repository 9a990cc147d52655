/*
 * Forwards the noise check box's action events to Barogram.jCheckBoxNoise_actionPerformed, which
 * passes its check state on to the panel.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jCheckBoxNoise_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBoxNoise_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBoxNoise_actionPerformed(e);
  }
}
