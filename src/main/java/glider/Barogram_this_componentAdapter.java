/*
 * Passes resize events of the Barogram dialog on to this_componentResized and ignores all other
 * component events.
 */
package glider;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class Barogram_this_componentAdapter extends ComponentAdapter
{
  Barogram adaptee;

  Barogram_this_componentAdapter(Barogram adaptee)
  {
    this.adaptee = adaptee;
  }

  public void componentResized(ComponentEvent e)
  {
    adaptee.this_componentResized(e);
  }
}
