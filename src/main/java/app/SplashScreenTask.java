/*
 * Calls SplashScreen.refresh on the timer thread each time the scheduling Timer runs this task.
 */
package app;

import java.util.TimerTask;

final class SplashScreenTask extends TimerTask
{
    private SplashScreen screen;

    public SplashScreenTask(SplashScreen screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.refresh();
    }
}
