package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * G15, G16: a task built from turnpoints, and a stored task chosen and deleted.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TaskTest {
	/** A contest with no planes yet: a task can be set before the first plane. */
	@BeforeClass
	public static void contest() throws Exception {
		Ui.start();
		Ui.newContest("Opgaver", "15 m");
		Ui.click(Ui.window(Participants.class), "Slut");
	}

	static String length() throws Exception {
		String[] text = new String[1];
		Ui.edt(() -> text[0] = Ui.find(COMMON.topFrame, JTextField.class, f -> f.getText().endsWith(" km")).getText());
		return text[0].trim();
	}

	@Test
	public void taskBuiltFromTurnpointsBecomesTheCurrentTask() throws Exception {
		Ui.menu("Opgave", "Konstruer opgave...");
		PointBrowser b = Ui.window(PointBrowser.class);
		JTextField search = Ui.named(b, JTextField.class, "JTextField2");
		for (String point : new String[] { "Arnborg Rundk", "Brande Stn", "Bjerringbro K", "Arnborg Rundk" })
			Ui.edt(() -> {
				search.setText(point);
				search.dispatchEvent(new KeyEvent(search, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_K, 'k'));
				search.postActionEvent();
			});
		Ui.click(b, "Gem Opgave");
		Ui.until(() -> COMMON.getCurrentTask() != null && COMMON.getCurrentTask().size() == 4, "task set");
		assertEquals("127,2 km", length());
		assertEquals(4, COMMON.getContest().getTask().size());
	}

	/** Runs first by its name, so the task is chosen before the class has a day. */
	@Test
	public void chosenStoredTaskKeptThenDeleted() throws Exception {
		File file = new File(Home.getResources() + "opgaver.dat");
		Ui.menu("Opgave", "Vælg opgave...");
		TaskBrowser t = Ui.active(TaskBrowser.class);
		JTextField number = Ui.named(t, JTextField.class, "JTextField1");
		Ui.edt(() -> {
			number.setText("2");
			number.postActionEvent();
		});
		Ui.click(t, "OK");
		Ui.until(() -> COMMON.getCurrentTask() != null && Math.abs(COMMON.getCurrentTask().length() - 218.2) < 0.1, "task 2 chosen");
		assertEquals("218,2 km", length());
		// The chosen task is the class's task, before the first plane as after it.
		Ui.until(() -> !t.isShowing(), "Vælg opgave closed");
		Ui.edt(() -> assertEquals(218.2, COMMON.getContest().getTask().length(), 0.1));

		List<String> before = Files.readAllLines(file.toPath());
		String last = before.get(before.size() - 1);
		Ui.menu("Opgave", "Vælg opgave...");
		TaskBrowser u = Ui.active(TaskBrowser.class);
		Ui.edt(() -> {
			number.setText("" + before.size());
			number.postActionEvent();
		});
		// Slet with a number that names no task deletes nothing and leaves OK enabled.
		Ui.edt(() -> number.setText("x"));
		Ui.click(u, "Slet");
		assertTrue(Ui.find(u, javax.swing.JButton.class, b -> "OK".equals(b.getText())).isEnabled());
		Ui.edt(() -> number.setText("" + before.size()));
		Ui.click(u, "Slet");
		// The task shown after Slet, the one before the deleted, has its length shown.
		JTextField length = Ui.named(u, JTextField.class, "JTextField2");
		Ui.edt(() -> assertEquals("" + (int) COMMON.getTasks().getTask(before.size() - 1).length(), length.getText()));
		List<String> after = Files.readAllLines(file.toPath());
		assertEquals(before.size() - 1, after.size());
		assertFalse(String.join("\n", after).contains(last.substring(last.indexOf(' ', 6))));
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
