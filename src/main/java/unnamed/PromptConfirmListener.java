package unnamed;

import android.content.DialogInterface;

import com.renvenix.gametimers.ui.beardedactivity.BeardedActivity;

/**
 * leaves the screen after all: no more prompts, then the navigation that was asked for
 */
public final class PromptConfirmListener implements DialogInterface.OnClickListener
{
    final BeardedActivity activity;
    final Runnable action;

    public PromptConfirmListener(BeardedActivity activity, Runnable action)
    {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        BeardedActivity.suppressPrompt(activity);
        action.run();
    }
}
