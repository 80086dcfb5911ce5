package unnamed;

import android.content.res.Resources;

import com.caverock.androidsvg.RenderOptions;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

/**
 * renders an SVG raw resource to a picture, in the colours of a CSS override
 */
public final class PictureBuilder
{
    private Resources resources;
    private int rawId;
    private String css;

    /**
     * Must be called before build, which reads the resources and id stored here.
     */
    public final PictureBuilder fromResource(Resources res, int rawId)
    {
        this.resources = res;
        this.rawId = rawId;
        return this;
    }

    /**
     * @param css the style sheet applied over the SVG's own, see {@link ColorUtils#colorsFor(int)}
     */
    public final PictureBuilder withColors(String css)
    {
        this.css = css;
        return this;
    }

    /**
     * Parses the resource again on every call. A parse failure becomes an unchecked
     * IllegalStateException naming the resource id.
     */
    public final RenderedPicture build()
    {
        try
        {
            SVG svg = SVG.getFromResource(resources, rawId);
            return new RenderedPicture(svg.renderToPicture(RenderOptions.create().css(css)));
        }
        catch (SVGParseException e)
        {
            throw new IllegalStateException("Cannot parse SVG resource " + rawId, e);
        }
    }
}
