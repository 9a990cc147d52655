/*
 * Shows a track's altitude trace in a dialog that spans the screen width, around a scrolled
 * BarographPanel. The dialog has a zoom box, readouts for height, UTC and m/s, series check boxes
 * and two sliders. Each control's adapter calls a handler here, which passes the new setting on to
 * the panel. The dialog listens to the Track singleton: on trackChanged it resizes the mark slider
 * and puts the flight time in the title. The zoom handler sets reduction, which trackChanged also
 * divides by, so a zoom must have been handled before a track change.
 */
package glider;

import gui.JJDialog;
import gui.JJDisplayField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.awt.event.ComponentEvent;
import java.util.Vector;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;

public class Barogram extends JJDialog
  implements TrackListener, AdjustmentListener
{
  /**
   * Largest zoom factor; dividing it by the chosen zoom gives reduction, so zoom 10 maps one
   * sample to each slider step.
   */
  private final int MAXZOOM = 10;
  /**
   * Samples per step of the mark slider, from 10 at zoom 1 down to 1 at zoom 10; assigned only in
   * jComboBoxZoom_actionPerformed and used there and in trackChanged as a divisor.
   */
  private int reduction;

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanelTop = new JPanel();
  JPanel jPanelEast = new JPanel();
  JPanel jPanelCenter = new JPanel();
  GridBagLayout gridBagLayout1 = new GridBagLayout();
  JLabel jLabel1 = new JLabel();
  JComboBox jComboBoxZoom = new JComboBox();
  JLabel jLabel2 = new JLabel();
  JJDisplayField jJDisplayFieldHeight = new JJDisplayField();
  JLabel jLabel3 = new JLabel();
  JJDisplayField jJDisplayFieldUtc = new JJDisplayField();
  JLabel jLabel4 = new JLabel();
  JJDisplayField jJDisplayFieldMs = new JJDisplayField();
  GridBagLayout gridBagLayout2 = new GridBagLayout();
  JCheckBox jCheckBox1500ft = new JCheckBox();
  JCheckBox jCheckBox2500ft = new JCheckBox();
  JCheckBox jCheckBox1000m = new JCheckBox();
  JCheckBox jCheckBoxHeight = new JCheckBox();
  JCheckBox jCheckBoxGps = new JCheckBox();
  JCheckBox jCheckBoxBaro = new JCheckBox();
  JCheckBox jCheckBoxNoise = new JCheckBox();
  JTextField jTextFieldVarHeight = new JTextField();
  GridBagLayout gridBagLayout3 = new GridBagLayout();
  JSlider jSliderMark = new JSlider();
  JSlider jSliderOffset = new JSlider();
	/**
	 * The handlers below forward each control's new setting to this panel, which sits inside
	 * jScrollPane.
	 */
	BarographPanel barographPanel = new BarographPanel();
  JScrollPane jScrollPane = new JScrollPane();

  public Barogram(Frame frame)
  {
    super(frame, "Barogram", false, false);

    try
    {
      // jbInit builds the layout and attaches every listener before init fills the zoom box and
      // hands the panel its scroller and readout fields.
      jbInit();
			init();
      pack();
			// Horizontal size always equal to screen size!
			int screenWidth = Toolkit.getDefaultToolkit().getScreenSize().width;
			setSize(screenWidth, getSize().height);
    }
    catch(Exception ex)
    {
      // An exception while building is only printed, so the dialog object is still created.
      ex.printStackTrace();
    }
  }

  /**
   * Builds the dialog with no owner frame.
   */
  public Barogram()
  {
    this(null);
  }

	private void init() throws Exception
	{
		// Each item must parse as an integer because jComboBoxZoom_actionPerformed reads it with
		// Integer.parseInt; dividing MAXZOOM by them gives reduction 10, 5, 2 or 1.
		jComboBoxZoom.addItem("1");
		jComboBoxZoom.addItem("2");
		jComboBoxZoom.addItem("5");
		jComboBoxZoom.addItem("10");
		jComboBoxZoom.setSelectedIndex(0); // Initial zoom

  	jScrollPane.setViewportView(barographPanel);
  	// The panel gets the scroll pane and the mark slider, then the three readout fields it writes
  	// to.
  	barographPanel.setScroller(jScrollPane, jSliderMark);
    barographPanel.setUp(jJDisplayFieldUtc, jJDisplayFieldHeight, jJDisplayFieldMs);

    // From here on trackChanged runs whenever the track reports a change.
    Track.getInstance().addListener(this);
	}

  /**
   * Sets texts, sizes, initial check states and listeners, then lays out the parts: zoom and
   * readouts in the top row, series check boxes in the east column, and the scroll pane in the
   * centre with the mark slider above it and the offset slider to its left.
   */
  private void jbInit() throws Exception
  {
    jPanel1.setLayout(borderLayout1);
    jPanelTop.setLayout(gridBagLayout1);
    jLabel1.setText("Zoom:");
    jLabel2.setText("Højde:");
    jJDisplayFieldHeight.setPreferredSize(new Dimension(40, 20));
    jJDisplayFieldHeight.setText("");
    jLabel3.setText("UTC:");
    jJDisplayFieldUtc.setPreferredSize(new Dimension(50, 20));
    jJDisplayFieldUtc.setText("");
    jLabel4.setText("m/s:");
    jJDisplayFieldMs.setPreferredSize(new Dimension(30, 20));
    jPanelEast.setLayout(gridBagLayout2);
    jCheckBox1500ft.setText("1500 ft");
    jCheckBox1500ft.addActionListener(new Barogram_jCheckBox1500ft_actionAdapter(this));
    // GPS, Baro, Noise and 1000 m start selected; 1500 ft, 2500 ft and the height check box start
    // cleared.
    jCheckBoxGps.setSelected(true);
    jCheckBoxGps.setText("GPS");
    jCheckBoxGps.addActionListener(new Barogram_jCheckBoxGps_actionAdapter(this));
    jCheckBoxBaro.setSelected(true);
    jCheckBoxBaro.setText("Baro");
    jCheckBoxBaro.addActionListener(new Barogram_jCheckBoxBaro_actionAdapter(this));
    jCheckBoxNoise.setSelected(true);
    jCheckBoxNoise.setText("Støj");
    jCheckBoxNoise.addActionListener(new Barogram_jCheckBoxNoise_actionAdapter(this));
    jCheckBoxHeight.setText("");
    jCheckBoxHeight.addActionListener(new Barogram_jCheckBoxHeight_actionAdapter(this));
    jCheckBox2500ft.setText("2500 ft");
    jCheckBox2500ft.addActionListener(new Barogram_jCheckBox2500ft_actionAdapter(this));
    jCheckBox1000m.setSelected(true);
    jCheckBox1000m.setText("1000 m");
    jCheckBox1000m.addActionListener(new Barogram_jCheckBox1000m_actionAdapter(this));
    // Default height text, sent unparsed to the panel by variableHeightChanged.
    jTextFieldVarHeight.setText("150");
    jTextFieldVarHeight.addActionListener(new Barogram_jTextFieldVarHeight_actionAdapter(this));
    jPanelCenter.setLayout(gridBagLayout3);
    jSliderOffset.setOrientation(JSlider.VERTICAL);
    jSliderOffset.setPreferredSize(new Dimension(16, 20));
    jSliderOffset.addChangeListener(new Barogram_jSliderVertical_changeAdapter(this));
    jSliderMark.addChangeListener(new Barogram_jSliderHorizontal_changeAdapter(this));
    this.addComponentListener(new Barogram_this_componentAdapter(this));
    jComboBoxZoom.addActionListener(new Barogram_jComboBoxZoom_actionAdapter(this));

    this.getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanelTop,  BorderLayout.NORTH);
    jPanel1.add(jPanelEast,  BorderLayout.EAST);
    // Column 0 stacks the check boxes from Noise at row 0 down to 1500 ft at row 6; the height
    // check box spans one column at row 3, so the text field fits beside it in column 1.
    jPanelEast.add(jCheckBox1500ft, new GridBagConstraints(0, 6, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBox2500ft, new GridBagConstraints(0, 5, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBox1000m, new GridBagConstraints(0, 4, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBoxHeight, new GridBagConstraints(0, 3, 1, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBoxGps, new GridBagConstraints(0, 2, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBoxBaro, new GridBagConstraints(0, 1, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jCheckBoxNoise, new GridBagConstraints(0, 0, 2, 1, 0.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelEast.add(jTextFieldVarHeight, new GridBagConstraints(1, 3, 1, 1, 0.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanelCenter,  BorderLayout.CENTER);
    // Only the scroll pane grows in both directions; the mark slider stretches across above it and
    // the offset slider stretches down at its left.
    jPanelCenter.add(jSliderMark, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanelCenter.add(jSliderOffset, new GridBagConstraints(0, 1, 1, 1, 0.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.VERTICAL, new Insets(0, 0, 0, 0), 0, 0));
    jPanelCenter.add(jScrollPane, new GridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    // Each label is right-aligned with a 10-pixel left gap next to its left-aligned field, and all
    // eight columns share spare width equally.
    jPanelTop.add(jLabel1, new GridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 2), 0, 0));
    jPanelTop.add(jComboBoxZoom, new GridBagConstraints(1, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelTop.add(jLabel2, new GridBagConstraints(2, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 2), 0, 0));
    jPanelTop.add(jJDisplayFieldHeight,  new GridBagConstraints(3, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelTop.add(jLabel3,  new GridBagConstraints(4, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 2), 0, 0));
    jPanelTop.add(jJDisplayFieldUtc,  new GridBagConstraints(5, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanelTop.add(jLabel4,  new GridBagConstraints(6, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 10, 0, 2), 0, 0));
    jPanelTop.add(jJDisplayFieldMs,  new GridBagConstraints(7, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 0, 0));
  }

  void jCheckBoxNoise_actionPerformed(ActionEvent e)
  {
    barographPanel.setShowNoise(jCheckBoxNoise.isSelected());
  }

  void jCheckBoxBaro_actionPerformed(ActionEvent e)
  {
    barographPanel.setShowBaro(jCheckBoxBaro.isSelected());
  }

  void jCheckBoxGps_actionPerformed(ActionEvent e)
  {
    barographPanel.setShowGps(jCheckBoxGps.isSelected());
  }

  /**
   * Shared by the height check box and its text field, so a change to either re-sends both the
   * check state and the raw text.
   */
  void variableHeightChanged(ActionEvent e)
  {
    barographPanel.setShowVariable(jCheckBoxHeight.isSelected(), jTextFieldVarHeight.getText());
  }

  void jCheckBox1000m_actionPerformed(ActionEvent e)
  {
    barographPanel.setShow1000m(jCheckBox1000m.isSelected());
  }

  void jCheckBox2500ft_actionPerformed(ActionEvent e)
  {
    barographPanel.setShow2500(jCheckBox2500ft.isSelected());
  }

  void jCheckBox1500ft_actionPerformed(ActionEvent e)
  {
    barographPanel.setShow1500(jCheckBox1500ft.isSelected());
  }


  void jSliderVertical_stateChanged(ChangeEvent e)
  {
    // A default JSlider runs from 0 to 100 and starts at 50, which maps to offsets from -500 to
    // 500 with 0 in the middle; for example a value of 73 gives 230.
    int offset = 10 * (jSliderOffset.getValue() - 50);
    barographPanel.setOffset(offset);
  }

  void jSliderHorizontal_stateChanged(ChangeEvent e)
  {
    // The value is in slider steps of reduction samples each, since the slider's maximum is
    // samples.size()/reduction.
    barographPanel.setMark(jSliderMark.getValue());
  }

  void this_componentResized(ComponentEvent e)
  {
  	// Lets the panel adapt its drawing to the dialog's new size.
  	barographPanel.componentResized();
  }

  public void setVisible(boolean value)
  {
    super.setVisible(value);
		barographPanel.setVisible(value);
  }

	public void calcTrack()
	{
  	barographPanel.calcTrack();
	}

  /**
   * Clears the height and UTC readouts on any adjustment event delivered here; the m/s field keeps
   * its text.
   */
  public void adjustmentValueChanged(AdjustmentEvent e)
  {
    jJDisplayFieldHeight.setText("");
    jJDisplayFieldUtc.setText("");
  }

  /**
   * Detail and selection changes need no action in this dialog; only trackChanged reacts.
   */
  public void detailChanged() {}

  public void selectedChanged() {}

  public void trackChanged()
  {
    // With no samples only the plain title is set, and the slider keeps its old maximum.
    Vector samples = Track.getInstance().getSamples();

    if (samples.size() < 1)
    {
      setTitle("Barogram");
      return;
    }

    // Relies on reduction from the zoom handler; for example 1200 samples at reduction 5 give a
    // maximum of 240.
    jSliderMark.setMaximum(samples.size()/reduction);

    // First UTC
    int delta = 10;
    // Takeoff is the first sample from index 1 on whose pressure altitude is more than delta above
    // the first sample's; if there is none, the scan ends on the last index. For altitudes 100,
    // 105, 120, 130, 100 it stops at index 2, since 120 - 100 = 20 > 10.
    int alt = ((Sample)samples.elementAt(0)).pressAltitude;
    int i = 0;

    for (i = 1; i < samples.size()-1; i++)
    {
      Sample s = ((Sample)samples.elementAt(i));
      if (s.pressAltitude - alt > delta) break;
    }

    // A track of one sample starts and ends at that sample.
    String startTime = ((Sample)samples.elementAt(Math.min(i, samples.size()-1))).time;

    // Last UTC
    alt = ((Sample)samples.elementAt(samples.size()-1)).pressAltitude;

    // Scans back from the second-to-last sample for one more than delta above the last sample, and
    // takes the end time from the sample just after it. In the example above, index 3 (130 - 100 =
    // 30) stops the scan at i = 1, so index 4 gives the end time; with no hit, i ends at size-1
    // and index 1 is used.
    for (i = 1; i < samples.size()-1; i++)
    {
      Sample s = ((Sample)samples.elementAt(samples.size()-i-1));
      if (s.pressAltitude - alt > delta) break;
    }

    String endTime = ((Sample)samples.elementAt(samples.size()-i)).time;
    
		try
		{
	    // Times are read as HHMM from their first four characters; for start 1230 and end 1405,
	    // hours 2 and mins -25 borrow to 1 hour 35 minutes.
	    int hours = Integer.parseInt(endTime.substring(0, 2)) -
	                Integer.parseInt(startTime.substring(0, 2));
	    int mins  =  Integer.parseInt(endTime.substring(2, 4)) -
	                 Integer.parseInt(startTime.substring(2, 4));
	    if (mins < 0)
	    {
	      mins += 60;
	      hours--;
	    }

			// A negative span, with the end before the start, leaves the plain title.
			if (hours >= 0)
        setTitle("Barogram - Flyvetid: " + hours + " timer " + mins + " minutter");
	    else
  	    setTitle("Barogram");
    }
		catch (Exception e)
		{
  	    // A time shorter than four characters or not numeric also falls back to the plain title.
  	    setTitle("Barogram");
		}
  }

  void jComboBoxZoom_actionPerformed(ActionEvent e)
  {
	  String newZoom = (String)jComboBoxZoom.getSelectedItem();
	  int zoom = Integer.parseInt(newZoom);
    // The sample the mark stands on stays selected at the new zoom; -1 stands for none, as at the
    // slider's ends and before the first zoom.
    int selected = barographPanel.markedSample;
    barographPanel.setZoom(zoom);

    // The listed items never give zoom 0; if it occurs, reduction falls back to 10, as at zoom 1.
    if (zoom != 0)
      reduction = MAXZOOM / zoom;
    else
      reduction = MAXZOOM;
    // Slider steps for the whole track at this zoom; for 1200 samples, zoom 2 gives reduction 5
    // and 240 steps.
    int size = Track.getInstance().getSamples().size()/reduction;
    // Value and maximum are set at once, so the slider never passes over another sample.
    jSliderMark.getModel().setRangeProperties(selected >= 0 ? selected / reduction : size, 0, 0, size, false);
    // The slider value is the sample divided by reduction and rounded down, so sample 703 at
    // reduction 5 gives 140; marking it again keeps the exact sample.
    if (selected >= 0)
      barographPanel.markSample(selected);
  }

}
