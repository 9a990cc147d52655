/*
 * Shows a magnified close-up of the flight track around one turnpoint. changeTurnpoint sizes the
 * panel and picks the track sample nearest the turnpoint. It then scrolls the enclosing scroll
 * pane to centre that sample, builds a polyline from up to 50 samples around it, and stores that
 * window and a selected sample on the shared Track. paint then draws rings and a line at the
 * turnpoint, the polyline, and a cross at the selected sample.
 */
package glider;

import glider.data.Coordinate;
import glider.utils.Utils;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Polygon;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

class CloseUpViewer extends JPanel implements ScrollableMapIF {
	private Polygon		poly		= new Polygon();
	private Coordinate	coord		= null;
	private double		heading;
	private Point		startFinishLineP1;
	private Point		startFinishLineP2;
	private double		lineSize;

	/**
	 * Pixel length of one kilometre at this view's magnification, fixed when the panel is created;
	 * it sets the line half-length and the ring radii.
	 */
	private int			r1km		= (int) (Utils.get1km() * COMMON.MAGNIFICATION);

	public CloseUpViewer()
	{}

	public void setSize()
	{
		// The panel matches the map viewer's panel scaled back up by its reduction and by
		// MAGNIFICATION.
		int w = COMMON.getMapViewer().getPanelSize().width
				* COMMON.getMapViewer().reduction * COMMON.MAGNIFICATION;
		int h = COMMON.getMapViewer().getPanelSize().height
				* COMMON.getMapViewer().reduction * COMMON.MAGNIFICATION;
		setSize(w, h);
		setPreferredSize(new Dimension(w, h));
	}

	public void changeTurnpoint(Coordinate c1, Coordinate c2, boolean first,
			boolean last, boolean outLanding)
	{
		setSize();
		// With no samples there is nothing to search or draw, so the polyline is emptied. coord
		// and the line ends keep their previous values, so paint still draws the old rings.
		if (Track.getInstance().getSize() < 1)
		{
			poly = new Polygon();
			repaint();
			return;
		}
		heading = Utils.heading(c1, c2);
		// Utils.heading gives degrees, but cos and sin below need radians.
		heading = heading * Math.PI / 180;
		double p0x = Utils.latlong2x(c1) * COMMON.MAGNIFICATION;
		double p0y = Utils.latlong2y(c1) * COMMON.MAGNIFICATION;
		// Half-length of the line drawn through c1: five km for the first turnpoint, one km for
		// the last, and zero otherwise, which puts both ends on c1.
		if (first)
			lineSize = r1km * 5;
		else if (last)
			lineSize = r1km;
		else
			lineSize = 0;
		// The two ends lie lineSize pixels on either side of c1 along the c1-to-c2 heading.
		startFinishLineP1 = new Point((int) Math.round(p0x + Math.cos(heading)
				* lineSize), (int) Math.round(p0y + Math.sin(heading)
				* lineSize));
		startFinishLineP2 = new Point((int) Math.round(p0x - Math.cos(heading)
				* lineSize), (int) Math.round(p0y - Math.sin(heading)
				* lineSize));
		coord = c1;
		int nearest = 0;
		Sample s;
		// If no sample is nearer than this, nearest stays 0.
		double minDist = 100000;
		Coordinate c;
		// For an outlanding the search is skipped and the last track sample is used.
		if (outLanding)
			nearest = Track.getInstance().getEnd() - 1;
		else
		{
			int start = Track.getInstance().getStart();
			int end = Track.getInstance().getEnd();
			// The last turnpoint is matched only in the second half of the track and the first
			// only in the first half, so a start and finish at the same place match different
			// passes; e.g. start 0, end 200: last searches 100..199, first searches 0..99.
			if (last) start = (start + end) / 2;
			if (first) end = (start + end) / 2;
			for (int i = start; i < end; i++)
			{
				s = (Sample) Track.getInstance().getSamples().elementAt(i);
				c = new Coordinate(s.lat, s.lon);
				if (minDist > Utils.distance(c, coord))
				{
					minDist = Utils.distance(c, coord);
					nearest = i;
				}
			}
		}
		s = (Sample) Track.getInstance().getSamples().elementAt(nearest);
		Coordinate cs = new Coordinate(s.lat, s.lon);
		Point p = cs.latlong2xy(1);
		// Requires the panel to sit in a viewport inside a JScrollPane; the scroll values put the
		// nearest sample in the middle of the visible area.
		JScrollPane sp = (JScrollPane) getParent().getParent();
		int hor = p.x * COMMON.MAGNIFICATION - sp.getViewport().getWidth() / 2;
		int ver = p.y * COMMON.MAGNIFICATION - sp.getViewport().getHeight() / 2;
		sp.getHorizontalScrollBar().setValue(hor);
		sp.getVerticalScrollBar().setValue(ver);
		// A window of up to 50 samples around the nearest one, clamped to the track's start and
		// end; e.g. nearest 10 with track start 0 gives start 0 and end 35, so samples 0 to 34.
		int start = nearest - 25;
		int end = nearest + 25;
		if (start < Track.getInstance().getStart()) start = Track.getInstance()
				.getStart();
		if (end > Track.getInstance().getEnd()) end = Track.getInstance().getEnd();
		poly = new Polygon();
		// The polygon below shows start to end - 1, so the last shown sample is end - 1.
		if (outLanding || last)
			Track.getInstance().setSelectedSampleIndex(end - 1);
		else
			Track.getInstance().setSelectedSampleIndex(start);
		for (int i = start; i < end; i++)
		{
			s = (Sample) Track.getInstance().getSamples().elementAt(i);
			cs = new Coordinate(s.lat, s.lon);
			p = cs.latlong2xy(1);
			poly.addPoint(p.x * COMMON.MAGNIFICATION, p.y * COMMON.MAGNIFICATION);
		}
		// Publishes the drawn window on the shared Track.
		Track.getInstance().setDetailStart(start);
		Track.getInstance().setDetailEnd(end);
		repaint();
	}
	public void paint(Graphics g)
	{
		super.paint(g);
		if (COMMON.getMapViewer() == null) return;
		// changeTurnpoint sets coord only after both line ends, so this check also keeps them
		// non-null below.
		if (coord == null) return;
		int x0 = coord.latlong2xy(1).x * COMMON.MAGNIFICATION;
		int y0 = coord.latlong2xy(1).y * COMMON.MAGNIFICATION;
		g.setColor(Color.lightGray);
		// Rings at half, one and three kilometres around the turnpoint.
		int r = r1km / 2;
		g.drawOval(x0 - r, y0 - r, r * 2, r * 2);
		r = r1km;
		g.drawOval(x0 - r, y0 - r, r * 2, r * 2);
		r = r1km * 3;
		g.drawOval(x0 - r, y0 - r, r * 2, r * 2);
		g.drawLine(startFinishLineP1.x, startFinishLineP1.y, startFinishLineP2.x,
				startFinishLineP2.y);
		g.setColor(Color.blue);
		g.drawPolyline(poly.xpoints, poly.ypoints, poly.npoints);
		if (Track.getInstance().getSelectedSampleIndex() >= 0)
		{
			Sample s = Track.getInstance().getSelectedSample();
			g.setColor(Color.red);
			Coordinate cs = new Coordinate(s.lat, s.lon);
			int x = cs.latlong2xy(1).x * COMMON.MAGNIFICATION;
			int y = cs.latlong2xy(1).y * COMMON.MAGNIFICATION;
			// A 10-pixel red cross marks the selected sample.
			g.drawLine(x - 5, y - 5, x + 5, y + 5);
			g.drawLine(x - 5, y + 5, x + 5, y - 5);
		}
	}
}
