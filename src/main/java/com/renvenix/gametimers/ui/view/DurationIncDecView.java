/*
 * An increment/decrement control whose buttons publish a fixed, signed duration step instead of
 * changing a stored value. init reads the step size and unit from layout attributes, sets the
 * label from them, and registers this view as its own IncDecListener, so those callbacks land in
 * onIncrement and onDecrement. Each press wraps the step in a Duration and passes it to a bound
 * DurationEditView, to a DurationConsumer, to both, or to neither.
 */
package com.renvenix.gametimers.ui.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;

import com.renvenix.gametimers.R;
import com.renvenix.gametimers.data.value.Duration;

import unnamed.DurationConsumer;
import unnamed.IncDecListener;

/**
 * Extends IncDecView to
 * apply selected value to a Duration via callback or to a DurationEditView.
 */
public class DurationIncDecView extends IncDecView implements IncDecListener
{

    /**
     * The durationStepUnit attribute is an index into values(), so the declaration order SEC=0,
     * MIN=1, HR=2 is part of the layout contract; valueInMs is the length of one unit in
     * milliseconds.
     */
    public enum StepUnit
    {
        SEC(R.string.timeunit_expr_sec, 1000),
        MIN(R.string.timeunit_expr_min, 60 * 1000),
        HR(R.string.timeunit_expr_hr, 60 * 60 * 1000);
        public final int stringResId;
        public final long valueInMs;
        StepUnit(int resId, long ms)
        {
            this.stringResId = resId;
            this.valueInMs = ms;
        }
    }

    /**
     * -1 means there is no pending lookup; any other value is a view id that is resolved lazily on
     * the next publish.
     */
    private int editViewId = -1;
    protected DurationEditView editView;
    private DurationConsumer listener;
    protected long stepMillis;

    /**
     * Publishes the signed step itself, not a running total.
     */
    private void publishValue(long millis)
    {
        Duration value = Duration.ofMillis(millis);
        if (editViewId != -1)
        {
            // This requires the context to be an Activity. setDurationEditView clears editViewId,
            // so the lookup runs only once, even when it finds nothing, and later presses reuse
            // the stored view.
            setDurationEditView((DurationEditView) ((Activity) getContext()).findViewById(editViewId));
        }

        if (editView != null)
        {
            editView.apply(value);
        }

        if (listener != null)
        {
            listener.accept(value);
        }
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        if (attrs != null)
        {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.DurationIncDec, defStyle, 0);
            editViewId = typedArray.getResourceId(R.styleable.DurationIncDec_durationEditView, -1);
            int stepValue = typedArray.getInt(R.styleable.DurationIncDec_durationStep, 0);
            int stepUnitIndex = typedArray.getInt(R.styleable.DurationIncDec_durationStepUnit, -1);
            typedArray.recycle();
            // Without a unit attribute the label is left as it is and stepMillis stays 0, so both
            // buttons publish a zero duration.
            if (stepUnitIndex >= 0)
            {
                // An index past HR throws ArrayIndexOutOfBoundsException.
                StepUnit stepUnit = StepUnit.values()[stepUnitIndex];
                // The unit string is formatted with the step count; labelView already exists here
                // because IncDecView's constructor ran its own init first.
                super.setText(getResources().getString(stepUnit.stringResId, stepValue));
                // An int times a long gives a long, e.g. step 5 with MIN is 5 * 60000 = 300000 ms.
                stepMillis = stepValue * stepUnit.valueInMs;
            }
        }
        setOnIncDecListener(this);
    }

    @Override
    public final void onDecrement()
    {
        // Publishes the negated step, e.g. -300000 ms for a five-minute step.
        publishValue(-stepMillis);
    }

    @Override
    public final void onIncrement()
    {
        publishValue(stepMillis);
    }

    public void setDurationEditView(DurationEditView editView)
    {
        this.editView = editView;
        // Clearing the id stops publishValue from replacing an explicitly set view with the result
        // of a layout lookup.
        this.editViewId = -1;
    }

    public void setOnDurationIncDecListener(DurationConsumer listener)
    {
        this.listener = listener;
    }
    public DurationIncDecView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public DurationIncDecView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public DurationIncDecView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }
}
