/*
 * Drives timers from one background thread. start launches a TickLoop that repeatedly ticks every
 * timer in the shared list, and stop interrupts that thread and waits for it to finish. Timers are
 * added and removed independently of the thread. The copy-on-write list lets the loop iterate
 * while other threads change it.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ThreadTickSource implements TimerController
{
    final List<Timer> timers = new CopyOnWriteArrayList<Timer>();
    private Thread thread;

    private synchronized void startThread()
    {
        // Starting again while the thread is alive does nothing, so at most one loop runs from
        // here.
        if(!isThreadAlive())
        {
            thread = new Thread(new TickLoop(this));
            thread.start();
        }
    }

    private synchronized void stopThread()
    {
        if(isThreadAlive())
        {
            thread.interrupt();
            try
            {
                thread.join();
            }
            catch(InterruptedException e)
            {
                // Sets the interrupt flag again so the caller can still see that its wait was cut
                // short.
                Thread.currentThread().interrupt();
            }
        }
        thread = null;
    }

    private synchronized boolean isThreadAlive()
    {
        return thread != null && thread.isAlive();
    }

    @Override
    public final void start()
    {
        startThread();
    }

    @Override
    public final void startTimer(Timer timer)
    {
        timers.add(timer);
    }

    @Override
    public final void startTimers(Collection<Timer> timers)
    {
        this.timers.addAll(timers);
    }

    @Override
    public final void stop()
    {
        stopThread();
    }

    @Override
    public final void stopTimer(Timer timer)
    {
        timers.remove(timer);
    }
}
