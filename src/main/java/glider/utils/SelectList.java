/*
 * Builds a type-ahead picker: a text field above a hidden list that shows the entries of an
 * outside model whose text starts with what was typed. Each key release in the field refilters,
 * except arrows and Enter. Arrow keys then move the selection, and Enter or a mouse release on the
 * list copies the selected entry into the field and hides the list. Two models are involved: the
 * source model set by setModel, which is only read, and a match model owned by the list and
 * rebuilt on each filter.
 */
package glider.utils;

import glider.COMMON;

import java.awt.BorderLayout;
import java.awt.LayoutManager;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTextField;

public class SelectList extends JPanel {

	private JList ivjJList1 = null;
	private JTextField ivjJTextField1 = null;
	
	/**
	 * A single listener serves both the text field and the list, and each callback checks the
	 * event source before acting.
	 */
	class IvjEventHandler implements KeyListener, MouseListener {

		public void keyPressed(KeyEvent e) {
		}
		public void keyReleased(KeyEvent e) {
			// Arrow keys and Enter work on the shown matches, so only other keys filter again.
			if (e.getSource() == SelectList.this.getJTextField1() && e.getKeyCode() != KeyEvent.VK_DOWN
					&& e.getKeyCode() != KeyEvent.VK_UP && e.getKeyCode() != KeyEvent.VK_ENTER) {
				connEtoC1(e);
			}
			// This runs for every key released in the field, but jTextField1_KeyTyped acts only on
			// Down, Up and Enter, so for other keys only the filter above has an effect.
			if (e.getSource() == SelectList.this.getJTextField1()) {
				connEtoC2(e);
			}
		}

		public void keyTyped(KeyEvent e) {
		}

		public void mouseClicked(MouseEvent e) {
		}

		public void mouseEntered(MouseEvent e) {
		}

		public void mouseExited(MouseEvent e) {
		}

		public void mousePressed(MouseEvent e) {
		}

		public void mouseReleased(MouseEvent e) {
			if (e.getSource() == SelectList.this.getJList1()) {
				connEtoC3(e);
			}
		}
	}
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
	/**
	 * The source model. It stays null until setModel is called; filtering non-empty text before
	 * then throws inside jTextField1_KeyReleased, and connEtoC1 passes that to handleException.
	 */
	private DefaultListModel ivjDefaultListModel1 = null;
	/**
	 * The match model, which is created once and given to the list by connEtoM2.
	 */
	private DefaultListModel ivjDefaultListModel2 = null;

	public SelectList() {
		super();
		initialize();
	}

	/**
	 * initialize later replaces the given layout with a BorderLayout.
	 */
	public SelectList(LayoutManager layout) {
		super(layout);
		initialize();
	}

	public SelectList(LayoutManager layout, boolean isDoubleBuffered) {
		super(layout, isDoubleBuffered);
		initialize();
	}

	public SelectList(boolean isDoubleBuffered) {
		super(isDoubleBuffered);
		initialize();
	}

	/**
	 * connEtoC1: (JTextField1.key.keyReleased(java.awt.event.KeyEvent) --> SelectList.jTextField1_KeyReleased()V)
	 */
	private void connEtoC1(KeyEvent event) {
		try {
			jTextField1_KeyReleased();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC2: (JTextField1.key.keyReleased(java.awt.event.KeyEvent) --> SelectList.jTextField1_KeyTyped(Ljava.awt.event.KeyEvent;)V)
	 */
	private void connEtoC2(KeyEvent event) {
		try {
			jTextField1_KeyTyped(event);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoC3: (JList1.mouse.mouseReleased(java.awt.event.MouseEvent) --> SelectList.selectionMade()V)
	 */
	private void connEtoC3(MouseEvent event) {
		try {
			selectionMade();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * connEtoM2:  (DefaultListModel2.null <--> JList1.model)
	 */
	private void connEtoM2() {
		try {
			// jTextField1_KeyReleased casts the list model to DefaultListModel, which holds only
			// because this call runs during initialize, before any key handling.
			getJList1().setModel(getDefaultListModel2());
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	private DefaultListModel getDefaultListModel1() {
		return ivjDefaultListModel1;
	}

	private DefaultListModel getDefaultListModel2() {
		if (ivjDefaultListModel2 == null) {
			try {
				ivjDefaultListModel2 = new DefaultListModel();
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjDefaultListModel2;
	}

	private JList getJList1() {
		if (ivjJList1 == null) {
			try {
				ivjJList1 = new javax.swing.JList();
				ivjJList1.setName("JList1");
				// The list stays hidden until a filter finds at least one match. Single selection
				// makes getMinSelectionIndex the one selected row, or -1 if none is selected.
				ivjJList1.setVisible(false);
				ivjJList1.setSelectionMode(javax.swing.ListSelectionModel.SINGLE_SELECTION);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJList1;
	}

	private JTextField getJTextField1() {
		if (ivjJTextField1 == null) {
			try {
				ivjJTextField1 = new javax.swing.JTextField();
				ivjJTextField1.setName("JTextField1");
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
		return ivjJTextField1;
	}

	public DefaultListModel getModel() {
		return getDefaultListModel1();
	}

	private void handleException(Throwable exception) {
		COMMON.errorLog(this.getClass().getName(),exception);
	}

	private void initConnections() throws java.lang.Exception {
		getJTextField1().addKeyListener(ivjEventHandler);
		getJList1().addMouseListener(ivjEventHandler);
	}

	private void initialize() {
		try {
			setName("SelectList");
			setLayout(new java.awt.BorderLayout());
			setSize(160, 120);
			// The field goes in the North region and the list fills the Center.
			add(getJTextField1(), "North");
			add(getJList1(), "Center");
			initConnections();
			connEtoM2();
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}

	/**
	 * Shows the model entries that start with the typed text (case-insensitive).
	 */
	public void jTextField1_KeyReleased() {
		DefaultListModel m = getModel();
		DefaultListModel lm = (DefaultListModel)getJList1().getModel();
		// The matches are cleared first, so empty text leaves an empty, hidden list.
		lm.removeAllElements();
		if (getJTextField1().getText().length() > 0) {
			String t = getJTextField1().getText().toLowerCase();
			for (int i=0;i<m.getSize();i++) {
				// For example, with entries "linie 1", "linie 2" and "Other" and the typed text
				// "LIN", the lower-cased "lin" matches the first two. The original strings are
				// added unchanged, and the list becomes visible.
				String s = ((String)m.elementAt(i)).toLowerCase();
				if (s.startsWith(t))
					lm.addElement(m.elementAt(i));
			}
		}
		getJList1().setVisible(lm.size()>0);
		// Showing or hiding the list changes the layout, so the panel is laid out and repainted
		// again.
		this.doLayout();
		this.repaint();
	}

	/**
	 * Moves the list selection with the arrow keys and accepts it with Enter.
	 */
	public void jTextField1_KeyTyped(KeyEvent keyEvent) {
		if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) {
			keyEvent.consume();
			// With no selection the index is -1, so the first Down selects row 0 when there is at
			// least one match. With no matches, -1 < -1 is false and nothing changes.
			int selectedIndex = getJList1().getSelectionModel().getMinSelectionIndex();
			if (selectedIndex < getJList1().getModel().getSize()-1)
				getJList1().setSelectedIndex(selectedIndex+1);
		}
		if (keyEvent.getKeyCode() == KeyEvent.VK_UP) {
			keyEvent.consume();
			int selectedIndex = getJList1().getSelectionModel().getMinSelectionIndex();
			// From row 0, or with no selection, Up leaves the selection as it is.
			if (selectedIndex > 0)
				getJList1().setSelectedIndex(selectedIndex-1);
		}
		if (keyEvent.getKeyCode() == KeyEvent.VK_ENTER) {
			keyEvent.consume();
			selectionMade();
		}
	}

	/**
	 * Copies the selected entry into the text field and hides the list.
	 */
	public void selectionMade() {
		int i = getJList1().getSelectionModel().getMinSelectionIndex();
		// The list's own model holds only matches, so the text becomes the chosen entry with its
		// original case.
		getJTextField1().setText((String)getJList1().getModel().getElementAt(i));
		getJList1().setVisible(false);
		doLayout();
		this.repaint();
	}

	private void setDefaultListModel1(DefaultListModel newValue) {
		// Assigning the same model again does nothing, and no property change is fired.
		if (ivjDefaultListModel1 != newValue) {
			try {
				DefaultListModel oldValue = getDefaultListModel1();
				ivjDefaultListModel1 = newValue;
				// Listeners receive the old and new source models under the name "model".
				firePropertyChange("model", oldValue, newValue);
			} catch (java.lang.Throwable ivjExc) {
				handleException(ivjExc);
			}
		};
	}

	public void setModel(DefaultListModel model) {
		// Stores the given model's reference rather than its contents, so entries added later
		// appear on the next key release.
		setDefaultListModel1(model);
	}

	public void setPrototypeCellValue(Object value) {
		// Sets the row size of the match list from this value instead of measuring each entry.
		getJList1().setPrototypeCellValue(value);
	}
}
