/*
 * Lets the user choose the standard timers through two rows, one for the whole game and one for
 * each turn. setupActivity gives each row its texts, default time and enabled state, and registers
 * a module that copies the rows' state out in saveState and back in restoreState. On OK, each
 * checked row becomes a TimerSpec, and the list is passed to the player choice screen.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.beardedactivity.IInstanceStateModule;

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
		// The turn row defaults to one minute, resetable and unchecked; the game row defaults to
		// thirty minutes, not resetable and checked.
		turnRow.setup(themeSource, R.string.timerSetup_turn, R.string.timerSetup_turn_desc, Duration.ofMinutes(1), true, false);
		// The module's state is kept under the key TSA.
		registerInstanceState(this, new InstanceStateModule(), "TSA");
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
		// Rows are visited game first, so the list holds zero, one or two specs, with the game
		// spec first when both rows are checked.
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
			// ArrayList is Serializable, so the whole list can go as a single extra under the key
			// timers.
			startActivity(new Intent(this, ChoosePlayersActivity.class).putExtra("timers", timers));
		}
	}

	/**
	 * Keeps both rows' state in parallel arrays: index 0 is the game row and index 1 the turn row,
	 * matching the order of the rows array in both methods.
	 */
	private static class InstanceStateModule implements IInstanceStateModule
	{
		private static final long serialVersionUID = -8015089763915629610L;
		private final boolean[] enabled = new boolean[2];
		private final Duration[] timeLimits = new Duration[2];
		private final boolean[] warnings = new boolean[2];
		private final Duration[] warningTimes = new Duration[2];

		@Override
		public final void restoreState(Object obj)
		{
			TimerSetupActivity act = (TimerSetupActivity)obj;
			TimerSetupRow[] rows = { act.gameRow, act.turnRow };
			for (int i = 0; i < rows.length; i++)
			{
				rows[i].timeEdit.setDuration(timeLimits[i]);
				rows[i].warningEdit.setDuration(warningTimes[i]);
				// The pane's visibility alone records whether the warning is on, which is the same
				// test createSpec uses.
				rows[i].warningPane.setVisibility(warnings[i] ? View.VISIBLE : View.GONE);
				// Restoring without animation leaves a row expanded exactly when its timer was
				// enabled.
				rows[i].setExpanded(enabled[i], false);
				rows[i].checkBox.setChecked(enabled[i]);
			}
		}

		@Override
		public final void saveState(Object obj)
		{
			TimerSetupActivity act = (TimerSetupActivity)obj;
			TimerSetupRow[] rows = { act.gameRow, act.turnRow };
			for (int i = 0; i < rows.length; i++)
			{
				enabled[i] = rows[i].isEnabled();
				timeLimits[i] = rows[i].timeEdit.getDuration();
				// A shown warning pane is what makes createSpec add the warning alert, so its
				// visibility is saved as the warning flag.
				warnings[i] = rows[i].warningPane.getVisibility() == View.VISIBLE;
				warningTimes[i] = rows[i].warningEdit.getDuration();
			}
		}
	}
}
