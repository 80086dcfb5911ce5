/*
 * Builds an undo and redo list of timer value sets from a player's event history plus the current
 * values. It shows one set at a time in duration editors and returns the edited values when OK is
 * pressed. setupActivity must run before showState, undo or redo, since it fills states, position
 * and timerEdits. undo and redo move position through states and call showState to write that set
 * into the editors and update the buttons.
 */
package com.renvenix.gametimers.feature.stdtimer;

import android.content.Intent;
import android.widget.Button;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.event.TimerEvent;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.data.value.DurationArrayWrapper;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.view.DurationEditView;

import java.util.ArrayList;
import java.util.List;

import unnamed.DurationList;

/**
 * Edits a player's timer values ("p" the player, "t" the values, "h" the player's history);
 * undo and redo step through the values recorded in the history. OK returns "T", the values.
 */
public class TimerAdjustmentActivity extends BeardedActivity
{
	LinearLayout timerContainer;
	Button undoButton;
	Button redoButton;

	private DurationEditView[] timerEdits;
	/**
	 * Distinct value sets in history order with the current values last; addState merges equal
	 * neighbours.
	 */
	private final List<DurationList> states = new ArrayList<DurationList>();
	private int position;

	protected final void setupActivity()
	{
		showOkMenu = true;

		Intent intent = getIntent();
		Duration[] values = ((DurationArrayWrapper) intent.getSerializableExtra("t")).contents;
		EventHistory history = (EventHistory) intent.getSerializableExtra("h");

		for (Object event : history)
		{
			addState(((TimerEvent) event).durations);
		}
		// The current values go last, so the screen opens on them and every earlier recorded set
		// is reachable by undo. With history sets A, A, B and current values B, states is [A, B]
		// and position is 1.
		addState(new DurationList(values));
		position = states.size() - 1;

		// One editor per current value; showState writes values[i] into timerEdits[i], so it
		// relies on no recorded set having more entries than the current values.
		timerEdits = new DurationEditView[values.length];
		for (int i = 0; i < values.length; i++)
		{
			timerEdits[i] = new DurationEditView(this);
			timerContainer.addView(timerEdits[i]);
		}

		showState();
	}

	// consecutive records of the same values are one step
	private void addState(DurationList state)
	{
		if (states.isEmpty() || !states.get(states.size() - 1).sameAs(state.durations))
		{
			states.add(state);
		}
	}

	private void showState()
	{
		Duration[] values = states.get(position).durations;
		for (int i = 0; i < values.length; i++)
		{
			timerEdits[i].setDuration(values[i]);
		}

		// At position 0 undo is disabled and at the last index redo is disabled; with a single
		// state both are disabled.
		undoButton.setEnabled(position > 0);
		redoButton.setEnabled(position < states.size() - 1);
	}

	public final void undo()
	{
		if (position > 0)
		{
			position--;
			showState();
		}
	}

	public final void redo()
	{
		if (position < states.size() - 1)
		{
			position++;
			showState();
		}
	}

	@Override
	protected final void onActionBarReady(ActionBar bar)
	{
		bar.setTitle(((RuntimePlayer) getIntent().getSerializableExtra("p")).name);
	}

	@Override
	public final void onOkPressed()
	{
		// Reads each editor back; text that does not read as a duration becomes zero in
		// DurationEditView, and no minimum is set here.
		Duration[] values = new Duration[timerEdits.length];
		for (int i = 0; i < values.length; i++)
		{
			values[i] = timerEdits[i].getDuration();
		}

		setResult(RESULT_OK, new Intent().putExtra("T", new DurationArrayWrapper(values)));
		finish();
	}
}
