package app;

import java.util.TimerTask;

/**
 * Calls MenuCanvas.onTick on the timer thread. startTimer schedules it every 1000 ms.
 */
final class MenuCanvasTask extends TimerTask
{
    private MenuCanvas sp;

    public MenuCanvasTask(MenuCanvas t)
    {
        super();
        sp = t;
    }

    public final void run()
    {
        sp.onTick();
    }
}
