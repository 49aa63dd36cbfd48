package app;

import java.util.TimerTask;

/**
 * Timer task that calls HelpScreen.advanceFrame on the timer thread.
 */
final class HelpScreenTask extends TimerTask
{
    private HelpScreen screen;

    public HelpScreenTask(HelpScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.advanceFrame();
    }
}
