/*
 * Fills five text fields from the Plane and names the IGC file in a label. When useHandicap is
 * set, it also fills a type list from Handicap, and choosing an entry copies the type and its
 * handicap into the fields. OK parses the handicap first; only when that succeeds does it write
 * the five fields back, trimmed, into the Plane and hide the dialog. Annuler only hides it.
 */
package glider.importcontest;

import glider.GDialog;
import glider.Handicap;
import glider.data.Plane;

import gui.ButtonListener;
import gui.ButtonPanel;
import gui.JJDialog;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ListSelectionEvent;

/**
 * Modal dialog where the user corrects the data of a plane read from an IGC file. OK writes the
 * fields back into the same Plane; Annuler leaves it as it was.
 */
public class Correct extends JJDialog implements ButtonListener
{
/**
 * Edited in place; the dialog keeps no copy.
 */
private Plane plane;
/**
 * Decides both whether the type list is filled and whether its scroll pane is shown.
 */
private boolean useHandicap;
BorderLayout borderLayout1 = new BorderLayout();
JPanel jPanel1 = new JPanel();
GridBagLayout gridBagLayout1 = new GridBagLayout();
ButtonPanel buttonPanel = new ButtonPanel(getRootPane());
JLabel jLabelFile = new JLabel();
JTextField jTextFieldRegistration = new JTextField(10);
JTextField jTextFieldContestNumber = new JTextField(4);
JTextField jTextFieldType = new JTextField(15);
JTextField jTextFieldPilot = new JTextField(20);
JTextField jTextFieldHandicap = new JTextField(4);
/**
 * Stays empty unless useHandicap is set. Its entries are read back as Strings.
 */
DefaultListModel defaultListModel = new DefaultListModel();
JList jListType = new JList(defaultListModel);

public Correct(Frame frame, Plane plane, File igcFile, boolean useHandicap)
{
   super(frame, "Ret flyets data", true);
   this.plane = plane;
   this.useHandicap = useHandicap;
   // A failure while building or filling is printed and not rethrown, so the dialog can end up
   // only partly filled.
   try
   {
      // The layout is built first. pack runs after the fill, so the dialog is sized to the texts.
      jbInit();
      jLabelFile.setText("Data mangler i " + igcFile.getPath());
      jTextFieldRegistration.setText(plane.getRegistration());
      jTextFieldContestNumber.setText(plane.getContestNumber());
      jTextFieldType.setText(plane.getType());
      jTextFieldPilot.setText(plane.getPilot());
      // Shown as decimal text, which okPressed parses back.
      jTextFieldHandicap.setText("" + plane.getHandicap());
      if(useHandicap)
         Handicap.getInstance().fill(defaultListModel, Integer.MAX_VALUE);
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

public void okPressed(ActionEvent e)
{
   int handicap;
   // The handicap is parsed before anything is written, so a bad value leaves the Plane untouched
   // and the dialog open.
   try
   {
      handicap = Integer.parseInt(jTextFieldHandicap.getText().trim());
   }
   catch(NumberFormatException ex)
   {
      GDialog.warning(this, "Fejl i handicap");
      return;
   }
   plane.setRegistration(jTextFieldRegistration.getText().trim());
   // The contest number is upper-cased as well as trimmed; for example, " k2 " becomes "K2".
   plane.setContestNumber(jTextFieldContestNumber.getText().trim().toUpperCase());
   plane.setType(jTextFieldType.getText().trim());
   plane.setPilot(jTextFieldPilot.getText().trim());
   plane.setHandicap(handicap);
   setVisible(false);
}

void jListType_valueChanged(ListSelectionEvent e)
{
   String type = (String) jListType.getSelectedValue();
   // A cleared selection gives null, which is ignored.
   if(type == null)
      return;
   jTextFieldType.setText(type);
   // Choosing a type overwrites both the type field and the handicap field, the latter with
   // Handicap's text for that type.
   jTextFieldHandicap.setText(Handicap.getInstance().get(type));
}

private void add(String label, java.awt.Component field, int row)
{
   // The label goes in column 0 and the field in column 1 of the row; only the field column takes
   // spare width.
   jPanel1.add(new JLabel(label), new GridBagConstraints(0, row, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 10), 0, 0));
   jPanel1.add(field, new GridBagConstraints(1, row, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(2, 0, 2, 0), 0, 0));
}

private void jbInit() throws Exception
{
  getContentPane().setLayout(borderLayout1);
  // Apply and help are switched off, which is why applyPressed and helpPressed do nothing.
  buttonPanel.setHasApply(false);
  buttonPanel.setHasHelp(false);
  jPanel1.setLayout(gridBagLayout1);
  jPanel1.setBorder(BorderFactory.createEmptyBorder(10,10,10,10));
  // The file label spans both columns of row 0.
  jPanel1.add(jLabelFile, new GridBagConstraints(0, 0, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
  jTextFieldRegistration.setName("registration");
  jTextFieldContestNumber.setName("number");
  jTextFieldHandicap.setName("handicap");
  add("Registrering:", jTextFieldRegistration, 1);
  add("Konkurrence nummer:", jTextFieldContestNumber, 2);
  add("Pilot:", jTextFieldPilot, 3);
  add("Fly type:", jTextFieldType, 4);
  add("Handicap:", jTextFieldHandicap, 5);
  jListType.setVisibleRowCount(6);
  jListType.addListSelectionListener(e -> jListType_valueChanged(e));
  JScrollPane jScrollPane = new JScrollPane(jListType);
  // The list is always built, but its scroll pane is shown only with handicaps, in row 6, where it
  // takes all spare space.
  jScrollPane.setVisible(useHandicap);
  jPanel1.add(jScrollPane, new GridBagConstraints(1, 6, 1, 1, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(2, 0, 2, 0), 0, 0));
  getContentPane().add(jPanel1, BorderLayout.CENTER);
  getContentPane().add(buttonPanel, BorderLayout.SOUTH);
}
}
