/*
 * Builds a non-modal dialog for looking at a logged glider track close to one task turnpoint. From
 * it the user can register start and finish times and outlandings, and manage penalty points.
 * Radio buttons choose the turnpoint index tpNo, and changeTurnpoint turns that index into a pair
 * of task coordinates for the CloseUpViewer. The highlight scroll bar then picks one sample, whose
 * time, pressure altitude and distance to the chosen turnpoint fill the top text fields. The start
 * and end scroll bars trim the sample range on the shared Track singleton, and this dialog also
 * listens to that Track, so a new or changed track re-runs changeTurnpoint. The register buttons
 * hand the selected time or position to the TripTime and OutLanding dialogs, which exist here only
 * after show(OutLanding, TripTime) has stored them.
 */
package glider;

import glider.data.Coordinate;
import glider.data.Task;
import glider.utils.Utils;

import gui.JJDialog;

import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentListener;
import java.awt.event.ItemListener;
import java.awt.event.WindowListener;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

 /**
  * The class implements all its listener interfaces itself. initConnections wires every widget to
  * this one instance, and each handler dispatches by comparing the event source with the lazily
  * built components.
  */
 public class CloseUp extends JJDialog 
  implements TrackListener,	ActionListener, AdjustmentListener,ComponentListener,ItemListener,WindowListener {
   /**
    * Dialog that receives the selected sample's position in registerOutlanding; it stays null
    * until show(OutLanding, TripTime) sets it.
    */
   private OutLanding outlanding=null;
   /**
    * Dialog that receives start and finish times from registerTime; it stays null until
    * show(OutLanding, TripTime) sets it.
    */
   private TripTime triptime=null;
   /**
    * Holds the ten turnpoint radio buttons so that only one is selected at a time; the connEtoM
    * methods called from initialize fill it.
    */
   private javax.swing.ButtonGroup ivjButtonGroup1 = null;
  private JPanel ivjJFrameContentPane = null;
  private JLabel ivjJLabel2 = null;
 private JRadioButton ivjJRadioButtonHjem = null;
 private JRadioButton ivjJRadioButtonVp1 = null;
 private JRadioButton ivjJRadioButtonVp2 = null;
 private JRadioButton ivjJRadioButtonVp3 = null;
 private JRadioButton ivjJRadioButtonVp4 = null;
 private JRadioButton ivjJRadioButtonVp5 = null;
 private JRadioButton ivjJRadioButtonVp6 = null;
 private JRadioButton ivjJRadioButtonVp7 = null;
    private JLabel ivjJLabel3 = null;
    private JLabel ivjJLabel4 = null;
    private JLabel ivjJLabel5 = null;
    private JScrollBar ivjJScrollBarEnd = null;
    /**
     * Picks the sample shown in the top fields; changeSelected reads its value, 0 to 90, as a
     * fraction of the detail window.
     */
    private JScrollBar ivjJScrollBarHighlight = null;
    /**
     * The start and end bars trim the track; adjustInterval maps each value, 0 to 90, onto a
     * sample index.
     */
    private JScrollBar ivjJScrollBarStart = null;
    private CloseUpViewer ivjCloseUpViewer1 = null;
    private JLabel ivjJLabel1 = null;
    private JTextField ivjJTextFieldHeight = null;
    private JTextField ivjJTextFieldTime = null;
    private JButton ivjJButtonRegisterOutlanding = null;
    private JButton ivjJButtonRegister = null;
    private JLabel ivjJLabel7 = null;
    private JTextField textFieldDistance = null;
    private JRadioButton ivjJRadioButtonOutlanding = null;
    private JRadioButton ivjJRadioButtonStart = null;
    private JButton ivjJButton1 = null;
    private JButton ivjJButton2 = null;
    private JLabel ivjJLabel8 = null;
    private JTextField ivjJTextFieldPunish = null;
    private JPanel ivjJPanel1 = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel3 = null;
    private JScrollPane ivjJScrollPane1 = null;
/**
 * Ownerless constructor, used by main; it builds the same widget tree as the owner constructor,
 * through initialize.
 */
public CloseUp() {
	super();
	initialize();
}
/**
 * Owner-based constructor; it sets the Danish title and then builds the widgets through
 * initialize.
 */
public CloseUp(java.awt.Frame owner) {
	super(owner,"Tærskling / Vendepunkts Passage",false,false);
	initialize();
}
/**
 * Return the ButtonGroup1 property value.
 * @return javax.swing.ButtonGroup
 */
private javax.swing.ButtonGroup getButtonGroup1() {
	if (ivjButtonGroup1 == null) {
		try {
			ivjButtonGroup1 = new javax.swing.ButtonGroup();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjButtonGroup1;
}
/**
 * Return the CloseUpViewer1 property value.
 * @return CloseUpViewer
 */

private CloseUpViewer getCloseUpViewer1() {
	if (ivjCloseUpViewer1 == null) {
		try {
			ivjCloseUpViewer1 = new CloseUpViewer();
			ivjCloseUpViewer1.setName("CloseUpViewer1");
			ivjCloseUpViewer1.setToolTipText("Cirklerne har radius 1/2, 1 og 3 km");
			ivjCloseUpViewer1.setBackground(new java.awt.Color(222,222,222));
			ivjCloseUpViewer1.setBounds(0, 0, 420, 267);
			ivjCloseUpViewer1.setDoubleBuffered(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjCloseUpViewer1;
}
/**
 * Return the JButton1 property value.
 * @return JButton
 */
private JButton getJButton1() {
	if (ivjJButton1 == null) {
		try {
			ivjJButton1 = new JButton();
			ivjJButton1.setName("JButton1");
			ivjJButton1.setToolTipText("Tilføj 10 % straf points");
			ivjJButton1.setText("-10%");
			ivjJButton1.setBackground(java.awt.Color.pink);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton1;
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
			ivjJButton2.setToolTipText("Nulstil straf points");
			ivjJButton2.setText("Nulstil");
			ivjJButton2.setBackground(java.awt.Color.pink);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButton2;
}
/**
 * Return the JButtonRegister property value.
 * @return JButton
 */
private JButton getJButtonRegister() {
	if (ivjJButtonRegister == null) {
		try {
			ivjJButtonRegister = new JButton();
			ivjJButtonRegister.setName("JButtonRegister");
			ivjJButtonRegister.setToolTipText("Registrer flyets ud- eller hjemtærskling (i lokal tid)");
			ivjJButtonRegister.setText("Registrer tid...");
			ivjJButtonRegister.setMargin(new Insets(2, 4, 2, 4));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonRegister;
}
/**
 * Return the JButtonRegisterOutlanding property value.
 * @return JButton
 */
private JButton getJButtonRegisterOutlanding() {
	if (ivjJButtonRegisterOutlanding == null) {
		try {
			ivjJButtonRegisterOutlanding = new JButton();
			ivjJButtonRegisterOutlanding.setName("JButtonRegisterOutlanding");
			ivjJButtonRegisterOutlanding.setToolTipText("Registrer positionen for en udelanding");
			ivjJButtonRegisterOutlanding.setText("Registrer udelanding...");
			ivjJButtonRegisterOutlanding.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
			ivjJButtonRegisterOutlanding.setEnabled(false);
			ivjJButtonRegisterOutlanding.setMargin(new Insets(2, 4, 2, 4));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJButtonRegisterOutlanding;
}
/**
 * Return the JFrameContentPane property value.
 * @return JPanel
 */
private JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsJRadioButtonStart = new java.awt.GridBagConstraints();
			constraintsJRadioButtonStart.gridx = 0; constraintsJRadioButtonStart.gridy = 1;
			constraintsJRadioButtonStart.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonStart.insets = new Insets(0, 10, 0, 0);
			// Calling the getter inside its own builder returns the field assigned above, so no
			// second panel is built.
			getJFrameContentPane().add(getJRadioButtonStart(), constraintsJRadioButtonStart);
			java.awt.GridBagConstraints constraintsJRadioButtonVp1 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp1.gridx = 0; constraintsJRadioButtonVp1.gridy = 2;
			constraintsJRadioButtonVp1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp1.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp1(), constraintsJRadioButtonVp1);
			java.awt.GridBagConstraints constraintsJRadioButtonVp2 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp2.gridx = 0; constraintsJRadioButtonVp2.gridy = 3;
			constraintsJRadioButtonVp2.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp2.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp2(), constraintsJRadioButtonVp2);
			java.awt.GridBagConstraints constraintsJRadioButtonVp3 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp3.gridx = 0; constraintsJRadioButtonVp3.gridy = 4;
			constraintsJRadioButtonVp3.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp3.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp3(), constraintsJRadioButtonVp3);
			java.awt.GridBagConstraints constraintsJRadioButtonVp4 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp4.gridx = 0; constraintsJRadioButtonVp4.gridy = 5;
			constraintsJRadioButtonVp4.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp4.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp4(), constraintsJRadioButtonVp4);
			java.awt.GridBagConstraints constraintsJRadioButtonVp5 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp5.gridx = 0; constraintsJRadioButtonVp5.gridy = 6;
			constraintsJRadioButtonVp5.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp5.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp5(), constraintsJRadioButtonVp5);
			java.awt.GridBagConstraints constraintsJRadioButtonVp6 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp6.gridx = 0; constraintsJRadioButtonVp6.gridy = 7;
			constraintsJRadioButtonVp6.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp6.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp6(), constraintsJRadioButtonVp6);
			java.awt.GridBagConstraints constraintsJRadioButtonVp7 = new java.awt.GridBagConstraints();
			constraintsJRadioButtonVp7.gridx = 0; constraintsJRadioButtonVp7.gridy = 8;
			constraintsJRadioButtonVp7.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonVp7.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonVp7(), constraintsJRadioButtonVp7);
			java.awt.GridBagConstraints constraintsJRadioButtonHjem = new java.awt.GridBagConstraints();
			constraintsJRadioButtonHjem.gridx = 0; constraintsJRadioButtonHjem.gridy = 9;
			constraintsJRadioButtonHjem.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJRadioButtonHjem.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonHjem(), constraintsJRadioButtonHjem);
			java.awt.GridBagConstraints constraintsJScrollBarHighlight = new java.awt.GridBagConstraints();
			constraintsJScrollBarHighlight.gridx = 0; constraintsJScrollBarHighlight.gridy = 13;
			constraintsJScrollBarHighlight.gridwidth = 4;
			constraintsJScrollBarHighlight.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJScrollBarHighlight.weightx = 1.0;
			getJFrameContentPane().add(getJScrollBarHighlight(), constraintsJScrollBarHighlight);
			java.awt.GridBagConstraints constraintsJButtonRegister = new java.awt.GridBagConstraints();
			constraintsJButtonRegister.gridx = 0; constraintsJButtonRegister.gridy = 11;
			constraintsJButtonRegister.gridwidth = 2;
			constraintsJButtonRegister.weightx = 1.0;
			getJFrameContentPane().add(getJButtonRegister(), constraintsJButtonRegister);
			java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
			constraintsJLabel3.gridx = 2; constraintsJLabel3.gridy = 12;
			constraintsJLabel3.gridwidth = 3;
			constraintsJLabel3.anchor = java.awt.GridBagConstraints.SOUTHWEST;
			constraintsJLabel3.insets = new Insets(10, 0, 0, 0);
			getJFrameContentPane().add(getJLabel3(), constraintsJLabel3);
			java.awt.GridBagConstraints constraintsJButtonRegisterOutlanding = new java.awt.GridBagConstraints();
			constraintsJButtonRegisterOutlanding.gridx = 2; constraintsJButtonRegisterOutlanding.gridy = 11;
			constraintsJButtonRegisterOutlanding.weightx = 1.0;
			getJFrameContentPane().add(getJButtonRegisterOutlanding(), constraintsJButtonRegisterOutlanding);
			java.awt.GridBagConstraints constraintsJRadioButtonOutlanding = new java.awt.GridBagConstraints();
			constraintsJRadioButtonOutlanding.gridx = 0; constraintsJRadioButtonOutlanding.gridy = 10;
			constraintsJRadioButtonOutlanding.insets = new Insets(0, 10, 0, 0);
			getJFrameContentPane().add(getJRadioButtonOutlanding(), constraintsJRadioButtonOutlanding);
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 14;
			constraintsJPanel1.gridwidth = 4;
			constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.insets = new Insets(0, 0, 5, 0);
			getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
			java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
			constraintsJPanel2.gridx = 3; constraintsJPanel2.gridy = 11;
			constraintsJPanel2.gridheight = 2;
			constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel2.weightx = 1.0;
			constraintsJPanel2.insets = new Insets(0, 4, 4, 4);
			getJFrameContentPane().add(getJPanel2(), constraintsJPanel2);
			java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
			constraintsJPanel3.gridx = 0; constraintsJPanel3.gridy = 0;
			constraintsJPanel3.gridwidth = 4;
			constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel3.weightx = 1.0;
			constraintsJPanel3.insets = new Insets(0, 4, 0, 4);
			getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);
			java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
			constraintsJScrollPane1.gridx = 1; constraintsJScrollPane1.gridy = 1;
			// A gridheight of 10 makes the viewer span the same rows 1 to 10 as the radio buttons,
			// and weighty 1.0 gives it all the extra height when the dialog grows.
			constraintsJScrollPane1.gridwidth = 3; constraintsJScrollPane1.gridheight = 10;
			constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJScrollPane1.weightx = 1.0;
			constraintsJScrollPane1.weighty = 1.0;
			constraintsJScrollPane1.insets = new Insets(4, 4, 4, 4);
			getJFrameContentPane().add(getJScrollPane1(), constraintsJScrollPane1);
		} catch (java.lang.Throwable ivjExc) {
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
			ivjJLabel1.setText("Højde:");
		} catch (java.lang.Throwable ivjExc) {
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
			ivjJLabel2.setText("UTC:");
		} catch (java.lang.Throwable ivjExc) {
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
			ivjJLabel3.setText("Logfil index:");
			ivjJLabel3.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
		} catch (java.lang.Throwable ivjExc) {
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
			ivjJLabel4.setText("Afgræns start");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}
/**
 * Return the JLabel5 property value.
 * @return JLabel
 */
private JLabel getJLabel5() {
	if (ivjJLabel5 == null) {
		try {
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setText("Afgræns slutning");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}
/**
 * Return the JLabel7 property value.
 * @return JLabel
 */
private JLabel getJLabel7() {
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setText("Afstand:"); 
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}
/**
 * Return the JLabel8 property value.
 * @return JLabel
 */
private JLabel getJLabel8() {
	if (ivjJLabel8 == null) {
		try {
			ivjJLabel8 = new JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setText("Straf (%):");
			ivjJLabel8.setForeground(java.awt.Color.darkGray);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel8;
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
			ivjJPanel1.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
			constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 0;
			constraintsJLabel4.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsJLabel4.insets = new Insets(4, 4, 0, 4);
			getJPanel1().add(getJLabel4(), constraintsJLabel4);
			java.awt.GridBagConstraints constraintsJScrollBarStart = new java.awt.GridBagConstraints();
			constraintsJScrollBarStart.gridx = 0; constraintsJScrollBarStart.gridy = 1;
			constraintsJScrollBarStart.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJScrollBarStart.weightx = 1.0;
			getJPanel1().add(getJScrollBarStart(), constraintsJScrollBarStart);
			java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
			constraintsJLabel5.gridx = 1; constraintsJLabel5.gridy = 0;
			constraintsJLabel5.anchor = java.awt.GridBagConstraints.SOUTH;
			constraintsJLabel5.insets = new Insets(4, 4, 0, 4);
			getJPanel1().add(getJLabel5(), constraintsJLabel5);
			java.awt.GridBagConstraints constraintsJScrollBarEnd = new java.awt.GridBagConstraints();
			constraintsJScrollBarEnd.gridx = 1; constraintsJScrollBarEnd.gridy = 1;
			constraintsJScrollBarEnd.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJScrollBarEnd.weightx = 1.0;
			getJPanel1().add(getJScrollBarEnd(), constraintsJScrollBarEnd);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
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
			ivjJPanel2.setLayout(new GridBagLayout());
			ivjJPanel2.setBackground(java.awt.Color.pink);
			java.awt.GridBagConstraints constraintsJButton1 = new java.awt.GridBagConstraints();
			constraintsJButton1.gridx = 0; constraintsJButton1.gridy = 0;
			constraintsJButton1.insets = new Insets(4, 4, 4, 4);
			getJPanel2().add(getJButton1(), constraintsJButton1);
			java.awt.GridBagConstraints constraintsJButton2 = new java.awt.GridBagConstraints();
			constraintsJButton2.gridx = 1; constraintsJButton2.gridy = 0;
			constraintsJButton2.insets = new Insets(0, 4, 4, 4);
			getJPanel2().add(getJButton2(), constraintsJButton2);
			java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
			constraintsJLabel8.gridx = 0; constraintsJLabel8.gridy = 1;
			constraintsJLabel8.insets = new Insets(4, 4, 0, 4);
			getJPanel2().add(getJLabel8(), constraintsJLabel8);
			java.awt.GridBagConstraints constraintsJTextFieldPunish = new java.awt.GridBagConstraints();
			constraintsJTextFieldPunish.gridx = 1; constraintsJTextFieldPunish.gridy = 1;
			constraintsJTextFieldPunish.insets = new Insets(4, 4, 0, 4);
			getJPanel2().add(getJTextFieldPunish(), constraintsJTextFieldPunish);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel2;
}
/**
 * Return the JPanel3 property value.
 * @return JPanel
 */
private JPanel getJPanel3() {
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
			constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 0;
			constraintsJLabel2.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel2.weightx = 1.0;
			constraintsJLabel2.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getJLabel2(), constraintsJLabel2);
			java.awt.GridBagConstraints constraintsJTextFieldTime = new java.awt.GridBagConstraints();
			constraintsJTextFieldTime.gridx = 1; constraintsJTextFieldTime.gridy = 0;
			constraintsJTextFieldTime.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getJTextFieldTime(), constraintsJTextFieldTime);
			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 2; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel1.weightx = 1.0;
			constraintsJLabel1.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getJLabel1(), constraintsJLabel1);
			java.awt.GridBagConstraints constraintsJTextFieldHeight = new java.awt.GridBagConstraints();
			constraintsJTextFieldHeight.gridx = 3; constraintsJTextFieldHeight.gridy = 0;
			constraintsJTextFieldHeight.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getJTextFieldHeight(), constraintsJTextFieldHeight);
			java.awt.GridBagConstraints constraintsJLabel7 = new java.awt.GridBagConstraints();
			constraintsJLabel7.gridx = 4; constraintsJLabel7.gridy = 0;
			constraintsJLabel7.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel7.weightx = 1.0;
			constraintsJLabel7.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getJLabel7(), constraintsJLabel7);
			java.awt.GridBagConstraints constraintsJTextFieldMotor = new java.awt.GridBagConstraints();
			constraintsJTextFieldMotor.gridx = 5; constraintsJTextFieldMotor.gridy = 0;
			constraintsJTextFieldMotor.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJTextFieldMotor.weightx = 1.0;
			constraintsJTextFieldMotor.insets = new Insets(0, 4, 0, 4);
			getJPanel3().add(getTextFieldDistance(), constraintsJTextFieldMotor);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/**
 * Return the JRadioButtonHjem property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonHjem() {
	if (ivjJRadioButtonHjem == null) {
		try {
			ivjJRadioButtonHjem = new JRadioButton();
			ivjJRadioButtonHjem.setName("JRadioButtonHjem");
			ivjJRadioButtonHjem.setToolTipText("Vis slutning af det afgrænsede");
			ivjJRadioButtonHjem.setText("Hjem");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonHjem;
}
/**
 * Return the JRadioButtonOutlanding property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonOutlanding() {
	if (ivjJRadioButtonOutlanding == null) {
		try {
			ivjJRadioButtonOutlanding = new JRadioButton();
			ivjJRadioButtonOutlanding.setName("JRadioButtonOutlanding");
			ivjJRadioButtonOutlanding.setText("Ude-l.");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonOutlanding;
}
/**
 * Return the JRadioButtonStart property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonStart() {
	if (ivjJRadioButtonStart == null) {
		try {
			ivjJRadioButtonStart = new JRadioButton();
			ivjJRadioButtonStart.setName("JRadioButtonStart");
			ivjJRadioButtonStart.setSelected(true);
			ivjJRadioButtonStart.setToolTipText("Vis start af det afgrænsede");
			ivjJRadioButtonStart.setText("Start");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonStart;
}
/**
 * Return the JRadioButtonVp1 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp1() {
	if (ivjJRadioButtonVp1 == null) {
		try {
			ivjJRadioButtonVp1 = new JRadioButton();
			ivjJRadioButtonVp1.setName("JRadioButtonVp1");
			ivjJRadioButtonVp1.setText("Vp1");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp1;
}
/**
 * Return the JRadioButtonVp2 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp2() {
	if (ivjJRadioButtonVp2 == null) {
		try {
			ivjJRadioButtonVp2 = new JRadioButton();
			ivjJRadioButtonVp2.setName("JRadioButtonVp2");
			ivjJRadioButtonVp2.setText("Vp2");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp2;
}
/**
 * Return the JRadioButtonVp3 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp3() {
	if (ivjJRadioButtonVp3 == null) {
		try {
			ivjJRadioButtonVp3 = new JRadioButton();
			ivjJRadioButtonVp3.setName("JRadioButtonVp3");
			ivjJRadioButtonVp3.setText("Vp3");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp3;
}
/**
 * Return the JRadioButtonVp4 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp4() {
	if (ivjJRadioButtonVp4 == null) {
		try {
			ivjJRadioButtonVp4 = new JRadioButton();
			ivjJRadioButtonVp4.setName("JRadioButtonVp4");
			ivjJRadioButtonVp4.setText("Vp4");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp4;
}
/**
 * Return the JRadioButtonVp5 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp5() {
	if (ivjJRadioButtonVp5 == null) {
		try {
			ivjJRadioButtonVp5 = new JRadioButton();
			ivjJRadioButtonVp5.setName("JRadioButtonVp5");
			ivjJRadioButtonVp5.setText("Vp5");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp5;
}
/**
 * Return the JRadioButtonVp6 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp6() {
	if (ivjJRadioButtonVp6 == null) {
		try {
			ivjJRadioButtonVp6 = new JRadioButton();
			ivjJRadioButtonVp6.setName("JRadioButtonVp6");
			ivjJRadioButtonVp6.setText("Vp6");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp6;
}
/**
 * Return the JRadioButtonVp7 property value.
 * @return JRadioButton
 */
private JRadioButton getJRadioButtonVp7() {
	if (ivjJRadioButtonVp7 == null) {
		try {
			ivjJRadioButtonVp7 = new JRadioButton();
			ivjJRadioButtonVp7.setName("JRadioButtonVp7");
			ivjJRadioButtonVp7.setText("Vp7");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJRadioButtonVp7;
}
/**
 * Return the JScrollBarEnd property value.
 * @return JScrollBar
 */
private JScrollBar getJScrollBarEnd() {
	if (ivjJScrollBarEnd == null) {
		try {
			ivjJScrollBarEnd = new JScrollBar();
			ivjJScrollBarEnd.setName("JScrollBarEnd");
			ivjJScrollBarEnd.setToolTipText("Skræl flyvning efter hjemtærskling / motorstart af");
			ivjJScrollBarEnd.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarEnd = new JScrollBar(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarEnd.setName("JScrollBarEnd");
			ivjJScrollBarEnd.setToolTipText("Skræl flyvning efter hjemtærskling / motorstart af");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollBarEnd;
}
/**
 * Return the JScrollBarHighlight property value.
 * @return JScrollBar
 */
private JScrollBar getJScrollBarHighlight() {
	if (ivjJScrollBarHighlight == null) {
		try {
			ivjJScrollBarHighlight = new JScrollBar();
			ivjJScrollBarHighlight.setName("JScrollBarHighlight");
			ivjJScrollBarHighlight.setToolTipText("Juster til den ønskede logning fremhæves");
			ivjJScrollBarHighlight.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarHighlight = new JScrollBar(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarHighlight.setName("JScrollBarHighlight");
			ivjJScrollBarHighlight.setToolTipText("Juster til den ønskede logning fremhæves");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollBarHighlight;
}
/**
 * Return the JScrollBarStart property value.
 * @return JScrollBar
 */
private JScrollBar getJScrollBarStart() {
	if (ivjJScrollBarStart == null) {
		try {
			ivjJScrollBarStart = new JScrollBar();
			ivjJScrollBarStart.setName("JScrollBarStart");
			ivjJScrollBarStart.setToolTipText("Skræl flyvning før udtærskling af");
			ivjJScrollBarStart.setOrientation(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarStart = new JScrollBar(javax.swing.SwingConstants.HORIZONTAL);
			ivjJScrollBarStart.setName("JScrollBarStart");
			ivjJScrollBarStart.setToolTipText("Skræl flyvning før udtærskling af");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollBarStart;
}
/**
 * Return the JScrollPane1 property value.
 * @return JScrollPane
 */
private JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_NEVER);
			ivjJScrollPane1.setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
			getJScrollPane1().setViewportView(getCloseUpViewer1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
}
/**
 * Return the JTextFieldHeight property value.
 * @return JTextField
 */
private JTextField getJTextFieldHeight() {
	if (ivjJTextFieldHeight == null) {
		try {
			ivjJTextFieldHeight = new JTextField();
			ivjJTextFieldHeight.setName("JTextFieldHeight");
			ivjJTextFieldHeight.setPreferredSize(new java.awt.Dimension(40, 19));
			ivjJTextFieldHeight.setBackground(java.awt.Color.gray);
			ivjJTextFieldHeight.setForeground(java.awt.Color.green);
			ivjJTextFieldHeight.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldHeight;
}

/**
 * Return the TextFieldDistance property value.
 * @return JTextField
 */
private JTextField getTextFieldDistance() {
	if (textFieldDistance == null) {
		try {
			textFieldDistance = new JTextField();
			textFieldDistance.setName("JTextFieldMotor");
			textFieldDistance.setPreferredSize(new java.awt.Dimension(40, 19));
			textFieldDistance.setBackground(java.awt.Color.gray);
			textFieldDistance.setForeground(java.awt.Color.green);
			textFieldDistance.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return textFieldDistance;
}

/**
 * Return the JTextFieldPunish property value.
 * @return JTextField
 */
private JTextField getJTextFieldPunish() {
	if (ivjJTextFieldPunish == null) {
		try {
			ivjJTextFieldPunish = new JTextField();
			ivjJTextFieldPunish.setName("JTextFieldPunish");
			ivjJTextFieldPunish.setToolTipText("Sum af straf points");
			ivjJTextFieldPunish.setBackground(java.awt.Color.gray);
			ivjJTextFieldPunish.setMaximumSize(new java.awt.Dimension(50, 19));
			ivjJTextFieldPunish.setForeground(java.awt.Color.green);
			ivjJTextFieldPunish.setPreferredSize(new java.awt.Dimension(50, 19));
			ivjJTextFieldPunish.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldPunish;
}
/**
 * Return the JTextFieldTime property value.
 * @return JTextField
 */
private JTextField getJTextFieldTime() {
	if (ivjJTextFieldTime == null) {
		try {
			ivjJTextFieldTime = new JTextField();
			ivjJTextFieldTime.setName("JTextFieldTime");
			ivjJTextFieldTime.setPreferredSize(new java.awt.Dimension(50, 19));
			ivjJTextFieldTime.setBackground(java.awt.Color.gray);
			ivjJTextFieldTime.setForeground(java.awt.Color.green);
			ivjJTextFieldTime.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldTime;
}
/**
 * Each button runs its connEto handler. The radio buttons also fall into the final test, so every
 * radio click first enables or disables the register button and then calls changeTurnpoint.
 */
public void actionPerformed(java.awt.event.ActionEvent e) {
	if(e.getSource()==getJButtonRegister()) 
		connEtoC1(e);
	if(e.getSource()==getJButtonRegisterOutlanding()) 
		connEtoC6(e);
	if(e.getSource()==getJRadioButtonStart()) 
		connEtoM10(e);
	if(e.getSource()==getJRadioButtonVp1()) 
		connEtoM11(e);
	if(e.getSource()==getJRadioButtonVp2()) 
		connEtoM12(e);
	if(e.getSource()==getJRadioButtonVp3()) 
		connEtoM13(e);
	if(e.getSource()==getJRadioButtonVp4()) 
		connEtoM14(e);
	if(e.getSource()==getJRadioButtonVp5()) 
		connEtoM15(e);
	if(e.getSource()==getJRadioButtonVp6()) 
		connEtoM16(e);
	if(e.getSource()==getJRadioButtonVp7()) 
		connEtoM17(e);
	if(e.getSource()==getJRadioButtonHjem()) 
		connEtoM18(e);
	if(e.getSource()==getJRadioButtonOutlanding()) 
		connEtoM20(e);
	if(e.getSource()==getJButton1()) 
		connEtoC7(e);
	if(e.getSource()==getJButton2())
		connEtoC8(e);
	// All ten radio buttons change either tpNo or the outlanding mode, so the viewer window is
	// rebuilt after the enabling handler above has run.
	if (e.getSource()==getJRadioButtonVp1()||  
			e.getSource()==getJRadioButtonVp2()||  
			e.getSource()==getJRadioButtonVp3()||  
			e.getSource()==getJRadioButtonVp4()||  
			e.getSource()==getJRadioButtonVp5()||  
			e.getSource()==getJRadioButtonVp6()||  
			e.getSource()==getJRadioButtonVp7()||  
			e.getSource()==getJRadioButtonStart()||  
			e.getSource()==getJRadioButtonHjem()||  
			e.getSource()==getJRadioButtonOutlanding() ) 

{changeTurnpoint();
}

}
/**
 * adjustInterval method comment.
 */
public void adjustInterval() {
	int size =Track.getInstance().getSize();
	// An empty track has nothing to trim. This also covers the setValue(90) call from initialize
	// before any track is loaded.
	if (size<1) return;
	JScrollBar st = getJScrollBarStart(); //Start
	JScrollBar e = getJScrollBarEnd(); //Slut
	// The cast truncates, so a value of 89 on a 1000-sample track gives 988, not 989.
	Track.getInstance().setSampleStart( (int) (st.getValue()/90.0 * size)  );
	Track.getInstance().setSampleEnd( (int) (e.getValue()/90.0 * size)  );
    // reset the highlight indicator
 	getJScrollBarHighlight().setValue(0);
 	// The label reset comes after setValue, so it overwrites any index that the resulting
 	// changeSelected call wrote.
 	getJLabel3().setText("Logfil index:        ");
}
/**
 * Sends highlight moves to changeSelected, and moves of either trim bar to adjustInterval.
 */
public void adjustmentValueChanged(java.awt.event.AdjustmentEvent  e) {
	if(e.getSource()==getJScrollBarHighlight()) 
		connEtoC4(e);
	if(e.getSource()==getJScrollBarStart()) 
		connEtoC2(e);
	if(e.getSource()==getJScrollBarEnd()) 
		connEtoC3(e);
}
/**
 * Turns the highlight bar's position into a sample index inside the detail window that Track
 * reports. It then shows that sample's time and pressure altitude, stores it as the Track's
 * selected sample, and measures its distance to turnpoint tpNo.
 */
public void changeSelected() {
	final Vector samples=Track.getInstance().getSamples();
	// An empty sample list returns here, before any index arithmetic or elementAt call.
	if (samples.size()<1)return;
    JScrollBar js = getJScrollBarHighlight();
	// ratio runs from 0.0 to 1.0, because the bar's value stops at 90.
	double ratio=js.getValue()/90.0;
  	int selected;
  	// With Hjem the index counts back from getDetailEnd; otherwise it counts forward from
  	// getDetailStart. If COMMON.DETAILSAMPLES were 100, a value of 45 (ratio 0.5) with a detail
  	// start of 300 gives 350. With Hjem and a detail end of 800, the same value gives 800 - 50 - 1
  	// = 749.
  	if (getJRadioButtonHjem().isSelected()) 
  		selected=Track.getInstance().getDetailEnd()-(int)(COMMON.DETAILSAMPLES*(1.0-ratio))-1;
  	else
  		selected=(int)(COMMON.DETAILSAMPLES*ratio)+Track.getInstance().getDetailStart();
  		// The index is clamped to the samples.
  		if (selected >=samples.size()) selected=  samples.size()-1;
  		// Only the first assignment belongs to the else, so both clamps run after either branch. A
  		// negative value can come from the Hjem formula when the detail end is smaller than the
  		// window.
  		if (selected < 0) selected = 0;
  		getJLabel3().setText("Logfil index: "+selected);
  		// After clamping, the index lies between 0 and size - 1, so elementAt receives an index
  		// inside the list.
  		final Sample s=(Sample)samples.elementAt(selected);
  		getJTextFieldTime().setText(s.time);
  		getJTextFieldHeight().setText(""+s.pressAltitude);
  		// registerOutlanding later reads this same sample back from Track through
  		// getSelectedSample.
  		Track.getInstance().setSelectedSampleIndex(selected);
  		// With no task there is no turnpoint to measure from, so no distance is shown.
  		if (COMMON.getCurrentTask() == null) {
  			// The field is cleared so that no distance from an earlier task remains on screen.
  			getTextFieldDistance().setText("");
  			return;
  		}
                Coordinate c1=new Coordinate(s.lat,s.lon);
                // tpNo must already be set by changeTurnpoint, because it indexes the current task
                // directly.
                Coordinate c2=new Coordinate(COMMON.getCurrentTask().getTurnpoint(this.tpNo).getCoordinate());
   		double dist=Utils.distance(c1, c2);
   		// Math.round(1000) is just the long value 1000, so the distance is scaled by 1000 and
   		// truncated; for example, 0.5234 becomes 523.
   		int distance= (int)(dist * Math.round(1000));
   		// Above 500 the field turns white on red; otherwise it keeps the gray and green used by
   		// the other read-outs.
   		if (distance >500 ) {
   			getTextFieldDistance().setBackground(java.awt.Color.red);
   			getTextFieldDistance().setForeground(java.awt.Color.white);
   		} else {
   			getTextFieldDistance().setBackground(java.awt.Color.gray);
   			getTextFieldDistance().setForeground(java.awt.Color.green);
   		}
   		getTextFieldDistance().setText(""+distance);

  	}
  	// Hvilket vendepunkt skal tærskles
  	int tpNo;
  	/**
  	 * Reads the selected radio button into tpNo. For a task of at least two points, it sends the
  	 * viewer that point plus its neighbour, the first/last/outlanding flags, and then restarts the
  	 * highlight. When Ude-l. is selected, or Hjem is selected with no task, no branch matches and
  	 * tpNo keeps its previous value.
  	 */
  	void changeTurnpoint() {
  		Task t=COMMON.getCurrentTask();
  		if (getJRadioButtonStart().isSelected()) tpNo=0;
  		else if (getJRadioButtonVp1().isSelected()) tpNo=1;
  		else if (getJRadioButtonVp2().isSelected()) tpNo=2;
  		else if (getJRadioButtonVp3().isSelected()) tpNo=3;
  		else if (getJRadioButtonVp4().isSelected()) tpNo=4;
  		else if (getJRadioButtonVp5().isSelected()) tpNo=5;
  		else if (getJRadioButtonVp6().isSelected()) tpNo=6;
  		else if (getJRadioButtonVp7().isSelected()) tpNo=7;
  		else if (getJRadioButtonHjem().isSelected() && t!=null)  tpNo=t.size()-1;

    	if (t!=null && t.size()>=2) { // only with a task of at least two points
        // The title gets the description of the chosen turnpoint added to it.
        setTitle("Tærskling / Vendepunkts Passage: "+t.getTurnpoint(tpNo).description);
        final boolean first=tpNo==0;
        final boolean last= tpNo==t.size()-1;
        // c1 is always point tpNo, and c2 is its neighbour on the task. For a four-point task,
        // Hjem gives tpNo 3, so c1 is point 3 and c2 is point 2; Vp1 gives tpNo 1, so c1 is point
        // 1 and c2 is point 2.
        Coordinate c1=null,c2=null;
        if (last) {
           // when closing in on the finish, consider the last turnpoint to be the last segment
           c1=t.coordinate(t.size()-1);
           c2=t.coordinate(t.size()-2);
        } else {
           c1=t.coordinate(tpNo);
           c2=t.coordinate(tpNo+1);
        }
        getCloseUpViewer1().changeTurnpoint(c1,c2,first,last,getJRadioButtonOutlanding().isSelected());
  		// The map viewer marks the point only while the dialog is visible, so track callbacks that
  		// run while it is hidden leave the map alone.
  		if (isShowing())  COMMON.getMapViewer().setInvestigatedTp(c1);
    	}
    	// reset the highlight indicator, once the viewer has the new window
    	getJScrollBarHighlight().setValue(0);
    	// This runs after setValue, so the padded text replaces any index written by the
    	// changeSelected call that setValue may trigger.
    	getJLabel3().setText("Logfil index:        ");
  		// For an outlanding the highlight jumps to the end. The bar's model clamps 100 to 90,
  		// which gives ratio 1.0 and so the last sample of the detail window.
  		if (getJRadioButtonOutlanding().isSelected()) getJScrollBarHighlight().setValue(100);

  	}
  	/**
  	 * Sets the current plane result's penalty to zero and refreshes the field, which then shows
  	 * blank.
  	 */
  	public void clearPunish() {
  		COMMON.getContest().getPlaneResult().setPenaltyPoint(0);
  		showPunish();
  	}
  	/*
  	 * Called when the dialog is closed
  	 */
  	public void closeUp_WindowClosed() {
  		// Removes the turnpoint marker that changeTurnpoint set on the map.
  		COMMON.getMapViewer().setInvestigatedTp(null);
  	}
  	public void componentHidden(java.awt.event.ComponentEvent e) {}
  	public void componentMoved(java.awt.event.ComponentEvent e) {}
  	public void componentResized(java.awt.event.ComponentEvent e) {
  		// The source check ties the viewer's resizing to this dialog's own resize events.
  		if(e.getSource()==this) connEtoM23(e);
  	}
  	public void componentShown(java.awt.event.ComponentEvent e) {}
  	/** connEtoC1:  (JButtonRegister.action.actionPerformed(java.awt.event.ActionEvent) --> CloseUp.registerTime()V)
  	 */
  	private void connEtoC1(java.awt.event.ActionEvent arg1) {
  		// Like every connEto method here, the call is wrapped so that an exception from the target
  		// is logged through handleException and does not leave the event handler.
  		try {
  			this.registerTime();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC2:  (JScrollBarStart.adjustment.adjustmentValueChanged(java.awt.event.AdjustmentEvent) --> CloseUp.adjustInterval()V)
  	 */
  	private void connEtoC2(java.awt.event.AdjustmentEvent arg1) {
  		try {
  			// Both trim bars share adjustInterval, which reads both bars again on every move.
  			this.adjustInterval();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC3:  (JScrollBarEnd.adjustment.adjustmentValueChanged(java.awt.event.AdjustmentEvent) --> CloseUp.adjustInterval()V)
  	 */
  	private void connEtoC3(java.awt.event.AdjustmentEvent arg1) {
  		try {
  			this.adjustInterval();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC4:  (JScrollBarHighlight.adjustment.adjustmentValueChanged(java.awt.event.AdjustmentEvent) --> CloseUp.changeSelected()V)
  	 */
  	private void connEtoC4(java.awt.event.AdjustmentEvent arg1) {
  		try {
  			// Every highlight move ends up here, including the setValue calls from
  			// changeTurnpoint, adjustInterval and newTrack when they change the value.
  			this.changeSelected();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC5:  (CloseUp.window.windowClosing(java.awt.event.WindowEvent) --> CloseUp.closeUp_WindowClosed()V)
  	 */
  	private void connEtoC5(java.awt.event.WindowEvent arg1) {
  		try {
  			// Runs from windowClosing, before the dialog's DISPOSE_ON_CLOSE operation disposes it.
  			this.closeUp_WindowClosed();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC6:  (JButtonRegisterOutlanding.action.actionPerformed(java.awt.event.ActionEvent) --> CloseUp.registerOutlanding()V)
  	 */
  	private void connEtoC6(java.awt.event.ActionEvent arg1) {
  		try {
  			this.registerOutlanding();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC7:  (JButton1.action.actionPerformed(java.awt.event.ActionEvent) --> CloseUp.punish10()V)
  	 */
  	private void connEtoC7(java.awt.event.ActionEvent arg1) {
  		try {
  			this.punish10();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoC8:  (JButton2.action.actionPerformed(java.awt.event.ActionEvent) --> CloseUp.clearPunish()V)
  	 */
  	private void connEtoC8(java.awt.event.ActionEvent arg1) {
  		try {
  			this.clearPunish();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM1:  (JRadioButtonStart.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM1() {
  		try {
  			// connEtoM1 to connEtoM9, plus connEtoM19, each add one radio button to the shared
  			// group; initialize calls all ten.
  			this.getButtonGroup1().add(getJRadioButtonStart());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM10:  (JRadioButtonStart.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM10(java.awt.event.ActionEvent arg1) {
  		try {
  			// Start enables registration. The Vp buttons and Ude-l. disable it, because
  			// registerTime acts only for Start and Hjem.
  			this.getJButtonRegister().setEnabled(true);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM11:  (JRadioButtonVp1.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM11(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM12:  (JRadioButtonVp2.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM12(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM13:  (JRadioButtonVp3.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM13(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM14:  (JRadioButtonVp4.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM14(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM15:  (JRadioButtonVp5.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM15(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM16:  (JRadioButtonVp6.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM16(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM17:  (JRadioButtonVp7.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM17(java.awt.event.ActionEvent arg1) {
  		try {
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM18:  (JRadioButtonHjem.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM18(java.awt.event.ActionEvent arg1) {
  		try {
  			// Hjem is the other selection that registerTime handles, so it enables the register
  			// button again.
  			this.getJButtonRegister().setEnabled(true);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM19:  (JRadioButtonOutlanding.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM19() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonOutlanding());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM2:  (JRadioButtonVp1.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM2() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp1());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM20:  (JRadioButtonOutlanding.action.actionPerformed(java.awt.event.ActionEvent) --> JButtonRegister.setEnabled(Z)V)
  	 */
  	private void connEtoM20(java.awt.event.ActionEvent arg1) {
  		try {
  			// Ude-l. disables time registration; its own outlanding button is switched by the item
  			// listener instead.
  			this.getJButtonRegister().setEnabled(false);
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM21:  (JRadioButtonOutlanding.item.itemStateChanged(java.awt.event.ItemEvent) --> JButtonRegisterOutlanding.setEnabled(Z)V)
  	 */
  	private void connEtoM21(java.awt.event.ItemEvent arg1) {
  		try {
  			// Driven by itemStateChanged, which also fires when another button in the group
  			// deselects Ude-l., so the outlanding button is disabled again at that point.
  			this.getJButtonRegisterOutlanding().setEnabled(getJRadioButtonOutlanding().isSelected());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM23:  (CloseUp.componentEvents.componentResized(java.awt.event.ComponentEvent) --> CloseUpViewer1.setSize()V)
  	 */
  	private void connEtoM23(java.awt.event.ComponentEvent arg1) {
  		try {
  			// Calls the viewer's own no-argument setSize() on every dialog resize.
  			this.getCloseUpViewer1().setSize();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM3:  (JRadioButtonVp2.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM3() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp2());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM4:  (JRadioButtonVp3.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM4() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp3());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM5:  (JRadioButtonVp4.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM5() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp4());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM6:  (JRadioButtonVp5.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM6() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp5());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM7:  (JRadioButtonVp6.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM7() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp6());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM8:  (JRadioButtonVp7.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM8() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonVp7());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	/** connEtoM9:  (JRadioButtonHjem.this --> ButtonGroup1.add(Ljavax.swing.AbstractButton;)V)
  	 */
  	private void connEtoM9() {
  		try {
  			this.getButtonGroup1().add(getJRadioButtonHjem());
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  	}
  	public void detailChanged() {
  		// Listener callback: a changed detail window rebuilds the viewer segment and resets the
  		// highlight through changeTurnpoint.
  		changeTurnpoint();
  	}
  	private void handleException(Throwable exception) {
  		// Logs the error with this class name and does not rethrow it, so callers carry on with
  		// whatever state was built before it.
  		COMMON.errorLog(getClass().getName(), exception);
  	}
  	private void initConnections() throws java.lang.Exception {
  		// Registers this dialog as the listener of every control, of the window and of its own
  		// component events. It runs before the radio buttons are grouped and before initialize
  		// sets the end bar, so that programmatic change already reaches adjustInterval.
  		getJButtonRegister().addActionListener(this);
  		getJScrollBarHighlight().addAdjustmentListener(this);
  		getJScrollBarStart().addAdjustmentListener(this);
  		getJScrollBarEnd().addAdjustmentListener(this);
  		getJButtonRegisterOutlanding().addActionListener(this);
  		getJRadioButtonStart().addActionListener(this);
  		getJRadioButtonVp1() .addActionListener(this);
  		getJRadioButtonVp2() .addActionListener(this);
  		getJRadioButtonVp3() .addActionListener(this);
  		getJRadioButtonVp4() .addActionListener(this);
  		getJRadioButtonVp5() .addActionListener(this);
  		getJRadioButtonVp6() .addActionListener(this);
  		getJRadioButtonVp7() .addActionListener(this);
  		getJRadioButtonHjem() .addActionListener(this);
  		// Window events send windowClosing on to connEtoC5.
  		addWindowListener(this);
  		getJRadioButtonOutlanding() .addActionListener(this);
  		// The item listener, unlike the action listener, also sees Ude-l. being deselected when
  		// another radio button is chosen.
  		getJRadioButtonOutlanding() .addItemListener(this);
  		getJButton1().addActionListener(this);
  		getJButton2().addActionListener(this);

  		// Component events on the dialog itself drive the viewer resize in componentResized.
  		this.addComponentListener(this);
  	}
  	/**
  	 * Shared setup for both constructors: registers with the Track singleton, builds the content
  	 * pane, wires the listeners and groups the radio buttons.
  	 */
  	private void initialize() {
  		try {
  			// Because of this registration, track callbacks can call changeTurnpoint on this
  			// dialog even while it is hidden.
  			Track.getInstance().addListener(this);
  			setName("CloseUp");
  			setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
  			setResizable(true);
  			setSize(491, 452);
  			setTitle("Tærskling / Vendepunkts Passage");
  			// The content pane getter builds the whole widget tree, including every lazily created
  			// control.
  			setContentPane(getJFrameContentPane());
  			initConnections();
  			connEtoM1();
  			connEtoM2();
  			connEtoM3();
  			connEtoM4();
  			connEtoM5();
  			connEtoM6();
  			connEtoM7();
  			connEtoM8();
  			connEtoM9();
  			connEtoM19();
  		} catch (java.lang.Throwable ivjExc) {
  			handleException(ivjExc);
  		}
  		// This line sits outside the try, so it runs even after a logged failure. 90 is the end
  		// bar's largest value, so the trimmed range reaches the end of the track, and the
  		// resulting adjustment event runs adjustInterval.
  		getJScrollBarEnd().setValue(90);
  	}
  	public void itemStateChanged(java.awt.event.ItemEvent e) {
  		// Only Ude-l. registers an item listener, and its changes drive the outlanding button.
  		if(e.getSource()==getJRadioButtonOutlanding()) 
  			connEtoM21(e);
  	}
  	public void newTrack() {
  		// Resets the view for a newly loaded track: the full sample range, the highlight at the
  		// start and Start selected. The bar changes reach adjustInterval through the adjustment
  		// listener.
  		getJScrollBarEnd().setValue(90);
  		getJScrollBarStart().setValue(0);
  		getJScrollBarHighlight().setValue(0);
  		getJLabel3().setText("Logfil index:        ");
  		getJRadioButtonStart().setSelected(true);
  		// setSelected fires no action event, so changeTurnpoint is called here explicitly.
  		changeTurnpoint();
  		// The penalty field is refreshed only while the dialog is on screen.
  		if(isShowing()) showPunish();

  	}
  	public void punish10() {
  		// Adds 10 to the current plane result's penalty points, so repeated clicks add up: three
  		// clicks from zero give 30.
  		COMMON.getContest().getPlaneResult().setPenaltyPoint(COMMON.getContest().getPlaneResult().getPenaltyPoint()+10);
  		showPunish();
  	}
  	public void registerOutlanding() {
  		// Uses the sample that changeSelected last stored on Track.
  		Sample s=Track.getInstance().getSelectedSample();
  		COMMON.getMapViewer().setMaxPoints(1);
  		// outlanding is set only by show(OutLanding, TripTime), so this path depends on show
  		// having run first.
  		outlanding.setOutLanding(s.lat,s.lon);
  		outlanding.setVisible(true);
  	}
  	/** 
  	 * Input: UTC time in hhmmss as string, converted to local time
  	 * and passed on to the trip time dialog.
  	 */
  	public void  registerTime() {
  		int time=0;
  		try {
  			// Parsing as an integer drops leading zeros, which the modulo steps below do not need:
  			// "083015" becomes 83015, which still splits into 8 h, 30 min and 15 s.
  			time=new Integer(getJTextFieldTime().getText()).intValue();
  		}
  		catch (Exception e) {
  			// Non-numeric input shows an error dialog and registers nothing.
  			GDialog.error(this,"Fejl i tids angivelsen");
  			return;
  		}
  		// Worked example: 134512 gives sec 12, min 45 and a UTC hour of 13. With UTC2local at 2,
  		// the local time is 15*3600 + 45*60 + 12 = 56712 seconds.
  		int sec=time%100;time/=100;
  		int min=time%100;time/=100;
  		int hour=time+COMMON.config.UTC2local;
  		time=hour*3600+min*60+sec;
  		// Start passes the new time together with the stored end time, and Hjem passes the stored
  		// start time together with the new time. Any other selection leaves TripTime untouched, in
  		// line with the register button being disabled then.
  		if (getJRadioButtonStart().isSelected())
  			triptime.show(time,COMMON.getContest().getPlaneResult().getEndTime());
  		else if (getJRadioButtonHjem().isSelected())
  			triptime.show(COMMON.getContest().getPlaneResult().getStartTime(),time);
  	}
  	public void selectedChanged() {
  		// Listener callback that only repaints the viewer; changeSelected updates the text fields
  		// instead.
  		getCloseUpViewer1().repaint();
  	}
  	public void show(OutLanding outlanding,TripTime triptime) {
  		// Stores the two helper dialogs, makes this dialog visible, and resets it to the start
  		// point, with the Vp buttons enabled to fit the task.
  		this.outlanding=outlanding;
  		this.triptime=triptime;
  		super.setVisible(true);
  		// setSelected fires no action event, so the register button keeps its previous enabled
  		// state, and changeTurnpoint is called explicitly below.
  		getJRadioButtonStart().setSelected(true);
			try {
				// The task size counts the start and the finish, so Vp k needs more than k + 1
				// points; a four-point task enables only Vp1 and Vp2. A missing task makes size()
				// throw, and the catch turns that into an info dialog.
				int num = COMMON.getCurrentTask().size(); 
				getJRadioButtonVp1().setEnabled(num>2);
				getJRadioButtonVp2().setEnabled(num>3);
				getJRadioButtonVp3().setEnabled(num>4);
				getJRadioButtonVp4().setEnabled(num>5);
				getJRadioButtonVp5().setEnabled(num>6);
				getJRadioButtonVp6().setEnabled(num>7);
				getJRadioButtonVp7().setEnabled(num>8);
				changeTurnpoint();
				showPunish();
			} catch (Exception e) {
				// if no task
				GDialog.info(this,"Opret en opgave før du bruger denne funktion");
			}
  	}
  	void showPunish() {
  		try {
  			// Any exception while reading the penalty is ignored, so the field then keeps its
  			// earlier text.
  			int punish = COMMON.getContest().getPlaneResult().getPenaltyPoint();
  			// Zero or negative sums show as a blank field, and positive sums as their number.
  			if (punish>0)
  				getJTextFieldPunish().setText(""+ new Integer(punish).intValue());
  			else
  				getJTextFieldPunish().setText("");
  		} catch (Exception e) {}
  	}
  	public void trackChanged() {
  		// Listener callback: the viewer segment is recomputed for the changed track.
  		changeTurnpoint();
  	}
  	/**
  	 * Wird aufgerufen wenn das Fenster den Fokus bekommt.
  	 */
  	public void windowActivated(java.awt.event.WindowEvent e) {}
  	/**
  	 * Called when the window has closed.
  	 */
  	public void windowClosed(java.awt.event.WindowEvent e) {}
  	/**
  	 * Called when the user has attempted to close the window from the system menu.
  	 */
  	public void windowClosing(java.awt.event.WindowEvent e) {
  		// Start is selected again so the dialog reopens in its default mode; connEtoC5 then
  		// removes the map marker.
  		getJRadioButtonStart().setSelected(true);
  		if(e.getSource()==this) 
  			connEtoC5(e);
  	}
  	/**
  	 * Wird aufgerufen wenn das Fenster den Fokus verliert.
  	 */
  	public void windowDeactivated(java.awt.event.WindowEvent e) {}
  	/**
  	 * Called when the window has been returned to its normal state.
  	 */
  	public void windowDeiconified(java.awt.event.WindowEvent e) {}
  	/**
  	 * Called when the window has been minimized.
  	 */
  	public void windowIconified(java.awt.event.WindowEvent e) {}
  	/**
  	 * Called when the window has been opened.
  	 */
  	public void windowOpened(java.awt.event.WindowEvent e) {}
  	/**
  	 * Starts the dialog as an application
  	 * @param args java.lang.String[]
  	 */
  	public static void main(java.lang.String[] args) {
  		// Standalone launcher: builds an ownerless dialog, attaches an optional window-closer
  		// helper found by name through reflection, and shows the dialog. Any exception in here is
  		// swallowed.
  		try {
  			CloseUp aCloseUp;
  			aCloseUp = new CloseUp();
  			try {
  				// A failure to load or construct the helper is ignored, so the dialog still opens
  				// without it.
  				Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
  				Class[] parmTypes = { Window.class };
  				Object[] parms = { aCloseUp };
  				java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
  				aCtor.newInstance(parms);
  			}catch (Throwable exc) {};
  			aCloseUp.setVisible(true);
  		} catch (Throwable exception) {}
  	}

}
