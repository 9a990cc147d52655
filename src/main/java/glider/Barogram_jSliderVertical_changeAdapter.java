/*
 * Forwards each change of the offset slider to Barogram.jSliderVertical_stateChanged, which turns
 * its value into a panel offset from -500 to 500.
 */
package glider;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Barogram_jSliderVertical_changeAdapter implements ChangeListener
{
  Barogram adaptee;

  Barogram_jSliderVertical_changeAdapter(Barogram adapteeParam)
  {
    adaptee = adapteeParam;
  }

  public void stateChanged(ChangeEvent e)
  {
    adaptee.jSliderVertical_stateChanged(e);
  }
}
