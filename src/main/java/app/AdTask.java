package app;

import java.util.TimerTask;

/**
 * Timer task that calls OptionsScreen.refreshAds on the timer thread.
 */
final class AdTask extends TimerTask
{
    private OptionsScreen sp;

    public AdTask(OptionsScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.refreshAds();
    }
}
