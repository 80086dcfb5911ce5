package unnamed;

import android.app.ActivityThread;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

import java.util.ArrayList;

/**
 * Stand-in for Google Play's in-app billing service (a host service that is not rebuilt here), reached
 * by binding the billing intent. It answers unpaid: billing is supported, nothing is owned, and the
 * purchase screen it hands out never completes a purchase (its result comes back cancelled). Only a
 * test's own call to {@link #addOwnedItem} makes it report an item as owned; it signs nothing. It needs
 * a Context only for that purchase screen's PendingIntent, and takes the application's from the host.
 */
public class PlayBillingService extends Binder implements IRemoteService
{
    private static final int RESULT_OK = 0;
    private static final int RESULT_ITEM_NOT_OWNED = 8;

    private final ArrayList<String> ownedItems = new ArrayList<>();
    private final ArrayList<String> ownedData = new ArrayList<>();
    private final ArrayList<String> ownedSignatures = new ArrayList<>();

    public PlayBillingService()
    {
        attachInterface(this, InAppPurchaser.DESCRIPTOR);
    }

    /**
     * for tests only: reports the item as owned, with the purchase data and signature given
     */
    public final void addOwnedItem(String itemId, String purchaseData, String signature)
    {
        ownedItems.add(itemId);
        ownedData.add(purchaseData);
        ownedSignatures.add(signature);
    }

    @Override
    public IBinder asBinder()
    {
        return this;
    }

    @Override
    public int isSupported(int apiVersion, String packageName, String type)
    {
        return RESULT_OK;
    }

    @Override
    public Bundle queryDetails(int apiVersion, String packageName, String type, Bundle request)
    {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", RESULT_OK);
        response.putStringArrayList("DETAILS_LIST", new ArrayList<String>());
        return response;
    }

    @Override
    public Bundle createPurchaseIntent(int apiVersion, String packageName, String itemId, String type)
    {
        // a purchase screen that never completes a purchase: the activity result comes back RESULT_CANCELED
        Intent purchase = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending");
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", RESULT_OK);
        response.putParcelable("BUY_INTENT",
                PendingIntent.getActivity(ActivityThread.currentApplication(), 0, purchase, PendingIntent.FLAG_IMMUTABLE));
        return response;
    }

    @Override
    public Bundle queryOwned(int apiVersion, String packageName, String itemId, String type, String payload)
    {
        Bundle response = new Bundle();
        response.putInt("RESPONSE_CODE", RESULT_OK);
        response.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", new ArrayList<>(ownedItems));
        response.putStringArrayList("INAPP_PURCHASE_DATA_LIST", new ArrayList<>(ownedData));
        response.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", new ArrayList<>(ownedSignatures));
        return response;
    }

    @Override
    public int consumeItem(int apiVersion, String packageName, String token)
    {
        return RESULT_ITEM_NOT_OWNED;
    }
}
