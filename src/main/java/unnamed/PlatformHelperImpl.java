/*
 * Implements PlatformHelper by passing each call straight to the Android framework or the Java
 * collections library, keeping no state of its own.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Collections;
import java.util.SortedSet;
import java.util.TreeSet;

public final class PlatformHelperImpl implements PlatformHelper
{
    @Override
    public final void recreate(Activity activity)
    {
        activity.recreate();
    }

    @Override
    public final String getString(Resources resources, int resId)
    {
        return resources.getString(resId);
    }

    @Override
    public final void setText(TextView view, int resId)
    {
        view.setText(resId);
    }

    /**
     * the sorted, thread-safe set behind an EventHistory
     */
    @Override
    public final SortedSet provideHistory()
    {
        // TreeSet orders by natural ordering, so the history's elements must be Comparable; single
        // calls go through the wrapper's lock, but iterating still needs a manual synchronized
        // block on the returned set.
        return Collections.synchronizedSortedSet(new TreeSet());
    }

    @Override
    public final Vibrator getVibrator(Context context)
    {
        // Context.getSystemService returns Object, hence the cast.
        return (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    /**
     * pictures draw only in software
     */
    @Override
    public final void configureImageView(ImageView view)
    {
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }
}
