package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.Timer2pActivity;

public final class Timer2pResetClickListener implements View.OnClickListener
{

    final Timer2pActivity activity;

    public Timer2pResetClickListener(Timer2pActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v)
    {
        activity.togglePause();
    }

}
