/*
 * JPanel that, after its normal painting, lets its ScrollPanel draw on the same Graphics.
 */
package glider;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

class Panel extends JPanel 
{
  private ScrollPanel    scrollPanel = null;

  public Panel()
  {
    super();
  }

  public Panel( LayoutManager layout )
  {
    super( layout );
  }
  
  public Panel( LayoutManager layout , boolean isDoubleBuffered )
  {
    super( layout, isDoubleBuffered );
  }
  
  public Panel( boolean isDoubleBuffered )
  {
    super( isDoubleBuffered );
  }
  
  public void paint( Graphics g )
  {
    super.paint( g );
    // setScrollPanel must be called before the first paint, since the field starts out null.
    scrollPanel.panelPaint( g );
  }
  
  public void setScrollPanel( ScrollPanel scrollPanel )
  {
    this.scrollPanel = scrollPanel;
  }
  
}
