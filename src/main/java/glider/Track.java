package glider;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

import javax.swing.JFrame;

/**
 * Container for the track series
 */

public class Track {
	/**
	 * Holds the last raw sample read before each E record, in file order.
	 */
	private Vector pilotEvents = new Vector(); // Sample
	private Vector rawSamples = new Vector(); // Sample original samples
	private Vector samples = new Vector(); // Sample Selected segment
	private int sampleStart = 0;
	private int sampleEnd = 0;
	private int sampleDetailStart = 0;
	private int sampleDetailEnd = 0;
	private int selectedSampleIndex = 0;
	private Vector listeners = new Vector();

	private String filename = null;

	/**
	 * Create a Track container
	 */
	private Track() {
	}

	/**
	 * Set actual end sample number of the selected segment
	 */
	public void setDetailEnd(int end) {
		// No listener is notified here, unlike setSampleEnd and setSampleStart.
		if (sampleDetailEnd != end) {
			sampleDetailEnd = end;
		}
	}

	/**
	 * Set actual start sample number of the selected segment
	 */
	public void setDetailStart(int start) {
		if (sampleDetailStart != start) {
			sampleDetailStart = start;
		}
	}

	/**
	 * Set actual end sample number of the initial segment
	 */
	public void setSampleEnd(int end) {
		if (sampleEnd != end) {
			sampleEnd = end;
			detailChanged();
		}
	}

	/**
	 * Set actual start sample number of the initial segment
	 */
	public void setSampleStart(int start) {
		if (sampleStart != start) {
			sampleStart = start;
			detailChanged();
		}
	}

	/**
	 * Set selected index
	 */
	public void setSelectedSampleIndex(int selectedSampleIndex) {
		// Indices at or above sampleEnd are ignored without notifying listeners.
		if ((this.selectedSampleIndex != selectedSampleIndex)
				&& (selectedSampleIndex < sampleEnd)) {
			this.selectedSampleIndex = selectedSampleIndex;
			selectedChanged();
		}
	}

	/**
	 * Get size of selected segment
	 */
	public int getAdjustedSize() {
		return samples.size();
	}

	/**
	 * Get selected end sample
	 */
	public int getDetailEnd() {
		return sampleDetailEnd;
	}

	/**
	 * Get selected start sample
	 */
	public int getDetailStart() {
		return sampleDetailStart;
	}

	/**
	 * Get initial end sample
	 */
	public int getEnd() {
		return sampleEnd;
	}

	/**
	 * Get track file path
	 */
	public String getFilename() {
		return filename;
	}

	/**
	 * Pilot Events vector
	 */
	public Vector getPilotEvents() {
		return pilotEvents;
	}

	/**
	 * ALL samples vector
	 */
	public Vector getRawSamples() {
		return rawSamples;
	}

	/**
	 * Selected samples vector
	 */
	public Vector getSamples() {
		return samples;
	}

	/**
	 * Selected sample index
	 */
	public int getSelectedSampleIndex() {
		return selectedSampleIndex;
	}

	/**
	 * Selected sample
	 */
	public Sample getSelectedSample() {
		if (selectedSampleIndex >= 0
				&& selectedSampleIndex < samples.size()) {
			return (Sample) samples.elementAt(selectedSampleIndex);
		} else {
			return null;
		}
	}

	/**
	 * Get size of initial segment
	 */
	public int getSize() {
		return rawSamples.size();
	}

	/**
	 * Get initial start sample
	 */
	public int getStart() {
		return sampleStart;
	}

	public void addListener(TrackListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Recalculate qfeAltitude of the given samples from the estimated ground level
	 */
	void adjustAltitude(JFrame parent, File file, Vector samples) {
		if (file == null)
			return;
		if (samples == null)
			return;
		// Minima start at 10000 so any lower pressure altitude replaces them; with no samples both
		// stay 10000.
		int minStart = 10000;
		int minEnd = 10000;
		// The first half of the samples estimates the take-off ground level and the second half
		// the landing level; with an odd count the middle sample belongs to the second half.
		for (int i = 0; i < (samples.size() / 2); i++) {
			Sample s = (Sample) samples.elementAt(i);
			if (s.pressAltitude < minStart) {
				minStart = s.pressAltitude;
			}
		}
		for (int i = (samples.size() / 2); i < samples.size(); i++) {
			Sample s = (Sample) samples.elementAt(i);
			if (s.pressAltitude < minEnd) {
				minEnd = s.pressAltitude;
			}
		}
		// Example: minStart 120 and minEnd 150 give meanGND 135.
		int meanGND = (minStart + minEnd) / 2;
		// When the two minima differ by more than 100, the lower one is used instead of the mean;
		// e.g. 120 and 260 give 120.
		if (((minStart - minEnd) > 100) || ((minEnd - minStart) > 100)) {
			if (minStart > minEnd) {
				meanGND = minEnd;
			} else {
				meanGND = minStart;
			}
		}
		// Adjust
		for (int i = 0; i < samples.size(); i++) {
			Sample s = (Sample) samples.elementAt(i);
			// qfeAltitude is height above the chosen ground level and can be negative.
			s.qfeAltitude = s.pressAltitude - meanGND;
		}
	}

	private void detailChanged() {
		for (int i = 0; i < listeners.size(); i++) {
			TrackListener tl = (TrackListener) listeners.elementAt(i);
			tl.detailChanged();
		}
	}

	void generateIgcFile(JFrame parent, File file) {

		// The original is kept with a .org extension and a cleaned copy is
		// written under the original name

		filename = file.getAbsolutePath();
		// The path must contain a '.', since the text after the last one is replaced by "org".
		String saveName = filename.substring(0, filename.lastIndexOf('.')) + ".org";
		File newFile = new File(saveName);
		// The file is renamed only when no .org copy exists yet, so a later run reads the kept
		// copy instead of replacing it.
		if (!newFile.canRead()) {
			file.renameTo(new File(saveName));
		}

		BufferedReader br = null;
		BufferedWriter bw = null;
		try {
			br = new BufferedReader(new FileReader(saveName));
			bw = new BufferedWriter(new FileWriter(filename));
			String line;
			while ((line = br.readLine()) != null) {
				if (line.length() == 0) {
					continue;
				}
				// B records are cut at the first space, then padded so the altitude columns 25-34
				// exist; e.g. a 23-character line grows to 30 and then to 35 characters.
				if (line.indexOf("B") == 0) {
					if (line.indexOf(' ') > 0) {
						line = line.substring(0, line.indexOf(' '));
					}
					if (line.length() < 24) {
						line = line + "EA00000";
					}
					if (line.length() < 35) {
						line = line + "00000";
					}
				}
				// Only records starting with A-F or H-M are copied; lines starting with any other
				// letter are dropped.
				if ((line.charAt(0) == 'A') || (line.charAt(0) == 'B')
						|| (line.charAt(0) == 'C') || (line.charAt(0) == 'D')
						|| (line.charAt(0) == 'E') || (line.charAt(0) == 'F')
						|| (line.charAt(0) == 'H') || (line.charAt(0) == 'I')
						|| (line.charAt(0) == 'J') || (line.charAt(0) == 'K')
						|| (line.charAt(0) == 'L') || (line.charAt(0) == 'M')) {
					bw.write(line);
					bw.newLine();
				}
			}
			br.close();
			bw.close();

		} catch (IOException ioe) {
			GDialog.error(parent, "Kunne ikke generere " + filename);
			try {
				if (br != null) {
					br.close();
				}
				if (bw != null) {
					bw.close();
				}
			} catch (IOException e) {
			}
		}
	}

	private void pilotEvent() {
		if (rawSamples.size() > 0) {
			Sample s = (Sample) rawSamples.elementAt(rawSamples.size() - 1);
			pilotEvents.addElement(s);
		}
	}

	private int enlStart = 38;
	private int enlEnd = 41;

	private void iRecord(String line) {
		int index = line.indexOf("ENL");
		// The two 2-digit numbers just before "ENL" are the first and last byte of the value,
		// counted from 1; e.g. "3941ENL" gives the substring bounds 38 and 41. A non-numeric pair
		// throws and ends the whole read in newTrack.
		if (index > 4) {
			String s = line.substring(index - 4, index - 2);
			enlStart = Integer.parseInt(s) - 1;
			s = line.substring(index - 2, index);
			enlEnd = Integer.parseInt(s);
		}
	}

	/**
	 * Read track and populate vectors
	 */

	public void newTrack(JFrame parent, File file) {
		if (file == null) {
			return;
		}
		boolean acceptUpdate = false;
		boolean updateFile = false;
		int errors = 0;
		int lineNo = 0;
		BufferedReader br = null;
		// A cancelled dialog breaks out of this block, so the track is left empty as after an
		// error.
		read: try {
			pilotEvents.removeAllElements();
			rawSamples.removeAllElements();

			lineNo = 0;
			br = new BufferedReader(new FileReader(file));
			String line;
			String time;
			int lat;
			int lon;

			while ((line = br.readLine()) != null) {
				lineNo++;
				if (line.length() < 1) {
					continue;
				}
				if (line.charAt(0) == 'B') {
					// Only B records with 'N' at 14, 'E' at 23 and an A or V flag at 24 are
					// loaded. A B line shorter than 25 characters throws here and ends the whole
					// read through the outer catch.
					if ((line.charAt(14) == 'N') && (line.charAt(23) == 'E')
							&& ((line.charAt(24) == 'A') || (line.charAt(24) == 'V'))) {
						try {
							time = line.substring(1, 7);
							lat = new Integer(line.substring(7, 14)).intValue();
							lon = new Integer(line.substring(15, 23)).intValue();
							int pressureAltitude = 0;
							int gnssAltitude = 0;
							// When an altitude is missing, both altitudes stay 0 and the file is
							// marked for rewriting.
							try {
								pressureAltitude = new Integer(line.substring(25, 30)).intValue();
								gnssAltitude = new Integer(line.substring(30, 35)).intValue();
							} catch (Exception e3) {
								String ok = "Ignorer";
								String cancel = "Afbryd indlæsning";
								// After "Reformater IKKE", later faulty lines don't ask for the
								// rewrite again.
								updateFile |= errors < 3;
								String tooMany = "";
								// errors == 2 means this is the third faulty line; after it,
								// errors++ < 3 is false and no further dialogs appear.
								if (errors == 2) {
									ok = "OK";
									cancel = "Reformater IKKE";
									tooMany = "\nFor mange fejl, resterende fejl ignoreres\nDet anbefales at gemme filen i IGC format. Den originale gemmes så som *.org\nTryk OK for at reformatere filen til IGC format";
								}
								if (errors++ < 3) {
									if (!GDialog.accept(ok, cancel, parent, "Linie "
											+ lineNo + "\nManglende højde angivelse\n"
											+ line + tooMany, file.getName())) {
										// "Reformater IKKE" on the third line only skips the
										// rewrite. Cancelling discards all samples read so far.
										updateFile = false;
										if (errors < 3) {
											pilotEvents.removeAllElements();
											rawSamples.removeAllElements();
											br.close();
											break read;
										}
									} else {
										acceptUpdate = true;
									}
								}
							}

							// Extract enl or zero
							int enl = 0;
							// A missing or non-numeric ENL field leaves enl at 0.
							try {
								enl = Integer.parseInt(line.substring(enlStart, enlEnd));
							} catch (Exception e) {}
							rawSamples.addElement(
								new Sample(time, lat, lon, pressureAltitude, gnssAltitude, enl));
						} catch (Exception e2) {
							if (GDialog.accept("Ignorer", "Afbryd indlæsning", parent,
									"Fejl i linie " + lineNo + "\n" + line,
									file.getName())) {
								// skip the line
							} else {
								pilotEvents.removeAllElements();
								rawSamples.removeAllElements();
								updateFile = false;
								br.close();
								break read;
							}
						}
					}
				} else {
					if (line.charAt(0) == 'E') {
						pilotEvent();
					} else if (line.charAt(0) == 'I') {
						iRecord(line);
					}
				}
			}

			br.close();
			// This asks once more only if no earlier dialog was accepted.
			if (updateFile && !acceptUpdate) {
				updateFile = GDialog
						.accept(
								"OK",
								"Tilføj IKKE",
								parent,
								"Der manglede identifikation i filen.\nDet anbefales at tilføje denne til filen. Den originale gemmes så som *.org\nNB: Den nye fil vil IKKE kunne bestå et validerings check.\nTryk OK for at tilføje identifikation",
								file.getName());
			}
			// filename is set only when the read succeeds.
			filename = file.getAbsolutePath();

		} catch (Exception e) {
			GDialog
					.warning(
							parent,
							"Kunne ikke læse filen " + file.getName()
									+ "\n" + e);
			pilotEvents.removeAllElements();
			rawSamples.removeAllElements();
			try {
				if (br != null) br.close();
			} catch (IOException e1) {}
		}

		// The rewrite runs after the reader is closed, because generateIgcFile renames this same
		// file.
		if (updateFile) {
			generateIgcFile(parent, file);
		}
		samples.removeAllElements();
		// The clone is shallow, so adjustAltitude changes the same Sample objects that rawSamples
		// holds.
		samples = (Vector) rawSamples.clone();

		adjustAltitude(parent, file, samples);
		sampleStart = 0;
		// With no samples, the end indices become -1.
		sampleEnd = rawSamples.size() - 1;
		sampleDetailStart = 0;
		sampleDetailEnd = rawSamples.size() - 1;
		selectedSampleIndex = 0;
		trackChanged();
	}

	/**
	 * Set the end of the selected segment
	 */

	public void reduceEnd(int sampleEnd) {
		if (this.sampleEnd != sampleEnd) {
			this.sampleEnd = sampleEnd;
			samples.removeAllElements();

			// Both bounds are inclusive; sampleEnd must be below rawSamples.size().
			for (int i = sampleStart; i <= sampleEnd; i++) {
				samples.addElement(rawSamples.elementAt(i));
			}
		}

		// Listeners are notified even when the end is unchanged.
		trackChanged();
	}

	/**
	 * Set the start of the selected segment
	 */

	public void reduceStart(int sampleStart) {
		if (this.sampleStart != sampleStart) {
			this.sampleStart = sampleStart;
			samples.removeAllElements();

			for (int i = sampleStart; i <= sampleEnd; i++) {
				samples.addElement(rawSamples.elementAt(i));
			}
		}

		trackChanged();
	}

	public void removeListener(TrackListener listener) {
		listeners.removeElement(listener);
	}

	/**
	 * Clear all vectors
	 */
	public void removeTrack() {
		pilotEvents.removeAllElements();
		rawSamples.removeAllElements();

		samples.removeAllElements();
		sampleStart = 0;
		sampleEnd = 0;
		sampleDetailStart = 0;
		sampleDetailEnd = 0;
		// An index of -1 makes getSelectedSample return null until a track is loaded.
		selectedSampleIndex = -1;
		trackChanged();
	}

	private void selectedChanged() {

		for (int i = 0; i < listeners.size(); i++) {
			TrackListener tl = (TrackListener) listeners.elementAt(i);
			tl.selectedChanged();
		}
	}

	/**
	 * Notify listeners that the track changed
	 */
	public void trackChanged() {

		for (int i = 0; i < listeners.size(); i++) {
			TrackListener tl = (TrackListener) listeners.elementAt(i);
			tl.trackChanged();
		}
	}

	private static Track instance = null;

	/**
	 * Returns a single shared Track, created on the first call.
	 */
	public static Track getInstance() {
		if (instance == null) {
			instance = new Track();
		}
		return instance;
	}
}
