/*
 * TimerTask that calls onTick on its PlayCanvas each time the timer fires.
 */
package app;

import java.util.TimerTask;

final class PlayCanvasTask extends TimerTask
{
    private PlayCanvas screen;

    public PlayCanvasTask(PlayCanvas screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.onTick();
    }
}
