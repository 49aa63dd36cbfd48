/*
 * Opens Help from the menu and checks that every wrapped line fits the screen, that no text is
 * painted into the band just above the bottom banner, that drags scroll only between the first
 * line and the last hidden one, and that Back returns to the menu.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import unnamed.an;

public class HelpTest {
    private static int scrollOffset(HelpScreen help) throws Exception {
        return ((Integer) Phone.get(help, "scrollOffset")).intValue();
    }

    @Test
    public void helpTextWrapsToTheScreenScrollsWithinItsEndsAndBackReturns() throws Exception {
        HelpScreen help = (HelpScreen) Phone.menuItem(5, HelpScreen.class);
        Vector lines = (Vector) Phone.get(help, "lines");
        assertTrue(lines.size() > 3);
        for (int i = 0; i < lines.size(); i++) {
            assertTrue((String) lines.elementAt(i), GameResources.plainFont.stringWidth((String) lines.elementAt(i)) < 230);
        }

        // Tripling the help text makes sure some lines are hidden; setText runs on the event
        // thread so it cannot overlap a paint.
        String text = GameResources.helpText + GameResources.helpText + GameResources.helpText;
        Phone.onEventThread(help, "setText", new Class[] {String.class}, new Object[] {text});
        int hidden = ((Integer) Phone.get(help, "lineCount")).intValue() - ((Integer) Phone.get(help, "visibleLines")).intValue();
        assertTrue(hidden > 0);
        // no line runs on under the bottom banner, which ends 10 px above Back
        Image shown = Phone.paint(help);
        // The bottom banner's top edge: 400 minus the Back image's height, the 10 px gap and the
        // banner height, which is 20 unless resized.
        int bannerTop = 400 - GameResources.backSelected.getHeight() - 10 - an.e();
        for (int y = bannerTop - GameResources.plainFont.getHeight(); y < bannerTop; y++) {
            for (int x = 0; x < 225; x++) {
                assertTrue("text at " + x + "," + y, Phone.rgb(shown, x, y) != 0);
            }
        }
        Phone.press(help, 120, 300);
        // More drags than hidden lines, so the offset must stop at hidden going down and at 0
        // coming back.
        for (int i = 0; i < hidden + 5; i++) {
            Phone.drag(help, 120, 200);
        }
        assertEquals(hidden, scrollOffset(help));
        Phone.release(help, 120, 200);
        Phone.press(help, 120, 200);
        for (int i = 0; i < hidden + 5; i++) {
            Phone.drag(help, 120, 300);
        }
        assertEquals(0, scrollOffset(help));
        Phone.release(help, 120, 300);

        Phone.tap(help, 210, 377);
        Phone.current(MenuCanvas.class);
    }
}
