/*
 * Fills the class, day and plane combo boxes and the length and result text fields from the
 * contest data held in COMMON, then reloads the shared Track from that day's IGC file for the
 * chosen plane. Each change handler refreshes only what depends on the changed choice, and
 * reCalculate always runs last so the track loads after the lists and fields are current. init
 * must be called first, since until then every widget field is null.
 */
package glider;

import glider.data.ContestClass;
import glider.data.DayResult;
import glider.data.Plane;
import glider.data.PlaneResult;
import glider.data.Task;

import java.awt.Color;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Dialog Contents Handler
 */

public class Updater {
	/**
	 * Static, so these three boxes are shared by every Updater instance; each call to init
	 * replaces them.
	 */
	static JComboBox choicePlane = null;
	static JComboBox choiceClass = null;
	static JComboBox choiceDay = null;
	JTextField textFieldLength = null;
	private JTextField textFieldResult = null;
	private OutLanding outLanding = null;
	private Penalty penalty = null;
	private TripTime tripTime = null;
	private Barogram barogram = null;
	private CloseUp closeUp = null;

	private UpdateListener updateListener = null;
	
	/**
	 * Update plane, length, result and track when a new Class is chosen
	 */
	public void classChanged() {
		// The plane list is rebuilt first because updateResult and reCalculate both read the
		// selected plane.
		updatePlane();
		updateLength();
		updateResult();
		reCalculate();
	}

	/**
	 * Update length, result and track when a new Day is chosen
	 */
	public void dayChanged() {
		updateLength();
		updateResult();
		reCalculate();
		// After the track reload, the map is pointed at the task of the current day.
		COMMON.getMapViewer().setContestList(COMMON.getCurrentTask());
	}

	/**
	 * Initialize the contents handler
	 */
	public void init(JComboBox choiceClass, JComboBox choiceDay,
			JComboBox choicePlane, JTextField textFieldLength, JTextField textFieldResult,
			OutLanding outLanding, Penalty penalty, TripTime tripTime, 
			Barogram barogram, CloseUp closeUp) {
		Updater.choiceClass = choiceClass;
		Updater.choiceDay = choiceDay;
		Updater.choicePlane = choicePlane;
		this.textFieldLength = textFieldLength;
		this.textFieldResult = textFieldResult;
		this.outLanding = outLanding;
		this.penalty = penalty;
		this.tripTime = tripTime;
		this.barogram = barogram;
		this.closeUp = closeUp;
	}

	/**
	 * Update length and result when the shown length changes
	 */
	public void lengthChanged() {
		updateLength();
		updateResult();
	}

	/**
	 * Update result and track when a new Plane is chosen
	 */
	public void planeChanged() {
		updateResult();
		reCalculate();
	}

	/**
	 * Load the track of the selected plane for the current day
	 */
	public void reCalculate() {
		// Combo index 0 maps to folder "Dag 1", so the second day gives ".../Dag 2/<cid>.igc"; the
		// day comes from COMMON.currentDay, not from choiceDay.
		int day = COMMON.currentDay.getSelectedIndex() + 1;
		String cid = (String) Updater.choicePlane.getSelectedItem();
		File igc = new File(COMMON.getDir() + File.separator
				+ "Dag " + day
				+ File.separator + cid + ".igc");
		// A missing file clears the track, so listeners drop the samples of the previously shown
		// plane.
		if (!igc.exists()) {
			Track.getInstance().removeTrack();
			return;
		}
		// A null parent is passed on to newTrack, which uses it for its dialogs.
		Track.getInstance().newTrack(null, igc);
	}

	/**
	 * Initialize all and update contents
	 */
	public void updateAll() {
		updateClass();
		updateDay();
		updateLength();
		updatePlane();
		updateResult();
		reCalculate();
	}

	/**
	 * Update classes with actual values
	 */
	public void updateClass() {
		Updater.choiceClass.removeAllItems();
		if (COMMON.getContest().isDefined()) {
			int cNum = 0;
			// getContestClass returns null past the last class, which ends the loop; the
			// post-increment asks for indexes 0, 1, 2 and so on.
			for (ContestClass c; (c = COMMON.getContest().getContestClass(
					cNum++)) != null;) {
				Updater.choiceClass.addItem(c.getName());
			}
		}
		Updater.choiceClass.repaint();
	}

	/**
	 * Update day with actual values
	 */
	public void updateDay() {
		Updater.choiceDay.removeAllItems();
		if (COMMON.getContest().isDefined()) {
			// Days are shown numbered from 1, while getDayResult is indexed from 0.
			int days = COMMON.getContest().getCurrentClass().getResults();
			for (int i = 1; i <= days; i++) {
				String date = COMMON.getContest().getDayResult(i - 1).getDate();
				Updater.choiceDay.addItem(new Day(i, date));
			}
		}
		Updater.choiceDay.repaint();
	}

	/**
	 * Update length with actual values
	 */
	public void updateLength() {
		// With no class selected, this returns and leaves the length text as it was; updateResult
		// clears its field first instead.
		if (Updater.choiceClass.getSelectedItem() == null) return;
		if (COMMON.getContest().isDefined()) {
			int cNum = 0;
			for (ContestClass c; (c = COMMON.getContest().getContestClass(
					cNum++)) != null;) {
				if (c.getName().equals(
						(String) Updater.choiceClass.getSelectedItem())) {
					if (c.getResults() < 1) {
						textFieldLength.setText("");
						return;
					}
					// Clamps the day index into 0..results-1; for example, index 5 with 3 results
					// uses day 2, and -1 uses day 0.
					int day0 = COMMON.currentDay.getSelectedIndex();
					if (day0 < 0) {
						day0 = 0;
					} else if (day0 > (c.getResults() - 1)) {
						day0 = (c.getResults() - 1);
					}

					DayResult d = c.getDayResult(day0);
					Task t = d.getTask();
					if (t == null) {
						textFieldLength.setText("");
						return;
					}

					textFieldLength.setText(COMMON.getContest()
							.format(d.getTask().length(), 1, 5)
							+ " km");
					// The map is switched to the task of the clamped day and repainted.
					COMMON.getMapViewer().setContestList(d.getTask());
					COMMON.getMapViewer().repaint();
				}
			}
		}
	}

	/**
	 * Update plane with actual values
	 */
	public void updatePlane() {
		Updater.choicePlane.removeAllItems();
		if (COMMON.getContest().isDefined()) {
			ContestClass c = COMMON.getContest().getCurrentClass();
			// With no current class, this returns before the repaint, and the plane list stays
			// empty.
			if (c == null)
				return;
			int pNum = 0;
			for (Plane p; (p = c.getPlane(pNum++)) != null;) {
				Updater.choicePlane.addItem(p.getContestNumber());
			}
		}
		Updater.choicePlane.repaint();
	}

	/**
	 * Update result with actual values
	 */
	public void updateResult() {
		// Cleared up front, so every early return below leaves the field empty.
		textFieldResult.setText("");
		if (Updater.choiceClass.getSelectedItem() == null) return;
		if (COMMON.getContest().isDefined()) {
			int cNum = 0;
			for (ContestClass c; (c = COMMON.getContest().getContestClass(
					cNum++)) != null;) {
				if (c.getName().equals(
						(String) Updater.choiceClass.getSelectedItem())) {
					if (c.getResults() < 1)
						return;

					int day0 = COMMON.currentDay.getSelectedIndex();
					if (day0 < 0) {
						day0 = 0;
					} else if (day0 > (c.getResults() - 1)) {
						day0 = (c.getResults() - 1);
					}
					DayResult dr = c.getDayResult(day0);

					for (int j = 0; j < dr.getPlaneResultList().size(); j++) {
						if (Updater.choicePlane.getSelectedItem() == null) return; 
						PlaneResult pr = (PlaneResult) dr
								.getPlaneResultList().elementAt(j);
						// A null entry or a null contest number ends the whole scan rather than
						// skipping just that entry.
						if (pr == null) return;
						if (pr.getContestNumber() == null) return;
						if (pr.getContestNumber().equals(
								(String) Updater.choicePlane
										.getSelectedItem())) {
							// A finished plane shows speed as length * 3600 / duration in green;
							// for example, 300 km over 10800 gives 100 km/t. An unfinished plane
							// shows its distance in yellow.
							if (pr.isFinished()) {
								textFieldResult
										.setForeground(Color.green);
								textFieldResult
										.setText(COMMON
												.getContest()
												.format(
														dr.getTask()
																.length()
																* 3600.
																/ pr.getDuration(),
														1, 5)
												+ " km/t");
							} else {
								textFieldResult
										.setForeground(Color.yellow);
								textFieldResult
										.setText(COMMON.getContest().format(
												pr.getDistance(), 1, 5)
												+ " km");
							}
						}
					}
				}
			}
		}
	}
}
