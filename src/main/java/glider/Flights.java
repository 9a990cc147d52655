/*
 * Shows a dialog with one radio button per flight and an OK button that starts disabled. Flights
 * come as a Vector of pairs, an Integer flight number followed by its text; the content pane
 * builds one button per pair and keeps the numbers in a parallel array. Choosing any radio button
 * enables OK, and OK hides the dialog. The caller then reads getSelection, which returns the
 * number of the chosen flight, or 0 if none is chosen.
 */
package glider;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Dialog to select a flight from a number of flights.
 * Allows only one selection.
 */
class Flights extends JDialog
{
    /**
     * Even indexes hold Integer flight numbers, odd indexes the String texts; size()/2 gives the
     * flight count, so a trailing odd element is ignored.
     */
    private Vector flights = null;
    private ButtonGroup ivjButtonGroup1 = null;
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    private JButton jButtonOK = null;
    private JPanel ivjJFrameContentPane = null;
    private JRadioButton[] jRadioButtons = null;
    /**
     * Index i holds the number of the flight shown by jRadioButtons[i].
     */
    private int[] flightNos = null;

    /**
     * IvjEventHandler class
     */
    class IvjEventHandler implements ActionListener
    {
        public void actionPerformed( ActionEvent e)
        {
            // One handler serves both the OK button and every radio button; any radio click
            // enables OK, so OK cannot be pressed before a choice.
            if( e.getSource() == getJButtonOK())
                connEtoC1( e);
            else
                getJButtonOK().setEnabled( true);
        }
    }

    //***************************************************************************

    /*
     * Flight elements come in pairs: first the flight number, then the text.
     */
    public Flights( Vector flights)
    {
        // flights must be set before initialize, because the window size and the content pane are
        // both computed from it.
        this.flights = flights;
        initialize();
    }
    /**
     * Return the ButtonGroup1 property value.
     */
    private ButtonGroup getButtonGroup1()
    {
        if( ivjButtonGroup1 == null)
        {
            try
            {
                ivjButtonGroup1 = new ButtonGroup();
            }
            catch( Throwable exc)
            {
                handleException( exc);
            }
        }

        return ivjButtonGroup1;
    }
    /**
     * Return the JButton property value.
     */
    private JButton getJButtonOK()
    {
        if( jButtonOK == null)
        {
            try
            {
                jButtonOK = new JButton();
                jButtonOK.setName( "JButton1");
                jButtonOK.setText( "OK");
                jButtonOK.setEnabled( false);
            }
            catch( Throwable exc)
            {
                handleException( exc);
            }
        }

        return jButtonOK;
    }
    /**
     * Return the JFrameContentPane property value.
     */
    private JPanel getJFrameContentPane()
    {
        if( ivjJFrameContentPane == null)
        {
            try
            {
                ivjJFrameContentPane = new JPanel();
                ivjJFrameContentPane.setName( "JFrameContentPane");
                ivjJFrameContentPane.setLayout( new GridBagLayout());

                // E.g. a Vector of 6 elements gives 3 radio buttons in rows 0 to 2, and the OK
                // button goes in row 3.
                int nflights = flights.size()/2; // <flightNo><text>
                flightNos = new int[ nflights];
                GridBagConstraints constraintsJRadioButtons[] = new GridBagConstraints[ nflights];
                jRadioButtons = new JRadioButton[ nflights];

                for( int i=0; i<nflights; i++)
                {
                    flightNos[i] = ((Integer)flights.elementAt( 2*i)).intValue();
                    jRadioButtons[i] = new JRadioButton( (String)flights.elementAt( (2*i)+1));

                        constraintsJRadioButtons[i] = new GridBagConstraints();
                        constraintsJRadioButtons[i].gridx = 0;
                        constraintsJRadioButtons[i].gridy = i;
                        // Spanning two columns lets the OK button in column 1 sit to the right
                        // under the radio buttons.
                        constraintsJRadioButtons[i].gridwidth = 2;
                        constraintsJRadioButtons[i].anchor = GridBagConstraints.WEST;
                        constraintsJRadioButtons[i].insets = new Insets( 4, 4, 4, 4);
                    ivjJFrameContentPane.add( jRadioButtons[i], constraintsJRadioButtons[i]);

                    // The group keeps the selection exclusive, so at most one radio button is
                    // selected.
                    getButtonGroup1().add( jRadioButtons[i]);
                    jRadioButtons[i].addActionListener( ivjEventHandler);
                }

                GridBagConstraints constraintsJButton1 = new GridBagConstraints();
                constraintsJButton1.gridx = 1;
                constraintsJButton1.gridy = nflights;  // Row below the radio buttons
                
                constraintsJButton1.insets = new Insets( 4, 4, 4, 4);
                ivjJFrameContentPane.add( getJButtonOK(), constraintsJButton1);

            }
            catch( Throwable exc)
            {
                // Exceptions are logged through COMMON.errorLog and not rethrown, so the dialog
                // may open partly built.
                handleException( exc);
            }
        }

        return ivjJFrameContentPane;
    }

    public int getSelection()
    {
        // Returns the first selected button's number; 0 means no selection, which cannot be told
        // apart from a flight numbered 0.
        for( int i=0; i<flights.size()/2; i++)
            if( jRadioButtons[i].isSelected())
                return flightNos[i];
        return 0;
    }
    /**
     * connEtoC1:  (OK button action --> Flights.selection())
     */
    private void connEtoC1( ActionEvent arg1)
    {
        try
        {
            selection();
        }
        catch( Throwable exc)
        {
            handleException( exc);
        }
    }

    private void handleException( Throwable exception)
    {
        COMMON.errorLog( getClass().getName(), exception);
    }
    /**
     * initConnections()
     */
    private void initConnections() throws Exception
    {
        getJButtonOK().addActionListener( ivjEventHandler);
    }
    /**
     * initialize()
     */
    private void initialize()
    {
        try
        {
            setModal( true);
            setName( "Flights");
            setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
            // Height grows 30 pixels per flight: 3 flights give 100 + 90 = 190.
            setSize( 500, 100 + 30*flights.size()/2);

            // Centres the dialog over COMMON.topFrame; this must follow setSize, since it uses the
            // dialog's own size.
            int x = COMMON.topFrame.getLocation().x + (COMMON.topFrame.getSize().width - getSize().width)/2;
            int y = COMMON.topFrame.getLocation().y + (COMMON.topFrame.getSize().height - getSize().height)/2;
            setLocation( x, y);

            setTitle( "Vælg flyvning");
            setContentPane( getJFrameContentPane());
            initConnections();
            // Enter presses OK, but only once OK is enabled by a radio selection.
            getRootPane().setDefaultButton( getJButtonOK());
            
        }
        catch( Throwable exc)
        {
            handleException( exc);
        }
    }
    /**
     * Closes the dialog
     */
    public void selection()
    {
        // Hiding the modal dialog returns control to the caller, which then calls getSelection.
        setVisible( false);
    }

}
