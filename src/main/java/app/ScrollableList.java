/*
 * Lays out a vertical list of labelled buttons centred in a given area and scrolls it by dragging,
 * with a small black bar beside it as a scrollbar. setItems must run before paint to fix the
 * geometry; paint draws the items from the shared contentOffset, marks the one under the pointer
 * as selectedIndex and computes the scroll limit once. The pointer handlers only update pointer
 * state and the offsets, and the owner must repaint. contentOffset, scrollbarOffset and
 * needsLayout are static, so every instance shares them.
 */
package app;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import unnamed.an;

public final class ScrollableList {
    private String[] items;

    private int listWidth;// List width

    private int listHeight;// List height

    private int contentHeight;

    public static int contentOffset;// Offset for scrolling content

    private int listTop;// Top position for rendering

    private int bottomPadding;

    private int listLeft;// Centering the list

    private int itemGap = 5;// Gap between list items

    private int visibleCount;

    private int itemX;

    private int itemY;

    private int itemWidth;

    private int itemHeight;

    private Font font;

    /**
     * Recomputed on each paint: -1 unless the pointer is over an item, so it holds a choice only
     * while the finger is down.
     */
    public int selectedIndex= -1;// Index of the currently selected item

    public static boolean needsLayout = true;// Flag to check if layout is needed

    /**
     * Drags of 25 or more (in the distance / 5 units of onPointerDragged) stop any item from
     * showing as pressed, so scrolling does not select.
     */
    private int maxDragDelta =25;// Maximum drag distance for item selection

    private int clipHeight;

    /**
     * Most negative value contentOffset may take; it is 0 when every item fits.
     */
    private int minOffset;

    private Image selectedImage;

    private Image unselectedImage;

    private int scrollbarHeight;

    public static int  scrollbarOffset;

    public  int pointerX = 0;

    private  int pointerY = 0;

    private  int pressY = 0;

    private  int dragDelta;

    public ScrollableList() {
         font = GameResources.boldFont;
         selectedImage = GameResources.selectImage;
         unselectedImage = GameResources.unselectImage;

        itemWidth = selectedImage.getWidth();
        itemHeight = selectedImage.getHeight();
    }
    public final void setItems(String[] items, int listWidth, int listHeight, int listTop, int bottomPadding) {
        this.items = items;
        this.listWidth = listWidth;
        this.listHeight = listHeight;
        this.listTop = listTop;
        this.bottomPadding = bottomPadding;
        // Centres the buttons; with a 240 px list and a 200 px button image, listLeft is 20.
        this.listLeft = (listWidth - itemWidth) / 2;
        // Only whole rows count; with listHeight 400, listTop 60, bottomPadding 60, 45 px buttons
        // and a 5 px gap this gives 280 / 50 = 5.
        visibleCount = (listHeight - listTop - bottomPadding) / (itemHeight + itemGap);
    }

    public final void paint(Graphics g) {
        // The clip height drops the gap after the last row: 5 * 50 - 5 = 245 in that example, so
        // items scrolled outside are cut off.
        g.setClip(listLeft,listTop, listWidth, visibleCount * (itemHeight + itemGap) - itemGap);
        clipHeight = visibleCount * (itemHeight + itemGap) - itemGap;


        itemX = listLeft;
        itemY = listTop + contentOffset;
        g.setFont(font);
        g.setColor(0x000000);
        selectedIndex = -1;
        for (int i = 0; i < items.length; i++) {
            // Besides lying inside the item, the pointer must lie inside the visible band, the
            // drag must be short and the press must be above the bottom padding for the item to
            // count.
            if (pointerX > itemX && pointerX < itemX + itemWidth && pointerY > itemY && pointerY < itemY + itemHeight && pointerY < listTop + clipHeight && pointerY > listTop  && dragDelta < maxDragDelta  && pressY < listHeight - bottomPadding) {
                // The item whose label matches the SDK's own item (an.r()) is drawn blue when pressed
                // and red otherwise.
                if (items[i].equalsIgnoreCase(an.r())) {
                    g.setColor(0, 0, 255);
                } else {
                    g.setColor(0xffffff);
                }
                selectedIndex = i;
                g.drawImage(selectedImage, itemX, itemY, Graphics.TOP | Graphics.LEFT);
                g.drawString(items[i], itemX + itemWidth / 2 - font.stringWidth(items[i]) / 2, itemY + itemHeight / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            } else {
                if (items[i].equalsIgnoreCase(an.r())) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(0xffffff);
                }
                g.drawImage(unselectedImage, itemX, itemY, Graphics.TOP | Graphics.LEFT);
                g.drawString(items[i], itemX + itemWidth / 2 - font.stringWidth(items[i]) / 2, itemY + itemHeight / 2 - font.getHeight() / 2, Graphics.TOP | Graphics.LEFT);
            }
            itemY += (itemHeight + itemGap);
        }

        // Runs only while the static flag is set, so the scroll limit stays fixed until something
        // sets needsLayout back to true.
        if (needsLayout) {
            contentHeight = (itemY - itemGap) - listTop;
            if (contentHeight > clipHeight) {
                // With 8 items, contentHeight is 8 * 50 - 5 = 395, so minOffset is 245 - 395 =
                // -150.
                minOffset = clipHeight - contentHeight;
            } else {
                minOffset = 0;
            }

            needsLayout = false;
        }

        if (items.length > visibleCount) {
            // Each hidden row shortens the bar by one button height; with 8 items and 5 visible it
            // is 280 - 3 * 45 = 145 px.
            scrollbarHeight = listHeight - listTop - bottomPadding - ((items.length -  visibleCount) * itemHeight);
            g.setColor(0x000000);
            g.fillRect(listLeft + selectedImage.getWidth() + 5, listTop + scrollbarOffset, 5, scrollbarHeight);
        }
        g.setClip(0, 0, listWidth, listHeight);

    }

    public final void onPointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        pressY = y;
    }

    public final void onPointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        // Moving the pointer off screen stops any item from showing as pressed on the next paint.
        pointerX = -100;
        pointerY = -100;
        dragDelta = 0;
    }

    public final void onPointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;

        // Movement is measured from the press, not the last event, so holding a drag 50 px below
        // the press moves the list 10 px on every event.
        if (pressY < y && pressY < listHeight - bottomPadding && pressY > listTop) {
            contentOffset += (y - pressY) / 5;
            dragDelta = (y - pressY) / 5;
            // The bar moves opposite to the content, so dragging down shows earlier items and
            // moves the bar up.
            scrollbarOffset -=(y - pressY) / 5;
        }

        if (pressY > y && pressY < listHeight - bottomPadding && pressY > listTop) {
            contentOffset -= (pressY - y) / 5;
            dragDelta = (pressY - y) / 5;
            scrollbarOffset +=(pressY - y) / 5;
        }

        // The content stays between minOffset and 0, so the first item never leaves the top of the
        // list and the last never rises above its bottom.
        if (contentOffset < minOffset) {
            contentOffset = minOffset;
        }
        if (contentOffset > 0) {
            contentOffset = 0;
        }

        if (scrollbarOffset < 0) {
            scrollbarOffset  = 0;
        }

        // The bar is capped at the same value as the height removed from it, so with 3 hidden rows
        // of 45 px it stops at 135.
        if (scrollbarOffset >  (items.length - visibleCount) * selectedImage.getHeight()) {
            scrollbarOffset = (items.length - visibleCount) * selectedImage.getHeight();
        }
    }
}
