/*
 * Writes state into a Bundle and reads it back from one.
 */
package unnamed;

import android.os.Bundle;

public interface BundleStateListener
{
    void save(Bundle outState);

    void restore(Bundle savedInstanceState);
}
