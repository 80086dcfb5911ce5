/*
 * Holds one timer's countdown limit, its sorted set of alerts and its reset flag. anyResetable
 * scans a whole list of these specs for the flag.
 */
package com.renvenix.gametimers.component.timer.spec;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.data.value.Duration;

import java.io.Serializable;
import java.util.List;

/**
 * What a timer counts down from, the alerts (AlertSpec) it raises and whether it may be reset.
 */
public final class TimerSpec implements Serializable {

    private static final long serialVersionUID = 1L;

    public final Duration timeLimit;
    public final ImmutableSortedSet alerts;
    public final boolean resetable;

    public TimerSpec(final Duration timeLimit, final ImmutableSortedSet alerts, final boolean resetable) {
        this.timeLimit = timeLimit;
        this.alerts = alerts;
        this.resetable = resetable;
    }

    /**
     * Stops at the first spec with the flag set; an empty list gives false.
     */
    public static boolean anyResetable(final List<TimerSpec> specs) {
        for (final TimerSpec spec : specs) {
            if (spec.resetable) {
                return true;
            }
        }
        return false;
    }

}
