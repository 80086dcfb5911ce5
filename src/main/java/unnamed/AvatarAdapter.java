/*
 * A list adapter that shows each avatar id from AvatarSource as a row holding the avatar picture,
 * coloured from the theme's colour scheme, and its HTML attribution text. Rows are recycled
 * through the AvatarViewHolder stored as the root view's tag. setInflater must be called before
 * the first getView that needs a new holder, because the constructor never sets the inflater.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.PictureDrawable;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.common.collect.ImmutableList;

public final class AvatarAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private final Resources resources;
    private final AppTheme theme;
    private final AvatarSource avatarSource;
    private final ImmutableList avatarIds;
    private final PlatformHelper platformHelper;

    @Override
    public final int getCount() {
        return avatarIds.size();
    }

    @Override
    public final Object getItem(int position) {
        // Items are not exposed: every position gives null here and id 0 below.
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        AvatarViewHolder viewHolder;
        // A recycled view is reused only if its tag is a holder; anything else gets a freshly
        // inflated row.
        if (convertView != null && convertView.getTag() instanceof AvatarViewHolder) {
            viewHolder = (AvatarViewHolder) convertView.getTag();
        } else {
            viewHolder = new AvatarViewHolder(inflater, resources, theme, platformHelper);
        }

        // avatarIds is a raw list whose elements must be Integer resource ids.
        int avatarId = ((Integer)avatarIds.get(position)).intValue();
        ColorScheme colorScheme = viewHolder.theme.getColorScheme();

        /*
         * render image
         */
        RenderedPicture rendered = new PictureBuilder()
                .fromResource(viewHolder.resources, avatarId)
                .withColors(ColorUtils.colorsFor(colorScheme.backgroundColor))
                .build();

        /*
         * apply
         */
        ImageView imgView = viewHolder.getImageView();
        // A zero alpha byte means the colour is fully transparent, so the background is cleared
        // instead; e.g. 0x00FF0000 clears it, while 0x80FF0000 is painted.
        if ((colorScheme.color & 0xFF000000) == 0) {
            imgView.setBackgroundDrawable(null);
        } else {
            imgView.setBackgroundColor(colorScheme.color);
        }
        // The drawable is built from the picture only once and then kept on the rendered object.
        if (rendered.drawable == null) {
            rendered.drawable = new PictureDrawable(rendered.picture);
        }
        imgView.setImageDrawable(rendered.drawable);

        /*
         * get title / attribution info
         */
        String title = avatarSource.getAttributionHtml(viewHolder.resources, avatarId);
        // The row layout must keep the title at child 1 and the image at child 0.
        TextView titleView = (TextView) viewHolder.root.getChildAt(1);
        Spanned formattedTitle = Html.fromHtml(title);
        titleView.setText(formattedTitle);
        return viewHolder.root;
    }

    @Injectable
    public AvatarAdapter(@ApplicationQualifier Resources resources, AppTheme theme, AvatarSource avatarSource,
                         PlatformHelper platformHelper) {
        this.resources = resources;
        this.theme = theme;
        this.avatarSource = avatarSource;
        this.avatarIds = avatarSource.getAvatarIds();
        this.platformHelper = platformHelper;
    }

    public final void setInflater(LayoutInflater inflater) {
        this.inflater = inflater;
    }
}
