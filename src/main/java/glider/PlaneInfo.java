/*
 * Shows a small dialog with read-only details of the contest's current plane: number,
 * registration, pilot, type and handicap. The constructors build the label grid once through lazy
 * getters. Each call to setVisible(true) first runs init, which copies the plane's fields into
 * those labels, so reopening the dialog refreshes them. Errors while building are logged through
 * handleException, while errors while filling are dropped.
 */
package glider;

import glider.data.Plane;

import gui.JJDialog;

import java.awt.Color;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Window;
import java.lang.reflect.Constructor;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class PlaneInfo extends JJDialog {

	/**
	 * Each component field stays null until its getter first runs; the getter then creates and
	 * caches it, so every later call returns the same instance.
	 */
	private JPanel contentPane = null;
	private JLabel blankLabel = null;
	private JLabel handicapTitleLabel = null;
	private JLabel handicapLabel = null;
	private JLabel numberLabel = null;
	private JLabel pilotLabel = null;
	private JLabel registrationLabel = null;
	private JLabel typeLabel = null;

	public PlaneInfo() {
		super();
		initialize();
	}

	public PlaneInfo(Frame owner) {
		super(owner, "Information om deltager");
		initialize();
	}

	private JPanel getJFrameContentPane() {
		if (contentPane == null) {
			try {
				// The field is assigned before the nested getJFrameContentPane() calls below, so
				// those calls see it non-null and return this panel instead of recursing without
				// end.
				contentPane = new JPanel();
				contentPane.setName("JFrameContentPane");
				contentPane.setLayout(new GridBagLayout());
				// Grid: row 0 holds number and registration, row 1 the pilot across two columns,
				// row 2 the type, row 3 the handicap caption and value, all in columns 1 and 2.
				GridBagConstraints c1 = new GridBagConstraints();
				c1.gridx = 1;
				c1.gridy = 0;
				c1.fill = GridBagConstraints.HORIZONTAL;
				c1.weightx = 1.0d;
				c1.weighty = 1.0d;
				getJFrameContentPane().add(getJLabelNumber(), c1);
				GridBagConstraints c2 = new GridBagConstraints();
				c2.gridx = 2;
				c2.gridy = 0;
				c2.fill = GridBagConstraints.HORIZONTAL;
				c2.weightx = 1.0d;
				getJFrameContentPane().add(getJLabelRegistration(), c2);
				GridBagConstraints c3 = new GridBagConstraints();
				c3.gridx = 1;
				c3.gridy = 1;
				c3.gridwidth = 2;
				c3.fill = GridBagConstraints.HORIZONTAL;
				c3.weighty = 1.0d;
				getJFrameContentPane().add(getJLabelPilot(), c3);
				GridBagConstraints c4 = new GridBagConstraints();
				c4.gridx = 1;
				c4.gridy = 2;
				c4.fill = GridBagConstraints.HORIZONTAL;
				c4.weighty = 1.0d;
				getJFrameContentPane().add(getJLabelType(), c4);
				GridBagConstraints c5 = new GridBagConstraints();
				c5.gridx = 1;
				c5.gridy = 3;
				c5.fill = GridBagConstraints.HORIZONTAL;
				c5.weighty = 1.0d;
				getJFrameContentPane().add(getJLabel7(), c5);
				GridBagConstraints c6 = new GridBagConstraints();
				c6.gridx = 2;
				c6.gridy = 3;
				c6.fill = GridBagConstraints.HORIZONTAL;
				getJFrameContentPane().add(getJLabelHandicap(), c6);
				GridBagConstraints c7 = new GridBagConstraints();
				// The empty label is added last, but gridx 0 puts it left of every other cell; its
				// weightx of 1 makes it share spare width with columns 1 and 2.
				c7.gridx = 0;
				c7.gridy = 0;
				c7.weightx = 1.0d;
				getJFrameContentPane().add(getJLabel1(), c7);
			} catch (java.lang.Throwable e) {
				// contentPane is already set by this point, so after a failure later calls return
				// the partly filled panel unchanged.
				handleException(e);
			}
		}
		return contentPane;
	}

	private JLabel getJLabel1() {
		if (blankLabel == null) {
			try {
				blankLabel = new JLabel();
				blankLabel.setName("JLabel1");
				blankLabel.setText("");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return blankLabel;
	}

	private JLabel getJLabel7() {
		if (handicapTitleLabel == null) {
			try {
				handicapTitleLabel = new JLabel();
				handicapTitleLabel.setName("JLabel7");
				handicapTitleLabel.setText("Handicap");
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return handicapTitleLabel;
	}

	private JLabel getJLabelHandicap() {
		if (handicapLabel == null) {
			try {
				handicapLabel = new JLabel();
				handicapLabel.setName("JLabelHandicap");
				handicapLabel.setText("");
				handicapLabel.setForeground(Color.black);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return handicapLabel;
	}

	private JLabel getJLabelNumber() {
		if (numberLabel == null) {
			try {
				numberLabel = new JLabel();
				numberLabel.setName("JLabelNumber");
				numberLabel.setText("");
				numberLabel.setForeground(Color.black);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return numberLabel;
	}

	private JLabel getJLabelPilot() {
		if (pilotLabel == null) {
			try {
				pilotLabel = new JLabel();
				pilotLabel.setName("JLabelPilot");
				pilotLabel.setText("");
				pilotLabel.setForeground(Color.black);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return pilotLabel;
	}

	private JLabel getJLabelRegistration() {
		if (registrationLabel == null) {
			try {
				registrationLabel = new JLabel();
				registrationLabel.setName("JLabelRegistration");
				registrationLabel.setText("");
				registrationLabel.setForeground(Color.black);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return registrationLabel;
	}

	private JLabel getJLabelType() {
		if (typeLabel == null) {
			try {
				typeLabel = new JLabel();
				typeLabel.setName("JLabelType");
				typeLabel.setText("");
				typeLabel.setForeground(Color.black);
			} catch (java.lang.Throwable e) {
				handleException(e);
			}
		}
		return typeLabel;
	}

	private void handleException(java.lang.Throwable e) {
		// Logs under the concrete class name, so a subclass's errors are tagged with the subclass.
		COMMON.errorLog(getClass().getName(), e);
	}

	void init() {
		try {
			// Reads the plane on each show, so the dialog reflects whatever plane the contest
			// holds at that moment.
			Plane p = COMMON.getContest().getPlane();
			getJLabelNumber().setText(p.getContestNumber());
			getJLabelRegistration().setText(p.getRegistration());
			getJLabelPilot().setText(p.getPilot());
			getJLabelType().setText(p.getType());
			// Concatenating with an empty string turns the handicap into text, whatever type
			// getHandicap returns.
			getJLabelHandicap().setText("" + p.getHandicap());

			// This runs only after every label is filled, so an exception above also leaves the
			// dialog's position unchanged.
			setLocation(100, 70);
		} catch (Exception e) {
			// Failures are ignored; the labels keep their previous text
		}
	}

	private void initialize() {
		try {
			setName("PlaneInfo");
			// Closing disposes the dialog instead of only hiding it; setVisible(true) still reruns
			// init if the same instance is shown again.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(191, 103);
			setContentPane(getJFrameContentPane());
		} catch (java.lang.Throwable e) {
			handleException(e);
		}
	}

	public static void main(String[] args) {
		try {
			PlaneInfo aPlaneInfo = new PlaneInfo();
			try {
				// Loads a window-closer class by name and passes it this dialog. If the class is
				// absent, any error is swallowed and the dialog is still shown.
				Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
				Class[] parmTypes = { Window.class };
				Object[] parms = { aPlaneInfo };
				Constructor aCtor = aCloserClass.getConstructor(parmTypes);
				aCtor.newInstance(parms);
			} catch (java.lang.Throwable e) {
			}
			aPlaneInfo.setVisible(true);
		} catch (java.lang.Throwable e) {
		}
	}

	// Override to make sure preparations are done.
	@Override
	public void setVisible(boolean value) {
		// Hiding skips init, so only showing reloads the plane data.
		if (value) {
			init();
		}
		super.setVisible(value);
	}
}
