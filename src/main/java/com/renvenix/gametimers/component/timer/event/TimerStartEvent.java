/*
 * Records the remaining times of a player's timers, stamped with the clock's time, when the timers
 * start.
 */
package com.renvenix.gametimers.component.timer.event;

import com.renvenix.gametimers.data.value.Duration;

import unnamed.Clock;

public final class TimerStartEvent extends TimerEvent {

    private static final long serialVersionUID = 1L;

    public TimerStartEvent(final Clock clock, final Duration[] durations) {
        super(clock, durations);
    }

}
