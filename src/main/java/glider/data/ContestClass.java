/*
 * Holds one contest class: its planes and, for each day, a DayResult with one PlaneResult per
 * plane, linked to planes by contest number. addPlane, changePlane and removePlane keep the day
 * lists in step with planeList. calculateClass totals each plane's finalPoints up to the day
 * selected in COMMON.currentDay. sort then orders day results and planes and fills in positions,
 * so its positions are current only after calculateClass has run. loadV3 rebuilds a class from a
 * binary file.
 */
package glider.data;

import glider.COMMON;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class ContestClass extends glider.data.ContestClassData  {

public ContestClass () {
	planeList = new Vector();
	dayResultList = new Vector();
}

/**
 * The new class shares cd's name and both Vector objects, so later changes here also show through
 * cd.
 */
public ContestClass (ContestClassData cd) {
	name = cd.name;
	planeList = cd.planeList;
	dayResultList = cd.dayResultList;
}

public ContestClass (String name) {
	this();
	this.name = name;
}

public DayResult getDayResult (int day0) {
	if (day0 >= dayResultList.size()) return null;
	return (DayResult) dayResultList.elementAt(day0);
}

/**
 * Returns 100 when no plane has the contest number, the same handicap a new Plane starts with.
 */
public int getHandicap(String contestNumber) {
	int i;
	Plane p;

	for (i=0; i<planeList.size(); i++) {
		p = (Plane) planeList.elementAt(i);
		if (p.contestNumber.equals(contestNumber))
			return p.handicap;
	}
	return 100;
}

public String getName() {
	return name;
}

public String getPilot(String contestNumber) {
	int i;
	Plane p;

	for (i=0; i<planeList.size(); i++) {
		p = (Plane) planeList.elementAt(i);
		if (p.contestNumber.equals(contestNumber))
			return p.pilot;
	}
	return "Ukendt pilot";
}

public Plane getPlane (int number) {
	if (planeList.size() > number)
		return (Plane) planeList.elementAt(number);
	else
		return null;
}

/**
 * Returns the first non-null plane whose contest number or registration equals id, or null if none
 * does.
 */
public Plane getPlane (String id) {
	int i;
	Plane p;
	Plane plane = null;

	for (i=0; i<planeList.size(); i++) {
		p = (Plane) planeList.elementAt(i);
		if (p != null) {
			if (p.contestNumber.equals(id)) {
				plane = p;
				break;
			}else
			if (p.registration.equals(id)) {
				plane = p;
				break;
			}
		}
	}
	return plane;
}

public DayResult getResult (int i) {
	if (dayResultList.size() > i)
		return (DayResult) dayResultList.elementAt(i);
	else
		return null;
}

public int getResults(){
	return dayResultList.size();
	}

/**
 * Compares number against both registration and contest number, so callers can pass either one.
 */
public boolean isMember(String number) {
	int i;
	Plane pl;

	for (i = 0; i < planeList.size(); i++) {
		pl = (Plane) planeList.elementAt(i);
		if (pl.registration.equals(number))
			return true;
		if (pl.contestNumber.equals(number))
			return true;
	}

	return false;
}

/**
 * Because isMember also checks contest numbers, a plane is refused if its registration equals any
 * existing registration or contest number.
 */
public boolean addPlane(Plane newPlane) {
	// Existiert das Kennzeichen schon, wird das Flugzeug abgelehnt

	if (this.isMember(newPlane.registration)) {
		return false;
	}

	// Aktualisieren die Flugzeug liste
	planeList.addElement(newPlane);
	// Gibt es noch keinen Tag, wird ein erster Tag angelegt,
	// sonst wird das Flugzeug jedem Tag hinzugefuegt
	if (dayResultList.size() == 0) {
		dayResultList.addElement(new DayResult(newPlane.contestNumber));
	} else {
		for (int i = 0; i < dayResultList.size(); i++) {
			DayResult dr = (DayResult) dayResultList.elementAt(i);
			dr.getPlaneResultList().addElement(new PlaneResult(newPlane.contestNumber));
		}
	}

	return true;
}

public void addResult(DayResult dayResult) {
	dayResultList.addElement(dayResult);
}

public void calculateClass() {
	int i, j, k;
	int total;
	Plane p;
	PlaneResult pr;
	DayResult dr;

	for (j=0; j<planeList.size(); j++) {
		p = (Plane) planeList.elementAt(j);
		total = 0;
		// Sums days 0 through the selected index inclusive, so dayResultList must hold at least
		// selectedIndex+1 days or elementAt throws. For example, selected index 1 with finalPoints
		// 800 and 650 gives a total of 1450.
		for (k=0; k<=COMMON.currentDay.getSelectedIndex(); k++) {
			dr = (DayResult) dayResultList.elementAt(k);
			for (i=0; i<dr.getPlaneResultList().size(); i++) {
				pr = (PlaneResult) dr.getPlaneResultList().elementAt(i);
				if (pr.contestNumber.equals(p.contestNumber)) {
					total += pr.finalPoints;
				}
			}
		}
		p.totalPoints = total;
	}
}

public boolean changePlane(Plane plane) {
	int j;
	Plane pl;

	// sicher stellen, dass die diese plane schon bezueglich ihres
	// Sportkennzeichen schon in der planeList ist
	for (j=0; j<planeList.size(); j++) {
		pl = (Plane) planeList.elementAt(j);
		// Day results are renamed from the old contest number before pl.contestNumber is
		// overwritten, because the old number is needed to find them.
		if (pl.registration.equals(plane.registration)) {
			// planeList Eintraege anpassen; day results are keyed by contest number, so they
			// follow a new number
			for (int i = 0; i < dayResultList.size(); i++)
				for (Object o : ((DayResult) dayResultList.elementAt(i)).getPlaneResultList())
					if (((PlaneResult) o).contestNumber.equals(pl.contestNumber))
						((PlaneResult) o).contestNumber = plane.contestNumber;
			pl.contestNumber = plane.contestNumber;
			pl.handicap = plane.handicap;
			pl.pilot = plane.pilot;
			return true;
		}
	}
	return false;
}

/**
 * Finds the plane by contest number and copies handicap, pilot and registration, leaving type and
 * points untouched. Returns false when no contest number matches.
 */
public boolean changePlaneRegistration (Plane plane) {
	int j;
	Plane pl;

	// sicher stellen, dass die Wettbewerbsnummer der uebergebenen Plane schon in der Liste ist
	for (j = 0; j < planeList.size(); j++) {
		pl = (Plane) planeList.elementAt(j);
		if (pl.contestNumber.equals(plane.contestNumber)) {
			// planeList entry anpassen
			pl.handicap = plane.handicap;
			pl.pilot = plane.pilot;
			pl.registration = plane.registration;
			return true;
		}
	}

	return false;
}

public int dayCount() {
	return this.dayResultList.size();
}

public int planeCount() {
	return this.planeList.size();
}

/**
 * Each DayResult is cleared first, dropping its task and emptying its plane results, before the
 * day list itself is emptied.
 */
public void removeAllElements() {
	int i;

	planeList.removeAllElements();
	for (i=0; i<dayResultList.size(); i++) {
		((DayResult) dayResultList.elementAt(i)).removeAllElements();
	}
	dayResultList.removeAllElements();
}

/**
 * Returns false for null, or when the plane's contest number matches no registration or contest
 * number. Otherwise removes it from planeList and, matching by contest number, from every day.
 */
public boolean removePlane(Plane oldPlane) {
	int i;

	if (oldPlane == null)
		return false;

	// sicher stellen, dass die Wettbewerbsnummer der uebergebenen Plane in der planeList ist
	if (!isMember(oldPlane.contestNumber))
		return false;

	// Del plane
	planeList.removeElement(oldPlane);

	// Del plane als result in the contest
	for (i = 0; i < dayResultList.size(); i++) {
		((DayResult) dayResultList.elementAt(i)).removeElement(oldPlane);
	}

	return true;
}

public boolean removePlane(String contestNumber) {
	return removePlane(getPlane(contestNumber));
}

/**
 * Bubble-sorts each day's results and then the planes into descending points, and returns true if
 * anything moved.
 */
public boolean sort() {
	boolean modified = false;

	for (int j=0; j<dayResultList.size(); j++) {
		DayResult d = (DayResult) dayResultList.elementAt(j);

		boolean sorted = false;
		while (!sorted) {
			sorted = true;
			for (int k=0; k<d.getPlaneResultList().size()-1; k++) {
				Vector list = d.getPlaneResultList();
				PlaneResult pr = (PlaneResult) list.elementAt(k);
				PlaneResult pr2 = (PlaneResult) list.elementAt(k+1);
				if (pr.finalPoints < pr2.finalPoints) {
					// Swaps neighbours by inserting element k+1 before k, which pushes the old k
					// to k+1 and the old k+1 to k+2, then removing the duplicate at k+2.
					list.insertElementAt(list.elementAt(k+1), k);
					list.removeElementAt(k+2);
					sorted = false;
					modified = true;
				}
			}
		}
	}


	boolean sorted = false;
	while (!sorted) {
		sorted = true;
		for (int j=0; j<planeList.size()-1; j++) {
			Vector list = planeList;
			Plane p = (Plane) list.elementAt(j);
			Plane p2 = (Plane) list.elementAt(j+1);
			if (p.totalPoints < p2.totalPoints) {
				list.insertElementAt(list.elementAt(j+1), j);
				list.removeElementAt(j+2);
				sorted = false;
				modified = true;
			}
		}
	}

	// Dense ranking: equal totals share a position and the next lower total gets the following
	// number, so totals 900, 900, 700 give positions 1, 1, 2.
	int position = 0;
	int lastPoints = -1;
	for (int j=0; j<planeList.size(); j++) {
		Plane p = (Plane) planeList.elementAt(j);
		if (p.totalPoints != lastPoints) {
			position++;
		}
		p.position = position;

		lastPoints = p.totalPoints;
	}

	return modified;
}

/**
 * Reads the name, then a plane count and that many planes, then a day count and that many days, in
 * that order.
 */
public static ContestClass loadV3 (RandomAccessFile f) throws IOException {
	ContestClassData contestClassData = new ContestClassData();
	contestClassData.name = f.readUTF();

	contestClassData.dayResultList = new Vector();
	contestClassData.planeList = new Vector();
	int size = f.readInt();
	for (int i=0; i<size; i++) {
		Plane plane = Plane.loadV3(f);
		contestClassData.planeList.addElement(plane);
	}

	size = f.readInt();
	for (int i=0; i<size; i++) {
		DayResult dayResult = DayResult.loadV3(f);
		contestClassData.dayResultList.addElement(dayResult);
	}

	return new ContestClass(contestClassData);
}
}
