/*
 * A Swing dialog that either creates a new contest from a name plus a set of class names, or adds
 * classes to the current contest. It has eight rows, each a checkbox beside a text field, and the
 * text of each ticked row is taken as a class name. The mode lives in createNew: createNewContest
 * sets it before showing, and newContest_WindowClosed clears it. setVisible reads the mode to pick
 * the title and to fill the rows from the current contest. The OK button and Enter in the name
 * field lead to createContest, which branches on the same flag, while enabler keeps OK disabled
 * until a name is present and at least one row is ticked.
 */
package glider;

import glider.utils.Utils;

import gui.JJDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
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
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Every component is built lazily by its getter, so the getters, not the fields, must be used to
 * reach components; the field stays null until the first getter call.
 */
public class NewContest extends JJDialog {
    /**
     * True only between createNewContest and the window-closed event; false selects the
     * add-classes mode in both setVisible and createContest.
     */
    private boolean createNew = false;
    /**
     * Checkbox N pairs with text field N; a ticked box means the text of its field is used as a
     * class name.
     */
    private JCheckBox ivjJCheckBox1 = null;
    private JCheckBox ivjJCheckBox2 = null;
    private JCheckBox ivjJCheckBox3 = null;
    private JCheckBox ivjJCheckBox4 = null;
    private JCheckBox ivjJCheckBox5 = null;
    private JCheckBox ivjJCheckBox6 = null;
    private JCheckBox ivjJCheckBox7 = null;
    private JCheckBox ivjJCheckBox8 = null;
    private JPanel ivjJFrameContentPane = null;
    private JLabel ivjJLabel1 = null;
    /**
     * Each field's default text is the class name offered on that row; the user may edit it while
     * the row is editable.
     */
    private JTextField ivjJTextField1 = null;
    private JTextField ivjJTextField2 = null;
    private JTextField ivjJTextField3 = null;
    private JTextField ivjJTextField4 = null;
    private JTextField ivjJTextField5 = null;
    private JTextField ivjJTextField6 = null;
    private JTextField ivjJTextField7 = null;
    private JTextField ivjJTextField8 = null;
    /**
     * Starts disabled; enabler is the only code here that switches it on, and initialize makes it
     * the root pane's default button.
     */
    private JButton jButtonOk = null;
    /**
     * Holds the contest name; its key and action events drive enabler and finish.
     */
    private TextFieldName ivjTextFieldName = null;
    /**
     * One shared listener instance is registered on every component, so its methods tell sources
     * apart with identity checks.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JPanel ivjJPanel1 = null;
    private FlowLayout ivjJPanel1FlowLayout = null;
    private JPanel ivjJPanel2 = null;
    private GridLayout ivjJPanel2GridLayout = null;
    private JPanel ivjJPanel3 = null;
    /**
     * The cancel button: it hides the dialog without touching the contest.
     */
    private JButton ivjJButton1 = null;

    /**
     * Routes each event to a connEto method by comparing the event source with the getter result;
     * this works because each getter returns the same instance after its first call.
     */
    class IvjEventHandler implements ActionListener, KeyListener, WindowListener {
        /**
         * The checks are independent ifs rather than else-ifs, so one source could match only one
         * branch anyway because every getter returns a distinct component.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getSource() == NewContest.this.getJCheckBox1()) {
                connEtoC2(e);
            }
            if (e.getSource() == NewContest.this.getJButtonOk()) {
                connEtoC3(e);
            }
            if (e.getSource() == NewContest.this.getJButton1()) {
                connEtoM1(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox2()) {
                connEtoC4(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox3()) {
                connEtoC5(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox4()) {
                connEtoC6(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox5()) {
                connEtoC7(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox6()) {
                connEtoC8(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox7()) {
                connEtoC9(e);
            }
            if (e.getSource() == NewContest.this.getJCheckBox8()) {
                connEtoC10(e);
            }
            // The action event from the name field, typically Enter, goes through finish so it
            // respects the enabled state of OK.
            if (e.getSource() == NewContest.this.getTextFieldName()) {
                connEtoC12(e);
            }
        }

        public void keyPressed(KeyEvent e) {
        }

        /**
         * keyReleased is used instead of keyPressed because by release the typed character is
         * already in the field, so enabler sees the updated text length.
         */
        public void keyReleased(KeyEvent e) {
            if (e.getSource() == NewContest.this.getTextFieldName()) {
                connEtoC1(e);
            }
        }

        public void keyTyped(KeyEvent e) {
        }

        public void windowActivated(WindowEvent e) {
        }

        /**
         * The dialog uses dispose-on-close, so closing it from the window frame produces this
         * event, which clears the create-mode flag.
         */
        public void windowClosed(WindowEvent e) {
            if (e.getSource() == NewContest.this) {
                connEtoC11(e);
            }
        }

        public void windowClosing(WindowEvent e) {
        }

        public void windowDeactivated(WindowEvent e) {
        }

        public void windowDeiconified(WindowEvent e) {
        }

        public void windowIconified(WindowEvent e) {
        }

        public void windowOpened(WindowEvent e) {
        }
    }

    /**
     * The title passed here is replaced in setVisible each time the dialog is shown, so it only
     * matters before the first show.
     */
    public NewContest(Frame owner) { super(owner, "Opret Ny Konkurrence"); initialize(); }

    /**
     * Each connEto wrapper catches any Throwable and passes it to handleException, so a failure in
     * a handler is logged rather than thrown back into the event dispatch thread.
     */
    private void connEtoC1(KeyEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC10(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    /**
     * Runs the mode reset when the window-closed event arrives for this dialog.
     */
    private void connEtoC11(WindowEvent e) { try { newContest_WindowClosed(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    /**
     * Enter in the name field runs finish rather than createContest directly, so an empty name or
     * no ticked row does nothing.
     */
    private void connEtoC12(ActionEvent e) { try { finish(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC2(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    /**
     * The OK button runs createContest; by then enabler has ensured a name and at least one ticked
     * row.
     */
    private void connEtoC3(ActionEvent e) { try { createContest(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC4(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC5(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC6(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC7(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC8(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    private void connEtoC9(ActionEvent e) { try { enabler(); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    /**
     * Cancel just hides the dialog; createNew is left as it is.
     */
    private void connEtoM1(ActionEvent e) { try { setVisible(false); } catch (Throwable ivjExc) { handleException(ivjExc); } }
    
    /**
     * Applies the dialog to the contest: in add mode it hands off to updateContest, and in create
     * mode it builds a new contest from the name and the ticked rows and then hides the dialog.
     */
    public void createContest() {
        // Add mode: the map viewer's contest list is cleared, then updateContest adds the ticked
        // classes, hides the dialog and triggers the class update, so nothing below runs.
        if (!this.createNew) {
            COMMON.getMapViewer().setContestList(null);
            updateContest();
            return;
        }
        // Names are collected in row order, 1 to 8. For example, with only rows 2 and 3 ticked and
        // their default texts, the list is "15 m", "Standard". A ticked row with an empty field
        // still adds an empty string.
        Vector classList = new Vector();
        if (getJCheckBox1().isSelected()) {
            classList.addElement(getJTextField1().getText());
        }
        if (getJCheckBox2().isSelected()) {
            classList.addElement(getJTextField2().getText());
        }
        if (getJCheckBox3().isSelected()) {
            classList.addElement(getJTextField3().getText());
        }
        if (getJCheckBox4().isSelected()) {
            classList.addElement(getJTextField4().getText());
        }
        if (getJCheckBox5().isSelected()) {
            classList.addElement(getJTextField5().getText());
        }
        if (getJCheckBox6().isSelected()) {
            classList.addElement(getJTextField6().getText());
        }
        if (getJCheckBox7().isSelected()) {
            classList.addElement(getJTextField7().getText());
        }
        if (getJCheckBox8().isSelected()) {
            classList.addElement(getJTextField8().getText());
        }
        // The contest decides whether creation succeeds; only on a true result are the map list
        // cleared and the participants step started on the top frame, which is cast to GliderIF.
        if (COMMON.getContest().newContest(getTextFieldName().getText(), classList)) {
            // The map's contest list is cleared only once a contest is created.
            COMMON.getMapViewer().setContestList(null);
            classList = null;
            if (this.createNew) {
                ((GliderIF) COMMON.topFrame).addParticipants();
            }
        }
        // Reached whether newContest returned true or false, so a failed creation also closes the
        // dialog without a message from this class.
        setVisible(false);
    }

   /**
    * The flag must be set before setVisible(true), because setVisible reads it to choose the title
    * and to make the name field and row 2 editable.
    */
   public void createNewContest() {
        this.createNew = true;
        setVisible(true);
    }

	/**
	 * Recomputes whether OK may be pressed: it needs a non-empty name and at least one ticked row.
	 * The button is disabled first, re-enabled once the name passes, and disabled again if every
	 * box is unticked.
	 */
	public void enabler() {
        // Disabling up front means every early return leaves the right state: an empty name
        // returns with OK off, and a ticked box returns with OK on.
        getJButtonOk().setEnabled(false);
        // In add mode the name field is filled from the contest and not editable, so this test
        // depends on the contest's name being non-empty.
        if (getTextFieldName().getText().length() < 1) {
            return;
        }
        // Provisionally enabled; the checks below keep it on as soon as one ticked box is found.
        getJButtonOk().setEnabled(true);
        if (getJCheckBox1().isSelected()) {
            return;
        }
        if (getJCheckBox2().isSelected()) {
            return;
        }
        if (getJCheckBox3().isSelected()) {
            return;
        }
        if (getJCheckBox4().isSelected()) {
            return;
        }
        if (getJCheckBox5().isSelected()) {
            return;
        }
        if (getJCheckBox6().isSelected()) {
            return;
        }
        if (getJCheckBox7().isSelected()) {
            return;
        }
        if (getJCheckBox8().isSelected()) {
            return;
        }
        // Reached only when the name is set but no box is ticked. For example, name "Cup" with all
        // eight boxes clear ends here with OK off.
        getJButtonOk().setEnabled(false);
    }
    
	/**
	 * Uses the OK button's enabled state as the gate, so Enter in the name field follows the same
	 * rule as clicking OK.
	 */
	public void finish() { if (getJButtonOk().isEnabled()) {
        createContest();
    }
    }

	/**
	 * The cancel button; its name is also used as its constraint when added to the button panel.
	 */
	private JButton getJButton1() {
        if (this.ivjJButton1 == null) {
            try {
                this.ivjJButton1 = new JButton();
                this.ivjJButton1.setName("JButton1");
                this.ivjJButton1.setText("Fortryd");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJButton1;
    }
    
    /**
     * Created disabled, so a fresh dialog cannot be confirmed until enabler has run at least once.
     */
    private JButton getJButtonOk() {
        if (this.jButtonOk == null) {
            try {
                this.jButtonOk = new JButton();
                this.jButtonOk.setName("JButtonOk");
                this.jButtonOk.setText("OK");
                this.jButtonOk.setEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.jButtonOk;
    }

	/**
	 * Only this checkbox has focus-on-click turned off; the other seven keep the default.
	 */
	private JCheckBox getJCheckBox1() {
        if (this.ivjJCheckBox1 == null) {
            try {
                this.ivjJCheckBox1 = new JCheckBox();
                this.ivjJCheckBox1.setName("JCheckBox1");
                this.ivjJCheckBox1.setText("");
                this.ivjJCheckBox1.setRequestFocusEnabled(false);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox1;
    }

    private JCheckBox getJCheckBox2() {
        if (this.ivjJCheckBox2 == null) {
            try {
                this.ivjJCheckBox2 = new JCheckBox();
                this.ivjJCheckBox2.setName("JCheckBox2");
                this.ivjJCheckBox2.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox2;
    }

    private JCheckBox getJCheckBox3() {
        if (this.ivjJCheckBox3 == null) {
            try {
                this.ivjJCheckBox3 = new JCheckBox();
                this.ivjJCheckBox3.setName("JCheckBox3");
                this.ivjJCheckBox3.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox3;
    }

    private JCheckBox getJCheckBox4() {
        if (this.ivjJCheckBox4 == null) {
            try {
                this.ivjJCheckBox4 = new JCheckBox();
                this.ivjJCheckBox4.setName("JCheckBox4");
                this.ivjJCheckBox4.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox4;
    }

    private JCheckBox getJCheckBox5() {
        if (this.ivjJCheckBox5 == null) {
            try {
                this.ivjJCheckBox5 = new JCheckBox();
                this.ivjJCheckBox5.setName("JCheckBox5");
                this.ivjJCheckBox5.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox5;
    }

    private JCheckBox getJCheckBox6() {
        if (this.ivjJCheckBox6 == null) {
            try {
                this.ivjJCheckBox6 = new JCheckBox();
                this.ivjJCheckBox6.setName("JCheckBox6");
                this.ivjJCheckBox6.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox6;
    }

    private JCheckBox getJCheckBox7() {
        if (this.ivjJCheckBox7 == null) {
            try {
                this.ivjJCheckBox7 = new JCheckBox();
                this.ivjJCheckBox7.setName("JCheckBox7");
                this.ivjJCheckBox7.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox7;
    }

    private JCheckBox getJCheckBox8() {
        if (this.ivjJCheckBox8 == null) {
            try {
                this.ivjJCheckBox8 = new JCheckBox();
                this.ivjJCheckBox8.setName("JCheckBox8");
                this.ivjJCheckBox8.setText("");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJCheckBox8;
    }

    /**
     * Builds the outer layout: the eight-row panel fills column 0 across eight grid rows, while
     * column 1 holds the name label, the name field and the button panel.
     */
    private JPanel getJFrameContentPane() {
        if (this.ivjJFrameContentPane == null) {
            try {
                this.ivjJFrameContentPane = new JPanel();
                this.ivjJFrameContentPane.setName("JFrameContentPane");
                // The field is already assigned at this point, so the getJFrameContentPane() calls
                // below return this same panel instead of recursing; moving the assignment after
                // them would recurse without end.
                this.ivjJFrameContentPane.setLayout(new GridBagLayout());
                GridBagConstraints constraintsTextFieldName = new GridBagConstraints();
                constraintsTextFieldName.gridx = 1;
                constraintsTextFieldName.gridy = 3;
                // Anchor 11 is GridBagConstraints.NORTH and the label below uses 15, SOUTH, so the
                // label at grid row 2 and the field at row 3 are pulled toward each other.
                constraintsTextFieldName.anchor = 11;
                constraintsTextFieldName.weightx = 1.0;
                constraintsTextFieldName.weighty = 1.0;
                constraintsTextFieldName.insets = new Insets(4, 4, 4, 4);
                getJFrameContentPane().add(getTextFieldName(), constraintsTextFieldName);
                GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
                constraintsJLabel1.gridx = 1;
                constraintsJLabel1.gridy = 2;
                constraintsJLabel1.anchor = 15;
                constraintsJLabel1.weighty = 1.0;
                constraintsJLabel1.insets = new Insets(4, 4, 4, 4);
                getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);
                GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
                constraintsJPanel1.gridx = 1;
                constraintsJPanel1.gridy = 7;
                // Fill 2 is HORIZONTAL and anchor 15 is SOUTH, so the button panel at grid row 7
                // stretches across column 1 and sits at the bottom.
                constraintsJPanel1.fill = 2;
                constraintsJPanel1.anchor = 15;
                constraintsJPanel1.weightx = 1.0;
                getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
                GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
                constraintsJPanel3.gridx = 0;
                constraintsJPanel3.gridy = 0;
                // Spanning eight rows with fill 1 (BOTH) lets the row panel take the full height
                // beside the name and button column.
                constraintsJPanel3.gridheight = 8;
                constraintsJPanel3.fill = 1;
                constraintsJPanel3.weightx = 1.0;
                constraintsJPanel3.weighty = 1.0;
                constraintsJPanel3.insets = new Insets(4, 4, 4, 4);
                getJFrameContentPane().add(getJPanel3(), constraintsJPanel3);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJFrameContentPane;
    }

    private JLabel getJLabel1() {
        if (this.ivjJLabel1 == null) {
            try {
                this.ivjJLabel1 = new JLabel();
                this.ivjJLabel1.setName("JLabel1");
                this.ivjJLabel1.setText("Konkurrence Navn:");
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJLabel1;
    }

    /**
     * Wraps the button panel in a right-aligned flow layout so the buttons keep their preferred
     * size instead of stretching with the outer grid cell.
     */
    private JPanel getJPanel1() {
        if (this.ivjJPanel1 == null) {
            try {
                this.ivjJPanel1 = new JPanel();
                this.ivjJPanel1.setName("JPanel1");
                this.ivjJPanel1.setLayout(getJPanel1FlowLayout());
                // Like the other panel getters, this goes through the getter again after the field
                // is set, so it adds to the same panel.
                getJPanel1().add(getJPanel2(), getJPanel2().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJPanel1;
    }

    /**
     * Makes a new layout on every call and keeps it in a local; alignment 2 is FlowLayout.RIGHT,
     * with 10-pixel gaps around the button panel.
     */
    private FlowLayout getJPanel1FlowLayout() {
        FlowLayout ivjJPanel1FlowLayout = null;
        try {
            ivjJPanel1FlowLayout = new FlowLayout();
            ivjJPanel1FlowLayout.setAlignment(2);
            ivjJPanel1FlowLayout.setVgap(10);
            ivjJPanel1FlowLayout.setHgap(10);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel1FlowLayout;
    }

 /**
  * Holds OK then cancel; the order of the two adds is the left-to-right order on screen.
  */
 private JPanel getJPanel2() {
        if (this.ivjJPanel2 == null) {
            try {
                this.ivjJPanel2 = new JPanel();
                this.ivjJPanel2.setName("JPanel2");
                this.ivjJPanel2.setLayout(getJPanel2GridLayout());
                getJPanel2().add(getJButtonOk(), getJButtonOk().getName());
                getJPanel2().add(getJButton1(), getJButton1().getName());
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJPanel2;
    }
    
    /**
     * A no-argument GridLayout is one row with a column per component, so OK and cancel get equal
     * widths with a 5-pixel gap between them.
     */
    private GridLayout getJPanel2GridLayout() {
        GridLayout ivjJPanel2GridLayout = null;
        try {
            ivjJPanel2GridLayout = new GridLayout();
            ivjJPanel2GridLayout.setHgap(5);
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
        return ivjJPanel2GridLayout;
    }

    /**
     * Lays out the eight rows: checkbox N at grid column 1 and its text field at column 2, both on
     * grid row N, with only the text fields stretching horizontally (fill 2).
     */
    private JPanel getJPanel3() {
        if (this.ivjJPanel3 == null) {
            try {
                this.ivjJPanel3 = new JPanel();
                this.ivjJPanel3.setName("JPanel3");
                this.ivjJPanel3.setLayout(new GridBagLayout());
                // Checkbox insets have no right gap, so each box sits tight against its field,
                // which adds a 4-pixel inset of its own.
                GridBagConstraints constraintsJCheckBox1 = new GridBagConstraints();
                constraintsJCheckBox1.gridx = 1;
                constraintsJCheckBox1.gridy = 1;
                constraintsJCheckBox1.weighty = 1.0;
                constraintsJCheckBox1.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox1(), constraintsJCheckBox1);
                GridBagConstraints constraintsJTextField1 = new GridBagConstraints();
                constraintsJTextField1.gridx = 2;
                constraintsJTextField1.gridy = 1;
                constraintsJTextField1.fill = 2;
                constraintsJTextField1.weightx = 1.0;
                constraintsJTextField1.weighty = 1.0;
                constraintsJTextField1.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField1(), constraintsJTextField1);
                GridBagConstraints constraintsJCheckBox2 = new GridBagConstraints();
                constraintsJCheckBox2.gridx = 1;
                constraintsJCheckBox2.gridy = 2;
                constraintsJCheckBox2.weighty = 1.0;
                constraintsJCheckBox2.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox2(), constraintsJCheckBox2);
                GridBagConstraints constraintsJTextField2 = new GridBagConstraints();
                constraintsJTextField2.gridx = 2;
                constraintsJTextField2.gridy = 2;
                constraintsJTextField2.fill = 2;
                constraintsJTextField2.weightx = 1.0;
                constraintsJTextField2.weighty = 1.0;
                constraintsJTextField2.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField2(), constraintsJTextField2);
                GridBagConstraints constraintsJCheckBox3 = new GridBagConstraints();
                constraintsJCheckBox3.gridx = 1;
                constraintsJCheckBox3.gridy = 3;
                constraintsJCheckBox3.weighty = 1.0;
                constraintsJCheckBox3.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox3(), constraintsJCheckBox3);
                GridBagConstraints constraintsJTextField3 = new GridBagConstraints();
                constraintsJTextField3.gridx = 2;
                constraintsJTextField3.gridy = 3;
                constraintsJTextField3.fill = 2;
                constraintsJTextField3.weightx = 1.0;
                constraintsJTextField3.weighty = 1.0;
                constraintsJTextField3.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField3(), constraintsJTextField3);
                GridBagConstraints constraintsJCheckBox4 = new GridBagConstraints();
                constraintsJCheckBox4.gridx = 1;
                constraintsJCheckBox4.gridy = 4;
                constraintsJCheckBox4.weighty = 1.0;
                constraintsJCheckBox4.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox4(), constraintsJCheckBox4);
                GridBagConstraints constraintsJTextField4 = new GridBagConstraints();
                constraintsJTextField4.gridx = 2;
                constraintsJTextField4.gridy = 4;
                constraintsJTextField4.fill = 2;
                constraintsJTextField4.weightx = 1.0;
                constraintsJTextField4.weighty = 1.0;
                constraintsJTextField4.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField4(), constraintsJTextField4);
                GridBagConstraints constraintsJCheckBox5 = new GridBagConstraints();
                constraintsJCheckBox5.gridx = 1;
                constraintsJCheckBox5.gridy = 5;
                constraintsJCheckBox5.weighty = 1.0;
                constraintsJCheckBox5.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox5(), constraintsJCheckBox5);
                GridBagConstraints constraintsJTextField5 = new GridBagConstraints();
                constraintsJTextField5.gridx = 2;
                constraintsJTextField5.gridy = 5;
                constraintsJTextField5.fill = 2;
                constraintsJTextField5.weightx = 1.0;
                constraintsJTextField5.weighty = 1.0;
                constraintsJTextField5.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField5(), constraintsJTextField5);
                GridBagConstraints constraintsJCheckBox6 = new GridBagConstraints();
                constraintsJCheckBox6.gridx = 1;
                constraintsJCheckBox6.gridy = 6;
                constraintsJCheckBox6.weighty = 1.0;
                constraintsJCheckBox6.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox6(), constraintsJCheckBox6);
                GridBagConstraints constraintsJTextField6 = new GridBagConstraints();
                constraintsJTextField6.gridx = 2;
                constraintsJTextField6.gridy = 6;
                constraintsJTextField6.fill = 2;
                constraintsJTextField6.weightx = 1.0;
                constraintsJTextField6.weighty = 1.0;
                constraintsJTextField6.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField6(), constraintsJTextField6);
                GridBagConstraints constraintsJCheckBox7 = new GridBagConstraints();
                constraintsJCheckBox7.gridx = 1;
                constraintsJCheckBox7.gridy = 7;
                constraintsJCheckBox7.weighty = 1.0;
                constraintsJCheckBox7.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox7(), constraintsJCheckBox7);
                GridBagConstraints constraintsJTextField7 = new GridBagConstraints();
                constraintsJTextField7.gridx = 2;
                constraintsJTextField7.gridy = 7;
                constraintsJTextField7.fill = 2;
                constraintsJTextField7.weightx = 1.0;
                constraintsJTextField7.weighty = 1.0;
                constraintsJTextField7.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField7(), constraintsJTextField7);
                GridBagConstraints constraintsJCheckBox8 = new GridBagConstraints();
                constraintsJCheckBox8.gridx = 1;
                constraintsJCheckBox8.gridy = 8;
                constraintsJCheckBox8.weighty = 1.0;
                constraintsJCheckBox8.insets = new Insets(4, 4, 4, 0);
                getJPanel3().add(getJCheckBox8(), constraintsJCheckBox8);
                GridBagConstraints constraintsJTextField8 = new GridBagConstraints();
                constraintsJTextField8.gridx = 2;
                constraintsJTextField8.gridy = 8;
                constraintsJTextField8.fill = 2;
                constraintsJTextField8.weightx = 1.0;
                constraintsJTextField8.weighty = 1.0;
                constraintsJTextField8.insets = new Insets(4, 4, 4, 4);
                getJPanel3().add(getJTextField8(), constraintsJTextField8);
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJPanel3;
    }

    /**
     * All eight text-field getters share the same sizes and differ only in name and default text;
     * the minimum and preferred width of 100 keeps a column narrowed by the grid from collapsing
     * below that.
     */
    private JTextField getJTextField1() {
        if (this.ivjJTextField1 == null) {
            try {
                this.ivjJTextField1 = new JTextField();
                this.ivjJTextField1.setName("JTextField1");
                this.ivjJTextField1.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField1.setText("\u00e5ben");
                this.ivjJTextField1.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField1.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField1;
    }

    private JTextField getJTextField2() {
        if (this.ivjJTextField2 == null) {
            try {
                this.ivjJTextField2 = new JTextField();
                this.ivjJTextField2.setName("JTextField2");
                this.ivjJTextField2.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField2.setText("15 m");
                this.ivjJTextField2.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField2.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField2;
    }

    private JTextField getJTextField3() {
        if (this.ivjJTextField3 == null) {
            try {
                this.ivjJTextField3 = new JTextField();
                this.ivjJTextField3.setName("JTextField3");
                this.ivjJTextField3.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField3.setText("Standard");
                this.ivjJTextField3.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField3.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField3;
    }

    private JTextField getJTextField4() {
        if (this.ivjJTextField4 == null) {
            try {
                this.ivjJTextField4 = new JTextField();
                this.ivjJTextField4.setName("JTextField4");
                this.ivjJTextField4.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField4.setText("World Class");
                this.ivjJTextField4.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField4.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField4;
    }

    private JTextField getJTextField5() {
        if (this.ivjJTextField5 == null) {
            try {
                this.ivjJTextField5 = new JTextField();
                this.ivjJTextField5.setName("JTextField5");
                this.ivjJTextField5.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField5.setText("V\u00e5d");
                this.ivjJTextField5.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField5.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField5;
    }

    private JTextField getJTextField6() {
        if (this.ivjJTextField6 == null) {
            try {
                this.ivjJTextField6 = new JTextField();
                this.ivjJTextField6.setName("JTextField6");
                this.ivjJTextField6.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField6.setText("Glas");
                this.ivjJTextField6.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField6.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField6;
    }

    private JTextField getJTextField7() {
        if (this.ivjJTextField7 == null) {
            try {
                this.ivjJTextField7 = new JTextField();
                this.ivjJTextField7.setName("JTextField7");
                this.ivjJTextField7.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField7.setText("Klub");
                this.ivjJTextField7.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField7.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField7;
    }

    private JTextField getJTextField8() {
        if (this.ivjJTextField8 == null) {
            try {
                this.ivjJTextField8 = new JTextField();
                this.ivjJTextField8.setName("JTextField8");
                this.ivjJTextField8.setPreferredSize(new Dimension(100, 19));
                this.ivjJTextField8.setText("Tr\u00e6");
                this.ivjJTextField8.setMaximumSize(new Dimension(4, 19));
                this.ivjJTextField8.setMinimumSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjJTextField8;
    }

    /**
     * The name field has a preferred size only; it has no default text because setVisible loads
     * the contest's name into it on every show.
     */
    private TextFieldName getTextFieldName() {
        if (this.ivjTextFieldName == null) {
            try {
                this.ivjTextFieldName = new TextFieldName();
                this.ivjTextFieldName.setName("TextFieldName");
                this.ivjTextFieldName.setPreferredSize(new Dimension(100, 19));
            } catch (Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return this.ivjTextFieldName;
    }

	/**
	 * Every getter and connEto wrapper sends failures here, and the error log gets this class's
	 * name and the throwable.
	 */
	private void handleException(Throwable exception) { COMMON.errorLog(getClass().getName(), exception); }
    
	/**
	 * Wires the single handler to all components. Checkbox and button actions feed
	 * actionPerformed, key releases in the name field feed keyReleased, and window events feed
	 * windowClosed.
	 */
	private void initConnections() throws Exception {
        getJCheckBox2().addActionListener(this.ivjEventHandler);
        getJCheckBox3().addActionListener(this.ivjEventHandler);
        getJCheckBox4().addActionListener(this.ivjEventHandler);
        getJCheckBox5().addActionListener(this.ivjEventHandler);
        getJCheckBox6().addActionListener(this.ivjEventHandler);
        getJCheckBox7().addActionListener(this.ivjEventHandler);
        getJCheckBox8().addActionListener(this.ivjEventHandler);
        getJCheckBox1().addActionListener(this.ivjEventHandler);
        getJButtonOk().addActionListener(this.ivjEventHandler);
        getJButton1().addActionListener(this.ivjEventHandler);
        // The key listener is what keeps OK in step while the name is typed; without it only
        // checkbox clicks would run enabler.
        getTextFieldName().addKeyListener(this.ivjEventHandler);
        getJCheckBox2().addActionListener(this.ivjEventHandler);
        getJCheckBox3().addActionListener(this.ivjEventHandler);
        getJCheckBox4().addActionListener(this.ivjEventHandler);
        getJCheckBox5().addActionListener(this.ivjEventHandler);
        getJCheckBox6().addActionListener(this.ivjEventHandler);
        getJCheckBox7().addActionListener(this.ivjEventHandler);
        getJCheckBox8().addActionListener(this.ivjEventHandler);
        // Needed for the window-closed event that resets createNew.
        addWindowListener(this.ivjEventHandler);
        // Enter in the name field arrives as an action event and is routed to finish.
        getTextFieldName().addActionListener(this.ivjEventHandler);
    }

	/**
	 * Order matters: the content pane and every component must exist before initConnections
	 * attaches listeners, and before the OK button is made the default button.
	 */
	private void initialize() {
        try {
            setName("NewContest");
            // Close operation 2 is DISPOSE_ON_CLOSE, which leads to the windowClosed event the
            // handler listens for.
            setDefaultCloseOperation(2);
            setSize(426, 240);
            setContentPane(getJFrameContentPane());
            initConnections();
            // Making OK the root pane's default button lets Enter confirm from components that do
            // not consume it, and it is still gated by OK's enabled state.
            getRootPane().setDefaultButton(getJButtonOk());
        } catch (Throwable ivjExc) {
            handleException(ivjExc);
        }
    }
    
    /**
     * Resetting the flag means a later plain setVisible(true) opens in add-classes mode.
     */
    public void newContest_WindowClosed() { this.createNew = false; }
    
	/**
	 * Showing the dialog centres it and titles it by its mode. The rows are then reloaded from the
	 * current contest. Hiding it only calls through to the
	 * superclass.
	 */
	public void setVisible(boolean value) {
        // Centring and retitling happen before the superclass shows the window, so it first
        // appears in place with the right title.
        if (value) {
            Utils.center(this);
            setTitle(this.createNew ? "Opret Ny Konkurrence" : "Tilf\u00f8j Klasser");
        }
        super.setVisible(value);
        if (value) {
            // The name always reflects the current contest, so in add mode the non-empty-name rule
            // in enabler depends on that contest's name.
            getTextFieldName().setText(COMMON.getContest().getName());
            // In create mode row 2 is always ticked, enabled and editable, so a new contest offers
            // at least that class and OK can turn on as soon as a name is typed.
            if (this.createNew) {
                getTextFieldName().setEditable(true);
                getJCheckBox2().setSelected(true);
                getJCheckBox2().setEnabled(true);
                getJTextField2().setEditable(true);
            } else {
                getTextFieldName().setEditable(false);
                getJCheckBox2().setSelected(COMMON.getContest().isClass(getJTextField2().getText()));
                getJCheckBox2().setEnabled(!getJCheckBox2().isSelected());
                getJTextField2().setEditable(!getJCheckBox2().isSelected());
            }
            // Each row is ticked when the contest already has a class with exactly that row's
            // current text; renaming a field before showing changes the result.
            getJCheckBox1().setSelected(COMMON.getContest().isClass(getJTextField1().getText()));
            getJCheckBox3().setSelected(COMMON.getContest().isClass(getJTextField3().getText()));
            getJCheckBox4().setSelected(COMMON.getContest().isClass(getJTextField4().getText()));
            getJCheckBox5().setSelected(COMMON.getContest().isClass(getJTextField5().getText()));
            getJCheckBox6().setSelected(COMMON.getContest().isClass(getJTextField6().getText()));
            getJCheckBox7().setSelected(COMMON.getContest().isClass(getJTextField7().getText()));
            getJCheckBox8().setSelected(COMMON.getContest().isClass(getJTextField8().getText()));
            // A box for a class the contest already has is disabled, so the user cannot untick it.
            // Only rows for classes not yet present can be toggled.
            getJCheckBox1().setEnabled(!getJCheckBox1().isSelected());
            getJCheckBox3().setEnabled(!getJCheckBox3().isSelected());
            getJCheckBox4().setEnabled(!getJCheckBox4().isSelected());
            getJCheckBox5().setEnabled(!getJCheckBox5().isSelected());
            getJCheckBox6().setEnabled(!getJCheckBox6().isSelected());
            getJCheckBox7().setEnabled(!getJCheckBox7().isSelected());
            getJCheckBox8().setEnabled(!getJCheckBox8().isSelected());
            // The same rule locks the text of rows whose class already exists, so an existing
            // class name cannot be edited here.
            getJTextField1().setEditable(!getJCheckBox1().isSelected());
            getJTextField3().setEditable(!getJCheckBox3().isSelected());
            getJTextField4().setEditable(!getJCheckBox4().isSelected());
            getJTextField5().setEditable(!getJCheckBox5().isSelected());
            getJTextField6().setEditable(!getJCheckBox6().isSelected());
            getJTextField7().setEditable(!getJCheckBox7().isSelected());
            getJTextField8().setEditable(!getJCheckBox8().isSelected());
        }
    }
    
    /**
     * Used in add mode: each ticked row, including rows locked because their class already exists,
     * is passed to addClass in row order 1 to 8.
     */
    public void updateContest() {
        // Rows are read only through isSelected, so rows 2 and others locked in setVisible are
        // still passed on whenever they are ticked.
        if (getJCheckBox1().isSelected()) {
            COMMON.getContest().addClass(getJTextField1().getText());
        }
        if (getJCheckBox2().isSelected()) {
            COMMON.getContest().addClass(getJTextField2().getText());
        }
        if (getJCheckBox3().isSelected()) {
            COMMON.getContest().addClass(getJTextField3().getText());
        }
        if (getJCheckBox4().isSelected()) {
            COMMON.getContest().addClass(getJTextField4().getText());
        }
        if (getJCheckBox5().isSelected()) {
            COMMON.getContest().addClass(getJTextField5().getText());
        }
        if (getJCheckBox6().isSelected()) {
            COMMON.getContest().addClass(getJTextField6().getText());
        }
        if (getJCheckBox7().isSelected()) {
            COMMON.getContest().addClass(getJTextField7().getText());
        }
        if (getJCheckBox8().isSelected()) {
            COMMON.getContest().addClass(getJTextField8().getText());
        }
        // The dialog is hidden before the updater runs, so any work that updateClass triggers
        // happens with this dialog already gone.
        setVisible(false);
        COMMON.getUpdater().updateClass();
    }
}
