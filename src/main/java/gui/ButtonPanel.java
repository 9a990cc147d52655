/*
 * Builds a right-aligned row of dialog buttons below an empty center panel and routes their clicks
 * to registered ButtonListener objects. The hasX flags decide which buttons show; each setter
 * adjusts related flags, then buildButtons rebuilds the row and picks the root pane's default
 * button. Every click passes through a JJPanel_jButton_actionAdapter to jButton_actionPerformed.
 * Cancel and Close share one JButton that the setters relabel.
 */
package gui;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.border.Border;

public class ButtonPanel extends JPanel
{
  /**
   * Selectors accepted by getButton; CLOSE_BUTTON maps to the same JButton as CANCEL_BUTTON.
   */
  public final static int CANCEL_BUTTON = 0;
  public final static int OK_BUTTON = 1;
  public final static int HELP_BUTTON = 2;
  public final static int APPLY_BUTTON = 3;
  public final static int CLOSE_BUTTON = 4;

  private final String CANCEL = "Annuler";
  private final String OK = "OK";
  private final String HELP = "Hj\u00e6lp";
  private final String APPLY = "Anvend";
  private final String CLOSE = "Luk";

  private boolean hasClose = false;
  private boolean hasOK = true;
  private boolean hasHelp = true;
  private boolean hasCancel = true;
  private boolean hasApply = true;

  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelBorder = new JPanel();

  BorderLayout borderLayout2 = new BorderLayout();

  JPanel jPanelCenter = new JPanel();
  GridLayout gridLayout1 = new GridLayout();
  FlowLayout flowLayout1 = new FlowLayout();
  JPanel jPanelSouth = new JPanel();
  JPanel jPanelButtons = new JPanel();
  Border border1;
  JButton jButtonOK = new JButton();
  JButton jButtonApply = new JButton();
  JButton jButtonCancel = new JButton();
  JButton jButtonHelp = new JButton();

  ArrayList buttonListeners = new ArrayList();

  /**
   * Root pane whose default button buildButtons sets, so it must be non-null before any setHas
   * call.
   */
  JRootPane rootPane = null;

  public ButtonPanel(JRootPane rootPane)
  {
    this.rootPane = rootPane;
    try
    {
      jbInit();
    }
    catch(Exception ex)
    {
      ex.printStackTrace();
    }
  }

  /**
   * Returns the requested button, or null if it is not shown.
   *
   * @param button one of the *_BUTTON constants
   * @return JButton
   */
  public JButton getButton(int button)
  {
    switch (button)
    {
    case CANCEL_BUTTON:
      return (hasCancel ? jButtonCancel : null);

    // Close and Cancel share jButtonCancel and only the flag differs, so after setHasClose(true)
    // this returns that button with the CLOSE label while CANCEL_BUTTON gives null.
    case CLOSE_BUTTON:
      return (hasClose ? jButtonCancel : null);

    case HELP_BUTTON:
      return (hasHelp ? jButtonHelp : null);

    case OK_BUTTON:
      return (hasOK ? jButtonOK : null);

    case APPLY_BUTTON:
      return (hasApply ? jButtonApply : null);
    }
    return null;
  }

  public void addButtonListener(ButtonListener l)
  {
   buttonListeners.add(l);
 }

 public void removeButtonListener(ButtonListener l)
 {
   buttonListeners.remove(l);
 }

  /**
   * Turning OK on clears Close and restores the Cancel label but leaves hasCancel unchanged, so
   * after setHasClose(true) then setHasOK(true) the shared button stays hidden until
   * setHasCancel(true).
   */
  public void setHasOK(boolean hasOK)
  {
    this.hasOK = hasOK;

    if (hasOK)
    {
      hasClose = false;
      jButtonCancel.setText(CANCEL);
    }
    buildButtons();
  }

  /**
   * Close replaces both OK and Cancel: the shared button takes the CLOSE label and becomes the
   * default button, since OK is gone.
   */
  public void setHasClose(boolean hasClose)
  {
    this.hasClose = hasClose;

    if (hasClose)
    {
      hasCancel = false;
      hasOK = false;
      jButtonCancel.setText(CLOSE);
    }

    buildButtons();
  }

  /**
   * Showing Cancel also forces OK back on and drops Close; turning it off only clears the flag, so
   * the button is left out of the next rebuild unless Close is set.
   */
  public void setHasCancel(boolean hasCancel)
  {
    this.hasCancel = hasCancel;

    if (hasCancel)
    {
      hasClose = false;
      hasOK = true;
      jButtonCancel.setText(CANCEL);
    }

    buildButtons();
  }

  public void setHasApply(boolean hasApply)
  {
    this.hasApply = hasApply;
    buildButtons();
  }

  public void setHasHelp(boolean hasHelp)
  {
    this.hasHelp = hasHelp;
    buildButtons();
  }

  public boolean isHasOK()
  {
    return hasOK;
  }

  public boolean isHasClose()
  {
    return hasClose;
  }

  public boolean isHasCancel()
  {
    return hasCancel;
  }

  public boolean isHasApply()
  {
    return hasApply;
  }

  public boolean isHasHelp()
  {
    return hasHelp;
  }

  /**
   * Clears the row and re-adds the shown buttons in the order OK, Cancel/Close, Apply, Help, so
   * flags can change in any order without duplicates.
   */
  protected void buildButtons()
  {
    jPanelButtons.remove(jButtonOK);
    jPanelButtons.remove(jButtonApply);
    jPanelButtons.remove(jButtonCancel);
    jPanelButtons.remove(jButtonHelp);
    jPanelButtons.remove(jButtonOK);

    if (hasOK == true)
    {
      jPanelButtons.add(jButtonOK, null);

      // set default button as either the OK button or the Cancel button
      // if OK button had been removed
      rootPane.setDefaultButton(jButtonOK);
    }

    // The shared button appears for either flag; it becomes the default only when OK is absent.
    if (hasCancel == true || hasClose == true)
    {
      jPanelButtons.add(jButtonCancel, null);

      if (hasOK == false)
      {
        // set default button as either the OK button or the Cancel button
        // if OK button had been removed
        rootPane.setDefaultButton(jButtonCancel);
      }
    }

    if (hasApply == true)
      jPanelButtons.add(jButtonApply, null);

    if (hasHelp == true)
      jPanelButtons.add(jButtonHelp, null);
  }

  /**
   * Nests the button grid in a right-aligned south strip inside a panel with 10-pixel side and
   * bottom margins; all four buttons start shown, each with its own adapter, and no default button
   * is set until a setter runs.
   */
  void jbInit()
      throws Exception
  {
    border1 = BorderFactory.createEmptyBorder(0,10,10,10);
    this.setLayout(borderLayout1);
    jPanelBorder.setLayout(borderLayout2);
    jButtonHelp.setText(HELP);
    jButtonHelp.addActionListener(new JJPanel_jButton_actionAdapter(this));
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jButtonOK.setText(OK);
    jButtonOK.addActionListener(new JJPanel_jButton_actionAdapter(this));
    jPanelSouth.setLayout(flowLayout1);
    // A no-argument GridLayout puts all buttons in one row at equal width, separated by the
    // 5-pixel gap.
    jPanelButtons.setLayout(gridLayout1);
    jPanelBorder.setBorder(border1);
    gridLayout1.setHgap(5);
    jButtonApply.setText(APPLY);
    jButtonApply.addActionListener(new JJPanel_jButton_actionAdapter(this));
    jButtonCancel.setText(CANCEL);
    jButtonCancel.addActionListener(new JJPanel_jButton_actionAdapter(this));
    this.add(jPanelBorder, BorderLayout.CENTER);
    jPanelBorder.add(jPanelCenter, BorderLayout.CENTER);
    jPanelBorder.add(jPanelSouth, BorderLayout.SOUTH);
    jPanelSouth.add(jPanelButtons, null);
    jPanelButtons.add(jButtonOK, null);
    jPanelButtons.add(jButtonCancel, null);
    jPanelButtons.add(jButtonApply, null);
    jPanelButtons.add(jButtonHelp, null);

  }

  /**
   * Sends one click to every listener, newest first, choosing the callback by which button fired;
   * a Close press arrives as cancelPressed because it uses jButtonCancel.
   */
  void jButton_actionPerformed(ActionEvent e)
  {
    ButtonListener l;
    // A click with no listener registered fails with an exception rather than being ignored.
    if (buttonListeners.size() < 1)
      throw new UnsupportedOperationException("JJPanel: No button listener");
    for (int i = buttonListeners.size() -1; i >= 0; --i)
    {
      l = (ButtonListener)buttonListeners.get(i);

       if (e.getSource() == jButtonApply)
        l.applyPressed(e);
      else if (e.getSource() == jButtonCancel)
        l.cancelPressed(e);
      else if (e.getSource() == jButtonHelp)
        l.helpPressed(e);
      else if (e.getSource() == jButtonOK)
        l.okPressed(e);
    }
  }
}
