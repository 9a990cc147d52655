/*
 * Loads handicap values and plane names once from a bundled text resource, keeps them sorted by
 * plane name, and serves them to Swing lists and lookups. The shared instance reads and then sorts
 * in its constructor, so fill and get only ever see the sorted table.
 */
package glider;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

import javax.swing.DefaultListModel;

public class Handicap extends GliderFrame 
{
  /**
   * One table row pairing a plane name with its integer handicap.
   */
  private class Record
  { 
    int      handicap;
    String   plane;

    Record( int    handicap,
            String plane 
          )
    {
      this.handicap = handicap;
      this.plane    = plane;
    }
  }

  private Vector list = new Vector();
  private static Handicap instance;

  private Handicap()
  {
    read();
    sort();
  }

  /**
   * Created on the first call and reused by later calls.
   */
  public static Handicap getInstance()
  {
    if( instance == null )
      instance = new Handicap();
    return instance;
  }

  public void fill( DefaultListModel defaultListModel,
                    int              elements
                  )
  {
    defaultListModel.removeAllElements();
    for( int i = 0; i < list.size(); i++ )
    { defaultListModel.addElement( ((Record)list.elementAt( i )).plane );
      // Stops after index elements - 1, so with elements 3 the model holds the first three sorted
      // names.
      if( i >= elements - 1 )
        return;
    }
  }

  public void fill( DefaultListModel defaultListModel, 
                    String           planeFilter, 
                    int              elements
                  )
  {
    int j = 0;
    defaultListModel.removeAllElements();
    for( int i = 0; i < list.size(); i++ )
    { if( ((Record)list.elementAt( i )).plane.toUpperCase().indexOf( 
                                           planeFilter.toUpperCase() ) >= 0 )
      { defaultListModel.addElement( ((Record)list.elementAt( i )).plane );
        // j counts only matches, so the limit applies to names that pass the case-insensitive
        // filter, not to rows scanned.
        if( j++ >= elements - 1 )
          return;
      }
    }
  }

  public String get( String plane )
  {
    if( plane != null )
      for( int i = 0; i < list.size(); i++ )
        if( ((Record)list.elementAt( i )).plane.toUpperCase().equals( 
                                                plane.toUpperCase() ) )
          return Integer.toString(((Record)list.elementAt( i )).handicap );
    // Empty string for a null name or when no plane matches ignoring case.
    return "";
  }

  void read()
  { InputStream     is;
    BufferedReader  br;
    String          line;

    is = getClass().getClassLoader().getResourceAsStream(
                                        "glider/resourcer/daec.txt" );

    try
    { br = new BufferedReader( new InputStreamReader( is ) );
      // Each data line is a handicap number, a tab, then the plane name; empty lines and any line
      // containing '#' are skipped.
      while( (line = br.readLine()) != null )
      { if( line.length() < 1 ) continue;
        if( line.indexOf( '#' ) >= 0 ) continue;
        int    index = line.indexOf( "\t" );
        int    handicap = Integer.parseInt( line.substring( 0, index ) );
        String type = line.substring( index + 1 );
        list.addElement( new Record( handicap, type ) );
      }
      br.close();
    }
    catch( IOException e )
    { 
    }
    return;
  }

  void sort()
  { 
  boolean unsorted = true;
    while( unsorted )
    { unsorted = false;
      for( int i = 0; i < list.size() - 1; i++ )
        if( ((Record)list.elementAt(i)).plane.compareTo( 
            ((Record)list.elementAt(i+1)).plane ) > 0 )
        { unsorted = true;
          // Swaps neighbours by inserting the right one before the left, which leaves its old copy
          // at i+2 to be removed; passes repeat until none swaps, ordering names case-sensitively.
          list.insertElementAt( list.elementAt(i+1), i );
          list.removeElementAt( i + 2 );
        }
    }
  }
}
