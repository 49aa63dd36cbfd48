/*
 * Selection screen for one of three cutter sub-screens. paint stacks the items vertically from
 * just below the background image's top edge, highlights the one under the last pointer position
 * and stores its index in selectedIndex. pointerReleased then shows the matching sub-screen, or
 * rebuilds the menu and returns to it when the back button is released. While the canvas is shown,
 * a Timer runs PlayCanvasTask every 50 ms to repaint, and hideNotify stops it. The constructor
 * copies menu.midlet, so the menu must be fully built first.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.an;

public final class PlayCanvas extends Canvas
{
    /**
     * Built once in the constructor, each with this canvas, and reused on every selection.
     */
    WoodSawScreen woodSawScreen;
    ChainSawScreen chainSawScreen;
    WoodCutterScreen woodCutterScreen;
    public MenuCanvas menu;
    StartMidlet midlet;

    private int itemLeft = 0;
    private  int itemRight = 0;

    /**
     * Top-left corner of the back button, fixed at construction so that it sits flush with the
     * bottom-right corner.
     */
    private  int backX = GameResources.screenWidth - GameResources.backSelected.getWidth();
    private  int backY = GameResources.screenHeight - GameResources.backSelected.getHeight();

    /**
     * Last pointer position, set by every pointer handler. paint uses it for hit testing rather
     * than the event coordinates.
     */
    public int pointerX,pointerY;
    /**
     * Paint sets this from the last pointer position, and -1 means no item. pointerReleased acts
     * on the value from the most recent paint, then clears it, so a later release cannot repeat it.
     */
    private int selectedIndex = -1;
    private Timer timer;

    public PlayCanvas(MenuCanvas menu)
    {
        setFullScreenMode(true);
        woodSawScreen = new WoodSawScreen(this);
        chainSawScreen = new ChainSawScreen(this);
        woodCutterScreen = new WoodCutterScreen(this);

        this.menu = menu;
        midlet = menu.midlet;
    }

    public final void paint(Graphics g)
    {
    	g.setColor(255,255,255);
    	g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        g.drawImage(GameResources.splashImage, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(GameResources.backgroundImage,GameResources.screenWidth/2, GameResources.screenHeight/2,
                    Graphics.VCENTER | Graphics.HCENTER);
        
        // vertical centre of the current item; the item under the pointer is drawn selected
        int itemY = GameResources.screenHeight/2-GameResources.backgroundImage.getHeight()/2+8+GameResources.cutterSelectFrames[0].getHeight()/2;
        // Every item shares the first frame's width and height for its hit box.
        itemLeft = GameResources.screenWidth/2 - GameResources.cutterSelectFrames[0].getWidth()/2;
        itemRight = GameResources.screenWidth/2 + GameResources.cutterSelectFrames[0].getWidth()/2;
        selectedIndex = -1;
        // cutterUnselectFrames is read with the same index, so it needs at least as many entries
        // as cutterSelectFrames. For example, screenHeight 320, a background 200 high and frames
        // 40 high give a first centre of 160 - 100 + 8 + 20 = 88 and a hit band of 68 < y < 108.
        // The next centre is 88 + 48 = 136.
        for(int i=0; i < GameResources.cutterSelectFrames.length; i++)
        {
            if((pointerX > itemLeft && pointerX < itemRight) &&
               (pointerY > itemY- GameResources.cutterSelectFrames[0].getHeight()/2 && pointerY < itemY + GameResources.cutterSelectFrames[0].getHeight()/2))
            {
                // The bands are 8 pixels apart, so at most one item matches a given point.
                selectedIndex = i;
                g.drawImage(GameResources.cutterSelectFrames[i], GameResources.screenWidth/2,
                        itemY, Graphics.VCENTER | Graphics.HCENTER);
            }
            else
            {
                g.drawImage(GameResources.cutterUnselectFrames[i], GameResources.screenWidth/2,
                        itemY, Graphics.VCENTER | Graphics.HCENTER);
            }

            itemY += GameResources.cutterSelectFrames[0].getHeight() + 8;
        }

        // The same strict bounds are used for the back-button release test in pointerReleased.
        if((pointerX > backX && pointerX < GameResources.screenWidth) &&
                (pointerY > backY && pointerY < GameResources.screenHeight))
        {
            g.drawImage(GameResources.backSelected, backX,
                    backY, Graphics.TOP | Graphics.LEFT);
        }
        else
        {
            g.drawImage(GameResources.backUnselected, backX,
                    backY, Graphics.TOP | Graphics.LEFT);
        }

        if(an.j())
        {
        	// The bands here sit 10 pixels further out than on the menu. The pointer handlers add
        	// the same 10 so their hit tests line up with the drawing.
        	an.a(GameResources.screenWidth, GameResources.screenHeight,(GameResources.screenHeight/2)-(GameResources.backgroundImage.getHeight()/2)-an.c()-10,(GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+an.e()+10);
            
        	if(an.c() > 25)
			{
				an.a(an.d(), 25);
			}
            if(an.e() > 25)
			{
				an.b(an.f(), 25);
			}
            an.a(g);
            an.b(g);
        }
    }

    public final void pointerPressed(int x, int y)
    {
        pointerX = x;
        pointerY = y;

        // The top band is measured with getHeight() and the bottom band with
        // GameResources.screenHeight. Both agree only while the canvas height equals screenHeight.
        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c()-10 && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-10)
        {
        	if(an.j())
            {
	        	an.a(true);
	        }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+10 && pointerY < (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+an.e()+10)
        {
            if(an.j())
            {

	        	an.b(true);
            }
        }
        else
        {
        	an.a(false);
        	an.b(false);
        }

        repaint();
    }

    public final void pointerReleased(int x, int y)
    {
        pointerX = x;
        pointerY = y;

        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c()-10 && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-10)
        {
        	if(an.j())
            {
	        	an.a(false);
	        	an.b(false);
	        	an.b();
	        }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+10 && pointerY < (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+an.e()+10)
        {        	
        	if(an.j())
            {
            	an.a(false);
            	an.b(false);        	
            	an.g();
            }
        }
        
        // headerImage is set before showScreen, so it is already in place when the chosen
        // sub-screen is shown.
        if(selectedIndex == 0)
        {
            // popupFrames is indexed like the item list: 0 for the wood saw, 1 for the chain saw
            // and 2 for the wood cutter.
            GameResources.headerImage = GameResources.popupFrames[0];
            menu.midlet.showScreen(woodSawScreen);
        }
        else if(selectedIndex == 1)
        {
            GameResources.headerImage = GameResources.popupFrames[1];
            menu.midlet.showScreen(chainSawScreen);
        }
        else if(selectedIndex == 2)
        {
            GameResources.headerImage = GameResources.popupFrames[2];
            menu.midlet.showScreen(woodCutterScreen);
        }
        selectedIndex = -1;

        if(x > GameResources.screenWidth - GameResources.backSelected.getWidth()&& x < GameResources.screenWidth && y > GameResources.screenHeight - GameResources.backSelected.getHeight() && y < GameResources.screenHeight)
        {
            // showMenu runs before the switch, so the menu's layout, flags and scroll position are
            // rebuilt for the return.
            menu.showMenu();
            menu.midlet.display.setCurrent(menu);
        }
    }

    public final void pointerDragged(int x, int y)
    {
        pointerX = x;
        pointerY = y;

        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c()-10 && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-10)
        {
        	if(an.j())
            {
	        	an.a(true);
	        }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+10 && pointerY < (GameResources.screenHeight/2)+(GameResources.backgroundImage.getHeight()/2)+an.e()+10)
        {
        	if(an.j())
            {
	        	an.b(true);
            }
        }
        else
        {
        	an.a(false);
        	an.b(false);
        }

        repaint();
    }

    /**
     * Called on the timer thread every 50 ms while the canvas is shown.
     */
    public final void onTick()
    {
        repaint();
        serviceRepaints();
    }

    protected final void showNotify()
    {
        if(timer == null)
            timer = new Timer();

        // The first run comes after 1 ms, then every 50 ms.
        timer.schedule(new PlayCanvasTask(this), 1, 50);
        System.out.println("SHOW NOTIFY CALLED PlayCanvas ==============");
    }

    protected final void hideNotify()
    {
        if(timer != null)
        {
            // A cancelled Timer cannot be reused, so the field is cleared and showNotify creates a
            // new one.
            timer.cancel();
            timer = null;
        }

        System.out.println("HIDE NOTIFY CALLED PlayCanvas ==================");
    }
}
