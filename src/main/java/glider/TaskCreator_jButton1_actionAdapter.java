/*
 * Forwards button action events to jButton1_actionPerformed on the TaskCreator given at
 * construction.
 */
package glider;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TaskCreator_jButton1_actionAdapter
  implements ActionListener
{
  TaskCreator adaptee;

  TaskCreator_jButton1_actionAdapter(TaskCreator adaptee)
  {
    this.adaptee = adaptee;
  }


  public void actionPerformed(ActionEvent e)
  {
    adaptee.jButton1_actionPerformed(e);
  }
}
