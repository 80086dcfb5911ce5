/*
 * Calls redo on the adjustment activity it was built with, each time the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.TimerAdjustmentActivity_;

public final class RedoClickListener implements View.OnClickListener
{

    final TimerAdjustmentActivity_ activity;
    
    public RedoClickListener(TimerAdjustmentActivity_ activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.redo();
    }


}
