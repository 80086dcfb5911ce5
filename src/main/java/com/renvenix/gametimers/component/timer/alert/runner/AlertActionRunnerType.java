package com.renvenix.gametimers.component.timer.alert.runner;

/**
 * How the actions of one alert are run: CONCURRENT starts them all at once.
 */
public enum AlertActionRunnerType {
    CONCURRENT
}
