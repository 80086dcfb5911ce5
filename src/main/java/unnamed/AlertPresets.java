package unnamed;

import com.renvenix.gametimers.component.timer.spec.AlertSpec;

/**
 * alerts every standard timer has besides those of its spec
 */
public interface AlertPresets
{
    /**
     * sounds when a timer runs out
     */
    public static final AlertSpec alarmAlert = AlertSpecs.longAlert;

}
