/*
 * Lets the user pick turnpoints by name and build a task from them. Typing in the search field
 * refills JList1 from COMMON's turnpoints through fill and selects the first row. Enter, or a
 * mouse press on JList1, copies the selected name into the right-hand list. The four buttons act
 * on that list and on the map viewer fetched at start-up: they list every turnpoint, clear the
 * list, remove the selected rows, or turn the listed names, in order, into the current task. Each
 * callback tests the event source and runs small connEto steps, and each step logs any Throwable
 * through handleException.
 */
package glider;

import glider.data.Coordinate;
import glider.data.Task;
import glider.data.TurnPoints;
import glider.utils.Utils;

import gui.JJDialog;

import java.awt.Color;
import java.awt.Cursor;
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

import javax.swing.DefaultListModel;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListModel;

/**
 * This dialog is the only listener registered on its buttons, search field, lists and window, so
 * every callback must test getSource before acting.
 */
public class PointBrowser extends JJDialog implements ActionListener, KeyListener, MouseListener, WindowListener {
    /**
     * Bound to JList1 by connPtoP1SetTarget; it holds whatever fill wrote for the current search
     * text.
     */
    private DefaultListModel ivjDefaultListModel1 = null;
    /**
     * Bound to JList3; it holds the chosen names in the order they will become the task's
     * turnpoints.
     */
    private DefaultListModel ivjDefaultListModel2 = null;

    private javax.swing.JButton jButtonRemove = null;
    private javax.swing.JButton jButtonAll = null;
    private javax.swing.JButton jButtoneNone = null;
    private javax.swing.JButton jButtonSave = null;
    private javax.swing.JPanel ivjJFrameContentPane = null;

    private JLabel ivjJLabel1 = null;
    private JLabel ivjJLabel2 = null;
    private JList ivjJList1 = null;
    private JList ivjJList3 = null;
    private javax.swing.JScrollPane ivjJScrollPane1 = null;
    private JTextField ivjJTextField2 = null;
    /**
     * Set once from COMMON by connEtoM9 at the end of initialize; it stays null if initialize
     * stops before that step.
     */
    private MapViewer ivjMapViewer1 = null;
    private JPanel ivjJPanel1 = null;
    private GridLayout ivjJPanel1GridLayout = null;

public PointBrowser() {
	super();
	initialize();
}

public PointBrowser(Frame owner) {
    super(owner, "Udvælg vendepunkter, der skal vises / Konstruer opgave", false, false);
    initialize();
}

/**
 * The order of the tests fixes the order of steps for each source. For the all button the steps
 * are: wait cursor, hide JList1, list every turnpoint on the right, default cursor, focus the
 * field, then add all coordinates to the map. The none button clears the list, refocuses, shows
 * JList1 and clears the map. Remove refocuses, shows JList1 and deletes the selected rows. Save
 * builds the task, then refocuses.
 */
public void actionPerformed(ActionEvent e) {

	// Enter on an empty search field does nothing, because the return comes before any step runs.
	if (e.getSource() == getJTextField2()) {
	if (getJTextField2().getText().length() < 1) return;
	}
	if (e.getSource() == getJButtonAll()) 
	connEtoM6(e);
	if (e.getSource() == getJButtonAll()) 
	connEtoM2(e);
	if (e.getSource() == getJButtonNone()) 
	connEtoM5(e);
	// For a non-empty field, connEtoM14 copies the selected match before connEtoM15 clears the
	// text. Clearing the text fires no key event, so JList1 keeps its rows.
	if (e.getSource() == getJTextField2()) 
	connEtoM14(e);
	if (e.getSource() == getJTextField2()) 
	connEtoM15(e);
	if (e.getSource() == getJButtonAll()) 
	connEtoC3(e);
	if (e.getSource() == getJButtonAll()) 
	connEtoM7(e);
	if (e.getSource() == getJButtonSave()) 
	connEtoC2(e);
	if (e.getSource() == getJButtonAll()) 
	connEtoM8(e);
	if (e.getSource() == getJButtonRemove()) 
	connEtoM10(e);
	if (e.getSource() == getJButtonNone()) 
	connEtoM11(e);
	if (e.getSource() == getJButtonSave()) 
	connEtoM13(e);
	if (e.getSource() == getJButtonRemove()) 
	connEtoM23(e);
	if (e.getSource() == getJButtonNone()) 
	connEtoM24(e);
	if (e.getSource() == getJButtonRemove()) 
	connEtoM25(e);
	if (e.getSource() == getJButtonAll()) 
	connEtoM18(e);
	if (e.getSource() == getJButtonNone()) 
	connEtoM4(e);
}
/**
 * Builds a task from the named turnpoints in the model and makes it the current task.
 */
public void addTask(ListModel m) {
    Task t = new Task();
    TurnPoints tps = COMMON.getTurnPoints();
 
    // Names are read in list order, so the task follows the order in which they were added. Each
    // element must be a String or the cast throws. A name listed twice is looked up and added
    // twice.
    for(int i=0; i<m.getSize();i++) {
        String s = (String)m.getElementAt(i);
        t.addTurnpoint(tps.getCoord(s));
    }
    
    // The new task goes both to Utils and to the top frame's task browser; the cast requires
    // COMMON.topFrame to be a Glider.
    Utils.setTask(t);    
    ((Glider)COMMON.topFrame).getTaskBrowser().setTask(t);
}
/**
 * Runs on every key release in the search field, arrows and Enter included, and refills JList1's
 * model from the current text.
 */
private void connEtoC1(java.awt.event.KeyEvent arg1) {
	try {
		fill(getDefaultListModel1(), getJTextField2().getText());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC2(java.awt.event.ActionEvent arg1) {
	try {
		// An empty right-hand list saves nothing, so this path never builds a task without
		// turnpoints.
		if (getDefaultListModel2().getSize() < 1) return;
		addTask(getDefaultListModel2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoC3(java.awt.event.ActionEvent arg1) {
	try {
		fillAll(getDefaultListModel2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Selecting row 0 after each refill makes the first match the one that Enter copies. On an empty
 * list the index is out of range, and JList leaves the selection empty.
 */
private void connEtoM1(java.awt.event.KeyEvent arg1) {
	try {
		getJList1().setSelectedIndex(0);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM10(java.awt.event.ActionEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM11(java.awt.event.ActionEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * A press on JList1 copies whatever is currently selected. There is no check for duplicates or for
 * a missing selection.
 */
private void connEtoM12(java.awt.event.MouseEvent arg1) {
	try {
		getDefaultListModel2().addElement(getJList1().getSelectedValue());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM13(java.awt.event.ActionEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM14(java.awt.event.ActionEvent arg1) {
	try {
		// Without this size check, Enter after a search that found nothing would copy a missing
		// selection. If the text yields three matches, row 0 is selected and Enter copies the
		// first of the three.
		if (getJList1().getModel().getSize() < 1) return;
		getDefaultListModel2().addElement(getJList1().getSelectedValue());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM15(java.awt.event.ActionEvent arg1) {
	try {
		getJTextField2().setText("");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM16(java.awt.event.MouseEvent arg1) {
	try {
		getJTextField2().setText("");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * If the map viewer is null this call throws. handleException logs it, and the other steps of the
 * same dispatch still run.
 */
private void connEtoM18(java.awt.event.ActionEvent arg1) {
	try {
		getMapViewer1().addAllCoords();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * JList1 is hidden while the right-hand list shows every turnpoint; the none and remove buttons
 * make it visible again.
 */
private void connEtoM2(java.awt.event.ActionEvent arg1) {
	try {
		getJList1().setVisible(false);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM21(java.awt.event.MouseEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM22(java.awt.event.MouseEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM23(java.awt.event.ActionEvent arg1) {
	try {
		getJList1().setVisible(true);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM24(java.awt.event.ActionEvent arg1) {
	try {
		getJList1().setVisible(true);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Returns the last element removed, which is the one at the lowest selected index, or null when
 * nothing is selected; actionPerformed ignores the result.
 */
private Object connEtoM25(java.awt.event.ActionEvent arg1) {
	Object connEtoM25Result = null;
	try {
		// Every selected row is removed, the highest first so the lower indices still hold.
		int[] selected = getJList3().getSelectedIndices();
		// With rows 1 and 3 selected, row 3 is removed before row 1. Removing row 1 first would
		// shift the other row to index 2.
		for (int i = selected.length - 1; i >= 0; i--) {
			connEtoM25Result = getDefaultListModel2().remove(selected[i]);
		}
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
	return connEtoM25Result;
}
private void connEtoM3(java.awt.event.WindowEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM4(java.awt.event.ActionEvent arg1) {
	try {
		getMapViewer1().removeAllCoords();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Only the chosen names are cleared here; connEtoM4 clears the map in the same dispatch.
 */
private void connEtoM5(java.awt.event.ActionEvent arg1) {
	try {
		getDefaultListModel2().removeAllElements();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * The wait cursor is set before fillAll and reset by connEtoM7 right after it, as fixed by the
 * order of tests in actionPerformed.
 */
private void connEtoM6(java.awt.event.ActionEvent arg1) {
	try {
		setCursor(new java.awt.Cursor (Cursor.WAIT_CURSOR));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM7(java.awt.event.ActionEvent arg1) {
	try {
		setCursor(new java.awt.Cursor (Cursor.DEFAULT_CURSOR ));
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
private void connEtoM8(java.awt.event.ActionEvent arg1) {
	try {
		getJTextField2().requestFocus();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * This is the only place in this class that sets the viewer. It runs once, last in initialize, so
 * the dialog keeps the viewer COMMON returned at that moment.
 */
private void connEtoM9() {
	try {
		setMapViewer1(connEtoM9_Value());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
public MapViewer connEtoM9_Value() {
	return COMMON.getMapViewer();
}
/**
 * Binds JList1 to DefaultListModel1.
 */
private void connPtoP1SetTarget() {
	try {
		// Without this binding, fill would write to a model that JList1 does not show, and
		// connEtoM14's size check would test JList1's default model.
		getJList1().setModel(getDefaultListModel1());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Binds JList3 to DefaultListModel2.
 */
private void connPtoP2SetTarget() {
	try {
		// JList3 must show this model, because connEtoM25 removes rows by JList3's selected
		// indices directly from it.
		getJList3().setModel(getDefaultListModel2());
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Hands the model and text to COMMON's turnpoints, which fill m from s; JList1 shows the result
 * because m is its bound model.
 */
public void fill(DefaultListModel m, String s) {
    COMMON.getTurnPoints().fill(m, s);
}
/**
 * Writes every turnpoint into m; the all button passes the right-hand model, so its earlier
 * contents are whatever fillAll leaves.
 */
public void fillAll(DefaultListModel m) {
    COMMON.getTurnPoints().fillAll(m);
}
public Coordinate getCoord(String name) {
    return COMMON.getTurnPoints().getCoord(name);
}
private DefaultListModel getDefaultListModel1() {
	// Created on the first call and then shared, so the list binding and every fill use the same
	// instance.
	if ( ivjDefaultListModel1 == null) {
		try {
			ivjDefaultListModel1 = new DefaultListModel();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultListModel1;
}
private DefaultListModel getDefaultListModel2() {
	if ( ivjDefaultListModel2 == null) {
		try {
			ivjDefaultListModel2 = new DefaultListModel();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjDefaultListModel2;
}
/**
 * Return the JButton1 property value.
 * @return JButton
 */
private javax.swing.JButton getJButtonRemove() {
	if (jButtonRemove == null) {
		try {
			jButtonRemove = new javax.swing.JButton();
			jButtonRemove.setName("JButton1");
			jButtonRemove.setToolTipText("Klik for at fjerne fremhævede vendepunkter fra listen");
			jButtonRemove.setText("Fjern Valgte");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jButtonRemove;
}
/**
 * Return the JButton2 property value.
 * @return JButton
 */
private javax.swing.JButton getJButtonAll() {
	if (jButtonAll == null) {
		try {
			jButtonAll = new javax.swing.JButton();
			jButtonAll.setName("JButton2");
			jButtonAll.setText("Vis Alle");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jButtonAll;
}
/**
 * Return the JButton3 property value.
 * @return JButton
 */
private javax.swing.JButton getJButtonNone() {
	if (jButtoneNone == null) {
		try {
			jButtoneNone = new javax.swing.JButton();
			jButtoneNone.setName("JButton3");
			jButtoneNone.setText("Vis Ingen");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jButtoneNone;
}
/**
 * Return the JButton4 property value.
 * @return JButton
 */
private javax.swing.JButton getJButtonSave() {
	if (jButtonSave == null) {
		try {
			jButtonSave = new javax.swing.JButton();
			jButtonSave.setName("JButton4");
			jButtonSave.setToolTipText("Gem opgave bestående af de viste vendepunkter");
			jButtonSave.setText("Gem Opgave");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return jButtonSave;
}
/**
 * Return the JFrameContentPane property value.
 * @return JPanel
 */
private javax.swing.JPanel getJFrameContentPane() {
	if (ivjJFrameContentPane == null) {
		try {
			// Column 0 holds the search label, the field and JList1. Column 1 holds the button
			// panel across rows 0 to 2. Column 2 holds the right-hand label and the scrolled
			// chosen list across rows 1 to 5. Extra width goes to the button column and extra
			// height to the lists and the panel.
			ivjJFrameContentPane = new javax.swing.JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(new java.awt.GridBagLayout());
			
			java.awt.GridBagConstraints constraintsJList1 = new java.awt.GridBagConstraints();
			constraintsJList1.gridx = 0; constraintsJList1.gridy = 2;
			constraintsJList1.gridheight = 4;
			constraintsJList1.fill = java.awt.GridBagConstraints.BOTH;
			constraintsJList1.weighty = 1.0;
			constraintsJList1.insets = new java.awt.Insets(0, 5, 5, 0);
			// The nested getJFrameContentPane call returns the field already assigned above, so it
			// does not build the pane again.
			getJFrameContentPane().add(getJList1(), constraintsJList1);

                        java.awt.GridBagConstraints constraintsJScrollPane1 = new java.awt.GridBagConstraints();
                        constraintsJScrollPane1.gridx = 2; constraintsJScrollPane1.gridy = 1;
                        constraintsJScrollPane1.gridheight = 5;
                        constraintsJScrollPane1.fill = java.awt.GridBagConstraints.BOTH;
                        constraintsJScrollPane1.weighty = 1.0;
                        constraintsJScrollPane1.insets = new java.awt.Insets(0, 0, 5, 5);
                        getJFrameContentPane().add(getJScrollPane1(), constraintsJScrollPane1);


			java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
			constraintsJLabel1.gridx = 2; constraintsJLabel1.gridy = 0;
			getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);

			java.awt.GridBagConstraints constraintsJTextField2 = new java.awt.GridBagConstraints();
			constraintsJTextField2.gridx = 0; constraintsJTextField2.gridy = 1;
			constraintsJTextField2.fill = java.awt.GridBagConstraints.HORIZONTAL;
			// Adds 100 pixels of internal width padding so the field stays wide enough to type
			// into.
			constraintsJTextField2.ipadx = 100;
			constraintsJTextField2.insets = new java.awt.Insets(0, 5, 0, 0);
			getJFrameContentPane().add(getJTextField2(), constraintsJTextField2);

			java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
			constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 0;
			getJFrameContentPane().add(getJLabel2(), constraintsJLabel2);

			java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
			constraintsJPanel1.gridx = 1; constraintsJPanel1.gridy = 0;
			constraintsJPanel1.gridheight = 3;
			constraintsJPanel1.weightx = 1.0;
			constraintsJPanel1.weighty = 1.0;
			constraintsJPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
			getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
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
			ivjJLabel1.setPreferredSize(new java.awt.Dimension(133, 15));
			ivjJLabel1.setText("Vis disse vendepunkter");
			ivjJLabel1.setMinimumSize(new java.awt.Dimension(133, 15));
			ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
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
			ivjJLabel2.setText("Indtast søgekriterie");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJLabel2;
}
/**
 * Return the JList1 property value.
 * @return JList
 */
private JList getJList1() {
	if (ivjJList1 == null) {
		try {
			ivjJList1 = new JList();
			ivjJList1.setName("JList1");
			ivjJList1.setBackground(Color.gray);
			ivjJList1.setVisible(true);
			ivjJList1.setForeground(Color.green);
			ivjJList1.setPreferredSize(new java.awt.Dimension(240, 100));
			ivjJList1.setMinimumSize(new java.awt.Dimension(240, 100));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList1;
}
/**
 * Return the JList3 property value.
 * @return JList
 */
private JList getJList3() {
	if (ivjJList3 == null) {
		try {
			ivjJList3 = new JList();
			ivjJList3.setName("JList3");
			ivjJList3.setBackground(Color.gray);
			ivjJList3.setMaximumSize(new java.awt.Dimension(200, 215));
			ivjJList3.setForeground(Color.green);
			// No fixed preferred size, so the scroll pane scrolls a list longer than its view.
			ivjJList3.setPreferredSize(null);
			ivjJList3.setBounds(0, 0, 0, 0);
			ivjJList3.setMinimumSize(new java.awt.Dimension(0, 0));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJList3;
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
			ivjJPanel1.setLayout(getJPanel1GridLayout());
			// GridLayout ignores the name given as a constraint and fills rows in add order, so
			// the buttons stack as all, remove, none, save. The inner getJPanel1 call returns the
			// field already set.
			getJPanel1().add(getJButtonAll(), getJButtonAll().getName());
			ivjJPanel1.add(getJButtonRemove());
			ivjJPanel1.add(getJButtonNone());
			ivjJPanel1.add(getJButtonSave());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanel1;
}
/**
 * Return the JPanel1GridLayout property value.
 * @return GridLayout
 */
private GridLayout getJPanel1GridLayout() {
	// Builds a new layout on each call: four rows for the four buttons, one column and 10-pixel
	// vertical gaps. It is called from getJPanel1 when the panel is first built.
	GridLayout ivjJPanel1GridLayout = null;
	try {
		ivjJPanel1GridLayout = new GridLayout(4, 1);
		ivjJPanel1GridLayout.setVgap(10);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	};
	return ivjJPanel1GridLayout;
}
/**
 * Return the JScrollPane1 property value.
 * @return JScrollPane
 */
private javax.swing.JScrollPane getJScrollPane1() {
	if (ivjJScrollPane1 == null) {
		try {
			ivjJScrollPane1 = new javax.swing.JScrollPane();
			ivjJScrollPane1.setName("JScrollPane1");
			ivjJScrollPane1.setPreferredSize(new java.awt.Dimension(250, 100));
			ivjJScrollPane1.setMinimumSize(new java.awt.Dimension(0, 0));
			// Placing JList3 in the viewport lets the chosen list scroll. The inner
			// getJScrollPane1 call returns the field already set.
			getJScrollPane1().setViewportView(getJList3());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJScrollPane1;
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
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJTextField2;
}
/**
 * Returns null if initialize never reached connEtoM9.
 */
private MapViewer getMapViewer1() {
	return ivjMapViewer1;
}
private void handleException(Throwable exception) {
    // Every connEto step and lazy getter routes its Throwables here, so a failure is logged under
    // this class name and the listener returns normally. A getter that fails returns null.
    COMMON.errorLog(this.getClass().getName(), exception);
}
private void initConnections() throws Exception {
	// The model bindings at the end must be in place before any key release calls fill or Enter
	// checks JList1's model size.
	getJButtonAll().addActionListener(this);
	getJButtonNone().addActionListener(this);
	getJList1().addMouseListener(this);
	getJTextField2().addKeyListener(this);
	getJTextField2().addActionListener(this);
	getJButtonSave().addActionListener(this);
	this.addWindowListener(this);
	getJButtonRemove().addActionListener(this);
	getJList3().addMouseListener(this);
	connPtoP1SetTarget();
	connPtoP2SetTarget();
}
private void initialize() {
	// The order matters. The content pane builds every widget, initConnections attaches listeners
	// and models to those same instances, and the viewer is fetched last. A Throwable skips the
	// remaining steps, but setLocation after the try still runs.
	try {
		setName("PointBrowser");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setSize(667, 240);
		setContentPane(getJFrameContentPane());
		initConnections();
		connEtoM9();
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
       setLocation(10,10); 
}
public void keyPressed(KeyEvent e) {}
public void keyReleased(java.awt.event.KeyEvent e) {

	// The list is refilled before row 0 is selected, so the selection lands on the new first
	// match.
	if (e.getSource() == getJTextField2()) 
	connEtoC1(e);
	if (e.getSource() == getJTextField2()) 
	connEtoM1(e);
}
public void keyTyped(KeyEvent e) {}

/**
 * Starts the application.
 * @param args an array of command-line arguments
 */
public static void main(java.lang.String[] args) {
	// Runs the dialog on its own, without an owner. The reflective lookup attaches an optional
	// window-closer if that class can be loaded; any failure there is swallowed, and the dialog is
	// shown anyway.
	try {
		PointBrowser aPointBrowser;
		aPointBrowser = new PointBrowser();
		try {
			Class aCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class[] parmTypes = { java.awt.Window.class };
			Object[] parms = { aPointBrowser };
			java.lang.reflect.Constructor aCtor = aCloserClass.getConstructor(parmTypes);
			aCtor.newInstance(parms);
		} catch (java.lang.Throwable exc) {
		}
		aPointBrowser.setVisible(true);
	} catch (java.lang.Throwable exc) {
	}
}
public void mouseClicked(MouseEvent e) {}
public void mouseEntered(MouseEvent e) {}
public void mouseExited(MouseEvent e) {}
public void mousePressed(java.awt.event.MouseEvent e) {
	// Copying happens on press; clearing the field and refocusing happen on release, in
	// mouseReleased.
	if (e.getSource() == getJList1()) 
	connEtoM12(e);
}
public void mouseReleased(java.awt.event.MouseEvent e) {
	// After a click on JList1 the search text is cleared and focus returns to the field, but
	// JList1 keeps its rows until the next key release refills it.
	if (e.getSource() == getJList1()) 
	connEtoM16(e);
	if (e.getSource() == getJList1()) 
	connEtoM21(e);
	if (e.getSource() == getJList3()) 
	connEtoM22(e);
}
private void setMapViewer1(MapViewer newValue) {
	if (ivjMapViewer1 != newValue) {
		try {
			ivjMapViewer1 = newValue;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}
public void windowActivated(WindowEvent e) {}
public void windowClosed(WindowEvent e) {}
public void windowClosing(WindowEvent e) {}
public void windowDeactivated(java.awt.event.WindowEvent e) {}
public void windowDeiconified(WindowEvent e) {}
public void windowIconified(WindowEvent e) {}
public void windowOpened(java.awt.event.WindowEvent e) {
	// Puts the caret in the search field as soon as the dialog opens.
	if (e.getSource() == this) 
	connEtoM3(e);
}
}
