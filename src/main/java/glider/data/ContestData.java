package glider.data;

import java.io.Serializable;
import java.util.Vector;

/**
 * Serializable contest settings; contestClassList holds the data of each class.
 */
class ContestData implements Serializable {
	String name;
	String contestHome;		// Contest home
	Vector<ContestClassData> contestClassList;	// Vector of class data

	boolean dmRules;

	double minDistance;
	double Pm2Const;
	double Pm3Const;
}
