/*
 * Checks the settings screen: taps toggle the static vibration and sound flags, and opening a
 * cutter creates no player while sound is off but does once it is back on.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SettingsTest {
    private static OptionsScreen open() throws Exception {
        return (OptionsScreen) Phone.menuItem(1, OptionsScreen.class);
    }

    @Test
    public void tapsToggleSoundAndVibrationAndSoundOffStartsNoPlayer() throws Exception {
        OptionsScreen options = open();
        // The starting vibration value is read, not assumed, so two taps must bring it back.
        boolean vibration = OptionsScreen.vibrationOn;
        Phone.tap(options, 120, 190);
        assertEquals(!vibration, OptionsScreen.vibrationOn);
        Phone.tap(options, 120, 190);
        assertEquals(vibration, OptionsScreen.vibrationOn);

        assertTrue(OptionsScreen.soundOn);
        Phone.tap(options, 120, 140);
        assertFalse(OptionsScreen.soundOn);
        // Clearing the shared player first means any player found afterwards was created by
        // opening the cutter.
        GameResources resources = Phone.midlet.splashScreen.resources;
        resources.player = null;
        Phone.cutter(0);
        assertNull(resources.player);

        options = open();
        Phone.tap(options, 120, 140);
        assertTrue(OptionsScreen.soundOn);
        // This tap leaves settings for the menu.
        Phone.tap(options, 120, 240);
        Phone.current(MenuCanvas.class);
        Phone.cutter(0);
        assertNotNull(resources.player);
    }
}
