package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * This is the splash screen canvas that is shown when application starts.
 * The logo and the splash image are displayed here for a limited time
 * and then the control transfers to the main menu screen.
 *
 */
public final class SplashScreen extends Canvas {
	
	/**
	 * This is used to refer back to the MIDlet.
	 */
	private StartMidlet midlet;

	/**
	 * The timer object for this scene.
	 */
	private Timer timer;

	/**
	 * A counter used to determine the frame
	 * of the splash sequence.
	 */
	private int frameCount = 0;
	
	/**
	 *  This is the reference object for resources.
	 */
	public GameResources resources;
	
	/**
	 * Default Constructor
	 * @param midlet The MIDlet that controls this Canvas.
	 */
	public SplashScreen(StartMidlet midlet) {
		// Any failure while loading resources or scheduling the timer is only printed.
		try {
			// set the canvas to full screen
			setFullScreenMode(true);
			this.midlet = midlet;
			
			// load all the resources
			resources = new GameResources();
			
			// Schedule the timer which creates delay before switching to menu page.
			if (timer == null) {
				timer = new Timer();
			}
			// frameCount advances once per paint. At one paint per 500 ms tick, frames 0..2 show
			// the logo and frames 3..5 show the splash, about 1.5 s each, and frame 6 switches to
			// the menu.
			timer.schedule(new SplashScreenTask(this), 1L, 500L); // run every 500ms
		} 
		catch (Exception e) {
			System.out.println("Exception in SplashScreen Class-------");
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Renders the splash screen on to the display.
	 * @param g The Graphics object used to draw 
	 */
	public final void paint(Graphics g) {
		
		// clear the background with black
		g.setColor(0x000000);
		g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
		
		// set the line color to white
		g.setColor(0xffffff);

		// check which screen to draw
		if (frameCount >= 0 && frameCount < 3) {
			// draw the animation frame only if loaded properly
			if (GameResources.logoImage != null) {
				g.drawImage(GameResources.logoImage, (GameResources.screenWidth / 2),
						(GameResources.screenHeight / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			}
		} else if (frameCount >= 3 && frameCount < 6) {
			// draw the animation frame only if loaded properly
			if (GameResources.splashImage != null) {
				g.drawImage(GameResources.splashImage, (GameResources.screenWidth / 2),
						(GameResources.screenHeight / 2),
						Graphics.VCENTER | Graphics.HCENTER);
			}
		} else if (frameCount == 6) {
			// now stop the playing this canvas and switch to menu canvas.
			StartMidlet.pauseEngine();
			
			// change the current canvas
			midlet.mainCanvas.showMenu();
			
			// stop the timer
			if (timer != null) {
				// After the switch the timer is stopped. Any later paint only clears to black,
				// because frameCount is past 6, until showNotify starts the sequence again.
				timer.cancel();
				timer = null;
			}
		}
		
		
		// increment the animation
		frameCount++;
	}
	
	
	/**
	 * Invoked when the canvas is displayed. startApp shows the splash again after a resume, and
	 * then the sequence starts over from the logo, as the constructor first started it.
	 */
	protected final void showNotify() {
		if (timer == null) {
			frameCount = 0;
			timer = new Timer();
			timer.schedule(new SplashScreenTask(this), 1L, 500L); // run every 500ms
		}
	}
	
	
	/**
	 * Called by the timer to repaint the splash screen.
	 */
	public final void refresh() {
		// repaint the canvas
		repaint();
		// service the repaint queue
		serviceRepaints();
	}
}
