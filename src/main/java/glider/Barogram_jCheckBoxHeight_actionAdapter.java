package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes height checkbox clicks to variableHeightChanged, which it shares with the text field.
 */
class Barogram_jCheckBoxHeight_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jCheckBoxHeight_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.variableHeightChanged(e);
  }
}
