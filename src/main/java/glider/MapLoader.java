/*
 * Watches an image load and forwards the update to its MapViewer once the whole image is
 * available.
 */
package glider;

import java.awt.Image;
import java.awt.image.ImageObserver;

class MapLoader implements ImageObserver
{
  private Image       map;
  private MapViewer   parent; 

  public MapLoader( MapViewer parent, Image map )
  {
    this.map     = map;
    this.parent  = parent;
  }

  public boolean imageUpdate( Image img, int infoflags,
                              int x, int y, int width, int height )
  {
    if( (infoflags & ALLBITS) != 0 )
    { parent.imageUpdate( img, infoflags, x, y, width, height );
      // Returning false ends further updates; true keeps them coming until loading completes.
      return false;
    }
    return true;
  }
}
