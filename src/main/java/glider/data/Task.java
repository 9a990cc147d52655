/*
 * Keeps an ordered list of turn point coordinates that forms a task route, together with its total
 * length and an FAI flag stored in TaskData fields. Adding or removing a turn point recomputes the
 * length by summing leg distances with Utils.distance. isFai tests the route against triangle
 * rules using that stored length, so the length must be current before calling it. getSector uses
 * a point's neighbours, getTurnpoint looks the point up in the shared turn point list, and loadV3
 * reads a stored task.
 */
package glider.data;

import glider.COMMON;
import glider.utils.Utils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Vector;

public class Task extends TaskData 
{
    /**
     * Codes for the type field; the constructor always uses NORMAL.
     */
    final int NORMAL = 0;
    final int CATS_CRADDLE = 1;

    public Task()
    {
        type = NORMAL;
        length = 0;
        tpList = new Vector();
        // A value of -1 marks the FAI test as not yet run; isFai leaves 1 or 0 here.
        fai = -1;
    }

    public void addTurnpoint(Coordinate coord)
    {
        // Stores a separate CoordinateData with the same latitude and longitude instead of the
        // passed Coordinate.
        CoordinateData data = new CoordinateData();
        data.latitude = coord.latitude;
        data.longitude = coord.longitude;
        tpList.addElement(data);
        calculateLength();
    }

    public void calculateLength()
    {
        // Sums straight-line distances between consecutive points, so with zero or one point the
        // length stays 0. For example, points A, B and C give dist(A,B) + dist(B,C).
        length = 0;
        if(tpList.size() > 0)
        {
            Coordinate coord1 = new Coordinate((CoordinateData) tpList.elementAt(0));
            for (int i = 1;i < size(); i++)
            {
                Coordinate coord2 = new Coordinate((CoordinateData) tpList.elementAt(i));
                length += Utils.distance(coord1, coord2);
                coord1 = coord2;
            }
        }
    }

    public Coordinate coordinate(int number) 
    {
        return new Coordinate((CoordinateData) tpList.elementAt(number));
    }

    /**
     * Two tasks match when they have the same number of points and each pair at the same index
     * differs by at most 5 units in latitude and in longitude, so point order matters.
     */
    public boolean equals(Task t)
    {
        if(t == null) return false;
        if(t.tpList.size() != tpList.size()) return false;

        for(int i=0; i<tpList.size(); i++)
        {
            Coordinate c1 = new Coordinate((CoordinateData) tpList.elementAt(i));
            Coordinate c2 = new Coordinate((CoordinateData)t.tpList.elementAt(i));

            if(Math.abs(c1.latitude - c2.latitude) > 5) return false;
            if(Math.abs(c1.longitude - c2.longitude) > 5) return false;
        }
        return true;
    }

    public int getSector(int tpNo)
    {
        Coordinate tp = coordinate(tpNo);
        // The modulo wraps the last index to 0 so the lookup stays in range; the wrapped value is
        // only used for points other than the last.
        Coordinate next = coordinate((tpNo + 1)%size());

        // The first point's sector uses only the next point, the last point's sector uses only the
        // previous point, and middle points use both neighbours.
        if(tpNo == 0) return tp.sector(next);
        if(tpNo == size()-1) return tp.sector(coordinate(tpNo - 1));

        return tp.sector(next, coordinate(tpNo - 1));
    }

    public TurnPoint getTurnpoint(int i)
    {
        Coordinate c = coordinate(i);

        // Resolves the coordinate to the nearest entry in the shared turn point list from COMMON.
        return COMMON.getTurnPoints().getNearest(c);
    }

    public boolean isFai()
    {
        // Starts at 1 and drops to 0 at the first failed test, so the result is also kept in fai.
        fai = 1;
        
        // A triangle must have exactly 3 sides.
        if (size() != 4) {
            fai = 0;
            return false;
        }
        // The landing point must be the same as the launch point.
        if (!coordinate(0).same(coordinate(3))) {
            fai = 0;
            return false;
        }
        
        // Checks each of the three legs against the stored length. For example, with a length of
        // 600 any leg under 168 fails; with a length of 1000, every leg must lie between 250 and
        // 450.
        for (int i=0; i<(size() - 1); i++) 
        {
            // If the total length is less than 750,
            // every side must be at least 28% of the total length.
            if (length < 750) 
            {
                if (Utils.distance(coordinate(i), coordinate(i+1)) < length * 0.28) 
                {
                    fai = 0;
                    return false;
                }
            }
            // If the total length is 750 or more,
            // every side must be between 25% and 45% of the total length.
            else 
            {
                // No side of the triangle must be shorter than 25% of the triangle's total length.
                if (Utils.distance(coordinate(i), coordinate(i+1)) < length * 0.25) 
                {
                    fai = 0;
                    return false;
                }
                // Maximum of 45%
                if (Utils.distance(coordinate(i), coordinate(i+1)) > length * 0.45) 
                {
                    fai = 0;
                    return false;
                }
            }
        }
        
        return fai == 1;
    }

    public double length() 
    {
        return length;
    }
    
    public static Task loadV3(RandomAccessFile file) throws IOException
    {
        Task task = new Task();

        // The stored type is read only to advance the file position; the new task keeps NORMAL.
        file.readInt();//Type stored
        task.length = file.readDouble();
        int size = file.readInt();

        task.tpList = new Vector();
        Coordinate c = null;
        for(int i=0; i<size; i++)
        {
            // Each stored turn point is read in TurnPoint's record format, and only its coordinate
            // is kept.
            TurnPoint t = TurnPoint.loadV3(file);
            c = new Coordinate(t.getLatitude(), t.getLongitude());
            task.tpList.addElement(c);
        }

        // The length comes from the file and is not recalculated; fai is reset to the not-yet-run
        // value.
        task.fai = -1; 
        
        return task;
    }

    public void removeAllElements()
    {
        length = 0;
        fai = -1;
        tpList.removeAllElements();
    }

    public void removeTurnpoint()
    {
        // Does nothing on an empty list; otherwise it drops the last point and recomputes the
        // length.
        if(tpList.size() < 1) return;
        
        tpList.removeElementAt(tpList.size() - 1);
        calculateLength();
    }

    public void setLength(double length)
    {
        // Replaces the length directly; the next call that adds or removes a point recalculates
        // it.
        this.length = length;
    }

    public int size()
    {
        return tpList.size();
    }
}
