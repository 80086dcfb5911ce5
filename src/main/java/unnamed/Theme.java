package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

public interface Theme
{
    int getAboutIcon();

    Drawable getBackground(Resources resources, int i, int j);

    int getUpgradeIcon();

    Drawable getDecoration(Resources resources, int i, int j);

    int getRateIcon();

    int getStdTimersIcon();

    int getRndTimerIcon();

    int getOverlayColor();

    int getTintColor();
}
