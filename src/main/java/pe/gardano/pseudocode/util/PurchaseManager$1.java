/*
 * Setup callback that, once billing setup succeeds, launches the purchase flow for one product id
 * on behalf of a PurchaseManager. It borrows the manager's helper, activity and purchase listener
 * and marks the helper busy with flagStartAsync. It then asks the billing service for a buy intent
 * and starts it for a result. Each failure inside the flow clears the busy flag and reports an
 * IabResult to the purchase listener, while setup failure or any other exception goes to
 * notifyFailure.
 */
package pe.gardano.pseudocode.util;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.os.RemoteException;

import pe.gardano.pseudocode.billing.IabHelper;
import pe.gardano.pseudocode.billing.IabResult;

public class PurchaseManager$1 implements IabHelper.OnIabSetupFinishedListener {
    /**
     * The only product this callback will try to buy, fixed at construction.
     */
    private String sku;
    private PurchaseManager manager;

    public PurchaseManager$1(PurchaseManager manager, String sku) {
        this.manager = manager;
        this.sku = sku;
    }

    @Override
    public final void onIabSetupFinished(IabResult result) {
        Helper.log((Object) "Setup finished.");
        // A failed setup never starts a purchase; the user only sees the generic failure message.
        if (!result.isSuccess()) {
            // Oh noes, there was a problem.
            manager.notifyFailure();
            return;
        }
        // Go ahead and buy CUP
        try {
            IabHelper helper = manager.helper;
            Activity activity = manager.activity;
            IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener = manager.purchaseFinishedListener;
            int requestCode = PurchaseManager.REQUEST_CODE;
            String itemType = "inapp";
            // These guards run before the busy flag is raised. An exception from any of them skips
            // the purchase and reaches notifyFailure through the outer catch.
            helper.checkNotDisposed();
            helper.checkSetupDone("launchPurchaseFlow");
            helper.flagStartAsync("launchPurchaseFlow");

            if (itemType.equals("subs") && !helper.subscriptionsSupported) {
                IabResult r = new IabResult(-1009,
                        "Subscriptions are not available.");
                helper.flagEndAsync();
                if (purchaseFinishedListener != null) {
                    purchaseFinishedListener.onIabPurchaseFinished(r, null);
                }
            } else {
                try {
                    helper.logDebug("Constructing buy intent for " + sku + ", item type: " + itemType);
                    // Billing API version 3 request; the trailing null is the developer payload,
                    // left empty.
                    Bundle buyIntentBundle = helper.service.getBuyIntent(3, helper.context.getPackageName(), sku, itemType, null);
                    int response = helper.getResponseCodeFromBundle(buyIntentBundle);
                    // Zero means success. Any other code clears the busy flag and is passed to the
                    // listener with a null purchase.
                    if (response != 0) {
                        helper.logError("Unable to buy item, Error response: " + IabHelper.getResponseDesc(response));
                        helper.flagEndAsync();
                        IabResult errorResult = new IabResult(response, "Unable to buy item");
                        if (purchaseFinishedListener != null) {
                            purchaseFinishedListener.onIabPurchaseFinished(errorResult, null);
                        }
                    } else {
                        PendingIntent pendingIntent = buyIntentBundle.getParcelable("BUY_INTENT");
                        helper.logDebug("Launching buy intent for " + sku + ". Request code: " + requestCode);
                        // Stores the request code, listener and item type on the helper before the
                        // flow starts. The flow's result returns to the activity under
                        // requestCode, which is 1001 unless REQUEST_CODE was changed.
                        helper.requestCode = requestCode;
                        helper.purchaseListener = purchaseFinishedListener;
                        helper.purchasingItemType = itemType;
                        // The three zeros are the fill-in flag mask, flag values and extra flags,
                        // so no intent flags are altered.
                        activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                                requestCode, new Intent(),
                                Integer.valueOf(0), Integer.valueOf(0),
                                Integer.valueOf(0));
                    }
                } catch (IntentSender.SendIntentException e) {
                    helper.logError("SendIntentException while launching purchase flow for sku " + sku);
                    e.printStackTrace();
                    helper.flagEndAsync();
                    // Both catch branches clear the busy flag before telling the listener, each
                    // with its own negative result code and message.
                    IabResult errorResult = new IabResult(-1004, "Failed to send intent.");
                    if (purchaseFinishedListener != null) {
                        purchaseFinishedListener.onIabPurchaseFinished(errorResult, null);
                    }
                } catch (RemoteException e) {
                    helper.logError("RemoteException while launching purchase flow for sku " + sku);
                    e.printStackTrace();
                    helper.flagEndAsync();
                    IabResult errorResult = new IabResult(-1001, "Remote exception while starting purchase flow");
                    if (purchaseFinishedListener != null) {
                        purchaseFinishedListener.onIabPurchaseFinished(errorResult, null);
                    }
                }
            }
        } catch (Exception e) {
            manager.notifyFailure();
            e.printStackTrace();
        }

        // have we been disposed of in the meantime?
        if (manager.helper == null) {
            manager.notifyFailure();
        }
    }
}
