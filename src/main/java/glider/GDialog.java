package glider;

import glider.utils.Utils;

import java.awt.Component;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

/**
 * Standard message and input dialogs.
 */
public class GDialog extends JOptionPane
{
    /**
     * Yes/No-dialog
     * @param parent java.awt.Component
     * @param text String
     * @param title String
     * @return boolean
     */
    public static boolean accept( Component parent, String text, String title)
    {
        // "Ja" is yes and "Nej" is no.
        return accept( "Ja", "Nej", parent, text, title);
    }
    /**
     * Accept
     * @param text String
     * @param title String
     * @return boolean
     */
    public static boolean accept( String text, String title)
    {
        return accept( COMMON.topFrame, text, title);
    }
    /**
     * Accept
     * @param text
     * @param title
     */
    public static boolean accept( String ja, String nej, Component parent, String text, String title)
    {
        Object options[] = { ja, nej};
        int i = showOptionDialog( parent,
                                text, title,
                                YES_NO_OPTION,
                                QUESTION_MESSAGE,
                                null,
                                options, "Ja");
        // Index 0 is the first option; closing the window gives a negative value, read as no.
        if( i == 0)
            return true;
        return false;
    }
    /**
     * ask user for a value
     * @param parent java.awt.Component
     * @param message String
     * @param initialValue String
     * @param title String
     * @return String
     */
    public static String ask( Component parent, String message, String initialValue, String title)
    {
        Object options[] = { "OK", "Afbryd"};
        JOptionPane pane = new JOptionPane( message,
                                            QUESTION_MESSAGE,
                                            YES_NO_OPTION,
                                            null,
                                            options,
                                            initialValue);

        // Asks for input; with no selection values the pane shows a text field instead of a combo
        // box.
        pane.setWantsInput( true);
        pane.setSelectionValues( null);                 // We want the textfield as opposed
        pane.setInitialSelectionValue( initialValue);   // to a combobox for input
        pane.selectInitialValue();

        JDialog dialog = pane.createDialog( parent, title);

        dialog.setVisible( true);

        // Read only after the modal dialog has closed.
        Object value = pane.getInputValue();
        Object userPress = pane.getValue();
        // Compared by identity with the option object; only the "OK" button gives a value, while
        // "Afbryd" and the window's close button give null.
        if( userPress != options[0])
            return null;
        else
            // User has pressed OK
            return (String)value;
    }
    public static String ask( String message, String initialValue, String title)
    {
        return ask( COMMON.topFrame, message, initialValue, title);
    }
    /**
     * error-dialog
     * @param parent java.awt.Component
     * @param text String
     */
    public static void error( Component parent, String text)
    {
        showMessageDialog( parent, text, "Fejl", ERROR_MESSAGE);
    }
    public static void error( String text)
    {
        error( COMMON.topFrame, text);
    }
    public static void exception( Throwable ex)
    {
        // The icon is loaded from the glider/resourcer resources.
        Icon icon = Utils.getIcon( "glider/resourcer/sink.gif");
        showMessageDialog( COMMON.topFrame,
                            ex.toString() + "\nCheck " + COMMON.errorLogName,
                            "Java Exception :-(",
                            ERROR_MESSAGE, icon);
    }
    /**
     * Select one flight
     */
    public static String flights( Component parent, Vector flights)
    {
        GliderFrame frame = new GliderFrame( "Vælg flyvning");

        JPanel panel = new JPanel();

        for( int i=0; i<flights.size(); i++)
        {
            new JRadioButton( (String)flights.elementAt( i));
        }

        frame.setSize( 500, 300);
        frame.setContentPane( panel);
        frame.pack();
        frame.doLayout();
        frame.setVisible( true);

        return (String)flights.elementAt( 0);
    }
    /**
     * Select one flight
     */
    public static String flights( Vector flights)
    {
        return flights( COMMON.topFrame, flights);
    }
    /**
     * info-dialog
     * @param parent java.awt.Component
     * @param text String
     */
    public static void info( Component parent, String text)
    {
        showMessageDialog( parent, text, "Info", INFORMATION_MESSAGE);
    }
    /**
     * info-Dialog
     * @param text
     */
    public static void info( String text)
    {
        info( COMMON.topFrame, text);
    }
    /**
     * warning-dialog
     * @param parent java.awt.Component
     * @param text String
     */
    public static void warning( Component parent, String text)
    {
        showMessageDialog( parent, text, "Advarsel", WARNING_MESSAGE);
    }
    public static void warning( String text)
    {
        warning( COMMON.topFrame, text);
    }

}
