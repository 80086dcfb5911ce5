/*
 * Lays the view's text out at a given size into a StaticLayout kept on the view as a tag, then
 * draws that stored layout on each draw call. prepareLayout must run before draw has anything to
 * paint. resetPaint and the static helpers are protected, so subclasses can change the paint or
 * keep layouts under other keys.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * draws the text plainly in the view's text colour; the layout is kept as a view tag
 */
public class AutoResizeRenderer implements LayoutRenderer
{
    /**
     * The key under which the prepared layout is kept on the view.
     */
    private static final int LAYOUT_TAG = 236125696;

    /**
     * Clears any shader and sets a plain fill in the view's current text colour before layout.
     */
    protected void resetPaint(AutoResizeTextView source, int contentWidth, int contentHeight)
    {
        TextPaint paint = source.getPaint();
        paint.setShader(null);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(source.getCurrentTextColor());
    }

    protected static Layout createLayout(AutoResizeTextView source, int width, Layout.Alignment alignment, TextPaint paint)
    {
        // Spacing multiplier 1 and extra 0 keep the default line spacing; includepad false leaves
        // out font padding.
        return new StaticLayout(source.getText(), paint, width, alignment, 1F, 0F, false);
    }

    protected static void drawLayout(AutoResizeTextView source, Canvas canvas, int tagKey)
    {
        // The tag is null until prepareLayout has run, and then nothing is drawn.
        Layout layout = (Layout)source.getTag(tagKey);
        if (layout != null)
        {
            layout.draw(canvas);
        }
    }

    @Override
    public void prepareLayout(AutoResizeTextView source, int containerWidth, int contentHeight, Layout.Alignment alignment, int textSize)
    {
        // The size is set first because createLayout measures the text with this same paint.
        source.getPaint().setTextSize(textSize);
        resetPaint(source, containerWidth, contentHeight);
        source.setTag(LAYOUT_TAG, createLayout(source, containerWidth, alignment, source.getPaint()));
    }

    @Override
    public void draw(AutoResizeTextView subject, Canvas canvas)
    {
        drawLayout(subject, canvas, LAYOUT_TAG);
    }
}
