/*
 * Callback contract for the dialog buttons; ButtonPanel calls one method per press, chosen by
 * which button fired.
 */
package gui;

import java.awt.event.ActionEvent;

public interface ButtonListener
{
  abstract public void okPressed(ActionEvent e);

  abstract public void applyPressed(ActionEvent e);

  abstract public void cancelPressed(ActionEvent e);

  abstract public void helpPressed(ActionEvent e);
}
