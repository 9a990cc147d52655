package glider;

import java.awt.event.ActionEvent;

/**
 * The receiver of TaskCreator_jButton1_actionAdapter's button events.
 */
interface TaskCreator
{
  void jButton1_actionPerformed(ActionEvent e);
}
