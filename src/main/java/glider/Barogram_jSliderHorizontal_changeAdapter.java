/*
 * Forwards each change of the mark slider to Barogram.jSliderHorizontal_stateChanged, which sends
 * the slider value to the panel as the mark.
 */
package glider;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Barogram_jSliderHorizontal_changeAdapter implements ChangeListener
{
  Barogram adaptee;

  Barogram_jSliderHorizontal_changeAdapter(Barogram adapteeParam)
  {
    adaptee = adapteeParam;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.jSliderHorizontal_stateChanged(e);
  }
}
