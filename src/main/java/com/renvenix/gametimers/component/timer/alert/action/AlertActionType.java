package com.renvenix.gametimers.component.timer.alert.action;

/**
 * What an alert action does: vibrate for its value in ms, or play its value as a raw sound id.
 */
public enum AlertActionType {
    VIBRATION,
    AUDIO
}
