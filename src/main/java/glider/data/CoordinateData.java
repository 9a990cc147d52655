/*
 * Plain serializable holder for the packed latitude and longitude ints that Coordinate works on.
 */
package glider.data;

import java.io.Serializable;

class CoordinateData implements Serializable {
	int latitude;
	int longitude;
	CoordinateData () {
	}
	CoordinateData (int latitude, int longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
