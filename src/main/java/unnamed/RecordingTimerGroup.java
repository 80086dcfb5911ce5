package unnamed;

import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.timer.event.TimerAdjustmentEvent;
import com.renvenix.gametimers.component.timer.event.TimerResetEvent;
import com.renvenix.gametimers.component.timer.event.TimerStartEvent;
import com.renvenix.gametimers.component.timer.event.TimerStopEvent;
import com.renvenix.gametimers.data.value.Duration;

import java.util.Iterator;

public final class RecordingTimerGroup extends TimerGroup
{
    public final Clock clock;
    public final EventHistory history;

    public RecordingTimerGroup(Clock clock1, EventHistory eventhistory)
    {
        clock = clock1;
        history = eventhistory;
    }

    @Override
    public final synchronized void start()
    {
        if(!isRunning())
            history.addEvent(new TimerStartEvent(clock, getDurations()));
        super.start();
    }

    @Override
    public final void setRemaining(Duration duration)
    {
        super.setRemaining(duration);
        recordAdjustment();
    }

    @Override
    public final synchronized void stop()
    {
        boolean flag = isRunning();
        super.stop();
        if(flag)
            history.addEvent(new TimerStopEvent(clock, getDurations()));
    }

    @Override
    public final void reset()
    {
        stop();
        synchronized(this)
        {
            boolean flag = false;
            Timer timer;
            for(Iterator i = timers.iterator(); i.hasNext();)
            {
                timer = (Timer)i.next();
                if(timer.getElapsed().totalMs == 0L)
                    continue;
                flag = true;
                break;
            }

            super.reset();
            if(flag)
                history.addEvent(new TimerResetEvent(clock, getDurations()));
        }
    }

    public final void recordAdjustment()
    {
        history.addEvent(new TimerAdjustmentEvent(clock, getDurations()));
    }
}
