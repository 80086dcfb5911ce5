package unnamed;

/**
 * the colours GradientTextRenderer derives from a text colour
 */
public final class GradientColors
{
    public final int lightColor;
    public final int darkColor;
    public final int outlineColor;

    GradientColors(int light, int dark, int outline)
    {
        lightColor = light;
        darkColor = dark;
        outlineColor = outline;
    }
}
