/*
 * Dark theme variant that keeps the dark background, overlay and remaining icons. It switches only
 * the two timer icons to their light versions and sets the tint colour to white.
 */
package unnamed;

import android.graphics.Color;

import com.renvenix.gametimers.R;

public final class PartialLightTheme extends DarkTheme
{
    private final LightTheme lightTheme;

    public PartialLightTheme()
    {
        lightTheme = new LightTheme();
    }

    @Override
    public final int getStdTimersIcon()
    {
        return R.drawable.ic_stdtimers_light;
    }

    @Override
    public final int getRndTimerIcon()
    {
        return R.drawable.ic_rndtimer_light;
    }

    @Override
    public final int getTintColor()
    {
        return Color.WHITE;
    }
}
