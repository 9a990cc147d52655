/*
 * Reads and writes turnpoint files in which each line holds one TurnPoint as separated fields.
 * read takes the separator from the seventh character of the first line and pulls fields in order
 * through getToken, which consumes the shared static line. write always emits comma-separated
 * fields in the same order, quoting any field that contains a comma. Any failure stops reading and
 * shows an error dialog with the line count and what remained of the line.
 */
package glider.data;

import glider.GDialog;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Vector;

public abstract class IGCturnpoints {
		static final int MAXDESCR = 20; //Maximale Laenge der 1. Beschreibung
		static final int MAXDETAIL = 50; //Maximale Laenge des 2. Beschreibung
		private static final char COMMA = ',';
		private static final char TAB  = '\t';
		private static final char QUOTE  = '"';
		/**
		 * Holds the unread rest of the current line. read sets it for each line, and each getToken
		 * call cuts one field off its front, so calls must follow field order.
		 */
		private static String line= null;
		private static DecimalFormat dfLat= new DecimalFormat("0000.000", new DecimalFormatSymbols(Locale.ENGLISH));
		private	static DecimalFormat dfLon= new DecimalFormat("00000.000", new DecimalFormatSymbols(Locale.ENGLISH));

		private static String getToken (char separator) {
			String token = null;

			// Tokens may be enclosed in quotation marks, since they
			// may contain separators; the quotation marks are removed.
			if (line.charAt (0) == QUOTE) {
				line = line.substring (1);
				int index = line.indexOf (QUOTE);
				token = line.substring (0, index);
				line = line.substring (index + 2);
				return token;
			}

			int index = line.indexOf(separator);
			// Without a further separator, the whole rest is the last field and line becomes null.
			if (index < 0) {
				token = line;
				line = null;
			} else if (index < line.length()) {
				token = line.substring(0, index);
				line = line.substring(index + 1);
			}

			return token;
		}

		public static void read(BufferedReader br, Vector tpList) {
				int cnt =0;
				String token=null;
				char separator = '?';

				try {
					while ((line = br.readLine()) != null) {
						// Only the first line is checked; every later line is split with the same
						// separator.
						if (cnt++ == 0){// determinerer separator fra 7 tegn
							separator = line.charAt(6);
							if (separator != COMMA && separator != TAB)
								throw new Exception( "Forkert separator, 7. tegn skal v\u00e6re komma eller TAB");
						}
						TurnPoint tp = new TurnPoint();
						tp.setName(getToken(separator));

						token = getToken(separator); // tag 2 ignoreres
						token = getToken(separator);
						// Latitude must look like 55 30.500N. The space and hemisphere letter are
						// dropped, so 5530.500 is passed to setLat.
						if (token.length() != 10 ||
							token.charAt(2) != ' ' ||
						token.charAt(5) != '.' ||
						token.charAt(9) != 'N') {
						throw new Exception ("Illegal breddegrad");
						}
						token = token.substring(0, 2) +
							token.substring(3, 9);
						tp.setLat(token);
						token = getToken(separator);
						// Longitude must look like 009 45.250E, which is passed on as 00945.250.
						if (token.length() != 11 ||
						token.charAt(3) != ' ' ||
						token.charAt(6) != '.' ||
						token.charAt(10) != 'E') {
						throw new Exception( "Illegal l\u00e6ngdegrad");
						}
						token = token.substring(0, 3) +
							token.substring(4, 10);
						tp.setLon(token);
						token = getToken(separator);
						tp.setDescription(token);
						token = getToken(separator);
						tp.setDetail(token);
						// The date is set only after the number parses, so a failing line adds no
						// point.
						String date= getToken(separator);
						token = getToken(separator); //Tmperatur ignoreres
						token = getToken(separator); //Runway ignoreres
						// Any L in this field marks the point landable.
						if (token.indexOf('L') >= 0) {
							tp.setLandable (true);
							}
						token = getToken(separator); //Length ignoreres
						token = getToken(separator); //Direction ignoreres
						token = getToken(separator); //Frequence ignoreres
						token = getToken(separator);// Style ignoreres
						token = getToken(separator); // Restricted (2. TCC) ignoreres
						token = getToken(separator); // Resticted (KEEP OUT) ignoreres
						token = getToken(separator); // Permanent  (ROUTE FREI) ignoreres
						token = getToken(separator); // ignoreres
						// The eighteenth field is the turnpoint number; a non-numeric value ends
						// reading through the catch.
						token = getToken(separator);//Number
						tp.setNumber (Integer.parseInt(token));
						tp.setDate(date);
						tpList.addElement(tp);
					}

				} catch (Exception e) {
					GDialog.error (null, "Fejl i linie " +
						cnt + ":\n" + line + "\n"+e.getMessage());
				 	}
				}

	/**
	 * Writes fields in read's order: "DK" goes in the field read ignores, and there is one empty
	 * field before the landable flag and eight after it, so the number lands in the eighteenth
	 * field.
	 */
	public static void write(BufferedWriter bw, TurnPoint tp)
	throws IOException {
		String tmp;
		writeFirstToken(bw, tp.getName ());
		writeToken(bw, "DK");
		// For example, a latitude of 5530500 divided by 1000.0 formats as 5530.500 and is written
		// as 55 30.500N, the layout read expects.
		tmp =dfLat.format(tp.getLatitude() / 1000.0);
		tmp = tmp.substring(0, 2) + " " + tmp.substring(2)+ "N";
		writeToken(bw, tmp);
		tmp=dfLon.format(tp.getLongitude() / 1000.0);
		tmp= tmp.substring(0, 3) + " " + tmp.substring(3)+ "E";
		writeToken(bw, tmp);
		writeToken(bw, (String) tp.getDescription ());
		writeToken(bw, (String) tp.getDetail ());
		writeToken(bw, (String) tp.getDate ());
		writeToken(bw, "");
		if (tp.isLandable()) {
			writeToken(bw, "L");
			}
		else
			writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, "");
		writeToken(bw, ((Integer) tp.getNumber()).toString());
		bw.newLine();
	}

	/**
	 * Quotes the token only when it contains a comma; getToken strips these quotes on reading.
	 */
	private static void writeFirstToken (BufferedWriter bw, String token)
	throws IOException {
		if (token.indexOf (COMMA) >= 0) {
			bw.write (QUOTE + token + QUOTE);
		} else {
			bw.write (token);
		}
	}

	/**
	 * Prefixes the comma, so every field after the first is comma-led.
	 */
	private static void writeToken (BufferedWriter bw, String token)
	throws IOException {
		bw.write (COMMA);
		writeFirstToken (bw, token);
	}

}
