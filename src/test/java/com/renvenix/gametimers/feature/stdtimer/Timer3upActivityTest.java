/*
 * Robolectric tests for the three-player timer screen, each run against a fresh activity that the
 * shared controller builds from StdTimerFlowTest.screenIntent(3). Each row has a flipper that
 * shows one of two children, and a tap on the row's name switches between them. An adjustment
 * result with request code 1001 rewrites the second row's timers and its summary text. Recreating
 * the activity must keep the row states, the adjusted values and the back-key exit prompt.
 */
package com.renvenix.gametimers.feature.stdtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.data.value.DurationArrayWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import unnamed.Timer3upViewHolder;
import unnamed.TimerViews;

@RunWith(RobolectricTestRunner.class)
public class Timer3upActivityTest
{
	/**
	 * JUnit makes a new test instance for each test, so each test gets its own set-up activity
	 * from this field.
	 */
	private final ActivityController<Timer3upActivity_> controller =
			Robolectric.buildActivity(Timer3upActivity_.class, StdTimerFlowTest.screenIntent(3)).setup();

	/**
	 * Pauses the activity after each test so it no longer runs while the next test builds its own.
	 */
	@After
	public void stopTheTickThread()
	{
		controller.pause();
	}

	/**
	 * Casts the players array to Timer3upViewHolder[], so this fails with a ClassCastException if
	 * the screen holds some other array type.
	 */
	private static Timer3upViewHolder row(Timer3upActivity activity, int index)
	{
		return ((Timer3upViewHolder[]) activity.timerScreen.players)[index];
	}

	/**
	 * The array order is game time, then turn time, stored under "T". For example, adjusted(45,
	 * 12) later reads back as "0:45\n0:12".
	 */
	private static Intent adjusted(int gameSeconds, int turnSeconds)
	{
		Duration[] values = { Duration.ofSeconds(gameSeconds), Duration.ofSeconds(turnSeconds) };
		return new Intent().putExtra("T", new DurationArrayWrapper(values));
	}

	@Test
	public void aTapOnTheNameExpandsOrCollapsesTheRowWhoseSummaryFollowsTheTimers()
	{
		Timer3upActivity_ activity = controller.get();
		assertEquals(1, row(activity, 0).flipper.getDisplayedChild());
		assertEquals(0, row(activity, 1).flipper.getDisplayedChild());
		assertEquals("1:00\n0:30", row(activity, 1).summaryTimers.getText().toString());

		// The result carries no row index, yet the assertion shows it lands on row 1, the row
		// whose summary was read before.
		activity.onActivityResult(1001, Activity.RESULT_OK, adjusted(45, 12));
		assertEquals("0:45\n0:12", row(activity, 1).summaryTimers.getText().toString());

		row(activity, 1).nameView.performClick();
		assertEquals(1, row(activity, 1).flipper.getDisplayedChild());
		row(activity, 0).nameView.performClick();
		assertEquals(0, row(activity, 0).flipper.getDisplayedChild());
	}

	@Test
	public void recreationKeepsTheTimersTheRowsAndTheExitPrompt()
	{
		Timer3upActivity_ activity = controller.get();
		activity.toggleRow(0);
		activity.toggleRow(2);
		activity.onActivityResult(1001, Activity.RESULT_OK, adjusted(45, 12));
		// A tap on row 2's root view puts the screen in the state where, after recreation, the
		// back key brings up the exit prompt.
		row(activity, 2).rootView.performClick();

		Timer3upActivity_ recreated = controller.recreate().get();
		assertEquals(0, row(recreated, 0).flipper.getDisplayedChild());
		assertEquals(1, row(recreated, 2).flipper.getDisplayedChild());
		// Index 0 holds the game timer and index 1 the turn timer, matching the order built by
		// adjusted.
		TimerViews[] timers = (TimerViews[]) row(recreated, 1).timerViews;
		assertEquals(Duration.ofSeconds(45), timers[0].timer.getRemaining());
		assertEquals(Duration.ofSeconds(12), timers[1].timer.getRemaining());

		recreated.onKeyUp(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertNotNull(ShadowAlertDialog.getLatestAlertDialog());
	}
}
