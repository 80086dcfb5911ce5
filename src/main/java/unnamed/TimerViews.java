package unnamed;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * references to views belonging to a timer
 */
public class TimerViews
{

    /**
     * Holds the owning PlayerViews; readers cast it back.
     */
    public Object playerViews;
    public Timer timer;
    public AutoResizeTextView view;
    
}
