/*
 * Robolectric tests for the purchaser that HomeActivity_ exposes as resultHandler. Each test
 * registers a fake billing service, or none, starts Home, and records every premium value sent to
 * the listener. A service that reports billing as unsupported, an absent service, and one that
 * cannot be bound each leave the app unpaid. An owned item or a purchase result whose signature
 * does not verify is not counted either.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Base64;

import com.renvenix.gametimers.feature.home.HomeActivity_;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPairGenerator;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InAppPurchaserTest
{
    /**
     * The bind action that startHome registers, together with the package, so that a bindService
     * call for that intent reaches the fake service.
     */
    private static final String BIND = "com.android.vending.billing.InAppBillingService.BIND";

    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Each premium value passed to the listener, in order. Every test expects exactly one false.
     */
    private final List<Boolean> told = new ArrayList<>();
    private HomeActivity_ home;

    /**
     * With a null service nothing is registered, so binding finds no service.
     */
    private InAppPurchaser startHome(PlayBillingService service)
    {
        if (service != null)
        {
            shadowOf(application).setComponentNameAndServiceForBindServiceForIntent(
                    new Intent(BIND).setPackage("com.android.vending"),
                    new ComponentName("com.android.vending", "Billing"), service);
        }
        home = Robolectric.buildActivity(HomeActivity_.class).setup().get();
        home.resultHandler.addPremiumListener(told::add);
        return home.resultHandler;
    }

    @Test
    public void billingUnsupportedLeavesTheAppUnpaidWithoutAskingWhatIsOwned()
    {
        startHome(new PlayBillingService()
        {
            @Override
            public int isSupported(int apiVersion, String packageName, String type)
            {
                // Returns 3, which the test's name treats as billing being unsupported. queryOwned
                // throws so that the test fails if ownership is queried anyway.
                return 3;
            }

            @Override
            public android.os.Bundle queryOwned(int apiVersion, String packageName, String itemId, String type, String payload)
            {
                throw new AssertionError("asked what is owned where billing is unsupported");
            }
        });
        assertEquals(Arrays.asList(false), told);
    }

    @Test
    public void anAbsentOrRefusedServiceLeavesTheAppUnpaidAndStartsNoPurchase()
    {
        // With no service, finish(home) starts no intent sender request, so no purchase flow
        // begins.
        InAppPurchaser purchaser = startHome(null);
        assertEquals(Arrays.asList(false), told);
        purchaser.finish(home);
        assertNull(shadowOf(home).getLastIntentSenderRequest());

        told.clear();
        // In this second case the action is registered but declared unbindable, so the bind
        // attempt itself is refused.
        shadowOf(application).declareActionUnbindable(BIND);
        startHome(null);
        assertEquals(Arrays.asList(false), told);
    }

    @Test
    public void aPurchaseWhoseSignatureDoesNotVerifyDoesNotCount() throws Exception
    {
        // A purchase record naming the real item id, with purchaseState 0.
        String purchase = "{\"productId\":\"" + InAppPurchaser.ITEM_ID + "\",\"purchaseState\":0}";
        // The record is signed with a key pair generated fresh for this run, so the signature does
        // not verify with the purchaser's key.
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(KeyPairGenerator.getInstance("RSA").generateKeyPair().getPrivate());
        signer.update(purchase.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        PlayBillingService service = new PlayBillingService();
        service.addOwnedItem(InAppPurchaser.ITEM_ID, purchase, signature);
        InAppPurchaser purchaser = startHome(service);
        assertEquals(Arrays.asList(false), told);

        // handleActivityResult claims only its own request code, returning true for it and false
        // for any other. Even a claimed result with a response code of 0 adds no true value.
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", purchase).putExtra("INAPP_DATA_SIGNATURE", signature);
        assertTrue(purchaser.handleActivityResult(InAppPurchaser.REQUEST_CODE, Activity.RESULT_OK, result));
        assertFalse(purchaser.handleActivityResult(InAppPurchaser.REQUEST_CODE + 1, Activity.RESULT_OK, result));
        assertEquals(Arrays.asList(false), told);
    }
}
