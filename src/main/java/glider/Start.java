package glider;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import splash.Splash;

public class Start extends JFrame
{
	static Start start = null;
	
	public static void main(String[] args) 
	{
		// The windows are built and shown on the event thread, which dispatches their events.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				try
				{
					//Splash version...
					Splash splash = new Splash(glider.Start.class.getResource("resourcer/70.jpg"));
					Glider glider = new Glider();
					glider.addWindowListener(splash);
					// Closing the main window ends the program.
					glider.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
					glider.setVisible(true);
				}
				catch(Throwable t)
				{
					// Startup failures are printed to standard output.
					t.printStackTrace(System.out);
				}
			}
		});
	}
	
}
