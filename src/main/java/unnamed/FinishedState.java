/*
 * Terminal random-timer state. On entry it shows the finished hourglass, reveals the times-up
 * text, sets the finished tap message and stops the current timer. On exit it hides the text
 * again.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public final class FinishedState
    extends BaseRandomTimerState
{

    public FinishedState(RandomTimerActivity activity)
    {
        super(activity);
    }

    @Override
    public final void exit()
    {
        super.exit();
        // INVISIBLE keeps the text's space in the layout, so hiding it does not shift other views.
        activity.timesUpText.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void enter(RandomTimerState previous, boolean animated)
    {
        activity.setHourglassImage(activity.hourglass.getFinishedRes());
        activity.timesUpText.setVisibility(View.VISIBLE);
        activity.setTapMessage(R.string.randomTimer_msg_finished);
        // Stopping the timer here halts further time updates once the finished screen is shown.
        activity.getCurrentTimer().stop();
    }

    @Override
    public final void onStart()
    {
    }

    @Override
    public final StateEnum getState()
    {
        return StateEnum.FINISHED;
    }
}
