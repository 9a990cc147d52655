/*
 * Keeps one process-wide list of turnpoints in a static Vector and offers lookups over it: by list
 * position, by name, by description, by exact or approximate coordinates, and by distance ranking.
 * The constructor calls read(), which loads the list from a resource file but does nothing once
 * the list has entries. dm(), nationalCatalog(), nationalCatalogW() and nationalCatalogE() instead
 * replace or extend the list with built-in catalogues. Entries added through add() are kept unique
 * by getName(), so the order in which catalogues load decides which of two same-named points
 * survives. A static Line object backs package-level parsing helpers that consume its items one
 * after another, and Swing list models are filled from the point descriptions for searching and
 * choosing.
 */
package glider.data;

import glider.Home;
import glider.Line;
import glider.utils.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Vector;

import javax.swing.DefaultListModel;

/**
 * Instances hold no turnpoints of their own, only the catalogue date strings. Every instance reads
 * and writes the same static list, so a change made through one object is seen through every other
 * instance and through the static getters.
 */
public class TurnPoints {
	
	/**
	 * Shared list of TurnPoint objects, held as a raw Vector, so every reader casts elements back
	 * to TurnPoint. It starts empty when the class loads. read() fills it only while it is empty,
	 * and dm() and nationalCatalogW() clear it before adding. reread() swaps in a new Vector,
	 * which leaves any reference earlier returned by getTpList() pointing at the old contents.
	 */
	protected static Vector tpList = new Vector();
	/**
	 * Single parse source shared by getLatitude, getLongitude, getTpName() and skipNumber. Each of
	 * them takes text from this one object, so they must be called in the order the items appear
	 * on the line. Because the field is static, two instances parsing at the same time would take
	 * each other's items.
	 */
	private static Line line = new Line();

	/**
	 * reads the turnpoints from the file system
	 */
	public TurnPoints() {
		// Every construction calls read(), but read() returns at once when the shared list already
		// has entries. The file is therefore loaded by the first instance only, and later
		// instances reuse that list, including any catalogue loaded into it since.
		read();
	}
	
	/**
	 * get4Nearest
	 * @param coord
	 * @return the 4 nearest turnpoints
	 */
	public TurnPoint[] get4Nearest(Coordinate coord) {
		// Four result slots kept sorted by distance, nearest first, with ndist holding the
		// matching distances. A slot that no point fills stays null. With fewer than four points,
		// or with points at 10000 or more, the tail of the returned array is null, so callers must
		// check each slot.
		TurnPoint[] nearest = new TurnPoint[4];
		double[] ndist = {10000,10000,10000,10000 };
		double dist;
		// Insertion into a fixed-length sorted list. Each point is tested against the farthest
		// slot first and then against nearer ones, and the innermost test it passes decides its
		// slot; entries from that slot on move back one place and the old fourth entry drops out.
		// The tests are strict, so a point tied with a stored distance goes after it. Example with
		// distances 5, 3, 7, 4 in list order: after 5 the distances are [5,10000,10000,10000],
		// after 3 [3,5,10000,10000], after 7 [3,5,7,10000], and 4 lands in slot 1, giving
		// [3,4,5,7].
		for (int i=0; i<tpList.size(); i++) {
			TurnPoint t = (TurnPoint) tpList.elementAt(i);
			// Utils.distance gets the search coordinate and a Coordinate built from the point's
			// latlon. The 10000 starting values are compared in whatever units that method
			// returns, so a point at 10000 or farther never enters the result.
			dist = Utils.distance(coord,new Coordinate(t.latlon));
			// A point that does not beat the current fourth distance is ignored.
			if (dist < ndist[3]) {
				if (dist < ndist[2]) {
					if (dist < ndist[1]) {
						// Beating the nearest stored distance sends every entry back one place,
						// and the point becomes slot 0. System.arraycopy copies overlapping ranges
						// within one array as if through a temporary copy, so the shift does not
						// smear slot 0 over the others.
						if (dist < ndist[0]) {
							// shift the farther entries down one place
							System.arraycopy(ndist, 0, ndist, 1, 3);
							System.arraycopy(nearest, 0, nearest, 1, 3);
							ndist[0] = dist;
							nearest[0] = t;
						}
						else {
							// Slot 0 stays. Slots 1 and 2 move to 2 and 3, which discards the
							// previous slot 3, and the new point takes slot 1.
							System.arraycopy(ndist, 1, ndist, 2, 2);
							System.arraycopy(nearest, 1, nearest, 2, 2);
							ndist[1] = dist;
							nearest[1] = t;
						}
					}
					else {
						// Only one entry has to move here, so plain assignments replace the array
						// copy: the old slot 2 becomes slot 3 and the new point takes slot 2.
						ndist[3] = ndist[2];
						nearest[3] = nearest[2];
						ndist[2] = dist;
						nearest[2] = t;
					}
				}
				else {
					// The point beats only the fourth distance, so it overwrites slot 3 and
					// nothing moves.
					ndist[3] = dist;
					nearest[3] = t;
				}
			}
		}
		return nearest;
	}
	
	/**
	 * get the coordinates for a given named turnpoint
	 * @param name
	 * @return the turnpoint coordinates
	 */
	public Coordinate getCoord(String name) {
		// Linear scan comparing the argument with each point's description, not with getName() as
		// get(String) does, and stopping at the first exact, case-sensitive match. A null name
		// throws NullPointerException from equals once the list has an entry. An unknown name or
		// an empty list gives null, so callers must check the result before using it.
		for (int i=0;i<tpList.size();i++) {
			TurnPoint t = (TurnPoint)tpList.elementAt(i);
			// A new Coordinate object is built from latlon on every call instead of handing out
			// latlon itself.
			if (name.equals(t.description)) return new Coordinate(t.latlon); 
		}
		return null;
	}
	
	/**
	 * Reads the latitude item from the line
	 * @return the latitude (the part before 'N')
	 */
	int getLatitude() {
		// Takes the next item from the shared line and keeps the text before its first 'N', so an
		// item such as 123N yields 123. An item without 'N' makes indexOf return -1, and substring
		// then throws StringIndexOutOfBoundsException.
		String cs = line.getItem(); 
		String lats = cs.substring(0,cs.indexOf('N'));
		// The Integer constructor parses a signed decimal integer with no trimming, so a space or
		// decimal point left in the text makes it throw NumberFormatException.
		return new Integer(lats).intValue(); 
	}

	/**
	 * Reads the longitude item from the line
	 * @return the longitude (the part before 'E')
	 */
	int getLongitude() {
		// Same steps as getLatitude but cut at the first 'E'. It is the next item on the line that
		// is read, so this must be called after the latitude item has been taken.
		String cs = line.getItem(); 
		String lats = cs.substring(0,cs.indexOf('E'));
		return new Integer(lats).intValue(); 
	}

	/**
	 * Returns the single closest point, or null when the list is empty or when no point is nearer
	 * than 10000 in Utils.distance units.
	 */
	public TurnPoint getNearest(Coordinate coord) {
		double dist;
		// Starting from 10000 lets the first real distance replace it. The strict test keeps the
		// earliest of equally close points: distances 12, 4, 4 in list order give the second
		// point.
		double minDist = 10000;
		TurnPoint best = null;
		for (int i=0; i<tpList.size(); i++) {
			TurnPoint t = (TurnPoint)tpList.elementAt(i);
			dist = Utils.distance(coord,new Coordinate(t.latlon));
			if (dist<minDist) {
				minDist = dist;
				best = t;
			}
		}
		return best;
	}

	public TurnPoint get(Coordinate coord) {
		// Returns the first point whose coordinate equals the argument in both latitude and
		// longitude, with no tolerance, so a coordinate that differs even in the last digit is not
		// found and null comes back. The negated test with continue amounts to returning on the
		// first match.
		for (int i=0; i<tpList.size(); i++) {
			TurnPoint t = (TurnPoint)tpList.elementAt(i);
			if (!(t.getCoordinate().latitude == coord.getLatitude()     && 
				  t.getCoordinate().longitude == coord.getLongitude())) 
				continue;
			else return t;
		}
		return null;
	}

	public Vector getTpList() {
		// Hands out the shared Vector itself. Callers that add or remove through it change the
		// list every instance sees, and they bypass the name check in add().
		return tpList;
	}

	/**
	 * @return String 
	 * Returns the name and removes it from the line
	 */
	private String getTpName() {
		// Takes everything between the leading delimiters and the last item on the line as the
		// name, and leaves that last item, with the delimiters before it, in the line. Example, if
		// space is a delimiter and the line is "  ABC DEF 123": start becomes 2, end walks back to
		// the space at index 9 and then to F at 8, the step forward moves it to 9, the name is
		// "ABC DEF", and the line becomes " 123".
		int start, end;
		start = 0;
		while (line.isDelimiter(line.charAt(start))) start++;
		// end starts on the last character. The backward walks rely on at least one delimiter
		// separating the name from the last item.
		end = line.length()-1;

		while (!line.isDelimiter(line.charAt(end))) end--;
		while (line.isDelimiter(line.charAt(end))) end--; // bagud over eventuelle -
		if (end < line.length()-1) end++; // men ikke Over -
		// end is now an exclusive bound just past the name's last character, so substring leaves
		// out the delimiters that followed the name.
		String result = line.substring(start,end);
		// The line keeps only the text from end onward, so the next read from it starts at the
		// delimiters in front of the last item.
		line.set(line.substring(end,line.length()));
		return result;
	}

	/**
	 * Returns name of point close to the (parameter) coordinate 
	 * @param coord
	 * @return 
	 */
	public String getTpName(Coordinate coord) {
		// Returns the description of the first point in list order whose latitude and longitude
		// each differ from the argument by less than 6. That is a box test, and it takes the first
		// match rather than the nearest one. Example: for an argument at (100, 200), a point at
		// (105, 195) matches, but one at (106, 200) does not. With no match or an empty list the
		// fixed string "Ukendt" comes back instead of null.
		for (int i=0; i<tpList.size(); i++) {
			TurnPoint t = (TurnPoint)tpList.elementAt(i);
			if (Math.abs(t.latlon.latitude-coord.latitude) < 6 &&
				Math.abs(t.latlon.longitude-coord.longitude) < 6) 
				return t.description;
		}
		return "Ukendt";
	}

	public void add(TurnPoint tp) {
		// A point is appended only when isUsed finds no entry with the same getName(). A duplicate
		// is dropped silently, and the earlier entry keeps its place and data. Each call scans the
		// whole list, so loading a catalogue of n points through add takes on the order of n
		// squared name comparisons.
		if (!isUsed(tp.getName())) tpList.addElement(tp);
 	}

	/**
	 * 
	 * @return number of turnpoints
	 */
	public int count() {
		// Same value as the static getTpSize().
		return tpList.size();
	}

	/**
	 * Date label returned by getDateDm(). The dm() entries pass the same text as their second
	 * argument.
	 */
	final String dateDm = "8/7 2007";
	public String getDateDm() { return dateDm; } 
	public void dm() {
		// dm() starts from an empty list, so it replaces whatever read() or another catalogue had
		// loaded instead of merging with it. A later read() then does nothing, because the list is
		// no longer empty, until reread() or removeAllElements() empties it.
		tpList.removeAllElements();
		// Each entry passes an integer, the catalogue date text, a six-character code, two decimal
		// numbers, a description, a secondary text that is often empty, and a boolean, in that
		// order. Every entry goes through add, so one whose getName() repeats an earlier entry is
		// skipped. The order of these calls becomes the list order, which decides what get(int),
		// elementAt and the first-match lookups return.
		add(new TurnPoint(27,"8/7 2007","ARDENJ",5646.18,951.59,"Arden Stn.","",false));
		add(new TurnPoint(98,"8/7 2007","ARNBOV",5600.62,900.50,"Arnborg Ankomst Vest","",false));
		add(new TurnPoint(99,"8/7 2007","ARNBO0",5600.64,901.08,"Arnborg Ankomst Øst","",false));
		add(new TurnPoint(97,"8/7 2007","ARNBOH",5600.64,901.32,"Arnborg Hangar","",true));
		add(new TurnPoint(1,"8/7 2007","ARNBOR",5600.85,859.84,"Arnborg Rundkørsel","",false));
		add(new TurnPoint(68,"8/7 2007","ASSENK",5626.46,1008.93,"Assentoft Kirke","",false));
		add(new TurnPoint(87,"8/7 2007","BEDERG",5604.08,1011.35,"Beder/Vilhelmsborg G","",false));
		add(new TurnPoint(91,"8/7 2007","BILLUH",5544.02,909.13,"Billund Svfl Klub","Klubhus",true));
		add(new TurnPoint(90,"8/7 2007","BILLUF",5544.27,910.03,"Billund TWR","",false));
		add(new TurnPoint(24,"8/7 2007","BJERRK",5622.70,939.63,"Bjerringbro Kirke","",false));
		add(new TurnPoint(96,"8/7 2007","BLAAHS",5552.45,901.97,"Blå Høj Silo","",false));
		add(new TurnPoint(63,"8/7 2007","BORUPH",5655.37,928.28,"Borup Hangar","",false));
		add(new TurnPoint(49,"8/7 2007","BRANDJ",5556.70,907.74,"Brande Stn.","",false));
		add(new TurnPoint(3,"8/7 2007","BREJNX",5605.16,830.42,"Brejning Vej-X","",false));
		add(new TurnPoint(92,"8/7 2007","BRYRUK",5601.52,930.77,"Bryrup Kirke","",false));
		add(new TurnPoint(14,"8/7 2007","BRADSK",5558.01,936.51,"Brædstrup Kirke","",false));
		add(new TurnPoint(38,"8/7 2007","BR0RUJ",5528.96,900.92,"Brørup Stn.","",false));
		add(new TurnPoint(73,"8/7 2007","BURKAK",5455.60,904.01,"Burkal Kirke","",false));
		add(new TurnPoint(46,"8/7 2007","BAEKMJ",5624.79,818.42,"Bækmarksbro Stn.","",false));
		add(new TurnPoint(220,"8/7 2007","CHRISF",5606.31,923.58,"Christianshede Flpl.","Hangar",true));
		add(new TurnPoint(224,"8/7 2007","EJSTRK",5558.97,917.21,"Ejstrupholm Kirke","",false));
		add(new TurnPoint(47,"8/7 2007","FASTEX",5600.50,906.69,"Fasterholt","Vej/Jernbane-X",false));
		add(new TurnPoint(25,"8/7 2007","FRISBG",5615.90,953.62,"Frisenborg Gods","",false));
		add(new TurnPoint(9,"8/7 2007","GIVE R",5551.78,915.19,"Give Rundkørsel NØ","",false));
		add(new TurnPoint(74,"8/7 2007","GRAM S",5517.64,903.40,"Gram Slot","",false));
		add(new TurnPoint(58,"8/7 2007","GRASTK",5455.53,935.71,"Gråsten Slot Kirke","",false));
		add(new TurnPoint(75,"8/7 2007","HADRSK",5514.97,929.26,"Haderslev Domkirke","",false));
		add(new TurnPoint(8,"8/7 2007","HADSTJ",5619.67,1002.75,"Hadsten Stn.","",false));
		add(new TurnPoint(66,"8/7 2007","HADSUB",5642.85,1007.07,"Hadsund Bro","Manøvrehus",false));
		add(new TurnPoint(30,"8/7 2007","HAMMLB",5614.06,951.88,"Hammel X Ved Anbæk","",false));
		add(new TurnPoint(7,"8/7 2007","HMMRHK",5630.07,945.32,"Hammershøj Kirke","",false));
		add(new TurnPoint(85,"8/7 2007","HMMRMJ",5607.90,903.77,"Hammerum Stn.","",false));
		add(new TurnPoint(94,"8/7 2007","HATTIY",5550.63,944.16,"Hatting SV","Afkørsel 57",false));
		add(new TurnPoint(136,"8/7 2007","HEE  K",5608.76,816.70,"Hee Kirke","",false));
		add(new TurnPoint(76,"8/7 2007","HENNEJ",5542.59,818.40,"Henne Stn.","",false));
		add(new TurnPoint(10,"8/7 2007","HINGES",5615.21,928.98,"Hinge Sø","Vinderslevholm",false));
		add(new TurnPoint(31,"8/7 2007","HOBROJ",5638.59,946.95,"Hobro Stn.","",false));
		add(new TurnPoint(4,"8/7 2007","HOLSTV",5621.13,838.37,"Holstebro Vandkraft","",false));
		add(new TurnPoint(69,"8/7 2007","HORNSJ",5619.26,1018.85,"Hornslet Stn.","",false));
		add(new TurnPoint(37,"8/7 2007","HOVDGJ",5556.75,957.76,"Hovedgård Stn.","",false));
		add(new TurnPoint(26,"8/7 2007","HOVENR",5551.10,845.00,"Hoven V Rundkørsel","",false));
		add(new TurnPoint(59,"8/7 2007","HVIDKS",5504.40,1032.01,"Hvidkilde Slot","",false));
		add(new TurnPoint(95,"8/7 2007","IDOM K",5620.16,828.89,"Idom Kirkeby Kirke","",false));
		add(new TurnPoint(40,"8/7 2007","JELS K",5521.43,912.11,"Jels Kirke","",false));
		add(new TurnPoint(50,"8/7 2007","KIBAKJ",5601.95,851.12,"Kibæk Stn.","",false));
		add(new TurnPoint(16,"8/7 2007","KOLDIB",5531.76,928.01,"Kolding Motorvej-X","",false));
		add(new TurnPoint(56,"8/7 2007","KRUSAH",5452.33,916.72,"Kruså/Padborg Hangar","",true));
		add(new TurnPoint(60,"8/7 2007","KVARNJ",5510.70,1031.14,"Kværndrup Stn.","",false));
		add(new TurnPoint(48,"8/7 2007","K0LKAJ",5603.91,905.09,"Kølkær Stn.","",false));
		add(new TurnPoint(28,"8/7 2007","LANGAY",5622.99,953.62,"Langå Jernbane-Y","",false));
		add(new TurnPoint(36,"8/7 2007","LAVENJ",5607.50,943.04,"Laven Stn.","",false));
		add(new TurnPoint(89,"8/7 2007","LIND R",5624.91,829.30,"Lind Rundkørsel","",false));
		add(new TurnPoint(64,"8/7 2007","LINDBG",5654.45,1002.07,"Lindenborg Gods","Hovedbygning",false));
		add(new TurnPoint(18,"8/7 2007","L0GUMK",5503.41,857.02,"Løgumkloster Kirke","",false));
		add(new TurnPoint(15,"8/7 2007","L0SNIJ",5548.16,942.09,"Løsning Stn.","",false));
		add(new TurnPoint(67,"8/7 2007","MARIAK",5638.89,958.72,"Mariager Kirke","",false));
		add(new TurnPoint(13,"8/7 2007","MATTRG",5555.46,932.63,"Mattrup Gods","",false));
		add(new TurnPoint(17,"8/7 2007","TAPS B",5523.48,926.91,"Motorvejsbro A10","Ved Taps",false));
		add(new TurnPoint(44,"8/7 2007","M0LDRR",5637.28,930.70,"Møldrup Rundkørsel","",false));
		add(new TurnPoint(161,"8/7 2007","NR. FH",5618.55,835.27,"Nr. Felding Flpl.","Hangar",true));
		add(new TurnPoint(12,"8/7 2007","NRSNEX",5557.86,923.66,"Nørre Snede Vej-X","",false));
		add(new TurnPoint(11,"8/7 2007","PARUPX",5608.21,921.09,"Pårup Vej-X A15/A13","",false));
		add(new TurnPoint(72,"8/7 2007","RNDRSH",5630.30,1001.99,"Randers Flyveplads","Hangar",true));
		add(new TurnPoint(19,"8/7 2007","RIBE J",5519.66,846.21,"Ribe Stn.","",false));
		add(new TurnPoint(52,"8/7 2007","RIND K",5605.43,857.49,"Rind Kirke","",false));
		add(new TurnPoint(20,"8/7 2007","RINGGR",5547.36,910.69,"Ringgive Rundkørsel","",false));
		add(new TurnPoint(35,"8/7 2007","ROM  K",5631.00,818.29,"Rom Kirke","",false));
		add(new TurnPoint(77,"8/7 2007","R0DDIR",5521.96,904.32,"Rødding Rundkørsel","",false));
		add(new TurnPoint(57,"8/7 2007","R0DEKJ",5504.19,920.01,"Rødekro Stn.","",false));
		add(new TurnPoint(78,"8/7 2007","SIG  J",5539.96,834.60,"Sig Stn.","",false));
		add(new TurnPoint(79,"8/7 2007","SILKEJ",5609.86,932.70,"Silkeborg Stn.","",false));
		add(new TurnPoint(80,"8/7 2007","SJ0RUX",5625.58,905.07,"Sjørup Vej-X A16","",false));
		add(new TurnPoint(83,"8/7 2007","SKANDJ",5602.61,955.50,"Skanderborg Stn.","",false));
		add(new TurnPoint(51,"8/7 2007","SKARRR",5558.70,853.86,"Skarrild Rundkørsel","",false));
		add(new TurnPoint(42,"8/7 2007","SKINDH",5611.28,902.34,"Skinderholm","Svæveflyve Hangar",true));
		add(new TurnPoint(34,"8/7 2007","SKIVEY",5631.92,902.28,"Skive Travbane Vej-Y","",false));
		add(new TurnPoint(23,"8/7 2007","SKJRNJ",5556.85,829.54,"Skjern Stn.","",false));
		add(new TurnPoint(81,"8/7 2007","SK0RPJ",5650.20,953.25,"Skørping Stn.","",false));
		add(new TurnPoint(41,"8/7 2007","STBINR",5646.35,934.19,"St. Binderup Rundk.","",false));
		add(new TurnPoint(6,"8/7 2007","ST0VRB",5652.79,948.20,"Støvring Motorvej-X","Syd",false));
		add(new TurnPoint(65,"8/7 2007","SULDRT",5650.58,944.50,"Suldrup","Statoil Vest",false));
		add(new TurnPoint(84,"8/7 2007","SVENSB",5656.98,951.94,"Svenstrup Motorvejsbro","",false));
		add(new TurnPoint(93,"8/7 2007","TAMDRK",5553.51,944.30,"Tamdrup Kirke","",false));
		add(new TurnPoint(169,"8/7 2007","THEM S",5605.76,932.73,"Them Silo","",false));
		add(new TurnPoint(86,"8/7 2007","TJELEG",5630.58,936.74,"Tjele Gods,Hovedbygning","",false));
		add(new TurnPoint(54,"8/7 2007","TOFTLR",5510.79,903.77,"Toftlund Rundkørsel","",false));
		add(new TurnPoint(62,"8/7 2007","TOMMRY",5520.78,1011.29,"Tommerup Jernbane-Y","",false));
		add(new TurnPoint(55,"8/7 2007","T0NDRF",5455.63,850.62,"Tønder Flyveplads Forplads","",true));
		add(new TurnPoint(82,"8/7 2007","T0RRIG",5550.80,928.52,"Tørring,Staugård","",false));
		add(new TurnPoint(53,"8/7 2007","ULFBOJ",5616.30,819.48,"Ulfborg Stn.","",false));
		add(new TurnPoint(88,"8/7 2007","V.EJSH",5601.17,841.58,"V. Ejstrup Flyvepl. Hangar","",true));
		add(new TurnPoint(21,"8/7 2007","VARDEB",5538.28,830.84,"Varde Vej-X A11/A12","",false));
		add(new TurnPoint(43,"8/7 2007","VEJENJ",5528.56,908.17,"Vejen Stn.","",false));
		add(new TurnPoint(29,"8/7 2007","VEMB Y",5620.85,821.03,"Vemb Jernbane-Y","",false));
		add(new TurnPoint(5,"8/7 2007","VIBRGH",5624.60,924.68,"Viborg Flyveplads Hangar","",true));
		add(new TurnPoint(2,"8/7 2007","VIDEBK",5605.55,837.57,"Videbæk Kirke","",false));
		add(new TurnPoint(71,"8/7 2007","VILDBJ",5611.86,846.12,"Vildbjerg Stn.","",false));
		add(new TurnPoint(45,"8/7 2007","VINDEJ",5628.98,846.95,"Vinderup Stn.","",false));
		add(new TurnPoint(39,"8/7 2007","VORBAC",5537.80,904.84,"Vorbasse Bymidte","",false));
		add(new TurnPoint(61,"8/7 2007","V0JSTH",5514.93,1012.47,"Vøjstrup Hangar","",true));
		add(new TurnPoint(33,"8/7 2007","AARS H",5650.88,927.87,"Års Flyveplads Syd Hangar","",true));
		add(new TurnPoint(70,"8/7 2007","AARSLB",5609.18,1002.67,"Årslev Motorvejsafkørsel","",false));
		add(new TurnPoint(22,"8/7 2007","0LGODJ",5548.66,837.35,"Ølgod Stn.","",false));
		add(new TurnPoint(32,"8/7 2007","0RNH0K",5612.09,833.62,"Ørnhøj Kirke","",false));
		add(new TurnPoint(170,"8/7 2007","0STBIX",5558.09,944.90,"Østbirk Vej-X","",false));
	}
	
	/**
	 * Returns the element at a list position as a plain Object. Vector.elementAt throws
	 * ArrayIndexOutOfBoundsException for an index outside 0 to count()-1. The static get(int) does
	 * the same with a cast to TurnPoint.
	 */
	public Object elementAt(int i) {
		return tpList.elementAt(i);
	}

	/**
	 * fill
	 * @param m listmodel with turnpoints
	 * @param s characters to search
	 */
	public void fill(DefaultListModel m, String s) {
		// The model is cleared first, so an empty search string leaves it empty rather than
		// showing every point; fillAll covers that case.
		m.removeAllElements();
		if (s.length()< 1) return;
		int count = 0;
		for (int i=0;i<tpList.size();i++) {
			TurnPoint t = (TurnPoint) tpList.elementAt(i);
			// Case-insensitive substring match on the description only, made by upper-casing both
			// strings. For example, "borg" matches both "Arnborg Hangar" and "Frisenborg Gods".
			if (t.description.toUpperCase().indexOf(s.toUpperCase()) >= 0) {
				m.addElement(t.description);
				// count goes up after each added match, and the method returns once it exceeds 8.
				// The model therefore holds at most nine descriptions: the ninth match makes count
				// 9, which is greater than 8. Matches are taken in list order, so which nine
				// appear depends on the order in which the catalogue was loaded.
				if (++count>8) return;
			}
		}
	}

	public void fillAll(DefaultListModel m) {
		// Clears the model and then lists every description in list order, with no filter and no
		// limit. Two entries with the same description each appear.
		m.removeAllElements();
		for (int i=0;i<tpList.size();i++) {
			TurnPoint t = (TurnPoint) tpList.elementAt(i);
			m.addElement(t.description);
		}
	}

	public void nationalCatalog() {
		// Clears the list, loads the western block, then appends the eastern one. The order
		// matters for add's name check: an eastern entry whose getName() equals a western one is
		// skipped, so the western version is the one kept.
		tpList.removeAllElements();
		nationalCatalogW();
		nationalCatalogE();	
	}

	/**
	 * Date label returned by getDateNatCatE(). The eastern entries pass the same text as their
	 * second argument.
	 */
	final String dateNatCatE = "1/5 2007";
	public String getDateNatCatE() { return dateNatCatE; } 
	/**
	 * Unlike nationalCatalogW(), this does not clear the list. Called on its own, it appends to
	 * whatever is loaded and skips any entry whose getName() is already present.
	 */
	public void nationalCatalogE() {
		// Entries use the same argument layout as in dm(). Each one goes through add, and the
		// order of these calls is the order in which they follow the western block in the list.
		add(new TurnPoint(362,"1/5 2007","ALLERF",5552.18,1219.04,"Allerød Fl. plads","",true));
		add(new TurnPoint(782,"1/5 2007","ANNEBG",5554.13,1140.07,"Annebjerg Gods","",false));
		add(new TurnPoint(363,"1/5 2007","BAVELK",5520.27,1138.62,"Bavelse Kirke","",false));
		add(new TurnPoint(235,"1/5 2007","BELDRG",5506.39,1159.47,"Beldringe Gods","",false));
		add(new TurnPoint(418,"1/5 2007","BISSEH",5511.98,1129.44,"Bisserup Havn","",false));
		add(new TurnPoint(771,"1/5 2007","BJAVE-",5526.59,1200.57,"Bjæverskov","",false));
		add(new TurnPoint(781,"1/5 2007","BOESLR",5518.11,1117.24,"Boeslunde Rundk.","",false));
		add(new TurnPoint(306,"1/5 2007","BREGVG",5518.44,1200.40,"Bregentved Gods","",false));
		add(new TurnPoint(365,"1/5 2007","CHARLG",5522.86,1122.89,"Charlottedal","",false));
		add(new TurnPoint(236,"1/5 2007","DALE X",5602.45,1227.32,"Dale Vej-X","",false));
		add(new TurnPoint(237,"1/5 2007","DALMOY",5517.37,1125.49,"Dalmose Jernbane-Y","",false));
		add(new TurnPoint(366,"1/5 2007","DIANAJ",5532.05,1129.90,"Dianalund Stn.","",false));
		add(new TurnPoint(238,"1/5 2007","DRAGSS",5546.31,1123.44,"Dragsholm Slot","",false));
		add(new TurnPoint(239,"1/5 2007","EGEBJK",5550.70,1140.84,"Egebjerg Kirke","",false));
		add(new TurnPoint(367,"1/5 2007","ESB0NK",5603.16,1220.64,"Esbønderup Kirke","",false));
		add(new TurnPoint(240,"1/5 2007","FAKSEK",5515.34,1207.33,"Fakse Kirke","",false));
		add(new TurnPoint(241,"1/5 2007","FAKSLJ",5513.04,1209.68,"Fakse Ladeplads Stn.","",false));
		add(new TurnPoint(301,"1/5 2007","FFF  H",5551.10,1204.15,"FFF Hangar","",true));
		add(new TurnPoint(302,"1/5 2007","FRDNBS",5558.92,1223.76,"Fredensborg Slot","",false));
		add(new TurnPoint(304,"1/5 2007","FRDRBS",5556.10,1218.06,"Frederiksborg Slot","",false));
		add(new TurnPoint(305,"1/5 2007","FRDRVK",5558.40,1201.35,"Frederiksværk Kirke","",false));
		add(new TurnPoint(441,"1/5 2007","VARL0H",5545.78,1218.82,"FSN Værløse Hangar","",true));
		add(new TurnPoint(242,"1/5 2007","FUGLBK",5518.32,1132.91,"Fuglebjerg Kirke","",false));
		add(new TurnPoint(243,"1/5 2007","FAREVJ",5547.25,1128.10,"Fårevejle Stn.","",false));
		add(new TurnPoint(445,"1/5 2007","GADEVT",5558.07,1217.45,"Gadevang Vej-T","",false));
		add(new TurnPoint(244,"1/5 2007","GANGEB",5515.77,1145.17,"Gangesbro","",false));
		add(new TurnPoint(245,"1/5 2007","GIESEG",5525.05,1155.97,"Giesegård","",false));
		add(new TurnPoint(369,"1/5 2007","GILLEK",5607.40,1218.64,"Gilleleje Kirke","",false));
		add(new TurnPoint(309,"1/5 2007","GISSFG",5517.33,1158.30,"Gisselfeldt Gods","",false));
		add(new TurnPoint(246,"1/5 2007","GLUMSJ",5521.22,1141.72,"Glumsø Stn.","",false));
		add(new TurnPoint(370,"1/5 2007","GRASTK",5603.99,1216.81,"Græsted Kirke","",false));
		add(new TurnPoint(371,"1/5 2007","GR0NHF",5556.58,1222.86,"Grønholt Twr","",true));
		add(new TurnPoint(455,"1/5 2007","GUNDSK",5518.82,1140.34,"Gunderslevholm Kirke","",false));
		add(new TurnPoint(373,"1/5 2007","GNDSMK",5544.11,1208.90,"Gundsømagle Kirke","",false));
		add(new TurnPoint(374,"1/5 2007","GURREB",5601.27,1231.41,"Gurre Vej-Bro","",false));
		add(new TurnPoint(310,"1/5 2007","GURREX",5602.81,1231.50,"Gurre Vej-X","",false));
		add(new TurnPoint(375,"1/5 2007","GYRSTK",5529.27,1141.08,"Gyrstinge Kirke","",false));
		add(new TurnPoint(451,"1/5 2007","G0RLVA",5533.14,1111.77,"Gørlev Fl. plads","",true));
		add(new TurnPoint(452,"1/5 2007","G0RLES",5532.21,1113.98,"Gørlev Sukkerfabrik","",false));
		add(new TurnPoint(339,"1/5 2007","G0RL0H",5553.03,1213.68,"Gørløse Hangar","",true));
		add(new TurnPoint(311,"1/5 2007","G0RL0K",5553.15,1211.64,"Gørløse Kirke","",false));
		add(new TurnPoint(320,"1/5 2007","GAASET",5500.41,1154.73,"Gåsetårnet","",false));
		add(new TurnPoint(460,"1/5 2007","HAMMEF",5545.21,1150.49,"Hammer Bakke Færgeleje","",false));
		add(new TurnPoint(377,"1/5 2007","HARALK",5529.49,1146.07,"Haraldsted Kirke","",false));
		add(new TurnPoint(249,"1/5 2007","HASLVJ",5519.76,1157.69,"Haslev Stn.","",false));
		add(new TurnPoint(378,"1/5 2007","HAVNSH",5545.27,1119.42,"Havnsø Havn","",false));
		add(new TurnPoint(379,"1/5 2007","HELSIK",5601.43,1211.85,"Helsinge Kirke","",false));
		add(new TurnPoint(250,"1/5 2007","HOLBAJ",5542.89,1142.53,"Holbæk Stn.","",false));
		add(new TurnPoint(465,"1/5 2007","HOLMEG",5517.19,1149.44,"Holmegård Glasværk","",false));
		add(new TurnPoint(251,"1/5 2007","HOLMOJ",5515.65,1150.96,"Holme-Olstrup Stn.","",false));
		add(new TurnPoint(252,"1/5 2007","HOLSTG",5512.84,1127.84,"Holsteinborg Gods","",false));
		add(new TurnPoint(380,"1/5 2007","HORNBJ",5605.36,1227.59,"Hornbæk Stn.","",false));
		add(new TurnPoint(381,"1/5 2007","HUNDEK",5557.07,1151.57,"Hundested Kirke","",false));
		add(new TurnPoint(382,"1/5 2007","HVEDSK",5541.93,1211.70,"Hvedstrup Kirke","",false));
		add(new TurnPoint(253,"1/5 2007","H0M  K",5524.67,1146.78,"Høm Kirke","",false));
		add(new TurnPoint(254,"1/5 2007","H0NG J",5530.38,1117.15,"Høng Stn.","",false));
		add(new TurnPoint(255,"1/5 2007","H0RVEJ",5545.14,1127.38,"Hørve Stn.","",false));
		add(new TurnPoint(206,"1/5 2007","ISSLIG",5500.89,1155.64,"Iselingen Gods","",false));
		add(new TurnPoint(383,"1/5 2007","ISTERR",5552.64,1228.67,"Isterød Rundkørsel","",false));
		add(new TurnPoint(437,"1/5 2007","JUNGHK",5504.87,1207.35,"Jungshoved Kirke","",false));
		add(new TurnPoint(256,"1/5 2007","JYDERJ",5539.58,1123.95,"Jyderup Stn.","",false));
		add(new TurnPoint(257,"1/5 2007","JYSTRK",5530.94,1152.08,"Jystrup Kirke","",false));
		add(new TurnPoint(258,"1/5 2007","KALDRH",5541.96,1115.49,"Kaldred Hangar","",true));
		add(new TurnPoint(574,"1/5 2007","KALDRV",5541.90,1114.40,"Kaldred Tærskel Vest","",false));
		add(new TurnPoint(577,"1/5 2007","KALDR0",5541.90,1115.80,"Kaldred Tærskel Øst","",false));
		add(new TurnPoint(474,"1/5 2007","KALUNK",5540.83,1104.85,"Kalundborg Domkirke","",false));
		add(new TurnPoint(259,"1/5 2007","KALUNR",5540.62,1104.16,"Kalundborg RadioStn.","",false));
		add(new TurnPoint(260,"1/5 2007","KARISK",5518.31,1212.64,"Karise Kirke","",false));
		add(new TurnPoint(384,"1/5 2007","KASTRK",5502.22,1153.59,"Kastrup Kirke","",false));
		add(new TurnPoint(385,"1/5 2007","KATTRG",5536.64,1122.35,"Kattrup Gods","",false));
		add(new TurnPoint(387,"1/5 2007","KIRKHK",5542.21,1153.30,"Kirke Hyllinge Kirke","",false));
		add(new TurnPoint(261,"1/5 2007","KRKEHJ",5535.71,1151.48,"Kirkehvalsø Stn.","",false));
		add(new TurnPoint(361,"1/5 2007","KONGSV",5515.04,1203.36,"Kongsted Ankomst Vest","",false));
		add(new TurnPoint(360,"1/5 2007","KONGS0",5515.16,1204.13,"Kongsted Ankomst Øst","",false));
		add(new TurnPoint(233,"1/5 2007","KONGSH",5515.05,1203.73,"Kongsted Hangar","",true));
		add(new TurnPoint(482,"1/5 2007","KORS0A",5520.30,1114.64,"Korsør Fl. plads","",true));
		add(new TurnPoint(262,"1/5 2007","KORS0B",5519.87,1108.54,"Korsør Havnebro","",false));
		add(new TurnPoint(388,"1/5 2007","KREGMK",5556.74,1202.85,"Kregme Kirke","",false));
		add(new TurnPoint(263,"1/5 2007","KRONBS",5602.34,1237.32,"Kronborg Slot","",false));
		add(new TurnPoint(389,"1/5 2007","KVANLK",5539.13,1140.14,"Kvanløse Kirke","",false));
		add(new TurnPoint(390,"1/5 2007","KVISTJ",5559.43,1230.19,"Kvistgård Stn.","",false));
		add(new TurnPoint(485,"1/5 2007","KYNDBV",5548.80,1152.71,"Kyndbyværket","",false));
		add(new TurnPoint(775,"1/5 2007","LERCHG",5539.15,1104.38,"Lerchenborg Gods","",false));
		add(new TurnPoint(443,"1/5 2007","LHEDDK",5516.44,1223.44,"Lille Heddinge Kirke","",false));
		add(new TurnPoint(264,"1/5 2007","LILNDG",5501.73,1203.43,"Lillendal Gods","",false));
		add(new TurnPoint(392,"1/5 2007","LYNGEK",5550.56,1216.84,"Lynge Kirke","",false));
		add(new TurnPoint(351,"1/5 2007","L0VNBS",5540.96,1135.29,"Løvenborg Slot","",false));
		add(new TurnPoint(394,"1/5 2007","MELBYK",5559.74,1158.15,"Melby Kirke","",false));
		add(new TurnPoint(303,"1/5 2007","MELBYT",5539.07,1106.33,"Melby Vestlige Vej-T","",false));
		add(new TurnPoint(265,"1/5 2007","MERN K",5503.01,1203.45,"Mern Kirke","",false));
		add(new TurnPoint(495,"1/5 2007","MUNKEK",5530.37,1131.24,"Munkebjergby Kirke","",false));
		add(new TurnPoint(266,"1/5 2007","MUNKHB",5540.43,1148.68,"Munkholm Broen","",false));
		add(new TurnPoint(267,"1/5 2007","M0RK0J",5539.25,1130.13,"Mørkøv Stn.","",false));
		add(new TurnPoint(268,"1/5 2007","NIL0SK",5533.41,1129.71,"Niløse Kirke","",false));
		add(new TurnPoint(395,"1/5 2007","NORDRG",5529.44,1126.35,"Nordruplund Gods","",false));
		add(new TurnPoint(269,"1/5 2007","NYBODX",5513.76,1131.15,"Nyboder Vej-X","",false));
		add(new TurnPoint(270,"1/5 2007","NYBROY",5512.31,1140.00,"Nybro Vej-Y","",false));
		add(new TurnPoint(271,"1/5 2007","NASBYB",5523.19,1138.90,"Næsby Bro","",false));
		add(new TurnPoint(299,"1/5 2007","NASBYG",5522.11,1136.15,"Næsbyholm Gods","",false));
		add(new TurnPoint(496,"1/5 2007","NASTVA",5512.64,1142.96,"Næstved Fl. plads","",true));
		add(new TurnPoint(497,"1/5 2007","NASTVJ",5513.88,1146.02,"Næstved Stn.","",false));
		add(new TurnPoint(499,"1/5 2007","N0DDEK",5558.22,1220.30,"Nøddebo kirke","",false));
		add(new TurnPoint(399,"1/5 2007","N0RAGG",5534.60,1121.25,"Nørager Gård","",false));
		add(new TurnPoint(400,"1/5 2007","ODDENF",5558.43,1117.98,"Odden Færgehavn","",false));
		add(new TurnPoint(774,"1/5 2007","OSTEDK",5534.15,1157.59,"Osted Kirke","",false));
		add(new TurnPoint(401,"1/5 2007","OVERDK",5550.44,1159.32,"Over Dråby Kirke","",false));
		add(new TurnPoint(313,"1/5 2007","PETERG",5500.20,1206.20,"Petersgård","",false));
		add(new TurnPoint(402,"1/5 2007","RAKLEK",5541.87,1103.94,"Raklev Kirke","",false));
		add(new TurnPoint(403,"1/5 2007","RAML0M",5600.95,1207.13,"Ramløse Mølle","",false));
		add(new TurnPoint(272,"1/5 2007","REERSK",5531.53,1106.76,"Reersø Kirke","",false));
		add(new TurnPoint(314,"1/5 2007","RINGSH",5525.62,1148.82,"Ringsted Hangar","",true));
		add(new TurnPoint(512,"1/5 2007","RINGSJ",5526.50,1147.00,"Ringsted Stn.","",false));
		add(new TurnPoint(517,"1/5 2007","ROSENG",5500.99,1152.57,"Rosenfeld Gods","",false));
		add(new TurnPoint(273,"1/5 2007","RUDSVJ",5532.38,1122.47,"Rudsvedby Stn.","",false));
		add(new TurnPoint(315,"1/5 2007","R0DVIJ",5515.29,1222.69,"Rødvig Stn.","",false));
		add(new TurnPoint(274,"1/5 2007","R0NNEB",5515.50,1159.67,"Rønnede Motorvejsbro","",false));
		add(new TurnPoint(275,"1/5 2007","R0RBYK",5538.64,1109.47,"Rørby Kirke","",false));
		add(new TurnPoint(396,"1/5 2007","R0SNAF",5544.62,1052.14,"Røsnæs Fyr","",false));
		add(new TurnPoint(276,"1/5 2007","SKELLJ",5532.26,1126.93,"Skellebjerg Stn.","",false));
		add(new TurnPoint(405,"1/5 2007","SKIBBK",5544.91,1157.50,"Skibby Kirke","",false));
		add(new TurnPoint(406,"1/5 2007","SKJOLG",5532.12,1151.18,"Skjoldenæsholm","",false));
		add(new TurnPoint(277,"1/5 2007","SKLSKB",5515.30,1117.52,"Skælskør Havnebro","",false));
		add(new TurnPoint(527,"1/5 2007","SKAVIK",5554.56,1209.09,"Skævinge Kirke","",false));
		add(new TurnPoint(532,"1/5 2007","SLAGEA",5522.90,1119.41,"Slagelse Fl. plads","",false));
		add(new TurnPoint(278,"1/5 2007","SLAGEB",5524.66,1124.59,"Slagelse Motorvej/Jernbane-X","",false));
		add(new TurnPoint(533,"1/5 2007","SLAGEJ",5524.43,1120.93,"Slagelse Stn.","",false));
		add(new TurnPoint(535,"1/5 2007","SLAGLV",5527.13,1138.20,"Slaglille Ankomst Vest","",false));
		add(new TurnPoint(534,"1/5 2007","SLAGL0",5527.20,1139.53,"Slaglille Ankomst Øst","",false));
		add(new TurnPoint(279,"1/5 2007","SLAGLH",5527.07,1138.28,"Slaglille Hangar","",true));
		add(new TurnPoint(538,"1/5 2007","SLAIPV",5527.64,1133.80,"Slaglille IP Vest","",false));
		add(new TurnPoint(537,"1/5 2007","SLAIP0",5527.30,1143.92,"Slaglille IP Øst","",false));
		add(new TurnPoint(539,"1/5 2007","SLANGK",5550.75,1210.22,"Slangerup Kirke","",false));
		add(new TurnPoint(540,"1/5 2007","SNERTR",5542.70,1123.02,"Snertinge Rundkørsel","",false));
		add(new TurnPoint(280,"1/5 2007","SNESEK",5509.93,1155.80,"Snesere Kirke","",false));
		add(new TurnPoint(281,"1/5 2007","SNESLK",5522.51,1151.12,"Sneslev Kirke","",false));
		add(new TurnPoint(282,"1/5 2007","STENLJ",5532.45,1135.86,"Stenlille Stn.","",false));
		add(new TurnPoint(283,"1/5 2007","STIGSL",5512.74,1114.64,"Stigsnæs Færgeleje","",false));
		add(new TurnPoint(300,"1/5 2007","STFREG",5526.53,1127.79,"Store Frederikslund","",false));
		add(new TurnPoint(284,"1/5 2007","STHEDJ",5518.60,1223.16,"Store Heddinge Stn.","",false));
		add(new TurnPoint(285,"1/5 2007","STMERJ",5532.69,1142.71,"Store Merløse Stn.","",false));
		add(new TurnPoint(393,"1/5 2007","SVALLK",5536.37,1110.72,"Svallerup Kirke","",false));
		add(new TurnPoint(548,"1/5 2007","SVEB0J",5539.12,1117.52,"Svebølle Stn.","",false));
		add(new TurnPoint(286,"1/5 2007","SVINNJ",5543.40,1128.02,"Svinninge Stn.","",false));
		add(new TurnPoint(783,"1/5 2007","SVIN0K",5506.57,1145.33,"Svinø Kirke","",false));
		add(new TurnPoint(287,"1/5 2007","SABYVT",5532.72,1118.49,"Sæby Vej-T","",false));
		add(new TurnPoint(288,"1/5 2007","S0RBYK",5521.59,1126.45,"Sørbymagle Kirke","",false));
		add(new TurnPoint(289,"1/5 2007","TAPPNX",5509.65,1158.76,"Tappernøje Vej-X","",false));
		add(new TurnPoint(408,"1/5 2007","TIBIRK",5602.49,1206.41,"Tibirke Kirke","",false));
		add(new TurnPoint(409,"1/5 2007","TIK0BK",5601.12,1227.23,"Tikøb Kirke","",false));
		add(new TurnPoint(290,"1/5 2007","TORBFG",5538.30,1131.05,"Torbenfeldt Gods","",false));
		add(new TurnPoint(503,"1/5 2007","NYK0BA",5553.39,1135.18,"Trundholm Fl. plads","",true));
		add(new TurnPoint(291,"1/5 2007","TYSTRK",5521.68,1133.78,"Tystrup Kirke","",false));
		add(new TurnPoint(292,"1/5 2007","T0LL0H",5534.87,1145.37,"Tølløse Hangar","",true));
		add(new TurnPoint(410,"1/5 2007","T0LL0J",5536.70,1146.41,"Tølløse Stn.","",false));
		add(new TurnPoint(293,"1/5 2007","T0MMRK",5540.66,1109.06,"Tømmerup Kirke","",false));
		add(new TurnPoint(769,"1/5 2007","UBBY K",5537.15,1112.48,"Ubby Kirke","",false));
		add(new TurnPoint(556,"1/5 2007","UDBY K",5504.31,1156.51,"Udby Kirke","",false));
		add(new TurnPoint(294,"1/5 2007","ULSE B",5517.34,1201.09,"Ulse Motorvejsbro","",false));
		add(new TurnPoint(411,"1/5 2007","ULSTRK",5543.96,1057.59,"Ulstrup Kirke","",false));
		add(new TurnPoint(558,"1/5 2007","UNDL0K",5536.33,1134.88,"Undløse Kirke","",false));
		add(new TurnPoint(318,"1/5 2007","VALS0K",5531.28,1150.01,"Valsølille Kirke","",false));
		add(new TurnPoint(298,"1/5 2007","VEDDEJ",5531.93,1132.87,"Vedde Stn.","",false));
		add(new TurnPoint(295,"1/5 2007","VMMLVB",5521.92,1115.57,"Vemmelev Bro","",false));
		add(new TurnPoint(296,"1/5 2007","VEGEBK",5509.47,1149.12,"Vester Egesborg Kirke","",false));
		add(new TurnPoint(297,"1/5 2007","VIG  K",5551.05,1135.03,"Vig Kirke","",false));
		add(new TurnPoint(412,"1/5 2007","VINDIK",5537.52,1208.26,"Vindinge Kirke","",false));
		add(new TurnPoint(319,"1/5 2007","VISKIK",5539.72,1116.25,"Viskinge Kirke","",false));
		add(new TurnPoint(413,"1/5 2007","VARL0V",5546.29,1218.04,"Værløse Ankomst Vest","",false));
		add(new TurnPoint(430,"1/5 2007","VARL0A",5546.10,1219.26,"Værløse Banemidte","",true));
		add(new TurnPoint(376,"1/5 2007","VARL0J",5546.93,1222.40,"Værløse Stn.","",false));
		add(new TurnPoint(414,"1/5 2007","0LSTEK",5555.27,1204.40,"Ølsted Kirke","",false));
		add(new TurnPoint(415,"1/5 2007","0RSTEK",5532.49,1204.61,"Ørsted Kirke","",false));
	}

	/**
	 * Date label returned by getDateNatCatW().
	 */
	final String dateNatCatW = "10/4 2001";
	public String getDateNatCatW() { return dateNatCatW; } 
	public void nationalCatalogW() {
		// Starts from an empty list, so this block on its own replaces whatever was loaded.
		// nationalCatalog() relies on this before appending the eastern block.
		tpList.removeAllElements();
		// The list order follows these calls rather than the alphabet, and get(int), elementAt,
		// fill and the first-match lookups all walk it in that order.
		add(new TurnPoint(219,"1/5 2007","BREDBJ",5503.39,849.41,"Bredebro Stn.","",false));
		add(new TurnPoint(3,"1/5 2007","BREJNX",5605.16,830.42,"Brejning vej-X","",false));
		add(new TurnPoint(92,"1/5 2007","BRYRUK",5601.52,930.77,"Bryrup Kirke","",false));
		add(new TurnPoint(337,"1/5 2007","BRYRUX",5601.78,930.92,"Bryrup vej-X","Nord for Bryrup",false));
		add(new TurnPoint(14,"1/5 2007","BRADSK",5558.01,936.51,"Brædstrup Kirke","Ring",false));
		add(new TurnPoint(146,"1/5 2007","BRADSF",5556.57,939.12,"Brædstrup Flyveplads","",true));
		// Entries whose first argument is -1 are added like any other, because add looks only at
		// getName().
		add(new TurnPoint(-1,"1/5 2007","BRADSA",5556.58,939.12,"Brædstrup Flyveplads","",false));
		add(new TurnPoint(216,"1/5 2007","BRANDG",5507.54,1023.49,"Brændegård Storgård","",false));
		add(new TurnPoint(147,"1/5 2007","BR0NDK",5716.09,957.20,"Brønderslev Kirke","",false));
		add(new TurnPoint(199,"1/5 2007","BR0NDJ",5716.23,956.56,"Brønderslev Stn.","",false));
		add(new TurnPoint(-1,"1/5 2007","BR0NDA",5717.32,951.50,"Brønderslev Fl.pl.","",true));
		add(new TurnPoint(217,"1/5 2007","BR0RUS",5528.84,901.71,"Brørup DLG Silo","",false));
		add(new TurnPoint(38,"1/5 2007","BR0RUJ",5528.96,900.92,"Brørup Stn.","",false));
		add(new TurnPoint(185,"1/5 2007","BULDBK",5709.49,901.47,"Buldbjerg Klint","",false));
		add(new TurnPoint(73,"1/5 2007","BURKAK",5455.60,904.01,"Burkal lille Kirke","",false));
		add(new TurnPoint(46,"1/5 2007","BAEKMJ",5624.79,818.42,"Bækmarksbro Stn.","",false));
		add(new TurnPoint(188,"1/5 2007","B0GSTH",5727.65,1005.64,"Bøgsted Hangar","",true));
		add(new TurnPoint(143,"1/5 2007","B0RGLK",5722.12,948.02,"Børglum Kloster","",false));
		add(new TurnPoint(209,"1/5 2007","B0RKOJ",5538.48,939.13,"Børkob Stn.","",false));
		add(new TurnPoint(220,"1/5 2007","CHRHDF",5606.31,923.58,"Christianshede Flpl.","Klubhus (Midte)",true));
		add(new TurnPoint(333,"1/5 2007","CHRHDH",5606.17,923.96,"Christianshede Hang.","Hangar Øst",false));
		add(new TurnPoint(221,"1/5 2007","DRONNS",5709.30,1015.62,"Dronninglund Slot","Slot/Hovedgård",false));
		add(new TurnPoint(222,"1/5 2007","EGESKS",5510.56,1029.42,"Egeskov Slot","Ved Kværndrup - Fyn",false));
		add(new TurnPoint(148,"1/5 2007","EGVADK",5553.13,831.53,"Egvad Kirke","",false));
		add(new TurnPoint(223,"1/5 2007","EJBY J",5525.70,955.76,"Ejby Stn.","",false));
		add(new TurnPoint(224,"1/5 2007","EJSTRK",5558.97,917.21,"Ejstrupholm Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","EJSTRA",5559.48,916.07,"Ejstrupholm Fl.pl.","",true));
		add(new TurnPoint(149,"1/5 2007","ELLIDK",5655.82,952.06,"Ellidshøj Kirke","",false));
		add(new TurnPoint(323,"1/5 2007","ELMSHJ",5345.38,939.41,"Elmshorn Stn.","",false));
		add(new TurnPoint(225,"1/5 2007","ELSEHF",5506.09,1046.52,"Elsehoved Fyrtårn","",false));
		add(new TurnPoint(-1,"1/5 2007","ENDELA",5545.41,1014.86,"Endelave Vest","",true));
		add(new TurnPoint(226,"1/5 2007","ENGESJ",5610.10,921.09,"Engesvang Stn.","",false));
		add(new TurnPoint(227,"1/5 2007","ESBJEF",5531.31,832.93,"Esbjerg Lufthavn","Terminal",true));
		add(new TurnPoint(-1,"1/5 2007","ESTRLA",5633.46,1021.50,"Estruplund Fl.pl.","",true));
		add(new TurnPoint(-1,"1/5 2007","FANGLA",5517.61,1018.41,"Fangel Flyveplads","",true));
		add(new TurnPoint(133,"1/5 2007","FARS0K",5646.45,920.32,"Farsø Kirke","",false));
		add(new TurnPoint(47,"1/5 2007","FASTEX",5600.50,906.69,"Fasterholt","Jernbane/vej-X",false));
		add(new TurnPoint(203,"1/5 2007","FERSLH",5656.65,956.22,"Ferslev Hangar","",true));
		add(new TurnPoint(150,"1/5 2007","FILSKF",5548.83,902.78,"Filskov Flyveplads","",true));
		add(new TurnPoint(-1,"1/5 2007","FILSKA",5548.83,902.79,"Filskov Flyveplads","",false));
		add(new TurnPoint(175,"1/5 2007","FJERRK",5705.31,915.99,"Fjerritslev Kro","",false));
		add(new TurnPoint(116,"1/5 2007","FLENSH",5446.42,922.51,"Flensburg Hangar","",true));
		add(new TurnPoint(229,"1/5 2007","FLYNDK",5626.83,818.29,"Flynder Kirke","",false));
		add(new TurnPoint(25,"1/5 2007","FRISBG",5615.90,953.62,"Frisenborg Gods","",false));
		add(new TurnPoint(-1,"1/5 2007","FRISVA",5506.71,1021.69,"Frisenvænge Fl.pl.","",true));
		add(new TurnPoint(-1,"1/5 2007","FUR  A",5649.49,859.27,"Fur Flyveplads","",true));
		add(new TurnPoint(151,"1/5 2007","FUSS0S",5628.37,950.62,"Fussingø Slot","",false));
		add(new TurnPoint(152,"1/5 2007","FYRKAB",5637.38,946.25,"Fyrkat Vikinge borg","",false));
		add(new TurnPoint(228,"1/5 2007","FAREVG",5455.02,1042.39,"Fårevejle Gods","Ved Rudkøbing",false));
		add(new TurnPoint(230,"1/5 2007","GAB0LR",5515.24,908.75,"Gabøl Rundkørsel","",false));
		add(new TurnPoint(231,"1/5 2007","GELSTJ",5523.80,958.41,"Gelsted Stn.","",false));
		add(new TurnPoint(232,"1/5 2007","GESTNH",5533.06,911.58,"Gesten Fl.pl.","Klubhus/Hangar",true));
		add(new TurnPoint(9,"1/5 2007","GIVE R",5551.78,915.19,"Give Rundkørsel","NØ",false));
		add(new TurnPoint(187,"1/5 2007","GL.LIB",5531.04,942.57,"Gl. Lillebæltsbro","Bromidte",false));
		add(new TurnPoint(74,"1/5 2007","GRAM S",5517.64,903.40,"Gram Slot","",false));
		add(new TurnPoint(-1,"1/5 2007","GRENAA",5626.51,1055.79,"Grenå Flyveplads","",true));
		add(new TurnPoint(58,"1/5 2007","GRASTK",5455.53,935.71,"Gråsten Slots Kirke","",false));
		add(new TurnPoint(111,"1/5 2007","GUDMEK",5509.06,1042.55,"Gudme Kirke","",false));
		add(new TurnPoint(75,"1/5 2007","HADRSK",5514.97,929.26,"Haderslev Domkirke","",false));
		add(new TurnPoint(340,"1/5 2007","HADRSH",5518.06,931.74,"Haderslev Hangar","",true));
		add(new TurnPoint(8,"1/5 2007","HADSTJ",5619.67,1002.75,"Hadsten Stn.","",false));
		add(new TurnPoint(66,"1/5 2007","HADSUB",5642.85,1007.07,"Hadsund Bro","Manøvrehus",false));
		add(new TurnPoint(-1,"1/5 2007","HADSUA",5645.36,1013.73,"Hadsund Flyveplads","",true));
		add(new TurnPoint(202,"1/5 2007","HALS K",5659.87,1018.66,"Hals Kirke","",false));
		add(new TurnPoint(30,"1/5 2007","HAMMLB",5614.06,951.88,"Hammel Vejbro","Ved Anbæk. Rute36/457",false));
		add(new TurnPoint(201,"1/5 2007","HAMMRK",5709.05,1000.70,"Hammer Kirke.","Nordjylland",false));
		add(new TurnPoint(106,"1/5 2007","HAMMRH",5554.41,927.22,"Hammer Hangar","",true));
		add(new TurnPoint(153,"1/5 2007","HMMRHR",5629.98,944.54,"Hammershøj Rundk.","",false));
		add(new TurnPoint(7,"1/5 2007","HMMRHK",5630.07,945.32,"Hammershøj Kirke","",false));
		add(new TurnPoint(85,"1/5 2007","HMMRMJ",5607.90,903.77,"Hammerum Stn.","",false));
		add(new TurnPoint(176,"1/5 2007","HANSTF",5706.75,835.86,"Hanstholm Fyr","",false));
		add(new TurnPoint(94,"1/5 2007","HATTIY",5550.63,944.16,"Hatting motorv. afk.","SV motorvejs afkørsel 57",false));
		add(new TurnPoint(103,"1/5 2007","HAVRSR",5647.94,938.12,"Haverslev Rundkørsel","",false));
		add(new TurnPoint(136,"1/5 2007","HEE  K",5608.76,816.70,"Hee Kirke","",false));
		add(new TurnPoint(118,"1/5 2007","HLLEVK",5712.77,1009.15,"Hellevad Kirke","Nordjylland",false));
		add(new TurnPoint(76,"1/5 2007","HENNEJ",5542.59,818.40,"Henne Stn.","",false));
		add(new TurnPoint(348,"1/5 2007","HERNIJ",5607.97,858.61,"Herning Stn.","",false));
		add(new TurnPoint(119,"1/5 2007","HERNIF",5611.02,902.35,"Herning Fl.pl.","Forplads/Værksted",true));
		add(new TurnPoint(349,"1/5 2007","HSSLAG",5509.51,1045.77,"Hesselager Gods","",false));
		add(new TurnPoint(10,"1/5 2007","HINGES",5615.21,928.98,"Hinge Sø","Vinderslevholm Gods",false));
		add(new TurnPoint(31,"1/5 2007","HOBROJ",5638.59,946.95,"Hobro Stn.","",false));
		add(new TurnPoint(154,"1/5 2007","HOLSTY",5622.15,834.09,"Holstebro Vej Y","",false));
		add(new TurnPoint(4,"1/5 2007","HOLSTV",5621.13,838.37,"Holstebro Vandkraftv","",false));
		add(new TurnPoint(332,"1/5 2007","HOLSTX",5529.10,854.76,"Holsted jernb./vej-X","",false));
		add(new TurnPoint(120,"1/5 2007","HORNEK",5543.45,831.84,"Horne Kirke","Vestjylland",false));
		add(new TurnPoint(69,"1/5 2007","HORNSJ",5619.26,1018.85,"Hornslet Stn.","",false));
		add(new TurnPoint(37,"1/5 2007","HOVDGJ",5556.75,957.76,"Hovedgård Stn.","",false));
		add(new TurnPoint(26,"1/5 2007","HOVENR",5551.10,845.00,"Hoven Rundkørsel","",false));
		add(new TurnPoint(198,"1/5 2007","HUNE K",5715.07,937.07,"Hune Kirke","",false));
		add(new TurnPoint(177,"1/5 2007","HVIDBJ",5638.99,831.60,"Hvidbjerg Stn. Thy","",false));
		add(new TurnPoint(59,"1/5 2007","HVIDKS",5504.40,1032.01,"Hvidkilde Slot","",false));
		add(new TurnPoint(140,"1/5 2007","HASTRK",5724.83,958.32,"Håstrup Kirke","",false));
		add(new TurnPoint(326,"1/5 2007","H0RUPK",5617.62,926.34,"Hørup Kirke","Ved Kjellerup",false));
		add(new TurnPoint(95,"1/5 2007","IDOM K",5620.16,828.89,"Idom kirkeby. Kirke","",false));
		add(new TurnPoint(350,"1/5 2007","ILSKOK",5613.98,906.79,"Ilskov Kirke","",false));
		add(new TurnPoint(40,"1/5 2007","JELS K",5521.43,912.11,"Jels Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","JRLVGA",5539.61,927.52,"Jerlevgaard Fl.pl.","",true));
		add(new TurnPoint(155,"1/5 2007","JRNITG",5615.90,955.40,"Jernit Gods","",false));
		add(new TurnPoint(156,"1/5 2007","JORDRX",5533.51,918.68,"Jordrup vej-X.","Bymidte ved Silo",false));
		add(new TurnPoint(-1,"1/5 2007","KASTBA",5638.24,1009.89,"Kastbjerg Flyveplads","",true));
		add(new TurnPoint(50,"1/5 2007","KIBAKJ",5601.95,851.12,"Kibæk Stn.","",false));
		add(new TurnPoint(101,"1/5 2007","KLEJT-",5635.45,938.55,"Klejtrup Verdenskort","",false));
		add(new TurnPoint(331,"1/5 2007","KLIPLJ",5456.12,923.80,"Kliplev Stn.","",false));
		add(new TurnPoint(186,"1/5 2007","KLITMK",5702.33,830.36,"Klitmøller Kirke","",false));
		add(new TurnPoint(16,"1/5 2007","KOLDIB",5531.76,928.01,"Kolding motorvejsbro","A1/A3",false));
		add(new TurnPoint(328,"1/5 2007","KOLDIS",5529.49,928.46,"Koldinghus Slot","",false));
		add(new TurnPoint(56,"1/5 2007","KRUSAH",5452.33,916.72,"Kruså/Padborg Hangar","",true));
		add(new TurnPoint(60,"1/5 2007","KVARNJ",5510.70,1031.14,"Kværndrup Stn.","",false));
		add(new TurnPoint(48,"1/5 2007","K0LKAJ",5603.91,905.09,"Kølkær Stn.","",false));
		add(new TurnPoint(28,"1/5 2007","LANGAY",5622.99,953.62,"Langå jernbane Y","",false));
		add(new TurnPoint(157,"1/5 2007","LANGAJ",5623.16,953.77,"Langå Stn.","",false));
		add(new TurnPoint(36,"1/5 2007","LAVENJ",5607.50,943.04,"Laven Stn.","",false));
		add(new TurnPoint(234,"1/5 2007","LECH J",5446.51,858.63,"Lech Stn.","Tyskland",false));
		add(new TurnPoint(158,"1/5 2007","LEJRSK",5530.99,920.20,"Lejrskov Kirke","",false));
		add(new TurnPoint(341,"1/5 2007","LEMVIF",5630.30,818.26,"Lemvig Flyveplads","",true));
		add(new TurnPoint(141,"1/5 2007","LENDUK",5724.56,1018.03,"Lendum Kirke","",false));
		add(new TurnPoint(89,"1/5 2007","LIND R",5624.91,829.30,"Lind Rundkørsel","",false));
		add(new TurnPoint(64,"1/5 2007","LINDBG",5654.45,1002.07,"Lindenborg Gods","Hovedbygning",false));
		add(new TurnPoint(159,"1/5 2007","LINDKK",5533.87,901.24,"Lindknud Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","LINDTA",5623.80,826.57,"Lindtorp Flyveplads","",true));
		add(new TurnPoint(178,"1/5 2007","LODBJF",5649.42,815.74,"Lodbjerg Fyr","",false));
		add(new TurnPoint(335,"1/5 2007","LYSTRJ",5613.83,1014.08,"Lystrup Stn.","",false));
		add(new TurnPoint(112,"1/5 2007","LASBYX",5608.78,949.13,"Låsby vej-X","A15/457",false));
		add(new TurnPoint(-1,"1/5 2007","LAS0 A",5716.65,1100.04,"Læsø Flyveplads","",true));
		add(new TurnPoint(18,"1/5 2007","L0GUMK",5503.41,857.02,"Løgumkloster Kirke","Kloster Kirke",false));
		add(new TurnPoint(108,"1/5 2007","L0GUMR",5503.64,855.29,"Løgumkloster Rundk.","A25/401",false));
		add(new TurnPoint(-1,"1/5 2007","L0JTVA",5505.61,857.93,"Løjtved Flyveplads","",true));
		add(new TurnPoint(15,"1/5 2007","L0SNIJ",5548.16,942.09,"Løsning Stn.","",false));
		add(new TurnPoint(351,"1/5 2007","L0VNBS",5627.10,1026.599,"Løvenborg Slot","",false));
		add(new TurnPoint(131,"1/5 2007","L0VNHS",5627.09,1026.599,"Løvenholm Slot/Gods","",false));
		add(new TurnPoint(67,"1/5 2007","MARIAK",5638.89,958.72,"Mariager Kirke","",false));
		add(new TurnPoint(13,"1/5 2007","MATTRG",5555.46,932.63,"Mattrup Gods","",false));
		add(new TurnPoint(172,"1/5 2007","MORS0F",5649.44,847.43,"Morsø Fl.pl.","Hovedbygning",true));
		add(new TurnPoint(160,"1/5 2007","M0LBYS",5519.18,915.95,"Mølby Silo","Cirkus Dannebrog",false));
		add(new TurnPoint(44,"1/5 2007","M0LDRR",5637.28,930.70,"Møldrup Rundkørsel","",false));
		add(new TurnPoint(139,"1/5 2007","NIEB0J",5447.31,850.12,"Niebøll Stn.","Tyskland",false));
		add(new TurnPoint(-1,"1/5 2007","NORDBA",5504.50,945.34,"Nordborg Fl.pl.","Pøl",true));
		add(new TurnPoint(109,"1/5 2007","NY LIB",5531.12,944.96,"Ny Lillebæltsbro","Bromidte",false));
		add(new TurnPoint(-1,"1/5 2007","NYMINA",5549.62,811.01,"Nymindegab Fl.pl.","",true));
		add(new TurnPoint(100,"1/5 2007","N0RLUG",5646.90,943.48,"Nørlund Gods","",false));
		add(new TurnPoint(161,"1/5 2007","NR. FH",5618.41,835.86,"Nørre Felding Hangar","",true));
		add(new TurnPoint(12,"1/5 2007","NRSNEX",5557.86,923.66,"Nørre Snede vej-X","Midt i byen",false));
		add(new TurnPoint(330,"1/5 2007","NRABYJ",5527.61,952.17,"Nørre Åby Stn.","",false));
		add(new TurnPoint(134,"1/5 2007","ODDERK",5558.41,1009.17,"Odder Kirke","",false));
		add(new TurnPoint(342,"1/5 2007","ODENSF",5528.45,1019.77,"Odense Lufthavn","Terminal bygning",true));
		add(new TurnPoint(130,"1/5 2007","OKSB0J",5537.58,817.01,"Oksbøl Stn.","",false));
		add(new TurnPoint(329,"1/5 2007","OVRJSR",5511.86,917.74,"Over Jerstal Rundk.","",false));
		add(new TurnPoint(162,"1/5 2007","OVSTEK",5558.31,951.34,"Ovsted Kirke","",false));
		add(new TurnPoint(322,"1/5 2007","OWSLAJ",5423.35,935.26,"Owslag Stn.","Tyskland",false));
		add(new TurnPoint(121,"1/5 2007","PADBOG",5448.33,919.69,"Padborg/Frøslev","Motorvejs grænseovergang",false));
		add(new TurnPoint(11,"1/5 2007","PARUPX",5608.21,921.09,"Pårup vej-X","A15/A13",false));
		add(new TurnPoint(72,"1/5 2007","RNDRSH",5630.30,1001.99,"Randers Hangar","Flyvepl. Administr.",true));
		add(new TurnPoint(122,"1/5 2007","RAVNHG",5515.65,1034.95,"Ravnholt Gods","",false));
		add(new TurnPoint(19,"1/5 2007","RIBE J",5519.66,846.21,"Ribe Stn.","",false));
		add(new TurnPoint(52,"1/5 2007","RIND K",5605.43,857.49,"Rind Kirke","",false));
		add(new TurnPoint(110,"1/5 2007","RINGEX",5514.20,1029.50,"Ringe vej-X","A9/323",false));
		add(new TurnPoint(20,"1/5 2007","RINGGR",5547.36,910.69,"Ringgive Rundkørsel","Karlskov",false));
		add(new TurnPoint(-1,"1/5 2007","ROLSTA",5519.42,1034.829,"Rolsted Flyveplads","",true));
		add(new TurnPoint(35,"1/5 2007","ROM  K",5631.00,818.29,"Rom Kirke","",false));
		add(new TurnPoint(179,"1/5 2007","ROSNHG",5619.99,1019.82,"Rosenholm Gods","",false));
		add(new TurnPoint(193,"1/5 2007","RUBJEF",5726.92,946.41,"Rubjerg Knude Fyrt.","Fyrtårn",false));
		add(new TurnPoint(190,"1/5 2007","RABJEK",5737.55,1021.35,"Råbjerg Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","RARUPA",5546.69,956.28,"Rørup Flyveplads","",true));
		add(new TurnPoint(77,"1/5 2007","R0DDIR",5521.96,904.32,"Rødding Rundkørsel","",false));
		add(new TurnPoint(57,"1/5 2007","R0DEKJ",5504.19,920.01,"Rødekro Stn.","",false));
		add(new TurnPoint(334,"1/5 2007","R0DEKH",5504.64,917.97,"Rødekro Hangar","Ved banekryds",true));
		add(new TurnPoint(-1,"1/5 2007","SAMS0A",5553.29,1036.64,"Samsø Flyveplads","",true));
		add(new TurnPoint(184,"1/5 2007","SCHLEJ",5430.75,933.50,"Schleswig Stn.","",false));
		add(new TurnPoint(338,"1/5 2007","SRFLDK",5556.60,847.34,"Sdr. Felding Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","SRFLDA",5556.83,844.56,"Sdr. Felding Fl.pl.","",true));
		add(new TurnPoint(138,"1/5 2007","SEJLFK",5659.25,1005.97,"Sejlflod Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","SENLSA",5657.77,846.65,"Sennels Flyveplads","",true));
		add(new TurnPoint(78,"1/5 2007","SIG  J",5539.96,834.60,"Sig Stn.","",false));
		add(new TurnPoint(79,"1/5 2007","SILKEJ",5609.86,932.70,"Silkeborg Stn.","",false));
		add(new TurnPoint(-1,"1/5 2007","SINDAA",5730.20,1013.78,"Sindal Lufthavn","",true));
		add(new TurnPoint(-1,"1/5 2007","SDRHOA",5522.02,827.96,"Sønderho Fl.pl.","Fanø",true));
		add(new TurnPoint(344,"1/5 2007","AARHUA",5618.42,1037.619,"Aarhus Lufthavn","Tirstrup administration",true));
		add(new TurnPoint(33,"1/5 2007","AARS H",5650.88,927.87,"Aars Syd-Hangar","",true));
		add(new TurnPoint(204,"1/5 2007","ABILDY",5459.28,851.63,"Abild Vej Y","",false));
		add(new TurnPoint(205,"1/5 2007","AGRSKR",5507.75,908.49,"Agerskov Rundkørsel","Øst for byen",false));
		add(new TurnPoint(145,"1/5 2007","ANS VB",5618.71,935.94,"Ans Vejbro","Midte over Tange sø",false));
		add(new TurnPoint(27,"1/5 2007","ARDENJ",5646.18,951.59,"Arden Stn.","",false));
		add(new TurnPoint(98,"1/5 2007","ARNBOV",5600.62,900.50,"Arnborg Ankomst Vest","",false));
		add(new TurnPoint(1,"1/5 2007","ARNBOR",5600.85,859.84,"Arnborg Rundkørsel","",false));
		add(new TurnPoint(99,"1/5 2007","ARNBO0",5600.64,901.08,"Arnborg Ankomst Øst","",true));
		add(new TurnPoint(97,"1/5 2007","ARNBOH",5600.64,901.32,"Arnborg Hangar","Kontor",false));
		add(new TurnPoint(325,"1/5 2007","ARRILK",5508.95,857.73,"Arrild Kirke","",false));
		add(new TurnPoint(68,"1/5 2007","ASSENK",5626.46,1008.93,"Assentoft Kirke","",false));
		add(new TurnPoint(207,"1/5 2007","ASTRUK",5646.08,958.62,"Astrup Kirke","",false));
		add(new TurnPoint(208,"1/5 2007","AULUMJ",5615.90,847.32,"Aulum Stn.","",false));
		add(new TurnPoint(137,"1/5 2007","BARRIK",5543.21,952.68,"Barrit Kirke","",false));
		add(new TurnPoint(87,"1/5 2007","BEDERG",5604.08,1011.35,"Beder Vilhelmsborg G","Gods",false));
		add(new TurnPoint(90,"1/5 2007","BILLUF",5544.27,910.03,"Billund TWR","",false));
		add(new TurnPoint(91,"1/5 2007","BILLUH",5544.02,909.13,"Billund Hangar","Svæveflyveklub Klubhus/Hangar",true));
		add(new TurnPoint(210,"1/5 2007","BJRGBK",5730.85,1002.88,"Bjergby Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","BJRGBA",5730.18,1003.22,"Bjergby Flyveplads","",true));
		add(new TurnPoint(24,"1/5 2007","BJERRK",5622.70,939.63,"Bjerringbro Kirke","",false));
		add(new TurnPoint(96,"1/5 2007","BLAAHS",5552.45,901.97,"Blåhøj Silo","",false));
		add(new TurnPoint(211,"1/5 2007","BOGENK",5534.06,1005.23,"Bogense Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","BOGENA",5532.54,1001.88,"Bogense Flyveplads","",true));
		add(new TurnPoint(212,"1/5 2007","BOLDSX",5459.28,916.79,"Bolderslev Vej/jb-X","",false));
		add(new TurnPoint(213,"1/5 2007","BOLHEH",5537.90,845.29,"Bolhede Hangar","Hangar/Klubhus",true));
		add(new TurnPoint(117,"1/5 2007","BOLLRS",5550.27,953.89,"Boller Slot","",false));
		add(new TurnPoint(214,"1/5 2007","BORDIJ",5608.83,916.69,"Bording Stn.","",false));
		add(new TurnPoint(215,"1/5 2007","BORRIJ",5557.49,838.65,"Borris Stn.","",false));
		add(new TurnPoint(63,"1/5 2007","BORUPH",5655.37,928.28,"Borup Hangar","",true));
		add(new TurnPoint(218,"1/5 2007","BRAMMJ",5527.89,842.49,"Bramming Stn.","",false));
		add(new TurnPoint(49,"1/5 2007","BRANDJ",5556.70,907.74,"Brande Stn.","",false));
		add(new TurnPoint(197,"1/5 2007","OTTSTH",5720.71,1024.81,"Ottestrup Hangar","Sæby",true));
		add(new TurnPoint(80,"1/5 2007","SJ0RUX",5625.58,905.07,"Sjørup vej-X A16","",false));
		add(new TurnPoint(189,"1/5 2007","SKAGNK",5742.84,1033.05,"Skagen Tilsand Kirke","",false));
		add(new TurnPoint(114,"1/5 2007","SKALSB",5632.51,924.12,"Skals Å bromidte","",false));
		add(new TurnPoint(83,"1/5 2007","SKANDJ",5602.61,955.50,"Skanderborg Stn.","",false));
		add(new TurnPoint(51,"1/5 2007","SKARRR",5558.70,853.86,"Skarrild Rundkørsel","",false));
		add(new TurnPoint(42,"1/5 2007","SKINDH",5611.28,902.34,"Skinderholm Hangar","",true));
		add(new TurnPoint(105,"1/5 2007","SKIVEA",5633.22,909.84,"Skive Flyveplads","Administration",true));
		add(new TurnPoint(34,"1/5 2007","SKIVEY",5631.92,902.28,"Skive vej-Y","Ved travbanen",false));
		add(new TurnPoint(181,"1/5 2007","SKIVEJ",5633.73,901.43,"Skive Stn.","",false));
		add(new TurnPoint(23,"1/5 2007","SKJRNJ",5556.85,829.54,"Skjern Stn.","",false));
		add(new TurnPoint(163,"1/5 2007","SKRYDH",5513.51,915.60,"Skrydstrup Hangar","Svæveflyvehangar",true));
		add(new TurnPoint(352,"1/5 2007","SKARBJ",5509.52,846.29,"Skærbæk Stn.","",false));
		add(new TurnPoint(81,"1/5 2007","SK0RPJ",5650.20,953.25,"Skørping Stn.","",false));
		add(new TurnPoint(324,"1/5 2007","SOLTAB",5259.20,955.45,"Soltau Jernb./vejbro","6 Km Øst - Tyskland",false));
		add(new TurnPoint(123,"1/5 2007","SOMRSK",5519.20,918.70,"Sommersted Kirke","",false));
		add(new TurnPoint(124,"1/5 2007","SPARKK",5628.75,913.95,"Sparkær Kirke","VNV for Viborg",false));
		add(new TurnPoint(164,"1/5 2007","SPJALF",5506.16,830.81,"Spjald Flyveplads","",true));
		add(new TurnPoint(165,"1/5 2007","SPODSL",5456.09,1049.96,"Spodsbjerg Havn","Færgeleje",false));
		add(new TurnPoint(343,"1/5 2007","STAUNF",5559.48,821.18,"Stauning TWR","",true));
		add(new TurnPoint(41,"1/5 2007","STBINR",5646.35,934.19,"Store Binderup Rundk","",false));
		add(new TurnPoint(166,"1/5 2007","STUDSJ",5605.46,854.54,"Studsgård Stn.","",false));
		add(new TurnPoint(6,"1/5 2007","ST0VRB",5652.79,948.20,"Støvring motorvejs X","Syd",false));
		add(new TurnPoint(65,"1/5 2007","SULDRT",5650.58,944.50,"Suldrup 1 Statoil","Servicestation Vest",false));
		add(new TurnPoint(167,"1/5 2007","SULSTK",5708.87,959.37,"Sulsted Kirke","",false));
		add(new TurnPoint(84,"1/5 2007","SVENSB",5656.98,951.94,"Svendstrup motorvbro","",false));
		add(new TurnPoint(168,"1/5 2007","SABY K",5720.01,1031.74,"Såby Kirke","",false));
		add(new TurnPoint(93,"1/5 2007","TAMDRK",5553.51,944.30,"Tamdrup Kirke","",false));
		add(new TurnPoint(113,"1/5 2007","TANGEV",5621.26,936.16,"Tange Vandkraftværk","",false));
		add(new TurnPoint(17,"1/5 2007","TAPS B",5523.48,926.91,"Taps motorvejs bro","A10",false));
		add(new TurnPoint(321,"1/5 2007","TARP J",5439.79,923.87,"Tarp (BRD) Stn.","Slesvig Holsten",false));
		add(new TurnPoint(102,"1/5 2007","TERNDK",5649.08,1003.13,"Terndrup Kirke","",false));
		add(new TurnPoint(169,"1/5 2007","THEM S",5605.76,932.73,"Them Silo","",false));
		add(new TurnPoint(-1,"1/5 2007","THISTA",5704.29,841.59,"Thisted Lufthavn","Terminalbygning AFIS",true));
		add(new TurnPoint(-1,"1/5 2007","TIM  A",5611.22,819.50,"Tim Flyveplads","",true));
		add(new TurnPoint(125,"1/5 2007","TINGLJ",5456.15,915.45,"Tinglev Stn.","",false));
		add(new TurnPoint(86,"1/5 2007","TJELEG",5630.58,936.74,"Tjele Gods","Hovedbygning",false));
		add(new TurnPoint(54,"1/5 2007","TOFTLR",5510.79,903.77,"Toftlund Rundkørsel","Syd for byen",false));
		add(new TurnPoint(192,"1/5 2007","TOLNEK",5728.24,1018.84,"Tolne Kirke","",false));
		add(new TurnPoint(62,"1/5 2007","TOMMRY",5520.78,1011.29,"Tommerup jernbane Y","",false));
		add(new TurnPoint(191,"1/5 2007","TUEN T",5735.38,1017.28,"Tuen Vej T","",false));
		add(new TurnPoint(-1,"1/5 2007","TASINA",5501.02,1033.73,"Tåsinge Flyveplads","",true));
		add(new TurnPoint(55,"1/5 2007","T0NDRF",5455.63,850.62,"Tønder Flyveplads","",true));
		add(new TurnPoint(82,"1/5 2007","T0RRIG",5550.80,928.52,"Tørring Staugård","",false));
		add(new TurnPoint(-1,"1/5 2007","T0RSBA",5455.0,927.9,"Tørsbøl Flyveplads","",true));
		add(new TurnPoint(115,"1/5 2007","ULDBJR",5636.60,921.18,"Uldbjerg Rundkørsel","",false));
		add(new TurnPoint(53,"1/5 2007","ULFBOJ",5616.30,819.48,"Ulfborg Stn.","",false));
		add(new TurnPoint(327,"1/5 2007","ULLRSK",5521.82,1039.829,"Ullerslev Kirke","",false));
		add(new TurnPoint(126,"1/5 2007","VALDES",5501.34,1039.16,"Valdemar Slot","",false));
		add(new TurnPoint(173,"1/5 2007","VAMDRK",5525.67,916.36,"Vamdrup Kirke","",false));
		add(new TurnPoint(-1,"1/5 2007","VAMDRA",5526.17,919.82,"Vamdrup Flyveplads","",true));
		add(new TurnPoint(21,"1/5 2007","VARDEB",5538.28,830.84,"Varde vej-jernb. bro","A11/A12",false));
		add(new TurnPoint(-1,"1/5 2007","VARDEA",5536.43,826.55,"Varde Flyveplads","",true));
		add(new TurnPoint(43,"1/5 2007","VEJENJ",5528.56,908.17,"Vejen Stn.","",false));
		add(new TurnPoint(29,"1/5 2007","VEMB Y",5620.85,821.03,"Vemb jernbane Y","",false));
		add(new TurnPoint(88,"1/5 2007","V.EJSH",5601.17,841.58,"V. Ejstrup Hangar","",true));
		add(new TurnPoint(-1,"1/5 2007","V.FYNA",5515.04,1002.82,"Vestfyns Flyveplads","",true));
		add(new TurnPoint(5,"1/5 2007","VIBRGH",5624.60,924.68,"Viborg Hangar","",true));
		add(new TurnPoint(127,"1/5 2007","VIBRDK",5627.03,924.76,"Viborg Domkirke","",false));
		add(new TurnPoint(206,"1/5 2007","VIBRGK",5626.79,925.49,"Viborg Asmild Kirke","",false));
		add(new TurnPoint(104,"1/5 2007","VIBRGD",5626.98,925.30,"Viborg Dæmning","",false));
		add(new TurnPoint(2,"1/5 2007","VIDEBK",5605.55,837.57,"Videbæk Kirke","",false));
		add(new TurnPoint(71,"1/5 2007","VILDBJ",5611.86,846.12,"Vildbjerg Stn.","",false));
		add(new TurnPoint(182,"1/5 2007","VILDSB",5653.04,837.87,"Vildsund Bro","Nordvest Mors",false));
		add(new TurnPoint(45,"1/5 2007","VINDEJ",5628.98,846.95,"Vinderup Stn.","",false));
		add(new TurnPoint(200,"1/5 2007","VOERGS",5714.54,1020.12,"Voergård Slot","",false));
		add(new TurnPoint(144,"1/5 2007","VOLSTK",5719.64,1026.30,"Volstrup Kirke","",false));
		add(new TurnPoint(107,"1/5 2007","VORBAK",5537.87,905.18,"Vorbasse Kirke","",false));
		add(new TurnPoint(39,"1/5 2007","VORBAC",5537.80,904.84,"Vorbasse Bymidte","",false));
		add(new TurnPoint(195,"1/5 2007","VREJLK",5721.65,1000.16,"Vrejlev Kloster","",false));
		add(new TurnPoint(194,"1/5 2007","VRAA J",5721.29,956.53,"Vrå Stn.","",false));
		add(new TurnPoint(61,"1/5 2007","V0JSTH",5514.93,1012.47,"Vøjstrup Hangar","",true));
		add(new TurnPoint(171,"1/5 2007","ARRE K",5534.69,840.13,"Årre Kirke","",false));
		add(new TurnPoint(70,"1/5 2007","AARSLB",5609.18,1002.67,"Årslev motorvejs bro","A15",false));
		add(new TurnPoint(129,"1/5 2007","ARUP J",5523.98,1003.17,"Ærup Stn.","",false));
		add(new TurnPoint(-1,"1/5 2007","AER0 A",5451.15,1027.46,"Ærø Flyveplads","",true));
		add(new TurnPoint(22,"1/5 2007","0LGODJ",5548.66,837.35,"Ølgod Stn.","",false));
		add(new TurnPoint(-1,"1/5 2007","0LGODA",5549.94,833.09,"Ølgod/Vallund Fl.pl.","",true));
		add(new TurnPoint(32,"1/5 2007","0RNH0K",5612.09,833.62,"Ørnhøj Kirke","",false));
		add(new TurnPoint(170,"1/5 2007","0STBIX",5558.09,944.90,"Østbirk vej-X","",false));
		add(new TurnPoint(142,"1/5 2007","0.BR0K",5714.91,959.97,"Ø. Brønderslev Kirke","",false));
		add(new TurnPoint(183,"1/5 2007","0.HVIK",5644.70,837.18,"Ø. Hvidbjerg Kirke","Mors",false));
		add(new TurnPoint(180,"1/5 2007","0.RAHT",5705.25,840.71,"Øster Ræhr vej-T","Øst i byen",false));
		add(new TurnPoint(128,"1/5 2007","0.VR0J",5539.22,817.54,"Øster Vrøgum Stn.","",false));
		add(new TurnPoint(196,"1/5 2007","0STRVR",5720.70,1013.97,"Østervrå Rundkørsel","",false));
	}

	public void read() {
		// Loads only into an empty list. Repeated constructor calls do not reread the file, and a
		// catalogue already loaded through dm() or nationalCatalog() is not overwritten.
		if (tpList.size() > 0) return;
		// The path is the resources location joined to the file name by plain string
		// concatenation, so any trailing separator has to come from Home.getResources().
		File file = new File(Home.getResources() + "vendepkt.vpi");
		// try-with-resources closes the reader whether parsing finishes or throws.
		// IGCturnpoints.read is handed the shared Vector directly to fill. Any exception,
		// including a missing file, is caught and ignored, so construction does not fail because
		// of it, and the list keeps whatever it holds at that moment, which may be nothing.
		try (BufferedReader br = new BufferedReader(new FileReader(file))) {
			IGCturnpoints.read(br,tpList);
		} catch (Exception e) {}
	}

	public void remove(String name) {
		// An unknown name returns without change. Otherwise get(name) finds the first entry with
		// that name, and removeElement removes that same object, so the list is scanned twice.
		if (!isUsed(name)) return;
		tpList.removeElement(get(name));
	}
	
	public void removeAllElements() {
		// Empties the shared list in place, so a Vector handed out by getTpList() sees the change.
		// The next read() or constructor call will then load the file again.
		tpList.removeAllElements();
	}
	
	public void reread() {
		// Replacing the Vector instead of clearing it gives read() an empty list, so the file is
		// loaded again. Code still holding the old Vector from getTpList() keeps the previous
		// contents.
		tpList = new Vector();
		read();
	}

	/**
	 * Skips the number item on the line
	 */
	void skipNumber() {
		// Takes one item from the shared line and discards it, so the next helper call starts at
		// the item after it.
		line.getItem(); // just skip
	}
	
	public static TurnPoint get(int number) {
		// Looks up by position in the list, not by the integer each TurnPoint was built with.
		// After dm(), the entry built with 27 sits at position 0, and get(27) returns whatever is
		// at position 27. Vector throws ArrayIndexOutOfBoundsException for a position outside the
		// list.
		return (TurnPoint)tpList.elementAt(number);
	}

	public static TurnPoint get(String name) {
		// Linear scan for the first entry whose getName() equals the argument exactly and
		// case-sensitively, returning null when there is none. It compares getName(), while
		// getCoord and the fill methods work with the description.
		for (int i = 0; i < getTpSize(); i++) {
			TurnPoint tp = (TurnPoint)tpList.elementAt(i);
			if (tp.getName().equals(name)) return tp;
		}
		return null;
	}
	
	public static TurnPoint get(int lat, int lon) {
		// Returns the first entry whose getLatitude() and getLongitude() both equal the given ints
		// exactly, or null when none does. This is an exact test, unlike the box of less than 6
		// used by getTpName(Coordinate).
		for (int i = 0; i < getTpSize(); i++) {
			TurnPoint tp = (TurnPoint)tpList.elementAt(i);
			if (tp.getLatitude() == lat && tp.getLongitude() == lon) return tp;
		}
		return null;
	}
	
	public static int getTpSize() {
		// Read by the static lookups in every loop pass, so it reflects the current Vector even
		// after reread() replaces it.
		return tpList.size();
	}

	/** check on element
	 * @param name
	 * 
	 * @return boolean element is in array
	 */
	public static boolean isUsed(String name) {
		// add and remove both call this, so it defines when two points count as the same: equal
		// getName() values. The test costs one full scan when the name is absent.
		return get(name) !=	null;
	}

	public static void to_String() {
		// Walks the list and casts each element to TurnPoint. The cast throws ClassCastException
		// if anything other than a TurnPoint has been put into the shared Vector, for example
		// through getTpList().
		for (int i = 0; i < getTpSize(); i++) {
			TurnPoint point = (TurnPoint)tpList.elementAt(i);
		}
	}

}
