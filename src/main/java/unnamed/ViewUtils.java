/*
 * Two static helpers: one starts an activity and reports whether any activity was found for the
 * intent; the other removes a view's background and recycles its bitmap.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ViewUtils
{
    /**
     * @return false when nothing handles the intent
     */
    public static boolean tryStartActivity(Activity activity, Intent intent)
    {
        try
        {
            activity.startActivity(intent);
            return true;
        }
        catch (ActivityNotFoundException e)
        {
            // Only ActivityNotFoundException becomes false; any other exception still propagates
            // to the caller.
            return false;
        }
    }

    /**
     * drops a view's background and frees its bitmap
     */
    public static void recycleBackground(View view)
    {
        final Drawable background = view.getBackground();
        // The background is removed before its bitmap is recycled, so the view no longer draws a
        // freed bitmap.
        view.setBackgroundDrawable(null);
        if (background instanceof BitmapDrawable)
        {
            ((BitmapDrawable) background).getBitmap().recycle();
        }
    }
}
