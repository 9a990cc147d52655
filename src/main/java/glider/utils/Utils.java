package glider.utils;

import glider.COMMON;
import glider.GDialog;
import glider.GliderIF;
import glider.data.Coordinate;
import glider.data.Task;
import glider.data.TurnPoint;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.URL;
import java.text.SimpleDateFormat;

import javax.swing.ImageIcon;

public abstract class Utils {

	/**
	 * Shared instance. SimpleDateFormat keeps internal state, so concurrent callers must
	 * synchronize on it.
	 */
	public static final SimpleDateFormat sdf = new SimpleDateFormat("HHmmss");

	/**
	 * Centers <CODE>myself</CODE> relative to its parent container.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void center(Container myself) {
		centerHorizontal(myself);
		centerVertical(myself);
	}

	/**
	 * Centers <CODE>myself</CODE> relative to <CODE>owner</CODE>.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void center(Container owner, Container myself) {
		centerHorizontal(owner,myself);
		centerVertical(owner,myself);
	}

	/**
	 * Centers <CODE>myself</CODE> horizontally relative to its parent
	 * container.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void centerHorizontal(Container myself) {
		Rectangle b = myself.getBounds();
		Container parent = myself.getParent();
		if (parent == null) {
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			b.x = (screen.width - b.width) / 2;
		} else {
			Rectangle pb = parent.getBounds();
			b.x = pb.x + (pb.width - b.width) / 2;
		}
		// Clamped so a window larger than its parent or the screen keeps its left edge visible.
		if (b.x < 0)
			b.x = 0;
		myself.setBounds(b);
	}

	/**
	 * Centers <CODE>myself</CODE> horizontally relative to <CODE>owner</CODE>.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void centerHorizontal(Container owner, Container myself) {
		Rectangle b = myself.getBounds();
		if (owner == null) {
			Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
			b.x = (screen.width - b.width) / 2;
		} else {
			Rectangle pb = owner.getBounds();
			b.x = pb.x + (pb.width - b.width) / 2;
		}
		if (b.x < 0)
			b.x = 0;
		myself.setBounds(b);
	}

	/**
	 * Centers <CODE>myself</CODE> vertically relative to its parent container.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void centerVertical(Container myself) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle b = myself.getBounds();
		Container parent = myself.getParent();
		if (parent == null)
			b.y = (screen.height - b.height) / 2;
			else {
			Rectangle pb = parent.getBounds();
			b.y = pb.y + (pb.height - b.height) / 2;
		}
		// Clamped so the top edge stays visible.
		if (b.y < 0)
			b.y = 0;
		myself.setBounds(b);
	}

	/**
	 * Centers <CODE>myself</CODE> vertically relative to <CODE>owner</CODE>.
	 *
	 * @param myself
	 *            frame or dialog to center
	 */
	static public void centerVertical(Container owner, Container myself) {
		Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
		Rectangle b = myself.getBounds();
		if (owner == null)
		b.y = (screen.height - b.height) / 2;
		else {
			Rectangle pb = owner.getBounds();
			b.y = pb.y + (pb.height - b.height) / 2;
		}
		if (b.y < 0)
			b.y = 0;
		myself.setBounds(b);
	}

	/**
	 * @return ImageIcon object from resource file
	 */
	public static ImageIcon getIcon(String imageFile) {
		// Resolved from the classpath root through the class loader, so the path takes no leading
		// slash. A missing resource raises NullPointerException carrying the name.
		URL url = Utils.class.getClassLoader().getResource(imageFile);
		if (url == null)
			throw new NullPointerException(imageFile);
		return new ImageIcon(url);
	}

	/**
	 * @return screen x value for this coordinate
	 */
	public static double latlong2x(Coordinate coord) {
	  if (coord == null) return (0);
	  Coordinate orig = new Coordinate(5747300,759000);
	  double yScale = 1306;
	  double y = (orig.lat2double() - coord.lat2double()) * yScale;
	  // Horizontal scale grows with distance below the origin, e.g. y = 1000 gives 702 + 14 = 716.
	  double xScale = 702.0 + y * 0.014;
	  double x = (coord.lon2double() - orig.lon2double()) * xScale;
	  // The second correction uses the already corrected y. latlong2y repeats these steps, so both
	  // methods must change together.
	  y -= x/50.0;
	  x -= y/70.0;
	  return(x);
	}

	/**
	 * @return screen y value for this coordinate
	 */
	public static double latlong2y(Coordinate coord) {
	  Coordinate orig = new Coordinate(5747300,759000);
	  double yScale = 1306;
	  double y = (orig.lat2double() - coord.lat2double()) * yScale;
	  double xScale = 702.0 + y * 0.014;
	  double x = (coord.lon2double() - orig.lon2double()) * xScale;
	  y -= x/50.0;
	  x -= y/70.0;
	  // The offset peaks at 22 when x = 1760 and falls to 0 at x = 0 and x = 3520.
	  double deltaY = (1760.0-Math.abs(1760.0 - x))/80.0;
	  y += deltaY;
	  return(y);
	}

	/**
	 * deg -> rad
	 */
	public static double rad(double arc) {
	  // The integer part of arc/10000 gives whole degrees and the remainder over 6000 adds the
	  // fraction. For example, 475500 gives 47 + 5500/6000 = 47.9167 degrees before conversion to
	  // radians.
	  double result = ((int)(arc/10000) + (arc%10000)/6000.0)*Math.PI/180.0;
	  return(result);
	}

	/**
	 * @return distance between 2 coordinates in km
	 */
	public static double distance(Coordinate c1, Coordinate c2) {
		double r = 6371;
		double delta = 0.001;
		// Values are divided by 10 here, matching the factor of 10 applied when getTask builds
		// coordinates.
		double B1 = c1.getLatitude()/10.0;
		double L1 = c1.getLongitude()/10.0;
		double B2 = c2.getLatitude()/10.0;
		double L2 = c2.getLongitude()/10.0;
		// Near-identical points return 0 directly, so rounding cannot push the acos argument above
		// 1.
		if ((Math.abs(B1-B2)<delta) && (Math.abs(L1-L2)<delta)) return(0.0);
		// Spherical law of cosines with an earth radius of 6371 km.
		double d = Math.acos(Math.sin(rad(B1))*Math.sin(rad(B2))
							+Math.cos(rad(B1))*Math.cos(rad(B2))*Math.cos(rad(L1)-rad(L2)))*r;
		return(d);
	}


	public static void setTask(Task task) {
		if (task == null) return;
		// The length is computed before the task is published to the task list, contest and
		// updater.
		task.calculateLength();
		COMMON.getTasks().add(task);
		COMMON.setCurrentTask(task);
		COMMON.getContest().setTask(task);
		COMMON.getContest().rememberTask();
		COMMON.getMapViewer().setContestList(task);
		COMMON.getUpdater().updateLength();
		((GliderIF)COMMON.topFrame).enableMenusAndTools();
	}


	/**
	 * Read first task from given file
	 *
	 * @param fileName filename of the file
	 *
	 * @return task read from file or null if none found
	 */
	public static Task getTask(String fileName) {
 		return(getTask(new File(fileName)));
	}


	/**
	 * Read first task from given file
	 *
	 * @param igcFile filename of the file
	 *
	 * @return task read from file or null if none found
	 */
	public static Task getTask(File igcFile) {
		Task result = null;
		Task t = null;
		try {
			String line = null;
			BufferedReader br = new BufferedReader(new FileReader(igcFile));
			// Header lines are read only up to the first B record.
			while (((line = br.readLine()) != null) && (!line.startsWith("B"))) {
				// Only C records with N at index 8 and E at index 17 are used: six latitude digits
				// at 1 to 6 and seven longitude digits at 9 to 15.
				if ((line.startsWith("C")) && (line.charAt(8) == 'N') && (line.charAt(17) == 'E')) {
					String lats = line.substring(1,7);
					String lons = line.substring(9,16);
					int lat=0;
					int lon=0;
					try {
						lat = Integer.parseInt(lats);
						lon = Integer.parseInt(lons);
					}
					catch (NumberFormatException ex1) {
						lat=0;
						lon=0;
					}
					// Unparsable or zero values are skipped. If no record survives, null is
					// returned.
					if ((lat>0) && (lon>0)) {
						if (t == null) t = new Task();
						Coordinate coord = new Coordinate(lat*10,lon*10);
						t.addTurnpoint(coord);
					}
				}
			}
			br.close();
		}
		catch (IOException ex) {
			GDialog.exception(ex);
		}
		if (t != null) {
			// drop consecutive duplicate turnpoints
			TurnPoint last = null;
			Task deduplicated = new Task();
			for (int i=0;i<t.size();i++) {
				TurnPoint tp = t.getTurnpoint(i);
				// Only consecutive repeats are dropped, so A, A, B, A becomes A, B, A.
				if (!tp.equals(last)) deduplicated.addTurnpoint(new Coordinate(tp.getCoordinate()));
				last = tp;
			}
			result = deduplicated;
		}
		return(result);
	}



	public static double heading(Coordinate c0, Coordinate c1) {
		if ((c0 == null) || (c1 == null)) return(0.0);
		double x1,x2,y1,y2;
		x1 = latlong2x(c0);
		y1 = latlong2y(c0);
		x2 = latlong2x(c1);
		y2 = latlong2y(c1);
		// asin gives -90 to 90 degrees. When y2 > y1 the angle is mirrored into 90 to 270, and
		// negatives are wrapped, giving 0 to 360. A target straight along +x gives 90.
		double arc = Math.asin((x2-x1)/Math.sqrt((x2-x1)*(x2-x1)+(y2-y1)*(y2-y1)));
		if (y2>y1) arc = Math.PI - arc;
		if (arc<0.0) arc += 2*Math.PI;
		return(arc * 180.0/Math.PI);
	}

    static double oneKm = -1.0;
    public static double get1km() {
        // A negative value means not yet computed. The ratio is computed once and then cached.
        if (oneKm<0) {
            int lat1 = 5500000;
            int lat2 = 5600000;
            int lon = 1200000;
            Coordinate c1 = new Coordinate(lat1,lon);
            Coordinate c2 = new Coordinate(lat2,lon);
            Point p1 = c1.latlong2xy(1);
            Point p2 = c2.latlong2xy(1);
            oneKm = (p1.y-p2.y)/Utils.distance(c1,c2);  
        }
        return(oneKm);
    }


	/**
	 * file copy
	 *
     * @param src source file
     * @param dst destination file
	 */
    public static void copy(File src, File dst) throws IOException {
		copy(src,dst,null);
	}


	/**
	 * file copy
	 *
     * @param src source file
     * @param dst destination file
     * @param pm progress monitor
	 */
    public static void copy(File src, File dst, JJProgressMonitor pm) throws IOException {
		// Bytes are copied as they are, so a flight file stays what its logger wrote.
		byte buffer[] = new byte[2048];
		FileInputStream fr = null;
		FileOutputStream fw = null;
        try {
            fr = new FileInputStream(src);
            fw = new FileOutputStream(dst);
			int cnt = 0;
			// read returns -1 at end of file, which ends the loop. Progress advances by bytes.
			while ((cnt = fr.read(buffer)) > 0) {
				fw.write(buffer,0,cnt);
				if (pm != null) pm.setProgress(pm.getProgress()+cnt);
			}
		}
        catch (IOException ex) {
            throw new IOException(ex.getMessage());
		}
        finally {
            try {
				// The output is closed first. Close failures are ignored.
				if (fw != null) fw.close();
        	}
			catch (IOException ex) {
			}
            try {
				if (fr != null) fr.close();
        	}
			catch (IOException ex) {
			}
		}
    }

}
