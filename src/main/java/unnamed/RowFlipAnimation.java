/*
 * Resizes the flipper's layout height on each frame, from the height captured in initialize toward
 * the fixed target, in proportion to the interpolated time. After each step it scrolls the
 * ScrollView down just enough to keep the flipper's new bottom edge on screen.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ScrollView;
import android.widget.ViewFlipper;

/**
 * animates a row's flipper from its current height to a target height, scrolling so that the
 * row stays visible while it grows
 */
public final class RowFlipAnimation extends Animation
{

    private final ViewFlipper flipper;
    private final int targetHeight;
    private final ScrollView scrollView;
    private int startHeight;

    public RowFlipAnimation(ViewFlipper flipper, int targetHeight, ScrollView scrollView)
    {
        this.flipper = flipper;
        this.targetHeight = targetHeight;
        this.scrollView = scrollView;
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight)
    {
        super.initialize(width, height, parentWidth, parentHeight);
        // The height the framework reports for the animated view becomes the starting point of
        // every frame.
        startHeight = height;
    }

    @Override
    public final boolean willChangeBounds()
    {
        // Tells the framework that bounds change, since the layout height is rewritten each frame.
        return true;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation t)
    {

        // Example: start 100, target 300, interpolatedTime 0.5 gives 100 + (int) (200 * 0.5) =
        // 200; the cast truncates toward zero.
        int height = startHeight + (int) ((targetHeight - startHeight) * interpolatedTime);
        ViewGroup.LayoutParams layoutParams = flipper.getLayoutParams();
        layoutParams.height = height;
        flipper.requestLayout();

        // the row is a child of the scrolled content
        View row = (View) flipper.getParent();
        // Uses the new height, because the flipper has not been laid out at it yet.
        int bottom = row.getTop() + flipper.getTop() + height;
        int visibleBottom = scrollView.getScrollY() + scrollView.getHeight();
        if (bottom > visibleBottom)
        {
            // Scrolls only downward and only by the overshoot, so a shrinking row never moves the
            // scroll position.
            scrollView.scrollBy(0, bottom - visibleBottom);
        }

    }

}
