package com.renvenix.gametimers.component.timer.spec;

import com.renvenix.gametimers.component.timer.alert.runner.AlertActionRunnerType;
import com.renvenix.gametimers.data.value.Duration;

import java.io.Serializable;

/**
 * An alert that goes off when a timer's remaining time reaches {@link #time}; ordered by that time.
 */
public final class AlertSpec implements Serializable, Comparable {

    private static final long serialVersionUID = 1L;

    public final Duration time;
    public final AlertActionRunnerType runner;
    public final AlertActionSpec[] actions;

    public AlertSpec(final Duration time, final AlertActionRunnerType runner, final AlertActionSpec[] actions) {
        this.time = time;
        this.runner = runner;
        this.actions = actions;
    }

    /**
     * @return the same actions at another remaining time
     */
    public AlertSpec at(final Duration time) {
        return new AlertSpec(time, runner, actions);
    }

    @Override
    public int compareTo(final Object another) {
        return time.compareTo(((AlertSpec) another).time);
    }

}
