/*
 * Covers the random timer. The setup screen passes its two durations as the t1 and t2 extras, and
 * RandomTimerActivity_ picks a round length between them. The timer then moves through its states
 * on taps, ticks and reset. The controller and activity live in fields set by start, so that tap,
 * runDownTo and assertState act on the current instance. After recreate the field must be
 * reassigned, or the helpers would read the old activity.
 */
package com.renvenix.gametimers.feature.rndtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

import unnamed.Timer;

@RunWith(RobolectricTestRunner.class)
public class RandomTimerTest
{
	private ActivityController<RandomTimerActivity_> controller;
	private RandomTimerActivity_ activity;

	@Test
	public void setupStartsTheTimerWithBothDurations()
	{
		ActivityController<RandomTimerSetupActivity_> setupController = Robolectric.buildActivity(RandomTimerSetupActivity_.class).setup();
		RandomTimerSetupActivity_ setup = setupController.get();
		// Sets time 1 by typing and time 2 by one increment. The recreate then checks that both
		// choices survive the rebuild.
		setup.time1Edit.setText("0:45");
		setup.time2IncDec.getIncButton().performClick();
		setup = setupController.recreate().get(); // the chosen durations are kept
		// The ok menu item starts the timer screen. The expected 4 minutes is whatever one
		// increment leaves time 2 at.
		shadowOf(setup).clickMenuItem(R.id.ok);

		Intent started = shadowOf(setup).getNextStartedActivity();
		assertEquals(RandomTimerActivity_.class.getName(), started.getComponent().getClassName());
		assertEquals(Duration.ofSeconds(45), started.getSerializableExtra("t1"));
		assertEquals(Duration.ofMinutes(4), started.getSerializableExtra("t2"));
	}

	@Test
	@Config(qualifiers = "xhdpi")
	public void theStepLabelsTakeTheirTextSizeInPixelsOnADenseScreen()
	{
		RandomTimerSetupActivity_ setup = Robolectric.buildActivity(RandomTimerSetupActivity_.class).setup().get();
		// Under xhdpi the density is 2, so a pixel dimension and an unscaled number differ. The
		// sizes match exactly, with a delta of 0, only if the label's size was set in pixels.
		assertEquals(setup.getResources().getDimension(R.dimen.incDec_textSize), setup.time1IncDec.getLabelView().getTextSize(), 0);
	}

	private void start()
	{
		start(Duration.ofMinutes(2), Duration.ofMinutes(1));
	}

	/**
	 * Starts the timer screen directly with both extras and runs setup. Callers pass the bounds in
	 * either order: 60 s then 61 s, or 2 min then 1 min.
	 */
	private void start(Duration t1, Duration t2)
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), RandomTimerActivity_.class)
			.putExtra("t1", t1)
			.putExtra("t2", t2);
		controller = Robolectric.buildActivity(RandomTimerActivity_.class, intent).setup();
		activity = controller.get();
	}

	@Test
	public void eachRoundRunsForAtMostTheLongerDurationAndCanRunForIt()
	{
		start(Duration.ofSeconds(60), Duration.ofSeconds(61));
		// Stopping the engine keeps ticks from changing the remaining time between
		// startRandomTimer and the read below.
		activity.timerEngine.stop();
		boolean longest = false;
		for (int round = 0; round < 64; round++) // 1:01 is missed 64 times in a row once in 2^64
		{
			activity.startRandomTimer();
			int seconds = activity.getCurrentTimer().getRemaining().totalSeconds();
			// With bounds 60 s and 61 s, only these two whole-second lengths are allowed.
			assertTrue(seconds == 60 || seconds == 61);
			longest |= seconds == 61;
		}
		assertTrue(longest);
	}

	private void tap()
	{
		// A single ACTION_DOWN at (0, 0), with zero times and no meta state, is dispatched to the
		// root. The looper then runs whatever the touch posted.
		activity.findViewById(R.id.root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/* ticks the timer, just (re)started, on to the given remaining time, from a thread as the tick loop does */
	private void runDownTo(long remainingMs) throws InterruptedException
	{
		Timer timer = activity.getCurrentTimer();
		// Picks the tick timestamp that leaves remainingMs on the timer. For example, with 90,000
		// ms remaining and a target of 29,500 ms, the tick is stamped now + 60,500.
		long at = System.currentTimeMillis() + timer.getRemaining().totalMs - remainingMs;
		// The tick runs on a separate thread and join waits for it to finish. Idling then delivers
		// what the tick posted to the main thread.
		Thread ticker = new Thread(() -> timer.tick(at));
		ticker.start();
		ticker.join();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void assertState(StateEnum state, int message)
	{
		// getState is static and takes the activity, so the state is read from the activity
		// itself.
		assertEquals(state, RandomTimerActivity.getState(activity).getState());
		assertEquals(activity.getString(message), activity.tapMessage.getText().toString());
	}

	@Test
	public void tapsRunPauseAndFinishTheTimerWithItsAlerts() throws InterruptedException
	{
		start();
		activity.timerEngine.stop(); // the test gives the timer its time
		Vibrator vibrator = (Vibrator)activity.getSystemService(Context.VIBRATOR_SERVICE);
		Timer first = activity.getCurrentTimer();
		int seconds = first.getRemaining().totalSeconds();
		// With bounds of 2 min and 1 min, the round must last between 60 and 120 seconds
		// inclusive.
		assertTrue(seconds >= 60 && seconds <= 120);
		assertState(StateEnum.READY, R.string.randomTimer_msg_tapToStart);

		tap();
		assertState(StateEnum.RUNNING_SAFE, R.string.randomTimer_msg_tapToPause);
		tap();
		assertState(StateEnum.PAUSED_SAFE, R.string.randomTimer_msg_tapToResume);
		tap();
		// Stopping 500 ms past the danger time puts the timer just inside danger. The last
		// vibration lasts 500 ms.
		runDownTo(activity.getDangerTime().totalMs - 500);
		assertState(StateEnum.RUNNING_DANGER, R.string.randomTimer_msg_tapToPause);
		assertEquals(500, shadowOf(vibrator).getMilliseconds());

		tap();
		assertState(StateEnum.PAUSED_DANGER, R.string.randomTimer_msg_tapToResume);
		activity.getCurrentTimer().setRemaining(Duration.ONE_SECOND); // time the test skips
		tap();
		assertState(StateEnum.RUNNING_DANGER, R.string.randomTimer_msg_tapToPause);
		// Ticking to -500 ms takes the timer past zero into FINISHED. That raises the 1,100 ms
		// vibration and shows the times-up text.
		runDownTo(-500);
		assertState(StateEnum.FINISHED, R.string.randomTimer_msg_finished);
		assertEquals(1100, shadowOf(vibrator).getMilliseconds());
		assertEquals(View.VISIBLE, activity.timesUpText.getVisibility());

		// The reset menu item returns the screen to READY and hides the times-up text again.
		shadowOf(activity).clickMenuItem(R.id.rndtmr_reset);
		shadowOf(Looper.getMainLooper()).idle();
		assertState(StateEnum.READY, R.string.randomTimer_msg_tapToStart);
		assertEquals(View.INVISIBLE, activity.timesUpText.getVisibility());
		// Reset creates a new Timer object rather than rewinding the old one.
		assertNotSame(first, activity.getCurrentTimer());
	}

	@Test
	public void leavingPausesAndRecreatingKeepsStateDangerTimeAndTimerTime()
	{
		start();
		tap();
		// Pausing the controller, as leaving the screen would, turns RUNNING_SAFE into
		// PAUSED_SAFE.
		controller.pause();
		shadowOf(Looper.getMainLooper()).idle();
		assertState(StateEnum.PAUSED_SAFE, R.string.randomTimer_msg_tapToResume);
		Duration danger = activity.getDangerTime();
		Duration remaining = activity.getCurrentTimer().getRemaining();

		// Recreate saves and restores the instance state. The field is reassigned so the asserts
		// read the new activity.
		activity = controller.recreate().get();
		assertState(StateEnum.PAUSED_SAFE, R.string.randomTimer_msg_tapToResume);
		assertEquals(danger, activity.getDangerTime());
		assertEquals(remaining, activity.getCurrentTimer().getRemaining());
	}
}
