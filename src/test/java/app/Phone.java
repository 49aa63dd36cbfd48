package app;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import static org.junit.Assert.fail;

/**
 * Starts the real MIDlet once per JVM in MicroEmulator's headless device and drives its screens
 * the way the device does.
 */
final class Phone {
    static StartMidlet midlet;

    static synchronized StartMidlet start() throws Exception {
        if (midlet == null) {
            Headless.main(new String[] {"--resizableDevice", "240", "400", "--rms", "memory",
                "--appclassloader", "system", "app.StartMidlet"});
            midlet = (StartMidlet) MIDletBridge.getCurrentMIDlet();
            current(MenuCanvas.class);
        }
        return midlet;
    }

    /** Waits, with a bound, for a displayable of the given type to become and stay current. */
    static Displayable current(Class type) throws InterruptedException {
        Displayable seen = null;
        for (int i = 0; i < 100; i++) {
            Displayable now = midlet.display.getCurrent();
            if (type.isInstance(now) && now == seen) {
                return now;
            }
            seen = now;
            Thread.sleep(100);
        }
        fail("expected " + type.getName() + " but " + midlet.display.getCurrent() + " is current");
        return null;
    }

    /** Returns to the menu as the app's back buttons do. */
    static MenuCanvas menu() throws Exception {
        start();
        onEventThread(midlet.mainCanvas, "showMenu", new Class[0], new Object[0]);
        midlet.display.setCurrent(midlet.mainCanvas);
        return (MenuCanvas) current(MenuCanvas.class);
    }

    /** Taps item index of the menu (items 40 px high, 5 px apart, from 65) and waits for the screen. */
    static Displayable menuItem(int index, Class type) throws Exception {
        tap(menu(), 120, 85 + 45 * index);
        return current(type);
    }

    /** Opens the Play screen from the menu. */
    static PlayCanvas play() throws Exception {
        return (PlayCanvas) menuItem(0, PlayCanvas.class);
    }

    /** Opens a cutter screen (0 Wood Saw, 1 Chain Saw, 2 Wood Cutter) from the Play screen. */
    static Canvas cutter(int index) throws Exception {
        tap(play(), 120, 98 + 88 * index);
        return (Canvas) current(new Class[] {WoodSawScreen.class, ChainSawScreen.class, WoodCutterScreen.class}[index]);
    }

    /** Press, paint (the screens choose their item while painting), release. */
    static void tap(Canvas screen, int x, int y) throws Exception {
        press(screen, x, y);
        release(screen, x, y);
    }

    static Image press(Canvas screen, int x, int y) throws Exception {
        pointer(screen, "pointerPressed", x, y);
        return paint(screen);
    }

    static void release(Canvas screen, int x, int y) throws Exception {
        pointer(screen, "pointerReleased", x, y);
    }

    static void drag(Canvas screen, int x, int y) throws Exception {
        pointer(screen, "pointerDragged", x, y);
    }

    /** Paints the screen into a 240 x 400 image, as the device does. */
    static Image paint(Object screen) throws Exception {
        Image image = Image.createImage(240, 400);
        onEventThread(screen, "paint", new Class[] {Graphics.class}, new Object[] {image.getGraphics()});
        return image;
    }

    static int rgb(Image image, int x, int y) {
        int[] pixel = new int[1];
        image.getRGB(pixel, 0, 1, x, y, 1, 1);
        return pixel[0] & 0xffffff;
    }

    static Object get(Object target, String name) throws Exception {
        return field(target, name).get(target);
    }

    static void set(Object target, String name, int value) throws Exception {
        field(target, name).setInt(target, value);
    }

    private static Field field(Object target, String name) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private static void pointer(Canvas screen, String event, int x, int y) throws Exception {
        onEventThread(screen, event, new Class[] {int.class, int.class}, new Object[] {Integer.valueOf(x), Integer.valueOf(y)});
    }

    /** Calls the screen's method on the device's event thread, in turn with its paints and timers. */
    static void onEventThread(final Object screen, final String method, final Class[] types, final Object[] args)
        throws Exception {
        final Exception[] failure = new Exception[1];
        final CountDownLatch done = new CountDownLatch(1);
        midlet.display.callSerially(new Runnable() {
            public void run() {
                try {
                    screen.getClass().getMethod(method, types).invoke(screen, args);
                } catch (Exception e) {
                    failure[0] = e;
                }
                done.countDown();
            }
        });
        if (!done.await(5, TimeUnit.SECONDS)) {
            fail(method + " did not run on the event thread");
        }
        if (failure[0] != null) {
            throw failure[0];
        }
    }
}
