package app;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class StartTest {
    @Test
    public void splashHandsOverToTheMenu() throws Exception {
        Phone.start();
        MenuCanvas menu = (MenuCanvas) Phone.current(MenuCanvas.class);
        assertArrayEquals(new String[] {"Play", "settings", "More Apps", "Remove Ads", "About", "Help"},
            (String[]) Phone.get(menu, "menuitems"));
    }
}
