/*
 * Opens files in the external program named by the configured explorer path, first writing the
 * given lines to the file when content is supplied.
 */
package glider;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;

public abstract class Out 
{

  public static void show( String filename ) 
  { File f = new File( filename );

    try
    { Runtime.getRuntime().exec( new String[] { COMMON.config.explorerPath,
                                 filename } );
    }
    catch( Exception e )
    { COMMON.errorLog( "Out.show", e );
      return;
    }
  }

  /**
   * Writes the lines to the file and opens it in the configured explorer.
   */
  public static void show( String filename, Vector content ) 
  { File       f;
    FileWriter fw;

    f = new File( filename );
    try
    { f.delete();
    }
    catch( Exception e ) 
    { }
 	  // Each element is written as one line ending in CR LF; the file is opened afterwards even if
 	  // writing failed.
 	  try( FileWriter w = new FileWriter( f ) )
	  { fw = w;
      for( int i = 0; i < content.size(); i++ )
        fw.write( (String)content.elementAt(i) + "\r\n" );
    }
    catch( Exception e )
    { COMMON.errorLog( "Out.show", e );
    }	
    show( filename );
  }
}
