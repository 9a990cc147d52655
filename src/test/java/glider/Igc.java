package glider;

import glider.data.Coordinate;
import glider.utils.Utils;

import java.io.File;
import java.io.IOException;

/**
 * Writes IGC flight logs for tests: header lines, then B records.
 */
public class Igc {
	/** A B record: time in seconds of the day (UTC), position in Coordinate units, altitude in m. */
	public static String b(int time, int lat, int lon, int alt) {
		return String.format("B%02d%02d%02d%07dN%08dEA%05d%05d", time / 3600, time / 60 % 60, time % 60, lat, lon, alt, alt);
	}

	/**
	 * B records of a flight along the points at alt, a sample every 200 m or so, 5 seconds apart
	 * from time on; the samples lie between the points, as a logger's rarely fall on a line.
	 */
	public static String[] flight(int time, int alt, Coordinate... points) {
		java.util.List<String> lines = new java.util.ArrayList<String>();
		// Six samples on the ground at 100 m before take-off and after landing.
		for (int i = 0; i < 6; i++)
			lines.add(b(time += 5, points[0].getLatitude(), points[0].getLongitude(), 100));
		for (int i = 1; i < points.length; i++) {
			int steps = (int) Math.ceil(Utils.distance(points[i - 1], points[i]) / 0.2);
			for (int s = 1; s <= steps; s++) {
				Coordinate c = between(points[i - 1], points[i], (s - 0.5) / steps);
				time += 5;
				lines.add(b(time, c.getLatitude(), c.getLongitude(), alt));
			}
		}
		Coordinate last = points[points.length - 1];
		for (int i = 0; i < 6; i++)
			lines.add(b(time += 5, last.getLatitude(), last.getLongitude(), 100));
		return lines.toArray(new String[0]);
	}

	/** The point the fraction f of the way from a to b. */
	public static Coordinate between(Coordinate a, Coordinate b, double f) {
		return new Coordinate(packed(a.lat2double() + (b.lat2double() - a.lat2double()) * f),
				packed(a.lon2double() + (b.lon2double() - a.lon2double()) * f));
	}

	private static int packed(double degrees) {
		int whole = (int) degrees;
		return whole * 100000 + (int) Math.round((degrees - whole) * 60000);
	}

	public static void write(File file, String... lines) throws IOException {
		file.getParentFile().mkdirs();
		// Loggers write ISO-8859-1, so a header may hold a byte above 127.
		java.io.Writer w = new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "ISO-8859-1");
		for (String line : lines)
			w.write(line + "\r\n");
		w.close();
	}
}
