/*
 * One contest day: its task, a Vector of PlaneResult entries matched to planes by contest number,
 * and a ddMMyy date string. ContestClass creates and edits these as planes are added, changed or
 * removed, and loadV3 reads one from a binary file.
 */
package glider.data;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Vector;

public class DayResult extends glider.data.DayResultData {

public DayResult () {
	planeResultList = new Vector();
	// Standard datum is Dagens Datum
	date = new SimpleDateFormat("ddMMyy").format(new Date());
}

public DayResult (String contestNumber) {
	this();
	planeResultList.addElement(new PlaneResult(contestNumber));
}

public void setDate (String date) {
	this.date = date;
}

public void setPlaneResultList (Vector newValue) {
	this.planeResultList = newValue;
}

public void setTask (Task newValue) {
	this.task = newValue;
}

public String getDate () {
	return this.date;
}

public Vector getPlaneResultList () {
	return this.planeResultList;
}

public Task getTask () {
	return this.task;
}

public void removeAllElements() {
	int i;
	PlaneResult p;

	task = null;

	for (i=0; i<planeResultList.size(); i++) {
		p = (PlaneResult) planeResultList.elementAt(i);
		p.removeAllElements();
	}
	planeResultList.removeAllElements();
}

	/* Entfernt die Tagesresultate einer Plane aus der planeResultList anhand
	 * der Wettbewerbsnummer.
	 */
public void removeElement(glider.data.Plane plane) {
	int i;
	PlaneResult p;

	for (i=0; i<planeResultList.size(); i++) {
		p = (PlaneResult) planeResultList.elementAt(i);
		if (p.contestNumber.equals(plane.contestNumber)) {
			planeResultList.removeElementAt(i);
		}
	}
}

/**
 * Reads the task first, then a count and that many plane results.
 */
public static DayResult loadV3 (RandomAccessFile f) throws IOException {
	DayResult dayResult = new DayResult();
	dayResult.task = Task.loadV3(f);

	int size = f.readInt();
	for (int i=0; i<size; i++) {
		PlaneResult planeResult = PlaneResult.loadV3(f);
		dayResult.planeResultList.addElement(planeResult);
	}
	return dayResult;
}

}
