/*
 * Tests for the timer adjustment screen and for DurationList. The first builds an EventHistory of
 * alternating start and stop events whose values go 10, 9, 9 and 8 minutes. It launches the screen
 * with a player, the current value and that history under the extras p, t and h. It then steps
 * through undo and redo while reading the first child of the timer container. The second checks
 * that sameAs matches only arrays of equal length and content.
 */
package com.renvenix.gametimers.feature.stdtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.player.RuntimePlayer;
import com.renvenix.gametimers.component.timer.event.TimerStartEvent;
import com.renvenix.gametimers.component.timer.event.TimerStopEvent;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.data.value.DurationArrayWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.Clock;
import unnamed.DurationList;
import unnamed.PlatformHelperImpl;

@RunWith(RobolectricTestRunner.class)
public class TimerAdjustmentActivityTest
{
	/**
	 * The clock lambda increments this counter, so the four events get the times 1, 2, 3 and 4 in
	 * the order they are added.
	 */
	private long now;

	/**
	 * Builds a one-element array because this screen is given a single timer value.
	 */
	private static Duration[] minutes(int value)
	{
		return new Duration[] { Duration.ofMinutes(value) };
	}

	@Test
	public void undoAndRedoStepThroughTheHistoryAndStopAtItsEnds()
	{
		Clock clock = () -> ++now;
		EventHistory history = new EventHistory(new PlatformHelperImpl());
		history.add(new TimerStartEvent(clock, minutes(10)));
		history.add(new TimerStopEvent(clock, minutes(9)));
		history.add(new TimerStartEvent(clock, minutes(9)));
		history.add(new TimerStopEvent(clock, minutes(8)));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), TimerAdjustmentActivity_.class)
				.putExtra("p", new RuntimePlayer("Player 1", 0, 0))
				.putExtra("t", new DurationArrayWrapper(minutes(8)))
				.putExtra("h", history);
		TimerAdjustmentActivity_ activity = Robolectric.buildActivity(TimerAdjustmentActivity_.class, intent).setup().get();
		TextView value = (TextView) activity.timerContainer.getChildAt(0);
		assertEquals("8:00", value.getText().toString());

		// Redo at the newest state leaves the value at 8:00, since nothing lies after the last
		// event.
		activity.redoButton.performClick();
		assertEquals("8:00", value.getText().toString());
		// One undo shows 9:00. Two more undos show 10:00, the earliest recorded value, and one
		// redo then returns to 9:00.
		activity.undoButton.performClick();
		assertEquals("9:00", value.getText().toString());
		// Calls undo() directly rather than through the button, so both routes are covered.
		activity.undo();
		activity.undo();
		assertEquals("10:00", value.getText().toString());
		activity.redo();
		assertEquals("9:00", value.getText().toString());
	}

	@Test
	public void valuesAreTheSameOnlyAsValuesOfTheSameLength()
	{
		// The list holds 8 and 1 minutes. A shorter array that matches its first value and a
		// longer array that matches both values are each rejected.
		DurationList list = new DurationList(new Duration[] { Duration.ofMinutes(8), Duration.ofMinutes(1) });
		assertTrue(list.sameAs(new Duration[] { Duration.ofMinutes(8), Duration.ofMinutes(1) }));
		assertFalse(list.sameAs(minutes(8)));
		assertFalse(list.sameAs(new Duration[] { Duration.ofMinutes(8), Duration.ofMinutes(1), Duration.ofMinutes(1) }));
	}
}
