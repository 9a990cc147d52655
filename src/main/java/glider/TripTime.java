/*
 * Lets the user view and edit the start and finish times of the current contest's plane result,
 * then stores them back into the contest. Opening the dialog with setVisible(true) reads the
 * stored result and splits it into six hour, minute and second fields through show. Each key
 * release re-parses all six fields through timeCalc, which refreshes a coloured status line, sets
 * startTime, endTime, duration and completed, and enables or disables OK. Enter in any field, or
 * OK, runs check, which commits those fields to the contest only while OK is enabled. Cancel
 * disposes of the dialog without writing anything.
 */
package glider;

import glider.data.Contest;

import gui.JJDialog;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.text.DecimalFormat;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Dialog for entering one plane's start and finish times as hours, minutes and seconds, showing
 * the elapsed time and speed live. The enabled state of the OK button doubles as the "input is
 * valid" flag that check() reads.
 */
public class TripTime extends JJDialog 
{
	/**
	 * Pads each hour, minute and second to two digits when show fills the fields, so 5 becomes
	 * "05".
	 */
	private DecimalFormat digit2 = new DecimalFormat("00");
	
	/**
	 * Seconds since midnight for start and finish, and their difference, as left by the most
	 * recent timeCalc. check sends these to the contest.
	 */
	private int startTime, endTime, duration;
	/**
	 * True only after timeCalc has parsed a finish time that lies after the start; the no-finish
	 * path sets it back to false.
	 */
	private boolean completed = false;

	private JTextField textFieldResult = null;
	private JButton jButtonCancel = null;
	private JButton jButtonOK = null;
	private JPanel ivjJDialogContentPane = null;

	private JLabel ivjJLabel1 = null;

	private JLabel ivjJLabel4 = null;

	private JLabel ivjJLabel5 = null;

	private JLabel ivjJLabel6 = null;

	private JPanel ivjJPanel1 = null;  
	
	private FlowLayout ivjJPanel1FlowLayout = null;

	private JPanel ivjJPanel2 = null;  
	
	private JPanel ivjJPanel3 = null;  
	
	private FlowLayout ivjJPanel3FlowLayout = null; 
	
	private JPanel ivjJPanel4 = null;  
	
	private GridLayout ivjJPanel4GridLayout = null;

	private JTextField ivjJTextField1 = null;

	private JTextField ivjJTextField2 = null;

	private JTextField ivjJTextField3 = null;

	private JTextField ivjJTextField4 = null;

	private JTextField ivjJTextField5 = null;

	private JTextField ivjJTextField6 = null;
	
	private JLabel ivjJLabel10 = null;

	private JLabel ivjJLabel7 = null;
	
	private JLabel ivjJLabel8 = null;
	
	private JLabel ivjJLabel9 = null;
	
	private JPanel ivjJPanel5 = null;

	/**
	 * One listener shared by every field and button, registered in initConnections; each handler
	 * matches the event source against the lazily built components.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener, KeyListener 
	{
		/**
		 * Cancel disposes of the dialog; Enter in any of the six fields and a click on OK all lead
		 * to check.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) 
		{
			if (e.getSource() == TripTime.this.getJButtonCancel()) 
				connEtoM1(e);
			if (e.getSource() == TripTime.this.getJTextField1()) 
				connEtoC7(e);
			if (e.getSource() == TripTime.this.getJTextField2()) 
				connEtoC8(e);
			if (e.getSource() == TripTime.this.getJTextField3()) 
				connEtoC9(e);
			if (e.getSource() == TripTime.this.getJTextField4()) 
				connEtoC10(e);
			if (e.getSource() == TripTime.this.getJTextField5()) 
				connEtoC11(e);
			if (e.getSource() == TripTime.this.getJTextField6()) 
				connEtoC12(e);
			if (e.getSource() == TripTime.this.getJButtonOK()) 
				connEtoC13(e);
		};

		/**
		 * Backspace pressed in a field that is already empty moves focus to the previous field,
		 * the reverse of the auto-advance in timeCalc(KeyEvent).
		 */
		public void keyPressed(KeyEvent e)
		{
			// The cast holds because this listener is added as a key listener only to the six text
			// fields.
			JTextField jtf = (JTextField)e.getSource();
			if (e.getKeyCode() == KeyEvent.VK_BACK_SPACE)
			{
				if (jtf.getText().length() == 0)
					prevField(jtf);
			}
		}
		
		/**
		 * Re-validates after every key release in a time field, including non-digit keys such as
		 * arrows or Backspace, so the status line and OK always reflect the current text.
		 */
		public void keyReleased(KeyEvent e)
		{
			if (e.getSource() == TripTime.this.getJTextField1()) 
				connEtoC1(e);
			if (e.getSource() == TripTime.this.getJTextField2()) 
				connEtoC2(e);
			if (e.getSource() == TripTime.this.getJTextField3()) 
				connEtoC3(e);
			if (e.getSource() == TripTime.this.getJTextField4()) 
				connEtoC4(e);
			if (e.getSource() == TripTime.this.getJTextField5()) 
				connEtoC5(e);
			if (e.getSource() == TripTime.this.getJTextField6()) 
				connEtoC6(e);
				
		};
		
		/**
		 * Typed characters are not filtered here; bad input is caught later when timeCalc parses
		 * the field.
		 */
		public void keyTyped(KeyEvent e){}
	};

	/**
	 * Created during field initialisation, so it already exists when the constructor calls
	 * initialize and initConnections registers it.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();

/**
 * Builds the whole component tree and wires the listeners but does not load any times; those are
 * loaded when the dialog is made visible.
 */
public TripTime(Frame parent) 
{
	super(parent, "Tærskel Tider");	
	
	initialize();
}

/**
 * Commits the current times to the contest and hides the dialog, but only while the last timeCalc
 * left OK enabled. Invalid input is never passed on. Incomplete input (no finish time) is
 * passed with completed false.
 */
public void check()
{
	if (getJButtonOK().isEnabled())
	{
		// Passes the values from the last timeCalc rather than parsing the fields again. On the
		// incomplete path duration is not recomputed, and completed false marks that case.
		COMMON.getContest().planeSpeedResult(startTime, endTime, duration, completed);
		// Asks the program's updater to refresh the displayed results once the contest holds the
		// new times.
		COMMON.getUpdater().updateResult();
		// Hides the dialog rather than disposing of it, so the same instance can be shown again
		// later.
		setVisible(false);
	}
}

/**
 * Each key-released adapter wraps timeCalc so that any Throwable is logged through handleException
 * instead of propagating into the event dispatch thread.
 */
private void connEtoC1(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}


/**
 * The action adapters for the fields and for OK all run check, so Enter in any field behaves like
 * clicking OK.
 */
private void connEtoC10(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC11(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC12(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}

private void connEtoC13(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC2(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}

private void connEtoC3(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC4(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}

private void connEtoC5(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}

private void connEtoC6(KeyEvent arg1) {
	try{timeCalc(arg1);}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC7(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC8(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


private void connEtoC9(ActionEvent arg1) {
	try{check();}catch(Throwable ivjExc){handleException(ivjExc);}
}


/**
 * Cancel leaves the dialog without storing anything, whatever the input.
 */
private void connEtoM1(ActionEvent arg1) {
	// dispose releases the window. Because setVisible reloads from the contest on every show,
	// reopening later starts from the stored result.
	try{dispose();}catch(Throwable ivjExc){handleException(ivjExc);}
}

/**
 * The component getters from here down build their widget on first call and return the cached one
 * after that; a failure is logged and the field stays null.
 */
private JButton getJButtonCancel() 
{
	if (jButtonCancel == null) 
	{
		try 
		{
			jButtonCancel = new javax.swing.JButton();
			jButtonCancel.setName("JButton1");
			jButtonCancel.setText("Fortryd");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return jButtonCancel;
}
	

private JButton getJButtonOK() 
{
	if (jButtonOK == null) 
	{
		try 
		{
			jButtonOK = new javax.swing.JButton();
			jButtonOK.setName("JButton2");
			jButtonOK.setText("OK");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return jButtonOK;
}
/**
 * Return the JDialogContentPane property value.
 * @return JPanel
 */
private JPanel getJDialogContentPane() {
	// Two rows: the form panel in row 0 takes all spare space in both directions, and the button
	// bar in row 1 stretches only horizontally.
	if (ivjJDialogContentPane == null) {
		try {
			ivjJDialogContentPane = new JPanel();
			ivjJDialogContentPane.setName("JDialogContentPane");
			ivjJDialogContentPane.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
			constraintsJPanel2.gridx = 0; constraintsJPanel2.gridy = 0;
			constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJPanel2.weightx = 1.0;
			constraintsJPanel2.weighty = 1.0;
			// Calling the getter from inside itself is safe because the field was assigned above,
			// so the inner call just returns it.
			getJDialogContentPane().add(getJPanel2(), constraintsJPanel2);

			java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
			constraintsJPanel3.gridx = 0; constraintsJPanel3.gridy = 1;
			constraintsJPanel3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJPanel3.weightx = 1.0;
			getJDialogContentPane().add(getJPanel3(), constraintsJPanel3);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJDialogContentPane;
}
/**
 * Return the JLabel1 property value.
 * @return JLabel
 */
private JLabel getJLabel1() {
	// Left-column captions from here on are fixed Danish texts; the red labels in the first row
	// are overwritten by show.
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

private JLabel getJLabel10() 
{
	if (ivjJLabel10 == null) 
	{
		try 
		{
			ivjJLabel10 = new JLabel();
			ivjJLabel10.setName("JLabel10");
			ivjJLabel10.setText(":");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel10;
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
			ivjJLabel4.setText("Udtærskling:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel4;
}

private JLabel getJLabel5() 
{
	if (ivjJLabel5 == null) 
	{
		try 
		{
			ivjJLabel5 = new JLabel();
			ivjJLabel5.setName("JLabel5");
			ivjJLabel5.setText("Hjemtærskling:");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel5;
}

/**
 * Return the JLabel6 property value.
 * @return JLabel
 */
private JLabel getJLabel6() {
	if (ivjJLabel6 == null) {
		try {
			ivjJLabel6 = new JLabel();
			ivjJLabel6.setName("JLabel6");
			ivjJLabel6.setText("Tid/Hastighed:");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel6;
}

private JLabel getJLabel7() 
{
	if (ivjJLabel7 == null) {
		try {
			ivjJLabel7 = new JLabel();
			ivjJLabel7.setName("JLabel7");
			ivjJLabel7.setText(":");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel7;
}


private JLabel getJLabel8() 
{
	if (ivjJLabel8 == null) 
	{
		try 
		{
			ivjJLabel8 = new JLabel();
			ivjJLabel8.setName("JLabel8");
			ivjJLabel8.setText(":");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel8;
}


private JLabel getJLabel9() 
{
	if (ivjJLabel9 == null) 
	{
		try 
		{
			ivjJLabel9 = new JLabel();
			ivjJLabel9.setName("JLabel9");
			ivjJLabel9.setText(":");
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabel9;
}

private JLabel ivjJLabelNum = null;

/**
 * Placeholder text that show replaces with the selected contest number each time the dialog opens.
 */
private JLabel getJLabelNum() 
{
	if (ivjJLabelNum == null) 
	{
		try 
		{
			ivjJLabelNum = new JLabel();
			ivjJLabelNum.setName("JLabelNum");
			ivjJLabelNum.setText("Nummer");
			ivjJLabelNum.setForeground(Color.red);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}
	return ivjJLabelNum;
}

private JLabel ivjJLabelReg = null;

/**
 * Placeholder text that show replaces with the contest's registration each time the dialog opens.
 */
private JLabel getJLabelReg() 
{
	if (ivjJLabelReg == null) 
	{
		try 
		{
			ivjJLabelReg = new JLabel();
			ivjJLabelReg.setName("JLabelReg");
			ivjJLabelReg.setText("Registrering");
			ivjJLabelReg.setForeground(Color.red);
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);		}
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
			// Number and registration sit side by side, left-aligned, in the first row of the
			// form.
			getJPanel1().add(getJLabelNum(), getJLabelNum().getName());
			getJPanel1().add(getJLabelReg(), getJLabelReg().getName());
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
	// Returns a new layout on every call; the local variable shadows the field of the same name,
	// which is left untouched.
	java.awt.FlowLayout ivjJPanel1FlowLayout = null;
	try {
		ivjJPanel1FlowLayout = new java.awt.FlowLayout();
		ivjJPanel1FlowLayout.setAlignment(java.awt.FlowLayout.LEFT);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	return ivjJPanel1FlowLayout;
}
/**
 * Return the JPanel2 property value.
 * @return JPanel
 */
private JPanel getJPanel2() {
	// Four-row form: column 0 holds the right-aligned captions, and column 1 holds the plane info,
	// the time grid spanning the start and finish rows, and the result line.
	if (ivjJPanel2 == null) {
		try {
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(new GridBagLayout());
			java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
			constraintsJLabel4.gridx = 0; constraintsJLabel4.gridy = 1;
			constraintsJLabel4.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel4.insets = new java.awt.Insets(4, 10, 4, 4);
			getJPanel2().add(getJLabel4(), constraintsJLabel4);

			java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
			constraintsJLabel5.gridx = 0; constraintsJLabel5.gridy = 2;
			constraintsJLabel5.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel5.insets = new java.awt.Insets(4, 10, 4, 4);
			getJPanel2().add(getJLabel5(), constraintsJLabel5);

			java.awt.GridBagConstraints constraintsJLabel6 = new java.awt.GridBagConstraints();
			constraintsJLabel6.gridx = 0; constraintsJLabel6.gridy = 3;
			constraintsJLabel6.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel6.insets = new java.awt.Insets(4, 10, 4, 4);
			getJPanel2().add(getJLabel6(), constraintsJLabel6);

			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.anchor = java.awt.GridBagConstraints.EAST;
			constraintsJLabel1.insets = new java.awt.Insets(4, 10, 4, 4);
			getJPanel2().add(getJLabel1(), constraintsJLabel1);

			// Spans three columns with weightx 1 so that long registration text can use the extra
			// width.
			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 1; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.gridwidth = 3;
			constraintsJPanel1.anchor = java.awt.GridBagConstraints.WEST;
			constraintsJPanel1.weightx = 1.0;
			getJPanel2().add(getJPanel1(), constraintsJPanel1);

			// gridheight 2 lets the six-field time grid sit beside both the start caption (row 1)
			// and the finish caption (row 2).
			java.awt.GridBagConstraints constraintsJPanel5 = new java.awt.GridBagConstraints();
			constraintsJPanel5.gridx = 1; constraintsJPanel5.gridy = 1;
			constraintsJPanel5.gridheight = 2;
			constraintsJPanel5.anchor = java.awt.GridBagConstraints.WEST;
			getJPanel2().add(getJPanel5(), constraintsJPanel5);

			// The read-only status line shares row 3 with the time/speed caption.
			java.awt.GridBagConstraints constraintsJTextFieldTimeSpeed = new java.awt.GridBagConstraints();
			constraintsJTextFieldTimeSpeed.gridx = 1; constraintsJTextFieldTimeSpeed.gridy = 3;
			constraintsJTextFieldTimeSpeed.fill = java.awt.GridBagConstraints.HORIZONTAL;
			getJPanel2().add(getJTextFieldTimeSpeed(), constraintsJTextFieldTimeSpeed);
		} catch (Throwable ivjExc) {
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
	// Holds the OK/Cancel pair right-aligned with 10-pixel gaps.
	if (ivjJPanel3 == null) {
		try {
			ivjJPanel3 = new JPanel();
			ivjJPanel3.setName("JPanel3");
			ivjJPanel3.setLayout(getJPanel3FlowLayout());
			getJPanel3().add(getJPanel4(), getJPanel4().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel3;
}
/**
 * Return the JPanel3FlowLayout property value.
 * @return FlowLayout
 */
private FlowLayout getJPanel3FlowLayout() {
	// Like the other layout getters, builds a new instance on every call rather than caching it.
	java.awt.FlowLayout ivjJPanel3FlowLayout = null;
	try 
	{
		ivjJPanel3FlowLayout = new java.awt.FlowLayout();
		ivjJPanel3FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
   		ivjJPanel3FlowLayout.setVgap(10);
   		ivjJPanel3FlowLayout.setHgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	return ivjJPanel3FlowLayout;
}
/**
 * Return the JPanel4 property value.
 * @return JPanel
 */
private JPanel getJPanel4() {
	// A one-row GridLayout gives OK and Cancel equal widths with a 5-pixel gap.
	if (ivjJPanel4 == null) {
		try {
			ivjJPanel4 = new JPanel();
			ivjJPanel4.setName("JPanel4");
			ivjJPanel4.setLayout(getJPanel4GridLayout());
			getJPanel4().add(getJButtonOK(), getJButtonOK().getName());
			getJPanel4().add(getJButtonCancel(), getJButtonCancel().getName());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel4;
}
/**
 * Return the JPanel4GridLayout property value.
 * @return GridLayout
 */
private GridLayout getJPanel4GridLayout() {
	java.awt.GridLayout ivjJPanel4GridLayout = null;
	try {
		ivjJPanel4GridLayout = new java.awt.GridLayout();
		ivjJPanel4GridLayout.setHgap(5);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	return ivjJPanel4GridLayout;
}

/**
 * Two rows of hour, minute and second fields, start on top and finish below. The fields occupy
 * columns 0, 2 and 4 and the ":" labels columns 1 and 3.
 */
private JPanel getJPanel5() {
	if (ivjJPanel5 == null)
	{
		try
		{
			ivjJPanel5 = new JPanel();
			ivjJPanel5.setName("JPanel5");
			// Fixed preferred and minimum size keeps the grid from collapsing to the narrow
			// default width of empty text fields.
			ivjJPanel5.setPreferredSize(new java.awt.Dimension(136, 54));
			ivjJPanel5.setLayout(new java.awt.GridBagLayout());
			ivjJPanel5.setMinimumSize(new java.awt.Dimension(136, 54));
			// Fields 1 to 3 in row 0 are the start time and fields 4 to 6 in row 1 the finish
			// time; timeCalc, nextField and prevField rely on this numbering.
			GridBagConstraints constraintsJTextField1 = new java.awt.GridBagConstraints();
			constraintsJTextField1.gridx = 0; constraintsJTextField1.gridy = 0;
			constraintsJTextField1.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField1.weightx = 1.0;
			constraintsJTextField1.insets = new Insets(4,4,4,4);
			getJPanel5().add(getJTextField1(), constraintsJTextField1);

			java.awt.GridBagConstraints constraintsJTextField2 = new java.awt.GridBagConstraints();
			constraintsJTextField2.gridx = 2; constraintsJTextField2.gridy = 0;
			constraintsJTextField2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField2.weightx = 1.0;
			constraintsJTextField2.insets = new Insets(4,4,4,4);
			getJPanel5().add(getJTextField2(), constraintsJTextField2);

			java.awt.GridBagConstraints constraintsJTextField3 = new java.awt.GridBagConstraints();
			constraintsJTextField3.gridx = 4; constraintsJTextField3.gridy = 0;
			constraintsJTextField3.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField3.insets = new Insets(4,4,4,4);
			constraintsJTextField3.weightx = 1.0;
			getJPanel5().add(getJTextField3(), constraintsJTextField3);

			java.awt.GridBagConstraints constraintsJTextField4 = new java.awt.GridBagConstraints();
			constraintsJTextField4.gridx = 0; constraintsJTextField4.gridy = 1;
			constraintsJTextField4.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField4.weightx = 1.0;
			constraintsJTextField4.insets = new Insets(4,4,4,4);
			getJPanel5().add(getJTextField4(), constraintsJTextField4);

			java.awt.GridBagConstraints constraintsJTextField5 = new java.awt.GridBagConstraints();
			constraintsJTextField5.gridx = 2; constraintsJTextField5.gridy = 1;
			constraintsJTextField5.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField5.weightx = 1.0;
			constraintsJTextField5.insets = new Insets(4,4,4,4);
			getJPanel5().add(getJTextField5(), constraintsJTextField5);

			java.awt.GridBagConstraints constraintsJTextField6 = new java.awt.GridBagConstraints();
			constraintsJTextField6.gridx = 4; constraintsJTextField6.gridy = 1;
			constraintsJTextField6.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsJTextField6.weightx = 1.0;
			constraintsJTextField6.insets = new Insets(4,4,4,4);
			getJPanel5().add(getJTextField6(), constraintsJTextField6);

			// Colon separators get no horizontal inset so they sit tight between the number
			// fields.
			java.awt.GridBagConstraints constraintsJLabel7 = new java.awt.GridBagConstraints();
			constraintsJLabel7.gridx = 1; constraintsJLabel7.gridy = 0;
			constraintsJLabel7.insets = new Insets(4, 0, 4, 0);
			getJPanel5().add(getJLabel7(), constraintsJLabel7);

			java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
			constraintsJLabel8.gridx = 3; constraintsJLabel8.gridy = 0;
			constraintsJLabel8.insets = new Insets(4, 0, 4, 0);
			getJPanel5().add(getJLabel8(), constraintsJLabel8);

			java.awt.GridBagConstraints constraintsJLabel9 = new java.awt.GridBagConstraints();
			constraintsJLabel9.gridx = 1; constraintsJLabel9.gridy = 1;
			constraintsJLabel9.insets = new Insets(4, 0, 4, 0);
			getJPanel5().add(getJLabel9(), constraintsJLabel9);

			java.awt.GridBagConstraints constraintsJLabel10 = new java.awt.GridBagConstraints();
			constraintsJLabel10.gridx = 3; constraintsJLabel10.gridy = 1;
			constraintsJLabel10.insets = new Insets(4, 0, 4, 0);
			getJPanel5().add(getJLabel10(), constraintsJLabel10);
		}
		catch (Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	return ivjJPanel5;
}

/**
 * Return the JTextField1 property value.
 * @return JTextField
 */
private JTextField getJTextField1() {
	// Field 1 holds start hours. It is created with no column count, so its width comes from the
	// grid constraints and the panel size.
	if (ivjJTextField1 == null) {
		try {
			ivjJTextField1 = new JTextField();
			ivjJTextField1.setName("JTextField1");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField1;
}

/**
 * Return the JTextField2 property value.
 * @return JTextField
 */
private JTextField getJTextField2() {
	if (ivjJTextField2 == null) {
		try {
			ivjJTextField2 = new JTextField();
			ivjJTextField2.setName("JTextField2");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField2;
}

/**
 * Return the JTextField3 property value.
 * @return JTextField
 */
private JTextField getJTextField3() {
	if (ivjJTextField3 == null) {
		try {
			ivjJTextField3 = new JTextField();
			ivjJTextField3.setName("JTextField3");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField3;
}

/**
 * Return the JTextField4 property value.
 * @return JTextField
 */
private JTextField getJTextField4() {
	if (ivjJTextField4 == null) {
		try {
			ivjJTextField4 = new JTextField();
			ivjJTextField4.setName("JTextField4");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField4;
}

/**
 * Return the JTextField5 property value.
 * @return JTextField
 */
private JTextField getJTextField5() {
	if (ivjJTextField5 == null) {
		try {
			ivjJTextField5 = new JTextField();
			ivjJTextField5.setName("JTextField5");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField5;
}

/**
 * Return the JTextField6 property value.
 * @return JTextField
 */
private JTextField getJTextField6() {
	if (ivjJTextField6 == null) {
		try {
			ivjJTextField6 = new JTextField();
			ivjJTextField6.setName("JTextField6");
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField6;
}

private JTextField ivjJTextFieldTimeSpeed = null;

/**
 * Return the JTextFieldTimeSpeed property value.
 * @return JTextField
 */
private JTextField getJTextFieldTimeSpeed() {
	// Output only: timeCalc writes the duration and speed or an error text here and recolours it
	// to signal the state.
	if (ivjJTextFieldTimeSpeed == null) {
		try {
			ivjJTextFieldTimeSpeed = new JTextField();
			ivjJTextFieldTimeSpeed.setName("JTextFieldTimeSpeed");
			ivjJTextFieldTimeSpeed.setBackground(Color.gray);
			ivjJTextFieldTimeSpeed.setForeground(Color.green);
			ivjJTextFieldTimeSpeed.setEnabled(true);
			ivjJTextFieldTimeSpeed.setEditable(false);
			// Not editable and not focus-requestable by clicks, so the field cannot be typed into
			// or take focus from a mouse click.
			ivjJTextFieldTimeSpeed.setRequestFocusEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextFieldTimeSpeed;
}
/**
 * Called whenever the part throws an exception.
 * @param exception java.lang.Throwable
 */
private void handleException(Throwable exception) {
	// Every caught Throwable in this class ends here and is only logged with this class's name;
	// the dialog carries on.
	COMMON.errorLog(this.getClass().getName(), exception);
}
/**
 * Initializes connections
 * @exception java.lang.Exception The exception description.
 */
private void initConnections() throws Exception 
{
	// Key listeners drive live validation and focus movement; action listeners on the fields and
	// buttons drive commit or cancel.
	getJButtonCancel().addActionListener(ivjEventHandler);
	getJTextField1().addKeyListener(ivjEventHandler);

	getJTextField2().addKeyListener(ivjEventHandler);
	
	getJTextField3().addKeyListener(ivjEventHandler);
	
	getJTextField4().addKeyListener(ivjEventHandler);
	
	getJTextField5().addKeyListener(ivjEventHandler);
	
	getJTextField6().addKeyListener(ivjEventHandler);
	
	// A JTextField fires an action event when Enter is pressed, so these registrations let Enter
	// in any time field commit.
	getJTextField1().addActionListener(ivjEventHandler);
	getJTextField2().addActionListener(ivjEventHandler);
	getJTextField3().addActionListener(ivjEventHandler);
	getJTextField4().addActionListener(ivjEventHandler);
	getJTextField5().addActionListener(ivjEventHandler);
	getJTextField6().addActionListener(ivjEventHandler);
	getJButtonOK().addActionListener(ivjEventHandler);
}

/**
 * Builds the UI, registers listeners and sets OK as the root pane's default button.
 */
private void initialize() 
{
	try 
	{
		setName("TripTime");
		// Closing via the window frame disposes of the dialog without committing, the same as
		// Cancel.
		setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		setSize(249, 173);
		setContentPane(getJDialogContentPane());
		initConnections();
		// Runs after initConnections so that the OK button already exists and has its listener
		// attached.
		getRootPane().setDefaultButton(getJButtonOK());
	} 
	catch (Throwable ivjExc) 
	{
		handleException(ivjExc);
	}
      // Outside the try, so the dialog is still positioned even if setup threw and was logged.
      setLocation(100, 100);
}

/**
 * Moves focus forward along the order start h, m, s, then finish h, m, s. From field 6 nothing
 * happens, and field 3 jumps to field 4, crossing from start to finish.
 */
void nextField(JTextField jtf)
{
	if (jtf == getJTextField1())
		getJTextField2().requestFocus();
	if (jtf == getJTextField2())
		getJTextField3().requestFocus();

	if (jtf == getJTextField3())
		getJTextField4().requestFocus();
	if (jtf == getJTextField4())
		getJTextField5().requestFocus();
	if (jtf == getJTextField5())
		getJTextField6().requestFocus();
}
/**
 * Mirror of nextField: field 1 has no predecessor, and field 4 steps back to field 3.
 */
void prevField(JTextField jtf)
{
	if (jtf == getJTextField2())
		getJTextField1().requestFocus();
	if (jtf == getJTextField3())
		getJTextField2().requestFocus();

	if (jtf == getJTextField4())
		getJTextField3().requestFocus();
	if (jtf == getJTextField5())
		getJTextField4().requestFocus();
	if (jtf == getJTextField6())
		getJTextField5().requestFocus();
}

/**
 * Refreshes an open dialog from the contest by running setVisible(true) again, which overwrites
 * whatever is typed in the fields; a hidden dialog is left hidden.
 */
public void reCalculate()
{
	if (isVisible())
		setVisible(true);
}

/**
 * Every time the dialog is made visible, it reloads the stored start and finish from the contest,
 * provided the contest reports itself defined.
 */
public void setVisible(boolean b) 
{
	// Runs before the reload, so the window appears first. show then calls super.setVisible(true)
	// again, which has no further effect on an already visible window.
	super.setVisible(b);
	if (b)
	{
		Contest contest = COMMON.getContest();
		// If the contest is not defined, the fields keep whatever they held before.
		if (contest.isDefined())
			show(contest.getPlaneResult().getStartTime(), contest.getPlaneResult().getEndTime());
	}
}

/**
 * Resets the red labels to the current contest number and registration, clears every field, then
 * fills in the non-zero times split as h = t/3600, m = (t%3600)/60, s = t%60.
 */
public void show(int start, int end) 
{
	getJLabelNum().setForeground(Color.red);
	getJLabelReg().setForeground(Color.red);
	// Reads the selected item of the shared contest number selector as text; the cast assumes its
	// items are Strings.
	getJLabelNum().setText((String)COMMON.currentContestNumber.getSelectedItem());
	getJLabelReg().setText(COMMON.getContest().getRegistration());
	getJTextField1().setText("");
	getJTextField2().setText("");
	getJTextField3().setText("");
	getJTextField4().setText("");
	getJTextField5().setText("");
	getJTextField6().setText("");
	getJTextFieldTimeSpeed().setText("");
	// A start of 0 leaves the fields empty; timeCalc reads empty fields as 0, so the value is the
	// same.
	if (start > 0)
	{
		// Example: start 36930 gives 36930/3600 = 10, (36930 % 3600)/60 = 930/60 = 15, and 36930 %
		// 60 = 30, shown as 10, 15, 30.
		getJTextField1().setText(digit2.format(start/3600));
		getJTextField2().setText(digit2.format((start%3600)/60));
		getJTextField3().setText(digit2.format(start%60));
	}
	// A finish of 0 leaves fields 4 to 6 empty, which timeCalc treats as an incomplete result
	// rather than as midnight.
	if (end > 0)
	{
		getJTextField4().setText(digit2.format(end/3600));
		getJTextField5().setText(digit2.format((end%3600)/60));
		getJTextField6().setText(digit2.format(end%60));
	}
	// Recomputes validity and the status line so OK's enabled state matches the loaded values
	// before the dialog appears.
	timeCalc();
	super.setVisible(true);
}

/**
 * Average speed from length and seconds as length*3600/time, labelled km/t; the contest's
 * formatter shapes the number.
 */
String showSpeed(double length, int time)
{
	String str = "";
	// Guards the division; for time 0 an empty string is returned.
	if (time == 0)
		return str;
	// Example: length 300 and time 8970 s give 300*3600/8970, about 120.4, before formatting.
	str = COMMON.getContest().format((length*3600/time), 1, 5) + " km/t";
	return str;
}

/**
 * Parses the six fields into startTime and endTime and updates the status line and the OK
 * flag. Returns false on any error. An empty field counts as 0, so "10" alone in the first field
 * means 10:00:00.
 */
public boolean timeCalc()
{
	// ok is returned to timeCalc(KeyEvent), which uses it to decide whether to auto-advance focus.
	boolean ok = true;
	String message = null;
	// Reset so that the sums below start from zero. On an error they may hold partial sums, which
	// check() will not pass on because OK is disabled.
	endTime = 0;
	startTime = 0;
	// All six fields are read on every call, so the result never depends on which field changed.
	String t1 = getJTextField1().getText();
	String t2 = getJTextField2().getText();
	String t3 = getJTextField3().getText();
	String t4 = getJTextField4().getText();
	String t5 = getJTextField5().getText();
	String t6 = getJTextField6().getText();
	try
	{
		// Each non-empty part is parsed on its own; text that is not an integer throws out of the
		// parse and reaches the catch below like the range errors do.
		if (!t1.equals("")) 
		{
			Integer h = new Integer(t1);
			// Only an upper bound is checked here; the thrown message becomes the status text in
			// the catch block.
			if (h.intValue() > 23) throw new Exception("Timer over 23");
			startTime += h.intValue()*3600; 
		}
		if (!t2.equals("")) 
		{
			Integer m = new Integer(t2);
			if (m.intValue() > 59) throw new Exception("Minut over 59");
			startTime += m.intValue()*60; 
		}
		if (!t3.equals("")) 
		{
			Integer s = new Integer(t3);
			if (s.intValue() > 59) throw new Exception("Sekund over 59");
			startTime += s.intValue(); 
		}
		// Enabled once the start is valid, before the finish is checked. A later error in the
		// finish fields disables it again in the catch.
		getJButtonOK().setEnabled(true);
		// All three finish fields empty is a valid partial entry: only the start is committed,
		// with completed false.
		if ((t4==null || t4.length() < 1) && (t5==null || t5.length() < 1) && (t6==null || t6.length() < 1))
		{
			getJTextFieldTimeSpeed().setForeground(Color.black);
			getJTextFieldTimeSpeed().setBackground(Color.yellow);
			getJTextFieldTimeSpeed().setText("Ukomplet");
			completed = false;
			// Returns early, so the yellow "Ukomplet" text set above stays in place, and the
			// shared setText at the end is skipped.
			return ok;
		}
		// From here on, at least one finish field has text; any finish field still empty counts as
		// 0, so "14" alone means 14:00:00.
		if (!t4.equals("")) 
		{
			Integer h = new Integer(t4);
			if (h.intValue() > 23) throw new Exception("Timer over 23");
			endTime += h.intValue()*3600; 
		}
		if (!t5.equals("")) 
		{
			Integer m = new Integer(t5);
			if (m.intValue() > 59) throw new Exception("Minut over 59");
			endTime += m.intValue()*60; 
		}
		if (!t6.equals("")) 
		{
			Integer s = new Integer(t6);
			if (s.intValue() > 59) throw new Exception("Sekund over 59");
			endTime += s.intValue(); 
		}
		// Example: start 10:15:30 = 36930 and finish 12:45:00 = 45900 give a duration of 8970 s.
		// No wrap past midnight is applied, so a finish before the start fails below.
		duration = endTime-startTime;
		if (duration < 0)
			throw new Exception("Ankomst før afgang");
		// A zero duration is rejected too, which also keeps showSpeed from dividing by zero.
		if (duration == 0)
			throw new Exception("Ankomst lig afgang");
		// The status line shows the contest-formatted duration followed by the speed over the
		// contest length.
		message = COMMON.getContest().formatTime(duration);
		message += "   " + showSpeed(COMMON.getContest().getLength(), duration);
		getJTextFieldTimeSpeed().setForeground(Color.green);
		getJTextFieldTimeSpeed().setBackground(Color.gray);
		completed = true;
	}
	catch (Exception exception)
	{
		// The exception message (a range or order text from above, or the parse error) becomes the
		// red status text.
		message = exception.getMessage();
		getJButtonOK().setEnabled(false);
		getJTextFieldTimeSpeed().setForeground(Color.white);
		getJTextFieldTimeSpeed().setBackground(Color.red);
		this.getToolkit();
		// Audible cue on every failed parse; since timeCalc runs on each key release, it beeps on
		// each keystroke while the input stays invalid.
		Toolkit.getDefaultToolkit().beep();
		ok = false;
	}
	// Shared by the success and error paths; the incomplete path set its own text and returned
	// earlier.
	getJTextFieldTimeSpeed().setText(message);
	return ok;
}

public void timeCalc(KeyEvent keyEvent)
{
	// Recalculates first; on invalid input focus stays in the current field so the user can
	// correct it.
	JTextField textField = (JTextField)keyEvent.getSource();
	if (!timeCalc())
		return;
	
	// jump to the next field once two digits have been typed
	if (keyEvent.getKeyChar() >= '0' && keyEvent.getKeyChar() <= '9' && textField.getText().length() == 2)
	{
		// With two digits in field 6, nextField does nothing, so focus stays on the last field.
		nextField(textField);
	}
}

}
