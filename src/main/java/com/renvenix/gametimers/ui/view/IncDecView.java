/*
 * A horizontal LinearLayout that builds its children in code: a decrement button, a centred label
 * and an increment button. It stores an IncDecListener for callers to read back, and each button's
 * click listener is constructed with this view. The button images and the label background switch
 * between a dark and a light drawable set, starting dark. Label text and size are changed through
 * the setText and setTextSize overloads.
 */
package com.renvenix.gametimers.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renvenix.gametimers.R;

import unnamed.AppTheme;
import unnamed.DecrementClickListener;
import unnamed.IncDecListener;
import unnamed.IncrementClickListener;

public class IncDecView extends LinearLayout
{
    private IncDecListener listener;

    private TextView labelView;
    private ImageButton decButton;
    private ImageButton incButton;

    public IncDecView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public IncDecView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public IncDecView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(attrs, defStyleAttr);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        // Any padding set by attributes is overridden to zero, so the children sit flush with the
        // edges.
        setPadding(0, 0, 0, 0);
        setOrientation(LinearLayout.HORIZONTAL);
        // One WRAP_CONTENT params object is shared by all three children.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Each child is built with the container's attrs and defStyle, so the same XML attributes
        // are applied to the buttons and the label too.
        decButton = new ImageButton(getContext(), attrs, defStyle);
        decButton.setOnClickListener(new DecrementClickListener(this));
        decButton.setContentDescription(getContext().getText(R.string.incDec_dec));
        incButton = new ImageButton(getContext(), attrs, defStyle);
        incButton.setOnClickListener(new IncrementClickListener(this));
        incButton.setContentDescription(getContext().getText(R.string.incDec_inc));
        labelView = new TextView(getContext(), attrs, defStyle);
        labelView.setGravity(Gravity.CENTER);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.incDec_textSize));

        // The add order fixes the left-to-right order: decrement, label, increment.
        addView(decButton, params);
        addView(labelView, params);
        addView(incButton, params);
        // The dark drawables stay in place until setTheme(AppTheme) is called.
        setTheme(true);
    }

    /**
     * true picks the dark set and false the light one; only the button images and the label
     * background change.
     */
    private void setTheme(boolean isDark)
    {
        if (isDark)
        {
            decButton.setImageResource(R.drawable.widget_incdec_dark_dec);
            incButton.setImageResource(R.drawable.widget_incdec_dark_inc);
            labelView.setBackgroundResource(R.drawable.widget_incdec_dark_lbl);
        }
        else
        {
            decButton.setImageResource(R.drawable.widget_incdec_light_dec);
            incButton.setImageResource(R.drawable.widget_incdec_light_inc);
            labelView.setBackgroundResource(R.drawable.widget_incdec_light_lbl);
        }
    }

    // REGION: Accessors

    public ImageButton getDecButton()
    {
        return decButton;
    }

    public ImageButton getIncButton()
    {
        return incButton;
    }

    public TextView getLabelView()
    {
        return labelView;
    }

    public IncDecListener getOnIncDecListener()
    {
        return listener;
    }

    // REGION: Mutators


    public void setOnIncDecListener(IncDecListener listener)
    {
        this.listener = listener;
    }

    public void setText(int resid)
    {
        labelView.setText(resid);
    }

    public void setText(CharSequence text)
    {
        labelView.setText(text);
    }

    public void setTextSize(float size)
    {
        // Unlike init, this uses TextView's default unit, scaled pixels.
        labelView.setTextSize(size);
    }

    public void setTheme(AppTheme theme)
    {
        setTheme(theme.isDark());
    }

}
