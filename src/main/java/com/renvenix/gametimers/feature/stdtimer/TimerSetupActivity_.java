/*
 * Sets the setup layout on create, and after every variant of setContentView binds the game and
 * turn rows and then calls setupActivity. Binding a row wraps the found view in a TimerSetupRow
 * and wires its check box, flip icon and warning button to their listeners.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.gametimers.R;

import unnamed.RowCheckedListener;
import unnamed.RowFlipClickListener;
import unnamed.RowSelectClickListener;

public final class TimerSetupActivity_ extends TimerSetupActivity
{
	@Override
	public final void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_timer_setup);
	}

	/**
	 * rowId must name a view in the current layout, so this only runs after super.setContentView.
	 */
	private TimerSetupRow bindRow(int rowId)
	{
		TimerSetupRow row = new TimerSetupRow(findViewById(rowId));
		row.checkBox.setOnCheckedChangeListener(new RowCheckedListener(row));
		row.flipIcon.setOnClickListener(new RowFlipClickListener(row));
		row.warningButton.setOnClickListener(new RowSelectClickListener(row, row.warningPane));
		return row;
	}

	private void bindSetupViews()
	{
		gameRow = bindRow(R.id.gameRow);
		turnRow = bindRow(R.id.turnRow);

		// Called after both rows are assigned, so gameRow and turnRow are set when setupActivity
		// runs.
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
