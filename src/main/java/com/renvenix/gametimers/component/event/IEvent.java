/*
 * Contract for timestamped events that are serializable and comparable, so they can be kept in
 * sorted history sets.
 */
package com.renvenix.gametimers.component.event;

import java.io.Serializable;

public interface IEvent extends Serializable, Comparable {
    long getTimestamp();
}
