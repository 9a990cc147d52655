/*
 * Holds the program's shared state in static fields: configuration, turn points, tasks, the
 * contest, the updater, the map viewer, the day/contest/class combo boxes and which tool owns the
 * mouse. Other code reads and sets these through static accessors, except setMapViewer and init,
 * which need an instance. The current task lives in the contest's day result when there is one,
 * otherwise in a separate field. Errors are appended to a log file under the home folder and then
 * shown in a dialog.
 */
package glider;

import glider.data.Contest;
import glider.data.Task;
import glider.data.TurnPoints;

import java.awt.Frame;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import javax.swing.JComboBox;

public abstract class COMMON extends GliderFrame {
	static {
		// Static blocks run in textual order, so both FileTree.build calls happen on first class
		// load, before the static fields below are set.
		FileTree.build(FileTree.GLIDER);
		FileTree.build(FileTree.GPLIGC);
	}

	private static File LOGFILE=new File ("C:/Glider/glider.log");
	public static Config config = new Config();
	public static String errorLogName = Home.getHome()+"glider.log";

	/**
	 * Values for setMouseOwner; it stores any int without checking it against these.
	 */
	public static final int mouseOwnerNone = 0;
	public static final int mouseOwnerOutlanding = 1;
	public static final int mouseOwnerCreate = 2;
	
	public static final int MAGNIFICATION = 5;
	public static final int DETAILSAMPLES = 50; 
	/**
	 * Meters per foot: 1500 ft times FTM gives 457.2 m.
	 */
	public static final double FTM = 0.3048;
	public static Frame topFrame = null;
	public static JComboBox currentDay;
	public static JComboBox currentContestNumber;
	public static JComboBox currentClassBox;

	private static TurnPoints turnpoints = new TurnPoints();
	private static Tasks tasks = new Tasks();
    private static MapViewer mapViewer = null;
	private static Contest contest = Contest.getInstance();
	private static Updater updater = new Updater();
	private static int mouseOwner = mouseOwnerNone;
	private static Task noContestTask;

	public static File getDir() {
		String contest = "";
		// The contest name is appended to Home.getHome() as is; with no name the home folder
		// itself is returned.
		if (getContest().getName() != null) {
			contest = getContest().getName();
		}
		return new File(Home.getHome() + contest);
	}

	public void setMapViewer(MapViewer newValue) {
		mapViewer = newValue;
	}

	public void init(JComboBox currentDay, JComboBox currentContestNumber, JComboBox currentClassBox) {
		COMMON.currentDay = currentDay;
		COMMON.currentContestNumber = currentContestNumber;
		COMMON.currentClassBox = currentClassBox;
	}

	public static void setContest(Contest newValue) {
		contest = newValue;
	}

	public static void setMouseOwner(int newValue) {
		mouseOwner = newValue;
	}

	public static Contest getContest() {
		return contest;
	}

	public static void setCurrentTask(Task t) {
		// getCurrentTask checks the same condition, so a task set while there is no day result is
		// no longer returned once a day result exists.
		if (contest.getDayResult() == null) {
			noContestTask = t;
		}else{
			contest.getDayResult().setTask(t);
		} 
	}
	
	public static Task getCurrentTask() {
		if (contest.getDayResult() == null) {
			return noContestTask;
		}
		return contest.getDayResult().getTask();
	}

	public static MapViewer getMapViewer() {
		return mapViewer;
	}

	public static int getMouseOwner() {
		return mouseOwner;
	}
	
	public static Tasks getTasks(){
		return tasks; 	
	}
	
	public static TurnPoints getTurnPoints() {
		return turnpoints;
	}

	public static Updater getUpdater() {
		return updater;
	}

	public static void errorLog(String className, Throwable e) {
		String error = "Exception i " + className + ": " + e.toString();
		// The line is added to the log that the exception dialog points to.
		try {
			// The file is opened for appending and closed on each call; a write failure is
			// ignored, so the dialog is still shown.
			FileWriter log = new FileWriter(errorLogName, true);
			log.write(error + System.getProperty("line.separator"));
			log.close();
		} catch (IOException ex) {
		}
		GDialog.exception(e);
	}
}
