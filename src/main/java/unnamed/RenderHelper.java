package unnamed;

import android.widget.TextView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * collects texts and colours for views from any thread (the timers' tick thread among them)
 * and applies the latest of each when run on the UI thread
 */
public final class RenderHelper implements Runnable
{

    private final Map<TextView, CharSequence> texts = new LinkedHashMap<TextView, CharSequence>();
    private final Map<TextView, Integer> colors = new LinkedHashMap<TextView, Integer>();

    public final synchronized void setText(TextView view, CharSequence text)
    {
        texts.put(view, text);
    }

    public final synchronized void setColor(TextView view, int color)
    {
        colors.put(view, color);
    }

    @Override
    public final void run()
    {

        Map<TextView, CharSequence> pendingTexts;
        Map<TextView, Integer> pendingColors;

        synchronized (this)
        {
            pendingTexts = new LinkedHashMap<TextView, CharSequence>(texts);
            pendingColors = new LinkedHashMap<TextView, Integer>(colors);
            texts.clear();
            colors.clear();
        }

        for (Map.Entry<TextView, Integer> entry : pendingColors.entrySet())
        {
            entry.getKey().setTextColor(entry.getValue());
        }

        for (Map.Entry<TextView, CharSequence> entry : pendingTexts.entrySet())
        {
            entry.getKey().setText(entry.getValue());
        }

    }

}
