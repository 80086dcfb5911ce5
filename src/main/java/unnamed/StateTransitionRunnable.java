/*
 * Deferred state change for the random-timer activity. When run, it takes the activity's lock and
 * applies the target state only if the activity is still in the expected source state and not
 * already in the target. Transitions that another change has overtaken, or that would repeat the
 * current state, are therefore dropped.
 */
package unnamed;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;

public final class StateTransitionRunnable
    implements Runnable
{

    public StateTransitionRunnable(RandomTimerActivity randomTimerActivity, RandomTimerState fromState, RandomTimerState toState, boolean animated)
    {
        activity = randomTimerActivity;
        from = fromState;
        to = toState;
        this.animated = animated;
    }

    @Override
    public final void run()
    {
        synchronized(RandomTimerActivity.getLock(activity))
        {
            RandomTimerState current = RandomTimerActivity.getState(activity);
            if(current == from && to != RandomTimerActivity.getState(activity))
                RandomTimerActivity.setStateFor(activity, to, animated);
        }
    }

    final RandomTimerActivity activity;
    final RandomTimerState from;
    final RandomTimerState to;
    final boolean animated;
}
