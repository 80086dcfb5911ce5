/*
 * Base for list fragments, holding the list view and an injected adapter.
 */
package unnamed;

import android.widget.ListView;

import com.actionbarsherlock.app.SherlockFragment;

public class BaseListFragment extends SherlockFragment
{
    ListView listView;
    @Injectable
    AvatarAdapter adapter;
}
