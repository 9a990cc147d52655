/*
 * Plain serializable field set that PlaneResult extends; the fields are package-private, so
 * classes in glider.data, such as the loadV3 reader, set them directly.
 */
package glider.data;

import java.io.Serializable;

class PlaneResultData implements Serializable
{
    String contestNumber;

    int points;
    int penaltyPoint;
    int finalPoints;

    int startTime;
    int endTime;
    int duration;

    boolean started;
    boolean finished;
    double distance;
    boolean disqualified;
    CoordinateData landingSpot;
    int numberOfTurnPoints;
}
