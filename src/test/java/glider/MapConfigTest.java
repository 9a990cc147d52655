/*
 * Toggles map layers and compares the rendered pixels, then sets the zoom, the scroll position and
 * several configuration fields. It then quits through Afslut and reads a fresh Config to check
 * that every one of these came back from glider.cfg.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

import org.junit.Test;

/**
 * G17, G25: the Vis menu changes what the map draws; the map's place and zoom and the settings
 * are in glider.cfg when the program starts again.
 */
public class MapConfigTest {
	/**
	 * Paints the map on the event thread into an off-screen image of the map's size and returns
	 * every pixel, so two renders can be compared with Arrays.equals.
	 */
	static int[] draw() throws Exception {
		MapViewer map = COMMON.getMapViewer();
		BufferedImage image = new BufferedImage(map.getWidth(), map.getHeight(), BufferedImage.TYPE_INT_RGB);
		Ui.edt(() -> map.paint(image.getGraphics()));
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	@Test
	public void showItemsZoomAndSettingsAreKept() throws Exception {
		Glider glider = Ui.start();
		int[] plain = draw();
		Ui.menu("Vis", "Gitter");
		int[] grid = draw();
		assertFalse(Arrays.equals(plain, grid));
		// A second click turns the grid off again, and the picture must then match the first
		// render exactly.
		Ui.menu("Vis", "Gitter");
		assertTrue(Arrays.equals(plain, draw()));
		Ui.menu("Vis", "Kort");
		assertFalse(Arrays.equals(plain, draw()));
		Ui.menu("Vis", "Kort");

		Ui.menu("Vis", "Zoom 4");
		assertEquals(2, COMMON.getMapViewer().getReduction());
		Ui.edt(() -> COMMON.getMapViewer().getHorizontalScrollBar().setValue(300));
		// Read back rather than taken as 300, because the scroll bar keeps its value within its
		// range, and initialX must equal what the bar actually holds.
		int x = COMMON.getMapViewer().getHorizontalScrollBar().getValue();

		Ui.menu("Opsætning", "Konfiguration...");
		ConfigWindow c = Ui.window(ConfigWindow.class);
		Ui.edt(() -> {
			Ui.named(c, JTextField.class, "JTextFieldNotepad").setText("/usr/bin/less");
			Ui.named(c, JCheckBox.class, "JCheckBoxJutland").setSelected(true);
			Ui.named(c, JRadioButton.class, "JRadioButtonUTC1").setSelected(true);
			Ui.named(c, JCheckBox.class, "JCheckBoxDM").setSelected(true);
			Ui.named(c, JCheckBox.class, "JCheckBoxGPLigcDoc").setSelected(false);
		});
		Ui.click(c, "OK");
		Ui.until(() -> !c.isShowing(), "Konfiguration closed");
		// A new window shows the settings saved.
		Ui.menu("Opsætning", "Konfiguration...");
		ConfigWindow again = Ui.window(ConfigWindow.class);
		assertTrue(Ui.named(again, JCheckBox.class, "JCheckBoxDM").isSelected());
		assertFalse(Ui.named(again, JCheckBox.class, "JCheckBoxGPLigcDoc").isSelected());
		Ui.click(again, "OK");
		Ui.until(() -> !again.isShowing(), "Konfiguration closed");

		// Afslut, with the close leaving the test's JVM running.
		Ui.edt(() -> glider.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE));
		Ui.menu("Konkurrence", "Afslut");
		Ui.until(() -> !glider.isShowing(), "main window closed");
		// Built after the window has closed, so it holds what the Afslut path left in the
		// configuration file.
		Config restarted = new Config();
		assertEquals(2, restarted.initialReduction);
		assertEquals(x, restarted.initialX);
		assertEquals("/usr/bin/less", restarted.explorerPath);
		assertTrue(restarted.TpJutland);
		// The UTC1 radio button selected above is expected back as UTC2local 1.
		assertEquals(1, restarted.UTC2local);
		assertTrue(restarted.TpDM);
		assertFalse(restarted.gplIgcDoc);
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
