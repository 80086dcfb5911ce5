/*
 * Tests ColorUtils' HSL conversion and the use of its derived CSS to recolour SVG fills, both when
 * building a picture and when rendering an avatar onto a canvas.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.res.Resources;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLegacyCanvas;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class ColorUtilsTest
{
    @Test
    public void hslToColorGivesKnownColours()
    {
        // A caller-supplied scratch array that is reused across every call below.
        float[] scratch = new float[3];
        // Hue is a fraction of the circle, so 0, 1/3 and 2/3 at full saturation and half lightness
        // give pure red, green and blue.
        assertEquals(0xffff0000, ColorUtils.hslToColor(0f, 1f, 0.5f, scratch));
        assertEquals(0xff00ff00, ColorUtils.hslToColor(1f / 3, 1f, 0.5f, scratch));
        assertEquals(0xff0000ff, ColorUtils.hslToColor(2f / 3, 1f, 0.5f, scratch));
        // For 7/12 (210°), s 0.5 and l 0.4: chroma is 0.8 × 0.5 = 0.4 and m = 0.2, so the channels
        // are (0.2, 0.4, 0.6), which is 0x33, 0x66, 0x99.
        assertEquals(0xff336699, ColorUtils.hslToColor(7f / 12, 0.5f, 0.4f, scratch));
        // Lightness 1 always gives white and lightness 0 black, whatever the hue and saturation.
        assertEquals(0xffffffff, ColorUtils.hslToColor(0.3f, 0.7f, 1f, scratch));
        assertEquals(0xff000000, ColorUtils.hslToColor(0.3f, 0.7f, 0f, scratch));
    }

    @Test
    public void theColoursOverrideTheFillsOfAnSvg()
    {
        Resources app = RuntimeEnvironment.getApplication().getResources();
        // Returns the same 40×20 SVG with a single red rectangle for every id, so id 1 needs no
        // real resource.
        Resources res = new Resources(app.getAssets(), app.getDisplayMetrics(), app.getConfiguration())
        {
            @Override
            public InputStream openRawResource(int id)
            {
                return new ByteArrayInputStream(("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"40\" height=\"20\""
                        + " viewBox=\"0 0 40 20\"><rect width=\"40\" height=\"20\" fill=\"#ff0000\"/></svg>").getBytes());
            }
        };
        String css = ColorUtils.colorsFor(0xff336699);

        // The picture takes its size from the SVG's width and height. No drawable is produced
        // here.
        RenderedPicture rendered = new PictureBuilder().fromResource(res, 1).withColors(css).build();
        assertEquals(40, rendered.picture.getWidth());
        assertEquals(20, rendered.picture.getHeight());
        assertNull(rendered.drawable);

        Canvas canvas = new Canvas();
        // Renders at 30, 60 with the CSS from the supplier. The single recorded path paint carries
        // 0xff336699 rather than the SVG's own red.
        new SvgAvatarRenderer().render(canvas, res, 1, 30, 60, () -> css);
        ShadowLegacyCanvas drawn = Shadow.extract(canvas);
        assertEquals(1, drawn.getPathPaintHistoryCount());
        assertEquals(0xff336699, drawn.getDrawnPathPaint(0).getColor());
    }
}
