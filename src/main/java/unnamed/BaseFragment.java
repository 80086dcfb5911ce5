/*
 * Common base for the app's plain fragments, adding nothing to SherlockFragment.
 */
package unnamed;

import com.actionbarsherlock.app.SherlockFragment;

public class BaseFragment extends SherlockFragment {}
