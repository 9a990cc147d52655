/*
 * Forwards each action event from a ButtonPanel button to that panel's jButton_actionPerformed,
 * which dispatches it to the listeners.
 */
package gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class JJPanel_jButton_actionAdapter implements ActionListener
{
  ButtonPanel adaptee;

  JJPanel_jButton_actionAdapter(ButtonPanel adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton_actionPerformed(e);
  }
}
