/*
 * Checks that RecordingTimerGroup adds an event to the history only for real changes. Start is
 * recorded only when the timers are not already running, stop only when they are, and reset only
 * when there is elapsed time to undo. Reset restores only the resetable timer.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.component.timer.event.TimerResetEvent;
import com.renvenix.gametimers.component.timer.event.TimerStartEvent;
import com.renvenix.gametimers.component.timer.event.TimerStopEvent;
import com.renvenix.gametimers.component.timer.spec.TimerSpec;
import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.data.value.Duration;

import org.junit.Test;

public class RecordingTimerGroupTest
{
    /**
     * Read by the clock lambda, so time moves only when the test advances it.
     */
    private long now = 1000L;

    @Test
    public void recordsStartStopAndResetOnlyWhenSomethingChanged()
    {
        Clock clock = () -> now;
        EventHistory history = new EventHistory(new PlatformHelperImpl());
        RecordingTimerGroup group = new RecordingTimerGroup(clock, history);
        // The game timer is 5 minutes and not resetable; the turn timer is 1 minute and resetable.
        StandardTimer game = new StandardTimer(clock, new TimerSpec(Duration.ofMinutes(5), ImmutableSortedSet.of(), false));
        StandardTimer turn = new StandardTimer(clock, new TimerSpec(Duration.ofMinutes(1), ImmutableSortedSet.of(), true));
        group.addTimers(game, turn);

        group.reset();   // nothing elapsed: no record
        group.stop();    // not running: no record
        assertEquals(0, history.size());

        group.start();
        group.start();   // already running: no second record
        // Two seconds pass between start and stop. The repeated stop adds nothing, leaving exactly
        // two events.
        now += 2000L;
        group.tick(now);
        group.stop();
        group.stop();
        assertEquals(2, history.size());
        assertEquals(TimerStartEvent.class, history.first().getClass());
        assertEquals(TimerStopEvent.class, history.last().getClass());

        // Advances the clock by 1 ms before the reset. The game timer keeps 300 − 2 = 298 s, while
        // the turn timer returns to its full minute.
        now += 1L;
        group.reset();   // only the turn timer is resetable
        assertEquals(TimerResetEvent.class, history.last().getClass());
        assertEquals(Duration.ofSeconds(298), game.getRemaining());
        assertEquals(Duration.ofMinutes(1), turn.getRemaining());
    }
}
