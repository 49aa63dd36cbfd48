/*
 * Animates a two-frame blade and a face on a full-screen canvas, and turns touches into hits.
 * paint decides the hit: it tests the current touch against two diagonal walks and a ring, then
 * draws either a looping smile or a crying face with blood frames at the touch. The pointer
 * handlers store the touch, toggle touched, and handle the back button and the popup menu. paint
 * fills selectedItem, and pointerReleased acts on it. showNotify starts a Timer task every 50 ms;
 * hideNotify cancels it, stops the player unless keepSoundPlaying is set, and parks the touch off
 * screen.
 */
package app;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.an;

public final class ChainSawScreen extends Canvas{
	private int bladeFrame = 0;
	private int idleFrame = 0;
	private int faceFrame = 0;
	private int hitFrame = 0;
	
	private int touchX, touchY;
	private int selectedItem = -1; // to track which menu item is selected
	private boolean showingMenu = false; // to track if the menu is showing
	/**
	 * The back button sits flush with the right edge. These initialisers read GameResources when
	 * the screen is constructed, so those images must already be loaded by then.
	 */
	private int buttonX = GameResources.screenWidth - GameResources.backSelected.getWidth();
	private int buttonY = GameResources.smileFrames[0].getHeight() + 10;
	/**
	 * Created in showNotify, then cancelled and dropped in hideNotify, because a cancelled
	 * java.util.Timer cannot schedule again.
	 */
	private Timer timer;
	private PlayCanvas host;
	public ChainSawScreen(PlayCanvas host) {
        setFullScreenMode(true);
		this.host = host;
		bladeImages = GameResources.cutter2Frames;
		bloodImages = GameResources.cutter2BloodFrames;
	}

	/**
	 * Later draws land on top, so the order matters: background, title, blade, hit test, the an
	 * block, face, menu, then back button.
	 */
	public final void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
		
		g.setFont(GameResources.plainFont);
		g.setColor(0x00FFFFFF);
		g.drawString("Chain Saw Cutter", GameResources.headerImage.getWidth() + 5, 10, Graphics.TOP | Graphics.LEFT);
	
		if (!showingMenu) {
				g.drawImage(GameResources.headerImage, 0, 0, Graphics.TOP | Graphics.LEFT);
				// The blade loops over frames 0 and 1 only: the index wraps before drawing, so it
				// never reaches 2.
				if (bladeFrame == 2) bladeFrame = 0;
				g.drawImage(bladeImages[bladeFrame], 0, 0, Graphics.TOP | Graphics.LEFT);
				bladeFrame += 1;
		} 
		else {
				g.drawImage(bladeImages[0], 0, 0, Graphics.TOP | Graphics.LEFT);
			}
		
		
		// The hit tests run on every paint while a finger is down, so a held touch is re-tested on
		// each repaint until pointerReleased clears touched.
		if (touched && !showingMenu) {
			System.out.println("-------startX2-------" + touchX + "------startY2-----" + touchY);
			if (touchX > sawLeft && touchX < sawRight && touchY > sawTop && touchY < sawBottom && (bladeReady) && !showingMenu) {
				// The walk starts at (85, 176) and moves one pixel right and 1.5 down per step. A
				// touch at (90, 179) matches at the second step, where walkX is 87 and walkY is
				// 179, because 87 lies between 80 and 120. Without a match, the x bound ends the
				// walk with walkY at most 332.
				walkX = sawLeft; //start X
				walkY = sawTop; // start Y
				// walkY runs 176, 177.5, 179 and so on, so only every second step can equal an int
				// touch y.
				while(walkX<=sawRight && walkY<=sawBottom)
				{
					if(walkX < touchX + 30 && walkX>touchX -10 && walkY == touchY)
					{
						bladeReady = false;
						break;
					}
					walkX++;
					walkY += 1.5;
				}
			}
			
			if (touchX > faceLeft && touchX < faceRight && touchY > faceTop && touchY < faceBottom && (bladeReady) && !showingMenu) {
				// This band starts from sawLeft but at faceTop, stepping from (85, 142). It
				// matches when walkY equals touchY and touchX lies 55 to 90 pixels right of walkX.
				// The y bound ends it after 99 checks.
				walkX = sawLeft; //start X
				walkY = faceTop; // start Y
				while(walkX<faceRight && walkY<=faceBottom)
				{
					if(touchX > walkX + 55 && touchX<walkX+90 && walkY == touchY)
					{
						bladeReady = false;
						break;
					}
					walkX += 1;
					walkY += 1.5;
				}
			}
			
			// a touch on the ring around (116, 96) also counts as a hit
			int ax = 116 - touchX;
			int ay = 96 - touchY;
			// For a touch at (141, 96), ax is -25 and distance is 25, which is inside the 20 to 35
			// band, so the blade is marked as hit.
			distance = Math.sqrt(ax * ax + ay * ay);
			if (distance < 35 && distance > 20 && !showingMenu) {
				bladeReady = false;
			}
		}
		
		if (an.j()) {
			// draw the advert bar along the bottom of the screen
			an.a(GameResources.screenWidth, GameResources.screenHeight, 0, GameResources.screenHeight - 2);
			if(an.c() > 23) {
				an.a(an.d(), 23);
			}
			if(an.e() > 23) {
				an.b(an.f(), 23);
			}
			an.b(g);
		}
	
		
		
		// While bladeReady holds, the smile loops and advances one frame on every tenth paint,
		// starting on the first paint because idleFrame is 0. With the menu up, the current frame
		// is drawn without advancing.
		if (bladeReady) {
				
				if (!showingMenu) {
				// Wrapping before the draw keeps the index in range even after the increment below
				// has reached the array length.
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
			System.out.println("---face false----");
				if(faceIndex == GameResources.cryFrames.length) faceIndex = 0;
				g.drawImage(GameResources.cryFrames[faceIndex], (GameResources.screenWidth - GameResources.cryFrames[0].getWidth() / 4), GameResources.smileFrames[0].getHeight() / 2, Graphics.HCENTER | Graphics.VCENTER);
				if (faceFrame % 5 == 0) faceIndex += 1;
				faceFrame += 1;
				
				
				if(bloodIndex == bloodImages.length) bloodIndex = 0;
				// The blood image starts 65 pixels left of the touch, and its bottom edge sits 5
				// pixels below the touch y.
				g.drawImage(bloodImages[bloodIndex], touchX - 65, touchY - bloodImages[0].getHeight() + 5, Graphics.TOP | Graphics.LEFT );
				if (hitFrame % 3 == 0) bloodIndex += 1;
				hitFrame += 1;
				// Vibration is requested again on every paint that stays in the hit state.
				if (OptionsScreen.vibrationOn)
						host.midlet.display.vibrate(500);
					
				// Either check alone restores bladeReady. The hit therefore lasts only while
				// walkX, left over from the last walk, stays within 10 below to 30 above touchX
				// and the last ring distance stays within 20 to 35.
				if(walkX > touchX + 30 || walkX < touchX -10)
				{
					bladeReady = true;
				}
				if(distance > 35 || distance < 20)
				{
					bladeReady = true;
				}
			}
		
		if(showingMenu)
		{
			drawSawMenu(g);
		}
		
		// Recomputed on every paint; pointerReleased tests against the value from the last paint.
		buttonY = GameResources.smileFrames[0].getHeight() + 10;
		if (touchX > buttonX && touchX < GameResources.screenWidth && touchY > buttonY && touchY < buttonY + GameResources.backSelected.getHeight() && !showingMenu) {
			g.drawImage(GameResources.backSelected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
		} else
			g.drawImage(GameResources.backUnselected, buttonX, buttonY, Graphics.TOP | Graphics.LEFT);
	}
	
	
	// Method to draw the menu box
	private void drawSawMenu(Graphics g) {
		// Stacks popupFrames down from the top-left, each row as tall as frame 0, and records the
		// row under the touch. With rows 60 pixels tall, a touch at y 130 selects row 2.
		// selectedItem is reset first, so a touch outside every row leaves -1.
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
	
	
	/**
	 * Only stores the touch and sets touched; the hit test runs in the paint this repaint
	 * requests.
	 */
	public void pointerPressed(int x, int y)
	{
		System.out.println("--pressedXX--"+touchX +"--pressedYY--"+touchY);
		touchX = x;
		touchY = y;
		touched = true;	
		
		// The strip is the bottom an.e() + 2 pixels of the screen. A press outside it, or any
		// press while the menu shows, takes the first branch.
		if(!(touchX > 0 && touchX<GameResources.screenWidth && touchY > GameResources.screenHeight - an.e() - 2 && touchY < GameResources.screenHeight) || showingMenu) {
			an.a(false);
			an.b(false);
		}
		else if (an.j()) {
			an.b(true);
		}
		
		repaint();
	}
	
	// VARIABLE REQUIRED FOR HIT
	private int sawLeft = 85;
	/**
	 * Both walks and the ring use fixed screen pixels, independent of screenWidth and
	 * screenHeight.
	 */
	private int sawTop = 176; 
	private int sawRight = 189;
	private int sawBottom = 366;
 
	
	private int faceLeft = 129;
	private int faceTop = 142; 
	private int faceRight = 233;
	private int faceBottom = 289;
	
	private float walkY;
	
	private Image[] bladeImages; 
	private Image[] bloodImages;
	
	
	/**
	 * After paint, walkX and walkY keep the last walk position, and the hit branch reads walkX to
	 * decide when the hit ends.
	 */
	private int walkX;
	private int idleIndex = 0, faceIndex = 0, bloodIndex = 0;
	
	/**
	 * Set only while touched is true, so between touches the hit branch reads the last computed
	 * value.
	 */
	private double distance;
	private boolean touched;
	private boolean bladeReady = true;
	
	/**
	 * A release clears touched, then checks in turn the strip, the back button, the header area
	 * and any menu row picked in the last paint. It ends by resetting bladeReady, so every release
	 * ends a hit.
	 */
	public void pointerReleased(int x, int y) {
		touchX = x;
		touchY = y;
		touched = false;
		if ((touchX > 0 && touchX<GameResources.screenWidth && touchY > GameResources.screenHeight - an.e() - 2 && touchY < GameResources.screenHeight) && !showingMenu && an.j()) {
			an.a(false);
			an.b(false);
			an.g();		
		}
		
		// A release on the back button clears the host's pointer and stops the player before
		// showing the host.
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
		// Only drawSawMenu sets selectedItem, so these branches act on a row touched while the
		// menu was painted. keepSoundPlaying stops hideNotify from stopping the player on the
		// switch, and headerImage takes the chosen frame.
		if (selectedItem == 0) {
			selectedItem = -1;
			GameResources.headerImage = GameResources.popupFrames[0];
			showingMenu = false;
			GameResources.keepSoundPlaying = true;
			host.midlet.display.setCurrent(host.woodSawScreen);
		} else if (selectedItem == 1) {
			selectedItem = -1;
			GameResources.headerImage = GameResources.popupFrames[1];
			showingMenu = false;
			GameResources.keepSoundPlaying = true;
			host.midlet.splashScreen.resources.playSound(GameResources.soundFiles[1]);
			host.midlet.display.setCurrent(host.chainSawScreen);
		} else if (selectedItem == 2) {
			selectedItem = -1;
			GameResources.headerImage = GameResources.popupFrames[2];
			showingMenu = false;
			GameResources.keepSoundPlaying = true;
			host.midlet.display.setCurrent(host.woodCutterScreen);
		
		}
		
		bladeReady = true;
		repaint();
	}

	public void pointerDragged(int x, int y)
	{
		touchX = x;
		touchY = y;
		touched = true;	
		if ((touchX > 0 && touchX<GameResources.screenWidth && touchY > GameResources.screenHeight - an.e() - 2 && touchY < GameResources.screenHeight) && !showingMenu) {
			if (an.j()) {
				an.b(true);
			}
		}
		else
		{
			an.a(false);
			an.b(false);
		}
		
	}
	
	/**
	 * serviceRepaints blocks until the pending paint has finished, so each call draws one complete
	 * frame.
	 */
	public final void refresh() {
		repaint();
		serviceRepaints();
	}
	
	/**
	 * Each show plays soundFiles[1] unless the menu is up, then schedules a ChainSawScreenTask
	 * after 1 ms that repeats every 50 ms.
	 */
	protected void showNotify() {
		System.gc();
		if (!showingMenu) {
			host.midlet.splashScreen.resources.playSound(GameResources.soundFiles[1]);
		}
		bladeReady = true;
		if (timer == null) {
			timer = new Timer();
		}
		timer.schedule(new ChainSawScreenTask(this), 1, 50);
	}

	protected void hideNotify() {
		System.gc();
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		// Music carries into the next screen only when a menu choice set keepSoundPlaying; the flag is
		// then cleared.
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
		// The point (-100, -100) lies outside every rectangle and the ring tested in paint, so
		// returning to this screen shows no stale highlight or hit.
		touchX = -100;
		touchY = -100;
	}
}
