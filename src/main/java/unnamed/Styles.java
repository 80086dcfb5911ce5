package unnamed;

import com.renvenix.gametimers.R;

/**
 * attribute arrays of the custom views
 */
public final class Styles
{
    /**
     * DurationIncDecView: 0 = edit view id, 1 = step value, 2 = step unit (index into StepUnit)
     */
    public static final int[] DurationIncDec = R.styleable.DurationIncDec;
}
