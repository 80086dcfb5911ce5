package unnamed;

import android.graphics.Picture;
import android.graphics.drawable.Drawable;

/**
 * a rendered SVG; the drawable is made from the picture when first needed
 */
public final class RenderedPicture
{
    public final Picture picture;
    public Drawable drawable;

    RenderedPicture(Picture picture)
    {
        this.picture = picture;
    }
}
