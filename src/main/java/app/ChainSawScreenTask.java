/*
 * Calls ChainSawScreen.refresh on the timer thread each time the scheduling Timer runs this task.
 */
package app;

import java.util.TimerTask;

final class ChainSawScreenTask extends TimerTask
{
    private ChainSawScreen screen;

    public ChainSawScreenTask(ChainSawScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.refresh();
    }
}
