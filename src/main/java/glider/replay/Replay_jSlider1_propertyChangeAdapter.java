package glider.replay;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Forwards every slider property change to the replay dialog's time update.
 */
class Replay_jSlider1_propertyChangeAdapter implements PropertyChangeListener {
  Replay adaptee;

  Replay_jSlider1_propertyChangeAdapter(Replay adaptee) {
    this.adaptee = adaptee;
  }
  public void propertyChange(PropertyChangeEvent e) {
    adaptee.jSlider1_propertyChange(e);
  }
}
