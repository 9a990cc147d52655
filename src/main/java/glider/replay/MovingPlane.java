/*
 * A plane drawn on the map during a replay, registered with the MapViewer on creation. It stores
 * the latest course, height and coordinate pushed by its LogHolder and returns them through its
 * getters.
 */
package glider.replay;

import glider.MapViewer;
import glider.data.Coordinate;

import java.awt.Color;

public class MovingPlane implements PositionListener {

  private String name;
  private int course;
  private Color color;
  private int height;
  private Coordinate coordinate;
  private MapViewer mapViewer;

  public MovingPlane(String name, Color color, MapViewer mapViewer) {
    this.name = name;
    this.color = color;
    this.mapViewer = mapViewer;

    mapViewer.addMovingPlane(this);
  }

  public String getName() {
    return name;
  }

  public int getCourse() {
    return course;
  }

  public Coordinate getCoordinate() {
    return coordinate;
  }

  public Color getColor() {
    return color;
  }

  public int getHeight() {
    return height;
  }

  public void positionChanged(int course, int height, Coordinate coord) {
    this.course = course;
    this.height = height;
    this.coordinate = coord;
    
    // Each new fix repaints the whole map; the coordinate stays null until the first fix.
    mapViewer.repaint();
    
  }

}
