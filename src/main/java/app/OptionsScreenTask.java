package app;

import java.util.TimerTask;

/**
 * Timer task that calls OptionsScreen.refreshAds on the timer thread.
 */
final class OptionsScreenTask extends TimerTask
{
    private OptionsScreen screen;

    public OptionsScreenTask(OptionsScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.refreshAds();
    }
}
