/*
 * Reuses the CalculateTest contest, with A1's day-1 log given an extra value on every fix, and
 * covers loading a chosen flight, the prompts for faulty lines, pilot events as turnpoint sources,
 * outlandings typed or clicked on the map, and barogram scrolling. Several tests overwrite C3's
 * day-1 file with their own log, delete it again and then choose A1, so the next test starts from
 * A1's flight. Choosing another plane first makes a chosen plane's flight load again, which the
 * barogram and loading tests rely on.
 */
package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import glider.data.Coordinate;
import glider.data.PlaneResult;
import glider.utils.Utils;

import java.awt.Point;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * G12, G17, G18, G20: a chosen flight loads with its engine noise, the barogram scrolls in time,
 * map clicks and typed outlandings land where they should.
 */
public class FlightViewsTest {
	@BeforeClass
	public static void contestWithAFlight() throws Exception {
		CalculateTest.contest();
		String[] b = CalculateTest.finisher();
		// Two header lines come before the fixes.
		String[] lines = new String[b.length + 2];
		lines[0] = "AXXX001";
		lines[1] = "I023638FXA3941ENL";
		for (int i = 0; i < b.length; i++)
			lines[i + 2] = b[i] + "010" + (i % 2 == 0 ? "850" : "020");
		Igc.write(CalculateTest.flight(1, "A1"), lines);
	}

	static void choose(String number) throws Exception {
		Ui.choosePlane(number);
	}

	@Test
	public void chosenFlightHasTheEnlValuesOfItsFile() throws Exception {
		// C3 comes first so that A1's flight is loaded afresh.
		choose("C3");
		choose("A1");
		Vector samples = Track.getInstance().getSamples();
		assertTrue(samples.size() > 100);
		assertEquals(850, ((Sample) samples.elementAt(0)).motor);
		assertEquals(20, ((Sample) samples.elementAt(1)).motor);
	}

	@Test
	public void faultyLinesAskBeforeTheFlightLoads() throws Exception {
		String[] lines = CalculateTest.nonStarter();
		for (int i = 1; i <= 3; i++)
			lines[i * 10] = lines[i * 10].substring(0, 25);
		java.io.File file = CalculateTest.flight(1, "C3");
		Igc.write(file, lines);
		// The bytes as written, to show later that loading left the file unchanged.
		byte[] written = java.nio.file.Files.readAllBytes(file.toPath());
		choose("A1");
		// Afbryd indlæsning at the first faulty line leaves no flight shown.
		Ui.answer("Manglende højde", d -> Ui.choose(d, 1));
		choose("C3");
		assertEquals(0, Track.getInstance().getSamples().size());
		// Reformater IKKE at the third loads the flight and leaves the file as it is.
		Ui.answer("Manglende højde", d -> Ui.choose(d, 0));
		Ui.answer("Manglende højde", d -> Ui.choose(d, 0));
		Ui.answer("Manglende højde", d -> Ui.choose(d, 1));
		choose("C3");
		// Every line, the three cut ones included, becomes a sample.
		assertEquals(lines.length, Track.getInstance().getSamples().size());
		assertTrue(java.util.Arrays.equals(written, java.nio.file.Files.readAllBytes(file.toPath())));
		file.delete();
		choose("A1");
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}

	@Test
	public void pilotEventGivesANewTurnpointItsPlace() throws Exception {
		java.io.File file = CalculateTest.flight(1, "C3");
		// Two fixes at one position with a pilot event between them; 43200 is 12 × 3600.
		Igc.write(file, Igc.b(43200, 5600050, 900040, 100), "E043200PEV", Igc.b(43210, 5600050, 900040, 100));
		choose("C3");
		Ui.menu("Opgave", "Vendepunkter...");
		TpManager m = Ui.window(TpManager.class);
		Ui.click(m, "Tilføj");
		TpNew n = Ui.window(TpNew.class);
		Ui.edt(() -> n.jComboBoxPilotEvents.setSelectedIndex(0));
		// The latitude shows as its whole-minute field joined to its decimal field.
		assertEquals("5600.050", n.jTextFieldLat.getText() + "." + n.jTextFieldLatDec.getText());
		assertEquals("900.040", n.jTextFieldLon.getText() + "." + n.jTextFieldLonDec.getText());
		Ui.edt(() -> {
			n.dispose();
			m.dispose();
		});
		file.delete();
		choose("A1");
	}

	static OutLanding outLanding(String number) throws Exception {
		choose(number);
		Ui.menu("Flyvning", "Udelanding");
		OutLanding o = Ui.window(OutLanding.class);
		// The outlanding dialog has to own the mouse before map clicks can reach it.
		Ui.until(() -> COMMON.getMouseOwner() == COMMON.mouseOwnerOutlanding, "map clicks go to Udelanding");
		return o;
	}

	@Test
	public void outlandingTypedInSecondsIsStoredWhereTyped() throws Exception {
		OutLanding o = outLanding("B2");
		Ui.click(o, "Sekunder");
		Ui.edt(() -> {
			JTextField lat = Ui.named(o, JTextField.class, "JTextFieldLat");
			JTextField lon = Ui.named(o, JTextField.class, "JTextFieldLon");
			// In seconds mode 5600510 is read as 56° 00' 51.0", that is 0.850 minutes, so 5600850
			// is stored; 0859504 becomes 8° 59.840' in the same way, giving 859840.
			lat.setText("5600510");
			lon.setText("0859504");
			// The key release makes the dialog take in the typed values.
			lon.dispatchEvent(new KeyEvent(lon, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_4, '4'));
		});
		Ui.click(o, "OK");
		Ui.until(() -> !o.isShowing(), "Udelanding closed");
		PlaneResult r = CalculateTest.result(1, "B2");
		assertEquals(5600850, r.getLandingSpot().getLatitude());
		assertEquals(859840, r.getLandingSpot().getLongitude());
	}

	@Test
	public void mapClickAtZoom2LandsOnThePointDrawn() throws Exception {
		Ui.menu("Vis", "Zoom 2");
		MapViewer map = COMMON.getMapViewer();
		// Near the middle of the map, where the drawing's north-south correction is largest.
		Coordinate c = new Coordinate(5600000, 1003000);
		// The point is computed at the map's current reduction, which the assertion below expects
		// to be 4 at Zoom 2.
		Point p = c.latlong2xy(map.getReduction());
		Ui.edt(() -> {
			// The point is scrolled to 100 pixels from the view's top left corner, so a click on
			// it falls inside the view.
			map.getHorizontalScrollBar().setValue(p.x - 100);
			map.getVerticalScrollBar().setValue(p.y - 100);
		});
		OutLanding o = outLanding("C3");
		Ui.edt(() -> {
			Point origin = map.getOrigin();
			// The click position is the point plus the map's origin.
			map.dispatchEvent(new MouseEvent(map, MouseEvent.MOUSE_PRESSED, 0, 0, p.x + origin.x, p.y + origin.y, 1, false));
		});
		Coordinate clicked = new Coordinate(Integer.parseInt(Ui.named(o, JTextField.class, "JTextFieldLat").getText()),
				Integer.parseInt(Ui.named(o, JTextField.class, "JTextFieldLon").getText()));
		assertEquals(4, map.getReduction());
		double km = Utils.distance(c, clicked);
		// The click must land within 0.5 km of the point aimed at.
		assertTrue("clicked " + km + " km off", km < 0.5);
		// A box ticked and cancelled is clear when the dialog opens again for a plane with no
		// turnpoints.
		Ui.edt(() -> Ui.named(o, javax.swing.JCheckBox.class, "JCheckBox1").doClick());
		Ui.click(o, "Fortryd");
		Ui.until(() -> !o.isShowing(), "Udelanding closed");
		OutLanding again = outLanding("C3");
		assertTrue(!Ui.named(again, javax.swing.JCheckBox.class, "JCheckBox1").isSelected());
		Ui.click(again, "Fortryd");
	}

	@Test
	public void barogramOfALoadedFlightScrollsInTime() throws Exception {
		choose("A1");
		Ui.menu("Flyvning", "Barogram");
		Barogram b = Ui.window(Barogram.class);
		// Zoom 10 makes the barogram wider than its window, so the time bar can scroll.
		Ui.edt(() -> Ui.find(b, JComboBox.class, x -> true).setSelectedItem("10"));
		JScrollPane pane = Ui.find(b, JScrollPane.class, x -> x.getViewport().getView() instanceof BarographPanel);
		JScrollBar time = pane.getHorizontalScrollBar();
		Ui.until(() -> time.getMaximum() > time.getVisibleAmount(), "barogram wider than the window");
		Ui.edt(() -> time.setValue(time.getMaximum() / 2));
		// Loading the flight again shows its start.
		choose("C3");
		choose("A1");
		// Loading the flight again must return the time bar to 0.
		Ui.until(() -> time.getValue() == 0, "time bar at the start");
		// A log of one sample gets its flight time.
		java.io.File one = CalculateTest.flight(1, "C3");
		Igc.write(one, Igc.b(43200, 5600850, 859840, 100));
		choose("C3");
		// With one sample the flight time is zero hours and zero minutes.
		assertEquals("Barogram - Flyvetid: 0 timer 0 minutter", b.getTitle());
		one.delete();
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
