/*
 * On click, forwards a decrement to the IncDecView's listener, looked up at click time, so a
 * listener set later still gets it; with no listener nothing happens.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.ui.view.IncDecView;

public final class DecrementClickListener implements android.view.View.OnClickListener
{
    final IncDecView view;

    public DecrementClickListener(IncDecView incDecView)
    {
        view = incDecView;
    }

    @Override
    public final void onClick(View v)
    {
        final IncDecListener listener = view.getOnIncDecListener();
        if (listener != null)
        {
            listener.onDecrement();
        }
    }
}
