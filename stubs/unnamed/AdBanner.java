package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Stand-in for the ad service's banner (not rebuilt here): it shows no ad, it logs when the
 * screen would show and drop one.
 */
public final class AdBanner implements ActivityHook
{
    private final String screen;

    public AdBanner(Activity activity)
    {
        this.screen = activity.getClass().getSimpleName();
    }

    public AdBanner(Activity activity, View anchor)
    {
        this(activity);
    }

    @Override
    public final void acquire()
    {
        Log.i("Ads", "banner on " + screen);
    }

    @Override
    public final void release()
    {
        Log.i("Ads", "banner off " + screen);
    }
}
