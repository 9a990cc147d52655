/*
 * Imports a whole contest from a directory tree of IGC flight logs. The modal dialog first shows
 * text that explains the expected layout, with one subdirectory per day. OK opens a directory
 * chooser, and importDir then runs three steps. First, buildFileTree collects every .igc file with
 * its flight date and a day index read from its parent directory name. Next, getContest asks for a
 * contest name and class and creates the contest, and one day is added per index. Last, each file
 * goes through addPilot in path order: its header is read as Properties, a Plane is reused by
 * logger id or built from header fields, incomplete data goes to the Correct dialog, and the file
 * is copied into the contest's day directory.
 */
package glider.importcontest;

import glider.COMMON;
import glider.GDialog;
import glider.Glider;
import glider.Handicap;
import glider.Home;
import glider.Out;
import glider.Registration;
import glider.RegistrationRecord;
import glider.data.Contest;
import glider.data.Plane;
import glider.data.Task;
import glider.utils.Utils;

import gui.ButtonListener;
import gui.ButtonPanel;
import gui.JJDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.border.Border;

public class ImportContest extends JJDialog implements ButtonListener
{
/**
 * Set by getContest from the new contest's rules; when the contest uses DM rules it is false and
 * every plane gets handicap 100.
 */
private boolean useHandicap;
final long  ONEDAY = 24 * 60 * 60 * 1000;
BorderLayout borderLayout1 = new BorderLayout();
JPanel jPanel1 = new JPanel();
ButtonPanel buttonPanel = new ButtonPanel(getRootPane());
GridBagLayout gridBagLayout1 = new GridBagLayout();
JTextArea jTextArea1 = new JTextArea();
Frame frame;
JComboBox comboBoxDay;
private JFileChooser jFileChooser;
private String contestName;

/**
 * Builds the UI and registers this dialog for its buttons; a failure during layout is only
 * printed.
 */
public ImportContest(Frame frame, String title,  JComboBox comboBoxDay)
{
   super(frame, title, true);
   this.frame = frame;
   this.comboBoxDay = comboBoxDay;
   try
   {
      jbInit();
      pack();
      buttonPanel.addButtonListener(this);
   }
   catch(Exception ex)
   {
      ex.printStackTrace();
   }
}
//buttons
public void applyPressed(ActionEvent e)
{
}

public void cancelPressed(ActionEvent e)
{
   setVisible(false);
}

public void helpPressed(ActionEvent e)
{
}

/**
 * The chooser is created on first use and kept, so a later press starts in the directory last
 * browsed. Any exception from the import is reported through GDialog.exception instead of being
 * thrown.
 */
public void okPressed(ActionEvent e)
{
   if(jFileChooser == null)
   {
      jFileChooser = new JFileChooser();
      jFileChooser.setDialogTitle("Vælg filtræ med IGC filer");
      jFileChooser.setCurrentDirectory(new File("\\"));
      jFileChooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
      jFileChooser.setAcceptAllFileFilterUsed(false);
      jFileChooser.setFileFilter(new DirFilter());
   }
   setVisible(false);
   // A cancelled chooser imports nothing.
   if(jFileChooser.showDialog(this, "Importer") == JFileChooser.APPROVE_OPTION)
   try
   {
      File d = jFileChooser.getSelectedFile();
      importDir(d);
   }
   catch(Exception ex)
   {
      GDialog.exception(ex);
   }

   cancelPressed(e);
}
private void importDir(File dir) throws Exception
{
   // Clearing the cached contest makes getContest ask for a new name and class on every import.
   contest = null; //get new from the user

   if(dir == null || !dir.isDirectory())
   {
      return;
   }
   // The chosen directory's name becomes the default answer when getContest asks for the contest
   // name.
   contestName = dir.getName();

   //build up a tree with the old data available
      int lastDay =  buildFileTree(dir, 0);
      String firstFile = (String) dayTree.firstKey();
      int someDay = ((Integer)dayTree.get(firstFile)).intValue();

      while(someDay > 0)
      {
         someDay--;
      }

      // getContest must run before any file is processed, because it sets useHandicap, which
      // processNewPlane reads.
      Contest contest = getContest();
      if(contest==null)
      {
         return; //cancel by user
      }

      // Days are created before any file is imported, so every index in dayTree has a day: lastDay
      // 2 ("Dag 3") gives three newDay calls, for indices 0 to 2.
      for(int i = 0; i <= lastDay; i++)
         contest.newDay(comboBoxDay);

      //Transfer files to the contest directory and import into the contest
      for(Iterator iter = dayTree.keySet().iterator(); iter.hasNext();)
      {
         // dayTree sorts by absolute path, so ".../Dag 1/37.igc" comes before ".../Dag 1/70.igc",
         // which comes before ".../Dag 2/70.igc".
         String fileName = (String)iter.next();
         int dayIndex = ((Integer)dayTree.get(fileName)).intValue();
         // The date is written for every file after the combo box is set to its day, so within a
         // day the last file in path order sets it.
         comboBoxDay.setSelectedIndex(dayIndex);
         File igcFile = new File(fileName);
         addPilot(dayIndex, igcFile);
         Date date = (Date) fileTree.get(fileName);
         COMMON.getContest().getDayResult().setDate(sdf.format(date));
      }
      // The main window shows the imported days and planes.
      COMMON.getUpdater().updateAll();
}
/**
 * Maps a logger id to the Plane built for its first file. It is never cleared, so later files from
 * that logger, in this or a later import, reuse the plane without reading their own headers.
 */
HashMap oldLoggerMap = new HashMap();
/**
 * Properties.load splits each line into key and value at the first '=', ':' or whitespace. The
 * plane is looked up by logger id first, then by contest number, and is otherwise built from
 * header fields. It is added to the contest if unknown, the file is copied to the day directory,
 * and the day's task is set if it has none.
 */
private void addPilot(int dayIndex, File igcFile)
{
   Properties props = new Properties();
   boolean problems = false;
   Plane plane = null;
   String contestNo = null;
   String pilot = null;
   String registration = null;
   String type = null;

   try
   {
      try (FileInputStream in = new FileInputStream(igcFile)) { props.load(in); }
      String loggerId = getLoggerId(props);
      if(loggerId!=null)
         plane = (Plane)oldLoggerMap.get(loggerId);
      if(plane == null)
      {

         contestNo = getContestNo(props);
         // For a number not yet in the contest, the Registration record is preferred over the
         // file's own headers. For a number already there, registration and type stay null and the
         // number is looked up again further on.
         if(contestNo != null && contestNo.length() > 0)
         {
            plane = getContest().getPlane(contestNo);
            if (plane == null)
            {
               RegistrationRecord regRecord = Registration.get(contestNo);
               if(regRecord != null)
               {
                  registration = regRecord.registration;
                  type =  regRecord.type;
               }
               else
               {
                  registration = getRegistration(props);
                  type = getType(props);
               }
            }
         }
         else
         {
            registration = getRegistration(props);
            type = getType(props);
         }
         pilot = getPilot(props);
         plane = new Plane(registration, contestNo, type, pilot, 0);
         processNewPlane(plane,igcFile);
         oldLoggerMap.put(loggerId,plane);
      }
   }
   catch(IOException ex)
   {
      GDialog.exception(ex);
      problems = true;
   }
   // Declining skips only this file; the loop in importDir carries on with the next one.
   if(problems || plane == null )
   {
      Out.show(COMMON.errorLogName);
      if (!GDialog.accept("Vil du fortsætte?", "Problemer"))
      {
         return;
      }
   }

   try
   {
      // A plane counts as present when the contest finds it by contest number or, failing that, by
      // registration.
      Plane existing = getContest().getPlane(plane.getContestNumber());
      if(existing == null)
         existing = getContest().getPlane(plane.getRegistration());

      if(existing == null)
      {
         getContest().addPlane((JFrame)frame,
                               plane.getRegistration(),
                               plane.getContestNumber(),
                               plane.getType(),
                               plane.getPilot(),
                               ""+plane.getHandicap());
      }

      // Example: dayIndex 1 and number 70 give the day directory "Dag 2" and the file "70.igc".
      // The copy is named by contest number, not by the source file name.
      String dayDirName = Home.getHome() + getContest().getName() +
                       Home.SEP + "Dag " + (dayIndex + 1);
      String dstName = dayDirName + Home.SEP + plane.getContestNumber() + ".igc";
      File dst = new File(dstName);
      try
      {
         // A number whose path would resolve outside the day directory, such as one holding "..",
         // is refused and the copy skipped. The plane stays added and the task step still runs.
         if(!isInside(new File(dayDirName), dst))
            throw new IOException("Ugyldigt konkurrencenummer: " + plane.getContestNumber());
         Utils.copy(igcFile, dst);
      }
      catch (IOException ex)
      {
         GDialog.exception(ex);
      }

      // The first file of a day for which Utils.getTask returns a task supplies it; later files
      // leave it unchanged.
      if(COMMON.getContest().getDayResult(dayIndex).getTask()==null)
      {
         Task t = Utils.getTask(igcFile);
         if(t!=null)
            COMMON.getContest().getDayResult(dayIndex).setTask(t);
      }

   }
   catch (Exception ex)
   {
      GDialog.exception(ex);
   }
}
/**
 * Canonical paths resolve "." and ".." segments. The appended separator keeps longer sibling names
 * out: base "/h/SM/Dag 1/" does not prefix "/h/SM/Dag 10/70.igc".
 */
private static boolean isInside(File dir, File file) throws IOException
{
   String base = dir.getCanonicalPath();
   if(!base.endsWith(File.separator))
      base = base + File.separator;
   return file.getCanonicalPath().startsWith(base);
}
private void processNewPlane(Plane plane, File igcFile)
{
   try
   {
      Handicap handicaps = Handicap.getInstance();
      String handi = handicaps.get(plane.getType());
      // With handicap rules the value comes from Handicap by glider type. A null or non-numeric
      // entry gives 0, which forces the check below.
      int handicap = 100;
      if(useHandicap)
      {
         try
         {
            handicap =  Integer.parseInt(handi);
         }
         catch(NumberFormatException ex)
         {
            handicap =  0;
         }
      }
      plane.setHandicap(handicap);

      // A plane is flagged for checking if any of these holds: a registration under 6 characters
      // ("OY-AB" has 5), an empty number or type, a pilot under 2 characters, or handicap 0.
      boolean checkit = plane.getRegistration() == null || plane.getRegistration().length() < 6 ||
                        plane.getContestNumber() == null || plane.getContestNumber().length() < 1 ||
                        plane.getType() == null || plane.getType().length() < 1 ||
                        plane.getPilot() == null || plane.getPilot().length() < 2 ||
                        plane.getHandicap() == 0;
      if(checkit)
      {
         //maybe already known
         Plane existing = getContest().getPlane(plane.getContestNumber());
         if(existing !=null)
         {
            // The check is cleared only when the plane found carries the very same contest number.
            if (existing.getContestNumber().equals(plane.getContestNumber()))
            checkit = false;
         }
         if(checkit)
         {
            Correct correct = new Correct(frame, plane, igcFile,useHandicap);
            correct.setVisible(true);
         }
      }
   }
   catch(Exception ex)
   {
      GDialog.exception(ex);
   }

}
/**
 * Falls back to a fixed unknown-type text, so the result is never null.
 */
private String getType(Properties props)
 {
   String type = getIgnoreCase("HFGTYGLIDERTYPE", props);
   if (type == null)
    type = "Ukendt fly type";
  return type;
}

/**
 * Tries HFCID, then HSCID. Uppercasing makes "ab" and "AB" the same number. The result is null
 * when neither header exists.
 */
private String getContestNo(Properties props)
{
   String contestNo = getIgnoreCase("HFCID", props);
   if (contestNo == null)
      contestNo = getIgnoreCase("HSCID", props);
   if (contestNo != null)
      contestNo = contestNo.toUpperCase();
   return contestNo;
 }
/**
 * An absent or empty header gives a fixed unknown-pilot text; any other name goes through
 * TitleCase.format.
 */
private String getPilot(Properties props)
{
   String pilot = getIgnoreCase("HFPLT", props);
   if (pilot == null || pilot.length() < 1)
      pilot = "Ukendt Pilot";
   else
      pilot = TitleCase.format(pilot);

   return pilot;
}

private String getRegistration(Properties props)
{
   String registration = getIgnoreCase("HFGID", props);
   if (registration != null)
      registration = registration.toUpperCase();
   return registration;
}
/**
 * Takes the first property name that starts with the prefix, ignoring case; Properties enumerates
 * in no fixed order. The value keeps what follows its first colon, trimmed: key "HFCID" with value
 * "COMPETITIONID: 70" gives "70".
 */
private String getIgnoreCase(String name, Properties props)
{
   String match = null;
   for(Enumeration names = props.propertyNames(); names.hasMoreElements();)
   {
      String item = (String) names.nextElement();
      if(item.toUpperCase().startsWith(name.toUpperCase()))
      {
         match = props.getProperty(item);

         int colon = match.indexOf(':');
         if(colon >= 0)
            match = match.substring(colon+1);
         break;
      }
   }
   if(match != null)
      match = match.trim();
   return match;
}

/**
 * The first key starting with 'A' is taken as the A record, and the six characters after the 'A'
 * form the id: "AXYZ123" gives "XYZ123".
 */
private String getLoggerId(Properties props)
{
   for(Enumeration names = props.propertyNames(); names.hasMoreElements();)
   {
      String item = (String) names.nextElement();
      if(item.charAt(0) =='A')
         return item.substring(1,7);
   }
   return null;
}

/**
 * Shared by getDate, buildFileTree and importDir. SimpleDateFormat places the two-digit year
 * within 80 years before and 20 after the present.
 */
private SimpleDateFormat sdf = new SimpleDateFormat("ddMMyy");
/**
 * Parses what follows "HFDTE" as ddMMyy: "HFDTE150705" gives 15 July 2005. A missing line, or a
 * read or parse failure, returns null, so buildFileTree then asks the user.
 */
private Date getDate(File igcFile)
{
   BufferedReader br = null;
   try
   {
      String line = null;
      br = new BufferedReader(new FileReader(igcFile));
      while((line = br.readLine()) != null)
      {
         if(line.startsWith("HFDTE"))
         {
            br.close();
            String d = line.substring(5);
            return sdf.parse(d);
          }
      }
      br.close();
   }
   catch(Exception ex)
   {
      GDialog.exception(ex);
      try
      {
         br.close();
      }
      catch(Exception exx){}
   }
   return null;
}
/**
 * Absolute path of each found file mapped to its flight date.
 */
private HashMap fileTree = new HashMap();
/**
 * The same paths mapped to zero-based day indices.
 */
private TreeMap dayTree = new TreeMap();
private Contest contest;

/**
 * Recurses through subdirectories. Only the generation 0 call clears the maps and assigns day
 * indices, once every level is scanned. It returns the highest index, or 0 if none was found.
 */
private int buildFileTree(File topDir, int generation) throws Exception
{
   if(generation == 0)
   {
      fileTree.clear();
      dayTree.clear();
   }
   int lastDay = 0;
   File[] files = topDir.listFiles(new IgcFileFilter());

   for (int i = 0; i < files.length; i++)
   {
      File f = files[i];
      if(f.isDirectory())
      {
         buildFileTree(f,generation +1);
      }
      else
      {
         Date d = getDate(f);
         // The user is offered the file's modification date; a cancelled or unparsable answer is
         // reported and that date used instead.
         if(d==null)
         {
            d = new Date( f.lastModified());
            String fileDate = sdf.format(d);
            String answer =
               GDialog.ask("Ingen dato (HFDTE) inde i filen\n"+
                           f.getAbsolutePath() +
                           "\nSkal filens dato benyttes i stedet?",
                           fileDate,
                           "Ugyldig IGC fil");
            try
            {
               d = sdf.parse(answer);
            }
            catch(Exception ex){
               GDialog.exception(ex);
               d = sdf.parse(fileDate);
            }
         }
         fileTree.put(f.getAbsolutePath(), d);
      }
   }
   if(generation == 0)
   {
      TreeSet s = new TreeSet();
      Iterator it = fileTree.keySet().iterator();
      while(it.hasNext())
      {
         Object fileName = it.next();
         s.add(fileTree.get(fileName));
      }
      //the day index is taken from the parent directory name, e.g. "Dag 2"
      it = fileTree.keySet().iterator();
      while(it.hasNext())
      {
         String fileName = (String)it.next();
         // The path is split on the file separator. The parent directory name is the second-last
         // part, and substring(4) drops "Dag ": "Dag 2" gives 2 and index 1. A name that does not
         // parse throws out of importDir, and okPressed reports it.
         String[] items = fileName.split(java.util.regex.Pattern.quote(File.separator));
         if(items.length > 2)
         {
            String day = items[items.length -2];
            day = day.substring(4);
            int dayIndex = Integer.parseInt(day)-1;
            dayTree.put(fileName, new Integer(dayIndex));
            if(dayIndex > lastDay)
            {
               lastDay = dayIndex;
            }
         }
      }
   }
   return lastDay;
}
/**
 * Files are deleted before their directory, since File.delete fails on a non-empty one. Failures
 * are silent, so getContest checks afterwards whether the directory still exists.
 */
private void emptyDir(File top)
{
   if(top.isDirectory())
   {
      File[] content = top.listFiles();
      for(int i = 0; i < content.length; i++)
      {
         emptyDir(content[i]);
      }
   }
   top.delete();
}

/**
 * Returns the cached contest or asks for contest and class name (default "15m") and creates it.
 * Null means the user cancelled or creation failed. An existing directory of that name is deleted
 * only after the user agrees.
 */
private Contest getContest()
{
   if(contest == null)
   {
      contestName = GDialog.ask(frame, "Vælg konkurrence navn", contestName, "Konkurrence Navn");
      if(contestName == null)
         return null;
      String className = GDialog.ask(frame,
                                       "Vælg klasse navn",
                                       "15m",
                                       "Klasse");
      if(className == null)
         return null;
      Vector classList = new Vector();
      classList.add(className);

      contest = COMMON.getContest();
      File contestDir = new File(Home.getHome()+contestName);
      if(contestDir.isDirectory())
      {//remove it
         if(!GDialog.accept("Skal den eksisterende konkurrence slettes?","Advarsel"))
         {
            return null;
         }
         emptyDir(contestDir);
         if(contestDir.isDirectory())
         {
            GDialog.warning(this, "Kunne ikke slette den eksisterende konkurrence");
            return null;
         }
      }
      boolean ok = contest.newContest(contestName, classList);
      if(ok)
      {
         ((Glider)COMMON.topFrame).ruleSetup(COMMON.topFrame);
      }
      // Read after ruleSetup has run on a successful creation.
      useHandicap = !COMMON.getContest().getDmRules();
      if(!ok)
      {
         GDialog.accept("Kunne ikke oprette konkurrencen","Fejl");
         return null;
      }
   }
   return contest;
}
/**
 * Help text telling the user how the tree must look: a contest directory, one subdirectory per day
 * named "Dag N", and .igc files named by contest number.
 */
private final String text =
"Programmet opretter en konkurrence\n" +
"ved at gennemsøge et filtræ for IGC filer\n"+
"Eksempel:\n"+
"SM 2005\n"+
"  Dag 1\n"+
"    70.igc\n"+
"    37.igc\n"+
"  Dag 2\n"+
"    75.igc\n"+
"    70.igc\n"+
"vil bevirke at konkurrencen SM 2005 oprettes med 2 konkurrence\n"+
"dage og flyene 70, 37 og 75 med informationer taget fra deres\n"+
"IGC filer.\n\n"+
"Tryk OK for at fortsætte\n";
Border border1;
/**
 * Puts the read-only help text in a padded panel above the button panel, with the apply button
 * hidden.
 */
private void jbInit() throws Exception
{
  border1 = BorderFactory.createEmptyBorder(10,10,10,10);
  getContentPane().setLayout(borderLayout1);
  buttonPanel.setHasApply(false);
  jPanel1.setLayout(gridBagLayout1);
  jTextArea1.setEditable(false);
  jTextArea1.setText(text);
  jPanel1.setBorder(border1);
  getContentPane().add(jPanel1, BorderLayout.CENTER);
  jPanel1.add(jTextArea1,  new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
  getContentPane().add(buttonPanel, BorderLayout.SOUTH);
}

private class DirFilter extends javax.swing.filechooser.FileFilter
{
   public boolean accept(File f)
   {
      return f.isDirectory();
   }

   public String getDescription()
   {
      return "Folder";
   }
}

/**
 * Passes .igc files in any letter case and all directories, so buildFileTree can descend into
 * subdirectories.
 */
private class IgcFileFilter implements  FileFilter{
   public boolean accept(File f){
      String name = f.getName();
      return f.isDirectory() || name.toLowerCase().endsWith(".igc");
   }

   public String getDescription()
   {
      return "IGC filer";
   }
}
}
