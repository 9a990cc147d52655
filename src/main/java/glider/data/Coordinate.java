/*
 * Stores a position as two ints, each packed as degrees*100000 plus thousandths of a minute, so
 * the low five digits stay below 60000. add does carry arithmetic in that form, and lat2double and
 * lon2double turn it into decimal degrees. latlong2xy and the pixel constructor map between
 * coordinates and screen points around one fixed origin.
 */
package glider.data;

import glider.utils.Utils;

import java.awt.Point;
import java.io.IOException;
import java.io.RandomAccessFile;

public class Coordinate extends glider.data.CoordinateData {
public Coordinate(int latitude, int longitude) {
	this.latitude = latitude;
	this.longitude = longitude;
}

/**
 * Runs latlong2xy's steps backwards. It scales up by reduction, removes the deltaY bend and both
 * shears, and divides out the scales. It then turns the decimal fraction of a degree into minute
 * thousandths and offsets from the origin, subtracting latitude because screen y grows as latitude
 * falls.
 */
public Coordinate(int x, int y, Point origin, int reduction) {
	int X =( x-origin.x)*reduction;
	int Y= (y-origin.y)*reduction;
	int deltaY = (1760-Math.abs(1760-X))/80;
	Y = Y -deltaY;
	X= (int) (X + Y/70.0);
	Y = (int)(Y + X/50.0);
	X=(int)(X * (100000.0/(702+Y*0.014)));
	Y = (int)(Y * 76.5696784073507);
	Y = Y/100000*100000 + Y%100000 * 6/10;
	X = X/100000*100000 + X%100000 * 6/10;
	Coordinate newCoord = new Coordinate(5747300, 759000);
	newCoord.add(-Y, X);
	this.latitude = newCoord.latitude;
	this.longitude = newCoord.longitude;
}


public Coordinate(CoordinateData data) {
	this.longitude = data.longitude;
	this.latitude = data.latitude;
}

public void setLatitude(int lat) {
	latitude = lat;
}

public void setLongitude(int lon) {
	longitude = lon;
}

public int getLatitude() {
	return latitude;
}

public int getLongitude() {
	return longitude;
}

/**
 * Adds the degree and minute parts separately, then carries across 60000. For example, latitude
 * 5559000 plus 2000 gives high 55 and low 61000, which normalises to 5601000.
 */
public void add(int lat, int lon) {
	int high;
	int low;

	// Breddegrad
	high = latitude / 100000 + lat / 100000;
	low = latitude % 100000 + lat % 100000;
	while (low < 0) {
		low += 60000;
		high--;
	}
	while (low >= 60000) {
		low -= 60000;
		high++;
	}
	latitude = high * 100000 + low;
	// Laengdegrad
	high = longitude / 100000 + lon / 100000;
	low = longitude % 100000 + lon % 100000;
	while (low < 0) {
		low += 60000;
		high--;
	}
	while (low >= 60000) {
		low -= 60000;
		high++;
	}
	longitude = high * 100000 + low;
}

/**
 * For example, 5530500 gives 55 + 30500/60000 = 55.5083 degrees.
 */
public double lat2double() {
	return (int)(latitude/100000.0)+(latitude%100000)/60000.0;
}

public Point latlong2xy(int reduction) {
	Coordinate orig = new Coordinate (5747300, 759000);
	Point point;
	double yScale = 1306.0;
	// y grows as latitude falls below the origin's, and the x scale depends on y, so y is computed
	// first.
	int y = (int) ((orig.lat2double() - this.lat2double()) * yScale);
	double xScale = 702+y*0.014;
	int x = (int) ((this.lon2double() - orig.lon2double())*xScale);
	y -= (x/50);
	x -= (y/70);
	int deltaY = (1760-Math.abs(1760-x))/80;
	y = y + deltaY;
	point = new Point (x/reduction, y/reduction);
	return point;
	}


public double lon2double() {
	int hele = longitude / 100000;
	double del = (longitude % 100000) / 60000.0;
	return hele + del;
}

/**
 * Treats arc as whole degrees times 10000 plus a remainder divided by 6000, then converts the
 * result to radians.
 */
public double rad(double arc) {
	int hele = (int) (arc / 10000);
	double del = (arc % 10000) / 6000.0;
	double grader = hele + del;
	return grader * Math.PI / 180.0; // Konverterer til radianer
}


public boolean same(Coordinate c) {
	return c.latitude == latitude &&
		c.longitude == longitude;
}

/**
 * When the two headings differ by less than 180 degrees, the result points opposite their mean;
 * otherwise it points along it. For example, headings 10 and 50 give mean 30, plus 180 is 210,
 * which is sector 7. A rounded 0 is reported as 12.
 */
public int sector(Coordinate coord1, Coordinate coord2) {
	double head = (Utils.heading(this, coord1) +
		Utils.heading(this, coord2)) / 2.0;
	if (Math.abs(Utils.heading(this, coord1) -
		Utils.heading(this, coord2)) < 180.0) {
		head += 180.0;
	} else {
		head += 360.0;
	}
	head = head % 360;
	// Konverterer til sektor [1-12]
	head = head * 12 / 360.0;
	int heading = (int) Math.round(head);
	if (heading == 0)
		heading = 12;
	return heading;
}

public int sector(Coordinate coordinate) {
	return sector(coordinate, coordinate);
}

public String show() {
	return longitude / 10 + "E " + latitude / 10 + "N";
}

/**
 * Keeps everything above the lowest three digits and rescales those digits by 10/6, so 5530500
 * becomes 5530000 + 833.3, rounded to 5530833. toSeconds applies 6/10 the same way.
 */
public Coordinate toDecimal() {
	int lat = (int) Math.round((latitude / 1000)*1000 +
		(latitude % 1000) * 10.0 / 6.0);
	int lon = (int) Math.round((longitude / 1000)*1000 +
		(longitude % 1000) * 10.0 / 6.0);
	return new Coordinate(lat, lon);
}

public Coordinate toSeconds() {
	int lat = (int) Math.round((latitude / 1000)*1000 +
		(latitude % 1000) * 6.0 / 10.0);
	int lon = (int) Math.round((longitude / 1000)*1000 +
		(longitude % 1000) * 6.0 / 10.0);
	return new Coordinate(lat, lon);
}


public static Coordinate loadV3 (RandomAccessFile f)
throws IOException {
	// Arguments are evaluated left to right, so the first int read is latitude; each is multiplied
	// by 10.
	return new Coordinate(10 * f.readInt(), 10 * f.readInt());
}
}
