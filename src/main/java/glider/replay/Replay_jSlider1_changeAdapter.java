package glider.replay;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Forwards every slider change to the replay dialog's time update.
 */
class Replay_jSlider1_changeAdapter implements ChangeListener {
  Replay adaptee;

  Replay_jSlider1_changeAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void stateChanged(ChangeEvent e) {
    adaptee.jSlider1_stateChanged(e);
  }
}
