/*
 * Shows the contest's participants in a sortable six-column table, and lets the user add or delete
 * participants and classes, pick the working class, print a list and close the window. Contest
 * rows reach the table through a DataModel that is built with the show-all check box and wrapped
 * in a TableSorter, which then becomes the table's model; initialize must create the model, then
 * the sorter, then install it, in that order. Widgets are created lazily by their getters. Every
 * button, the class combo box and the check box report to one IvjEventHandler, which sends each
 * source to a connEto method that runs the action and logs any Throwable. The class combo box
 * shares its model with COMMON.currentClassBox, and the window registers with the contest so that
 * contest changes re-run classChanged.
 */
package glider;

import glider.data.Contest;
import glider.data.ContestChangeListener;
import glider.data.ContestClass;
import glider.table.TableSorter;
import glider.utils.Utils;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Also acts as the contest's change listener, receiving changeEvent once initialize has registered
 * it with COMMON.getContest().
 */
public class Participants extends COMMON implements ContestChangeListener {
	private javax.swing.JPanel ivjCOMMONContentPane = null;
	private javax.swing.JButton ivjJButton1 = null;
	private javax.swing.JButton ivjJButton2 = null;
	private javax.swing.JComboBox ivjJComboBox1 = null;
	private javax.swing.JLabel ivjJLabel1 = null;
	private javax.swing.JPanel ivjJPanel1 = null;
	private javax.swing.JScrollPane ivjJScrollPane2 = null;
	private javax.swing.JTable ivjScrollPaneTable = null;
	private javax.swing.JButton ivjJButtonEnd = null;
	private javax.swing.JButton ivjJButtonPrint = null;
	/**
	 * The one listener for all action sources and for the NewContest window; initConnections
	 * attaches it to each of them.
	 */
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	private javax.swing.JCheckBox ivjJCheckBoxDefault = null;
	private javax.swing.JButton ivjJButton3 = null;
	private javax.swing.JButton ivjJButton4 = null;
	/**
	 * Row source created in connEtoM5 from the show-all check box; ivjTableSorter wraps it.
	 */
	private DataModel ivjdataModel = null;
	private javax.swing.JLabel ivjJLabel2 = null;
	private javax.swing.table.TableColumn ivjTableColumnClass = null;
	private javax.swing.table.TableColumn ivjTableColumnHandicap = null;
	private javax.swing.table.TableColumn ivjTableColumnPilot = null;
	private javax.swing.table.TableColumn ivjTableColumnPlane = null;
	private javax.swing.table.TableColumn ivjTableColumnReg = null;
	private javax.swing.table.TableColumn ivjTableColumnType = null;
	/**
	 * The table's real model after connEtoM2. classChanged, removeClass, connEtoM1 and setVisible
	 * all dereference it, so it must exist before any of them runs.
	 */
	private TableSorter ivjTableSorter = null;
	/**
	 * Holds the same sorter instance as ivjTableSorter; both are set together in connEtoM10.
	 */
	private TableSorter ivjTableSorterFactory = null;
	/**
	 * Editor combo for the class column (model column 0), separate from the working-class box
	 * JComboBox1. classAddRemove refills it with the contest's class names, which are offered when
	 * a class cell is edited.
	 */
	private JComboBox comboBox = new JComboBox();
	private java.awt.FlowLayout ivjJPanel1FlowLayout = null;
	private javax.swing.JPanel ivjJPanel2 = null;
	private java.awt.GridLayout ivjJPanel2GridLayout = null;
	private javax.swing.JPanel ivjJPanel3 = null;
	private java.awt.GridLayout ivjJPanel3GridLayout = null;
	private AddParticipant ivjAddParticipant = null;
	private NewContest ivjNewContest = null;
	/**
	 * Holds the same DataModel instance as ivjdataModel, or null if its construction failed in
	 * connEtoM5.
	 */
	private DataModel ivjDataModelFac = null;
	private javax.swing.JPanel ivjJPanel4 = null;
	private java.awt.GridLayout ivjJPanel4GridLayout = null;

	class IvjEventHandler implements java.awt.event.ActionListener,
			java.awt.event.WindowListener {
		/**
		 * Matches the event source by identity against the cached widgets. The getters return the
		 * same instances that initConnections registered, so exactly one branch fires for each
		 * registered source.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e) {
			if (e.getSource() == Participants.this.getJButtonEnd())
				connEtoC3(e);
			if (e.getSource() == Participants.this.getJButtonPrint())
				connEtoC5(e);
			if (e.getSource() == Participants.this.getJButton2())
				connEtoC7(e);
			if (e.getSource() == Participants.this.getJButton4())
				connEtoC8(e);
			if (e.getSource() == Participants.this.getJComboBox1())
				connEtoC1(e);
			if (e.getSource() == Participants.this.getJButton3())
				connEtoM3(e);
			if (e.getSource() == Participants.this.getJButton1())
				connEtoM8(e);
			if (e.getSource() == Participants.this.getJCheckBoxDefault())
				connEtoM1(e);
		};

		public void windowActivated(java.awt.event.WindowEvent e) {
		};

		/**
		 * Fires for NewContest because that window uses DISPOSE_ON_CLOSE; its closing only
		 * repaints this window.
		 */
		public void windowClosed(java.awt.event.WindowEvent e) {
			if (e.getSource() == Participants.this.getNewContest())
				connEtoM4(e);
		};

		public void windowClosing(java.awt.event.WindowEvent e) {
		};

		public void windowDeactivated(java.awt.event.WindowEvent e) {
		};

		public void windowDeiconified(java.awt.event.WindowEvent e) {
		};

		public void windowIconified(java.awt.event.WindowEvent e) {
		};

		public void windowOpened(java.awt.event.WindowEvent e) {
		};
	};

	public Participants() {
		super();
		// COMMON.getContest() and COMMON.currentClassBox must already be usable here, because
		// initialize reads both.
		initialize();
	}

	/**
	 * The modified flag is not consulted; any notification re-applies the selected class and
	 * refreshes the sorter.
	 */
	public void changeEvent(boolean modified) {
		classChanged();
	}

	public void classAddRemove() {
		// Rebuilds the editor list from scratch, adding class names in contest order from index 0
		// to classCount()-1. With three classes the editor ends with exactly three names, so an
		// added or removed class shows up only after this runs.
		comboBox.removeAllItems();
		Contest contest = COMMON.getContest();
		int ant = contest.classCount();
		for (int i = 0; i < ant; i++) {
			comboBox.addItem(contest.getContestClass(i).getName());
		}
	}

	public void classChanged() {
		// Copies the working-class index into COMMON.currentClassBox and then refreshes the
		// sorter. An index of -1 means nothing is selected, for example when the shared model is
		// empty, and then nothing changes.
		int index = getJComboBox1().getSelectedIndex();
		if (index < 0)
			return;
		COMMON.currentClassBox.setSelectedIndex(index);
		getTableSorter().tableChanged(null);
	}

	/**
	 * Like every connEto method, this catches any Throwable and passes it to handleException, so a
	 * failing action does not escape into the event thread.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1) {
		try {
			classChanged();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(java.awt.event.ActionEvent arg1) {
		try {
			finish();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC5: (JButtonPrint.action.actionPerformed --> Participants.print())
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC5(java.awt.event.ActionEvent arg1) {
		try {
			print();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC7: (JButton2.action.actionPerformed -->
	 * Participants.removeParticipant())
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC7(java.awt.event.ActionEvent arg1) {
		try {
			removeParticipant();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC8: (JButton4.action.actionPerformed -->
	 * Participants.removeClass())
	 * 
	 * @param arg1
	 *            java.awt.event.ActionEvent
	 */
	private void connEtoC8(java.awt.event.ActionEvent arg1) {
		try {
			removeClass();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Toggling show-all only needs the sorter refreshed; the DataModel already holds the check box
	 * itself (see connEtoM5).
	 */
	private void connEtoM1(java.awt.event.ActionEvent arg1) {
		try {
			getTableSorter().tableChanged(null);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Builds the sorter over the table and the data model, so connEtoM5 must run first or a null
	 * model is passed in. If the constructor throws, ivjTableSorter keeps its previous value and
	 * the factory field is set to null.
	 */
	private void connEtoM10() {
		TableSorter localValue = null;
		try {
			setTableSorter(localValue = new glider.table.TableSorter(
					getScrollPaneTable(), getdataModel()));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		setTableSorterFactory(localValue);
	}

	/**
	 * Skipped when connEtoM10 failed. The six columns survive this model swap because the table
	 * does not auto-create columns from its model.
	 */
	private void connEtoM2() {
		try {
			if (getTableSorter() != null) {
				getScrollPaneTable().setModel(getTableSorter());
			}
			;
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(java.awt.event.ActionEvent arg1) {
		try {
			// Shows the one cached NewContest window; its close is handled in
			// IvjEventHandler.windowClosed.
			getNewContest().setVisible(true);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM4(java.awt.event.WindowEvent arg1) {
		try {
			repaint();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * If the DataModel constructor throws, ivjdataModel keeps its old value, while ivjDataModelFac
	 * is still set, to null.
	 */
	private void connEtoM5() {
		DataModel localValue = null;
		try {
			setdataModel(localValue = new glider.DataModel(
					getJCheckBoxDefault()));
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		setDataModelFac(localValue);
	}

	private void connEtoM8(java.awt.event.ActionEvent arg1) {
		try {
			getAddParticipant().show(this);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Hides rather than disposes, so the frame and its state are reused. This goes through the
	 * overridden setVisible, which also refills the class editor and resizes the sorter.
	 */
	public void finish() {
		setVisible(false);
	}

	private AddParticipant getAddParticipant() {
		// Lazy pattern used by the widget getters: the widget is built on the first call and
		// cached. If building throws, the error is logged and the field keeps whatever was
		// assigned before the failure, so a null field is retried on the next call.
		if (ivjAddParticipant == null) {
			try {
				ivjAddParticipant = new AddParticipant();
				ivjAddParticipant.setName("AddParticipant");
				ivjAddParticipant
						.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjAddParticipant;
	}

	/**
	 * Return the ContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getCOMMONContentPane() {
		if (ivjCOMMONContentPane == null) {
			try {
				ivjCOMMONContentPane = new javax.swing.JPanel();
				ivjCOMMONContentPane.setName("COMMONContentPane");
				ivjCOMMONContentPane
						.setLayout(new java.awt.GridBagLayout());

				// Grid layout: row 0 holds the hint label across two columns; column 0 holds the
				// class panel at row 2 and the action buttons at row 5; column 1 holds the table
				// over rows 1 to 7 and takes all spare space; row 8 holds Print and End across
				// both columns.
				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 1;
				constraintsJPanel1.gridy = 8;
				constraintsJPanel1.gridwidth = 2;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.HORIZONTAL;
				// Calling the getter inside itself is harmless because the field was assigned
				// above, so the cached panel comes back.
				getCOMMONContentPane().add(getJPanel1(),
						constraintsJPanel1);

				java.awt.GridBagConstraints constraintsJScrollPane2 = new java.awt.GridBagConstraints();
				constraintsJScrollPane2.gridx = 1;
				constraintsJScrollPane2.gridy = 1;
				constraintsJScrollPane2.gridheight = 7;
				constraintsJScrollPane2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJScrollPane2.weightx = 1.0;
				constraintsJScrollPane2.weighty = 1.0;
				constraintsJScrollPane2.insets = new java.awt.Insets(4, 4, 4, 4);
				getCOMMONContentPane().add(getJScrollPane2(),
						constraintsJScrollPane2);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 0;
				constraintsJLabel2.gridy = 0;
				constraintsJLabel2.gridwidth = 2;
				constraintsJLabel2.insets = new java.awt.Insets(4, 4, 4, 4);
				getCOMMONContentPane().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsJPanel3 = new java.awt.GridBagConstraints();
				constraintsJPanel3.gridx = 0;
				constraintsJPanel3.gridy = 5;
				constraintsJPanel3.weighty = 1.0;
				constraintsJPanel3.insets = new java.awt.Insets(4, 4, 4, 4);
				getCOMMONContentPane().add(getJPanel3(), constraintsJPanel3);

				java.awt.GridBagConstraints constraintsJPanel4 = new java.awt.GridBagConstraints();
				constraintsJPanel4.gridx = 0;
				constraintsJPanel4.gridy = 2;
				constraintsJPanel4.weighty = 1.0;
				constraintsJPanel4.insets = new java.awt.Insets(4, 4, 4, 4);
				getCOMMONContentPane().add(getJPanel4(), constraintsJPanel4);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjCOMMONContentPane;
	}

	/**
	 * Return the dataModel property value.
	 * 
	 * @return glider.DataModel
	 */
	private DataModel getdataModel() {
		return ivjdataModel;
	}

	/**
	 * Return the DataModelFac property value.
	 * 
	 * @return glider.DataModel
	 */
	private DataModel getDataModelFac() {
		return ivjDataModelFac;
	}

	private javax.swing.JButton getJButton1() {
		if (ivjJButton1 == null) {
			try {
				ivjJButton1 = new javax.swing.JButton();
				ivjJButton1.setName("JButton1");
				ivjJButton1.setText("Ny Deltager...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton1;
	}

	private javax.swing.JButton getJButton2() {
		if (ivjJButton2 == null) {
			try {
				ivjJButton2 = new javax.swing.JButton();
				ivjJButton2.setName("JButton2");
				ivjJButton2
						.setToolTipText("Sletter den udpegede deltager");
				ivjJButton2.setText("Slet Deltager");
				ivjJButton2.setBackground(java.awt.Color.yellow);
				ivjJButton2.setForeground(java.awt.Color.black);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton2;
	}

	private javax.swing.JButton getJButton3() {
		if (ivjJButton3 == null) {
			try {
				ivjJButton3 = new javax.swing.JButton();
				ivjJButton3.setName("JButton3");
				ivjJButton3.setText("Ny Klasse...");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton3;
	}

	private javax.swing.JButton getJButton4() {
		if (ivjJButton4 == null) {
			try {
				ivjJButton4 = new javax.swing.JButton();
				ivjJButton4.setName("JButton4");
				ivjJButton4
						.setToolTipText("Sletter klassen samt alle piloter og deres resultater i denne klasse");
				ivjJButton4.setText("Slet Klasse");
				ivjJButton4.setBackground(java.awt.Color.red);
				ivjJButton4.setForeground(java.awt.Color.white);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButton4;
	}

	/**
	 * Return the JButtonEnd property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonEnd() {
		if (ivjJButtonEnd == null) {
			try {
				ivjJButtonEnd = new javax.swing.JButton();
				ivjJButtonEnd.setName("JButtonEnd");
				ivjJButtonEnd.setText("Slut");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonEnd;
	}

	/**
	 * Return the JButtonPrint property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonPrint() {
		if (ivjJButtonPrint == null) {
			try {
				ivjJButtonPrint = new javax.swing.JButton();
				ivjJButtonPrint.setName("JButtonPrint");
				ivjJButtonPrint.setText("Print");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonPrint;
	}

	/**
	 * Return the JCheckBoxDefault property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxDefault() {
		if (ivjJCheckBoxDefault == null) {
			try {
				ivjJCheckBoxDefault = new javax.swing.JCheckBox();
				ivjJCheckBoxDefault.setName("JCheckBoxDefault");
				// Starts selected, so print includes every class until the user clears it.
				ivjJCheckBoxDefault.setSelected(true);
				ivjJCheckBoxDefault.setText("Vis alle klasser");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJCheckBoxDefault;
	}

	/**
	 * initialize replaces this box's model with the model of COMMON.currentClassBox, so both boxes
	 * share items and the selected item.
	 */
	private javax.swing.JComboBox getJComboBox1() {
		if (ivjJComboBox1 == null) {
			try {
				ivjJComboBox1 = new javax.swing.JComboBox();
				ivjJComboBox1.setName("JComboBox1");
				ivjJComboBox1
						.setToolTipText("Nye deltagere puttes i denne klasse");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJComboBox1;
	}

	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1
						.setToolTipText("Nye deltagere puttes i denne klasse");
				ivjJLabel1.setText("Klasse");
				ivjJLabel1.setHorizontalAlignment(javax.swing.SwingConstants.CENTER);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2
						.setText("Klik p\u00e5 en kolonne overskrift for at sortere. Du kan ogs\u00e5 flytte kolloner ved at tr\u00e6kke med musen.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(getJPanel1FlowLayout());
				getJPanel1().add(getJPanel2(),
						getJPanel2().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	/**
	 * Return the JPanel1FlowLayout property value.
	 * 
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getJPanel1FlowLayout() {
		// Returns a new layout on every call. Right alignment pushes the Print and End panel to
		// the right edge of the bottom row.
		java.awt.FlowLayout ivjJPanel1FlowLayout = null;
		try {
			/* Create part */
			ivjJPanel1FlowLayout = new java.awt.FlowLayout();
			ivjJPanel1FlowLayout
					.setAlignment(java.awt.FlowLayout.RIGHT);
			ivjJPanel1FlowLayout.setVgap(10);
			ivjJPanel1FlowLayout.setHgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel1FlowLayout;
	}

	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2GridLayout());
				getJPanel2().add(getJButtonPrint(),
						getJButtonPrint().getName()); // JButtonPrint
				getJPanel2().add(getJButtonEnd(), getJButtonEnd().getName()); // JButtonEnd
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	/**
	 * Return the JPanel2GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJPanel2GridLayout() {
		// The default GridLayout has one row with one column per component, so Print and End sit
		// side by side, 5 pixels apart.
		java.awt.GridLayout ivjJPanel2GridLayout = null;
		try {
			/* Create part */
			ivjJPanel2GridLayout = new java.awt.GridLayout();
			ivjJPanel2GridLayout.setHgap(5);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel2GridLayout;
	}

	/**
	 * Return the JPanel3 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(getJPanel3GridLayout());
				getJPanel3().add(getJButton1(), getJButton1().getName());
				getJPanel3().add(getJButton3(), getJButton3().getName());
				getJPanel3().add(getJButton2(), getJButton2().getName());
				getJPanel3().add(getJButton4(), getJButton4().getName());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * Return the JPanel3GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJPanel3GridLayout() {
		java.awt.GridLayout ivjJPanel3GridLayout = null;
		try {
			/* Create part */
			ivjJPanel3GridLayout = new java.awt.GridLayout(4, 1);
			ivjJPanel3GridLayout.setVgap(10);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel3GridLayout;
	}

	/**
	 * Return the JPanel4 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel4() {
		if (ivjJPanel4 == null) {
			try {
				ivjJPanel4 = new javax.swing.JPanel();
				ivjJPanel4.setName("JPanel4");
				ivjJPanel4.setLayout(getJPanel4GridLayout());
				getJPanel4().add(getJLabel1(), getJLabel1().getName());
				getJPanel4().add(getJComboBox1(), getJComboBox1().getName());
				ivjJPanel4.add(getJCheckBoxDefault());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel4;
	}

	/**
	 * Return the JPanel4GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJPanel4GridLayout() {
		java.awt.GridLayout ivjJPanel4GridLayout = null;
		try {
			/* Create part */
			ivjJPanel4GridLayout = new java.awt.GridLayout(0, 1);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
		;
		return ivjJPanel4GridLayout;
	}

	/*
	 * Return the JScrollPane2 property value.
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private javax.swing.JScrollPane getJScrollPane2() {
		if (ivjJScrollPane2 == null) {
			try {
				ivjJScrollPane2 = new javax.swing.JScrollPane();
				ivjJScrollPane2.setName("JScrollPane2");
				// The vertical bar is always shown and the horizontal one never, because
				// AUTO_RESIZE_LAST_COLUMN fits the columns to the viewport width.
				ivjJScrollPane2
						.setVerticalScrollBarPolicy(javax.swing.ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
				ivjJScrollPane2
						.setHorizontalScrollBarPolicy(javax.swing.ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
				// This getter and getScrollPaneTable call each other. Each assigns its field
				// before making the call, so the inner call returns the cached object instead of
				// recursing.
				getJScrollPane2().setViewportView(getScrollPaneTable());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJScrollPane2;
	}

	private NewContest getNewContest() {
		if (ivjNewContest == null) {
			try {
				ivjNewContest = new NewContest(this);
				ivjNewContest.setName("NewContest");
				ivjNewContest
						.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjNewContest;
	}

	/*
	 * Return the ScrollPaneTable property value.
	 * 
	 * @return javax.swing.JTable
	 */
	private javax.swing.JTable getScrollPaneTable() {
		if (ivjScrollPaneTable == null) {
			try {
				javax.swing.DefaultListSelectionModel ivjLocalSelectionModel;
				ivjLocalSelectionModel = new javax.swing.DefaultListSelectionModel();
				ivjLocalSelectionModel.setValueIsAdjusting(false);
				ivjLocalSelectionModel.setLeadSelectionIndex(0);
				ivjLocalSelectionModel.setAnchorSelectionIndex(0);
				javax.swing.table.DefaultTableColumnModel ivjLocalColumnModel;
				ivjLocalColumnModel = new javax.swing.table.DefaultTableColumnModel();
				ivjLocalColumnModel.setColumnSelectionAllowed(true);
				ivjLocalColumnModel
						.setSelectionModel(ivjLocalSelectionModel);
				ivjLocalColumnModel.setColumnMargin(1);
				// The field is set before getJScrollPane2 is called. When initialize reaches this
				// getter first, the pane built inside that call sees this table as already cached
				// and uses it as its viewport view.
				ivjScrollPaneTable = new javax.swing.JTable();
				ivjScrollPaneTable.setName("ScrollPaneTable");
				getJScrollPane2().setColumnHeaderView(
						ivjScrollPaneTable.getTableHeader());
				getJScrollPane2().getViewport().setScrollMode(
						javax.swing.JViewport.BACKINGSTORE_SCROLL_MODE);
				ivjScrollPaneTable
						.setModel(new javax.swing.table.DefaultTableModel());
				ivjScrollPaneTable
						.setAutoResizeMode(javax.swing.JTable.AUTO_RESIZE_LAST_COLUMN);
				ivjScrollPaneTable.setCellSelectionEnabled(true);
				ivjScrollPaneTable.setColumnModel(ivjLocalColumnModel);
				// With auto-create off, neither a null tableChanged nor installing the sorter
				// rebuilds the columns, so the six hand-made columns keep their renderer and class
				// editor.
				ivjScrollPaneTable.setAutoCreateColumnsFromModel(false);
				ivjScrollPaneTable.setBounds(0, 0, 200, 200);
				// The view order equals the model order: Class 0, Plane 1, Reg 2, Type 3, Handicap
				// 4, Pilot 5. print and removeParticipant read values by these model numbers, and
				// initialize takes view column 0 to attach the class editor.
				ivjScrollPaneTable.addColumn(getTableColumnClass());
				ivjScrollPaneTable.addColumn(getTableColumnPlane());
				ivjScrollPaneTable.addColumn(getTableColumnReg());
				ivjScrollPaneTable.addColumn(getTableColumnType());
				ivjScrollPaneTable.addColumn(getTableColumnHandicap());
				ivjScrollPaneTable.addColumn(getTableColumnPilot());
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjScrollPaneTable;
	}

	/**
	 * Return the TableColumnClass property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnClass() {
		if (ivjTableColumnClass == null) {
			try {
				// No setModelIndex call: a new TableColumn defaults to model index 0, the class
				// name.
				ivjTableColumnClass = new javax.swing.table.TableColumn();
				ivjTableColumnClass.setHeaderValue("Klasse");

				DefaultTableCellRenderer classColumnRenderer = new DefaultTableCellRenderer();
				classColumnRenderer.setToolTipText("Klik for at flytte til anden klasse");
				ivjTableColumnClass.setCellRenderer(classColumnRenderer);

				ivjTableColumnClass.sizeWidthToFit();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnClass;
	}

	/**
	 * Return the TableColumnHandicap property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnHandicap() {
		if (ivjTableColumnHandicap == null) {
			try {
				ivjTableColumnHandicap = new javax.swing.table.TableColumn();
				ivjTableColumnHandicap.setModelIndex(4);
				ivjTableColumnHandicap.setHeaderValue("Handicap");
				ivjTableColumnHandicap.setWidth(50);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnHandicap;
	}

	/**
	 * Return the TableColumnPilot property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnPilot() {
		if (ivjTableColumnPilot == null) {
			try {
				ivjTableColumnPilot = new javax.swing.table.TableColumn();
				ivjTableColumnPilot.setModelIndex(5);
				ivjTableColumnPilot.setHeaderValue("Pilot(er)");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnPilot;
	}

	/**
	 * Return the TableColumnPlane property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnPlane() {
		if (ivjTableColumnPlane == null) {
			try {
				ivjTableColumnPlane = new javax.swing.table.TableColumn();
				ivjTableColumnPlane.setModelIndex(1);
				ivjTableColumnPlane.setWidth(27);
				ivjTableColumnPlane.setHeaderValue("Fly");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnPlane;
	}

	/**
	 * Return the TableColumnReg property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnReg() {
		if (ivjTableColumnReg == null) {
			try {
				ivjTableColumnReg = new javax.swing.table.TableColumn();
				ivjTableColumnReg.setModelIndex(2);
				ivjTableColumnReg.setWidth(57);
				ivjTableColumnReg.setHeaderValue("Reg.");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnReg;
	}

	/**
	 * Return the TableColumnType property value.
	 * 
	 * @return javax.swing.table.TableColumn
	 */
	private javax.swing.table.TableColumn getTableColumnType() {
		if (ivjTableColumnType == null) {
			try {
				ivjTableColumnType = new javax.swing.table.TableColumn();
				ivjTableColumnType.setModelIndex(3);
				ivjTableColumnType.setHeaderValue("Type");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjTableColumnType;
	}

	/**
	 * Return the TableSorter property value.
	 * 
	 * @return glider.table.TableSorter
	 */
	private TableSorter getTableSorter() {
		return ivjTableSorter;
	}

	/**
	 * Return the TableSorterFactory property value.
	 * 
	 * @return glider.table.TableSorter
	 */
	private TableSorter getTableSorterFactory() {
		return ivjTableSorterFactory;
	}

	/**
	 * Handle the given exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception) {
		// Logs through COMMON.errorLog, tagged with the runtime class name.
		COMMON.errorLog(this.getClass().getName(), exception);
	}

	private void initConnections() throws java.lang.Exception {
		// Each getter creates its widget if needed. getNewContest also constructs the NewContest
		// window here, with this frame passed to it.
		getJButtonEnd().addActionListener(ivjEventHandler);
		getJButtonPrint().addActionListener(ivjEventHandler);
		getJButton2().addActionListener(ivjEventHandler);
		getJButton4().addActionListener(ivjEventHandler);
		getJComboBox1().addActionListener(ivjEventHandler);
		getJButton3().addActionListener(ivjEventHandler);
		getJButton1().addActionListener(ivjEventHandler);
		getJCheckBoxDefault().addActionListener(ivjEventHandler);
		getNewContest().addWindowListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setLocation(50, 50);
			// Set again on every setVisible call.
			getRootPane().setDefaultButton(getJButtonEnd());
			// Fill class Box
			getJComboBox1().setModel(COMMON.currentClassBox.getModel());
			
			// Column 0 exists at this point because getScrollPaneTable adds all six columns before
			// it returns. The editor's list stays empty until classAddRemove fills it.
			DefaultCellEditor defCellEd = new DefaultCellEditor(comboBox);
			getScrollPaneTable().getColumnModel().getColumn(0).setCellEditor(defCellEd);
			// JTable treats a null event as a full change; with auto-create off, only the rows and
			// the view are refreshed.
			getScrollPaneTable().tableChanged(null);
			// From here on contest notifications call changeEvent and then classChanged, which
			// uses the sorter that is only built below in connEtoM10.
			COMMON.getContest().addListener(this);
 
			setName("Participants");
			// Closing hides the frame so it can be reopened with its state intact.
			setDefaultCloseOperation(javax.swing.WindowConstants.HIDE_ON_CLOSE);
			setSize(761, 400);
			setTitle("Deltagere");
			setContentPane(getCOMMONContentPane());
			initConnections();
			// Order matters: the data model first, then the sorter over it, then the sorter
			// installed as the table's model.
			connEtoM5();
			connEtoM10();
			connEtoM2();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * main entrypoint - starts the part when it is run as an application
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
	public static void main(java.lang.String[] args) {
		try {
			Participants aParticipants = new Participants();
			// When run standalone, closing the window exits the JVM through this listener, even
			// though the frame itself only hides on close.
			aParticipants.addWindowListener(new WindowAdapter() {
				public void windowClosing(WindowEvent e) {
					System.exit(0);
				};
			});
			aParticipants.setVisible(true);
		} catch (Throwable exception) {
		}
	}

	public void print() {
		// Collects the report as lines and finally passes them, together with a file path under
		// Home.getHome(), to glider.Out.show.
		Vector<String> content = new Vector<String>();
		String s2 = "==============================================================";
		String s = COMMON.getContest().getName() + ". Deltager liste. Udskrevet ";
		s = s + COMMON.getContest().now();
		content.addElement(s);
		// The underline is as long as the heading but never longer than s2, so substring cannot
		// run past the end.
		content.addElement(s2.substring(0, Math.min(s.length(), s2.length())));

		// Hver klasse
		int cNum = 0;
		ContestClass c;
		// Walks the classes by index until getContestClass returns null. cNum is incremented
		// inside the condition, so the passes use indexes 0, 1, 2 and so on.
		while ((c = COMMON.getContest().getContestClass(cNum++)) != null) {
			// With the check box ticked every class is printed, as the table shows them; without it
			// only the class selected in the combo box.
			if (!c.getName().equals((String) getJComboBox1().getSelectedItem()) && !getJCheckBoxDefault().isSelected())
				continue;
			content.addElement(" ");
			content.addElement(" ");
			s = c.getName() + " klasse";
			content.addElement(s);
			// Example: a class named "Std" gives the heading "Std klasse", 10 characters, and an
			// underline of 10 '=' signs.
			content.addElement(s2.substring(0, Math.min(s.length(), s2.length())));
			content.addElement(" ");
			// Vælg alle i denne klasse
			s = "   FLY  REG.     TYPE              PILOT";
			content.addElement(s);
			content.addElement(" ");
			// Rows are read through the table's model, the sorter, and the whole model is scanned
			// once for each printed class.
			javax.swing.table.TableModel tm = getScrollPaneTable().getModel();
			for (int j = 0; j < tm.getRowCount(); j++) {
				// Matches rows on the class name in column 0. Columns 0, 3 and 5 are cast to
				// String, so those values must be Strings. The handicap column 4 is not printed.
				if (c.getName().equals((String) tm.getValueAt(j, 0))) {
					// Example: plane "7", registration "XYZ", type "T1" give three spaces, 7,
					// three spaces, XYZ, three spaces, then the type passed through
					// formatStringLeft with width 15, three spaces, and the pilot text with width
					// 25.
					s = "   " + tm.getValueAt(j, 1) + "   ";
					s = s + tm.getValueAt(j, 2) + "   ";
					s = s + COMMON.getContest().formatStringLeft((String) tm.getValueAt(j, 3), 15) + "   ";
					s = s + COMMON.getContest().formatStringLeft((String) tm.getValueAt(j, 5), 25);
					content.addElement(s);
				}
			}
		}
		String filename = Home.getHome() + "deltagere.txt";
		glider.Out.show(filename, content);
	}

	public void removeClass() {
		// Contest.removeClass takes no argument, so Contest decides which class is removed. The
		// sorter, the window and the class editor list are then refreshed so the deleted class
		// disappears from the table and from the editor.
		COMMON.getContest().removeClass();
		getTableSorter().tableChanged(null);
		repaint();
		classAddRemove();
	}

	public void removeParticipant() {
		// getSelectedRow gives a view row. No RowSorter is set on the JTable, so that row indexes
		// the table's model, the sorter, directly, and column 1 yields the plane number shown on
		// that row. -1 means no selection and triggers the warning.
		int row = getScrollPaneTable().getSelectedRow();
		if (row < 0)
			GDialog.warning(this, "Ingen deltager valgt, klik p\u00e5 en f\u00f8rst");
		else {
			String contestNo = (String) getScrollPaneTable().getModel().getValueAt(row, 1);
			COMMON.getContest().removePlane(contestNo);
			// Full refresh of the table; JTable also clears the selection on a null event.
			getScrollPaneTable().tableChanged(null);
		}
	}

	/**
	 * Set the dataModel property value.
	 * 
	 * @param newValue
	 *            glider.DataModel
	 */
	private void setdataModel(DataModel newValue) {
		// Assigns only when the new value differs; the three setters below follow the same
		// pattern.
		if (ivjdataModel != newValue) {
			try {
				ivjdataModel = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the DataModelFac property value.
	 * 
	 * @param newValue
	 *            glider.DataModel
	 */
	private void setDataModelFac(DataModel newValue) {
		if (ivjDataModelFac != newValue) {
			try {
				ivjDataModelFac = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TableSorter property value.
	 * 
	 * @param newValue
	 *            glider.table.TableSorter
	 */
	private void setTableSorter(TableSorter newValue) {
		if (ivjTableSorter != newValue) {
			try {
				ivjTableSorter = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	/**
	 * Set the TableSorterFactory property value.
	 * 
	 * @param newValue
	 *            glider.table.TableSorter
	 */
	private void setTableSorterFactory(TableSorter newValue) {
		if (ivjTableSorterFactory != newValue) {
			try {
				ivjTableSorterFactory = newValue;
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
	}

	public void setVisible(boolean value) {
		// Runs on hide as well as show, because finish calls it with false. Each time it refills
		// the class editor, restores End as the default button, asks the sorter to resize and
		// centres the frame horizontally through Utils. getTableSorter is dereferenced here, so
		// connEtoM10 must have succeeded.
		super.setVisible(value);
		classAddRemove();
		getRootPane().setDefaultButton(getJButtonEnd());
		getTableSorter().reSize();
		Utils.centerHorizontal(this);
		this.setLocation(this.getLocation().x, this.getLocation().y);
	}
}
