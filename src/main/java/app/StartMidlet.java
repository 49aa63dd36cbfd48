/*
 * MIDlet entry point. The constructor takes the Display and builds the SplashScreen. startApp
 * builds the MenuCanvas, hands it to a new an instance, calls an.a with the canvas size, then
 * shows the splash. The static methods forward directly to static an calls, so other classes can
 * use them without a MIDlet reference.
 */
package app;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

import unnamed.an;

public class StartMidlet extends MIDlet{
	
	public MenuCanvas mainCanvas;
	public Display display;
	private an engine;
	public SplashScreen splashScreen;
	
	public StartMidlet() {
		display = Display.getDisplay(this);
		splashScreen = new SplashScreen(this);
		}
	
	public void startApp()
		{
			// Under MIDP, startApp can run again after pauseApp, and each run builds a fresh
			// MenuCanvas and engine.
			mainCanvas = new MenuCanvas(this);
	
			engine = new an(this, mainCanvas);
			// advert area: canvas size, starting at x = 0 and three pixels above the bottom edge
			an.a(mainCanvas.getWidth(), mainCanvas.getHeight(), 0, mainCanvas.getHeight() - 3);
				
			try {
					System.gc();
					showScreen(splashScreen);
				} catch (Exception ex) {
				}
		}
	
	public void pauseApp()
		{
		}
	
	public static void pauseEngine()
		{
			an.s();
		}
	  
	public static void resumeEngine()
		{
			an.u();
		}
	
	public void destroyApp(boolean arg0)
		{
			try {
					System.gc();
					notifyDestroyed();
				} catch (Exception ex) {
				}
		}
	
	public final void showScreen(Displayable screen)
		{
			display.setCurrent(screen);
		}
	
	public final void showAbout()
		{
			an.o();
		}

	public static void buyRemoveAds() {
		an.n();
	}

}
