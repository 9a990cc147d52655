/*
 * Starts the program and checks the files and folders of a first run, the window title, the shown
 * map with its starting reduction of 8, and that Gem is off before any contest exists.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

/**
 * G1: the program starts with its first-run folders, the map and the menus.
 */
public class StartTest {
	@Test
	public void startMakesTheFoldersAndShowsTheMainWindow() throws Exception {
		Glider glider = Ui.start();
		assertTrue(new File(Home.getResources() + "vendepkt.vpi").isFile());
		assertTrue(new File(Home.getResources() + "opgaver.dat").isFile());
		assertTrue(new File(Home.getOpenGLIGCDir()).isDirectory());
		assertTrue(new File(Home.getHome() + "glider.cfg").isFile());
		assertEquals("Glider 9.10", glider.getTitle());
		assertTrue(COMMON.getMapViewer().isShowing());
		assertEquals(8, COMMON.getMapViewer().getReduction());
		assertTrue(COMMON.getTurnPoints().count() > 0);
		assertTrue(Ui.unexpected.isEmpty());
		// Without a contest only what needs none is on.
		Ui.menu("Konkurrence", "Ny...");
		NewContest n = Ui.window(NewContest.class);
		assertEquals("Opret Ny Konkurrence", n.getTitle());
		// Menu 0 is searched by item text for Gem.
		assertFalse(Ui.find(glider.getJMenuBar().getMenu(0), javax.swing.JMenuItem.class, i -> "Gem".equals(i.getText())).isEnabled());
		// The dialog is only hidden, so no contest is created through it.
		n.setVisible(false);
	}
}
