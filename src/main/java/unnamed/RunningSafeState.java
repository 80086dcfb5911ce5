/*
 * The random timer's running state above the danger time: a start tap or a reset stops the timer
 * into PausedSafeState, and timer updates watch for the danger threshold.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class RunningSafeState
    extends BaseRandomTimerState
{

    public RunningSafeState(RandomTimerActivity activity)
    {
        super(activity);
    }

    private void pause()
    {
        activity.getCurrentTimer().stop();
        transitionTo(new PausedSafeState(activity), true);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getRunningSafeRes());
        activity.setTapMessage(R.string.randomTimer_msg_tapToPause);
    }

    @Override
    public final void onStart()
    {
        activity.playSound(R.raw.sfx_soundjay_button_47);
        pause();
    }

    @Override
    public final void onReset()
    {
        pause();
    }

    @Override
    public final void onTimerUpdate(Timer timer)
    {
        // Switches once remaining is no longer strictly above the danger time: with a 10 s danger
        // time, 10.0 s left already moves to RunningDangerState; updates while the timer is
        // stopped are ignored.
        if (timer.isRunning() && !timer.getRemaining().isGreaterThan(activity.getDangerTime()))
            transitionTo(new RunningDangerState(activity), true);
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.RUNNING_SAFE;
    }
}
