/*
 * One shared dialog button listener that only dismisses the dialog, whichever button was pressed.
 */
package unnamed;

import android.content.DialogInterface;

public enum DismissListener implements DialogInterface.OnClickListener
{
    INSTANCE;

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
