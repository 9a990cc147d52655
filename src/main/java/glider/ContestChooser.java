/*
 * Shows a dialog listing every ".kon" file found one directory below Home.getHome() as a button,
 * and records which one the user picks. Each call to setVisible(true) clears the previous choice,
 * rescans the directories and rebuilds the button grid. A contest button click reaches
 * buttonPressed through ButtonEventHandler; buttonPressed rescans for the matching file name,
 * stores it in selectedFile and hides the dialog. The cancel button and the window close button
 * hide the dialog without a choice, so callers read getSelectedFile after the dialog is hidden and
 * treat null as no selection.
 */
package glider;

import gui.JJDialog;

import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * Dialog to select a contest
 */
public class ContestChooser extends JJDialog
{
    /**
     * ButtonEventHandler class
     */
    class ButtonEventHandler implements ActionListener
    {
        /**
         * Every contest button created in setVisible shares this listener, so every contest click
         * is handled by buttonPressed.
         */
        public void actionPerformed( ActionEvent e)
        {
            buttonPressed( e);
        }
    }

    /**
     * Stays null until a contest button with a matching file is pressed, and is reset on each
     * showing.
     */
    private File selectedFile = null;
    private JButton ivjJButton2 = null;
    private JPanel ivjJDialogContentPane = null;
    private JPanel ivjJPanel2 = null;
    private JPanel ivjJPanel3 = null;
    /**
     * Registered only on the cancel button, in initConnections.
     */
    IvjEventHandler ivjEventHandler = new IvjEventHandler();
    /**
     * Shared by all contest buttons, which are re-created on every showing.
     */
    ButtonEventHandler buttonEventHandler = new ButtonEventHandler();
    private JPanel ivjJPanelButtons = null;

    /**
     * IvjEventHandler class
     */
    class IvjEventHandler implements ActionListener
    {
        public void actionPerformed( ActionEvent e)
        {
            // The button getter returns the same lazily created instance each time, so this
            // identity test matches the button the listener was added to.
            if( e.getSource() == ContestChooser.this.getJButton2())
                ContestChooser.this.setVisible( false);
        }
    }


    //***************************************************************************

    /**
     * Constructor
     */
    public ContestChooser( Frame owner)
    {
        super( owner, "Åbn Konkurrence", true, false);
        initialize();
    }
    /**
     * buttonPressed()
     */
    public void buttonPressed( ActionEvent anActionEvent)
    {
        // The cast holds because buttonPressed is reached only through buttonEventHandler, which
        // is added only to JButtons.
        JButton aButton = (JButton)anActionEvent.getSource();

        // Button text is the file name with ".kon" cut off in setVisible, so appending it gives
        // the name back, e.g. "Klub" becomes "Klub.kon".
        String contest = aButton.getText() + ".kon";

        // Home.getHome() is joined to child names with plain string concatenation, so it must end
        // with a separator, and the directory must exist for list() to give names.
        File topdir = new File( Home.getHome());
        String[] dirList = topdir.list();
        for( int i=0; i<dirList.length; i++)
        {
            File dir = new File( Home.getHome() + dirList[i]);
            if( dir.isDirectory())
            {
                String[] fileList = dir.list();
                for( int j=0; j<fileList.length; j++)
                {
                    // The loop does not stop at a match, so if the same file name sits in several
                    // subdirectories the last one listed is kept.
                    if( fileList[j].equals( contest))
                    {
                        selectedFile = new File( Home.getHome() + dirList[i] + Home.SEP + contest);
                    }
                }
            }
        }

        // Hides the dialog whether or not a file was found, so selectedFile may still be null
        // here.
        setVisible( false);
    }
    /**
     * Return the JButton2 property value.
     */
    private JButton getJButton2()
    {
        // Lazy creation keeps one instance, which the listener wiring and the source check in
        // IvjEventHandler both rely on.
        if( ivjJButton2 == null)
        {
            ivjJButton2 = new JButton();
            ivjJButton2.setName( "JButton2");
            ivjJButton2.setText( "Fortryd");
        }

        return ivjJButton2;
    }
    /**
     * Return the JDialogContentPane property value.
     */
    private JPanel getJDialogContentPane()
    {
        if( ivjJDialogContentPane == null)
        {
            ivjJDialogContentPane = new JPanel();
            ivjJDialogContentPane.setName( "JDialogContentPane");
            // Row 0 holds the contest buttons and takes all spare space (both weights 1); row 1
            // holds the cancel row stretched across the width.
            ivjJDialogContentPane.setLayout( new GridBagLayout());
                GridBagConstraints constraintsJPanel2 = new GridBagConstraints();
                constraintsJPanel2.gridx = 0;
                constraintsJPanel2.gridy = 1;
                constraintsJPanel2.fill = GridBagConstraints.HORIZONTAL;
                constraintsJPanel2.weightx = 1.0;
                constraintsJPanel2.insets = new Insets( 4, 4, 4, 4);
            // Calling the getter again inside itself is safe here because the field is already
            // assigned, so it returns the same panel.
            getJDialogContentPane().add( getJPanel2(), constraintsJPanel2);

                GridBagConstraints constraintsJPanelButtons = new GridBagConstraints();
                constraintsJPanelButtons.gridx = 0;
                constraintsJPanelButtons.gridy = 0;
                constraintsJPanelButtons.weightx = 1.0;
                constraintsJPanelButtons.weighty = 1.0;
                constraintsJPanelButtons.insets = new Insets( 4, 4, 4, 4);
            getJDialogContentPane().add( getJPanelButtons(), constraintsJPanelButtons);

        }

        return ivjJDialogContentPane;
    }
    /**
     * Return the JPanel2 property value.
     */
    private JPanel getJPanel2()
    {
        if( ivjJPanel2 == null)
        {
            ivjJPanel2 = new JPanel();
            ivjJPanel2.setName( "JPanel2");
            ivjJPanel2.setLayout( getJPanel2FlowLayout());
            // The recursive getter call returns the field just assigned; the name string is passed
            // as the constraint, which FlowLayout does not use.
            getJPanel2().add( getJPanel3(), getJPanel3().getName());
        }

        return ivjJPanel2;
    }
    /**
     * Return the JPanel2FlowLayout property value.
     */
    private FlowLayout getJPanel2FlowLayout()
    {
        FlowLayout ivjJPanel2FlowLayout = new FlowLayout();
        // Right alignment puts the cancel button at the right edge of the bottom row.
        ivjJPanel2FlowLayout.setAlignment( FlowLayout.RIGHT);

        return ivjJPanel2FlowLayout;
    }
    /**
     * Return the JPanel3 property value.
     */
    private JPanel getJPanel3()
    {
        if( ivjJPanel3 == null)
        {
            ivjJPanel3 = new JPanel();
            ivjJPanel3.setName( "JPanel3");
            ivjJPanel3.setLayout( getJPanel3GridLayout());
            getJPanel3().add( getJButton2(), getJButton2().getName());
        }

        return ivjJPanel3;
    }
    /**
     * Return the JPanel3GridLayout property value.
     */
    private GridLayout getJPanel3GridLayout()
    {
        GridLayout ivjJPanel3GridLayout = new GridLayout();
        // The default GridLayout is a single row, so the cancel button, its only component, fills
        // it.
        ivjJPanel3GridLayout.setHgap( 5);

        return ivjJPanel3GridLayout;
    }
    /**
     * Return the JPanelButtons property value.
     */
    private JPanel getJPanelButtons()
    {
        if( ivjJPanelButtons == null)
        {
            ivjJPanelButtons = new JPanel();
            ivjJPanelButtons.setName( "JPanelButtons");
            // Left empty here; setVisible fills it with one button per contest file on each
            // showing.
            ivjJPanelButtons.setLayout( getJPanelButtonsGridLayout());
        }

        return ivjJPanelButtons;
    }
    /**
     * Return the JPanelButtonsGridLayout property value.
     */
    private GridLayout getJPanelButtonsGridLayout()
    {
        // With a non-zero row count GridLayout derives the column count from the number of
        // components, e.g. 7 buttons give 5 rows and 2 columns, 16 give 4 columns.
        GridLayout ivjJPanelButtonsGridLayout = new GridLayout( 5, 3);
        ivjJPanelButtonsGridLayout.setVgap( 5);
        ivjJPanelButtonsGridLayout.setHgap( 5);

        return ivjJPanelButtonsGridLayout;
    }

    
    /**
     * Null after cancel, window close, or a button whose file was not found on the rescan.
     */
    public File getSelectedFile()
    {
        return selectedFile;
    }

    /**
     * initConnections()
     */
    private void initConnections()
    {
        // Only the cancel button is wired here; contest buttons get their listener as they are
        // created in setVisible.
        getJButton2().addActionListener( ivjEventHandler);
    }
    /**
     * initialize()
     */
    private void initialize()
    {
        setName( "ContestChooser");
        setDefaultCloseOperation( javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // This size only holds until the first showing, where pack() resizes the dialog to fit the
        // buttons.
        setSize( 426, 202);
        setContentPane( getJDialogContentPane());
        initConnections();
    }
    /**
     * Every showing runs the directory scan before the dialog appears; hiding skips it.
     */
    public void setVisible( boolean visibilityFlag)
    {
        if( visibilityFlag)
        {
            // Cleared so a choice from an earlier showing is not returned again, and its buttons
            // are not shown twice.
            selectedFile = null;
            getJPanelButtons().removeAll();

            File topdir = new File( Home.getHome());
            String[] dirList = topdir.list();
            for( int i=0; i<dirList.length; i++)
            {
                File dir = new File( Home.getHome() + dirList[i]);
                if( dir.isDirectory())
                {
                    String[] fileList = dir.list();
                    for( int j=0; j<fileList.length; j++)
                    {
                        // Four characters are cut from the end to remove ".kon", e.g. "Klub.kon"
                        // becomes the button text "Klub".
                        if( fileList[j].endsWith( ".kon"))
                        {
                            JButton button = new JButton( fileList[j].substring( 0, fileList[j].length()-4));
                            getJPanelButtons().add( button);
                            button.addActionListener( buttonEventHandler);
                        }
                    }
                }
            }
            // pack() is needed because the number of buttons, and so the preferred size, can
            // differ on each showing.
            pack();
        }
        super.setVisible( visibilityFlag);
    }
}
