/*
 * Forwards the 1000 m check box's action events to Barogram.jCheckBox1000m_actionPerformed, which
 * passes its check state to the panel.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Barogram_jCheckBox1000m_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBox1000m_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jCheckBox1000m_actionPerformed(e);
  }
}
