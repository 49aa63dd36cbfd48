package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.an;

/**
 * This class implements the cutting scene where
 * the player cuts various objects using the chainsaw.
 *
 */
public final class WoodCutterScreen extends Canvas {
	
	/**
	 * This is the reference to the canvas
	 */
	private PlayCanvas context;
	
	/**
	 * The blade frames, drawn at the top left.
	 */
	private Image[] bladeFrames;

	/**
	 * The frames drawn at the touch position while cutting.
	 */
	private Image[] bloodFrames;
	
	/**
     * Timer that handles the display of sprites.
     */
	private Timer timer;
	
	/**
	 * Index of the current blade animation frame.
	 */
	private int bladeFrame = 0;
	
	/**
	 * A tick counter for the smile animation.
	 */
	private int smileTick = 0;
	
	/**
	 * A tick counter for the cry animation.
	 */
	private int cryTick = 0;

	/**
	 * A tick counter for the blood animation.
	 */
	private int bloodTick = 0;
	
	/**
	 * Determines whether this cutter can cut.
	 */
	private boolean ready = true;
	
	/**
	 * Whether the popup menu is open.
	 */
	private boolean menuOpen = false;
	
	/**
	 * The index of the sub-menu selected.
	 */
	private int menuSelection = -1;
	
	/**
	 * X-coordinate of the back button.
	 */
	private int buttonX = GameResources.screenWidth - GameResources.backSelected.getWidth();
	
	/**
	 * Y-coordinate of the back button.
	 */
	private int buttonY = GameResources.smileFrames[0].getHeight() + 10;

	/**
	 * Index of the current smile animation frame.
	 */
	private int smileFrame = 0;

	/**
	 * Index of the current cry animation frame.
	 */
	private int  cryFrame = 0;

	/**
	 * Index of the current blood animation frame.
	 */
	private int  bloodFrame = 0;

	/**
	 * The Y-location on the cut path, based on the current
	 * X-position.
	 */
	private float pathY;
	
	
	/**
	 * Current x-position on the cut path.
	 */
	private int pathX;
	
	/**
	 * The starting X-position of the cut path.
	 */
	private int pathStartX = 38;
	
	/**
	 * The starting y-position of the cut path.
	 */
	private int pathStartY = 129;
	
	/**
	 * The ending X-position of the cut path.
	 */
	private int pathEndX = 141;
	
	/**
	 * The ending y-position of the cut path.
	 */
	private int pathEndY = 329;
	
	/**
	 * X-coordinate of the touch position.
	 */
	private int touchX;

	/**
	 * y-coordinate of the touch position.
	 */
	private int touchY;
	
	/**
	 * Represents whether the pointer is being dragged.
	 */
	private boolean dragging;
	
	/**
	 * Default constructor.
	 * @param context The reference to the canvas.
	 */
	public WoodCutterScreen(PlayCanvas context) {
		// set the canvas to full screen
		setFullScreenMode(true);
		this.context = context;
		
		// create the arrays
		bladeFrames = GameResources.cutter3Frames;
		// These frames are drawn at the touch point while a cut is in progress.
		bloodFrames = GameResources.cutter1BloodFrames;
	}
	
	
	/**
	 * Renders the chainsaw on to the display.
	 * @param g The Graphics object used to draw 
	 */
	public final void paint(Graphics g) {

		// fill the background
		g.setColor(0);
		g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
		
		g.setFont(GameResources.plainFont);
		g.setColor(16777215);
		String title = "Wood Cutter";
		g.drawString(title,
				(GameResources.screenWidth / 2)  - (GameResources.plainFont.stringWidth(title) / 2),
				10,
				Graphics.LEFT | Graphics.TOP);
		
		if (!menuOpen) {
			
			// draw the header image
			g.drawImage(GameResources.headerImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			
			// check to see if we need to reset the counters
			if (bladeFrame == 2) {
				bladeFrame = 0;
			}
			
			// draw the blade images
			g.drawImage(bladeFrames[bladeFrame], 0, 0, Graphics.LEFT | Graphics.TOP);
			
			// increment the counter
			++bladeFrame;
		
		} else {
			// draw the appropriate image
			g.drawImage(bladeFrames[0], 0, 0, Graphics.LEFT | Graphics.TOP);
		}
		
		// check if the touch event occured (and the popup menu is not open)
		if (dragging && !menuOpen) {
			// check if we cut the object
			checkHit(touchX, touchY);
		}
		
		// Also draw the advertisement banner at the bottom of the canvas
		if(an.j()){
			// The top banner is placed at y 0 and the bottom banner at y screenHeight-2. Only the
			// bottom banner is drawn on this screen.
			an.a(GameResources.screenWidth, GameResources.screenHeight, 0, GameResources.screenHeight-2);
			// Limit the banner heights to 23
			if (an.c() > 23) {
				an.a(an.d(),23);
			}
			if (an.e() > 23) {
				an.b(an.f(),23);
			}
	    
			// Draw the bottom banner
			an.b(g);
		}
		
		// When not ready and the menu is open, neither face nor saw is drawn. The single &
		// evaluates both operands.
		if (ready) {
			// if the popup menu is closed, draw the smile
			if (!menuOpen) {
				// draw the appropriate image
				// check to see if we need to reset the counters
				if (smileFrame == GameResources.smileFrames.length) {
					smileFrame = 0;
				}

				// draw the correct image
				g.drawImage(GameResources.smileFrames[smileFrame],
						(GameResources.screenWidth - (GameResources.smileFrames[0].getWidth() / 4)),
						(GameResources.smileFrames[0].getHeight() / 2),
						Graphics.VCENTER | Graphics.HCENTER);

				// check if we need to change the animation frame
				if (smileTick % 10 == 0) {
					// increment the animation frame
					++smileFrame;
				}

				// increment the counter
				++smileTick;
			} else {
				// popup menu is open, so no animation
				
				// check to see if we need to reset the counters
				if (smileFrame == GameResources.smileFrames.length) {
					smileFrame = 0;
				}
				// draw the appropriate image
				g.drawImage(GameResources.smileFrames[smileFrame],
						(GameResources.screenWidth - (GameResources.smileFrames[0].getWidth() / 4)),
						(GameResources.smileFrames[0].getHeight() / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			}
		} 
		// The code below is executed only when the cutter is cutting
		// (and the menu is not open)
		else if (!ready & !menuOpen) {
			// check to see if we need to reset the counters
			if (cryFrame == GameResources.cryFrames.length) {
				cryFrame = 0;
			}
			// draw the appropriate image
			g.drawImage(GameResources.cryFrames[cryFrame],
					(GameResources.screenWidth - (GameResources.cryFrames[0].getWidth() / 4)),
					(GameResources.smileFrames[0].getHeight() / 2),
					Graphics.VCENTER | Graphics.HCENTER);
			
			// check if we need to change the animation frame
			if (cryTick % 5 == 0) {
				// increment the animation frame
				++cryFrame;
			}
			
			// increment the counter
			++cryTick;
			
			
			// check to see if we need to reset the counters
			if (bloodFrame == bloodFrames.length) {
				bloodFrame = 0;
			}
			
			// draw the appropriate image
			g.drawImage(bloodFrames[bloodFrame], (touchX - 10),
					(touchY - bloodFrames[0].getHeight() / 3) + 15,
					Graphics.LEFT | Graphics.TOP);
			
			// check if we need to change the animation frame
			if (bloodTick % 3 == 0) {
				// increment the animation frame
				++bloodFrame;
			}
			
			// increment the counter
			++bloodTick;
			
			// check if we need to vibrate the phone
			if (OptionsScreen.vibrationOn) {
				// run the Vibrator for 500 milliseconds
				context.menu.midlet.display.vibrate(500); 
			}
			
			// check whether the touch has left the cut path
			pathX = pathStartX;
			// The cut path is walked one x step per 2 y steps, starting from pathStartX and
			// pathStartY.
			for (pathY = pathStartY; pathX <= pathEndX && pathY <= pathEndY; pathY += 2F) {
				// for cutting objects location.
				if (pathX > (touchX + 20) || pathX < (touchX - 20) && !ready) {
					ready = true;
					break;
				}
				++pathX;
			}
		}
		
		// if the popup menu is open
		if (menuOpen) {
			// paint the semi-transparent image
			g.drawImage(GameResources.transparentImage, GameResources.screenWidth / 2, 
					GameResources.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
			
			// traverse through all the menu selections
			int yLocation = 0;
			// The selection is recomputed on every paint from the last touch point.
			// pointerReleased() acts on it.
			menuSelection = -1;
			// Popup items are stacked from y 0, each advanced by the height of the first frame.
			for (int i = 0; i < GameResources.popupFrames.length; i++) {
				// check if the touch is happening in the area of the image
				if (touchX > 0 && touchX < GameResources.popupFrames[0].getWidth() &&
						touchY > yLocation &&
						touchY < (yLocation + GameResources.popupFrames[0].getHeight())) {
					// frame selected
					menuSelection = i;
				}
				
				// draw the popup image
				g.drawImage(GameResources.popupFrames[i], 0, yLocation, Graphics.TOP | Graphics.LEFT);
				
				// update the location
				yLocation = yLocation + GameResources.popupFrames[0].getHeight();
			}
		}
		
		// buttonY is recomputed on every paint. buttonX is fixed when the object is built.
		buttonY = GameResources.smileFrames[0].getHeight()+10;
		// Check if the button for back is pressed
		if (touchX > buttonX && touchX < GameResources.screenWidth
				&&  touchY > buttonY && touchY < (buttonY+GameResources.backSelected.getHeight())
				  && !menuOpen) {
			// draw the selected back button
			g.drawImage(GameResources.backSelected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
		} else {
			// draw the unselected back button
			g.drawImage(GameResources.backUnselected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
		}
	}
	
	
	/**
	 * Checks whether the object is hit.
	 * @param touchX X-coordinate of the touch position.
	 * @param touchY y-coordinate of the touch position.
	 */
	private void checkHit(int touchX, int touchY) {
		// Check if the touch is executed inside the region of the cut path.
		if (touchX > pathStartX && touchX < pathEndX
				&&  touchY > pathStartY && touchY < pathEndY
				&& ready
				  && !menuOpen) {
			// walk along the cut path looking for the touch position
			pathX = pathStartX;
			// From (38,129) the point moves to x=38+k, y=129+2k. The y bound stops the walk after
			// 101 points, at (138,329).
			for (pathY = pathStartY; pathX <= pathEndX && pathY <= pathEndY; pathY += 2F) {
				// for cutting objects location.
				if (pathX < (touchX + 20) && pathX > (touchX - 20)
						&&  pathY == touchY) {
					// Clearing ready makes paint() show the crying face, the saw frames and the
					// vibration.
					ready = false;
					return;
				}
				++pathX;
			}
		}
	}
	
	
	/**
	 * This is invoked when the pointer is pressed.
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerPressed(int x, int y) {
		touchX = x;
		touchY = y;
		// While dragging is true, every paint runs checkHit() at the last touch point.
		dragging = true;
		
		// check which zone was pressed to see which Advertisement was clicked
		if (touchX > 0 && touchX < GameResources.screenWidth
				&&  touchY > GameResources.screenHeight-an.e()-2 
				&&  touchY < GameResources.screenHeight && !menuOpen) {
			if(an.j())
			an.b(true);
		} else {
			an.a(false);
			an.b(false);
		}
		
		// repaint the canvas
		repaint();
	}
	
	
	/**
	 * This is invoked when the pointer is released.
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerReleased(int x, int y) {
		touchX = x;
		touchY = y;
		dragging = false;
		
		// check which zone was pressed to see which Advertisement was clicked
		if (touchX > 0 && touchX < GameResources.screenWidth
				&&  touchY > GameResources.screenHeight-an.e()-2 
				&& touchY < GameResources.screenHeight && !menuOpen) {
			if(an.j())
			{
			an.a(false);
			an.b(false);
			//Open Advertisement URL
			an.g();
			}
		}
		
		// check for the region for back buttonClicked
		if (x > (GameResources.screenWidth - GameResources.backSelected.getWidth())
				&& x < GameResources.screenWidth
				&&  y > buttonY && y < (buttonY + GameResources.backSelected.getHeight())
				  && !menuOpen) {
			
			// no key is pressed 
			context.pointerX = 0;
			// Clearing the play canvas pointer means nothing is highlighted on it when it is shown
			// again.
			context.pointerY = 0;
			
			try {
				// The music is stopped before leaving. Errors are printed so that navigation still
				// happens.
				if (context.menu.midlet.splashScreen.resources.player != null) {
					context.menu.midlet.splashScreen.resources.player.stop();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
       		// back key is clicked
			menuOpen = false;
			context.menu.midlet.display.setCurrent(context);
		} 
		// check for the region for the popup menu button
		else if (x > 0 && x < GameResources.popupFrames[0].getWidth()
				&&  y > 0 && y < GameResources.popupFrames[0].getHeight()
				&& !menuOpen) {
       		// popup menu button is clicked
			menuOpen = true;
			try {
				if (context.menu.midlet.splashScreen.resources.player != null) {
					context.menu.midlet.splashScreen.resources.player.stop();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}
		
		
		// if a certain menu item was pressed (and the menu is open)
		if (menuSelection == 0) {
			// Wood Saw is pressed
			menuSelection = -1;
			// The chosen popup frame becomes the background drawn behind the idle frames.
			GameResources.headerImage = GameResources.popupFrames[0];
			menuOpen = false;
			
			// keep the music playing when this screen is hidden
			GameResources.keepSoundPlaying = true;
			context.menu.midlet.display.setCurrent(context.woodSawScreen);
			
		} else if (menuSelection == 1) {
			// Chain Saw is pressed
			menuSelection = -1;
			GameResources.headerImage = GameResources.popupFrames[1];
			menuOpen = false;

			// keep the music playing when this screen is hidden
			GameResources.keepSoundPlaying = true;
			// launch the Chain Saw screen
			context.menu.midlet.display.setCurrent(context.chainSawScreen);
			
		} else if (menuSelection == 2) {
			// Wood Cutter is pressed
			menuSelection = -1;
			GameResources.headerImage = GameResources.popupFrames[2];
			menuOpen = false;
			
			// keep the music playing when this screen is hidden
			GameResources.keepSoundPlaying = true;
			// play the sound file
			context.menu.midlet.splashScreen.resources.playSound(GameResources.soundFiles[2]);
			
			// change the canvas
			context.menu.midlet.display.setCurrent(context.woodCutterScreen);
		}

		
		// enable the flag
		ready = true;
		
		// repaint the canvas
		repaint();
	}
	
	
	/**
	 * This is invoked when the pointer is dragged.
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerDragged(int x, int y) {
		
		touchX = x;
		touchY = y;
		
		// check which zone was pressed to see which Advertisement was clicked
		if (touchX > 0 && touchX < GameResources.screenWidth
				&&  touchY > GameResources.screenHeight-an.e()-2 
				&& touchY < GameResources.screenHeight && !menuOpen) {
			// Only the bottom banner is used here, but both pressed states are cleared outside its
			// zone.
			if(an.j())
			an.b(true);
		} else {
			an.a(false);
			an.b(false);
		}
		
		// check for collisions
		if (!menuOpen)
		// check if we cut the object
		checkHit(x, y);
	}
	
	
	/**
	 * Called by the timer to repaint the scene.
	 */
	public final void refresh() {
		// repaint the canvas
		repaint();
		// service the repaint queue
		serviceRepaints();
	}
	
	
	/**
	 * Invoked when this canvas is displayed.
	 */
	protected final void showNotify() {
		
		// Collecting garbage here frees memory before the animation frames start loading the heap.
		System.gc();
		
		if (!menuOpen) {
			// only play the sound if menu is not open
			context.menu.midlet.splashScreen.resources.playSound(GameResources.soundFiles[2]);
		}
		
		
		// Each time the screen is shown it starts in the not-cutting state.
		ready = true;
		
		if (timer == null) {
			// initialize the timer
			timer = new Timer();
		}
		// A new task is scheduled on every show. hideNotify() always nulls the timer, so each show
		// gets exactly one timer.
		timer.schedule(new WoodCutterScreenTask(this), 1L, 100L); // run every 100 milli seconds
	}
	
	
	/**
	 *  Invoked when this canvas is no longer visible.
	 */
	protected final void hideNotify() {
		System.gc();
		
		// stop the timer
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		
		// The music keeps playing only when a popup item set keepSoundPlaying just before this hide.
		if (!GameResources.keepSoundPlaying) {
			// stop the sound because the flag is false
			try {
				// stop playing the main sound
				if (context.menu.midlet.splashScreen.resources.player != null) {
					context.menu.midlet.splashScreen.resources.player.stop();
				}
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		GameResources.keepSoundPlaying = false;
		
		ready = true;
		
		// -100 is off screen, so the next paint neither highlights the back button nor selects a
		// popup item.
		touchX = -100;
		touchY = -100;
	}
}
