/*
 * Moves state into or out of a Bundle, the direction chosen by save.
 */
package unnamed;

import android.os.Bundle;

public interface BundleStateStore
{
    void transferState(Bundle status, boolean save);
}
