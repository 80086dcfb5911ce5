/*
 * Draws its text through a pluggable renderer, using the largest text size that fits the content
 * area while auto-resize is on. Changing the renderer, stroke, auto-resize flag, text, text size
 * or view size clears prepared. onDraw then prepares again: it computes the content area, the size
 * and the text height and hands them to the renderer. It then moves the canvas for padding, half
 * the stroke and vertical gravity before the renderer draws.
 */
package com.renvenix.gametimers.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import unnamed.AutoResizeRenderer;
import unnamed.LayoutRenderer;

/**
 * A TextView whose text takes the largest size that fits its bounds (while auto-resize is on),
 * drawn through a LayoutRenderer.
 */
public class AutoResizeTextView extends TextView
{
    /**
     * Shared by every instance that never calls setRenderer.
     */
    public static final LayoutRenderer DEFAULT_RENDERER = new AutoResizeRenderer();

    private LayoutRenderer renderer = DEFAULT_RENDERER;
    private boolean autoResizeEnabled = true;
    /**
     * This is true while the renderer's layout matches the current text, sizes and settings.
     */
    private boolean prepared;
    /**
     * The text colour at the last prepare; onDraw prepares again when the current colour differs
     * from it.
     */
    private int preparedColor;
    private int strokeSize;
    /**
     * The line count times the line height, measured at prepare time; onDraw uses it to place the
     * text for vertical gravity.
     */
    private int actualTextHeight;

    public AutoResizeTextView(Context context)
    {
        super(context);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public void setRenderer(LayoutRenderer renderer)
    {
        this.renderer = renderer;
        prepared = false;
        invalidate();
    }

    /**
     * keeps room for a stroke of the given width around the text
     */
    public void setStrokeSize(int px)
    {
        strokeSize = px;
        prepared = false;
        invalidate();
    }

    public void setAutoResizeEnabled(boolean enabled)
    {
        autoResizeEnabled = enabled;
        prepared = false;
        invalidate();
    }

    /**
     * @return the height of the prepared text in px
     */
    public int getActualTextHeight()
    {
        return actualTextHeight;
    }

    /**
     * sets the text size to the largest at which the current text fits a view of the given size
     */
    public void fitText(int width, int height)
    {
        // This sets the view's own text size, whereas prepare only passes a size to the renderer.
        // For example, a width of 200 with 10 px padding on each side and a 4 px stroke leaves 176
        // px.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fitTextSize(
            width - getPaddingLeft() - getPaddingRight() - strokeSize,
            height - getPaddingTop() - getPaddingBottom() - strokeSize));
    }

    @Override
    public void setTextSize(int unit, float size)
    {
        super.setTextSize(unit, size);
        // The renderer was prepared at the old size.
        prepared = false;
    }

    /*
     * the text height at the paint's size, for lines that are not wrapped
     */
    private int textHeight(Paint paint)
    {
        Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
        // Splitting with limit -1 keeps trailing empty lines, so "12\n" counts as two lines, each
        // descent minus ascent tall (ascent is negative).
        return getText().toString().split("\n", -1).length * (metrics.descent - metrics.ascent);
    }

    /*
     * a width of 0 or less does not limit the size
     */
    private int fitTextSize(int contentWidth, int contentHeight)
    {
        final TextPaint paint = new TextPaint(getPaint());
        final String[] lines = getText().toString().split("\n", -1);
        // This is a binary search over whole pixel sizes from 1 up to the content height. It
        // returns 1 even when nothing fits.
        int low = 1;
        int high = Math.max(1, contentHeight);
        while (low < high)
        {
            // Rounding the midpoint up ensures low = size always moves. For example, low 1 and
            // high 2 tries 2, while rounding down would retry 1 forever. The unsigned shift keeps
            // a large sum from turning negative.
            final int size = (low + high + 1) >>> 1;
            paint.setTextSize(size);
            boolean fits = textHeight(paint) <= contentHeight;
            // Line widths are checked only when the width is positive, so a zero or negative width
            // limits the size by height alone.
            for (int i = 0; fits && contentWidth > 0 && i < lines.length; i++)
            {
                fits = paint.measureText(lines[i]) <= contentWidth;
            }
            if (fits)
            {
                low = size;
            }
            else
            {
                high = size - 1;
            }
        }
        return low;
    }

    private Layout.Alignment getAlignment()
    {
        // Only center and right gravity map to other alignments; every other horizontal gravity
        // aligns normally.
        switch (getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK)
        {
            case Gravity.CENTER_HORIZONTAL:
                return Layout.Alignment.ALIGN_CENTER;
            case Gravity.RIGHT:
                return Layout.Alignment.ALIGN_OPPOSITE;
            default:
                return Layout.Alignment.ALIGN_NORMAL;
        }
    }

    private int getContentHeight()
    {
        return getHeight() - getPaddingTop() - getPaddingBottom() - strokeSize;
    }

    private void prepare()
    {
        final int contentWidth = getWidth() - getPaddingLeft() - getPaddingRight() - strokeSize;
        final int contentHeight = getContentHeight();
        // Nothing is prepared while the view has no room, e.g. before its first layout; onDraw
        // then draws nothing and tries again on the next draw.
        if (contentWidth > 0 && contentHeight > 0)
        {
            // With auto-resize off, the current text size is used, truncated to whole pixels.
            final int textSize = autoResizeEnabled
                ? fitTextSize(contentWidth, contentHeight)
                : (int)getTextSize();
            preparedColor = getCurrentTextColor();
            renderer.prepareLayout(this, contentWidth, contentHeight, getAlignment(), textSize);
            // This is measured with the view's own paint after prepareLayout, so it reflects
            // whatever size that paint holds then.
            actualTextHeight = textHeight(getPaint());
            prepared = true;
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter)
    {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        prepared = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        prepared = false;
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        // A colour change clears nothing on its own, so it is caught here by comparing against the
        // colour of the last prepare.
        if (!prepared || preparedColor != getCurrentTextColor())
        {
            prepare();
        }
        if (prepared)
        {
            // The content area lost the whole stroke, so half of it goes on each side of the text.
            int top = getPaddingTop() + (strokeSize >> 1);
            switch (getGravity() & Gravity.VERTICAL_GRAVITY_MASK)
            {
                case Gravity.CENTER_VERTICAL:
                    // For example, a content height of 100 and a text height of 60 put the text 20
                    // px below the top.
                    top += (getContentHeight() - actualTextHeight) >> 1;
                    break;
                case Gravity.BOTTOM:
                    top += getContentHeight() - actualTextHeight;
                    break;
            }
            // The saved count restores the canvas after the renderer draws from the content's top
            // left corner.
            final int saveCount = canvas.save();
            canvas.translate(getScrollX() + getPaddingLeft() + (strokeSize >> 1), getScrollY() + top);
            renderer.draw(this, canvas);
            canvas.restoreToCount(saveCount);
        }
    }
}
