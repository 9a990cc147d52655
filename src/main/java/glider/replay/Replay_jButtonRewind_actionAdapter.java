/*
 * Sends clicks on the Rewind button of Replay to jButtonRewind_actionPerformed, which resets the
 * clock and pauses.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Replay_jButtonRewind_actionAdapter implements ActionListener {
  Replay adaptee;

  Replay_jButtonRewind_actionAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonRewind_actionPerformed(e);
  }
}
