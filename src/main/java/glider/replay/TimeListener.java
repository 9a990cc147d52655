/*
 * What Replay's clock drives: time range, ticks, rewind and synchronous mode.
 */
package glider.replay;

public interface TimeListener {

    public long getMinTime();

    public long getMaxTime();

    public void tick(long time);

    public void rewind();

    public void setSynchroneous(boolean value);
}
