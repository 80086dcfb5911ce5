package unnamed;

import android.content.Context;

public final class ExitDialog extends TimerSpec2
{
    public final Context context;

    public ExitDialog(Context context)
    {
        this.context = context;
    }
}
