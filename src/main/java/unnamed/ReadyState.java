/*
 * The random timer's initial state: entering it shows the ready hourglass and a start hint and
 * calls startRandomTimer; a start tap starts the current timer and chooses a running state.
 */
package unnamed;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class ReadyState
    extends BaseRandomTimerState
{

    public ReadyState(RandomTimerActivity activity)
    {
        super(activity);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getReadyRes());
        activity.setTapMessage(R.string.randomTimer_msg_tapToStart);
        activity.startRandomTimer();
    }

    @Override
    public final void onStart()
    {
        activity.playSound(R.raw.sfx_soundjay_button_50);
        Timer timer = activity.getCurrentTimer();
        timer.start();
        // Only remaining time strictly above the danger time counts as safe: with a 10 s danger
        // time, 12 s left goes to RunningSafeState, while 10 s or 5 s goes to RunningDangerState.
        if (timer.getRemaining().isGreaterThan(activity.getDangerTime()))
            transitionTo(new RunningSafeState(activity), true);
        else
            transitionTo(new RunningDangerState(activity), true);
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.READY;
    }
}
