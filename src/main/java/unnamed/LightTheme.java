/*
 * Light home-screen theme. Background and decoration are both loaded scaled to the requested width
 * and height, and the icons are light variants. The overlay 0xccffffff is white at alpha 0xcc (204
 * of 255), and the tint colour is 0.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import com.renvenix.gametimers.R;

public final class LightTheme
    implements Theme
{

    public LightTheme()
    {
    }

    @Override
    public final Drawable getBackground(Resources resources, int width, int height)
    {
        return DrawableUtils.loadScaled(resources, R.drawable.bkgd_home_light, width, height);
    }

    @Override
    public final Drawable getDecoration(Resources resources, int width, int height)
    {
        // Unlike DarkTheme, which returns null here, the light theme supplies a decoration layer
        // scaled to the same size as the background.
        return DrawableUtils.loadScaled(resources, R.drawable.decor_home_light, width, height);
    }

    @Override
    public final int getOverlayColor()
    {
        return 0xccffffff;
    }

    @Override
    public final int getTintColor()
    {
        return 0;
    }

    @Override
    public final int getUpgradeIcon()
    {
        return R.drawable.ic_upgrade_light;
    }

    @Override
    public final int getAboutIcon()
    {
        return R.drawable.ic_about_light;
    }

    @Override
    public final int getRateIcon()
    {
        return R.drawable.ic_rate_light;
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
}
