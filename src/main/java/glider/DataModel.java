/*
 * Serves the planes of the contest held by COMMON to a table, either the current class only or all
 * classes one after another, depending on a checkbox read on every call. Rows are mapped to planes
 * in getValueAt; six columns give class name, contest number, registration, type, handicap and
 * pilot. setValueAt finds the edited plane again by its contest number, changes it, passes it to
 * the Contest method for that column and fires a whole-table change event.
 */
package glider;

import glider.data.Contest;
import glider.data.ContestClass;
import glider.data.Plane;

import javax.swing.JCheckBox;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * The ContestTable data model
 */
public class DataModel extends AbstractTableModel
{

    /**
     * Must be non-null; its state is read on each call, so toggling it changes the rows on the
     * next table refresh.
     */
    private JCheckBox showAllClasses = null;


    /**
     * Constructor
     */
    public DataModel( JCheckBox showAllClasses)
    {
        super();
        this.showAllClasses = showAllClasses;
    }

    /**
     * getColumnClass
     */
    public Class getColumnClass( int column)
    {
        // Column 4 reports Integer so the table edits it as a number; setValueAt relies on this by
        // casting the new value to Integer.
        if( column == 4)
            return Integer.class;
        else
            return String.class;
    }
    /**
     * getColumnCount
     */
    public int getColumnCount()
    {
        return 6;
    }
    /**
     * getRowCount
     */
    public int getRowCount()
    {
        int rowCount = 0;

        ContestClass c = null;
        Contest contest = COMMON.getContest();

        if( !showAllClasses.isSelected())
        {
            c = contest.getCurrentClass();
            return c.planeCount();
        }
        else
        {
            // All-classes mode sums the plane counts, e.g. classes with 3 and 5 planes give 8
            // rows.
            for( int i=0; i<contest.classCount(); i++)
            {
                c = contest.getContestClass( i);
                rowCount += c.planeCount();
            }
            return rowCount;
        }
    }
    /**
     * getValueAt
     */
    public Object getValueAt( int row, int column)
    {
        ContestClass c = null;
        Plane p = null;
        if( showAllClasses.isSelected())
        {
            int rowNo = 0;
            int cNum = 0;
            // Walks the classes until getContestClass returns null; e.g. with 3 and 5 planes, row
            // 4 is past rows 0 to 2 of class 0, so it becomes plane 4 - 3 = 1 of class 1.
            while( (c = COMMON.getContest().getContestClass( cNum++)) != null)
            {
                if( row < rowNo + c.planeCount())
                {
                    p =  c.getPlane( row - rowNo);
                    break;
                }
                rowNo += c.planeCount();
            }
        }
        else
        {
            c = COMMON.getContest().getCurrentClass();
            p =  c.getPlane( row);
        }

        switch( column)
        {
            // Column 0 comes from the class, not the plane, so it shows which class each row
            // belongs to in all-classes mode.
            case 0:
                return c.getName();
            case 1:
                return p.getContestNumber();
            case 2:
                return p.getRegistration();
            case 3:
                return p.getType();
            case 4:
                return new Integer( p.getHandicap());
            case 5:
                return p.getPilot();
        }

        return null;
    }
    /**
     * isCellEditable
     */
    public boolean isCellEditable( int row, int col)
    {
        // Every cell is editable, including the class column, which setValueAt turns into a class
        // move.
        return true;
    }
    public void setShowAllClasses( JCheckBox showAllClasses)
    {
        this.showAllClasses = showAllClasses;
    }
    /**
     * setValueAt
     */
    public void setValueAt( Object aValue, int row, int column)
    {
        // The row is resolved through its contest number and then looked up across the contest, so
        // contest numbers must be unique over all classes.
        String number = (String)getValueAt( row, 1);
        ContestClass c = COMMON.getContest().getContestClass( number);
        Plane p = c.getPlane( number);

        // The first switch changes plane fields; column 0 has no case because moving classes is
        // done by the contest in the second switch.
        switch( column)
        {
            case 1:
                // A copy, so changePlane still finds the results under the old number.
                p = new Plane( p.getRegistration(), number, p.getType(), p.getPilot(), p.getHandicap());
                p.setContestNumber( (String)aValue);
                break;
            case 2:
                p.setRegistration( (String)aValue);
                break;
            case 3:
                p.setType( (String)aValue);
                break;
            case 4:
                p.setHandicap( ((Integer)aValue).intValue());
                break;
            case 5:
                p.setPilot( (String)aValue);
                break;
        }

        // The second switch picks how the change is recorded: a class move, a registration change,
        // or changePlane for every other column.
        switch( column)
        {
            case 0: // Class
                COMMON.getContest().changeClass( p, (String)aValue);
                // The main window offers the plane under its new class only.
                COMMON.getUpdater().updatePlane();
                break;
            case 2:	// Registration
                COMMON.getContest().changePlaneRegistration( c.getName(), p);
                break;
            default:
                COMMON.getContest().changePlane( c.getName(), p);
                break;
        }

        // A whole-table event is used because a class move can change the rows of the current
        // view.
        fireTableChanged (new TableModelEvent( this));
    }
}
