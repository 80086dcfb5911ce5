package unnamed;

public final class ColorScheme
{
    public final int color;
    public final int backgroundColor;

    public ColorScheme(int color1)
    {
        color = color1;
        backgroundColor = 0xff111111;
    }
}
