/*
 * Supplies a map image to AWT image consumers from pixel data read by map name. The pixel data is
 * read in the constructor, and read again whenever a consumer is added after the previous delivery
 * released it. Each addition delivers the whole image, row by row, to every registered consumer,
 * then marks it finished.
 */
package glider;

import java.awt.Toolkit;
import java.awt.image.ColorModel;
import java.awt.image.ImageConsumer;
import java.awt.image.ImageProducer;
import java.util.Vector;

class MapDecoder implements ImageProducer
{
  private Vector  consumers = new Vector();
  private Pixels   pixels; 
  // Kept so the pixels can be read again for a later delivery.
  private int width, height;
  private String mapName;

  public MapDecoder( int width, int height, String mapName ) 
  {
    this.width = width;
    this.height = height;
    this.mapName = mapName;
    pixels = new Pixels( width, height );
    pixels.read( mapName );
  }
  
  public void addConsumer( ImageConsumer ic )
  { ImageConsumer imc;
    ColorModel   cm;

    consumers.addElement( ic );
    if( pixels == null )
    { pixels = new Pixels( width, height );
      pixels.read( mapName );
    }
    Toolkit.getDefaultToolkit().getColorModel();
    // Each value is read as an ARGB int by the default RGB colour model.
    cm = ColorModel.getRGBdefault();
    for( int i = 0; i < consumers.size(); i++ )
    { imc = (ImageConsumer)consumers.elementAt(i);
      imc.setDimensions( pixels.width, pixels.height );
    }  
    // Rows are sent one at a time with offset 0 and scan size equal to the width, so pixels.get(y)
    // supplies exactly one row.
    for( int y = 0; y < pixels.height; y++ )
      for( int i = 0; i < consumers.size(); i++ )
      {
        imc = (ImageConsumer)consumers.elementAt(i);
        imc.setPixels( 0, y, pixels.width, 1, cm, pixels.get(y), 0,
                       pixels.width );
      }
    for( int i = 0; i < consumers.size(); i++ )
    {
      imc = (ImageConsumer)consumers.elementAt(i);
      imc.imageComplete( ImageConsumer.STATICIMAGEDONE );
    }
    // The pixel data is released after delivery; a later delivery reads it again.
    pixels = null;
  }

  public boolean isConsumer( ImageConsumer ic )
  {
    return false;
  }
  
  public void removeConsumer( ImageConsumer ic )
  {
    for( int i = 0; i < consumers.size(); i++ )
      if( ic == (ImageConsumer)consumers.elementAt(i) )
        consumers.removeElementAt(i);
  }
  
  public void requestTopDownLeftRightResend( ImageConsumer ic )
  {
  }
  
  /**
   * Starting production is the same as adding a consumer, which delivers the image at once.
   */
  public void startProduction( ImageConsumer ic )
  {
    addConsumer( ic );
  }
}
