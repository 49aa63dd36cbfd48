/*
 * Calls WoodSawScreen.refresh on the timer thread each time the scheduling Timer runs this task.
 */
package app;

import java.util.TimerTask;

final class WoodSawScreenTask extends TimerTask
{
    private WoodSawScreen screen;

    public WoodSawScreenTask(WoodSawScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.refresh();
    }
}
