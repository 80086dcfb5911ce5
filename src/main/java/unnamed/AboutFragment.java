/*
 * Fragment for a static about screen. It uses whatever view the base class creates, and inflates
 * the about layout only when that view is null.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renvenix.gametimers.R;

public final class AboutFragment extends BaseFragment
{
    private View rootView;

    public AboutFragment()
    {
    }

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if(rootView == null)
            rootView = inflater.inflate(R.layout.frag_about, container, false);
        return rootView;
    }
}
