/*
 * Timer group that logs changes to an event history, each event stamped with the clock and the
 * members' current remaining durations. Start and stop are logged only when the running state
 * actually flips. Reset is logged only if some member had elapsed time, and every setRemaining is
 * logged as an adjustment.
 */
package unnamed;

import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.timer.event.TimerAdjustmentEvent;
import com.renvenix.gametimers.component.timer.event.TimerResetEvent;
import com.renvenix.gametimers.component.timer.event.TimerStartEvent;
import com.renvenix.gametimers.component.timer.event.TimerStopEvent;
import com.renvenix.gametimers.data.value.Duration;


public final class RecordingTimerGroup extends TimerGroup
{
    public final Clock clock;
    public final EventHistory history;

    public RecordingTimerGroup(Clock clock, EventHistory history)
    {
        this.clock = clock;
        this.history = history;
    }

    @Override
    public final synchronized void start()
    {
        // Checked before super.start, so starting an already running group logs nothing. The start
        // event captures durations before the timers begin.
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
        // Read before stopping because afterwards isRunning is false. The stop event then records
        // durations after the members stopped.
        boolean wasRunning = isRunning();
        super.stop();
        if(wasRunning)
            history.addEvent(new TimerStopEvent(clock, getDurations()));
    }

    @Override
    public final void reset()
    {
        stop();
        synchronized(this)
        {
            boolean hasChange = false;
            for(Timer timer : timers)
            {
                // Elapsed time is checked before super.reset clears it. With all members at zero,
                // the reset changes nothing and no event is logged.
                if(timer.getElapsed().totalMs == 0L)
                    continue;
                hasChange = true;
                break;
            }

            super.reset();
            if(hasChange)
                history.addEvent(new TimerResetEvent(clock, getDurations()));
        }
    }

    public final void recordAdjustment()
    {
        history.addEvent(new TimerAdjustmentEvent(clock, getDurations()));
    }
}
