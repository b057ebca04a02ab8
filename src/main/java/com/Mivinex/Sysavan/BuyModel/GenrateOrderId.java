/*
 * Creates a server-side payment order for the selected package, then hands that order to the Paytm
 * payment SDK and updates local purchase state when the SDK reports back. The constructor starts a
 * worker thread at once. That thread builds a JSON request from its arguments and from the shared
 * Singleton, posts it to the paymentprocess endpoint, and writes the returned order id and
 * checksum back onto the Singleton. On the UI thread it hides the progress bar and calls
 * onStartTransaction, which reads those Singleton values into the Paytm parameter map. The SDK
 * callbacks unlock content in the local database, replace rows in static adapter lists, log
 * analytics events and start a background subscription sync, so the order of Singleton writes and
 * reads across these steps matters.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Package;
import com.Mivinex.Sysavan.Adapters.Adapter_Buy_Validity;
import com.Mivinex.Sysavan.Adapters.Adapter_Offline;
import com.Mivinex.Sysavan.BuyModel.PaymentGetways.MerchantDetail;
import com.Mivinex.Sysavan.ChapterFragmentActivity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;
import com.amplitude.api.Amplitude;
import com.com.em.util.LogEm;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.paytm.pgsdk.PaytmMerchant;
import com.paytm.pgsdk.PaytmOrder;
import com.paytm.pgsdk.PaytmPGService;
import com.paytm.pgsdk.PaytmPaymentTransactionCallback;

import java.util.HashMap;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenrateOrderId {

    /**
     * Raw body of the paymentprocess POST response; it is parsed on the worker thread right after
     * the call returns.
     */
    String result = "";
    /**
     * Snapshots of the Singleton chapter, category and subject taken before clearHistory wipes
     * them, so onTransactionResponse still knows which content was bought; that callback blanks
     * them again once the local update is done.
     */
    String content_level_chapter_id = "", content_level_cat_name = "", subject_id_ppu = "";
    /**
     * Copies of constructor arguments kept on the instance because the SDK callbacks run long
     * after the constructor returns; user_sub_status is taken from
     * Package_Detail_Payment.userSubStatus at construction time.
     */
    String subject_id2 = "", class_id = "", user_id = "", selectBatchDate = "",
            used_reedem_amount = "", enrol_amount = "",
            renew_validity_months = "", user_sub_status = "";
    /**
     * Preferences read in onStartTransaction for CUST_ID and in the success path for the user's
     * class name, and passed to every analytics call.
     */
    SharedPreferences pref;
    /**
     * These three values are passed as they stand to each UtilCommon.logFireBaseEvents call in the
     * callbacks.
     */
    private String subScriptSubjects;
    private String smaTitle;
    private String worksheetServiceId;

    /**
     * Starting the purchase is the only thing the constructor does, and it returns as soon as the
     * worker thread is started; the progress bar passed in is hidden later on the UI thread,
     * whatever the server answered. Amounts arrive as strings, except transaction_discount, which
     * is an int.
     */
    public GenrateOrderId(final Activity activity, final int transaction_discount, final String transaction_amount,
                          final String board_id, String class_id, String subject_id, final ProgressBar progressBar,
                          final String user_mobile, final String user_email, String user_id,
                          final String coupon_code,
                          final String coupun_id, final String unique_package_id, String selectBatchDate,
                          String used_reedem_amount, String enrol_amount,
                          final String enrollment_consumed, String renew_validity_months) {
        // The preferences are loaded before the thread starts so that onStartTransaction can read
        // the stored user id when the UI step calls it.
        pref = SharedPrefrences.getPreferences(activity);
        System.out.println("subject_id" + Singleton.getInstance().category_ppu);
        // A non-empty Singleton subject_is_for_ppu wins over the subject_id argument: with the
        // Singleton holding "12" and the argument "5", "12" is sent. This read has to happen
        // before clearHistory empties that field on the worker thread.
        if (Singleton.getInstance().subject_is_for_ppu.length() > 0) {
            this.subject_id2 = Singleton.getInstance().subject_is_for_ppu;
        } else {
            this.subject_id2 = subject_id;
        }
        user_sub_status = Package_Detail_Payment.userSubStatus;
        this.user_id = user_id;
        this.class_id = class_id;
        this.selectBatchDate = selectBatchDate;
        this.used_reedem_amount = used_reedem_amount;
        this.enrol_amount = enrol_amount;
        this.renew_validity_months = renew_validity_months;
        // The network call blocks, so request building, posting and response parsing all run on
        // this separate thread; only the final step goes back to the UI thread.
        Runnable r = new Runnable() {
            JSONObject jmain = new JSONObject();

            @Override
            public void run() {// Get Json Data and send to server
                try {
                    // An empty coupon code clears the shared coupon id, but the request below
                    // still uses the coupun_id argument captured by this constructor, not the
                    // Singleton value.
                    if (coupon_code.length() <= 0) {
                        Singleton.getInstance().coupun_id = "";
                    }
                    // Any positive enrollment_consumed value is added to the discount before it is
                    // sent. Example: transaction_discount 100 and enrollment_consumed "50" give a
                    // transaction_discount of 150. A null, empty or zero value sends the discount
                    // unchanged.
                    if (enrollment_consumed != null && !enrollment_consumed.isEmpty() && Integer.parseInt(enrollment_consumed) > 0) {
                        jmain.put("transaction_discount", Integer.parseInt(String.valueOf(transaction_discount)) + Integer.parseInt(enrollment_consumed));
                    } else {
                        jmain.put("transaction_discount", transaction_discount);
                    }
                    jmain.put("transaction_amount", transaction_amount);

                    // Enrollment charges are sent only when the subscription status is "2",
                    // enrol_amount is non-empty and the package type held by
                    // Fragment_package_PaymentList_Buy_N_IN is "7" or "8". Every other case sends
                    // an empty string, so the key is always present.
                    if (user_sub_status != null && user_sub_status != "" && user_sub_status.equalsIgnoreCase("2")
                            && enrol_amount != null && enrol_amount != ""
                            && (Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("7") || Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("8"))) {
                        jmain.put("enrollment_charges", enrol_amount);
                    } else {
                        jmain.put("enrollment_charges", "");
                    }

                    // The redeemed referral amount is forwarded exactly as the caller passed it.
                    jmain.put("referral_amount_consumed", used_reedem_amount);
                    // A renewal is marked only when Buy_Pager holds both a renewal package id and
                    // a reference number, and that id matches the Singleton's current package id.
                    // Then purchase_type "1" and parent_order_id are added; otherwise neither key
                    // appears in the request.
                    if (Buy_Pager.package_id_renewal != null && Buy_Pager.package_id_renewal != "" && Buy_Pager.reference_number != null && Buy_Pager.reference_number != "") {
                        if (Singleton.getInstance().package_id.equalsIgnoreCase(Buy_Pager.package_id_renewal)) {

                            jmain.put("purchase_type", "1");
                            jmain.put("parent_order_id", Buy_Pager.reference_number);

                        }
                    }
                    jmain.put("coupon_id", coupun_id);
                    jmain.put("coupon_code", coupon_code);
                    jmain.put("apikey", "YOUR_API_KEY");

                    // Renewal months are always sent, even when empty, next to the optional
                    // renewal keys above.
                    jmain.put("renew_validity_months", renew_validity_months);

                    JSONArray jarray = new JSONArray();

                    // The loop runs exactly once, so the package array always holds a single entry
                    // describing the Singleton's current package.
                    for (int i = 0; i < 1; i++) {
                        JSONObject jsubmain = new JSONObject();
                        jsubmain.put("package_id", Singleton.getInstance().package_id);
                        // Purchase and activation dates go out blank, with payment type "paytm",
                        // payment details "Processing" and status "0" as fixed values at order
                        // creation time.
                        jsubmain.put("purchase_date", "");
                        jsubmain.put("pkg_payment_type", "paytm");
                        jsubmain.put("pkg_payment_details", "Processing");
                        jsubmain.put("pkg_activation_date", "");

                        // The same discount sum as the top-level transaction_discount is used
                        // here, so both fields carry one value. Example: 100 plus consumed "50"
                        // sends 150 in both.
                        if (enrollment_consumed != null && !enrollment_consumed.isEmpty() && Integer.parseInt(enrollment_consumed) > 0) {
                            jsubmain.put("discount_amount", Integer.parseInt(String.valueOf(transaction_discount)) + Integer.parseInt(enrollment_consumed));
                        } else {
                            jsubmain.put("discount_amount", transaction_discount);
                        }
                        // package_price is the Singleton list amount, while paid_price is the
                        // transaction amount the caller computed.
                        jsubmain.put("package_price", Singleton.getInstance().package_amount);
                        jsubmain.put("paid_price", transaction_amount);
                        jsubmain.put("currency", "INR");
                        jsubmain.put("package_name", Singleton.getInstance().package_name);
                        jsubmain.put("board_id", board_id);
                        jsubmain.put("class_id", class_id);
                        jsubmain.put("subject_id", subject_id2);
                        jsubmain.put("unique_package_id", unique_package_id);
                        jsubmain.put("valid_till", Singleton.getInstance().package_valid_till);
                        jsubmain.put("days", Singleton.getInstance().package_days);
                        jsubmain.put("status", "0");
                        // The purchase_id key carries the user id passed to the constructor.
                        jsubmain.put("purchase_id", user_id);
                        jsubmain.put("transaction_product_type", "");
                        jsubmain.put("ip", "");
                        jsubmain.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
                        // The "subjectforall" category is sent to the server as "subject", and
                        // every other category is sent unchanged. The local snapshot taken below
                        // keeps "subjectforall", so the callback can still tell the two apart.
                        if (Singleton.getInstance().category_ppu.equalsIgnoreCase("subjectforall")) {
                            jsubmain.put("package_category_type", "subject");
                        } else {
                            jsubmain.put("package_category_type", Singleton.getInstance().category_ppu);
                        }
                        jsubmain.put("topic_id", Singleton.getInstance().buy_topic_id);

                        // batch_value is omitted only for null; an empty batch date is still sent
                        // as an empty string.
                        if (selectBatchDate != null) {
                            jsubmain.put("batch_value", selectBatchDate);
                        }
                        jarray.put(jsubmain);
                    }

                    jmain.put("package", jarray);
                    System.out.println("package" + jarray);
                    // These snapshots must be taken before clearHistory, because it empties the
                    // Singleton fields they read.
                    content_level_chapter_id = Singleton.getInstance().chapter_id_ppu;
                    content_level_cat_name = Singleton.getInstance().category_ppu;
                    subject_id_ppu = Singleton.getInstance().subject_is_for_ppu;
                    // clearHistory must stay after every Singleton read above. Moving it earlier
                    // would send empty chapter, category, topic and days values.
                    clearHistory();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // This is a blocking POST to the domain prefix for this activity plus
                // "api/v1.0/paymentprocess"; the two trailing labels are passed through to
                // WebUtils.
                result = WebUtils.getPostResponse(activity, jmain, PPUConstants.Fetch_Prefixdomainname(activity) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");

                try {
                    // Only a "success" status replaces the Singleton order id and checksum; any
                    // other status leaves them as they were. A body that isn't JSON ends in the
                    // catch below.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("status").equalsIgnoreCase("success")) {
                        Singleton.getInstance().order_id = "";
                        Singleton.getInstance().order_id = jsonObject.optString("order_id");
                        Singleton.getInstance().checkSumHash = "";
                        Singleton.getInstance().checkSumHash = jsonObject.optString("checksum");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Hiding the progress bar and launching the payment screen both touch views, so
                // this step is posted to the UI thread.
                activity.runOnUiThread(new Runnable() {
                    public void run() {//Initiialise Paytm Payment Solution
                        progressBar.setVisibility(View.GONE);
                        // A non-empty Singleton order id is the only check that decides whether to
                        // open the payment screen or show the "Server not responding" toast.
                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {
                            // The charged amount adds the enrollment fee only under the same
                            // status "2", type 7/8 condition used for enrollment_charges, and only
                            // when there is no discount. Example: transaction "499" and enrol
                            // "100" with discount 0 charge "599", while any positive discount
                            // charges "499". Both strings must be plain integers for parseInt.
                            if (user_sub_status != null && user_sub_status != "" && user_sub_status.equalsIgnoreCase("2")
                                    && enrol_amount != null && !enrol_amount.isEmpty()
                                    && (Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("7") || Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("8"))) {
                                if (transaction_discount > 0) {
                                    onStartTransaction(activity, transaction_amount, user_mobile, user_email, user_id);
                                } else {
                                    onStartTransaction(activity, String.valueOf(Integer.parseInt(transaction_amount) + Integer.parseInt(enrol_amount)), user_mobile, user_email, user_id);
                                }
                            } else {
                                onStartTransaction(activity, transaction_amount, user_mobile, user_email, user_id);
                            }
                            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);  /// to keep keyBoard hidden
                        } else {
                            Custom_Toast.showCustomAlert_temp("Server not responding, please try again later.", activity);
                        }
                    }
                });

            }
        };
        Thread t = new Thread(r);
        t.start();//Start Thread r
    }

    /**
     * Builds the Paytm parameter map and opens the payment screen in production mode. It must run
     * after the server step has stored the order id and checksum on the Singleton, because both
     * are read from there rather than passed in. The callbacks below carry the rest of the flow.
     */
    public void onStartTransaction(final Activity activity, String order_amt, String mobile, String email, String user_id) {//Transaction Process
        Random rand = new Random(System.currentTimeMillis());
        rand.nextInt(2);
        rand.nextInt(10000);
        //create new service for transaction with Environment
        PaytmPGService Service = PaytmPGService.getProductionService();


        //Now First Initialise the Parameter's
        HashMap<String, String> paramMap = new HashMap<String, String>();

        //these are mandatory parameters

        paramMap.put("MID", MerchantDetail.MID);
        // ORDER_ID and CHECKSUMHASH have to be the pair returned by the same paymentprocess
        // response, since both are read from the Singleton fields written together on the worker
        // thread.
        paramMap.put("ORDER_ID", Singleton.getInstance().order_id);
        // The customer id comes from the stored USERID preference, not from the user_id argument.
        paramMap.put("CUST_ID", pref.getString(PPUConstants.USERID, ""));
        paramMap.put("INDUSTRY_TYPE_ID", MerchantDetail.INDUSTRY_TYPE_ID);
        paramMap.put("CHANNEL_ID", MerchantDetail.CHANNEL_ID);
        // TXN_AMOUNT is the amount the UI step chose, which may include the enrollment fee.
        paramMap.put("TXN_AMOUNT", order_amt);
        paramMap.put("WEBSITE", MerchantDetail.WEBSITE);

        // An empty email is sent as an empty string, so the EMAIL key is always present in the
        // map.
        if (email.length() > 0) {
            paramMap.put("EMAIL", email);
        } else {
            paramMap.put("EMAIL", "");
        }
        paramMap.put("MOBILE_NO", mobile);
        // The callback URL carries the same Singleton order id as a query parameter.
        paramMap.put("CALLBACK_URL", "https://securegw.paytm.in/theia/paytmCallback?ORDER_ID=" + Singleton.getInstance().order_id);
        paramMap.put("CHECKSUMHASH", Singleton.getInstance().checkSumHash);

        PaytmOrder Order = new PaytmOrder(paramMap);
        new PaytmMerchant(MerchantDetail.GENRATE_CHECKSUM_URL, MerchantDetail.VERIFY_CHECKSUM_URL);

        // The service is initialised with the built order before startPaymentTransaction opens the
        // payment UI; results arrive only through the callback object passed here.
        Service.initialize(Order, null);
        Service.startPaymentTransaction(activity, true, true, new PaytmPaymentTransactionCallback() {

            @Override
            public void someUIErrorOccurred(String s) {
                System.out.println("someUIErrorOccurred" + s);

                UtilCommon.logFireBaseEvents(activity, pref, "fail_payment", subScriptSubjects, smaTitle,worksheetServiceId);
            }

            @Override
            public void onTransactionResponse(Bundle bundle) {//Response Getting
                try {
                    // "subject" marks the subject and all its chapters as "1,1,1". "subjectforall"
                    // also marks every subject of class_id. Any other category edits one chapter's
                    // status string. An empty category skips the whole update.
                    if (content_level_cat_name != null && content_level_cat_name.length() > 0) {
                        if (content_level_cat_name.equalsIgnoreCase("subject")) {
                            MyDataBaseManager_PPU db = new MyDataBaseManager_PPU(activity);
                            db.update_FullChapterLptStatus(subject_id_ppu, "1,1,1");
                            db.update_SubjectPurchaseStatus(subject_id_ppu, "1,1,1");
                            ChapterFragmentActivity.txt_price_chapter.setVisibility(View.GONE);
                        } else if (content_level_cat_name.equalsIgnoreCase("subjectforall")) {
                            MyDataBaseManager_PPU db = new MyDataBaseManager_PPU(activity);
                            db.update_FullChapterLptStatus(subject_id_ppu, "1,1,1");
                            db.update_AllSubjectPurchaseStatus(class_id, "1,1,1");
                            db.update_SubjectPurchaseStatus(subject_id_ppu, "1,1,1");
                            ChapterFragmentActivity.txt_price_chapter.setVisibility(View.GONE);
                        } else {
                            // The status string keeps its learn, practice and test flags at
                            // character positions 0, 2 and 4, as in "1,1,1". Example: "0,0,0" with
                            // category "practice" becomes "0,1,0". A string shorter than five
                            // characters makes setCharAt throw, and the catch below then skips the
                            // rest of this block.
                            String lptStatus = FetachDataByDataBase.fetchLptStatus(content_level_chapter_id, activity);

                            StringBuilder myName = new StringBuilder(lptStatus);
                            // The Singleton is_purchased_status gets the same flag edits as the
                            // database string, so the in-memory and stored states match after the
                            // update.
                            StringBuilder myName2 = new StringBuilder(Singleton.getInstance().is_purchased_status);
                            System.out.println("myName" + myName);

                            if (content_level_cat_name.equalsIgnoreCase("learn")) {
                                myName2.setCharAt(0, '1');
                                myName.setCharAt(0, '1');

                            } else if (content_level_cat_name.equalsIgnoreCase("practice")) {
                                myName2.setCharAt(2, '1');
                                myName.setCharAt(2, '1');

                            } else if (content_level_cat_name.equalsIgnoreCase("test")) {
                                myName2.setCharAt(4, '1');
                                myName.setCharAt(4, '1');
                            } else if (content_level_cat_name.equalsIgnoreCase("learn_practice_test")) {
                                myName.setCharAt(0, '1');
                                myName.setCharAt(2, '1');
                                myName.setCharAt(4, '1');

                                myName2.setCharAt(0, '1');
                                myName2.setCharAt(2, '1');
                                myName2.setCharAt(4, '1');
                            }

                            System.out.println("lptstatus" + myName.toString());
                            Singleton.getInstance().is_purchased_status = "";
                            // The edited in-memory status is published first, then the chapter row
                            // is written with the edited database string.
                            Singleton.getInstance().is_purchased_status = myName2.toString();
                            MyDataBaseManager_PPU db = new MyDataBaseManager_PPU(activity);
                            db.update_ChapterLptStatus(content_level_chapter_id, myName.toString());
                        }
                        // After the update the snapshot fields are blanked, so a second response
                        // on the same instance finds an empty category and skips this block.
                        subject_id_ppu = "";
                        content_level_chapter_id = "";
                        content_level_cat_name = "";
                    }
                } catch (Exception exp) {
                }
                // Only the exact status "TXN_FAILURE" is routed to onTransactionCancel, with the
                // fixed message "Transaction Cancelled".
                if (bundle.get("STATUS") != null && bundle.get("STATUS").equals("TXN_FAILURE")) {
                    onTransactionCancel("Transaction Cancelled", bundle);
                } else {

                    // Package types 7 and 8 refresh the dashboard status before the success handling
                    if (Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("7") ||
                            Fragment_package_PaymentList_Buy_N_IN.package_type_id.equalsIgnoreCase("8")) {
                        // For types 7 and 8 the success steps run inside the dashboard task's
                        // callback, after that task finishes; the proceed flag it delivers is not
                        // examined.
                        new GetDashboardStatusTask(activity, true, new DialogCallbackListener() {
                            @Override
                            public void proceedtobuy(Boolean proceed) {
                                try {
                                    // Analytics calls sit in their own try blocks, so a failure
                                    // while logging doesn't stop the report, broadcast, dialog and
                                    // list updates that follow.
                                    UtilCommon.logFireBaseEvents(activity, pref, "Successful_Payment", subScriptSubjects, smaTitle,worksheetServiceId);
                                    try {
                                        UtilCommon.logFireBaseEvents(activity, pref, "ecommerce_purchase", subScriptSubjects, smaTitle,worksheetServiceId);
                                        LogEm.e("EM", "::::::::::::::Payment Success:::::::::::::");
                                        // The extra class-range event is logged only when the
                                        // stored class name falls in the range
                                        // PPUConstants.isInClass6To12 accepts.
                                        if (PPUConstants.isInClass6To12(pref.getString(PPUConstants.USER_CLASS_NAME, ""))) {
                                            UtilCommon.logFireBaseEvents(activity, pref, "ecommerce_purchase_6_to_12", subScriptSubjects, smaTitle,worksheetServiceId);
                                        }
                                    } catch (Exception e) {

                                    }

                                    JsonParser jsonParser = new JsonParser(activity);
                                    // The same payment report call is made on the failure path.
                                    // Its package_days value is read after clearHistory has
                                    // emptied that Singleton field.
                                    jsonParser.send_PaymentProcessReport(activity, user_id, "checked_price_page", Singleton.getInstance().package_name, Singleton.getInstance().package_price, Singleton.getInstance().package_days, "5", "mobile");
                                    // The shared coupon id is cleared only after a successful
                                    // payment, so it does not carry over into the next purchase.
                                    Singleton.getInstance().coupun_id = "";
                                    System.out.println("onTransactionSuccess" + bundle);
                                    Intent intent = new Intent("OnUpdateSlideNavigation");//ACTION CAN BE ANYTHING BUT SHOULD BE SAME AT RECEIVER ACTIVITY
                                    activity.sendBroadcast(intent);
                                    // The success dialog shows the ORDERID and INVOICE_URL values
                                    // taken from the SDK response bundle.
                                    Daiolog_Subscription.Dailog_payment_success(activity, bundle.getString("ORDERID"), bundle.getString("INVOICE_URL"));
                                    // The subscription sync runs on its own thread, so the list
                                    // updates below don't wait for it.
                                    SyncSubscription(activity, user_id);
                                    // from_where selects which adapter's static list gets its
                                    // selected row replaced: 1 for validity, 2 for package, 3 for
                                    // offline. The replacement copies every field of that row and
                                    // sets is_purchased to "Yes".
                                    if (Singleton.getInstance().from_where == 1) {
                                        Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();

                                        // Only this branch checks bounds. When the check fails,
                                        // the new, unfilled model is still written to item_pos
                                        // whenever the list exists.
                                        if (Adapter_Buy_Validity.list_data != null && Adapter_Buy_Validity.list_data.size() > Adapter_Buy_Validity.item_pos) {
                                            model_buy_validityList.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                                            model_buy_validityList.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                                            model_buy_validityList.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());

                                            model_buy_validityList.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                                            model_buy_validityList.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                                            model_buy_validityList.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                                            model_buy_validityList.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                                            model_buy_validityList.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                                            model_buy_validityList.setIs_purchased("Yes");
                                            model_buy_validityList.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                                            model_buy_validityList.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                                            model_buy_validityList.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                                            model_buy_validityList.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                                            model_buy_validityList.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                                            model_buy_validityList.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                                            model_buy_validityList.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                                            model_buy_validityList.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                                        }
                                        if (Adapter_Buy_Validity.list_data != null) {
                                            Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, model_buy_validityList);
                                        }
                                    } else if (Singleton.getInstance().from_where == 2) {
                                        Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                                        // This branch reads list_data and item_pos without checks;
                                        // an exception here lands in the outer catch, which logs
                                        // it and moves on to analytics.
                                        model_buy_validityList.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                                        model_buy_validityList.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                                        model_buy_validityList.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                                        model_buy_validityList.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                                        model_buy_validityList.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                                        model_buy_validityList.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                                        model_buy_validityList.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                                        model_buy_validityList.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                                        model_buy_validityList.setIs_purchased("Yes");
                                        model_buy_validityList.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                                        model_buy_validityList.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                                        model_buy_validityList.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                                        model_buy_validityList.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                                        model_buy_validityList.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                                        model_buy_validityList.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                                        model_buy_validityList.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                                        model_buy_validityList.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());

                                        Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, model_buy_validityList);
                                    } else if (Singleton.getInstance().from_where == 3) {
                                        Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                                        model_buy_validityList.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                                        model_buy_validityList.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                                        model_buy_validityList.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                                        model_buy_validityList.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                                        model_buy_validityList.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                                        model_buy_validityList.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                                        model_buy_validityList.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                                        model_buy_validityList.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                                        model_buy_validityList.setIs_purchased("Yes");
                                        model_buy_validityList.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                                        model_buy_validityList.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                                        model_buy_validityList.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                                        model_buy_validityList.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                                        model_buy_validityList.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                                        model_buy_validityList.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                                        model_buy_validityList.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                                        model_buy_validityList.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());

                                        Adapter_Offline.list_data.set(Adapter_Offline.item_pos, model_buy_validityList);
                                    }
                                    // Only the validity tab's adapter is null-checked, and all
                                    // three adapters are notified together once that check passes.
                                    if (Buy_Tab_Validity.mAdapter != null) {
                                        Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                                        BuyOfflinePackage.adapter_.notifyDataSetChanged();
                                        Buy_Tab_Package.mAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                    // A failure anywhere in the success steps is only logged, and
                                    // the Firebase and Amplitude calls below still run.
                                    Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
                                    e.printStackTrace();
                                }
                                // ADD_PAYMENT_INFO is logged twice with the same bundle, once
                                // before and once after the Firebase user id is set to this user.
                                Bundle params1 = new Bundle();
                                params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Payment Sucess");
                                GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params1);
                                GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
                                GlobalAppClass.getFirebaseAnalytics().setUserId(user_id);
                                GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params1);
                                GlobalAppClass.getInstance().trackScreenView("Payment Sucess");
                                Amplitude.getInstance().setUserId(user_id);
                            }
                        }).execute();
                    } else {
                        // For all other package types the same success steps run at once on the
                        // callback, with no dashboard refresh first.
                        try {
                            UtilCommon.logFireBaseEvents(activity, pref, "Successful_Payment", subScriptSubjects, smaTitle,worksheetServiceId);
                            try {
                                UtilCommon.logFireBaseEvents(activity, pref, "ecommerce_purchase", subScriptSubjects, smaTitle,worksheetServiceId);
                                LogEm.e("EM", "::::::::::::::Payment Success:::::::::::::");
                                if (PPUConstants.isInClass6To12(pref.getString(PPUConstants.USER_CLASS_NAME, ""))) {
                                    UtilCommon.logFireBaseEvents(activity, pref, "ecommerce_purchase_6_to_12", subScriptSubjects, smaTitle,worksheetServiceId);
                                }
                            } catch (Exception e) {

                            }

                            // The payment report is sent the same way as in the dashboard branch,
                            // with the same emptied package_days value.
                            JsonParser jsonParser = new JsonParser(activity);
                            jsonParser.send_PaymentProcessReport(activity, user_id, "checked_price_page", Singleton.getInstance().package_name, Singleton.getInstance().package_price, Singleton.getInstance().package_days, "5", "mobile");
                            Singleton.getInstance().coupun_id = "";
                            System.out.println("onTransactionSuccess" + bundle);
                            Intent intent = new Intent("OnUpdateSlideNavigation");//ACTION CAN BE ANYTHING BUT SHOULD BE SAME AT RECEIVER ACTIVITY
                            activity.sendBroadcast(intent);
                            Daiolog_Subscription.Dailog_payment_success(activity, bundle.getString("ORDERID"), bundle.getString("INVOICE_URL"));
                            SyncSubscription(activity, user_id);
                            // This uses the same from_where row replacement as the dashboard
                            // branch: 1 validity, 2 package, 3 offline, each copying the selected
                            // row with is_purchased set to "Yes".
                            if (Singleton.getInstance().from_where == 1) {
                                Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();

                                if (Adapter_Buy_Validity.list_data != null && Adapter_Buy_Validity.list_data.size() > Adapter_Buy_Validity.item_pos) {
                                    model_buy_validityList.setAllowed_subject_count(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getAllowed_subject_count());
                                    model_buy_validityList.setCount(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCount());
                                    model_buy_validityList.setCurrency(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getCurrency());

                                    model_buy_validityList.setDate(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDate());
                                    model_buy_validityList.setDays(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDays());
                                    model_buy_validityList.setDetail_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_id());
                                    model_buy_validityList.setDetail_image(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_image());
                                    model_buy_validityList.setDetail_name(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getDetail_name());
                                    model_buy_validityList.setIs_purchased("Yes");
                                    model_buy_validityList.setOffer(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffer());
                                    model_buy_validityList.setOffertext(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOffertext());
                                    model_buy_validityList.setOriginal_price(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getOriginal_price());
                                    model_buy_validityList.setPrice(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getPrice());
                                    model_buy_validityList.setSubject_added(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_added());
                                    model_buy_validityList.setSubject_purchased(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getSubject_purchased());
                                    model_buy_validityList.setUnique_package_id(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getUnique_package_id());
                                    model_buy_validityList.setValid_till(Adapter_Buy_Validity.list_data.get(Adapter_Buy_Validity.item_pos).getValid_till());
                                }
                                if (Adapter_Buy_Validity.list_data != null) {
                                    Adapter_Buy_Validity.list_data.set(Adapter_Buy_Validity.item_pos, model_buy_validityList);
                                }
                            } else if (Singleton.getInstance().from_where == 2) {
                                // As above, the package list is read and replaced without a null
                                // or bounds check; errors fall into the outer catch.
                                Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                                model_buy_validityList.setAllowed_subject_count(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getAllowed_subject_count());
                                model_buy_validityList.setCount(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCount());
                                model_buy_validityList.setCurrency(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getCurrency());
                                model_buy_validityList.setDate(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDate());
                                model_buy_validityList.setDays(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDays());
                                model_buy_validityList.setDetail_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_id());
                                model_buy_validityList.setDetail_image(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_image());
                                model_buy_validityList.setDetail_name(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getDetail_name());
                                model_buy_validityList.setIs_purchased("Yes");
                                model_buy_validityList.setOffer(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffer());
                                model_buy_validityList.setOffertext(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOffertext());
                                model_buy_validityList.setOriginal_price(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getOriginal_price());
                                model_buy_validityList.setPrice(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getPrice());
                                model_buy_validityList.setSubject_added(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_added());
                                model_buy_validityList.setSubject_purchased(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getSubject_purchased());
                                model_buy_validityList.setUnique_package_id(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getUnique_package_id());
                                model_buy_validityList.setValid_till(Adapter_Buy_Package.list_data.get(Adapter_Buy_Package.item_pos).getValid_till());

                                Adapter_Buy_Package.list_data.set(Adapter_Buy_Package.item_pos, model_buy_validityList);
                            } else if (Singleton.getInstance().from_where == 3) {
                                // The offline list row at item_pos is replaced in place; if any
                                // adapter list is touched wrongly, the outer catch still lets
                                // analytics run.
                                Model_Buy_ValidityList model_buy_validityList = new Model_Buy_ValidityList();
                                model_buy_validityList.setAllowed_subject_count(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getAllowed_subject_count());
                                model_buy_validityList.setCount(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCount());
                                model_buy_validityList.setCurrency(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getCurrency());
                                model_buy_validityList.setDate(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDate());
                                model_buy_validityList.setDays(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDays());
                                model_buy_validityList.setDetail_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_id());
                                model_buy_validityList.setDetail_image(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_image());
                                model_buy_validityList.setDetail_name(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getDetail_name());
                                model_buy_validityList.setIs_purchased("Yes");
                                model_buy_validityList.setOffer(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffer());
                                model_buy_validityList.setOffertext(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOffertext());
                                model_buy_validityList.setOriginal_price(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getOriginal_price());
                                model_buy_validityList.setPrice(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getPrice());
                                model_buy_validityList.setSubject_added(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_added());
                                model_buy_validityList.setSubject_purchased(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getSubject_purchased());
                                model_buy_validityList.setUnique_package_id(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getUnique_package_id());
                                model_buy_validityList.setValid_till(Adapter_Offline.list_data.get(Adapter_Offline.item_pos).getValid_till());

                                Adapter_Offline.list_data.set(Adapter_Offline.item_pos, model_buy_validityList);
                            }
                            // The three adapters are refreshed so the visible buy tabs show the
                            // row now marked as purchased.
                            if (Buy_Tab_Validity.mAdapter != null) {
                                Buy_Tab_Validity.mAdapter.notifyDataSetChanged();
                                BuyOfflinePackage.adapter_.notifyDataSetChanged();
                                Buy_Tab_Package.mAdapter.notifyDataSetChanged();

                            }
                        } catch (Exception e) {
                            Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
                            e.printStackTrace();
                        }
                        // This is the same analytics tail as the dashboard branch, with two
                        // ADD_PAYMENT_INFO events, then the screen view and the Amplitude user id.
                        Bundle params1 = new Bundle();
                        params1.putString(FirebaseAnalytics.Param.ITEM_NAME, "Payment Sucess");
                        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params1);
                        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
                        GlobalAppClass.getFirebaseAnalytics().setUserId(user_id);
                        GlobalAppClass.getFirebaseAnalytics().logEvent(FirebaseAnalytics.Event.ADD_PAYMENT_INFO, params1);
                        GlobalAppClass.getInstance().trackScreenView("Payment Sucess");
                        Amplitude.getInstance().setUserId(user_id);
                    }
                }
            }

            @Override
            public void onTransactionCancel(String s, Bundle bundle) {
                System.out.println("onTransactionFailure" + s);
                Log.d("LOG", "Payment Transaction Failed " + s);
                Custom_Toast.showCustomAlert_temp("Payment Transaction Failed: " + s, activity);
                try {
                    UtilCommon.logFireBaseEvents(activity, pref, "fail_payment", subScriptSubjects, smaTitle,worksheetServiceId);
                } catch (Exception e) {

                }
                JsonParser jsonParser = new JsonParser(activity);
                jsonParser.send_PaymentProcessReport(activity, user_id, "checked_price_page", Singleton.getInstance().package_name, Singleton.getInstance().package_price, Singleton.getInstance().package_days, "5", "mobile");

            }

            @Override
            public void networkNotAvailable() {

            }

            @Override
            public void clientAuthenticationFailed(String s) {
                UtilCommon.logFireBaseEvents(activity, pref, "fail_payment", subScriptSubjects, smaTitle,worksheetServiceId);
                Custom_Toast.showCustomAlert_temp("Payment Transaction Failed", activity);
            }

            @Override
            public void onErrorLoadingWebPage(int i, String s, String s1) {
                Custom_Toast.showCustomAlert_temp("Payment Transaction Failed", activity);
            }

            @Override
            public void onBackPressedCancelTransaction() {

            }

        });
    }

    /**
     * Runs the subscription check on a new thread so the caller's success steps continue at once;
     * constructing Check_Subscription is the whole call, and any exception is only printed.
     */
    protected void SyncSubscription(final Activity context, final String id) {//Syncing Subscription Based on background working
        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    new Check_Subscription(context, id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Empties the five Singleton purchase fields once the order request has read them. Later reads
     * in this class, such as package_days in the payment reports, see the emptied values.
     */
    public void clearHistory() {
        Singleton.getInstance().subject_is_for_ppu = "";
        Singleton.getInstance().chapter_id_ppu = "";
        Singleton.getInstance().category_ppu = "";
        Singleton.getInstance().buy_topic_id = "";
        Singleton.getInstance().package_days = "";
    }
}
