package unnamed;

/**
 * Stand-in for the analytics service's tracker: hands what it is sent to {@link AnalyticsHub}.
 */
public final class Tracker
{
    public final void sendTiming(String category, long millis, String name, String label)
    {
        AnalyticsHub.getInstance().record("timing " + category + "/" + name + "/" + label + " " + millis + "ms");
    }
}
