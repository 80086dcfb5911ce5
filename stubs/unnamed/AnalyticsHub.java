package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the analytics service (a host service that is not rebuilt here). It sends nothing
 * anywhere: it logs and keeps, in {@link #sent}, what the app reports to it.
 */
public final class AnalyticsHub
{
    private static final AnalyticsHub INSTANCE = new AnalyticsHub();
    private static final Tracker TRACKER = new Tracker();

    /** what the app reported, oldest first */
    public final List<String> sent = new CopyOnWriteArrayList<>();

    public static AnalyticsHub getInstance()
    {
        return INSTANCE;
    }

    public static Tracker getTracker()
    {
        return TRACKER;
    }

    public final void init(Context context)
    {
        Log.d("Analytics", "init for " + context.getPackageName());
    }

    public final void startTracking(Activity activity)
    {
        record("start " + activity.getClass().getSimpleName());
    }

    public final void stopTracking(Activity activity)
    {
        record("stop " + activity.getClass().getSimpleName());
    }

    final void record(String message)
    {
        Log.i("Analytics", message);
        sent.add(message);
    }
}
