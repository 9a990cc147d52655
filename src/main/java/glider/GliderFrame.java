package glider;

import gui.JJFrame;

/**
 * This class is a replacement for JFrame. All frames are GliderFrames with an icon.
 */
class GliderFrame extends JJFrame
{
    /**
     * Constructor
     */
    GliderFrame( String title)
    {
        super( title);
        // Every frame gets the one shared icon image from GliderIcon.
        setIconImage( GliderIcon.get());
    }
    /**
     * Constructor
     */
    GliderFrame()
    {
        // A null title gives an untitled frame.
        this( null);
    }

}
