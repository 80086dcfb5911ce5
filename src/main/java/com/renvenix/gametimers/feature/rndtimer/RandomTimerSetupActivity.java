/*
 * Setup screen with two duration editors, each with a one-second minimum and defaults of 120 s and
 * 180 s. OK starts the random timer with both durations as the extras "t1" and "t2". They may be
 * in either order because the timer swaps them. InstanceStateModule saves and restores both editor
 * values.
 */
package com.renvenix.gametimers.feature.rndtimer;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.beardedactivity.IInstanceStateModule;
import com.renvenix.gametimers.ui.view.DurationEditView;
import com.renvenix.gametimers.ui.view.DurationIncDecView;

import unnamed.Injectable;
import unnamed.Settings;

public class RandomTimerSetupActivity extends BeardedActivity
{
	/**
	 * Package-private view fields, assigned by the subclass before setupActivity runs.
	 */
	DurationIncDecView time1IncDec;
	DurationIncDecView time2IncDec;
	DurationEditView time1Edit;
	DurationEditView time2Edit;
	TextView descriptionText;
	ImageView backgroundImage;

	@Injectable private Settings settings;

	protected final void setupActivity()
	{
		showOkMenu = true;
		registerInstanceState(this, new InstanceStateModule(), "RTSA");

		// hide the description when it is empty
		if (descriptionText.getText().length() == 0)
		{
			descriptionText.setVisibility(View.GONE);
		}

		backgroundImage.setBackgroundResource(themeSource.getBackgroundResource());
		
		time1IncDec.setTheme(themeSource);
		time2IncDec.setTheme(themeSource);
		
		time1Edit.setMinDuration(Duration.ONE_SECOND);
		time2Edit.setMinDuration(Duration.ONE_SECOND);
		
		time1Edit.setDuration(Duration.ofSeconds(120));
		time2Edit.setDuration(Duration.ofSeconds(180));
	}

	@Override
	protected final void onActionBarReady(ActionBar bar)
	{
		bar.setTitle(R.string.randomTimerSetup_title);
	}

	@Override
	public final void onOkPressed()
	{
		// The extra keys must match the ones that RandomTimerActivity.setupActivity reads.
		startActivity(
			new Intent(this, RandomTimerActivity_.class)
				.putExtra("t1", time1Edit.getDuration())
				.putExtra("t2", time2Edit.getDuration()));
	}

	/**
	 * Serializable snapshot of the two editor durations, written back into the editors on restore.
	 */
	private static class InstanceStateModule implements IInstanceStateModule
	{
		private static final long serialVersionUID = -800421503326885835L;
		private Duration d1;
		private Duration d2;
		
		@Override
		public final void restoreState(Object obj)
		{
			RandomTimerSetupActivity act = (RandomTimerSetupActivity)obj;
			
			act.time1Edit.setDuration(d1);
			act.time2Edit.setDuration(d2);
		}
		
		@Override
		public final void saveState(Object obj)
		{
			RandomTimerSetupActivity act = (RandomTimerSetupActivity)obj;
			
			d1 = act.time1Edit.getDuration();
			d2 = act.time2Edit.getDuration();
		}
		
		@Override
		public String toString()
		{
			return "RandomTimerSetupActivity.InstanceStateModule(d1=" + d1 + ", d2=" + d2 + ")";
		}
	}
}
