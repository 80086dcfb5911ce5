package unnamed;

import android.app.Activity;

public final class ActivityBootstrap
{
    /**
     * injects the activity's fields before it builds anything
     */
    public static void attach(Activity activity)
    {
        Injector.inject(activity);
    }
}
