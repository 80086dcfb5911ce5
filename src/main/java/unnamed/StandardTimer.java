package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StandardTimer extends AbstractTimer implements Timer
{
    private final List listeners;
    private final AtomicBoolean dirty;
    private final AtomicBoolean transitioned;
    private final Clock clock;
    private final Object lock;
    private TimerSpec spec;
    private volatile Duration remaining;
    private volatile boolean running;
    private volatile long elapsedMs;
    private long sessionMs;
    private long accumulatedMs;
    private long startedAt;

    public StandardTimer(Clock clock1, TimerSpec spec1)
    {
        listeners = new CopyOnWriteArrayList();
        dirty = new AtomicBoolean(false);
        transitioned = new AtomicBoolean(false);
        lock = new Object();
        running = false;
        elapsedMs = 0L;
        sessionMs = 0L;
        clock = clock1;
        spec = spec1;
        resetState();
    }

    private void stopAt(long millis)
    {
        running = false;
        sessionMs = millis - startedAt;
        accumulatedMs += sessionMs;
        updateElapsed(0L);
        transitioned.set(true);
    }

    private void updateElapsed(long millis)
    {
        sessionMs = millis;
        elapsedMs = accumulatedMs + millis;
        remaining = Duration.ofMillis(spec.timeLimit.totalMs - elapsedMs);
    }

    private void resetState()
    {
        remaining = spec.timeLimit;
        elapsedMs = accumulatedMs = 0L;
    }

    private void notifyListeners()
    {
        while(dirty.getAndSet(false)) 
        {
            boolean t = transitioned.getAndSet(false);
            for(Iterator i = listeners.iterator(); i.hasNext(); ((TimerListener)i.next()).onChanged(this, t));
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
                updateElapsed(millis - startedAt);
                dirty.set(true);
            }
        }
        notifyListeners();
    }

    @Override
    public final void saveState(Bundle bundle, String s)
    {
        synchronized(lock)
        {
            stop();
            bundle.putLong((new StringBuilder(String.valueOf(s))).append(".e").toString(), accumulatedMs);
            bundle.putLong((new StringBuilder(String.valueOf(s))).append(".lst").toString(), startedAt);
            bundle.putSerializable((new StringBuilder(String.valueOf(s))).append(".spec").toString(), spec);
        }
    }

    @Override
    public final void addListener(TimerListener timerlistener)
    {
        listeners.add(timerlistener);
    }

    @Override
    public final void setRemaining(Duration duration)
    {
        synchronized(lock)
        {
            if(running)
                stopAt(clock.now());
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
    public final void restoreState(Bundle bundle, String s)
    {
        synchronized(lock)
        {
            TimerSpec timerspec = (TimerSpec)bundle.get((new StringBuilder(String.valueOf(s))).append(".spec").toString());
            if(timerspec != null)
            {
                stop();
                spec = timerspec;
                accumulatedMs = bundle.getLong((new StringBuilder(String.valueOf(s))).append(".e").toString());
                startedAt = bundle.getLong((new StringBuilder(String.valueOf(s))).append(".lst").toString());
                updateElapsed(0L);
                dirty.set(true);
                notifyListeners();
            }
        }
    }

    @Override
    public final void reset()
    {
        if(spec.resetable)
        {
            synchronized(lock)
            {
                long l = clock.now();
                if(running)
                    stopAt(l);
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
        return Duration.ofMillis(elapsedMs);
    }
}
