/*
 * Exercises the three cutter screens opened from Play by comparing single pixels of painted
 * frames: touches on and off each cutting area, then the header popup that switches to another
 * cutter and the Back that returns to Play.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * A touch that cuts shows the crying face (drawn around 220, 40) and blood at the finger; one that
 * does not keeps the smile; a release stops the cut.
 */
public class CutterScreensTest {
    private static void assertTouch(Canvas screen, int x, int y, boolean cuts, Image blood) throws Exception {
        // The smile's colour is taken from the top-left pixel of its first frame and compared with
        // the one pixel at (220, 40).
        int smile = Phone.rgb(GameResources.smileFrames[0], 0, 0);
        Image shown = Phone.press(screen, x, y);
        assertEquals("face after a touch at " + x + "," + y, cuts ? Phone.rgb(GameResources.cryFrames[0], 0, 0) : smile,
            Phone.rgb(shown, 220, 40));
        // Blood counts as shown when the touched pixel matches the blood frame's top-left pixel,
        // so a touch that does not cut must not match it.
        assertEquals("blood at " + x + "," + y, cuts, Phone.rgb(shown, x, y) == Phone.rgb(blood, 0, 0));
        Phone.release(screen, x, y);
        assertEquals(smile, Phone.rgb(Phone.paint(screen), 220, 40));
    }

    /**
     * The popup, opened from the header while the face frame is at its end, switches to another
     * cutter; back returns to Play.
     */
    private static void assertPopupAndBack(int cutter, int row, Class to, int backY) throws Exception {
        Canvas screen = Phone.cutter(cutter);
        // The first tap on the header opens the popup.
        Phone.tap(screen, 50, 20);
        // Puts the face animation at its end, smileFrames.length, so the popup takes the next tap;
        // the Wood Cutter keeps that count in smileFrame and the other two in idleIndex.
        Phone.set(screen, cutter == 2 ? "smileFrame" : "idleIndex", GameResources.smileFrames.length);
        // Popup rows are 40 px apart below the header, so row 1 is tapped at y 60 and row 2 at y
        // 100.
        Phone.tap(screen, 50, 20 + 40 * row);
        Phone.current(to);
        // Reopens the first cutter from Play and taps its Back, which sits at y 130 on the Wood
        // Saw and at y 100 on the other two.
        Phone.tap(Phone.cutter(cutter), 210, backY);
        Phone.current(PlayCanvas.class);
    }

    @Test
    public void woodSawCutsOnItsRing() throws Exception {
        Canvas saw = Phone.cutter(0);
        assertTouch(saw, 157, 181, true, GameResources.cutter1BloodFrames[0]);
        assertTouch(saw, 157, 291, false, GameResources.cutter1BloodFrames[0]);
        assertPopupAndBack(0, 1, ChainSawScreen.class, 130);
    }

    @Test
    public void chainSawCutsOnItsBladeFaceStripAndRing() throws Exception {
        Canvas saw = Phone.cutter(1);
        Image blood = GameResources.cutter2BloodFrames[0];
        // The first three points each fall in one of the cutting areas named by the test.
        assertTouch(saw, 110, 206, true, blood);
        assertTouch(saw, 170, 172, true, blood);
        assertTouch(saw, 141, 96, true, blood);
        assertTouch(saw, 20, 300, false, blood);
        assertPopupAndBack(1, 2, WoodCutterScreen.class, 100);
    }

    @Test
    public void woodCutterCutsOnItsPath() throws Exception {
        Canvas cutter = Phone.cutter(2);
        assertTouch(cutter, 88, 229, true, GameResources.cutter1BloodFrames[0]);
        assertTouch(cutter, 200, 300, false, GameResources.cutter1BloodFrames[0]);
        assertPopupAndBack(2, 0, WoodSawScreen.class, 100);
    }
}
