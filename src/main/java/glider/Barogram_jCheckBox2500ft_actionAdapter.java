/*
 * Forwards the 2500 ft check box's action events to Barogram.jCheckBox2500ft_actionPerformed,
 * which passes its check state to the panel.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jCheckBox2500ft_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBox2500ft_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBox2500ft_actionPerformed(e);
  }
}
