package unnamed;

import android.os.Bundle;

import com.renvenix.gametimers.data.value.Duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class TimerGroup extends AbstractTimer
{
    private final List listeners;
    final Set timers;

    public TimerGroup()
    {
        listeners = new ArrayList();
        timers = new LinkedHashSet();
    }

    @Override
    public void start()
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext(); timer.start())
            timer = (Timer)i.next();

    }

    @Override
    public final void tick(long millis)
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext(); timer.tick(millis))
            timer = (Timer)i.next();

    }

    @Override
    public final void saveState(Bundle bundle, String key)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void addListener(TimerListener listener)
    {
        listeners.add(listener);
        for(Iterator i = timers.iterator(); i.hasNext(); ((Timer)i.next()).addListener(listener));
    }

    @Override
    public void setRemaining(Duration duration)
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext(); timer.setRemaining(duration))
            timer = (Timer)i.next();

    }

    public final void addTimers(Timer... newTimers)
    {
        Timer[] array;
        int count = (array = newTimers).length;
        for(int j = 0; j < count; j++)
        {
            Timer timer = array[j];
            timers.add(timer);
            for(Iterator iterator = listeners.iterator(); iterator.hasNext(); timer.addListener((TimerListener)iterator.next()));
        }

    }

    @Override
    public void stop()
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext(); timer.stop())
            timer = (Timer)i.next();

    }

    @Override
    public final void restoreState(Bundle bundle, String key)
    {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset()
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext(); timer.reset())
            timer = (Timer)i.next();

    }

    @Override
    public final boolean isRunning()
    {
        Timer timer;
        for(Iterator i = timers.iterator(); i.hasNext();)
        {
            timer = (Timer)i.next();
            if(timer.isRunning())
                return true;
        }

        return false;
    }

    public final Duration[] getDurations()
    {
        Duration[] durations = new Duration[timers.size()];
        int i = -1;
        Timer timer;
        for(Iterator iterator = timers.iterator(); iterator.hasNext(); durations[i] = timer.getRemaining())
        {
            timer = (Timer)iterator.next();
            i++;
        }

        return durations;
    }

    @Override
    public final Duration getRemaining()
    {
        Duration duration = null;
        Timer timer;
        Duration duration2;
        for(Iterator i = timers.iterator(); i.hasNext(); duration = duration2)
        {
            timer = (Timer)i.next();
            duration2 = timer.getRemaining();
            if(duration != null && !duration2.isLessThan(duration))
                duration2 = duration;
        }

        return duration;
    }

    @Override
    public final Duration getElapsed()
    {
        throw new UnsupportedOperationException();
    }
}
