/*
 * Text field for a latitude or longitude typed as up to seven digits, which check normalises,
 * validates and colours: white when valid, red when seven digits are out of range, yellow
 * otherwise.
 */
package glider;

import java.awt.Color;
import java.awt.Toolkit;

import javax.swing.JTextField;
import javax.swing.text.Document;

class LatLonTextField extends JTextField 
{

  public LatLonTextField() 
  {
    super();
  }

  public LatLonTextField( int columns ) 
  {
    super( columns );
  }

  public LatLonTextField( Document doc, String text, int columns ) 
  {
    super( doc, text, columns );
  }

  public LatLonTextField( String text ) 
  {
    super( text );
  }

  public LatLonTextField( String text, int columns ) 
  {
    super( text, columns );
  }

  public boolean check( boolean seconds )
  { boolean ok = true;

    if( getText().length() < 1 )
      return false;
    try
    { int i = new Integer( getText() );
      if( i < 0 )
        i = -i;
      setText( ""+i );
      // The absolute value is written back; more than seven digits, or text that is not an
      // integer, beeps and drops the last character.
      if( getText().length() > 7 )
        ok = false;
    }
    catch( Exception e ) 
    { ok = false; }
    if( ! ok )
    { getToolkit();
      Toolkit.getDefaultToolkit().beep();
      setText( getText().substring( 0, getText().length() - 1 ) );
    }
    // Fields whose name ends in Lat take degrees 54 to 57, all others 8 to 12.
    if( getName().endsWith( "Lat" ) )
      ok = checkLatLon( 54, 57, seconds );
    else
      ok = checkLatLon( 8, 12, seconds );
    if( ok )
    { setBackground( Color.white );
      setForeground( Color.black );
    }
    else
    { if( getText().length() == 7 )
      { setBackground( Color.red );
        setForeground( Color.white );
      }
      else
      { setBackground( Color.yellow );
        setForeground( Color.black );
      }
    }
    return ok;
  }

  /**
   * Reads the digits as DDMMSSx: 5412345 gives degrees 54, minutes 12 and, when seconds is set,
   * seconds 34, with minutes and seconds at most 59.
   */
  private boolean checkLatLon( int min, int max, boolean seconds )
  { int i;
    
    try
    { i = new Integer( getText() );

      i /= 100000; 
      if( i < min || i > max )
        return false;
      
      i = new Integer( getText() );
      i /= 1000;
      i %= 100;
      if( i > 59 )
        return false;
      
      i = new Integer( getText() );
      i /= 10;
      i %= 100;
      if( seconds && i > 59 )
        return false;
    }
    catch( Exception e )
    { return false;
    }
    return true;
  }
  
  public boolean isOk( boolean seconds )
  {
    return check( seconds );
  }
}
