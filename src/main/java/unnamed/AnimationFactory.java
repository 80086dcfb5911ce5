package unnamed;

import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

/**
 * slide animations for flippers; positions are fractions of the animated view's own size
 */
public final class AnimationFactory
{

    /**
     * In milliseconds, shared by every slide.
     */
    public static final long DURATION = 220L;

    private AnimationFactory()
    {
    }

    private static Animation slide(float fromX, float toX, float fromY, float toY)
    {
        // Every position is a fraction of the view's own size: 1f is one full width or height.
        Animation result = new TranslateAnimation(Animation.RELATIVE_TO_SELF, fromX, Animation.RELATIVE_TO_SELF, toX,
                                                  Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        result.setDuration(DURATION);
        return result;
    }

    /**
     * the incoming view slides sideways from fromX to its place at toX
     */
    public static Animation createInAnimation(float toX, float fromX)
    {
        return slide(fromX, toX, 0f, 0f);
    }

    /**
     * the outgoing view slides sideways from its place at fromX to toX
     */
    public static Animation createOutAnimation(float fromX, float toX)
    {
        return slide(fromX, toX, 0f, 0f);
    }

    /**
     * a vertical flip from position from to position to: the incoming view arrives from (from - to)
     */
    public static Animation createIn(float from, float to)
    {
        // The y axis points down. Example: createIn(1, 0) starts one height below and slides up
        // into place.
        return slide(0f, 0f, from - to, 0f);
    }

    /**
     * a vertical flip from position from to position to: the outgoing view leaves to (from - to)
     */
    public static Animation createOut(float from, float to)
    {
        return slide(0f, 0f, 0f, from - to);
    }

}
