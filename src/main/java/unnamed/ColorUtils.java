package unnamed;

/**
 * colour helpers for SVG artwork
 */
public final class ColorUtils
{
    private ColorUtils()
    {
    }

    /**
     * @return CSS that fills every shape of an SVG with the colour (its alpha is ignored)
     */
    public static String colorsFor(int color)
    {
        // Example: colorsFor(0x80ff0000) gives "* { fill: #ff0000; }".
        return String.format("* { fill: #%06x; }", color & 0xffffff);
    }

    /**
     * @param h hue in [0, 1]
     * @param s saturation in [0, 1]
     * @param l lightness in [0, 1]
     * @param scratch receives the red, green and blue components in [0, 1]
     * @return the opaque colour
     */
    public static int hslToColor(float h, float s, float l, float[] scratch)
    {
        // HSL to RGB. Example: h 0, s 1, l 0.5 gives q 1 and p 0, so the result is 0xffff0000.
        final float q = l < 0.5f ? l * (1 + s) : l + s - l * s;
        final float p = 2 * l - q;

        // Red reads the hue a third ahead and blue a third behind. hueToComponent wraps these back
        // into [0, 1].
        scratch[0] = hueToComponent(p, q, h + 1f / 3);
        scratch[1] = hueToComponent(p, q, h);
        scratch[2] = hueToComponent(p, q, h - 1f / 3);

        return 0xff000000
                | Math.round(scratch[0] * 255) << 16
                | Math.round(scratch[1] * 255) << 8
                | Math.round(scratch[2] * 255);
    }

    private static float hueToComponent(float p, float q, float t)
    {
        // A single wrap is enough because h is in [0, 1] and the offsets are at most one third.
        if (t < 0)
        {
            t += 1;
        }
        else if (t > 1)
        {
            t -= 1;
        }

        if (t < 1f / 6)
        {
            return p + (q - p) * 6 * t;
        }
        if (t < 0.5f)
        {
            return q;
        }
        if (t < 2f / 3)
        {
            return p + (q - p) * (2f / 3 - t) * 6;
        }
        return p;
    }
}
