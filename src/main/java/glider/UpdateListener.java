/*
 * An empty interface that declares no methods for implementers to provide.
 */
package glider;

public interface UpdateListener {

}
