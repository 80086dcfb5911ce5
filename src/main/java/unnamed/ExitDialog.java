/*
 * A PromptDialog that also keeps the Context it was built with.
 */
package unnamed;

import android.content.Context;

public final class ExitDialog extends PromptDialog
{
    public final Context context;

    public ExitDialog(Context context)
    {
        this.context = context;
    }
}
