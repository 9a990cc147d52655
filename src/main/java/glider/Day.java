/*
 * Holds a day number with its date kept as "ddMMyy" text; toString shows them as the number, " - "
 * and the date, e.g. day 2 gives "2 - " followed by six digits.
 */
package glider;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Class appended to each item in the day combo box.
 */
public class Day
{
    private int day;
    private String date;

    static private final DateFormat df = new SimpleDateFormat( "ddMMyy");
    
    /**
     * Constructor
     */
    public Day( int day, Date date)
    {
        this.day = day;
        this.date = df.format( date);
    }
    /**
     * Constructor
     */
    public Day( int day, String date)
    {
        // Stores the date text as given, without checking it against the "ddMMyy" pattern.
        this.day = day;
        this.date = date;
    }
    public String toString()
    {
        return String.valueOf( day) + " - " + date;
    }
    public int getDay()
    {
        return day;
    }
    /**
     * setDate
     */
    public void setDate( String date)
    {
        this.date = date;
    }
}
