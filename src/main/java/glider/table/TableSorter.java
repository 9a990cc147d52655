/*
 * Maps view rows to model rows through indexes. Row-based calls look up the model row there, while
 * column calls go straight to the model. A header click sets sortColumn and ascending and
 * re-sorts. A model event rebuilds indexes in model order and re-sorts. Row lookups and sort
 * rebuild indexes first if its length no longer matches the model's row count.
 */
package glider.table;

import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableModel;

/**
 * A TableModel that shows the rows of another model sorted on one column. A click on a header
 * sorts ascending on that column, a shift-click descending.
 */
public class TableSorter extends AbstractTableModel implements TableModelListener
{
	/**
	 * Public, so other code can set these and then call sort; a header click overwrites both.
	 */
	public boolean ascending = true;
	/**
	 * Below 0 means unsorted, so rows stay in model order.
	 */
	public int sortColumn = -1;
	private TableModel model;
	/**
	 * Maps each view row to a model row; after each reSize it is a permutation of 0 to rowCount -
	 * 1.
	 */
	private int[] indexes = new int[0];

	public TableSorter(final JTable table, TableModel model)
	{
		this.model = model;
		model.addTableModelListener(this);
		reSize();
		table.getTableHeader().addMouseListener(new MouseAdapter()
		{
			public void mouseClicked(MouseEvent e)
			{
				int viewColumn = table.columnAtPoint(e.getPoint());
				if (viewColumn < 0)
					return;
				// A dragged column keeps its model index.
				sortColumn = table.getColumnModel().getColumn(viewColumn).getModelIndex();
				// Shift held gives descending; otherwise ascending.
				ascending = (e.getModifiersEx() & InputEvent.SHIFT_DOWN_MASK) == 0;
				sort();
				// Fires a data change, not a structure change, so the columns stay as they are.
				fireTableDataChanged();
			}
		});
	}

	/**
	 * Follows the row count of the model, which may change without an event.
	 */
	public void reSize()
	{
		indexes = new int[model.getRowCount()];
		for (int i = 0; i < indexes.length; i++)
			indexes[i] = i;
		// The lengths match at this point, so sort does not call back into reSize.
		sort();
	}

	/**
	 * Sorts the rows on sortColumn; a stable sort, so equal values keep the model's order.
	 */
	public void sort()
	{
		if (indexes.length != model.getRowCount())
		{
			reSize();
			return;
		}
		// An out-of-range column leaves the rows in model order.
		if (sortColumn < 0 || sortColumn >= model.getColumnCount())
			return;
		// The rows are boxed because Arrays.sort with a comparator needs objects.
		Integer[] rows = new Integer[indexes.length];
		for (int i = 0; i < rows.length; i++)
			rows[i] = Integer.valueOf(indexes[i]);
		java.util.Arrays.sort(rows, (a, b) -> {
			int c = compare(model.getValueAt(a.intValue(), sortColumn), model.getValueAt(b.intValue(), sortColumn));
			return ascending ? c : -c;
		});
		for (int i = 0; i < rows.length; i++)
			indexes[i] = rows[i].intValue();
	}

	private int compare(Object o1, Object o2)
	{
		if (o1 == null || o2 == null)
			return (o1 == null ? 0 : 1) - (o2 == null ? 0 : 1);
		if (o1 instanceof Integer && o2 instanceof Integer)
			return ((Integer) o1).compareTo((Integer) o2);
		if (o1 instanceof Boolean && o2 instanceof Boolean)
			return ((Boolean) o1).compareTo((Boolean) o2);
		// Mixed or other types compare as text without case, so, for example, the Long 10 sorts
		// before the Long 9.
		return o1.toString().compareToIgnoreCase(o2.toString());
	}

	private int row(int row)
	{
		if (indexes.length != model.getRowCount())
			reSize();
		// The row must lie in 0 to rowCount - 1.
		return indexes[row];
	}

	public void tableChanged(TableModelEvent e)
	{
		reSize();
		// A HEADER_ROW event means the columns changed, so listeners are told that the structure
		// changed.
		if (e != null && e.getFirstRow() == TableModelEvent.HEADER_ROW)
			fireTableStructureChanged();
		else
			fireTableDataChanged();
	}

	public int getRowCount()
	{
		return model.getRowCount();
	}

	public int getColumnCount()
	{
		return model.getColumnCount();
	}

	public String getColumnName(int column)
	{
		return model.getColumnName(column);
	}

	public Class getColumnClass(int column)
	{
		return model.getColumnClass(column);
	}

	public Object getValueAt(int row, int column)
	{
		return model.getValueAt(row(row), column);
	}

	public void setValueAt(Object value, int row, int column)
	{
		model.setValueAt(value, row(row), column);
	}

	public boolean isCellEditable(int row, int column)
	{
		return model.isCellEditable(row(row), column);
	}
}
