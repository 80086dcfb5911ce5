package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.renvenix.gametimers.feature.rndtimer.RandomTimerActivity_;

public final class RandomTimerTouchListener
    implements android.view.View.OnTouchListener
{

    public RandomTimerTouchListener(RandomTimerActivity_ randomtimeractivity_)
    {
        activity = randomtimeractivity_;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        activity.handleTouch(motionevent);
        return true;
    }

    final RandomTimerActivity_ activity;
}
