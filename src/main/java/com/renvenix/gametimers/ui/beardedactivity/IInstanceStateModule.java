/*
 * Declares a serializable module that saves and restores state for a given object.
 */
package com.renvenix.gametimers.ui.beardedactivity;

import java.io.Serializable;

public interface IInstanceStateModule extends Serializable {

    public void saveState(Object object);

    public void restoreState(Object object);
}
