package splash;

import java.awt.Dimension;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JWindow;

/**
 * Shows the image centred in a borderless window until the window it listens to has opened.
 */
public class Splash extends WindowAdapter
{
  private JWindow window = new JWindow();

  public Splash(URL image)
  {
    window.getContentPane().add(new JLabel(new ImageIcon(image)));
    window.pack();
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    window.setLocation((screen.width - window.getWidth()) / 2,
                       (screen.height - window.getHeight()) / 2);
    window.setVisible(true);
  }

  public void windowOpened(WindowEvent e)
  {
    window.dispose();
  }
}
