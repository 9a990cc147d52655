/*
 * Declares adding participants and enabling menus and tools for an implementing class.
 */
package glider;

public interface GliderIF
{
    /**
     * addParticipants
     */
    abstract public void addParticipants();
    public void enableMenusAndTools();
}
