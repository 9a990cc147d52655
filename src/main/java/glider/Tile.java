package glider;

/**
 * Size constants for a grid of 11 by 10 tiles: 11 × 320 = 3520 and 10 × 420 = 4200, and every
 * value in the 4 set is half the matching value in the 8 set.
 */
public abstract class Tile
{
  public static final int mapWidth8  = 3520;
  public static final int mapHeight8 = 4200;
  public static final int width8     = 320;
  public static final int height8    = 420;

  public static final int mapWidth4  = 1760;
  public static final int mapHeight4 = 2100;
  public static final int width4     = 160;
  public static final int height4    = 210;

  public static final int numTilesX  = 11;
  public static final int numTilesY  = 10;
}
