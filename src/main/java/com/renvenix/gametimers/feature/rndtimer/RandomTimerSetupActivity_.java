/*
 * Inflates the random timer setup layout and binds the editors, description and background. Then
 * it calls setupActivity after each setContentView variant, so every inflation is configured the
 * same way.
 */
package com.renvenix.gametimers.feature.rndtimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.ui.view.DurationEditView;
import com.renvenix.gametimers.ui.view.DurationIncDecView;

public final class RandomTimerSetupActivity_ extends RandomTimerSetupActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_random_timer_setup);

	}

	private void bindSetupViews()
	{
		descriptionText = (TextView)findViewById(R.id.descTop);
		time1IncDec = (DurationIncDecView)findViewById(R.id.time1IncDec);
		time1Edit = (DurationEditView)findViewById(R.id.time1);
		time2Edit = (DurationEditView)findViewById(R.id.time2);
		time2IncDec = (DurationIncDecView)findViewById(R.id.time2IncDec);
		backgroundImage = (ImageView)findViewById(R.id.background);
		
		// Runs last because setupActivity reads every field bound above.
		setupActivity();
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindSetupViews();
	}

	@Override
	public final void setContentView(View view)
	{
		super.setContentView(view);
		bindSetupViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindSetupViews();
	}
}
