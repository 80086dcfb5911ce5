/*
 * Gathers framework calls that screens need, such as activity recreation, string resources, the
 * vibrator service and image view setup, plus a sorted history set, behind one interface.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.SortedSet;

/**
 * small utility facade over views, resources and system services
 */
public interface PlatformHelper
{
    void recreate(Activity activity);

    String getString(Resources resources, int resId);

    void setText(TextView view, int resId);

    SortedSet provideHistory();

    Vibrator getVibrator(Context context);

    void configureImageView(ImageView view);
}
