/*
 * Inflates one avatar row, tags its root with the holder so AvatarAdapter can recognise it for
 * reuse, and configures the image view once at creation.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.renvenix.gametimers.R;

public final class AvatarViewHolder {

    final ViewGroup root;
    final Resources resources;
    final AppTheme theme;

    public AvatarViewHolder(LayoutInflater inflater, Resources resources, AppTheme theme,
                            PlatformHelper platformHelper) {
        this.resources = resources;
        this.theme = theme;
        // Inflating with a null parent leaves the root without parent layout params.
        root = (ViewGroup) inflater.inflate(R.layout.li_avatar_and_attribution, null);
        root.setTag(this);
        platformHelper.configureImageView(getImageView());
    }

    public final ImageView getImageView() {
        return (ImageView) root.getChildAt(0);
    }
}
