/*
 * Base event that is ordered by timestamp. Ties between distinct instances are broken by creation
 * order from a process-wide atomic counter, or by identity hash when the other event is not an
 * AbstractEvent. Equality is identity only, while hashCode folds the 64-bit timestamp into an int,
 * so distinct events with equal timestamps share a hash code.
 */
package com.renvenix.gametimers.component.event;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class AbstractEvent implements IEvent {

    private static final AtomicInteger instanceCounter = new AtomicInteger();

    private final long timestamp;
    private final int instanceCount;

    public AbstractEvent(final long timestamp) {
        this.timestamp = timestamp;
        // getAndIncrement gives each instance a distinct sequence number even across threads,
        // which lets the earlier-constructed event compare as lesser on a tie.
        instanceCount = instanceCounter.getAndIncrement();
    }

    @Override
    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public int compareTo(Object another) {
        final IEvent rhs = (IEvent) another;
        final long rhsTimestamp = rhs.getTimestamp();

        /////// order by timestamp:

        if (this.timestamp < rhsTimestamp) return -1;
        if (this.timestamp > rhsTimestamp) return 1;

        /////// same timestamp:

        if (this.equals(rhs)) return 0;

        /////// different object for identical timestamp: treat
        /////// the first/earliest object as the "lesser"

        if (rhs instanceof AbstractEvent) {
            // Sequence numbers are unique, so this branch never returns 0: the later-constructed
            // event is greater.
            return (this.instanceCount > ((AbstractEvent) rhs).instanceCount) ? 1 : -1;
        }

        final int h1 = System.identityHashCode(this);
        final int h2 = System.identityHashCode(rhs);
        return (h1 > h2) ? 1 : -1;
    }

    @Override
    public boolean equals(Object another) {
        if (another == null) return false;
        return (this == another);
    }

    @Override
    public int hashCode() {
        return (int) (timestamp ^ (timestamp >>> 32));
    }

}
