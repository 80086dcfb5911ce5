package unnamed;

import android.os.Bundle;

/**
 * the app's current theme, kept with each screen's instance state
 */
@Singleton
public final class ThemeManagerImpl implements BundleStateListener
{
    private static final String KEY_DARK = "theme.dark";

    private volatile Theme2 theme = Theme2.DARK;

    public final Theme2 getTheme()
    {
        return theme;
    }

    public final void toggleTheme()
    {
        theme = theme.isDark() ? Theme2.LIGHT : Theme2.DARK;
    }

    @Override
    public final void save(Bundle outState)
    {
        outState.putBoolean(KEY_DARK, theme.isDark());
    }

    @Override
    public final void restore(Bundle savedInstanceState)
    {
        theme = savedInstanceState.getBoolean(KEY_DARK, true) ? Theme2.DARK : Theme2.LIGHT;
    }
}
