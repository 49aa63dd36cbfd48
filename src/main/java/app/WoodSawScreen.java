/*
 * Runs the same blade, face and menu flow as ChainSawScreen, but with the cutter1 image set, a
 * single ring hit test and a 100 ms timer. The hit test happens in pointerPressed and
 * pointerDragged through checkHit, which sets bladeReady and distance; paint only reads them to
 * choose between the smile and the crying face with blood. paint also sets adTop and buttonY,
 * which the pointer handlers read later, so the strip and back-button tests follow the last
 * painted layout.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.an;

public final class WoodSawScreen extends Canvas {
	private int bladeFrame = 0;
	private int idleFrame = 0;
	private int faceFrame = 0;
	private int hitFrame = 0;
	
	private int touchX, touchY;
	private int selectedItem = -1; // to track which menu item is selected
	private boolean showingMenu = false; // to track if the menu is showing
	/**
	 * Set in paint only while an.j() is true, and 0 before that. The pointer handlers test touches
	 * between adTop and adTop + an.c().
	 */
	private int adTop;
	private int buttonX = GameResources.screenWidth - GameResources.backSelected.getWidth();
	private int buttonY;
	private Timer timer;
	private PlayCanvas host;
	
	public WoodSawScreen(PlayCanvas host) {
		setFullScreenMode(true);
		this.host = host;
		
		bladeImages = GameResources.cutter1Frames;
		bloodImages = GameResources.cutter1BloodFrames;
	}
	
	/**
	 * The an block is drawn first, so the title, blade, faces and back button are drawn over it.
	 */
	public final void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
		
		if (an.j()) {
			// advert bar starts just below the header image
			adTop = GameResources.headerImage.getHeight() +10;
			an.a(GameResources.screenWidth, GameResources.screenHeight, adTop, GameResources.screenHeight );
			if(an.c() > 23) {
				an.a(an.d(), 23);
			}
			an.a(g);
		}
		
		g.setFont(GameResources.plainFont);
		g.setColor(0x00FFFFFF);
		g.drawString("Wood Saw Cutter", GameResources.headerImage.getWidth() + 5, 10, Graphics.TOP | Graphics.LEFT);
	
		if (!showingMenu) {
				g.drawImage(GameResources.headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				// The blade loops over frames 0 and 1 only: the index wraps before drawing.
				if (bladeFrame == 2) bladeFrame = 0;
				g.drawImage(bladeImages[bladeFrame], 0, 0, Graphics.TOP | Graphics.LEFT);
				bladeFrame += 1;
		} 
		else {
				g.drawImage(bladeImages[0], 0, 0, Graphics.TOP | Graphics.LEFT);
			}
				
		// The smile advances on every tenth paint; the crying face advances every fifth paint and
		// the blood every third.
		if (bladeReady) {
				
				if (!showingMenu) {
				if(idleIndex == GameResources.smileFrames.length) idleIndex = 0;
				g.drawImage(GameResources.smileFrames[idleIndex], (GameResources.screenWidth - GameResources.smileFrames[0].getWidth() / 4), GameResources.smileFrames[0].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
				if (idleFrame % 10 == 0) idleIndex += 1;
				idleFrame += 1;
				}
				else {
					if(idleIndex == GameResources.smileFrames.length) idleIndex = 0;
					g.drawImage(GameResources.smileFrames[idleIndex], (GameResources.screenWidth - GameResources.smileFrames[0].getWidth() / 4), GameResources.smileFrames[0].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
				}
		} else if (!bladeReady & !showingMenu) {
				if(faceIndex == GameResources.cryFrames.length) faceIndex = 0;
				g.drawImage(GameResources.cryFrames[faceIndex], (GameResources.screenWidth - GameResources.cryFrames[0].getWidth() / 4), GameResources.smileFrames[0].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
				if (faceFrame % 5 == 0) faceIndex += 1;
				faceFrame += 1;
				
				
				if(bloodIndex == bloodImages.length) bloodIndex = 0;
				// The blood image starts 10 pixels left of the touch, with its top a third of its
				// height above the touch plus 15.
				g.drawImage(bloodImages[bloodIndex], touchX - 10, touchY - bloodImages[0].getHeight()/3 + 15, Graphics.TOP | Graphics.LEFT );
				if (hitFrame % 3 == 0) bloodIndex += 1;
				hitFrame += 1;
				if (OptionsScreen.vibrationOn)
						host.midlet.display.vibrate(500);
					
				// This branch runs only while bladeReady is false, so the test comes down to
				// distance leaving the 105 to 122 band. distance holds the value left by the last
				// checkHit.
				if(distance > 122 || distance < 105 && !bladeReady)
				{
					bladeReady = true;
				}
		}
		
		if(showingMenu)
		{
			// Same row layout as ChainSawScreen's menu: selectedItem is reset, then set to the row
			// under the touch, for pointerReleased to act on.
			g.drawImage(GameResources.transparentImage, GameResources.screenWidth / 2, GameResources.screenHeight / 2, Graphics.VCENTER | Graphics.HCENTER);
			int y = 0;
			selectedItem = -1;
			for (int i = 0; i < GameResources.popupFrames.length; i++) {
				if (touchX > 0 && touchX < GameResources.popupFrames[0].getWidth() && touchY > (y) && touchY < (y + GameResources.popupFrames[0].getHeight()))
					selectedItem = i;
				g.drawImage(GameResources.popupFrames[i], 0, (y), Graphics.TOP | Graphics.LEFT);
				y += GameResources.popupFrames[0].getHeight();
			}
		}
		
		// With a 100-pixel smile frame and an.c() of 23, the button top is at 143.
		buttonY = GameResources.smileFrames[0].getHeight() + an.c() + 20; //back button y pos
		
		if (touchX > buttonX && touchX < GameResources.screenWidth && touchY > buttonY && touchY < buttonY + GameResources.backSelected.getHeight() && !showingMenu) {
			g.drawImage(GameResources.backSelected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
		} else
			g.drawImage(GameResources.backUnselected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
	}
	
	/**
	 * There is no touched flag here; the hit is checked at once, and only while the menu is
	 * hidden.
	 */
	public void pointerPressed(int x, int y)
	{
		touchX = x;
		touchY = y;
		// This strip spans adTop to adTop + an.c(), set during paint, rather than the bottom
		// edge.
		if(!(touchX > 0 && touchX<getWidth() && touchY > adTop && touchY < adTop + an.c()) || showingMenu) {
			an.a(false);
			an.b(false);
		}
		else if (an.j()) {
			an.a(true);
		}
		
		if(!showingMenu)
			checkHit(x,y);
		repaint();
	}
	
	//==========================
	//GLOBAL VARIABLE
	private Image[] bladeImages; 
	private Image[] bloodImages;
	
	/**
	 * The ring centre is in fixed screen pixels.
	 */
	private int centerX = 157;
	private int centerY = 291;
	
	private int idleIndex = 0, faceIndex = 0, bloodIndex = 0;
	
	private boolean bladeReady = true;
	private double distance;


	/**
	 * A release checks in turn the strip, the back button, the header area and any menu row picked
	 * in the last paint. It then resets bladeReady, so every release ends a hit.
	 */
	public void pointerReleased(int x, int y) {
		touchX = x;
		touchY = y;
		
		if ((touchX > 0 && touchX<getWidth() && touchY > adTop && touchY < adTop + an.c()) && !showingMenu && an.j()) {
			an.a(false);
			an.b(false);
			an.b();
		}

		if (x > GameResources.screenWidth - GameResources.backSelected.getWidth() && x < GameResources.screenWidth && y > buttonY
				&& y < buttonY + GameResources.backSelected.getHeight() && !showingMenu) {
				host.pointerX = 0;
				host.pointerY = 0;
				try {
					if (host.midlet.splashScreen.resources.player != null)
						host.midlet.splashScreen.resources.player.stop();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
				showingMenu = false;
				host.midlet.display.setCurrent(host);
			} else if (x > 0 && x < GameResources.popupFrames[0].getWidth() && y > 0 && y < (GameResources.popupFrames[0].getHeight()) && !showingMenu) {
				showingMenu = true;
				try {
					if (host.midlet.splashScreen.resources.player != null)
						host.midlet.splashScreen.resources.player.stop();
				} catch (Exception ex) {
					ex.printStackTrace();
				}
			}
			
			// Choice 0 replays soundFiles[0]. Each choice sets keepSoundPlaying before the switch
			// so hideNotify leaves the player running.
			if (selectedItem == 0) {
				selectedItem = -1;
				GameResources.keepSoundPlaying = true;
				GameResources.headerImage = GameResources.popupFrames[0];
				showingMenu = false;
				host.midlet.splashScreen.resources.playSound(GameResources.soundFiles[0]);
				host.midlet.display.setCurrent(host.woodSawScreen);
			} else if (selectedItem == 1) {
				selectedItem = -1;
				GameResources.keepSoundPlaying = true;
				GameResources.headerImage = GameResources.popupFrames[1];
				showingMenu = false;
				host.midlet.display.setCurrent(host.chainSawScreen);
			} else if (selectedItem == 2) {
				selectedItem = -1;
				GameResources.keepSoundPlaying = true;
				GameResources.headerImage = GameResources.popupFrames[2];
				showingMenu = false;
				host.midlet.display.setCurrent(host.woodCutterScreen);
			}
		bladeReady = true;
		repaint();
	}
	
	/**
	 * Dragging re-runs checkHit, so sliding onto the ring starts a cut without lifting the finger.
	 */
	public void pointerDragged(int x, int y) {
		touchX = x;
		touchY = y;
		
		if (touchX > 0 && touchX < getWidth() && touchY > adTop && touchY < adTop + an.c() && !showingMenu) {
			if (an.j()) {
				an.a(true);
			}
		} else {
			an.a(false);
			an.b(false);
		}

		if (!showingMenu) {
			checkHit(x, y);
		}
		
	}
	
	// a touch on the ring around (centerX, centerY) starts the cut
	private void checkHit(int x, int y) {
		// A touch at (157, 181) gives dx 0, dy 110 and a distance of 110, which lies strictly
		// between 105 and 122, so bladeReady becomes false. A touch at the centre gives 0 and
		// misses.
		int dx = centerX - x;
		int dy = centerY - y;
		distance = Math.sqrt(dx * dx + dy * dy);
		if (distance < (135 - 13) && distance > (135 - 30) && (bladeReady) && !showingMenu) {
			bladeReady = false;
		}
	}
	
	public final void refresh() {
		repaint();
		serviceRepaints();
	}
	
	protected void showNotify() {
		System.gc();
		if (!showingMenu) {
			host.midlet.splashScreen.resources.playSound(GameResources.soundFiles[0]);
		}

		bladeReady = true;
		if (timer == null) {
			timer = new Timer();
		}
		// The task starts after 1 ms and repeats every 100 ms. The Timer is cancelled and
		// discarded in hideNotify, because a cancelled Timer cannot schedule again.
		timer.schedule(new WoodSawScreenTask(this), 1, 100);
	}
	
	protected void hideNotify() {
		System.gc();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Music carries on only when a menu choice set keepSoundPlaying; the flag is then cleared.
		if (!GameResources.keepSoundPlaying) {
			try {
				if (host.midlet.splashScreen.resources.player != null)
					host.midlet.splashScreen.resources.player.stop();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
		GameResources.keepSoundPlaying = false;
		bladeReady = true;
		// The point (-100, -100) fails the back-button and menu-row tests, which need positive
		// coordinates, so returning shows no stale highlight.
		touchX = -100;
		touchY = -100;
	}
}
