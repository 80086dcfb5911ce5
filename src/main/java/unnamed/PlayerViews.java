package unnamed;

import android.view.View;
import android.widget.TextView;

import com.renvenix.gametimers.component.event.EventHistory;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * references to views belonging to a player
 */
public class PlayerViews
{

    /**
     * Views found through rootView are looked up once and kept here.
     */
    public View rootView;
    /**
     * hint like "tap to start"
     */
    public TextView tapHintView;
    public AutoResizeTextView nameView;
    /**
     * Holds the TimerViews[] built by createTimerViews; TimerScreen casts it back.
     */
    public Object[] timerViews;
    public RecordingTimerGroup timerGroup;
    public EventHistory eventHistory;
    public int playerIndex;
    public int hue;

}
