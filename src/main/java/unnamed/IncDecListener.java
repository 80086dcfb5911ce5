package unnamed;

/**
 * told when an IncDecView's increment or decrement button is clicked
 */
public interface IncDecListener
{
    /**
     * Called once for each increment click, and only when a listener is set.
     */
    void onIncrement();

    void onDecrement();
}
