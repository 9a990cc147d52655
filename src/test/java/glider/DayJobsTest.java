/*
 * Sets up the CalculateTest contest once, with its three day-1 flights already calculated, and
 * then drives the day's jobs from the menus: rules, penalties, plane information, trip times,
 * close-up registration, barogram and race replay. All tests share that contest, so those that
 * switch to day 2 switch back to day 1, and the barogram test finishes by choosing A1 again.
 * dayTwo() creates day 2 on first use only, and both the close-up and race tests rely on it.
 * Private fields of Replay, MapViewer and their helpers are read by reflection through field().
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import glider.data.Coordinate;
import glider.data.PlaneResult;
import glider.replay.MovingPlane;
import glider.replay.Replay;

import java.awt.Color;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.List;
import java.util.Map;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JSlider;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * G7, G18, G19, G21, G22, G23, G24: the jobs on a contest day with a finisher (A1), an outlander
 * (B2) and a plane that never started (C3).
 */
public class DayJobsTest {
	/**
	 * Runs once for the class, so each test starts from whatever penalties, rules and day the
	 * earlier tests left.
	 */
	@BeforeClass
	public static void day() throws Exception {
		CalculateTest.contest();
		Igc.write(CalculateTest.flight(1, "A1"), CalculateTest.finisher());
		Igc.write(CalculateTest.flight(1, "B2"), CalculateTest.outlander());
		Igc.write(CalculateTest.flight(1, "C3"), CalculateTest.nonStarter());
		CalculateTest.calculate();
	}

	static void choose(String number) throws Exception {
		Ui.choosePlane(number);
	}

	static void type(JTextField field, String text) {
		field.setText(text);
		// The key release of VK_0 is what lets the field's key listener see the new text; setText
		// alone does not.
		field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_0, '0'));
	}

	static Map<String, String> calculate() throws Exception {
		CalculateTest.calculate();
		// Each call deletes, recalculates and rereads the file, so the map holds only the latest
		// lines.
		return CalculateTest.dayResult();
	}

	/** Konkurrence, Regler... with these rules, minimum distance, Pm2 and Pm3 typed, then OK. */
	static void rules(String rules, String minDistance, String pm2, String pm3) throws Exception {
		Ui.answer("Regler", d -> {
			Ui.find(d, JRadioButton.class, r -> r.getText().startsWith(rules)).setSelected(true);
			// The only panel with eight components holds the fields for minimum distance, Pm2 and
			// Pm3 at indices 3, 5 and 7.
			JPanel panel = Ui.find(d, JPanel.class, p -> p.getComponentCount() == 8);
			((JTextField) panel.getComponent(3)).setText(minDistance);
			((JTextField) panel.getComponent(5)).setText(pm2);
			((JTextField) panel.getComponent(7)).setText(pm3);
			Ui.choose(d, 0);
		});
		Ui.menu("Konkurrence", "Regler...");
	}

	@Test
	public void rulesSetAreWhatCalculateUses() throws Exception {
		// A1's points under the starting rules, kept as the baseline for the end of the test.
		int before = CalculateTest.points(calculate().get("A1"));
		// A wrong number sets none of the rules.
		boolean dm = COMMON.getContest().getDmRules();
		double min = COMMON.getContest().getMinDistance();
		// "abc" for Pm2 raises the "Ugyldigt tal" message; the other rule set is chosen so that
		// any part of the input that gets applied would show in getDmRules().
		Ui.answerYes("Ugyldigt tal");
		rules(dm ? "AÅ" : "DM", "150", "abc", "300");
		Ui.dialogsClosed();
		assertEquals(dm, COMMON.getContest().getDmRules());
		assertEquals(min, COMMON.getContest().getMinDistance(), 0);
		rules("DM", "30", "6", "350");
		Ui.until(() -> COMMON.getContest().getDmRules(), "DM rules");
		assertEquals(30.0, COMMON.getContest().getMinDistance(), 0);
		assertEquals(6.0, COMMON.getContest().getPm2(), 0);
		assertEquals(350.0, COMMON.getContest().getPm3(), 0);
		Map<String, String> lines = calculate();
		// The joined lines serve only as the failure message below.
		String file = String.join("\n", lines.values());
		assertTrue(new String(java.nio.file.Files.readAllBytes(new java.io.File(Home.getContestHome("Sommer") + "DagsResultat.txt").toPath()))
				.contains("*** DM regler, pånær: min dist = 30.0 km. Pm2 = 6.0 * D - 250. Pm3 = 350.0 * D / V - 200."));
		// The outlander now reaches the minimum distance, so the day counts in full.
		assertTrue(file, CalculateTest.points(lines.get("A1")) > before);
	}

	@Test
	public void penaltyAndDisqualification() throws Exception {
		Map<String, String> lines = calculate();
		int best = CalculateTest.points(lines.get("A1"));
		int before = CalculateTest.points(lines.get("B2"));
		choose("B2");
		Ui.menu("Deltagere", "Straf...");
		Penalty p = Ui.active(Penalty.class);
		Ui.edt(() -> type(Ui.named(p, JTextField.class, "JTextFieldPenalty"), "10"));
		Ui.click(p, "OK");
		Ui.until(() -> !p.isShowing(), "Straf closed");
		// The penalty takes 10 % of the best points, rounded: with best = 987, 9870 / 100f = 98.7,
		// so 99 points are taken off.
		assertEquals(before - Math.round(best * 10 / 100f), CalculateTest.points(calculate().get("B2")));

		choose("B2");
		Ui.menu("Deltagere", "Straf...");
		Penalty q = Ui.active(Penalty.class);
		Ui.click(q, "Diskvalificeret");
		Ui.click(q, "OK");
		Ui.until(() -> !q.isShowing(), "Straf closed");
		String line = calculate().get("B2");
		assertTrue(line, line.endsWith("DISQ"));
		// With DISQ as the last field, the points field before it must be 0.
		assertEquals(0, Integer.parseInt(line.trim().split("\\s+")[line.trim().split("\\s+").length - 2]));

		// Another plane shows its own box, and an unticked box lifts the disqualification.
		for (String number : new String[] { "A1", "B2" }) {
			choose(number);
			Ui.menu("Deltagere", "Straf...");
			Penalty r = Ui.active(Penalty.class);
			JCheckBox disq = Ui.find(r, JCheckBox.class, x -> "Diskvalificeret".equals(x.getText()));
			assertEquals(number.equals("B2"), disq.isSelected());
			if (disq.isSelected())
				Ui.click(r, "Diskvalificeret");
			else
				Ui.edt(() -> type(Ui.named(r, JTextField.class, "JTextFieldPenalty"), ""));
			Ui.click(r, "OK");
			Ui.until(() -> !r.isShowing(), "Straf closed");
		}
		lines = calculate();
		assertFalse(lines.get("A1").endsWith("DISQ") || lines.get("B2").endsWith("DISQ"));
	}

	@Test
	public void informationShowsThePlane() throws Exception {
		choose("A1");
		Ui.menu("Deltagere", "Information...");
		PlaneInfo info = Ui.window(PlaneInfo.class);
		// Each expected text must sit on some label of the information window.
		for (String text : new String[] { "A1", "OY-AAA", "Anne Als", "LS 4", "100" })
			assertTrue(text, Ui.find(info, JLabel.class, l -> text.equals(l.getText())) != null);
		Ui.edt(() -> info.dispose());
	}

	@Test
	public void tripTimesGiveTheSpeed() throws Exception {
		choose("C3");
		Ui.menu("Flyvning", "Tærskel tider");
		TripTime t = Ui.window(TripTime.class);
		Ui.edt(() -> {
			// The start at 13:00:00 and the finish at 14:00:00 are one hour apart, and the times
			// are kept as seconds of the day: 13 × 3600 = 46800.
			String[] times = { "13", "00", "00", "14", "00", "00" };
			for (int i = 0; i < 6; i++)
				type(Ui.named(t, JTextField.class, "JTextField" + (i + 1)), times[i]);
		});
		Ui.click(t, "OK");
		Ui.until(() -> !t.isShowing(), "Tærskel tider closed");
		PlaneResult r = CalculateTest.result(1, "C3");
		assertEquals(13 * 3600, r.getStartTime());
		assertEquals(14 * 3600, r.getEndTime());
		assertTrue(r.isFinished());
		// The speed is read from whichever text field of the main frame ends in "km/t", with a
		// comma as the decimal sign.
		JTextField result = Ui.find(COMMON.topFrame, JTextField.class, f -> f.getText().endsWith("km/t"));
		assertEquals("127,2 km/t", result.getText().trim());
	}

	@Test
	public void closeUpRegistersStartAndFinish() throws Exception {
		choose("A1");
		Ui.menu("Flyvning", "Tærskling");
		CloseUp c = Ui.window(CloseUp.class);
		JScrollBar highlight = Ui.named(c, JScrollBar.class, "JScrollBarHighlight");
		String[] times = new String[2];
		for (int i = 0; i < 2; i++) {
			// A copy of i, since the lambda below may only capture an effectively final value.
			int n = i;
			// The first pass registers the start, and the second, after Hjem, the finish; times[0]
			// and times[1] are checked against them below.
			if (i == 1)
				Ui.click(c, "Hjem");
			// The middle of the close-up window is the sample nearest the line.
			Ui.edt(() -> highlight.setValue(45));
			int metres = Integer.parseInt(Ui.named(c, JTextField.class, "JTextFieldMotor").getText());
			// Here JTextFieldMotor must hold a whole number of metres under 500.
			assertTrue("sample " + metres + " m from the line's point", metres < 500);
			// The sample time is read on the event thread as an hhmmss string and converted by
			// seconds() for the checks.
			Ui.edt(() -> times[n] = Track.getInstance().getSelectedSample().time);
			Ui.click(c, "Registrer tid...");
			TripTime t = Ui.window(TripTime.class);
			Ui.click(t, "OK");
			Ui.until(() -> !t.isShowing(), "Tærskel tider closed");
		}
		PlaneResult r = CalculateTest.result(1, "A1");
		assertEquals(seconds(times[0]), r.getStartTime());
		assertEquals(seconds(times[1]), r.getEndTime());
		assertTrue(r.isFinished());

		// Moved to a day without a task, the close-up shows no distance and nothing fails.
		dayTwo();
		choose("A1");
		Ui.edt(() -> highlight.setValue(30));
		Ui.click(c, "Hjem");
		// Day 2 has no task, so the field must be empty after Hjem.
		Ui.edt(() -> assertEquals("", Ui.named(c, JTextField.class, "JTextFieldMotor").getText()));
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
		Ui.edt(() -> {
			c.setVisible(false);
			// Day 1 is chosen again for the tests that follow.
			COMMON.currentDay.setSelectedIndex(0);
		});
	}

	/** Dag 2, made on first use and chosen: A1 flew it, and it has no task. */
	static void dayTwo() throws Exception {
		// Day 2 and its A1 log are made only when fewer than two days exist, so later calls just
		// select it.
		if (COMMON.currentDay.getItemCount() < 2) {
			Ui.menu("Dag", "Ny dag");
			Ui.until(() -> COMMON.currentDay.getItemCount() == 2, "day 2 made");
			// 46800 is 13 × 3600.
			Igc.write(CalculateTest.flight(2, "A1"), Igc.flight(46800, 800, CalculateTest.arnborg, CalculateTest.brande));
		}
		Ui.edt(() -> COMMON.currentDay.setSelectedIndex(1));
	}

	/** A whole-number field of the replay window, its ticker or a plane's log. */
	static long field(Object o, String name) {
		try {
			// getDeclaredField finds only fields declared on the object's own class. A missing
			// field becomes a RuntimeException, while a field whose type can't widen to long makes
			// getLong throw IllegalArgumentException, which passes through the catch.
			java.lang.reflect.Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.getLong(o);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}

	static int seconds(String hhmmss) {
		int t = Integer.parseInt(hhmmss);
		// For 130005 with UTC2local = 2: (13 + 2) × 3600 + 0 × 60 + 5 = 54005.
		return (t / 10000 + COMMON.config.UTC2local) * 3600 + t / 100 % 100 * 60 + t % 100;
	}

	@Test
	public void barogramShowsTheFlight() throws Exception {
		choose("A1");
		Ui.menu("Flyvning", "Barogram");
		Barogram b = Ui.window(Barogram.class);
		// The title gives the flight's time from take-off to landing.
		Ui.until(() -> b.getTitle().length() > "Barogram".length(), "flight time in the title");
		assertTrue(b.getTitle(), b.getTitle().matches("Barogram.*\\d.*"));
		BarographPanel panel = b.barographPanel;
		// The size sets the chosen sample: with 1000 samples it is 1000 × 4 / 100 × 10 + 3 = 403,
		// so the +3 keeps it off the multiples of ten.
		int size = Track.getInstance().getSamples().size();

		// A sample chosen at zoom 10, which the coarser slider steps can't name, stays selected over
		// zoom changes, and the mark stands on it in view, where it stood on screen before.
		int sample = size * 4 / 100 * 10 + 3;
		// A one-element array lets the lambda carry the previous on-screen x from one zoom to the
		// next.
		int[] onScreen = { 0 };
		Ui.edt(() -> {
			b.jComboBoxZoom.setSelectedItem("10");
			b.jSliderMark.setValue(sample);
		});
		Ui.until(() -> Track.getInstance().getSelectedSampleIndex() == sample, "sample selected");
		for (int zoom : new int[] { 1, 5, 2 }) {
			Ui.edt(() -> b.jComboBoxZoom.setSelectedItem("" + zoom));
			// The half-second pause lets the zoom change settle before the selection and the
			// drawing are read.
			Thread.sleep(500);
			assertEquals(sample, Track.getInstance().getSelectedSampleIndex());
			Ui.edt(() -> {
				BufferedImage image = paint(panel);
				int mark = -1, curve = -1;
				// The mark is the rightmost pure green pixel in row 1 and the curve the lowest
				// black pixel in that column; without green, mark stays -1 and getRGB throws.
				for (int x = 0; x < image.getWidth(); x++)
					if (image.getRGB(x, 1) == Color.green.getRGB())
						mark = x;
				for (int y = 0; y < image.getHeight(); y++)
					if (image.getRGB(mark, y) == Color.black.getRGB())
						curve = y;
				// Expected x, with integer division of the width: for width 2000, zoom 5, size
				// 1000 and sample 403, it is 400 / 1000 × 403 × 5 = 806, within 2 pixels.
				assertEquals((int) ((double) (panel.getWidth() / zoom) / size * sample * zoom), mark, 2);
				assertTrue(panel.getVisibleRect() + " " + mark, panel.getVisibleRect().contains(mark, curve));
				// At zoom 1, the first pass, there is no earlier screen position to compare with.
				if (zoom != 1)
					assertEquals(onScreen[0], mark - panel.getVisibleRect().x, 2);
				onScreen[0] = mark - panel.getVisibleRect().x;
			});
		}

		// A flight from 400 m ground level: the zero line lies at the ground, and the GPS curve of
		// a logger that gives both altitudes alike lies on the pressure curve.
		java.io.File high = new java.io.File("hoej.igc").getAbsoluteFile();
		String[] fixes = CalculateTest.finisher();
		for (int i = 0; i < fixes.length; i++)
			fixes[i] = fixes[i].replace("A0010000100", "A0040000400");
		Igc.write(high, fixes);
		Ui.edt(() -> {
			b.jComboBoxZoom.setSelectedItem("1");
			// The file is loaded straight into the track, not by choosing a plane.
			Track.getInstance().newTrack(null, high);
		});
		Ui.edt(() -> {
			BufferedImage image = paint(panel);
			int ground = -1, zero = -1, blue = 0;
			for (int y = 0; y < image.getHeight(); y++) {
				// Ground is the first black pixel from the top in column 0, and zero is the last
				// light gray one in the column at a quarter of the width; the two must be the same
				// row.
				if (ground < 0 && image.getRGB(0, y) == Color.black.getRGB())
					ground = y;
				if (image.getRGB(image.getWidth() / 4, y) == Color.lightGray.getRGB())
					zero = y;
				for (int x = 0; x < image.getWidth(); x++)
					if (image.getRGB(x, y) == Color.blue.getRGB())
						blue++;
			}
			assertEquals(ground, zero);
			assertEquals(0, blue);
		});
		choose("C3");
		// Choosing C3 and then A1 replaces the hoej.igc track with A1's own flight again.
		choose("A1");
		Ui.edt(() -> b.setVisible(false));
	}

	/** The whole barogram panel drawn into an image. */
	static BufferedImage paint(BarographPanel panel) {
		BufferedImage image = new BufferedImage(panel.getWidth(), panel.getHeight(), BufferedImage.TYPE_INT_RGB);
		java.awt.Graphics g = image.getGraphics();
		// The clip covers the whole image, so paint draws the full panel and not only its visible
		// part.
		g.setClip(0, 0, image.getWidth(), image.getHeight());
		panel.paint(g);
		return image;
	}

	/** Flyvning, Race with every plane of the day shown. */
	static void race() throws Exception {
		Ui.answer("Vælg viste fly", d -> {
			try {
				Ui.click(d, "Alle");
				Ui.click(d, "OK");
			} catch (Exception e) {
				// Wrapped because the dialog handler can't throw checked exceptions.
				throw new RuntimeException(e);
			}
		});
		Ui.menu("Flyvning", "Race");
	}

	@SuppressWarnings("unchecked")
	@Test
	public void raceMovesThePlanesOfTheDay() throws Exception {
		race();
		Replay r = Ui.window(Replay.class);
		java.lang.reflect.Field f = MapViewer.class.getDeclaredField("movingPlanes");
		f.setAccessible(true);
		List<Object> planes = (List<Object>) f.get(COMMON.getMapViewer());
		// Three moving planes, one for each flight of day 1; the first must already have a
		// coordinate.
		Ui.until(() -> planes.size() == 3 && ((MovingPlane) planes.get(0)).getCoordinate() != null, "planes on the map");
		Coordinate first = ((MovingPlane) planes.get(0)).getCoordinate();
		Ui.until(() -> !((MovingPlane) planes.get(0)).getCoordinate().same(first), "plane moved");
		// latitude × 1000000 + longitude is 0 only for the origin, so this checks that the plane
		// is placed somewhere.
		assertNotEquals(first.getLatitude() * 1000000L + first.getLongitude(), 0);

		// A drag of the time slider moves the replay to that time.
		java.lang.reflect.Field tickerField = Replay.class.getDeclaredField("ticker");
		tickerField.setAccessible(true);
		Object ticker = tickerField.get(r);
		java.lang.reflect.Field listeners = Replay.class.getDeclaredField("listeners");
		listeners.setAccessible(true);
		List<Object> holders = (List<Object>) listeners.get(r);
		// The sum of every listener's lastIndex grows as the planes advance through their logs and
		// drops when the replay goes back.
		java.util.function.LongSupplier fixes = () -> holders.stream().mapToLong(h -> field(h, "lastIndex")).sum();
		long[] range = new long[2];
		JSlider slider = Ui.find(r, JSlider.class, x -> true);
		Ui.edt(() -> {
			range[0] = field(r, "minTime");
			range[1] = field(r, "maxTime");
			slider.setValue(60);
		});
		long dragged = field(ticker, "time");
		// Slider value 60 is read as a percentage: the ticker must be at least minTime plus 60 %
		// of the span.
		assertTrue(dragged >= range[0] + (range[1] - range[0]) * 60 / 100);
		// Dragged back, the planes take their fixes for the new time, which lie earlier in the logs.
		Ui.until(() -> field(ticker, "time") > dragged, "a tick at the dragged time");
		long ahead = fixes.getAsLong();
		Ui.edt(() -> slider.setValue(10));
		Ui.until(() -> fixes.getAsLong() < ahead, "planes back at the earlier time");
		Ui.edt(() -> r.setVisible(false));

		// A second opening, on a day with later flights, starts at that day's first fix.
		dayTwo();
		race();
		// minTime is Long.MAX_VALUE until the replay has read the day's flights.
		Ui.until(() -> r.isShowing() && field(r, "minTime") < Long.MAX_VALUE, "race of day 2");
		// SimpleDateFormat parses 130005 in the default time zone as 13:00:05 on the epoch day,
		// and its millisecond value must equal minTime.
		assertEquals(new java.text.SimpleDateFormat("HHmmss").parse("130005").getTime(), field(r, "minTime"));
		Ui.edt(() -> {
			r.setVisible(false);
			COMMON.currentDay.setSelectedIndex(0);
		});
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
