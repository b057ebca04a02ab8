/*
 * Submits a package purchase to the server's paymentprocess endpoint and, when an order id comes
 * back, marks the chosen package as bought in the app's lists. All the work starts in the
 * constructor: it launches a worker thread that builds the request from its arguments and from
 * fields held in Singleton, posts it, and stores any returned order_id back in Singleton. It then
 * hops to the UI thread to hide the progress bar and either show a failure toast or run the
 * success steps. Those steps clear the coupon id, broadcast a navigation refresh, show the success
 * dialog, start SyncSubscription, and rewrite one row of a static adapter list. The data shared
 * with other screens is mutable static state: the Singleton fields,
 * Package_Detail_Payment.userSubStatus, Fragment_package_PaymentList_Buy_N_IN.package_type_id, and
 * the list_data and item_pos of three adapters.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package;
import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Validity;
import com.Mivinex.Sysavan.Adapters.Adapter_Offline;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PurchaseZeorPrice_Package {
    /**
     * Raw response body from the paymentprocess POST, written on the worker thread and then parsed
     * right away.
     */
    String result = "";
    /**
     * This field and content_level_cat_name keep the chapter id and category read from Singleton
     * just before those Singleton fields are reset to empty strings.
     */
    String content_level_chapter_id = "";
    String content_level_cat_name = "";
    /**
     * Copied from Package_Detail_Payment.userSubStatus when the object is built, not when the
     * thread runs. Only the value "2", in any letter case, lets enrollment_charges carry
     * enrol_amount.
     */
    String user_sub_status = "";

    /**
     * Returns as soon as the worker thread starts, so callers must not expect order_id to be set
     * when construction finishes. coupon_code is dereferenced without a null check, and a
     * non-empty enrollment_consumed is parsed with Integer.parseInt.
     */
    public PurchaseZeorPrice_Package(final Activity activity, final int transaction_discount, final String transaction_amount, final String board_id, final String class_id, final String subject_id, final ProgressBar progressBar1, String unique_package_id_buy_offline, String typeID, final String user_id, final String coupon_code, final String coupun_id, final String unique_package_id, String selectBatchDateSend, final String used_reedem_amount, final String enrol_amount, final String enrollment_consumed ) {
        user_sub_status = Package_Detail_Payment.userSubStatus;
        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                JSONObject request_json = new JSONObject();

                JSONArray jsonArray_package = null;

                try {

                    // An empty coupon code clears the shared coupon id. The request itself sends
                    // the coupun_id argument, not the Singleton value.
                    if (coupon_code.length() <= 0) {
                        Singleton.getInstance().coupun_id = "";
                    }
                    // A positive enrollment_consumed is added to the discount. For example, a
                    // discount of 100 with "50" sends 150, while "0" or "" sends 100 unchanged.
                    // Wrapping the int in String.valueOf and parseInt gives back the same int.
                    if (enrollment_consumed != null && !enrollment_consumed.equals("") && Integer.parseInt(enrollment_consumed) > 0) {
                        request_json.put("transaction_discount",Integer.parseInt(String.valueOf(transaction_discount)) + Integer.parseInt(enrollment_consumed));
                    } else {
                        request_json.put("transaction_discount",transaction_discount);
                    }
                    request_json.put("transaction_amount", transaction_amount);
                    // enrollment_charges is set to enrol_amount only when all three conditions
                    // hold: status "2", a non-empty enrol_amount, and a package_type_id of "7" or
                    // "8". In every other case the key is still sent, but as an empty string.
                    if (user_sub_status != null && !user_sub_status.equals("") && user_sub_status.equalsIgnoreCase("2")) {
                        if(enrol_amount != null && !enrol_amount.equals("")) {
                            if(Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("7")||Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("8")){
                                request_json.put("enrollment_charges",enrol_amount);
                            }
                            else{
                                request_json.put("enrollment_charges","");
                            }
                        }
                        else{
                            request_json.put("enrollment_charges","");
                        }
                    }else{
                        request_json.put("enrollment_charges","");
                    }
                    // Redeemed referral amount and the coupon id and code go into the request
                    // exactly as passed, including when they are empty.
                    request_json.put("referral_amount_consumed",used_reedem_amount);
                    request_json.put("coupon_id",coupun_id);
                    request_json.put("coupon_code",coupon_code);
                    request_json.put("apikey","YOUR_API_KEY");

                    jsonArray_package = new JSONArray();

                    // The loop runs once, so the package array always holds exactly one object.
                    for (int i = 0; i < 1; i++) {

                        JSONObject jsonPackage = new JSONObject();

                        // package_id, price, name, validity, chapter, category and topic all come
                        // from Singleton, so earlier screens must fill them in before this class
                        // is created.
                        jsonPackage.put("package_id", Singleton.getInstance().package_id);
                        jsonPackage.put("purchase_date", "");
                        // Payment type, payment details, currency and status are fixed strings,
                        // not values taken from the caller.
                        jsonPackage.put("pkg_payment_type", "paytm");
                        jsonPackage.put("pkg_payment_details", "Processing");
                        jsonPackage.put("pkg_activation_date", "");
                        if (enrollment_consumed != null && !enrollment_consumed.equals("") && Integer.parseInt(enrollment_consumed) > 0) {
                            jsonPackage.put("discount_amount",Integer.parseInt(String.valueOf(transaction_discount)) + Integer.parseInt(enrollment_consumed));
                        } else {
                            jsonPackage.put("discount_amount", transaction_discount);
                        }
                        jsonPackage.put("package_price",Singleton.getInstance().package_amount);
                        jsonPackage.put("paid_price", transaction_amount);
                        jsonPackage.put("currency", "INR");
                        jsonPackage.put("package_name", Singleton.getInstance().package_name);
                        jsonPackage.put("board_id", board_id);
                        jsonPackage.put("class_id", class_id);
                        jsonPackage.put("subject_id", subject_id);
                        jsonPackage.put("unique_package_id", unique_package_id);
                        jsonPackage.put("valid_till", Singleton.getInstance().package_valid_till);
                        jsonPackage.put("days", "");
                        jsonPackage.put("status", "0");
                        // The purchase_id key carries the user_id argument.
                        jsonPackage.put("purchase_id", user_id);
                        jsonPackage.put("transaction_product_type", "");
                        jsonPackage.put("ip", "");
                        jsonPackage.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
                        jsonPackage.put("package_category_type", Singleton.getInstance().category_ppu);
                        jsonPackage.put("topic_id", Singleton.getInstance().buy_topic_id);
                        // When selectBatchDateSend is null, the batch_value key is left out
                        // entirely rather than sent empty.
                        if (selectBatchDateSend != null) {
                            jsonPackage.put("batch_value", selectBatchDateSend);
                        }

                        jsonArray_package.put(jsonPackage);
                    }

                    request_json.put("package", jsonArray_package);

                    System.out.println("package" + jsonArray_package);

                    // The chapter and category are copied here because the next lines reset them
                    // in Singleton.
                    content_level_chapter_id = Singleton.getInstance().chapter_id_ppu;
                    content_level_cat_name = Singleton.getInstance().category_ppu;

                    // The four PPU fields are reset only after the request is fully built, so a
                    // later purchase does not pick up this one's chapter, category or topic. If a
                    // JSONException is thrown earlier, this reset is skipped.
                    Singleton.getInstance().subject_is_for_ppu = "";
                    Singleton.getInstance().chapter_id_ppu = "";
                    Singleton.getInstance().category_ppu = "";
                    Singleton.getInstance().buy_topic_id = "";

                } catch (JSONException e) {
                    // Even after this exception the flow continues, and the partly built
                    // request_json is still posted below.
                    e.printStackTrace();
                }

                // Blocking network call on the worker thread. The URL is the domain prefix from
                // PPUConstants followed by the paymentprocess path, and the two labels are passed
                // through to WebUtils.
                result = WebUtils.getPostResponse(activity, request_json, PPUConstants.Fetch_Prefixdomainname(activity) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");
                try {

                    // If the response is not valid JSON, the exception is caught and printed, and
                    // Singleton.order_id keeps whatever value it held before.
                    JSONObject resultjsonObject = new JSONObject(result);

                    // Only a status of "success", in any letter case, writes order_id. optString
                    // returns "" when the key is missing, so a success without an order_id still
                    // leaves order_id empty.
                    if (resultjsonObject.optString("status").equalsIgnoreCase("success")) {

                        Singleton.getInstance().order_id = "";
                        Singleton.getInstance().order_id = resultjsonObject.optString("order_id");

                    }


                }catch (JSONException e) {
                    e.printStackTrace();
                }

                // Hiding the progress bar, showing dialogs and toasts, and refreshing adapters all
                // touch views, so they are posted to the main thread.
                activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        progressBar1.setVisibility(View.GONE);

                        // A non-empty shared order_id is the only test for success. Everything in
                        // this branch keys off it, not off the response status.
                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
                            // Package types 7 and 8 refresh the dashboard status before confirming the purchase
                            if(Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("7")||Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("8")){
                                // The success steps wait until GetDashboardStatusTask calls
                                // proceedtobuy. The success flag it passes is not read, so the
                                // steps run however the dashboard check turns out.
                                new GetDashboardStatusTask(activity,true, new DialogCallbackListener() {

                                    @Override
                                    public void proceedtobuy(Boolean success) {

                                        try {

                                            // The coupon id is cleared after an order is created,
                                            // so the next purchase starts without it.
                                            Singleton.getInstance().coupun_id = "";

                                            System.out.println("onTransactionSuccess" + Singleton.getInstance().order_id);

                                            // Broadcasts the action "OnUpdateSlideNavigation" so
                                            // that receivers registered elsewhere can refresh the
                                            // navigation.
                                            Intent in = new Intent("OnUpdateSlideNavigation");
                                            activity.sendBroadcast(in);


                                            // Shows the success dialog with the package_valid_till
                                            // value stored in Singleton.
                                            Daiolog_Subscription.In_Dailog_payment_success(activity, Singleton.getInstance().package_valid_till);
                                            // Starts the subscription sync on its own thread, so
                                            // this callback does not wait for it.
                                            SyncSubscription(activity, user_id);

                                            // from_where picks the list to update: 1 for
                                            // Adapter_Buy_Validity, 2 for Adapter_Buy_Package and
                                            // 3 for Adapter_Offline. Any other value updates no
                                            // list. The row at item_pos is rebuilt field by field
                                            // with is_purchased set to "Yes". An out-of-range
                                            // item_pos throws, and that exception is caught and
                                            // logged below.
                                            if (Singleton.getInstance().from_where == 1) {
                                                Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                                obj.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                                                obj.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                                                obj.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
                                                obj.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                                                obj.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                                                obj.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                                                obj.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                                                obj.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                                                obj.setIs_purchased("Yes");
                                                obj.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                                                obj.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                                                obj.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                                                obj.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                                                obj.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                                                obj.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                                                obj.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                                                obj.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                                                // Replaces the row in the adapter's static list
                                                // instead of changing the old object in place. The
                                                // tab only redraws after notifyDataSetChanged.
                                                Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, obj);

                                            } else if (Singleton.getInstance().from_where == 2) {
                                                Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                                obj.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                                                obj.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                                                obj.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                                                obj.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                                                obj.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                                                obj.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                                                obj.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                                                obj.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                                                obj.setIs_purchased("Yes");
                                                obj.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                                                obj.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                                                obj.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                                                obj.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                                                obj.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                                                obj.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                                                obj.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                                                obj.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());
                                                Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, obj);

                                            } else if (Singleton.getInstance().from_where == 3) {
                                                Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                                obj.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                                                obj.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                                                obj.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                                                obj.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                                                obj.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                                                obj.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                                                obj.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                                                obj.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                                                obj.setIs_purchased("Yes");
                                                obj.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                                                obj.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                                                obj.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                                                obj.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                                                obj.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                                                obj.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                                                obj.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                                                obj.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());
                                                Adapter_Offline.list_data.set(Adapter_Offline.item_pos, obj);

                                            }

                                            // Only the package tab's adapter is checked for null.
                                            // When it exists, all three tabs are told to redraw,
                                            // so a purchase shows up in each list.
                                            if (Buy_Tab_Package.mAdapter != null) {
                                                Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                                                Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                                                BuyOfflinePackage.adapter_.notifyDataSetChanged();
                                            }

                                        } catch (Exception ex) {
                                            // Any failure in these steps is logged under this
                                            // message. Steps that already ran, such as the
                                            // broadcast or the dialog, are not undone.
                                            Log.d("LOG", "Payment Transaction Failed " + ex.getMessage());
                                            ex.printStackTrace();
                                        }

                                    }
                                }).execute();

                                // Returning here keeps the immediate success path below from also
                                // running for package types 7 and 8.
                                return;
                            }
                            // For all other package types, the same success steps as in the
                            // callback above run at once, without the dashboard status check.
                            try {

                                Singleton.getInstance().coupun_id = "";

                                System.out.println("onTransactionSuccess" + Singleton.getInstance().order_id);

                                Intent in = new Intent("OnUpdateSlideNavigation");
                                activity.sendBroadcast(in);

                                Daiolog_Subscription.In_Dailog_payment_success(activity, Singleton.getInstance().package_valid_till);
                                SyncSubscription(activity, user_id);

                                // Same from_where choice as in the callback: 1 for
                                // Adapter_Buy_Validity, 2 for Adapter_Buy_Package and 3 for
                                // Adapter_Offline. The row at item_pos is rewritten with
                                // is_purchased "Yes".
                                if (Singleton.getInstance().from_where == 1) {
                                    Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                    obj.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                                    obj.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                                    obj.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());
                                    obj.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                                    obj.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                                    obj.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                                    obj.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                                    obj.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                                    obj.setIs_purchased("Yes");
                                    obj.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                                    obj.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                                    obj.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                                    obj.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                                    obj.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                                    obj.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                                    obj.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                                    obj.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                                    Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, obj);

                                } else if (Singleton.getInstance().from_where == 2) {
                                    Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                    obj.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                                    obj.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                                    obj.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                                    obj.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                                    obj.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                                    obj.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                                    obj.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                                    obj.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                                    obj.setIs_purchased("Yes");
                                    obj.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                                    obj.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                                    obj.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                                    obj.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                                    obj.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                                    obj.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                                    obj.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                                    obj.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());
                                    Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, obj);

                                } else if (Singleton.getInstance().from_where == 3) {
                                    Model_Buy_ValidityList obj = new Model_Buy_ValidityList();
                                    obj.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                                    obj.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                                    obj.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                                    obj.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                                    obj.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                                    obj.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                                    obj.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                                    obj.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                                    obj.setIs_purchased("Yes");
                                    obj.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                                    obj.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                                    obj.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                                    obj.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                                    obj.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                                    obj.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                                    obj.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                                    obj.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());
                                    Adapter_Offline.list_data.set(Adapter_Offline.item_pos, obj);

                                }

                                // The same null check on the package tab's adapter decides whether
                                // all three tabs are told to redraw.
                                if (Buy_Tab_Package.mAdapter != null) {
                                    Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                                    Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                                    BuyOfflinePackage.adapter_.notifyDataSetChanged();
                                }

                            } catch (Exception ex) {
                                Log.d("LOG", "Payment Transaction Failed " + ex.getMessage());
                                ex.printStackTrace();
                            }

                        } else {
                            // Shown whenever order_id is empty after the call, whether the server
                            // returned a non-success status, unreadable JSON, or a success without
                            // an order_id.
                            Custom_Toast.showCustomAlert_temp("Server not responding, please try again later.", activity);
                        }


                    }
                });

            }
        };

        // The worker thread is started and never joined. The constructor returns while the request
        // is still in flight.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    /**
     * Creates Check_Subscription on a fresh thread so the caller on the UI thread is not blocked.
     * Any exception is only printed.
     */
    protected void SyncSubscription(final Activity activity, final String user_id) {


        Runnable runnable = new Runnable() {

            @Override
            public void run() {

                try {
                    // Check_Subscription is built with the activity and user id. The result of new
                    // is not kept.
                    new Check_Subscription(activity, user_id);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        };

        Thread thread = new Thread(runnable);
        thread.start();
    }
}
