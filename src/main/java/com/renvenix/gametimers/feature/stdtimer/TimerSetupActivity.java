package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

import java.util.ArrayList;

public class TimerSetupActivity extends BeardedActivity
{
	TimerSetupRow gameRow;
	TimerSetupRow turnRow;

	protected final void setupActivity()
	{
		showOkMenu = true;

		// the whole game's time runs on; a turn's time is reset for each turn
		gameRow.setup(themeSource, R.string.timerSetup_game, R.string.timerSetup_game_desc, Duration.ofMinutes(30), false, true);
		turnRow.setup(themeSource, R.string.timerSetup_turn, R.string.timerSetup_turn_desc, Duration.ofMinutes(1), true, false);
	}

	@Override
	protected final void onActionBarReady(ActionBar bar)
	{
		bar.setTitle(R.string.timerSetup_title);
	}

	@Override
	public final void onOkPressed()
	{
		ArrayList<TimerSpec> timers = new ArrayList<TimerSpec>();
		for (TimerSetupRow row : new TimerSetupRow[] { gameRow, turnRow })
		{
			if (row.isEnabled())
			{
				timers.add(row.createSpec());
			}
		}

		// without a timer there is nothing to play with
		if (!timers.isEmpty())
		{
			startActivity(new Intent(this, ChoosePlayersActivity.class).putExtra("timers", timers));
		}
	}
}
