/*
 * Drawable ids for the light variant of the random-timer screen. There is one background, plus one
 * hourglass image per display state: ready, running or paused in a safe or danger phase, and
 * finished. Every getter returns a constant resource id and mirrors the dark variant, so either
 * can stand behind HourglassResources.
 */
package unnamed;

import com.renvenix.gametimers.R;

public final class LightHourglassResources
    implements HourglassResources
{

    @Override
    public final int getBackgroundRes()
    {
        return R.drawable.bkgd_random_timer_light;
    }

    @Override
    public final int getReadyRes()
    {
        return R.drawable.hourglass_light_ready;
    }

    @Override
    public final int getRunningSafeRes()
    {
        return R.drawable.hourglass_light_running_safe;
    }

    @Override
    public final int getRunningDangerRes()
    {
        return R.drawable.hourglass_light_running_danger;
    }

    @Override
    public final int getPausedSafeRes()
    {
        return R.drawable.hourglass_light_paused_safe;
    }

    @Override
    public final int getPausedDangerRes()
    {
        return R.drawable.hourglass_light_paused_danger;
    }

    @Override
    public final int getFinishedRes()
    {
        return R.drawable.hourglass_light_finished;
    }
}
