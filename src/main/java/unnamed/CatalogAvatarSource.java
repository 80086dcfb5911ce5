/*
 * Answers avatar queries from the static maps of AvatarCatalog, both keyed by avatar id.
 */
package unnamed;

import android.content.res.Resources;

import com.google.common.collect.ImmutableList;
import com.renvenix.gametimers.component.avatar.Licence;

/**
 * serves the avatars of {@link AvatarCatalog}
 */
public final class CatalogAvatarSource implements AvatarSource
{
    @Override
    public final ImmutableList getAvatarIds()
    {
        // The ids are returned as a list of the licence map's keys.
        return AvatarCatalog.licences.keySet().asList();
    }

    @Override
    public final String getAttributionHtml(Resources res, int avatarId)
    {
        Licence licence = (Licence) AvatarCatalog.licences.get(avatarId);
        // The attribution arguments stored for the id fill in that avatar's licence text.
        return licence.formatString(res, (Object[]) AvatarCatalog.attributions.get(avatarId));
    }
}
