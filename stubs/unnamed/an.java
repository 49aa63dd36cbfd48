/*
 * Stand-in for the ad and billing SDK (unnamed.an). No ad server or store is reached: the banners
 * are plain labelled rectangles, an opened ad or SDK item is an Alert over the current screen, and
 * the store always answers unpaid.
 */
package unnamed;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public final class an implements CommandListener {
	private static MIDlet midlet;
	private static Canvas canvas;
	private static Display display;
	private static an sdk;
	/**
	 * Whether ads have been bought off. The billing stand-in never sets it.
	 */
	private static boolean paid;
	private static int layoutWidth = 240, top, bottom = 400;
	private static int topWidth = 240, topHeight = 20, bottomWidth = 240, bottomHeight = 20;
	private static boolean topPressed, bottomPressed;
	private static int currentAd = 1;
	private static final Command EXIT = new Command("Exit", Command.EXIT, 1);
	private static final Command BACK = new Command("Back", Command.BACK, 1);

	public an(MIDlet midlet, Canvas canvas) {
		an.midlet = midlet;
		an.canvas = canvas;
		display = Display.getDisplay(midlet);
		sdk = this;
	}

	/** The start hand-over: shows the app's canvas (no start ad). */
	public static void s() {
		display.setCurrent(canvas);
	}

	/** Ads are on. */
	public static boolean j() {
		return !paid;
	}

	/** Banner layout: the top banner's top edge at top, the bottom banner's bottom edge at bottom. */
	public static void a(int width, int height, int top, int bottom) {
		layoutWidth = width;
		an.top = top;
		an.bottom = bottom;
	}

	public static int c() {
		return topHeight;
	}

	public static int d() {
		return topWidth;
	}

	public static int e() {
		return bottomHeight;
	}

	public static int f() {
		return bottomWidth;
	}

	public static void a(int width, int height) {
		topWidth = width;
		topHeight = height;
	}

	public static void b(int width, int height) {
		bottomWidth = width;
		bottomHeight = height;
	}

	public static void a(Graphics g) {
		drawBanner(g, top, topWidth, topHeight, topPressed);
	}

	public static void b(Graphics g) {
		drawBanner(g, bottom - bottomHeight, bottomWidth, bottomHeight, bottomPressed);
	}

	private static void drawBanner(Graphics g, int y, int width, int height, boolean pressed) {
		int x = (layoutWidth - width) / 2;
		g.setColor(pressed ? 0x505050 : 0xb0b0b0);
		g.fillRect(x, y, width, height);
		g.setColor(0x000000);
		g.drawString("Ad " + currentAd, x + width / 2, y + 2, Graphics.TOP | Graphics.HCENTER);
	}

	public static void a(boolean pressed) {
		topPressed = pressed;
	}

	public static void b(boolean pressed) {
		bottomPressed = pressed;
	}

	/** Opens the top banner's ad. */
	public static void b() {
		show("Ad " + currentAd, "Top banner: ad " + currentAd);
	}

	/** Opens the bottom banner's ad. */
	public static void g() {
		show("Ad " + currentAd, "Bottom banner: ad " + currentAd);
	}

	/** Ticks of one second between ad rotations. */
	public static int k() {
		return 30;
	}

	/** Rotates to the next ad. */
	public static void l() {
		currentAd++;
	}

	/** The SDK adds its own menu item. */
	public static boolean p() {
		return true;
	}

	/** The label of the SDK's menu item. */
	public static String r() {
		return "More Apps";
	}

	/** Opens the SDK's menu item. */
	public static void m() {
		show(r(), "More apps from this vendor.");
	}

	/** "Remove Ads" is offered. */
	public static boolean q() {
		return !paid;
	}

	/** The purchase of "Remove Ads": the billing stand-in answers unpaid. */
	public static void n() {
		show("Remove Ads", "The purchase did not go through. Ads stay on.");
	}

	/** The SDK's About. */
	public static void o() {
		show("About", midlet.getAppProperty("MIDlet-Name") + " " + midlet.getAppProperty("MIDlet-Version"));
	}

	/** The SDK's exit screen. */
	public static Displayable u() {
		Form exit = new Form("Exit");
		exit.addCommand(EXIT);
		exit.addCommand(BACK);
		exit.setCommandListener(sdk);
		return exit;
	}

	/** Shows the exit screen (no exit ad first). */
	public static void a(Displayable screen) {
		display.setCurrent(screen);
	}

	public void commandAction(Command command, Displayable screen) {
		if (command == EXIT) {
			midlet.notifyDestroyed();
		} else {
			display.setCurrent(canvas);
		}
	}

	private static void show(String title, String text) {
		display.setCurrent(new Alert(title, text, null, AlertType.INFO));
	}
}
