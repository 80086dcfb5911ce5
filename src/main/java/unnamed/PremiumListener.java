package unnamed;

/**
 * told whether the app has been upgraded
 */
public interface PremiumListener
{
    void onPremiumChanged(boolean isPremium);
}
