/*
 * Finishes a successful purchase once the payment screen hands over its response as the
 * "payment_id" extra, and does all of its work inside onCreate. It records analytics events,
 * starts a background subscription sync, checks that the response parses as JSON, and passes it on
 * for processing. It then marks the bought item as purchased in the static list of whichever buy
 * adapter Singleton.from_where names, and logs the purchase with price and currency. Finally it
 * refreshes the buy-screen adapters. Shared state comes from the Singleton and from static fields
 * on the adapter and tab classes, which earlier screens must have filled.
 */
package com.sysavan;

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
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Utility.AmplitudeTrager;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.Singleton;

import org.json.JSONObject;

/**
 * The activity sets no content view; its visible output is the success dialog and the refreshed
 * buy lists.
 */
public class PaymentSuccessActivity extends Activity {
    /**
     * Static handle to the live activity: onCreate sets it and onDestroy clears it.
     */
    public static PaymentSuccessActivity instance;
    ProgressBar PROGRESS_BAR;
    String result = "";
    /**
     * Holds this activity as a Context; casts back to Activity below rely on that.
     */
    Context cn = null;
    String content_level_chapter_id = "";
    String content_level_cat_name = "";
    String subject_id_ppu = "";
    String subject_id2 = "";
    String class_id = "";
    /**
     * Raw payment response from the intent extra; it is expected to be a JSON string.
     */
    String payment_id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any content is set, which is why it comes straight after super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        cn = this;
        instance = this;
        payment_id = getIntent().getStringExtra("payment_id");
        System.out.println("Success and Failure response to merchant app... "+payment_id);
        // Any exception from here down is caught and logged below, and every later step is
        // skipped. For example, if the response is not valid JSON, the sync has already started,
        // but processing, the broadcast, the dialog, the list update and the purchase event never
        // happen.
        try {
            // Clears the stored coupon id before anything else, so it is cleared even if a later
            // step throws.
            Singleton.getInstance().coupun_id = "";
            // Records two purchase events for the user held in Singleton.ebs_user_id.
            AmplitudeTrager.setAmplitudeTrager("Successful_Payment", Singleton.getInstance().ebs_user_id, cn, ((Activity) cn).getApplication());
            AmplitudeTrager.setAmplitudeTrager("ecommerce_purchase", Singleton.getInstance().ebs_user_id, cn, ((Activity) cn).getApplication());
            // Adds a third event, with an empty user id, only when PPUConstants.isInClass6To12
            // accepts the stored class name.
            if(PPUConstants.isInClass6To12(Singleton.getInstance().ebs_class_name)){
                AmplitudeTrager.setAmplitudeTrager("ecommerce_purchase_6_to_12", "", cn, ((Activity) cn).getApplication());
            }

            System.out.println("onTransactionSuccess"+payment_id);
            // Starts the sync before the JSON check, so it runs even when the response is
            // rejected.
            SyncSubscription(cn, Singleton.getInstance().ebs_user_id);
            // Throws if the payment response is not valid JSON
            new JSONObject(payment_id);
            // Receives the activity, the raw response and the progress bar field exactly as it
            // stands.
            new PayemntProcessEbs("response", (Activity) cn, payment_id, PROGRESS_BAR);
            // Sends an implicit broadcast with action "OnUpdateSlideNavigation" to any receiver
            // registered for it.
            Intent in = new Intent("OnUpdateSlideNavigation");
            ((Context) cn).sendBroadcast(in);


            // Shows the success dialog with the validity date stored in
            // Singleton.package_valid_till.
            Daiolog_Subscription.In_Dailog_payment_success(PaymentSuccessActivity.this, Singleton.getInstance().package_valid_till);
            // Collects the purchase event's parameters: the transaction id always, and price and
            // currency only when one of the three branches below runs.
            Bundle bundle = new Bundle();
            bundle.putString("transaction_id", payment_id);
            // Picks the static list by from_where: 1 reads Adapter_Buy_Validity, 2
            // Adapter_Buy_Package and 3 Adapter_Offline, each at its own item_pos. Any other value
            // skips the report and list update, so the event carries only the transaction id.
            if(Singleton.getInstance().from_where==1){
                JsonParser parser = new JsonParser(cn);
                // Reports the selected item's name, price and validity date with the fixed values
                // "checked_price_page", "5" and "mobile".
                parser.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page",
                        Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name(),
                        Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice(), Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till(), "5","mobile");

                // Builds a new model that copies every field of the selected item, so the list
                // entry can be swapped as a whole.
                Model_Buy_ValidityList model_buy_validity_list = new Model_Buy_ValidityList();
                model_buy_validity_list.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                model_buy_validity_list.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                model_buy_validity_list.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
                model_buy_validity_list.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                model_buy_validity_list.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                model_buy_validity_list.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                model_buy_validity_list.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                model_buy_validity_list.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                // is_purchased is the only field that differs from the source item, and it is
                // always "Yes".
                model_buy_validity_list.setIs_purchased("Yes");
                model_buy_validity_list.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                model_buy_validity_list.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                model_buy_validity_list.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                model_buy_validity_list.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                model_buy_validity_list.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                model_buy_validity_list.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                model_buy_validity_list.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                model_buy_validity_list.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                // Replaces the element at item_pos, so the adapter that renders this list sees the
                // item as purchased on its next refresh.
                Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos,model_buy_validity_list);
                // Reads price and currency back from the replaced element; they equal the source
                // values because they were copied unchanged.
                bundle.putString("price",Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                bundle.putString("currency",Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
            }else if(Singleton.getInstance().from_where==2){
                JsonParser parser = new JsonParser(cn);
                parser.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page",
                        Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name(),
                        Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice(), Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till(), "5","mobile");

                Model_Buy_ValidityList model_buy_validity_list = new Model_Buy_ValidityList();
                model_buy_validity_list.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                model_buy_validity_list.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                model_buy_validity_list.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                model_buy_validity_list.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                model_buy_validity_list.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                model_buy_validity_list.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                model_buy_validity_list.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                model_buy_validity_list.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                model_buy_validity_list.setIs_purchased("Yes");
                model_buy_validity_list.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                model_buy_validity_list.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                model_buy_validity_list.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                model_buy_validity_list.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                model_buy_validity_list.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                model_buy_validity_list.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                model_buy_validity_list.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                model_buy_validity_list.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());
                Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos,model_buy_validity_list);
                bundle.putString("price",Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                bundle.putString("currency",Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
            }else if(Singleton.getInstance().from_where==3){

                JsonParser parser = new JsonParser(cn);
                parser.send_PaymentProcessReport(cn, Singleton.getInstance().ebs_user_id, "checked_price_page",
                        Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name(),
                        Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice(), Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till(), "5","mobile");

                Model_Buy_ValidityList model_buy_validity_list = new Model_Buy_ValidityList();
                model_buy_validity_list.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                model_buy_validity_list.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                model_buy_validity_list.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                model_buy_validity_list.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                model_buy_validity_list.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                model_buy_validity_list.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                model_buy_validity_list.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                model_buy_validity_list.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                model_buy_validity_list.setIs_purchased("Yes");
                model_buy_validity_list.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                model_buy_validity_list.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                model_buy_validity_list.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                model_buy_validity_list.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                model_buy_validity_list.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                model_buy_validity_list.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                model_buy_validity_list.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                model_buy_validity_list.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());
                Adapter_Offline.list_data.set(Adapter_Offline.item_pos,model_buy_validity_list);
                bundle.putString("price",Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                bundle.putString("currency",Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());

            }

            // Logs the purchase through the app-wide Firebase Analytics instance with the bundle
            // built above.
            GlobalAppClass.getFirebaseAnalytics().logEvent("ecommerce_purchase", bundle);

            // Only Buy_Tab_Package.mAdapter is null-checked here, yet all three adapters are
            // refreshed at once.
            if (Buy_Tab_Package.mAdapter != null) {
                Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                BuyOfflinePackage.adapter_.notifyDataSetChanged();
            }
            // onCreate runs on the UI thread, so runOnUiThread runs this block at once rather than
            // queueing it. The validity adapter is refreshed through its own NotifyList instead of
            // notifyDataSetChanged.
            if (Buy_Tab_Package.mAdapter != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus" + "$$$$$");
                        Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                        Buy_Tab_Validity.mAdapter.NotifyList();
                        BuyOfflinePackage.adapter_.notifyDataSetChanged();
                    }
                });
            }

            // Each of these two blocks checks only its own adapter, so that list is refreshed even
            // when the package adapter is null.
            if (Buy_Tab_Validity.mAdapter != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus" + "$$$$$");
                        Buy_Tab_Validity.mAdapter.NotifyList();
                    }
                });
            }

            // With all three adapters set, this list is refreshed three times in this method.
            if (BuyOfflinePackage.adapter_ != null) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        System.out.println("astatus" + "$$$$$");
                        BuyOfflinePackage.adapter_.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
            // Failures are only logged; the user sees no error and the activity stays open.
            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points to this instance, so destroying an older
        // instance never clears a newer one.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    /**
     * Constructs Check_Subscription on a new thread, so the call does not block onCreate and runs
     * alongside the rest of it.
     */
    protected void SyncSubscription(Context cn, String user_id) {
        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {
                    new Check_Subscription(cn, user_id);
                } catch (Exception e) {
                    // Errors on the worker thread are only printed; they never reach onCreate's
                    // catch block.
                    e.printStackTrace();
                }
            }
        });
        thread.start();
    }
}
