/*
 * A Swing button that makes its preferred size square, paints its own icon over a rectangle filled
 * with the background colour, and draws no border. While the mouse is over it, the cursor becomes
 * a hand. paintComponent picks the icon from the model state and records whether the button was
 * enabled at that paint, and isSelected reports that flag.
 */
package glider;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Shape;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;

public class RoundButton extends JButton implements MouseListener 
{
   Shape          shape = null;
   /**
    * Updated on every mouse entry, so that leaving restores whatever cursor was set before the
    * hover.
    */
   Cursor         oldCursor = getCursor();
   boolean        selected = false;
    
   public RoundButton() 
   {
      Dimension size = getPreferredSize();
      // Uses the larger side for both sides, so a preferred size of 40x30 becomes 40x40.
      size.width = size.height = Math.max(size.width,size.height);
      setPreferredSize(size);
      addMouseListener(this);
      setMinimumSize(new Dimension(35,35));
      setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
      setMaximumSize(new Dimension(35,35));
   }

   public void mouseClicked   (MouseEvent e) {}

   public void mouseEntered   (MouseEvent e)
   {
	   oldCursor = getCursor();
      setCursor(new Cursor(Cursor.HAND_CURSOR));
   }
   public void mouseExited    (MouseEvent e)
   {
	   setCursor(oldCursor);
   }
   public void mousePressed   (MouseEvent e) {}
   public void mouseReleased  (MouseEvent e) {}
    
   protected void paintBorder(Graphics g) {}

   public boolean isSelected()
   {
      return selected;
   }

   protected void paintComponent(Graphics g) 
    {
      g.setColor(getBackground());
      g.fillRect(0,0,getWidth(),getHeight());
         
      Icon      icon = null;
      ButtonModel model  = getModel();
      if (model.isEnabled()) 
      {
    	  // The selected icon is shown only while the button is pressed and still armed, which
    	  // means the mouse is still over it; otherwise the normal icon is shown.
    	  icon = ((model.isPressed() && model.isArmed()) ? getSelectedIcon() : getIcon());
    	  // This flag tracks the enabled state at the last paint, not a toggle, so isSelected
    	  // returns false until the button is first painted.
    	  selected = true;
      }
      else 
      {
    	  icon = getDisabledIcon();
    	  selected = false;
      }
    
      if(icon != null) 
      {
         icon.paintIcon(this, g, 0, 0);
         // The focus ring is drawn only when an icon exists; its fixed coordinates 4..29 do not
         // scale with the button size.
         if (isFocusOwner())
         {
        	Color savedColor = g.getColor();
            g.setColor(new Color(0x9999cc));
            g.drawOval(4,4,25,25);
            g.setColor(savedColor);
         }
      }
      else 
      {
         // With no icon, default JButton painting draws over the rectangle filled above.
         super.paintComponent(g);
      }
   }
}
