/*
 * Wraps another renderer and draws its output rotated 180 degrees. The width seen in prepareLayout
 * is kept as the basis for the rotation pivot in draw.
 */
package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * draws the text of another renderer turned upside down
 */
public final class RotatedTextRenderer implements LayoutRenderer
{

    private int lastWidth;
    
    private final LayoutRenderer delegate;
    
    public RotatedTextRenderer()
    {
        this(AutoResizeTextView.DEFAULT_RENDERER);    
    }
    
    
    private RotatedTextRenderer(LayoutRenderer subject)
    {
        this.delegate = subject;
    }
    
    @Override
    public final void prepareLayout(AutoResizeTextView source,
                                    int containerWidth,
                                    int contentHeight,
                                    Layout.Alignment alignment,
                                    int textSize)
    {
        // draw uses this width, so it stays 0 until prepareLayout has run.
        this.lastWidth = containerWidth;
        delegate.prepareLayout(source, containerWidth, contentHeight, alignment, textSize);
    }

    @Override
    public final void draw(AutoResizeTextView subject, Canvas canvas)
    { 
        
        // save and restoreToCount keep the rotation and shift from leaking into later drawing on
        // the same canvas.
        final int saveCount = canvas.save();
        

        // The pivot sits at half the width and half the text height, e.g. (150, 40) for width 300
        // and height 80. The >>> 1 halves these non-negative values.
        canvas.rotate(180, lastWidth >>> 1, subject.getActualTextHeight() >>> 1);
        
        canvas.translate(subject.getPaddingLeft(), 0);
        
        delegate.draw(subject, canvas);
        
        
        canvas.restoreToCount(saveCount);
    }

}
