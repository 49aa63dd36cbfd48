/*
 * Checks TextWrapper's line breaking with the plain font, starting the phone before each wrap.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.Font;

import org.junit.Test;

public class TextWrapperTest {
    private static Object[] wrap(String text, int width) throws Exception {
        Phone.start();
        TextWrapper wrapper = new TextWrapper();
        wrapper.wrap(text, width, GameResources.plainFont);
        Object[] lines = new Object[wrapper.getLines().size()];
        wrapper.getLines().copyInto(lines);
        return lines;
    }

    @Test
    public void aLineMustBeNarrowerThanTheWidth() throws Exception {
        Phone.start();
        Font font = GameResources.plainFont;
        // A line as wide as the limit does not fit: one pixel wider than "ab cd " it stays whole,
        // at exactly that width it breaks after "ab ".
        assertEquals(Arrays.asList("ab cd "), Arrays.asList(wrap("ab cd \n ", font.stringWidth("ab cd ") + 1)));
        assertEquals(Arrays.asList("ab ", "cd "), Arrays.asList(wrap("ab cd \n ", font.stringWidth("ab cd "))));
    }

    @Test
    public void aLoneNewlineEndsTheLineAndTheLastLineIsKept() throws Exception {
        // The space after a newline is not kept, and the last line appears whether or not a
        // newline follows it.
        assertEquals(Arrays.asList("ab ", "cd "), Arrays.asList(wrap("ab \n cd \n ", 1000)));
        assertEquals(Arrays.asList("ab ", "cd "), Arrays.asList(wrap("ab \n cd ", 1000)));
    }
}
