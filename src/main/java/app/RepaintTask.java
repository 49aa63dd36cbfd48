package app;

import java.util.TimerTask;

/**
 * Timer task that calls SplashScreen.refresh on the timer thread.
 */
final class RepaintTask extends TimerTask
{
    private SplashScreen sp;

    public RepaintTask(SplashScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.refresh();
    }
}
