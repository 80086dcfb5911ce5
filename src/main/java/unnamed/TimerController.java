package unnamed;

import java.util.Collection;

/**
 * ticks the timers it is given; runs while acquired (start) and rests while released (stop)
 */
public interface TimerController extends ActivityHook
{
    void start();

    void stop();

    void startTimer(Timer timer);

    void stopTimer(Timer timer);

    void startTimers(Collection<Timer> timers);

    /**
     * As an activity hook, acquire maps to start and release to stop.
     */
    @Override
    default void acquire()
    {
        start();
    }

    @Override
    default void release()
    {
        stop();
    }
}
