/*
 * Provides a Swing frame for entering one new turn point: a description, a six-character name
 * whose last character is a type code, latitude and longitude each split into whole and decimal
 * fields, and an optional number and detail. Pressing Enter in the description runs abbreviate,
 * which derives the name and type. Choosing a type runs setType, which rewrites the sixth
 * character. Both pass the name to check, which enables the Add button only for an unused
 * six-character name ending in one of the characters of "ABCDFGHJKNRSTVXY0-". addTp then appends a
 * TurnPoint to the shared list from COMMON and asks the TpManager given to show to refresh.
 */
package glider;

import glider.data.TurnPoint;
import glider.data.TurnPoints;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * The type array that fills the type combo comes from TpTypes; its order must match the string
 * "ABCDFGHJKNRSTVXY0-", because combo indexes are mapped to characters by position in that string.
 */
public class TpNew extends JFrame implements TpTypes {

  /**
   * Stays null until show(parent) runs; addTp dereferences it after a successful add, so show must
   * be called before anything is added.
   */
  private TpManager  parent = null;

  GridBagLayout      gridBagLayout1 = new GridBagLayout();
  JPanel             jPanel1        = new JPanel();
  JPanel             jPanel2        = new JPanel();
  JLabel             jLabelStatus   = new JLabel();
  JPanel             jPanel3        = new JPanel();
  FlowLayout         flowLayout1    = new FlowLayout();
  JPanel             jPanel4        = new JPanel();
  GridLayout         gridLayout1    = new GridLayout();
  JButton            jButtonAdd     = new JButton();
  JButton            jButtonEnd     = new JButton();
  JButton            jButtonClear   = new JButton();
  GridBagLayout      gridBagLayout2 = new GridBagLayout();
  JPanel             jPanel5        = new JPanel();
  JPanel             jPanel6        = new JPanel();
  JPanel             jPanel7        = new JPanel();
  GridBagLayout      gridBagLayout3 = new GridBagLayout();
  GridBagLayout      gridBagLayout4 = new GridBagLayout();
  GridBagLayout      gridBagLayout5 = new GridBagLayout();
  JLabel             jLabel2        = new JLabel();
  TextFieldName      textFieldNameDesc     = new TextFieldName();
  JCheckBox          jCheckBoxLandable     = new JCheckBox();
  JLabel             jLabel3        = new JLabel();
  JLabel             jLabel4        = new JLabel();
  TextFieldCapital   textFieldCapitalName         = new TextFieldCapital();
  JComboBox          jComboBoxType  = new JComboBox<>();
  JLabel             jLabel5        = new JLabel();
  JLabel             jLabel6        = new JLabel();
  JTextField         jTextFieldLat         = new JTextField();
  JLabel             jLabel7        = new JLabel();
  JTextField         jTextFieldLatDec      = new JTextField();
  JLabel             jLabel8        = new JLabel();
  JTextField         jTextFieldLon         = new JTextField();
  JLabel             jLabel9        = new JLabel();
  JTextField         jTextFieldLonDec      = new JTextField();
  JLabel             jLabel10       = new JLabel();
  GridBagLayout      gridBagLayout6 = new GridBagLayout();
  JLabel             jLabel11       = new JLabel();
  JTextField         jTextFieldNumber      = new JTextField();
  JLabel             jLabel12       = new JLabel();
  JTextField         jTextFieldDetail      = new JTextField();
  Border             border1;
  Border             border2;
  Border             border3;
  TitledBorder       titledBorder1;
  /**
   * Placed on the content pane only while the track has pilot events; fillPilotEventCombo removes
   * and re-adds it on every show.
   */
  JComboBox          jComboBoxPilotEvents = new JComboBox<>();
  /**
   * Kept as a single instance so fillPilotEventCombo can detach it before refilling the combo and
   * attach it again afterwards.
   */
  PilotComboListener pilotComboListener = new PilotComboListener();

  /**
   * Any exception from building the layout is logged through COMMON.errorLog and not rethrown, so
   * a failure leaves a partly built frame.
   */
  public TpNew() {
    try  {
      jbInit();
    } catch(Exception e)  {COMMON.errorLog(getClass().getName(),e);
    }
  }

  /**
   * Keeps the first five characters of the name and appends the character at the combo's index in
   * the type string. For example, "EGESKS" with index 0 selected becomes "EGESKA". Names shorter
   * than six characters are left unchanged, and longer names are cut to six.
   */
  public void setType() {
    char type = "ABCDFGHJKNRSTVXY0-".charAt(jComboBoxType.getSelectedIndex());
    String s = textFieldCapitalName.getText();
    if (s.length()<6) return;
    s = textFieldCapitalName.getText().substring(0,5) + type;
    textFieldCapitalName.setText(s);
    check(s);
  }

  /**
   * Turns hyphens into spaces, counts the spaces to size the array, then cuts words off the front
   * one at a time. For example, "Egeskov Slot-X" gives ["Egeskov","Slot","X"]. Doubled or trailing
   * spaces produce empty tokens, and an empty string gives one empty token.
   */
  private String[] getTokens(String s) {
    s = s.replace('-',' ');
    // Split into tokens (words)
    int cnt = 1;
    for (int i=0;i<s.length();i++) {
      if (s.charAt(i)==' ') cnt++;
    }
    String[] result = new String[cnt];
    for (int i=0;i<cnt-1;i++) {
      result[i] = s.substring(0,s.indexOf(' '));
      s = s.substring(s.indexOf(' ')+1);
    }
    result[cnt-1]=s.substring(0);
    return result;
  }

  /**
   * Builds the frame as a grid bag. Row 0 holds the description panel (description and landable,
   * name and type, latitude and longitude). Row 1 holds the optional panel (number and detail).
   * Row 2 holds the status label. Row 3 holds the pilot-event combo in column 0, when present, and
   * the buttons in column 1.
   */
  private void jbInit() throws Exception  {
    border1 = BorderFactory.createEmptyBorder(10,10,10,10);
    border2 = BorderFactory.createCompoundBorder(new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Optionelt"),BorderFactory.createEmptyBorder(10,10,10,10));
    border3 = BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151));
    titledBorder1 = new TitledBorder(border3,"Beskrivelse");
    this.getContentPane().setLayout(gridBagLayout1);
    jLabelStatus.setFont(new java.awt.Font("Dialog", 1, 12));
    jLabelStatus.setForeground(Color.red);
    // Placeholder text that show replaces with a blank before the user sees the frame.
    jLabelStatus.setText("AAA er");
    jPanel3.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jPanel4.setLayout(gridLayout1);
    gridLayout1.setHgap(5);
    jButtonAdd.setText("Tilf\u00f8j");
    jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        jButtonAdd_actionPerformed(e);
      }
    });
    jButtonEnd.setText("Slut");
    jButtonEnd.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        jButtonEnd_actionPerformed(e);
      }
    });
    jButtonClear.setText("Ryd");
    jButtonClear.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        jButtonClear_actionPerformed(e);
      }
    });
    jPanel1.setLayout(gridBagLayout2);
    jPanel7.setLayout(gridBagLayout3);
    jPanel6.setLayout(gridBagLayout4);
    jPanel5.setLayout(gridBagLayout5);
    jLabel2.setText("Eksempel: Egeskov Slot. (Max 20 tegn)");
    jCheckBoxLandable.setText("Landbar");
    textFieldNameDesc.setMinimumSize(new Dimension(160, 21));
    textFieldNameDesc.setPreferredSize(new Dimension(160, 21));
    textFieldNameDesc.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        textFieldNameDesc_actionPerformed(e);
      }
    });
    jLabel3.setText("Navn. (Max 6 tegn)");
    jLabel4.setText("Type");
    textFieldCapitalName.setMinimumSize(new Dimension(60, 21));
    textFieldCapitalName.setPreferredSize(new Dimension(60, 21));
    textFieldCapitalName.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        textFieldCapitalName_actionPerformed(e);
      }
    });
    jLabel5.setText("Bredde. Eksempel: 5510,560");
    jLabel6.setText("L\u00e6ngde. Eksempel: 1029,420");
    jTextFieldLat.setMinimumSize(new Dimension(40, 21));
    jTextFieldLat.setPreferredSize(new Dimension(40, 21));
    jLabel7.setText(",");
    jTextFieldLatDec.setMinimumSize(new Dimension(30, 21));
    jTextFieldLatDec.setPreferredSize(new Dimension(30, 21));
    jLabel8.setText("N");
    jLabel9.setText(",");
    jTextFieldLonDec.setMinimumSize(new Dimension(30, 21));
    jTextFieldLonDec.setPreferredSize(new Dimension(30, 21));
    jLabel10.setText("E");
    jTextFieldLon.setMinimumSize(new Dimension(40, 21));
    jTextFieldLon.setPreferredSize(new Dimension(40, 21));
    jPanel2.setLayout(gridBagLayout6);
    jLabel11.setText("Nummer:");
    jTextFieldNumber.setMinimumSize(new Dimension(40, 21));
    jTextFieldNumber.setPreferredSize(new Dimension(40, 21));
    jLabel12.setText("Detaljer. F. eks.: Ved Kv\u00e6rndrup - Fyn (Max 50 tegn)");
    jPanel7.setBorder(border1);
    jPanel6.setBorder(border1);
    jPanel5.setBorder(border1);
    jPanel2.setBorder(border2);
    jPanel1.setBorder(titledBorder1);

    this.setTitle("Nyt Vendepunkt");
    jComboBoxType.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e)  {
        jComboBoxType_actionPerformed(e);
      }
    });
    this.getContentPane().add(jPanel1,       new MyGridBagConstraints(0, 0, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel1.add(jPanel5,    new MyGridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jLabel2, new MyGridBagConstraints(0, 0, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(textFieldNameDesc, new MyGridBagConstraints(0, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel5.add(jCheckBoxLandable, new MyGridBagConstraints(1, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel6,    new MyGridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jLabel3,    new MyGridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jLabel4,    new MyGridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(textFieldCapitalName,         new MyGridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel6.add(jComboBoxType,     new MyGridBagConstraints(1, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel1.add(jPanel7,    new MyGridBagConstraints(0, 2, 1, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel5,  new MyGridBagConstraints(0, 0, 4, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 10), 4, 0));
    jPanel7.add(jLabel6,  new MyGridBagConstraints(4, 0, 4, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jTextFieldLat,  new MyGridBagConstraints(0, 1, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel7,  new MyGridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    jPanel7.add(jTextFieldLatDec,  new MyGridBagConstraints(2, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel8, new MyGridBagConstraints(3, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    jPanel7.add(jTextFieldLon, new MyGridBagConstraints(4, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel9, new MyGridBagConstraints(5, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 5, 0, 5), 0, 0));
    jPanel7.add(jTextFieldLonDec, new MyGridBagConstraints(6, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel7.add(jLabel10, new MyGridBagConstraints(7, 1, 1, 1, 1.0, 0.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 5, 0, 0), 0, 0));
    this.getContentPane().add(jPanel2,    new MyGridBagConstraints(0, 1, 2, 1, 1.0, 1.0
            ,GridBagConstraints.CENTER, GridBagConstraints.BOTH, new Insets(5, 5, 5, 5), 0, 0));
    jPanel2.add(jLabel11,        new MyGridBagConstraints(0, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHEAST, GridBagConstraints.NONE, new Insets(0, 0, 10, 5), 0, 0));
    jPanel2.add(jTextFieldNumber,      new MyGridBagConstraints(1, 0, 1, 1, 1.0, 1.0
            ,GridBagConstraints.NORTHWEST, GridBagConstraints.NONE, new Insets(0, 0, 10, 0), 0, 0));
    jPanel2.add(jLabel12,        new MyGridBagConstraints(0, 1, 2, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel2.add(jTextFieldDetail,      new MyGridBagConstraints(0, 2, 2, 1, 1.0, 1.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(0, 0, 0, 0), 0, 0));
    this.getContentPane().add(jLabelStatus,  new MyGridBagConstraints(0, 2, 2, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(0, 10, 0, 0), 0, 0));
    this.getContentPane().add(jPanel3,  new MyGridBagConstraints(1, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.EAST, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
    jPanel3.add(jPanel4, null);
    jPanel4.add(jButtonAdd, null);
    jPanel4.add(jButtonClear, null);
    jPanel4.add(jButtonEnd, null);

    // Filling the combo after its ActionListener is attached fires setType, which does nothing
    // while the name field is still empty.
    for (int i=0;i<type.length;i++) jComboBoxType.addItem(type[i]);

  }

  /**
   * After normal painting, draws a connector from the type combo to the sixth character of the
   * name field, showing that the chosen type becomes that character. Component locations are
   * summed with fixed offsets to get frame coordinates.
   */
  public void paint(Graphics g) {
    super.paint(g);
    g.setColor(Color.black);
    Point origin = jPanel1.getLocation();
    origin.x +=5;
    origin.y +=30;
    origin.x+= jPanel6.getLocation().x;
    origin.y+= jPanel6.getLocation().y;
    origin.y+= this.getContentPane().getLocation().y;
    Point typePoint = jComboBoxType.getLocation();
    typePoint.x+=origin.x;
    // Starts the line at the combo's left edge, halfway down its height.
    typePoint.y+=origin.y+ jComboBoxType.getSize().height/2;
    Point capitalPoint = textFieldCapitalName.getLocation();
    FontMetrics fm = textFieldCapitalName.getFontMetrics(textFieldCapitalName.getFont());
    // Width of a six-letter sample string minus half an 'H', which places the arrow roughly under
    // the middle of the sixth character.
    int sixtChar = fm.stringWidth("KALDRH")-fm.charWidth('H')/2;
    capitalPoint.x+= origin.x + sixtChar;
    capitalPoint.y+=origin.y+textFieldCapitalName.getSize().height;
    // The path runs horizontally to the midpoint, down to 10 pixels below the name field, left to
    // under the sixth character, and up to the field's bottom edge. The last two strokes form an
    // upward-pointing arrowhead.
    Point midPoint = new Point(capitalPoint.x + (typePoint.x-capitalPoint.x)/2, typePoint.y);
    Point lowerPoint = new Point(midPoint.x, capitalPoint.y+10);
    Point leftPoint = new Point(capitalPoint.x,lowerPoint.y);
    g.drawLine(typePoint.x,typePoint.y,midPoint.x,midPoint.y);
    g.drawLine(midPoint.x,midPoint.y,lowerPoint.x,lowerPoint.y);
    g.drawLine(lowerPoint.x,lowerPoint.y,leftPoint.x,leftPoint.y);
    g.drawLine(leftPoint.x,leftPoint.y,capitalPoint.x,capitalPoint.y);
    g.drawLine(capitalPoint.x,capitalPoint.y,capitalPoint.x-3,capitalPoint.y+5);
    g.drawLine(capitalPoint.x,capitalPoint.y,capitalPoint.x+3,capitalPoint.y+5);

  }

  /**
   * Derives the type from the description's last token and the name from its text. The type
   * defaults to the token's first character, and a whole-token match in the table replaces it.
   */
  public void abbreviate() {

    // Each entry maps one exact, case-sensitive token to a type character.
    class Abbr {
      String text;
      char type;
      Abbr(char type, String text) {
        this.text = text;
        this.type = type;
      }
      boolean match(String token) { return token.equals(text); }
    }

    Abbr[] abbr = {
                    new Abbr('A',"Lufthavn"),
                    new Abbr('B',"Bro"),
                    new Abbr('B',"Lillebæltsbro"),
                    new Abbr('B',"Motorvejsbro"),
                    new Abbr('B',"Bromidte"),
                    new Abbr('B',"Motorvbro"),
                    new Abbr('B',"Jernb./vejbro"),
                    new Abbr('G',"Frøslev"),
                    new Abbr('G',"Petersgård"),
                    new Abbr('J',"Stn"),
                    new Abbr('J',"Stn."),
                    new Abbr('J',"Station"),
                    new Abbr('J',"Jernbanestation"),
                    new Abbr('J',"Jernbanestn"),
                    new Abbr('J',"Jernbanestn."),
                    new Abbr('K',"Domkirke"),
                    new Abbr('T',"T"),
                    new Abbr('X',"X"),
                    new Abbr('X',"Motorv. Afk."),
                    new Abbr('Y',"Y"),
    };

    String s = textFieldNameDesc.getText();
    // Puts in a six-character placeholder. It stays only if the method returns early on an empty
    // last token; otherwise the name is overwritten below.
    if (textFieldCapitalName.getText().length()<6) textFieldCapitalName.setText("??????");
    String[] tokens = getTokens(s);
    String lastToken = tokens[tokens.length-1];

    if (lastToken.length()<1) return;
    char type = lastToken.charAt(0);
    // Examples: "Odense Station" matches "Station" and gives 'J'. "Egeskov Slot" matches nothing
    // and gives 'S'. "Egeskov slot" gives 's', which is not an allowed type.
    for (int i=0;i<abbr.length;i++) { if (abbr[i].match(lastToken)) {type=abbr[i].type; break;} }

    // An unknown type becomes '?'. The frame then gets two synthetic Tab press-and-release pairs,
    // and the type popup opens so the user can pick a type by hand; that choice runs setType,
    // which replaces the '?'.
    if ("ABCDFGHJKNRSTVXY0-".indexOf(type)<0) {
      type = '?';
      this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
      this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_RELEASED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
      this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
      this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_RELEASED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
      jComboBoxType.getUI().setPopupVisible(jComboBoxType, true);
    } else {
      jComboBoxType.setSelectedIndex("ABCDFGHJKNRSTVXY0-".indexOf(type));
      jComboBoxType.repaint();
    }

    // The name is built from the whole description, uppercased and filtered through
    // TpDataModel.validChar. If the filtered text were "EGESKOVSLOT" with type 'S', the name would
    // become "EGESKS".
    s = s.toUpperCase();
    s = TpDataModel.validChar(s);
    if (s.length()>5) s = s.substring(0,5) + type;
    textFieldCapitalName.setText(s);
    // Text of five characters or fewer is stored as the name with no type appended, and check is
    // not run for it.
    if (s.length()>5) check(s);
  }

  /**
   * Builds and stores a turn point from the form. If any field fails to parse, it stops with a
   * status message, leaving the form and the list untouched.
   */
  public void addTp() {
    // The name passes the same check as the name field before anything is added.
    check();
    // check has just set the button state, so a disabled button here means the name was rejected
    // and its message is already shown.
    if (!jButtonAdd.isEnabled()) return;
    jLabelStatus.setText(" ");
    TurnPoint tp = new TurnPoint();
    tp.description = textFieldNameDesc.getText();
    tp.setName(textFieldCapitalName.getText());
    tp.detail = jTextFieldDetail.getText();
    tp.landable = jCheckBoxLandable.isSelected();
    try{
      // The whole and decimal fields are joined with a point, so "5510" and "560" are passed as
      // "5510.560". An exception from setLat is reported as a latitude error.
      tp.setLat(jTextFieldLat.getText()+"."+jTextFieldLatDec.getText());
    } catch (Exception e) {
      jLabelStatus.setText("Fejl i bredde angivelsen"); return;
    }
    try{
      tp.setLon(jTextFieldLon.getText()+"."+jTextFieldLonDec.getText());
    } catch (Exception e) {
      jLabelStatus.setText("Fejl i længde angivelsen"); return;
    }
    // An empty number field is allowed and stored as -1. Any other text that Integer.parseInt
    // rejects stops the add.
    try{
      tp.setNumber(Integer.parseInt(jTextFieldNumber.getText()));
    } catch (Exception e) {
      if (jTextFieldNumber.getText().length()>0){
        jLabelStatus.setText("Fejl i nummeret"); return;
      } else {
        tp.setNumber(-1);
      }
    }
    // Clearing comes after the add because clean empties the fields that were just read. The
    // parent then redraws and moves to the newly appended entry.
    COMMON.getTurnPoints().add(tp);
    this.clean();
    parent.refresh();
    parent.showLast();
  }

  /**
   * Sends a synthetic Tab press and release to the frame, used after a name passes check.
   */
  private void nextField() {
    this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_PRESSED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
    this.dispatchEvent(new KeyEvent(this,KeyEvent.KEY_RELEASED,0,0,KeyEvent.VK_TAB,KeyEvent.CHAR_UNDEFINED));
  }

  private void check() {
    check(textFieldCapitalName.getText());
  }

  /**
   * Tests in this order: the name is already used, it is shorter than six characters, or its sixth
   * character is not an allowed type. The length test must come before charAt(5), which would
   * throw on a short name. Each failure disables Add, focuses the name field and selects its text
   * up to but not including the last character.
   */
  private void check(String s) {
    COMMON.getTurnPoints();
    if (TurnPoints.isUsed(s)) {
      jLabelStatus.setText(s + " er benyttet allerede, vælg andet navn");
      jButtonAdd.setEnabled(false);
      textFieldCapitalName.requestFocus();
      textFieldCapitalName.setSelectionStart(0);
      textFieldCapitalName.setSelectionEnd(textFieldCapitalName.getText().length()-1);
    } else if (s.length()<6) {
      jLabelStatus.setText(s + " er kortere end 6 tegn");
      jButtonAdd.setEnabled(false);
      textFieldCapitalName.requestFocus();
      textFieldCapitalName.setSelectionStart(0);
      textFieldCapitalName.setSelectionEnd(textFieldCapitalName.getText().length()-1);
    } else if ("ABCDFGHJKNRSTVXY0-".indexOf(s.charAt(5))<0) {
      jLabelStatus.setText(s + " ender ikke med et af tegnene: " + "ABCDFGHJKNRSTVXY0-");
      jButtonAdd.setEnabled(false);
      textFieldCapitalName.requestFocus();
      textFieldCapitalName.setSelectionStart(0);
      textFieldCapitalName.setSelectionEnd(textFieldCapitalName.getText().length()-1);
    } else {
      // Only a name that passes all three tests enables Add. Because addTp runs check first, a
      // valid add also sends a Tab.
      nextField();
      jLabelStatus.setText(" ");
      jButtonAdd.setEnabled(true);
    }
  }

  /**
   * Resets the text fields and status and returns focus to the description. The landable box and
   * the type combo keep their current values.
   */
  public void clean() {
    textFieldNameDesc.setText("");
    textFieldCapitalName.setText("");
    jTextFieldDetail.setText("");
    jTextFieldLat.setText("");
    jTextFieldLatDec.setText("");
    jTextFieldLon.setText("");
    jTextFieldLonDec.setText("");
    jTextFieldNumber.setText("");
    textFieldNameDesc.requestFocus();
    jLabelStatus.setText(" ");
  }

  void textFieldNameDesc_actionPerformed(ActionEvent e) {
    abbreviate();
  }

  void jComboBoxType_actionPerformed(ActionEvent e) {
    setType();
  }

  void textFieldCapitalName_actionPerformed(ActionEvent e) {
    check();
  }

  void jButtonAdd_actionPerformed(ActionEvent e) {
    addTp();
  }

  void jButtonClear_actionPerformed(ActionEvent e) {
    clean();
  }

  void jButtonEnd_actionPerformed(ActionEvent e) {
    setVisible(false);
  }

  /**
   * Stores the parent used by addTp. With no default button, Enter reaches only the focused
   * field's own ActionListener.
   */
  public void show(TpManager parent) {
    super.setVisible(true);
    this.parent = parent;
    this.getRootPane().setDefaultButton(null);
    this.getRootPane().setEnabled(false);
    textFieldNameDesc.requestFocus();
    jLabelStatus.setText(" ");
    // if Pilot events set options
    this.fillPilotEventCombo();
    // Packs after the pilot-event combo may have been added, so the size includes it. The frame is
    // then placed in the bottom-right corner of the screen, 30 pixels above the bottom edge.
    this.pack();
    java.awt.Dimension scrsize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
    this.setLocation(scrsize.width-getSize().width, scrsize.height-getSize().height-30);
  }

  /**
   * Rebuilds the optional combo from the track's current pilot events.
   */
  void fillPilotEventCombo() {
    // Detaching the listener first keeps the item changes below from firing PilotComboListener.
    jComboBoxPilotEvents.removeActionListener(pilotComboListener);
    jComboBoxPilotEvents.removeAllItems();
    Vector pilotEvents = Track.getInstance().getPilotEvents();
    // Always removed before the check below, so repeated calls never add the combo twice and an
    // empty event list hides it.
    this.getContentPane().remove(jComboBoxPilotEvents);
    if (pilotEvents != null && pilotEvents.size()>0) {
      this.getContentPane().add(jComboBoxPilotEvents,    new MyGridBagConstraints(0, 3, 1, 1, 1.0, 0.0
            ,GridBagConstraints.CENTER, GridBagConstraints.NONE, new Insets(0, 0, 0, 0), 0, 0));
      // Items are numbered from 1 in the same order as the event vector, so item index i refers to
      // element i.
      for (int i=1;i<=pilotEvents.size();i++) {
        jComboBoxPilotEvents.addItem("Pilot Event " + i);
      }
      // Starting with no selection and attaching the listener last means only the user's first
      // real choice fills the form.
      jComboBoxPilotEvents.setSelectedIndex(-1);
      jComboBoxPilotEvents.addActionListener(pilotComboListener);
    }
  }

  /**
   * Fills the form from the chosen pilot event: description "P<n>event", name "P<n>EVE-", detail
   * "Pilot Event <n>", and position from the event's lat and lon. For events 1 to 9 the name has
   * six characters ending in '-', an allowed type. Nothing is checked here; validation happens
   * when Add runs check.
   */
  protected class PilotComboListener implements ActionListener {
    public void actionPerformed(ActionEvent e) {
      int index = jComboBoxPilotEvents.getSelectedIndex();
      Sample s = (Sample) Track.getInstance().getPilotEvents().elementAt(index);
      // Shifts the zero-based combo index to the 1-based number shown in the item labels.
      index++;
      // The position is rounded to the nearest 10 and split into whole and decimal fields by 1000.
      // For example, 5510567 becomes 5510570, which shows as "5510" and "570", and 5510050 shows
      // as "5510" and "050", since the fields are joined with a point.
      int lat = Math.round(s.lat/10)*10;
      int lon = Math.round(s.lon/10)*10;
      textFieldNameDesc.setText("P"+index + "event");
      textFieldCapitalName.setText("P"+index + "EVE-");
      jTextFieldLat.setText("" + lat/1000);
      // "%03d" keeps leading zeros in the decimal field, so a remainder of 50 shows as "050" and
      // not "50".
      jTextFieldLatDec.setText(String.format("%03d", lat%1000));
      jTextFieldLon.setText("" + lon/1000);
      jTextFieldLonDec.setText(String.format("%03d", lon%1000));
      jTextFieldDetail.setText("Pilot Event " + index);
    }
  }

  /**
   * Copies all eleven layout settings straight into the inherited public fields, in the same
   * argument order as GridBagConstraints' full constructor.
   */
  private class MyGridBagConstraints extends GridBagConstraints {
    public MyGridBagConstraints(int gridx, int gridy, int gridwidth, int gridheight,
    double weightx, double weighty ,int anchor, int fill, Insets insets, int ipadx, int ipady) {
    this.gridx = gridx;
    this.gridy = gridy;
    this.gridwidth = gridwidth;
    this.gridheight = gridheight;
    this.fill = fill;
    this.ipadx = ipadx;
    this.ipady = ipady;
    this.insets = insets;
    this.anchor = anchor;
    this.weightx = weightx;
    this.weighty = weighty;
    }
  }
}
