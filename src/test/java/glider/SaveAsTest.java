/*
 * Creates a contest with one plane, puts a flight file in its Dag 1 folder, saves the contest
 * under a new name through the scripted Gem Som dialog and opens the copy. It then checks the
 * copied file's bytes and the plane's pilot.
 */
package glider;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import glider.data.Contest;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * G4: Gem som copies the days and flight files under the new name.
 */
public class SaveAsTest {
	@Test
	public void saveAsCopiesTheDaysAndItsFileOpens() throws Exception {
		Ui.start();
		Ui.newContest("Cup", "15 m");
		Participants p = Ui.window(Participants.class);
		Ui.addPlane(p, "XY", "Jens Hansen", "OY-XYZ", "LS 4", "104");
		Ui.click(p, "Slut");
		File flight = new File(Home.getContestHome("Cup") + "Dag 1" + File.separator + "XY.igc");
		// The pilot header holds letters above 127, which Igc.write stores in ISO-8859-1, so the
		// byte comparison below catches any re-encoding.
		Igc.write(flight, "AXXX001", "HFPLTPILOT:Søren Ås", Igc.b(43200, 5600850, 859840, 100), Igc.b(43210, 5600900, 859840, 150), Igc.b(43220, 5600950, 859840, 120));

		Ui.answer("Gem Som", d -> {
			Ui.find(d, JTextField.class, f -> true).setText("Cup2");
			Ui.find(d, JButton.class, b -> "OK".equals(b.getText())).doClick();
		});
		Ui.menu("Konkurrence", "Gem som...");
		File copy = new File(Home.getContestHome("Cup2") + "Dag 1" + File.separator + "XY.igc");
		// Both the flight copy and Cup2.kon must exist before the copy is compared or opened.
		Ui.until(() -> copy.isFile() && new File(Home.getContestHome("Cup2") + "Cup2.kon").isFile(), "copy saved");
		// The flight is copied byte for byte.
		assertArrayEquals(Files.readAllBytes(flight.toPath()), Files.readAllBytes(copy.toPath()));

		Ui.answerClick("Åbn Konkurrence", "Cup2");
		Ui.menu("Konkurrence", "Åbn...");
		Ui.until(() -> "Cup2".equals(COMMON.getContest().getName()), "copy opened");
		assertEquals("Jens Hansen", COMMON.getContest().getPlane("XY").getPilot());
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
