package app;

import java.util.TimerTask;

/**
 * Timer task that calls HelpScreen.advanceFrame on the timer thread.
 */
final class RepaintTask2 extends TimerTask
{
    private HelpScreen sp;

    public RepaintTask2(HelpScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.advanceFrame();
    }
}
