/*
 * Callback for changes to a contest's classes or their contents.
 */
package glider.data;

import java.util.EventListener;

public interface ContestChangeListener extends EventListener {
		public void classAddRemove();
		public void changeEvent(boolean deleteCheck);
}
