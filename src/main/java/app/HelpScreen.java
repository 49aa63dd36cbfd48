/*
 * Shows the help text as a scrollable page under a grey 50 px "Help" header, with a Back button in
 * the lower right that returns to the menu. setText wraps the text into lines with TextWrapper,
 * and paint draws the visible window of those lines from scrollOffset, plus a scrollbar when there
 * are more lines than fit. Pointer handlers store the last touch point for the Back highlight,
 * move selectedIndex and scrollOffset while dragging, and call the an methods for touches in the
 * bands above and below the text. A Timer runs while the screen is visible and is cancelled when
 * it is hidden.
 */
package app;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.an;

public final class HelpScreen extends Canvas {


    private static Font titleFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static Font plainFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    private static Font boldFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_SMALL);
    /**
     * Read while fields initialize, as backX and backY are, so GameResources must already be
     * constructed or this throws a NullPointerException.
     */
    private byte lineHeight = (byte)	GameResources.iconImage.getHeight();
    private Timer timer;
    private int frameCount = 0;
    private String text = "";
    private static Font bodyFont = plainFont;
    private TextWrapper wrapper;
    private int textX = 3;
    /**
     * Initial value only; setText and paint both recompute textY before the lines are drawn.
     */
    private int textY = lineHeight + 10;
    /**
     * Stays between visibleLines - 1 and lineCount - 1 and drives scrollOffset during drags.
     */
    private int selectedIndex;
    private Vector lines;
    private int lineCount;
    private int visibleLines;
    private int maxScroll;
    private int scrollOffset;
    private MenuCanvas menu;
    private int headerHeight = 50;
    /**
     * Right-aligns the Back button and lifts it 5 px off the bottom edge.
     */
    private int backX = GameResources.screenWidth - GameResources.backSelected.getWidth();
    private int backY = GameResources.screenHeight - GameResources.backSelected.getHeight() - 5;
    /**
     * Y of the last press; every drag event is compared with it to choose the scroll direction.
     */
    private int pressY;
    private int pointerX;
    private int pointerY;

    public HelpScreen(MenuCanvas menu) {
        this.menu = menu;
        wrapper = new TextWrapper();
        setFullScreenMode(true);
    }

    /**
     * Runs once per timer tick. The ads refresh on the tick where the count equals the interval,
     * and the count starts again, so they refresh once every interval.
     */
    public final void advanceFrame() {
        frameCount++;
        if (frameCount == an.k()) {
            an.l();
            frameCount = 0;
        }
        repaint();
        serviceRepaints();
    }

    /**
     * Must run before the first paint, because paint reads lines. The lines fit below the 50 px
     * header: with a 400 px screen and a 13 px font, visibleLines = (400 - 45 - 50) / 15 = 20.
     * maxScroll is zero or negative when the text fits, and then no scrollbar is drawn.
     */
    public final void setText(String text) {
        this.text = text;
        System.gc();
        // Wraps to 10 px less than the screen width, leaving room for the 3 px left margin and the
        // scrollbar on the right.
        wrapper.wrap(this.text, GameResources.screenWidth - 10, bodyFont);
        this.lines = this.wrapper.getLines();
        System.gc();
        this.lineCount = this.lines.size();
        this.textY = lineHeight + 10;
        this.visibleLines = (GameResources.screenHeight - 45 - headerHeight) / (bodyFont.getHeight() + 2);
        // Starts on the last visible line, so the first upward drag already moves the window by
        // one line.
        this.selectedIndex = this.visibleLines - 1;
        this.maxScroll = this.lineCount - this.visibleLines;
        this.scrollOffset = 0;
    }

    public final void paint(Graphics g) {
        g.setColor(255, 255, 255);
        g.fillRect(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        g.drawImage(GameResources.splashImage, GameResources.screenWidth / 2, GameResources.screenHeight / 2, Graphics.HCENTER | Graphics.VCENTER);
        g.drawImage(GameResources.transparentImage,GameResources.screenWidth/2,GameResources.screenHeight/2,Graphics.HCENTER|Graphics.VCENTER);
        g.setFont(titleFont);
        g.setColor(0x848484);
        g.fillRect(0, 0, GameResources.screenWidth, headerHeight);
        g.setColor(0xffffff);
        g.drawString("Help", GameResources.screenWidth / 2 - titleFont.stringWidth("Help") / 2, 	headerHeight / 2 - titleFont.getHeight() / 2, Graphics.LEFT | Graphics.TOP);
        g.setFont(bodyFont);
        // textY is reset on every paint because the drawing loop below moves it down one line at a
        // time.
        this.textX = 3;
        // The text starts below the top banner when one is shown
        if (an.j()) {
            if (an.j())
            {
               if (an.c() >15)
               {
                   // With an.j() true and an.c() at 20, the text starts at 20 + 10 + 50 = 80
                   // instead of the usual 60.
                   this.textY = an.c() + 10 + headerHeight;
               } else
               {
                   this.textY = headerHeight + 10;
               }
            }else if (!an.j())
            {
                this.textY = headerHeight + 10;
            }
        } else {
            this.textY = headerHeight + 10;
        }
        // With fewer lines than fit, only lineCount lines are drawn, so elementAt never runs past
        // the end.
        int linesToDraw = Math.min(this.visibleLines, this.lineCount);
        int scrollStartIndex = this.scrollOffset;

        if (this.maxScroll > 0) {
            // The track spans the full text area; with 20 visible lines of a 13 px font it is 20 *
            // 15 = 300 px tall.
            int scrollbarHeight = (this.visibleLines * (bodyFont.getHeight() + 2));
            // Splits the track into maxScroll + 1 positions; with 25 lines maxScroll is 5, the
            // step is 300 / 6 = 50 and an offset of 2 puts the thumb 100 px down.
            int scrollStep = scrollbarHeight / (this.maxScroll + 1);
            // The remainder of the division is added to the thumb, so at the last position the
            // thumb reaches the bottom of the track.
            int remainder = scrollbarHeight % (this.maxScroll + 1);

            g.setColor(255, 255, 255);
            // Drawn before the loop below changes textY, so the track starts level with the first
            // line.
            g.fillRect(GameResources.screenWidth - 4-3, textY, 4, scrollbarHeight);
            g.setColor(240,255,236);
            g.drawRect(GameResources.screenWidth-4-3, textY, 4, scrollbarHeight);
            g.fillRect(GameResources.screenWidth -4-3, textY + scrollStartIndex * scrollStep, 4, scrollStep + remainder);
        }

        g.setColor(0);
        for (int line = 0; line < linesToDraw; line++) {
            g.drawString((String) this.lines.elementAt(scrollStartIndex), this.textX, this.textY, Graphics.LEFT | Graphics.TOP);
            if (an.j()) {
                if (an.e() < 5) {
                    // Lines are normally 2 px apart; when an.j() is true and an.e() is 5 or more
                    // they overlap by 1 px, so more lines fit.
                    this.textY = this.textY + bodyFont.getHeight() + 2;
                } else {
                    this.textY = this.textY + bodyFont.getHeight() - 1;
                }
            } else if (!an.j()) {
                this.textY = this.textY + bodyFont.getHeight() + 2;
            }
            scrollStartIndex++;
        }

        // Resets the clip so the Back button and what follows may be drawn anywhere on the screen.
        g.setClip(0, 0, GameResources.screenWidth, GameResources.screenHeight);
        // Uses strict bounds, so a touch exactly on the button's left or top edge counts as
        // outside it.
        if (pointerX > backX && pointerX < GameResources.screenWidth && pointerY > backY && pointerY < GameResources.screenHeight) {
            g.drawImage(GameResources.backSelected, backX, backY, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawImage(GameResources.backUnselected, backX, backY, Graphics.TOP | Graphics.LEFT);
        }
        // Passes the area between the header and the Back button to an.a, with 2 px below the
        // header and 10 px above the button.
        an.a(GameResources.screenWidth, GameResources.screenHeight, headerHeight + 2, GameResources.screenHeight - GameResources.backSelected.getHeight() - 10);
        if (an.j()) {
            // When an.j() is true, values above 25 reported by an.c() and an.e() are reduced to 25
            // before an.a(g) and an.b(g) draw.
            if (an.c() > 25) {
                an.a(an.d(), 25);
            }
            if (an.e() > 25) {
                an.b(an.f(), 25);
            }
            an.a(g);
            an.b(g);
        }

    }

    public final void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;

        // A touch between the header and 2 + an.c() px below it calls an.a(true), and one in the
        // band of height an.e() above the Back button calls an.b(true); anywhere else both get
        // false.
        if (pointerX > 0  && pointerX < GameResources.screenWidth && y > headerHeight + 2 && y < headerHeight + 2 + an.c()) {
            if (an.j()) {
                an.a(true);
            }
        } else if (pointerX > 0 && pointerX < GameResources.screenWidth && y > GameResources.screenHeight - an.e() - GameResources.backSelected.getHeight() - 10 && y < GameResources.screenHeight - GameResources.backSelected.getHeight() - 10) {
            if (an.j()) {
                an.b(true);
            }
        } else {
            an.a(false);
            an.b(false);
        }

        // pressY is not updated while dragging, so every event after an upward move steps one more
        // line down the text until the finger moves back past the press point.
        if(pressY > y) {
            if (lineCount > visibleLines) {
                if ((selectedIndex) == lineCount - 1) {
                    selectedIndex = lineCount - 1;
                } else {
                    // With 20 visible lines, selectedIndex 19 and scrollOffset 0, one step makes
                    // selectedIndex 20, which reaches 0 + 20, so scrollOffset becomes 1.
                    selectedIndex++;
                    if ((selectedIndex) >= (scrollOffset + visibleLines)) {
                        scrollOffset++;
                    }
                }
            }
        } else {
            if (lineCount > visibleLines) {
                // selectedIndex never goes below the last line of the first page, so an extra
                // downward drag at the top changes nothing.
                if ((selectedIndex) == visibleLines - 1) {
                    selectedIndex = visibleLines - 1;
                } else {
                    selectedIndex--;
                    if ((selectedIndex) < (scrollOffset + visibleLines)) {
                        scrollOffset--;
                    }
                }
            }
        }
        repaint();
    }

    public final void pointerReleased(int x, int y) {
        pointerX = x;
        pointerY = y;
        if (pointerX > 0  && pointerX < GameResources.screenWidth && y > headerHeight + 2 && y < headerHeight + 2 + an.c()) {
            if (an.j()) {
                if (an.j()) {
                    an.a(false);
                    an.b(false);
                    an.b();
                }
            }
        } else if (pointerX > 0 && pointerX < GameResources.screenWidth && y > GameResources.screenHeight - an.e() - GameResources.backSelected.getHeight() - 10 && y < GameResources.screenHeight - GameResources.backSelected.getHeight() - 10) {
            if (an.j()) {
                if (an.j()) {
                    an.a(false);
                    an.b(false);
                    an.g();
                }
            }        }
        // Before switching, the bounds given to an.a are reset to almost the full screen, and the
        // menu list's pointerX is moved off screen so no item there shows as pressed.
        if ((x > backX && x < GameResources.screenWidth) && (y > backY && y < GameResources.screenHeight)) {
            an.a(GameResources.screenWidth, GameResources.screenHeight, 2, GameResources.screenHeight - 3);
            an.a(false);
            an.b(false);
            menu.showMenu();
            menu.menulist.pointerX = -100;
            menu.midlet.display.setCurrent(menu);
        }
        repaint();
    }

    public final void pointerPressed(int x, int y) {
        pointerX = x;
        pointerY = y;
        // Saved so that later drag events know where the gesture began.
        pressY = y;
        if (pointerX > 0  && pointerX < GameResources.screenWidth && y > headerHeight + 2 && y < headerHeight + 2 + an.c()) {
            if (an.j()) {
                an.a(true);
            }
        } else if (pointerX > 0 && pointerX < GameResources.screenWidth && y > GameResources.screenHeight - an.e() - GameResources.backSelected.getHeight() - 10 && y < GameResources.screenHeight - GameResources.backSelected.getHeight() - 10) {
            if (an.j()) {
                an.b(true);
            }
        } else {
            an.a(false);
            an.b(false);
        }
        repaint();
    }

    protected final void showNotify() {
        // A Timer cannot be reused after cancel, so a fresh one is made each time the screen
        // becomes visible.
        if (this.timer == null) {
            this.timer = new Timer();
            // First run after 1 ms, then once a second while the screen stays visible.
            this.timer.schedule(new HelpScreenTask(this), 1, 1000L);
        }

    }

    protected final void hideNotify() {
        if (this.timer != null) {
            this.timer.cancel();
            this.timer = null;
        }
    }
}
