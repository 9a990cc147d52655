package glider.data;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable state of one contest day.
 */
class DayResultData implements Serializable {
	Task task;						// Task fuer diesen Tag
	Vector planeResultList;			// Vector of PlaneResults fuer jede Plane
	String date;						// Datum des Wettbewerbstages
}
