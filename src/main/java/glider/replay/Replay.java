/*
 * Runs a non-modal dialog that replays the chosen planes' IGC logs on the map by advancing a
 * shared clock. Each time the dialog is shown, prepareRace asks which planes to show, builds a
 * MovingPlane and a LogHolder for each existing log, and widens minTime and maxTime over them. A
 * Ticker thread then advances the clock every 100 ms while playing and pushes each time to the
 * slider and to every listener. The buttons, combo box and slider reach their handlers through the
 * adapter classes, and hiding the dialog stops the thread and removes the planes.
 */
package glider.replay;

import glider.COMMON;
import glider.Day;
import glider.Glider;
import glider.Home;
import glider.MapViewer;

import gui.JJDialog;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JToggleButton;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;

public class Replay extends JJDialog implements ActionListener {

  /**
   * Holds the clock, the play state and the step size; its thread field decides which loop may
   * run.
   */
  Ticker ticker = new Ticker();
  ArrayList<TimeListener> listeners = new ArrayList<>();

  JPanel jPanel1 = new JPanel();
  BorderLayout borderLayout1 = new BorderLayout();
  JPanel jPanel2 = new JPanel();
  JPanel jPanel3 = new JPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  GridLayout gridLayout1 = new GridLayout();
  JToggleButton jButtonPause = new JToggleButton();
  JToggleButton jButtonPlay = new JToggleButton();
  JPanel jPanel4 = new JPanel();
  JComboBox jComboBoxDelay = new JComboBox();
  BorderLayout borderLayout2 = new BorderLayout();
  JLabel jLabel1 = new JLabel();
  JButton jButtonRewind = new JButton();
  JSlider jSlider1 = new JSlider();
  Border border1;
  JToggleButton jButtonSynch = new JToggleButton();

  public Replay(Frame frame, String title) {
    super(frame, title, false, false);
    try {
      jbInit();
      init();
      pack();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  public Replay() {
    this(null,"");
  }

  long maxTime = 0;
  long minTime = Long.MAX_VALUE;


  /**
   * minTime and maxTime grow to the widest range over all listeners added since the last
   * prepareRace.
   */
  public void addTimeListener(TimeListener l) {
    listeners.add(l);
    if(l.getMaxTime() > maxTime) {
      maxTime = l.getMaxTime();
    }
    if(l.getMinTime() < minTime) {
      minTime = l.getMinTime();
    }
  }

  private void init() throws Exception {
    jComboBoxDelay.addItem("1");
    jComboBoxDelay.addItem("2");
    jComboBoxDelay.addItem("5");
    jComboBoxDelay.addItem("10");
    jComboBoxDelay.addItem("20");
    jComboBoxDelay.addItem("50");
    jComboBoxDelay.setSelectedIndex(0);

    // A change of class or day hides the dialog through actionPerformed, which ends the running
    // replay.
    COMMON.currentClassBox.addActionListener(this);
    COMMON.currentDay.addActionListener(this);

  }

  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder(0, 5, 0, 0);
    jPanel1.setLayout(borderLayout1);
    jPanel2.setLayout(flowLayout1);
    // 0 is FlowLayout.LEFT.
    flowLayout1.setAlignment(0);
    jPanel3.setLayout(gridLayout1);
    gridLayout1.setHgap(0);
    jPanel4.setLayout(borderLayout2);
    jLabel1.setText("Fart:");
    jPanel4.setBorder(border1);
    jButtonPlay.addActionListener(new glider.replay.Replay_jButtonPlay_actionAdapter(this));
    jButtonPause.addActionListener(new glider.replay.Replay_jButtonPause_actionAdapter(this));
    jButtonRewind.addActionListener(new glider.replay.Replay_jButtonRewind_actionAdapter(this));
    jButtonSynch.addActionListener(new glider.replay.Replay_jButtonSynch_actionAdapter(this));
    jComboBoxDelay.addActionListener(new glider.replay.Replay_jComboBoxDelay_actionAdapter(this));
    jSlider1.addChangeListener(new glider.replay.Replay_jSlider1_changeAdapter(this));
    getContentPane().add(jPanel1, BorderLayout.CENTER);
    jPanel1.add(jPanel2, BorderLayout.SOUTH);
    jPanel2.add(jPanel3, null);
    jPanel3.add(jButtonPlay, null);
    jPanel3.add(jButtonPause, null);
    jPanel3.add(jButtonRewind, null);
    jPanel3.add(jButtonSynch, null);
    jPanel3.add(jPanel4, null);
    jPanel4.add(jComboBoxDelay, BorderLayout.CENTER);
    jPanel4.add(jLabel1, BorderLayout.WEST);
    jPanel1.add(jSlider1, BorderLayout.CENTER);
    URL url = Replay.class.getClassLoader().getResource("glider/resourcer/Synch16.gif");
    this.jButtonSynch.setIcon(new ImageIcon(url));    
    url = Replay.class.getClassLoader().getResource("glider/resourcer/Play16.gif");
    this.jButtonPlay.setIcon(new ImageIcon(url));
    url = Replay.class.getClassLoader().getResource("glider/resourcer/Pause16.gif");
    this.jButtonPause.setIcon(new ImageIcon(url));
    url = Replay.class.getClassLoader().getResource("glider/resourcer/Rewind16.gif");
    this.jButtonRewind.setIcon(new ImageIcon(url));

    jButtonPause.setToolTipText("Pause");
    jButtonPlay.setToolTipText("Afspil");
    jButtonRewind.setToolTipText("Forfra");
    jButtonSynch.setToolTipText("Synkroniser start");

  }

  public void actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  private void tick(long time) {
    // The tick at or past maxTime pauses playback but is still sent, so every plane shows its last
    // fix.
    if(time >= maxTime) {
      ticker.pause();
    }
    
    jSlider1.setValue(percent(time));
    
    for (int i = 0; i < listeners.size(); i++) {
      TimeListener l = listeners.get(i);
      l.tick(time);
    }
  }

  /**
   * The slider position of a time: with min 10:00:00, max 12:00:00 and time 11:00:00 this gives 50.
   */
  private int percent(long time) {
    return (int)(100*(time - minTime)/(maxTime-minTime));
  }

  private class Ticker implements Runnable {

    /**
     * The combo box value; each active pass adds step × 10,000 ms to the clock.
     */
    int step = 1000;
    volatile boolean active;
    volatile boolean alive;
    /**
     * The thread of the latest showing; an older loop ends when it sees another thread here.
     */
    volatile Thread thread;
    /**
     * rewind, which run calls first, replaces this with the current minTime before any tick.
     */
    long time = minTime;

    public void stop() {
      alive = false;
    }

    public void play() {
      active = true;
      jButtonPlay.setSelected(true);
      jButtonPause.setSelected(false);
    }

    public void pause() {
      jButtonPlay.setSelected(false);
      jButtonPause.setSelected(true);
      active = false;
    }

    public void rewind() {
      jSlider1.setValue(0);

      time = minTime;
      pause();
      for (int i = 0; i < listeners.size(); i++) {
        TimeListener l = listeners.get(i);
        l.rewind();
      }
    }

    public void setStep(int step) {
      this.step = step;
    }

    /**
     * Moving back, the listeners search their fixes from the start again.
     */
    public void setTime(long time) {
      // Only a move back rewinds the listeners, since their scans only go forward.
      if (time < this.time)
        for (TimeListener l : listeners)
          l.rewind();
      this.time = time;
    }

    public void run() {
      alive = true;
      rewind();
      play();
      // An older loop ends once setVisible starts a newer thread, even if alive is true again.
      while (alive && thread == Thread.currentThread()) {
        if (active) {
          tick(time);
          // With step 5, each pass adds 50,000 ms, so at 10 passes a second the log plays 500
          // times faster than real time.
          time += (long) (step * 10_000);
        }

        try {
          Thread.sleep(100);
        } catch (InterruptedException e) {

        }
      }

    }
  }

  @Override
  public void setVisible(boolean value) {
    super.setVisible(value);

    if (value) {
      // prepareRace blocks on the modal plane choice, so the thread starts only after the planes
      // are set up; thread is assigned before start so the new loop passes its own check.
      prepareRace();
      (ticker.thread = new Thread(ticker)).start();
    } else {
      ticker.stop();
      COMMON.getMapViewer().removeMovingPlanes();
    }
  }

  void prepareRace() {
    jSlider1.setValue(0);

    MapViewer mapViewer = COMMON.getMapViewer();
    mapViewer.removeMovingPlanes();
    // Each opening replays the planes chosen now, over their own time range.
    listeners.clear();
    maxTime = 0;
    minTime = Long.MAX_VALUE;

    int planeCount = COMMON.getContest().getCurrentClass().planeCount();

    // The log folder is the home folder plus the contest name, then a subfolder named "Dag " and
    // the selected day's number.
    String dirName = Home.getHome() + COMMON.getContest().getName() + Home.SEP + "Dag " + ((Day) COMMON.currentDay.getSelectedItem()).getDay();

    ArrayList planes = new ArrayList();
    for (int i = 0; i < planeCount; i++) {
      String name = COMMON.getContest().getCurrentClass().getPlane(i).getContestNumber();
      planes.add(name);
    }

    // ReplayOptions is modal, so this call returns only after its OK button hides it.
    ReplayOptions ro = new ReplayOptions(new Frame(), "Vælg viste fly", planes);
    ro.setVisible(true);
    
    for (Object selected : ro.getSelectedPlanes()) {
      String name = (String)selected;
      
      Color color = getColor(name);
      String fileName = dirName + Home.SEP + name + ".igc";
      File igcFile = new File(fileName);
      // A chosen plane with no log file in the folder gets no plane or listener.
      if (igcFile.exists()) {
        MovingPlane plane = new MovingPlane(name, color, mapViewer);
        LogHolder logHolder = new LogHolder(igcFile, plane);
        addTimeListener(logHolder);
      }
    }

  }

  Color[] colors = {
    Color.black, Color.gray.darker(), Color.blue, new Color(200,200,255), Color.cyan, Color.white,
    Color.cyan.darker(), Color.green, new Color(200,255,200), Color.magenta, Color.orange, Color.pink,
    Color.red, Color.yellow
  };

  /**
   * The first two characters are summed and taken modulo the 14 colors: "OP" gives 79 + 80 = 159,
   * and 159 % 14 = 5, which is white.
   */
  Color getColor(String name) {
    if (name == null || name.length() == 0) {
      return Color.BLACK;
    }

    char c = name.charAt(0);
    if (name.length() > 1) {
      c += name.charAt(1);
    }
    return colors[((int) c) % 14];
  }

  void jButtonPlay_actionPerformed(ActionEvent e) {
    ticker.play();
  }

  void jButtonPause_actionPerformed(ActionEvent e) {
    ticker.pause();
  }

  void jButtonRewind_actionPerformed(ActionEvent e) {
    ticker.rewind();
  }

  void jButtonSynch_actionPerformed(ActionEvent e) {
    // The on or off value comes from Glider.getRoundButtonRace() and is set on every current
    // listener.
    boolean synchroneous = Glider.getRoundButtonRace().isSelected();
    for (TimeListener tl : listeners) {
      tl.setSynchroneous(synchroneous);
    }
  }

  void jComboBoxDelay_actionPerformed(ActionEvent e) {
    int step = Integer.parseInt((String) jComboBoxDelay.getSelectedItem());
    ticker.setStep(step);
  }

  /**
   * A drag of the slider moves the replay to that time. The ticker's own moves of the slider match
   * its time, so they are not taken as drags.
   */
  void jSlider1_stateChanged(ChangeEvent e) {
    if (jSlider1.getValue() == percent(ticker.time))
      return;
    // With min 10:00:00, max 12:00:00 and the slider at 25, the clock moves to 10:30:00.
    ticker.setTime(minTime + (maxTime - minTime) * jSlider1.getValue() / 100);
  }
}
