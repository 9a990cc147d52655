/*
 * Shows the shared turnpoint list from COMMON.getTurnPoints() in a sortable table filtered by four
 * region check boxes. It lets the user add, delete, import or regenerate points, and writes them
 * to files under Home.getResources(). Every button, menu item, check box, table-model change and
 * window event goes to one IvjEventHandler. The handler forwards to a connEto wrapper that calls
 * the working method and logs any Throwable through handleException. initialize must build the
 * data model, then the TableSorter over it, then install that sorter as the table's model. A
 * modified flag, shown by a red File menu, is raised by edits and imports and checked when the
 * window closes.
 */
package glider;

import glider.data.CSVTurnpoints;
import glider.data.Coordinate;
import glider.data.IGCturnpoints;
import glider.data.TurnPoint;
import glider.data.TurnPoints;
import glider.table.TableSorter;

import gui.JJDialog;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JTable;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.WindowConstants;
import javax.swing.event.TableModelEvent;
import javax.swing.filechooser.FileFilter;
import javax.swing.table.DefaultTableColumnModel;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

public class TpManager extends JJDialog {
	private JPanel	ivjJFrameContentPane	= null;
	private JMenu	ivjJMenuFile			= null;
	private JMenu	ivjJMenuGenerate		= null;
	private JMenuItem	ivjJMenuItemReadIGC			= null;
	private JMenuItem	ivjJMenuItemReadCSV			= null;
	private JMenuItem	ivjJMenuItemSave		= null;
	private JMenuItem	ivjJMenuItemSaveAs		= null;
	private JScrollPane	ivjJScrollPane1			= null;
	private JTable	ivjScrollPaneTable		= null;
	private JMenuBar	ivjTpManagerJMenuBar	= null;
	private JButton	ivjJButton1				= null;
	private JButton	ivjJButton2				= null;
	/**
	 * The single listener for every action, table-model and window event that initConnections and
	 * setTpDataModel wire up; it dispatches by comparing the event source with each lazily created
	 * component.
	 */
	IvjEventHandler	ivjEventHandler			= new IvjEventHandler();
	private JCheckBox	ivjJCheckBoxFuen			= null;
	private JCheckBox	ivjJCheckBoxJutland			= null;
	private JCheckBox	ivjJCheckBoxZealand			= null;
	private JCheckBox	ivjJCheckBoxForeign			= null;
	private JMenuItem	ivjJMenuItem2				= null;
	private JLabel	ivjJLabel1				= null;
	/**
	 * Region-filtered model built from the four check boxes in connEtoM7; the sorter and the dbt
	 * and Gps-log exporters read turnpoint names from its column 1.
	 */
	private TpDataModel	ivjTpDataModel			= null;
	private JSeparator	ivjJSeparator1			= null;
	private JPanel	ivjJPanel1				= null;
	private JSeparator	ivjJSeparator2			= null;
	/**
	 * True when the list differs from what was last written or reread. It is raised by refresh, by
	 * imports and by any event from ivjTpDataModel. It is cleared by generateIGC, by
	 * generateGlider3file and by closing without saving. Assign it only through setModified so the
	 * menu colour stays in step.
	 */
	private boolean		modified	= false;
	private JMenuItem	ivjJMenuItem1			= null;
	/**
	 * Wraps ivjTpDataModel and is installed as the table's model by connEtoM10, so row indices
	 * taken from the table refer to the sorter, not to ivjTpDataModel.
	 */
	private TableSorter	ivjTableSorter			= null;
	/**
	 * Set to the same object as ivjTableSorter in connEtoM8, including null when building the
	 * sorter failed.
	 */
	private TableSorter	ivjTableSorterFac		= null;
	private JMenuItem	ivjJMenuItemDM			= null;
	private JSeparator	ivjJSeparator3			= null;
	private TpNew	ivjTpNew				= null;
	/**
	 * Set to the same object as ivjTpDataModel in connEtoM7.
	 */
	private TpDataModel	ivjTpDataModelFac		= null;
	private JPanel	ivjJPanel2				= null;
	private GridLayout	ivjJPanel2GridLayout	= null;
	private TableColumn	ivjTcDate				= null;
	private TableColumn	ivjTcDescription		= null;
	private TableColumn	ivjTcDetail				= null;
	private TableColumn	ivjTcLandable			= null;
	private TableColumn	ivjTcLat				= null;
	private TableColumn	ivjTcLon				= null;
	private TableColumn	ivjTcName				= null;
	private TableColumn	ivjTcNumber				= null;
	private JMenuItem	ivjJMenuItemGPSLog		= null;
	private JMenu		ivjJMenu1				= null;

	/**
	 * Each if tests a different component, so at most one branch runs per event. Every wrapper it
	 * calls catches Throwable, so a failing action is logged rather than propagated back into
	 * Swing's event dispatch.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, java.awt.event.WindowListener, javax.swing.event.TableModelListener
	{
		public void actionPerformed(java.awt.event.ActionEvent e) {
			// A region box only triggers reSize, which makes the table re-query its model; the
			// model was handed these same box objects in connEtoM7.
			if (e.getSource() == TpManager.this.getJCheckBoxJutland()) {
				TpManager.this.connEtoM1(e);
			}
			if (e.getSource() == TpManager.this.getJCheckBoxFuen()) {
				TpManager.this.connEtoM2(e);
			}
			if (e.getSource() == TpManager.this.getJCheckBoxZealand()) {
				TpManager.this.connEtoM3(e);
			}
			if (e.getSource() == TpManager.this.getJCheckBoxForeign()) {
				TpManager.this.connEtoM4(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItem2()) {
				TpManager.this.connEtoC2(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItemSave()) {
				TpManager.this.connEtoC4(e);
			}
			if (e.getSource() == TpManager.this.getJButton2()) {
				TpManager.this.connEtoC5(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItemSaveAs()) {
				TpManager.this.connEtoC6(e);
			}
			// connEtoC7 and readCSV set the modified flag after importIGC or importCSV returns,
			// even when the user cancelled the file chooser.
			if (e.getSource() == TpManager.this.getJMenuItemReadIGC()) {
				TpManager.this.connEtoC7(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItemReadCSV()) {
				TpManager.this.readCSV(e);
			}
			if (e.getSource() == TpManager.this.getJButton1()) {
				TpManager.this.connEtoM5(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItem1()) {
				TpManager.this.connEtoC1(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItemDM()) {
				TpManager.this.connEtoC10(e);
			}
			if (e.getSource() == TpManager.this.getJMenuItemGPSLog()) {
				TpManager.this.connEtoC11(e);
			}
		}

		/**
		 * tableChanged(javax.swing.event.TableModelEvent) 
		 * 
		 * @param e
		 *            javax.swing.event.TableModelEvent
		 */
		public void tableChanged(javax.swing.event.TableModelEvent e) {
			// Any change event from the current data model marks the list unsaved; events from
			// other models are ignored.
			if (e.getSource() == TpManager.this.getTpDataModel()) {
				TpManager.this.connEtoM11(e);
			}
		}

		/**
		 * windowActivated(java.awt.event.WindowEvent) 
		 * 
		 * @param e
		 *            java.awt.event.WindowEvent
		 */
		public void windowActivated(java.awt.event.WindowEvent e) {
		}

		/**
		 * windowClosed(java.awt.event.WindowEvent) 
		 * 
		 * @param e
		 *            java.awt.event.WindowEvent
		 */
		public void windowClosed(java.awt.event.WindowEvent e) {
			// windowClosing, which arrives before windowClosed, handles unsaved changes;
			// windowClosed then copies the region boxes into COMMON.config, mirroring setVisible,
			// which loads them.
			if (e.getSource() == TpManager.this) {
				TpManager.this.connEtoC8(e);
			}
		}

		public void windowClosing(java.awt.event.WindowEvent e) {
			if (e.getSource() == TpManager.this) {
				TpManager.this.connEtoC9(e);
			}
		}

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		}

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		}

		public void windowIconified(java.awt.event.WindowEvent e) {
		}

		public void windowOpened(java.awt.event.WindowEvent e) {
		}

	}

	public TpManager() {
		super();
		initialize();
	}

	/**
	 * Both constructors run initialize, which builds and wires every component.
	 */
	public TpManager(Frame m) {
		super(m, "Vendepunkt Jonglør", false, false);
		initialize();
	}

	/**
	 * Runs natcat for the National katalog menu item; a failure is logged, not shown to the user.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			natcat();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC10: (JMenuItemDM.action.actionPerformed(java.awt.event.ActionEvent) 
	 * --> TpManager.dm()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC10(ActionEvent arg1) {
		try {
			dm();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11: (JMenuItemGPSLog.action.actionPerformed(java.awt.event.ActionEvent) --> TpManager.generateGpsLog()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC11(ActionEvent arg1) {
		try {
			generateGpsLog();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {
			generateDbt();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The Gem vendepunkter item saves through generateIGC, the same path the close prompt takes
	 * when the user chooses to save.
	 */
	private void connEtoC4(ActionEvent arg1) {
		try {
			generateIGC();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(ActionEvent arg1) {
		try {
			delete();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The Termik Liga / Sjælland menu item maps to natcatPFG.
	 */
	private void connEtoC6(ActionEvent arg1) {
		try {
			natcatPFG();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(ActionEvent arg1) {
		try {
			importIGC();
			setModified(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	
	private void readCSV(ActionEvent arg1) {
		try {
			importCSV();
			setModified(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}	

	private void connEtoC8(WindowEvent arg1) {
		try {
			updateConfig();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC9: (TpManager.window.windowClosing(java.awt.event.WindowEvent) --> TpManager.tpManager_WindowClosing()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.WindowEvent
	 */
	private void connEtoC9(WindowEvent arg1) {
		try {
			tpManager_WindowClosing();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1: (JCheckBoxJutland.action.actionPerformed(java.awt.event.ActionEvent) --> TpManager.reSize()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM1(ActionEvent arg1) {
		try {
			reSize();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM10: (TpManager.initialize() --> ScrollPaneTable.setModel(Ljavax.swing.table.TableModel;)V) 
	 */
	private void connEtoM10() {
		// Leaves the table on the placeholder DefaultTableModel set in getScrollPaneTable when
		// connEtoM8 could not build a sorter.
		try {
			if (getTableSorter() != null)
				getScrollPaneTable().setModel(getTableSorter());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM11: (TpDataModel.table.tableChanged(javax.swing.event.TableModelEvent) --> TpManager.setModified(Z)V) 
	 * 
	 * @param arg1
	 *            javax.swing.event.TableModelEvent
	 */
	private void connEtoM11(TableModelEvent arg1) {
		try {
			setModified(true);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM2: (JCheckBoxFuen.action.actionPerformed(java.awt.event.ActionEvent) --> TpManager.reSize()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM2(ActionEvent arg1) {
		try {
			reSize();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM3: (JCheckBoxZealand.action.actionPerformed(java.awt.event.ActionEvent) --> TpManager.reSize()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM3(ActionEvent arg1) {
		try {
			reSize();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM4: (JCheckBoxForeign.action.actionPerformed(java.awt.event.ActionEvent) --> TpManager.reSize()V) 
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoM4(ActionEvent arg1) {
		try {
			reSize();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Opens the TpNew dialog, created once by getTpNew, for the Tilføj button, passing this
	 * manager to its show method.
	 */
	private void connEtoM5(ActionEvent arg1) {
		try {
			getTpNew().show(this);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM7: (TpManager.initialize() --> TpManager.setTpDataModel(LTpDataModel;)V) 
	 */
	private void connEtoM7() {
		// lv is assigned before setTpDataModel runs, so ivjTpDataModelFac still receives the model
		// if the listener swap throws; if the constructor throws, both fields stay null.
		TpDataModel lv = null;
		try {
			setTpDataModel(lv = new TpDataModel(getJCheckBoxJutland(), getJCheckBoxFuen(), getJCheckBoxZealand(), getJCheckBoxForeign()));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setTpDataModelFac(lv);
	}

	/**
	 * connEtoM8: (TpManager.initialize() --> TpManager.setTableSorter(LTableSorter;)V) 
	 */
	private void connEtoM8() {
		TableSorter lv = null;
		try {
			// Depends on connEtoM7 having stored the model first, since getTpDataModel is read
			// here.
			setTableSorter(lv = new TableSorter(getScrollPaneTable(), getTpDataModel()));
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		setTableSorterFac(lv);
	}

	/**
	 * Removes the turnpoint whose name is in model column 1 of the selected row, wherever the user
	 * has moved that column, then refreshes. A selected row is required. With none, getSelectedRow
	 * returns -1, getValueAt throws, and connEtoC5 only logs it.
	 */
	public void delete() {
		int row = getScrollPaneTable().getSelectedRow();
		// After initialize, getModel returns the TableSorter, so the selected view row indexes the
		// sorter rather than ivjTpDataModel, and model column 1 is the name column wherever it is
		// displayed.
		String name = (String) getScrollPaneTable().getModel().getValueAt(row, 1);
		// Removal is by name in the shared list; refresh then re-queries the model, lays the table
		// out again and marks the list modified.
		COMMON.getTurnPoints().remove(name);
		refresh();
	}

	/**
	 * Only after the user confirms is the shared list regenerated by TurnPoints.dm. The wait
	 * cursor covers both the rebuild and the refresh that follows.
	 */
	public void dm() {
		if (GDialog.accept(this, "Opretter nye vendepunkter\n\n"
				+ "De nye er DM vendepunkterne pr. " + COMMON.getTurnPoints().getDateDm() + "\n"
				+ "Det kan være en god ide, at gemme de nuværende, før du laver nye\n" + "\n"
				+ "NB: DE NUVÆRENDE SLETTES!", "Generer Vendepunkter")) {
			setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
			COMMON.getTurnPoints().dm();
			refresh();
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Writes glider.dbt from the rows of ivjTpDataModel, in that model's order rather than the
	 * table's sorted order. When all four region boxes are ticked, it first shows a note that
	 * every point is included and then continues anyway.
	 */
	public void generateDbt() {
		if (getJCheckBoxForeign().isSelected() && getJCheckBoxFuen().isSelected()
				&& getJCheckBoxJutland().isSelected() && getJCheckBoxZealand().isSelected()) {
			GDialog.info(this, "NB: Alle vendepunkter medtages," + "\n"
					+ "overvej evt. kun at medtage dem," + "\n"
					+ "du har brug for, f.eks. sjællandske");
		}
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		// The name is fixed; FileWriter truncates an existing glider.dbt, so each run replaces the
		// previous output.
		File dbtFile = new File(Home.getResources() + "glider.dbt");
		TpDataModel model = getTpDataModel();
		try {
			BufferedWriter bw = new BufferedWriter(new java.io.FileWriter(dbtFile));
			bw.write("500,3");
			bw.newLine();
			COMMON.getTurnPoints();
			for (int i = 0; i < model.getRowCount(); i++) {
				// The name in model column 1 is the key back into the static TurnPoints list, from
				// which the full TurnPoint is taken.
				TurnPoint tp = TurnPoints.get((String) model.getValueAt(i, 1));
				String type;
				// Landable points get the X005 suffix and others X000, so each record reads
				// 1,name,latitude,longitude,suffix.
				if (tp.isLandable())
					type = ",X005";
				else
					type = ",X000";
				bw.write("1" + "," + tp.getName() + "," + tp.getLatitude() + ","
						+ tp.getLongitude() + type);
				bw.newLine();
			}
			bw.close();
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			GDialog.info(this, "Filen " + dbtFile + " er genereret." + "\n"
					+ "Den kan importeres i" + "\n"
					+ "VL->catalogs->import from external files");
		} catch (java.io.IOException ioe) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			ioe.printStackTrace();
		}
	}

	/**
	 * Writes vendepkt.dat with one semicolon-separated line per turnpoint. It walks the static
	 * list by index, so every point is written in list order whatever the region boxes show. A
	 * successful write clears the modified flag.
	 */
	public void generateGlider3file() {
		DecimalFormat dfLon = new DecimalFormat("0000000");
		Coordinate latlon;
		File file = new File(Home.getResources() + "vendepkt.dat");
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		try {
			BufferedWriter bw = new BufferedWriter(new java.io.FileWriter(file));
			COMMON.getTurnPoints();
			for (int i = 0; i < TurnPoints.getTpSize(); i++) {
				TurnPoint tp = TurnPoints.get(i);
				// Right-aligns the number in three characters by padding with spaces and keeping
				// the last three: 7 gives "  7", 42 gives " 42", and 1234 would give "234".
				String num = "   " + tp.number;
				num = num.substring(num.length() - 3);
				bw.write(num + ";");
				latlon = new Coordinate(tp.latlon);
				// Latitude is divided by ten and appended as it comes. Longitude is divided by
				// 10.0 and formatted by dfLon with leading zeros to seven digits and no fraction.
				// For example, 123456 becomes 12345.6 and prints as 0012346 after rounding.
				bw.write(latlon.getLatitude() / 10 + "N;");
				bw.write(dfLon.format(latlon.getLongitude() / 10.0) + "E;");
				bw.write(tp.description + ";");
				bw.newLine();
			}
			bw.close();
			setModified(false);
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			GDialog.info(this, "Filen " + file + " er genereret." + "\n"
					+ "Den kan anvendes i Glider version 2 og 3");
		} catch (java.io.IOException ioe) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			ioe.printStackTrace();
		}
	}

	/**
	 * generateGpsLog: generates a gps-log waypoint file
	 */
	public void generateGpsLog() {
		if (getJCheckBoxForeign().isSelected() && getJCheckBoxFuen().isSelected()
				&& getJCheckBoxJutland().isSelected() && getJCheckBoxZealand().isSelected()) {
			GDialog.info(this, "NB: Alle vendepunkter medtages," + "\n"
					+ "overvej evt. kun at medtage dem," + "\n"
					+ "du har brug for, f.eks. sjællandske");
		}
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		// Fixed name under Home.getResources(); each run replaces the previous waypoints.dta.
		File gpsLogFile = new File(Home.getResources() + "waypoints.dta");
		TpDataModel model = getTpDataModel();
		try {
			BufferedWriter bw = new BufferedWriter(new java.io.FileWriter(gpsLogFile));
			bw.write("500,3");
			bw.newLine();
			COMMON.getTurnPoints();
			// Rows come from ivjTpDataModel, so the output holds the points the region boxes let
			// through, in that model's order; the all-boxes note above is only informational.
			for (int row = 0; row < model.getRowCount(); row++) {
				TurnPoint tp = TurnPoints.get((String) model.getValueAt(row, 1));
				// A caret at the start of a line marks a landable point.
				if (tp.isLandable())
					bw.write("^");
				// Splits each coordinate into digit groups: the part above 100000, then two digits
				// at the thousands and two at the tens. For an integer latitude of 5541234, that
				// gives 55,41,23 and drops the final digit. The longitude groups are preceded by a
				// minus sign, and every line ends with 0M.
				bw.write(tp.getName() + "," + tp.getLatitude() / 100000 + ","
						+ tp.getLatitude() / 1000 % 100 + "," + tp.getLatitude() / 10 % 100 + ",-"
						+ tp.getLongitude() / 100000 + "," + tp.getLongitude() / 1000 % 100 + ","
						+ tp.getLongitude() / 10 % 100 + "," + "0M");
				bw.newLine();
			}
			bw.close();
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			GDialog.info(this, "Filen " + gpsLogFile + " er genereret." + "\n"
					+ "Den kan indlæses af Gps-log programmet");
		} catch (java.io.IOException ioe) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			ioe.printStackTrace();
		}
	}

	/**
	 * Saves the whole list to vendepunkt.vpi. A fresh model gets one selected check box in all
	 * four region slots instead of the dialog's own boxes, and a TableSorter over it, sorted
	 * ascending by model column 3 (the Beskrivelse column), fixes the output order. The loop bound
	 * is the size of the static list. Success clears the modified flag; failure shows an error
	 * dialog and leaves the flag set.
	 */
	public void generateIGC() {
		File file = new File(Home.getResources() + "vendepkt.vpi");
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		JCheckBox ckBox = new JCheckBox();
		ckBox.setSelected(true);
		TpDataModel model = new TpDataModel(ckBox, ckBox, ckBox, ckBox);
		// This temporary sorter is never passed to setModel, so the visible table keeps
		// ivjTableSorter as its model.
		TableSorter ts = new TableSorter(getScrollPaneTable(), model);
		// ascending and sortColumn are assigned directly, and sort is called before the first
		// getValueAt so the rows are already ordered when read.
		ts.ascending = true;
		ts.sortColumn = 3;
		ts.sort();
		try {
			BufferedWriter bw = new BufferedWriter(new java.io.FileWriter(file));
			COMMON.getTurnPoints();
			for (int i = 0; i < TurnPoints.getTpSize(); i++) {
				TurnPoint tp = TurnPoints.get((String) ts.getValueAt(i, 1));
				IGCturnpoints.write(bw, tp);
			}
			bw.close();
			setModified(false);
		} catch (java.io.IOException ioe) {
			ioe.printStackTrace();
			GDialog.error(this, "Kunne ikke gemme " + file + "\n" + ioe);
		}
		setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Return the JButton1 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton1() {
		// Created lazily. Like the other component getters here, it builds its component once,
		// stores it in the field and returns the same instance on later calls; if construction
		// throws, the error is logged and null is returned.
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new javax.swing.JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("Tilføj");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	/**
	 * Return the JButton2 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getJButton2() {
		// The red-on-white Slet button, wired to delete through connEtoC5.
		if (ivjJButton2 == null) {
			try {
				ivjJButton2 = new javax.swing.JButton();
				ivjJButton2.setName("JButton2");
				ivjJButton2.setText("Slet");
				ivjJButton2.setBackground(Color.red);
				ivjJButton2.setForeground(Color.white);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton2;
	}

	/**
	 * Return the JCheckBoxForeign property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxForeign() {
		// Udland starts unticked while the other three boxes start ticked, but setVisible
		// overwrites all four from COMMON.config each time the dialog is shown.
		if (ivjJCheckBoxForeign == null) {
			try {
				ivjJCheckBoxForeign = new javax.swing.JCheckBox();
				ivjJCheckBoxForeign.setName("JCheckBoxForeign");
				ivjJCheckBoxForeign.setText("Udland");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxForeign;
	}

	/**
	 * Return the JCheckBoxFuen property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxFuen() {
		if (ivjJCheckBoxFuen == null) {
			try {
				ivjJCheckBoxFuen = new javax.swing.JCheckBox();
				ivjJCheckBoxFuen.setName("JCheckBoxFuen");
				ivjJCheckBoxFuen.setSelected(true);
				ivjJCheckBoxFuen.setText("Fyn");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxFuen;
	}

	/**
	 * Return the JCheckBoxJutland property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxJutland() {
		if (ivjJCheckBoxJutland == null) {
			try {
				ivjJCheckBoxJutland = new javax.swing.JCheckBox();
				ivjJCheckBoxJutland.setName("JCheckBoxJutland");
				ivjJCheckBoxJutland.setSelected(true);
				ivjJCheckBoxJutland.setText("Jylland");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxJutland;
	}

	/**
	 * Return the JCheckBoxZealand property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private JCheckBox getJCheckBoxZealand() {
		if (ivjJCheckBoxZealand == null) {
			try {
				ivjJCheckBoxZealand = new javax.swing.JCheckBox();
				ivjJCheckBoxZealand.setName("JCheckBoxZealand");
				ivjJCheckBoxZealand.setSelected(true);
				ivjJCheckBoxZealand.setText("Sjælland");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxZealand;
	}

	/**
	 * Return the JFrameContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJFrameContentPane() {
		// GridBag rows, top to bottom: row 0 holds the help label across four columns and row 1
		// the four region boxes, one per column. Row 2 holds the table's scroll pane across four
		// columns; it is the only row with vertical weight, so it absorbs extra height. Row 3
		// holds the button panel.
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
				constraintsJScrollPane1.gridx = 0;
				constraintsJScrollPane1.gridy = 2;
				constraintsJScrollPane1.gridwidth = 4;
				constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJScrollPane1.weightx = 1.0;
				constraintsJScrollPane1.weighty = 1.0;
				constraintsJScrollPane1.insets = new java.awt.Insets(4, 4, 4, 4);
				// The nested getJFrameContentPane calls return the field already assigned above,
				// so they do not rebuild the panel.
				getJFrameContentPane().add(getJScrollPane1(), constraintsJScrollPane1);

				java.awt.GridBagConstraints constraintsJCheckBoxJutland = new java.awt.GridBagConstraints();
				constraintsJCheckBoxJutland.gridx = 0;
				constraintsJCheckBoxJutland.gridy = 1;
				constraintsJCheckBoxJutland.weightx = 1.0;
				constraintsJCheckBoxJutland.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJCheckBoxJutland(), constraintsJCheckBoxJutland);

				java.awt.GridBagConstraints constraintsJCheckBoxFuen = new java.awt.GridBagConstraints();
				constraintsJCheckBoxFuen.gridx = 1;
				constraintsJCheckBoxFuen.gridy = 1;
				constraintsJCheckBoxFuen.weightx = 1.0;
				constraintsJCheckBoxFuen.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJCheckBoxFuen(), constraintsJCheckBoxFuen);

				java.awt.GridBagConstraints constraintsJCheckBoxZealand = new java.awt.GridBagConstraints();
				constraintsJCheckBoxZealand.gridx = 2;
				constraintsJCheckBoxZealand.gridy = 1;
				constraintsJCheckBoxZealand.weightx = 1.0;
				constraintsJCheckBoxZealand.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJCheckBoxZealand(), constraintsJCheckBoxZealand);

				java.awt.GridBagConstraints constraintsJCheckBoxForeign = new java.awt.GridBagConstraints();
				constraintsJCheckBoxForeign.gridx = 3;
				constraintsJCheckBoxForeign.gridy = 1;
				constraintsJCheckBoxForeign.weightx = 1.0;
				constraintsJCheckBoxForeign.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJCheckBoxForeign(), constraintsJCheckBoxForeign);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.gridwidth = 4;
				constraintsJLabel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabel1.weightx = 1.0;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 0, 4);
				getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 0;
				constraintsJPanel1.gridy = 3;
				constraintsJPanel1.gridwidth = 4;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel1.weightx = 1.0;
				getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1
						.setText("Klik (evt. med shift) på en overskrift for at sortere. Du kan også flytte kollonner ved at trække med musen");
				ivjJLabel1.setHorizontalAlignment(SwingConstants.CENTER);
				ivjJLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JMenu1 property value.
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenu1() {
		if (ivjJMenu1 == null) {
			try {
				ivjJMenu1 = new javax.swing.JMenu();
				ivjJMenu1.setName("JMenu1");
				ivjJMenu1.setText("Håndholdt PC");
				ivjJMenu1.add(getJMenuItemGPSLog());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenu1;
	}

	/**
	 * Return the JMenuFile property value.
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenuFile() {
		// Its foreground, together with the Save item's, turns red while the list is modified; see
		// setModified.
		if (ivjJMenuFile == null) {
			try {
				ivjJMenuFile = new javax.swing.JMenu();
				ivjJMenuFile.setName("JMenuFile");
				ivjJMenuFile.setText("Vendepunkter");
				ivjJMenuFile.add(getJMenuItemSave());
				ivjJMenuFile.add(getJSeparator2());
				ivjJMenuFile.add(getJMenuItemReadIGC());
				ivjJMenuFile.add(getJMenuItemReadCSV());
				ivjJMenuFile.add(getJSeparator1());
				ivjJMenuFile.add(getJMenuItemSaveAs());
				ivjJMenuFile.add(getJMenuItem1());
				ivjJMenuFile.add(getJSeparator3());
				ivjJMenuFile.add(getJMenuItemDM());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuFile;
	}

	/**
	 * Return the JMenuGenerate property value.
	 * 
	 * @return javax.swing.JMenu
	 */
	private JMenu getJMenuGenerate() {
		if (ivjJMenuGenerate == null) {
			try {
				ivjJMenuGenerate = new javax.swing.JMenu();
				ivjJMenuGenerate.setName("JMenuGenerate");
				ivjJMenuGenerate.setText("Generer andre formater");
				ivjJMenuGenerate.add(getJMenuItem2());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuGenerate;
	}

	/**
	 * Return the JMenuItem1 property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem1() {
		if (ivjJMenuItem1 == null) {
			try {
				ivjJMenuItem1 = new javax.swing.JMenuItem();
				ivjJMenuItem1.setName("JMenuItem1");
				ivjJMenuItem1.setText("National katalog");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItem1;
	}

	/**
	 * Return the JMenuItem2 property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItem2() {
		if (ivjJMenuItem2 == null) {
			try {
				ivjJMenuItem2 = new javax.swing.JMenuItem();
				ivjJMenuItem2.setName("JMenuItem2");
				ivjJMenuItem2.setText("Volkslogger dbt fil");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItem2;
	}

	/**
	 * Return the JMenuItemDM property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemDM() {
		if (ivjJMenuItemDM == null) {
			try {
				ivjJMenuItemDM = new javax.swing.JMenuItem();
				ivjJMenuItemDM.setName("JMenuItemDM");
				ivjJMenuItemDM.setText("DM Vendepunkter");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemDM;
	}

	/**
	 * Return the JMenuItemGPSLog property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemGPSLog() {
		if (ivjJMenuItemGPSLog == null) {
			try {
				ivjJMenuItemGPSLog = new javax.swing.JMenuItem();
				ivjJMenuItemGPSLog.setName("JMenuItemGPSLog");
				ivjJMenuItemGPSLog.setText("Gps-log vendepunkt fil");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemGPSLog;
	}

	/**
	 * Return the JMenuItemOpen property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemReadIGC() {
		if (ivjJMenuItemReadIGC == null) {
			try {
				ivjJMenuItemReadIGC = new javax.swing.JMenuItem();
				ivjJMenuItemReadIGC.setName("JMenuItemOpen");
				ivjJMenuItemReadIGC.setText("Importer IGC vp fil...");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemReadIGC;
	}
	
	/**
	 * Return the JMenuItemReadCSV property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemReadCSV() {
		if (ivjJMenuItemReadCSV == null) {
			try {
				ivjJMenuItemReadCSV = new javax.swing.JMenuItem();
				ivjJMenuItemReadCSV.setName("JMenuItemReadCSV");
				ivjJMenuItemReadCSV.setText("Importer CSV vp fil...");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemReadCSV;
	}	

	/**
	 * Return the JMenuItemSave property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemSave() {
		if (ivjJMenuItemSave == null) {
			try {
				ivjJMenuItemSave = new javax.swing.JMenuItem();
				ivjJMenuItemSave.setName("JMenuItemSave");
				ivjJMenuItemSave.setText("Gem vendepunkter");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemSave;
	}

	/**
	 * Return the JMenuItemSaveAs property value.
	 * 
	 * @return javax.swing.JMenuItem
	 */
	private JMenuItem getJMenuItemSaveAs() {
		if (ivjJMenuItemSaveAs == null) {
			try {
				ivjJMenuItemSaveAs = new javax.swing.JMenuItem();
				ivjJMenuItemSaveAs.setName("JMenuItemSaveAs");
				ivjJMenuItemSaveAs.setText("Termik Liga / Sjælland");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJMenuItemSaveAs;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new java.awt.GridBagLayout());

				// One row: the titled panel at column 0, Tilføj at column 1 and Slet at column 2,
				// each with equal weight.
				java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();
				constraintsJButton1.gridx = 1;
				constraintsJButton1.gridy = 0;
				constraintsJButton1.weightx = 1.0;
				constraintsJButton1.weighty = 1.0;
				getJPanel1().add(getJButton1(), constraintsJButton1);

				java.awt.GridBagConstraints constraintsJButton2 = new java.awt.GridBagConstraints();
				constraintsJButton2.gridx = 2;
				constraintsJButton2.gridy = 0;
				constraintsJButton2.weightx = 1.0;
				constraintsJButton2.weighty = 1.0;
				getJPanel1().add(getJButton2(), constraintsJButton2);

				java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
				constraintsJPanel2.gridx = 0;
				constraintsJPanel2.gridy = 0;
				constraintsJPanel2.weightx = 1.0;
				constraintsJPanel2.weighty = 1.0;
				constraintsJPanel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel1().add(getJPanel2(), constraintsJPanel2);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				// A titled panel placed left of the buttons; nothing is added to it in this class.
				ivjJPanel2.setBorder(new javax.swing.border.TitledBorder("Uploades til logger"));
				ivjJPanel2.setLayout(getJPanel2GridLayout());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel2GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJPanel2GridLayout() {
		// Builds a new GridLayout with a 5-pixel horizontal gap on every call; the result is not
		// cached in a field.
		java.awt.GridLayout ivjJPanel2GridLayout = null;
		try {
			ivjJPanel2GridLayout = new java.awt.GridLayout();
			ivjJPanel2GridLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2GridLayout;
	}

	/**
	 * Return the JScrollPane1 property value.
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getJScrollPane1() {
		// This getter and getScrollPaneTable call each other. Each assigns its field before the
		// cross call, so the inner call returns the stored object instead of recursing again.
		if (ivjJScrollPane1 == null) {
			try {
				ivjJScrollPane1 = new javax.swing.JScrollPane();
				ivjJScrollPane1.setName("JScrollPane1");
				ivjJScrollPane1.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane1.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
				getJScrollPane1().setViewportView(getScrollPaneTable());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane1;
	}

	/**
	 * Return the JSeparator1 property value.
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator1() {
		if (ivjJSeparator1 == null) {
			try {
				ivjJSeparator1 = new javax.swing.JSeparator();
				ivjJSeparator1.setName("JSeparator1");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator1;
	}

	/**
	 * Return the JSeparator2 property value.
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator2() {
		if (ivjJSeparator2 == null) {
			try {
				ivjJSeparator2 = new javax.swing.JSeparator();
				ivjJSeparator2.setName("JSeparator2");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator2;
	}

	/**
	 * Return the JSeparator3 property value.
	 * 
	 * @return javax.swing.JSeparator
	 */
	private JSeparator getJSeparator3() {
		if (ivjJSeparator3 == null) {
			try {
				ivjJSeparator3 = new javax.swing.JSeparator();
				ivjJSeparator3.setName("JSeparator3");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJSeparator3;
	}

	/**
	 * Return the ScrollPaneTable property value.
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getScrollPaneTable() {
		// Columns are added by hand with autoCreateColumnsFromModel off, so installing the sorter
		// as the model does not replace them. Each TableColumn's model index chooses its data
		// column, so users can drag columns without changing the indices the code reads, such as 1
		// for the name.
		if (ivjScrollPaneTable == null) {
			try {
				ivjScrollPaneTable = new javax.swing.JTable();
				ivjScrollPaneTable.setName("ScrollPaneTable");
				getJScrollPane1().setColumnHeaderView(ivjScrollPaneTable.getTableHeader());
				getJScrollPane1().getViewport().setScrollMode(JViewport.BACKINGSTORE_SCROLL_MODE);
				ivjScrollPaneTable.setAutoResizeMode(JTable.AUTO_RESIZE_LAST_COLUMN);
				ivjScrollPaneTable.setModel(new DefaultTableModel());
				ivjScrollPaneTable.setCellSelectionEnabled(true);
				ivjScrollPaneTable.setColumnSelectionAllowed(true);
				ivjScrollPaneTable.setColumnModel(new DefaultTableColumnModel());
				ivjScrollPaneTable.setAutoCreateColumnsFromModel(false);
				ivjScrollPaneTable.setBounds(0, 0, 200, 200);

				ivjScrollPaneTable.addColumn(getTcNumber());
				ivjScrollPaneTable.addColumn(getTcName());
				ivjScrollPaneTable.addColumn(getTcLandable());
				ivjScrollPaneTable.addColumn(getTcDescription());
				ivjScrollPaneTable.addColumn(getTcLat());
				ivjScrollPaneTable.addColumn(getTcLon());
				ivjScrollPaneTable.addColumn(getTcDate());
				ivjScrollPaneTable.addColumn(getTcDetail());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPaneTable;
	}

	/**
	 * Return the TableSorter property value.
	 * 
	 * @return glider.table.TableSorter
	 */
	private TableSorter getTableSorter() {
		return ivjTableSorter;
	}

	/**
	 * Return the TableSorterFac property value.
	 * 
	 * @return glider.table.TableSorter
	 */
	private TableSorter getTableSorterFac() {
		return ivjTableSorterFac;
	}

	/**
	 * Return the TcDate property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcDate() {
		if (ivjTcDate == null) {
			try {
				ivjTcDate = new javax.swing.table.TableColumn();
				ivjTcDate.setModelIndex(6);
				ivjTcDate.setHeaderValue("Dato");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcDate;
	}

	/**
	 * Return the TcDescription property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcDescription() {
		if (ivjTcDescription == null) {
			try {
				ivjTcDescription = new javax.swing.table.TableColumn();
				ivjTcDescription.setModelIndex(3);
				ivjTcDescription.setHeaderValue("Beskrivelse");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcDescription;
	}

	/**
	 * Return the TcDetail property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcDetail() {
		if (ivjTcDetail == null) {
			try {
				ivjTcDetail = new javax.swing.table.TableColumn();
				ivjTcDetail.setModelIndex(7);
				ivjTcDetail.setHeaderValue("Detaljer");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcDetail;
	}

	/**
	 * Return the TcLandable property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcLandable() {
		if (ivjTcLandable == null) {
			try {
				ivjTcLandable = new javax.swing.table.TableColumn();
				ivjTcLandable.setModelIndex(2);
				ivjTcLandable.setHeaderValue("Landbar");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcLandable;
	}

	/**
	 * Return the TcLat property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcLat() {
		if (ivjTcLat == null) {
			try {
				ivjTcLat = new javax.swing.table.TableColumn();
				ivjTcLat.setModelIndex(4);
				ivjTcLat.setHeaderValue("Bredde");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcLat;
	}

	/**
	 * Return the TcLon property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcLon() {
		if (ivjTcLon == null) {
			try {
				ivjTcLon = new javax.swing.table.TableColumn();
				ivjTcLon.setModelIndex(5);
				ivjTcLon.setHeaderValue("Længde");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcLon;
	}

	/**
	 * Return the TcName property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcName() {
		if (ivjTcName == null) {
			try {
				ivjTcName = new javax.swing.table.TableColumn();
				ivjTcName.setModelIndex(1);
				ivjTcName.setHeaderValue("Navn");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcName;
	}

	/**
	 * Return the TcNumber property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private TableColumn getTcNumber() {
		// No model index is set, so it keeps TableColumn's default of 0, the first model column.
		if (ivjTcNumber == null) {
			try {
				ivjTcNumber = new javax.swing.table.TableColumn();
				ivjTcNumber.setHeaderValue("Nummer");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTcNumber;
	}

	/**
	 * Return the TpDataModel property value.
	 * 
	 * @return glider.TpDataModel
	 */
	private TpDataModel getTpDataModel() {
		return ivjTpDataModel;
	}

	/**
	 * Return the TpDataModelFac property value.
	 * 
	 * @return glider.TpDataModel
	 */
	private TpDataModel getTpDataModelFac() {
		return ivjTpDataModelFac;
	}

	/**
	 * Return the TpManagerJMenuBar property value.
	 * 
	 * @return javax.swing.JMenuBar
	 */
	private JMenuBar getTpManagerJMenuBar() {
		if (ivjTpManagerJMenuBar == null) {
			try {
				ivjTpManagerJMenuBar = new javax.swing.JMenuBar();
				ivjTpManagerJMenuBar.setName("TpManagerJMenuBar");
				ivjTpManagerJMenuBar.add(getJMenuFile());
				ivjTpManagerJMenuBar.add(getJMenuGenerate());
				ivjTpManagerJMenuBar.add(getJMenu1());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTpManagerJMenuBar;
	}

	/**
	 * Return the TpNew property value.
	 * 
	 * @return glider.TpNew
	 */
	private TpNew getTpNew() {
		// Created on the first Tilføj click and reused for later clicks; closing it disposes the
		// window rather than discarding the object.
		if (ivjTpNew == null) {
			try {
				ivjTpNew = new TpNew();
				ivjTpNew.setName("TpNew");
				ivjTpNew.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTpNew;
	}

	/**
	 * Exception handler meant to centralize all exception processing. The current implementation is simply to log the exception via COMMON.errorLog.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		COMMON.errorLog(getClass().getName(), exception);
	}

	/**
	 * import a file - modifies TurnPoints
	 */
	public void importIGC() {
		// The current list is emptied once the chosen file is open, so cancelling or an unreadable
		// file keeps it. A read error is shown, and the table shows what was read before it.
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		TurnPoints tps = COMMON.getTurnPoints();

		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setCurrentDirectory(COMMON.getDir());
		fileChooser.rescanCurrentDirectory();
		fileChooser.setDialogTitle("Indlæs IGC vendepunkts fil");
		fileChooser.setApproveButtonText("Åbn");
		int returnVal = fileChooser.showOpenDialog(this);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}
		File file = fileChooser.getSelectedFile();
		if (file == null) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}
		try {
			BufferedReader br = new BufferedReader(new java.io.FileReader(file));
			// The list is emptied only after the FileReader opens. IGCturnpoints.read then fills
			// the list obtained from getTpList.
			tps.removeAllElements();
			IGCturnpoints.read(br, tps.getTpList());
			// tableChanged and reSize rebuild the table from the new contents; the calling wrapper
			// sets the modified flag afterwards.
			getTpDataModel().tableChanged();
			reSize();
		} catch (Exception e) {
			e.printStackTrace();
			GDialog.error(this, "Kunne ikke læse " + file + "\n" + e);
			getTpDataModel().tableChanged();
		}
		setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
	
	public void importCSV() {
		setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
		TurnPoints tps = COMMON.getTurnPoints();
		TurnPoints.to_String();
		// As in importIGC, the list is emptied once the chosen file is open.

		JFileChooser fileChooser = new JFileChooser();
		fileChooser.setCurrentDirectory(COMMON.getDir());
		fileChooser.rescanCurrentDirectory();
		fileChooser.setDialogTitle("Indlæs CSV vendepunkts fil");
		fileChooser.setApproveButtonText("Åbn");
		// Accepts only names ending in .csv in any letter case; directories go through the same
		// test, so they are listed only when their name ends that way.
		fileChooser.setFileFilter(new FileFilter() {
		    public boolean accept(File f) {
		        return f.getName().toLowerCase().endsWith(".csv");
		    }
			@Override
			public String getDescription() {
				return "*.csv fil fra http://soaringweb.org/TP/EU.html#DK";
			}
		});
		int returnVal = fileChooser.showOpenDialog(this);
		if (returnVal != JFileChooser.APPROVE_OPTION) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}
		File file = fileChooser.getSelectedFile();
		if (file == null) {
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
			return;
		}
		try {
			BufferedReader br = new BufferedReader(new java.io.FileReader(file));
			tps.removeAllElements();
			CSVTurnpoints.read(br, tps.getTpList());
			getTpDataModel().tableChanged();
			reSize();
		} catch (Exception e) {
			e.printStackTrace();
			GDialog.error(this, "Kunne ikke læse " + file + "\n" + e);
			getTpDataModel().tableChanged();
		}
		setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
	}

	/**
	 * Initializes connections
	 * 
	 * @exception java.lang.Exception
	 *                The exception description.
	 */
	private void initConnections() throws Exception {
		// Registers the one handler on every interactive component and on the window. The
		// table-model listener is added separately by setTpDataModel, which runs later in
		// initialize.
		getJCheckBoxJutland().addActionListener(ivjEventHandler);
		getJCheckBoxFuen().addActionListener(ivjEventHandler);
		getJCheckBoxZealand().addActionListener(ivjEventHandler);
		getJCheckBoxForeign().addActionListener(ivjEventHandler);
		getJMenuItem2().addActionListener(ivjEventHandler);
		getJMenuItemSave().addActionListener(ivjEventHandler);
		getJButton2().addActionListener(ivjEventHandler);
		getJMenuItemSaveAs().addActionListener(ivjEventHandler);
		getJMenuItemReadIGC().addActionListener(ivjEventHandler);
		getJMenuItemReadCSV().addActionListener(ivjEventHandler);
		this.addWindowListener(ivjEventHandler);
		getJButton1().addActionListener(ivjEventHandler);
		getJMenuItem1().addActionListener(ivjEventHandler);
		getJMenuItemDM().addActionListener(ivjEventHandler);
		getJMenuItemGPSLog().addActionListener(ivjEventHandler);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {
		// Order matters. The content pane builds the table and its columns, initConnections wires
		// the handler, connEtoM7 creates the model, connEtoM8 wraps it in the sorter, and
		// connEtoM10 installs the sorter on the table. A Throwable from initConnections skips the
		// last three steps; those steps catch their own errors.
		try {
			setName("TpManager");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setJMenuBar(getTpManagerJMenuBar());
			setSize(683, 441);
			setContentPane(getJFrameContentPane());
			initConnections();
			connEtoM7();
			connEtoM8();
			connEtoM10();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * Starts the application.
	 * 
	 * @param args
	 *            an array of command-line arguments
	 */
	public static void main(java.lang.String[] args) {
		// Standalone start: closing the window exits the JVM, and any exception during startup is
		// discarded without output.
		try {
			TpManager aTpManager;
			aTpManager = new TpManager();
			aTpManager.addWindowListener(new java.awt.event.WindowAdapter() {
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				}
			});
			aTpManager.setVisible(true);
		} catch (Throwable exception) {
		}
	}

	/**
	 * After confirmation, TurnPoints.nationalCatalog rebuilds the shared list, and refresh marks
	 * it modified; unlike natcatPFG, this method does not empty the list itself first.
	 */
	public void natcat() {
		if (GDialog.accept(this, "Opretter nye vendepunkter\n\n"
				+ "De nye er fra national kataloget pr. "
				+ COMMON.getTurnPoints().getDateNatCatE() + "\n"
				+ "Det kan være en god ide, at gemme de nuværende, før du laver nye\n"
				+ "\n" + "NB: DE NUVÆRENDE SLETTES!", "Generer Vendepunkter")) {
			setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
			COMMON.getTurnPoints().nationalCatalog();
			refresh();
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Only after confirmation is the list replaced by the eastern points of nationalCatalogE.
	 * refresh then marks the dialog modified.
	 */
	public void natcatPFG() {
		if (GDialog.accept(this, "Opretter nye vendepunkter\n\n"
				+ "De nye er Sjællandske fra Termik Ligaen pr. "
				+ COMMON.getTurnPoints().getDateNatCatE() + "\n"
				+ "Det kan være en god ide, at gemme de nuværende, før du laver nye\n"
				+ "\n" + "NB: DE NUVÆRENDE SLETTES!", "Generer Vendepunkter")) {
			setCursor(new Cursor(java.awt.Cursor.WAIT_CURSOR));
			COMMON.getTurnPoints().removeAllElements();
			COMMON.getTurnPoints().nationalCatalogE();
			refresh();
			setCursor(new Cursor(java.awt.Cursor.DEFAULT_CURSOR));
		}
	}

	/**
	 * Used after each bulk change. The model is told to re-read, the table is refreshed through
	 * reSize, and the flag is raised so that closing asks whether to save.
	 */
	public void refresh() {
		getTpDataModel().tableChanged();
		reSize();
		setModified(true);
	}

	/**
	 * JTable treats a null event as a complete change: it clears the selection and repaints every
	 * row. Because automatic column creation is off, the hand-built columns stay in place.
	 */
	public void reSize() {
		getScrollPaneTable().tableChanged(null);
	}

	/**
	 * Red on the File menu and the Save item means unsaved changes, black means none. The repaint
	 * requests make the new colour show without waiting for other UI activity.
	 */
	public void setModified(boolean newValue) {
		modified = newValue;
		Color color = modified ? Color.red : Color.black;
		getJMenuFile().setForeground(color);
		getJMenuItemSave().setForeground(color);
		getJMenuFile().repaint();
		getJMenuItemSave().repaint();
	}

	/**
	 * Set the TableSorter property value.
	 * 
	 * @param newValue
	 *            glider.table.TableSorter
	 */
	private void setTableSorter(TableSorter newValue) {
		if (ivjTableSorter != newValue) {
			try {
				ivjTableSorter = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TableSorterFac property value.
	 * 
	 * @param newValue
	 *            glider.table.TableSorter
	 */
	private void setTableSorterFac(TableSorter newValue) {
		if (ivjTableSorterFac != newValue) {
			try {
				ivjTableSorterFac = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TpDataModel property value.
	 * 
	 * @param newValue
	 *            glider.TpDataModel
	 */
	private void setTpDataModel(TpDataModel newValue) {
		// Moves ivjEventHandler from the old model to the new one, so only the current model's
		// change events raise the modified flag; the identity check keeps the handler from being
		// added twice to the same model.
		if (ivjTpDataModel != newValue) {
			try {
				/* Stop listening for events from the current object */
				if (ivjTpDataModel != null) {
					ivjTpDataModel.removeTableModelListener(ivjEventHandler);
				}
				ivjTpDataModel = newValue;
				/* Listen for events from the new object */
				if (ivjTpDataModel != null) {
					ivjTpDataModel.addTableModelListener(ivjEventHandler);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TpDataModelFac property value.
	 * 
	 * @param newValue
	 *            glider.TpDataModel
	 */
	private void setTpDataModelFac(TpDataModel newValue) {
		if (ivjTpDataModelFac != newValue) {
			try {
				ivjTpDataModelFac = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.awt.Component#setVisible(boolean) show or hide
	 */
	public void setVisible(boolean value) {
		// Each time the dialog is shown, the region boxes are reloaded from COMMON.config, which
		// updateConfig writes back on windowClosed, and reSize refreshes the table for the
		// restored boxes.
		super.setVisible(value);
		if (value) {
			getJCheckBoxForeign().setSelected(COMMON.config.TpForeign);
			getJCheckBoxFuen().setSelected(COMMON.config.TpFuen);
			getJCheckBoxJutland().setSelected(COMMON.config.TpJutland);
			getJCheckBoxZealand().setSelected(COMMON.config.TpZealand);
			getRootPane().setEnabled(false);
			reSize();
		}
	}

	/**
	 * Scrolls the table to its last row by moving the vertical bar to its maximum. The
	 * value-adjusting flag brackets the change so the bar's listeners can treat it as a single
	 * move.
	 */
	public void showLast() {
		JScrollBar sb = getJScrollPane1().getVerticalScrollBar();
		sb.setValueIsAdjusting(true);
		sb.setValue(sb.getMaximum());
		sb.setValueIsAdjusting(false);
	}

	/**
	 * Runs only when there are unsaved changes. Yes writes vendepunkt.vpi through generateIGC,
	 * which clears the flag once the file is written. No calls reread on both the data model and
	 * the turnpoint list and clears the flag.
	 */
	public void tpManager_WindowClosing() {
		if (isModified()) {
			if (GDialog.accept(this, "Skal ændringerne gemmes?", "Ugemte ændringer")) {
				generateIGC();
			} else {
				getTpDataModel().reread();
				COMMON.getTurnPoints().reread();
				setModified(false);
			}
		}
	}

	/**
	 * Called on windowClosed to copy the four region boxes into COMMON.config; setVisible reads
	 * the same fields back when the dialog is next shown.
	 */
	public void updateConfig() {
		COMMON.config.TpForeign = getJCheckBoxForeign().isSelected();
		COMMON.config.TpFuen = getJCheckBoxFuen().isSelected();
		COMMON.config.TpJutland = getJCheckBoxJutland().isSelected();
		COMMON.config.TpZealand = getJCheckBoxZealand().isSelected();
	}

}
