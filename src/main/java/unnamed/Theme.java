/*
 * Look of the home screen: scaled background and decoration drawables, icon resource ids for each
 * entry, and overlay and tint colours.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public interface Theme
{
    int getAboutIcon();

    Drawable getBackground(Resources resources, int width, int height);

    int getUpgradeIcon();

    Drawable getDecoration(Resources resources, int width, int height);

    int getRateIcon();

    int getStdTimersIcon();

    int getRndTimerIcon();

    int getOverlayColor();

    int getTintColor();
}
