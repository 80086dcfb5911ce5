/*
 * Binds the scroll view, content layout and top border of the multi-row timer layout, then calls
 * setupScreen, which uses all three. avatarMargin is read before super.onCreate and the layout, so
 * onLayoutChanged has it when it first runs. Each setContentView overload rebinds and so reruns
 * setupScreen.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.renvenix.gametimers.R;

public final class Timer3upActivity_ extends Timer3upActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		avatarMargin = getResources().getDimension(R.dimen.Timer3up_avatarMargin);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer_3up);
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		this.bindViews();
	}

	@Override
	public final void setContentView(View view)
	{
		super.setContentView(view);
		this.bindViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		this.bindViews();
	}

	private final void bindViews()
	{
		scrollView = (ScrollView) findViewById(R.id.scrollCont);
		contentLayout = (LinearLayout) findViewById(R.id.contentCont);
		topBorder = findViewById(R.id.topBorder3up);
		this.setupScreen();
	}
}
