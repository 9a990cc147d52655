/*
 * Shows a modal dialog with one check box per plane name, all checked at first, in a single
 * column. The buttons beside it tick every box, clear every box, or hide the dialog. After the
 * dialog is hidden, getSelectedPlanes returns the names of the checked boxes in list order. jbInit
 * builds the boxes from the planes list, so that list must be set before jbInit runs.
 */
package glider.replay;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

public class ReplayOptions extends JDialog {
  JPanel panel1 = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JPanel jPanel1 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanel2 = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  JButton jButtonOK = new JButton();
  JButton jButtonAll = new JButton();
  JButton jButtonNone = new JButton();
    
  /**
   * Plane names as Strings; checkBoxes holds one box for each, in the same order.
   */
  ArrayList planes = null;
  ArrayList checkBoxes = new ArrayList();
  JPanel jPanel3 = new JPanel();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
    
  public ReplayOptions(Frame frame, String title, ArrayList planes) {
    // The true argument makes the dialog modal, so setVisible(true) blocks the caller until OK
    // hides it.
    super(frame, title, true);
    this.planes = planes;
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Uses two sample names and no owner frame, and is not modal.
   */
  public ReplayOptions() {
    planes = new ArrayList();
    planes.add("OP");
    planes.add("K3F");
    checkBoxes = new ArrayList();
    try {
      jbInit();
      pack();
    }
    catch(Exception ex) {
      ex.printStackTrace();
    }
  }

  private void jbInit() throws Exception {
    panel1.setLayout(gridBagLayout1);
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanel2.setLayout(gridLayout1);
    jButtonOK.setText("OK");
    jButtonOK.addActionListener(new ReplayOptions_jButtonOK_actionAdapter(this));
    jButtonAll.setText("Alle");
    jButtonAll.addActionListener(new ReplayOptions_jButtonAll_actionAdapter(this));
    jButtonNone.setText("Ingen");
    jButtonNone.addActionListener(new ReplayOptions_jButtonNone_actionAdapter(this));
    gridLayout1.setHgap(5);
    jPanel3.setLayout(gridBagLayout2);
    getContentPane().add(panel1);
    panel1.add(jPanel1, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel2, null);
    jPanel2.add(jButtonOK, null);
    jPanel2.add(jButtonNone, null);
    jPanel2.add(jButtonAll, null);
    panel1.add(jPanel3, new GridBagConstraints(0, 0, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
      Iterator iter = planes.iterator();
      int line = 0;
      while(iter.hasNext()) {
          String name = (String)iter.next();
          JCheckBox jcb = new JCheckBox();
          jcb.setText(name);
          // The box name is what getSelectedPlanes returns, so it must match the plane name; a
          // repeated name gives a repeated box and result.
          jcb.setName(name);
          jcb.setSelected(true);
          GridBagConstraints gbc=new GridBagConstraints(0, line++, 1, 1, 0.0, 1.0, GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0);
          jPanel3.add(jcb, gbc);
          checkBoxes.add(jcb);
      }

  }

  void jButtonOK_actionPerformed(ActionEvent e) {
      setVisible(false);
  }

  void jButtonNone_actionPerformed(ActionEvent e) {
    setAllSelected(false);
  }

  void jButtonAll_actionPerformed(ActionEvent e) {
    setAllSelected(true);
  }

  private void setAllSelected(boolean value) {
      Iterator iter = checkBoxes.iterator();
      while(iter.hasNext()) {
          JCheckBox jcb = (JCheckBox)iter.next();
          jcb.setSelected(value);
      }
  }
  
  /**
   * A new list each call; it is empty when no box is checked.
   */
  public ArrayList getSelectedPlanes() {
      ArrayList result = new ArrayList();
      Iterator iter = checkBoxes.iterator();
      while(iter.hasNext()) {
          JCheckBox jcb = (JCheckBox)iter.next();
          if(jcb.isSelected()) {
              result.add(jcb.getName());
          }
      }
      return result;
  }
}
