/*
 * Inflates the random timer layout, binds its views, and routes touches on the root view to
 * RandomTimerTouchListener. Each setContentView variant binds the views before calling
 * setupActivity. The reset menu item advances the current state.
 */
package com.renvenix.gametimers.feature.rndtimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.MenuItem;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;

import unnamed.RandomTimerTouchListener;

public final class RandomTimerActivity_ extends RandomTimerActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_random_timer);

	}

	private void bindTimerViews()
	{
		timesUpText = (AutoResizeTextView)findViewById(R.id.timesup);
		rootView = findViewById(R.id.root);
		hourglassImage = (ImageView)findViewById(R.id.hourglass);
		tapMessage = (TextView)findViewById(R.id.msgTap);
		

		{
			View view = findViewById(R.id.root);
			if (view != null)
			{
				// Touches anywhere on the root view go through the listener.
				view.setOnTouchListener(new RandomTimerTouchListener(this));
			}
		}
		
		// setupActivity reads the fields bound above, so it must run after them.
		setupActivity();
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindTimerViews();
	}

	@Override
	public final void setContentView(View view)
	{
		super.setContentView(view);
		bindTimerViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindTimerViews();
	}

	@Override
	public final boolean onOptionsItemSelected(MenuItem item)
	{
		// The base class gets the first chance to handle the item.
		if (super.onOptionsItemSelected(item))
		{
			return true;
		}

		int itemId = item.getItemId();

		if (itemId == R.id.rndtmr_reset)
		{
			state.advance();
			return true;
		}

		return false;
	}
}
