/*
 * Describes one named turn point: its number, short name, landable flag, description, detail,
 * coordinate and a ddMMyy change date. Coordinates are kept as integers scaled by 1000 from their
 * ddmm.ttt text, so 5530.500 is stored as 5530500. Most setters trim their input and stamp today's
 * date through newDate, while getLat and getLon format the coordinate back into text. location
 * sorts a point into one of four region codes using fixed coordinate boxes, and loadV3 reads a
 * stored coordinate and name.
 */
package glider.data;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TurnPoint implements Serializable
{
    public int number;
    private String name;
    public boolean landable;
    public String description;
    public String detail;
    public CoordinateData latlon;
    private String date;
    
    /**
     * Region codes returned by location().
     */
    public final static int JUTLAND = 0;
    public final static int FUEN = 1;
    public final static int ZEALAND = 2;
    public final static int FOREIGN = 3;
    
    /**
     * Column count reported by getColumns.
     */
    private final static int COLUMNS = 8;

    public TurnPoint()
    {
        number = -1;
        name = null;
        
        latlon = new CoordinateData(0,0);
        
        description = null;
        detail = "";
        landable = false;
        // A new empty turn point gets today's date as its change date.
        newDate();
    }

    public TurnPoint(int number, 
                     String date,
                     String name, 
                     double lat, 
                     double lon, 
                     String descr, 
                     String detail, 
                     boolean landable)
    {
        this.number = number;
        this.name = name;
        // Rejects latitude above 5800 and longitude above 1300; unlike setLat and setLon, there is
        // no lower limit here.
        if(lat > 5800)
        	throw new IllegalArgumentException("Lattitude must be less than 5800.000. Format: ddmm.ttt");
        if(lon > 1300)
        	throw new IllegalArgumentException("Lattitude must be less than 1300.000. Format: ddmm.ttt");
        
        // Scales by 1000 and rounds to an integer, so 5530.5 becomes 5530500.
        int latRnd = Math.round((float)lat*1000);
        int lonRnd = Math.round((float)lon*1000);
        
        latlon = new CoordinateData(latRnd, lonRnd);
        description = descr;
        this.detail = detail;
        this.landable = landable;
        // The given date is stored as it is, without a new stamp.
        this.date = date;
    }
    
    public void setDate(String newDate)
    {
    	date = newDate;
    }

    public void setDescription(String newDescription)
    {
        // Text longer than 20 characters is cut to its first 19; a null argument throws
        // NullPointerException from length().
        if(newDescription.length() > 20) description = newDescription.substring(0, 19);
        else description = newDescription;
        newDate();
    }

    public void setDetail(String newDetail)
    {
        // Text longer than 50 characters is cut to its first 49.
        if(newDetail.length() > 50) detail = newDetail.substring(0, 49);
        else detail = newDetail;
        newDate();
    }

    public void setLandable(boolean newLandable)
    {
        landable = newLandable;
        newDate();
    }

    /**
     * Accepts 5000 to 5800 and rounds to the nearest thousandth of a minute.
     */
    public void setLat(String newLat)
    {
        // Non-numeric text throws NumberFormatException, and values outside 5000 to 5800 throw
        // before anything is changed; for example, "5530.5" is stored as 5530500.
        double dLat = new Double(newLat).doubleValue();
        if(dLat > 5800) throw new IllegalArgumentException("Lattitude must be less than 5800.000. Format: ddmm.ttt");
        if(dLat < 5000) throw new IllegalArgumentException("Lattitude must be less than 5000.000. Format: ddmm.ttt");
    	int lat = (int) Math.round(dLat * 1000);
        latlon.latitude = lat;
        newDate();
    }

    public void setLon(String newLon)
    {
    	// Accepts 800 to 1300 and stores the value times 1000, rounded.
    	double dLon = new Double(newLon).doubleValue();
        if(dLon > 1300) throw new IllegalArgumentException("Lattitude must be less than 1300.000. Format: ddmm.ttt");
        if(dLon < 800) throw new IllegalArgumentException("Lattitude must be greater than 0800.000. Format: ddmm.ttt");
        int lon = (int) Math.round(dLon*1000); 
        latlon.longitude = lon;
        newDate();
    }

    public void setLatLon(Coordinate coord)
    {
        // Copies both coordinate parts but, unlike the other setters, does not stamp a new date.
        latlon.latitude = coord.getLatitude();
        latlon.longitude = coord.getLongitude();
    }

    public void setName(String newName)
    {
        // Names longer than 6 characters keep only their first 6.
        if(newName.length() > 6) name = newName.substring(0, 6);
        else name = newName;
        newDate();
    }

    public void setNumber(int newNumber)
    {
        number = newNumber;
        newDate();
    }

    public CoordinateData getCoordinate()
    {
        return latlon;
    }

    public Object getDate()
    {
        return date;
    }

    public Object getDescription()
    {
        return description;
    }

    public Object getDetail()
    {
        return detail;
    }

    public Object getLandable()
    {
        return new Boolean(landable);
    }

    public Object getLat()
    {
        // Sets the JVM-wide default locale to US on each call so the formatter uses a dot; for
        // example, 5530500 becomes "5530.500".
        Locale.setDefault(Locale.US);
        
        DecimalFormat df = new DecimalFormat("0000.000");
        return df.format(latlon.latitude / 1000.0);
    }
    
    public int getLatitude()
    {
        return latlon.latitude;
    }

    public Object getLon()
    {
        Locale.setDefault(Locale.US);
        // Pads to five integer digits, so 1030500 becomes "01030.500".
        DecimalFormat df = new DecimalFormat("00000.000");
        
        return df.format(latlon.longitude / 1000.0);
    }

    public int getLongitude()
    {
        return latlon.longitude;
    }

    public String getName()
    {
        return name;
    }

    public Object getNumber()
    {
        return new Integer(number);
    }

    public boolean isLandable()
    {
        return landable;
    }

    public int location()
    {
        // The boxes are checked in order, so a point in an overlap takes the earlier result.
        // Inside this first box, points west of 1000000 and south of 5505000 are JUTLAND and the
        // rest are FUEN; for example, longitude 980000 and latitude 5480000 gives JUTLAND, while
        // longitude 1020000 at the same latitude gives FUEN.
        if(latlon.longitude > 940000 &&
           latlon.longitude < 1100000 && 
           latlon.latitude > 5440000 &&
           latlon.latitude < 5540000)
        {
	    	if(latlon.longitude < 1000000 &&
	           latlon.latitude < 5505000) return JUTLAND;
	        return FUEN;
        }
        else if(latlon.longitude > 1050000 && 
                latlon.longitude < 1300000 &&
                latlon.latitude > 5430000 &&
                latlon.latitude < 5610000) return ZEALAND;

        // Points that miss the first two boxes but fall in this wider box are JUTLAND; for
        // example, longitude 900000 and latitude 5600000 lands here. Anything else is FOREIGN.
        if(latlon.longitude > 800000 &&
           latlon.longitude < 1120000 && 
           latlon.latitude > 5448000 &&
           latlon.latitude < 5750000) return JUTLAND;
        
        return FOREIGN;
    }

    private void newDate()
    {
        // Create a new date.
        SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
        // Formats the current time as day, month and two-digit year in the default time zone.
        date = sdf.format(new Date());
    }

    public static final int getColumns()
    {
        return COLUMNS;
    }
    
    public static TurnPoint loadV3(RandomAccessFile file) throws IOException
    {
        // Starts from the defaults, which include today's date and an empty detail, then replaces
        // only the coordinate and the name. The record holds the coordinate in Coordinate.loadV3's
        // format followed by a UTF name.
        TurnPoint t = new TurnPoint();
        t.latlon = Coordinate.loadV3(file);
        t.name = file.readUTF();
        return t;
    }
}
