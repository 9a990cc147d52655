/*
 * A dialog that copies the current contest under a new name. It creates a directory under Home,
 * makes a "Dag n" subdirectory for each result day, copies every file from the matching old day
 * directory, and then saves the contest as "<name>.kon" in the new directory. Widgets are built
 * lazily by their getters, first when initialize() runs. OK and cancel share one ActionListener.
 * Every outcome of saveAs, success or error, ends by hiding the dialog.
 */
package glider;

import glider.data.Contest;
import glider.utils.Utils;

import gui.JJDialog;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.IOException;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.WindowConstants;

public class SaveAs extends JJDialog 
{
	/**
	 * The frame whose title is set to the new name; show(JFrame) replaces it.
	 */
	Frame		parent = null;
	IvjEventHandler ivjEventHandler = new IvjEventHandler();
		
	class IvjEventHandler implements ActionListener 
	{
		public void actionPerformed(ActionEvent e)
		{
			// saveAs hides the dialog itself on every path, so nothing else happens here after it.
			if (e.getSource() == SaveAs.this.getJButtonOK()) 
			{
				saveAs();
			}
			// The cancel button only hides the dialog and does not dispose it, so the typed name
			// stays for the next showing.
			if (e.getSource() == SaveAs.this.getJButton2()) 
				setVisible(false);
		}
	};

	private JButton		 jButtonOK = null;
	private JButton		 ivjJButton2 = null;
	private JPanel       ivjJFrameContentPane = null;
	private JLabel       ivjJLabel1 = null;
	private JLabel       ivjJLabel2 = null;
	private JTextField   ivjJTextFieldName = null;
	private JPanel       ivjJPanel1 = null;
	private FlowLayout   ivjJPanel1FlowLayout = null;
	private JPanel       ivjJPanel2 = null;
	private GridLayout   ivjJPanel2GridLayout = null;

	public SaveAs(Frame parent)
	{
		super(parent,"Gem Som",true,true);
		this.parent = parent;
		initialize();
	}
	
	private JButton getJButtonOK() 
	{
		if (this.jButtonOK == null) 
		{
			this.jButtonOK = new JButton();
			jButtonOK.setName("JButton1");
			jButtonOK.setText("OK");
		}
		return this.jButtonOK;
	}	

	private JButton getJButton2()
	{
		if (ivjJButton2 == null)
		{
			ivjJButton2 = new JButton();
			ivjJButton2.setName("JButton2");
			ivjJButton2.setText("Fortryd");
		}
		return ivjJButton2;
	}

	private JPanel getJFrameContentPane()
	{
		if (ivjJFrameContentPane == null)
		{
			ivjJFrameContentPane = new JPanel();
			ivjJFrameContentPane.setName("JFrameContentPane");
			ivjJFrameContentPane.setLayout(new GridBagLayout());

			GridBagConstraints constraintsJLabel1 = new GridBagConstraints();
			constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
			constraintsJLabel1.gridwidth = 2;
			constraintsJLabel1.weighty = 1.0;
			constraintsJLabel1.insets = new Insets(4, 4, 4, 4);
			// The recursive getter call is safe because the field was assigned above, so it
			// returns the panel under construction instead of building another one.
			getJFrameContentPane().add(getJLabel1(), constraintsJLabel1);

			GridBagConstraints constraintsJTextFieldName = new GridBagConstraints();
			constraintsJTextFieldName.gridx = 1; constraintsJTextFieldName.gridy = 1;
			constraintsJTextFieldName.anchor = GridBagConstraints.WEST;
			constraintsJTextFieldName.weightx = 1.0;
			constraintsJTextFieldName.weighty = 1.0;
			constraintsJTextFieldName.insets = new Insets(4, 4, 4, 4);
			getJFrameContentPane().add(getJTextFieldName(), constraintsJTextFieldName);

			GridBagConstraints constraintsJLabel2 = new GridBagConstraints();
			constraintsJLabel2.gridx = 0; constraintsJLabel2.gridy = 1;
			constraintsJLabel2.anchor = GridBagConstraints.EAST;
			constraintsJLabel2.weightx = 1.0;
			constraintsJLabel2.insets = new Insets(4, 4, 4, 4);
			getJFrameContentPane().add(getJLabel2(), constraintsJLabel2);

			GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
			constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 2;
			constraintsJPanel1.gridwidth = 2;
			constraintsJPanel1.fill = GridBagConstraints.BOTH;
			constraintsJPanel1.weightx = 1.0;
			getJFrameContentPane().add(getJPanel1(), constraintsJPanel1);
		}
		return ivjJFrameContentPane;
	}

	private JLabel getJLabel1()
	{
		if (ivjJLabel1 == null)
		{
			ivjJLabel1 = new JLabel();
			ivjJLabel1.setName("JLabel1");
			ivjJLabel1.setText("Kopier konkurrencen incl. deltagere og resultater");
		}
		return ivjJLabel1;
	}

	private JLabel getJLabel2()
	{
		if (ivjJLabel2 == null)
		{
			ivjJLabel2 = new JLabel();
			ivjJLabel2.setName("JLabel2");
			ivjJLabel2.setText("Gem som:");
		}
		return ivjJLabel2;
	}

	private JPanel getJPanel1()
	{
		if (ivjJPanel1 == null)
		{
			ivjJPanel1 = new JPanel();
			ivjJPanel1.setName("JPanel1");
			ivjJPanel1.setLayout(getJPanel1FlowLayout());
			// As with the content pane, the field is already set, so this call returns the same
			// panel.
			getJPanel1().add(getJPanel2(), getJPanel2().getName());
		}
		return ivjJPanel1;
	}

	/**
	 * Builds a fresh right-aligned layout with 10 px gaps on each call.
	 */
	private FlowLayout getJPanel1FlowLayout()
	{
		FlowLayout ivjJPanel1FlowLayout = null;
		ivjJPanel1FlowLayout = new FlowLayout();
		ivjJPanel1FlowLayout.setAlignment(FlowLayout.RIGHT);
		ivjJPanel1FlowLayout.setVgap(10);
		ivjJPanel1FlowLayout.setHgap(10);
		return ivjJPanel1FlowLayout;
	}

	private JPanel getJPanel2()
	{
		if (ivjJPanel2 == null)
		{
			ivjJPanel2 = new JPanel();
			ivjJPanel2.setName("JPanel2");
			ivjJPanel2.setLayout(getJPanel2GridLayout());
			getJPanel2().add(getJButtonOK(),getJButtonOK().getName());
			getJPanel2().add(getJButton2(), getJButton2().getName());
		}
		return ivjJPanel2;
	}

	/**
	 * A default GridLayout has one row, so OK and cancel sit side by side with equal widths and 5
	 * px between them.
	 */
	private GridLayout getJPanel2GridLayout()
	{
		GridLayout ivjJPanel2GridLayout = null;
		ivjJPanel2GridLayout = new GridLayout();
		ivjJPanel2GridLayout.setHgap(5);
		return ivjJPanel2GridLayout;
	}

	private JTextField getJTextFieldName()
	{
		if (ivjJTextFieldName == null)
		{
			ivjJTextFieldName = new JTextField();
			ivjJTextFieldName.setName("JTextFieldName");
			ivjJTextFieldName.setPreferredSize(new Dimension(99, 19));
		}
		return ivjJTextFieldName;
	}

	private void initConnections()
	{
		getJButtonOK().addActionListener(ivjEventHandler);
		getJButton2().addActionListener(ivjEventHandler);
	}

	private void initialize()
	{
		this.setName("SaveAs");
		this.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		this.setSize(376, 137);
		this.setContentPane(getJFrameContentPane());
		initConnections();
		// Pressing Enter in the dialog triggers OK and so runs saveAs.
		getRootPane().setDefaultButton(getJButtonOK());
	}
	
	public void saveAs()
	{
		File dir = null;
		// The name is used exactly as typed; an empty name makes dir the Home path itself, which
		// the exists check below refuses if that path exists.
		String fileName = getJTextFieldName().getText();
		// Lav direktoriet
		dir = new File(Home.getHome()+fileName);
		// An existing directory is refused before anything changes; mkdir creates only the last
		// path level, so a name with missing intermediate folders fails at the next branch.
		if (dir.exists())
		{
			GDialog.error(this,dir+" findes i forvejen, vælg et andet navn");
			setVisible(false);
			return;
		}
		else if (dir.mkdir() == false)
		{
			GDialog.error(this,"Kunne ikke lave direktoriet "+dir);
			setVisible(false);
			return;
		}
		// The title and the contest name change before any copying, so if a later step fails they
		// keep the new name and the partly filled directory remains on disk.
		parent.setTitle(fileName);
		
		// Kopier dagene til det nye direktorie
		File oldContestDir = COMMON.getDir();
		COMMON.getContest().setName(fileName);
		// Built from the name just set, so a name of "Cup" gives "<dir>/Cup.kon".
		fileName = dir+File.separator+COMMON.getContest().getName()+".kon";
		Contest c = COMMON.getContest();
		// Days run from 1 through the result count of class 0 inclusive, so a count of 3 copies
		// "Dag 1" to "Dag 3"; a count of 0 copies nothing and saves only the contest file.
		for (int i=1; i<=c.getContestClass(0).getResults(); i++)
		{
			String dayName = "Dag "+i;
			File newDir = new File(dir.getAbsolutePath()+File.separator+dayName);
			if (!newDir.mkdir())
			{
				GDialog.error(this,"Kunne ikke lave direktoriet "+newDir);
				setVisible(false);
				return;
			}
			File oldDir = new File(oldContestDir+File.separator+dayName);
			String[] fileList = oldDir.list();
			File oldFile = null;
			File newFile = null;
			// Each entry is copied under the same name, and the first IOException stops all
			// remaining files and days without saving the contest.
			for (int j=0; j<fileList.length; j++)
			{
				try
				{
					// Kopier
					oldFile = new File(oldDir.getAbsolutePath()+File.separator+fileList[j]);
					newFile = new File(newDir.getAbsolutePath()+File.separator+fileList[j]);
					Utils.copy(oldFile,newFile);
				}
				catch(IOException ioe)
				{
					GDialog.error(this,"Fejl ved kopiering fra:\n"+oldFile+"\ntil:\n"+newFile);
					setVisible(false);
					return;
				}
			}
		}
		
		// The contest file is written only after every day directory has been copied.
		COMMON.getContest().save(new File(fileName));
		setVisible(false);
	}
	

	/**
	 * parent is replaced only after setVisible(true) returns; if the dialog is modal, a saveAs run
	 * during that call retitles the previous parent.
	 */
	public void show(JFrame parent)
	{
		super.setVisible(true);
		this.parent = parent;
	}
}
