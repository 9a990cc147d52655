/*
 * Serializable field set that Task extends: a type code, the total length, the turn point list and
 * the FAI flag.
 */
package glider.data;

import java.io.Serializable;
import java.util.Vector;

class TaskData implements Serializable
{
    int type;
    double length;
    Vector tpList;
    int fai;
}
