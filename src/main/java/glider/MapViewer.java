/*
 * Swing scroll panel that paints a map at one of four reductions (1, 2, 4 or 8) and draws several
 * overlays on top: a grid, airspace polygons read from a text file, turnpoints, a task with a
 * start line, the track from the Track singleton, and moving plane symbols. Setters store a flag
 * or a list and call repaint. panelPaint then draws the enabled layers in a fixed order, map
 * first, so the overlays land on top of it. Track changes arrive through TrackListener, and
 * calcTrack turns them into polyline pairs kept in static fields: one at the current reduction and
 * one at five times that size for the magnifying glass. Task, turnpoint and event points are
 * stored at reduction 1 and divided by reduction when drawn, so a zoom change only needs setZoom
 * to resize the panel and rebuild the track. Mouse drags scroll the view, and mouse moves drive
 * the glass and a delayed turnpoint label thread.
 */
package glider;

import glider.data.Coordinate;
import glider.data.Task;
import glider.data.TurnPoint;
import glider.data.TurnPoints;
import glider.replay.PositionListener;
import glider.utils.Utils;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class MapViewer extends ScrollPanel
  implements MouseListener,MouseMotionListener, TrackListener
{
  /**
   * Label thread started by mouseMoved when coordinates are shown. It is stopped and replaced on
   * every move and stopped on mouse exit; null when no label is pending.
   */
  private TpShower runner=null;
  /**
   * Scale factor of the magnifying glass. calcTrack stores its second polyline set already
   * multiplied by this value.
   */
  private final int MAGNIFY = 5;
  /**
   * Side length in pixels of the square Graphics that holds the round glass; its centre is
   * GLASSIZE/2 = 70.
   */
  private final int GLASSIZE = 140;
  private boolean magnify = false;
  private int magX = 0;
  private int magY = 0;
  private int mouseXpos; // Position of mouse cursor in x-direction
  private int mouseYpos; // Position of mouse cursor in y-direction


  /**
   * Whole-map image used at reductions 4 and 8. setZoom points it at map2 or map1, and init
   * creates both images.
   */
  private Image map=null;
  private Image map1=null;
  private Image map2=null;
  /**
   * 110 tiles in 11 columns by 10 rows, used at reduction 2 (160x210 each) and at reduction 1
   * (tile8, 320x420 each). The rect arrays hold each tile's place on the panel so drawMap can skip
   * tiles outside the clip.
   */
  private Image tile4[] = new Image[110];
  private Rectangle rect4[] = new Rectangle[110];
  private Image tile8[] = new Image[110];
  private Rectangle rect8[] = new Rectangle[110];
 /**
  * Pixel divisor set by setZoom as 8/zoom: zoom 1, 2, 4 or 8 gives reduction 8, 4, 2 or 1.
  * drawMap, drawRestrict and circle only handle these four values.
  */
 int reduction ;

  private boolean showMap=true;
  private boolean showGrid=false;
  private boolean showCoords=false;
  private boolean showTask=true;
  private boolean showRestrict=false;
  private boolean showGPS=true;

  /**
   * Task turnpoints as Points at reduction 1, in task order.
   */
  private Vector contestList=new Vector();
  private Point startLineP1;
  private Point startLineP2;

  /**
   * Turnpoints marked on the map at reduction 1. Null means drawCoords rebuilds the list from
   * every turnpoint on its next call.
   */
  private Vector coordinateList=null;

  /**
   * Number of task legs drawn while the outlanding mouse mode is active. -1 means no limit;
   * setOutLanding(null) resets it to -1.
   */
  private int maxPoints=-1;
  private Coordinate outLanding=null;

  private boolean scrolling=false;

  /**
   * Airspace polygons filled by readRestrict, one Vector per type. Only TMA entries can carry a
   * label, which is looked up in names.
   */
  private Vector TMA = new Vector();
  private String name = null;
  private HashMap names = new HashMap();
  private Vector CTR = new Vector();
  private Vector RST = new Vector();
  private Vector DNG = new Vector();
  /**
   * Clip bounds of the most recent panelPaint call.
   */
  private Rectangle origin = null;
  private Coordinate investigatedTp=null;
  private Point cross = null;
  /**
   * Static, so the map size and track polylines are shared by every MapViewer instance.
   */
  private static int mapHeight = 0;
  private static int mapWidth = 0;
  /**
   * Index 0 holds polylines at the current reduction for the main view; index 1 holds the same
   * points at reduction 1 times 5/reduction for the glass.
   */
  private static Vector[] tripSamples={null,null};
  private static Vector[] prePostSamples={null,null};
  private static Vector pilotEvents=null;

  /**
   * PositionListener objects drawn as plane symbols on every paint.
   */
  private ArrayList movingPlanes = new ArrayList();



  ///////////////////////////////////////////////////////////////////////////////


  public MapViewer()
  {
    // Registers this panel for mouse events before the scroll bars are hidden. Scrolling is then
    // done only by dragging in mouseDragged and by the code that sets scroll values.
    addMouseListener(this);
    addMouseMotionListener(this);
    this.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_NEVER);
    this.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);

    // create reduced map tiles

    for (int i=0;i<110;i++)
    {
      String fileName = "tile8_"+i+".map";
      tile8[i]=Toolkit.getDefaultToolkit().createImage(new MapDecoder(320,420,fileName));
      // Tile i sits at column i%11 and row i/11. For example, i=12 gives column 1, row 1, so the
      // rectangle starts at (320,420).
      rect8[i]=new Rectangle((i%11)*320,(i/11)*420,320,420);
      fileName = "tile4_"+i+".map";
      tile4[i]=Toolkit.getDefaultToolkit().createImage(new MapDecoder(160,210,fileName));
      rect4[i]=new Rectangle((i%11)*160,(i/11)*210,160,210);

    }

    // From here on, track changes call trackChanged, detailChanged or selectedChanged.
    Track.getInstance().addListener(this);
  }

  public void addMovingPlane(PositionListener plane)
  {
    movingPlanes.add(plane);
  }

  public void removeMovingPlanes()
  {
    movingPlanes.clear();
    this.repaint();
  }


  public void setContestList(Task t)
  { contestList.removeAllElements();
    if (t!=null)
    { this.showTask = true;
      for (int i=0;i<t.size();i++)
      { Point p=t.coordinate(i).latlong2xy(1);
        contestList.addElement(p);
      }

      // Mark the start line.
      if (t.size()>1)
      {
          double  heading =  Utils.heading(t.coordinate(0),t.coordinate(1));
          // Utils.heading is in degrees and Math.cos/sin need radians, hence the factor PI/180.
          heading = heading*Math.PI/180.0;
          Point p0=t.coordinate(0).latlong2xy(1);
          // The two start line ends lie 5*Utils.get1km() pixels from the first point, at plus and
          // minus (cos, sin) of the first leg's heading, so the line is centred on the start. The
          // ends are kept at reduction 1 and divided by reduction in drawContest.
          startLineP1 = new Point(p0.x+(int)Math.round(Math.cos(heading)*Utils.get1km()*5), p0.y+(int)Math.round(Math.sin(heading)*Utils.get1km()*5));
          startLineP2 = new Point(p0.x-(int)Math.round(Math.cos(heading)*Utils.get1km()*5), p0.y-(int)Math.round(Math.sin(heading)*Utils.get1km()*5));
      }
    }
    else this.showTask = false;
    repaint();
  }

  public void setInvestigatedTp(Coordinate tp)
  { investigatedTp=tp;
    repaint();
  }

  public void setMagnify(boolean value)
  {
    magnify = value;
    this.repaint();
  }

  public void setMaxPoints(int newValue)
  { maxPoints = newValue;
    repaint();
  }

  public void setOutLanding(Coordinate newValue)
  { outLanding=newValue;
    if (newValue==null) maxPoints=-1;
    repaint();
  }

  public void setShowCoords(boolean show)
  { showCoords=show;
    coordinateList=null;
    repaint();
  }

  public void setShowGPS(boolean show)
  { showGPS=show;
    repaint();
  }

  public void setShowGrid(boolean show)
  {
    this.showGrid = show;
    repaint();
  }

  public void setShowMap(boolean show)
  {
    this.showMap = show;
    repaint();
  }

  public void setShowRestrict(boolean show)
  {
    this.showRestrict = show;
    if (show) this.readRestrict();
    repaint();
  }

  public void setShowTask(boolean value)
  {
    showTask = value;
    repaint();
  }

  public void setZoom(int zoom)
  { reduction = 8/zoom;
    switch (zoom)
    { case 1:
           map=map1;
           break;
      case 2:
           map=map2;
           break;
    }
    // reSize must run before calcTrack so the panel and scroll position match the new reduction
    // before the track is rebuilt and repainted.
    reSize();
    calcTrack();
  }

  public void getContestList(Task t)
  { contestList.removeAllElements();
    if (t!=null)
    { for (int i=0;i<t.size();i++)
      { Point p=t.coordinate(i).latlong2xy(1);
        contestList.addElement(p);
      }
    }
    repaint();
  }

  public Vector getCoordinateList()
  { return this.coordinateList;
  }

  public Graphics getGraphics()
  { Graphics g=super.getGraphics();
    g.setClip(getHorizontalScrollBar().getValue(),getVerticalScrollBar().getValue(),
              getViewport().getWidth(),getViewport().getHeight());
    return g;
  }

  public int getMaxPoints()
  { return this.maxPoints;
  }

  Coordinate getOutLanding()
  {
    return this.outLanding;
  }

  boolean getShowRestrict()
  {
    return this.showRestrict;
  }

  public void addAllCoords()
  { if (this.coordinateList!=null)
      coordinateList.removeAllElements();
    coordinateList = null;
    repaint();
  }

  public void addCoord( Coordinate coord)
  {
    Point p = coord.latlong2xy(1);
    // If the list is null this creates it with only this point. drawCoords rebuilds only a null
    // list, so the map then shows just the added points.
    if (this.coordinateList==null)
      coordinateList = new Vector();
    coordinateList.addElement(p);
    repaint();
  }


  /**
   * Files one airspace polygon set under its type. type 1, 2 and 3 go to CTR, RST and DNG, and any
   * other value goes to TMA. A null argument is ignored, so readRestrict can call it at every
   * separator.
   */
  private void addPolygon(PolyArray polyArray, int type)
  {
    final int TMAt = 0;
    final int CTRt = 1;
    final int RSTt = 2;
    final int DNGt = 3;

    if (polyArray==null) return;


    // Drops the closing vertex of each of the four scaled polygons when it repeats the first one,
    // since drawPolygon and fillPolygon close the outline themselves. Each polygon must hold at
    // least one point, which readRestrict ensures by creating them only together with a first
    // point.
    Polygon p = polyArray.poly[0];
    if(p.xpoints[0] == p.xpoints[p.npoints-1] && p.ypoints[0] == p.ypoints[p.npoints-1])
      p.npoints--;
    p = polyArray.poly[1];
    if(p.xpoints[0] == p.xpoints[p.npoints-1] && p.ypoints[0] == p.ypoints[p.npoints-1])
      p.npoints--;
    p = polyArray.poly[2];
    if(p.xpoints[0] == p.xpoints[p.npoints-1] && p.ypoints[0] == p.ypoints[p.npoints-1])
      p.npoints--;
    p = polyArray.poly[3];
    if(p.xpoints[0] == p.xpoints[p.npoints-1] && p.ypoints[0] == p.ypoints[p.npoints-1])
      p.npoints--;
    switch(type)
    {
      case CTRt:
      CTR.addElement(polyArray);
      break;
      case RSTt:
      RST.addElement(polyArray);
      break;
      case DNGt:
      DNG.addElement(polyArray);
      break;
      default:
      TMA.addElement(polyArray);
      // The label comes from the name field that readRestrict sets from the latest header line.
      if(name != null)
        this.names.put(polyArray, name);
      break;
    }
   }

  /**
   * Splits the track samples into runs: samples before getStart or after getEnd form pre/post
   * runs, and samples in between form the trip. Each time the run kind changes, the finished
   * polygon pair is filed under the old kind and a new pair is started. For example, start 10 and
   * end 50 on 60 samples give three pairs: pre/post for 0-9, trip for 10-50 and pre/post for
   * 51-59.
   */
  public void calcTrack()
  {
    // An empty track clears every cached polyline and event so drawTrack and drawZoomedTrack draw
    // nothing.
    if (Track.getInstance().getSize()<1) { prePostSamples[0]=null;prePostSamples[1]=null;tripSamples[0]=null;tripSamples[1]=null;pilotEvents=null;repaint();return;}

    final int INIT=-1;
    final int PREPOST=0;
    final int TRIP=1;
    int last=INIT;
    int next=-1;
    int lastx=-1;
    int lasty=-1;
    int lastX=-1;
    int lastY=-1;
    tripSamples[0] = new Vector();
    tripSamples[1] = new Vector();
    prePostSamples[0] = new Vector();
    prePostSamples[1] = new Vector();
    Polygon poly[]={null,null};

    // Pilot events are converted to reduction 1 points; drawTrack divides them by reduction.
    Vector p=Track.getInstance().getPilotEvents();
    pilotEvents=new Vector();
    if (p!=null)
      for (int i=0;i<p.size();i++)
      { Sample s = (Sample)p.elementAt(i);
        Coordinate coord = new Coordinate(s.lat,s.lon);
        Point point=coord.latlong2xy(1);
        pilotEvents.addElement(point);
      }

    for (int i=0;i<Track.getInstance().getSize();i++)
    { Sample s = (Sample)Track.getInstance().getSamples().elementAt(i);
      if (i<Track.getInstance().getStart() || i>Track.getInstance().getEnd()) next=PREPOST;
      else next=TRIP;
      // last starts as INIT, so the first sample only creates the first pair without filing an
      // empty one.
      if (next!=last)
      {  switch (last)
         {  case PREPOST: prePostSamples[0].addElement(poly[0]);prePostSamples[1].addElement(poly[1]); break;
            case TRIP: tripSamples[0].addElement(poly[0]);tripSamples[1].addElement(poly[1]); break;
            case INIT: break;
         }
        poly[0]=new Polygon();
        poly[1]=new Polygon();
      }
      Coordinate coord = new Coordinate(s.lat,s.lon);
      int x = coord.latlong2xy(this.reduction).x;
      int y = coord.latlong2xy(this.reduction).y;
      // Consecutive samples on the same pixel are added only once. lastx and lasty carry over
      // between runs, so a new run can start with a later pixel.
      if(x != lastx || y != lasty)
         poly[0].addPoint(x,y);
      lastx = x;
      lasty = y;
      // Glass coordinates: position at reduction 1 times MAGNIFY over reduction. For example,
      // x=1000 at reduction 4 gives 1000*5/4 = 1250.
      x = coord.latlong2xy(1).x*5/this.reduction;
      y = coord.latlong2xy(1).y*5/this.reduction;
      if(x != lastX || y != lastY)
         poly[1].addPoint(x,y);
      lastX = x;
      lastY = y;
      last=next;
    }
    // Files the last run, which the loop itself only files when the kind changes.
    switch (last)
    {  case PREPOST: prePostSamples[0].addElement(poly[0]);prePostSamples[1].addElement(poly[1]); break;
       case TRIP: tripSamples[0].addElement(poly[0]);tripSamples[1].addElement(poly[1]); break;
       case INIT: break;
    }
    repaint();
  }

  private void circle(Graphics g,int x,int y,Color color)
  { Color saveColor=g.getColor();
    // Radius shrinks with zoom: 8/1+1 = 9 pixels at reduction 1, and 8/8+1 = 2 at reduction 8.
    int size=8/reduction+1;
    g.setColor(color);
    // i and j take only -1 and 0, so the oval is drawn four times, shifted by one pixel, which
    // thickens the outline.
    for (int i=-1;i<1;i++)
      for(int j=-1;j<1;j++)
        g.drawOval(x-size+i,y-size+j,2*size,2*size);
    g.setColor(saveColor);
  }

  private void circle(Graphics g,int x,int y)
  { circle(g,x,y,Color.red);
  }


  public void detailChanged()
  {
    this.calcTrack();
  }

  void drawContest(Graphics g)
  {
    int x1=0;
    int x2=0;
    int y1=0;
    int y2=0;

    if (contestList.size()<1) return;
    Point p1=(Point)contestList.elementAt(0);
    this.circle(g,p1.x/this.reduction,p1.y/this.reduction);

    // While the outlanding mouse mode is active, legs are yellow and only the first maxPoints legs
    // are drawn; otherwise every leg is white.
    boolean showOutLanding=COMMON.getMouseOwner()==COMMON.mouseOwnerOutlanding;

    if(showOutLanding) g.setColor(Color.yellow);
    else g.setColor(Color.white);

    // p1 moves forward only for drawn legs, so when the loop stops it holds the last turnpoint
    // reached, which the outlanding lines below start from.
    for (int i=0;i<contestList.size()-1;i++)
     if(maxPoints<0 || i < maxPoints || !showOutLanding)
      {
      x1 = p1.x/this.reduction;
      y1 = p1.y/this.reduction;
      Point p2=(Point)contestList.elementAt(i+1);
      x2=p2.x/this.reduction;
      y2=p2.y/this.reduction;
      this.circle(g,x2,y2);
      g.drawLine(x1,y1,x2,y2);
      p1=p2;
    }
    // Draws a line from the last reached turnpoint to the outlanding point, and a cyan line to
    // turnpoint maxPoints+1. This needs maxPoints to be at least 0 and below contestList.size()-1.
    if(outLanding != null && showOutLanding)
    {
      x1 = p1.x/this.reduction;
      y1 = p1.y/this.reduction;
      Point p2 = outLanding.latlong2xy(1);
      x2 = p2.x/this.reduction;
      y2 = p2.y/this.reduction;
      g.drawLine(x1, y1, x2, y2);

      p2=(Point)contestList.elementAt(this.maxPoints+1);
      x2=p2.x/this.reduction;
      y2=p2.y/this.reduction;
      g.setColor(Color.cyan);
      g.drawLine(x1,y1,x2,y2);

      this.circle(g,x1,y1);
      this.circle(g,x2,y2);
   }


   g.setColor(Color.green);
   if (startLineP1!=null && startLineP2!=null)
     //draw start line
     g.drawLine(startLineP1.x/this.reduction,startLineP1.y/this.reduction,startLineP2.x/this.reduction,startLineP2.y/this.reduction);


  }

  void drawCoords(Graphics g)
  {
    Point p;

    // A null list is rebuilt from a new TurnPoints object; addCoord and removeCoord edit the list
    // without a rebuild.
    if (coordinateList==null)
    { this.coordinateList = new Vector();
      TurnPoints turnpoints = new TurnPoints();
      for (int j = 0; j < turnpoints.count(); j++)
      { TurnPoint t = (TurnPoint) turnpoints.elementAt(j);
        p = new Coordinate(t.latlon).latlong2xy(1);
        this.coordinateList.addElement(p);
      }
    }
    for (int i = 0; i < coordinateList.size(); i++)
    { p=(Point)coordinateList.elementAt(i);
      this.circle(g,p.x/this.reduction,p.y/this.reduction);
    }
  }

  private void drawCross(Graphics g)
  { if (Track.getInstance().getSelectedSampleIndex()<0) return;
    g.setColor(Color.cyan);

    Sample s = Track.getInstance().getSelectedSample();

    Coordinate cs=new Coordinate(s.lat,s.lon);
    int x = cs.latlong2xy(this.reduction).x;
    int y = cs.latlong2xy(this.reduction).y;
    int r = 9;

    g.drawLine(x-5,y-5,x+5,y+5);
    g.drawLine(x-5,y+5,x+5,y-5);
    g.drawOval(x-r+1,y-r+1,2*r,2*r);
  }

  /**
   * Draws the grid within fixed bounds, in the same integer units that Coordinate takes. Meridians
   * are drawn every 10000*2 units and labelled every 10000*10 units with the value divided by
   * 100000; for example, lon 900000 is labelled 9.
   */
  void drawGrid(Graphics g)
  { int lonMin=8000*100;
    int lonMax=13000*100;
    int latMin=54000*100;
    int latMax=58000*100;

    g.setColor(Color.black);

    for (int lon=lonMin;lon<=lonMax;lon+=10000*10)
    { for (int delta=0;delta<60000;delta+=10000*2)
      { Point p1=new Coordinate(latMin,lon+delta).latlong2xy(reduction);
        Point p2=new Coordinate(latMax,lon+delta).latlong2xy(reduction);
        g.drawLine(p1.x,p1.y,p2.x,p2.y);
      }
      g.setColor(Color.white);
      for (int lat=latMin;lat<=latMax;lat+=10000*10)
      { Point p1=new Coordinate(lat,lon).latlong2xy(reduction);
        g.drawString(""+(lon/(10000*10)),p1.x+5,p1.y-5);
      }
      g.setColor(Color.black);
    }
    // Parallels are drawn as short segments between longitudes 10000*2 apart rather than as one
    // line; each major line is labelled near x=20.
    for (int lat=latMin;lat<=latMax;lat+=10000*10)
    { for (int delta=0;delta<60000;delta+=10000*2)
      { for (int lon=lonMin;lon<lonMax;lon+=10000*2)
        { Point p1=new Coordinate(lat+delta,lon).latlong2xy(reduction);
          Point p2=new Coordinate(lat+delta,lon+10000*2).latlong2xy(reduction);
          g.drawLine(p1.x,p1.y,p2.x,p2.y);
        }
      }
      g.setColor(Color.white);
      g.drawString(""+(lat/(10000*10)),20,new Coordinate(lat,lonMin).latlong2xy(reduction).y-5);
      g.setColor(Color.black);
    }
  }



  private void drawMap(Graphics g)
  {
    // Reduction 1 and 2 draw only the tiles whose rectangles meet the clip. Reductions 4 and 8
    // draw the single image scaled to mapWidth by mapHeight.
    if(reduction == 1)
      for(int i = 0; i < 110; i++)
      {
        if(g.getClip().getBounds().intersects(rect8[i]))
        g.drawImage(tile8[i],rect8[i].x,rect8[i].y,null);
      }
      else if (reduction == 2)
      {
        for(int i = 0; i < 110; i++)
      {
        if(g.getClip().getBounds().intersects(rect4[i]))
        g.drawImage(tile4[i],rect4[i].x,rect4[i].y,null);
      }
    }
    else
      g.drawImage(map,0,0,mapWidth,mapHeight,null);
  }

  public void drawRestrict(Graphics g)
  {
    // Index into PolyArray.poly for the current reduction, matching the /1, /2, /4 and /8 points
    // built in readRestrict.
    int p = 0;
    switch(reduction)
    {
      case(1): p = 0; break;
      case(2): p = 1; break;
      case(4): p = 2; break;
      case(8): p = 3; break;
    }
    //Draw TMA'es
    for(int i = 0; i < TMA.size(); i++)
    {
      PolyArray polyArray = (PolyArray)TMA.elementAt(i);
      String myName = (String)names.get(polyArray);
      g.setColor(Color.green);
      g.drawPolygon(polyArray.poly[p]);
      // Translucent fill (alpha 50 here, 100 for the other types) keeps the map visible under the
      // area.
      g.setColor(new Color(0,255,0,50));
      g.fillPolygon(polyArray.poly[p]);
      if(myName != null )
      {
        Font f = g.getFont();
        // Font size scales with zoom: 72 points at reduction 1, 9 at reduction 8. The label is
        // centred in the polygon's bounding box, and the original font is restored afterwards.
        Font newFont = new Font(f.getName(),f.getStyle(),72/reduction);
        g.setFont(newFont);
        FontMetrics fm = g.getFontMetrics();
        int width = fm.stringWidth(myName);
        int height = fm.getHeight();
        Rectangle r = polyArray.poly[p].getBounds();
        int x = (r.x+ (r.width - width)/2);
        int y = r.y+r.height/2 + height/4;
        g.setColor(Color.green);
        g.drawString(myName,x,y);
        g.setFont(f);
      }
    }
    //Draw CTR'es
    for(int i = 0; i < CTR.size(); i++)
    {
      g.setColor(Color.yellow);
      PolyArray polyArray = (PolyArray)CTR.elementAt(i);
      g.drawPolygon(polyArray.poly[p]);
      g.setColor(new Color(255,255,0,100));
      g.fillPolygon(polyArray.poly[p]);
    }
    //Draw DNG areas
    for(int i = 0; i < DNG.size(); i++)
    {
      g.setColor(Color.red);
      PolyArray polyArray = (PolyArray)DNG.elementAt(i);
      g.drawPolygon(polyArray.poly[p]);
      g.setColor(new Color(255,0,0,100));
      g.fillPolygon(polyArray.poly[p]);
    }
    //Draw RST areas
    for(int i = 0; i < RST.size(); i++)
    {
      g.setColor(Color.red);
      PolyArray polyArray = (PolyArray)RST.elementAt(i);
      g.drawPolygon(polyArray.poly[p]);
      g.setColor(new Color(255,0,0,100));
      g.fillPolygon(polyArray.poly[p]);
    }
  }



  void drawTrack(Graphics g)
  {
    Polygon p;
    int x,y;

    if (investigatedTp != null)
    { x=investigatedTp.latlong2xy(this.reduction).x;
      y=investigatedTp.latlong2xy(this.reduction).y;
      g.setColor(Color.yellow);
      // Box half-size shrinks with zoom: 35x25 pixels at reduction 1, and 8x6 at reduction 4 (35/4
      // and 25/4 by integer division).
      int dx=35/this.reduction;
      int dy=25/this.reduction;
      g.drawLine(x-dx,y+dy,x+dx,y+dy);
      g.drawLine(x-dx,y-dy,x+dx,y-dy);
      g.drawLine(x+dx,y-dy,x+dx,y+dy);
      g.drawLine(x-dx,y-dy,x-dx,y+dy);
    }
    if (prePostSamples[0]!=null)
    {
      g.setColor(Color.lightGray);
      for (int i=0;i<prePostSamples[0].size();i++)
      {
        p = (Polygon)prePostSamples[0].elementAt(i);
        g.drawPolyline(p.xpoints,p.ypoints,p.npoints);
      }
    }
    if (tripSamples[0]!=null)
    {
      g.setColor(Color.yellow);
      for (int i=0;i<tripSamples[0].size();i++)
      { p = (Polygon)tripSamples[0].elementAt(i);
        g.drawPolyline(p.xpoints,p.ypoints,p.npoints);
      }
    }
    // Draw pilot events
    if (pilotEvents != null)
      for(int j = 0; j < pilotEvents.size(); j++)
      { Point point = (Point) pilotEvents.elementAt(j);
        this.circle(g,point.x/this.reduction,point.y/this.reduction,Color.black);
      }
    // The cross is drawn only when the track has samples and a sample is selected; drawCross
    // repeats the selection check.
    if (Track.getInstance().getSamples().size()<1) return;

    // Draw crossmark.
    if(Track.getInstance().getSelectedSampleIndex()<0) return;
    drawCross(g);

}



  private void drawZoomed(Graphics g)
  { int dx = getOrigin().x;
    int dy = getOrigin().y;

    // Child Graphics of GLASSIZE square centred on the last mouse position; everything drawn
    // through it is clipped to that square.
    Graphics gm = g.create(magX-dx-GLASSIZE/2,magY-dy-GLASSIZE/2,GLASSIZE,GLASSIZE);
    gm.setColor(Color.lightGray);
    gm.setPaintMode();
    gm.fillOval(0,0,GLASSIZE,GLASSIZE);
    gm.setColor(Color.black);
    gm.drawOval(0,0,GLASSIZE,GLASSIZE);
    if(showRestrict) drawZoomedRestrict(gm);
    this.drawZoomedTrack(gm);
  }

  public void drawZoomedRestrict(Graphics g)
  {
    // Offset that puts the magnified point MAGNIFY*(magX - origin.x) at GLASSIZE/2, the centre of
    // the glass.
    int xOffset = MAGNIFY*(magX - this.getOrigin().x) - GLASSIZE/2;
    int yOffset = MAGNIFY*(magY - this.getOrigin().y) - GLASSIZE/2;
    Polygon poly;
    int p = 0;
    switch(reduction)
    {
      case(1): p = 0; break;
      case(2): p = 1; break;
      case(4): p = 2; break;
      case(8): p = 3; break;
    }
    //Draw TMA'es
    g.setColor(Color.green);
    for(int i = 0; i < TMA.size(); i++)
    {
      PolyArray polyArray = (PolyArray)TMA.elementAt(i);
      poly = polyArray.poly[p];
      // Edges are drawn one by one at MAGNIFY times the current reduction's coordinates. The index
      // (n+1) % npoints wraps back to vertex 0, which closes the outline dropped in addPolygon.
      for(int n = 0; n < poly.npoints ; n++)
        g.drawLine(poly.xpoints[n]*MAGNIFY - xOffset,poly.ypoints[n]*MAGNIFY - yOffset,poly.xpoints[(n+1) % poly.npoints]*MAGNIFY -xOffset,poly.ypoints[(n+1) % poly.npoints]*MAGNIFY -yOffset);
    }
    //Draw CTR'es
    g.setColor(Color.yellow);
    for(int i = 0; i < CTR.size(); i++)
    {
      PolyArray polyArray = (PolyArray)CTR.elementAt(i);
      poly = polyArray.poly[p];
      for(int n = 0; n < poly.npoints ; n++)
        g.drawLine(poly.xpoints[n]*MAGNIFY - xOffset,poly.ypoints[n]*MAGNIFY - yOffset,poly.xpoints[(n+1) % poly.npoints]*MAGNIFY -xOffset,poly.ypoints[(n+1) % poly.npoints]*MAGNIFY -yOffset);
    }
    //Draw DNG areas
    g.setColor(Color.red);
    for(int i = 0; i < DNG.size(); i++)
    {
      PolyArray polyArray = (PolyArray)DNG.elementAt(i);
      poly = polyArray.poly[p];
      for(int n = 0; n < poly.npoints ; n++)
        g.drawLine(poly.xpoints[n]*MAGNIFY - xOffset,poly.ypoints[n]*MAGNIFY - yOffset,poly.xpoints[(n+1) % poly.npoints]*MAGNIFY -xOffset,poly.ypoints[(n+1) % poly.npoints]*MAGNIFY -yOffset);
    }
    //Draw RST areas
     for(int i = 0; i < RST.size(); i++)
    {
      PolyArray polyArray = (PolyArray)RST.elementAt(i);
      poly = polyArray.poly[p];
      for(int n = 0; n < poly.npoints ; n++)
        g.drawLine(poly.xpoints[n]*MAGNIFY - xOffset,poly.ypoints[n]*MAGNIFY - yOffset,poly.xpoints[(n+1) % poly.npoints]*MAGNIFY -xOffset,poly.ypoints[(n+1) % poly.npoints]*MAGNIFY -yOffset);
    }
  }

  void drawZoomedTrack(Graphics g)
  { Polygon p;
    // Same offset as drawZoomedRestrict. The polylines at index 1 are already multiplied by
    // MAGNIFY, so only the offset is subtracted.
    int xOffset = MAGNIFY*(magX - this.getOrigin().x) - GLASSIZE/2;
    int yOffset = MAGNIFY*(magY - this.getOrigin().y) - GLASSIZE/2;

    if(prePostSamples[1] != null)
    { g.setColor(Color.black);
      for (int i=0;i<this.prePostSamples[1].size();i++)
      { p = (Polygon)this.prePostSamples[1].elementAt(i);
        for (int n = 0; n < p.npoints -1;n++)
          g.drawLine(p.xpoints[n]-xOffset,p.ypoints[n]-yOffset,p.xpoints[n+1]-xOffset,p.ypoints[n+1]-yOffset);
      }
    }
    if (tripSamples[1]!=null)
    { g.setColor(Color.cyan);
      for (int i=0;i<tripSamples[1].size();i++)
      { p = (Polygon)tripSamples[1].elementAt(i);
        for (int n = 0; n < p.npoints -1;n++)
          g.drawLine(p.xpoints[n]-xOffset,p.ypoints[n]-yOffset,p.xpoints[n+1]-xOffset,p.ypoints[n+1]-yOffset);
      }
    }
  }

  /**
   * Image loading callback. Once ALLBITS arrives, reSize runs and false ends further updates.
   * Before that, any reported width or height is stored, and the panel is resized once both are
   * known.
   */
  public boolean imageUpdate(Image img, int flags, int x, int y, int w, int h)
  {
    if ((flags & ALLBITS)!=0)
    { reSize();
      return false;
    }

    if ((flags & HEIGHT)!=0) mapHeight=h;
    if ((flags & WIDTH)!=0) mapWidth=w;
    if ((flags & (HEIGHT|WIDTH))!=0 && mapWidth>0 && mapHeight>0)
    { reSize();
    }
    return true;
  }

  public void init(JFrame parent)
  {
    int w1=440;
    int h1=525;
    int w2=880;
    int h2=1050;
    MapDecoder md1 = new MapDecoder(w1,h1,"map1.map");
    this.map1 = Toolkit.getDefaultToolkit().createImage(md1);

    MapDecoder md2 = new MapDecoder(w2,h2,"map2.map");
    this.map2 = Toolkit.getDefaultToolkit().createImage(md2);

    this.map=map1;
    // Turns the stored reduction back into a zoom. For example, a reduction of 4 gives setZoom(2),
    // which sets reduction to 4 again. store writes the reduction and scroll values that are read
    // here.
    setZoom(8/COMMON.config.initialReduction);
    getHorizontalScrollBar().setValue(COMMON.config.initialX);
    getVerticalScrollBar().setValue(COMMON.config.initialY);
    repaint();
  }

  public void mouseClicked(MouseEvent e)
  {
  }

  /**
   * grabX and grabY hold the previous mouse position, so each event scrolls by the movement since
   * the last one. A move 10 pixels to the right lowers the horizontal scroll value by 10, and the
   * map follows the cursor.
   */
  public void mouseDragged(MouseEvent e)
  { int deltaX=(getHorizontalScrollBar().getValue() + grabX) - e.getX();
    int deltaY=(getVerticalScrollBar().getValue() + grabY) - e.getY();
    grabX = e.getX();
    grabY = e.getY();
    getHorizontalScrollBar().setValue(deltaX);
    getVerticalScrollBar().setValue(deltaY);
    this.repaint();
  }

  public void mouseEntered(MouseEvent e)
  {
  }

  public void mouseExited(MouseEvent e)
  { if (runner!=null)
    { runner.stopMe();
      runner=null;
      repaint();
    }
  }

  /**
   * With coordinates shown, each move restarts the turnpoint label delay; with the glass on, the
   * glass centre follows the mouse.
   */
  public void mouseMoved(MouseEvent e)
  { if (this.showCoords)
    { start(e);
    }
    if (this.magnify)
    {
      magX = e.getX();
      magY = e.getY();
      this.repaint();
    }
  }

  /**
   * Static and shared by all instances; the image is loaded through the class loader when the
   * class initialises.
   */
  private static Cursor grabCursor = Toolkit.getDefaultToolkit().createCustomCursor(new ImageIcon(MapViewer.class.getClassLoader().getResource("glider/resourcer/grabcursor.png")).getImage(),new Point(0,0),"custom cursor");
  private static int grabX = 0;
  private static int grabY = 0;

  public void mousePressed(MouseEvent e)
  { scrolling=true;
    grabX = e.getX();
    grabY = e.getY();
    setCursor(grabCursor);
  }

  public void mouseReleased(MouseEvent e)
  { setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
    scrolling=false;
    this.repaint();
  }


  public void panelPaint(Graphics g)
  {
    // Layers are painted in this order, so later layers cover earlier ones. Plane drawing is
    // wrapped so that an exception thrown by a listener is printed and does not break the paint.
    origin = g.getClipBounds();
    if (map!=null && showMap)
       drawMap(g);
    if (!scrolling && showGrid) drawGrid(g);
    if (!scrolling && showRestrict) drawRestrict(g);
    if (!scrolling && showCoords) drawCoords(g);
    if (showTask) drawContest(g);
    if (showGPS)  drawTrack(g);
    if (magnify && !scrolling) drawZoomed(g);
    try
    {
    for(int i = 0; i < movingPlanes.size(); i++)
    { PositionListener l = (PositionListener)movingPlanes.get(i);
      this.drawPlane(g,l.getName(),l.getColor(),l.getHeight(),l.getCourse(),l.getCoordinate());
    }
    }
    catch(Exception ex){ex.printStackTrace();}
  }

  /**
   * Draws a vertical stem height pixels tall from the ground position, then the name and the
   * course symbol at its top. They are drawn once in black and again one pixel left and down in
   * the plane's colour, which leaves a black shadow. course must be 0 to 359, since it indexes the
   * plane table.
   */
  private void drawPlane(Graphics g, String name, Color color, int height, int course, Coordinate coord)
  {
    if(coord == null) return;
    g.setColor(Color.blue.darker());
    Point loc = coord.latlong2xy(this.reduction);
    g.drawLine(loc.x,loc.y,loc.x,loc.y-height);
    loc.y -= height;
    g.setColor(Color.black);
    g.drawString(name,loc.x + 5, loc.y -5);
    g.drawLine(loc.x+plane[course][0][0], loc.y + plane[course][0][1], loc.x+plane[course][1][0], loc.y + plane[course][1][1]);
    g.drawLine(loc.x+plane[course][2][0], loc.y + plane[course][2][1], loc.x+plane[course][3][0], loc.y + plane[course][3][1]);
    g.drawLine(loc.x+plane[course][4][0], loc.y + plane[course][4][1], loc.x+plane[course][5][0], loc.y + plane[course][5][1]);
    g.setColor(color);
    loc.x--;
    loc.y++;
    g.drawString(name,loc.x + 5, loc.y -5);
    g.drawLine(loc.x+plane[course][0][0], loc.y + plane[course][0][1], loc.x+plane[course][1][0], loc.y + plane[course][1][1]);
    g.drawLine(loc.x+plane[course][2][0], loc.y + plane[course][2][1], loc.x+plane[course][3][0], loc.y + plane[course][3][1]);
    g.drawLine(loc.x+plane[course][4][0], loc.y + plane[course][4][1], loc.x+plane[course][5][0], loc.y + plane[course][5][1]);

  }

  /**
   * Three line segments for each whole-degree course, each end point rotated by x' = cos*x - sin*y
   * and y' = sin*x + cos*y, then truncated to int. For course 90, the wing end (-10,-1) becomes
   * (1,-10).
   */
  static int[][][] plane = new int[360][6][2];
  static
  {
    // Precompute the line end points of the plane symbol for every course
    for(int course = 0; course < 360; course++)
    {
      double heading = course*Math.PI/180;
      double cos_track=Math.cos(heading);
      double sin_track=Math.sin(heading);
      //wing piece 1
      plane[course][0][0] = (int)(cos_track*-10-sin_track*-1);
      plane[course][0][1] = (int)(sin_track*-10+cos_track*-1);
      plane[course][1][0] = (int)(cos_track*10-sin_track*-1);
      plane[course][1][1] = (int)(sin_track*10+cos_track*-1);
      //wing piece 2
      plane[course][2][0] = (int)(cos_track*-2-sin_track*6);
      plane[course][2][1] = (int)(sin_track*-2+cos_track*6);
      plane[course][3][0] = (int)(cos_track*2-sin_track*6);
      plane[course][3][1] = (int)(sin_track*2+cos_track*6);
      //main piece
      plane[course][4][0] = (int)(cos_track*0-sin_track*-3);
      plane[course][4][1] = (int)(sin_track*0+cos_track*-3);
      plane[course][5][0] = (int)(cos_track*0-sin_track*6);
      plane[course][5][1] = (int)(sin_track*0+cos_track*6);
    }
  }


  /**
   * The same polygon at reductions 1, 2, 4 and 8, in indexes 0 to 3.
   */
  protected class PolyArray
  {
    Polygon poly[] = {null,null,null,null};
  }

  /**
   * Rebuilds all four airspace lists from luftrum.txt in the resources directory. Blank lines and
   * lines starting with ';', '=' or '>' end the open polygon and clear the name. Lines ending in
   * 'E' add a vertex. Any other line is a header that sets the type and label for the next
   * polygon.
   */
  private void readRestrict()
  {
    String line = null;
    PolyArray polyArray = null;
    int TMAt = 0;
    int CTRt = 1;
    int RSTt = 2;
    int DNGt = 3;
    int type = TMAt;
    this.DNG.removeAllElements();
    this.RST.removeAllElements();
    this.CTR.removeAllElements();
    this.TMA.removeAllElements();
    File file = new File(Home.getResources()+"luftrum.txt");
    try
    {
      BufferedReader in =
      new BufferedReader(new FileReader(file));
      while ((line = in.readLine()) != null)
      {
        // The parser does not close a polygon on its own: it ends only at a separator, at a
        // header, or at end of file.
        if( line.length() < 1 ||
        line.startsWith(";") ||
        line.startsWith("=") ||
        line.startsWith(">"))
        {
          addPolygon(polyArray, type);
          polyArray = null;
          name = null;
        }
        else if(line.endsWith("E"))
        {
          int lat;
          int lon;
          Coordinate coord = null;
          try
          {
            // A vertex line has the form latNlonE. For example, "1234N5678E" gives lat 1234 and
            // lon 5678, which are multiplied by 10 before being passed to Coordinate.
            lat = new Integer(line.substring(0,line.indexOf('N'))).intValue();
            lon = new Integer(line.substring(line.indexOf('N')+1,line.indexOf('E'))).intValue();
            coord = new Coordinate(lat*10,lon*10);
            if(polyArray == null)
            {
              polyArray = new PolyArray();
              polyArray.poly[0] = new Polygon();
              polyArray.poly[1] = new Polygon();
              polyArray.poly[2] = new Polygon();
              polyArray.poly[3] = new Polygon();
            }
            // Each vertex is stored at the four reductions at once, so drawRestrict only has to
            // pick an index.
            polyArray.poly[0].addPoint(coord.latlong2xy(1).x/1,coord.latlong2xy(1).y/1);
            polyArray.poly[1].addPoint(coord.latlong2xy(1).x/2,coord.latlong2xy(1).y/2);
            polyArray.poly[2].addPoint(coord.latlong2xy(1).x/4,coord.latlong2xy(1).y/4);
            polyArray.poly[3].addPoint(coord.latlong2xy(1).x/8,coord.latlong2xy(1).y/8);
          }
          catch(Exception e)
          {
            // Report the line that can't be parsed and skip it.
            GDialog.error(this,"Fejl i "+file.getAbsolutePath()+":\nLinie: " + line);
          }
        }
        else
        {
          // A header that matches none of these endings counts as TMA, and only SVFOM or Transit
          // headers give it a label (the first token of the line).
          if(line.endsWith("Danger"))  type = DNGt;
          else if(line.endsWith("Restricted"))  type = RSTt;
          else if(line.endsWith("CTR"))  type = CTRt;
          else if(line.endsWith("TMA"))  type = TMAt;
          else
          {
            type = TMAt;
            if(line.endsWith("SVFOM") || line.endsWith("Transit"))
            {
              StringTokenizer st = new StringTokenizer(line);
              name = st.nextToken();
            }
          }
          // A polygon still open at this point is filed under the type just read from this header.
          addPolygon(polyArray, type);
          polyArray = null;
        }
      }
      // Files the last polygon when the file does not end with a separator.
      addPolygon(polyArray, type);
      in.close();
    }
    catch(IOException ioe)
    {
      GDialog.error(this,"Fejl i "+file.getAbsolutePath()+":\nLinie: " + line);
    }
  }

  public void removeAllCoords()
  { if (coordinateList!=null)
    { coordinateList.removeAllElements();
      repaint();
    }
  }

  /**
   * Removes only the first entry equal to the coordinate at reduction 1. coordinateList must not
   * be null here.
   */
  public void removeCoord(Coordinate coord)
  { Point p;
    if (coord==null) return;

    p=coord.latlong2xy(1);

    for (int i = 0; i < coordinateList.size(); i++)
    { Point p2=(Point)coordinateList.elementAt(i);
      if (p.equals(p2))
      { coordinateList.removeElementAt(i);
        repaint();
        return;
      }
    }
  }

  /**
   * Sets the panel to the map size for the current reduction, keeping the point at the centre of
   * the view centred. The old centre is scaled by the new height over the old height, and that
   * factor is used on both axes. For example, growing from 525 to 1050 turns a centre x of 300
   * into 600, minus half the viewport width.
   */
  public void reSize()
  { if(reduction == 1)
    { mapWidth = Tile.mapWidth8;
      mapHeight = Tile.mapHeight8;
    }
    else if (reduction == 2)
    { mapWidth = Tile.mapWidth4;
      mapHeight = Tile.mapHeight4;
    }
    else
    { if (map!=null)
      { mapWidth = map.getWidth(this);
        mapHeight = map.getHeight(this);
      }
      else
      { mapWidth=0;
        mapHeight=0;
      }
    }
    int midX=0;
    int midY=0;
    midX=getHorizontalScrollBar().getValue()+getViewport().getWidth()/2;
    midY=getVerticalScrollBar().getValue()+getViewport().getHeight()/2;

    int oldHeight=getPanelSize().height;
    setPanelSize(mapWidth,mapHeight);
    double change=(double)getPanelSize().height/oldHeight;
    int val=(int)(midX*change-getViewport().getWidth()/2);
    // Sets the scroll value up to three times, stopping as soon as the bar reports the value that
    // was asked for.
    for(int i=0;i<3;i++)
    { getHorizontalScrollBar().setValue(val);
      if (getHorizontalScrollBar().getValue()==val) break;
    }

    val=(int)(midY*change-getViewport().getHeight()/2);
    for(int i=0;i<3;i++)
    { getVerticalScrollBar().setValue(val);
      if (getVerticalScrollBar().getValue()==val) break;
    }

  }

  public void selectedChanged()
  { repaint();
  }

  void start(MouseEvent e)
  { if (runner != null)
    { runner.stopMe();
      runner = null;
    }

    mouseXpos=e.getX();
    mouseYpos=e.getY();
    runner=new TpShower();
    runner.start();
  }

  public void store()
  { COMMON.config.store(reduction,getHorizontalScrollBar().getValue(),getVerticalScrollBar().getValue());
  }

  public void trackChanged()
  { this.calcTrack();
  }

  public int getReduction()
  {
    return reduction;
  }

  /**
   * One label lifecycle: wait 350 ms, draw the name of the turnpoint nearest the mouse on a yellow
   * box, wait 4 s, then repaint to erase it. stopMe sets the flag checked after each wait and
   * repaints at once.
   */
  private class TpShower extends Thread implements Runnable
  { private boolean stopped=false;

    public TpShower()
    { super(runner);
    }

    public void stopMe()
    { stopped=true;
      repaint();
    }

    public void run()
    { try
      { Thread.sleep(350);
      }
      catch(Exception e)
      { }
      if (stopped) return;

      // Turns the stored mouse position into a map coordinate using the paint origin and the
      // current reduction.
      Coordinate coord = new Coordinate(mouseXpos,mouseYpos,getOrigin(),reduction);
      TurnPoints tps=COMMON.getTurnPoints();
      TurnPoint t=tps.getNearest(coord);

      // Draws straight onto the panel outside the paint cycle, so the next repaint removes the
      // label.
      Graphics g=getPanelGraphics();
      Color c=g.getColor();

      g.setColor(Color.yellow);
      int x=new Coordinate(t.latlon).latlong2xy(reduction).x;
      int y=new Coordinate(t.latlon).latlong2xy(reduction).y;
      int nameLen=g.getFontMetrics().charsWidth(t.description.toCharArray(),0,t.description.length());
      int nameHgt=g.getFontMetrics().getHeight();
      g.fillRect(x,y-nameHgt+2,nameLen,nameHgt);
      g.setColor(Color.black);
      g.drawString(t.description,x,y-2);
      g.setColor(c);

      try
      { Thread.sleep(4000);
      }
      catch(Exception e)
      { }
      if (!stopped) repaint();
    }
  }

/**
 * On the first resize, and on later ones until it works, scrolls to the configured start position.
 * The flag stays false while the scroll bars clamp either value.
 */
public void setPanelSize(int w, int h)
{
  super.setPanelSize(w,h);

  if(!initialized)
  {
    initialized = true;
    // Retry on later resizes until the scroll bars accept the configured position
    getHorizontalScrollBar().setValue(COMMON.config.initialX);
    if(getHorizontalScrollBar().getValue() != COMMON.config.initialX)
      initialized = false;
    getVerticalScrollBar().setValue(COMMON.config.initialY);
    if(getVerticalScrollBar().getValue() != COMMON.config.initialY)
      initialized = false;
  }
}
boolean initialized = false;

}
