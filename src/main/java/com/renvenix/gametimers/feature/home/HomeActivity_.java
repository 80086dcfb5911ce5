/*
 * Inflates the home layout, and after every setContentView variant binds the view fields, attaches
 * click listeners and applies the theme. Each listener receives this activity, so clicks reach its
 * methods. applyTheme runs last because it reads the freshly bound fields.
 */
package com.renvenix.gametimers.feature.home;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.renvenix.gametimers.R;

import unnamed.AboutClickListener;
import unnamed.RateClickListener;
import unnamed.RndTimerClickListener;
import unnamed.StdTimersClickListener;
import unnamed.UpgradeClickListener;

public final class HomeActivity_ extends HomeActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The overridden setContentView below triggers all view binding.
		setContentView(R.layout.activity_home);
		
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		// The superclass call must come first so that findViewById searches the new hierarchy.
		super.setContentView(layoutResID);
		bindHomeViews();
	}

	@Override
	public final void setContentView(View view)
	{
		super.setContentView(view);
		bindHomeViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindHomeViews();
	}

	private void bindHomeViews()
	{
		rndTimerButton = (Button)findViewById(R.id.rndtimer);
		aboutButton = (Button)findViewById(R.id.about);
		rateButton = (Button)findViewById(R.id.rate);
		stdTimersBackground = findViewById(R.id.stdtimers_bkgd);
		rndTimerFrame = (FrameLayout)findViewById(R.id.rndtimer_frame);
		rndTimerBackground = findViewById(R.id.rndtimer_bkgd);
		stdTimersButton = (Button)findViewById(R.id.stdtimers);
		stdTimersFrame = (FrameLayout)findViewById(R.id.stdtimers_frame);
		upgradeButton = (Button)findViewById(R.id.upgrade);
		decorLayout = (LinearLayout)findViewById(R.id.decor);
		rootView = findViewById(R.id.root);
		
		{
			final View view = findViewById(R.id.rndtimer);
			// A listener is attached only when the current layout contains that view.
			if (view != null)
			{
				view.setOnClickListener(new RndTimerClickListener(this));
			}
		}

		{
			final View view = findViewById(R.id.upgrade);
			if (view != null)
			{
				view.setOnClickListener(new UpgradeClickListener(this));
			}
		}

		{
			final View view = findViewById(R.id.stdtimers);
			if (view != null)
			{
				view.setOnClickListener(new StdTimersClickListener(this));
			}
		}

		{
			final View view = findViewById(R.id.rate);
			if (view != null)
			{
				view.setOnClickListener(new RateClickListener(this));
			}
		}

		{
			final View view = findViewById(R.id.about);
			if (view != null)
			{
				view.setOnClickListener(new AboutClickListener(this));
			}
		}
		
		// Needs every field above to be bound, so it stays last.
		applyTheme();
	}
}
