/*
 * Shows a small test window with a label, a SelectList and a button laid out in a grid, and gives
 * the SelectList a list model that holds three sample lines. initialize builds the content pane
 * through lazy getters. connPtoP1SetTarget then hands the model to the SelectList, and only after
 * that does listTest_Initialize1 fill it. The SelectList keeps a reference to the same model
 * object, so lines added after the hand-over are still searched. main shows the window and ends
 * the program when it closes.
 */
package glider.utils;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

public class ListTest extends JFrame {

	/**
	 * Each component and the model is created on first use by its getter and kept here, so
	 * repeated getter calls return the same instance.
	 */
	private JButton ivjJButton1 = null;
	private JPanel ivjJFrameContentPane = null;
	private JLabel ivjJLabel1 = null;
	private SelectList ivjSelectList1 = null;
	private DefaultListModel ivjDefaultListModel1 = null;

	/**
	 * ListTest default constructor
	 */
	public ListTest() {
		super();
		initialize();
	}

	/**
	 * ListTest constructor with string
	 *
	 */
	public ListTest(String title) {
		super(title);
	}

	/**
	 * Called whenever the part throws an exception.
	 *
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(Throwable exception) {
	}

	/**
	 * Initializes connections
	 *
	 * @exception java.lang.Exception
	 */
	private void initConnections() throws java.lang.Exception {
		connPtoP1SetTarget();
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() {

		try {
			setName("ListTest");
			// This only disposes the frame; the window listener added in main is what exits the
			// process.
			setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
			setSize(426, 240);
			setContentPane(getJFrameContentPane());
			// The model is connected before the sample lines are added. This order is harmless
			// because setModel keeps the reference and does not copy the contents.
			initConnections();
			connEtoC1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Main entrypoint - starts the part when it is run as an application
	 *
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(String[] args) {
		try {
			ListTest aListTest = new ListTest();
			// Exits the whole program when the user closes the window, in addition to the dispose
			// set in initialize.
			aListTest.addWindowListener(new WindowAdapter() {
				@Override
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				}
			});
			aListTest.setVisible(true);
		} catch (Throwable exception) {
		}
	}
	private DefaultListModel getDefaultListModel1() {
		if (ivjDefaultListModel1 == null) {
			try {
				ivjDefaultListModel1 = new DefaultListModel();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjDefaultListModel1;
	}

	private JButton getJButton1() {
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new javax.swing.JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("JButton1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJButton1;
	}

	/**
	 * Return the JFrameContentPane property value.
	 *
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new GridBagLayout());
				GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
				constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
				// The label sits in the top-left cell and is pinned to the top, so it stays there
				// when the list cell grows taller.
				constraintsJLabel1.anchor = GridBagConstraints.NORTH;
				constraintsJLabel1.insets = new Insets(4, 4, 4, 4);
				// The field is already assigned above, so this nested getJFrameContentPane call
				// returns the same panel rather than building a second one.
				getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);
				GridBagConstraints constraintsSelectList1 = new GridBagConstraints();
				constraintsSelectList1.gridx = 1; constraintsSelectList1.gridy = 0;
				constraintsSelectList1.fill = GridBagConstraints.BOTH;
				// The list is the only cell with weight, so it takes all extra room when the frame
				// is resized. The button sits in the row below it, in the same column.
				constraintsSelectList1.weightx = 1.0;
				constraintsSelectList1.weighty = 1.0;
				constraintsSelectList1.insets = new Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getSelectList1(), constraintsSelectList1);
				GridBagConstraints constraintsJButton1 = new GridBagConstraints();
				constraintsJButton1.gridx = 1; constraintsJButton1.gridy = 1;
				constraintsJButton1.insets = new Insets(4, 4, 4, 4);
				getJFrameContentPane().add(getJButton1(), constraintsJButton1);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJFrameContentPane;
	}

	private JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("JLabel1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJLabel1;
	}

	private SelectList getSelectList1() {
		if (ivjSelectList1 == null) {
			try {
				ivjSelectList1 = new glider.utils.SelectList();
				ivjSelectList1.setName("SelectList1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjSelectList1;
	}

	/**
	 * Fills the list model with sample lines.
	 */
	public void listTest_Initialize1() {
		/* Set the prototye cell. */
		/* The longest value in the list. */
		getSelectList1().setPrototypeCellValue("linie 10");
		// The prototype value only sets the row size of the match list and need not be one of the
		// entries. Typing can find only these three lines.
		getDefaultListModel1().addElement("linie 1");
		getDefaultListModel1().addElement("linie 2");
		getDefaultListModel1().addElement("linie 3");
		return;
	}

	/**
	 * connEtoC1: (listTest.initialize() --> listTest.listTest_Initialize1()V)
	 */
	private void connEtoC1() {
		try {
			this.listTest_Initialize1();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connPtoP1SetTarget: (DefaultListModel1.this --> SelectList1.model)
	 */
	private void connPtoP1SetTarget() {
		/* Set the target from the source */
		try {
			// Stores the model reference in the SelectList and fires its "model" property change.
			// Because nothing is copied, filtering reads whatever the model holds at each key
			// release.
			getSelectList1().setModel(getDefaultListModel1());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

}
