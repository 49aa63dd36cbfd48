package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.an;

public class MenuTest {
    /** Taps each item on a fresh menu; a class is the screen it opens, a string the SDK's Alert. */
    private static void assertItemsOpen(String[] items, Object[] opened) throws Exception {
        for (int i = 0; i < items.length; i++) {
            // A fresh menu for each item, since every tap leaves another screen current.
            MenuCanvas menu = Phone.menu();
            assertArrayEquals(items, (String[]) Phone.get(menu, "menuitems"));
            // Items are 45 px apart, so item i is tapped at y 85, 130, 175 and on down.
            Phone.tap(menu, 120, 85 + 45 * i);
            if (opened[i] instanceof Class) {
                Phone.current((Class) opened[i]);
            } else {
                assertEquals(items[i], opened[i], ((Alert) Phone.current(Alert.class)).getTitle());
            }
        }
    }

    @Test
    public void eachItemOpensItsScreenOrTheSdkAndUnpaidKeepsRemoveAds() throws Exception {
        String[] items = {"Play", "settings", "More Apps", "Remove Ads", "About", "Help"};
        assertItemsOpen(items, new Object[] {PlayCanvas.class, OptionsScreen.class, "More Apps", "Remove Ads", "About", HelpScreen.class});
        assertArrayEquals(items, (String[]) Phone.get(Phone.menu(), "menuitems"));
    }

    @Test
    public void paidDropsRemoveAdsAndBannersAndEachIndexStillOpensItsItem() throws Exception {
        Field paid = an.class.getDeclaredField("paid");
        paid.setAccessible(true);
        paid.setBoolean(null, true);
        try {
            // Without Remove Ads, About and Help move up one index each, and every index must
            // still open its own item.
            assertItemsOpen(new String[] {"Play", "settings", "More Apps", "About", "Help"},
                new Object[] {PlayCanvas.class, OptionsScreen.class, "More Apps", "About", HelpScreen.class});
            Image shown = Phone.paint(Phone.menu());
            // where the top and bottom banners stood, the splash shows through
            assertEquals(Phone.rgb(GameResources.splashImage, 0, 0), Phone.rgb(shown, 20, 40));
            assertEquals(Phone.rgb(GameResources.splashImage, 0, 0), Phone.rgb(shown, 20, 360));
        } finally {
            paid.setBoolean(null, false);
            Phone.menu();
        }
    }

    @Test
    public void exitButtonShowsTheExitScreen() throws Exception {
        Phone.tap(Phone.menu(), 210, 390);
        assertEquals("Exit", ((Form) Phone.current(Form.class)).getTitle());
    }
}
