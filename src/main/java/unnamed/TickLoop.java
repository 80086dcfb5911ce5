/*
 * Body of the tick thread. On each pass it hands the same wall-clock timestamp to every timer in
 * the source's list.
 */
package unnamed;

final class TickLoop implements Runnable
{
    final ThreadTickSource ticker;

    TickLoop(ThreadTickSource tickSource)
    {
        ticker = tickSource;
    }

    @Override
    public final void run()
    {
        long timestamp = System.currentTimeMillis();
        // Ticks every listener about every 100 ms until interrupted.
        while(!Thread.interrupted())
        {
            long sleep;
            try
            {
                // Sleeps only what is left of the 100 ms period, e.g. if ticking took 30 ms it
                // sleeps 70. If 100 ms have already passed it ticks immediately.
                if((sleep = 100L - (System.currentTimeMillis() - timestamp)) > 0L)
                    Thread.sleep(sleep);
            }
            catch(InterruptedException e)
            {
                // Sleep clears the interrupt flag, so it is set again for the loop condition to
                // see and exit.
                Thread.currentThread().interrupt();
                continue;
            }
            timestamp = System.currentTimeMillis();
            for(Timer timer : ticker.timers)
                timer.tick(timestamp);

        }
    }
}
