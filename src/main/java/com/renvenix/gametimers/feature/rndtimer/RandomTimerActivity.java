/*
 * Runs a random-length timer screen. It reads two durations from the intent and orders them. A
 * length in whole seconds and an earlier alert time are drawn at random, and a StandardTimer runs
 * on a ThreadTickSource. Touches, timer updates and pauses are passed to the current
 * RandomTimerState, which switchState replaces. postStateChange moves transitions onto the UI
 * thread. Across recreation, the state enum and danger time are saved through InstanceStateModule,
 * and the timer is saved under "tmr".
 */
package com.renvenix.gametimers.feature.rndtimer;

import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;
import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;
import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;
import com.renvenix.gametimers.ui.beardedactivity.IInstanceStateModule;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;
import com.google.common.collect.ImmutableSortedSet;

import java.util.Random;

import unnamed.AdBanner;
import unnamed.AlertScheduler;
import unnamed.AlertSink;
import unnamed.AlertSpecs;
import unnamed.AlertTarget;
import unnamed.Clock;
import unnamed.HourglassResources;
import unnamed.Injectable;
import unnamed.PlatformHelper;
import unnamed.RandomTimerState;
import unnamed.ReadyState;
import unnamed.Settings;
import unnamed.SoundIds;
import unnamed.SoundPlayer;
import unnamed.StandardTimer;
import unnamed.StateTransitionRunnable;
import unnamed.ThreadTickSource;
import unnamed.TimerController;
import unnamed.Timer;
import unnamed.TimerListener;
import unnamed.TimesUpTextEffect;

public class RandomTimerActivity extends BeardedActivity implements TimerListener, AlertSpecs
{
	TimerController timerEngine;
	@Injectable AlertSink alertSink;
	@Injectable SoundPlayer soundPlayer;
	@Injectable private Vibrator vibrator;
	@Injectable private Settings settings;
	@Injectable private Clock clock;
	@Injectable private PlatformHelper platformHelper;
	
	private final Random random = new Random();
	public AutoResizeTextView timesUpText;
	public HourglassResources hourglass;
	Duration minDuration;
	Duration maxDuration;
	Duration dangerTime;
	
	RandomTimerState state;
	
	/**
	 * Private monitor object that other code reaches through getLock.
	 */
	private final Object lock = new Object();

	public static Object getLock(RandomTimerActivity sender)
	{
		return sender.lock;
	}
	
	private void switchState(RandomTimerState target, boolean animated)
	{
		final RandomTimerState current = state;
		
		// The field points at the target before exit and enter run, so any onChanged call during
		// the transition reaches the new state. enter also receives the previous state, which is
		// null the first time.
		state = target;
		if (current != null)
		{
			current.exit();
		}
		
		target.enter(current, animated);
	}
	
	public static void setStateFor(RandomTimerActivity sender, RandomTimerState target, boolean animated)
	{
		sender.switchState(target, animated);
	}
	
	public static RandomTimerState getState(RandomTimerActivity sender)
	{
		return sender.state;
	}

	protected final void setupActivity()
	{
		registerResource(new AdBanner(this));

		// keep screen on while showing random timers!
		getWindow().addFlags(
			WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// get durations from intent
		minDuration = (Duration)getIntent().getSerializableExtra("t1");
		maxDuration = (Duration)getIntent().getSerializableExtra("t2");

		// swap durations around...
		if (maxDuration.isLessThan(minDuration))
		{
			final Duration temp = maxDuration;
			maxDuration = minDuration;
			minDuration = temp;
		}

		// get instance state
		registerInstanceState(this, new InstanceStateModule(), "RTA");

		// apply theme
		hourglass = themeSource.getHourglassResources();

		rootView.setBackgroundResource(hourglass.getBackgroundRes());

		final Typeface tf = Typeface.createFromAsset(
			getAssets(),
			getResources().getString(R.string.randomTimer_timesup_font));
		timesUpText.setTypeface(tf);

		final TimesUpTextEffect effect = themeSource.getTimesUpEffect(getResources());
		timesUpText.setStrokeSize((int)effect.innerStrokeWidth);
		timesUpText.setText(' '
			+ getResources().getString(R.string.randomTimer_timesup) + ' ');
		timesUpText.setRenderer(effect);
		
		// configure engine reference
		timerEngine = new ThreadTickSource();
		registerPauseResource(timerEngine);
		
		// configure sound controller
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		soundPlayer.setSoundIds(SoundIds.sounds);
		registerStopResource(soundPlayer);
		
		alertSink.setAlertTarget(new AlertTarget(vibrator, soundPlayer));
		registerStopResource(alertSink);
		
		// The first state is entered without animation; it has no previous state.
		switchState(new ReadyState(this), false);
	}

	public final void setHourglassImage(int resId)
	{
		hourglassImage.setImageResource(resId);
		
		final Drawable dr = hourglassImage.getDrawable();
		// Animated hourglass resources start playing, and static ones are shown as they are.
		if (dr instanceof AnimationDrawable)
		{
			((AnimationDrawable)dr).start();
		}
	}

	ImageView hourglassImage;
	TextView tapMessage;
	View rootView;

	public final void handleTouch(MotionEvent event)
	{
		switch (event.getAction())
		{
			// Only the finger-down action starts anything; every other touch action is ignored.
			case MotionEvent.ACTION_DOWN:
				state.onStart();
				break;
		}
	}

	private Timer currentTimer;
	
	@Override
	public final void onChanged(Timer timer, boolean timerRunChanged)
	{
		final RandomTimerState state;
		// The field is read once into a local, so the null check and the call use the same state
		// object.
		if ((state = this.state) != null)
		{
			state.onTimerUpdate(timer);
		}
	}

	public final void postStateChange(
			RandomTimerState from,
			RandomTimerState to,
			boolean animated)
	{
		// Lets callers off the UI thread request a transition; StateTransitionRunnable carries it
		// out on the UI thread.
		runOnUiThread(new StateTransitionRunnable(this, from, to, animated));
	}

	@Override
	public final void addMenuItems(Menu menu)
	{
		getSupportMenuInflater().inflate(R.menu.random_timer, menu);
	}

	@Override
	public void onPause()
	{
		// Resets the current state before the base pause handling.
		state.onReset();

		super.onPause();
	}

	public final void setTapMessage(int resId)
	{
		platformHelper.setText(tapMessage, resId);
	}

	public final void startRandomTimer()
	{
		final int t1 = minDuration.totalSeconds();

		int spanSec = maxDuration.totalSeconds() - minDuration.totalSeconds();

		// Inclusive range: with 120 s and 180 s the span is 60, so nextInt(61) gives 120 to 180 s.
		// Equal bounds give exactly t1.
		Duration timerTime = Duration.ofSeconds(spanSec > 0 ? t1 + random.nextInt(spanSec + 1) : t1);
		
		final long timeMs = timerTime.totalMs;
		long minEnd, maxEnd;
		
		// Timers of a minute or more alert 8 to 32 s from the end. Shorter ones use 1 s plus 10%
		// up to half the length; for 20 s that is 3000 to 10000 ms.
		if (timeMs >= 60000)
		{
			minEnd = 8000;
			maxEnd = 32000;
		}
		else
		{
			minEnd = 1000 + (long)(0.1F * timeMs);
			maxEnd = timeMs >>> 1;
		}

		// For very short timers the lower bound can exceed the upper one, for example 1 s gives
		// 1100 and 500, so the offset is 0 and the alert falls at 1100 ms.
		long endDiff = minEnd < maxEnd ? (long)(random.nextDouble() * (maxEnd - minEnd)) : 0;
		final Duration nextDangerTime = Duration.ofMillis(minEnd + endDiff);
		
		// The same interval set drives both the timer spec and the AlertScheduler, so the alerts
		// are raised at the moments the timer marks.
		final ImmutableSortedSet intervals = ImmutableSortedSet.of(shortAlert.at(nextDangerTime), longAlert);
		
		final StandardTimer timer = new StandardTimer(
			clock,
			new TimerSpec(timerTime, intervals, false));
		
		timer.addListener(this);
		timer.addListener(new AlertScheduler(alertSink, intervals));

		// Any previous timer is stopped before being replaced, so only one timer ticks at a time.
		if (currentTimer != null)
		{
			timerEngine.stopTimer(currentTimer);
		}
		currentTimer = timer;
		dangerTime = nextDangerTime;

		timerEngine.startTimer(currentTimer);
	}

	public final void playSound(int soundId)
	{
		soundPlayer.playSound(soundId);
	}

	public final Duration getDangerTime()
	{
		return dangerTime;
	}
	
	public final Timer getCurrentTimer()
	{
		return currentTimer;
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState)
	{
		super.onRestoreInstanceState(savedInstanceState);
		// Reads the timer state under the same "tmr" key that onSaveInstanceState writes.
		currentTimer.restoreState(savedInstanceState, "tmr");
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		currentTimer.saveState(outState, "tmr");
	}
	
	/**
	 * Serializable snapshot holding the current state's enum and the danger time. On restore it
	 * rebuilds a state from the enum and switches to it without animation.
	 */
	private static class InstanceStateModule implements IInstanceStateModule
	{
		private static final long serialVersionUID = -7799788073058729832L;
		private StateEnum state;
		private Duration dangerTime;
		
		@Override
		public final void restoreState(Object obj)
		{
			final RandomTimerActivity activity = (RandomTimerActivity)obj;
			setStateFor(activity, state.create(activity), false);
			activity.dangerTime = dangerTime;
		}
		
		@Override
		public final void saveState(Object obj)
		{
			final RandomTimerActivity activity = (RandomTimerActivity)obj;
			state = RandomTimerActivity.getState(activity).getState();
			dangerTime = activity.dangerTime;
		}
		
		@Override
		public String toString()
		{
			return "RandomTimerActivity.InstanceStateModule(state=" + state + ", dangerTime=" + dangerTime + ")";
		}
	}
}
