/*
 * Serializable holder of a class name, its planes and its day results.
 */
package glider.data;

import java.io.Serializable;
import java.util.Vector;

class ContestClassData implements Serializable {
	String name;
	Vector planeList;
	Vector dayResultList;
}
