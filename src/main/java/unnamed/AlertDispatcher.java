/*
 * Gates dispatch on acquire and release; while active, it goes through an alert's actions in
 * order. A vibration action vibrates for value ms and an audio action plays value as a sound id.
 */
package unnamed;

import com.renvenix.gametimers.component.timer.spec.AlertActionSpec;
import com.renvenix.gametimers.component.timer.spec.AlertSpec;

/**
 * runs the actions of an alert on its target, all at once; does nothing while released
 */
public final class AlertDispatcher implements AlertSink
{
    /**
     * Both fields are volatile, so a target or flag set on one thread is seen by dispatch on
     * another.
     */
    private volatile AlertTarget target;
    private volatile boolean active;

    @Override
    public final void acquire()
    {
        active = true;
    }

    @Override
    public final void release()
    {
        active = false;
    }

    @Override
    public final void setAlertTarget(AlertTarget alertTarget)
    {
        target = alertTarget;
    }

    @Override
    public final void dispatch(AlertSpec alert)
    {
        if (!active)
        {
            return;
        }
        // Read once into a local, so every action of one alert goes to the same target even if
        // setAlertTarget runs meanwhile.
        final AlertTarget target = this.target;
        for (AlertActionSpec action : alert.actions)
        {
            switch (action.type)
            {
                case VIBRATION:
                    target.vibrator.vibrate(action.value);
                    break;
                case AUDIO:
                    // The long value is narrowed to int for the sound id.
                    target.soundPlayer.playSound((int)action.value);
                    break;
            }
        }
    }
}
