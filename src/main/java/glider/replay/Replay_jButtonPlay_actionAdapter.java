/*
 * Sends clicks on the Play toggle of Replay to jButtonPlay_actionPerformed, which lets the ticker
 * advance again.
 */
package glider.replay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Replay_jButtonPlay_actionAdapter implements ActionListener {
  Replay adaptee;

  Replay_jButtonPlay_actionAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonPlay_actionPerformed(e);
  }
}
