/*
 * Sends clicks on the Pause toggle of Replay to jButtonPause_actionPerformed, which stops the
 * ticker from advancing.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Replay_jButtonPause_actionAdapter implements ActionListener {
  Replay adaptee;

  Replay_jButtonPause_actionAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPause_actionPerformed(e);
  }
}
