/*
 * Fills a list model with one row per turnpoint of a task, each row after the first carrying the
 * leg distance from the previous point, then a separator and the summed total in km. init must run
 * before showTask gets a non-null task, because init supplies the turnpoint names and the FAI
 * label; the length field is optional. The fields and the model are static, so every instance
 * shows the same rows and the last init wins.
 */
package glider;

import glider.data.Contest;
import glider.data.Coordinate;
import glider.data.Task;
import glider.data.TurnPoints;
import glider.utils.Utils;

import java.awt.Color;
import java.awt.Font;

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

class TaskLister extends JList
{
  private static Tasks tasks                 = null;
  private static TurnPoints turnpoints           = null;
  private static JLabel JLabelFAI            = null;
  private static JTextField jTextFieldLength = null;

  private static final DefaultListModel model = new DefaultListModel();

  public TaskLister()
  {
    super();
    setBackground(Color.gray);
    setForeground(Color.green);
    setFont(new Font("monospaced", Font.PLAIN, 12));
    setModel(model);
  }

  public void init(Tasks tasks, JLabel JLabelFAI)
  {
    this.tasks = tasks;
    this.turnpoints = COMMON.getTurnPoints();
    this.JLabelFAI = JLabelFAI;
  }

  public void init(Tasks tasks, JLabel JLabelFAI, JTextField jTextFieldLength)
  {
    this.tasks = tasks;
    this.turnpoints = COMMON.getTurnPoints();
    this.JLabelFAI = JLabelFAI;
    this.jTextFieldLength = jTextFieldLength;
  }

  public void showTask(Task t)
  {
    // Each row aims at this width: the width passed to format is reduced by the name's length, so
    // distances line up under the total.
    final int LINELGT = 27;
    double sum     = 0.0;
    Coordinate prevPoint = null;
    Coordinate point     = null;
    String s        = null;
    String distText = null;

    Contest c = COMMON.getContest();

    model.removeAllElements();
    if (t == null)
    {
      if (jTextFieldLength != null)
        jTextFieldLength.setText("");
      return;
    }
    for (int i = 0; i < t.size(); i++)
    {
      point  = t.coordinate(i);
      s      = turnpoints.getTpName(point);
      distText = "";
      if (prevPoint != null)
      {
        double d = Utils.distance(prevPoint, point); // Get distance
        sum += d;
        distText = c.format(d, 2, LINELGT - s.length());
      }
      model.addElement(s + distText);
      prevPoint = point;
    }
    if (t.isFai())
    {
      JLabelFAI.setForeground(Color.red);
    }
    else
    {
      // Painting the text in the background colour hides "FAI" while the label keeps its size.
      JLabelFAI.setForeground(JLabelFAI.getBackground());
    }
    JLabelFAI.setText("FAI");
    model.addElement(c.formatString("-------", LINELGT));
    s = c.format(sum, 2, LINELGT) + " km";
    model.addElement(s);
    if (jTextFieldLength != null)
      jTextFieldLength.setText("" + Math.round(sum));
    // The computed sum is written back into the task and replaces any stored length; e.g. legs of
    // 40.2 and 59.9 give 100.1, and the text field shows 100.
    t.setLength(sum);
  }
}
