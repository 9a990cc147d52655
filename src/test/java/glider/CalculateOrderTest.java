package glider;

import glider.data.Task;
import glider.utils.Utils;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * G13: after a Beregn has sorted the results, picking the planes in another order and
 * calculating again leaves every plane its own result.
 */
public class CalculateOrderTest {
	@Test
	public void everyPlaneKeepsItsOwnResultOnTheSecondCalculation() throws Exception {
		CalculateTest.contest();
		Igc.write(CalculateTest.flight(1, "A1"), CalculateTest.finisher());
		Igc.write(CalculateTest.flight(1, "B2"), CalculateTest.outlander());
		Igc.write(CalculateTest.flight(1, "C3"), CalculateTest.nonStarter());
		CalculateTest.calculate();

		// Day 2 with the roles of A1 and B2 swapped, so the totals tie and the day's order differs.
		Ui.menu("Dag", "Ny dag");
		Ui.until(() -> COMMON.currentDay.getSelectedIndex() == 1, "day 2 chosen");
		Ui.edt(() -> {
			Task task = new Task();
			for (int i = 0; i < 4; i++)
				task.addTurnpoint(COMMON.getContest().getContestClass(0).getDayResult(0).getTask().coordinate(i));
			Utils.setTask(task);
		});
		Igc.write(CalculateTest.flight(2, "A1"), CalculateTest.outlander());
		Igc.write(CalculateTest.flight(2, "B2"), CalculateTest.finisher());
		Igc.write(CalculateTest.flight(2, "C3"), CalculateTest.nonStarter());
		CalculateTest.calculate();
		CalculateTest.checkDay(2, "B2", "A1");

		for (String number : new String[] { "C3", "B2", "A1" })
			Ui.edt(() -> COMMON.currentContestNumber.setSelectedItem(number));
		CalculateTest.calculate();
		CalculateTest.checkDay(2, "B2", "A1");
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
