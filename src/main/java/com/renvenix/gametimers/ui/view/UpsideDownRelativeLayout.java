/*
 * A RelativeLayout that draws its children rotated 180 degrees about its centre and keeps touch
 * input and redraw regions in line with that rotation. dispatchDraw captures the canvas matrix
 * after the rotation, together with its inverse. dispatchTouchEvent maps touch points through that
 * inverse, and both invalidate overrides map dirty rects through it as well. Until the first draw
 * the inverse is the identity, so touches and rects pass through unmapped.
 */
package com.renvenix.gametimers.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class UpsideDownRelativeLayout extends RelativeLayout {
    /**
     * Both matrices are renewed on every draw and read by the touch and invalidate paths.
     */
    private Matrix drawMatrix = new Matrix(), inverseMatrix = new Matrix();
    /**
     * Scratch buffer reused for every touch event, so no array is allocated per event.
     */
    private float[] touchPoint = new float[2];

    /*
     * maps the rect through the inverse of the rotated drawing matrix
     */
    private void flipRect(Rect r) {
        // The caller's rect is rewritten in place, so it ends up mapped, rounded and shifted by
        // the padding.
        RectF tmpAsF = new RectF(r);
        inverseMatrix.mapRect(tmpAsF);
        tmpAsF.round(r);
        /*
         * do reverse relative to our padding
         */
        int leftPad = getPaddingLeft(), topPad = getPaddingTop();
        r.left -= leftPad;
        r.right -= leftPad;
        r.top -= topPad;
        r.bottom -= topPad;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // >>> 1 halves the size. With only this rotation on the canvas, a point (40,100) in a
        // 480x800 view lands at (440,700).
        canvas.rotate(180f, getWidth() >>> 1, getHeight() >>> 1);
        drawMatrix = canvas.getMatrix();
        drawMatrix.invert(inverseMatrix);

        canvas.save();
        canvas.setMatrix(drawMatrix);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        float[] mappedPoints = touchPoint;
        mappedPoints[0] = event.getX();
        mappedPoints[1] = event.getY();
        // use inverseMatrix for mapping
        inverseMatrix.mapPoints(mappedPoints);
        // After mapping, the raw-minus-local offset of the original event is added back.
        mappedPoints[0] += event.getRawX() - event.getX();
        mappedPoints[1] += event.getRawY() - event.getY();
        event.setLocation(mappedPoints[0], mappedPoints[1]);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void invalidate(Rect r) {
        flipRect(r);
        super.invalidate(r);
    }

    @Override
    public ViewParent invalidateChildInParent(int[] location, Rect r) {
        flipRect(r);
        return super.invalidateChildInParent(location, r);
    }

    public UpsideDownRelativeLayout(Context context) {
        super(context);
    }

    public UpsideDownRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UpsideDownRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
