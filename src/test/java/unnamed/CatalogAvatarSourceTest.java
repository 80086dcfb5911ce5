/*
 * Checks that getAttributionHtml builds an avatar's attribution from either one or two parts. With
 * one part it gives a linked icon name and public-domain wording. With two it adds a linked
 * designer and a licence clause.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.renvenix.gametimers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CatalogAvatarSourceTest
{
    @Test
    public void theLicenceFormatsTheAttributionFromOneOrTwoParts()
    {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        AvatarSource avatars = new CatalogAvatarSource();

        // A one-part entry yields only the linked name followed by the public-domain sentence.
        assertEquals("<a href=\"http://thenounproject.com/noun/club/#icon-No217\">Club</a>,"
                        + " from The Noun Project, is in the public domain.",
                avatars.getAttributionHtml(res, R.raw.avatar_card_suit_clubs));
        // A two-part entry inserts the designer link and ends with the CC BY 3.0 licence.
        assertEquals("<a href=\"http://thenounproject.com/noun/king/#icon-No2195\">King</a>,"
                        + " designed by <a href=\"http://oliver-grant.example/\">Oliver Grant</a>"
                        + " from The Noun Project, is licensed under CC BY 3.0.",
                avatars.getAttributionHtml(res, R.raw.avatar_chess_king));
    }
}
