/*
 * The random timer's paused state reached from the safe phase: entering it shows the paused-safe
 * hourglass and a resume hint, and a start tap plays a sound, restarts the timer and returns to
 * RunningSafeState.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class PausedSafeState
    extends BaseRandomTimerState
{

    public PausedSafeState(RandomTimerActivity activity)
    {
        super(activity);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getPausedSafeRes());
        activity.setTapMessage(R.string.randomTimer_msg_tapToResume);
    }

    @Override
    public final void onStart()
    {
        activity.playSound(R.raw.sfx_soundjay_button_50);
        activity.getCurrentTimer().start();
        // No danger-time check is made here; RunningSafeState's timer updates move on once the
        // remaining time is no longer above the danger time.
        transitionTo(new RunningSafeState(activity), true);
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.PAUSED_SAFE;
    }
}
