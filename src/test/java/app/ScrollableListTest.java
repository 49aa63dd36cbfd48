package app;

import static org.junit.Assert.assertEquals;

import org.junit.Before;
import org.junit.Test;

/**
 * Eight items in a list from 65 to 335: six show, the content is 355 px in a 265 px window, so it
 * scrolls from 0 to -90 and its bar from 0 to 80.
 */
public class ScrollableListTest {
    private ScrollableList list;

    @Before
    public void eightItems() throws Exception {
        // the menu's list shares the static scroll state, so the menu is not left showing
        Phone.play();
        list = new ScrollableList();
        list.setItems(new String[] {"1", "2", "3", "4", "5", "6", "7", "8"}, 240, 400, 65, 65);
        ScrollableList.contentOffset = 0;
        ScrollableList.scrollbarOffset = 0;
        ScrollableList.needsLayout = true;
        Phone.paint(list);
    }

    @Test
    public void dragScrollingStopsAtItsBounds() throws Exception {
        list.onPointerPressed(120, 300);
        for (int i = 0; i < 5; i++) {
            list.onPointerDragged(120, 0);
        }
        assertEquals(-90, ScrollableList.contentOffset);
        assertEquals(80, ScrollableList.scrollbarOffset);
        list.onPointerPressed(120, 100);
        for (int i = 0; i < 5; i++) {
            list.onPointerDragged(120, 330);
        }
        assertEquals(0, ScrollableList.contentOffset);
        assertEquals(0, ScrollableList.scrollbarOffset);
    }

    @Test
    public void aLongDragSelectsNothing() throws Exception {
        list.onPointerPressed(120, 85);
        list.onPointerDragged(120, 90);
        Phone.paint(list);
        assertEquals(0, list.selectedIndex);
        list.onPointerDragged(120, 85 + 130);
        Phone.paint(list);
        assertEquals(-1, list.selectedIndex);
    }
}
