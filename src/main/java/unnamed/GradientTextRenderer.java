/*
 * Colors text with a vertical gradient. colorsFor converts a text color to HSL, derives light,
 * dark and outline colors from it, and caches them per ARGB value. resetPaint runs the base
 * renderer's reset, then replaces the paint's fill with a LinearGradient between the light and
 * dark colors. prepareLayout can also build a stroked outline layout and store it as a view tag.
 * draw paints that layout after the base text, so both methods must use the same tag key.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.Layout;
import android.text.TextPaint;
import android.util.SparseArray;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * draws text with a vertical gradient derived from the text color
 */
public final class GradientTextRenderer extends AutoResizeRenderer
{

    /*
     * no outline is drawn while this is null
     */
    private final Float outlineWidth = null;
    
    /**
     * Keyed by the full ARGB int, so colors that differ only in alpha get separate entries with
     * identical results. Nothing here removes entries.
     */
    private final SparseArray<GradientColors> colorCache;
    
    /**
     * @param maxEntries initial capacity of the color cache
     */
    public GradientTextRenderer(int maxEntries)
    {
        this.colorCache = new SparseArray<GradientColors>(maxEntries);
    }


    private GradientColors colorsFor(int source)
    {
        
        GradientColors result = colorCache.get(source);
        
        if(result == null)
        {
        
            // compute colors
            
            final float[] hsl = new float[3];
            
            // RGB to HSL, every component in [0, 1]
            {
                final float hue, saturation, lightness;
                
                float r = Color.red(source) / 255f;
                float g = Color.green(source) / 255f;
                float b = Color.blue(source) / 255f;


                float max = Math.max(r, Math.max(g, b));
                float min = Math.min(r, Math.min(g, b));

                // get hue
                if (max == min)
                {

                    hue = 0;

                }
                else
                {

                    float delta = max - min;
                    // This is the usual hue formula, scaled to [0, 1). For pure red (r 1, g 0, b
                    // 0), delta is 1 and the red branch gives 0, so hue is 0. For pure blue the
                    // last branch gives 4, so hue is 4/6. Adding 6 when g < b keeps the red branch
                    // from going negative.
                    hue = ((r == max 
                                    ? ((g - b) / delta + (g < b ? 6 : 0)) 
                                    : g == max 
                                        ? (b - r) / delta + 2 
                                        : (r - g) / delta + 4)
                           /
                           6);

                }

                // get lightness
                lightness = (max + min) / 2;

                // get saturation
                if (max == min)
                {

                    saturation = 0;

                }
                else
                {

                    float delta = max - min;
                    // Pure red has lightness 0.5, which is not above 0.5, so the second branch
                    // gives 1 / (1 + 0) = 1.
                    saturation = (lightness > 0.5f
                                    ? delta / (2 - max - min)
                                    : delta / (max + min));                    

                }

                hsl[0] = hue;
                hsl[1] = saturation;
                hsl[2] = lightness;
                
            }
            
            
            final float hue = hsl[0];
            final float saturation = hsl[1];
            final float lightness = hsl[2];
            
            int outlineColor = ColorUtils.hslToColor(hue,
                                                    0.6313726f * saturation,
                                                    lightness * 0.84375f,
                                                    hsl);

            // The light and dark variants keep hue and saturation and scale only the lightness.
            // For pure red (lightness 0.5) they use 0.525 and 0.45, and the light value is capped
            // at 1. The outline keeps outlineColor's RGB bits and forces the alpha byte to 0xcc,
            // because & binds tighter than |.
            result = new GradientColors(ColorUtils.hslToColor(hue,
                                                             saturation,
                                                             lightness * 1.05f >= 1f ? 1f : lightness * 1.05f,
                                                             hsl),
                                        ColorUtils.hslToColor(hue,
                                                             saturation,
                                                             lightness * 0.90f >= 1f ? 1f : lightness * 0.90f,
                                                             hsl),
                                        0xcc000000 | 0x00ffffff & outlineColor);                
            
            colorCache.put(source, result);
            
        }
        
        return result;
        
    }
    
    
    @Override
    protected final void resetPaint(AutoResizeTextView source, int contentWidth, int contentHeight)
    {
        
        super.resetPaint(source, contentWidth, contentHeight);
        
        TextPaint paint = source.getPaint();
        // The color is read after super.resetPaint, so the gradient comes from whatever color that
        // call leaves on the paint.
        GradientColors colors = colorsFor(paint.getColor());
        
        paint.setStyle(Paint.Style.FILL);        
        // The gradient runs from lightColor at y = contentHeight to darkColor at y = 0, so text is
        // lighter at the bottom. CLAMP repeats the end colors outside that span, and the shader
        // overrides the paint's plain color when filling.
        paint.setShader(new LinearGradient(0, contentHeight,
                                           0, 0, 
                                           colors.lightColor, colors.darkColor, 
                                           Shader.TileMode.CLAMP));
       
    }
    
    
    @Override
    public final void prepareLayout(AutoResizeTextView source,
                                    int containerWidth,
                                    int contentHeight,
                                    Layout.Alignment alignment,
                                    int textSize)
    {
        
        super.prepareLayout(source, containerWidth, contentHeight, alignment, textSize);
        
        if(outlineWidth != null) 
        {

            // A copy is used so that the stroke style, cleared shadow and removed shader do not
            // change the view's own paint, which carries the gradient fill.
            TextPaint paint = new TextPaint(source.getPaint());
            paint.clearShadowLayer();
            paint.setShader(null);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(outlineWidth);           
            paint.setColor(colorsFor(paint.getColor()).outlineColor);

            // the outline layout is kept as a view tag
            source.setTag(236125695, createLayout(source, containerWidth, alignment, paint));

        }
        
    }    
    
    
    @Override
    public final void draw(AutoResizeTextView subject, Canvas canvas)
    {  
        super.draw(subject, canvas);
        // The base text is drawn first, so the outline layout stored by prepareLayout is painted
        // over it. This key must match the one passed to setTag.
        drawLayout(subject, canvas, 236125695);
    }


}
