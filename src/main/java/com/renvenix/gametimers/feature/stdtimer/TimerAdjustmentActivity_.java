/*
 * Binds the adjustment screen's views as soon as a layout is set. Each of the three setContentView
 * variants calls the superclass and then bindViews, which looks up the timer container and the
 * undo and redo buttons, gives both buttons their click listeners and finally calls setupActivity.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.renvenix.gametimers.R;

import unnamed.RedoClickListener;
import unnamed.UndoClickListener;

public final class TimerAdjustmentActivity_ extends TimerAdjustmentActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// setContentView is overridden below, so this call also binds the views and runs
		// setupActivity.
		setContentView(R.layout.activity_timer_adjustment);
	}

	private void bindViews()
	{
		timerContainer = (LinearLayout) findViewById(R.id.adjTimers);
		undoButton = (Button) findViewById(R.id.undo);
		redoButton = (Button) findViewById(R.id.redo);
		undoButton.setOnClickListener(new UndoClickListener(this));
		redoButton.setOnClickListener(new RedoClickListener(this));

		// This runs last, so setupActivity finds all three view fields assigned and both listeners
		// attached.
		setupActivity();
	}

	@Override
	public final void setContentView(int layoutResID)
	{
		super.setContentView(layoutResID);
		bindViews();
	}

	@Override
	public final void setContentView(View view)
	{
		super.setContentView(view);
		bindViews();
	}

	@Override
	public final void setContentView(View view, ViewGroup.LayoutParams params)
	{
		super.setContentView(view, params);
		bindViews();
	}
}
