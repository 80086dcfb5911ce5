/*
 * Checks TimerSpec.anyResetable. It is false for an empty list and for a list holding only a
 * non-resetable spec. It becomes true once the list holds a resetable spec.
 */
package com.renvenix.gametimers.component.timer.spec;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.common.collect.ImmutableSortedSet;
import com.renvenix.gametimers.data.value.Duration;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class TimerSpecTest
{
    @Test
    public void anyResetableNeedsOneResetableSpec()
    {
        // The third constructor argument is the resetable flag, as the assertions on game and turn
        // show.
        TimerSpec game = new TimerSpec(Duration.ofMinutes(5), ImmutableSortedSet.of(), false);
        TimerSpec turn = new TimerSpec(Duration.ofMinutes(1), ImmutableSortedSet.of(), true);
        assertFalse(TimerSpec.anyResetable(Collections.<TimerSpec>emptyList()));
        assertFalse(TimerSpec.anyResetable(Arrays.asList(game)));
        assertTrue(TimerSpec.anyResetable(Arrays.asList(game, turn)));
    }
}
