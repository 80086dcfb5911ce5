/*
 * Holds the app theme, dark until toggled or restored, and stores it in instance state as one
 * boolean.
 */
package unnamed;

import android.os.Bundle;

/**
 * the app's current theme, kept with each screen's instance state
 */
@Singleton
public final class ThemeManagerImpl implements BundleStateListener
{
    private static final String KEY_DARK = "theme.dark";

    /**
     * Volatile, so a toggle made on one thread is seen by readers on others.
     */
    private volatile AppTheme theme = AppTheme.DARK;

    public final AppTheme getTheme()
    {
        return theme;
    }

    public final void toggleTheme()
    {
        theme = theme.isDark() ? AppTheme.LIGHT : AppTheme.DARK;
    }

    @Override
    public final void save(Bundle outState)
    {
        outState.putBoolean(KEY_DARK, theme.isDark());
    }

    @Override
    public final void restore(Bundle savedInstanceState)
    {
        // A Bundle that lacks the key restores dark, matching the field's initial value.
        theme = savedInstanceState.getBoolean(KEY_DARK, true) ? AppTheme.DARK : AppTheme.LIGHT;
    }
}
