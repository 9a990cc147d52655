/*
 * Lets the OK button of ReplayOptions reach jButtonOK_actionPerformed, which hides the modal
 * dialog and unblocks its caller.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplayOptions_jButtonOK_actionAdapter implements ActionListener {
  ReplayOptions adaptee;

  ReplayOptions_jButtonOK_actionAdapter(ReplayOptions adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonOK_actionPerformed(e);
  }
}
