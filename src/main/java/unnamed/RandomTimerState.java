/*
 * Contract for random-timer screen states: enter and exit hooks run on transitions, plus reactions
 * to advance, reset, start and timer updates.
 */
package unnamed;

import com.renvenix.gametimers.feature.rndtimer.state.StateEnum;

public interface RandomTimerState
{
    void exit();

    void onTimerUpdate(Timer timer);

    void advance();

    void enter(RandomTimerState previous, boolean animated);

    void onReset();

    void onStart();

    StateEnum getState();
}
