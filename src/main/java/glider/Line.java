/*
 * Splits text into tokens separated by CR, LF, space, tab or semicolon. The text is held in a
 * static field, so all instances share one buffer and set on any of them replaces it for all.
 */
package glider;

public class Line 
{
  private static String line = null;


  public Line()
  {
  }

  public char charAt( int index )
  {
    return line.charAt( index );
  }
  
   
  /**
   * After set("  ab;cd") this returns "ab" and leaves ";cd" for the next call.
   */
  public String getItem()
  { int i,j;

    for( i = 0; isDelimiter( line.charAt(i) ); i++ );
    for( j = i; j < line.length() && ! isDelimiter( line.charAt(j) ); j++ );
    String result = line.substring( i, j );
    line = line.substring( j, line.length() );  
    return result;
  }   

  public boolean isDelimiter( char ch )
  {
    if( ch == '\r' ) return true;
    if( ch == '\n' ) return true;
    if( ch == ' ' )  return true;
    if( ch == '\t' ) return true;
    if( ch == ';' )  return true;
    return false;
  }

  public int length()
  {
    return line.length();
  }
  
  public String set( String line )
  {
    Line.line = line;
    return line;
  }
  
  public String substring( int from, int to )
  {
    return line.substring( from, to );
  }
}
