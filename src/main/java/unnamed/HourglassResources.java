package unnamed;

/**
 * the random timer's background and hourglass images
 */
public interface HourglassResources
{
    /**
     * Each method returns a resource id. Running and paused each have a safe and a danger image.
     */
    int getBackgroundRes();

    int getReadyRes();

    int getRunningSafeRes();

    int getRunningDangerRes();

    int getPausedSafeRes();

    int getPausedDangerRes();

    int getFinishedRes();
}
