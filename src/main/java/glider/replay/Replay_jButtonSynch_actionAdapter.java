/*
 * Sends clicks on the Synch toggle of Replay to jButtonSynch_actionPerformed, which sets every
 * listener's synchronous mode.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Replay_jButtonSynch_actionAdapter implements ActionListener {
  Replay adaptee;

  Replay_jButtonSynch_actionAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonSynch_actionPerformed(e);
  }
}
