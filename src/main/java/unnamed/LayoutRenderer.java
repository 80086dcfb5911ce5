package unnamed;

import android.graphics.Canvas;
import android.text.Layout;

import com.renvenix.gametimers.ui.view.AutoResizeTextView;

/**
 * lays out and draws the text of an AutoResizeTextView
 */
public interface LayoutRenderer
{
    void prepareLayout(AutoResizeTextView source, int containerWidth, int contentHeight, Layout.Alignment alignment, int textSize);

    void draw(AutoResizeTextView subject, Canvas canvas);
}
