package app;

import java.util.TimerTask;

/**
 * Timer task that calls ChainSawScreen.refresh on the timer thread.
 */
final class StatusTask extends TimerTask
{
    private ChainSawScreen sp;

    public StatusTask(ChainSawScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.refresh();
    }
}
