package glider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import glider.data.TurnPoint;
import glider.data.TurnPoints;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

/**
 * G14: in the turnpoint manager a number edited through the table's editor is stored, Slet
 * removes the selected point with the columns moved, and a saved vendepkt.vpi reads back.
 */
public class TpManagerTest {
	static List<String> names() {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < TurnPoints.getTpSize(); i++)
			names.add(TurnPoints.get(i).getName() + " " + TurnPoints.get(i).getNumber() + " " + TurnPoints.get(i).getLatitude());
		return names;
	}

	static javax.swing.JMenuItem menuItem(TpManager m, String text) {
		return Ui.find(m.getJMenuBar(), javax.swing.JMenuItem.class, i -> text.equals(i.getText()));
	}

	@Test
	public void editDeleteAndSave() throws Exception {
		Ui.start();
		Ui.menu("Opgave", "Vendepunkter...");
		TpManager m = Ui.window(TpManager.class);
		Ui.click(m, "Jylland");
		JTable table = Ui.named(m, JTable.class, "ScrollPaneTable");
		Ui.until(() -> table.getRowCount() > 10, "turnpoints listed");

		// A click on a header sorts on that column, a shift-click the other way.
		for (int modifiers : new int[] { 0, java.awt.event.InputEvent.SHIFT_DOWN_MASK }) {
			Ui.edt(() -> {
				javax.swing.table.JTableHeader header = table.getTableHeader();
				java.awt.Rectangle r = header.getHeaderRect(table.convertColumnIndexToView(0));
				header.dispatchEvent(new java.awt.event.MouseEvent(header, java.awt.event.MouseEvent.MOUSE_CLICKED, 0, modifiers,
						r.x + 5, r.y + 5, 1, false));
			});
			for (int row = 1; row < table.getRowCount(); row++) {
				int a = (Integer) table.getModel().getValueAt(row - 1, 0), b = (Integer) table.getModel().getValueAt(row, 0);
				assertTrue(a + " before " + b, modifiers == 0 ? a <= b : a >= b);
			}
		}

		String[] edited = new String[1];
		Ui.edt(() -> {
			int row = 3;
			edited[0] = (String) table.getModel().getValueAt(row, 1);
			table.setValueAt("1042.100", row, table.convertColumnIndexToView(5));
			table.editCellAt(row, table.convertColumnIndexToView(0));
			((JTextField) table.getEditorComponent()).setText("777");
			table.getCellEditor().stopCellEditing();
		});
		assertEquals(777, TurnPoints.get(edited[0]).getNumber());

		// Tilføj in the new point's window adds nothing without a valid name.
		int size = TurnPoints.getTpSize();
		Ui.click(m, "Tilføj");
		TpNew n = Ui.window(TpNew.class);
		Ui.edt(() -> {
			n.jTextFieldLat.setText("5600");
			n.jTextFieldLatDec.setText("850");
			n.jTextFieldLon.setText("859");
			n.jTextFieldLonDec.setText("840");
			n.jButtonAdd.doClick();
			n.dispose();
		});
		assertEquals(size, TurnPoints.getTpSize());

		int count = TurnPoints.getTpSize();
		String[] deleted = new String[1];
		Ui.edt(() -> {
			table.moveColumn(table.convertColumnIndexToView(1), 4);
			table.changeSelection(5, 0, false, false);
			deleted[0] = (String) table.getModel().getValueAt(5, 1);
		});
		Ui.click(m, "Slet");
		assertNull(TurnPoints.get(deleted[0]));
		assertEquals(count - 1, TurnPoints.getTpSize());

		List<String> before = names();
		Ui.edt(() -> menuItem(m, "Gem vendepunkter").doClick());
		Ui.edt(() -> COMMON.getTurnPoints().reread());
		List<String> after = names();
		java.util.Collections.sort(before);
		java.util.Collections.sort(after);
		assertEquals(before, after);
		// A coordinate typed to three decimals reads back the same.
		assertEquals(1042100, TurnPoints.get(edited[0]).getLongitude());

		// A cancelled import keeps the list.
		for (String item : new String[] { "IGC", "CSV" }) {
			Ui.answer("Indlæs " + item, d -> Ui.find(d, javax.swing.JFileChooser.class, x -> true).cancelSelection());
			Ui.edt(() -> menuItem(m, "Importer " + item + " vp fil...").doClick());
			assertEquals(count - 1, TurnPoints.getTpSize());
		}
		// A save that can't be written is told, and the flag stays.
		java.io.File vpi = new java.io.File(Home.getResources() + "vendepkt.vpi"), kept = new java.io.File(vpi + ".kept");
		assertTrue(vpi.renameTo(kept) && vpi.mkdir());
		boolean[] told = new boolean[1];
		Ui.answer("Kunne ikke gemme", d -> {
			told[0] = true;
			Ui.choose(d, 0);
		});
		Ui.edt(() -> m.setModified(true));
		Ui.edt(() -> menuItem(m, "Gem vendepunkter").doClick());
		assertTrue(told[0] && m.isModified());
		assertTrue(vpi.delete() && kept.renameTo(vpi));
		// Termik Liga / Sjælland gives the eastern points alone.
		Ui.answerYes("Sjællandske");
		Ui.edt(() -> menuItem(m, "Termik Liga / Sjælland").doClick());
		assertNotNull(TurnPoints.get("ALLERF"));
		assertNull(TurnPoints.get("BREDBJ"));
		assertTrue(Ui.unexpected.toString(), Ui.unexpected.isEmpty());
	}
}
