/*
 * Forwards a click on the view it is set on to the two-player activity's togglePause.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.Timer2pActivity;

public final class Timer2pPauseClickListener implements View.OnClickListener
{

    final Timer2pActivity activity;

    public Timer2pPauseClickListener(Timer2pActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.togglePause();
    }

}
