package glider;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JTextField;
import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Drives the program in tests: starts it as Start does, clicks its menus and answers its dialogs
 * from a script, so no person is needed.
 */
public class Ui {
	private static class Answer {
		String match;
		Consumer<JDialog> action;
	}

	private static final List<Answer> answers = new ArrayList<Answer>();
	/** Texts of message dialogs that no script expected. */
	public static final List<String> unexpected = new ArrayList<String>();

	/**
	 * Starts the program through Start.main in a fresh home folder and returns its main window.
	 */
	public static Glider start() throws Exception {
		delete(new File("C:"));
		Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
			if (e.getID() == ComponentEvent.COMPONENT_SHOWN && e.getSource() instanceof JDialog) {
				JDialog d = (JDialog) e.getSource();
				// Answered a little later, once the thread that showed a modal dialog waits in it:
				// closing it before that can leave the thread waiting.
				javax.swing.Timer later = new javax.swing.Timer(200, x -> handle(d));
				later.setRepeats(false);
				later.start();
			}
		}, AWTEvent.COMPONENT_EVENT_MASK);
		// On the event thread: the listener above makes every window post its resize events, and
		// these must not reach a window that another thread is still building.
		edt(() -> Start.main(new String[0]));
		until(() -> COMMON.topFrame != null && COMMON.topFrame.isShowing(), "main window shown");
		edt(() -> COMMON.config.explorerPath = "true");
		return (Glider) COMMON.topFrame;
	}

	private static void handle(JDialog d) {
		if (!d.isVisible())
			return;
		String text = d.getTitle() + " " + text(d);
		synchronized (answers) {
			for (Answer a : answers)
				if (text.contains(a.match)) {
					answers.remove(a);
					a.action.accept(d);
					return;
				}
		}
		JOptionPane pane = find(d, JOptionPane.class, p -> true);
		if (pane == null)
			return;
		if (!text.contains("Opretter") && !text.contains("Regenererer"))
			unexpected.add(text);
		choose(d, 0);
	}

	private static String text(JDialog d) {
		JOptionPane pane = find(d, JOptionPane.class, p -> true);
		return pane != null ? String.valueOf(pane.getMessage()) : "";
	}

	/** The next dialog whose title or message contains match gets this action. */
	public static void answer(String match, Consumer<JDialog> action) {
		Answer a = new Answer();
		a.match = match;
		a.action = action;
		synchronized (answers) {
			answers.add(a);
		}
	}

	/** Presses option index of a message dialog (0 is OK/Ja, 1 is Nej/Afbryd). */
	public static void choose(JDialog d, int index) {
		JOptionPane pane = find(d, JOptionPane.class, p -> true);
		Object[] options = pane.getOptions();
		pane.setValue(options != null ? options[index] : Integer.valueOf(index == 0 ? JOptionPane.OK_OPTION : JOptionPane.CANCEL_OPTION));
	}

	/** Types value into an input dialog and presses OK. */
	public static void input(JDialog d, String value) {
		find(d, JOptionPane.class, p -> true).setInputValue(value);
		choose(d, 0);
	}

	public static void answerYes(String match) {
		answer(match, d -> choose(d, 0));
	}

	public static void answerInput(String match, String value) {
		answer(match, d -> input(d, value));
	}

	/** Clicks a menu item of the main window, as a user does; a modal dialog it opens does not block. */
	public static void menu(String menu, String item) throws Exception {
		JMenuItem found = null;
		javax.swing.JMenuBar bar = ((Glider) COMMON.topFrame).getJMenuBar();
		for (int i = 0; i < bar.getMenuCount(); i++) {
			JMenu m = bar.getMenu(i);
			if (m.getText().equals(menu))
				for (int j = 0; j < m.getItemCount(); j++)
					if (m.getItem(j) != null && m.getItem(j).getText().equals(item))
						found = m.getItem(j);
		}
		assertTrue(menu + " > " + item + " enabled", found != null && found.isEnabled());
		JMenuItem click = found;
		SwingUtilities.invokeLater(click::doClick);
		edt(() -> {});
	}

	/** Clicks the button labelled text in the window, without waiting for what it opens. */
	public static void click(Container c, String text) throws Exception {
		AbstractButton b = find(c, AbstractButton.class, x -> text.equals(x.getText()));
		assertTrue("button " + text, b != null);
		SwingUtilities.invokeLater(b::doClick);
		if (!SwingUtilities.isEventDispatchThread())
			edt(() -> {});
	}

	/** The next dialog whose title or message contains match gets the button labelled text clicked. */
	public static void answerClick(String match, String text) {
		answer(match, d -> {
			try {
				click(d, text);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
	}

	public static void edt(Runnable r) throws Exception {
		SwingUtilities.invokeAndWait(r);
	}

	public static void until(BooleanSupplier condition, String what) throws Exception {
		for (int i = 0; i < 300; i++) {
			boolean[] ok = new boolean[1];
			edt(() -> ok[0] = condition.getAsBoolean());
			if (ok[0])
				return;
			Thread.sleep(100);
		}
		fail("timed out waiting for: " + what + "; dialogs: " + unexpected);
	}

	/** Waits until no message or input dialog shows. */
	public static void dialogsClosed() throws Exception {
		until(() -> java.util.Arrays.stream(Window.getWindows())
				.noneMatch(w -> w.isShowing() && find(w, JOptionPane.class, x -> true) != null), "dialogs closed");
	}

	/** Waits for a showing window of the class and returns it. */
	public static <T extends Window> T window(Class<T> type) throws Exception {
		List<T> found = new ArrayList<T>();
		until(() -> {
			for (Window w : Window.getWindows())
				if (type.isInstance(w) && w.isShowing()) {
					found.add(type.cast(w));
					return true;
				}
			return false;
		}, type.getSimpleName() + " shown");
		return found.get(0);
	}

	/** Waits for the window to show and become active (activating may reset its buttons). */
	public static <T extends Window> T active(Class<T> type) throws Exception {
		T w = window(type);
		until(() -> w.isActive(), type.getSimpleName() + " active");
		return w;
	}

	/** The first component of the type in c that matches, depth first. */
	public static <T> T find(Component c, Class<T> type, Predicate<T> p) {
		if (type.isInstance(c) && p.test(type.cast(c)))
			return type.cast(c);
		Component[] children = c instanceof JMenu ? ((JMenu) c).getMenuComponents()
				: c instanceof Container ? ((Container) c).getComponents() : new Component[0];
		for (Component child : children) {
			T t = find(child, type, p);
			if (t != null)
				return t;
		}
		return null;
	}

	/** Chooses the plane in the main window's plane box; choosing the chosen one loads it again. */
	public static void choosePlane(String number) throws Exception {
		edt(() -> {
			javax.swing.JComboBox box = COMMON.currentContestNumber;
			if (number.equals(box.getSelectedItem()))
				box.setSelectedIndex(box.getSelectedIndex() == 0 ? 1 : 0);
			box.setSelectedItem(number);
		});
	}

	/** The component of the type with this setName name. */
	public static <T extends Component> T named(Component c, Class<T> type, String name) {
		T t = find(c, type, x -> name.equals(x.getName()));
		assertTrue(name, t != null);
		return t;
	}

	/**
	 * Konkurrence, Ny...: a contest with these classes (rows of the dialog whose text is the class
	 * name).
	 */
	public static void newContest(String name, String... classes) throws Exception {
		menu("Konkurrence", "Ny...");
		NewContest n = window(NewContest.class);
		edt(() -> {
			JTextField field = named(n, JTextField.class, "TextFieldName");
			field.setText(name);
			field.dispatchEvent(new java.awt.event.KeyEvent(field, java.awt.event.KeyEvent.KEY_RELEASED, 0, 0,
					java.awt.event.KeyEvent.VK_END, java.awt.event.KeyEvent.CHAR_UNDEFINED));
			for (int i = 1; i <= 8; i++) {
				JCheckBox box = named(n, JCheckBox.class, "JCheckBox" + i);
				boolean wanted = java.util.Arrays.asList(classes).contains(named(n, JTextField.class, "JTextField" + i).getText());
				if (box.isSelected() != wanted)
					box.doClick();
			}
		});
		click(n, "OK");
	}

	/** Ny Deltager... in the participants window: fills the form and presses Tilmeld. */
	public static void addPlane(Participants p, String number, String pilot, String registration, String type, String handicap) throws Exception {
		click(p, "Ny Deltager...");
		// Activating the window disables Tilmeld, so the form is filled after that.
		AddParticipant a = active(AddParticipant.class);
		edt(() -> {
			named(a, JTextField.class, "JTextFieldNumber").setText(number);
			named(a, JTextField.class, "JTextFieldPilot").setText(pilot);
			named(a, JTextField.class, "JTextFieldRegistration").setText(registration);
			named(a, JTextField.class, "JTextFieldType").setText(type);
			JTextField h = named(a, JTextField.class, "JTextFieldHandicap");
			h.setText(handicap);
			h.postActionEvent();
		});
		until(() -> named(a, JButton.class, "JButtonAdd").isEnabled(), "Tilmeld enabled");
		click(a, "Tilmeld");
		click(a, "Slut");
		until(() -> !a.isShowing(), "AddParticipant closed");
	}

	public static void delete(File f) {
		File[] children = f.listFiles();
		if (children != null)
			for (File child : children)
				delete(child);
		f.delete();
	}
}
