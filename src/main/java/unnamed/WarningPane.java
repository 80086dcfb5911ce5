package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * a setup row's warning: while shown, a short alert sounds when the timer reaches the time set in it
 */
public final class WarningPane extends LinearLayout
{

    public WarningPane(Context context)
    {
        super(context);
    }

    public WarningPane(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

}
