package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;

/**
 * draws a player's avatar
 */
public interface AvatarRenderer
{
    /**
     * draws the avatar's SVG at the canvas origin, scaled to the height (aspect kept)
     *
     * @param avatar the avatar's raw resource id
     * @param bounds the widest the avatar may be, in pixels; no limit unless positive
     * @param height in pixels
     * @param transform supplies the CSS colours of the avatar, see {@link ColorUtils#colorsFor(int)}
     */
    void render(Canvas canvas, Resources res, int avatar, int bounds, int height, ValueSupplier transform);
}
