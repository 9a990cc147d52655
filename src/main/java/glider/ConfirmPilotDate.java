/*
 * Shows a modal form where the user picks a plane and class and enters the pilot, date and
 * registration for an IGC file, beneath explanatory labels. Each component is created on first use
 * by its getter and placed on a GridBagLayout. initialize binds the two combo boxes to models
 * taken from COMMON.getUpdater(), sizes and centres the dialog, and attaches one shared listener
 * that routes events by their source. A caller builds the dialog, optionally passing a date, shows
 * it, and once it is hidden reads getDate, getPilot and getRegistration. Choosing a plane fills in
 * the pilot from the contest data, and Cancel clears only the date.
 */
package glider;

import gui.JJDialog;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

/**
 * Every component field starts null and is created by its getter, so code must reach components
 * through the getters and never through the fields.
 */
public class ConfirmPilotDate extends gui.JJDialog {
	private JPanel ivjJDialogContentPane = null;
	private JLabel ivjJLabel1 = null;
	private JLabel ivjJLabel2 = null;
	private JLabel ivjJLabel3 = null;
	private JLabel ivjJLabel4 = null;
	private JLabel ivjJLabel5 = null;
	private JLabel ivjJLabel6 = null;
	private JPanel ivjJPanel1 = null;
	private FlowLayout ivjJPanel1FlowLayout = null;
	private JPanel ivjJPanel2 = null;
	private GridLayout ivjJPanel2GridLayout = null;
	private JButton ivjJButtonCancel = null;
	private JButton jButtonOK = null;
	private JComboBox ivjJComboBoxPlane = null;
	/**
	 * The date, pilot and registration fields hold the dialog's result; the public getters read
	 * them after the dialog has been hidden.
	 */
	private JTextField ivjJTextFieldDate = null;
	private JTextField ivjJTextFieldPilot = null;
	/**
	 * This one handler is registered on all four event sources, and initConnections looks for this
	 * same instance to avoid adding it twice.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private JComboBox ivjJComboBoxClass = null;
	private JLabel ivjJLabel7 = null;
	private JLabel ivjJLabel8 = null;
	private JTextField ivjJTextFieldRegistration = null;

	/**
	 * Matches the event source against the cached components by identity, which works because each
	 * getter returns the same instance after its first call; a source can match at most one of the
	 * checks.
	 */
	class IvjEventHandler implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == ConfirmPilotDate.this.getJComboBoxPlane()) {
				connEtoC1(e);
			}
			if (e.getSource() == ConfirmPilotDate.this.getJButtonOK()) {
				connEtoC2(e);
			}
			if (e.getSource() == ConfirmPilotDate.this.getJButtonCancel()) {
				connEtoC3(e);
			}
			if (e.getSource() == ConfirmPilotDate.this.getJComboBoxClass()) {
				connEtoC4(e);
			}
		};
	}

	private javax.swing.JLabel ivjJLabel10 = null;
	private javax.swing.JLabel ivjJLabel9 = null;

	public ConfirmPilotDate() {
		super();
		initialize();
	}

	/**
	 * The date is set before initialize runs; getJTextFieldDate creates the field on demand, and
	 * the content pane built later adds that same field. COMMON.topFrame becomes the parent whose
	 * size is used for centring.
	 */
	public ConfirmPilotDate(String date) {
		super(COMMON.topFrame, "Oplysninger til IGC Fil");
		this.getJTextFieldDate().setText(date);
		initialize();
	}

	/**
	 * Only the date is cleared, so an empty getDate() afterwards tells the caller the form was
	 * cancelled, while the pilot and registration keep their text. Closing the window through its
	 * frame does not run this method, so the date stays as it was.
	 */
	public void cancel() {
		getJTextFieldDate().setText("");
		this.setVisible(false);
	}

	/**
	 * Only repaints; the pilot field is not refilled here, because PlaneChanged takes the class
	 * from the contest and not from this combo box.
	 */
	public void classChanged() {
		repaint();
	}

	/**
	 * Each connEtoC method wraps one handler in a catch of Throwable, so a failure is logged
	 * through handleException instead of escaping to the event thread.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {

			PlaneChanged();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC2(ActionEvent arg1) {
		try {

			OkPressed();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent arg1) {
		try {

			cancel();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent arg1) {
		try {

			classChanged();

		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

	}

	/**
	 * Returns the date text exactly as typed, without checks; an empty result means the user
	 * cancelled or left the field blank.
	 */
	public String getDate() {
		return getJTextFieldDate().getText();
	}

	/**
	 * The lazy getters share one pattern: create the component once, then name it and set its
	 * text; if this throws, the error is logged and the getter returns whatever the field holds,
	 * which may be null.
	 */
	private JButton getJButtonCancel() {
		if (ivjJButtonCancel == null) {
			try {
				ivjJButtonCancel = new JButton();
				ivjJButtonCancel.setName("JButtonCancel");
				ivjJButtonCancel.setText("Fortryd");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJButtonCancel;
	}

	private JButton getJButtonOK() {
		if (jButtonOK == null) {
			try {
				jButtonOK = new JButton();
				jButtonOK.setName("JButtonOK");
				jButtonOK.setText("OK");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return jButtonOK;
	}

	/**
	 * Created with no items; initialize replaces its model with the class model from
	 * COMMON.getUpdater().
	 */
	private JComboBox getJComboBoxClass() {
		if (ivjJComboBoxClass == null) {
			try {
				ivjJComboBoxClass = new JComboBox();
				ivjJComboBoxClass.setName("JComboBoxClass");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJComboBoxClass;
	}

	private JComboBox getJComboBoxPlane() {
		if (ivjJComboBoxPlane == null) {
			try {
				ivjJComboBoxPlane = new JComboBox();
				ivjJComboBoxPlane.setName("JComboBoxPlane");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJComboBoxPlane;
	}

	/**
	 * Position comes only from gridy, not from the order of the add calls: rows 0 and 1 are text,
	 * 2 plane, 3 class, 4 text, 5 pilot, 6 date, 7 registration, 8 and 9 a note, and 10 the
	 * buttons.
	 */
	private JPanel getJDialogContentPane() {
		if (ivjJDialogContentPane == null) {
			try {
				// The field is assigned before the add calls below, so their nested calls to
				// getJDialogContentPane return this panel instead of building another.
				ivjJDialogContentPane = new JPanel();
				ivjJDialogContentPane.setName("JDialogContentPane");
				ivjJDialogContentPane.setLayout(new GridBagLayout());

				GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 0;
				constraintsJLabel1.gridwidth = 2;
				constraintsJLabel1.anchor = GridBagConstraints.WEST;
				// weighty 1.0 on the text and label rows spreads any extra height among them; the
				// button row has none, so it stays at its natural height at the bottom.
				constraintsJLabel1.weighty = 1.0;
				// Text rows span two columns and start 6 pixels from the edge, 2 more than the
				// field labels.
				constraintsJLabel1.insets = new java.awt.Insets(4, 6, 4, 4);
				getJDialogContentPane().add(getJLabel1(), constraintsJLabel1);

				GridBagConstraints constraintsJLabel5 = new GridBagConstraints();
				constraintsJLabel5.gridx = 0;
				constraintsJLabel5.gridy = 5;
				// Field labels sit right-aligned in column 0 so they line up against their inputs
				// in column 1.
				constraintsJLabel5.anchor = GridBagConstraints.EAST;
				constraintsJLabel5.weighty = 1.0;
				constraintsJLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJLabel5(), constraintsJLabel5);

				GridBagConstraints constraintsJLabel6 = new GridBagConstraints();
				constraintsJLabel6.gridx = 0;
				constraintsJLabel6.gridy = 6;
				constraintsJLabel6.anchor = GridBagConstraints.EAST;
				constraintsJLabel6.weighty = 1.0;
				constraintsJLabel6.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJLabel6(), constraintsJLabel6);

				GridBagConstraints constraintsJTextFieldPilot = new GridBagConstraints();
				constraintsJTextFieldPilot.gridx = 1;
				constraintsJTextFieldPilot.gridy = 5;
				constraintsJTextFieldPilot.gridwidth = 2;
				constraintsJTextFieldPilot.fill = GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldPilot.anchor = GridBagConstraints.WEST;
				// The pilot field spans two columns with a 22 pixel right inset, so it is wider
				// than the date and registration fields, which keep 111 pixels free on the right.
				constraintsJTextFieldPilot.insets = new java.awt.Insets(4, 4, 4, 22);
				getJDialogContentPane().add(getJTextFieldPilot(), constraintsJTextFieldPilot);

				GridBagConstraints constraintsJTextFieldDate = new GridBagConstraints();
				constraintsJTextFieldDate.gridx = 1;
				constraintsJTextFieldDate.gridy = 6;
				constraintsJTextFieldDate.fill = GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldDate.anchor = GridBagConstraints.WEST;
				constraintsJTextFieldDate.weighty = 1.0;
				constraintsJTextFieldDate.insets = new java.awt.Insets(4, 4, 4, 111);
				getJDialogContentPane().add(getJTextFieldDate(), constraintsJTextFieldDate);

				GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
				constraintsJPanel1.gridx = 0;
				constraintsJPanel1.gridy = 10;
				// The button panel spans all three columns and takes the row's extra width, so its
				// right-aligned flow keeps the buttons at the dialog's right edge.
				constraintsJPanel1.gridwidth = 3;
				constraintsJPanel1.fill = GridBagConstraints.HORIZONTAL;
				constraintsJPanel1.anchor = GridBagConstraints.SOUTH;
				constraintsJPanel1.weightx = 1.0;
				getJDialogContentPane().add(getJPanel1(), constraintsJPanel1);

				GridBagConstraints constraintsJLabel4 = new GridBagConstraints();
				constraintsJLabel4.gridx = 0;
				constraintsJLabel4.gridy = 2;
				constraintsJLabel4.anchor = GridBagConstraints.EAST;
				constraintsJLabel4.weighty = 1.0;
				constraintsJLabel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJLabel4(), constraintsJLabel4);

				GridBagConstraints constraintsJComboBoxPlane = new GridBagConstraints();
				constraintsJComboBoxPlane.gridx = 1;
				constraintsJComboBoxPlane.gridy = 2;
				constraintsJComboBoxPlane.anchor = GridBagConstraints.WEST;
				// weightx widens the cell, but without fill the combo box keeps its preferred
				// width and sits at the left of the cell.
				constraintsJComboBoxPlane.weightx = 1.0;
				constraintsJComboBoxPlane.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJComboBoxPlane(), constraintsJComboBoxPlane);

				GridBagConstraints constraintsJLabel7 = new GridBagConstraints();
				constraintsJLabel7.gridx = 0;
				constraintsJLabel7.gridy = 3;
				constraintsJLabel7.anchor = GridBagConstraints.EAST;
				constraintsJLabel7.weightx = 1.0;
				constraintsJLabel7.weighty = 1.0;
				constraintsJLabel7.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJLabel7(), constraintsJLabel7);

				GridBagConstraints constraintsJComboBoxClass = new GridBagConstraints();
				constraintsJComboBoxClass.gridx = 1;
				constraintsJComboBoxClass.gridy = 3;
				constraintsJComboBoxClass.anchor = GridBagConstraints.WEST;
				constraintsJComboBoxClass.weightx = 1.0;
				constraintsJComboBoxClass.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJComboBoxClass(), constraintsJComboBoxClass);

				GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
				constraintsJLabel2.gridx = 0;
				constraintsJLabel2.gridy = 4;
				constraintsJLabel2.gridwidth = 2;
				constraintsJLabel2.anchor = GridBagConstraints.WEST;
				constraintsJLabel2.weighty = 1.0;
				constraintsJLabel2.insets = new java.awt.Insets(4, 6, 4, 4);
				getJDialogContentPane().add(getJLabel2(), constraintsJLabel2);

				GridBagConstraints constraintsJLabel3 = new GridBagConstraints();
				constraintsJLabel3.gridx = 0;
				constraintsJLabel3.gridy = 1;
				constraintsJLabel3.gridwidth = 2;
				constraintsJLabel3.anchor = GridBagConstraints.WEST;
				constraintsJLabel3.weighty = 1.0;
				constraintsJLabel3.insets = new java.awt.Insets(4, 6, 4, 4);
				getJDialogContentPane().add(getJLabel3(), constraintsJLabel3);

				GridBagConstraints constraintsJLabel8 = new GridBagConstraints();
				constraintsJLabel8.gridx = 0;
				constraintsJLabel8.gridy = 7;
				constraintsJLabel8.anchor = GridBagConstraints.EAST;
				constraintsJLabel8.weighty = 1.0;
				constraintsJLabel8.insets = new java.awt.Insets(4, 4, 4, 4);
				getJDialogContentPane().add(getJLabel8(), constraintsJLabel8);

				GridBagConstraints constraintsJTextFieldRegistration = new GridBagConstraints();
				constraintsJTextFieldRegistration.gridx = 1;
				constraintsJTextFieldRegistration.gridy = 7;
				constraintsJTextFieldRegistration.fill = GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldRegistration.anchor = GridBagConstraints.WEST;
				constraintsJTextFieldRegistration.weightx = 1.0;
				constraintsJTextFieldRegistration.insets = new java.awt.Insets(4, 4, 4, 111);
				getJDialogContentPane().add(getJTextFieldRegistration(), constraintsJTextFieldRegistration);

				GridBagConstraints constraintsJLabel9 = new GridBagConstraints();
				constraintsJLabel9.gridx = 0;
				constraintsJLabel9.gridy = 8;
				constraintsJLabel9.gridwidth = 2;
				constraintsJLabel9.anchor = GridBagConstraints.WEST;
				constraintsJLabel9.weighty = 1.0;
				constraintsJLabel9.insets = new java.awt.Insets(4, 6, 4, 4);
				getJDialogContentPane().add(getJLabel9(), constraintsJLabel9);

				GridBagConstraints constraintsJLabel10 = new GridBagConstraints();
				constraintsJLabel10.gridx = 0;
				constraintsJLabel10.gridy = 9;
				constraintsJLabel10.gridwidth = 2;
				constraintsJLabel10.anchor = GridBagConstraints.WEST;
				constraintsJLabel10.weighty = 1.0;
				constraintsJLabel10.insets = new java.awt.Insets(4, 6, 4, 4);
				getJDialogContentPane().add(getJLabel10(), constraintsJLabel10);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJDialogContentPane;
	}

	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Garmin loggeren kender ikke dato og pilotnavn.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel1;
	}

	/**
	 * Labels 9 and 10 form a single note split over rows 8 and 9; this second line names a
	 * settings path.
	 */
	private javax.swing.JLabel getJLabel10() {
		if (ivjJLabel10 == null) {
			try {
				ivjJLabel10 = new javax.swing.JLabel();
				ivjJLabel10.setName("JLabel10");
				ivjJLabel10.setText("Ops\u00e6tning->Konfiguration->Garmin");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel10;
	}

	private JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("I IGC filen inds\u00E6ttes nedenst\u00E5ende v\u00E6rdier:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel2;
	}

	private JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("V\u00E6lg derfor flyet, som logfilen kommer fra.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel3;
	}

	private JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("Fly:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel4;
	}

	private JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new JLabel();
				ivjJLabel5.setName("JLabel5");
				ivjJLabel5.setText("Pilot:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel5;
	}

	private JLabel getJLabel6() {
		if (ivjJLabel6 == null) {
			try {
				ivjJLabel6 = new JLabel();
				ivjJLabel6.setName("JLabel6");
				ivjJLabel6.setText("Dato:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel6;
	}

	private JLabel getJLabel7() {
		if (ivjJLabel7 == null) {
			try {
				ivjJLabel7 = new JLabel();
				ivjJLabel7.setName("JLabel7");
				ivjJLabel7.setText("Klasse:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel7;
	}

	private JLabel getJLabel8() {
		if (ivjJLabel8 == null) {
			try {
				ivjJLabel8 = new JLabel();
				ivjJLabel8.setName("JLabel8");
				ivjJLabel8.setText("Registrering:");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel8;
	}

	private javax.swing.JLabel getJLabel9() {
		if (ivjJLabel9 == null) {
			try {
				ivjJLabel9 = new javax.swing.JLabel();
				ivjJLabel9.setName("JLabel9");
				ivjJLabel9.setText("NB: Du kan evt. inds\u00e6tte dit navn og fly i");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel9;
	}

	/**
	 * Wrapping the button grid in a right-aligned flow panel with 10 pixel gaps keeps both buttons
	 * at their preferred size instead of stretching them across the row.
	 */
	private JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1FlowLayout());
				// As in the content pane, the field is already set, so this nested getJPanel1 call
				// returns the panel being built.
				getJPanel1().add(getJPanel2(), getJPanel2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJPanel1;
	}

	/**
	 * Builds a new layout on every call; the local variable hides the field of the same name,
	 * which is never assigned.
	 */
	private FlowLayout getJPanel1FlowLayout() {
		FlowLayout ivjJPanel1FlowLayout = null;
		try {
			ivjJPanel1FlowLayout = new FlowLayout();
			ivjJPanel1FlowLayout.setAlignment(FlowLayout.RIGHT);
			ivjJPanel1FlowLayout.setVgap(10);
			ivjJPanel1FlowLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel1FlowLayout;
	}

	/**
	 * Puts OK and Cancel side by side in equal-width cells with a 5 pixel gap; OK is added first,
	 * so it sits on the left.
	 */
	private JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2GridLayout());
				getJPanel2().add(getJButtonOK(), getJButtonOK().getName());
				getJPanel2().add(getJButtonCancel(), getJButtonCancel().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJPanel2;
	}

	private GridLayout getJPanel2GridLayout() {
		GridLayout ivjJPanel2GridLayout = null;
		try {
			ivjJPanel2GridLayout = new GridLayout();
			ivjJPanel2GridLayout.setHgap(5);
			ivjJPanel2GridLayout.setColumns(2);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2GridLayout;
	}

	private JTextField getJTextFieldDate() {
		if (ivjJTextFieldDate == null) {
			try {
				ivjJTextFieldDate = new JTextField();
				ivjJTextFieldDate.setName("JTextFieldDate");
				ivjJTextFieldDate.setPreferredSize(new java.awt.Dimension(130, 19));
				ivjJTextFieldDate.setEditable(true);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJTextFieldDate;
	}

	private JTextField getJTextFieldPilot() {
		if (ivjJTextFieldPilot == null) {
			try {
				ivjJTextFieldPilot = new JTextField();
				ivjJTextFieldPilot.setName("JTextFieldPilot");
				ivjJTextFieldPilot.setPreferredSize(new java.awt.Dimension(222, 19));
				ivjJTextFieldPilot.setEditable(true);

			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJTextFieldPilot;
	}

	private JTextField getJTextFieldRegistration() {
		if (ivjJTextFieldRegistration == null) {
			try {
				ivjJTextFieldRegistration = new JTextField();
				ivjJTextFieldRegistration.setName("JTextFieldRegistration");
				ivjJTextFieldRegistration.setPreferredSize(new java.awt.Dimension(130, 19));
				ivjJTextFieldRegistration.setEditable(true);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJTextFieldRegistration;
	}

	/**
	 * Returns the pilot text, either filled in by PlaneChanged or typed by the user; cancel does
	 * not clear it.
	 */
	public String getPilot() {
		return getJTextFieldPilot().getText();
	}

	public String getRegistration() {
		return getJTextFieldRegistration().getText();
	}

	/**
	 * Logs the error under this class's name through COMMON.errorLog; every catch except the one
	 * in main ends here, so errors never reach the caller.
	 */
	private void handleException(java.lang.Throwable exception) {
		COMMON.errorLog(getClass().getName(), exception);
	}

	private void initConnections() throws java.lang.Exception {
		// initialize runs again on every showing; the listeners are added once.
		if (java.util.Arrays.asList(getJButtonOK().getActionListeners()).contains(ivjEventHandler)) return;
		// The OK button's listener list serves as the marker for the whole group, so these four
		// registrations must stay together.
		getJComboBoxPlane().addActionListener(ivjEventHandler);
		getJButtonOK().addActionListener(ivjEventHandler);
		getJButtonCancel().addActionListener(ivjEventHandler);
		getJComboBoxClass().addActionListener(ivjEventHandler);
	}

	/**
	 * Runs from each constructor and again from setVisible(true); each run reinstalls the shared
	 * models, resets the size to 366 by 316 and recentres, so a size or position the user chose
	 * does not carry over.
	 */
	private void initialize() {
		try {
			// Both combo boxes use the same model objects as choicePlane and choiceClass, so they
			// show the same items and share the selected item with those components.
			getJComboBoxPlane().setModel(COMMON.getUpdater().choicePlane.getModel());
			getJComboBoxClass().setModel(COMMON.getUpdater().choiceClass.getModel());
			setName("ConfirmPilotDate");
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setSize(366, 316);
			setModal(true);
			setContentPane(getJDialogContentPane());
			initConnections();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}

		// Center the dialog over its parent
		java.awt.Container c = getParent();
		// This runs outside the try, so it happens even if setup threw. With a 1024 by 768 parent
		// and the 366 by 316 size, x = (1024 - 366) / 2 = 329 and y = (768 - 316) / 2 = 226; a
		// parent smaller than the dialog gives a negative value.
		int x = (c.getSize().width - getSize().width) / 2;
		int y = (c.getSize().height - getSize().height) / 2;

		this.setLocation(x, y);

		// Pressing Enter in any field triggers OK.
		getRootPane().setDefaultButton(getJButtonOK());
	}

	/**
	 * Standalone launcher: shows the dialog built by the no-argument constructor and ends the
	 * program when its window is closed.
	 */
	public static void main(String[] args) {
		try {
			ConfirmPilotDate aConfirmPilotDate;
			aConfirmPilotDate = new ConfirmPilotDate();
			aConfirmPilotDate.setModal(true);
			aConfirmPilotDate.addWindowListener(new java.awt.event.WindowAdapter() {
				@Override
				public void windowClosing(java.awt.event.WindowEvent e) {
					System.exit(0);
				};
			});
			aConfirmPilotDate.setVisible(true);
		} catch (Throwable exception) {
		}
	}

	/**
	 * Hides the dialog without touching any field, so the getters return what was entered; for a
	 * modal dialog this also lets the caller's setVisible(true) return.
	 */
	public void OkPressed() {
		this.setVisible(false);

	}

	/**
	 * Replaces the pilot text with the contest's pilot for its current class and the chosen plane.
	 * The selected item must be a String, or the cast throws and connEtoC1 logs the error.
	 */
	public void PlaneChanged() {
		getJTextFieldPilot().setText(
				COMMON.getContest().getPilot(COMMON.getContest().getCurrentClass(),
						(String) this.getJComboBoxPlane().getSelectedItem()));
	}

	/**
	 * Writes the given text into the registration field; a caller can set it before showing the
	 * dialog so the user sees it and can edit it.
	 */
	public void setRegistration(String date) {
		getJTextFieldRegistration().setText(date);
	}

	@Override
	public void setVisible(boolean value) {
		super.setVisible(value);
		// The dialog is modal, so super.setVisible(true) blocks until the dialog is hidden or
		// disposed; initialize therefore runs after each showing ends, preparing the next one,
		// while hiding with false skips it.
		if (value == true) {
			initialize();
		}
	}
}
