package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JTable;

import org.junit.Test;

/**
 * G8: the participants list prints the classes the table shows; edits and deletes in the table
 * change the contest.
 */
public class ParticipantsTest {
	static String print(Participants p) throws Exception {
		File list = new File(Home.getHome() + "deltagere.txt");
		list.delete();
		Ui.click(p, "Print");
		Ui.until(() -> list.isFile(), "deltagere.txt written");
		return new String(Files.readAllBytes(list.toPath()));
	}

	@Test
	public void printEditAndDelete() throws Exception {
		Ui.start();
		Ui.newContest("Klubmesterskab", "15 m", "Klub");
		Participants p = Ui.window(Participants.class);
		// Centred across, kept at its height.
		assertEquals(50, p.getLocation().y);
		Ui.addPlane(p, "K1", "Karen Krog", "OY-KKK", "LS 4", "104");
		Ui.edt(() -> COMMON.currentClassBox.setSelectedItem("Klub"));
		Ui.addPlane(p, "L2", "Lars Lund", "OY-LLL", "ASK 21", "90");
		Ui.addPlane(p, "M3", "Mads Mo", "OY-MMM", "ASK 21", "90");

		JCheckBox all = Ui.named(p, JCheckBox.class, "JCheckBoxDefault");
		Ui.edt(() -> {
			all.setSelected(false);
			COMMON.currentClassBox.setSelectedItem("Klub");
		});
		// The list opens in the configured program, whose path may hold a space.
		File tool = new File("my tools", "show").getAbsoluteFile(), shown = new File("shown.txt");
		tool.getParentFile().mkdirs();
		Files.write(tool.toPath(), "#!/bin/sh\necho \"$1\" > shown.txt\n".getBytes());
		tool.setExecutable(true);
		Ui.edt(() -> COMMON.config.explorerPath = tool.getPath());
		String one = print(p);
		Ui.until(() -> shown.isFile(), "list shown");
		assertEquals(Home.getHome() + "deltagere.txt", new String(Files.readAllBytes(shown.toPath())).trim());
		Ui.edt(() -> COMMON.config.explorerPath = "true");
		assertTrue(one.contains("Klub klasse") && one.contains("Lars Lund"));
		assertFalse(one.contains("15 m klasse"));
		Ui.click(p, "Vis alle klasser");
		assertTrue(all.isSelected());
		String both = print(p);
		assertTrue(both.contains("15 m klasse") && both.contains("Karen Krog") && both.contains("Klub klasse"));

		// A stored type with no exact match in the handicap list must be chosen before Tilmeld.
		Ui.click(p, "Ny Deltager...");
		AddParticipant a = Ui.active(AddParticipant.class);
		// The name is capitalised as it is typed, and the caret stays where the user put it.
		Ui.edt(() -> {
			javax.swing.JTextField pilot = Ui.named(a, javax.swing.JTextField.class, "JTextFieldPilot");
			pilot.setText("zoe zink");
			pilot.setCaretPosition(2);
			pilot.dispatchEvent(new java.awt.event.KeyEvent(pilot, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0, java.awt.event.KeyEvent.VK_LEFT,
					java.awt.event.KeyEvent.CHAR_UNDEFINED));
			assertEquals("Zoe Zink 2", pilot.getText() + " " + pilot.getCaretPosition());
			javax.swing.JTextField number = Ui.named(a, javax.swing.JTextField.class, "JTextFieldNumber");
			number.setText("Z5");
			number.postActionEvent();
		});
		Ui.edt(() -> {});
		assertFalse(Ui.named(a, javax.swing.JButton.class, "JButtonAdd").isEnabled());
		Ui.edt(() -> {
			javax.swing.JList list = Ui.named(a, javax.swing.JList.class, "JList1");
			list.dispatchEvent(new java.awt.event.KeyEvent(list, java.awt.event.KeyEvent.KEY_PRESSED, 0, 0, java.awt.event.KeyEvent.VK_ENTER, '\n'));
		});
		Ui.until(() -> Ui.named(a, javax.swing.JButton.class, "JButtonAdd").isEnabled(), "Tilmeld enabled once a type is chosen");
		Ui.click(a, "Slut");
		Ui.until(() -> !a.isShowing(), "AddParticipant closed");

		JTable table = Ui.named(p, JTable.class, "ScrollPaneTable");
		Ui.edt(() -> {
			int pilot = table.convertColumnIndexToView(5);
			for (int row = 0; row < table.getRowCount(); row++)
				if ("L2".equals(table.getModel().getValueAt(row, 1)))
					table.setValueAt("Lars Larsen", row, pilot);
			for (int row = 0; row < table.getRowCount(); row++)
				if ("M3".equals(table.getModel().getValueAt(row, 1)))
					table.setRowSelectionInterval(row, row);
		});
		assertEquals("Lars Larsen", COMMON.getContest().getPlane("L2").getPilot());
		Ui.click(p, "Slet Deltager");
		assertNull(COMMON.getContest().getPlane("M3"));
		assertEquals(2, table.getRowCount());
		// A new contest number takes the plane's day results along.
		Ui.edt(() -> {
			for (int row = 0; row < table.getRowCount(); row++)
				if ("K1".equals(table.getModel().getValueAt(row, 1)))
					table.setValueAt("K9", row, table.convertColumnIndexToView(1));
		});
		assertEquals("K9", ((glider.data.PlaneResult) COMMON.getContest().getContestClass(0).getDayResult(0).getPlaneResultList().get(0)).getContestNumber());
		// L2, the only plane of Klub, moved to 15 m leaves the main window's plane box of Klub.
		Ui.edt(() -> {
			COMMON.currentClassBox.setSelectedItem("Klub");
			for (int row = 0; row < table.getRowCount(); row++)
				if ("L2".equals(table.getModel().getValueAt(row, 1)))
					table.setValueAt("15 m", row, table.convertColumnIndexToView(0));
		});
		assertEquals(0, COMMON.currentContestNumber.getItemCount());
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
