/*
 * Checks that start ends on the menu with the unpaid item list, and that a pause and resume shows
 * the splash again before the same menu canvas.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

public class StartTest {
    @Test
    public void splashHandsOverToTheMenuAtStartAndAfterAResume() throws Exception {
        Phone.start();
        MenuCanvas menu = (MenuCanvas) Phone.current(MenuCanvas.class);
        assertArrayEquals(new String[] {"Play", "settings", "More Apps", "Remove Ads", "About", "Help"},
            (String[]) Phone.get(menu, "menuitems"));

        // Calls the MIDlet's lifecycle methods through MicroEmulator's bridge, as the device
        // would.
        MIDletAccess phone = MIDletBridge.getMIDletAccess(Phone.midlet);
        phone.pauseApp();
        phone.startApp();
        Phone.current(SplashScreen.class);
        assertSame(Phone.midlet.mainCanvas, Phone.current(MenuCanvas.class));
    }
}
