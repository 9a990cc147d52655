/*
 * Lets the Ingen button of ReplayOptions reach its jButtonNone_actionPerformed handler, which
 * clears every plane box.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplayOptions_jButtonNone_actionAdapter implements ActionListener {
  ReplayOptions adaptee;

  ReplayOptions_jButtonNone_actionAdapter(ReplayOptions adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonNone_actionPerformed(e);
  }
}
