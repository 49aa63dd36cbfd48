package app;

import java.util.TimerTask;

/**
 * Timer task that calls WoodCutterScreen.refresh on the timer thread.
 */
final class SpriteTask extends TimerTask
{
    private WoodCutterScreen sp;

    public SpriteTask(WoodCutterScreen t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.refresh();
    }
}
