package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;

/**
 * a row's background: the picture drawn for the expanded row, unscaled from the top, so that a
 * collapsed or flipping row shows as much of it as its height allows
 */
public final class Timer3upBackgroundDrawable extends BitmapDrawable
{

    public Timer3upBackgroundDrawable(Activity activity, Bitmap bitmap)
    {
        super(activity.getResources(), bitmap);
        setGravity(Gravity.TOP | Gravity.LEFT);
    }

}
