/*
 * Countdown timer measured against a Clock. While running, each tick sets elapsed to the time
 * accumulated over earlier runs plus the span since the last start, and remaining is the spec's
 * limit minus elapsed. Mutations happen under a private lock and raise a dirty flag; listeners are
 * notified afterwards, with a flag saying whether the running state switched. Accumulated time,
 * start timestamp and spec can be saved to a Bundle under a key prefix and restored later.
 */
package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StandardTimer extends AbstractTimer implements Timer
{
    private final List<TimerListener> listeners;
    /**
     * Set whenever listeners owe a notification; notifyListeners clears it before each pass.
     */
    private final AtomicBoolean dirty;
    /**
     * Set when running flips; delivered and cleared as the timerRunChanged argument of the next
     * notification pass.
     */
    private final AtomicBoolean transitioned;
    private final Clock clock;
    private final Object lock;
    private TimerSpec spec;
    private volatile Duration remaining;
    private volatile boolean running;
    private volatile long elapsedMs;
    private long sessionMs;
    /**
     * Milliseconds from finished run sessions; elapsedMs adds the current session on top of this.
     */
    private long accumulatedMs;
    private long startedAt;

    public StandardTimer(Clock clock, TimerSpec spec)
    {
        listeners = new CopyOnWriteArrayList<TimerListener>();
        dirty = new AtomicBoolean(false);
        transitioned = new AtomicBoolean(false);
        lock = new Object();
        running = false;
        elapsedMs = 0L;
        sessionMs = 0L;
        this.clock = clock;
        this.spec = spec;
        resetState();
    }

    private void stopAt(long millis)
    {
        running = false;
        // Folds the session into the total, e.g. started at 1000 and stopped at 4000 adds 3000.
        // The updateElapsed(0) call then recomputes elapsed and remaining from the total alone.
        sessionMs = millis - startedAt;
        accumulatedMs += sessionMs;
        updateElapsed(0L);
        transitioned.set(true);
    }

    private void updateElapsed(long millis)
    {
        sessionMs = millis;
        elapsedMs = accumulatedMs + millis;
        // Example: limit 60000, accumulated 3000 and session 2000 give elapsed 5000 and remaining
        // 55000.
        remaining = Duration.ofMillis(spec.timeLimit.totalMs - elapsedMs);
    }

    private void resetState()
    {
        remaining = spec.timeLimit;
        elapsedMs = accumulatedMs = 0L;
    }

    private void notifyListeners()
    {
        // Loops so that a change flagged while listeners run, for instance by another thread, is
        // delivered in a further pass instead of being dropped.
        while(dirty.getAndSet(false)) 
        {
            boolean timerRunChanged = transitioned.getAndSet(false);
            for(TimerListener listener : listeners)
                listener.onChanged(this, timerRunChanged);
        }
    }

    @Override
    public final void start()
    {
        synchronized(lock)
        {
            if(!running)
            {
                running = true;
                // Only startedAt is set and accumulatedMs is kept, so start resumes the countdown
                // instead of restarting it.
                startedAt = clock.now();
                transitioned.set(true);
                dirty.set(true);
            }
        }
        notifyListeners();
    }

    @Override
    public final void tick(long millis)
    {
        synchronized(lock)
        {
            if(running)
            {
                // millis is an absolute clock timestamp, so the session length is its distance
                // from startedAt.
                updateElapsed(millis - startedAt);
                dirty.set(true);
            }
        }
        notifyListeners();
    }

    @Override
    public final void saveState(Bundle bundle, String key)
    {
        synchronized(lock)
        {
            // Stopping first folds any running session into accumulatedMs, so the saved value
            // covers all time so far. A restored timer therefore comes back stopped.
            stop();
            bundle.putLong(key + ".e", accumulatedMs);
            bundle.putLong(key + ".lst", startedAt);
            bundle.putSerializable(key + ".spec", spec);
        }
    }

    @Override
    public final void addListener(TimerListener listener)
    {
        listeners.add(listener);
    }

    @Override
    public final void setRemaining(Duration duration)
    {
        synchronized(lock)
        {
            if(running)
                stopAt(clock.now());
            // Turns the requested remaining time into elapsed time, e.g. limit 60000 and duration
            // 45000 give accumulatedMs 15000.
            accumulatedMs = spec.timeLimit.totalMs - duration.totalMs;
            updateElapsed(0L);
            dirty.set(true);
        }
        notifyListeners();
    }

    @Override
    public final void stop()
    {
        synchronized(lock)
        {
            if(running)
            {
                stopAt(clock.now());
                dirty.set(true);
            }
        }
        notifyListeners();
    }

    @Override
    public final void restoreState(Bundle bundle, String key)
    {
        synchronized(lock)
        {
            TimerSpec savedSpec = (TimerSpec)bundle.get(key + ".spec");
            // With no spec saved under this key nothing changes and no listener is notified.
            if(savedSpec != null)
            {
                stop();
                spec = savedSpec;
                accumulatedMs = bundle.getLong(key + ".e");
                startedAt = bundle.getLong(key + ".lst");
                updateElapsed(0L);
                dirty.set(true);
                notifyListeners();
            }
        }
    }

    @Override
    public final void reset()
    {
        // A spec that is not resetable makes reset a no-op, with no notification.
        if(spec.resetable)
        {
            synchronized(lock)
            {
                long now = clock.now();
                if(running)
                    stopAt(now);
                resetState();
                dirty.set(true);
            }
            notifyListeners();
        }
    }

    @Override
    public final boolean isRunning()
    {
        return running;
    }

    @Override
    public final Duration getRemaining()
    {
        return remaining;
    }

    @Override
    public final Duration getElapsed()
    {
        // Reads only the volatile elapsedMs, so callers do not need the lock.
        return Duration.ofMillis(elapsedMs);
    }
}
