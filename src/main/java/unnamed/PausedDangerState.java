/*
 * The random timer's paused state reached from the danger phase: entering it shows the
 * paused-danger hourglass and a resume hint, and a start tap plays a sound, restarts the current
 * timer and returns to RunningDangerState.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class PausedDangerState
    extends BaseRandomTimerState
{

    public PausedDangerState(RandomTimerActivity activity)
    {
        super(activity);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getPausedDangerRes());
        activity.setTapMessage(R.string.randomTimer_msg_tapToResume);
    }

    @Override
    public final void onStart()
    {
        activity.playSound(R.raw.sfx_soundjay_button_50);
        // The timer is started before the transition, so the running state's isRunning check on
        // timer updates sees it running.
        activity.getCurrentTimer().start();
        transitionTo(new RunningDangerState(activity), true);
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.PAUSED_DANGER;
    }
}
