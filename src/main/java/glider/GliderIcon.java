/*
 * Loads the frame icon image once from the classpath and hands the same Image to every caller,
 * such as GliderFrame.
 */
package glider;

import java.awt.Image;
import java.awt.Toolkit;

/**
 * GliderIcon class
 */
public class GliderIcon
{
    private static Image icon = Toolkit.getDefaultToolkit().
                                getImage( GliderFrame.class.getClassLoader().getResource( "glider/resourcer/frameicon.gif"));

    /**
     * GliderIcon
     */
    public static Image get()
    {
        return icon;
    }
}
