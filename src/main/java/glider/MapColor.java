/*
 * Maps between the ARGB colours drawn on the map and the compact byte codes for each terrain kind,
 * in both directions.
 */
package glider;

abstract class MapColor
{
  static final int /* ARGB, fully opaque */
    land  = 0xFFC0C0C0,
    wood  = 0xFF008000,
    city  = 0xFF646464,
    water = 0xFF4080C0,
    rail  = 0xFF000000,
    highw = 0xFF960000,
    road  = 0xFF969696;

  static final byte 
    LAND  = 0,
    WOOD  = 1,
    CITY  = 2,
    WATER = 3,
    RAIL  = 4,
    HIGHW = 5,
    ROAD  = 6,
    UNUSED= 7;
    
  public MapColor() 
  {
  }

  public static int decode( byte c )
  {
    if( c == LAND  ) return land;
    if( c == WATER ) return water;
    if( c == WOOD  ) return wood;
    if( c == CITY  ) return city;
    if( c == RAIL  ) return rail;
    if( c == HIGHW ) return highw;
    if( c == ROAD  ) return road;
    // UNUSED and unknown codes both give 0, a fully transparent pixel.
    if( c == UNUSED) return 0;
    return 0;
  }
  
  public static byte encode( int c )
  {
    if( c == land  ) return LAND;
    if( c == water ) return WATER;
    if( c == wood  ) return WOOD;
    if( c == city  ) return CITY;
    if( c == rail  ) return RAIL;
    if( c == highw ) return HIGHW;
    if( c == road  ) return ROAD;
    // Only the exact ARGB values above are recognised; any other colour yields -1.
    return -1;
  }
}
