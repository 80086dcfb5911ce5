package unnamed;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.text.Layout;
import android.text.TextPaint;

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

    public TimesUpTextEffect(Resources resources, int i, int j, float f, int k)
    {
        timesUpHeight = resources.getDimension(R.dimen.randomTimer_timesup_height);
        colorEnd = i;
        colorStart = j;
        outerStrokeColor = -1;
        innerStrokeColor = k;
        float f1 = (float)resources.getDisplayMetrics().densityDpi / 320F;
        outerStrokeWidth = 10F * f1;
        innerStrokeWidth = (10F + f) * f1;
    }

    // Stores a stroked copy of the text layout as a view tag under the given key.
    private static void applyStroke(AutoResizeTextView autoresizetextview, int i, Layout.Alignment alignment, int j, float f, int k)
    {
        TextPaint textpaint = new TextPaint(autoresizetextview.getPaint());
        textpaint.clearShadowLayer();
        textpaint.setStrokeJoin(android.graphics.Paint.Join.ROUND);
        textpaint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
        textpaint.setShader(null);
        textpaint.setStyle(android.graphics.Paint.Style.STROKE);
        textpaint.setStrokeWidth(f);
        textpaint.setColor(k);
        autoresizetextview.setTag(j, createLayout(autoresizetextview, i, alignment, textpaint));
    }

    @Override
    protected final void resetPaint(AutoResizeTextView autoresizetextview, int i, int j)
    {
        TextPaint textpaint = autoresizetextview.getPaint();
        textpaint.setStyle(android.graphics.Paint.Style.FILL);
        textpaint.setShader(new LinearGradient(0.0F, j, 0.0F, 0.0F, colorStart, colorEnd, android.graphics.Shader.TileMode.CLAMP));
    }

    @Override
    public final void prepareLayout(AutoResizeTextView autoresizetextview, int i, int j, Layout.Alignment alignment, int k)
    {
        super.prepareLayout(autoresizetextview, i, j, alignment, k);
        applyStroke(autoresizetextview, i, alignment, 236125601, outerStrokeWidth, outerStrokeColor);
        applyStroke(autoresizetextview, i, alignment, 236125600, innerStrokeWidth, innerStrokeColor);
    }

    @Override
    public final void draw(AutoResizeTextView autoresizetextview, Canvas canvas)
    {
        canvas.rotate(-6F);
        float f = 1.0990504F * autoresizetextview.getActualTextHeight();
        canvas.translate(0.0F, 0.5F * (timesUpHeight - f));
        drawLayout(autoresizetextview, canvas, 236125600);
        drawLayout(autoresizetextview, canvas, 236125601);
        super.draw(autoresizetextview, canvas);
    }
}
