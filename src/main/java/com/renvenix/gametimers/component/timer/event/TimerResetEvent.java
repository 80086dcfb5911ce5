/*
 * Records the remaining times of a player's timers, stamped with the clock's time, when the timers
 * are reset.
 */
package com.renvenix.gametimers.component.timer.event;

import com.renvenix.gametimers.data.value.Duration;

import unnamed.Clock;

public final class TimerResetEvent extends TimerEvent {

    private static final long serialVersionUID = 1L;

    public TimerResetEvent(final Clock clock, final Duration[] durations) {
        super(clock, durations);
    }

}
