/*
 * Lets the Alle button of ReplayOptions reach its jButtonAll_actionPerformed handler, which checks
 * every plane box.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ReplayOptions_jButtonAll_actionAdapter implements ActionListener {
  ReplayOptions adaptee;

  ReplayOptions_jButtonAll_actionAdapter(ReplayOptions adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAll_actionPerformed(e);
  }
}
