/*
 * Renders the times-up text as a vertical gradient fill over two stroked outlines, all tilted by 6
 * degrees. Each time the layout is prepared, it builds two stroke layouts from copies of the
 * view's paint: an inner-colour one and a white outer one. These are stored as tags on the text
 * view. Drawing paints the inner-colour stroke, then the white stroke, then the normal gradient
 * text on top.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.text.Layout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.ui.view.AutoResizeTextView;

public final class TimesUpTextEffect extends AutoResizeRenderer
{
    public final int colorStart;
    public final int colorEnd;
    public final int innerStrokeColor;
    public final float timesUpHeight;
    public final int outerStrokeColor;
    public final float innerStrokeWidth;
    public final float outerStrokeWidth;

    public TimesUpTextEffect(Resources resources, int colorEnd, int colorStart, float innerStrokeExtra, int innerStrokeColor)
    {
        timesUpHeight = resources.getDimension(R.dimen.randomTimer_timesup_height);
        this.colorEnd = colorEnd;
        this.colorStart = colorStart;
        outerStrokeColor = Color.WHITE;
        this.innerStrokeColor = innerStrokeColor;
        // Stroke widths scale relative to xhdpi (320 dpi). At xhdpi the scale is 1 and the outer
        // stroke is 10 px; at 240 dpi the scale is 0.75 and it is 7.5 px.
        float scale = (float)resources.getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_XHIGH;
        outerStrokeWidth = 10F * scale;
        // The inner stroke is the base 10 plus innerStrokeExtra, scaled the same way.
        innerStrokeWidth = (10F + innerStrokeExtra) * scale;
    }

    // Stores a stroked copy of the text layout as a view tag under the given key.
    private static void applyStroke(AutoResizeTextView source, int width, Layout.Alignment alignment, int tagKey, float strokeWidth, int color)
    {
        // A copy is stroked, so the view's own paint keeps its fill style and gradient for the
        // main text.
        TextPaint paint = new TextPaint(source.getPaint());
        paint.clearShadowLayer();
        paint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        // Shadow and shader are cleared so the outline is a flat solid colour.
        paint.setShader(null);
        paint.setStyle(android.graphics.Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(color);
        source.setTag(tagKey, createLayout(source, width, alignment, paint));
    }

    @Override
    protected final void resetPaint(AutoResizeTextView source, int contentWidth, int contentHeight)
    {
        TextPaint paint = source.getPaint();
        paint.setStyle(android.graphics.Paint.Style.FILL);
        // Gradient runs from colorStart at the bottom of the content to colorEnd at the top. CLAMP
        // holds the end colours beyond that span.
        paint.setShader(new LinearGradient(0.0F, contentHeight, 0.0F, 0.0F, colorStart, colorEnd, android.graphics.Shader.TileMode.CLAMP));
    }

    @Override
    public final void prepareLayout(AutoResizeTextView source, int containerWidth, int contentHeight, Layout.Alignment alignment, int textSize)
    {
        super.prepareLayout(source, containerWidth, contentHeight, alignment, textSize);
        // Built after the base layout from the view's current paint, so the strokes match the text
        // size and width just set up.
        applyStroke(source, containerWidth, alignment, 236125601, outerStrokeWidth, outerStrokeColor);
        applyStroke(source, containerWidth, alignment, 236125600, innerStrokeWidth, innerStrokeColor);
    }

    @Override
    public final void draw(AutoResizeTextView subject, Canvas canvas)
    {
        // Rotation comes first so both strokes and the fill share the same 6 degree
        // counter-clockwise tilt.
        canvas.rotate(-6F);
        float rotatedHeight = 1.0990504F * subject.getActualTextHeight();
        // Centres the tilted text in the fixed times-up height. For example, height 200 and scaled
        // text height 120 shift it down by 40.
        canvas.translate(0.0F, 0.5F * (timesUpHeight - rotatedHeight));
        // Draw order sets the stacking: inner-colour stroke at the back, white stroke over it,
        // gradient text last.
        drawLayout(subject, canvas, 236125600);
        drawLayout(subject, canvas, 236125601);
        super.draw(subject, canvas);
    }
}
