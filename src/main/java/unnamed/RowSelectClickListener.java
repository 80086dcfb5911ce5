/*
 * On click, calls the static TimerSetupRow.flipWarningPane with the WarningPane given at
 * construction and true.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.TimerSetupRow;

public final class RowSelectClickListener implements View.OnClickListener
{

    final TimerSetupRow row;
    final WarningPane target;
    
    public RowSelectClickListener(TimerSetupRow row, WarningPane target)
    {
        this.row = row;
        this.target = target;
    }

    @Override
    public final void onClick(View v)
    {
       TimerSetupRow.flipWarningPane(target, true);
    }

}
