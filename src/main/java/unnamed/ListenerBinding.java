package unnamed;

/**
 * keeps a {@link PremiumListener} registered with the purchaser while the resource is held
 */
public final class ListenerBinding implements ActivityHook
{
    private final InAppPurchaser purchaser;
    private final PremiumListener listener;

    public ListenerBinding(InAppPurchaser purchaser, PremiumListener listener)
    {
        this.purchaser = purchaser;
        this.listener = listener;
    }

    @Override
    public final void acquire()
    {
        purchaser.addPremiumListener(listener);
    }

    @Override
    public final void release()
    {
        purchaser.removePremiumListener(listener);
    }
}
