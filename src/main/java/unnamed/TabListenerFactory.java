package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.app.ActionBar;

/**
 * creates action bar tab listeners that show one fragment per tab
 */
public final class TabListenerFactory implements ActionBar.TabListener
{
    private final FragmentActivity activity;
    private final Class<? extends Fragment> fragmentClass;
    private Fragment fragment;

    private TabListenerFactory(FragmentActivity activity, Class<? extends Fragment> fragmentClass)
    {
        this.activity = activity;
        this.fragmentClass = fragmentClass;

        // a recreated activity gets its fragments back: each is shown only while its tab is selected
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        fragment = fragmentManager.findFragmentByTag(fragmentClass.getName());
        if (fragment != null && !fragment.isDetached())
        {
            fragmentManager.beginTransaction().detach(fragment).commit();
        }
    }

    /**
     * @return a listener that adds the fragment when its tab is first selected,
     *         attaches it when selected again and detaches it when unselected
     */
    public static ActionBar.TabListener create(FragmentActivity activity, Class<? extends Fragment> fragmentClass)
    {
        return new TabListenerFactory(activity, fragmentClass);
    }

    @Override
    public final void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        if (fragment == null)
        {
            fragment = Fragment.instantiate(activity, fragmentClass.getName());
            ft.add(android.R.id.content, fragment, fragmentClass.getName());
        }
        else
        {
            ft.attach(fragment);
        }
    }

    @Override
    public final void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft)
    {
        if (fragment != null)
        {
            ft.detach(fragment);
        }
    }

    @Override
    public final void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft)
    {
    }
}
