package unnamed;

import android.view.View;
import android.widget.ViewFlipper;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * references to the views of a player's row
 */
public final class Timer3upViewHolder extends PlayerViews
{

    /**
     * the whole row
     */
    public View row;
    /**
     * shows the summary (collapsed, child 0) or the timers (expanded, child 1)
     */
    public ViewFlipper flipper;
    /**
     * the remaining times, one per line, shown while collapsed
     */
    public AutoResizeTextView summaryTimers;
    public Timer3upRow[] rows;

}
