package unnamed;

import android.app.Activity;
import android.content.Intent;

/**
 * builds the Intent that starts the timer screen for the players chosen on a {@link PlayerCountListener}
 */
public interface PlayerCountIntentFactory
{
    Intent createIntent(Activity activity);
}
