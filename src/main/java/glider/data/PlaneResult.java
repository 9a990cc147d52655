/*
 * Holds one glider's contest result on top of the serializable field set in PlaneResultData:
 * contest number, points, penalty, timing, start and finish flags, distance, disqualification,
 * landing spot and turn point count. The constructors set empty defaults and the accessors expose
 * single fields. loadV3 rebuilds a result from a RandomAccessFile record read in a fixed field
 * order.
 */
package glider.data;

import java.io.IOException;
import java.io.RandomAccessFile;

public class PlaneResult extends PlaneResultData
{
    /**
     * Sets every field to an empty default: null for the contest number and landing spot, zero for
     * numbers, false for flags.
     */
    public PlaneResult()
    {
        contestNumber = null;
        points = 0;
        penaltyPoint = 0;
        finalPoints = 0;
        startTime = 0;
        endTime = 0;
        duration = 0;
        started = false;
        finished = false;
        distance = 0;
        disqualified = false;
        landingSpot = null;
        numberOfTurnPoints = 0;
    }

    public PlaneResult(String contestNumber)
    {
        // Runs the no-argument constructor first so all other fields get their defaults before the
        // contest number is set.
        this();
        this.contestNumber = contestNumber;
    }


    public void setLandingSpot(Coordinate spot)
    {
        landingSpot = spot;
    }

    public void setPenaltyPoint(int value)
    {
        penaltyPoint = value;
    }

    public String getContestNumber()
    {
        return contestNumber;
    }

    public double getDistance()
    {
        return distance;
    }

    public int getDuration()
    {
        return duration;
    }

    public int getEndTime()
    {
        return endTime;
    }

    public Coordinate getLandingSpot()
    {
        if(landingSpot == null) return null;
        // Wraps the stored landing spot in a new Coordinate rather than returning the field
        // itself; when no spot is set it returns null.
        return new Coordinate(landingSpot);
    }

    public int getNumberOfTurnPoints()
    {
        return numberOfTurnPoints;
    }

    public int getPenaltyPoint()
    {
        return penaltyPoint;
    }

    public int getStartTime()
    {
        return startTime;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public boolean isStarted()
    {
        return started;
    }

    public void removeAllElements()
    {
        // Clears only the landing spot; scores, times and flags keep their values.
        landingSpot = null;
    }

    public static PlaneResult loadV3(RandomAccessFile file) throws IOException
    {
        // Fields are read in the record's exact order: a UTF contest number, six ints, two
        // booleans, a double and a boolean. Changing this order would misread existing files.
        PlaneResult p = new PlaneResult();
        p.contestNumber = file.readUTF();
        p.points = file.readInt();
        p.penaltyPoint = file.readInt();
        p.finalPoints = file.readInt();
        p.startTime = file.readInt();
        p.endTime = file.readInt();
        p.duration = file.readInt();

        p.started = file.readBoolean();
        p.finished = file.readBoolean();
        p.distance = file.readDouble();
        p.disqualified = file.readBoolean();

        // The record holds a landing spot and turn point count only for a flight that started but
        // did not finish, so the two ints for latitude and longitude and one int for the count are
        // read only in that case; otherwise both fields stay empty.
        if(p.started && !p.finished)
        {
            p.landingSpot = new Coordinate(0,0);
            p.landingSpot.latitude = file.readInt();
            p.landingSpot.longitude = file.readInt();
            p.numberOfTurnPoints = file.readInt();
        }
        else
        {
            p.landingSpot = null;
            p.numberOfTurnPoints = 0;
        }

        return p;
    }
}
