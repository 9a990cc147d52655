/*
 * Creates and saves a contest with one plane and a day-1 flight file, confirms Slet from the menu
 * and checks that the folder has left the disk and that the window has no contest, no classes and
 * the bare program title.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * G5: Slet removes the contest's folder with its days and flights, and closes it.
 */
public class DeleteTest {
	@Test
	public void deleteRemovesTheContest() throws Exception {
		Glider glider = Ui.start();
		Ui.newContest("Gammel", "15 m");
		Participants p = Ui.window(Participants.class);
		Ui.addPlane(p, "G1", "Gunnar Gram", "OY-GGG", "LS 4", "104");
		Ui.click(p, "Slut");
		// A one-line log is enough to give the folder a day subfolder holding a flight.
		Igc.write(new File(Home.getContestHome("Gammel") + "Dag 1" + File.separator + "G1.igc"), "AXXX001");
		Ui.menu("Konkurrence", "Gem");

		Ui.answerYes("Slet konkurrencen Gammel");
		Ui.menu("Konkurrence", "Slet");
		// Only the disk is awaited; the checks that follow read the model and the window.
		Ui.until(() -> !new File(Home.getContestHome("Gammel")).exists(), "folder deleted");
		assertFalse(COMMON.getContest().isDefined());
		assertEquals(0, COMMON.currentClassBox.getItemCount());
		assertEquals("Glider 9.10", glider.getTitle());
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
