/*
 * Tests DurationEditView's text parsing, its lower clamp, and stepping the value with apply.
 */
package com.renvenix.gametimers.ui.view;

import static org.junit.Assert.assertEquals;

import com.renvenix.gametimers.data.value.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DurationEditViewTest
{
    private final DurationEditView view = new DurationEditView(RuntimeEnvironment.getApplication());

    /**
     * Sets the text, then parses it back through getDuration.
     */
    private Duration read(String text)
    {
        view.setText(text);
        return view.getDuration();
    }

    @Test
    public void readsHoursMinutesSecondsAndNeverLessThanTheMinimum()
    {
        view.setMinDuration(Duration.ONE_SECOND);
        // " 1:02:03 " reads as 3600 + 120 + 3 = 3723 s with the surrounding spaces ignored. "2:30"
        // reads as 150 s, and a bare "90" reads as seconds.
        assertEquals(Duration.ofSeconds(3723), read(" 1:02:03 "));
        assertEquals(Duration.ofSeconds(150), read("2:30"));
        assertEquals(Duration.ofSeconds(90), read("90"));
        // Zero, empty, non-numeric, negative and minute-less input all fall back to the one-second
        // minimum.
        assertEquals(Duration.ONE_SECOND, read("0:00"));
        assertEquals(Duration.ONE_SECOND, read(""));
        assertEquals(Duration.ONE_SECOND, read("2:x0"));
        assertEquals(Duration.ONE_SECOND, read("-5"));
        assertEquals(Duration.ONE_SECOND, read(":30"));
    }

    @Test
    public void applyAddsTheStepButStopsAtTheMinimum()
    {
        view.setMinDuration(Duration.ONE_SECOND);
        view.setDuration(Duration.ofSeconds(120));
        // 120 s plus 30 s gives 150 s, shown as 2:30. Subtracting 5 minutes would give -150 s,
        // which is clamped to 0:01.
        view.apply(Duration.ofSeconds(30));
        assertEquals("2:30", view.getText().toString());
        view.apply(Duration.ofMinutes(-5));
        assertEquals(Duration.ONE_SECOND, view.getDuration());
        assertEquals("0:01", view.getText().toString());
    }

    @Test
    public void withoutAMinimumAnOverrunReadsBackNegative()
    {
        // With no minimum set, -90 s keeps its sign both in the text and when read back.
        view.setDuration(Duration.ofSeconds(-90));
        assertEquals("-1:30", view.getText().toString());
        assertEquals(Duration.ofSeconds(-90), view.getDuration());
    }
}
