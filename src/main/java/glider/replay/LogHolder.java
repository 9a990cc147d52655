/*
 * Loads the position fixes (B records) of an IGC flight log into memory and replays them to one
 * PositionListener as Replay's clock advances. The constructor reads the file once and records the
 * time range reported by getMinTime and getMaxTime. Each tick scans forward from lastIndex for the
 * fix to show and passes it to the listener. rewind sends the scan back to the start, and
 * synchronous mode shifts fix times so the first fix lines up with the first tick.
 */
package glider.replay;

import glider.GDialog;
import glider.data.Coordinate;
import glider.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class LogHolder implements TimeListener {

  /**
   * Only the six-digit time of a fix is parsed, so all fix times share one calendar day and
   * compare as milliseconds.
   */
  final DateFormat sdf = new SimpleDateFormat("HHmmss");

  ArrayList<Position> positions = new ArrayList<>();
  PositionListener plane;
  long lastTime = -1;
  int lastIndex = 0;
  long maxTime = 0;
  /**
   * Counts only fixes higher than 1, so ground fixes before launch don't stretch the range; stays
   * Long.MAX_VALUE if no fix is that high.
   */
  long minTime = Long.MAX_VALUE;
  /**
   * First fix time minus the first tick's time, used only in synchronous mode.
   */
  long syncOffset = 0;
  
  private boolean synchronous = false;

  public LogHolder(File igcFile, PositionListener plane) {
    this.plane = plane;
    try {
      BufferedReader br = new BufferedReader(new FileReader(igcFile));
      String line = null;
      Coordinate lastCoord = null;
      while ((line = br.readLine()) != null) {
        if (!line.startsWith("B")) {
          continue;
        }

        int indexN = line.indexOf('N');
        int indexE = line.indexOf('E');

        if (indexN < 0 || indexE < 0 || indexE < indexN) {
          continue;
        }

        // The digits from column 7 up to the first N, and from there up to the first E, are read
        // as plain integers and given to Coordinate unconverted.
        int lat = new Integer(line.substring(7, indexN));
        int lon = new Integer(line.substring(indexN+1, indexE));

        Coordinate coord = new Coordinate(lat, lon);

        int course = (lastCoord == null ? 0 : (int) Utils.heading(lastCoord, coord));
        // Columns 25 to 28 as an integer divided by four, so "0482" gives 120.
        int height = Integer.parseInt(line.substring(25, 29)) / 4;

        String utc = line.substring(1, 7);
        Date date = sdf.parse(utc);
        long time = date.getTime();

        Position p = new Position(time, course, height, coord);

        positions.add(p);
        lastCoord = coord;

        if (height > 1) {
          if (time < minTime) {
            minTime = time;
          }
        }
        if (time > maxTime) {
          maxTime = time;
        }
      }
      br.close();

    } catch (Exception ex) {
      GDialog.exception(ex);
    }
  }

  public void rewind() {
    lastIndex = 0;
  }

  public long getMaxTime() {
    return maxTime;
  }

  public long getMinTime() {
    return minTime;
  }

  public void tick(long time) {
    // A log without fixes has nothing to show.
    if (plane == null || positions.isEmpty()) {
      return;
    }
    // The first tick only records the reference time and the sync offset, and shows nothing.
    if (lastTime < 0) {
      lastTime = time;
      syncOffset = positions.get(0).time - time;
      return;
    }
    // lastTime changes only on the first tick, so this skips just ticks at that same time.
    if (time == lastTime) {
      return;
    }

    Position p = null;
    // Stops at the first fix later than the clock: with fixes at 10:00:00, 10:00:04 and 10:00:08
    // and the clock at 10:00:05, the 10:00:08 fix is shown and lastIndex becomes 2. Past the last
    // fix, p stays the last fix.
    for (int i = lastIndex; i < positions.size(); i++) {
      p = positions.get(i);
      // With a first fix at 11:00 and a first tick at 10:00, the offset is one hour, so the 11:30
      // fix counts as 10:30.
      if (synchronous) {
        if (p.time - syncOffset > time) {
          lastIndex = i;
          break;
        }
      } else {
        if (p.time > time) {
          lastIndex = i;
          break;
        }
      }
    }

    if (p != null) {
      plane.positionChanged(p.course, p.height, p.coord);
    }

  }

  public void setSynchroneous(boolean value) {
    this.synchronous = value;
  }

  class Position {

    long time;
    int course;
    int height;
    Coordinate coord;

    Position(long time, int course, int height, Coordinate coord) {
      this.time = time;
      this.course = course;
      this.height = height;
      this.coord = coord;
    }
  }
}
