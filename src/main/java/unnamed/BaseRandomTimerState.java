/*
 * Default behaviour shared by random-timer states. Hooks do nothing and advance moves to a new
 * ready state. Every transition is posted through the activity instead of being applied directly.
 */
package unnamed;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;

abstract class BaseRandomTimerState
    implements SoundIds, RandomTimerState
{

    public BaseRandomTimerState(RandomTimerActivity activity)
    {
        this.activity = activity;
    }

    protected final void transitionTo(RandomTimerState target, boolean animated)
    {
        // This state is passed as the source of the change, along with the target and animation
        // flag.
        activity.postStateChange(this, target, animated);
    }

    @Override
    public void exit()
    {
    }

    @Override
    public void advance()
    {
        transitionTo(new ReadyState(activity), true);
    }

    @Override
    public void onReset()
    {
    }

    @Override
    public void onTimerUpdate(Timer timer)
    {
    }

    protected final RandomTimerActivity activity;
}
