/*
 * A scroll pane whose view is a lazily made map Panel. setPanelSize records a size and pins the
 * panel's size, preferred, minimum and maximum sizes to it. Each resize of the pane reapplies the
 * recorded size. getPanelGraphics returns the panel's graphics clipped to the visible part. Only
 * the no-argument constructor calls initialize, so the other constructors install no map panel,
 * resize listener or back-reference. Setup errors are logged through COMMON.errorLog.
 */
package glider;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import javax.swing.JScrollPane;

public class ScrollPanel extends JScrollPane implements ComponentListener
{
	/**
	 * The last size passed to setPanelSize; it is 0 until the first call, so a resize before then
	 * shrinks the panel to 0x0.
	 */
	private int panelWidth;
	private int panelHeight;
	private Panel ivjPanelMap = null;

	public ScrollPanel()
	{
		super();
		initialize();
	}

	public ScrollPanel(int vsbPolicy, int hsbPolicy) 
	{
		super(vsbPolicy, hsbPolicy);
	}

	public ScrollPanel(Component view) 
	{
		super(view);
	}

	public ScrollPanel(Component view, int vsbPolicy, int hsbPolicy) 
	{
		super(view, vsbPolicy, hsbPolicy);
	}

	public void componentHidden(ComponentEvent e) {}
	public void componentMoved(ComponentEvent e) {}
	public void componentResized(ComponentEvent e) 
	{
		// Only resizes of this pane itself are handled, not those of other components.
		if (e.getSource() == ScrollPanel.this) 
			connEtoC1(e);
	}
	public void componentShown(ComponentEvent e) {}

	private void connEtoC1(ComponentEvent arg1) 
	{
		try 
		{
			this.scrollPanel_ComponentResized();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
	}

	public Point getOrigin() 
	{
		int x = getPanelMap().getX();
		int y = getPanelMap().getY();
		return new Point(x,y);
	}

	public void getPanel() {}

	public Graphics getPanelGraphics()
	{
		Graphics g = getPanelMap().getGraphics();

		int x = getHorizontalScrollBar().getValue();
		int y = getVerticalScrollBar().getValue();

		//Klip af udenfor viewport
		int width = getViewport().getBounds().width;
		int height = getViewport().getBounds().height;
		// The clip is in panel coordinates offset by the scroll positions; scroll values 100 and
		// 50 with a 160x120 viewport give the clip (100,50,160,120).
		g.setClip(x,y,width,height);
		return g;
	}

	private Panel getPanelMap() 
	{
		if (ivjPanelMap == null) 
		{
			try 
			{
				ivjPanelMap = new Panel();
				ivjPanelMap.setName("PanelMap");
				ivjPanelMap.setBounds(0, 0, 10, 10);
				ivjPanelMap.setBackground(Color.gray);
			} 
			catch (Throwable ivjExc) 
			{
				handleException(ivjExc);
			}
		}
		return ivjPanelMap;
	}

	public Dimension getPanelSize() 
	{
		return getPanelMap().getSize();
	}

	private void handleException(Throwable exception) 
	{
		COMMON.errorLog(getClass().getName(),exception);
	}

	private void initConnections() throws java.lang.Exception
	{
		this.addComponentListener(this);
	}

	/**
	 * Initialize the class.
	 */
	private void initialize() 
	{
		try 
		{
			setName("ScrollPanel");
			setVerticalScrollBarPolicy(javax.swing.JScrollPane.VERTICAL_SCROLLBAR_ALWAYS);
			setHorizontalScrollBarPolicy(javax.swing.JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
			this.setSize(160, 120);
			this.setViewportView(getPanelMap());
			initConnections();
		} 
		catch (Throwable ivjExc) 
		{
			handleException(ivjExc);
		}
		
		// Runs outside the try, so the map panel receives this pane even if the setup above threw.
		getPanelMap().setScrollPanel(this);
	}

	public void panelPaint(Graphics g) {}

	public void scrollPanel_ComponentResized() 
	{
		this.setPanelSize(panelWidth,panelHeight); // hele panelet resized
	}

	public void setPanelSize(int width, int height) 
	{
		// Sæt størrelsen på selve panelet
		panelWidth = width;
		panelHeight = height;
		getPanelMap().setSize(width, height);
		getPanelMap().setPreferredSize(new Dimension(width, height));
		getPanelMap().setMaximumSize(new Dimension(width, height));
		getPanelMap().setMinimumSize(new Dimension(width, height));
		// Re-lays out the viewport and scroll bars so the bars match the new panel size at once.
		doLayout();
	}
}
