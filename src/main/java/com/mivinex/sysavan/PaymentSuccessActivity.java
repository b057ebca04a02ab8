/*
 * Handles the result screen after a payment gateway reports success. It keeps the raw "payment_id"
 * extra as a JSON string, logs analytics events, starts a background subscription sync, and then
 * passes the response to one of two payment processors, chosen by PPUConstants.EYSE_PAYMENT. The
 * Singleton value from_where picks which buy adapter's static list holds the bought item. That
 * item is marked purchased, reported to the server, and logged to Firebase with price and
 * currency, and the buy screens' adapters are then refreshed. A static instance field exposes the
 * live activity so other code can call callEyseDialog or the back handler.
 */
package com.mivinex.sysavan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package;
import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Validity;
import com.Mivinex.Sysavan.Adapters.Adapter_Offline;
import com.Mivinex.Sysavan.BuyModel.BuyOfflinePackage;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Tab_Validity;
import com.Mivinex.Sysavan.BuyModel.Check_Subscription;
import com.Mivinex.Sysavan.BuyModel.PaymentGetways.PayemntProcessEbs;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.EyseTest.models.PayemntProcessEbs_Eyse;
import com.Mivinex.Sysavan.Interface.ManagePaymentBackInterface;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.AmplitudeTrager;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class handles Ebs payment success result callback.
 */
public class PaymentSuccessActivity extends Activity implements ManagePaymentBackInterface {
    /**
     * Context alias for this activity, set in onCreate and read by the anonymous callbacks and the
     * helper calls below.
     */
    Context cn;
    String result = "";
    /**
     * Passed unchanged to both payment processor constructors; this class never shows or hides it.
     */
    ProgressBar PROGRESS_BAR;
    /**
     * Only payment_id is read in this class; it holds the raw intent extra, which must parse as a
     * JSON object for the flow after parsing to run.
     */
    String content_level_chapter_id = "",
            content_level_cat_name = "",
            subject_id_ppu = "",
            subject_id2 = "",
            class_id = "",
            payment_id = "";
    /**
     * Points at the most recently created instance. onDestroy clears it only if it still points at
     * the instance being destroyed.
     */
    public static PaymentSuccessActivity instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content view is attached, or Android throws; no content view is set
        // in this class.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        cn = this;
        instance = this;
        payment_id = getIntent().getStringExtra("payment_id");
        // Logs the whole gateway response string to standard output.
        System.out.println("Success and Failure response to merchant app... " + payment_id);
        try {
            // Clears any applied coupon so a later purchase does not reuse it.
            Singleton.getInstance().coupun_id = "";
            AmplitudeTrager.setAmplitudeTrager("Successful_Payment", Singleton.getInstance().ebs_user_id, cn, getApplication());
            // A nested try keeps a failure in these extra analytics calls from aborting the rest
            // of the success handling.
            try {
                AmplitudeTrager.setAmplitudeTrager("ecommerce_purchase", Singleton.getInstance().ebs_user_id, cn, getApplication());
                // The extra event fires only when PPUConstants classes the user's class name as 6
                // to 12.
                if (PPUConstants.isInClass6To12(Singleton.getInstance().ebs_class_name)) {
                    AmplitudeTrager.setAmplitudeTrager("ecommerce_purchase_6_to_12", "", cn, getApplication());
                }
            } catch (Exception e) {

            }
            System.out.println("onTransactionSuccess" + payment_id);
            // Runs before the JSON parse, so the sync still starts if the response is not valid
            // JSON. The user id is passed as the stSyncTime argument.
            SyncSubscription(cn, Singleton.getInstance().ebs_user_id);
            // Declared final because the dashboard callback below reads it. If payment_id is not
            // valid JSON, this throws and the outer catch skips every step after it.
            final JSONObject jObject = new JSONObject(payment_id);

            if (!PPUConstants.EYSE_PAYMENT) {
                // The work is done inside the constructor, which runs in "response" mode; the
                // returned object is not kept.
                PayemntProcessEbs payemntProcessEbs_Tab_Revamp = new PayemntProcessEbs("response", (Activity) cn, payment_id, PROGRESS_BAR);
                //Update Slide Navigation Here
                Intent navigation = new Intent("OnUpdateSlideNavigation");
                // Broadcasts the "OnUpdateSlideNavigation" action so any registered receiver can
                // refresh the side navigation after the purchase.
                cn.sendBroadcast(navigation);
                // Once the dashboard status task calls proceedtobuy, the success dialog shows the
                // "PaymentId" value from the response. If that key is absent, the JSONException is
                // printed and no dialog appears.
                GetDashboardStatusTask getDashboardStatusTask = new GetDashboardStatusTask(cn, true, new DialogCallbackListener() {
                    @Override
                    public void proceedtobuy(Boolean fromdialog) {
                        try {
                            Daiolog_Subscription.Dailog_payment_success(cn,
                                    jObject.getString("PaymentId"), "");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
                getDashboardStatusTask.execute();
            } else {
                // The Eyse processor also gets the context as its last argument. This branch
                // starts no dashboard task and shows no dialog.
                PayemntProcessEbs_Eyse payemntProcessEbs_Tab_Revamp = new PayemntProcessEbs_Eyse("response", (Activity) cn, payment_id, PROGRESS_BAR, null,cn);
                //Update Slide Navigation Here
                Intent navigation = new Intent("OnUpdateSlideNavigation");
                cn.sendBroadcast(navigation);
            }
            // Firebase event parameters. transaction_id is the whole JSON response string, not a
            // single field of it.
            Bundle bundle = new Bundle();
            bundle.putString("transaction_id", payment_id);
            // from_where picks the source list: 1 is Adapter_Buy_Validity, 2 is
            // Adapter_Buy_Package, 3 is Adapter_Offline. Any other value skips reporting, and the
            // bundle then carries only transaction_id.
            if (Singleton.getInstance().from_where == 1) {
                JsonParser jsp = new JsonParser(cn);
                // Reports the bought item's name, price and valid_till together with the fixed
                // values "checked_price_page", "5" and "mobile". item_pos must be a valid index
                // into list_data; otherwise the outer catch ends the flow before analytics and
                // adapter refresh.
                jsp.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page", Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name(),
                        Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice(),
                        Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till(), "5", "mobile");
                // Builds a new model that copies every field of the selected entry except
                // is_purchased, which is forced to "Yes".
                Model_Buy_ValidityList md = new Model_Buy_ValidityList();
                md.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                md.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                md.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
                md.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                md.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                md.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                md.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                md.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                md.setIs_purchased("Yes");
                md.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                md.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                md.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                md.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                md.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                md.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                md.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                md.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                // Replaces the list slot with the copy, so the adapter now renders the item as
                // purchased. Any holder of the old object still sees the old flag.
                Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, md);
                // Reads price and currency back from the replaced entry; they equal the values
                // copied from the original.
                bundle.putString("price", Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                bundle.putString("currency", Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());

            } else if (Singleton.getInstance().from_where == 2) {
                // Same report, copy and replace sequence as branch 1, applied to the package
                // adapter's static list and position.
                JsonParser jsp = new JsonParser(cn);
                jsp.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page",
                        Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name(),
                        Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice(),
                        Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till(), "5",
                        "mobile");
                // As in branch 1, every field is copied and only is_purchased changes.
                Model_Buy_ValidityList md = new Model_Buy_ValidityList();
                md.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                md.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                md.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                md.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                md.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                md.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                md.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                md.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                md.setIs_purchased("Yes");
                md.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                md.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                md.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                md.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                md.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                md.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                md.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                md.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());
                Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, md);
                bundle.putString("price", Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                bundle.putString("currency", Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());

            } else if (Singleton.getInstance().from_where == 3) {
                // Same sequence for the offline adapter's static list and position.
                JsonParser jsp = new JsonParser(cn);
                jsp.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page",
                        Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name(),
                        Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice(),
                        Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till(), "5",
                        "mobile");
                // As in the other branches, every field is copied and only is_purchased changes.
                Model_Buy_ValidityList md = new Model_Buy_ValidityList();
                md.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                md.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                md.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                md.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                md.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                md.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                md.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                md.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                md.setIs_purchased("Yes");
                md.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                md.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                md.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                md.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                md.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                md.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                md.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                md.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());
                Adapter_Offline.list_data.set(Adapter_Offline.item_pos, md);
                bundle.putString("price", Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                bundle.putString("currency", Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());

            }
            // Runs for every from_where value, with whatever price and currency the chosen branch
            // added.
            GlobalAppClass.getFirebaseAnalytics().logEvent("ecommerce_purchase", bundle);
            // onCreate runs on the main thread, so these notifications take effect at once. The
            // guard checks only the package tab's adapter before touching all three.
            if (Buy_Tab_Package.mAdapter != null) {
                Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                BuyOfflinePackage.adapter_.notifyDataSetChanged();
            }

            if (Buy_Tab_Package.mAdapter != null) {
                // Called from the main thread, runOnUiThread runs the action immediately rather
                // than posting it. The validity tab is refreshed here through its NotifyList
                // method, not notifyDataSetChanged.
                PaymentSuccessActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus$$$$$");
                        Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                        Buy_Tab_Validity.mAdapter.NotifyList();
                        BuyOfflinePackage.adapter_.notifyDataSetChanged();
                    }
                });
            }
            // Separate guard so the validity list refreshes whenever its adapter exists, whatever
            // the package tab's state.
            if (Buy_Tab_Validity.mAdapter != null) {
                PaymentSuccessActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus$$$$$");
                        Buy_Tab_Validity.mAdapter.NotifyList();

                    }
                });
            }
            // Likewise refreshes the offline package list on its own null check.
            if (BuyOfflinePackage.adapter_ != null) {
                PaymentSuccessActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus$$$$$");
                        BuyOfflinePackage.adapter_.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // Any exception above, such as a JSON parse error or a bad item_pos, ends up here. It
            // is only logged, and the activity stays open.
            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Stops an older instance's destruction from clearing a reference that a newer instance
        // has already set.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Shows the Eyse success dialog with empty id fields and the slot start date held in
     * Singleton.
     */
    public void callEyseDialog() {
        Daiolog_Subscription.Dailog_payment_success_eyse(cn,
                "", "",Singleton.open_slot_start_date);
    }

    @Override
    public void managePaymentBackDialog(String dialogType) {
        // Whatever the dialog type, the activity closes through mangeBack. A null dialogType would
        // throw at contains.
        if (dialogType.contains("Failed"))
            mangeBack();
        else
            mangeBack();
    }

    private void mangeBack() {
        // finish comes first, then overridePendingTransition sets the slide-in-left and
        // slide-out-right exit animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


    /**
     * Runs the Check_Subscription constructor on a new, unjoined thread so its work stays off the
     * main thread. onCreate continues at once, and errors are only printed.
     */
    protected void SyncSubscription(final Context cn, final String stSyncTime) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new Check_Subscription(cn, stSyncTime);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
