/*
 * Shows a dialog for the contest that `COMMON.getContest()` returns: its original points, a
 * penalty entered as a percentage of the contest's maximum points, a disqualification box and the
 * resulting points, and on OK writes the penalty or disqualification back to that contest.
 * `setVisible(true)` loads the contest into the fields, caches `maxpoints` and calls `update`, so
 * `update` relies on `setVisible` having run first. Key releases in the penalty field and clicks
 * on the box re-run `update`. OK, or Enter in the penalty field, runs `result`, which stores the
 * values and disposes the dialog, while the "Fortryd" button only hides it. Each component is
 * built lazily by its getter, and the event methods find a component's source by comparing against
 * those same getters, so each getter must keep returning one instance.
 */
package glider;

import glider.data.Contest;

import gui.JJDialog;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 *         Penalty is a dialog with a textfield for the regulation of the penalty points of flight.
 *         Update/rescalemethode for this dialog calculates the change in flight point corresponding
 *         Dep. on the penalty entered.
 */
public class Penalty extends JJDialog implements ActionListener, KeyListener, WindowListener {
   /**
    * Copied from the contest each time the dialog is shown; `update` uses it as the base that the
    * penalty percentage is taken of.
    */
   private int maxpoints;
   private JButton jButtonOK = null;
   private JCheckBox ivjJCheckBoxDisq = null;
   private JPanel ivjJFrameContentPane = null;
   private JLabel ivjJLabel1 = null;
   private JLabel ivjJLabel2 = null;
   private JLabel ivjJLabel3 = null;
   private JLabel ivjJLabel4 = null;
   private JLabel ivjJLabelNum = null;
   private JLabel ivjJLabelPercent = null;
   private JLabel ivjJLabelReg = null;
   private JTextField ivjJTextFieldOriginal = null;
   private JTextField ivjJTextFieldPenalty = null;
   private JTextField ivjJTextFieldResult = null;
   private JPanel ivjJPanel1 = null;
   private FlowLayout ivjJPanel1FlowLayout = null;
   private JPanel ivjJPanel2 = null;
   private GridLayout ivjJPanel2GridLayout = null;
   private JButton ivjJButton2 = null;
   private JPanel ivjJPanel3 = null;

/**
 * Builds the components and wires the listeners without an owner or title; the next constructor
 * does the same with both.
 */
public Penalty() {
   super();
   initialize();
}

public Penalty(Frame owner) {
   super(owner,"Straf Point >:-(");
   initialize();
}

/**
 * Routes each event by its source. A click on the box runs two handlers in order: first the
 * recalculation, then enabling OK.
 */
public void actionPerformed(ActionEvent e) {
   if (e.getSource() == getJButtonOK()) connEtoC7(e);
   if (e.getSource() == getJTextFieldPenalty()) connEtoC1(e);
   if (e.getSource() == getJCheckBoxDisq()) connEtoC3(e);
   if (e.getSource() == getJCheckBoxDisq()) connEtoM2(e);
   if (e.getSource() == getJButton2()) connEtoM5(e);
}

/**
 * Each connEto method wraps one call so that any Throwable is logged through handleException
 * instead of reaching the event thread; the dialog then stays as it was.
 */
private void connEtoC1(ActionEvent event) {
   try {
      result();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

private void connEtoC2(KeyEvent event) {
   try {
      update();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

private void connEtoC3(ActionEvent event) {
   try {
      update();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

/**
 * OK stores the values through the same path as Enter in the penalty field.
 */
private void connEtoC7(ActionEvent event) {
   try {
      result();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

private void connEtoM1(WindowEvent event) {
   try {
      getJTextFieldPenalty().requestFocus();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

private void connEtoM2(ActionEvent event) {
   try {
      getJButtonOK().setEnabled(true);
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

/**
 * Runs on every activation, so OK starts disabled until the user releases a key in the penalty
 * field or clicks the box.
 */
private void connEtoM3(WindowEvent event) {
   try {
      getJButtonOK().setEnabled(false);
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

private void connEtoM4(KeyEvent event) {
   try {
      getJButtonOK().setEnabled(true);
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

/**
 * Hides the dialog without storing anything, so the contest keeps its earlier penalty and
 * disqualification.
 */
private void connEtoM5(ActionEvent event) {
   try {
      setVisible(false);
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
}

/**
 * Return the JButton1 property value.
 * @return JButton
 */
private JButton getJButtonOK() {
   // Created on the first call and reused afterwards. Its name "JButton1" also serves as the
   // constraint string when it is added to the button panel.
   if (jButtonOK == null) {
      try {
         jButtonOK = new JButton();
         jButtonOK.setName("JButton1");
         jButtonOK.setText("OK");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return jButtonOK;
}

/**
 * Return the JButton2 property value.
 * @return JButton
 */
private JButton getJButton2() {
   if (ivjJButton2 == null) {
      try {
         ivjJButton2 = new JButton();
         ivjJButton2.setName("JButton2");
         ivjJButton2.setText("Fortryd");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJButton2;
}

/**
 * Return the JCheckBoxDisq property value.
 * @return JCheckBox
 */
private JCheckBox getJCheckBoxDisq() {
   if (ivjJCheckBoxDisq == null) {
      try {
         ivjJCheckBoxDisq = new JCheckBox();
         ivjJCheckBoxDisq.setName("JCheckBoxDisq");
         ivjJCheckBoxDisq.setText("Diskvalificeret");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJCheckBoxDisq;
}

/**
 * Return the JFrameContentPane property value.
 * @return JPanel
 */
private JPanel getJFrameContentPane() {
   // Lays the pane out in two rows: row 0 spans both columns and holds the field panel, which
   // takes all extra space; row 1 holds the box on the left and the button panel on the right.
   if (ivjJFrameContentPane == null) {
      try {
         ivjJFrameContentPane = new JPanel();
         ivjJFrameContentPane.setName("JFrameContentPane");
         ivjJFrameContentPane.setLayout(new GridBagLayout());
         GridBagConstraints constraintsJCheckBoxDisq = new java.awt.GridBagConstraints();
         constraintsJCheckBoxDisq.gridx = 0; constraintsJCheckBoxDisq.gridy = 1;
         constraintsJCheckBoxDisq.insets = new Insets(0, 5, 0, 0);
         // This call back into the getter returns the pane that has just been assigned instead of
         // building a new one, because the field was set before the components are added.
         getJFrameContentPane().add(getJCheckBoxDisq(), constraintsJCheckBoxDisq);
         GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
         constraintsJPanel1.gridx = 1; constraintsJPanel1.gridy = 1;
         constraintsJPanel1.fill = GridBagConstraints.HORIZONTAL;
         constraintsJPanel1.weightx = 1.0;
         getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
         GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
         constraintsJPanel3.gridx = 0; constraintsJPanel3.gridy = 0;
         constraintsJPanel3.gridwidth = 2;
         constraintsJPanel3.fill = GridBagConstraints.BOTH;
         constraintsJPanel3.weightx = 1.0;
         constraintsJPanel3.weighty = 1.0;
         getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJFrameContentPane;
}

/**
 * Return the JLabel1 property value.
 * @return JLabel
 */
private JLabel getJLabel1() {
   if (ivjJLabel1 == null) {
      try {
         ivjJLabel1 = new JLabel();
         ivjJLabel1.setName("JLabel1");
         ivjJLabel1.setText("Fly:");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabel1;
}

/**
 * Return the JLabel2 property value.
 * @return JLabel
 */
private JLabel getJLabel2() {
   if (ivjJLabel2 == null) {
      try {
         ivjJLabel2 = new JLabel();
         ivjJLabel2.setName("JLabel2");
         ivjJLabel2.setText("Strafpoint:");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabel2;
}

/**
 * Return the JLabel3 property value.
 * @return JLabel
 */
private JLabel getJLabel3() {
   if (ivjJLabel3 == null) {
      try {
         ivjJLabel3 = new JLabel();
         ivjJLabel3.setName("JLabel3");
         ivjJLabel3.setText("Oprindelige Point:");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabel3;
}

/**
 * Return the JLabel4 property value.
 * @return JLabel
 */
private JLabel getJLabel4() {
   if (ivjJLabel4 == null) {
      try {
         ivjJLabel4 = new JLabel();
         ivjJLabel4.setName("JLabel4");
         ivjJLabel4.setText("Resulterende Point:");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabel4;
}

/**
 * Return the JLabelNum property value.
 * @return JLabel
 */
private JLabel getJLabelNum() {
   if (ivjJLabelNum == null) {
      try {
         ivjJLabelNum = new JLabel();
         ivjJLabelNum.setName("JLabelNum");
         ivjJLabelNum.setText("");
         ivjJLabelNum.setForeground(Color.black);
         ivjJLabelNum.setHorizontalTextPosition(SwingConstants.LEFT);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabelNum;
}

/**
 * Return the JLabelPercent property value.
 * @return JLabel
 */
private JLabel getJLabelPercent() {
   if (ivjJLabelPercent == null) {
      try {
         ivjJLabelPercent = new JLabel();
         ivjJLabelPercent.setName("JLabelPercent");
         // Style 1 is Font.BOLD. The placeholder text is replaced in `setVisible` with the
         // contest's maximum points.
         ivjJLabelPercent.setFont(new Font("dialog", 1, 12));
         ivjJLabelPercent.setText("% af ");
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabelPercent;
}

/**
 * Return the JLabelReg property value.
 * @return JLabel
 */
private JLabel getJLabelReg() {
   if (ivjJLabelReg == null) {
      try {
         ivjJLabelReg = new JLabel();
         ivjJLabelReg.setName("JLabelReg");
         ivjJLabelReg.setText("");
         ivjJLabelReg.setForeground(Color.black);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJLabelReg;
}

/**
 * Return the JPanel1 property value.
 * @return JPanel
 */
private JPanel getJPanel1() {
   if (ivjJPanel1 == null) {
      try {
         ivjJPanel1 = new JPanel();
         ivjJPanel1.setName("JPanel1");
         ivjJPanel1.setLayout(getJPanel1FlowLayout());
         // The flow layout around the grid panel keeps the two buttons at their preferred width
         // and pushes them to the right edge.
         getJPanel1().add(getJPanel2(), getJPanel2().getName());
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJPanel1;
}

/**
 * Return the JPanel1FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getJPanel1FlowLayout() {
   // Builds a new layout on every call, right-aligned with 10-pixel gaps, and returns it without
   // storing it in the field.
   java.awt.FlowLayout ivjJPanel1FlowLayout = null;
   try {
      /* Create part */
      ivjJPanel1FlowLayout = new java.awt.FlowLayout();
      ivjJPanel1FlowLayout.setAlignment(FlowLayout.RIGHT);
      ivjJPanel1FlowLayout.setVgap(10);
      ivjJPanel1FlowLayout.setHgap(10);
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   };
   return ivjJPanel1FlowLayout;
}

/**
 * Return the JPanel2 property value.
 * @return JPanel
 */
private JPanel getJPanel2() {
   if (ivjJPanel2 == null) {
      try {
         ivjJPanel2 = new JPanel();
         ivjJPanel2.setName("JPanel2");
         ivjJPanel2.setLayout(getJPanel2GridLayout());
         getJPanel2().add(getJButtonOK(), getJButtonOK().getName());
         getJPanel2().add(getJButton2(), getJButton2().getName());
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJPanel2;
}

/**
 * Return the JPanel2GridLayout property value.
 * @return GridLayout
 */
private GridLayout getJPanel2GridLayout() {
   // The no-argument GridLayout uses one row with one column per component, so OK and "Fortryd"
   // get equal widths with a 5-pixel gap.
   java.awt.GridLayout ivjJPanel2GridLayout = null;
   try {
      /* Create part */
      ivjJPanel2GridLayout = new java.awt.GridLayout();
      ivjJPanel2GridLayout.setHgap(5);
   } catch (java.lang.Throwable ivjExc) {
      handleException(ivjExc);
   };
   return ivjJPanel2GridLayout;
}

/**
 * Return the JPanel3 property value.
 * @return JPanel
 */
private JPanel getJPanel3() {
   // Builds a four-row grid with labels anchored right in column 0. Row 0 holds the contest number
   // (column 1) and the registration (column 2). Row 1 holds the original points, row 2 the
   // penalty field and the percent label, and row 3 the result.
   if (ivjJPanel3 == null) {
      try {
         ivjJPanel3 = new JPanel();
         ivjJPanel3.setName("JPanel3");
         ivjJPanel3.setLayout(new GridBagLayout());
         GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
         constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
         constraintsJLabel1.anchor = GridBagConstraints.EAST;
         constraintsJLabel1.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJLabel1(), constraintsJLabel1);
         GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
         constraintsJLabel3.gridx = 0; constraintsJLabel3.gridy = 1;
         constraintsJLabel3.anchor = GridBagConstraints.EAST;
         constraintsJLabel3.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJLabel3(), constraintsJLabel3);
         GridBagConstraints constraintsJTextFieldOriginal = new java.awt.GridBagConstraints();
         constraintsJTextFieldOriginal.gridx = 1; constraintsJTextFieldOriginal.gridy = 1;
         constraintsJTextFieldOriginal.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJTextFieldOriginal(), constraintsJTextFieldOriginal);
         GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
         constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 2;
         constraintsJLabel2.anchor = GridBagConstraints.EAST;
         constraintsJLabel2.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJLabel2(), constraintsJLabel2);
         GridBagConstraints constraintsJTextFieldPenalty = new java.awt.GridBagConstraints();
         constraintsJTextFieldPenalty.gridx = 1; constraintsJTextFieldPenalty.gridy = 2;
         constraintsJTextFieldPenalty.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJTextFieldPenalty(), constraintsJTextFieldPenalty);
         GridBagConstraints constraintsJLabelPercent = new java.awt.GridBagConstraints();
         constraintsJLabelPercent.gridx = 2; constraintsJLabelPercent.gridy = 2;
         constraintsJLabelPercent.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJLabelPercent(), constraintsJLabelPercent);
         GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
         constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 3;
         constraintsJLabel4.anchor = GridBagConstraints.EAST;
         constraintsJLabel4.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJLabel4(), constraintsJLabel4);
         GridBagConstraints constraintsJTextFieldResult = new java.awt.GridBagConstraints();
         constraintsJTextFieldResult.gridx = 1; constraintsJTextFieldResult.gridy = 3;
         constraintsJTextFieldResult.insets = new Insets(4, 4, 4, 4);
         getJPanel3().add(getJTextFieldResult(), constraintsJTextFieldResult);
         GridBagConstraints constraintsJLabelReg = new java.awt.GridBagConstraints();
         constraintsJLabelReg.gridx = 2; constraintsJLabelReg.gridy = 0;
         getJPanel3().add(getJLabelReg(), constraintsJLabelReg);
         GridBagConstraints constraintsJLabelNum = new java.awt.GridBagConstraints();
         constraintsJLabelNum.gridx = 1; constraintsJLabelNum.gridy = 0;
         getJPanel3().add(getJLabelNum(), constraintsJLabelNum);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJPanel3;
}

/**
 * Return the JTextFieldOriginal property value.
 * @return JTextField
 */
private JTextField getJTextFieldOriginal() {
   if (ivjJTextFieldOriginal == null) {
      try {
         ivjJTextFieldOriginal = new JTextField();
         ivjJTextFieldOriginal.setName("JTextFieldOriginal");
         ivjJTextFieldOriginal.setBackground(Color.gray);
         ivjJTextFieldOriginal.setForeground(Color.green);
         ivjJTextFieldOriginal.setPreferredSize(new Dimension(50, 19));
         ivjJTextFieldOriginal.setMinimumSize(new Dimension(50, 19));
         ivjJTextFieldOriginal.setHorizontalAlignment(SwingConstants.RIGHT);
         // This field stays editable, but it has no listener, so a change here only shows up in
         // the result after the next recalculation.
         ivjJTextFieldOriginal.setRequestFocusEnabled(false);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJTextFieldOriginal;
}

/**
 * Return the JTextFieldPenalty property value.
 * @return JTextField
 */
private JTextField getJTextFieldPenalty() {
   if (ivjJTextFieldPenalty == null) {
      try {
         ivjJTextFieldPenalty = new JTextField();
         ivjJTextFieldPenalty.setName("JTextFieldPenalty");
         ivjJTextFieldPenalty.setPreferredSize(new Dimension(50, 19));
         ivjJTextFieldPenalty.setMinimumSize(new Dimension(50, 19));
         ivjJTextFieldPenalty.setHorizontalAlignment(SwingConstants.RIGHT);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJTextFieldPenalty;
}

/**
 * Return the JTextFieldResult property value.
 * @return JTextField
 */
private JTextField getJTextFieldResult() {
   if (ivjJTextFieldResult == null) {
      try {
         ivjJTextFieldResult = new JTextField();
         ivjJTextFieldResult.setName("JTextFieldResult");
         ivjJTextFieldResult.setText("");
         ivjJTextFieldResult.setBackground(Color.gray);
         ivjJTextFieldResult.setForeground(Color.green);
         ivjJTextFieldResult.setPreferredSize(new Dimension(50, 19));
         // A display field that only `update` writes to.
         ivjJTextFieldResult.setEditable(false);
         ivjJTextFieldResult.setMinimumSize(new Dimension(50, 19));
         ivjJTextFieldResult.setRequestFocusEnabled(false);
         ivjJTextFieldResult.setHorizontalAlignment(SwingConstants.RIGHT);
      } catch (Throwable ivjExc) {
         handleException(ivjExc);
      }
   }
   return ivjJTextFieldResult;
}

/**
 * Called whenever the part throws an exception.
 *
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
   // Logs the exception under this class's name and carries on, so no handler failure closes the
   // dialog.
   COMMON.errorLog(getClass().getName(), exception);
}

/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws java.lang.Exception {
   // Registers this dialog as the one listener for every control; the routing methods then
   // dispatch by source.
   getJButtonOK().addActionListener(this);
   addWindowListener(this);
   getJTextFieldPenalty().addKeyListener(this);
   getJTextFieldPenalty().addActionListener(this);
   getJCheckBoxDisq().addActionListener(this);
   getJButton2().addActionListener(this);
}

/**
 * Initialize the class.
 */
private void initialize() {
   // Builds the content pane and its components before `initConnections`, because the listeners
   // are attached to the instances that the getters return.
   try {
      setName("TripTime");
      setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
      setSize(293, 178);
      setContentPane(getJFrameContentPane());
      initConnections();
   } catch (Throwable ivjExc) {
      handleException(ivjExc);
   }
   // Placed outside the try, so the position is set even when building the components fails.
   setLocation(100, 100);
}

public void keyPressed(KeyEvent e) {
}

/**
 * Uses key release because by then the typed character is already in the field's text, which
 * `update` reads. Any key, including a non-digit, enables OK and recalculates.
 */
public void keyReleased(KeyEvent e) {
   if (e.getSource() == getJTextFieldPenalty()) connEtoM4(e);
   if (e.getSource() == getJTextFieldPenalty()) connEtoC2(e);
}

public void keyTyped(KeyEvent e) {
}

/**
 * Refreshes the dialog contents if it is currently shown.
 */
public void reCalculate() {
   // Showing the dialog again while it is open re-runs the reload in `setVisible`, which picks up
   // the current contest. A hidden dialog is left alone.
   if (isVisible())
         setVisible(true);
}

/**
 * Stores the entered penalty (or the disqualification) in the current contest and closes the dialog.
 */
void result() {	
	// Defaults to 0: an empty or non-numeric field stores 0 and replaces any earlier penalty.
	int penalty=0;
	try{
		// `new Integer(String)` accepts only a decimal integer. For any other text it throws, and
		// the exception is swallowed, leaving 0.
		penalty = new Integer(getJTextFieldPenalty().getText()).intValue();
	} catch (Exception e){}			
	// The box is stored as it is shown. Disqualification takes precedence; any penalty typed in
	// the field is then not stored.
	COMMON.getContest().setDisqualified(getJCheckBoxDisq().isSelected());
	if (!getJCheckBoxDisq().isSelected()) {
		COMMON.getContest().setPenaltyPoint(penalty);		
	}		
   // Releases the window. A later `setVisible(true)` reloads every field from the contest.
   dispose();
}

/**
 * Update dialog values to corresp. current contest contents.
 */
public void setVisible(boolean value) {
   // Only showing reloads the fields; hiding just passes through to the superclass.
   if (value) {
      Contest contest = COMMON.getContest();
      getJLabelNum().setForeground(Color.red);
      getJLabelReg().setForeground(Color.red);
      // The contest number comes from the selected item of `COMMON.currentContestNumber`, cast to
      // String.
      getJLabelNum().setText((String)COMMON.currentContestNumber.getSelectedItem());
      getJLabelReg().setText(contest.getRegistration());
      // Must be set before `update` runs. For example, 1000 makes the percent label read " % af
      // 1000".
      maxpoints=contest.getMaxpoints();
	   getJLabelPercent().setText(" % af " + maxpoints);
		getJTextFieldOriginal().setText("" + contest.getPoints());
		int penalty = COMMON.getContest().getPenaltyPoint();
		// A penalty of 0 or less shows an empty field instead of "0", and `update` reads an empty
		// field as 0.
		if (penalty > 0) 
			getJTextFieldPenalty().setText("" + COMMON.getContest().getPenaltyPoint());
		else 
			getJTextFieldPenalty().setText("");
		// Set before `update` so that a disqualified contest shows a result of 0 straight away.
		getJCheckBoxDisq().setSelected(contest.isDisqualified());
		// Runs after the original points, `maxpoints` and the box are in place, because it reads
		// all three.
		update();
   }
   super.setVisible(value);
}

/**
 * Recomputes the resulting points from the original points and the entered penalty percentage.
 */
public void update() {
	// The original points have no fallback, unlike the penalty: text that is not an integer throws
	// out of this method.
	int original = new Integer(getJTextFieldOriginal().getText()).intValue();
 	int penalty;
	try{
		penalty = new Integer(getJTextFieldPenalty().getText()).intValue();
 	} catch (Exception e){
 		penalty=0;
 	}			

	/* Calculate the number of points deducted by the penalty-points entered */
	 int deduction=(int)Math.round(maxpoints*penalty/100.0);
	 int result=original-deduction;
	 // A result below zero becomes 0. For example, original 100 minus a deduction of 150 would
	 // give -50 and shows 0.
	 if (result<0) result=0;
	 // Disqualification overrides the calculation and always shows 0, whatever the penalty is.
	 if (getJCheckBoxDisq().isSelected()) result=0;
	getJTextFieldResult().setText(""+result);
}

/**
 * Each activation moves the focus to the penalty field and disables OK. Both handlers check that
 * the event comes from this dialog.
 */
public void windowActivated(WindowEvent e) {
	if (e.getSource() == this) 
		connEtoM1(e);
	if (e.getSource() == this) 
		connEtoM3(e);
}

/**
 * Invoked when a window has been closed.
 */
public void windowClosed(WindowEvent e) {}

/**
 * Invoked when a window is in the process of being closed.
 * The close operation can be overridden at this point.
 */
public void windowClosing(WindowEvent e) {
}

/**
 * Invoked when a window is de-activated.
 */
public void windowDeactivated(WindowEvent e) {}

/**
 * Invoked when a window is de-iconified.
 */
public void windowDeiconified(WindowEvent e) {}

/**
 * Invoked when a window is iconified.
 */
public void windowIconified(WindowEvent e) {}

/**
 * Invoked when a window has been opened.
 */
public void windowOpened(WindowEvent e) {
   // Makes OK the root pane's default button once the window has opened; this needs the root pane,
   // which is set up by then.
   getRootPane().setDefaultButton(getJButtonOK());
}
}
