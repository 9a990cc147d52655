/*
 * Sends selections in Replay's delay combo box to jComboBoxDelay_actionPerformed, which sets the
 * ticker's step.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Replay_jComboBoxDelay_actionAdapter implements ActionListener {
  Replay adaptee;

  Replay_jComboBoxDelay_actionAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBoxDelay_actionPerformed(e);
  }
}
