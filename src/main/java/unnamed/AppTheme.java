/*
 * Bundles everything that differs between the dark and light looks: style, labels, icons, colours,
 * hourglass images, the home screen theme and menu icon overrides. The constructor is private, so
 * DARK and LIGHT are the only instances. Most getters choose their value by the dark flag, and
 * player colours are built through HSV from a hue in degrees.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Color;

import com.google.common.collect.ImmutableMap;
import com.renvenix.gametimers.R;

import java.util.Map;
import java.util.Set;

/**
 * the app's look: one dark and one light instance
 */
public final class AppTheme
{
    /**
     * The dark theme replaces no menu icons; the light theme swaps the icons of the OK and reset
     * items.
     */
    public static final AppTheme DARK = new AppTheme(true, new DarkTheme(), new DarkHourglassResources(),
            ImmutableMap.<Integer, Integer>of());
    public static final AppTheme LIGHT = new AppTheme(false, new LightTheme(), new LightHourglassResources(),
            ImmutableMap.of(R.id.ok, R.drawable.ic_menu_ok_light, R.id.rndtmr_reset, R.drawable.ic_menu_reset_light));

    /**
     * Sixteen icons per theme, in player order. getPlayerIconRes returns these arrays as they are,
     * so every caller shares the same array.
     */
    private static final int[] DARK_PLAYER_ICONS = {
        R.drawable.ic_player_1_dark, R.drawable.ic_player_2_dark, R.drawable.ic_player_3_dark, R.drawable.ic_player_4_dark,
        R.drawable.ic_player_5_dark, R.drawable.ic_player_6_dark, R.drawable.ic_player_7_dark, R.drawable.ic_player_8_dark,
        R.drawable.ic_player_9_dark, R.drawable.ic_player_10_dark, R.drawable.ic_player_11_dark, R.drawable.ic_player_12_dark,
        R.drawable.ic_player_13_dark, R.drawable.ic_player_14_dark, R.drawable.ic_player_15_dark, R.drawable.ic_player_16_dark
    };
    private static final int[] LIGHT_PLAYER_ICONS = {
        R.drawable.ic_player_1_light, R.drawable.ic_player_2_light, R.drawable.ic_player_3_light, R.drawable.ic_player_4_light,
        R.drawable.ic_player_5_light, R.drawable.ic_player_6_light, R.drawable.ic_player_7_light, R.drawable.ic_player_8_light,
        R.drawable.ic_player_9_light, R.drawable.ic_player_10_light, R.drawable.ic_player_11_light, R.drawable.ic_player_12_light,
        R.drawable.ic_player_13_light, R.drawable.ic_player_14_light, R.drawable.ic_player_15_light, R.drawable.ic_player_16_light
    };

    private final boolean dark;
    private final Theme theme;
    private final HourglassResources hourglassResources;
    private final IconOverrides iconOverrides;

    private AppTheme(boolean dark, Theme theme, HourglassResources hourglassResources, ImmutableMap<Integer, Integer> iconOverrides)
    {
        this.dark = dark;
        this.theme = theme;
        this.hourglassResources = hourglassResources;
        // Wrapping the map lets callers reach only its entries.
        this.iconOverrides = new IconOverrides(iconOverrides);
    }

    public final boolean isDark()
    {
        return dark;
    }

    public final int getThemeResId()
    {
        return dark ? R.style.Theme_GameTimers_Dark : R.style.Theme_GameTimers_Light;
    }

    public final int getSwitchLabelRes()
    {
        return dark ? R.string.theme_switchToLight : R.string.theme_switchToDark;
    }

    public final int getToggleIconRes()
    {
        return dark ? R.drawable.ic_theme_toggle_dark : R.drawable.ic_theme_toggle_light;
    }

    /**
     * menu item id to the icon that replaces the menu's own in this theme
     */
    public final IconOverrides getIconOverrides()
    {
        return iconOverrides;
    }

    /**
     * the home screen's look
     */
    public final Theme getTheme()
    {
        return theme;
    }

    /**
     * the random timer's images
     */
    public final HourglassResources getHourglassResources()
    {
        return hourglassResources;
    }

    public final int getBackgroundResource()
    {
        // The background comes from the hourglass resources, so it follows the theme through them.
        return hourglassResources.getBackgroundRes();
    }

    public final TimesUpTextEffect getTimesUpEffect(Resources resources)
    {
        // Only the last colour argument depends on the theme: opaque black in the dark theme.
        return new TimesUpTextEffect(resources, 0xffffe066, 0xffff5a00, 4f, dark ? 0xff000000 : 0xff5a1a00);
    }

    public final int[] getPlayerIconRes()
    {
        return dark ? DARK_PLAYER_ICONS : LIGHT_PLAYER_ICONS;
    }

    public final int getResetIconRes()
    {
        return dark ? R.drawable.ic_reset_dark : R.drawable.ic_reset_light;
    }

    public final int getHighlightColor()
    {
        return dark ? 0xff33b5e5 : 0xff0099cc;
    }

    public final int getPrimaryTextColor()
    {
        return dark ? 0xffffffff : 0xff000000;
    }

    public final int getSecondaryTextColor()
    {
        return dark ? 0xffaaaaaa : 0xff555555;
    }

    /**
     * a player's colour, from its hue in degrees
     */
    public final int getPaletteColor(int hue)
    {
        // Saturation is fixed at 0.7, and the value is 0.9 in the dark theme and 0.75 in the light
        // one; hue 0 gives a red, 120 a green and 240 a blue.
        return Color.HSVToColor(new float[] { hue, 0.7f, dark ? 0.9f : 0.75f });
    }

    /**
     * the fill of a player's area
     */
    public final int getPlayerAreaColor(int hue)
    {
        // Dark areas are dim and fairly saturated (0.5, 0.22), while light areas are nearly white
        // with a slight tint (0.12, 0.97).
        return Color.HSVToColor(new float[] { hue, dark ? 0.5f : 0.12f, dark ? 0.22f : 0.97f });
    }

    /**
     * the colour of a timer's text: red once its time is up, the player's colour while it runs
     */
    public final int getTimerColor(int hue, boolean running, boolean timeUp)
    {
        // Time up takes precedence, so an expired timer shows red whether or not it is running.
        if (timeUp)
        {
            return 0xffff3030;
        }
        return running ? getPaletteColor(hue) : getSecondaryTextColor();
    }

    /**
     * avatars are drawn dark, on a light box in the dark theme
     */
    public final ColorScheme getColorScheme()
    {
        // In the light theme the argument is 0, which as an ARGB colour is fully transparent.
        return new ColorScheme(dark ? 0xffcccccc : 0);
    }

    /**
     * A read-only wrapper around the override map that exposes only its entries.
     */
    public static final class IconOverrides
    {
        private final ImmutableMap<Integer, Integer> icons;

        IconOverrides(ImmutableMap<Integer, Integer> icons)
        {
            this.icons = icons;
        }

        public final Set<Map.Entry<Integer, Integer>> getEntries()
        {
            // Entries of an ImmutableMap cannot be changed through this set.
            return icons.entrySet();
        }
    }
}
