/*
 * Dark home-screen theme. It scales a dark background drawable to the requested size, supplies no
 * decoration and returns dark icon variants. The overlay 0xcc000000 is black at alpha 0xcc (204 of
 * 255, about 80% opaque), and the tint is 0, fully transparent in ARGB.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.renvenix.gametimers.R;

public class DarkTheme implements Theme
{
    public DarkTheme()
    {
    }

    @Override
    public final Drawable getBackground(Resources resources, int width, int height)
    {
        return DrawableUtils.loadScaled(resources, R.drawable.bkgd_home_dark, width, height);
    }

    @Override
    public final Drawable getDecoration(Resources resources, int width, int height)
    {
        // Callers must cope with a null decoration, since this theme has none.
        return null;
    }

    @Override
    public final int getOverlayColor()
    {
        return 0xcc000000;
    }

    @Override
    public final int getUpgradeIcon()
    {
        return R.drawable.ic_upgrade_dark;
    }

    @Override
    public final int getAboutIcon()
    {
        return R.drawable.ic_about_dark;
    }

    @Override
    public final int getRateIcon()
    {
        return R.drawable.ic_rate_dark;
    }

    /**
     * This getter, the random-timer icon getter and the tint getter are the only non-final ones.
     * That is what lets PartialLightTheme override them.
     */
    @Override
    public int getStdTimersIcon()
    {
        return R.drawable.ic_stdtimers_dark;
    }

    @Override
    public int getRndTimerIcon()
    {
        return R.drawable.ic_rndtimer_dark;
    }

    @Override
    public int getTintColor()
    {
        return 0;
    }
}
