package unnamed;

import com.renvenix.gametimers.component.timer.spec.AlertSpec;

/**
 * raises alerts on its target while acquired
 */
public interface AlertSink extends ActivityHook
{
    void setAlertTarget(AlertTarget target);

    void dispatch(AlertSpec alert);
}
