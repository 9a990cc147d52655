package glider;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.net.URL;

/**
 * Stores 3-bit colour codes, ten per int (30 bits); the width should be a multiple of 10 or
 * trailing pixels are lost.
 */
class Pixels implements Serializable {

	public int height;
	public int width;
	private int[] pixels;
	private int[] scanLine;
	private final int pixPrInt = 10;
	
	public Pixels(int w, int h) {
		width=w;
		height=h;
		pixels=new int[w*h/10];
		scanLine=new int[w];
		}
		
	public int[] get(int y) {
		// Row y starts at word y*width/10, e.g. width 20 and y 3 give word 6.
		int index = y * width / pixPrInt;
		for(int i=0; i<width/pixPrInt; i++){
			int comp = pixels[index++];
			for (int j=0; j<pixPrInt; j++){
				// The first pixel of each word is in its lowest three bits.
				scanLine[i*pixPrInt+j] = MapColor.decode ( (byte) (comp & 7));
				comp = comp >> 3;
				}
			}
		// The same buffer is returned on every call, so the next call overwrites it.
		return scanLine;
		}
	
	/**
	 * Values are added unmasked, so only 0 to 7 keep each pixel in its own 3 bits.
	 */
	public void fill(byte value){
		int word = 0;
		for(int i=0; i<pixPrInt; i++){
			word <<= 3;
			word += value;
			}
		for (int i=0; i < width*height/pixPrInt; i++)
			pixels[i] = word;	
		}
		
	public void read(String mapName) {
		try {
			// Load the serialized pixel array from the map resource
			URL url =Pixels.class.getClassLoader().getResource("glider/resourcer/"
				 + mapName); 
			// Any load failure is swallowed and leaves pixels unchanged; width and height keep
			// their constructed values. The streams are closed either way.
			try (InputStream is = url.openStream(); ObjectInputStream ois = new ObjectInputStream(is)) {
				pixels = (int[])ois.readObject();
			}

			} catch(Exception e) {
				};	
		}
	}
