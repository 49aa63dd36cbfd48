/*
 * Stand-in for the ad SDK under its readable name (unnamed.AdManager): each member hands on to
 * the matching member of the stand-in unnamed.an, which holds the state.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class AdManager {
	public static boolean isLoaded() { return an.j(); }

	public static boolean isEnabled() { return an.j(); }

	public static boolean hasTopBanner() { return an.j(); }

	public static boolean hasBottomBanner() { return an.j(); }

	public static void setPositions(int width, int height, int top, int bottom) { an.a(width, height, top, bottom); }

	public static void setLayout(int width, int height, int top, int bottom) { an.a(width, height, top, bottom); }

	public static int getTopHeight() { return an.c(); }

	public static int getTopWidth() { return an.d(); }

	public static int getBottomHeight() { return an.e(); }

	public static int getBottomWidth() { return an.f(); }

	public static void setTopSize(int width, int height) { an.a(width, height); }

	public static void setBottomSize(int width, int height) { an.b(width, height); }

	public static void drawTop(Graphics g) { an.a(g); }

	public static void paintTop(Graphics g) { an.a(g); }

	public static void drawBottom(Graphics g) { an.b(g); }

	public static void paintBottom(Graphics g) { an.b(g); }

	public static void setTopPressed(boolean pressed) { an.a(pressed); }

	public static void setBottomPressed(boolean pressed) { an.b(pressed); }

	public static void openTopAd() { an.b(); }

	public static void openTop() { an.b(); }

	public static void openBottomAd() { an.g(); }

	public static void openBottom() { an.g(); }

	public static int getRefreshInterval() { return an.k(); }

	public static void rotateAds() { an.l(); }

	public static void refresh() { an.l(); }

	public static String getHighlightedLabel() { return an.r(); }
}
