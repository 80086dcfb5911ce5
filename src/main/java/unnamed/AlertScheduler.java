package unnamed;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.component.timer.spec.AlertSpec;
import com.renvenix.gametimers.data.value.Duration;

/**
 * raises each alert once when a running timer's remaining time comes down to the alert's time
 * (in the order the time reaches them when one change passes several);
 * a change while the timer is not running (adjust, restore) only moves the point it counts from
 */
public final class AlertScheduler implements TimerListener
{
    private final AlertSink sink;
    private final ImmutableSortedSet alerts;

    /*
     * the remaining time at the last change; null (above every alert) before the first one
     */
    private Duration lastRemaining;

    public AlertScheduler(AlertSink alertSink, ImmutableSortedSet alertSpecs)
    {
        sink = alertSink;
        alerts = alertSpecs;
    }

    /**
     * Synchronized so that comparing with lastRemaining and then setting it happens as one step
     * when calls overlap.
     */
    @Override
    public final synchronized void onChanged(Timer timer, boolean timerRunChanged)
    {
        final Duration remaining = timer.getRemaining();
        if (timer.isRunning())
        {
            // Highest times first, the order in which a timer counting down reaches them.
            for (Object o : alerts.descendingSet())
            {
                final AlertSpec alert = (AlertSpec)o;
                // Fires when the time is at or below the alert's time now and was above it at the
                // last change. This way each crossing fires once.
                if (remaining.compareMs(alert.time) <= 0
                    && (lastRemaining == null || lastRemaining.isGreaterThan(alert.time)))
                {
                    sink.dispatch(alert);
                }
            }
        }
        // Updated even when the timer is not running. So an adjustment past an alert time never
        // fires that alert later.
        lastRemaining = remaining;
    }
}
