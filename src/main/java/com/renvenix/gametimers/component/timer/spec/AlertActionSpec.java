package com.renvenix.gametimers.component.timer.spec;

import com.renvenix.gametimers.component.timer.alert.action.AlertActionType;

import java.io.Serializable;

/**
 * One action of an alert: its type and value (ms of vibration, or a raw sound id).
 */
public final class AlertActionSpec implements Serializable {

    private static final long serialVersionUID = 1L;

    public final AlertActionType type;
    public final long value;

    public AlertActionSpec(final AlertActionType type, final long value) {
        this.type = type;
        this.value = value;
    }

}
