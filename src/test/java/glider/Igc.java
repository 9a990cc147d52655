package glider;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Writes IGC flight logs for tests: header lines, then B records.
 */
public class Igc {
	/** A B record: time in seconds of the day (UTC), position in Coordinate units, altitude in m. */
	public static String b(int time, int lat, int lon, int alt) {
		return String.format("B%02d%02d%02d%07dN%08dEA%05d%05d", time / 3600, time / 60 % 60, time % 60, lat, lon, alt, alt);
	}

	public static void write(File file, String... lines) throws IOException {
		file.getParentFile().mkdirs();
		FileWriter w = new FileWriter(file);
		for (String line : lines)
			w.write(line + "\r\n");
		w.close();
	}
}
