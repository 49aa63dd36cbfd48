/*
 * Checks through the headless phone that each screen's top and bottom ad banners react to touch: a
 * press draws the banner under the finger darker, and the release opens the banner's ad as an
 * Alert.
 */
package app;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class BannersTest {
    /** A press at (20, y) on the screen's banner draws it darker; the release there opens its ad. */
    private static void assertBanner(Canvas screen, int y) throws Exception {
        int pressed = Phone.rgb(Phone.press(screen, 20, y), 20, y) & 0xff;
        Phone.release(screen, 20, y);
        // Fails unless the release made the ad's Alert current.
        Phone.current(Alert.class);
        int released = Phone.rgb(Phone.paint(screen), 20, y) & 0xff;
        assertTrue(screen.getClass().getName() + " banner at " + y, pressed < released);
    }

    @Test
    public void aPressMarksABannerPressedAndAReleaseOpensItsAd() throws Exception {
        assertBanner(Phone.menu(), 40);
        assertBanner(Phone.menu(), 360);
        assertBanner(Phone.play(), 30);
        assertBanner(Phone.play(), 370);
        assertBanner((Canvas) Phone.menuItem(1, OptionsScreen.class), 40);
        assertBanner((Canvas) Phone.menuItem(1, OptionsScreen.class), 360);
        assertBanner((Canvas) Phone.menuItem(5, HelpScreen.class), 60);
        assertBanner((Canvas) Phone.menuItem(5, HelpScreen.class), 360);
        assertBanner(Phone.cutter(0), 60);
        assertBanner(Phone.cutter(1), 390);
        assertBanner(Phone.cutter(2), 390);
    }
}
