package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import com.renvenix.gametimers.R;

/**
 * the paused state of the two-player screen, shown on its middle button
 */
public final class PauseToggle
{

    public boolean paused;
    private final Activity activity;

    public PauseToggle(Activity activity)
    {
        this.activity = activity;
    }

    /**
     * @param immediate drop a feedback animation still running on the middle button
     * @param animated  pulse the middle button to acknowledge the change
     */
    public final void setState(boolean paused, boolean immediate, boolean animated)
    {

        this.paused = paused;
        View button = activity.findViewById(R.id.middleButton);

        if (immediate)
        {
            button.clearAnimation();
        }

        if (animated)
        {
            Animation pulse = new AlphaAnimation(0.3f, 1.0f);
            pulse.setDuration(250L);
            button.startAnimation(pulse);
        }

    }

}
