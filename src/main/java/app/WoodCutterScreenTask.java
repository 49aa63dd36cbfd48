/*
 * Calls WoodCutterScreen.refresh on the timer thread, not the event thread, whenever its Timer
 * fires.
 */
package app;

import java.util.TimerTask;

final class WoodCutterScreenTask extends TimerTask
{
    private WoodCutterScreen screen;

    public WoodCutterScreenTask(WoodCutterScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.refresh();
    }
}
