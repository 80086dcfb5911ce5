/*
 * Decodes a bitmap resource, scales it with filtering to an exact width and height, and wraps the
 * result as a drawable.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableUtils
{
    /**
     * decodes a bitmap resource, scaled to the given size
     */
    public static Drawable loadScaled(Resources resources, int resId, int width, int height)
    {
        final Bitmap source = BitmapFactory.decodeResource(resources, resId);
        final Bitmap scaled = Bitmap.createScaledBitmap(source, width, height, true);
        // createScaledBitmap can return the source itself when the size already matches, so the
        // source is recycled only when a new bitmap was made.
        if (scaled != source)
        {
            source.recycle();
        }
        return new BitmapDrawable(resources, scaled);
    }
}
