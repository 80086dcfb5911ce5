package com.renvenix.gametimers.component.timer.spec;

import com.renvenix.gametimers.component.player.RuntimePlayer;

import java.io.Serializable;
import java.util.List;

/**
 * What a timer screen is started with: its players, and the timers each of them has.
 */
public final class TimerActivityConfig implements Serializable {

    private static final long serialVersionUID = 1L;

    public final List<RuntimePlayer> players;
    public final List<TimerSpec> timers;

    public TimerActivityConfig(final List<RuntimePlayer> players, final List<TimerSpec> timers) {
        this.players = players;
        this.timers = timers;
    }

}
