/*
 * On click, flips a setup row's editor to its next child and toggles the row's expanded flag.
 */
package unnamed;

import android.view.View;

import com.renvenix.gametimers.feature.stdtimer.TimerSetupRow;

public final class RowFlipClickListener implements View.OnClickListener
{

    final TimerSetupRow row;

    public RowFlipClickListener(TimerSetupRow row)
    {
        this.row = row;
    }

    @Override
    public final void onClick(View v)
    {

            
        // The animation pair is chosen from the state before the flip and set before showNext,
        // which plays them. expanded changes only afterwards, so updateFlipIcon sees the new
        // value.
        if(row.expanded)
        {
            
            row.editorFlipper.setOutAnimation(AnimationFactory.createOutAnimation(0f, -1f));
            row.editorFlipper.setInAnimation(AnimationFactory.createInAnimation(0f, 1f));
            
        }
        else 
        {
            
            row.editorFlipper.setOutAnimation(AnimationFactory.createOutAnimation(0f, 1f));
            row.editorFlipper.setInAnimation(AnimationFactory.createInAnimation(0f, -1f));
            
        }
        
        row.editorFlipper.showNext();    
        row.expanded = !row.expanded;
        row.updateFlipIcon();
        
        
    }

}
