/*
 * List fragment showing attribution entries. It uses the base class view or inflates its own
 * layout, then finds the list inside it. Next it runs the injector over itself, and finally gives
 * the injected adapter an inflater and attaches it to the list.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.renvenix.gametimers.R;

public final class ArtworkAttributionFragment extends BaseListFragment
{
    private View rootView;

    public ArtworkAttributionFragment()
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
            rootView = inflater.inflate(R.layout.frag_artwork_attribution, container, false);
        listView = (ListView)(rootView != null ? rootView.findViewById(R.id.list) : null);
        // The adapter is read only after Injector.inject(this), the step that handles the
        // @Injectable adapter field. The inflater and list binding must therefore stay below it.
        Injector.inject(this);
        adapter.setInflater(getActivity().getLayoutInflater());
        listView.setAdapter(adapter);
        return rootView;
    }
}
