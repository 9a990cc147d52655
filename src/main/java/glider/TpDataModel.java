/*
 * A table model that shows the global turnpoint list filtered by four region check boxes and
 * writes cell edits back to the turnpoints. getRowCount rebuilds an index array mapping visible
 * rows to turnpoint positions whenever a box has changed since the last call, so it must run
 * before getValueAt or setValueAt, as JTable does. Edits are validated per column, and a rejected
 * value raises a dialog.
 */
package glider;

import glider.data.TurnPoint;
import glider.data.TurnPoints;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JCheckBox;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

public class TpDataModel extends AbstractTableModel
    implements TpTypes
{
  /**
   * Maps each visible row to a TurnPoints position; null means the next getRowCount rebuilds it.
   */
  private int index[] = null;
  private JCheckBox showJutland   = null;
  private JCheckBox showFuen      = null;
  private JCheckBox showZealand   = null;
  private JCheckBox showForeign   = null;
  /**
   * Check box states seen at the last rebuild, compared on each getRowCount call to detect a
   * change.
   */
  private boolean lastJutland = false;
  private boolean lastFuen = false;
  private boolean lastZealand = false;
  private boolean lastForeign = false;

  public TpDataModel(JCheckBox showJutland, JCheckBox showFuen,
                     JCheckBox showZealand, JCheckBox showForeign)
  {
    super();
    this.showJutland = showJutland;
    this.showFuen    = showFuen;
    this.showZealand = showZealand;
    this.showForeign = showForeign;
  }

  /*
   * JTable uses this method to determine the default renderer/
   * editor for each cell.  If we didn't implement this method,
   * then the landable column would contain text ("true"/"false"),
   * rather than a check box.
   */
  public Class getColumnClass(int column)
  {
    if (column == 0)
      return Integer.class;

    if (column == 2)
      return Boolean.class;
    else
      return String.class;
  }

  public int getColumnCount()
  {
    // getValueAt answers columns 0 to 7 only; any further column reads as null.
    return TurnPoint.getColumns();
  }

  public int getRowCount()
  {
    if (showJutland.isSelected() != lastJutland)
    {
      index = null;
      lastJutland = showJutland.isSelected();
    }
    if (showFuen.isSelected() != lastFuen)
    {
      index = null;
      lastFuen = showFuen.isSelected();
    }
    if (showZealand.isSelected() != lastZealand)
    {
      index = null;
      lastZealand = showZealand.isSelected();
    }
    if (showForeign.isSelected() != lastForeign)
    {
      index = null;
      lastForeign = showForeign.isSelected();
    }
    if (index == null)
    {
      // The returned list is unused; the static TurnPoints methods are read directly.
      COMMON.getTurnPoints();
      int tmp[] = new int[TurnPoints.getTpSize()];
      int ind = 0;
      for (int i = 0; i < tmp.length; i++)
      {
        TurnPoint tp = TurnPoints.get(i);
        // Location codes outside 0 to 3 match no case, so those turnpoints never appear. Example:
        // locations 0, 1, 0, 3, 2 with Jutland and Foreign ticked give index 0, 2, 3 and three
        // rows.
        switch(tp.location())
        {
          case 0: // Jutland
            if (lastJutland)
              tmp[ind++] = i;
            break;

          case 1: // Fuen
            if (lastFuen)
              tmp[ind++] = i;
            break;

          case 2: // Zealand
            if (lastZealand)
              tmp[ind++] = i;
            break;

          case 3: // Foreign
            if (lastForeign)
              tmp[ind++] = i;
            break;
        }
      }
      // tmp is sized for every turnpoint, but only the first ind entries were filled, so only
      // those are copied into an array of exact size.
      index = new int[ind];
      for (int i = 0; i < ind; i++)
        index[i] = tmp[i];
    }
    return index.length;
  }

  public Object getValueAt(int row, int column)
  {
    COMMON.getTurnPoints();
    TurnPoint tp = TurnPoints.get(index[row]);

    switch(column)
    {
      case 0:
        return tp.getNumber();
      case 1:
        return tp.getName();
      case 2:
        return tp.getLandable();
      case 3:
        return tp.getDescription();
      case 4:
        return tp.getLat();
      case 5:
        return tp.getLon();
      case 6:
        return tp.getDate();
      case 7:
        return tp.getDetail();
    }
    return null;
  }

  public boolean isCellEditable(int row, int col)
  {
    return true;
  }

  /**
   * Forces the index to be rebuilt on the next getRowCount, even when no box has changed.
   */
  public void reread()
  {
    index = null;
  }

  public void setValueAt(Object aValue, int row, int column)
  {
    // Re-entering the current value is ignored, with no validation, dialog or refresh.
    if (aValue.equals(getValueAt(row, column)))
      return;
    COMMON.getTurnPoints();
    TurnPoint tp = TurnPoints.get(index[row]);

    switch(column)
    {
      // Nummer
      case 0:
        try
        {
          // On a bad number the dialog shows and the old number stays, but the table is still
          // refreshed.
          // The table's editor hands over an Integer, as getColumnClass(0) says.
          tp.setNumber(Integer.parseInt(aValue.toString()));
        }
        catch (NumberFormatException nfe)
        {
          GDialog.error(showForeign.getParent(), "Nummeret skal være et heltal");
        }
        break;

      // Navn
      case 1:
        // The name is upper-cased and mapped the same way as in TextFieldCapital, then compared
        // again, since e.g. "fynbok" equals a stored "FYNBOK" only after this normalising.
        String name = ((String)aValue).toUpperCase();

        name = validChar(name);
        if (name.equals(getValueAt(row, column)))
          return;

        if (name.length() != 6)
        {
          GDialog.error(showForeign.getParent(), "Der skal være 6 tegn i forkortelsen");
          return;
        }
        char c = name.charAt(5);
        if (TpTypes.chars.indexOf(c) < 0) // Last char is not a known type
        {
          String msg = "Det sidste tegn i forkortelsen\n"+
                       "skal være et af følgende:\n";
          for (int i = 0; i < TpTypes.type.length; i++)
            msg += TpTypes.type[i]+"\n";
          GDialog.error(showForeign.getParent(), msg);
          return;
        }

        // Unlike the other rejections, a duplicate name breaks out of the switch, so the table is
        // still refreshed.
        if (TurnPoints.isUsed(name))
        {
          GDialog.error(showForeign.getParent(), "Duplikeret forkortelse, anvend en anden");
          break;
        }
        tp.setName(name);
        break;

      // Landable
      case 2:
        // A Boolean arrives here because getColumnClass(2) gives this column a check box.
        tp.setLandable(((Boolean)aValue).booleanValue() );
        break;

      // Beskrivelse
      case 3:
        tp.setDescription((String)aValue);
        break;

      // Breddegrad
      case 4:
        // Catching IllegalArgumentException also covers NumberFormatException; either one shows
        // the format dialog.
        try
        {
          tp.setLat((String)aValue);
        }
        catch (IllegalArgumentException nfe)
        {
          GDialog.error(showForeign.getParent(), "Forkert format.\n"+
                                        "Eksempel: 5545.123");
        }
        break;

      // Længdegrad
      case 5:
        try
        {
          tp.setLon((String)aValue);
        }
        catch (IllegalArgumentException nfe)
        {
          GDialog.error(showForeign.getParent(), "Forkert format.\n"+
                                        "Eksempel: 947.123");
        }
        break;

      // Dato
      case 6:
        try
        {
          SimpleDateFormat df = new SimpleDateFormat("ddMMyy");
          String dateS = (String)aValue;
          // An empty entry becomes today's date in ddMMyy form, e.g. "240600" for 24 June 2000;
          // any other text must be six characters that SimpleDateFormat can parse in that pattern.
          if (dateS.length() == 0)
            dateS = df.format(new Date());
          if (dateS.length() != 6)
            throw new NumberFormatException("how do"); // to get NumberFormatException
          // Unparsable text makes parse throw ParseException, which is caught below with the same
          // dialog.
          if (df.parse(dateS) == null)
            throw new NumberFormatException("how do"); // to get NumberFormatException
          tp.setDate(dateS);
        }
        catch (Exception e)
        {
          GDialog.error(showForeign.getParent(), "Forkert dato.\n\n"+
                                "Skal være DDMMYY, hvor\n"+
                                "DD=dag\n"+
                                "MM=måned\n"+
                                "YY=2 sidste cifre i årstal\n"+
                                "Eksempel: 240600 for 24/6 - 2000\n\n"+
                                "NB: Tomt felt giver dd.\n\n"+
                                "PS: Det er normalt ikke nødvendigt at ændre dette felt,\n"+
                                "det opdateres automatisk til dd. ved ændringer");
        }
        break;

      // Detaljer
      case 7:
        tp.setDetail((String)aValue);
        break;
    }
    fireTableChanged(new TableModelEvent(this)); // Refresh the whole table
  }

  /**
   * Resetting the remembered states makes the next getRowCount rebuild the index if any box is
   * ticked; with no box ticked, the current index stays.
   */
  public void tableChanged()
  {
    lastJutland = false;
    lastFuen = false;
    lastZealand = false;
    lastForeign = false;
  }

  /**
   * Only upper-case Æ, Ø and Å are mapped, so callers upper-case the text first, as case 1 does.
   */
  public static String validChar(String s)
  {
    s = s.replace('Æ', 'A');
    s = s.replace('Ø', '0');
    s = s.replace('Å', 'A');
    return s;
  }
}
