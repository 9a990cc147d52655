/*
 * Opens the contest "Forår" with a 15 m class once for all tests and drives the participant form,
 * the dialog for new classes and the day menu through Swing components found by name or by text.
 * The tests share that contest and its Participants window, and JUnit does not fix their order, so
 * newDayAndItsDate selects the 15 m class again before adding its plane. Fields are edited on the
 * event thread and then given a synthetic key or action event, since setText alone triggers none
 * of the form's look-ups or checks.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * G9, G10, G11: the participant form's look-ups and checks, new classes and new days.
 */
public class ContestSetupTest {
	/**
	 * Set once in contest() and used by every test.
	 */
	static Participants participants;

	@BeforeClass
	public static void contest() throws Exception {
		Ui.start();
		Ui.newContest("Forår", "15 m");
		participants = Ui.window(Participants.class);
	}

	@Test
	public void participantFormLooksUpHandicapAndRegistrationAndChecksTheHandicap() throws Exception {
		Ui.click(participants, "Ny Deltager...");
		AddParticipant a = Ui.active(AddParticipant.class);
		JTextField number = Ui.named(a, JTextField.class, "JTextFieldNumber");
		JTextField type = Ui.named(a, JTextField.class, "JTextFieldType");
		JTextField handicap = Ui.named(a, JTextField.class, "JTextFieldHandicap");
		JTextField registration = Ui.named(a, JTextField.class, "JTextFieldRegistration");
		JButton add = Ui.named(a, JButton.class, "JButtonAdd");

		// A known type gets its handicap from daec.txt.
		Ui.edt(() -> {
			type.setText("Discus");
			// The KEY_RELEASED event after setText is what makes the form look up the type; the
			// handicap 104 comes from that look-up.
			type.dispatchEvent(new KeyEvent(type, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_S, 's'));
		});
		assertEquals("104", handicap.getText());

		// A known contest number fills registration and type from flyreg.txt.
		Ui.edt(() -> {
			Ui.named(a, JTextField.class, "JTextFieldPilot").setText("Tove Ting");
			// Cleared so that the 108 asserted next comes from the contest-number look-up and not
			// from the earlier Discus value.
			handicap.setText("");
			number.setText("T2");
			// postActionEvent fires the field's action listeners as Enter would.
			number.postActionEvent();
		});
		assertEquals("OY-MTX", registration.getText());
		assertEquals("ASW 24", type.getText());
		assertEquals("108", handicap.getText());

		// A handicap above 140 is refused.
		Ui.edt(() -> {
			// 150 lies above the limit of 140, so Tilmeld is disabled; setting 108 again enables
			// it, which the next assertion checks.
			handicap.setText("150");
			handicap.postActionEvent();
		});
		assertFalse(add.isEnabled());
		assertEquals("For højt handicap", add.getToolTipText());
		Ui.edt(() -> {
			handicap.setText("108");
			handicap.postActionEvent();
		});
		assertTrue(add.isEnabled());

		// A type chosen with Down and Enter lands in the field; the Enter that moves on from the
		// registration field fills nothing in.
		Ui.edt(() -> {
			number.setText("T3");
			type.setText("");
			handicap.setText("");
			registration.setText("OY-TTT");
			// Enter is pressed in the registration field and released in the type field; that
			// release alone must leave the empty type field empty.
			key(registration, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
			key(type, KeyEvent.KEY_RELEASED, KeyEvent.VK_ENTER);
		});
		assertEquals("", type.getText());
		Ui.edt(() -> {
			type.setText("ask");
			// With "ask" typed, K and Down are released and Enter is pressed; the test expects
			// "ASK 21" with handicap 90.
			key(type, KeyEvent.KEY_RELEASED, KeyEvent.VK_K);
			key(type, KeyEvent.KEY_RELEASED, KeyEvent.VK_DOWN);
			key(type, KeyEvent.KEY_PRESSED, KeyEvent.VK_ENTER);
		});
		assertEquals("ASK 21", type.getText());
		assertEquals("90", handicap.getText());
		Ui.click(a, "Tilmeld");
		// The plane is looked up in the contest model, so the check holds only once Tilmeld has
		// really added it.
		Ui.until(() -> COMMON.getContest().getPlane("T3") != null, "T3 added");
		assertEquals("ASK 21", COMMON.getContest().getPlane("T3").getType());
		Ui.click(a, "Slut");
	}

	static void key(java.awt.Component c, int id, int code) {
		// The event carries no character, no modifiers and time 0.
		c.dispatchEvent(new KeyEvent(c, id, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
	}

	@Test
	public void newClassFromTheParticipantsWindow() throws Exception {
		Ui.edt(() -> participants.setVisible(true));
		Ui.click(participants, "Ny Klasse...");
		NewContest n = Ui.window(NewContest.class);
		assertEquals("Tilføj Klasser", n.getTitle());
		Ui.edt(() -> {
			// All eight rows are checked and only the one whose text field reads Klub gets its box
			// ticked; if none matches, the wait for the new class never succeeds.
			for (int i = 1; i <= 8; i++)
				if ("Klub".equals(Ui.named(n, JTextField.class, "JTextField" + i).getText()))
					Ui.named(n, JCheckBox.class, "JCheckBox" + i).doClick();
		});
		Ui.click(n, "OK");
		Ui.until(() -> COMMON.getContest().isClass("Klub"), "class added");
		// Two classes: the 15 m class from setup and Klub.
		assertEquals(2, COMMON.getContest().classCount());
		Ui.until(() -> COMMON.currentClassBox.getItemCount() == 2, "class in the box");
	}

	@Test
	public void newDayAndItsDate() throws Exception {
		Ui.edt(() -> COMMON.currentClassBox.setSelectedItem("15 m"));
		// The first plane opens day 1.
		Ui.addPlane(participants, "F1", "Frode Fly", "OY-FFF", "LS 4", "104");
		Ui.menu("Dag", "Ny dag");
		// Index 1 is day 2, so the new day is both present and selected.
		Ui.until(() -> COMMON.currentDay.getItemCount() == 2 && COMMON.currentDay.getSelectedIndex() == 1, "day 2 chosen");
		assertTrue(new File(Home.getContestHome("Forår") + "Dag 2").isDirectory());
		// Closing the dialog with the window's button changes nothing.
		String date = COMMON.getContest().getDayResult().getDate();
		// A WINDOW_CLOSING event closes the date dialog without an answer.
		Ui.answer("Ny dato", d -> d.dispatchEvent(new java.awt.event.WindowEvent(d, java.awt.event.WindowEvent.WINDOW_CLOSING)));
		Ui.menu("Dag", "Ret dato...");
		Ui.dialogsClosed();
		assertEquals(date, COMMON.getContest().getDayResult().getDate());
		Ui.answerInput("Ny dato", "010826");
		Ui.menu("Dag", "Ret dato...");
		Ui.until(() -> "010826".equals(COMMON.getContest().getDayResult().getDate()), "date changed");
		// The day box shows each day as its number, " - " and its date.
		assertEquals("2 - 010826", COMMON.currentDay.getSelectedItem().toString());
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
