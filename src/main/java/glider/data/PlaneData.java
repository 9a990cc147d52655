package glider.data;

import java.io.Serializable;

/**
 * Serializable plane fields; addPlane treats the registration as the unique key.
 */
class PlaneData implements Serializable {
	String registration; // Sportkennzeichen
	String contestNumber;		// Id im Wettbewerb
	String type;							// Typ des Segelflugzeugs
	String pilot; 						// Pilot name
	int handicap; 						// Handicap
	int totalPoints; 	// Gesamte Punktzahl
	int position;
}
