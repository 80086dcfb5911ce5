/*
 * Maps each phase of the random timer to a factory that builds the matching state object for a
 * given RandomTimerActivity, so a constant can be turned back into live behaviour.
 */
package com.renvenix.gametimers.feature.rndtimer.state;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity;

import unnamed.FinishedState;
import unnamed.PausedDangerState;
import unnamed.PausedSafeState;
import unnamed.RandomTimerState;
import unnamed.ReadyState;
import unnamed.RunningDangerState;
import unnamed.RunningSafeState;

public enum StateEnum
{
	READY
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new ReadyState(activity);
		}
	},
	RUNNING_SAFE
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new RunningSafeState(activity);
		}
	},
	RUNNING_DANGER
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new RunningDangerState(activity);
		}
	},
	PAUSED_SAFE
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new PausedSafeState(activity);
		}
	},
	PAUSED_DANGER
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new PausedDangerState(activity);
		}
	},
	FINISHED
	{
		@Override
		public final RandomTimerState create(RandomTimerActivity activity)
		{
			return new FinishedState(activity);
		}
	};

	/**
	 * Each constant overrides this to return a new state instance bound to the given activity; no
	 * instance is cached or shared between calls.
	 */
	public abstract RandomTimerState create(RandomTimerActivity activity);
}
