package com.renvenix.gametimers.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.renvenix.gametimers.data.value.Duration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An EditText holding a duration as [-][[h:]m:]s text, e.g. "2:00", "1:02:03" or "-0:30" (time overrun).
 * Text that does not read as a duration (empty, letters, empty fields) counts as zero,
 * and a duration below the minimum, when one is set, counts as the minimum.
 */
public class DurationEditView extends EditText
{
    private static final Pattern FORMAT = Pattern.compile("\\s*(-?)(?:(?:(\\d{1,9}):)?(\\d{1,9}):)?(\\d{1,9})\\s*");

    private Duration minDuration;

    public DurationEditView(Context context)
    {
        super(context);
    }

    public DurationEditView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public void setMinDuration(Duration min)
    {
        minDuration = min;
    }

    public void setDuration(Duration d)
    {
        setText(d.toFormattedString(false));
    }

    public Duration getDuration()
    {
        long seconds = 0;
        final Matcher m = FORMAT.matcher(getText());
        if (m.matches())
        {
            for (int i = 2; i <= 4; i++)
            {
                seconds = seconds * 60 + (m.group(i) == null ? 0 : Long.parseLong(m.group(i)));
            }
            if (m.group(1).length() > 0)
            {
                seconds = -seconds;
            }
        }
        return atLeastMinimum(Duration.ofSeconds(seconds));
    }

    /**
     * adds delta to the current duration, never going below the minimum
     */
    public void apply(Duration delta)
    {
        setDuration(atLeastMinimum(Duration.ofMillis(getDuration().totalMs + delta.totalMs)));
    }

    private Duration atLeastMinimum(Duration d)
    {
        return minDuration != null && d.isLessThan(minDuration) ? minDuration : d;
    }
}
