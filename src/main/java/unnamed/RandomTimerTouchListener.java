/*
 * Forwards every touch event on its view to the activity's handleTouch. It always returns true, so
 * the event counts as consumed and the view keeps receiving the rest of the gesture, including
 * moves and release.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity_;

public final class RandomTimerTouchListener
    implements android.view.View.OnTouchListener
{

    public RandomTimerTouchListener(RandomTimerActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event)
    {
        activity.handleTouch(event);
        return true;
    }

    final RandomTimerActivity_ activity;
}
