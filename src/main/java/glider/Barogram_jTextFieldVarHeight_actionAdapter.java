package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Routes Enter in the height field to variableHeightChanged, which it shares with the checkbox.
 */
class Barogram_jTextFieldVarHeight_actionAdapter implements ActionListener
{
  Barogram adaptee;

  Barogram_jTextFieldVarHeight_actionAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.variableHeightChanged(e);
  }
}
