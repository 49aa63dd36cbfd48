package app;

import java.util.TimerTask;

/**
 * Timer task that calls WoodSawScreen.refresh on the timer thread.
 */
final class RefreshTask extends TimerTask
{
    private WoodSawScreen sp;

    public RefreshTask(WoodSawScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.refresh();
    }
}
