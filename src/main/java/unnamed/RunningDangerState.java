/*
 * The random timer's running state at or below the danger time: a start tap or a reset stops the
 * timer into PausedDangerState, and a timer update while running with no time left moves to
 * FinishedState.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class RunningDangerState
    extends BaseRandomTimerState
{

    public RunningDangerState(RandomTimerActivity activity)
    {
        super(activity);
    }

    private void pause()
    {
        activity.getCurrentTimer().stop();
        transitionTo(new PausedDangerState(activity), true);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getRunningDangerRes());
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
        // A reset pauses just as a start tap does, only without the tap sound.
        pause();
    }

    @Override
    public final void onTimerUpdate(Timer timer)
    {
        // Finishes once remaining is not above zero; updates while the timer is stopped never
        // finish it.
        if (timer.isRunning() && !timer.getRemaining().isGreaterThan(Duration.ZERO))
            transitionTo(new FinishedState(activity), true);
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.RUNNING_DANGER;
    }
}
