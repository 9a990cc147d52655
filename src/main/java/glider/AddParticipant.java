/*
 * A Swing window for entering one glider into the current contest, with fields for pilot, contest
 * number, registration, plane type and handicap. Pressing Enter in a field calls checkField with
 * that field's event. checkField tests that field, moves focus with nextField, and then calls
 * itself with null to test the whole form in a fixed order. Add is enabled and focused only when
 * the null pass gets through every test. The type field drives a suggestion list that the Handicap
 * instance fills through a shared list model, and choosing an entry writes the type and its
 * handicap. Pressing Add hands the five field texts to the contest's addPlane and then resets the
 * form for the next entry.
 */
package glider;

import glider.data.Contest;
import glider.utils.Utils;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.lang.reflect.Constructor;

import javax.swing.DefaultListModel;
import javax.swing.event.ListSelectionListener;

/**
 * The window is its own listener for every component and routes each event by comparing its source
 * with the lazily built components. It relies on COMMON's static getContest, errorLog and
 * getUpdater.
 */
public class AddParticipant extends COMMON implements
ListSelectionListener, ActionListener, KeyListener,
MouseListener, WindowListener
{
	/**
	 * Set by show(Container) and repainted after each plane is added. It stays null if the window
	 * is only shown through setVisible, as main does.
	 */
	private Container  parent;
	/**
	 * Marks the plane type as confirmed, either from the list or by the contest number lookup.
	 * While it is false, the null pass of checkField repeats the number lookup. It is cleared by
	 * clearFields, by a contest number that is too short, and by every key in the type field.
	 */
	private boolean    typeSelected = false;
	private Registration registration = new Registration();
	
///Handle all events in source/////////////////////////////////////////////
	public void actionPerformed(ActionEvent e) 
	{
		// Add matches four branches, and they run in source order: disable Add, call addPlane,
		// focus the pilot field, then clearFields. addPlane reads the fields before clearFields
		// empties them, so this order must be kept.
		if (e.getSource() == AddParticipant.this.getJButtonEnd()) 
			connEtoC1(e);
		if (e.getSource() == AddParticipant.this.getJButtonClear()) 
			connEtoC4(e);
		if (e.getSource() == AddParticipant.this.getJButtonAdd()) 
			connEtoM3(e);
		if (e.getSource() == AddParticipant.this.getJTextFieldType()) 
			connEtoC8(e);
		if (e.getSource() == AddParticipant.this.getJTextFieldHandicap()) 
			connEtoC9(e);
		// Reads the field texts after connEtoM3 has disabled Add but before connEtoC3 clears them.
		if (e.getSource() == AddParticipant.this.getJButtonAdd()) 
			connEtoM18(e);
		if (e.getSource() == AddParticipant.this.getJTextFieldPilot()) 
			connEtoC5(e);
		if (e.getSource() == AddParticipant.this.getJButtonAdd()) 
			connEtoM15(e);
		if (e.getSource() == AddParticipant.this.getJButtonAdd()) 
			connEtoC3(e);
		// Clear runs clearFields through connEtoC4 above and then puts focus back on the pilot
		// field.
		if (e.getSource() == AddParticipant.this.getJButtonClear()) 
			connEtoM20(e);
		if (e.getSource() == AddParticipant.this.getJTextFieldNumber()) 
			connEtoC6(e);
		if (e.getSource() == AddParticipant.this.getJTextFieldRegistration()) 
			connEtoC7(e);
	};
	
///Hides the window on VK_ESCAPE
	public void checkEscape(KeyEvent keyEvent) 
	{
		// Only key events from the content pane reach this method, through connEtoC12. Hiding the
		// window does not dispose it, so windowClosed and its updateAll do not run on Escape.
		if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
		{
			AddParticipant.this.setVisible(false);
			return;
		};
	};

	/**
	 * Add is disabled first, so any test that returns early leaves it disabled, with a tooltip
	 * naming the problem. With an event, only the block for that source field runs before the
	 * recursive null pass at the end. With null, the blocks run in the order pilot, number,
	 * handicap, registration, type, and the first failure stops the pass.
	 */
	public void checkField(ActionEvent actionEvent) 
	{	getJButtonAdd().setEnabled(false);
		// A pilot name needs at least two characters: "Al" passes and "A" fails.
		if (actionEvent == null ||(actionEvent.getSource() == getJTextFieldPilot()))
		{	if (getJTextFieldPilot().getText().length() < 2)  
			{	getJButtonAdd().setToolTipText("Pilot navnet er for kort");
				return;
			}
			else nextField();
		};
		if (actionEvent == null ||(actionEvent.getSource() == getJTextFieldNumber()))
		{	if (getJTextFieldNumber().getText().length() < 1) 
			{	getJButtonAdd().setToolTipText("Der skal mindst være 1 tegn i konkurrence nummer");
				typeSelected = false;
				return;
			}
			else 
			if (typeSelected && actionEvent == null) {}// ready to validate fly type
			else
			{	String    number = getJTextFieldNumber().getText();
				// Looks up a stored record by contest number. On a hit it fills registration
				// (upper-cased) and type, and refills the suggestion list with entries for that
				// type.
				RegistrationRecord rec = Registration.get(number);
				if (rec != null)
				{	getJTextFieldRegistration().setText(rec.registration.toUpperCase());
					getJTextFieldType().setText(rec.type);
					getHandicapList().fill(getDefaultListModel(), rec.type, 
							getJList1().getVisibleRowCount());
					// If the list holds exactly the stored type, the handicap is filled at once.
					// typeSelected is not set on this path, so the next null pass repeats this
					// lookup.
					if (getJList1().getModel().getSize() == 1 && 
							rec.type.equals((String)getJList1().getModel().getElementAt(0)))
						getJTextFieldHandicap().setText(getHandicapList().get(rec.type));
					else
					{	for (int i=0; i < getJList1().getModel().getSize(); i++)
						{	String dbEntry = (String)getJList1().getModel().getElementAt(i);
							if (rec.type.equals(dbEntry))
							{	getJTextFieldHandicap().setText(getHandicapList().get(rec.type));
								typeSelected = true;
								break;
							};
						};
						// While the choice is pending, Add stays disabled.
						if (!typeSelected)
						{	getJList1().setVisible(true);
							getJList1().setSelectedIndex(0);
							getJButtonAdd().setToolTipText("Vælg korrekt fly type fra listen");
							getJList1().requestFocus();
							return;
						};
					};
				}
				else nextField();
			};
		};
		// The handicap must be at least two characters and parse to an integer from 50 to 140
		// inclusive. For example, "98" passes, "45" is too low, "141" is too high, and "9a" fails
		// to parse.
		if (actionEvent == null ||(actionEvent.getSource() == getJTextFieldHandicap()))
		{	if (getJTextFieldHandicap().getText().length() < 2) 
			{	getJButtonAdd().setToolTipText("Indtast handicap");
				return;
			}
			else 
			try
			{	int han = new Integer(getJTextFieldHandicap().getText()).intValue();
				if (han < 50) {getJButtonAdd().setToolTipText("For lavt handicap");return;}
				if (han > 140)  {getJButtonAdd().setToolTipText("For højt handicap");return;}
			}		
			catch (NumberFormatException ne) 
			{ 	getJButtonAdd().setToolTipText("Fejl i handicap"); 
				return;
			}
		};
		// Registration needs at least four characters. clearFields leaves "OY-", three characters,
		// so an untouched field fails here.
		if (actionEvent == null ||(actionEvent.getSource() == getJTextFieldRegistration()))
		{	if (getJTextFieldRegistration().getText().length() < 4) 
			{	getJButtonAdd().setToolTipText("Registrering for kort");
				return;
			}
			else
			{	String    number = getJTextFieldNumber().getText();
				// focus moves on only when the number has no stored record. nextField wants
				// exactly six characters, so "OY-AB" passes this test but nextField keeps focus on
				// registration.
				RegistrationRecord rec = Registration.get(number);
				if (rec == null)
					nextField();
			};
		};
		// Any non-empty type counts as confirmed here. Focus moves on only if the suggestion list
		// is empty.
		if (actionEvent == null ||(actionEvent.getSource() == getJTextFieldType()))
		{	if (getJTextFieldType().getText().length() < 1)
			{	getJButtonAdd().setToolTipText("Indtast fly type");
				return;
			}
			else if (getJList1().getModel().getSize() == 0) {nextField();};
			typeSelected = true;
		};
		// After one field's own test, a single recursive pass with null tests the whole form. Only
		// that pass, reaching its end, enables Add, focuses it and gives it the ready tooltip.
		if (actionEvent != null) checkField(null);
		else
		{ 	getJButtonAdd().setEnabled(true);
		  	getJButtonAdd().requestFocus();
		  	getJButtonAdd().setToolTipText("Tilmeld fly og gør klar til næste");
		    };
	};
	
	/**
	 * Resets the form and the type confirmation, and hides the suggestion list. Registration is
	 * prefilled with the three characters "OY-", which the four-character test rejects until more
	 * is typed. Add is registered again as the root pane's default button.
	 */
	void clearFields()
	{	getJTextFieldPilot().setText("");
		getJTextFieldNumber().setText("");
		getJTextFieldHandicap().setText("");
		getJTextFieldRegistration().setText("OY-");
		getJTextFieldType().setText("");
		getJButtonAdd().setToolTipText(null);
		getJButtonAdd().setEnabled(false);
		typeSelected = false;
		getJList1().setVisible(false);
		getRootPane().setDefaultButton(getJButtonAdd());
		repaint();        
	}

	/**
	 * Each connEto method wraps one action in a try block and sends any Throwable to
	 * handleException. A failing handler is logged and does not propagate into the Swing event
	 * thread. Disposing here fires windowClosed, which asks the updater to update all views.
	 */
	private void connEtoC1(ActionEvent arg1) {
		try {
			this.dispose();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Called only for the type field: on key release for every key but Enter, and on key press for
	 * Enter.
	 */
	private void connEtoC10(java.awt.event.KeyEvent arg1) {
		try {
			this.jTextFieldType_KeyTyped(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC11(java.awt.event.KeyEvent arg1) {
		try {
			this.jList1_KeyPressed(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC12(java.awt.event.KeyEvent arg1) {
		try {
			this.checkEscape(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Used once, by initialize, so the window opens with the cleared field values.
	 */
	private void connEtoC2() {
		try {
			this.clearFields();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC3(ActionEvent arg1) {
		try {
			this.clearFields();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC4(ActionEvent arg1) {
		try {
			this.clearFields();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC5(ActionEvent arg1) {
		try {
			this.checkField(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC6(ActionEvent arg1) {
		try {
			this.checkField(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC7(ActionEvent arg1) {
		try {
			this.checkField(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC8(ActionEvent arg1) {
		try {
			this.checkField(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoC9(ActionEvent arg1) {
		try {
			this.checkField(arg1);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * A change of list selection copies that type's handicap. Unlike the other wrappers, a failure
	 * here empties the handicap field instead of logging.
	 */
	private void connEtoM1(javax.swing.event.ListSelectionEvent arg1) {
		try {
			if (this.getHandicapList() != null)
				this.getJTextFieldHandicap().setText(
						this.getHandicapList().get((String) this.getJList1().getSelectedValue()));
		} catch (Throwable ivjExc) {
			this.getJTextFieldHandicap().setText("");
		}
	}

	/**
	 * Runs on every window activation, so the suggestion list starts hidden.
	 */
	private void connEtoM10(WindowEvent arg1) {
		try {
			this.getJList1().setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * A mouse release on the list copies the selected type into the type field, and connEtoM17
	 * then hides the list. The handicap was already set by the selection listener.
	 */
	private void connEtoM14(java.awt.event.MouseEvent arg1) {
		try {
			this.getJTextFieldType().setText((String) this.getJList1().getSelectedValue());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM15(ActionEvent arg1) {
		try {
			this.getJTextFieldPilot().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM17(java.awt.event.MouseEvent arg1) {
		try {
			this.getJList1().setVisible(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The arguments go in the order registration, number, type, pilot, handicap, all as raw field
	 * text, with this window first. The parent is repainted so it shows the new entry.
	 */
	private void connEtoM18(ActionEvent arg1) {
		try {
			this.getContest1().addPlane(this, this.getJTextFieldRegistration()
					.getText(), this.getJTextFieldNumber().getText(), this
					.getJTextFieldType().getText(), this.getJTextFieldPilot()
					.getText(), this.getJTextFieldHandicap().getText());
			parent.repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * The contest is copied once, during initialize, and every later addPlane goes to that object.
	 */
	private void connEtoM19() {
		try {
			this.setContest1(this.getContest());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	public Contest connEtoM19_Value() {
		return COMMON.getContest();
	}

	private void connEtoM2() {
		try {
			this.repaint();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM20(ActionEvent arg1) {
		try {
			this.getJTextFieldPilot().requestFocus();
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private void connEtoM3(ActionEvent arg1) {
		try {
			this.getJButtonAdd().setEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Stores the Handicap instance as both the list source and the factory value. If getInstance
	 * throws, both fields stay null.
	 */
	private void connEtoM4() {
		glider.Handicap localValue = null;
		try {
			this.setHandicapList(localValue = Handicap.getInstance());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		this.setFactoryHandicap(localValue);
	}

	private void connEtoM8(WindowEvent arg1) {
		try {
			this.getJButtonAdd().setEnabled(false);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Binds the list to the shared model that fill writes into, so each fill appears in the list.
	 */
	private void connPtoP1SetTarget() {
		try {
			this.getJList1().setModel(this.getDefaultListModel());
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Upper-cases the first character and every character that follows a space, and keeps all
	 * other characters as typed. For example, "jens hansen" becomes "Jens Hansen". An empty string
	 * is returned unchanged.
	 */
	String formatName(String s)
	{if (s.length() < 1) return s;
	boolean  up = true;
	String n = new String();
	for(int i=0;i<s.length();i++)
	{if (up) n = n + s.substring(i,i+1).toUpperCase();
	else n = n + s.charAt(i);
	up = s.charAt(i) == ' ';
	};
	return n;
	}

	private glider.data.Contest getContest1() {
		return ivjContest1;
	}

	/**
	 * Created once and shared, so the list and every fill call work on the same model.
	 */
	private DefaultListModel getDefaultListModel() {
		if (ivjDefaultListModel == null) {
			try {
				ivjDefaultListModel = new DefaultListModel<>();
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjDefaultListModel;
	}

	private Handicap getFactoryHandicap() {
		return ivjFactoryHandicap;
	}

	private glider.Handicap getHandicapList() {
		return ivjHandicapList;
	}

	/**
	 * Every component getter builds its component on the first call and returns the same instance
	 * afterward. The identity tests on e.getSource() in the listeners depend on this.
	 */
	private javax.swing.JButton getJButtonAdd() {
		if (ivjJButtonAdd == null) {
			try {
				ivjJButtonAdd = new javax.swing.JButton();
				ivjJButtonAdd.setName("JButtonAdd");
				ivjJButtonAdd.setToolTipText("Tilmeld fly og gør klar til næste");
				ivjJButtonAdd.setText("Tilmeld");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonAdd;
	}

	private javax.swing.JButton getJButtonClear() {
		if (ivjJButtonClear == null) {
			try {
				ivjJButtonClear = new javax.swing.JButton();
				ivjJButtonClear.setName("JButtonClear");
				ivjJButtonClear.setToolTipText("Slet alle felter");
				ivjJButtonClear.setText("Ryd");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonClear;
	}

	private javax.swing.JButton getJButtonEnd() {
		if (ivjJButtonEnd == null) {
			try {
				ivjJButtonEnd = new javax.swing.JButton();
				ivjJButtonEnd.setName("JButtonEnd");
				ivjJButtonEnd.setToolTipText("Ikke flere tilmeldinger nu");
				ivjJButtonEnd.setText("Slut");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJButtonEnd;
	}

	/**
	 * The grid has these rows: 0 pilot, 1 contest number, 2 registration, 3 type with handicap, 4
	 * suggestion list, 5 buttons. The field is assigned before the nested getJFrameContentPane()
	 * calls, so they return the panel under construction instead of recursing.
	 */
	private javax.swing.JPanel getJFrameContentPane() {
		if (ivjJFrameContentPane == null) {
			try {
				ivjJFrameContentPane = new javax.swing.JPanel();
				ivjJFrameContentPane.setName("JFrameContentPane");
				ivjJFrameContentPane.setLayout(new GridBagLayout());
				java.awt.GridBagConstraints constraintsJLabel3 = new java.awt.GridBagConstraints();
				constraintsJLabel3.gridx = 0;
				constraintsJLabel3.gridy = 2;
				constraintsJLabel3.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel3.weighty = 1.0;
				constraintsJLabel3.insets = new Insets(0, 0, 0, 5);
				getJFrameContentPane().add(getJLabel3(), constraintsJLabel3);

				java.awt.GridBagConstraints constraintsJLabel4 = new java.awt.GridBagConstraints();
				constraintsJLabel4.gridx = 0;
				constraintsJLabel4.gridy = 3;
				constraintsJLabel4.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel4.weighty = 1.0;
				constraintsJLabel4.insets = new Insets(0, 0, 0, 5);
				getJFrameContentPane().add(getJLabel4(), constraintsJLabel4);

				java.awt.GridBagConstraints constraintsJLabel5 = new java.awt.GridBagConstraints();
				constraintsJLabel5.gridx = 2;
				constraintsJLabel5.gridy = 3;
				constraintsJLabel5.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel5.weightx = 1.0;
				constraintsJLabel5.weighty = 1.0;
				constraintsJLabel5.insets = new Insets(0, 0, 0, 5);
				getJFrameContentPane().add(getJLabel5(), constraintsJLabel5);

				java.awt.GridBagConstraints constraintsJTextFieldPilot = new java.awt.GridBagConstraints();
				constraintsJTextFieldPilot.gridx = 1;
				constraintsJTextFieldPilot.gridy = 0;
				constraintsJTextFieldPilot.gridwidth = 4;
				constraintsJTextFieldPilot.anchor = java.awt.GridBagConstraints.WEST;
				getJFrameContentPane().add(getJTextFieldPilot(), constraintsJTextFieldPilot);

				java.awt.GridBagConstraints constraintsJTextFieldNumber = new java.awt.GridBagConstraints();
				constraintsJTextFieldNumber.gridx = 1;
				constraintsJTextFieldNumber.gridy = 1;
				constraintsJTextFieldNumber.anchor = java.awt.GridBagConstraints.WEST;
				getJFrameContentPane().add(getJTextFieldNumber(), constraintsJTextFieldNumber);

				java.awt.GridBagConstraints constraintsJTextFieldRegistration = new java.awt.GridBagConstraints();
				constraintsJTextFieldRegistration.gridx = 1;
				constraintsJTextFieldRegistration.gridy = 2;
				constraintsJTextFieldRegistration.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldRegistration.weightx = 1.0;
				constraintsJTextFieldRegistration.weighty = 1.0;
				getJFrameContentPane().add(getJTextFieldRegistration(), constraintsJTextFieldRegistration);

				java.awt.GridBagConstraints constraintsJTextFieldType = new java.awt.GridBagConstraints();
				constraintsJTextFieldType.gridx = 1;
				constraintsJTextFieldType.gridy = 3;
				constraintsJTextFieldType.fill = java.awt.GridBagConstraints.HORIZONTAL;
				getJFrameContentPane().add(getJTextFieldType(), constraintsJTextFieldType);

				java.awt.GridBagConstraints constraintsJTextFieldHandicap = new java.awt.GridBagConstraints();
				constraintsJTextFieldHandicap.gridx = 3;
				constraintsJTextFieldHandicap.gridy = 3;
				constraintsJTextFieldHandicap.anchor = java.awt.GridBagConstraints.WEST;
				constraintsJTextFieldHandicap.weightx = 1.0;
				constraintsJTextFieldHandicap.weighty = 1.0;
				getJFrameContentPane().add(getJTextFieldHandicap(), constraintsJTextFieldHandicap);

				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0;
				constraintsJLabel1.gridy = 1;
				constraintsJLabel1.weighty = 1.0;
				constraintsJLabel1.insets = new Insets(0, 5, 0, 5);
				getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);

				java.awt.GridBagConstraints constraintsJLabel2 = new java.awt.GridBagConstraints();
				constraintsJLabel2.gridx = 0;
				constraintsJLabel2.gridy = 0;
				constraintsJLabel2.anchor = java.awt.GridBagConstraints.EAST;
				constraintsJLabel2.weighty = 1.0;
				constraintsJLabel2.insets = new Insets(0, 0, 0, 5);
				getJFrameContentPane().add(getJLabel2(), constraintsJLabel2);

				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 1;
				constraintsJPanel1.gridy = 4;
				constraintsJPanel1.gridwidth = 3;
				constraintsJPanel1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel1.weightx = 1.0;
				// The list row gets five times the spare height weight of the other rows, so extra
				// height goes mostly to the list.
				constraintsJPanel1.weighty = 5.0;
				constraintsJPanel1.insets = new Insets(4, 0, 4, 4);
				getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);

				java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
				constraintsJPanel2.gridx = 0;
				constraintsJPanel2.gridy = 5;
				constraintsJPanel2.gridwidth = 4;
				constraintsJPanel2.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJPanel2.weightx = 1.0;
				getJFrameContentPane().add(getJPanel2(), constraintsJPanel2);
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJFrameContentPane;
	}

	private javax.swing.JLabel getJLabel1() {
		if (ivjJLabel1 == null) {
			try {
				ivjJLabel1 = new javax.swing.JLabel();
				ivjJLabel1.setName("JLabel1");
				ivjJLabel1.setText("Konkurrence Nr:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel1;
	}

	private javax.swing.JLabel getJLabel2() {
		if (ivjJLabel2 == null) {
			try {
				ivjJLabel2 = new javax.swing.JLabel();
				ivjJLabel2.setName("JLabel2");
				ivjJLabel2.setText("Pilot:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel2;
	}

	private javax.swing.JLabel getJLabel3() {
		if (ivjJLabel3 == null) {
			try {
				ivjJLabel3 = new javax.swing.JLabel();
				ivjJLabel3.setName("JLabel3");
				ivjJLabel3.setText("Registrering:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel3;
	}

	private javax.swing.JLabel getJLabel4() {
		if (ivjJLabel4 == null) {
			try {
				ivjJLabel4 = new javax.swing.JLabel();
				ivjJLabel4.setName("JLabel4");
				ivjJLabel4.setText("Fly Type:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel4;
	}

	private javax.swing.JLabel getJLabel5() {
		if (ivjJLabel5 == null) {
			try {
				ivjJLabel5 = new javax.swing.JLabel();
				ivjJLabel5.setName("JLabel5");
				ivjJLabel5.setText("Handicap:");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJLabel5;
	}

	/**
	 * Its visible row count of six is what checkField and jTextFieldType_KeyTyped pass as the
	 * third argument to fill.
	 */
	private javax.swing.JList getJList1() {
		if (ivjJList1 == null) {
			try {
				ivjJList1 = new javax.swing.JList<>();
				ivjJList1.setName("JList1");
				ivjJList1.setBackground(java.awt.Color.gray);
				ivjJList1.setMaximumSize(new java.awt.Dimension(140, 40));
				ivjJList1.setForeground(java.awt.Color.green);
				ivjJList1.setPreferredSize(new java.awt.Dimension(140, 40));
				ivjJList1.setVisibleRowCount(6);
				ivjJList1.setMinimumSize(new java.awt.Dimension(140, 40));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJList1;
	}

	private javax.swing.JPanel getJPanel1() {
		if (ivjJPanel1 == null) {
			try {
				ivjJPanel1 = new javax.swing.JPanel();
				ivjJPanel1.setName("JPanel1");
				ivjJPanel1.setLayout(new BorderLayout());
				ivjJPanel1.setDoubleBuffered(false);
				// The same early-assignment pattern as the content pane makes this nested getter
				// call return the panel being built.
				getJPanel1().add(getJList1(), "Center");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel1;
	}

	private javax.swing.JPanel getJPanel2() {
		if (ivjJPanel2 == null) {
			try {
				ivjJPanel2 = new javax.swing.JPanel();
				ivjJPanel2.setName("JPanel2");
				ivjJPanel2.setLayout(getJPanel2FlowLayout());
				getJPanel2().add(getJPanel3(), getJPanel3().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel2;
	}

	private java.awt.FlowLayout getJPanel2FlowLayout() {
		java.awt.FlowLayout ivjJPanel2FlowLayout = null;
		try {
			ivjJPanel2FlowLayout = new java.awt.FlowLayout();
			ivjJPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
			ivjJPanel2FlowLayout.setVgap(10);
			ivjJPanel2FlowLayout.setHgap(10);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel2FlowLayout;
	}

	private javax.swing.JPanel getJPanel3() {
		if (ivjJPanel3 == null) {
			try {
				ivjJPanel3 = new javax.swing.JPanel();
				ivjJPanel3.setName("JPanel3");
				ivjJPanel3.setLayout(getJPanel3GridLayout());
				getJPanel3().add(getJButtonAdd(), getJButtonAdd().getName());
				getJPanel3().add(getJButtonClear(), getJButtonClear().getName());
				getJPanel3().add(getJButtonEnd(), getJButtonEnd().getName());
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJPanel3;
	}

	/**
	 * The default one-row GridLayout gives Add, Clear and End equal cells, in the order they are
	 * added.
	 */
	private java.awt.GridLayout getJPanel3GridLayout() {
		java.awt.GridLayout ivjJPanel3GridLayout = null;
		try {
			ivjJPanel3GridLayout = new java.awt.GridLayout();
			ivjJPanel3GridLayout.setHgap(5);
			ivjJPanel3GridLayout.setColumns(3);
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
		return ivjJPanel3GridLayout;
	}

	private javax.swing.JTextField getJTextFieldHandicap() {
		if (ivjJTextFieldHandicap == null) {
			try {
				ivjJTextFieldHandicap = new javax.swing.JTextField();
				ivjJTextFieldHandicap.setName("JTextFieldHandicap");
				ivjJTextFieldHandicap
						.setToolTipText("Indsættes automatisk, men kan ændres");
				ivjJTextFieldHandicap
						.setPreferredSize(new java.awt.Dimension(35, 19));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldHandicap;
	}

	private TextFieldCapital getJTextFieldNumber() {
		if (ivjJTextFieldNumber == null) {
			try {
				ivjJTextFieldNumber = new TextFieldCapital();
				ivjJTextFieldNumber.setName("JTextFieldNumber");
				ivjJTextFieldNumber
						.setPreferredSize(new java.awt.Dimension(35, 19));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldNumber;
	}

	private TextFieldName getJTextFieldPilot() {
		if (ivjJTextFieldPilot == null) {
			try {
				ivjJTextFieldPilot = new TextFieldName();
				ivjJTextFieldPilot.setName("JTextFieldPilot");
				ivjJTextFieldPilot
						.setPreferredSize(new java.awt.Dimension(300, 19));
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldPilot;
	}

	private TextFieldCapital getJTextFieldRegistration() {
		if (ivjJTextFieldRegistration == null) {
			try {
				ivjJTextFieldRegistration = new TextFieldCapital();
				ivjJTextFieldRegistration.setName("JTextFieldRegistration");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldRegistration;
	}

	private javax.swing.JTextField getJTextFieldType() {
		if (ivjJTextFieldType == null) {
			try {
				ivjJTextFieldType = new javax.swing.JTextField();
				ivjJTextFieldType.setName("JTextFieldType");
			} catch (Throwable ivjExc) {
				handleException(ivjExc);
			}
		}
		return ivjJTextFieldType;
	}

	/**
	 * Logs under this class's name, and the caller carries on after the failed step.
	 */
	private void handleException(Throwable exception) {
		COMMON.errorLog(this.getClass().getName(), exception);
	}

	/**
	 * The type field has both an action listener and a key listener, so Enter there both updates
	 * the list and triggers checkField. The content pane's key listener is the only route to
	 * checkEscape.
	 */
	private void initConnections() throws Exception {
		this.getJButtonEnd().addActionListener(this);
		this.getJButtonClear().addActionListener(this);
		this.addWindowListener(this);
		this.getJList1().addMouseListener(this);
		this.getJList1().addListSelectionListener(this);
		this.getJButtonAdd().addActionListener(this);
		this.getJTextFieldType().addActionListener(this);
		this.getJTextFieldType().addKeyListener(this);
		this.getJTextFieldHandicap().addActionListener(this);
		this.getJList1().addKeyListener(this);
		this.getJTextFieldPilot().addActionListener(this);
		this.getJTextFieldNumber().addActionListener(this);
		this.getJTextFieldRegistration().addActionListener(this);
		this.getJFrameContentPane().addKeyListener(this);
		this.connPtoP1SetTarget();
	}

	/**
	 * Steps run in order: layout, listeners, cleared form, Handicap instance, contest. A Throwable
	 * in any step skips the steps after it and is logged.
	 */
	private void initialize() 
	{   try {
		setName("AddParticipant");
		setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		setSize(443, 317);
		setTitle("Tilmeld Fly");
		setContentPane(getJFrameContentPane());
		initConnections();
		connEtoC2();
		connEtoM4();
		connEtoM19();
	} catch (Throwable ivjExc) {
		handleException(ivjExc);
	}
	}

	/**
	 * Escape hides the window. Enter is consumed, takes the selected type (its handicap was
	 * already set by the selection listener), hides the list, confirms the type and rechecks every
	 * field.
	 */
	public void jList1_KeyPressed(KeyEvent keyEvent) 
	{	if (keyEvent.getKeyCode() == KeyEvent.VK_ESCAPE)
	{	AddParticipant.this.setVisible(false);
	return;
	}
	else
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
	{	keyEvent.consume();
	getJTextFieldType().setText((String) getJList1().getSelectedValue());
	getJList1().setVisible(false);
	typeSelected = true;
	checkField(null);
	};
	};

	/**
	 * Runs on key release, and on Enter when pressed. It refills the list from the typed text on
	 * every key and clears typeSelected, so the type must be confirmed again.
	 */
	public void jTextFieldType_KeyTyped(KeyEvent keyEvent) 
	{	typeSelected = false;
	getHandicapList().fill(getDefaultListModel(), getJTextFieldType().getText(), 
			getJList1().getVisibleRowCount());
	// After a refill, the previous cursor position is selected again. JList ignores an index past
	// the new end, which leaves nothing selected.
	getJList1().setSelectedIndex(selectedIndex);
	// When typed text equals the only remaining entry, that entry is taken at once: the list is
	// hidden and the handicap is filled.
	if (getJList1().getModel().getSize() == 1 &&
			getJTextFieldType().getText().equals((String)getJList1().getModel().getElementAt(0)))
	{	selectedIndex = 0;
	getJList1().setVisible(false);
	getJButtonAdd().requestFocus();
	getJTextFieldHandicap().setText(getHandicapList().get(
			(String)getJList1().getModel().getElementAt(0)));
	}
	else    
	{	if (!getJList1().isVisible())
	{selectedIndex = 0;
	getJList1().setSelectedIndex(0);
	getJList1().setVisible(true);
	}; 	
	if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN)       
	{if (selectedIndex < getJList1().getModel().getSize()-1) selectedIndex++;
	getJList1().setSelectedIndex(selectedIndex);
	};
	if (keyEvent.getKeyCode() == KeyEvent.VK_UP)
	{if (selectedIndex > 0) selectedIndex--;
	getJList1().setSelectedIndex(selectedIndex);
	};
	if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER)
	{getJList1().setSelectedIndex(selectedIndex);
	// Enter takes the entry under the cursor into type and handicap and hides the list. With an
	// empty list the size test blocks this.
	if (getJList1().getModel().getSize() > selectedIndex)
	{getJTextFieldType().setText((String)getJList1().getModel().getElementAt(selectedIndex));
	getJTextFieldHandicap().setText(getHandicapList().get(
			(String)getJList1().getModel().getElementAt(selectedIndex)));
	getJList1().setVisible(false);
	};
	};
	};
	};

	/**
	 * Keys on the list go to jList1_KeyPressed, and keys on the content pane go to checkEscape.
	 */
	public void keyPressed(java.awt.event.KeyEvent e) {
		if ((e.getSource() == this.getJList1())) {
			this.connEtoC11(e);
		}
		if ((e.getSource() == this.getJFrameContentPane())) {
			this.connEtoC12(e);
		}
		// Enter is taken when pressed, before the field's action moves the focus on.
		if (e.getSource() == this.getJTextFieldType() && e.getKeyCode() == KeyEvent.VK_ENTER)
			this.connEtoC10(e);
	}

	/**
	 * The release of an Enter pressed in the previous field may land here, so it is not taken.
	 */
	public void keyReleased(KeyEvent e) {
		if (e.getSource() == this.getJTextFieldType() && e.getKeyCode() != KeyEvent.VK_ENTER)
			this.connEtoC10(e);
	};
	public void keyTyped (KeyEvent arg1) {};
	/**
	 * Launches the window on its own. It loads a helper class by name when one is on the class
	 * path, and any failure there is ignored. show(Container) is not used, so parent stays null.
	 */
	public static void main(String args[]) 
	{   try {

		AddParticipant aAddParticipant = new AddParticipant();
		try {
			Class<?> ivjCloserClass;
			ivjCloserClass = Class.forName("com.ibm.uvm.abt.edit.WindowCloser");
			Class<?> ivjParmTypes[] = { Window.class };
			Object ivjParms[] = { aAddParticipant };
			Constructor<?> ivjMethod = ivjCloserClass.getConstructor(ivjParmTypes);
			ivjMethod.newInstance(ivjParms);
		} catch (Throwable ivjExc) {}
		aAddParticipant.setVisible(true);
	} catch (Throwable exception) {
		COMMON.errorLog("AddParticipant", exception);}
	}

	public void mouseClicked(java.awt.event.MouseEvent arg1) {};

	public void mouseEntered(java.awt.event.MouseEvent arg1) {};

	public void mouseExited(java.awt.event.MouseEvent arg1) {};

	public void mousePressed(java.awt.event.MouseEvent arg1) {};

	/**
	 * Both branches test the same source, so a release copies the selection first and then hides
	 * the list.
	 */
	public void mouseReleased(java.awt.event.MouseEvent e) {
		if ((e.getSource() == this.getJList1())) {
			this.connEtoM14(e);
		}
		if ((e.getSource() == this.getJList1())) {
			this.connEtoM17(e);
		}
	}

	/**
	 * Focuses the first field that still needs input, in the order pilot, number, registration,
	 * type, handicap. Registration counts as done only at exactly six characters, for example
	 * "OY-ABC". When all are filled, focus is not changed.
	 */
	private void nextField() 
	{	if (getJTextFieldPilot().getText().length() == 0)
	{getJTextFieldPilot().requestFocus();
	return;
	}; 	
	
	if (getJTextFieldNumber().getText().length() == 0)
	{getJTextFieldNumber().requestFocus();
	return;
	}; 	
	
	if (getJTextFieldRegistration().getText().length() != 6)
	{getJTextFieldRegistration().requestFocus();
	return;
	}; 	
	
	if (getJTextFieldType().getText().length() == 0)
	{getJTextFieldType().requestFocus();
	return;
	};
	if (getJTextFieldHandicap().getText().length() == 0)
	{getJTextFieldHandicap().requestFocus();
	return;
	}; 
};

/**
 * The setters assign only when the value differs.
 */
private void setContest1(glider.data.Contest newValue) {
	if (ivjContest1 != newValue) {
		try {
			ivjContest1 = newValue;
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

private void setFactoryHandicap(Handicap newValue) {
	if (ivjFactoryHandicap != newValue) {
		try {
			ivjFactoryHandicap = newValue;
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
}

private void setHandicapList(glider.Handicap newValue) {
	if (ivjHandicapList != newValue) {
		try {
			ivjHandicapList = newValue;
		} catch (Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
};

/**
 * Builds and wires the whole form but does not show it.
 */
public AddParticipant() 
{	super();
initialize();
};

/**
 * After showing, the window is placed against the bottom of the screen and then centred
 * horizontally by Utils.
 */
public void show(Container parent)
{this.parent = parent;
super.setVisible(true);
getJTextFieldPilot().requestFocus();
Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
setLocation(0, screen.height - this.getSize().height);
Utils.centerHorizontal(this);
};

String upCase(String s)
{return s.toUpperCase();
};

/**
 * Fires for selections made in code as well, so arrow keys in the type field also refresh the
 * handicap.
 */
public void valueChanged(javax.swing.event.ListSelectionEvent e) 
{	if ((e.getSource() == this.getJList1())) {
	this.connEtoM1(e);
};
if ((e.getSource() == this.getJList1())) {
	this.connEtoM2();
};
};

/**
 * Each activation disables Add and hides the list, so returning to the window needs a fresh Enter
 * to re-enable Add.
 */
public void windowActivated(java.awt.event.WindowEvent e) 
{	if ((e.getSource() == AddParticipant.this)) {this.connEtoM8(e);
};
if ((e.getSource() == AddParticipant.this)) {this.connEtoM10(e);
};
};

/**
 * Runs after dispose, from End or the close box through DISPOSE_ON_CLOSE, and tells the shared
 * updater to update all views.
 */
public void windowClosed(java.awt.event.WindowEvent e) {
	COMMON.getUpdater().updateAll();
	AddParticipant.this.getJTextFieldPilot().requestFocus();
};

public void windowClosing(java.awt.event.WindowEvent e) {
	;
};

public void windowDeactivated(java.awt.event.WindowEvent e) {
	;
};

public void windowDeiconified(java.awt.event.WindowEvent e) {
	;
};

public void windowIconified(java.awt.event.WindowEvent e) {
	;
};

public void windowOpened(java.awt.event.WindowEvent e) {
	;
};

///private variables/////////////////////////////////////////////

private DefaultListModel ivjDefaultListModel = null;
private javax.swing.JButton ivjJButtonAdd = null;
private javax.swing.JButton ivjJButtonClear = null;
private javax.swing.JButton ivjJButtonEnd = null;
private javax.swing.JPanel ivjJFrameContentPane = null;
private javax.swing.JLabel ivjJLabel1 = null;
private javax.swing.JLabel ivjJLabel2 = null;
private javax.swing.JLabel ivjJLabel3 = null;
private javax.swing.JLabel ivjJLabel4 = null;
private javax.swing.JLabel ivjJLabel5 = null;
private javax.swing.JList ivjJList1 = null;
private javax.swing.JTextField ivjJTextFieldHandicap = null;
private TextFieldCapital ivjJTextFieldNumber = null;
private TextFieldName ivjJTextFieldPilot = null;
private TextFieldCapital ivjJTextFieldRegistration = null;
private javax.swing.JTextField ivjJTextFieldType = null;
/**
 * The keyboard cursor into the suggestion list used by jTextFieldType_KeyTyped. It is reset to 0
 * whenever the list is reshown or a single exact match is taken.
 */
private int selectedIndex = 0;
private glider.data.Contest ivjContest1 = null;
private javax.swing.JPanel ivjJPanel1 = null;
private javax.swing.JPanel ivjJPanel2 = null;
private FlowLayout ivjJPanel2FlowLayout = null;
private javax.swing.JPanel ivjJPanel3 = null;
private java.awt.GridLayout ivjJPanel3GridLayout = null;

/**
 * Both fields hold the same Handicap instance after initialize, and the fill and get lookups go
 * through getHandicapList.
 */
private Handicap ivjHandicapList = null;
private Handicap ivjFactoryHandicap = null;
};
