/*
 * Supplies hard-coded version and build strings through static accessors.
 */
package splash;

public class Version
{
  public static String get()
  { return "9.10"; }

  public static String getBuildDate()
  { return "17/05-16"; }
}
