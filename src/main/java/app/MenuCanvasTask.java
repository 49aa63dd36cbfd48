package app;

import java.util.TimerTask;

/**
 * Calls MenuCanvas.onTick on the timer thread. startTimer schedules it every 1000 ms.
 */
final class MenuCanvasTask extends TimerTask
{
    private MenuCanvas screen;

    public MenuCanvasTask(MenuCanvas screen)
    {
        this.screen = screen;
    }

    public final void run()
    {
        screen.onTick();
    }
}
