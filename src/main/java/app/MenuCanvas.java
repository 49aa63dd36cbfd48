/*
 * Main menu screen. It paints a background, an exit button and a ScrollableList of entries, and
 * splits touch input between the list, two horizontal bands above and below the background image,
 * and the exit button. showMenu builds one of four item layouts and records which one in
 * sdkItemShown and removeAdsShown. pointerReleased reads those flags to turn the list's
 * selectedIndex into an action, so showMenu must run before a selection is handled. A
 * java.util.Timer, started in the constructor and in showNotify and cancelled in hideNotify,
 * repaints once a second. The three sub-screens are built once and reused.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import unnamed.an;

public final class MenuCanvas extends Canvas
{
    /**
     * Package access, because PlayCanvas reads menu.midlet to reach the display.
     */
    StartMidlet midlet;
    /**
     * showMenu resets this list's scroll state and items, and the pointer handlers forward every
     * press, drag and release to it.
     */
    ScrollableList menulist;
    private PlayCanvas playScreen;
    private OptionsScreen optionsCanvas;
    private HelpScreen helpCanvas;
    private String[] menuitems;

    private int pointerX, pointerY;
    /**
     * Evaluated at construction, so GameResources must already hold its images and screen size.
     * For example, screenHeight 320 and a background 200 high give (320 - 200 + 30) / 2 = 75. The
     * value is passed as both of the last two arguments to setItems.
     */
    private int menuY = (GameResources.screenHeight - GameResources.backgroundImage.getHeight() + 30) / 2;
    private Timer timer;
    private int ticks = 0;
    /**
     * Set by pointerPressed when the touch falls inside the exit button's rectangle.
     */
    private boolean exitPressed;

	/**
	 * Static, so every instance shares them. They describe the layout that showMenu last built,
	 * and pointerReleased decodes list indexes with them.
	 */
	private static boolean sdkItemShown,removeAdsShown;
    public MenuCanvas(StartMidlet midlet)
    {
        setFullScreenMode(true);
        // Must be assigned before PlayCanvas is built, since the PlayCanvas constructor copies
        // menu.midlet.
        this.midlet = midlet;
        menulist = new ScrollableList();


        // Each sub-screen gets this canvas so it can come back to the menu.
        playScreen = new PlayCanvas(this);
        optionsCanvas = new OptionsScreen(this);
        helpCanvas = new HelpScreen(this);

        // The first tick comes one second after construction.
        startTimer();

    }

    /**
     * Runs on the timer thread, once a second. The an.l() branch fires on the tick whose count
     * equals an.k(); ticks is then reset, so it fires once every an.k() ticks.
     */
    public final void onTick()
    {
        ticks ++;
        if(ticks == an.k())
    	{
        	an.l();
        	ticks = 0;
    	}
        // serviceRepaints blocks until the queued paint has run, so each tick's frame is drawn
        // before onTick returns.
        repaint();
        serviceRepaints();

    }

    private void startTimer()
    {
        // The null check keeps one timer alive even though both the constructor and showNotify
        // call this method.
        if(timer == null)
        {
            timer = new Timer();
            // The first run is after 1000 ms, then every 1000 ms, until hideNotify cancels the
            // timer.
            timer.schedule(new MenuCanvasTask(this), 1000, 1000);
        }
    }

    /**
     * Rebuilds the list. The items depend only on an.p() and an.q(), because both an.j() branches
     * build the same four layouts. For example, an.p() false and an.q() true give Play, settings,
     * Remove Ads, About, Help, with "Remove Ads" at index 2.
     */
    public final void showMenu()
    {
        // Scroll offsets go back to zero, so the menu reopens at its first item after returning
        // from another screen.
        menulist.needsLayout = true;
        menulist.contentOffset = 0;
        menulist.scrollbarOffset = 0;
        if(an.j())
		{
			if(!an.p())
			{
				if(an.q())
				{
					// These flags must match the array built next, or pointerReleased would map a
					// tap to the wrong action.
					sdkItemShown = false;
					removeAdsShown = true;
					menuitems = new String[]
			        {
			            "Play", "settings", "Remove Ads", "About", "Help"
			        };
					System.out.println("OK---- 1--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
				else if(!an.q())
				{
					sdkItemShown = false;
					removeAdsShown = false;
					menuitems = new String[]
			        {
			            "Play", "settings", "About", "Help"
			        };
					System.out.println("OK--- 2--------------");
			        menulist.setItems(menuitems,GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
			}
			else if(an.p())
			{
				if(an.q())
				{
					// The third item's text comes from an.r(), which pushes "Remove Ads", About
					// and Help down one index each.
					sdkItemShown = true;
					removeAdsShown = true;
					menuitems = new String[]
			        {
			            "Play", "settings", an.r(), "Remove Ads", "About", "Help"
			        };
					System.out.println("OK--- 3--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight,menuY,menuY);
				}
				else if(!an.q())
				{
					sdkItemShown = true;
					removeAdsShown = false;
					menuitems = new String[]
			        {
			          "Play", "settings", an.r(), "About", "Help"
			        };
					System.out.println("OK--- 4--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
			}
		}
		else if(!an.j())
		{
			// Builds the same four layouts as the an.j() branch above.
			if(!an.p())
			{
				if(an.q())
				{
					sdkItemShown = false;
					removeAdsShown = true;
					menuitems = new String[]
			        {
			            "Play", "settings", "Remove Ads", "About", "Help"
			        };
					System.out.println("OK---- 1--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
				else if(!an.q())
				{
					sdkItemShown = false;
					removeAdsShown = false;
					menuitems = new String[]
			        {
			            "Play", "settings", "About", "Help"
			        };
					System.out.println("OK--- 2--------------");
			        menulist.setItems(menuitems,GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
			}
			else if(an.p())
			{
				if(an.q())
				{
					sdkItemShown = true;
					removeAdsShown = true;
					menuitems = new String[]
			        {
			            "Play", "settings", an.r(), "Remove Ads", "About", "Help"
			        };
					System.out.println("OK--- 3--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight,menuY,menuY);
				}
				else if(!an.q())
				{
					sdkItemShown = true;
					removeAdsShown = false;
					menuitems = new String[]
			        {
			          "Play", "settings", an.r(), "About", "Help"
			        };
					System.out.println("OK--- 4--------------");
			        menulist.setItems(menuitems, GameResources.screenWidth, GameResources.screenHeight, menuY,menuY);
				}
			}
		}
    }

    /**
     * Draws back to front: a white fill, the splash image and then the background centred over it,
     * the exit button, the list, and finally the an.j() extras. Each later draw covers the earlier
     * ones.
     */
    public final void paint(Graphics g)
    {
    	g.setColor(255,255,255);

    	g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);

        g.drawImage(GameResources.splashImage, GameResources.screenWidth / 2, GameResources.screenHeight / 2, Graphics.VCENTER|Graphics.HCENTER);

        g.drawImage(GameResources.backgroundImage,GameResources.screenWidth/2, GameResources.screenHeight/2,
                    Graphics.VCENTER | Graphics.HCENTER);


		// exitPressed is cleared as soon as it is drawn, so the highlighted exit button lasts for
		// the next paint only.
		if(exitPressed)
        	{
        		// Anchoring TOP|LEFT at width minus image width, and height minus image height,
        		// puts the button flush with the bottom-right corner.
        		g.drawImage(GameResources.exitSelected, GameResources.screenWidth -
                            GameResources.exitSelected.getWidth(),
                                GameResources.screenHeight - GameResources.exitSelected.getHeight(),
                             Graphics.TOP | Graphics.LEFT);
        		exitPressed = false;
        	}
        else
		{
        		g.drawImage(GameResources.exitUnselected, GameResources.screenWidth -
                                GameResources.exitUnselected.getWidth(),
                                    GameResources.screenHeight - GameResources.exitUnselected.getHeight(),
                                     Graphics.TOP | Graphics.LEFT);
		}

        // The list is drawn after the background so its items sit on top of it.
        menulist.paint(g);
        if(an.j())
        {
        	// banners sit just above and below the background image
        	an.a(this.getWidth(),this.getHeight(),((this.getHeight()/2)-(GameResources.backgroundImage.getHeight()/2))-an.c(),((this.getHeight()/2)+(GameResources.backgroundImage.getHeight()/2))+an.e());
        	// The 25 limits apply only after the band positions above were worked out from the
        	// unclamped an.c() and an.e().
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

    /**
     * The top band is the strip where h/2 - bgH/2 - an.c() < y < h/2 - bgH/2. For example, h 320,
     * bgH 200 and an.c() 20 give 40 < y < 60. The bottom band starts at h/2 + bgH/2 and is an.e()
     * pixels tall. All bounds are strict, and x must lie strictly inside the width.
     */
    public final void pointerDragged(int x, int y)
    {
        pointerX = x;
        pointerY = y;

        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c() && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2))
        {
            if(an.j())
            {
                an.a(true);
            }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)&& pointerY < (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)+an.e())
        {
        	if(an.j())
            {
        		an.b(true);
            }
        }
        else
        {
        	// Any point outside both bands calls an.a(false) and an.b(false), whether or not
        	// an.j() holds.
        	an.a(false);
        	an.b(false);
        }
        // The list receives the drag even when the point lies in a band.
        menulist.onPointerDragged(x, y);
        repaint();
    }

    /**
     * First handles the bands, then lets the list settle its selection, then runs the action for
     * the selected item, and finally tests the exit rectangle. A single release can therefore
     * trigger both a band action and a list action.
     */
    public final void pointerReleased(int x, int y)
    {
        pointerX = x;
        pointerY = y;

        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c() && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2))
        {
        	if(an.j())
            {
	        	an.a(false);
	        	an.b(false);
	        	an.b();
	        }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)&& pointerY < (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)+an.e())
        {
        	if(an.j())
            {
	        	an.a(false);
	        	an.b(false);
	        	an.g();
            }
        }
        // This must come before selectedIndex is read, so the index reflects this release.
        menulist.onPointerReleased(x, y);

        // the item order depends on which menu layout showMenu built
        int comm = menulist.selectedIndex;
        // Both an.j() branches use the same index-to-action table. For example, with sdkItemShown
        // true and removeAdsShown false: 0 Play, 1 settings, 2 an.m(), 3 About, 4 Help.
        if(an.j())
        {
	    	if(!sdkItemShown)
			{
				if(removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		// Replacing the current Displayable hides this canvas, and hideNotify then
		        		// cancels the menu timer.
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		        	else if(comm == 2)
		        	{
		        		StartMidlet.buyRemoveAds();
		        	}
		        	else if(comm == 3)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 4)
		        	{
		        		// The help text is set before the screen is shown, so its first paint
		        		// already has the content.
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 5)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
				else if(!removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
					else if(comm == 2)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 3)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 4)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
			}
			else if(sdkItemShown)
			{
				if(removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		            else if(comm == 2)
		            {
		                an.m();
		            }
		        	else if(comm == 3)
		        	{
		        		StartMidlet.buyRemoveAds();
		        	}
		        	else if(comm == 4)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 5)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 6)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
				else if(!removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		            else if(comm == 2)
		            {
		                an.m();
		            }
		            else if(comm == 3)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 4)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 5)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
			}
        }
        else if(!an.j())
        {
        	if(!sdkItemShown)
			{
				if(removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
					else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
					else if(comm == 2)
		        	{
		        		StartMidlet.buyRemoveAds();
		        	}
		        	else if(comm == 3)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 4)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 5)
		            {
		                StartMidlet.resumeEngine();
		            }
		        }
				else if(!removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
			        else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		            else if(comm == 2)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 3)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 4)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
			}
			else if(sdkItemShown)
			{
				if(removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		            else if(comm == 2)
		        	{
		        		an.m();
		        	}
					else if(comm == 3)
		        	{
		        		StartMidlet.buyRemoveAds();
		        	}
		        	else if(comm == 4)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 5)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 6)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
				else if(!removeAdsShown)
				{
					if(comm == 0)
		        	{
		        		midlet.display.setCurrent(playScreen);
		        	}
		        	else if(comm == 1)
		        	{
		        		midlet.display.setCurrent(optionsCanvas);
		        	}
		           else if(comm == 2)
		        	{
		        		an.m();
		        	}
		        	else if(comm == 3)
		        	{
		        		midlet.showAbout();
		        	}
		        	else if(comm == 4)
		        	{
		        		helpCanvas.setText(GameResources.helpText);
		        		midlet.display.setCurrent(helpCanvas);
		        	}
		            else if(comm == 5)
		            {
		                StartMidlet.resumeEngine();
		            }
				}
			}
        }


        // Uses the unselected exit image's size and strict bounds, so a touch on the screen's last
        // row or column misses it.
        if(x > GameResources.screenWidth - GameResources.exitUnselected.getWidth()&& x < GameResources.screenWidth && y > GameResources.screenHeight - GameResources.exitUnselected.getHeight() && y < GameResources.screenHeight)
        {
        	if(an.j())
        	{
        		an.a(an.u());
        	}
        	else if(!an.j())
        	{
        		// an.u() is passed to display.setCurrent here, so it yields a Displayable.
        		midlet.display.setCurrent(an.u());
        	}
        }
        repaint();
    }

    /**
     * Uses the same band tests as pointerDragged. It also records an exit press so that the next
     * paint shows the highlighted exit image.
     */
    public final void pointerPressed(int x, int y)
    {
        pointerX = x;
        pointerY = y;
        if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2)-an.c() && pointerY < (getHeight()/2)-(GameResources.backgroundImage.getHeight()/2))
        {
            if(an.j())
            {
	        	an.a(true);
	        }
        }
        else if((pointerX > 0 && pointerX < getWidth()) && pointerY > (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)&& pointerY < (getHeight()/2)+(GameResources.backgroundImage.getHeight()/2)+an.e())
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

        if(x > GameResources.screenWidth - GameResources.exitUnselected.getWidth()&& x < GameResources.screenWidth && y > GameResources.screenHeight - GameResources.exitUnselected.getHeight() && y < GameResources.screenHeight)
        {
        	exitPressed = true;
        }
        // The list sees the press after the band and exit checks, whatever their outcome.
        menulist.onPointerPressed(x, y);

        repaint();
    }

    /**
     * Restarts the one-second timer whenever the canvas becomes visible again.
     */
    protected final void showNotify()
    {
        System.gc();
        startTimer();
    }

    protected final void hideNotify()
    {
    	System.gc();
        if(timer != null)
        {
            timer.cancel();
            // A cancelled java.util.Timer accepts no more tasks, so the field is cleared and
            // startTimer creates a fresh one on the next showNotify.
            timer = null;
        }
    }
}
