/*
 * Holds the one contest being edited: its classes, planes, daily tasks and per-plane results, all
 * kept in a serializable ContestData that save writes and load reads back. Most accessors find the
 * "current" class, day and plane through the selectors in COMMON, so they follow the user
 * interface selection. calculate reads each plane's IGC file for the selected day and works out a
 * start, a finish or an outlanding distance from the track. It then scores every day up to the
 * selected one by DM or AA rules, totals the classes and writes the day and overall reports
 * through Out. Changes go through setModified, which notifies the registered
 * ContestChangeListeners.
 */
package glider.data;

import glider.COMMON;
import glider.Day;
import glider.GDialog;
import glider.Home;
import glider.Out;
import glider.Sample;
import glider.Track;
import glider.utils.Utils;

import java.awt.Point;
import java.awt.Polygon;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JFrame;

import splash.Version;

/**
 * Single shared contest reached through getInstance; the constructor is protected, so new
 * instances come only from this class or its package and subclasses.
 */
public class Contest {
	/**
	 * All persistent state. load replaces the reference as a whole, while loadOld fills in fields
	 * of the existing object.
	 */
	private ContestData data;
	/**
	 * Listeners are notified in the order they were added, by fireChange on every modified-flag
	 * change and by fireClassAddRemove when the class list changes.
	 */
	Vector<ContestChangeListener> listeners;
	private boolean modified = false;
	/**
	 * Only a reference in memory, set by rememberTask and put back by restoreTask; it is not part
	 * of data, so save does not write it.
	 */
	private Task rememberedTask = null;
	/**
	 * Created eagerly when the class loads, so getInstance never returns null.
	 */
	private static Contest instance = new Contest();

	/**
	 * The defaults set here (100 km minimum distance, 5 and 400 for the Pm2 and Pm3 constants) are
	 * the values ruleText treats as standard; any other value is listed in the report header. name
	 * stays null, so isDefined is false until a contest is created or loaded.
	 */
	protected Contest() {
		listeners = new Vector<ContestChangeListener>();
		this.modified = false;
		this.data = new ContestData();
		data.contestClassList = new Vector<ContestClassData>();
		data.dmRules = false;
		data.minDistance = 100.0;
		data.Pm2Const = 5.;
		data.Pm3Const = 400.;
	}

	/**
	 * getPlaneResult creates a missing entry for the selected contest number, so this flag lands
	 * on that entry. When nothing is selected it returns null and the call does nothing, without
	 * marking the contest modified.
	 */
	public void setDisqualified(boolean value) {
		PlaneResult p = getPlaneResult();
		if (p != null) {
			p.disqualified = value;
			setModified();
		}
	}

	public boolean isDisqualified() {
		PlaneResult p = getPlaneResult();
		return p != null && p.disqualified;
	}

	/**
	 * Chooses which scoring routine calculate runs: calculateDaysDM when true, calculateDaysAA
	 * when false.
	 */
	public void setDmRules(boolean value) {
		data.dmRules = value;
		setModified();
	}

	/**
	 * The threshold is compared with raw distance under DM rules and with handicap-adjusted
	 * distance under AA rules when counting N1.
	 */
	public void setMinDistance(double minDistance) {
		data.minDistance = minDistance;
		setModified();
	}

	/**
	 * Every change that should be saved goes through here, so listeners see modified=true right
	 * after it.
	 */
	private void setModified() {
		modified = true;
		fireChange();
	}

	/**
	 * Unlike most setters, this does not call setModified, so listeners are not told and the
	 * modified flag is left as it is.
	 */
	public void setName(String newName) {
		data.name = newName;
	}

	/**
	 * The penalty is a percentage of the day's highest raw points: the scoring routines deduct
	 * round(penaltyPoint * maxpoints / 100), so 10 with a best score of 900 removes 90 points.
	 */
	public void setPenaltyPoint(int penalty) {
		PlaneResult p = getPlaneResult();
		if (p != null) {
			p.penaltyPoint = penalty;
			setModified();
		}
	}

	/**
	 * Sets the factor in Pm2 = Pm2Const * D - 250. Like setPm3, it neither marks the contest
	 * modified nor notifies listeners.
	 */
	public void setPm2(double newValue) {
		this.data.Pm2Const = newValue;
	}

	public void setPm3(double newValue) {
		this.data.Pm3Const = newValue;
	}

	/**
	 * Set the task for this contest
	 * 
	 * @param task
	 */
	public void setTask(Task task) {
		// A class with no day results gets one empty DayResult first, so the day lookup below has
		// an entry. Without a current class the task is silently dropped.
		ContestClass c = getCurrentClass();
		if (c != null) {
			if (c.getResults() == 0) {
				// Does not matter date is not yet defined
				c.addResult(new DayResult());
			}
			DayResult d = c.getDayResult(COMMON.currentDay.getSelectedIndex());
			d.setTask(task);
			setModified();
		}
	}

	/**
	 * Wraps the stored ContestClassData in a new ContestClass on each call. An index at or past
	 * the end gives null.
	 */
	public ContestClass getContestClass(int i) {
		if (data.contestClassList.size() > i) {
			return new ContestClass(data.contestClassList.elementAt(i));
		} else
			return null;
	}

	/**
	 * Returns the first class, in list order, whose isMember accepts the given number, or null if
	 * none does.
	 */
	public ContestClass getContestClass(String number) {
		Vector cl = data.contestClassList;
		for (int i = 0; i < cl.size(); i++) {
			ContestClass c = new ContestClass((ContestClassData)cl.elementAt(i));
			if (c.isMember(number))
				return c;
		}
		return null;
	}

	/**
	 * Return the current class
	 * 
	 * @return ContestClass
	 */
	public ContestClass getCurrentClass() {
		// Matches the class name selected in the combo box against the stored classes. Null comes
		// back during start-up, when the selector is empty, or when the selected name is not
		// stored.
		if (getCurrentClassName() == null)
			return null;
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClassData c = data.contestClassList.elementAt(i);
			if (c.name.equals(getCurrentClassName()))
				return new ContestClass(c);
		}
		/* No valid class found, something is wrong */
		return null;
	}

	/**
	 * The selector is checked for null and for an empty list, because it is read before the window
	 * has been filled.
	 */
	public String getCurrentClassName() {
		if (COMMON.currentClassBox == null || COMMON.currentClassBox.getItemCount() <= 0)
			// During start-up
			return null;
		return (String) COMMON.currentClassBox.getSelectedItem();
	}

  public DayResult getDayResult() {
		// Uses the selected day, but gives null while the day selector is missing or has no
		// selection (index -1).
		if (COMMON.currentDay == null || COMMON.currentDay.getSelectedIndex() < 0)
			// During start-up
			return null;
	  return getDayResult(COMMON.currentDay.getSelectedIndex());
  }

	/**
	 * day0 is a zero-based day index. Without a current class the result is null.
	 */
	public DayResult getDayResult(int day0) {
		if (getCurrentClass() != null) {
			return getCurrentClass().getDayResult(day0);
		}
		return null;
	}

	public boolean getDmRules() {
		return data.dmRules;
	}

	/**
	 * Return the length of the task for the current day
	 */
	public double getLength() {
		// Needs a day result and a task for the selected day; the 0.0 fallback covers only a
		// missing current class.
		ContestClass c = getCurrentClass();
		if (c != null) {
			return c.getDayResult(COMMON.currentDay.getSelectedIndex()).getTask().length();
		} else
			return 0.0;
	}

	public int getMaxpoints() {
		return getMaxpoints(COMMON.currentDay.getSelectedIndex());
	}

	/**
	 * Takes the highest raw points (before penalties) in the day's list, starting from 0, so an
	 * empty list or all-zero scores give 0.
	 */
	public int getMaxpoints(int day0) {
		int maxpoints = 0;
		Vector planeResultList = getDayResult(day0).getPlaneResultList();
		for (int i = 0; i < planeResultList.size(); i++) {
			PlaneResult p = (PlaneResult) planeResultList.elementAt(i);
			if (p.points > maxpoints)
				maxpoints = p.points;
		}
		return maxpoints;
	}

	public double getMinDistance() {
		return data.minDistance;
	}

	public String getName() {
		return data.name;
	}

	/**
	 * Gives 0 when there is no selected plane, the same as a plane with no penalty.
	 */
	public int getPenaltyPoint() {
		PlaneResult p = getPlaneResult();
		if (p != null)
			return p.penaltyPoint;
		else
			return 0;
	}

	public String getPilot(ContestClass contestClass, String contestNumber) {
		return contestClass.getPilot(contestNumber);
	}

	/**
	 * Looks up the plane by the contest number selected in COMMON.currentContestNumber, within the
	 * current class only.
	 */
	public Plane getPlane() {
		ContestClass c = getCurrentClass();
		if (c == null)
			return null;
		return c.getPlane((String) COMMON.currentContestNumber.getSelectedItem());
	}

	/**
	 * Searches the classes in list order and returns the first plane that ContestClass.getPlane
	 * finds for id.
	 */
	public Plane getPlane(String id) {
		Vector cl = data.contestClassList;
		for (int i = 0; i < cl.size(); i++) {
			ContestClass c = new ContestClass((ContestClassData)cl.elementAt(i));
			Plane plane = c.getPlane(id);
			if (plane != null)
				return plane;
		}
		return null;
	}

	/**
	 * 
	 * Return the planeResult entry for the current contest number. If not found
	 * a new entry is created and inserted.
	 * 
	 */
	public PlaneResult getPlaneResult() {
		// Any exception on the way (no selected day, no class, no selected number, no day result)
		// becomes null, so callers must check for null instead of catching.
		try {
			return getPlaneResult(getDayResult(), (String) COMMON.currentContestNumber.getSelectedItem());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The day's result of the plane with this contest number.
	 */
	private PlaneResult getPlaneResult(DayResult dayResult, String contestNumber) {
		// Returns the first entry with a matching contest number. On a miss a new PlaneResult is
		// appended to the day's list and returned, so each lookup of an unknown number adds to
		// that list.
		Vector l = dayResult.getPlaneResultList();
		if (l == null)
			return null;
		for (int i = 0; i < l.size(); i++) {
			PlaneResult p = (PlaneResult) l.elementAt(i);
			if (p.contestNumber.equals(contestNumber))
				return p;
		}
		PlaneResult p = new PlaneResult(contestNumber);
		l.addElement(p);
		return p;
	}

	public double getPm2() {
		return data.Pm2Const;
	}

	public double getPm3() {
		return data.Pm3Const;
	}

	public int getPoints() {
		PlaneResult p = getPlaneResult();
		if (p != null)
			return p.points;
		return 0;
	}

	public String getRegistration() {
		// An empty string, not null, when no plane is selected, so it can be shown directly in
		// text fields.
		Plane p = getPlane();
		if (p != null) {
			return p.registration;
		} else
			return "";
	}

	public Task getTask() {
		// Returns null when there is no current class or no result for the selected day.
		ContestClass c = getCurrentClass();
		if (c == null)
			return null;
		// A class with no day result yet has no task.
		DayResult d = c.getDayResult(COMMON.currentDay.getSelectedIndex());
		if (d == null)
			return null;
		return d.getTask();
	}

	/**
	 * An exact, case-sensitive comparison with each stored class name.
	 */
	public boolean isClass(String name) {
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClassData c = data.contestClassList.elementAt(i);
			if (name.equals(c.name))
				return true;
		}
		return false;
	}

	/**
	 * A contest counts as defined once it has a name and at least one class; plane and day content
	 * is not checked.
	 */
	public boolean isDefined() {
		return (data.name != null && data.contestClassList != null && data.contestClassList
				.size() >= 1);
	}

	public boolean isModified() {
		return modified;
	}

	/**
	 * True as soon as any class has a plane at position 0, meaning at least one plane has been
	 * registered anywhere.
	 */
	public boolean isPlaneAdded() {
		for (int i = 0; i < data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (c.getPlane(0) != null)
				return true;
		}
		return false;
	}

	/**
	 * Is task defined
	 */
	public boolean isTaskDefined() {
		// Any exception, such as a missing day result for the selected index, counts as "no task".
		try {
			ContestClass c = getCurrentClass();
			if (c == null)
				return false;
			if (c.getResults() < 1)
				return false;
			DayResult d = c.getDayResult(COMMON.currentDay.getSelectedIndex());
			return (d.getTask() != null);
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * A duplicate name is ignored without notice. The new class copies the dates of class 0's
	 * days, so it gets the same number of days with empty results and no tasks. At least one class
	 * must already exist for this to work.
	 */
	public void addClass(String name) {
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClassData c = data.contestClassList.elementAt(i);
			if (name.equals(c.name))
				return;
		}
		Vector dayResultList = getContestClass(0).dayResultList;
		ContestClassData ccd = new ContestClassData();
		ccd.name = name;
		ccd.dayResultList = new Vector<DayResult>();
		for (int i=0; i<dayResultList.size(); i++) {
			DayResult oldDayResult = (DayResult) dayResultList.elementAt(i);
			DayResult newDayResult = new DayResult();
			newDayResult.setDate(oldDayResult.getDate());
			ccd.dayResultList.add(newDayResult);
		}
		ccd.planeList = new Vector<Plane>();
		data.contestClassList.addElement(ccd);
		// setModified comes before fireClassAddRemove, so listeners see the new flag before they
		// rebuild anything that lists classes.
		setModified();
    fireClassAddRemove();
	}

	public void addListener(ContestChangeListener listener) {
		listeners.addElement(listener);
	}

	/**
	 * Adds to the current class. A false result from ContestClass.addPlane is reported as the
	 * contest number already being in that class, and the contest is then not marked modified.
	 */
	public void addPlane(JFrame parent, Plane plane) {
		if (getCurrentClass().addPlane(plane))
			setModified();
		else
			GDialog.error(parent, plane.contestNumber + " findes allerede i " + getCurrentClass().getName() + " klassen");
	}

	/**
	 * Add plane to list. If plane is already in list display an error message
	 * 
	 * @param contestNumber
	 * @param registration
	 * @param type
	 * @param pilot
	 * @param handicap
	 */
	public void addPlane(JFrame parent, String registration, String contestNumber, String type,
			String pilot, String handicap) {
		// The handicap is parsed with Integer.parseInt, so non-numeric text throws
		// NumberFormatException to the caller before anything is added.
		Plane plane = new Plane(registration, contestNumber, type, pilot, Integer
				.parseInt(handicap));
		if (getCurrentClass().addPlane(plane))
			setModified();
		else
			GDialog.error(parent, contestNumber + " findes allerede i " + getCurrentClass().getName() + " klassen");
	}

	/**
	 * Find the index of the first sample inside the start area whose following
	 * sample lies on the other side of the start line. Returns -1 if none is found.
	 */
	private int getFirstStartPassage(Task task, Vector samples) {
		// Builds the start line in projected coordinates: P1 and P2 lie WIDTH km either side of
		// the start point along (cos h, sin h), where h is the heading from the start to the first
		// turn point. Two rectangles of WIDTH km depth are laid on opposite sides of that line.
		// The result is the first sample inside the rectangle on one side whose next sample is
		// inside the other.
		TurnPoint startP = task.getTurnpoint(0);
		TurnPoint firstTp = task.getTurnpoint(1);
		Coordinate coordStart = new Coordinate(startP.getLatitude(),startP.getLongitude());
		Coordinate coordFirst = new Coordinate(firstTp.getLatitude(),firstTp.getLongitude());
		double heading = Utils.heading(coordStart, coordFirst);
		heading = heading * Math.PI / 180.; // radians
		double p0x = Utils.latlong2x(coordStart);
		double p0y = Utils.latlong2y(coordStart);
		// Each end of the line lies WIDTH times Utils.get1km() from the start point, so the whole
		// line is 10 km long.
		final int WIDTH = 5; // Length of "line"
		Point startLineP1 = new Point((int) Math.round(p0x + Math.cos(heading) * Utils.get1km()
				* WIDTH), (int) Math.round(p0y + Math.sin(heading) * Utils.get1km() * WIDTH));
		Point startLineP2 = new Point((int) Math.round(p0x - Math.cos(heading) * Utils.get1km()
				* WIDTH), (int) Math.round(p0y - Math.sin(heading) * Utils.get1km() * WIDTH));
		// P3 = P2 - k*(cos(h - pi/2), sin(h - pi/2)) and P4 = P1 - k*(cos(h - pi/2), sin(h -
		// pi/2)) with k = 5 km, so P1, P2, P3, P4 go round a 10 by 5 km rectangle on one side of
		// the line.
		Point startLineP3 = new Point((int) Math.round(p0x
				- (Math.cos(heading) + Math.cos(heading - Math.PI / 2)) * Utils.get1km() * WIDTH),
				(int) Math.round(p0y - (Math.sin(heading) + Math.sin(heading - Math.PI / 2))
						* Utils.get1km() * WIDTH));
		Point startLineP4 = new Point((int) Math.round(p0x
				+ (Math.cos(heading) - Math.cos(heading - Math.PI / 2)) * Utils.get1km() * WIDTH),
				(int) Math.round(p0y + (Math.sin(heading) - Math.sin(heading - Math.PI / 2))
						* Utils.get1km() * WIDTH));

		// Test if aircraft in legal start area
		final Polygon okStartPoly = new Polygon();
		okStartPoly.addPoint(startLineP1.x, startLineP1.y);
		okStartPoly.addPoint(startLineP2.x, startLineP2.y);
		okStartPoly.addPoint(startLineP3.x, startLineP3.y);
		okStartPoly.addPoint(startLineP4.x, startLineP4.y);

		// The same corners as above but with h + pi/2, which puts the rectangle on the opposite
		// side of the line.
		startLineP3 = new Point((int) Math.round(p0x
				- (Math.cos(heading) + Math.cos(heading + Math.PI / 2)) * Utils.get1km() * WIDTH),
				(int) Math.round(p0y - (Math.sin(heading) + Math.sin(heading + Math.PI / 2))
						* Utils.get1km() * WIDTH));
		startLineP4 = new Point((int) Math.round(p0x
				+ (Math.cos(heading) - Math.cos(heading + Math.PI / 2)) * Utils.get1km() * WIDTH),
				(int) Math.round(p0y + (Math.sin(heading) - Math.sin(heading + Math.PI / 2))
						* Utils.get1km() * WIDTH));

		// Area on the other side of the start line
		final Polygon startedPoly = new Polygon();
		startedPoly.addPoint(startLineP1.x, startLineP1.y);
		startedPoly.addPoint(startLineP2.x, startLineP2.y);
		startedPoly.addPoint(startLineP3.x, startLineP3.y);
		startedPoly.addPoint(startLineP4.x, startLineP4.y);
		// Step through all samples and find possible passage
		for (int i = 0; i < samples.size() - 1; i++) {
			Sample s = (Sample) samples.elementAt(i);
			Coordinate coord = new Coordinate(s.lat, s.lon);
			Point p = coord.latlong2xy(1);
			if (okStartPoly.contains(p)) {
				// Aircraft is inside start zone, check if the next sample has
				// passed the start line
				s = (Sample) samples.elementAt(i + 1);
				coord = new Coordinate(s.lat, s.lon);
				p = coord.latlong2xy(1);
				if (startedPoly.contains(p))
					return i;
			}
		}
		return -1;
	}

	/**
	 * Projects a coordinate to x relative to a fixed origin. Latitude difference is scaled to y,
	 * the longitude scale grows with y, and then two shear corrections are applied. At the origin
	 * itself y = 0, xScale = 702 and x = 0, so the result is 0.
	 */
	public double latlong2x(Coordinate coord) {
		Coordinate orig = new Coordinate(5747300, 759000);

		double yScale = 1306.0; // Latitude constant
		double y = (orig.lat2double() - coord.lat2double()) * yScale;

		double xScale = 702.0 + y * .014;
		double x = (coord.lon2double() - orig.lon2double()) * xScale;

		// The order matters: y is corrected with the uncorrected x, then x with the corrected y.
		// latlong2y repeats these exact steps so the two methods agree on the same point.
		y = y - x / 50.;
		x = x - y / 70.;
		return x;
	}

	/**
	 * Repeats latlong2x and then adds deltaY = (1760 - |1760 - x|) / 80, truncated to int. This is
	 * 0 at x = 0, peaks at 22 when x = 1760 and falls off on either side. At the origin it returns
	 * 0.
	 */
	public double latlong2y(Coordinate coord) {
		Coordinate orig = new Coordinate(5747300, 759000);

		double yScale = 1306.0; // Latitude constant
		double y = (orig.lat2double() - coord.lat2double()) * yScale;

		double xScale = 702.0 + y * .014;
		double x = (coord.lon2double() - orig.lon2double()) * xScale;

		y = y - x / 50.;
		x = x - y / 70.;
		int deltaY = (int) ((220.0 * 8 - Math.abs(220.0 * 8 - x)) / 80.0);
		y = y + deltaY;
		return y;
	}

	/**
	 * Find the start time (seconds, local time) by searching backwards from
	 * sample number index for a passage of the start line. Returns -1 if none.
	 * 
	 */
	private int getStart(Task task, Vector samples, int index) {
		// Walks backwards from index over consecutive sample pairs and returns the first pair
		// whose segment meets the line through the start point. That line runs along the heading
		// to the first turn point. The crossing time is interpolated between the two samples,
		// converted to seconds of the day and shifted to local time.
		double heading = Utils.heading(task.coordinate(0), task.coordinate(1)) / 180.0 * Math.PI;
		double p0x = latlong2x(task.coordinate(0));
		double p0y = latlong2y(task.coordinate(0));
		final int WIDTH = 5;
		double x1 = p0x + Math.cos(heading) * Utils.get1km() * WIDTH;
		double y1 = p0y + Math.sin(heading) * Utils.get1km() * WIDTH;
		double x2 = p0x - Math.cos(heading) * Utils.get1km() * WIDTH;
		double y2 = p0y - Math.sin(heading) * Utils.get1km() * WIDTH;
		// Now we have the startline from p1(x1,y1) to p2(x2,y2)

		double b1 = (x2 * y1 - x1 * y2) / (x2 - x1);
		// The line through (x1,y1) and (x2,y2) is held as y = m1*x + b1. Here m1 is the slope and
		// b1, computed just above, is the intercept: b1 = y1 - m1*x1 = (x2*y1 - x1*y2) / (x2 -
		// x1).
		double m1 = (y2 - y1) / (x2 - x1);
		// The decrement happens on the first read, so s is the sample at index and p the one
		// before it. The last pair examined is samples 0 and 1.
		while (index > 0) {
			// Step backwards through the samples until a sample segment
			// crosses the start line
			Sample s = (Sample) samples.elementAt(index--);
			Sample p = (Sample) samples.elementAt(index);
			Coordinate coord = new Coordinate(s.lat, s.lon);
			Coordinate prevCoord = new Coordinate(p.lat, p.lon);
			double x3 = latlong2x(prevCoord);
			double y3 = latlong2y(prevCoord);
			double x4 = latlong2x(coord);
			double y4 = latlong2y(coord);
			double b2, m2, x, y;
			// With two non-vertical lines, the meeting point comes from equating m1*x + b1 and
			// m2*x + b2, which gives x = (b1 - b2) / (m2 - m1).
			if (x3 != x4) {
				b2 = (x4 * y3 - x3 * y4) / (x4 - x3);
				m2 = (y4 - y3) / (x4 - x3);
				if (m1 == m2) {
					// The 2 lines are parallel i.e. they do not collide
					continue;
				}
				// The two lines have a common point - compute it
				x = (b1 - b2) / (m2 - m1);
				y = m1 * (b1 - b2) / (m2 - m1) + b1;
			} else {
				// Vertical sample segment
				x = x3;
				y = m1 * x3 + b1;
			}
			// Check if startline collides with samples
			if (x3 <= x4 && x3 <= x && x <= x4 || x3 >= x4 && x3 >= x && x >= x4) {
				if (y3 <= y4 && y3 <= y && y <= y4 || y3 >= y4 && y3 >= y && y >= y4) {
					double xdiff = Math.abs(x4 - x3);
					double ydiff = Math.abs(y4 - y3);
					double fact = 0.;
					// fact is how far along the segment the crossing lies, measured from the
					// earlier sample p, using whichever axis has the larger extent. Samples 10 s
					// apart with fact 0.3 give a start 3 s after p.
					if (xdiff > ydiff)
						fact = Math.abs((x3 - x) / xdiff);
					else
						fact = Math.abs((y3 - y) / ydiff);
					// Found computed StartLine between P3 and P4
					try {
						long t1 = Utils.sdf.parse(p.time).getTime();
						long t2 = Utils.sdf.parse(s.time).getTime();
						long startTime = (long) (t1 + (t2 - t1) * fact);
						// Subtracting the parse of "000000" with the same parser leaves
						// milliseconds since that parser's zero time. After that the value is
						// rounded to whole seconds and shifted by UTC2local hours: 10:00:03.4 with
						// UTC2local 2 gives 36003 + 7200 = 43203.
						startTime -= Utils.sdf.parse("000000").getTime();
						startTime = Math.round(startTime / 1000.);
						startTime += COMMON.config.UTC2local * 3600;
						return (int) startTime;
					} catch (Exception e) {
						;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Find the finish time (seconds, local time) by searching forwards from
	 * sample number index for a passage of the finish line. Returns -1 if none.
	 * 
	 */
	private int getFinish(Task task, Vector samples, int index) {
		// Builds a 10 km line through the finish point along the heading of the last leg, using
		// rounded integer points from latlong2xy(1). It then searches forwards from index for the
		// first sample pair whose segment meets that line.
		double heading = Utils.heading(task.coordinate(task.size() - 2), task
				.coordinate(task.size() - 1))
				/ 180.0 * Math.PI;
		Point p0 = task.coordinate(task.size() - 1).latlong2xy(1);
		Point p1 = new Point(p0.x
				+ (int) Math.round(Math.cos(heading) * Utils.get1km() * 5), p0.y
				+ (int) Math.round(Math.sin(heading) * Utils.get1km() * 5));
		Point p2 = new Point(p0.x
				- (int) Math.round(Math.cos(heading) * Utils.get1km() * 5), p0.y
				- (int) Math.round(Math.sin(heading) * Utils.get1km() * 5));
		int x1 = p1.x;
		int y1 = p1.y;
		int x2 = p2.x;
		int y2 = p2.y;
		// Now we have the finishline from p1(x1,y1) to p2(x2,y2)
		double b1 = (double) (x2 * y1 - x1 * y2) / (x2 - x1);
		double m1 = (double) (y2 - y1) / (x2 - x1);
		// The increment happens on the first read, so s is the sample at index and p the one after
		// it. The loop ends before index reaches the last sample, so every pair read is in range.
		while (index < samples.size()-1) {
			Sample s = (Sample) samples.elementAt(index++);
			Sample p = (Sample) samples.elementAt(index);
			Coordinate coord = new Coordinate(s.lat, s.lon);
			Coordinate nextCoord = new Coordinate(p.lat, p.lon);
			Point p3 = coord.latlong2xy(1);
			Point p4 = nextCoord.latlong2xy(1);
			int x3 = p3.x;
			int y3 = p3.y;
			int x4 = p4.x;
			int y4 = p4.y;
			double b2, m2, x, y;
			if (x3 != x4) {
				b2 = (double) (x4 * y3 - x3 * y4) / (x4 - x3);
				m2 = (double) (y4 - y3) / (x4 - x3);
				if (m1 == m2) {
					// The 2 lines are parallel i.e. they do not collide
					continue;
				}
				// The two lines have a common point - compute it
				x = (b1 - b2) / (m2 - m1);
				y = m1 * (b1 - b2) / (m2 - m1) + b1;
			} else {
				// Vertical sample segment
				x = x3;
				y = m1 * x3 + b1;
			}

			// The same segment-bounds test as in getStart, applied to the finish line.
			if (x3 <= x4 && x3 <= x && x <= x4 || x3 >= x4 && x3 >= x && x >= x4) {
				if (y3 <= y4 && y3 <= y && y <= y4 || y3 >= y4 && y3 >= y && y >= y4) {
					// Finish line collides for the calculated values of X and Y
					try {
						// Compute finish time to 1 sec accuracy
						long finishTime = (Utils.sdf.parse(s.time).getTime() + Utils.sdf.parse(
								p.time).getTime())
								/ 2;
						// Unlike getStart, the finish time is the plain midpoint of the two
						// samples, truncated to whole seconds: samples at 14:00:00 and 14:00:05
						// give 14:00:02.
						finishTime -= Utils.sdf.parse("000000").getTime();
						finishTime = finishTime / 1000;
						finishTime += COMMON.config.UTC2local * 3600;
						return (int) finishTime;
					} catch (Exception e) {
						;
					}
				}
			}
		}
		return -1;
	}

	/**
	 * Starting at index, moves forward through the visit sequence to each expected turn point of
	 * correctSequence from entry 1 on. It returns the position where the last one was found, or -1
	 * if the sequence runs out first.
	 */
	private int findFinishSampleIndex(int index,
			Vector<Integer> sequence, int[] correctSequence, Vector sequenceSampleIndex) {
		for (int i = 1; i < correctSequence.length; i++) {
			int expected = correctSequence[i];
			while (sequence.elementAt(index) != expected) {
				index++;
				if (index >= sequence.size())
					return -1;
			}
		}
		return index;
	}

	/**
	 * Compute time elapsed between start and finish
	 * 
	 * @param start
	 *            start time
	 * @param finish
	 *            finish time
	 */
	private long findElapsed(String start, String finish) {
		// A parse failure returns Long.MAX_VALUE, so the result compares as longer than any real
		// elapsed time. Otherwise it is the difference in milliseconds.
		long startTime = 0;
		long endTime = 0;
		try {
			startTime = Utils.sdf.parse(start).getTime();
			endTime = Utils.sdf.parse(finish).getTime();
		} catch (Exception ex) {
			return Long.MAX_VALUE;
		}
		return endTime - startTime;
	}

	private Coordinate[] getCoords(Task task) {
		// One coordinate per task point, including start and finish, in task order, so index j
		// here matches turn point j of the task.
		Coordinate[] coords = new Coordinate[task.size()];
		for (int i = 0; i < task.size(); i++) {
			coords[i] = new Coordinate(task.getTurnpoint(i).getCoordinate());
		}
		return coords;
	}

	/**
	 * Form the correct sequence of turn points. The order is preserved but
	 * repeated turn points are set to the number of the first occurrence of the
	 * turn point.
	 */
	private int[] getCorrectSequence(Task task) {
		// Example: a task whose points are named A, B, C, A gives [0, 1, 2, 0]. Names are compared
		// with Objects.equals, so two null names count as the same point.
		int[] correctSequence = new int[task.size()];
		for (int i = 0; i < task.size(); i++) {
			correctSequence[i] = i;
			for (int j = 0; j < i; j++) {
				if (java.util.Objects.equals(task.getTurnpoint(j).getName(), task.getTurnpoint(i).getName())) {
					correctSequence[i] = j;
					break;
				}
			}
		}
		return correctSequence;
	}

	/**
	 * Build the sequence of turn points visited from startIndex on. A turn
	 * point is visited when a sample is within tpDistance of it; repeated
	 * visits of the same turn point in a row are recorded once, together with
	 * the index of the sample.
	 */
	private void getBestSequence(Vector<Integer> sequence, Vector<Integer> sequenceSampleIndex,
			Vector samples, Coordinate[] coords, double tpDistance, int startIndex) {
		// Each sample is tested against the task points in index order, and only the first one
		// within tpDistance counts. So a repeated point with the same coordinates as an earlier
		// one is always recorded under the earlier index, the one getCorrectSequence maps repeats
		// to. Example: samples near points 0, 0, 1, 1, 0 record the sequence 0, 1, 0.
		for (int i = startIndex; i < samples.size(); i++) {
			Sample s = (Sample) samples.elementAt(i);
			Coordinate coord = new Coordinate(s.lat, s.lon);
			for (int j = 0; j < coords.length; j++) {
				// Check if we are close enough to Turnpoint
				if (Utils.distance(coords[j], coord) <= tpDistance) {
					if (sequence.size() == 0 || sequence.lastElement() != j) {
						sequence.addElement(new Integer(j));
						sequenceSampleIndex.addElement(new Integer(i));
					}
					break; // Do not allow one sample to generate more than one
									// turn point
				}
			}
		}
	}
	/**
	 * Compute the distance we think should be included for a contest. This is
	 * the distance of the legs passed plus the progress made towards the next
	 * turn point.
	 * @param t The task of the flight's class
	 * @param numPoints Number of the point we have passed
	 * @param coord New position
	 * @return Distance for contest
	 */
	private double getReducedDistance(Task t, int numPoints, Coordinate coord) {
		// Adds up the full legs 0..numPoints-1, then adds the progress on leg numPoints to
		// numPoints+1 as that leg's length minus the remaining distance to its end. Example: legs
		// of 100 and 80 with numPoints 1 and a landing 30 from point 2 give 100 + (80 - 30) = 150.
		// A landing more than 80 from point 2 adds nothing for that leg.
		double d;
		double reducedDistance = 0;
	  // numPoints + 1 must be a valid turn point index.
	  for (int i = 0; i < numPoints; i++) {
	  	Coordinate t1 = t.coordinate(i);
	  	Coordinate t2 = t.coordinate(i+1);
	  	d = Utils.distance(t1,t2);
	  	reducedDistance += d;
	  }
	  // Last turn point is not finish
		Coordinate t1 = t.coordinate(numPoints);
		Coordinate t2 = t.coordinate(numPoints+1);
		d = Utils.distance(t1,t2) - Utils.distance(coord,t2);
	  if (d > 0)
	  	// New position is still before next turn point
	  	reducedDistance += d;
	  return reducedDistance;
	}
	/**
	 * Scores a flight that did not finish. It counts how many of the required turn points were
	 * visited in order, finds the sample nearest the next one after the last visit, and stores the
	 * reduced distance and landing spot in planeResult. The return value is the nearest approach
	 * to that next turn point, or 0.0 when no sample is scanned.
	 */
	private double processOutLanding(PlaneResult planeResult, Task task,
			Coordinate[] coords, int[] correctSequence, Vector samples, int startIndex, double tpDistance) {
		
		Vector<Integer> sequence = new Vector<Integer>();
		Vector<Integer> sequenceSampleIndex = new Vector<Integer>();
		getBestSequence(sequence, sequenceSampleIndex, samples, coords, tpDistance, startIndex);

		// Step through all turn points and check if we find turn point number in correct order
		int end = 0;
		int numTp = 0;
		int lastCorrectTp = 0;
		int lastSequenceTp = 0;
		// end is never reset, so each turn point must be found after the previous one. Once one is
		// missing, end reaches the sequence size and no later point can match, so counting stops
		// at the first gap.
		for (int i = 1; i < correctSequence.length; i++) {
			for (; end < sequence.size(); end++) {
				if (sequence.elementAt(end) == correctSequence[i]) {
					// So far so good
					numTp++;
					lastCorrectTp = i;
					lastSequenceTp = end;
					break;
				}
			}
		}
		// A flight that reached every turn point without crossing the finish line landed on the
		// last leg: what is left of the task is the way to the finish.
		if (lastCorrectTp == correctSequence.length - 1) {
			lastCorrectTp--;
			numTp--;
		}
		// correctSequence maps a repeated turn point to its first occurrence, so the target
		// coordinate is that earlier task point.
		Coordinate nextCoord = new Coordinate(task.getTurnpoint(correctSequence[lastCorrectTp + 1]).getCoordinate());
		// The nearest-sample search begins at the sample where the last correct turn point was
		// reached. It begins at sample 0 when nothing was visited at all.
		int index = 0;
		if (sequenceSampleIndex.size() > 0)
			index = sequenceSampleIndex.elementAt(lastSequenceTp);
		double minDist = Double.MAX_VALUE;
		Coordinate nearest = null;
		for (; index < samples.size(); index++) {
			Sample s = (Sample) samples.elementAt(index);
			Coordinate coord = new Coordinate(s.lat, s.lon);
			double dist =  Utils.distance(coord, nextCoord); 
			if (dist < minDist) {
				minDist = dist;
				nearest = coord;
			}
		}
		// The landing spot is the sample nearest the next turn point, not the last sample. The
		// distance is stored in the planeResult given.
		if (nearest != null) {
			planeDistanceResult(planeResult, getReducedDistance(task, numTp, nearest), nearest, numTp);
      COMMON.getUpdater().lengthChanged();
			return minDist;
		}
		return 0.0;
	}

	/**
	 * Succeeds only if every required turn point after the start was visited in order and both a
	 * start crossing and a finish crossing are found. It then fills in start time, end time,
	 * duration and the task length as distance.
	 */
	private boolean processTrip(PlaneResult planeResult, Task task, Coordinate[] coords,
			int[] correctSequence, Vector samples, int startIndex, double tpDistance) {
		Vector<Integer> sequence = new Vector<Integer>();
		Vector<Integer> sequenceSampleIndex = new Vector<Integer>();
		getBestSequence(sequence, sequenceSampleIndex, samples, coords, tpDistance, startIndex);

		// Step through all turn points and check if we find turn point number.
		int end = 0;
		int start;
		// The forward pass leaves end at the first visit of the last required point that follows
		// the earlier ones in order. It is the sequence size when any point is missing.
		for (int i = 1; i < correctSequence.length; i++) {
			for (; end < sequence.size(); end++) {
				if (sequence.elementAt(end) == correctSequence[i])
					break;
			}
			// We found one correct turn point
		}
		// Check we found all turn points in correct order
		if (end >= sequence.size())
			return false;
		// Start where we ended to find best start time
		start = end;
		// The backward pass goes from end through the required points in reverse and lands on the
		// latest visit of turn point 1 that still leads on to the finish. This gives the latest
		// start that completes the task.
		for (int i = correctSequence.length-1; i >0 ; i--) {
			for (; start >= 0; start--) {
				if (sequence.elementAt(start) == correctSequence[i])
					break;
			}
			// We found one correct turn point
		}
		if (start < 0)
			return false;

		int bestStartIndex = sequenceSampleIndex.elementAt(start);
		int bestFinishIndex = sequenceSampleIndex.elementAt(end);
		// getStart searches backwards from the sample of that turn point 1 visit, and getFinish
		// searches forwards from the sample of the finish visit.
		start = getStart(task, samples, bestStartIndex);
		if (start < 0)
			return false;
		// started and startTime are written before the finish is checked, so a failed finish still
		// leaves them set when processIGCfile moves on to outlanding scoring.
		planeResult.started = true;
		planeResult.startTime = start;
		// Now compute the finish time
		end = getFinish(task, samples, bestFinishIndex);
		if (end < 0) {
			return false;
		}
		planeResult.finished = true;
		// A finisher is credited with the task length, as planeSpeedResult does.
		planeResult.distance = task.length();
		planeResult.endTime = end;
		// Both times are local seconds of the day, so the UTC offset cancels out and duration is
		// in seconds.
		planeResult.duration = planeResult.endTime - planeResult.startTime;
		setModified();
		COMMON.getUpdater().updateResult();
		return true;
	}

	/**
	 * Works out one plane's result from its samples in a fixed order. No start crossing clears the
	 * result. Otherwise a completed trip is tried with turn point radius 0.5 and then 1.0, and if
	 * both fail the flight is scored as an outlanding with each radius.
	 */
	private void processIGCfile(Task task, PlaneResult planeResult, Vector samples) {
		int startIndex;
		if ((startIndex = getFirstStartPassage(task, samples)) < 0) {
			// Plane did not even start, so we are done
			planeResult.started = false;
			planeResult.distance = 0;
			planeResult.duration = 0;
			planeResult.endTime = 0;
			planeResult.finished = false;
			planeResult.startTime = 0;
			return;
		}
		/* Process turn points */
		Coordinate[] tpCoords = getCoords(task);
		int[] correctSequence = getCorrectSequence(task);
		// The tighter radius is tried first, so the looser one is used only when 0.5 cannot
		// confirm a completed task.
		if (processTrip(planeResult, task, tpCoords, correctSequence, samples, startIndex, .5))
			return;
		if (processTrip(planeResult, task, tpCoords, correctSequence, samples, startIndex, 1.0))
			return;
		// The second outlanding pass writes to a scratch PlaneResult. Its turn point count, landing
		// spot and distance are copied across, only when it gets further.
		PlaneResult pres = new PlaneResult();
		double dist1 = processOutLanding(planeResult, task, tpCoords, correctSequence, samples, startIndex,
				.5);
		double dist2 = processOutLanding(pres, task, tpCoords, correctSequence, samples, startIndex,
				1.0);
		if (dist2 > dist1) {
			planeResult.numberOfTurnPoints = pres.getNumberOfTurnPoints();
			planeResult.setLandingSpot(pres.getLandingSpot());
			planeResult.distance = pres.getDistance();
		}
		return;
	}

	/**
	 * Process the IGC files of all planes in all classes for the current day
	 */
	private void processIGCfiles() {
		// For the selected day, loads each plane's file named after its contest number from the
		// folder "Dag N" (day index + 1) under the contest home. Planes without a file keep
		// whatever result they already have, such as one entered by hand.
		int day = COMMON.currentDay.getSelectedIndex();
		for (int i = 0; i < data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			DayResult dayResult = c.getDayResult(day);
			for (int j = 0; j < c.planeList.size(); j++) {
				Plane p = c.getPlane(j);
				String filename = Home.getHome() + getName() + File.separatorChar + "Dag " + (day + 1)
						+ File.separatorChar + p.getContestNumber() + ".igc";
				// Plane results pair with planes by contest number.
				PlaneResult planeResult = getPlaneResult(dayResult, p.getContestNumber());
				Task task = dayResult.getTask();
				File igcFile = new File(filename);
				if (igcFile.isFile()) {
					// The shared Track is reloaded for each file, so after the loop it holds the
					// last plane processed. The reCalculate call below lets the views recompute.
					Track.getInstance().newTrack(null, igcFile);
					processIGCfile(task, planeResult, Track.getInstance().getSamples());
				}
			}
		}
		// The views show the chosen plane's flight again.
		COMMON.getUpdater().reCalculate();
	}

	/**
	 * The order matters: the tracks are processed first, day points use the new distances and
	 * times, the totals use the days' finalPoints, and the day report is printed last. The warning
	 * appears when the current class has more days than the selected one, because only days up to
	 * the selection are scored.
	 */
	public void calculate(boolean detail) {
		int day = COMMON.currentDay.getSelectedIndex() + 1;
		int last = getCurrentClass().getResults();
		if (last > day) {
			GDialog.warning("NB: De beregnede resultater er for dag " + day + "\nVælg dag " + last
					+ " for at få den samlede stilling");
		}
		processIGCfiles();
		if (data.dmRules)
			calculateDaysDM(detail);
		else
			calculateDaysAA(detail);
		calculateContest();
		printDayResult();
	}
	
	/**
	 * Has each class total its planes, sorts, and writes the overall table with one column per day
	 * up to the selected day plus a total.
	 */
	public void calculateContest() {
		Vector<String> content = new Vector<String>();
		headLine(content);
		content.addElement("Samlet resultat.");
		ruleText(content);
		String s;
		for (int i = 0; i < data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			c.calculateClass();
		}
		String s2 = "============================================================================";
		sort();
		for (int i = 0; i < data.contestClassList.size(); i++) {
			content.addElement(" ");
			content.addElement(" ");
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			s = c.name;
			content.addElement(s);
			content.addElement(s2.substring(0, s.length()));
			s = "   NR  FLY  PILOT                     ";
			for (int n = 0; n <= COMMON.currentDay.getSelectedIndex(); n++)
				s += " DAG" + (n + 1);
			s += "    IALT";
			content.addElement(s);
			content.addElement(" ");
			Plane p;
			int pNum = 0;
			while ((p = c.getPlane(pNum++)) != null) {
				s = format(p.position, 5) + "   " + formatString(p.contestNumber, 2) + "   ";
				s += formatStringLeft(getPilot(c, p.contestNumber), 25);
				for (int k = 0; k <= COMMON.currentDay.getSelectedIndex(); k++) {
					DayResult dr = c.getResult(k);
					PlaneResult pr;
					for (int l = 0; l < dr.getPlaneResultList().size(); l++) {
						pr = (PlaneResult) dr.getPlaneResultList().elementAt(l);
						if (pr.contestNumber.equals(p.contestNumber)) {
							// A day column is 5 wide for days 1 to 9 and 6 from day 10 on,
							// matching the header text " DAG9" (5 characters) and " DAG10" (6).
							int size = k < 9 ? 5 : 6;
							s += format(pr.finalPoints, size);
						}
					}
				}
				s += "   " + format(p.totalPoints, 5);
				content.addElement(s);
			}
		}
		String filename = Home.getContestHome(data.name) + "SamletResultat.txt";
		Out.show(filename, content);
	}

	/**
	 * DM day scoring for each class and day up to the selected one. D is the best distance, V the
	 * best speed (task km * 3600 / duration in s), n the number of finishers, N1 the planes
	 * reaching minDistance and N2 the starters. Handicap is applied only to the final points. A
	 * class with no results or no task stops at that day.
	 */
	public void calculateDaysDM(boolean detail) {
		Vector<String> content = new Vector<String>();

		// Step through all classes
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			// Step through all days
			details(detail, content, "Resultat for " + c.name);
			for (int day0 = 0; day0 <= COMMON.currentDay.getSelectedIndex(); day0++) {
				DayResult dr = c.getResult(day0);
				details(detail, content, "  Dag " + (day0 + 1) + ",  " + dr.date);
				if (c.getResults() < 1) {
					details(detail, content, "     Ingen resultater");
					break;
				} else if (dr.getTask() == null) {
					details(detail, content, "     Ingen opgave defineret");
					break;
				} else {
					details(detail, content, "    Opgave: " + format(dr.getTask().length(), 2, 7));
					double D = 0;
					double V = 0;
					int N1 = 0;
					int N2 = 0;
					int n = 0;
					int maxpoints = 0;
					for (int k = 0; k < dr.getPlaneResultList().size(); k++) {
						PlaneResult pr = (PlaneResult) dr.getPlaneResultList().elementAt(k);
						// Points are reset here, so on a day that fails the validity test below
						// every plane ends with 0 points and 0 final points.
						pr.points = 0;
						if (pr.distance > D)
							D = pr.distance;
						double v;
						if (pr.finished) {
							v = dr.getTask().length() * 3600 / pr.duration;
							n++;
						} else
							v = 0;
						if (v > V)
							V = v;
						if (pr.distance >= data.minDistance)
							N1++;
						if (pr.started)
							N2++;
					}
					// The day counts only when more than a quarter of the starters reached
					// minDistance. F = 1.25 * N1 / N2, capped at 1: 4 of 8 starters give F =
					// 0.625.
					if (N2 != 0 && (double) N1 / N2 > .25) {
						double F = 1.25 * N1 / N2;
						if (F > 1.0)
							F = 1.0;
						double Pm1 = 1000;
						double Pm2 = data.Pm2Const * D - 250;
						// With no finisher V is 0, so for positive D Pm3 becomes infinite and the
						// minimum below never picks it.
						double Pm3 = data.Pm3Const * D / V - 200;
						double Pm4 = 1000.0 * n / N2 + 500;
						details(detail, content,
								"    Pm1 = " + format(Pm1, 2, 7) + " Pm2 = " + format(Pm2, 2, 7)
										+ " Pm3 = " + format(Pm3, 2, 7) + " Pm4 = " + format(Pm4, 2, 7));
						// Pm is the smallest of the four limits. For example n = 2 finishers of N2
						// = 8 starters gives Pm4 = 1000 * 2 / 8 + 500 = 750.
						double Pm = Pm1;
						if (Pm > Pm2)
							Pm = Pm2;
						if (Pm > Pm3)
							Pm = Pm3;
						if (Pm > Pm4)
							Pm = Pm4;
						int nTick = 0;
						for (int k = 0; k < dr.getPlaneResultList().size(); k++) {
							PlaneResult pr = (PlaneResult) dr.getPlaneResultList().elementAt(k);
							double v;
							if (pr.finished)
								v = dr.getTask().length() * 3600 / pr.duration;
							else
								v = 0;
							// nTick (printed as n') counts finishers faster than two thirds of the
							// best speed. It sets how the day's value is split between distance
							// and speed.
							if (v > 2.0 * V / 3.0) {
								nTick++;
							}
						}
						details(detail, content, "    F= " + format(F, 4, 6) + ",  Pm= " + format(Pm, 2, 6)
								+ ",  D= " + format(D, 2, 6) + ", V= " + format(V, 2, 6) + ", n= " + n
								+ ", N2= " + N2 + ", n'= " + nTick);
						double firstPart, secondPart;
						firstPart = secondPart = 0;
						// Step one more time through all planes
						for (int k = 0; k < dr.getPlaneResultList().size(); k++) {
							PlaneResult pr = (PlaneResult) dr.getPlaneResultList().elementAt(k);
							double v;
							if (pr.finished)
								v = dr.getTask().length() * 3600 / pr.duration;
							else
								v = 0;
							double d = pr.distance;
							// The distance share is d / D times (1 - 2n'/(3 N2)). The speed share,
							// for finishers only, is 2(v/V - 2/3)n'/N2, with any negative value
							// raised to 0.
							firstPart = d / D * (1 - 2.0 * nTick / (3.0 * N2));
							secondPart = 0;
							if (pr.finished)
								secondPart = 2.0 * (v / V - 2.0 / 3.0) * nTick / N2;
							if (secondPart < 0)
								secondPart = 0;
							Plane plane = c.getPlane(pr.contestNumber);
							// Example: F 1, Pm 900, parts 0.8 + 0.1 and handicap 100 give round(1
							// * 900 * 0.9 * 100 / 100) = 810.
							pr.points = (int) Math.round(F * Pm * (firstPart + secondPart) * 100.0
									/ (double) plane.handicap);
							details(detail, content, "      " + formatString(pr.contestNumber, 2) + ": "
									+ format(F, 4, 6) + " * " + format(Pm, 2, 6) + " * ("
									+ format(firstPart, 4, 6) + " + " + format(secondPart, 4, 6)
									+ ") * 100 / " + plane.handicap + " = " + pr.points);
							if (pr.points > maxpoints)
								maxpoints = pr.points;
						}
					}
					// Now compute penalty points for all planes and write report
					details(detail, content, "     Strafpoint:");
					for (int k = 0; k < dr.getPlaneResultList().size(); k++) {
						PlaneResult pr = (PlaneResult) dr.getPlaneResultList().elementAt(k);
						// Penalties come after every plane is scored, because they depend on
						// maxpoints. Disqualification removes all raw points, and final points
						// never go below 0.
						int deduction = (int) Math.round(pr.penaltyPoint * maxpoints / 100.0);
						if (pr.disqualified)
							deduction = pr.points;
						pr.finalPoints = pr.points - deduction;
						if (pr.finalPoints < 0)
							pr.finalPoints = 0;
						details(detail, content, "      " + formatString(pr.contestNumber, 2) + ": "
								+ pr.points + " - " + deduction + " = " + pr.finalPoints);
					}
				}
			}
		}
		if (detail) {
			String filename = Home.getContestHome(data.name) + "Detaljer.txt";
			Out.show(filename, content);
		}
	}

	/**
	 * AA day scoring follows the same steps as calculateDaysDM, but each distance and speed is
	 * multiplied by 100 / handicap before the maxima, the N1 count and the shares are taken.
	 * Example: 300 km with handicap 120 counts as 250.
	 */
	public void calculateDaysAA(boolean detail) {
		Vector<String> content = new Vector<String>();

		// Step through all classes
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			// Step through all days
			details(detail, content, "Resultat for " + c.name);
			for (int day0 = 0; day0 <= COMMON.currentDay.getSelectedIndex(); day0++) {
				DayResult dres = c.getResult(day0);
				details(detail, content, "  Dag " + (day0 + 1) + ",  " + dres.date);
				if (c.getResults() < 1) {
					details(detail, content, "     Ingen resultater");
					break;
				} else if (dres.getTask() == null) {
					details(detail, content, "     Ingen opgave defineret");
					break;
				} else {
					details(detail, content, "    Opgave: " + format(dres.getTask().length(), 2, 7));
					double Dr = 0;
					double Vr = 0;
					int N1 = 0;
					int N2 = 0;
					int n = 0;
					int maxpoints = 0;
					for (int k = 0; k < dres.getPlaneResultList().size(); k++) {
						PlaneResult pr = (PlaneResult) dres.getPlaneResultList().elementAt(k);
						int h = c.getHandicap(pr.contestNumber);
						pr.points = 0;
						double dr = pr.distance * 100.0 / h;
						if (dr > Dr)
							Dr = dr;
						double vr;
						if (pr.finished) {
							vr = dres.getTask().length() * 3600 / pr.duration * 100.0 / h;
							n++;
						} else
							vr = 0;
						if (vr > Vr)
							Vr = vr;
						if (dr >= data.minDistance)
							N1++;
						if (pr.started)
							N2++;
					}
					if (N2 != 0 && (double) N1 / N2 > .25) {
						double F = 1.25 * N1 / N2;
						if (F > 1.0)
							F = 1.0;
						double Pm1 = 1000.0;
						double Pm2 = data.Pm2Const * Dr - 250.0;
						double Pm3 = data.Pm3Const * Dr / Vr - 200.0;
						double Pm4 = 1000.0 * n / N2 + 500.0;
						details(detail, content,
								"    Pm1 = " + format(Pm1, 2, 7) + " Pm2 = " + format(Pm2, 2, 7)
										+ " Pm3 = " + format(Pm3, 2, 7) + " Pm4 = " + format(Pm4, 2, 7));
						double Pm = Pm1;
						if (Pm > Pm2)
							Pm = Pm2;
						if (Pm > Pm3)
							Pm = Pm3;
						if (Pm > Pm4)
							Pm = Pm4;
						int nTick = 0;
						for (int k = 0; k < dres.getPlaneResultList().size(); k++) {
							PlaneResult pr = (PlaneResult) dres.getPlaneResultList().elementAt(k);
							int h = c.getHandicap(pr.contestNumber);
							double vr;
							if (pr.finished)
								vr = dres.getTask().length() * 3600 / pr.duration * 100.0 / h;
							else
								vr = 0;
							if (vr > 2.0 * Vr / 3.0) {
								nTick++;
							}
						}
						details(detail, content, "    F= " + format(F, 4, 6) + ",  Pm= " + format(Pm, 2, 6)
								+ ",  Dr= " + format(Dr, 2, 6) + ", Vr= " + format(Vr, 2, 6) + ", n= "
								+ n + ", N2= " + N2 + ", n'= " + nTick);
						double firstPart, secondPart;
						firstPart = secondPart = 0;
						// Step one more time through all planes
						for (int k = 0; k < dres.getPlaneResultList().size(); k++) {
							PlaneResult pr = (PlaneResult) dres.getPlaneResultList().elementAt(k);
							int h = c.getHandicap(pr.contestNumber);
							double vr;
							if (pr.finished)
								vr = dres.getTask().length() * 3600 / pr.duration * 100.0 / h;
							else
								vr = 0;
							double dr = pr.distance * 100.0 / h;
							double d2r;
							// A finisher is given the best adjusted distance Dr, so their distance
							// share is the full 1 - 2n'/(3 N2), whatever their own adjusted
							// distance.
							if (pr.finished)
								d2r = Dr;
							else
								d2r = dr;
							firstPart = d2r / Dr * (1 - 2.0 * nTick / (3.0 * N2));
							secondPart = 0;
							if (pr.finished)
								secondPart = 2.0 * (vr / Vr - 2.0 / 3.0) * nTick / N2;
							if (secondPart < 0)
								secondPart = 0;
							// No handicap division here, unlike DM, because the handicap is
							// already in dr and vr.
							pr.points = (int) Math.round(F * Pm * (firstPart + secondPart));
							details(detail, content, "      " + formatString(pr.contestNumber, 2) + ": "
									+ format(F, 4, 6) + " * " + format(Pm, 2, 6) + " * ("
									+ format(firstPart, 4, 6) + " + " + format(secondPart, 4, 6) + ")"
									+ " = " + pr.points);
							if (pr.points > maxpoints)
								maxpoints = pr.points;
						}
					}
					// Now compute penalty points for all planes and write report
					details(detail, content, "     Strafpoint:");
					for (int k = 0; k < dres.getPlaneResultList().size(); k++) {
						PlaneResult pr = (PlaneResult) dres.getPlaneResultList().elementAt(k);
						int deduction = (int) Math.round(pr.penaltyPoint * maxpoints / 100.0);
						if (pr.disqualified)
							deduction = pr.points;
						pr.finalPoints = pr.points - deduction;
						if (pr.finalPoints < 0)
							pr.finalPoints = 0;
						details(detail, content, "      " + formatString(pr.contestNumber, 2) + ": "
								+ pr.points + " - " + deduction + " = " + pr.finalPoints);
					}
				}
			}
		}
		if (detail) {
			String filename = Home.getContestHome(data.name) + "Detaljer.txt";
			Out.show(filename, content);
		}
	}

	/**
	 * Finds the target class by name and the current class by asking isMember with the plane's
	 * registration. If either is missing nothing changes. The plane is added to the new class
	 * before it is removed from the old one.
	 */
	public void changeClass(Plane p, String newClassStr) {
		ContestClass newClass = null;
		ContestClass oldClass = null;
		for (int i=0; i< data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (c.name.equals(newClassStr))
				newClass = c;
			if (c.isMember(p.registration))
				oldClass = c;
		}
		if (oldClass == null || newClass == null)
			return;
		if (oldClass == newClass)
			// That is ok nothing to change
			return;
		newClass.addPlane(p);
		oldClass.removePlane(p);
		setModified();
	}

	/**
	 * Writes the new date both to the stored day result and to the Day item in the day selector,
	 * so the two stay the same. An unchanged date is left alone and does not mark the contest
	 * modified.
	 */
	public void changeDate(String newDate) {
		String currentDate = getDayResult(COMMON.currentDay.getSelectedIndex()).date;
		if (!currentDate.equals(newDate)) {
			getDayResult(COMMON.currentDay.getSelectedIndex()).date = newDate;
			((Day)COMMON.currentDay.getSelectedItem()).setDate(newDate);
			setModified();
		}
	}

	/**
	 * Every class with that name is asked to change the plane, and each success marks the contest
	 * modified.
	 */
	public void changePlane(String contestClass, Plane p) {
		for (int i=0; i< data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (c.name.equals(contestClass))
				if (c.changePlane(p))
					setModified();
		}
	}

	public void changePlaneRegistration(String contestClass, Plane p) {
		for (int i=0; i< data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (c.name.equals(contestClass))
				if (c.changePlaneRegistration(p))
					setModified();
		}
	}

	public int classCount() {
		return data.contestClassList.size();
	}

	/**
	 * Delete complete contest from file system
	 */
	public void delete() {
		// Deletes the files in the contest folder and in each of its subfolders, such as the day
		// folders, then the subfolders and the folder itself. Each failure is reported in a dialog
		// and deletion carries on. Afterwards the in-memory contest is emptied, unnamed and marked
		// unmodified.
		if (data.name != null) {
			File dir = new File(Home.getContestHome(data.name));
			String[] dirList = dir.list();
			if (dirList != null) {
				for (int i = 0; i < dirList.length; i++) {
					File file = new File(dir + "" + File.separatorChar + dirList[i]);
					boolean fail = false;
					if (file.isFile()) {
						fail = !file.delete();
					} else {
						String[] fileList = file.list();
						if (fileList != null) {
							for (int j = 0; j < fileList.length; j++) {
								File file2 = new File(file + File.separator + fileList[j]);
								fail = !file2.delete();
								if (fail) {
									GDialog.error(COMMON.topFrame, "Kunne ikke slette " + file2);
								}
							}
							fail = !file.delete();
						}
					}
					if (fail) {
						GDialog.error(COMMON.topFrame, "Kunne ikke slette " + file);
					}
				}
			}
			if (!dir.delete()) {
				GDialog.error(COMMON.topFrame, "Kunne ikke slette " + dir);
			}
		}
		this.removeAllElements();
		data.name = null;
		resetModified();
	}

	/**
	 * Collects report lines only when detail is set; otherwise it does nothing, so the scoring
	 * loops can call it unconditionally.
	 */
	private void details(boolean detail, Vector<String> content, String s) {
		if (!detail)
			return;
		content.addElement(s);
	}

	private void fireChange() {
		for (int i = 0; i < listeners.size(); i++) {
			ContestChangeListener l = listeners.elementAt(i);
			// Each listener receives the current modified flag, so the same event serves both
			// setModified and resetModified.
			l.changeEvent(modified);
		}
	}

	private void fireClassAddRemove() {
		for (int i = 0; i < listeners.size(); i++) {
			ContestChangeListener l = listeners.elementAt(i);
			l.classAddRemove();
		}
	}

	public String format(double d, int decimals, int length) {
		return format(d, decimals, length, ',');
	}

	/**
	 * Rounds to the requested decimals and puts the separator in front of the last decimals
	 * digits, padding with leading zeros first. 3.14159 with 2 decimals gives 314, then "3,14".
	 * 0.05 gives "5", padded to "005", then "0,05". The result is right-aligned to length.
	 */
	public String format(double d, int decimals, int length, char separater) {
		int exp = 1;
		for (int i = 0; i < decimals; i++)
			exp *= 10;
		int rounded = (int) Math.round(d * exp);
		String s = "" + rounded;
		while (decimals >= s.length())
			s = "0" + s;
		String s1 = s.substring(0, s.length() - decimals);
		String s2 = s.substring(s.length() - decimals);
		s = s1 + separater + s2;
		return formatString(s, length);
	}

	public String format(int r, int length) {
		return formatString("" + r, length);
	}

	public String formatCoord(Coordinate coord) {
		if (coord == null)
			return "";
		return formatLatLon(coord.latitude) + "N" + formatLatLon(coord.longitude) + "E";
	}

	/**
	 * Integer division by 10 drops the last digit of the stored value.
	 */
	public String formatLatLon(int latLon) {
		// Degrees, minutes and tenths of a minute (ddmmt), as Tasks writes them: 5600850 gives
		// "560085".
		return "" + latLon / 10;
	}

	/**
	 * Right-aligns by putting spaces in front. A longer string is cut to its first length
	 * characters instead.
	 */
	public String formatString(String s, int length) {
		if (s.length() > length)
			return s.substring(0, length);
		String s2 = "                                         ";
		return s2.substring(0, length - s.length()) + s;
	}

	/**
	 * Left-aligned version of formatString: the spaces go after the text.
	 */
	public String formatStringLeft(String s, int length) {
		if (s.length() > length)
			return s.substring(0, length);
		String s2 = "                                         ";
		return s + s2.substring(0, length - s.length());
	}

	/**
	 * 0 gives eight spaces, the same width as "HH:MM:SS", so empty times keep the columns aligned.
	 * 3723 gives 01:02:03; hours of 100 or more show only their last two digits.
	 */
	public String formatTime(int t) {
		if (t == 0)
			return "        ";
		int h = t / 3600;
		int m = (t % 3600) / 60;
		int s = t % 60;
		String tmp = "00" + h;
		String out = tmp.substring(tmp.length() - 2) + ":";
		tmp = "00" + m;
		out = out + tmp.substring(tmp.length() - 2) + ":";
		tmp = "00" + s;
		out = out + tmp.substring(tmp.length() - 2);
		return out;
	}

	public void headLine(Vector<String> content) {
		int lineLgt = 90;
		StringBuffer sb = new StringBuffer(lineLgt);
		sb.insert(0, getName());
		String s = "Beregnet af Glider (version " + Version.get() + ")";
		// Padded with spaces up to the right-aligned text.
		while (sb.length() < lineLgt - s.length())
			sb.append(' ');
		sb.setLength(lineLgt - s.length());
		sb.append(s);
		content.addElement(sb.toString());
		sb = new StringBuffer(lineLgt);
		while (sb.length() < lineLgt - s.length())
			sb.append(' ');
		sb.append(now());
		content.addElement(sb.toString());
	}
	
	private static void restrictContestClasses(ObjectInputStream ois) {
		// Deserialization accepts only classes from the glider and java package trees and rejects
		// every other class.
		ois.setObjectInputFilter(ObjectInputFilter.Config.createFilter("glider.**;java.**;!*"));
	}

	/**
	 * Reads the whole ContestData in one object. If anything fails, loadOld tries the
	 * field-by-field layout from the same file. The modified flag is cleared either way.
	 */
	public void load(File file) {
		try {
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			restrictContestClasses(ois);
			data = (ContestData) ois.readObject();
			ois.close();
		} catch (Exception e) {
			loadOld(file);
		}
		resetModified();
	}

	/**
	 * Reads the fields one at a time into the existing data object, in the order written here. Any
	 * failure passes the file on to loadV3.
	 */
	public void loadOld(File file) {
		try {
			FileInputStream fis = new FileInputStream(file);
			ObjectInputStream ois = new ObjectInputStream(fis);
			restrictContestClasses(ois);
			data.dmRules = ois.readBoolean();
			data.minDistance = ois.readDouble();
			data.Pm2Const = ois.readDouble();
			data.Pm3Const = ois.readDouble();
			data.name = (String)ois.readObject();
			data.contestHome = (String)ois.readObject();
			data.contestClassList = (Vector<ContestClassData>)ois.readObject();
			ois.close();
		} catch (Exception e) {
		  loadV3(file);
		}
	}

	public void loadV3(File file) {
	}

	/**
	 * Set up a new contest
	 */
	public boolean newContest(String name, Vector classList) {
		// An empty class list or an existing folder name is refused before the open contest is
		// cleared. Otherwise the class and day selectors are rebuilt with one class per name and a
		// single day dated now, the contest is saved as <name>.kon in its folder, and the window
		// title is set.
		if (classList.size() < 1) {
			GDialog.info(name + "Opret en klasse først");
			resetModified();
			return false;
		}
		// Set up contest directory; an existing name is refused before the open contest is touched
		File dir = new File(Home.getContestHome(name));
		if (dir.exists()) {
			GDialog.warning(name + " findes i forvejen, vælg et andet navn");
			return false;
		}
		removeAllElements();
		data.name = name;
		// The results of these mkdir calls are ignored.
		if (!dir.mkdir())
			;
		dir = new File(Home.getContestHome(data.name) + "/Dag 1");
		if (!dir.mkdir())
			;
		data.contestClassList = new Vector<ContestClassData>();
		COMMON.currentClassBox.removeAllItems();
		for (int i=0; i<classList.size(); i++) {
			ContestClassData c = new ContestClassData();
			c.name = (String) classList.elementAt(i);
			c.dayResultList = new Vector<DayResult>();
			c.planeList = new Vector<Plane>();
			data.contestClassList.addElement(c);
			COMMON.currentClassBox.addItem(c.name);
		}
		COMMON.currentDay.removeAllItems();
		Date now = Calendar.getInstance().getTime();
		COMMON.currentDay.addItem(new Day(1,now));
		COMMON.currentClassBox.setSelectedIndex(0);
		COMMON.currentDay.setSelectedIndex(0);
		save(new File(Home.getContestHome(data.name) + name + ".kon"));
		COMMON.topFrame.setTitle(name);
		resetModified();
		return true;
	}

	/**
	 * Adds a day to every class, with one empty PlaneResult per plane. The new day's folder is
	 * named after the selector's item count and the last entry is selected. So after updateAll the
	 * selector must already list the new day, or the folder number and selection will be off by
	 * one.
	 */
	public void newDay(JComboBox choiceDay) {
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			DayResult dr = new DayResult();
			Plane p;
			int pNum = 0;
			// Each class gets one PlaneResult per plane, in plane order.
			while ((p = c.getPlane(pNum++)) != null) {
				PlaneResult pr = new PlaneResult(p.contestNumber);
				dr.getPlaneResultList().addElement(pr);
			}
			c.addResult(dr);
		}
		COMMON.getUpdater().updateAll();
		int d = choiceDay.getItemCount();
		choiceDay.setSelectedIndex(d - 1);
		String dirName = Home.getContestHome(data.name) + "Dag " + d;
		File dir = new File(dirName);
		if (!dir.mkdir())
			;
		setModified();
	}

	public String now() {
		// The date and time use the default locale's formats.
		Date date = new Date();
		return DateFormat.getDateInstance().format(date) + " "
				+ DateFormat.getTimeInstance().format(date);
	}

	/**
	 * Distance has been achieved without finishing the task. Store the distance and the landing
	 * spot. 
	 * @param distance
	 */
	public void planeDistanceResult(double distance, Coordinate coord, int numberOfTurnPoints) {
		// Adds a result entry for the selected plane if the lookup found none, then looks it up
		// again. If there is still none, nothing is stored.
		PlaneResult pr = getPlaneResult();
		if (pr == null) {
			// First time we try to use this aircraft
			DayResult d = getDayResult(COMMON.currentDay.getSelectedIndex());
			Plane p = getPlane();
			d.getPlaneResultList().addElement(new PlaneResult(p.contestNumber));
		}
		pr = getPlaneResult();
		if (pr == null)
			// No valid contest number
			return;
		planeDistanceResult(pr, distance, coord, numberOfTurnPoints);
	}

	/**
	 * Stores an outlanding in the result given.
	 */
	private void planeDistanceResult(PlaneResult pr, double distance, Coordinate coord, int numberOfTurnPoints) {
		// Marks an outlanding: started but not finished, no end time or duration, and the landing
		// spot copied into a new Coordinate from the given one's fields.
		pr.endTime = 0;
		pr.duration = 0;
		pr.started = true;
		pr.finished = false;
		pr.distance = distance;
		pr.landingSpot = new Coordinate(coord.latitude,coord.longitude);
		pr.numberOfTurnPoints = numberOfTurnPoints;
		setModified();
	}

	/**
	 * Store the result for current plane
	 * 
	 */
	public void planeResult(int startTime, int endTime, int duration, boolean started,
			boolean finished, double distance) {
		// Stores a result for the selected plane. A numberOfTurnPoints of -1 and no landing spot
		// tell printDayResult to leave the outlanding columns blank.
		PlaneResult pr = getPlaneResult();
		pr.startTime = startTime;
		pr.endTime = endTime;
		pr.duration = duration;
		pr.started = started;
		pr.finished = finished;
		pr.distance = distance;
		pr.numberOfTurnPoints = -1;
		pr.landingSpot = null;
		setModified();
	}

	/**
	 * A completed flight is credited with the current task's length as distance; an incomplete one
	 * gets 0.0.
	 */
	public void planeSpeedResult(int startTime, int endTime, int duration, boolean completed) {
		if (completed) {
			planeResult(startTime, endTime, duration, true, completed, COMMON.getCurrentTask().length());
		} else {
			planeResult(startTime, endTime, duration, true, completed, 0.0);
		}
	}

	/**
	 * Writes the selected day's report for every class: the task length, the description of the
	 * turn point nearest each task point, then one line per plane that started. Planes that did
	 * not start are left out. Non-finishers show speed 0, and the penalty column shows DISQ or the
	 * percentage.
	 */
	public void printDayResult() {
		int day0 = COMMON.currentDay.getSelectedIndex();
		String spacing = "  ";
		String s2 = "============================================================================";
		sort();
		Vector<String> content = new Vector<String>();
		headLine(content);
		String date = COMMON.getContest().getDayResult(day0).date;
		content.addElement("Resultater for dag " + (day0 + 1) + ",  " + date);
		ruleText(content);
		TurnPoints turnpoints = COMMON.getTurnPoints();
		String s;
		for (int i = 0; i < data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			content.addElement(" ");
			content.addElement(" ");
			s = c.name;
			content.addElement(s);
			content.addElement(s2.substring(0, s.length()));
			if (c.getResults() < 1) {
				content.addElement("Ingen resultater");
			} else {
				DayResult dr = c.getDayResult(day0);
				Task t = dr.getTask();
				if (t == null) {
					content.addElement("Ingen opgave defineret");
				} else {
					s = "Opgave: " + format(t.length(), 1, 6) + " km";
					content.addElement(s);
					for (int n = 0; n < t.size(); n++) {
						Coordinate tp = t.coordinate(n);
						s = "   " + turnpoints.getNearest(tp).description;
						content.addElement(s);
					}
					content.addElement(" ");
					s = "   NR  FLY  PILOT                    UD        HJEM      TID        DIST.   HAST. POINT  STRAF";
					content.addElement(s);
					content.addElement(" ");
					PlaneResult pr;
					for (int k = 0; k < dr.getPlaneResultList().size(); k++) {
						pr = (PlaneResult) dr.getPlaneResultList().elementAt(k);
						if (!pr.started)
							continue;
						// The first column is the entry's position in the day's list plus one,
						// read after the sort call above.
						s = format(k + 1, 5) + "   ";
						s += formatString(pr.contestNumber, 2) + spacing;
						s += formatStringLeft(getPilot(c, pr.contestNumber), 25);
						s += formatTime(pr.startTime) + spacing;
						double speed = 0.;
						if (pr.finished) {
							s += formatTime(pr.endTime) + spacing;
							s += formatTime(pr.duration) + spacing;
							s += format(t.length(), 1, 6) + spacing;
							speed = t.length() * 3600. / pr.duration;
						} else {
							if (pr.numberOfTurnPoints >= 0) {
								s += pr.numberOfTurnPoints + " / ";
								s += formatCoord(new Coordinate(pr.landingSpot)) + spacing;
								s += format(pr.distance, 1, 6) + spacing;
							} else {
								s += "                            ";
							}
						}
						s += format(speed, 1, 5);
						s += format(pr.finalPoints, 6) + spacing;
						if (pr.disqualified)
							s += " DISQ";
						else {
							s += format(pr.penaltyPoint, 2);
							if (pr.penaltyPoint > 0)
								s += " %";
						}
						content.addElement(s);
					}
				}
			}
		}
		String filename = Home.getContestHome(data.name) + "DagsResultat.txt";
		Out.show(filename, content);
	}

	/**
	 * restoreTask later puts this task back on the selected day, possibly after the user has
	 * changed it.
	 */
	public void rememberTask() {
		rememberedTask = getTask();
	}

	/**
	 * The listeners are told after the list is empty, so anything they rebuild sees no classes.
	 */
	public void removeAllElements() {
		for (int i=0; i < data.contestClassList.size(); i++) {
			new ContestClass(data.contestClassList.elementAt(i)).removeAllElements();
		}
		data.contestClassList.removeAllElements();
    fireClassAddRemove();
	}

	public void removeClass() {
		if (getCurrentClassName() == null)
			return;
		removeClass(getCurrentClassName());
	}

	/**
	 * Removes only the first class with that name. Its entry in the class selector goes too,
	 * followed by a full update.
	 */
	public void removeClass(String name) {
		for (int i=0; i<data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (name.equals(c.name)) {
				c.removeAllElements();
				data.contestClassList.removeElementAt(i);
				COMMON.currentClassBox.removeItem(c.name);
				setModified();
				COMMON.getUpdater().updateAll();
				return;
			}
		}
    // The class was not found, notify the listeners anyway
    fireClassAddRemove();
	}

	/**
	 * Every class holding that contest number drops the plane, and each removal triggers its own
	 * update.
	 */
	public void removePlane(String contestNumber) {
		for (int h = 0; h < data.contestClassList.size(); h++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(h));
			if (c.removePlane(contestNumber)) {
				setModified();
				COMMON.getUpdater().updateAll();
			}
		}
	}

	/**
	 * Clearing the flag also notifies listeners, with false.
	 */
	private void resetModified() {
		modified = false;
		fireChange();
	}

	/**
	 * Restore the task previously remembered rememeberTask must have been called
	 * first
	 */
	public void restoreTask() {
		// Like setTask, this creates a first day result if the class has none. It stores
		// rememberedTask as it is, which is null when rememberTask was never called.
		ContestClass c = getCurrentClass();
		if (c == null)
			return;
		if (c.getResults() == 0) {
			// Does not matter date is not yet defined
			c.addResult( new DayResult());
		}
		DayResult d = c.getDayResult(COMMON.currentDay.getSelectedIndex());
		d.setTask( rememberedTask);
	}

	/**
	 * Names the rule set and lists only the settings that differ from the defaults. Example: DM
	 * rules with a 120 km minimum give "*** DM regler, pånær: min dist = 120.0 km."
	 */
	public void ruleText(Vector<String> content) {
		String rules;
		if (data.dmRules)
			rules = "DM regler";
		else
			rules = "AÅ regler";
		if (data.minDistance != 100.0 || data.Pm2Const != 5.0 || data.Pm3Const != 400.0)
			rules = "*** " + rules + ", pånær:";
		if (data.minDistance != 100.0)
			rules += " min dist = " + data.minDistance + " km.";
		if (data.Pm2Const != 5.0)
			rules += " Pm2 = " + data.Pm2Const + " * D - 250.";
		if (data.Pm3Const != 400.0)
			rules += " Pm3 = " + data.Pm3Const + " * D / V - 200.";
		content.addElement(rules);
	}

	/* Save current contest file to backup*/
	public void backup(File file) {
		// Keeps a single backup: any existing .bak file is deleted and the current file is renamed
		// over it. Failures of the delete and the rename are not reported.
		if (!file.exists())
			return;
		File backup = new File(file.getAbsolutePath() + ".bak");
		backup.delete();
		if (!file.renameTo(backup))
			;
	}

	/**
	 * Saves the current contest as a serialized object.
	 * 
	 * All Task objects contained in the DayResults must implement the Serializable
	 * interface.
	 * 
	 */
	public void save(File file) {
		// The old file becomes the backup before writing, and the modified flag is cleared before
		// the write is attempted. A write error is reported only through the error dialog.
		backup(file);
		resetModified();
		try {
			FileOutputStream fos = new FileOutputStream(file);
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(data);
			oos.close();
		} catch (Exception e) {
			GDialog.error(COMMON.topFrame, "Kunne ikke skrive " + file + "\n" + e);
		}
	}
	
	/**
	 * Each class sorts itself, and any class whose sort returns true marks the contest modified.
	 */
	public void sort() {
		for (int i = 0; i < data.contestClassList.size(); i++) {
			ContestClass c = new ContestClass(data.contestClassList.elementAt(i));
			if (c.sort())
				setModified();
		}
	}

	/**
	 * Returns the object created when the class loaded; it stays the same object while its data is
	 * replaced.
	 */
	public static Contest getInstance() {
		return instance;
	}
}
