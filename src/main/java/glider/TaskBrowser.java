/*
 * Lets the user browse the shared task list by task number or by length, and previews the chosen
 * task in a TaskLister and, when one exists, in the map viewer. The number field acts as the
 * cursor: buttons, arrow and page keys, a typed number, a typed length and deletes all end in
 * showTask, which rewrites that field, fills the length field, the lister and the map, and repacks
 * the dialog. OK commits the numbered task through Utils.setTask and then disposes the dialog.
 * Window activation and closing bracket browsing with rememberTask and restoreTask on the contest.
 * Action, focus and key handlers log exceptions through handleException instead of letting them
 * reach Swing.
 */
package glider;

import glider.data.Task;
import glider.utils.Utils;

import gui.JJDialog;

import java.awt.Color;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The dialog registers itself as the action, focus, key and window listener of its own components,
 * so each callback tells its sources apart by comparing e.getSource() with the lazily built
 * components.
 */
public class TaskBrowser extends JJDialog implements ActionListener, FocusListener,KeyListener, WindowListener{

  private JButton jButtonOK = null;
  private JPanel jFrameContentPane = null;
  private JLabel jLabel6 = null;
  private JLabel jLabel7 = null;
  private JLabel jLabel8 = null;
  private JPanel jPanel2 = null;
  /**
   * Task number field; navigation methods read their starting point from its text, and showTask
   * always writes the shown number back here.
   */
  private JTextField jTextField1 = null;
  /**
   * Length field; showTask fills it with the task length cut to an int, and Enter here searches by
   * length through findTask.
   */
  private JTextField jTextField2 = null;
  /**
   * Built by getTaskLister and given the task list and the FAI label in initTaskLister before any
   * task is shown.
   */
  private TaskLister taskLister = null;
  private JButton jButton2 = null;
  private JPanel jPanel3 = null;
  /**
   * Steps to the next number (the same as the Down key); roundButton2 steps back.
   */
  private RoundButton roundButton1 = null;
  private RoundButton roundButton2 = null;
  private JPanel jPanel1 = null;

    /**
     * Constructs a new Tasks Dialog.
     */
    public TaskBrowser(Frame owner){
        super(owner, "Vælg Opgave", false, false);

        // Initialize this object
        initialize();
    }

  /**
   * The checks are independent ifs, not else-ifs, so one source can trigger more than one handler,
   * as OK does below.
   */
  public void actionPerformed(ActionEvent e){
    if(e.getSource() == getJTextField1()){
      jTextField1Action(e);
    }
    if(e.getSource() == getJTextField2()){
      jTextField2Action(e);
    }
    // OK runs two handlers in order: okAction commits the task first, then disposeAction closes
    // the dialog, so the commit happens while the number field is still readable.
    if(e.getSource() == getJButtonOK()){
      okAction(e);
    }
    if(e.getSource() == getJButtonOK()){
      disposeAction(e);
    }
    if(e.getSource() == getJButton2()){
      deleteAction(e);
    }
    if(e.getSource() == getRoundButton1()){
      nextTaskAction(e);
    }
    if(e.getSource() == getRoundButton2()){
      previousTaskAction(e);
    }
  }
/**
 * Called for every key press on the fields and buttons; keys other than these six fall through
 * with no effect, so typing in the fields is unaffected.
 */
public void checkKeyPress(KeyEvent keyEvent)
{
  if (keyEvent.getKeyCode() == KeyEvent.VK_DOWN) nextTask();
  else if (keyEvent.getKeyCode() == KeyEvent.VK_UP) previousTask();
  else if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_DOWN) next10Task();
  else if (keyEvent.getKeyCode() == KeyEvent.VK_PAGE_UP) previous10Task();
  else if (keyEvent.getKeyCode() == KeyEvent.VK_HOME) firstTask();
  else if (keyEvent.getKeyCode() == KeyEvent.VK_END) lastTask();
}
  private void previousTaskAction(ActionEvent event)
  {
    try
    {
      this.previousTask();
    }
    catch (Throwable exception){ handleException(exception); }
  }
  private void jTextField1Action(ActionEvent event){

    try{
      // Text that is not an integer throws NumberFormatException, which is logged, and the display
      // stays on the previous task.
      this.showTask(Integer.parseInt(getJTextField1().getText()));
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void jTextField2Action(ActionEvent event){

    try{
      // The length text is parsed as a double inside findTask, so for example "250" or "250.5"
      // both work; unparsable text is logged here.
      this.findTask(this.getJTextField2().getText());
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void okAction(ActionEvent event)
  {
    try
    {
      this.setTask();
    }
    catch (Throwable exception) { handleException(exception); }
  }


  private void showCurrentAction(WindowEvent event)
  {
    try
    {
      this.showCurrent();
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void deleteAction(ActionEvent event)
  {
    try
    {
      this.delete();
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void nextTaskAction(ActionEvent event)
  {
    try
    {
      this.nextTask();
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void checkKeyPressAction(KeyEvent event)
  {
    try
    {
      this.checkKeyPress(event);
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void disposeAction(ActionEvent event){

    try{
      this.dispose();
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void requestFocusAction(WindowEvent event){

    try{
      this.getJTextField2().requestFocus();
    }
    catch (Throwable exception){ handleException(exception); }
  }


  private void initTaskLister(){

    try{
      // Hands the lister the shared task list and the FAI label so that it can update that label
      // for each task it shows.
      this.getTaskLister().init(this.connEtoM3_Tasks(),this.getJLabel8());
    }
    catch (Throwable exception){ handleException(exception); }
  }
  public Tasks connEtoM3_Tasks()
  {
    return COMMON.getTasks();
  }

  private void selectAllTextField1(FocusEvent event)
  {
    try
    {
      // Selecting all on focus gain means typed digits replace the old number instead of being
      // appended to it.
      getJTextField1().selectAll();
    }
    catch (Throwable exception){ handleException(exception); }
  }
  /**
   * Method selectAllTextField2 called on gaining focus
   */

  private void selectAllTextField2(FocusEvent event)
  {
    try
    {
      getJTextField2().selectAll();
    }
    catch (Throwable exception){ handleException(exception); }
  }

/**
 * On unparsable text or an unknown number nothing is deleted and OK stays as it was. After a
 * delete OK is re-enabled only if a task is left to show.
 */
public void delete()
{
  int number;
  try
  {
    // Unparsable text makes delete a no-op, before OK is touched.
    number = new Integer(this.getJTextField1().getText()).intValue();
  }
  catch(Exception e){ return;}
  Tasks tasks = COMMON.getTasks();
  if(tasks.getTask(number)==null) return;
  // OK is disabled before deleting; if tasks.delete throws, the exception leaves OK disabled and
  // the display unchanged.
  getJButtonOK().setEnabled(false);
  tasks.delete(number);
  Task t = tasks.getTask(number);
  // When no task answers to the deleted number afterwards, the number below is tried; for example
  // deleting 5 of 5 shows task 4.
  if(t==null && number>0) t = tasks.getTask(--number);
  this.getJTextField1().setText(""+number);
  this.getJTextField2().setText(t == null ? "" : ""+(int)t.length());
  // OK is enabled only when a task is left to show after the step above.
  if(t != null) getJButtonOK().setEnabled(true);
  this.getTaskLister().showTask(t);
  if (COMMON.getMapViewer() != null)
    COMMON.getMapViewer().setContestList(t);
}


void findTask(String length){

  Task t;
  // new Double throws on unparsable text, and the exception goes to the caller, so nothing is
  // shown.
  double l = (new Double(length));
  // Scans numbers 1..count and shows the first task whose length is at least the requested one;
  // with lengths 100, 200, 300 and input 150 it shows task 2.
  for(int i=1; i<=COMMON.getTasks().count(); i++){
    t = COMMON.getTasks().getTask(i);
    if(t.length() >= l){
      this.showTask(i);
      return;
    }
  }
  // No task is long enough, so the last number is shown; with an empty list this is showTask(0).
  this.showTask(COMMON.getTasks().count());
}
public void firstTask()
{
  showTask(1);
}


  /**
   * Only the two text fields register this listener, so the other focus sources are ignored.
   */
  public void focusGained(FocusEvent e){

    if(e.getSource() == getJTextField1()){
      selectAllTextField1(e);
    }
    if(e.getSource() == getJTextField2()){
      selectAllTextField2(e);
    }
  }


  public void focusLost(FocusEvent e)
  {
  }


  /**
   * Each getter builds its component on the first call and returns the same instance afterwards,
   * so the layout code and initConnections can call them in any order.
   */
  private JButton getJButtonOK(){
    if(jButtonOK == null){
      try{
        jButtonOK = new JButton();
        jButtonOK.setName("JButton1");
        jButtonOK.setText("OK");
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jButtonOK;
  }


  private JButton getJButton2()
  {
    if(jButton2 == null)
    {
      try
      {
        jButton2 = new JButton();
        jButton2.setName("JButton2");
        jButton2.setToolTipText("Sletter opgaven, dog ikke i konkurrencen");
        jButton2.setText("Slet");
        jButton2.setBackground(Color.red);
        jButton2.setForeground(Color.white);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jButton2;
  }


  private JPanel getJFrameContentPane(){
    if(jFrameContentPane == null){
      try{
        jFrameContentPane = new JPanel();
        jFrameContentPane.setName("JFrameContentPane");
        jFrameContentPane.setLayout(new GridBagLayout());
        // Content pane grid: the number and length row is at (0,0), the lister fills (0,1) and
        // takes all extra space, and the button column at (1,0) spans both rows.
        GridBagConstraints constraintsJPanel2 = new GridBagConstraints();
        constraintsJPanel2.gridx = 0; constraintsJPanel2.gridy = 1;
        constraintsJPanel2.fill = GridBagConstraints.BOTH;
        constraintsJPanel2.weightx = 1.0;
        constraintsJPanel2.weighty = 1.0;
        // jFrameContentPane is assigned before these self-calls, so getJFrameContentPane returns
        // the panel under construction instead of recursing.
        getJFrameContentPane().add(getJPanel2(),constraintsJPanel2);
        GridBagConstraints constraintsJPanel3 = new GridBagConstraints();
        constraintsJPanel3.gridx = 1; constraintsJPanel3.gridy = 0;
        constraintsJPanel3.gridheight = 2;
        constraintsJPanel3.fill = GridBagConstraints.VERTICAL;
        constraintsJPanel3.weighty = 1.0;
        getJFrameContentPane().add(getJPanel3(),constraintsJPanel3);
        GridBagConstraints constraintsJPanel1 = new GridBagConstraints();
        constraintsJPanel1.gridx = 0; constraintsJPanel1.gridy = 0;
        constraintsJPanel1.fill = GridBagConstraints.HORIZONTAL;
        getJFrameContentPane().add(getJPanel1(),constraintsJPanel1);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jFrameContentPane;
  }


  private JLabel getJLabel6(){
    if(jLabel6 == null){
      try{
        jLabel6 = new JLabel();
        jLabel6.setName("JLabel6");
        jLabel6.setText("Opgave Nr:");
        jLabel6.setHorizontalAlignment(JLabel.RIGHT);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jLabel6;
  }


  private JLabel getJLabel7(){
    if(jLabel7 == null){
      try{
        jLabel7 = new JLabel();
        jLabel7.setName("JLabel7");
        jLabel7.setText("Længde:");
        jLabel7.setHorizontalAlignment(JLabel.RIGHT);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jLabel7;
  }


  /**
   * Starts grey; the lister receives this label in initTaskLister and can restyle it per task.
   */
  private JLabel getJLabel8(){
    if(jLabel8 == null){
      try{
        jLabel8 = new JLabel();
        jLabel8.setName("JLabel8");
        jLabel8.setToolTipText("Her vises om kravene til en FAI trekant er opfyldt");
        jLabel8.setText("FAI");
        jLabel8.setForeground(new Color(204, 204, 204));
        jLabel8.setHorizontalAlignment(JLabel.CENTER);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jLabel8;
  }


  /**
   * One row, left to right: number label, number field, FAI label, length label, length field;
   * only the two fields stretch horizontally.
   */
  private JPanel getJPanel1(){
    if(jPanel1 == null){
      try{
        jPanel1 = new JPanel();
        jPanel1.setName("JPanel1");
        jPanel1.setLayout(new GridBagLayout());
        GridBagConstraints constraintsJLabel6 = new GridBagConstraints();
        constraintsJLabel6.gridx = 0; constraintsJLabel6.gridy = 0;
        constraintsJLabel6.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel6(),constraintsJLabel6);
        GridBagConstraints constraintsJTextField1 = new GridBagConstraints();
        constraintsJTextField1.gridx = 1; constraintsJTextField1.gridy = 0;
        constraintsJTextField1.fill = GridBagConstraints.HORIZONTAL;
        constraintsJTextField1.weightx = 1.0;
        constraintsJTextField1.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getJTextField1(),constraintsJTextField1);
        GridBagConstraints constraintsJLabel8 = new GridBagConstraints();
        constraintsJLabel8.gridx = 2; constraintsJLabel8.gridy = 0;
        constraintsJLabel8.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel8(),constraintsJLabel8);
        GridBagConstraints constraintsJLabel7 = new GridBagConstraints();
        constraintsJLabel7.gridx = 3; constraintsJLabel7.gridy = 0;
        constraintsJLabel7.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getJLabel7(),constraintsJLabel7);
        GridBagConstraints constraintsJTextField2 = new GridBagConstraints();
        constraintsJTextField2.gridx = 4; constraintsJTextField2.gridy = 0;
        constraintsJTextField2.fill = GridBagConstraints.HORIZONTAL;
        constraintsJTextField2.weightx = 1.0;
        constraintsJTextField2.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getJTextField2(),constraintsJTextField2);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jPanel1;
  }


  private JPanel getJPanel2(){
    if(jPanel2 == null){
      try{
        jPanel2 = new JPanel();
        jPanel2.setName("JPanel2");
        jPanel2.setLayout(new GridBagLayout());
        GridBagConstraints constraintsTaskLister = new GridBagConstraints();
        constraintsTaskLister.gridx = 0; constraintsTaskLister.gridy = GridBagConstraints.RELATIVE;
        constraintsTaskLister.gridwidth = 5;
        constraintsTaskLister.gridheight = GridBagConstraints.REMAINDER;
        constraintsTaskLister.fill = GridBagConstraints.BOTH;
        constraintsTaskLister.weightx = 1.0;
        constraintsTaskLister.weighty = 1.0;
        getJPanel2().add(getTaskLister(),constraintsTaskLister);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jPanel2;
  }


  /**
   * Top to bottom by gridy: delete (0), previous (1), next (2), OK (3).
   */
  private JPanel getJPanel3()
  {
    if(jPanel3 == null)
    {
      try
      {
        jPanel3 = new JPanel();
        jPanel3.setName("JPanel3");
        jPanel3.setLayout(new GridBagLayout());
        GridBagConstraints constraintsRoundButton1 = new GridBagConstraints();
        constraintsRoundButton1.gridx = 1; constraintsRoundButton1.gridy = 2;
        constraintsRoundButton1.insets = new Insets(0, 0, 5, 0);
        getJPanel3().add(getRoundButton1(),constraintsRoundButton1);
        GridBagConstraints constraintsRoundButton2 = new GridBagConstraints();
        constraintsRoundButton2.gridx = 1; constraintsRoundButton2.gridy = 1;
        constraintsRoundButton2.anchor = GridBagConstraints.NORTH;
        constraintsRoundButton2.insets = new Insets(5, 0, 5, 0);
        getJPanel3().add(getRoundButton2(),constraintsRoundButton2);
        GridBagConstraints constraintsJButton1 = new GridBagConstraints();
        constraintsJButton1.gridx = 1; constraintsJButton1.gridy = 3;
        constraintsJButton1.anchor = GridBagConstraints.SOUTH;
        // OK is the only component with vertical weight, so it takes the spare height and its
        // SOUTH anchor keeps it at the bottom of the column.
        constraintsJButton1.weighty = 1.0;
        constraintsJButton1.insets = new Insets(0, 0, 10, 0);
        getJPanel3().add(getJButtonOK(),constraintsJButton1);
        GridBagConstraints constraintsJButton2 = new GridBagConstraints();
        constraintsJButton2.gridx = 1; constraintsJButton2.gridy = 0;
        constraintsJButton2.anchor = GridBagConstraints.NORTH;
        constraintsJButton2.insets = new Insets(0, 0, 1, 0);
        getJPanel3().add(getJButton2(),constraintsJButton2);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jPanel3;
  }


  private JTextField getJTextField1()
  {
    if(jTextField1 == null)
    {
      try
      {
        jTextField1 = new JTextField();
        jTextField1.setName("JTextField1");
        jTextField1.setToolTipText("Indtast ønsket opgave nummer");
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jTextField1;
  }


  public JTextField getJTextField2(){
    if(jTextField2 == null){
      try{
        jTextField2 = new JTextField();
        jTextField2.setName("JTextField2");
        jTextField2.setToolTipText("Indtast ønsket opgave længde");
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return jTextField2;
  }


  private RoundButton getRoundButton1(){
    if(roundButton1 == null){
      try{
        roundButton1 = new RoundButton();
        roundButton1.setName("RoundButton1");
        // Icons are loaded by class path through the class loader, so the png files must be
        // packaged under glider/resourcer.
        roundButton1.setIcon(new ImageIcon(TaskBrowser.class.getClassLoader().getResource("glider/resourcer/bigger_up.png")));
        roundButton1.setSelectedIcon(new ImageIcon(TaskBrowser.class.getClassLoader().getResource("glider/resourcer/bigger_down.png")));
        roundButton1.setToolTipText("Længere opgave");
        roundButton1.setText("RoundButton1");
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return roundButton1;
  }


  private RoundButton getRoundButton2()
  {
    if(roundButton2 == null)
    {
      try
      {
        roundButton2 = new RoundButton();
        roundButton2.setName("RoundButton2");
        roundButton2.setIcon(new ImageIcon(TaskBrowser.class.getClassLoader().getResource("glider/resourcer/smaller_up.png")));
        roundButton2.setSelectedIcon(new ImageIcon(TaskBrowser.class.getClassLoader().getResource("glider/resourcer/smaller_down.png")));
        roundButton2.setToolTipText("Kortere opgave");
        roundButton2.setText("RoundButton2");
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return roundButton2;
  }


  private TaskLister getTaskLister(){
    if(taskLister == null){
      try{
        taskLister = new TaskLister();
        taskLister.setName("TaskLister");
        taskLister.setFont(new Font("monospaced", Font.PLAIN, 12));
        taskLister.setEnabled(true);
        // Clicking the lister does not request focus, so focus stays on the fields and buttons
        // whose key listeners drive navigation.
        taskLister.setRequestFocusEnabled(false);
      }
      catch (java.lang.Throwable exception){ handleException(exception); }
    }
    return taskLister;
  }

    /**
     * Called whenever the part throws an exception.
     * @param exception Throwable
     */
    private void handleException(Throwable exception){

      // Logs the throwable under this class's name and swallows it; callers carry on as if the
      // step returned.
      COMMON.errorLog (getClass().getName(), exception);
    }


    /**
     * Initializes connections
     */
    private void initConnections() throws Exception
    {
      // Enter in the number field jumps to that number, and Enter in the length field searches by
      // length.
      getJTextField1().addActionListener(this);
      getJTextField2().addActionListener(this);


      getJTextField1().addFocusListener(this);
      getJTextField2().addFocusListener(this);


      getJButtonOK().addActionListener(this);


      this.addWindowListener(this);
      getJButton2().addActionListener(this);
      getRoundButton1().addActionListener(this);
      getRoundButton2().addActionListener(this);
      // Key listeners go on every focusable control, so the navigation keys work whichever field
      // or button has focus.
      getJTextField1().addKeyListener(this);
      getJTextField2().addKeyListener(this);
      getJButtonOK().addKeyListener(this);
      getJButton2().addKeyListener(this);
      getRoundButton1().addKeyListener(this);
      getRoundButton2().addKeyListener(this);
    }


  /**
   * Initialize this object
   */
  private void initialize()
  {
    // The content pane is built before initConnections so the listeners attach to the components
    // actually shown, and the lister is initialised before showTask(1) pushes the first task into
    // it.
    try{
      // Name the object
      this.setName("TaskBrowser");

      // Set close operation
      this.setDefaultCloseOperation(DISPOSE_ON_CLOSE);

      // Set the size of the Frame
      this.setSize(280,177);
      // Set the content pane
      this.setContentPane(getJFrameContentPane());

      // Initialize the connections
      initConnections();

      // Initialize TaskList
      this.initTaskLister();


      // Starts on task 1; showTask also packs the dialog to its first size, overriding setSize
      // above.
      this.showTask(1);


      // Set default button
      this.getRootPane().setDefaultButton(this.getJButtonOK());
    }
    catch (java.lang.Throwable ivjExc){ handleException(ivjExc); }

    // Placed after the try so that the position is set even when setup fails and is logged.
    this.setLocation(10,10);
  }

  public void keyPressed(KeyEvent e)
  {
    this.checkKeyPressAction(e);
  }
  public void keyReleased(KeyEvent e){}
  public void keyTyped(KeyEvent e){}
public void lastTask()
{
  // With count 0 this shows number 0, which has no task, so only the length field is cleared.
  this.showTask(COMMON.getTasks().count());
}
public void next10Task()
{
  String s;
  int number;
  s = this.getJTextField1().getText();
  try
  {
    // Steps forward ten and clamps to the last number; with text "3" and 8 tasks it shows 8.
    // Unparsable text restarts at 1.
    number = new Integer(s).intValue();
    number = number + 10;
    if(number>COMMON.getTasks().count()) number = COMMON.getTasks().count();
  }
  catch(Exception e){ number = 1; }
  this.showTask(number);
}
public void nextTask()
{
  String s;
  int number;
  s = this.getJTextField1().getText();
  try
  {
    // Steps forward one but stays put at the end; with text "7" and 7 tasks, 8 is undone back to
    // 7.
    number = new Integer(s).intValue();
    number++;
    if(number>COMMON.getTasks().count()) number--;
  }
  catch(Exception e){ number = 1; }
  this.showTask(number);
}
public void previous10Task()
{
  String s;
  int number;
  s = this.getJTextField1().getText();
  try
  {
    // Steps back ten and clamps at 1; text "4" gives -6, which becomes 1.
    number = new Integer(s).intValue();
    number = number - 10;
    if(number<1) number = 1;
  }
  catch(Exception e){ number = 1; }
  this.showTask(number);
}
public void previousTask()
{
  String s;
  int number;
  s = this.getJTextField1().getText();
  try
  {
    // Steps back one and never goes below 1; text "1" stays at 1.
    number = new Integer(s).intValue()-1;
    if(number<1) number = 1;
  }
  catch(Exception e){ number = 1; }
  this.showTask(number);
}


  public void setTask(Task task)
  {
// All committing of a chosen task happens in Utils.setTask; this dialog only picks the task.
Utils.setTask(task);
  }


  public void setTask()
  {
    int number;
    try
    {
      // Unparsable text commits nothing; a number without a task passes null on to setTask.
      number = new Integer(this.getJTextField1().getText()).intValue();
    }
    catch(Exception e){ return;}
    Task task = COMMON.getTasks().getTask(number);
    this.setTask(task);
  }


  public void showCurrent()
  {
    Task t = COMMON.getCurrentTask();
    if (t==null)
    {
      Tasks tasks = COMMON.getTasks();
      if(tasks!=null) t = tasks.getTask(1);
    }
    else
    {
      // Translates the current task object to its position in the list, so the number field and
      // lister line up with it.
      this.showTask(COMMON.getTasks().getTaskNumber(t));
    }
  }


    void showTask(int number)
    {
      // The number is written before the lookup, so even a missing task leaves the typed number
      // visible.
      this.getJTextField1().setText(""+number);
      Task t = COMMON.getTasks().getTask(number);
      // With no task the length field is cleared and the method returns early, leaving the lister
      // and the map on their previous task and skipping the repack.
      if(t==null)
      {
        this.getJTextField2().setText("");
        return;
      }
      else this.getJTextField2().setText(""+(int)t.length());
      // The length field gets the length cut to an int, so 312.7 shows as "312"; the lister then
      // renders the full task.
      this.getTaskLister().showTask(t);

      // The map viewer is optional and is updated only when one is registered.
      if (COMMON.getMapViewer() != null){
        COMMON.getMapViewer().setContestList(t);
      }
        int lines = t.size();
      if (lines < 5) lines=5;

      // Size the dialog to fit its contents
      this.pack();
    }
    void showTask(String number)
    {
      int i;
      try
      {
        // Unparsable text becomes 0, which shows the number 0 and clears the length field.
        i = new Integer(number).intValue();
      }
      catch(Exception e){ i=0; }
      this.showTask(i);
    }


  public void windowActivated(WindowEvent e)
  {
    // Runs on every activation, not only the first, so the contest's task is remembered again and
    // the dialog jumps back to the current task each time it regains focus.
    COMMON.getContest().rememberTask();
    this.showCurrent();
  }


  public void windowClosed(WindowEvent e)
  {
    // Restores the task remembered on activation, so browsing without pressing OK leaves the
    // contest's task as it was.
    COMMON.getContest().restoreTask();
    if(e.getSource() == this)
    {
      this.showCurrentAction(e);
    }
  }


  public void windowClosing(WindowEvent e){}


  public void windowDeactivated(WindowEvent e){}


  public void windowDeiconified(WindowEvent e)
  {
  }


  public void windowIconified(WindowEvent e)
  {
  }


  public void windowOpened(WindowEvent e)
  {
    // Puts the caret in the length field when the dialog opens, so a length can be typed straight
    // away.
    if(e.getSource() == this)
    {
      this.requestFocusAction(e);
    }
  }
}
