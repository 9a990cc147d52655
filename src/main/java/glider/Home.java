/*
 * Builds absolute paths for the program's home, resource and viewer directories on the first drive
 * letter that has a glider folder.
 */
package glider;

import java.io.File;

public class Home 
{
  public static final char SEP = File.separatorChar;
  private static final String home = SEP + "glider" + SEP;
  private static final String resources = home + "resourcer" + SEP;
  private static String openGLIGCDir = SEP + "GPLIGC" + SEP;
  private static String openGLIGCProg =  openGLIGCDir
                            + "openGLIGCexplorer.exe";
  private static String drive;

  /**
   * Scans C: through Z: for the home folder; if D: has it, getHome returns "D:" + SEP + "glider" +
   * SEP, and C: is used when no drive does.
   */
  static
  { boolean found = false;
    for( char c = 'C'; c <= 'Z'; c++ )
    { drive = c + ":";
      File f = new File( drive + home );
      if( f.exists() )
      { found = true;
        break;
      }
    }
    if( ! found )
      drive = "C:";
  }  
  
  public static String getHome()
  {
    return drive + home;
  }
  
  public static String getContestHome( String contestName )
  {
    return getHome() + contestName + SEP;
  }

  public static String getResources()
  {
    return drive + resources;
  }
  
  public static String getOpenGLIGCDir()
  {
    return drive + openGLIGCDir;
  }
 
  public static String getOpenGLIGCProg()
  {
    return drive + openGLIGCProg;
  }
 
}
