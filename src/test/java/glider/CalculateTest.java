/*
 * Builds a one-class contest with three planes and a task over Arnborg, Brande and Bjerringbro,
 * writes generated IGC logs for a finisher, an outlander and a plane that never starts, runs Dag,
 * Beregn and checks both the in-memory plane results and the lines of DagsResultat.txt. The static
 * helpers are also used by other tests in the package. contest() must run before the coordinate
 * fields or the flight builders are used, and calculate() must run before dayResult() or
 * checkDay(). The one test checks the same day under the default rules and again after switching
 * to DM rules.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import glider.data.Coordinate;
import glider.data.PlaneResult;
import glider.data.Task;
import glider.utils.Utils;

import java.io.File;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JRadioButton;

import org.junit.Test;

/**
 * G13: Dag, Beregn computes the day from the IGC flights of a finisher, an outlander and a plane
 * that never starts, under AÅ and DM rules.
 */
public class CalculateTest {
	/**
	 * Filled by contest() from the turnpoint table and null until then, so finisher(), outlander()
	 * and nonStarter() only work after contest().
	 */
	static Coordinate arnborg, brande, bjerringbro, billund;

	static Coordinate tp(String name) {
		glider.data.TurnPoint t = glider.data.TurnPoints.get(name);
		return new Coordinate(t.getLatitude(), t.getLongitude());
	}

	/** Just behind (before) a, on the line from b through a, km from a. */
	static Coordinate beyond(Coordinate a, Coordinate b, double km) {
		// The distance in km becomes a negative fraction of the a–b distance: for km = 6 on a 30
		// km leg the fraction passed is -0.2.
		return Igc.between(a, b, -km / Utils.distance(a, b));
	}

	/**
	 * All three flights share the same first two arguments, so only their positions tell the roles
	 * apart; this one passes every task point and ends 6 km past Arnborg.
	 */
	static String[] finisher() {
		return Igc.flight(39600, 800, beyond(arnborg, brande, 6), arnborg, brande, bjerringbro, arnborg,
				beyond(arnborg, bjerringbro, 6));
	}

	/**
	 * Ends at the 0.5 point between Brande and Bjerringbro, which checkDay() requires to lie more
	 * than 10 km from both zero and the task length.
	 */
	static String[] outlander() {
		return Igc.flight(39600, 800, beyond(arnborg, brande, 3), arnborg, brande,
				Igc.between(brande, bjerringbro, 0.5));
	}

	static String[] nonStarter() {
		return Igc.flight(39600, 800, billund, beyond(billund, brande, 10), billund);
	}

	static File flight(int day, String number) {
		// For day 2 and plane B2 this is the contest home followed by "Dag 2", a separator and
		// "B2.igc".
		return new File(Home.getContestHome(COMMON.getContest().getName()) + "Dag " + day + File.separator + number + ".igc");
	}

	/** The day's result file: contest number to its line. */
	static Map<String, String> dayResult() throws Exception {
		File file = new File(Home.getContestHome(COMMON.getContest().getName()) + "DagsResultat.txt");
		List<String> lines = Files.readAllLines(file.toPath(), java.nio.charset.Charset.defaultCharset());
		// The first two lines are the header; lines.get(1) also fails the test if the file has
		// fewer than two lines.
		assertFalse("no NUL in the header", lines.get(0).contains("\0") || lines.get(1).contains("\0"));
		Map<String, String> byNumber = new HashMap<String, String>();
		for (String line : lines) {
			String[] t = line.trim().split("\\s+");
			// Only lines with more than five whitespace-separated fields and a numeric first field
			// count as result rows, keyed by their second field; a later row with the same number
			// replaces an earlier one.
			if (t.length > 5 && t[0].matches("\\d+"))
				byNumber.put(t[1], line);
		}
		return byNumber;
	}

	static int points(String line) {
		String[] t = line.trim().split("\\s+");
		// The points are the second-to-last field, so a line that ends with a marker such as DISQ
		// still yields its points.
		return Integer.parseInt(t[t.length - 2]);
	}

	static PlaneResult result(int day, String number) {
		// The day is counted from 1 and the day result list from 0; null comes back for an unknown
		// number, and checkDay() dereferences the result directly.
		for (Object o : COMMON.getContest().getContestClass(0).getDayResult(day - 1).getPlaneResultList())
			if (((PlaneResult) o).getContestNumber().equals(number))
				return (PlaneResult) o;
		return null;
	}

	static void calculate() throws Exception {
		File file = new File(Home.getContestHome(COMMON.getContest().getName()) + "DagsResultat.txt");
		// Deleting the old file first makes its reappearance the sign that this calculation has
		// finished; a stale file would otherwise satisfy the wait at once.
		file.delete();
		Ui.menu("Dag", "Beregn");
		Ui.until(() -> file.isFile(), "DagsResultat.txt written");
	}

	/** A contest of one class, three planes and a task over three turnpoints. */
	static void contest() throws Exception {
		Ui.start();
		Ui.newContest("Sommer", "15 m");
		Participants p = Ui.window(Participants.class);
		Ui.addPlane(p, "A1", "Anne Als", "OY-AAA", "LS 4", "100");
		Ui.addPlane(p, "B2", "Bo Berg", "OY-BBB", "LS 4", "100");
		Ui.addPlane(p, "C3", "Carl Cold", "OY-CCC", "LS 4", "100");
		Ui.click(p, "Slut");
		Ui.edt(() -> {
			arnborg = tp("ARNBOR");
			brande = tp("BRANDJ");
			bjerringbro = tp("BJERRK");
			billund = tp("BILLUH");
			// The task starts and ends at Arnborg: four points, three legs.
			Task task = new Task();
			task.addTurnpoint(arnborg);
			task.addTurnpoint(brande);
			task.addTurnpoint(bjerringbro);
			task.addTurnpoint(arnborg);
			Utils.setTask(task);
		});
	}

	static void checkDay(int day, String finisher, String outlander) throws Exception {
		Map<String, String> lines = dayResult();
		double length = COMMON.getCurrentTask().length();
		assertTrue(result(day, finisher).isFinished());
		// The finisher must be credited the full task length, within 0.01.
		assertEquals(length, result(day, finisher).getDistance(), 0.01);
		assertFalse(result(day, outlander).isFinished());
		double distance = result(day, outlander).getDistance();
		// The outlander's distance must be more than 10 km and less than the task length minus 10
		// km.
		assertTrue("outlanding distance " + distance, distance > 10 && distance < length - 10);
		assertTrue(points(lines.get(finisher)) > points(lines.get(outlander)));
		assertTrue(points(lines.get(outlander)) > 0);
		// The non-starter gets no line in the file but still has a PlaneResult, one that is marked
		// not started.
		assertFalse(lines.containsKey("C3"));
		assertFalse(result(day, "C3").isStarted());
		// The landing spot is printed as ddmmt.
		Coordinate spot = result(day, outlander).getLandingSpot();
		// Each coordinate is divided by ten and printed after "1 / " with N and E appended.
		assertTrue(lines.get(outlander), lines.get(outlander).contains("1 / " + spot.getLatitude() / 10 + "N" + spot.getLongitude() / 10 + "E"));
	}

	@Test
	public void finisherOutlanderAndNonStarterUnderBothRules() throws Exception {
		contest();
		Igc.write(flight(1, "A1"), finisher());
		Igc.write(flight(1, "B2"), outlander());
		Igc.write(flight(1, "C3"), nonStarter());

		calculate();
		checkDay(1, "A1", "B2");

		Ui.answer("Regler", d -> {
			Ui.find(d, JRadioButton.class, r -> r.getText().startsWith("DM")).setSelected(true);
			Ui.choose(d, 0);
		});
		Ui.menu("Konkurrence", "Regler...");
		// The switch to DM rules is awaited before recalculating, so that calculate() runs under
		// the new rules.
		Ui.until(() -> COMMON.getContest().getDmRules(), "DM rules");
		calculate();
		checkDay(1, "A1", "B2");
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
