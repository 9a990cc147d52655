/*
 * Adds plane selection, play and pause to the time listener callbacks.
 */
package glider.replay;

import java.util.List;

public interface ReplayListener extends TimeListener {
    
    public void newPlaneSelection(List planes);
    
    public void play();
    
    public void pause();

}
