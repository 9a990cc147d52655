/*
 * Builds the main frame: a tool bar of class, day and plane boxes, read-only length and result
 * fields and a race button, the map in the centre, and a menu bar. Every box, menu item, the race
 * button and the window send their events to one shared IvjEventHandler. A box change tells the
 * updater what changed and then recalculates the outlanding, penalty and trip time windows. A menu
 * action opens a window or acts on the contest returned by getContest(). After each box or menu
 * event, enableMenusAndTools switches items by whether a contest is defined, has planes and has a
 * task. initialize must run before any event, since it creates everything the handler touches.
 */
package glider;

import glider.data.Contest;
import glider.importcontest.ImportContest;
import glider.replay.Replay;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.ButtonGroup;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;

import splash.Version;

/**
 * The main window: the class, day and plane boxes, the map, and the menus that reach every other
 * window. Start shows it.
 */
public class Glider extends COMMON implements GliderIF {
	/**
	 * The handler tells the three boxes apart by identity, and initialize hands these same objects
	 * to init and to the updater, so they must never be replaced.
	 */
	private JComboBox ivjJComboBoxClass = new JComboBox();
	private JComboBox ivjJComboBoxDay = new JComboBox();
	private JComboBox ivjJComboBoxPlane = new JComboBox();
	/**
	 * Length and result are shown only; initialize makes them read-only and hands them to the
	 * updater.
	 */
	private JTextField ivjJTextFieldLength = new JTextField(8);
	private JTextField ivjJTextFieldResult = new JTextField(8);
	/**
	 * Static so getRoundButtonRace can reach it without a Glider; it is null until initialize
	 * runs, and each new Glider replaces it.
	 */
	private static RoundButton ivjRoundButtonRace = null;
	private MapViewer ivjMapViewer = null;
	/**
	 * These five are made once in initialize and given to the updater, and the handler shows the
	 * same objects, so replacing one here would not reach the updater.
	 */
	private OutLanding ivjOutLanding = null;
	private Penalty ivjPenalty = null;
	private TripTime ivjTripTime = null;
	private Barogram ivjBarogram = null;
	private CloseUp ivjCloseUp = null;
	/**
	 * These four are made on first use and then reused, so each window keeps its state between
	 * showings.
	 */
	private Participants ivjParticipants = null;
	private TaskBrowser ivjTaskBrowser = null;
	private PointBrowser ivjPointBrowser = null;
	private Replay ivjReplay = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

	private JMenuItem ivjJMenuItemNew, ivjJMenuItemOpen, ivjJMenuItemSave, ivjJMenuItemSaveAs,
			ivjJMenuItemImport, ivjJMenuItemDelete, ivjJMenuItemRules, ivjJMenuItemExit;
	private JMenuItem ivjJMenuItemParticipants, ivjJMenuItemInfo, ivjJMenuItemPenalty;
	private JMenuItem ivjJMenuItemNewDay, ivjJMenuItemDate, ivjJMenuItemCalculate,
			ivjJMenuItemCalculateDetails;
	private JMenuItem ivjJMenuItemTaskBrowser, ivjJMenuItemPointBrowser, ivjJMenuItemTpManager;
	private JMenuItem ivjJMenuItemOutLanding, ivjJMenuItemTripTime, ivjJMenuItemCloseUp,
			ivjJMenuItemBarogram, ivjJMenuItemRace;
	private JCheckBoxMenuItem ivjJMenuItemShowMap, ivjJMenuItemShowGrid, ivjJMenuItemShowCoords,
			ivjJMenuItemShowTask, ivjJMenuItemShowRestrict, ivjJMenuItemShowGPS,
			ivjJMenuItemMagnify;
	/**
	 * Four zoom items; item i sets zoom 1 << i, giving 1, 2, 4 and 8.
	 */
	private JRadioButtonMenuItem[] ivjJMenuItemZoom = new JRadioButtonMenuItem[4];
	private JMenuItem ivjJMenuItemConfig;

	/**
	 * Compares each event's source with the fields by identity, so an item acts only if it is
	 * stored in its field. A source matched by nothing falls through to the zoom loop and, if no
	 * zoom item matches, only refreshes the menus.
	 */
	class IvjEventHandler extends java.awt.event.WindowAdapter implements java.awt.event.ActionListener,
			java.awt.event.ItemListener {
		/**
		 * A box reacts when another item is chosen in it.
		 */
		public void itemStateChanged(java.awt.event.ItemEvent e) {
			// Changing the selection also fires DESELECTED for the old item; only SELECTED goes
			// on, so each change is handled once.
			if (e.getStateChange() != java.awt.event.ItemEvent.SELECTED)
				return;
			try {
				Object s = e.getSource();
				// Any source that is neither the class box nor the day box is taken to be the
				// plane box.
				if (s == ivjJComboBoxClass)
					getUpdater().classChanged();
				else if (s == ivjJComboBoxDay)
					getUpdater().dayChanged();
				else
					getUpdater().planeChanged();
				// The three windows recalculate only after the updater has taken the new choice.
				reCalculate();
				enableMenusAndTools();
			} catch (Throwable ivjExc) {
				// Any Throwable is logged through COMMON.errorLog and not rethrown.
				handleException(ivjExc);
			}
		}

		/**
		 * Events are matched by source identity.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			try {
				// Zoom items are checked last, in the loop; for example, the third item (i = 2)
				// sets zoom 1 << 2 = 4.
				Object s = e.getSource();
				// Afslut sends WINDOW_CLOSING through dispatchEvent instead of closing the frame,
				// so the menu runs the same windowClosing steps as the close button.
				if (s == ivjJMenuItemNew) {
					// Unsaved changes are offered for saving before a new contest replaces the
					// current one; the text passed becomes the prompt's title.
					saveChanges("Ny");
					new NewContest(Glider.this).createNewContest();
				} else if (s == ivjJMenuItemOpen) {
					// The prompt comes before open, since open loads over the current contest.
					saveChanges("Åbn");
					open();
				} else if (s == ivjJMenuItemSave)
					save();
				else if (s == ivjJMenuItemSaveAs)
					new SaveAs(Glider.this).show(Glider.this);
				else if (s == ivjJMenuItemImport) {
					// The import dialog receives the day box.
					saveChanges("Importer");
					new ImportContest(Glider.this, "Importer konkurrence", currentDay).setVisible(true);
				} else if (s == ivjJMenuItemDelete)
					delete();
				else if (s == ivjJMenuItemRules)
					ruleSetup(Glider.this);
				else if (s == ivjJMenuItemExit)
					Glider.this.dispatchEvent(new WindowEvent(Glider.this, WindowEvent.WINDOW_CLOSING));
				else if (s == ivjJMenuItemParticipants)
					addParticipants();
				else if (s == ivjJMenuItemInfo)
					new PlaneInfo(Glider.this).setVisible(true);
				else if (s == ivjJMenuItemPenalty)
					ivjPenalty.setVisible(true);
				else if (s == ivjJMenuItemNewDay)
					getContest().newDay(currentDay);
				else if (s == ivjJMenuItemDate)
					changeDate();
				else if (s == ivjJMenuItemCalculate)
					getContest().calculate(false);
				else if (s == ivjJMenuItemCalculateDetails)
					getContest().calculate(true);
				else if (s == ivjJMenuItemTaskBrowser)
					getTaskBrowser().setVisible(true);
				else if (s == ivjJMenuItemPointBrowser)
					getPointBrowser().setVisible(true);
				else if (s == ivjJMenuItemTpManager)
					new TpManager(Glider.this).setVisible(true);
				else if (s == ivjJMenuItemOutLanding)
					ivjOutLanding.setVisible(true);
				else if (s == ivjJMenuItemTripTime)
					ivjTripTime.setVisible(true);
				else if (s == ivjJMenuItemCloseUp)
					ivjCloseUp.show(ivjOutLanding, ivjTripTime);
				else if (s == ivjJMenuItemBarogram)
					ivjBarogram.setVisible(true);
				else if (s == ivjJMenuItemRace || s == ivjRoundButtonRace)
					getReplay().setVisible(true);
				else if (s == ivjJMenuItemShowMap)
					ivjMapViewer.setShowMap(ivjJMenuItemShowMap.isSelected());
				else if (s == ivjJMenuItemShowGrid)
					ivjMapViewer.setShowGrid(ivjJMenuItemShowGrid.isSelected());
				else if (s == ivjJMenuItemShowCoords)
					ivjMapViewer.setShowCoords(ivjJMenuItemShowCoords.isSelected());
				else if (s == ivjJMenuItemShowTask)
					ivjMapViewer.setShowTask(ivjJMenuItemShowTask.isSelected());
				else if (s == ivjJMenuItemShowRestrict)
					ivjMapViewer.setShowRestrict(ivjJMenuItemShowRestrict.isSelected());
				else if (s == ivjJMenuItemShowGPS)
					ivjMapViewer.setShowGPS(ivjJMenuItemShowGPS.isSelected());
				else if (s == ivjJMenuItemMagnify)
					ivjMapViewer.setMagnify(ivjJMenuItemMagnify.isSelected());
				else if (s == ivjJMenuItemConfig)
					new ConfigWindow(Glider.this).setVisible(true);
				else
					for (int i = 0; i < ivjJMenuItemZoom.length; i++)
						if (s == ivjJMenuItemZoom[i])
							ivjMapViewer.setZoom(1 << i);
				// Runs after every action, since new, open, import or delete can change whether a
				// contest, planes or a task exist.
				enableMenusAndTools();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}

		/**
		 * Closing asks to save a modified contest and keeps the map's position and zoom.
		 */
		public void windowClosing(WindowEvent e) {
			// Runs for both the close button and Afslut. Saving is offered before the map stores
			// its position and zoom.
			saveChanges("Afslut");
			ivjMapViewer.store();
		}
	}

	public Glider() {
		super();
		// All building happens in initialize, after the superclass constructor.
		initialize();
	}

	/**
	 * Shows the one participants window.
	 */
	public void addParticipants() {
		// Made on the first call and kept, so later calls show the same window.
		if (ivjParticipants == null)
			ivjParticipants = new Participants();
		ivjParticipants.setVisible(true);
	}

	private void changeDate() {
		// The day box must hold Day objects; the selected one names the day in the prompt.
		Day day = (Day) currentDay.getSelectedItem();
		// The current date is the default answer, and the answer is passed on with no format check
		// here.
		String date = GDialog.ask(this, "Ny dato for dag " + day.getDay() + " (ddmmåå)",
				getContest().getDayResult().getDate(), "Ret dato");
		// A null answer leaves the date unchanged.
		if (date != null) {
			getContest().changeDate(date);
			// The day box is repainted so its items are drawn again after the change.
			currentDay.repaint();
		}
	}

	private void delete() {
		// Nothing is deleted unless the user accepts.
		if (GDialog.accept(this, "Slet konkurrencen " + getContest().getName() + " og alle dens filer?", "Slet")) {
			getContest().delete();
			// The boxes are refreshed and the title is rebuilt. The title falls back to the
			// program name and version when the contest name is null.
			getUpdater().updateAll();
			setTitle(getTitleText());
		}
	}

	/**
	 * What needs a contest, planes or a task is off without it.
	 */
	public void enableMenusAndTools() {
		// The flags nest: planes needs defined, and task needs planes. For example, a contest with
		// planes but no task enables the first two groups and the race button, but leaves Beregn,
		// Beregn med detaljer and Tærskling off.
		Contest contest = getContest();
		boolean defined = contest.isDefined();
		boolean planes = defined && contest.isPlaneAdded();
		boolean task = planes && contest.isTaskDefined();
		// Items in none of these lists are never disabled here: new, open, import, exit, the
		// browsers, Vendepunkter, the Vis items, zoom and configuration.
		JMenuItem[] needContest = { ivjJMenuItemSave, ivjJMenuItemSaveAs, ivjJMenuItemDelete,
				ivjJMenuItemRules, ivjJMenuItemParticipants, ivjJMenuItemNewDay, ivjJMenuItemDate };
		JMenuItem[] needPlanes = { ivjJMenuItemInfo, ivjJMenuItemPenalty, ivjJMenuItemOutLanding,
				ivjJMenuItemTripTime, ivjJMenuItemBarogram, ivjJMenuItemRace };
		JMenuItem[] needTask = { ivjJMenuItemCalculate, ivjJMenuItemCalculateDetails, ivjJMenuItemCloseUp };
		for (JMenuItem item : needContest)
			item.setEnabled(defined);
		for (JMenuItem item : needPlanes)
			item.setEnabled(planes);
		for (JMenuItem item : needTask)
			item.setEnabled(task);
		// The race button follows the same rule as the Race menu item. It must already exist, so
		// this method needs initialize to have run.
		ivjRoundButtonRace.setEnabled(planes);
	}

	/**
	 * Shared by the Race menu item and the race button, and made on first use.
	 */
	private Replay getReplay() {
		if (ivjReplay == null)
			ivjReplay = new Replay(this, "Race");
		return ivjReplay;
	}

	public static RoundButton getRoundButtonRace() {
		// Returns the button of the most recently built Glider, or null before any Glider is
		// built.
		return ivjRoundButtonRace;
	}

	private PointBrowser getPointBrowser() {
		if (ivjPointBrowser == null)
			ivjPointBrowser = new PointBrowser(this);
		return ivjPointBrowser;
	}

	/**
	 * The one task browser, made on first use.
	 */
	public TaskBrowser getTaskBrowser() {
		if (ivjTaskBrowser == null)
			ivjTaskBrowser = new TaskBrowser(this);
		return ivjTaskBrowser;
	}

	private String getTitleText() {
		if (getContest().getName() == null)
			return "Glider " + Version.get();
		return getContest().getName();
	}

	private void handleException(Throwable exception) {
		// Logged under the runtime class name.
		COMMON.errorLog(this.getClass().getName(), exception);
	}

	private JMenuItem item(JMenu menu, JMenuItem item) {
		// Every menu item passes through here, so each one gets the shared handler and is added in
		// call order.
		item.addActionListener(ivjEventHandler);
		menu.add(item);
		return item;
	}

	private JMenuItem item(JMenu menu, String text) {
		return item(menu, new JMenuItem(text));
	}

	private JCheckBoxMenuItem check(JMenu menu, String text, boolean selected) {
		// A check item toggles before its action event fires, so the handler's isSelected reads
		// the new state.
		return (JCheckBoxMenuItem) item(menu, new JCheckBoxMenuItem(text, selected));
	}

	private void initialize() {
		setName("Glider");
		setTitle(getTitleText());
		// The COMMON field topFrame points at this frame before the other windows are made.
		topFrame = this;
		init(ivjJComboBoxDay, ivjJComboBoxPlane, ivjJComboBoxClass);
		ivjMapViewer = new MapViewer();
		setMapViewer(ivjMapViewer);
		// These windows take this frame as parent and exist before the updater receives them.
		ivjOutLanding = new OutLanding(this);
		ivjPenalty = new Penalty(this);
		ivjTripTime = new TripTime(this);
		ivjBarogram = new Barogram(this);
		ivjCloseUp = new CloseUp(this);
		// The prototype values size each box from sample text instead of from its current items.
		ivjJComboBoxClass.setPrototypeDisplayValue("Standard klasse");
		ivjJComboBoxDay.setPrototypeDisplayValue("10 - 010101");
		ivjJComboBoxPlane.setPrototypeDisplayValue("XXXX");
		ivjJTextFieldLength.setEditable(false);
		ivjJTextFieldResult.setEditable(false);
		// The updater receives the exact boxes, fields and windows that the handler and tool bar
		// use.
		getUpdater().init(ivjJComboBoxClass, ivjJComboBoxDay, ivjJComboBoxPlane, ivjJTextFieldLength,
				ivjJTextFieldResult, ivjOutLanding, ivjPenalty, ivjTripTime, ivjBarogram, ivjCloseUp);
		ivjRoundButtonRace = new RoundButton();
		// The icon is looked up on the class path, relative to the glider package.
		ivjRoundButtonRace.setIcon(new javax.swing.ImageIcon(Glider.class.getResource("resourcer/Play16.gif")));
		ivjRoundButtonRace.setToolTipText("Race med dagens flyvninger");
		ivjRoundButtonRace.addActionListener(ivjEventHandler);

		JPanel jPanelTools = new JPanel(new FlowLayout(FlowLayout.LEFT));
		jPanelTools.add(new JLabel("Klasse:"));
		jPanelTools.add(ivjJComboBoxClass);
		jPanelTools.add(new JLabel("Dag:"));
		jPanelTools.add(ivjJComboBoxDay);
		jPanelTools.add(new JLabel("Fly:"));
		jPanelTools.add(ivjJComboBoxPlane);
		jPanelTools.add(new JLabel("Længde:"));
		jPanelTools.add(ivjJTextFieldLength);
		jPanelTools.add(new JLabel("Resultat:"));
		jPanelTools.add(ivjJTextFieldResult);
		jPanelTools.add(ivjRoundButtonRace);
		getContentPane().add(jPanelTools, BorderLayout.NORTH);
		getContentPane().add(ivjMapViewer, BorderLayout.CENTER);

		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("Konkurrence");
		ivjJMenuItemNew = item(menu, "Ny...");
		ivjJMenuItemOpen = item(menu, "Åbn...");
		ivjJMenuItemSave = item(menu, "Gem");
		ivjJMenuItemSaveAs = item(menu, "Gem som...");
		ivjJMenuItemImport = item(menu, "Importer...");
		ivjJMenuItemDelete = item(menu, "Slet");
		menu.addSeparator();
		ivjJMenuItemRules = item(menu, "Regler...");
		menu.addSeparator();
		ivjJMenuItemExit = item(menu, "Afslut");
		menuBar.add(menu);
		menu = new JMenu("Deltagere");
		ivjJMenuItemParticipants = item(menu, "Deltagere...");
		ivjJMenuItemInfo = item(menu, "Information...");
		ivjJMenuItemPenalty = item(menu, "Straf...");
		menuBar.add(menu);
		menu = new JMenu("Dag");
		ivjJMenuItemNewDay = item(menu, "Ny dag");
		ivjJMenuItemDate = item(menu, "Ret dato...");
		ivjJMenuItemCalculate = item(menu, "Beregn");
		ivjJMenuItemCalculateDetails = item(menu, "Beregn med detaljer");
		menuBar.add(menu);
		menu = new JMenu("Opgave");
		ivjJMenuItemTaskBrowser = item(menu, "Vælg opgave...");
		ivjJMenuItemPointBrowser = item(menu, "Konstruer opgave...");
		ivjJMenuItemTpManager = item(menu, "Vendepunkter...");
		menuBar.add(menu);
		menu = new JMenu("Flyvning");
		ivjJMenuItemOutLanding = item(menu, "Udelanding");
		ivjJMenuItemTripTime = item(menu, "Tærskel tider");
		ivjJMenuItemCloseUp = item(menu, "Tærskling");
		ivjJMenuItemBarogram = item(menu, "Barogram");
		ivjJMenuItemRace = item(menu, "Race");
		menuBar.add(menu);
		menu = new JMenu("Vis");
		ivjJMenuItemShowMap = check(menu, "Kort", true);
		ivjJMenuItemShowGrid = check(menu, "Gitter", false);
		ivjJMenuItemShowCoords = check(menu, "Vendepunkter", false);
		ivjJMenuItemShowTask = check(menu, "Opgave", true);
		ivjJMenuItemShowRestrict = check(menu, "Luftrum", false);
		ivjJMenuItemShowGPS = check(menu, "GPS spor", true);
		ivjJMenuItemMagnify = check(menu, "Lup", false);
		menu.addSeparator();
		ButtonGroup zoomGroup = new ButtonGroup();
		for (int i = 0; i < ivjJMenuItemZoom.length; i++) {
			ivjJMenuItemZoom[i] = (JRadioButtonMenuItem) item(menu, new JRadioButtonMenuItem("Zoom " + (1 << i)));
			// Selects the item whose zoom equals 8 / config.initialReduction in integer division.
			// For example, a reduction of 2 gives 4 and selects item i = 2. A quotient that is not
			// 1, 2, 4 or 8 leaves no item selected.
			ivjJMenuItemZoom[i].setSelected((1 << i) == 8 / config.initialReduction);
			zoomGroup.add(ivjJMenuItemZoom[i]);
		}
		menuBar.add(menu);
		menu = new JMenu("Opsætning");
		ivjJMenuItemConfig = item(menu, "Konfiguration...");
		menuBar.add(menu);
		setJMenuBar(menuBar);

		// The listeners are added after the boxes have been filled during set-up, so that filling
		// sends no item events to the handler.
		ivjJComboBoxClass.addItemListener(ivjEventHandler);
		ivjJComboBoxDay.addItemListener(ivjEventHandler);
		ivjJComboBoxPlane.addItemListener(ivjEventHandler);
		addWindowListener(ivjEventHandler);
		setSize(900, 700);
		// The map is initialised only after the frame is filled and sized.
		ivjMapViewer.init(this);
		// Sets the enabled states once, before any event.
		enableMenusAndTools();
	}

	private void open() {
		ContestChooser chooser = new ContestChooser(this);
		chooser.setVisible(true);
		File file = chooser.getSelectedFile();
		// A null file leaves the current contest loaded.
		if (file == null)
			return;
		getContest().load(file);
		// The title is set after loading, so it shows the loaded contest's name.
		setTitle(getTitleText());
		getUpdater().updateAll();
	}

	private void reCalculate() {
		ivjOutLanding.reCalculate();
		ivjPenalty.reCalculate();
		ivjTripTime.reCalculate();
	}

	/**
	 * Asks for DM or AÅ rules, minimum distance, Pm2 and Pm3; the current values are the defaults.
	 */
	public void ruleSetup(Frame parent) {
		// Edits the contest current at the call. showConfirmDialog is modal, so the fields are
		// read only after it closes.
		Contest contest = getContest();
		JRadioButton dm = new JRadioButton("DM regler", contest.getDmRules());
		JRadioButton aa = new JRadioButton("AÅ regler", !contest.getDmRules());
		ButtonGroup group = new ButtonGroup();
		group.add(dm);
		group.add(aa);
		JTextField minDistance = new JTextField("" + contest.getMinDistance());
		JTextField pm2 = new JTextField("" + contest.getPm2());
		JTextField pm3 = new JTextField("" + contest.getPm3());
		JPanel panel = new JPanel(new GridLayout(0, 2, 5, 5));
		panel.add(dm);
		panel.add(aa);
		panel.add(new JLabel("Min. distance (km):"));
		panel.add(minDistance);
		panel.add(new JLabel("Pm2 = k * D - 250, k:"));
		panel.add(pm2);
		panel.add(new JLabel("Pm3 = k * D / V - 200, k:"));
		panel.add(pm3);
		// Any answer other than OK, including closing the dialog, changes nothing.
		if (JOptionPane.showConfirmDialog(parent, panel, "Regler", JOptionPane.OK_CANCEL_OPTION,
				JOptionPane.QUESTION_MESSAGE) != JOptionPane.OK_OPTION)
			return;
		try {
			// All three numbers are read before any rule is set, so a wrong one sets none.
			double min = Double.parseDouble(minDistance.getText().replace(',', '.'));
			double k2 = Double.parseDouble(pm2.getText().replace(',', '.'));
			double k3 = Double.parseDouble(pm3.getText().replace(',', '.'));
			contest.setDmRules(dm.isSelected());
			contest.setMinDistance(min);
			contest.setPm2(k2);
			contest.setPm3(k3);
		} catch (NumberFormatException e) {
			// The dialog shows the parser's message, which quotes the bad text, and is not
			// reopened.
			GDialog.error(parent, "Ugyldigt tal: " + e.getMessage());
		}
	}

	/**
	 * A modified contest is saved if the user says so, before it is closed or replaced.
	 */
	private void saveChanges(String title) {
		// isModified is checked first, so an unchanged contest gives no prompt. If the user
		// declines, the changes stay unsaved and the caller goes on.
		if (getContest().isModified()
				&& GDialog.accept(this, "Gem ændringer i " + getContest().getName() + "?", title))
			save();
	}

	private void save() {
		String name = getContest().getName();
		// The path joins Home.getContestHome(name), the name and ".kon", with no separator added
		// here.
		getContest().save(new File(Home.getContestHome(name) + name + ".kon"));
	}
}
