/*
 * Composite timer that forwards run control, ticks, listeners and remaining-time changes to each
 * member in insertion order. Listeners are kept so that timers added later receive them too. The
 * group counts as running if any member runs, and it reports the smallest remaining time. Saving,
 * restoring and elapsed queries are unsupported and throw.
 */
package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.data.value.Duration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TimerGroup extends AbstractTimer
{
    private final List<TimerListener> listeners;
    final Set<Timer> timers;

    public TimerGroup()
    {
        listeners = new ArrayList<TimerListener>();
        // A linked set keeps insertion order, which fixes the element order of getDurations, and
        // ignores a timer added twice.
        timers = new LinkedHashSet<Timer>();
    }

    @Override
    public void start()
    {
        for(Timer timer : timers)
            timer.start();
    }

    @Override
    public final void tick(long millis)
    {
        for(Timer timer : timers)
            timer.tick(millis);
    }

    @Override
    public final void saveState(Bundle bundle, String key)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addListener(TimerListener listener)
    {
        // Stored here as well as handed to current members, so timers added afterwards also get
        // this listener.
        listeners.add(listener);
        for(Timer timer : timers)
            timer.addListener(listener);
    }

    @Override
    public void setRemaining(Duration duration)
    {
        for(Timer timer : timers)
            timer.setRemaining(duration);
    }

    public final void addTimers(Timer... newTimers)
    {
        for(Timer timer : newTimers)
        {
            timers.add(timer);
            // Gives each new timer every earlier listener, so addListener and addTimers may be
            // called in either order.
            for(TimerListener listener : listeners)
                timer.addListener(listener);
        }
    }

    @Override
    public void stop()
    {
        for(Timer timer : timers)
            timer.stop();
    }

    @Override
    public final void restoreState(Bundle bundle, String key)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset()
    {
        for(Timer timer : timers)
            timer.reset();
    }

    @Override
    public final boolean isRunning()
    {
        for(Timer timer : timers)
        {
            if(timer.isRunning())
                return true;
        }
        return false;
    }

    public final Duration[] getDurations()
    {
        Duration[] durations = new Duration[timers.size()];
        int i = 0;
        for(Timer timer : timers)
            durations[i++] = timer.getRemaining();
        return durations;
    }

    @Override
    public final Duration getRemaining()
    {
        Duration duration = null;
        for(Timer timer : timers)
        {
            Duration remaining = timer.getRemaining();
            // Keeps the minimum, e.g. members with 30 s and 10 s left give 10 s. With no members
            // the result is null.
            if(duration == null || remaining.isLessThan(duration))
                duration = remaining;
        }
        return duration;
    }

    @Override
    public final Duration getElapsed()
    {
        throw new UnsupportedOperationException();
    }
}
