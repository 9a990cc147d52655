/*
 * Holds user settings and persists them as a serialized copy of itself in glider.cfg under the
 * Home directory. The no-argument constructor loads that file and copies each field across. If
 * reading fails for any reason, it shows a dialog, fills in defaults and writes a new file. store
 * writes the current object back, and store(int, int, int) first records the map's reduction and
 * position.
 */
package glider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class Config implements Serializable {
	public int		UTC2local;
	public boolean	TpDM;
	public boolean	TpJutland;
	public boolean	TpFuen;
	public boolean	TpZealand;
	public boolean	TpForeign;
	public boolean	fast;
	public boolean	gplIgcDoc;
	public int		initialReduction;
	public int		initialX;
	public int		initialY;
	public String	explorerPath;

	public Config()
	{
		ObjectInputStream ois = null;
		// The boolean constructor gives a placeholder without reading the file; calling the
		// no-argument one here would recurse.
		Config old = new Config(false);
		File configFile = new File(Home.getHome() + "glider.cfg");
		try
		{
			ois = new ObjectInputStream(new FileInputStream(configFile));
			old = (Config) ois.readObject();
			ois.close();
			UTC2local = old.UTC2local;
			TpDM = old.TpDM;
			TpJutland = old.TpJutland;
			TpFuen = old.TpFuen;
			TpZealand = old.TpZealand;
			TpForeign = old.TpForeign;
			fast = old.fast;
			gplIgcDoc = old.gplIgcDoc;
			initialReduction = old.initialReduction;
			initialX = old.initialX;
			initialY = old.initialY;
			explorerPath = old.explorerPath;
		}
		catch (Exception ex)
		{
			// Any failure lands here, including a missing, unreadable or incompatible file.
			GDialog.info("Regenererer konfigurations fil " + configFile.getName());
			// TpDM is not set here and keeps Java's default false.
			UTC2local = 2;
			TpJutland = false;
			TpFuen = false;
			TpZealand = true;
			TpForeign = false;
			fast = true;
			gplIgcDoc = true;
			initialReduction = 8;
			initialX = 0;
			initialY = 0;
			explorerPath = "\\Windows\\Notepad.exe";
			try
			{
				// Closes the stream if it was opened, then writes the defaults as the new file;
				// any error here is ignored.
				if (ois != null) ois.close();
				store();
			}
			catch (Exception ex1)
			{}
		}
	}

	// Creates an empty instance without reading the stored configuration.
	public Config(boolean fake)
	{}

	public void store()
	{
		File configFile = new File(Home.getHome() + "glider.cfg");
		try
		{
			ObjectOutputStream os = new ObjectOutputStream(new FileOutputStream(
					configFile));
			os.writeObject(this);
			os.close();
		}
		catch (IOException ioe)
		{
			// Write failures are reported but not rethrown, so callers carry on with the values in
			// memory.
			ioe.printStackTrace();
			GDialog.error("Kunne ikke skrive " + configFile.getName());
		}
	}

	public void store(int reduction, int x, int y)
	{
		// Records the current map view before writing, so the next load starts from it.
		initialReduction = reduction;
		initialX = x;
		initialY = y;
		store();
	}
}
