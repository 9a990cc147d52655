/*
 * Builds and runs a Swing dialog that edits fields of the shared settings object COMMON.config:
 * the UTC offset, the Tp region flags, the explorer path and the gplIgcDoc flag. Each widget is
 * built on first use by its own getter and cached in a field, so later calls return the same
 * instance, and the shared listener can match event sources by identity. initialize builds the tab
 * pane and the button row, attaches the one listener to all three buttons, and puts the two radio
 * buttons in one group. Showing the dialog copies config values into the widgets. OK copies them
 * back and stores them, jButton2 only hides the dialog, and jButton3 resets the visible tab to
 * fixed defaults.
 */
package glider;

import java.awt.Component;

/**
 * Each widget field below stays null until its getter first runs. After that the getter returns
 * the cached instance.
 */
public class ConfigWindow extends javax.swing.JDialog {
	private javax.swing.JPanel configContentPane = null;
	private javax.swing.JButton jButtonOK = null;
	private javax.swing.JButton jButton2 = null;
	private javax.swing.JButton jButton3 = null;
	/**
	 * Field initializers run after super() and before the rest of the constructor body. This
	 * listener therefore exists before initialize calls initConnections, which registers it on the
	 * buttons.
	 */
	EventHandler eventHandler = new EventHandler();
	private javax.swing.JLabel jLabel11 = null;
	private javax.swing.JLabel jLabel12 = null;
	private javax.swing.JLabel jLabel13 = null;
	private javax.swing.JLabel jLabel14 = null;
	private javax.swing.ButtonGroup buttonGroup2 = null;
	private javax.swing.JRadioButton jRadioButtonUTC1 = null;
	private javax.swing.JRadioButton jRadioButtonUTC2 = null;
	private javax.swing.JCheckBox jCheckBoxForeign = null;
	private javax.swing.JCheckBox jCheckBoxFuen = null;
	private javax.swing.JCheckBox jCheckBoxJutland = null;
	private javax.swing.JCheckBox jCheckBoxZealand = null;
	private javax.swing.JLabel jLabel1 = null;
	private javax.swing.JPanel jPanelTp = null;
	private javax.swing.JPanel jPanelUTC = null;
	private javax.swing.JCheckBox jCheckBoxGPLigcDoc = null;
	private javax.swing.JTextArea jTextAreaCopyright = null;
	private javax.swing.ButtonGroup buttonGroup1 = null;
	private javax.swing.JLabel jLabel2 = null;
	private javax.swing.JLabel jLabel3 = null;
	private javax.swing.JLabel jLabel4 = null;
	private javax.swing.JTextField jTextFieldContestNo = null;
	private javax.swing.JTextField jTextFieldPilot = null;
	private javax.swing.JLabel jLabel6 = null;
	private javax.swing.JLabel jLabel7 = null;
	private javax.swing.JPanel jPanel1 = null;
	private javax.swing.JPanel jPanelGPLigcDoc = null;
	private javax.swing.JTabbedPane jTabbedPane1 = null;
	private javax.swing.JPanel jPanel2 = null;
	private javax.swing.JPanel jPanel3 = null;
	private javax.swing.JLabel jLabel10 = null;
	private javax.swing.JLabel jLabel8 = null;
	private javax.swing.JLabel jLabel9 = null;
	private javax.swing.JPanel jPanelNotepad = null;
	private javax.swing.JTextField jTextFieldNotepad = null;
	private javax.swing.JCheckBox jCheckBoxDM = null;
	private javax.swing.JLabel jLabel16 = null;
	private javax.swing.JLabel jLabelRegistration = null;
	private javax.swing.JTextField jTextFieldRegistration = null;
	/**
	 * One listener is shared by all three buttons. It chooses the action from the event source,
	 * not from an action command.
	 */
	class EventHandler
		implements java.awt.event.ActionListener
	{
		/**
		 * The three tests are independent, but a source can equal at most one of the cached
		 * buttons, so each click runs at most one connector.
		 */
		public void actionPerformed(java.awt.event.ActionEvent e)
		{
			// Comparing with == works only because each getter returns its cached button. If a
			// getter built a new button on each call, no test would ever match.
			if (e.getSource() == ConfigWindow.this.getJButton3())
				connEtoC1(e);
			if (e.getSource() == ConfigWindow.this.getJButtonOK())
				connEtoC2(e);
			if (e.getSource() == ConfigWindow.this.getJButton2())
				connEtoM5(e);
		}
	}
	private javax.swing.JLabel jLabel15 = null;
	private javax.swing.JLabel jLabel17 = null;
	/**
	 * The dialog has no owner frame. initialize builds the whole widget tree and then selects a
	 * radio button from COMMON.config.
	 */
	public ConfigWindow()
	{
		super();
		initialize();
	}
	/**
	 * @param owner  java.awt.Frame
	 */
	public ConfigWindow(java.awt.Frame owner)
	{
		// JDialog(Frame) gives the dialog an owner and leaves it non-modal. Otherwise this
		// constructor builds the same widgets as the no-argument one.
		super(owner);
		initialize();
	}
	/**
	 * Passes the panel of the selected tab to suggestion, so only that tab's widgets get default
	 * values. Any throwable is logged and not rethrown, so the dialog stays open.
	 */
	private void connEtoC1(java.awt.event.ActionEvent arg1)
	{
		try
		{
			suggestion(getJTabbedPane1().getSelectedComponent());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * save writes the widgets into COMMON.config, stores it and hides the dialog. If save throws,
	 * the exception is logged here and the dialog stays visible with the user's edits intact.
	 */
	private void connEtoC2(java.awt.event.ActionEvent arg1)
	{
		try
		{
			save();
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Hides the dialog without writing anything to COMMON.config. Unsaved edits remain in the
	 * widgets only until the next setVisible(true) reloads them from the config.
	 */
	private void connEtoM5(java.awt.event.ActionEvent arg1)
	{
		try
		{
			this.setVisible(false);
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoM6:  (JRadioButtonUTC1.initialize() --> ConfigWindow.getButtonGroup2().add(Ljavax.swing.AbstractButton;)V)
	 */
	private void connEtoM6()
	{
		try
		{
			// A ButtonGroup allows at most one selected member. Once both radio buttons belong to
			// it, selecting one clears the other, and setVisible and suggestion depend on that.
			getButtonGroup2().add(getJRadioButtonUTC1());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * connEtoM7:  (JRadioButtonUTC2.initialize() --> ConfigWindow.getButtonGroup2().add(Ljavax.swing.AbstractButton;)V)
	 */
	private void connEtoM7()
	{
		try
		{
			// getJRadioButtonUTC2 selects its button when it creates it. Adding it to the group
			// therefore gives the group a selection before the config value is applied in
			// initialize.
			getButtonGroup2().add(getJRadioButtonUTC2());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
	}
	/**
	 * Return the ButtonGroup1 property value.
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private javax.swing.ButtonGroup getButtonGroup1()
	{
		if(buttonGroup1 == null)
		{
			try
			{
				buttonGroup1 = new javax.swing.ButtonGroup();
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return buttonGroup1;
	}
	/**
	 * Return the ButtonGroup2 property value.
	 * 
	 * @return javax.swing.ButtonGroup
	 */
	private javax.swing.ButtonGroup getButtonGroup2()
	{
		// The group is created on first use, which is the add call in connEtoM6.
		if(buttonGroup2 == null)
		{
			try
			{
				buttonGroup2 = new javax.swing.ButtonGroup();
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return buttonGroup2;
	}
	/**
	 * Return the ConfigContentPane property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getConfigContentPane()
	{
		if(configContentPane == null)
		{
			try
			{
				// The field is assigned before the calls below. getConfigContentPane() inside this
				// block then returns this panel and does not enter the creation branch again.
				configContentPane = new javax.swing.JPanel();
				configContentPane.setName("ConfigContentPane");
				configContentPane.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJTabbedPane1 = new java.awt.GridBagConstraints();
				constraintsJTabbedPane1.gridx = 0; constraintsJTabbedPane1.gridy = 0;
				constraintsJTabbedPane1.gridwidth = 3;
				constraintsJTabbedPane1.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJTabbedPane1.weightx = 1.0;
				// The tab pane takes all extra height. jPanel2 keeps the default weighty of 0, so
				// the button row stays at its preferred height when the dialog is resized.
				constraintsJTabbedPane1.weighty = 1.0;
				constraintsJTabbedPane1.insets = new java.awt.Insets(4, 4, 4, 4);
				// getJTabbedPane1 builds all four tab panels and their widgets, so most of the
				// widget tree is created from this line.
				getConfigContentPane().add(getJTabbedPane1(), constraintsJTabbedPane1);
				java.awt.GridBagConstraints constraintsJPanel2 = new java.awt.GridBagConstraints();
				constraintsJPanel2.gridx = 0; constraintsJPanel2.gridy = 1;
				constraintsJPanel2.fill = java.awt.GridBagConstraints.BOTH;
				constraintsJPanel2.weightx = 1.0;
				// jPanel2 stretches across the full width in row 1 below the tabs. Its own
				// FlowLayout then pushes the buttons to the right edge.
				getConfigContentPane().add(getJPanel2(), constraintsJPanel2);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return configContentPane;
	}
	/**
	 * Return the JButton1 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButtonOK()
	{
		if (jButtonOK == null)
		{
			try
			{
				// initialize makes this the root pane's default button, so pressing Enter in the
				// dialog also runs save.
				jButtonOK = new javax.swing.JButton();
				jButtonOK.setName("JButton1");
				jButtonOK.setText("OK");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jButtonOK;
	}
	/**
	 * Return the JButton2 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButton2()
	{
		if (jButton2 == null)
		{
			try
			{
				jButton2 = new javax.swing.JButton();
				jButton2.setName("JButton2");
				// The listener sends clicks on this button to connEtoM5, which hides the dialog
				// without saving.
				jButton2.setText("Annuler");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jButton2;
	}
	/**
	 * Return the JButton3 property value.
	 * 
	 * @return javax.swing.JButton
	 */
	private javax.swing.JButton getJButton3()
	{
		if (jButton3 == null)
		{
			try
			{
				jButton3 = new javax.swing.JButton();
				jButton3.setName("JButton3");
				// Clicks reach suggestion through connEtoC1. Only the widgets on the currently
				// selected tab change, and nothing is stored until OK.
				jButton3.setToolTipText("Programmet undersøger din maskine, og giver et forslag.");
				jButton3.setText("Foreslå");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jButton3;
	}
	/**
	 * Return the JCheckBoxDM property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxDM()
	{
		if(jCheckBoxDM == null)
		{
			try
			{
				jCheckBoxDM = new javax.swing.JCheckBox();
				jCheckBoxDM.setName("JCheckBoxDM");
				jCheckBoxDM.setText("DM");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxDM;
	}
	/**
	 * Return the JTextAreaCopyright property value.
	 * 
	 * @return javax.swing.JTextArea
	 */
	private javax.swing.JTextArea getJTextAreaCopyright()
	{
		if(jTextAreaCopyright == null)
		{
			try
			{
				String copyRight=("Copyright (c)\n2000-2003 Pat Sample <pat.sample\\@mail.example>\n"+
						"and K. Doe <kim.doe\\@mail.example>\n\n"+
						"This program is free software; you can redistribute it and/or modify\n"+
						"it under the terms of the GNU General Public License as published by\n"+
						"the Free Software Foundation; either version 2 of the License, or\n"+
						"(at your option) any later version.\n\n"+
						"This program is distributed in the hope that it will be useful,\n"+
						"but WITHOUT ANY WARRANTY; without even the implied warranty of\n"+
						"MERCHANTABILITY or FITNESS FOR A PARTICULAR PURPOSE.\n"+
						"See the GNU General Public License for more details.\n\n"+
						"You should have received a copy of the GNU General Public License\n"+
						"along with this program; if not, write to the Free Software\n"+
						"Foundation, Inc., 59 Temple Place, Suite 330, Boston, MA  02111-1307\n"+
						"USA\n\n"+
						"http://project.example/\n");
				jTextAreaCopyright = new javax.swing.JTextArea();
				jTextAreaCopyright.setName("JTextAreaCopyright");
				// The text is set only once, when the area is first built. No other method in this
				// class changes it.
				jTextAreaCopyright.setText(copyRight);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTextAreaCopyright;
	}
	/**
	 * Return the JCheckBoxGPLigcDoc property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxGPLigcDoc()
	{
		if(jCheckBoxGPLigcDoc == null)
		{
			try
			{
				jCheckBoxGPLigcDoc = new javax.swing.JCheckBox();
				jCheckBoxGPLigcDoc.setName("JCheckBoxGPLigcDoc");
				// This box starts selected; setVisible then shows the state that save() wrote.
				jCheckBoxGPLigcDoc.setSelected(true);
				jCheckBoxGPLigcDoc.setText("Vis tastatur hjælp ved start af openGLIGCexplorer");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxGPLigcDoc;
	}
	/**
	 * Return the JCheckBoxForeign property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxForeign()
	{
		if(jCheckBoxForeign == null)
		{
			try
			{
				jCheckBoxForeign = new javax.swing.JCheckBox();
				jCheckBoxForeign.setName("JCheckBoxForeign");
				jCheckBoxForeign.setText("Udland");
				jCheckBoxForeign.setHorizontalAlignment(javax.swing.JCheckBox.LEFT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxForeign;
	}
	/**
	 * Return the JCheckBoxFuen property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxFuen()
	{
		if(jCheckBoxFuen == null)
		{
			try
			{
				jCheckBoxFuen = new javax.swing.JCheckBox();
				jCheckBoxFuen.setName("JCheckBoxFuen");
				jCheckBoxFuen.setText("Fyn");
				jCheckBoxFuen.setHorizontalAlignment(javax.swing.JCheckBox.LEFT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxFuen;
	}
	/**
	 * Return the JCheckBoxJutland property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxJutland()
	{
		if(jCheckBoxJutland == null)
		{
			try
			{
				jCheckBoxJutland = new javax.swing.JCheckBox();
				jCheckBoxJutland.setName("JCheckBoxJutland");
				jCheckBoxJutland.setText("Jylland");
				jCheckBoxJutland.setHorizontalAlignment(javax.swing.JCheckBox.LEFT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxJutland;
	}
	/**
	 * Return the JCheckBoxZealand property value.
	 * 
	 * @return javax.swing.JCheckBox
	 */
	private javax.swing.JCheckBox getJCheckBoxZealand()
	{
		if(jCheckBoxZealand == null)
		{
			try
			{
				jCheckBoxZealand = new javax.swing.JCheckBox();
				jCheckBoxZealand.setName("JCheckBoxZealand");
				// This starting selection lasts only until the dialog is shown. setVisible(true)
				// then replaces it with COMMON.config.TpZealand.
				jCheckBoxZealand.setSelected(true);
				jCheckBoxZealand.setText("Sjælland");
				jCheckBoxZealand.setHorizontalAlignment(javax.swing.JCheckBox.LEFT);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jCheckBoxZealand;
	}
	/**
	 * Return the JLabel1 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel1()
	{
		if (jLabel1 == null)
		{
			try
			{
				jLabel1 = new javax.swing.JLabel();
				jLabel1.setName("JLabel1");
				jLabel1.setText("Hvilke vendepunkter, der uploades til logger");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel1;
	}
	/**
	 * Return the JLabel10 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel10()
	{
		if(jLabel10 == null)
		{
			try
			{
				jLabel10 = new javax.swing.JLabel();
				jLabel10.setName("JLabel10");
				jLabel10.setText("Eksempel: C:\\Windows\\Notepad.exe");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel10;
	}
	/**
	 * Return the JLabel11 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel11()
	{
		if(jLabel11 == null)
		{
			try
			{
				jLabel11 = new javax.swing.JLabel();
				jLabel11.setName("JLabel11");
				jLabel11.setText("Sommertid / vintertid");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel11;
	}
	/**
	 * Return the JLabel12 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel12()
	{
		if(jLabel12 == null)
		{
			try
			{
				jLabel12 = new javax.swing.JLabel();
				jLabel12.setName("JLabel12");
				jLabel12.setText("Du må selv angive, om der er / var sommer eller vinter tid");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel12;
	}
	/**
	 * Return the JLabel13 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel13()
	{
		if(jLabel13 == null)
		{
			try
			{
				jLabel13 = new javax.swing.JLabel();
				jLabel13.setName("JLabel13");
				jLabel13.setText("Dette benyttes ved registrering af tærskel tider fra IGC log filer.");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel13;
	}
	/**
	 * Return the JLabel14 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel14()
	{
		if(jLabel14 == null)
		{
			try
			{
				jLabel14 = new javax.swing.JLabel();
				jLabel14.setName("JLabel14");
				jLabel14.setText("for de IGC filer, du vil betragte.");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel14;
	}
	/**
	 * Return the JLabel15 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel15()
	{
		if(jLabel15 == null)
		{
			try
			{
				jLabel15 = new javax.swing.JLabel();
				jLabel15.setName("JLabel15");
				jLabel15.setText("NB: Hvis der skal læses fra forskellige loggere (konkurrence),");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel15;
	}
	/**
	 * Return the JLabel16 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel16()
	{
		if(jLabel16 == null)
		{
			try
			{
				jLabel16 = new javax.swing.JLabel();
				jLabel16.setName("JLabel16");
				jLabel16.setText("(HFGIDGLIDERID)");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel16;
	}
	/**
	 * Return the JLabel17 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel17()
	{
		if(jLabel17 == null)
		{
			try
			{
				jLabel17 = new javax.swing.JLabel();
				jLabel17.setName("JLabel17");
				jLabel17.setText("kan det være en fordel med tomme felter.");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel17;
	}
	/**
	 * Return the JLabel2 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel2()
	{
		if(jLabel2 == null)
		{
			try
			{
				jLabel2 = new javax.swing.JLabel();
				jLabel2.setName("JLabel2");
				jLabel2.setText("Pilot:");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel2;
	}
	/**
	 * Return the JLabel3 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel3()
	{
		if(jLabel3 == null)
		{
			try
			{
				jLabel3 = new javax.swing.JLabel();
				jLabel3.setName("JLabel3");
				jLabel3.setText("Konkurrence Nr.:");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel3;
	}
	/**
	 * Return the JLabel4 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel4()
	{
		if(jLabel4 == null)
		{
			try
			{
				jLabel4 = new javax.swing.JLabel();
				jLabel4.setName("JLabel4");
				jLabel4.setText("Disse værdier indsættes i de igc filer, der genereres,");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel4;
	}
	/**
	 * Return the JLabel6 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel6()
	{
		if(jLabel6 == null)
		{
			try
			{
				jLabel6 = new javax.swing.JLabel();
				jLabel6.setName("JLabel6");
				jLabel6.setText("(HFPLTPILOT)");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel6;
	}
	/**
	 * Return the JLabel7 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel7()
	{
		if(jLabel7 == null)
		{
			try
			{
				jLabel7 = new javax.swing.JLabel();
				jLabel7.setName("JLabel7");
				jLabel7.setText("(HFCIDCOMPETITIONID)");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel7;
	}
	/**
	 * Return the JLabel8 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel8()
	{
		if(jLabel8 == null)
		{
			try
			{
				jLabel8 = new javax.swing.JLabel();
				jLabel8.setName("JLabel8");
				jLabel8.setText("Print program. For eksempel Microsoft Notepad");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel8;
	}
	/**
	 * Return the JLabel9 property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabel9()
	{
		if(jLabel9 == null)
		{
			try
			{
				jLabel9 = new javax.swing.JLabel();
				jLabel9.setName("JLabel9");
				jLabel9.setText("Angiv den fulde sti til programmet.");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabel9;
	}
	/**
	 * Return the JLabelRegistration property value.
	 * 
	 * @return javax.swing.JLabel
	 */
	private javax.swing.JLabel getJLabelRegistration()
	{
		if(jLabelRegistration == null)
		{
			try
			{
				jLabelRegistration = new javax.swing.JLabel();
				jLabelRegistration.setName("JLabelRegistration");
				jLabelRegistration.setText("Registrering:");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jLabelRegistration;
	}
	/**
	 * Return the JPanel1 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel1()
	{
		if(jPanel1 == null)
		{
			try
			{
				jPanel1 = new javax.swing.JPanel();
				jPanel1.setName("JPanel1");
				// getJPanel1BoxLayout calls getJPanel1() to get its target container. That works
				// only because jPanel1 is already assigned. If the assignment came after this
				// line, the getter would enter the creation branch again.
				jPanel1.setLayout(getJPanel1BoxLayout());
				// BoxLayout ignores the name passed as the constraint. Vertical order comes only
				// from the order of these add calls: DM, Jutland, Fuen, Zealand, Foreign.
				getJPanel1().add(getJCheckBoxDM(), getJCheckBoxDM().getName());
				getJPanel1().add(getJCheckBoxJutland(), getJCheckBoxJutland().getName());
				getJPanel1().add(getJCheckBoxFuen(), getJCheckBoxFuen().getName());
				getJPanel1().add(getJCheckBoxZealand(), getJCheckBoxZealand().getName());
				getJPanel1().add(getJCheckBoxForeign(), getJCheckBoxForeign().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanel1;
	}
	/**
	 * Return the JPanel1BoxLayout property value.
	 * 
	 * @return javax.swing.BoxLayout
	 */
	private javax.swing.BoxLayout getJPanel1BoxLayout()
	{
		javax.swing.BoxLayout jPanel1BoxLayout = null;
		try
		{
			javax.swing.BoxLayout ivjJPanel1BoxLayout;
			// A BoxLayout is bound to the one container it lays out, so it is built for jPanel1.
			// Each call creates a new layout, and only getJPanel1 calls this method.
			ivjJPanel1BoxLayout = new javax.swing.BoxLayout(getJPanel1(), javax.swing.BoxLayout.Y_AXIS);
			jPanel1BoxLayout = ivjJPanel1BoxLayout;
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return jPanel1BoxLayout;
	}
	/**
	 * Return the JPanel2 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel2()
	{
		if(jPanel2 == null)
		{
			try
			{
				jPanel2 = new javax.swing.JPanel();
				jPanel2.setName("JPanel2");
				jPanel2.setLayout(getJPanel2FlowLayout());
				// The three buttons sit in jPanel3 so that its GridLayout gives them equal widths.
				// jPanel2's FlowLayout then places that block as a single unit.
				getJPanel2().add(getJPanel3(), getJPanel3().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanel2;
	}
	/**
	 * Return the JPanel2FlowLayout property value.
	 * 
	 * @return java.awt.FlowLayout
	 */
	private java.awt.FlowLayout getJPanel2FlowLayout()
	{
		java.awt.FlowLayout jPanel2FlowLayout = null;
		try
		{
			java.awt.FlowLayout ivjJPanel2FlowLayout;
			ivjJPanel2FlowLayout = new java.awt.FlowLayout();
			// With RIGHT alignment, the button block sits at the right edge of the full-width row.
			// It keeps 10 pixels of space around it on every side.
			ivjJPanel2FlowLayout.setAlignment(java.awt.FlowLayout.RIGHT);
			ivjJPanel2FlowLayout.setVgap(10);
			ivjJPanel2FlowLayout.setHgap(10);
			jPanel2FlowLayout = ivjJPanel2FlowLayout;
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return jPanel2FlowLayout;
	}
	/**
	 * Return the JPanel3 property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanel3()
	{
		if(jPanel3 == null)
		{
			try
			{
				jPanel3 = new javax.swing.JPanel();
				jPanel3.setName("JPanel3");
				jPanel3.setLayout(getJPanel3GridLayout());
				// FlowLayout and GridLayout ignore the name passed here. Left-to-right order comes
				// from the add calls: jButtonOK, jButton3, jButton2.
				getJPanel3().add(getJButtonOK(), getJButtonOK().getName());
				getJPanel3().add(getJButton3(), getJButton3().getName());
				getJPanel3().add(getJButton2(), getJButton2().getName());
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanel3;
	}
	/**
	 * Return the JPanel3GridLayout property value.
	 * 
	 * @return java.awt.GridLayout
	 */
	private java.awt.GridLayout getJPanel3GridLayout()
	{
		java.awt.GridLayout jPanel3GridLayout = null;
		try
		{
			java.awt.GridLayout ivjJPanel3GridLayout;
			// The no-argument GridLayout uses one row with as many columns as there are
			// components. With three buttons that gives three equal cells, 5 pixels apart.
			ivjJPanel3GridLayout = new java.awt.GridLayout();
			ivjJPanel3GridLayout.setHgap(5);
			jPanel3GridLayout = ivjJPanel3GridLayout;
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		return jPanel3GridLayout;
	}
	/**
	 * Return the JPanelNotepad property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelNotepad()
	{
		if(jPanelNotepad == null)
		{
			try
			{
				jPanelNotepad = new javax.swing.JPanel();
				jPanelNotepad.setName("JPanelNotepad");
				jPanelNotepad.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJLabel8 = new java.awt.GridBagConstraints();
				constraintsJLabel8.gridx = 0; constraintsJLabel8.gridy = 0;
				constraintsJLabel8.insets = new java.awt.Insets(4, 4, 4, 4);
				// The three labels keep the default CENTER anchor and no fill, so each one is
				// centered in its row at its preferred width.
				getJPanelNotepad().add(getJLabel8(), constraintsJLabel8);
				java.awt.GridBagConstraints constraintsJLabel9 = new java.awt.GridBagConstraints();
				constraintsJLabel9.gridx = 0; constraintsJLabel9.gridy = 1;
				constraintsJLabel9.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelNotepad().add(getJLabel9(), constraintsJLabel9);
				java.awt.GridBagConstraints constraintsJLabel10 = new java.awt.GridBagConstraints();
				constraintsJLabel10.gridx = 0; constraintsJLabel10.gridy = 2;
				constraintsJLabel10.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelNotepad().add(getJLabel10(), constraintsJLabel10);
				java.awt.GridBagConstraints constraintsJTextFieldNotepad = new java.awt.GridBagConstraints();
				constraintsJTextFieldNotepad.gridx = 0; constraintsJTextFieldNotepad.gridy = 3;
				// Only the text field has horizontal fill and weight. It widens with the dialog,
				// inset 10 pixels on the left and right, while the labels above keep their size.
				constraintsJTextFieldNotepad.fill = java.awt.GridBagConstraints.HORIZONTAL;
				constraintsJTextFieldNotepad.weightx = 1.0D;
				constraintsJTextFieldNotepad.insets = new java.awt.Insets(4, 10, 4, 10);
				getJPanelNotepad().add(getJTextFieldNotepad(), constraintsJTextFieldNotepad);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanelNotepad;
	}
	/**
	 * Return the JPanelTp property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelTp()
	{
		if(jPanelTp == null)
		{
			try
			{
				jPanelTp = new javax.swing.JPanel();
				jPanelTp.setName("JPanelTp");
				jPanelTp.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJLabel1 = new java.awt.GridBagConstraints();
				constraintsJLabel1.gridx = 0; constraintsJLabel1.gridy = 0;
				// Both rows of this panel have weighty 1, so extra height is split between the
				// label row and the checkbox column.
				constraintsJLabel1.weighty = 1.0D;
				getJPanelTp().add(getJLabel1(), constraintsJLabel1);
				java.awt.GridBagConstraints constraintsJPanel1 = new java.awt.GridBagConstraints();
				constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 1;
				// Vertical fill lets the BoxLayout panel of checkboxes stretch to the full height
				// of its row.
				constraintsJPanel1.fill = java.awt.GridBagConstraints.VERTICAL;
				constraintsJPanel1.weighty = 1.0D;
				constraintsJPanel1.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelTp().add(getJPanel1(), constraintsJPanel1);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanelTp;
	}
	/**
	 * Return the JPanelUTC property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelUTC()
	{
		if(jPanelUTC == null)
		{
			try
			{
				jPanelUTC = new javax.swing.JPanel();
				jPanelUTC.setName("JPanelUTC");
				jPanelUTC.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJLabel11 = new java.awt.GridBagConstraints();
				constraintsJLabel11.gridx = 0; constraintsJLabel11.gridy = 0;
				constraintsJLabel11.weighty = 1.0D;
				constraintsJLabel11.insets = new java.awt.Insets(4, 4, 4, 4);
				// Rows come from gridy and not from the order of the add calls. From top to bottom
				// they are jLabel11 (0), jLabel13 (1), jLabel12 (2), jLabel14 (3), then
				// jRadioButtonUTC1 (4) and jRadioButtonUTC2 (5).
				getJPanelUTC().add(getJLabel11(), constraintsJLabel11);
				java.awt.GridBagConstraints constraintsJLabel12 = new java.awt.GridBagConstraints();
				constraintsJLabel12.gridx = 0; constraintsJLabel12.gridy = 2;
				constraintsJLabel12.weighty = 1.0D;
				constraintsJLabel12.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelUTC().add(getJLabel12(), constraintsJLabel12);
				java.awt.GridBagConstraints constraintsJLabel13 = new java.awt.GridBagConstraints();
				constraintsJLabel13.gridx = 0; constraintsJLabel13.gridy = 1;
				constraintsJLabel13.weighty = 1.0D;
				constraintsJLabel13.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelUTC().add(getJLabel13(), constraintsJLabel13);
				java.awt.GridBagConstraints constraintsJRadioButtonUTC1 = new java.awt.GridBagConstraints();
				constraintsJRadioButtonUTC1.gridx = 0; constraintsJRadioButtonUTC1.gridy = 4;
				// The first radio button has no bottom inset and weighty 0, so it sits directly
				// above the second one.
				constraintsJRadioButtonUTC1.insets = new java.awt.Insets(4, 0, 0, 4);
				getJPanelUTC().add(getJRadioButtonUTC1(), constraintsJRadioButtonUTC1);
				java.awt.GridBagConstraints constraintsJRadioButtonUTC2 = new java.awt.GridBagConstraints();
				constraintsJRadioButtonUTC2.gridx = 0; constraintsJRadioButtonUTC2.gridy = 5;
				// Row 5 takes the extra height through weighty 1. The NORTH anchor keeps the
				// second radio button at the top of that row, next to the first, and leaves the
				// space below it empty.
				constraintsJRadioButtonUTC2.anchor = java.awt.GridBagConstraints.NORTH;
				constraintsJRadioButtonUTC2.weighty = 1.0D;
				getJPanelUTC().add(getJRadioButtonUTC2(), constraintsJRadioButtonUTC2);
				java.awt.GridBagConstraints constraintsJLabel14 = new java.awt.GridBagConstraints();
				constraintsJLabel14.gridx = 0; constraintsJLabel14.gridy = 3;
				constraintsJLabel14.weighty = 1.0D;
				constraintsJLabel14.insets = new java.awt.Insets(4, 4, 4, 4);
				getJPanelUTC().add(getJLabel14(), constraintsJLabel14);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanelUTC;
	}
	/**
	 * Return the JPanelGPLigcDoc property value.
	 * 
	 * @return javax.swing.JPanel
	 */
	private javax.swing.JPanel getJPanelGPLigcDoc()
	{
		if(jPanelGPLigcDoc == null)
		{
			try
			{
				// This panel is the fourth tab. The checkbox inside it is read by save as
				// COMMON.config.gplIgcDoc.
				jPanelGPLigcDoc = new javax.swing.JPanel();
				jPanelGPLigcDoc.setName("JPanelGPLigcDoc");
				jPanelGPLigcDoc.setLayout(new java.awt.GridBagLayout());
				java.awt.GridBagConstraints constraintsJCheckBoxGPLigcDoc = new java.awt.GridBagConstraints();
				constraintsJCheckBoxGPLigcDoc.gridx = 0; constraintsJCheckBoxGPLigcDoc.gridy = 0;
				constraintsJCheckBoxGPLigcDoc.weightx = 1.0D;
				constraintsJCheckBoxGPLigcDoc.weighty = 1.0D;
				getJPanelGPLigcDoc().add(getJCheckBoxGPLigcDoc(), constraintsJCheckBoxGPLigcDoc);
				java.awt.GridBagConstraints constraintsJLabelCopyright = new java.awt.GridBagConstraints();
				constraintsJLabelCopyright.gridx = 0; constraintsJCheckBoxGPLigcDoc.gridy = 1;
				constraintsJLabelCopyright.weightx = 1.0D;
				constraintsJLabelCopyright.weighty = 1.0D;
				getJPanelGPLigcDoc().add(getJTextAreaCopyright(), constraintsJLabelCopyright);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jPanelGPLigcDoc;
	}
	/**
	 * Return the JRadioButtonUTC1 property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getJRadioButtonUTC1()
	{
		if(jRadioButtonUTC1 == null)
		{
			try
			{
				jRadioButtonUTC1 = new javax.swing.JRadioButton();
				jRadioButtonUTC1.setName("JRadioButtonUTC1");
				jRadioButtonUTC1.setText("Lokal tid = UTC + 1 time");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jRadioButtonUTC1;
	}
	/**
	 * Return the JRadioButtonUTC2 property value.
	 * 
	 * @return javax.swing.JRadioButton
	 */
	private javax.swing.JRadioButton getJRadioButtonUTC2()
	{
		if(jRadioButtonUTC2 == null)
		{
			try
			{
				jRadioButtonUTC2 = new javax.swing.JRadioButton();
				jRadioButtonUTC2.setName("JRadioButtonUTC2");
				// This starting selection is replaced almost at once. The last line of initialize
				// and each setVisible(true) select a radio button from COMMON.config.UTC2local.
				jRadioButtonUTC2.setSelected(true);
				jRadioButtonUTC2.setText("Lokal tid = UTC + 2 timer");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jRadioButtonUTC2;
	}
	/**
	 * Return the JTabbedPane1 property value.
	 * 
	 * @return javax.swing.JTabbedPane
	 */
	private javax.swing.JTabbedPane getJTabbedPane1()
	{
		if(jTabbedPane1 == null)
		{
			try
			{
				jTabbedPane1 = new javax.swing.JTabbedPane();
				jTabbedPane1.setName("JTabbedPane1");
				// Tabs go in at fixed indices 0 to 3. suggestion compares the selected panel
				// object and not the index, so changing the tab order does not change its result.
				jTabbedPane1.insertTab("UTC forskel", null, getJPanelUTC(), null, 0);
				jTabbedPane1.insertTab("Vendepunkter", null, getJPanelTp(), null, 1);
				jTabbedPane1.insertTab("Notepad", null, getJPanelNotepad(), null, 2);
				jTabbedPane1.insertTab("openGLIGCexplorer (3d viewer)", null, getJPanelGPLigcDoc(), null, 3);
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTabbedPane1;
	}
	/**
	 * Return the JTextFieldContestNo property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getJTextFieldContestNo()
	{
		if(jTextFieldContestNo == null)
		{
			try
			{
				jTextFieldContestNo = new javax.swing.JTextField();
				jTextFieldContestNo.setName("JTextFieldContestNo");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTextFieldContestNo;
	}
	/**
	 * Return the JTextFieldNotepad property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getJTextFieldNotepad()
	{
		if(jTextFieldNotepad == null)
		{
			try
			{
				jTextFieldNotepad = new javax.swing.JTextField();
				// save reads this field into COMMON.config.explorerPath, and setVisible(true)
				// fills it from that value.
				jTextFieldNotepad.setName("JTextFieldNotepad");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTextFieldNotepad;
	}
	/**
	 * Return the JTextFieldPilot property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getJTextFieldPilot()
	{
		if(jTextFieldPilot == null)
		{
			try
			{
				jTextFieldPilot = new javax.swing.JTextField();
				jTextFieldPilot.setName("JTextFieldPilot");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTextFieldPilot;
	}
	/**
	 * Return the JTextFieldRegistration property value.
	 * 
	 * @return javax.swing.JTextField
	 */
	private javax.swing.JTextField getJTextFieldRegistration()
	{
		if(jTextFieldRegistration == null)
		{
			try
			{
				jTextFieldRegistration = new javax.swing.JTextField();
				jTextFieldRegistration.setName("JTextFieldRegistration");
			}
			catch (java.lang.Throwable ivjExc)
			{
				handleException(ivjExc);
			}
		}
		return jTextFieldRegistration;
	}
	/**
	 * @param exception  java.lang.Throwable
	 */
	private void handleException(java.lang.Throwable exception)
	{
		// Every getter and connector sends failures here instead of throwing. A getter whose
		// construction failed therefore returns null, or a widget that is only partly set up, and
		// callers go on without it.
		COMMON.errorLog(getClass().getName(),exception);
	}
	/**
	 * Initializes connections
	 */
	private void initConnections() throws java.lang.Exception
	{
		// All three buttons share the single eventHandler. It must already be set, which the field
		// initializer guarantees.
		getJButton3().addActionListener(eventHandler);
		getJButtonOK().addActionListener(eventHandler);
		getJButton2().addActionListener(eventHandler);
	}
	/**
	 * Initialize the class.
	 */
	private void initialize()
	{
		try
		{
			setName("ConfigWindow");
			// Closing the window disposes the dialog. Only main adds a listener that also ends the
			// JVM.
			setDefaultCloseOperation(javax.swing.JDialog.DISPOSE_ON_CLOSE);
			setSize(650, 500);
			setTitle("Konfiguration");
			// Building the content pane creates every widget on the tabs and in the button row.
			// Listeners and groups can attach only after this step.
			setContentPane(getConfigContentPane());
			// The buttons exist by now, so the listener attaches to the same instances that
			// EventHandler later compares against.
			initConnections();
			connEtoM6();
			connEtoM7();
			// Enter now fires jButtonOK, which runs save.
			getRootPane().setDefaultButton(getJButtonOK());
		}
		catch (java.lang.Throwable ivjExc)
		{
			handleException(ivjExc);
		}
		// This line sits outside the try block, so it runs even if setup above failed. For
		// example, UTC2local == 1 selects jRadioButtonUTC1, and 2 or any other value selects
		// jRadioButtonUTC2.
		if (COMMON.config.UTC2local==1) getJRadioButtonUTC1().setSelected(true); else getJRadioButtonUTC2().setSelected(true);
	}
	/**
	 * Starts the application.
	 * 
	 * @param args an array of command-line arguments
	 */
	public static void main(java.lang.String[] args)
	{
		try
		{
			ConfigWindow aConfigWindow;
			// Runs the dialog on its own, with no owner frame. The window listener added below
			// ends the JVM when the window is closed.
			aConfigWindow = new ConfigWindow();
			aConfigWindow.addWindowListener(
					new java.awt.event.WindowAdapter()
					{
						public void windowClosing(java.awt.event.WindowEvent e)
						{
							System.exit(0);
						}
					});
			aConfigWindow.setVisible(true);
		}
		catch (Throwable exception)
		{
		}
	}
	/**
	 * Copies every widget on the four tabs into COMMON.config, persists it with store, and hides
	 * the dialog. The contest, pilot and registration fields are not read here.
	 */
	public void save() {
		// Only the UTC1 button maps to 1. If UTC2 is selected, or neither is, the saved value is
		// 2.
		if (getJRadioButtonUTC1().isSelected()) COMMON.config.UTC2local=1; else COMMON.config.UTC2local=2;
		COMMON.config.TpDM = getJCheckBoxDM().isSelected();
		COMMON.config.TpJutland = getJCheckBoxJutland().isSelected();
		COMMON.config.TpFuen = getJCheckBoxFuen().isSelected();
		COMMON.config.TpZealand = getJCheckBoxZealand().isSelected();
		COMMON.config.TpForeign = getJCheckBoxForeign().isSelected();
		COMMON.config.gplIgcDoc = getJCheckBoxGPLigcDoc().isSelected();
		COMMON.config.explorerPath = getJTextFieldNotepad().getText();
		// Backslashes become forward slashes before storing. For example, C:\Windows\Notepad.exe
		// is saved as C:/Windows/Notepad.exe, and setVisible later shows the slash form.
		COMMON.config.explorerPath=COMMON.config.explorerPath.replace('\\','/');
		// store runs before the hide. If it throws, the dialog stays open and connEtoC2 logs the
		// failure, but the COMMON.config fields above are already changed in memory.
		COMMON.config.store();
		// Passing false skips the refill in setVisible, so hiding never overwrites the config.
		this.setVisible(false);
	}
	/**
	 * Shows or hides the component depending on the boolean flag b.
	 * 
	 * @param b if true, show the component; otherwise, hide the component
	 * @see java.awt.Component#isVisible
	 */
	public void setVisible(boolean b) {
		// Both constructors build a non-modal dialog, so this call returns at once. The fields
		// below are then refilled from COMMON.config each time the dialog is shown.
		super.setVisible(b);
		// The widgets are refilled only when the dialog is shown. Every show therefore discards
		// edits that were not saved with OK.
		if (b) {
			// Selecting one radio button clears the other through buttonGroup2. The same UTC2local
			// rule applies here as in initialize.
			if (COMMON.config.UTC2local==1) getJRadioButtonUTC1().setSelected(true); else getJRadioButtonUTC2().setSelected(true);
			getJCheckBoxForeign().setSelected(COMMON.config.TpForeign);
			getJCheckBoxFuen().setSelected(COMMON.config.TpFuen);
			getJCheckBoxJutland().setSelected(COMMON.config.TpJutland);
			getJCheckBoxZealand().setSelected(COMMON.config.TpZealand);
			getJCheckBoxDM().setSelected(COMMON.config.TpDM);
			getJCheckBoxGPLigcDoc().setSelected(COMMON.config.gplIgcDoc);
			// After a save this shows the path with forward slashes, because save converts
			// backslashes before storing.
			getJTextFieldNotepad().setText(COMMON.config.explorerPath);
		}
	}
	
	/**
	 * Sets fixed default values on the widgets of the given tab panel only. Nothing is written to
	 * COMMON.config until OK. A panel that matches none of the four, such as null when no tab is
	 * selected, changes nothing.
	 */
	public void suggestion(Component active) {
		if (active==this.getJPanelUTC()) {
			getJRadioButtonUTC2().setSelected(true);
		} else if (active==this.getJPanelTp()) {
			getJCheckBoxDM().setSelected(false);
			getJCheckBoxJutland().setSelected(false);
			getJCheckBoxFuen().setSelected(false);
			// After this suggestion only the Zealand box stays selected, which matches its
			// starting state in getJCheckBoxZealand.
			getJCheckBoxZealand().setSelected(true);
			getJCheckBoxForeign().setSelected(false);
		} else if (active==this.getJPanelGPLigcDoc()) {
			getJCheckBoxGPLigcDoc().setSelected(true);
		} else if (active==this.getJPanelNotepad()) {
			// The suggested path keeps its backslashes in the field. save converts them to forward
			// slashes when OK is pressed.
			getJTextFieldNotepad().setText("C:\\Windows\\Notepad.exe");
		}
	}
}
