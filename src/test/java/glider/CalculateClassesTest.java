package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import glider.data.Coordinate;
import glider.data.PlaneResult;
import glider.data.Task;
import glider.utils.Utils;

import org.junit.Test;

/**
 * G13: each class's outlanders are measured along the task of their own class, whichever class is
 * chosen; a landing just short of the finish and a turnpoint found only by the 1 km pass. The
 * expected distances are worked out by hand from the turnpoints' coordinates.
 */
public class CalculateClassesTest {
	static PlaneResult result(String number) {
		for (Object o : COMMON.getContest().getContestClass(number).getDayResult(0).getPlaneResultList())
			if (((PlaneResult) o).getContestNumber().equals(number))
				return (PlaneResult) o;
		return null;
	}

	static void task(String contestClass, Coordinate... points) throws Exception {
		Ui.edt(() -> {
			COMMON.currentClassBox.setSelectedItem(contestClass);
			Task task = new Task();
			for (Coordinate c : points)
				task.addTurnpoint(c);
			Utils.setTask(task);
		});
	}

	@Test
	public void outlandersMeasuredAlongTheirOwnClassTask() throws Exception {
		Ui.start();
		Ui.newContest("Klasser", "Standard", "Klub");
		Participants p = Ui.window(Participants.class);
		String[][] planes = { { "Standard", "S3" }, { "Klub", "K2" }, { "Klub", "K4" }, { "Klub", "K5" } };
		for (String[] plane : planes) {
			Ui.edt(() -> COMMON.currentClassBox.setSelectedItem(plane[0]));
			Ui.addPlane(p, plane[1], "Pilot " + plane[1], "OY-" + plane[1] + "X", "LS 4", "100");
		}
		Ui.click(p, "Slut");
		Coordinate a = CalculateTest.tp("ARNBOR"), br = CalculateTest.tp("BRANDJ"), bj = CalculateTest.tp("BJERRK"),
				bi = CalculateTest.tp("BILLUH"), as = CalculateTest.tp("ASSENK");
		task("Standard", a, bi, as, a);
		task("Klub", a, br, bj, a);

		// S3 lands 40 % of the way from BILLUH to ASSENK: 72.75 km.
		Igc.write(CalculateTest.flight(1, "S3"), Igc.flight(39600, 800, CalculateTest.beyond(a, bi, 3), a, bi, Igc.between(bi, as, 0.4)));
		// K2 lands half way from BRANDJ to BJERRK: 40.44 km.
		Igc.write(CalculateTest.flight(1, "K2"), Igc.flight(39600, 800, CalculateTest.beyond(a, br, 3), a, br, Igc.between(br, bj, 0.5)));
		// K4 rounds every turnpoint and lands 0.30 km short of the finish: 127.23 - 0.30 = 126.93 km.
		Igc.write(CalculateTest.flight(1, "K4"),
				Igc.flight(39600, 800, CalculateTest.beyond(a, br, 6), a, br, bj, Igc.between(a, bj, 0.3 / Utils.distance(a, bj))));
		// K5 passes BRANDJ 0.59 km off, so only the 1 km pass finds it, then lands 30 % of the way
		// to BJERRK: 28.76 km.
		Igc.write(CalculateTest.flight(1, "K5"),
				Igc.flight(39600, 800, CalculateTest.beyond(a, br, 3), a, new Coordinate(5557016, 907679), Igc.between(br, bj, 0.3)));

		for (String chosen : new String[] { "Standard", "Klub" }) {
			Ui.edt(() -> COMMON.currentClassBox.setSelectedItem(chosen));
			CalculateTest.calculate();
			assertEquals(chosen, 72.75, result("S3").getDistance(), 0.05);
			assertEquals(chosen, 40.44, result("K2").getDistance(), 0.05);
			assertEquals(chosen, 126.93, result("K4").getDistance(), 0.05);
			assertEquals(chosen, 2, result("K4").getNumberOfTurnPoints());
			assertEquals(chosen, 28.76, result("K5").getDistance(), 0.05);
			assertEquals(chosen, 1, result("K5").getNumberOfTurnPoints());
		}
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
