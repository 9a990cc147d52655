/*
 * Records where the current contest plane landed out and how many turn points it passed, then
 * reports the resulting distance to the contest. Showing the dialog with setVisible(true) calls
 * enableTurnpoints, which loads the plane's stored result into the shared fields coord, numPoints
 * and reducedDistance. After that, three inputs update those fields: the turn-point checkboxes,
 * typed latitude and longitude (key release leads to setOutLanding()), and map clicks
 * (mousePressed, then landingSpot, then setOutLanding(int, int)). setReducedDistance recomputes
 * the distance from the fields each time. Map clicks are used only after windowActivated has made
 * this dialog the mouse owner. accept hands coord, numPoints and reducedDistance to
 * planeDistanceResult; cleanUp runs from accept, the cancel path and windowClosed, and it removes
 * the map marker, releases the mouse and zeroes the coordinate and distance.
 */
package glider;

import glider.data.Contest;
import glider.data.Coordinate;
import glider.data.PlaneResult;
import glider.data.Task;
import glider.utils.Utils;

import gui.JJDialog;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

/** Punkter til udelanding */
public class OutLanding extends JJDialog implements ActionListener, KeyListener,
		MouseListener, WindowListener {
	/**
	 * Task legs completed before the landing plus the part of the next leg flown, as computed by
	 * setReducedDistance. accept passes this value on, and cleanUp zeroes it.
	 */
	private double reducedDistance = 0;

	/**
	 * Landing point as latitude/longitude integers. setReducedDistance re-reads it from the text
	 * fields and converts it back to decimal minutes when Seconds is selected. A zero in either
	 * component is treated as "no landing point yet".
	 */
	private Coordinate coord = new Coordinate(0, 0);

	/**
	 * Number of turn points passed, from 0 to 7. setReducedDistance also uses it as the task index
	 * of the leg being flown when the plane landed.
	 */
	private int numPoints = 0;

	/**
	 * OutLanding constructor comment.
	 * 
	 * @param owner
	 */
	public OutLanding(Frame owner) {
		super(owner, "Udelanding", false, false);
		// Builds the components, registers this dialog as listener on them, and attaches it to the
		// shared map viewer.
		initialize();
	}

	/**
	 * Accepter landing
	 */
	public void accept() {
		// OK is disabled until a valid landing point or a turn-point choice has been made. This
		// guard matters because pressing Enter in either coordinate field also reaches accept,
		// through connEtoC5 and connEtoC6.
		if (!getJButtonOK().isEnabled())
			return;
		// Stores the distance, landing point and turn-point count on the contest's current plane.
		// Observers are then told that the length changed.
		COMMON.getContest().planeDistanceResult(reducedDistance, coord,
				numPoints);
		COMMON.getUpdater().lengthChanged();
		// cleanUp runs before dispose so the map marker and the mouse ownership are released even
		// though the dialog goes away.
		cleanUp();
		dispose();
	}

	/**
	 * actionPerformed( event)
	 * 
	 * @param e
	 *            ActionEvent
	 */
	public void actionPerformed(ActionEvent e) {
		// Routes each event by its source. Clicking box n (2 to 7), whether checking or unchecking
		// it, calls setTurnPoints(n), which reselects boxes 1..n. Box 1 goes through connEtoC2,
		// where its own checked state decides between 0 and 1.
		if (e.getSource() == getJCheckBox2())
			setTurnPoints(2);
		if (e.getSource() == getJCheckBox3())
			setTurnPoints(3);
		if (e.getSource() == getJCheckBox4())
			setTurnPoints(4);
		if (e.getSource() == getJCheckBox5())
			setTurnPoints(5);
		if (e.getSource() == getJCheckBox6())
			setTurnPoints(6);
		if (e.getSource() == getJCheckBox7())
			setTurnPoints(7);
		if (e.getSource() == getJCheckBox1())
			this.connEtoC2(e);
		if (e.getSource() == getJButtonOK())
			this.connEtoC14(e);
		if (e.getSource() == getJRadioButtonDecimal())
			this.connEtoC1(e);
		if (e.getSource() == getJRadioButtonSeconds())
			this.connEtoC11(e);
		if (e.getSource() == getJButton2())
			this.connEtoM4(e);
		if (e.getSource() == getJTextFieldLat())
			this.connEtoC5(e);
		if (e.getSource() == getJTextFieldLon())
			this.connEtoC6(e);
	}

	/**
	 * cleanUp dereference garbage, set mouse owner 0, set
	 * mapViewer.outLanding=null
	 */
	private void cleanUp() {
		// Removing the marker and dropping mouse ownership stops landingSpot from handling later
		// map clicks. numPoints is not reset here; enableTurnpoints reads it again from the plane
		// result on the next show.
		COMMON.getMapViewer().setOutLanding(null);
		COMMON.setMouseOwner(COMMON.mouseOwnerNone);
		coord.setLatitude(0);
		coord.setLongitude(0);
		reducedDistance = 0.0;
	}

	/**
	 * connEtoC1:
	 * (JRadioButtonDecimal.action.actionPerformed(java.util.EventObject) -->
	 * OutLanding.toggle(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			// Rewrites both text fields from coord in the newly chosen format. Any exception goes
			// to handleException, so it is logged instead of propagating into Swing.
			this.toggle(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC11:
	 * (JRadioButtonSeconds.action.actionPerformed(java.util.EventObject) -->
	 * OutLanding.toggle(Ljava.awt.event.ActionEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC11(ActionEvent arg1) {
		try {
			// Same handling as connEtoC1, for the Seconds button.
			this.toggle(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC12: (OutLanding.window.windowClosed(java.awt.event.WindowEvent)
	 * --> OutLanding.deselectTurnPoints()V)
	 * 
	 * @param eventParam
	 *            java.awt.event.WindowEvent
	 */
	private void connEtoC12(WindowEvent eventParam) {
		try {
			// Runs when the window has been closed. It only clears the checkbox selection;
			// numPoints and the map are left alone.
			this.deselectTurnPoints();
		} catch (java.lang.Throwable ivjExc1) {
			handleException(ivjExc1);
		}
	}

	/**
	 * connEtoC13: (MapViewer1.mouse.mousePressed(java.awt.event.MouseEvent) -->
	 * OutLanding.landingSpot(Ljava.awt.event.MouseEvent;)V)
	 * 
	 * @param arg1
	 *            java.awt.event.MouseEvent
	 */
	private void connEtoC13(MouseEvent arg1) {
		try {
			// Turns a press on the map into a landing point. landingSpot applies the mouse-owner
			// check.
			this.landingSpot(arg1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC14:
	 * (JButtonOK.action.actionPerformed(java.util.EventObject) -->
	 * OutLanding.accept()V)
	 */
	private void connEtoC14(ActionEvent e) {
		try {
			// The OK button's action. accept itself returns early while OK is disabled.
			this.accept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2:
	 * (JCheckBox1.action.actionPerformed(java.util.EventObject) -->
	 * OutLanding.setTurnPoints(I)V)
	 * 
	 * @param e
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC2(ActionEvent e) {
		try {
			// Box 1 passes 1. setTurnPoints then looks at whether box 1 is now checked: checked
			// gives 1 turn point, unchecked gives 0.
			this.setTurnPoints(1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3:
	 * (JTextFieldLon.key.keyReleased(java.awt.event.KeyEvent) -->
	 * OutLanding.setOutLanding()V)
	 * 
	 * @param arg1
	 *            java.awt.event.KeyEvent
	 */
	private void connEtoC3(KeyEvent arg1) {
		try {
			// Runs on every key release in the longitude field, so the marker and distance follow
			// the typing as it happens.
			this.setOutLanding();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC4:
	 * (JTextFieldLat.key.keyReleased(java.awt.event.KeyEvent) -->
	 * OutLanding.setOutLanding()V)
	 * 
	 * @param arg1
	 *            java.awt.event.KeyEvent
	 */
	private void connEtoC4(KeyEvent arg1) {
		try {
			// Same as connEtoC3, for the latitude field. Both fields are re-parsed together each
			// time.
			this.setOutLanding();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5:
	 * (JTextFieldLat.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * OutLanding.accept()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC5(ActionEvent arg1) {
		try {
			// Enter in the latitude field accepts the landing if OK is enabled.
			this.accept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC6:
	 * (JTextFieldLon.action.actionPerformed(java.awt.event.ActionEvent) -->
	 * OutLanding.accept()V)
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC6(ActionEvent arg1) {
		try {
			// Enter in the longitude field accepts the landing if OK is enabled.
			this.accept();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM1: (MapViewer1 <--> COMMON.mapViewer)
	 */
	private void connEtoM1() {
		try {
			// Moves this dialog's mouse listener onto the map viewer held by COMMON, so presses on
			// the map reach mousePressed.
			this.setMapViewer1(connEtoM1_Value());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Return the COMMON.mapViewer property value.
	 * 
	 * @return MapViewer
	 */
	public MapViewer connEtoM1_Value() {
		MapViewer connEtoM1_ValueReturn = null;
		// Reads the shared viewer each time it is called; nothing is cached here.
		connEtoM1_ValueReturn = COMMON.getMapViewer();
		return connEtoM1_ValueReturn;
	}

	/**
	 * connEtoM2: (JRadioButtonDecimal <--> buttonGroup1)
	 */
	private void connEtoM2() {
		try {
			// Putting both radio buttons in one group makes Decimal and Seconds mutually
			// exclusive.
			getButtonGroup1().add(getJRadioButtonDecimal());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM3: (JRadioButtonSeconds <--> buttonGroup1)
	 */
	private void connEtoM3() {
		try {
			getButtonGroup1().add(getJRadioButtonSeconds());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM4:
	 * (JButton2.action.actionPerformed(java.util.EventObject) --> cleanUp and
	 * hide the dialog)
	 */
	private void connEtoM4(ActionEvent e) {
		try {
			// Cancel path. It cleans up and then hides the dialog without disposing it, so the
			// components are kept, and the next setVisible(true) reloads them from the plane
			// result.
			cleanUp();
			this.setVisible(false);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM9: (OutLanding.window.windowClosed(java.awt.event.WindowEvent) -->
	 * JTextFieldDistance.text)
	 */
	private void connEtoM9(WindowEvent eventParam) {
		try {
			// Empties the distance display once the window is closed, so a stale value is not
			// shown on the next open.
			getJTextFieldDistance().setText("");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Deselect all turnpoint boxes
	 */
	void deselectTurnPoints() {
		// Only changes the checkbox selection. numPoints, the map's max points and the distance
		// stay as they were.
		getJCheckBox1().setSelected(false);
		getJCheckBox2().setSelected(false);
		getJCheckBox3().setSelected(false);
		getJCheckBox4().setSelected(false);
		getJCheckBox5().setSelected(false);
		getJCheckBox6().setSelected(false);
		getJCheckBox7().setSelected(false);
	}

	/**
	 * Enable the relevant turnpoints
	 */
	void enableTurnpoints() {
		// Box k is enabled only when the task size exceeds k+1. This ensures setReducedDistance
		// can read coordinate(numPoints + 1). For example, size 4 enables boxes 1 and 2 and leaves
		// 3 to 7 disabled.
		int size = COMMON.getCurrentTask().size();
		getJCheckBox1().setEnabled(size > 2);
		getJCheckBox2().setEnabled(size > 3);
		getJCheckBox3().setEnabled(size > 4);
		getJCheckBox4().setEnabled(size > 5);
		getJCheckBox5().setEnabled(size > 6);
		getJCheckBox6().setEnabled(size > 7);
		getJCheckBox7().setEnabled(size > 8);

		// Loads the plane's stored landing spot and distance. With no stored spot, the point is
		// zero and the distance is 0.
		PlaneResult pr = COMMON.getContest().getPlaneResult();
		if (pr.getLandingSpot() != null) {
			coord = new Coordinate(pr.getLandingSpot());
			reducedDistance = pr.getDistance();
		} else {
			coord = new Coordinate(0, 0);
			reducedDistance = 0;
		}
		// A negative stored count is treated as zero turn points.
		numPoints = pr.getNumberOfTurnPoints();
		if (numPoints < 0)
			numPoints = 0;
		// Only box 1 is set here, because setTurnPoints(1) decides between 0 and 1 from box 1's
		// state. Boxes 2 to 7 are set by the call at the end.
		if (numPoints == 1)
			getJCheckBox1().setSelected(true);
		else if (numPoints == 0)
			getJCheckBox1().setSelected(false);
		// A landing point is shown only for a plane that started and has not finished. If no spot
		// is stored, the plane result gets a zero spot and coord is zeroed.
		if (pr.isStarted() && !pr.isFinished()) {
			if (pr.getLandingSpot() == null) {
				pr.setLandingSpot(new Coordinate(0, 0));
				coord.setLatitude(0);
				coord.setLongitude(0);
			} else {
				coord.setLatitude(pr.getLandingSpot().getLatitude());
				coord.setLongitude(pr.getLandingSpot().getLongitude());
			}
			// If either coordinate is zero there is no landing point yet, so the fields are emptied
			// and no marker is drawn.
			getJTextFieldLat().setText("");
			getJTextFieldLon().setText("");
			if (coord.getLatitude() != 0 && coord.getLongitude() != 0) {
				// setVisible resets the radio buttons to Decimal before this runs, so on a normal
				// show coord is displayed in decimal form.
				if (getJRadioButtonDecimal().isSelected()) {
					getJTextFieldLat().setText("" + coord.getLatitude());
					getJTextFieldLon().setText("" + coord.getLongitude());
				} else {
					getJTextFieldLat()
							.setText("" + coord.toSeconds().getLatitude());
					getJTextFieldLon()
							.setText("" + coord.toSeconds().getLongitude());
				}
				// Draws the landing marker on the map for the stored point.
				COMMON.getMapViewer().setOutLanding(coord);
			}
		} else {
			// Finished or unstarted planes get empty coordinate fields.
			getJTextFieldLat().setText("");
			getJTextFieldLon().setText("");
		}
		// This call also enables OK and recomputes the distance from the loaded coord and
		// numPoints.
		setTurnPoints(numPoints); // set lines and buttons
	}

	/**
	 * Gets the buttonGroup1 property (javax.swing.ButtonGroup) value.
	 * 
	 * @return The buttonGroup1 property value.
	 */
	private ButtonGroup getButtonGroup1() {
		// Created on first use, so connEtoM2 and connEtoM3 add both buttons to the same group.
		if (buttonGroup1 == null) {
			try {
				buttonGroup1 = new javax.swing.ButtonGroup();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return buttonGroup1;
	}

	/**
	 * Disabled at creation. It is enabled by setTurnPoints(int) or by a valid landing point.
	 */
	private JButton jButtonOK = null;

	/**
	 * Checkboxes 1 to 7 stand for turn points 1 to 7 of the current task. enableTurnpoints enables
	 * them according to the task size.
	 */
	private JCheckBox jCheckBox1 = null;

	private JCheckBox jCheckBox2 = null;

	private JCheckBox jCheckBox3 = null;

	private JCheckBox jCheckBox4 = null;

	private JCheckBox jCheckBox5 = null;

	private JCheckBox jCheckBox6 = null;

	private JCheckBox jCheckBox7 = null;

	private JPanel jFrameContentPane = null;

	private JLabel jLabel1 = null;

	private JLabel jLabel2 = null;

	private JLabel jLabel3 = null;

	private JLabel jLabel4 = null;

	private JLabel jLabel5 = null;

	private JLabel jLabel8 = null;

	private JLabel jLabelNum = null;

	private JLabel jLabelReg = null;

	/**
	 * Read-only display of reducedDistance, written by setReducedDistance and cleared by
	 * connEtoM9.
	 */
	private JTextField jTextFieldDistance = null;

	private JRadioButton jRadioButtonDecimal = null;

	private JRadioButton jRadioButtonSeconds = null;

	/**
	 * The viewer this dialog is registered on as mouse listener. It is null until connEtoM1 runs
	 * in initialize.
	 */
	private MapViewer mapViewer1 = null;

	/**
	 * Both coordinate fields are LatLonTextField, whose isOk(seconds) check decides whether
	 * setOutLanding() accepts the typed values.
	 */
	private LatLonTextField jTextFieldLat = null;

	private LatLonTextField jTextFieldLon = null;

	private ButtonGroup buttonGroup1 = null;

	private JPanel jPanel1 = null;

	private FlowLayout jPanel1FlowLayout = null;

	private JPanel jPanel2 = null;

	private GridLayout jPanel2GridLayout = null;

	private JPanel jPanel3 = null;

	/**
	 * Second button of the button row. actionPerformed routes it to connEtoM4.
	 */
	private JButton jButton2 = null;

	/**
	 * Gets the jButtonOK property (javax.swing.JButton) value.
	 * 
	 * @return The jButtonOK property value.
	 */
	private JButton getJButtonOK() {
		// Lazily created. Every access goes through this getter, so all callers share one button.
		if (jButtonOK == null) {
			try {
				jButtonOK = new javax.swing.JButton();
				jButtonOK.setName("JButton1");
				jButtonOK
						.setToolTipText("Angiv passerede vendepunkter og koordinater for landingen");
				jButtonOK.setText("OK");
				// Starts disabled so that accept refuses until there is something to record.
				jButtonOK.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jButtonOK;
	}

	/**
	 * Gets the jButton2 property (javax.swing.JButton) value.
	 * 
	 * @return The jButton2 property value.
	 */
	private JButton getJButton2() {
		if (jButton2 == null) {
			try {
				jButton2 = new javax.swing.JButton();
				jButton2.setName("JButton2");
				jButton2.setText("Fortryd");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jButton2;
	}

	/**
	 * Gets the jCheckBox1 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox1 property value.
	 */
	private JCheckBox getJCheckBox1() {
		if (jCheckBox1 == null) {
			try {
				jCheckBox1 = new javax.swing.JCheckBox();
				jCheckBox1.setName("JCheckBox1");
				jCheckBox1.setText("Vendepunkt 1");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox1.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox1;
	}

	/**
	 * Gets the jCheckBox2 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox2 property value.
	 */
	private JCheckBox getJCheckBox2() {
		if (jCheckBox2 == null) {
			try {
				jCheckBox2 = new javax.swing.JCheckBox();
				jCheckBox2.setName("JCheckBox2");
				jCheckBox2.setText("Vendepunkt  2");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox2.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox2;
	}

	/**
	 * Gets the jCheckBox3 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox3 property value.
	 */
	private JCheckBox getJCheckBox3() {
		if (jCheckBox3 == null) {
			try {
				jCheckBox3 = new javax.swing.JCheckBox();
				jCheckBox3.setName("JCheckBox3");
				jCheckBox3.setText("Vendepunkt 3");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox3.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox3;
	}

	/**
	 * Gets the jCheckBox4 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox4 property value.
	 */
	private JCheckBox getJCheckBox4() {
		if (jCheckBox4 == null) {
			try {
				jCheckBox4 = new javax.swing.JCheckBox();
				jCheckBox4.setName("JCheckBox4");
				jCheckBox4.setText("Vendepunkt 4");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox4.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox4;
	}

	/**
	 * Gets the jCheckBox5 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox5 property value.
	 */
	private JCheckBox getJCheckBox5() {
		if (jCheckBox5 == null) {
			try {
				jCheckBox5 = new javax.swing.JCheckBox();
				jCheckBox5.setName("JCheckBox5");
				jCheckBox5.setText("Vendepunkt 5");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox5.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox5;
	}

	/**
	 * Gets the jCheckBox6 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox6 property value.
	 */
	private JCheckBox getJCheckBox6() {
		if (jCheckBox6 == null) {
			try {
				jCheckBox6 = new javax.swing.JCheckBox();
				jCheckBox6.setName("JCheckBox6");
				jCheckBox6.setText("Vendepunkt 6");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox6.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox6;
	}

	/**
	 * Gets the jCheckBox7 property (javax.swing.JCheckBox) value.
	 * 
	 * @return The jCheckBox7 property value.
	 */
	private JCheckBox getJCheckBox7() {
		if (jCheckBox7 == null) {
			try {
				jCheckBox7 = new javax.swing.JCheckBox();
				jCheckBox7.setName("JCheckBox7");
				jCheckBox7.setText("Vendepunkt 7");
				// Starts disabled; enableTurnpoints enables it according to the task size.
				jCheckBox7.setEnabled(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jCheckBox7;
	}

	/**
	 * Return the JFrameContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getJFrameContentPane() {
		if (jFrameContentPane == null) {
			try {
				jFrameContentPane = new javax.swing.JPanel();
				jFrameContentPane.setName("JFrameContentPane");
				// Grid layout of the dialog: row 0 is the plane header; rows 1–2 are instructions;
				// rows 4–5 are the format buttons; row 6 holds latitude, N, longitude, E; rows 7–8
				// hold the distance and the button panel. The checkbox panel sits in column 0,
				// spanning rows 1–8.
				jFrameContentPane.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
				constraintsJLabel8.gridx = 0;
				constraintsJLabel8.gridy = 0;
				constraintsJLabel8.weighty = 1.0;
				// Calling getJFrameContentPane() from inside its own creation does not recurse,
				// because the field was assigned above.
				getJFrameContentPane().add(getJLabel8(), constraintsJLabel8);

				java.awt.GridBagConstraints constraintsJLabelNum = new java.awt.GridBagConstraints();
				constraintsJLabelNum.gridx = 1;
				constraintsJLabelNum.gridy = 0;
				constraintsJLabelNum.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJLabelNum.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJLabelNum.weightx = 1.0;
				getJFrameContentPane().add(getJLabelNum(), constraintsJLabelNum);

				java.awt.GridBagConstraints constraintsJLabelReg = new java.awt.GridBagConstraints();
				constraintsJLabelReg.gridx = 2;
				constraintsJLabelReg.gridy = 0;
				constraintsJLabelReg.anchor = java.awt.GridBagConstraints.WEST;
				getJFrameContentPane().add(getJLabelReg(), constraintsJLabelReg);

				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 3;
				constraintsJLabel3.gridy = 6;
				constraintsJLabel3.insets = new java.awt.Insets(4, 0, 4, 0);
				getJFrameContentPane().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsJTextFieldLat = new java.awt.GridBagConstraints();
				constraintsJTextFieldLat.gridx = 2;
				constraintsJTextFieldLat.gridy = 6;
				constraintsJTextFieldLat.insets = new java.awt.Insets(4, 0, 4,
						0);
				getJFrameContentPane().add(getJTextFieldLat(),
						constraintsJTextFieldLat);

				java.awt.GridBagConstraints constraintsJTextFieldLon = new java.awt.GridBagConstraints();
				constraintsJTextFieldLon.gridx = 4;
				constraintsJTextFieldLon.gridy = 6;
				constraintsJTextFieldLon.insets = new java.awt.Insets(4, 0, 4,
						0);
				getJFrameContentPane().add(getJTextFieldLon(),
						constraintsJTextFieldLon);

				java.awt.GridBagConstraints constraintsJRadioButtonSeconds = new java.awt.GridBagConstraints();
				constraintsJRadioButtonSeconds.gridx = 2;
				constraintsJRadioButtonSeconds.gridy = 5;
				constraintsJRadioButtonSeconds.gridwidth = 9;
				constraintsJRadioButtonSeconds.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJRadioButtonSeconds.insets = new java.awt.Insets(4,
						4, 4, 4);
				getJFrameContentPane().add(getJRadioButtonSeconds(),
						constraintsJRadioButtonSeconds);

				java.awt.GridBagConstraints constraintsJRadioButtonDecimal = new java.awt.GridBagConstraints();
				constraintsJRadioButtonDecimal.gridx = 2;
				constraintsJRadioButtonDecimal.gridy = 4;
				constraintsJRadioButtonDecimal.gridwidth = 9;
				constraintsJRadioButtonDecimal.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJRadioButtonDecimal.insets = new java.awt.Insets(4,
						4, 4, 4);
				getJFrameContentPane().add(getJRadioButtonDecimal(),
						constraintsJRadioButtonDecimal);

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 5;
				constraintsJLabel4.gridy = 6;
				constraintsJLabel4.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJLabel4.weightx = 1.0;
				constraintsJLabel4.insets = new java.awt.Insets(4, 0, 4, 0);
				getJFrameContentPane().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 2;
				constraintsJLabel2.gridy = 7;
				constraintsJLabel2.gridwidth = 3;
				constraintsJLabel2.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsJTextFieldDistance = new java.awt.GridBagConstraints();
				constraintsJTextFieldDistance.gridx = 2;
				constraintsJTextFieldDistance.gridy = 8;
				constraintsJTextFieldDistance.gridwidth = 3;
				constraintsJTextFieldDistance.anchor = java.awt.GridBagConstraints.NORTH;
				constraintsJTextFieldDistance.insets = new java.awt.Insets(4,
						4, 4, 4);
				getJFrameContentPane().add(getJTextFieldDistance(),
						constraintsJTextFieldDistance);

				java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
				constraintsJLabel5.gridx = 1;
				constraintsJLabel5.gridy = 1;
				constraintsJLabel5.gridwidth = 9;
				constraintsJLabel5.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJLabel5(), constraintsJLabel5);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 1;
				constraintsJLabel1.gridy = 2;
				constraintsJLabel1.gridwidth = 9;
				constraintsJLabel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 1;
				constraintsJPanel1.gridy = 8;
				constraintsJPanel1.gridwidth = 5;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJPanel1.anchor = java.awt.GridBagConstraints.SOUTH;
				constraintsJPanel1.weightx = 1.0;
				constraintsJPanel1.weighty = 1.0;
				getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);

				java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
				constraintsJPanel3.gridx = 0;
				constraintsJPanel3.gridy = 1;
				constraintsJPanel3.gridheight = 8;
				constraintsJPanel3.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel3.weightx = 1.0;
				constraintsJPanel3.weighty = 1.0;
				constraintsJPanel3.insets = new java.awt.Insets(4, 4, 4, 4);
				// The checkbox column takes extra space in both directions (weights 1.0, fill
				// BOTH).
				getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jFrameContentPane;
	}

	/**
	 * Gets the jLabel1 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel1 property value.
	 */
	private JLabel getJLabel1() {
		if (jLabel1 == null) {
			try {
				jLabel1 = new javax.swing.JLabel();
				jLabel1.setName("JLabel1");
				jLabel1.setText("udelandingen eller klik p\u00e5 kortet");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel1;
	}

	/**
	 * Gets the jLabel2 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel2 property value.
	 */
	private JLabel getJLabel2() {
		if (jLabel2 == null) {
			try {
				jLabel2 = new javax.swing.JLabel();
				jLabel2.setName("JLabel2");
				jLabel2.setText("Afstand");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel2;
	}

	/**
	 * Gets the jLabel3 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel3 property value.
	 */
	private JLabel getJLabel3() {
		if (jLabel3 == null) {
			try {
				jLabel3 = new javax.swing.JLabel();
				jLabel3.setName("JLabel3");
				jLabel3.setText(" N ");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel3;
	}

	/**
	 * Gets the jLabel4 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel4 property value.
	 */
	private JLabel getJLabel4() {
		if (jLabel4 == null) {
			try {
				jLabel4 = new javax.swing.JLabel();
				jLabel4.setName("JLabel4");
				jLabel4.setText(" E");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel4;
	}

	/**
	 * Gets the jLabel5 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel5 property value.
	 */
	private JLabel getJLabel5() {
		if (jLabel5 == null) {
			try {
				jLabel5 = new javax.swing.JLabel();
				jLabel5.setName("JLabel5");
				// The tooltip shows the expected entry format for typed coordinates.
				jLabel5.setToolTipText("55 10 27 indtastes som 5510270");
				jLabel5.setText("Indtast koordinater (x10) for");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel5;
	}

	/**
	 * Gets the jLabel8 property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabel8 property value.
	 */
	private JLabel getJLabel8() {
		if (jLabel8 == null) {
			try {
				jLabel8 = new javax.swing.JLabel();
				jLabel8.setName("JLabel8");
				jLabel8.setText("Fly");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabel8;
	}

	/**
	 * Gets the jLabelNum property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabelNum property value.
	 */
	private JLabel getJLabelNum() {
		if (jLabelNum == null) {
			try {
				jLabelNum = new javax.swing.JLabel();
				jLabelNum.setName("JLabelNum");
				jLabelNum.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabelNum;
	}

	/**
	 * Gets the jLabelReg property (javax.swing.JLabel) value.
	 * 
	 * @return The jLabelReg property value.
	 */
	private JLabel getJLabelReg() {
		if (jLabelReg == null) {
			try {
				jLabelReg = new javax.swing.JLabel();
				jLabelReg.setName("JLabelReg");
				jLabelReg.setText("");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jLabelReg;
	}

	/**
	 * Gets the jPanel1 property (javax.swing.JPanel) value.
	 * 
	 * @return The jPanel1 property value.
	 */
	private JPanel getJPanel1() {
		if (jPanel1 == null) {
			try {
				jPanel1 = new javax.swing.JPanel();
				jPanel1.setName("JPanel1");
				jPanel1.setLayout(getJPanel1FlowLayout());
				// getJPanel1() returns the field assigned just above, so this adds the button grid
				// without recursing.
				getJPanel1().add(getJPanel2(), getJPanel2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jPanel1;
	}

	/**
	 * Gets the jPanel1FlowLayout property (java.awt.FlowLayout) value.
	 * 
	 * @return The jPanel1FlowLayout property value.
	 */
	private FlowLayout getJPanel1FlowLayout() {
		// Unlike the other getters, this one builds a new layout on every call. It is called only
		// from getJPanel1.
		FlowLayout ivjJPanel1FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel1FlowLayout = new java.awt.FlowLayout();
			// Right alignment with 10-pixel gaps places the button row at the right edge of its
			// cell.
			ivjJPanel1FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
			ivjJPanel1FlowLayout.setVgap(10);
			ivjJPanel1FlowLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel1FlowLayout;
	}

	/**
	 * Gets the jPanel2 property (javax.swing.JPanel) value.
	 * 
	 * @return The jPanel2 property value.
	 */
	private JPanel getJPanel2() {
		if (jPanel2 == null) {
			try {
				jPanel2 = new javax.swing.JPanel();
				jPanel2.setName("JPanel2");
				jPanel2.setLayout(getJPanel2GridLayout());
				getJPanel2().add(getJButtonOK(), getJButtonOK().getName());
				getJPanel2().add(getJButton2(), getJButton2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jPanel2;
	}

	/**
	 * Gets the jPanel2GridLayout property (java.awt.GridLayout) value.
	 * 
	 * @return The jPanel2GridLayout property value.
	 */
	private GridLayout getJPanel2GridLayout() {
		GridLayout ivjJPanel2GridLayout = null;
		try {
			/* Create part */
			ivjJPanel2GridLayout = new java.awt.GridLayout();
			ivjJPanel2GridLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2GridLayout;
	}

	/**
	 * Gets the jPanel3 property (javax.swing.JPanel) value.
	 * 
	 * @return The jPanel3 property value.
	 */
	private JPanel getJPanel3() {
		if (jPanel3 == null) {
			try {
				jPanel3 = new javax.swing.JPanel();
				jPanel3.setName("JPanel3");
				// Stacks checkboxes 1 to 7 in column 0, rows 0 to 6, in turn-point order.
				jPanel3.setLayout(new java.awt.GridBagLayout());

				java.awt.GridBagConstraints constraintsJCheckBox1 = new java.awt.GridBagConstraints();
				constraintsJCheckBox1.gridx = 0;
				constraintsJCheckBox1.gridy = 0;
				constraintsJCheckBox1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox1(), constraintsJCheckBox1);

				java.awt.GridBagConstraints constraintsJCheckBox2 = new java.awt.GridBagConstraints();
				constraintsJCheckBox2.gridx = 0;
				constraintsJCheckBox2.gridy = 1;
				constraintsJCheckBox2.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox2(), constraintsJCheckBox2);

				java.awt.GridBagConstraints constraintsJCheckBox3 = new java.awt.GridBagConstraints();
				constraintsJCheckBox3.gridx = 0;
				constraintsJCheckBox3.gridy = 2;
				constraintsJCheckBox3.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox3(), constraintsJCheckBox3);

				java.awt.GridBagConstraints constraintsJCheckBox4 = new java.awt.GridBagConstraints();
				constraintsJCheckBox4.gridx = 0;
				constraintsJCheckBox4.gridy = 3;
				constraintsJCheckBox4.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox4(), constraintsJCheckBox4);

				java.awt.GridBagConstraints constraintsJCheckBox5 = new java.awt.GridBagConstraints();
				constraintsJCheckBox5.gridx = 0;
				constraintsJCheckBox5.gridy = 4;
				constraintsJCheckBox5.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox5(), constraintsJCheckBox5);

				java.awt.GridBagConstraints constraintsJCheckBox6 = new java.awt.GridBagConstraints();
				constraintsJCheckBox6.gridx = 0;
				constraintsJCheckBox6.gridy = 5;
				constraintsJCheckBox6.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox6(), constraintsJCheckBox6);

				java.awt.GridBagConstraints constraintsJCheckBox7 = new java.awt.GridBagConstraints();
				constraintsJCheckBox7.gridx = 0;
				constraintsJCheckBox7.gridy = 6;
				constraintsJCheckBox7.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanel3().add(getJCheckBox7(), constraintsJCheckBox7);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jPanel3;
	}

	/**
	 * Gets the jRadioButtonDecimal property (javax.swing.JRadioButton) value.
	 * 
	 * @return The jRadioButtonDecimal property value.
	 */
	private JRadioButton getJRadioButtonDecimal() {
		if (jRadioButtonDecimal == null) {
			try {
				jRadioButtonDecimal = new javax.swing.JRadioButton();
				jRadioButtonDecimal.setName("JRadioButtonDecimal");
				// Decimal is the default format, and setVisible(true) selects it again on every
				// show.
				jRadioButtonDecimal.setSelected(true);
				jRadioButtonDecimal.setText("1/100 minutter");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jRadioButtonDecimal;
	}

	/**
	 * Gets the jRadioButtonSeconds property (javax.swing.JRadioButton) value.
	 * 
	 * @return The jRadioButtonSeconds property value.
	 */
	private JRadioButton getJRadioButtonSeconds() {
		if (jRadioButtonSeconds == null) {
			try {
				jRadioButtonSeconds = new javax.swing.JRadioButton();
				jRadioButtonSeconds.setName("JRadioButtonSeconds");
				jRadioButtonSeconds.setText("Sekunder");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jRadioButtonSeconds;
	}

	/**
	 * Gets the jTextFieldDistance property (javax.swing.JTextField) value.
	 * 
	 * @return The jTextFieldDistance property value.
	 */
	private JTextField getJTextFieldDistance() {
		if (jTextFieldDistance == null) {
			try {
				jTextFieldDistance = new javax.swing.JTextField();
				jTextFieldDistance.setName("JTextFieldDistance");
				// Gray with yellow text and fixed at 70x19. Horizontal alignment 0 is
				// SwingConstants.CENTER.
				jTextFieldDistance.setBackground(java.awt.Color.gray);
				jTextFieldDistance.setMaximumSize(new java.awt.Dimension(70,
						19));
				jTextFieldDistance.setForeground(java.awt.Color.yellow);
				jTextFieldDistance.setPreferredSize(new java.awt.Dimension(70,
						19));
				jTextFieldDistance.setMinimumSize(new java.awt.Dimension(70,
						19));
				jTextFieldDistance.setHorizontalAlignment(0);
				// Not editable; the value comes only from setReducedDistance.
				jTextFieldDistance.setEditable(false);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jTextFieldDistance;
	}

	/**
	 * Gets the jTextFieldLat property (LatLonTextField) value.
	 * 
	 * @return The jTextFieldLat property value.
	 */
	private LatLonTextField getJTextFieldLat() {
		if (jTextFieldLat == null) {
			try {
				jTextFieldLat = new LatLonTextField();
				jTextFieldLat.setName("JTextFieldLat");
				// The tooltip shows the expected entry format for latitude.
				jTextFieldLat.setToolTipText("55 23 17 indtastes som 5523170");
				jTextFieldLat.setPreferredSize(new java.awt.Dimension(60, 19));
				jTextFieldLat.setMaximumSize(new java.awt.Dimension(60, 19));
				jTextFieldLat.setMinimumSize(new java.awt.Dimension(60, 19));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jTextFieldLat;
	}

	/**
	 * Gets the jTextFieldLon property (LatLonTextField) value.
	 * 
	 * @return The jTextFieldLon property value.
	 */
	private LatLonTextField getJTextFieldLon() {
		if (jTextFieldLon == null) {
			try {
				jTextFieldLon = new LatLonTextField();
				jTextFieldLon.setName("JTextFieldLon");
				// The tooltip shows the expected entry format for longitude.
				jTextFieldLon.setToolTipText("11 23 45 indtastes som 1123450");
				jTextFieldLon.setPreferredSize(new java.awt.Dimension(60, 19));
				jTextFieldLon.setMaximumSize(new java.awt.Dimension(60, 19));
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return jTextFieldLon;
	}

	/**
	 * Return the MapViewer1 property value.
	 * 
	 * @return MapViewer
	 */
	private MapViewer getMapViewer1() {
		// Returns the viewer that mousePressed compares event sources against.
		return mapViewer1;
	}

	/**
	 * Getter for reducedDistance
	 * 
	 * @return the distance
	 */
	double getReducedDistance() {
		// Package-level access to the last computed distance. It is 0 after cleanUp.
		return reducedDistance;
	}

	/**
	 * Handles an exception that occurred within the JavaBean.
	 * 
	 * @param exception
	 *            The exception that occurred.
	 */
	private void handleException(Throwable exception) {
		// Logs under this class's name and swallows the error. Each connEto wrapper relies on this
		// so a failing handler does not break the Swing event dispatch.
		COMMON.errorLog(getClass().getName(), exception);
	}

	/**
	 * initConnections
	 * 
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		// The dialog is its own listener for everything, and actionPerformed and keyReleased tell
		// components apart by event source.
		getJCheckBox2().addActionListener(this);
		getJCheckBox3().addActionListener(this);
		getJCheckBox4().addActionListener(this);
		getJCheckBox5().addActionListener(this);
		getJCheckBox6().addActionListener(this);
		getJCheckBox7().addActionListener(this);
		getJCheckBox1().addActionListener(this);
		this.addWindowListener(this);
		getJButtonOK().addActionListener(this);
		getJRadioButtonDecimal().addActionListener(this);
		getJRadioButtonSeconds().addActionListener(this);
		getJButton2().addActionListener(this);
		// Each coordinate field gets both listeners: key release re-parses the text, and Enter
		// (action) accepts.
		getJTextFieldLat().addKeyListener(this);
		getJTextFieldLat().addActionListener(this);
		getJTextFieldLon().addActionListener(this);
		getJTextFieldLon().addKeyListener(this);
	}

	/**
	 * Initializes the class.
	 */
	private void initialize() {
		try {
			setName("OutLanding");
			// Closing from the window frame disposes the dialog. That fires windowClosed, which
			// runs cleanUp and clears the distance and checkboxes.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(426, 297);
			// The content pane is built first because its getters create the components that
			// initConnections registers listeners on.
			setContentPane(getJFrameContentPane());
			initConnections();
			connEtoM2();
			connEtoM3();
			// Attaching to the map viewer comes last, after the dialog's own components are wired.
			connEtoM1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * keyPressed method comment.
	 */
	public void keyPressed(java.awt.event.KeyEvent e) {
	}

	/**
	 * keyReleased method comment.
	 */
	public void keyReleased(KeyEvent e) {
		// Key release is used because by then the field's text includes the key just pressed.
		if (e.getSource() == getJTextFieldLat())
			this.connEtoC4(e);
		if (e.getSource() == getJTextFieldLon())
			this.connEtoC3(e);
	}

	/**
	 * keyTyped method comment.
	 */
	public void keyTyped(java.awt.event.KeyEvent e) {
	}

	/** landingSpot()
	 * @param m
	 *            MouseEvent
	 */
	public void landingSpot(MouseEvent m) {
		// Map clicks are taken only while this dialog owns the mouse. windowActivated makes this
		// dialog the owner and cleanUp sets it to none.
		if (COMMON.getMouseOwner() == COMMON.mouseOwnerOutlanding)
			if (m.getSource() == COMMON.getMapViewer()) {
				// Converts the pixel position to latitude/longitude using the viewer's current
				// origin and reduction. setOutLanding(int, int) then updates the fields, distance
				// and marker.
				Coordinate c = new Coordinate(m.getX(), m.getY(),
						COMMON.getMapViewer().getOrigin(),
						COMMON.getMapViewer().reduction);
				setOutLanding(c.getLatitude(), c.getLongitude());
			}
	}

	/**
	 * mouseClicked method comment.
	 */
	public void mouseClicked(java.awt.event.MouseEvent e) {
	}

	/**
	 * mouseEntered method comment.
	 */
	public void mouseEntered(java.awt.event.MouseEvent e) {
	}

	/**
	 * mouseExited method comment.
	 */
	public void mouseExited(java.awt.event.MouseEvent e) {
	}

	/**
	 * mousePressed method comment.
	 */
	public void mousePressed(java.awt.event.MouseEvent e) {
		// Only presses on the registered viewer are passed on; presses from any other source are
		// ignored.
		if (e.getSource() == getMapViewer1())
			this.connEtoC13(e);
	}

	/**
	 * mouseReleased method comment.
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {
	}

	/**
	 * reCalculate turnpoitns and distance
	 */
	public void reCalculate() {
		// Does nothing while hidden. When shown, it clears the boxes and then reruns the show
		// path, which reloads numPoints, coord and the distance from the plane result.
		if (isVisible()) {
			deselectTurnPoints();
			setVisible(true); // and recalculate
		}
	}

	/**
	 * Set the map viewer and move the mouse listener to it
	 */
	private void setMapViewer1(MapViewer newValue) {
		// Removing the listener from the old viewer before adding it to the new one keeps this
		// dialog from receiving presses from two viewers. The same viewer passed twice is ignored.
		if (mapViewer1 != newValue) {
			try {
				/* Stop listening for events from the current object. */
				if (mapViewer1 != null) {
					mapViewer1.removeMouseListener(this);
				}
				mapViewer1 = newValue;

				/* Listen for events from the new object. */
				if (mapViewer1 != null) {
					mapViewer1.addMouseListener(this);
				}
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * setOutLanding()
	 */
	public void setOutLanding() {
		// Both fields are validated for the chosen format before anything is parsed, so Integer
		// parsing here sees only text that isOk accepted.
		boolean seconds = getJRadioButtonSeconds().isSelected();
		if (getJTextFieldLat().isOk(seconds)
				&& getJTextFieldLon().isOk(seconds)) {
			Coordinate typed = new Coordinate(new Integer(getJTextFieldLat().getText()).intValue(),
					new Integer(getJTextFieldLon().getText()).intValue());
			// setOutLanding(int, int) takes decimal minutes, as a map click gives them.
			if (seconds)
				typed = typed.toDecimal();
			setOutLanding(typed.getLatitude(), typed.getLongitude());
			// setOutLanding(int, int) enables OK only when a task is current. This call enables OK
			// for any valid input.
			getJButtonOK().setEnabled(true);
		} else {
			// With invalid or incomplete input, the marker is removed and OK disabled, so Enter or
			// OK cannot record a half-typed point.
			COMMON.getMapViewer().setOutLanding(null);
			getJButtonOK().setEnabled(false);
		}
	}

	/** setOutLanding()
	 * @param lat
	 *            int
	 * @param lon
	 *            int
	 */
	public void setOutLanding(int lat, int lon) {
		// refresh map
		coord.setLatitude(lat);
		coord.setLongitude(lon);
		// In Seconds mode, coord is replaced by its seconds form so the fields display seconds.
		// setReducedDistance re-parses the fields and converts them back to decimal.
		if (getJRadioButtonSeconds().isSelected())
			coord = coord.toSeconds();
		getJTextFieldLat().setText("" + coord.getLatitude());
		getJTextFieldLon().setText("" + coord.getLongitude());
		// Sets both fields to black text on white, whatever colors they had before.
		getJTextFieldLat().setForeground(Color.black);
		getJTextFieldLat().setBackground(Color.white);
		getJTextFieldLon().setForeground(Color.black);
		getJTextFieldLon().setBackground(Color.white);

		// Without a current task, only the fields are updated. Distance, marker and OK are left
		// unchanged.
		if (COMMON.getCurrentTask() != null) {
			setReducedDistance();
			// Counts the checked boxes for the map's max points; numPoints is not changed here.
			setTurnPoints();
			COMMON.getMapViewer().setOutLanding(coord);
			getJButtonOK().setEnabled(true);
		}
	}

	/**
	 * setReducedDistance
	 */
	void setReducedDistance() {
		reducedDistance = 0;
		// from current turnpoint
		Task t = COMMON.getCurrentTask();
		// Sums the legs up to the last passed turn point. For numPoints 2 that is
		// coordinate(0)–(1) plus (1)–(2); for 0 the loop does not run.
		for (int i = 0; i < numPoints; i++) {
			Coordinate t1 = t.coordinate(i), t2 = t.coordinate(i + 1);
			double d = Utils.distance(t1, t2);
			reducedDistance += d;
		}

		if (coord == null)
			coord = new Coordinate(0, 0);
		try {
			// Re-reads the landing point from the text fields. If parsing fails, for example with
			// empty fields, the empty catch leaves coord as it was.
			coord.setLatitude(Integer.parseInt(getJTextFieldLat().getText()));
			coord.setLongitude(Integer.parseInt(getJTextFieldLon().getText()));
			if (getJRadioButtonSeconds().isSelected())
				coord = coord.toDecimal();
		} catch (Exception e) {
		}
		// Adds the part of the next leg actually flown: that leg's length minus the distance from
		// the landing to its end point. With a 100 km leg and a landing 30 km from its end, 70 is
		// added; at 120 km away, nothing is added.
		if (coord.getLatitude() > 0 && coord.getLongitude() > 0 && t != null) {
			Coordinate t1 = t.coordinate(numPoints), t2 = t
					.coordinate(numPoints + 1);
			double d = Utils.distance(t1, t2);
			double d2 = Utils.distance(coord, t2);
			d = d - d2;
			if (d > 0)
				reducedDistance += d;
		}
		// Shows the result through the contest's own number formatting.
		getJTextFieldDistance().setText(
				COMMON.getContest().format(reducedDistance, 1, 5));
	}

	/**
	 * setTurnPoints counts the selected turnpoint boxes and sets
	 * MapViewer.maxPoints = number of turnpoints
	 */
	void setTurnPoints() {
		// Counts the checked boxes and pushes that count to the map as max points; numPoints stays
		// as it is.
		int points = 0;
		if (getJCheckBox1().isSelected())
			points++;
		if (getJCheckBox2().isSelected())
			points++;
		if (getJCheckBox3().isSelected())
			points++;
		if (getJCheckBox4().isSelected())
			points++;
		if (getJCheckBox5().isSelected())
			points++;
		if (getJCheckBox6().isSelected())
			points++;
		if (getJCheckBox7().isSelected())
			points++;
		COMMON.getMapViewer().setMaxPoints(points);
	}

	/**
	 * setTurnPoints
	 */
	void setTurnPoints(int number) {
		numPoints = number;
		// The map is told the count first. For box 1 it is corrected just below once box 1's state
		// decides between 0 and 1.
		COMMON.getMapViewer().setMaxPoints(numPoints);
		// Choosing turn points alone is enough to allow accepting, even without a landing point.
		getJButtonOK().setEnabled(true);
		if (numPoints == 1) {
			// Box 1 has already toggled when its event arrives. Unchecked means no turn points
			// passed, checked means one.
			if (!getJCheckBox1().isSelected())
				numPoints = 0;
			COMMON.getMapViewer().setMaxPoints(numPoints);
			getJCheckBox1().setSelected(getJCheckBox1().isSelected());
		}
		// The distance depends only on numPoints and the fields, so recomputing before the boxes
		// are reset gives the same result.
		setReducedDistance();
		getJCheckBox2().setSelected(false);
		getJCheckBox3().setSelected(false);
		getJCheckBox4().setSelected(false);
		getJCheckBox5().setSelected(false);
		getJCheckBox6().setSelected(false);
		getJCheckBox7().setSelected(false);

		// With 0 or 1 turn points, the boxes above 1 stay cleared and box 1 keeps its own state.
		if (numPoints < 2)
			return;
		// Selects boxes 1..numPoints. For numPoints 3, boxes 1 to 3 are checked and 4 to 7
		// cleared.
		getJCheckBox1().setSelected(true);
		if (numPoints >= 2)
			getJCheckBox2().setSelected(true);
		if (numPoints >= 3)
			getJCheckBox3().setSelected(true);
		if (numPoints >= 4)
			getJCheckBox4().setSelected(true);
		if (numPoints >= 5)
			getJCheckBox5().setSelected(true);
		if (numPoints >= 6)
			getJCheckBox6().setSelected(true);
		if (numPoints >= 7)
			getJCheckBox7().setSelected(true);
	}

	/**
	 * show
	 */
	public void setVisible(boolean value) {
		if (value) {
			// Each show starts in Decimal, so enableTurnpoints and toggle read coord as decimal
			// minutes.
			if (getJRadioButtonSeconds().isSelected()) {
				getJRadioButtonDecimal().setSelected(true);
				getJRadioButtonSeconds().setSelected(false);
			}
			// code to init out landing
			enableTurnpoints();
			Contest contest = COMMON.getContest();
			getJLabelNum().setForeground(Color.red);
			getJLabelReg().setForeground(Color.red);
			// The header shows, in red, the contest number selected in the shared combo box and
			// the plane's registration.
			getJLabelNum().setText(
					(String) COMMON.currentContestNumber.getSelectedItem());
			getJLabelReg().setText(contest.getRegistration());
		}
		// The superclass call comes last, so the content is ready before the dialog appears. A
		// hide (false) goes straight here.
		super.setVisible(value);
	}

	/** toggle()
	 * @param actionEvent
	 *            ActionEvent
	 */
	public void toggle(ActionEvent actionEvent) {
		if (actionEvent.getSource() == getJRadioButtonDecimal()) {
			// Decimal shows coord as stored. Seconds shows its toSeconds() form. No parsing is
			// involved, so the fields always reflect coord.
			getJTextFieldLat().setText("" + coord.getLatitude());
			getJTextFieldLon().setText("" + coord.getLongitude());
		} else {
			getJTextFieldLat().setText("" + coord.toSeconds().getLatitude());
			getJTextFieldLon().setText("" + coord.toSeconds().getLongitude());
		}
	}

	public void windowActivated(java.awt.event.WindowEvent e) {
		// Claiming the mouse lets landingSpot accept map clicks. The viewer is also given the
		// current task to display.
		COMMON.setMouseOwner(COMMON.mouseOwnerOutlanding);
		getMapViewer1().setContestList(COMMON.getCurrentTask());
	}

	/**
	 * windowClosed method comment.
	 */
	public void windowClosed(java.awt.event.WindowEvent e) {
		// cleanUp runs for any closed event. The distance reset and checkbox reset run only when
		// the event comes from this dialog.
		cleanUp();
		if (e.getSource() == this)
			this.connEtoM9(e);
		if (e.getSource() == this)
			this.connEtoC12(e);
	}

	/**
	 * windowClosing method comment.
	 */
	public void windowClosing(java.awt.event.WindowEvent e) {
	}

	/**
	 * windowDeactivated method comment.
	 */
	public void windowDeactivated(java.awt.event.WindowEvent e) {
	}

	/**
	 * windowDeiconified method comment.
	 */
	public void windowDeiconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * windowIconified method comment.
	 */
	public void windowIconified(java.awt.event.WindowEvent e) {
	}

	/**
	 * windowOpened method comment.
	 */
	public void windowOpened(java.awt.event.WindowEvent e) {
		// Makes OK the root pane's default button once the window opens. OK stays disabled until a
		// point or turn points are chosen.
		getRootPane().setDefaultButton(getJButtonOK());
	}
}
