package unnamed;

import android.content.res.Resources;

import com.google.common.collect.ImmutableList;

/**
 * the avatars players can have, and the attribution of their artwork
 */
public interface AvatarSource
{
    /**
     * @return the raw resource ids (Integer) of every avatar
     */
    ImmutableList getAvatarIds();

    /**
     * @return the attribution of the avatar's artwork, as HTML
     */
    String getAttributionHtml(Resources res, int avatarId);
}
