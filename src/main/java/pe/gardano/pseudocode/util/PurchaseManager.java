/*
 * Drives a consumable donation purchase through three chained listeners built in the constructor.
 * A successful purchase is consumed. Response 7 instead triggers an inventory refresh on a
 * background thread, whose listener consumes the pending product if present. Successful
 * consumption adds coffeeAmount to the stored cup total and shows a thanks message, while failures
 * reach the user through PurchaseListener.showMessage. The constructor leaves helper, coffeeAmount
 * and pendingSku at their defaults, so they must be filled before a flow starts.
 */
package pe.gardano.pseudocode.util;

import android.app.Activity;
import android.os.Handler;

import pe.gardano.pseudocode.BuildConfig;
import pe.gardano.pseudocode.R;
import pe.gardano.pseudocode.billing.IabHelper;
import pe.gardano.pseudocode.billing.IabHelper$2;
import pe.gardano.pseudocode.billing.IabResult;
import pe.gardano.pseudocode.billing.Inventory;
import pe.gardano.pseudocode.billing.Purchase;

public class PurchaseManager {

    /**
     * Request code the purchase flow's activity result comes back under; PurchaseManager$1 copies
     * it onto the helper.
     */
    public static int REQUEST_CODE = 1001;
    public boolean debugMode = BuildConfig.DEBUG;

    public IabHelper helper;
    Activity activity;
    public PurchaseListener listener;
    IabHelper.OnIabPurchaseFinishedListener purchaseFinishedListener;

    /**
     * Read when consumption finishes, not when the purchase starts, so it must still hold the
     * amount for the pending purchase at that point.
     */
    public int coffeeAmount;
    /**
     * Product id looked up in a refreshed inventory; reset to null after every consumption
     * attempt.
     */
    public String pendingSku;
    IabHelper.QueryInventoryFinishedListener inventoryListener;
    IabHelper.OnConsumeFinishedListener consumeListener;

    public PurchaseManager(Activity activity, PurchaseListener listener) {
        this.purchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
            @Override
            public void onIabPurchaseFinished(IabResult result, final Purchase purchase) {
                Helper.log((Object) ("Purchase finished: " + result + ", purchase: "
                        + purchase));
                // if we were disposed of in the meantime, quit.
                if (helper == null)
                    return;

                if (result.isSuccess()) {
                    Helper.log((Object) "Purchase successful.");

                    try {
                        // Cups are credited only once consumption finishes. If another async
                        // operation is running, the user sees the connection error and nothing is
                        // credited.
                        helper.consumeAsync(purchase, consumeListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                        PurchaseManager.this.listener.showMessage(PurchaseManager.this.activity.getResources().getString(R.string.failed_billing_cant_connect));
                    }
                } else {
                    Helper.log((Object) ("error Purchase.:" + purchase +
                            "::" + +result.response));

                    // Response 7 re-queries the inventory rather than failing at once; any other
                    // unsuccessful result goes straight to notifyFailure.
                    if (result.response == 7) {
                        // Query the inventory again on a background thread
                        try {
                            // Created on the calling thread, so its looper belongs to that thread
                            // for results posted back from the query thread.
                            Handler handler = new Handler();
                            helper.checkNotDisposed();
                            helper.checkSetupDone("queryInventory");
                            // Same guard order as in PurchaseManager$1: disposal and setup checks,
                            // then the busy flag, before the query thread starts. An exception at
                            // any step ends in notifyFailure.
                            helper.flagStartAsync("refresh inventory");
                            new Thread(new IabHelper$2(helper, false, null, null, inventoryListener, handler)).start();
                        } catch (Exception e) {
                            e.printStackTrace();
                            notifyFailure();
                        }
                    } else {
                        notifyFailure();
                    }
                }
            }
        };

        // Listener that's called when we finish querying the items and
        // subscriptions we own
        this.inventoryListener = new IabHelper.QueryInventoryFinishedListener() {
            @Override
            public void onQueryInventoryFinished(IabResult result, Inventory inventory) {
                Helper.log((Object) "Query inventory finished.");

                if (!result.isSuccess()) {
                    notifyFailure();
                    return;
                }

                // Only the pending product is looked up; a product missing from the inventory
                // reports failure.
                Purchase purchase = inventory.purchaseMap.get(pendingSku);
                if (purchase != null) {
                    Helper.log((Object) "We have gas. Consuming it.");
                    try {
                        helper.consumeAsync(purchase, consumeListener);
                    } catch (IabHelper.IabAsyncInProgressException e) {
                        e.printStackTrace();
                        PurchaseManager.this.listener.showMessage(PurchaseManager.this.activity.getResources().getString(R.string.failed_billing_cant_connect));
                    }
                } else {
                    Helper.log((Object) "We don't have gas :(");
                    notifyFailure();
                }

            }
        };

        // Called when consumption is complete
        this.consumeListener = new IabHelper.OnConsumeFinishedListener() {
            @Override
            public void onConsumeFinished(final Purchase purchase, IabResult result) {
                Helper.log((Object) ("Consumption finished. Purchase: " + purchase
                        + ", result: " + result));

                // if we were disposed of in the meantime, quit.
                if (helper == null)
                    return;

                if (result.isSuccess()) {
                    Helper.log((Object) "Consumption successful. Provisioning.");
                    // Credits only after consumption succeeds: with 3 cups stored and coffeeAmount
                    // 2, the stored total becomes 5.
                    NOSQLManager.addCoffee(coffeeAmount);
                    PurchaseManager.this.listener.showMessage(PurchaseManager.this.activity.getResources().getString(R.string.successful_thanks));
                } else {
                    notifyFailure();
                }
                // Reset after both success and failure, so a later inventory refresh does not look
                // up this product unless pendingSku is set again.
                pendingSku = null;
                Helper.log((Object) "End consumption flow.");

            }
        };

        this.listener = listener;
        this.activity = activity;
    }

    /**
     * Shared failure path that shows the generic item-purchase failure string through the
     * listener.
     */
    void notifyFailure() {
        this.listener.showMessage(activity.getResources().getString(R.string.failed_item_purchase));
    }

    /**
     * Callback of the purchase flow.
     */
    public interface PurchaseListener {
        /**
         * Receives every user-facing outcome of the purchase flow, both the thanks text and each
         * failure string.
         */
        void showMessage(String message);

        void onPurchaseComplete();
    }
}
