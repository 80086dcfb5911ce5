package com.renvenix.gametimers.component.timer.event;

import com.renvenix.gametimers.component.event.AbstractEvent;
import com.renvenix.gametimers.data.value.Duration;

import unnamed.Clock;
import unnamed.DurationList;

/**
 * Something that happened to a player's timers, with the timers' remaining times at that moment.
 */
public abstract class TimerEvent extends AbstractEvent {

    private static final long serialVersionUID = 1L;

    public final DurationList durations;

    protected TimerEvent(final Clock clock, final Duration[] durations) {
        super(clock.now());
        this.durations = new DurationList(durations);
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "\n" + durations.asString();
    }

}
