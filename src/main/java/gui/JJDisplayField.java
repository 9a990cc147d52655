/*
 * Read-only text field drawn in green on gray, enabled but not editable.
 */
package gui;

import java.awt.Color;

import javax.swing.JTextField;

public class JJDisplayField extends JTextField
{
  public JJDisplayField()
  {
    super();
    setEnabled(true);
    setEditable(false);
    setBackground(Color.gray);
    setForeground(Color.green);
  }
}
