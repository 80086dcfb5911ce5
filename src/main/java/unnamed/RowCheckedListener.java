/*
 * Forwards each checked-state change of a compound button to TimerSetupRow.setExpanded, passing
 * the new state and true.
 */
package unnamed;

import android.widget.CompoundButton;

import com.renvenix.gametimers.feature.stdtimer.TimerSetupRow;

public final class RowCheckedListener implements CompoundButton.OnCheckedChangeListener
{

    final TimerSetupRow row;

    public RowCheckedListener(TimerSetupRow row)
    {
        this.row = row;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        row.setExpanded(isChecked, true);
    }

}
