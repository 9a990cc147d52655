package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import glider.data.Contest;

import java.io.File;

import javax.swing.JButton;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * G2, G3: a new contest is saved and opened again; an existing name is refused.
 */
public class ContestTest {
	@Test
	public void newContestSavedAndOpenedComesBack() throws Exception {
		Glider glider = Ui.start();
		Ui.newContest("Cup", "15 m", "Standard");
		Participants p = Ui.window(Participants.class);
		Ui.addPlane(p, "XY", "Jens Hansen", "OY-XYZ", "LS 4", "104");
		Ui.click(p, "Slut");
		Ui.menu("Konkurrence", "Gem");
		File kon = new File(Home.getContestHome("Cup") + "Cup.kon");
		assertTrue(kon.isFile());

		// A new contest under an existing name is refused and leaves the open one alone.
		Ui.answerYes("findes i forvejen");
		Ui.newContest("Cup", "Klub");
		Contest contest = COMMON.getContest();
		Ui.until(() -> contest.classCount() == 2 && "Cup".equals(contest.getName()), "open contest unchanged");
		assertTrue(contest.isPlaneAdded());

		// Opening another contest asks to save the changes; Nej drops them.
		Ui.edt(() -> contest.removePlane("XY"));
		boolean[] asked = new boolean[1];
		Ui.answer("Gem ændringer i Cup", d -> {
			asked[0] = true;
			Ui.choose(d, 1);
		});
		Ui.answerClick("Åbn Konkurrence", "Cup");
		Ui.menu("Konkurrence", "Åbn...");
		Ui.until(() -> contest.isPlaneAdded(), "contest opened");
		assertTrue(asked[0]);
		assertEquals("Cup", glider.getTitle());
		assertEquals(2, contest.classCount());
		assertEquals("Standard", contest.getContestClass(1).getName());
		assertEquals("Jens Hansen", contest.getPlane("XY").getPilot());
		assertEquals(2, COMMON.currentClassBox.getItemCount());
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
