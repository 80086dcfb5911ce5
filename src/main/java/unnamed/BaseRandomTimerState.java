package unnamed;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;

abstract class BaseRandomTimerState
    implements SoundIds, RandomTimerState
{

    public BaseRandomTimerState(RandomTimerActivity randomtimeractivity)
    {
        activity = randomtimeractivity;
    }

    protected final void transitionTo(RandomTimerState randomtimerstate, boolean flag)
    {
        activity.postStateChange(this, randomtimerstate, flag);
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
