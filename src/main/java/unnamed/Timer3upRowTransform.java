package unnamed;

import android.app.Activity;

/**
 * the CSS colours a player's avatar is drawn in on the row screen
 */
public final class Timer3upRowTransform implements ValueSupplier
{

    private final int color;

    /**
     * @param color the player's palette colour
     */
    public Timer3upRowTransform(Activity activity, int color)
    {
        this.color = color;
    }

    @Override
    public final Object get()
    {
        // Calls colorsFor on every get; nothing is cached here.
        return ColorUtils.colorsFor(color);
    }

}
