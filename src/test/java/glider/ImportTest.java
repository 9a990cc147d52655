/*
 * Builds a folder tree of three IGC files across two day folders, scripts every dialog the import
 * raises, runs Konkurrence > Importer... and then checks the contest, the copied files and the
 * main window's boxes. The dialog answers are set up before Ui.menu starts the import, so they
 * must stay ahead of that call. A second run picks the folder and then cancels, and it must open
 * no further dialog.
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
 * G6: Importer builds the contest from a folder tree of IGC files; a file that lacks data passes
 * through Correct.
 */
public class ImportTest {
	@Test
	public void importBuildsDaysPlanesAndFlights() throws Exception {
		Ui.start();
		// Made absolute and emptied first, so files left by an earlier run can't add days or
		// planes.
		File top = new File("Vm 2005").getAbsoluteFile();
		Ui.delete(top);
		// Two B records in one string, and write adds the line end after the second. Traced: 43200
		// s is 12:00:00, giving B120000, and 43210 s gives B120010.
		String b = Igc.b(43200, 5600850, 859840, 100) + "\r\n" + Igc.b(43210, 5600900, 859840, 150);
		Igc.write(new File(top, "Dag 1/a.igc"), "AXXXAAA", "HFDTE150705", "HFSITSITE:Århus", "HFPLTPILOT:JENS HANSEN", "HFCIDCOMPETITIONID:XY",
				"HFGIDGLIDERID:OY-XYZ", "HFGTYGLIDERTYPE:LS 4", b);
		// This file has no competition ID and no registration, so it reaches the Ret flyets data
		// dialog below, which supplies Q1, OY-BQQ and handicap 108.
		Igc.write(new File(top, "Dag 1/b.igc"), "AXXXBBB", "HFDTE150705", "HFPLTPILOT:ANNE-MARIE BOHR", "HFGTYGLIDERTYPE:Discus", b);
		Igc.write(new File(top, "Dag 2/a.igc"), "AXXXAAA", "HFDTE160705", "HFPLTPILOT:JENS HANSEN", "HFCIDCOMPETITIONID:XY",
				"HFGIDGLIDERID:OY-XYZ", "HFGTYGLIDERTYPE:LS 4", b);

		Ui.answerClick("Importer konkurrence", "OK");
		Ui.answer("Vælg filtræ", d -> {
			javax.swing.JFileChooser c = Ui.find(d, javax.swing.JFileChooser.class, x -> true);
			c.setSelectedFile(top);
			c.approveSelection();
		});
		Ui.answerInput("Vælg konkurrence navn", "Vm 2005");
		Ui.answerInput("Vælg klasse navn", "15 m");
		Ui.answerYes("Regler");
		Ui.answer("Ret flyets data", d -> {
			Ui.named(d, JTextField.class, "number").setText("q1");
			Ui.named(d, JTextField.class, "registration").setText("oy-bqq");
			Ui.named(d, JTextField.class, "handicap").setText("108");
			Ui.find(d, JButton.class, x -> "OK".equals(x.getText())).doClick();
		});
		Ui.menu("Konkurrence", "Importer...");
		Contest contest = COMMON.getContest();
		// The Dag 2 copy is named by competition number, and the asserts read the contest only
		// after it exists.
		File second = new File(Home.getContestHome("Vm 2005") + "Dag 2" + File.separator + "XY.igc");
		Ui.until(() -> second.isFile(), "flights imported");
		assertEquals(2, contest.getContestClass(0).getResults());
		// The upper-case header name comes back with only the initials capitalised, and the second
		// plane's pilot shows the same after a hyphen.
		assertEquals("Jens Hansen", contest.getPlane("XY").getPilot());
		assertEquals(104, contest.getPlane("XY").getHandicap());
		assertEquals("Anne-Marie Bohr", contest.getPlane("Q1").getPilot());
		assertEquals("OY-BQQ", contest.getPlane("Q1").getRegistration());
		assertEquals(108, contest.getPlane("Q1").getHandicap());
		assertTrue(new File(Home.getContestHome("Vm 2005") + "Dag 1" + File.separator + "Q1.igc").isFile());
		assertEquals("160705", contest.getContestClass(0).getDayResult(1).getDate());
		// The flight is copied byte for byte.
		assertArrayEquals(Files.readAllBytes(new File(top, "Dag 1/a.igc").toPath()),
				Files.readAllBytes(new File(Home.getContestHome("Vm 2005") + "Dag 1" + File.separator + "XY.igc").toPath()));
		// The main window shows the imported days and planes.
		Ui.until(() -> COMMON.currentDay.getItemCount() == 2 && "1 - 150705".equals(COMMON.currentDay.getItemAt(0).toString()), "days shown");
		assertEquals("2 - 160705", COMMON.currentDay.getItemAt(1).toString());
		assertEquals(2, COMMON.currentContestNumber.getItemCount());
		assertEquals("XY", COMMON.currentContestNumber.getItemAt(0));
		assertEquals("Q1", COMMON.currentContestNumber.getItemAt(1));

		// A folder clicked and then cancelled imports nothing.
		boolean[] cancelled = new boolean[1];
		Ui.answerYes("Gem ændringer");
		Ui.answerClick("Importer konkurrence", "OK");
		Ui.answer("Vælg filtræ", d -> {
			javax.swing.JFileChooser c = Ui.find(d, javax.swing.JFileChooser.class, x -> true);
			c.setSelectedFile(top);
			c.cancelSelection();
			cancelled[0] = true;
		});
		Ui.menu("Konkurrence", "Importer...");
		Ui.until(() -> cancelled[0], "chooser cancelled");
		// Gives any dialog the cancel should not raise time to appear before dialogsClosed checks.
		Thread.sleep(1000);
		Ui.dialogsClosed();
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
