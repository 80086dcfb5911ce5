/*
 * A TextView that first paints an optional Drawable and then its text, so the text lies on top of
 * the image.
 */
package com.renvenix.gametimers.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class NamedImageView extends TextView
{
    private Drawable image;

    @Override
    protected void onDraw(Canvas canvas)
    {
        // With a null image, only the text is drawn.
        if (image != null)
        {
            image.draw(canvas);
        }
        super.onDraw(canvas);
    }

    protected NamedImageView(Context context)
    {
        super(context);
    }
}
