/*
 * Holds one recorded point: time, integer latitude and longitude, pressure and GNSS altitude, and
 * motor value; qfeAltitude (-999) and thermal (NaN) keep their defaults, since the constructor
 * does not set them.
 */
package glider;

public class Sample 
{
	public String	time = null;
	public int		lat = 0;
	public int		lon = 0;
	public int		pressAltitude = 0;
	public int		qfeAltitude = -999;
	public int		gnssAltitude = 0;
	public int		motor = 0;
	public double	thermal = Double.NaN;
	
	public Sample(String time, int lat, int lon, int pressAltitude, int gnssAltitude, int motor)
	{
		this.time = time;
		this.lat = lat;
		this.lon = lon;
		this.pressAltitude = pressAltitude;
		this.gnssAltitude = gnssAltitude;
		this.motor = motor;
	}
}
