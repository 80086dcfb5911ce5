/*
 * Renders an avatar's SVG raw resource onto a canvas, sized by a height and an optional width
 * limit.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * renders avatars from their SVG raw resources
 */
public final class SvgAvatarRenderer implements AvatarRenderer
{
    @Override
    public final void render(Canvas canvas, Resources res, int avatar, int bounds, int height, ValueSupplier transform)
    {
        final SVG svg;
        try
        {
            svg = SVG.getFromResource(res, avatar);
        }
        catch (SVGParseException e)
        {
            throw new IllegalStateException("Cannot parse SVG resource " + avatar, e);
        }

        float aspectRatio = svg.getDocumentAspectRatio();
        float width = height * aspectRatio;
        float scaledHeight = height;
        // Width follows height by the aspect ratio; a positive bounds caps it and shrinks the
        // height to match, e.g. ratio 2, height 100 and bounds 150 give 150 by 75; bounds of 0 or
        // less means no limit.
        if (bounds > 0 && width > bounds)
        {
            width = bounds;
            scaledHeight = bounds / aspectRatio;
        }

        svg.renderToCanvas(canvas, RenderOptions.create()
                .css((String) transform.get())
                .viewPort(0, 0, width, scaledHeight));
    }
}
