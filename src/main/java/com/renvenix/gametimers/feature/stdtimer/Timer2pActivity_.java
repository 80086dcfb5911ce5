/*
 * Binds the two-player screen's views and reads its size dimensions, then calls setupScreen
 * whenever a content view is set. The dimensions are read before super.onCreate and before the
 * layout is set, so nameMaxSize and borderWidth already hold their values when setupScreen and
 * later drawing use them. Every setContentView overload rebinds, so setupScreen runs again after
 * each one.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.renvenix.gametimers.R;

import unnamed.Timer2pPauseClickListener;

public final class Timer2pActivity_ extends Timer2pActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		Resources resources = getResources();
		nameMaxSize = resources.getDimension(R.dimen.Timer2p_playerName_maxSize);
		borderWidth = resources.getDimension(R.dimen.Timer2p_playerArea_borderWidth);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer_2p);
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
		middleButton = (Button) findViewById(R.id.middleButton);
		backgroundLayout = (RelativeLayout) findViewById(R.id.background);
		View middleButtonLazy = findViewById(R.id.middleButton);
		if (middleButtonLazy != null) middleButtonLazy.setOnClickListener(new Timer2pPauseClickListener(this));
		this.setupScreen();
	}
}
