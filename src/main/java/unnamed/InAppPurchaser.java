/*
 * Binds to the Play billing service on acquire, asks it on connection whether the item is owned,
 * and tells listeners the answer; the last answer is cached for listeners added later. finish
 * starts the purchase flow, and the hosting activity must pass its results to
 * handleActivityResult. That method sets premium only when the returned data carries a signature
 * that verifies against the licence key. release unbinds and drops the service, after which finish
 * does nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import com.renvenix.gametimers.component.billing.AppLicenceKey;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * the upgrade, bought in-app through the Play billing service (API version 3):
 * finds out whether it is owned, starts its purchase, and tells every {@link PremiumListener}
 */
public final class InAppPurchaser implements ActivityHook, ServiceConnection
{
    /**
     * the interface name the billing service's binder is attached under
     */
    public static final String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";
    public static final String ITEM_ID = "premium";
    /**
     * Request code of the purchase flow; handleActivityResult uses it to recognise its own result.
     */
    public static final int REQUEST_CODE = 0x5eed;

    private static final String TAG = "InAppPurchaser";
    private static final int API_VERSION = 3;
    private static final String ITEM_TYPE = "inapp";
    /**
     * The billing response code for success.
     */
    private static final int BILLING_RESPONSE_RESULT_OK = 0;

    @Injectable
    @ApplicationQualifier
    private Context context;
    /**
     * built through its injectable constructor, which selects the key's protocol
     */
    @Injectable
    private AppLicenceKey licenceKey;

    /**
     * LinkedHashSet keeps registration order and ignores a listener added twice.
     */
    private final Set<PremiumListener> listeners = new LinkedHashSet<PremiumListener>();
    /**
     * Null until the first answer, so addPremiumListener can tell unknown apart from false.
     */
    private Boolean premium;
    private boolean bound;
    private IRemoteService service;

    @Override
    public final void acquire()
    {
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        // bindService returns false when the service cannot be bound; the app is then reported
        // non-premium at once instead of waiting for a connection that will not come.
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound)
        {
            setPremium(false);
        }
    }

    @Override
    public final void release()
    {
        if (bound)
        {
            context.unbindService(this);
            bound = false;
        }
        // Cleared even when not bound, so finish does nothing after release.
        service = null;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder)
    {
        // queryLocalInterface yields an object only for a binder implemented in this process; null
        // leaves owned false.
        service = binder == null ? null : (IRemoteService) binder.queryLocalInterface(DESCRIPTOR);
        boolean owned = false;
        if (service != null)
        {
            try
            {
                String packageName = context.getPackageName();
                // Ownership is asked only if the service supports in-app items at API version 3; a
                // remote failure is logged and leaves owned false.
                if (service.isSupported(API_VERSION, packageName, ITEM_TYPE) == BILLING_RESPONSE_RESULT_OK)
                {
                    owned = isOwned(service.queryOwned(API_VERSION, packageName, ITEM_ID, ITEM_TYPE, null));
                }
            }
            catch (RemoteException e)
            {
                Log.e(TAG, "Cannot query the billing service", e);
            }
        }
        // Reported on every connection, so listeners hear false whenever the query did not
        // succeed.
        setPremium(owned);
    }

    @Override
    public final void onServiceDisconnected(ComponentName name)
    {
        // The binding stays in place, and onServiceConnected may run again when the service
        // reconnects.
        service = null;
    }

    /**
     * starts the purchase of the upgrade; its answer comes to {@link #handleActivityResult}
     */
    public final void finish(Activity activity)
    {
        if (service == null)
        {
            return;
        }
        try
        {
            Bundle response = service.createPurchaseIntent(API_VERSION, context.getPackageName(), ITEM_ID, ITEM_TYPE);
            // Only a success code leads to the buy intent; other codes end without any report.
            if (response.getInt("RESPONSE_CODE") == BILLING_RESPONSE_RESULT_OK)
            {
                PendingIntent purchase = response.getParcelable("BUY_INTENT");
                // The flow's answer comes back to the activity's onActivityResult with
                // REQUEST_CODE; the fill-in intent is empty and no flags are set.
                activity.startIntentSenderForResult(purchase.getIntentSender(), REQUEST_CODE, new Intent(), 0, 0, 0);
            }
        }
        catch (RemoteException | IntentSender.SendIntentException e)
        {
            Log.e(TAG, "Cannot start the purchase", e);
        }
    }

    /**
     * @return whether the result answers this purchaser's request
     */
    public final boolean handleActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Other request codes return false so the caller can handle them.
        if (requestCode != REQUEST_CODE)
        {
            return false;
        }
        // A missing RESPONSE_CODE extra reads as success, and premium is set only for verified
        // data. A cancelled or failed purchase still returns true, since the request was this
        // purchaser's, and leaves premium as it was.
        if (resultCode == Activity.RESULT_OK && data != null && data.getIntExtra("RESPONSE_CODE", BILLING_RESPONSE_RESULT_OK) == BILLING_RESPONSE_RESULT_OK
                && verify(data.getStringExtra("INAPP_PURCHASE_DATA"), data.getStringExtra("INAPP_DATA_SIGNATURE")))
        {
            setPremium(true);
        }
        return true;
    }

    /**
     * registers the listener, and tells it whether the app is premium when that is known
     */
    public final void addPremiumListener(PremiumListener listener)
    {
        listeners.add(listener);
        if (premium != null)
        {
            // Called at once with the cached value, so a listener added after the answer still
            // hears it.
            listener.onPremiumChanged(premium);
        }
    }

    public final void removePremiumListener(PremiumListener listener)
    {
        listeners.remove(listener);
    }

    private void setPremium(boolean isPremium)
    {
        premium = isPremium;
        // Every listener is told on each call, even when the value has not changed.
        for (PremiumListener listener : listeners)
        {
            listener.onPremiumChanged(isPremium);
        }
    }

    private boolean isOwned(Bundle owned)
    {
        // A failed query counts as not owned.
        if (owned.getInt("RESPONSE_CODE") != BILLING_RESPONSE_RESULT_OK)
        {
            return false;
        }
        ArrayList<String> items = owned.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
        ArrayList<String> data = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // The three lists are parallel: index i of each describes the same purchase. The first
        // entry for the item whose signature verifies is enough.
        for (int i = 0; i < items.size(); i++)
        {
            if (ITEM_ID.equals(items.get(i)) && verify(data.get(i), signatures.get(i)))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * @return whether the purchase data was signed with the app's licence key
     */
    private static boolean verify(String purchaseData, String signature)
    {
        try
        {
            // The key string is base64 of an X.509 public key, and the key is rebuilt on each
            // call.
            PublicKey key = KeyFactory.getInstance("RSA")
                    .generatePublic(new X509EncodedKeySpec(Base64.decode(getLicenceKey(), Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // getBytes uses the platform default charset, which on Android is UTF-8.
            verifier.update(purchaseData.getBytes());
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        }
        catch (GeneralSecurityException | RuntimeException e)
        {
            Log.w(TAG, "Purchase signature does not verify", e);
            return false;
        }
    }

    /**
     * @return the app's public key, base64 X.509; valid once the key object is built by the injector
     */
    private static String getLicenceKey()
    {
        // A normal return is used as it is; if the message is null, Base64.decode fails in verify
        // and the purchase counts as not verified.
        try
        {
            return AppLicenceKey.checkLicenceKey();
        }
        catch (Exception e)
        {
            // the assembled key is handed over as the exception's message
            return e.getMessage();
        }
    }
}
