package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.an;

/**
 * This is the screen that displays the options menu for
 * switching sound and vibration on and off.
 *
 */
public final class OptionsScreen extends Canvas {
	/**
	 * The reference to the controlling canvas.
	 */
	private MenuCanvas menu;
	
	/**
	 * Font used to draw text in this canvas.
	 */
	private Font font;
	
	/**
	 * Width of the image used for menu items.
	 */
	private int imageWidth;
	
	/**
	 * Height of the image used for menu items.
	 */
	private int imageHeight;
	
	
	/**
	 * Distance between the menu items.
	 */
	private int itemSpacing = 10;
	
	/**
	 * X-coordinate of the menu items.
	 */
	private int itemX;
	
	/**
	 * Y-coordinate of the menu items.
	 */
	private int itemY;
	
	/**
	 * Index of the currently selected option.
	 */
	private int selectedIndex = -1;
	
	/**
	 * Boolean flag which represents whether sound is enabled.
	 */
	public static boolean soundOn = true;
	
	/**
	 * Boolean flag which represents whether vibration is enabled.
	 */
	public static boolean vibrationOn = true;
	
	/**
	 * Text to display for each of the options.
	 */
	private String optionLabels[] = {
			"Sound On",
			"Vibration On",
			"Back" };

	/**
	 * The X-coordinate of the pointer movement.
	 */
	private int pointerX;
	
	/**
	 * The Y-coordinate of the pointer movement.
	 */
	private int pointerY;
	
	
	/**
	 * This is a counter used to determine when to change ads.
	 */
	private int adCounter = 0;

	/**
	 * Timer used to refresh the screen.
	 */
	private Timer timer;
	
	
	/**
	 * Default constructor.
	 * @param menu The reference to the controlling canvas.
	 */
	public OptionsScreen(MenuCanvas menu) {
		// Full-screen mode is set first so that getWidth() and getHeight() in paint() cover the
		// whole display.
		setFullScreenMode(true);
		this.menu = menu;
		font = GameResources.boldFont;
		// The item hit box and text centring use the width of the select image and the height of
		// the unselect image.
		imageWidth = GameResources.selectImage.getWidth();
		imageHeight = GameResources.unselectImage.getHeight();
	}
	
	
	/**
	 * Renders the screen on to the display.
	 * @param g The Graphics object used to draw
	 */
	public final void paint(Graphics g) {
		
		// fill the background
		g.setColor(0);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		// draw the splash image
		g.drawImage(GameResources.splashImage, (getWidth() / 2),
				(getHeight() / 2), Graphics.VCENTER | Graphics.HCENTER);
		
		g.drawImage(GameResources.backgroundImage, (getWidth() / 2), (getHeight() / 2), 
				Graphics.VCENTER | Graphics.HCENTER);
		
		// initialize the x- and y-coordinates
		itemX = (getWidth() / 2) - (imageWidth / 2);
		// The first item starts two item heights above centre. For example, a 320 px screen with
		// 40 px items puts the tops of the three items at 80, 130 and 180 with 10 px spacing.
		itemY = (getHeight() / 2) - (imageHeight * 2);
		
		// Set the font for drawing the text
		g.setFont(font);
		
		// reset the selectedIndex value when re-painting the options menu
		selectedIndex = -1;
		
		// draw each of the options
		for (int i = 0; i < optionLabels.length; i++) {
			
			// change labels depending on the current settings
			if (soundOn) {
				// The labels are rebuilt on every paint from the static flags, so changes made
				// elsewhere show up on the next repaint.
				optionLabels[0] = "Sound On";
			} else if (!soundOn) {
				optionLabels[0] = "Sound Off";
			}
			
			if (vibrationOn) {
				optionLabels[1] = "Vibration On";
			} else if (!vibrationOn) {
				optionLabels[1] = "Vibration Off";
			}
			
			// this validates where to draw the selected image
			if (pointerX > itemX &&
				pointerX < (itemX + imageWidth) &&
				pointerY > itemY &&
				pointerY < (itemY + imageHeight)) {
				// set the color to white (for text)
				g.setColor(16777215);
				// set the selected index
				selectedIndex = i;
				// draw the image when selected
				g.drawImage(GameResources.selectImage, itemX, itemY, Graphics.LEFT | Graphics.TOP);
				// draw the text
				g.drawString(optionLabels[i],
						itemX + (imageWidth / 2) - (font.stringWidth(optionLabels[i]) / 2),
						itemY + (imageHeight / 2) - (font.getHeight() / 2),
						Graphics.LEFT | Graphics.TOP);
			}
			else {
				// set the color to white (for text)
				g.setColor(16777215);
				// draw the image when unselected
				g.drawImage(GameResources.unselectImage, itemX, itemY, Graphics.LEFT | Graphics.TOP);
				// draw the text
				g.drawString(optionLabels[i],
						itemX + (imageWidth / 2) - (font.stringWidth(optionLabels[i]) / 2),
						itemY + (imageHeight / 2) - (font.getHeight() / 2),
						Graphics.LEFT | Graphics.TOP);
			}
			// draw the next item below, leaving a gap in the process
			itemY = itemY + imageHeight + itemSpacing;
		}
		
		// Also draw the advertisement banners above and below the menu
		if(an.j()) {
			// The top banner is placed so that its bottom edge meets the top of the background
			// image. For example, with a 320 px screen and a 200 px background, the background
			// spans 60..260 and the top banner sits at 60 minus its height. The heights are read
			// before the cap below is applied.
			an.a(getWidth(),getHeight(), (getHeight()/2 - GameResources.backgroundImage.getHeight()/2)-an.c(), (getHeight()/2 + GameResources.backgroundImage.getHeight()/2)+an.e());
			// Limit the banner heights to 25
			if (an.c() > 25) {an.a(an.d(),25);}
			if (an.e() > 25) {an.b(an.f(),25);}
			   
			// Draw both the advertisements                        
			an.a(g);
			an.b(g);
		}
	}
	
	
	/**
	 * This is invoked when items are pressed. The pressed item is highlighted
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerPressed(int x, int y) {
		
		// The coordinates are only stored here. paint() decides which item is highlighted and sets
		// selectedIndex.
		pointerX = x;
		pointerY = y;
		
		//If pressed button is at top adds.
		if (pointerX > 0 && pointerX < getWidth()
		   && pointerY > ((getHeight()/2 - GameResources.backgroundImage.getHeight()/2)-an.c()) 
		   && pointerY < (getHeight()/2 - GameResources.backgroundImage.getHeight()/2)) {
			// The banner zone is tested even when no ads are loaded, but the pressed state is only
			// set when they are.
			if(an.j())
		    an.a(true);			
	    }
		//If pressed button is at bottom adds.
		else if (pointerX > 0 && pointerX < getWidth()
			   && pointerY > (getHeight()/2 + GameResources.backgroundImage.getHeight()/2)
			   && pointerY < ((getHeight()/2 + GameResources.backgroundImage.getHeight()/2)+an.e())) {
			if(an.j())
			an.b(true);				
			  }
		//Otherwise clear the pressed state of both banners.
		else {
			// A press anywhere outside both banner zones clears both pressed states.
			an.a(false);
			an.b(false);
		}
		repaint();
	}
	
	
	/**
	 * Handles pointer release events.
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerReleased(int x, int y) {
		
		pointerX = x;
		pointerY = y;
		
		// Check for pressed region of adds.
		// If Top button is pressed.
		if (pointerX > 0 && pointerX < getWidth()
				&&  pointerY > ((getHeight()/2 - GameResources.backgroundImage.getHeight()/2)-an.c()) 
				&& pointerY < (getHeight()/2 - GameResources.backgroundImage.getHeight()/2)) {
			// A banner tap is handled here, but the option toggle below still runs on the same
			// release.
			if(an.j()) {
			an.a(false);
			an.b(false);
			// Open Ad URL of top button. 
			an.b();
			}
		}	
		//If pressed button is at bottom adds.
		else if (pointerX > 0 && pointerX < getWidth()
				&& pointerY > (getHeight()/2 + GameResources.backgroundImage.getHeight()/2)
				&& pointerY < ((getHeight()/2 + GameResources.backgroundImage.getHeight()/2)+an.e())) {
			if(an.j()) {
			an.a(false);
			an.b(false);
			// Open ad URL of bottom button. 
			an.g();
			}
		}


		// selectedIndex comes from the last paint, which used the pressed or dragged position, not
		// these release coordinates.
		if (selectedIndex == 0) {
			if (soundOn) {
				soundOn = false;
			} else if (!soundOn) {
				soundOn = true;
			}
		} else if (selectedIndex == 1) {
			if (vibrationOn) {
				vibrationOn = false;
			} else if (!vibrationOn) {
				vibrationOn = true;
			}
		} else if (selectedIndex == 2){
			// The menu must be prepared before it is made current.
			menu.showMenu();
			menu.midlet.display.setCurrent(menu);
		}
		
		// Reinitialize advertisement buttons
		an.a(false);
		an.b(false);
		selectedIndex = -1;
		// -10 lies outside every item, so the next paint highlights nothing until the pointer is
		// pressed again.
		pointerX = -10;
		pointerY = -10;
		repaint();
	}

	
	/**
	 * This is invoked when the pointer is dragged.
	 * @param x pointer X-coordinate.
	 * @param y pointer Y-coordinate.
	 */
	public final void pointerDragged(int x, int y) {
		pointerX = x;
		pointerY = y;
		
		//if top button is draged
		if (pointerX > 0 && pointerX < getWidth()
		   &&  pointerY > ((getHeight()/2 - GameResources.backgroundImage.getHeight()/2)-an.c()) 
		   && pointerY < (getHeight()/2 - GameResources.backgroundImage.getHeight()/2)) {
			if(an.j())
			an.a(true);			
	    }
		//If pressed button is at bottom adds.
		else if (pointerX > 0 && pointerX < getWidth()
			   && pointerY > (getHeight()/2 + GameResources.backgroundImage.getHeight()/2)
			   && pointerY < ((getHeight()/2 + GameResources.backgroundImage.getHeight()/2)+an.e())) {
			if(an.j())
			an.b(true);			
			  }
		//Otherwise clear the pressed state of both banners.
		else {
			an.a(false);
			an.b(false);
		}
		repaint();
	}
	
	
	/**
	 * Called by the timer to rotate the ads and repaint the screen.
	 */
	public final void refreshAds() {
		
		// change the ads once the counter reaches the refresh interval
		adCounter++;
		
		// Equality, not >=, is tested, so the counter must be reset after each rotation. At one
		// call per second from the timer, an interval of 30 rotates the ads every 30 seconds.
		if (adCounter == an.k()) {
			an.l();
			adCounter = 0;
			System.out.println("ADDS UPDATED ###################################");
		}
		// repaint the canvas
		repaint();
		// service the repaint queue
		serviceRepaints();
	}
	
	
	/**
	 *  Invoked when the canvas is displayed.
	 */
	protected final void showNotify() {
		// The guard stops a second timer from starting if showNotify() runs again while one is
		// active.
		if (timer == null) {
			// initialize the timer
			timer = new Timer();
			// run the task every second
			timer.schedule(new OptionsScreenTask(this), 1L, 1000L); 
		}
		System.out.println("SHOW NOTIFY CALLED ==============");
	}

	/** 
	 * Invoked when this Canvas is no longer visible.
	 */
	protected final void hideNotify() {
		// stop the timer
		if (timer != null) {
			// A cancelled Timer cannot be rescheduled, so it is nulled and showNotify() will
			// create a fresh one.
			timer.cancel();
			timer = null;
		}
		System.out.println("HIDE NOTIFY CALLED ==================");
	}
}
