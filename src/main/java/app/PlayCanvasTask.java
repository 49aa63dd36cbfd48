package app;

import java.util.TimerTask;

/**
 * Calls PlayCanvas.onTick on the timer thread. showNotify schedules it every 50 ms.
 */
final class PlayCanvasTask extends TimerTask
{
    private PlayCanvas sp;

    public PlayCanvasTask(PlayCanvas t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.onTick();
    }
}
