/*
 * Tests a StandardTimer driven by a manual clock. An AlertScheduler fires each alert once, when a
 * running timer crosses it, and never in response to setRemaining. Alerts stay silent after the
 * dispatcher is released. setRemaining stops the timer and sets its new remaining time, elapsed
 * time is still counted from the limit, and reset restores the limit.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.Vibrator;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.R;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.renvenix.gametimers.data.value.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TimerAlertTest
{
    /**
     * A one-element array so the clock lambda reads every update the test makes.
     */
    private final long[] now = {0L};
    private final List<Integer> played = new ArrayList<>();

    /**
     * A short alert at 5 s remaining plus a long alert at its default point.
     */
    private final ImmutableSortedSet alerts = ImmutableSortedSet.of(AlertSpecs.shortAlert.at(Duration.ofSeconds(5)), AlertSpecs.longAlert);

    private StandardTimer timer(long limitSeconds)
    {
        return new StandardTimer(() -> now[0], new TimerSpec(Duration.ofSeconds(limitSeconds), alerts, true));
    }

    /**
     * Sets the clock before ticking so the timer's reading and the tick time agree.
     */
    private void tickAt(Timer timer, long ms)
    {
        now[0] = ms;
        timer.tick(ms);
    }

    @Test
    public void alertsFireOnceWhenTheRunningTimerCrossesThemAndNotOnChanges()
    {
        StandardTimer timer = timer(10);
        AlertDispatcher sink = new AlertDispatcher();
        // The sound player only records resource ids, which lets the assertions list what was
        // played.
        sink.setAlertTarget(new AlertTarget(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class),
            new SoundPlayer()
            {
                public void setSoundIds(int[] ids) {}
                public void playSound(int resId) { played.add(resId); }
                public void acquire() {}
                public void release() {}
            }));
        sink.acquire();
        timer.addListener(new AlertScheduler(sink, alerts));

        // Moving the remaining time from 3 s to 8 s crosses the 5 s mark, but the timer is not
        // running, so nothing plays.
        timer.setRemaining(Duration.ofSeconds(3));
        timer.setRemaining(Duration.ofSeconds(8));
        assertEquals(Arrays.asList(), played);

        // Starts at time 0 with 8 s left. At 2000 ms 6 s remain, and at 3500 ms 4.5 s remain, so
        // the 5 s mark is crossed and the short alert plays. At 4000 ms it does not repeat.
        timer.start();
        tickAt(timer, 2000);
        tickAt(timer, 3500);
        tickAt(timer, 4000);
        assertEquals(Arrays.asList(R.raw.sfx_freesound_127149), played);
        // By 10000 ms the timer has run past zero and the long alert has played once.
        tickAt(timer, 9000);
        tickAt(timer, 10000);
        assertEquals(Arrays.asList(R.raw.sfx_freesound_127149,
            R.raw.sfx_vintage_klaxon), played);

        // setRemaining stops the timer at 6 s, and it restarts at 10000 ms. By 12000 ms it has
        // crossed 5 s again, but the dispatcher was released, so the count stays at 2.
        timer.setRemaining(Duration.ofSeconds(6));
        sink.release();
        timer.start();
        tickAt(timer, 12000);
        assertEquals(2, played.size());
    }

    @Test
    public void anAdjustedTimerStopsAndCountsDownFromTheNewTime()
    {
        // At 10000 ms a 60 s timer shows 50 s.
        StandardTimer timer = timer(60);
        timer.start();
        tickAt(timer, 10000);
        assertEquals(Duration.ofSeconds(50), timer.getRemaining());

        timer.setRemaining(Duration.ofSeconds(30));
        assertFalse(timer.isRunning());
        assertEquals(Duration.ofSeconds(30), timer.getRemaining());

        // Restarting at 20000 ms from 30 s gives 25 s at 25000 ms. Elapsed is 60 − 25 = 35 s,
        // measured from the limit rather than from the adjusted value.
        now[0] = 20000;
        timer.start();
        tickAt(timer, 25000);
        assertEquals(Duration.ofSeconds(25), timer.getRemaining());
        assertEquals(Duration.ofSeconds(35), timer.getElapsed());

        timer.reset();
        assertEquals(Duration.ofSeconds(60), timer.getRemaining());
    }
}
