/*
 * What a LogHolder pushes each fix into and what a replayed plane exposes for drawing.
 */
package glider.replay;

import glider.data.Coordinate;

import java.awt.Color;

public interface PositionListener {
    void positionChanged(int course, int height, Coordinate coord);
    int getCourse();
    Coordinate getCoordinate();
    Color getColor();
    int getHeight();
    String getName();
}
