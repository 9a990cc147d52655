/*
 * Track calls these on every registered listener after segment, selection or whole-track changes.
 */
package glider;

interface TrackListener {
	abstract void detailChanged();
	abstract void selectedChanged();
	abstract void trackChanged();
}
