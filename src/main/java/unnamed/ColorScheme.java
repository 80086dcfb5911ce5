/*
 * Pairs a given colour with a fixed opaque dark-grey background colour.
 */
package unnamed;

public final class ColorScheme
{
    public final int color;
    public final int backgroundColor;

    public ColorScheme(int color)
    {
        this.color = color;
        backgroundColor = 0xff111111;
    }
}
