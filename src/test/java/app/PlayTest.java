/*
 * Opens each cutter screen from Play, then checks Play's Back returns to the menu.
 */
package app;

import org.junit.Test;

public class PlayTest {
    @Test
    public void eachCutterOpensItsScreenAndBackReturnsToTheMenu() throws Exception {
        for (int i = 0; i < 3; i++) {
            Phone.cutter(i);
        }
        Phone.tap(Phone.play(), 210, 390);
        Phone.current(MenuCanvas.class);
    }
}
