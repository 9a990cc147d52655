package glider;

import glider.data.PlaneResult;
import glider.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.JViewport;

/**
 * Til visning af barogram (højde graf)<BR>
 * <B>Starter en tråd</B> ved valg af mark (setMark)
 */
@SuppressWarnings("serial")
class BarographPanel extends JPanel implements TrackListener, AdjustmentListener {
	private JScrollPane scrollPane;
	/**
	 * WIDTH and HEIGHT hold the viewport extent, set in componentResized; the panel itself is
	 * sized to zoom times these.
	 */
	private int WIDTH; // viewsize
	private int HEIGHT; // viewsize
	/**
	 * Set in calcTrack: xMag is pixels per sample and yMag pixels per metre at zoom 1.
	 */
	private double xMag;
	private double yMag;
	private int maxAlt;
	private final int MAXZOOM = 10;

	private final int OFFSET = 50;
	int offset = OFFSET;

	private boolean show1500 = false;
	private boolean show2500 = false;
	private boolean show1000m = true;
	private boolean showVariable = false;
	private boolean showNoise = true;
	private int variable = 150;
	
	private int zoom;
	private int reduction = 10; // tæthed af segmenter

	/**
	 * Pixel position of the selected sample in the panel; -1 means no mark is shown.
	 */
	private int mark = -1; // markering i graf
	private int oldMark = -1; // tidligere placering af mark
	/**
	 * The sample the mark stands on, kept over zoom changes; -1 when no mark is shown.
	 */
	int markedSample = -1;
	private JTextField jTextFieldAlt;
	private JTextField jTextFieldUtc;
	private JTextField jTextFieldMs;
	private int xOrigin = 0; // Øvre/venstre hjørne
	private Polygon polyAlt = new Polygon(); // koordinat linie af barometrisk højde
	private Polygon polyGnssAlt = new Polygon(); // koordinat linie af GPS højde
	private Polygon polyNoise = new Polygon(); // koordinat linie af støj
	/**
	 * Sample indices matched to the plane result's start and end times; -1 means none matched.
	 */
	private int start = -1;
	private int end = -1;
	private Runner runner = null;

	private JScrollBar horBar, verBar;
	private JSlider jSliderMark; // Slider til valg af mark
	private DecimalFormat df1 = new DecimalFormat("#0.0");
	private boolean showBaro = true;
	private boolean showGps = true;


	public BarographPanel() {
		super();
		setBackground(new Color(220, 220, 220));
		Track.getInstance().addListener(this);
	}

	/**
	 * Must be called before any offset or selection change, since setOffset and selectedChanged
	 * write to these fields.
	 */
	public void setUp(JTextField newUTC, JTextField newAlt, JTextField newMs) {
		jTextFieldAlt = newAlt;
		jTextFieldUtc = newUTC;
		jTextFieldMs = newMs;
	}

	public void setVisible(boolean value) {
		super.setVisible(value);
		componentResized();
	}

	/**
	 * setScroller must have run first, as scrollPane is used without a null check.
	 */
	public void componentResized() {
		HEIGHT = scrollPane.getViewport().getExtentSize().height;
		WIDTH = scrollPane.getViewport().getExtentSize().width;
		calcTrack();
	}

	/**
	 * Set mark in graph
	 * @param newMark
	 */
	public void setMark(int newMark) {
		// The slider ends 0 and its maximum clear the mark and deselect the sample.
		if (newMark == 0 || newMark == jSliderMark.getMaximum()) {
			mark = -1;
			markedSample = -1;
			Track.getInstance().setSelectedSampleIndex(-1);
			drawMark();
		} else {
			markSample(newMark * reduction);
		}
	}

	/**
	 * The mark stands on the given sample at the current zoom, and the sample is selected.
	 */
	void markSample(int sample) {
		markedSample = sample;
		mark = x2screen(sample);
		// The selection is applied by the Runner thread, not here, so rapid slider moves
		// settle to the last value.
		getRunner().setSelectedSample(sample);
		drawMark();
	}

	/**
	 * offset is the ground level subtracted from shown altitudes.
	 */
	public void setOffset(int newValue) {
		offset = newValue;
		repaint();
		int selectedSample = Track.getInstance().getSelectedSampleIndex();
		if (selectedSample >= 0) {
			Sample s = (Sample) Track.getInstance().getSamples().elementAt(selectedSample);
			jTextFieldAlt.setText("" + (s.pressAltitude - offset));
		} else {
			jTextFieldAlt.setText("");
		}
	}

	public void adjustmentValueChanged(AdjustmentEvent e) {
		repaint();
	}

	public void setScroller(JScrollPane scrollPane, JSlider slider) {
		this.scrollPane = scrollPane;
		horBar = scrollPane.getHorizontalScrollBar();
		verBar = scrollPane.getVerticalScrollBar();
		jSliderMark = slider;
		horBar.addAdjustmentListener(this);
	}

	public void setShowBaro(boolean value) {
		showBaro = value;
		repaint();
	}
	public void setShowGps(boolean value) {
		showGps = value;
		repaint();
	}

	public void setShow1000m(boolean newShow) {
		show1000m = newShow;
		repaint();
	}
	public void setShow1500(boolean newShow1500) {
		show1500 = newShow1500;
		repaint();
	}
	public void setShow2500(boolean newShow) {
		show2500 = newShow;
		repaint();
	}
	public void setShowNoise(boolean newShow) {
		showNoise = newShow;
		repaint();
	}
	/**
	 * Non-numeric text hides the variable line and keeps the previous variable value.
	 */
	public void setShowVariable(boolean newShow, String newVariable) {
		showVariable = newShow;
		try {
			variable = Integer.parseInt(newVariable);
		} catch (Exception e) {
			showVariable = false;
		}
		repaint();
	}

	/**
	 * Set zoom (magnification) and recalculate the graph coordinates.
	 * 
	 * @param zoom
	 */

	public void setZoom(int zoom) {

		this.zoom = zoom;
		// Setting Size based of WIDTH, HEIGHT & zoom
		Dimension dim = new Dimension(WIDTH * zoom, HEIGHT * zoom);
		setSize(dim);
		setPreferredSize(dim);
		Vector<Sample> samples = Track.getInstance().getSamples();
		if (samples.size() < 1) {
			polyAlt = new Polygon();
			polyGnssAlt = new Polygon();
			polyNoise = new Polygon();
			return;
		}
		// reduction is 10 / zoom in integer division: zoom 1 gives 10, zoom 3 gives 3. zoom must
		// stay within 1..MAXZOOM, as above 10 reduction becomes 0 and the division below throws.
		int oldXorigin = horBar.getValue();

	    if (zoom != 0) {
	    	reduction = 10 / zoom;
	    } else {
	    	reduction = 10;
	    }
		int size = samples.size();
		// The arrays are reallocated only when the sample count changes; otherwise they are
		// overwritten in place.
		if (polyAlt.npoints != size) {
			polyAlt = new Polygon(new int[size], new int[size], size);
		}
		if (polyGnssAlt.npoints != size) {
			polyGnssAlt = new Polygon(new int[size], new int[size], size);
		}
		if (polyNoise.npoints != samples.size()) {
			polyNoise = new Polygon(new int[size], new int[size], size);
		}
		for (int i = 0; i < size; i++) {
			Sample s = samples.elementAt(i);
			int x = x2screen(i);
			int y = y2screen(s.pressAltitude);
			polyAlt.xpoints[i] = x;
			polyAlt.ypoints[i] = y;
			// noise graph drawn 100 above zero
			y = y2screen(s.motor + 100);
			polyNoise.xpoints[i] = x;
			polyNoise.ypoints[i] = y;
		}
		reCalculateGnssGraph();
		// Scrolls so the selected sample's altitude is centred vertically.
		int extent = verBar.getModel().getExtent();
		int selected = Track.getInstance().getSelectedSampleIndex();
		if (selected >= 0) {
			Sample s = samples.elementAt(selected);
			int alt = s.pressAltitude - offset;
			verBar.setValue(y2screen(alt) - extent / 2);
		}
		// keep the mark at the same location after zoom, or at the nearest edge of the view if it
		// was out of view, as far as the panel's ends allow, with its altitude centred vertically.
		// The viewport is moved itself, as its scroll bars take the panel's new size only later.
		if (markedSample >= 0 && markedSample < size) {
			JViewport viewport = scrollPane.getViewport();
			Dimension view = viewport.getExtentSize();
			int onScreen = Math.max(0, Math.min(mark - oldXorigin, view.width - 1));
			mark = x2screen(markedSample);
			int x = Math.max(0, Math.min(mark - onScreen, dim.width - view.width));
			int y = y2screen(samples.elementAt(markedSample).pressAltitude) - view.height / 2;
			viewport.setViewPosition(new Point(x, Math.max(0, Math.min(y, dim.height - view.height))));
		}

		repaint();
	}

	void reCalculateGnssGraph() {

		// GNSS altitudes are drawn on the same scale as the pressure altitudes.
		Vector<Sample> samples = Track.getInstance().getSamples();
		int size = samples.size();
		// Waits until setZoom has sized the arrays to the sample count, so no index runs past
		// them.
		if (size != polyGnssAlt.ypoints.length) {
			return;
		}
		for (int i = 0; i < size; i++) {
			Sample s = samples.elementAt(i);
			int x = x2screen(i);
			int y = y2screen(s.gnssAltitude);
			polyGnssAlt.xpoints[i] = x;
			polyGnssAlt.ypoints[i] = y;
		}
	}

	public void calcTrack() {
		final int heightDelta = 15;
		Vector<Sample> samples = Track.getInstance().getSamples();
		int size = samples.size();
		// With fewer than two samples there is no line to draw, so the graph is cleared.
		if (size < 2) {
			polyAlt = new Polygon();
			polyGnssAlt = new Polygon();
			polyNoise = new Polygon();
			return;
		}
		// find offset
		int alt = samples.elementAt(0).pressAltitude;
		// Averages the leading samples until one rises more than 15 m above the first; that mean
		// is taken as ground level.
		int sum = alt;
		int i = 0;
		for (i = 1; i < samples.size(); i++) {
			Sample s = samples.elementAt(i);
			if (s.pressAltitude - alt > heightDelta) {
				break;
			}
			sum += s.pressAltitude;
		}
		// i is at least 1 here, so this never divides by zero.
		int mean = sum / i;
		// Takeoff ground is accepted only if more than five samples were found and the first lies
		// within 15 m of their mean; otherwise the same test runs from the landing end.
		if (i <= 5 || Math.abs(alt - mean) >= heightDelta) {
			alt = samples.elementAt(samples.size() - 1).pressAltitude;
			sum = alt;
			for (i = 1; i < samples.size(); i++) {
				Sample s = samples.elementAt(samples.size() - i - 1);
				if (s.pressAltitude - alt > heightDelta) {
					break;
				}
				sum += s.pressAltitude;
			}
			mean = sum / i;
			if (i > 5 && Math.abs(alt - mean) < heightDelta) {
				setOffset(mean);
				if (isShowing()) {
					GDialog.info(this, "NB: nulpunkt (QFE) er justeret udfra landingen,\nstart fra jorden kunne ikke lokaliseres.");
				}
			} else {
				setOffset(0);
				if (isShowing()) {
					GDialog.info(this, "Kunne ikke justere højde nulpunkt (QFE) automatisk,\nhverken start eller landing kunne lokaliseres.\n" + "HØJDE ANGIVELSER PÅ BAROGRAM VIL VÆRE UNØJAGTIGE");
				}
			}
		} else {
			setOffset(mean);
		}
		verBar.setValue(verBar.getMaximum());
		horBar.setValue(0);
		if (size > 0) {
			// Sample 1 always exists here, since size is at least 2.
			Track.getInstance().setSelectedSampleIndex(1);
		} else{
			Track.getInstance().setSelectedSampleIndex(-1);
		}
		// find maximum altitude
		maxAlt = 0;
		for (i = 0; i < size; i++) {
			Sample s = samples.elementAt(i);
			if (s.pressAltitude > maxAlt) {
				maxAlt = s.pressAltitude;
			}
			if (s.gnssAltitude > maxAlt) {
				maxAlt = s.gnssAltitude;
			}
		}
		// E.g. width 800 over 4000 samples gives xMag 0.2; height 400 and maxAlt 1900 give yMag
		// 400 / 2000 = 0.2.
		xMag = ((double) WIDTH)  / Track.getInstance().getSamples().size();
		yMag = ((double) HEIGHT) / (maxAlt + 100);
		setZoom(zoom);
		if (!COMMON.getContest().isDefined()) {
			return;
		}
		PlaneResult pr = COMMON.getContest().getPlaneResult();
		if (pr == null) {
			return;
		}
		// Seconds of day to an hhmmss integer, comparable with s.time: 37815 s gives 100000 + 3000
		// + 15 = 103015.
		int startTime = (pr.getStartTime()/3600)*10000 + (pr.getStartTime() % 3600)/60 * 100 + (pr.getStartTime() % 60);
		int endTime = (pr.getEndTime()/3600)*10000 + (pr.getEndTime() % 3600)/60 * 100 + (pr.getEndTime() % 60);
		startTime -= 20000;
		endTime -= 20000;
		start = -1;
		end = -1;
		// Keeps the last sample at or before each time, which relies on samples being in time
		// order.
		for (i = 0; i < size; i++) {
			Sample s = samples.elementAt(i);
			if (Integer.parseInt(s.time) <= startTime) {
				start = i;
			}
			if (Integer.parseInt(s.time) <= endTime) {
				end = i;
			}
		}
		repaint();
	}
	
	public void detailChanged() {
	}
	
	/**
	 * Draws outside paint in XOR mode, so redrawing the old line erases it; oldMark must always be
	 * the line currently on screen.
	 */
	private void drawMark() {
		Graphics g = getGraphics();
		if (g == null) {
			return;
		}
		Rectangle vis = getVisibleRect();
		g.setClip(vis.x, vis.y, vis.width, vis.height);
		g.setXORMode(getBackground());
		g.setColor(Color.green);
		if (oldMark != -1)
			g.drawLine(oldMark - 1, 0, oldMark - 1, getSize().height);
		if (mark != -1)
			g.drawLine(mark - 1, 0, mark - 1, getSize().height);
		oldMark = mark;
		g.dispose();
	}

	/**
	 * Created on first use and never stopped.
	 */
	Runner getRunner() {
		if (runner == null) {
			runner = new Runner();
			runner.start();
		}
		return runner;
	}

	/**
	 * ClipBounds of g is the currently visible part of the panel.
	 */

	public void paint(Graphics g) {
		super.paint(g);
		if (polyAlt.npoints < 2) {
			g.setColor(Color.black);
			g.drawString("Logger data ikke indlæst", 20, 20);
			return;
		}
		// xOrigin follows the clip's left edge, so labels stay in the visible part.
		xOrigin = g.getClipBounds().x;

		g.setColor(Color.lightGray);
		// The zero line lies at ground level, the offset; the reference lines are measured from it.
		int y0 = offset;
		int y = y2screen(y0);
		g.drawLine(0, y, getSize().width, y);
		g.drawString("Nul linie", xOrigin + g.getClipBounds().width / 2, y);
		g.setColor(Color.red);

		if (show1500) {
			y = y2screen(y0 + 457); // 1500 ft in meters
			g.drawLine(0, y, getSize().width, y);
			g.drawString("1500 ft", xOrigin + 10, y);
		}
		if (show2500) {
			y = y2screen(y0 + 762); // 2500 ft in meters
			g.drawLine(0, y, getSize().width, y);
			g.drawString("2500 ft", xOrigin + 10, y);
		}
		if (show1000m) {
			y = y2screen(y0 + 1000);
			g.drawLine(0, y, getSize().width, y);
			g.drawString("1000 m", xOrigin + 10, y);
		}
		g.setColor(Color.magenta);
		if (showVariable) {
			y = y2screen(y0 + variable);
			g.drawLine(0, y, getSize().width, y);
			g.drawString(variable + " m", xOrigin + 10, y);
		}

		// A mark at 0 is not drawn here.
		if (mark > 0) {
			g.setColor(Color.green);
			g.drawLine(mark - 1, 0, mark - 1, getSize().height);
		}

		g.setColor(Color.yellow);
		if (start >= 0) {
			int x = x2screen(start);
			g.drawLine(x, 0, x, getSize().height);
		}
		if (end >= 0) {
			int x = x2screen(end);
			g.drawLine(x, 0, x, getSize().height);
		}
		g.setColor(Color.black);
		paintSamples(g);
	}

	private void paintSamples(Graphics g) {
		if (showGps) {
			g.setColor(Color.blue);
			// Draw lines between gnss point
			g.drawPolyline(polyGnssAlt.xpoints, polyGnssAlt.ypoints, polyGnssAlt.npoints);
		}
		if (showBaro) {
			g.setColor(Color.black);
			// Draw lines between point
			g.drawPolyline(polyAlt.xpoints, polyAlt.ypoints, polyAlt.npoints);
		}
		if (showNoise) {
			g.setColor(Color.red);
			// Draw lines between point
			g.drawPolyline(polyNoise.xpoints, polyNoise.ypoints, polyNoise.npoints);
			// The label sits near the noise line, which is drawn at motor + 100.
			g.drawString("Støj nivau", xOrigin + g.getClipBounds().width / 2, y2screen(150));
		}

	}

	public void selectedChanged() {
		Sample s = Track.getInstance().getSelectedSample();
		if (s != null) {
			if (Double.isNaN(s.thermal)) {
				jTextFieldMs.setText("");
			} else {
				jTextFieldMs.setText(df1.format(s.thermal));
			}
			jTextFieldAlt.setText("" + (s.pressAltitude - offset));
			jTextFieldUtc.setText(s.time);
		}
	}

	public void trackChanged() {
		analyze();
		calcTrack();
		if (isShowing()) {
			repaint();
		}
	}
	///////////////////////////////////////////////////////////////
	//  X & Y Screen Coordinates
	///////////////////////////////////////////////////////////////

	private int x2screen(int x) {
		// Sample index to pixel: index 1000 with xMag 0.2 and zoom 2 gives 400.
		return (int) (xMag * x * zoom);
	}

	private int y2screen(int y) {
		// Higher altitude gives smaller y. The cast comes before the zoom multiply, so y moves in
		// steps of zoom: yMag 0.2, maxAlt 1900, y 900, zoom 2 gives 400.
		return (int) (yMag * (maxAlt - y)) * zoom;
	}

	// finds climbs and stores the climb rate (m/s) in the samples
	private static void analyze() {
		Vector<Sample> samples = Track.getInstance().getSamples();
		
		int alt = 0; // most recent altitude
		Sample s = null;
		int leftIndex, rightIndex;
		// Each pass resumes just after the previous climb's top.
		for (int i = 0; i < samples.size() - 1; i = rightIndex + 1) {
			s = samples.elementAt(i);
			alt = s.pressAltitude;

			if (alt < 100) { // close to the ground
				// skip samples below 100
				for (; i < samples.size() && alt < 100; alt = s.pressAltitude) {
					s = samples.elementAt(i++);
				}

				// follow the rise to its top
				while (i < samples.size() - 2) {
					Sample s2 = samples.elementAt(i + 1);
					int newAlt = s2.pressAltitude;
					if (newAlt < alt) {
						break;
					}
					alt = newAlt;
					i++;
					s = s2;
				}
			}

			// follow the descent to its lowest point
			for (; i < samples.size() - 2; i++) {
				s = samples.elementAt(i);
				int newAlt = s.pressAltitude;
				if (newAlt > alt)
					break;
				alt = newAlt;
			}
			if (i >= samples.size()) {
				return;
			}

			// low: continue from where the altitude exceeds 300
			if (alt < 200) {
				for (; i < samples.size() - 1; i++) {
					s = samples.elementAt(i);
					if (s.pressAltitude > 300) {
						break;			  
					}
				}
				if (i >= samples.size()) {
					return;	
				}
			}

			leftIndex = i; // start of climb
			
			int jump = 20; // tolerated drop below the top before the climb ends
			rightIndex = i;
			int rightAlt = samples.elementAt(rightIndex).pressAltitude;

			for (; i < samples.size() - 2; i++) {
				Sample s2 = samples.elementAt(i + 1);
				int newAlt = s2.pressAltitude;
				if (newAlt > rightAlt) {
					rightAlt = newAlt;
					rightIndex = i + 1;
				}
				if (newAlt < rightAlt - jump) {
					break;
				}
				s = s2;
			}

			Sample prev = samples.elementAt(leftIndex);
			Sample next = samples.elementAt(rightIndex);

			double altIncrease = next.pressAltitude - prev.pressAltitude;
			if (altIncrease > 75) { // minimum gain of a climb
				try {
					Date nextS = Utils.sdf.parse(next.time);
					Date prevS = Utils.sdf.parse(prev.time);
					// Times are parsed with Utils.sdf, and a failed parse skips the climb
					// silently. 150 m over 300 s gives 0.5 m/s.
					long secIncrease = (nextS.getTime() - prevS.getTime()) / 1000;
					double mpers = 0;
					// A zero duration leaves thermal unchanged.
					if (secIncrease != 0) {
						mpers = (altIncrease) / secIncrease;
						for (int j = leftIndex; j <= rightIndex; j++) {
							Sample sample = samples.elementAt(j);
							sample.thermal = mpers;
						}
					}
				} catch (Exception e) {
				}
			}
		}
	}

	/**
	 * Each setSelectedSample interrupts the sleep, restarting the 200 ms wait, so only the value
	 * set last before a pause is applied.
	 */
	class Runner extends Thread {
		int selectedSample = -1;

		public void setSelectedSample(int selectedSample) {
			this.selectedSample = selectedSample;
			interrupt();  
		}

		public void run() {
			while (true) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ex) {
					continue;
				}	
				if (selectedSample >= 0) {
					Track.getInstance().setSelectedSampleIndex(selectedSample);
					// Reset so the same selection is not applied again.
					selectedSample = -1;
					repaint(); 
				}
			}
		}
	}
}
