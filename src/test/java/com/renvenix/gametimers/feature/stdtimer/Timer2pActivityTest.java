/*
 * Exercises the two-player screen built from StdTimerFlowTest.screenIntent(2), which gives each
 * player a 1-minute game timer and a resetable 30-second turn timer. The field initializers give
 * every test its own activity, and each test ends with the activity paused. The tests cover how
 * the labels draw, taps that start and stop a player, the middle button that pauses all, the
 * long-tap adjustment round trip with reset, and the vibration when a running timer passes zero.
 */
package com.renvenix.gametimers.feature.stdtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.event.TimerAdjustmentEvent;
import com.renvenix.gametimers.component.timer.event.TimerResetEvent;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.data.value.DurationArrayWrapper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowVibrator;

import unnamed.PlayerViews;
import unnamed.TimerViews;

@RunWith(RobolectricTestRunner.class)
public class Timer2pActivityTest
{
	/**
	 * JUnit makes a new instance for each test method, so these initializers build a fresh screen
	 * every time.
	 */
	private final ActivityController<Timer2pActivity_> controller =
			Robolectric.buildActivity(Timer2pActivity_.class, StdTimerFlowTest.screenIntent(2)).setup();
	private final Timer2pActivity_ activity = controller.get();

	@After
	public void stopTheTickThread()
	{
		// Runs after every test, including those that leave timers running.
		controller.pause();
	}

	private static Duration remaining(PlayerViews player, int timer)
	{
		// Index 0 is the game timer and index 1 the turn timer, in the order screenIntent lists
		// the specs.
		return ((TimerViews[]) player.timerViews)[timer].timer.getRemaining();
	}

	private static Bitmap drawParentOf(View view)
	{
		View parent = (View) view.getParent();
		// The bitmap matches the parent's size. Under native graphics mode the draw produces real
		// pixels, so two drawings can be compared.
		Bitmap bitmap = Bitmap.createBitmap(parent.getWidth(), parent.getHeight(), Bitmap.Config.ARGB_8888);
		parent.draw(new Canvas(bitmap));
		return bitmap;
	}

	// a single-line label scrolls its content, and its parent draws it moved by that scroll
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void theNameAndTheTimesShowThroughTheirParents()
	{
		// These are player 1's header and the view of player 1's first timer.
		View[] labels = { activity.findViewById(R.id.p1_hdr), ((TimerViews[]) activity.timerScreen.players[0].timerViews)[0].view };
		for (View label : labels)
		{
			Bitmap shown = drawParentOf(label);
			label.setVisibility(View.INVISIBLE);
			// Hiding the label must change what its parent draws, which proves the label was drawn
			// inside the parent's visible area.
			assertFalse(shown.sameAs(drawParentOf(label)));
		}
	}

	@Test
	public void tapsStartAndStopAPlayerAndTheMiddleButtonPausesAll()
	{
		View near = activity.findViewById(R.id.p1_cont);
		TextView hint = (TextView) near.findViewById(R.id.msgTap);
		assertEquals("Tap to start", hint.getText().toString());

		// Tapping each container starts that player, and both players can run at the same time.
		near.performClick();
		activity.findViewById(R.id.p2_cont).performClick();
		assertTrue(activity.timerScreen.players[0].timerGroup.isRunning());
		assertTrue(activity.timerScreen.players[1].timerGroup.isRunning());
		assertEquals("Tap to stop", hint.getText().toString());

		// The middle button's text is kept so the test can check that it changes after the pause.
		CharSequence icon = activity.middleButton.getText().toString();
		activity.middleButton.performClick();
		// The middle button pauses the whole screen's group, and player 1's hint falls back to
		// "Tap to start".
		assertFalse(activity.timerScreen.timerGroup.isRunning());
		assertEquals("Tap to start", hint.getText().toString());
		assertNotEquals(icon, activity.middleButton.getText().toString());

		// The first tap starts player 1 again and the second stops it.
		near.performClick();
		near.performClick();
		assertFalse(activity.timerScreen.players[0].timerGroup.isRunning());
	}

	@Test
	public void aLongTapAdjustsThePlayersTimersAndResetRestoresTheTurnTime()
	{
		View near = activity.findViewById(R.id.p1_cont);
		// A long tap opens the adjustment screen for a result. Its request intent builds that
		// screen here.
		near.performLongClick();
		ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
		TimerAdjustmentActivity_ adjustment =
				Robolectric.buildActivity(TimerAdjustmentActivity_.class, request.intent).setup().get();
		((TextView) adjustment.timerContainer.getChildAt(0)).setText("0:50");
		((TextView) adjustment.timerContainer.getChildAt(1)).setText("0:20");
		adjustment.onOkPressed();
		assertEquals(Activity.RESULT_OK, shadowOf(adjustment).getResultCode());

		// The result intent is handed back by hand with the original request code, as the screen
		// would receive it.
		activity.onActivityResult(request.requestCode, Activity.RESULT_OK, shadowOf(adjustment).getResultIntent());
		PlayerViews player = activity.timerScreen.players[0];
		assertEquals(Duration.ofSeconds(50), remaining(player, 0));
		assertEquals(Duration.ofSeconds(20), remaining(player, 1));
		assertEquals(TimerAdjustmentEvent.class, player.eventHistory.last().getClass());

		ViewGroup resets = (ViewGroup) near.findViewById(R.id.resetCont);
		// The game timer is not resetable, so its reset button stays invisible. Child 1 resets the
		// turn timer to its 30 s limit while the game timer keeps 50 s.
		assertEquals(View.INVISIBLE, resets.getChildAt(0).getVisibility());
		resets.getChildAt(1).performClick();
		assertEquals(Duration.ofSeconds(50), remaining(player, 0));
		assertEquals(Duration.ofSeconds(30), remaining(player, 1));
		assertEquals(TimerResetEvent.class, player.eventHistory.last().getClass());
		// Player 2's game timer is untouched by player 1's adjustment and reset.
		assertEquals(Duration.ofMinutes(1), remaining(activity.timerScreen.players[1], 0));
	}

	@Test
	public void theAlarmVibratesWhenARunningTimeRunsOut() throws InterruptedException
	{
		Duration[] values = { Duration.ofMillis(50), Duration.ofSeconds(30) };
		// This result sets player 1's timers directly, 50 ms of game time and 30 s of turn time,
		// without the adjustment screen. The tap that follows relies on it.
		activity.onActivityResult(1000, Activity.RESULT_OK, new Intent().putExtra("T", new DurationArrayWrapper(values)));
		activity.findViewById(R.id.p1_cont).performClick();

		// the tick thread takes the timer below zero
		ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
		// Polls for up to 100 × 20 ms = 2 s while the tick thread drives the timer past zero. It
		// stops as soon as the 1,100 ms vibration is recorded.
		for (int wait = 0; wait < 100 && vibrator.getMilliseconds() != 1100L; wait++)
		{
			Thread.sleep(20);
		}
		assertEquals(1100L, vibrator.getMilliseconds());
	}
}
