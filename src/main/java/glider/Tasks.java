/*
 * Keeps the saved tasks in one static list that is read from a text file on first construction,
 * kept sorted by ascending length and rewritten in full after each add or delete. Tasks are
 * addressed by 1-based number, their position in that sorted list. Parsing reads fields in turn
 * from the shared Line holder, so getNumber, getTaskLength and getLatLong must be called in file
 * order.
 */
package glider;

import glider.data.Coordinate;
import glider.data.Task;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Vector;

public class Tasks
{
  private static Vector taskList;

  private static String file = Home.getResources()+"opgaver.dat";

  private static Line line = new Line();

  public Tasks()
  {
    load();
  }

  Coordinate getLatLong()
  {
    String cs = line.getItem();
    // A coordinate is stored as "<lat>N<lon>E", and the file holds a tenth of the internal value,
    // e.g. 55345N is read as 553450.
    String lats  = cs.substring(0, cs.indexOf('N'));
    String longs = cs.substring(cs.indexOf('N')+1, cs.indexOf('E'));
    return new Coordinate(new Integer(lats).intValue()*10,
                                      new Integer(longs).intValue()*10);
  }

  int getNumber()
  {
    String ns = line.getItem();
    return new Integer(ns).intValue();
  }

  public Task getTask(int number)
  {
    if (number > taskList.size()){return null;}
    if (number < 1) {return null;}
    number -= 1;
    return (Task)taskList.elementAt(number);
  }

  private double getTaskLength()
  {
    String ls = line.getItem();
    return new Double(ls).doubleValue();
  }

  public int getTaskNumber(Task task)
  {
    for (int i = 0; i < taskList.size(); i++)
    {
      Task t = (Task)taskList.elementAt(i);
      if (t.equals(task)){return i+1;}
    }
    // With no equal task, this returns the 0-based index of the first longer task, which in the
    // ascending list is the 1-based number of the task before it; lengths 100, 200 and 300 with a
    // task of 250 give 2. A result of -1 means no task is longer.
    for (int i = 0; i < taskList.size(); i++)
    {
      Task t = (Task)taskList.elementAt(i);
      if (t.length() > task.length()){return i;}
    }
    return -1;
  }

  private boolean isDuplicate(Task newTask)
  {
    for (int i = 0; i < taskList.size(); i++)
    {
      Task t = (Task)taskList.elementAt(i);
      if (t.equals(newTask)) {return true;}
    }
    return false;
  }

  public void add(Task t)
  {
    if (isDuplicate(t))
      return;
    taskList.addElement(t);
    sortTasks(); // Sort by task-length
    save();
  }

  public int count()
  {
    return taskList.size();
  }

  public void delete(int number)
  {
    if (number > taskList.size()){return;}
    if (number < 1) {return;}
    taskList.removeElementAt(number-1);
    save();
  }

  void load()
  {
    // The list is static, so only the first Tasks object reads the file; later ones share it.
    if (taskList != null) { return; }
    taskList = new Vector();

    BufferedReader br = null;
    try
    {
      br = new BufferedReader(new FileReader(file));
      while (line.set(br.readLine()) != null)
      {
        Task t = new Task();
        getNumber(); // skip the task number
        t.setLength(getTaskLength());
        while(line.length() > 10)
        {
          t.addTurnpoint(getLatLong());
        }
        taskList.addElement(t);
      }
      br.close();
    }
    catch(Exception e)
    {
      // Any read or parse error stops loading; tasks read before the error stay in the list.
      GDialog.error("Fejl ved læsning af "+file+":\n"+line+"\n"+e);
      try
      {
        br.close();
      }
      catch(Exception ee) { }
    }
  }

  public void save()
  {
    try (BufferedWriter bw = new BufferedWriter(new FileWriter(file)))
    {
      Task t;
      for (int i = 0; i < taskList.size(); i++)
      {
        t = (Task)taskList.elementAt(i);
        bw.write(COMMON.getContest().formatString(""+(i+1), 3));
        bw.write("\t");
        bw.write(COMMON.getContest().format(t.length(), 2, 6, '.'));
        for (int j = 0; j < t.size(); j++)
        {
          // Integer division by 10 undoes the scaling in getLatLong, e.g. 553450 is written as
          // 55345.
          bw.write(" "+t.coordinate(j).getLatitude()/10+"N");
          bw.write(""+t.coordinate(j).getLongitude()/10+"E");
        }
        bw.newLine();
      }
    }
    catch(IOException e)
    {
      GDialog.error("Kunne ikke skrive "+file);
    }
  }

  private void sortTasks()
  {
    boolean unsorted = true;

    while(unsorted)
    {
      unsorted = false;
      for (int i = 0; i < taskList.size()-1; i++)
      {
        if (((Task)taskList.elementAt(i)).length() >
            ((Task)taskList.elementAt(i+1)).length())
        {
          unsorted = true;
          // Inserting element i+1 before i and then removing the shifted old copy at i+2 swaps the
          // pair; the outer loop repeats until a full pass makes no swap.
          taskList.insertElementAt(taskList.elementAt(i + 1), i);
          taskList.removeElementAt(i+2);
        }
      }
    }
  }
}
