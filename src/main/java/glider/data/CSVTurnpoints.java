/*
 * Reads comma-separated turnpoint lines into tpList, skipping lines that have fewer than 20 fields
 * or fail to parse. Each point that is built goes through TpNames.reUseName before it is added. An
 * IOException ends reading and keeps the points added so far.
 */
package glider.data;

import java.io.BufferedReader;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Vector;

/*
 * Læser komma separerede værdier og returnerer
 * objekter af typen TurnPoint.
 */
public class CSVTurnpoints {
public static void read (BufferedReader br, Vector tpList){
		String line;
		TpNames tpNames = TpNames.getInstance();
		try {
			while ((line = br.readLine()) != null) {
				String items[] = line.split(",");
				if(items.length <20) continue;
				TurnPoint tp= extractTurnpoint(items);
				if(tp == null) continue;
				tpNames.reUseName(tp);
				tpList.add(tp);
			}
		} catch (IOException ex) {
			}
	}
private static SimpleDateFormat sdf= new SimpleDateFormat("ddMMyy");
private static TurnPoint extractTurnpoint (String[] items){
	String now = sdf.format(Calendar.getInstance().getTime());
	TurnPoint tp = null;
	try {
		int number =Integer.parseInt(items[0]);
		String fullName=items[1];
		float decMin;
		int rounded;
		// A missing N or E, like any other failure below, is caught and yields null, so read skips
		// the line.
		if (!items[2].equals("N"))throw new ParseException ("Missing N", 2);
		if (!items[8].equals("E"))throw new ParseException ("Missing E", 8);
		// Field 5 holds seconds, which become hundredths of a minute. For fields 55,30,30 this
		// gives 5500 + 30 + round(50)/100 = 5530.5.
		decMin = Integer.parseInt(items[5]) *10.0f/6.0f;
		rounded = Math.round(decMin);
		float lat = Integer.parseInt(items[3])*100 + Integer.parseInt(items[4])+ (float)rounded/100;
		decMin = Integer.parseInt(items[11]) *10.0f/6.0f;
		rounded = Math.round(decMin);
		float lon = Integer.parseInt(items[9])*100 + Integer.parseInt(items[10])+ (float)rounded/100;
		String abbrName = items[18];
		while(abbrName.length()<6) abbrName +="-";
		abbrName = abbrName.substring(0,6);
		tp= new TurnPoint(number, now, abbrName,  lat,  lon, fullName, "", false);
	} catch (Throwable t){
		tp = null;
		}
	return tp;
	}
}
