/*
 * Hosts the package payment screen, receives the payment result and reports it to the server.
 * onCreate copies the launch extras into static fields that other screens can read, then shows the
 * payment-list fragment in menuPanel. Razorpay calls onPaymentSuccess; Google Pay and UPI results
 * come back through onActivityResult. Each route ends in successPayment, which shows a success
 * dialog and starts one of two background tasks. Each task posts a JSON body to the paymentprocess
 * endpoint. Both tasks store the reply in one shared field, and onPostExecute then parses that
 * field.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Interface.Interface_NotifyProfile_OnupdateMobile;
import com.Mivinex.Sysavan.Models.Model_Coupons;
import com.Mivinex.Sysavan.Models.Model_Offers;
import com.Mivinex.Sysavan.Models.Model_Summary;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.india_new_jan_2019.school_at_home.task.DialogCallbackListener;
import com.Mivinex.india_new_jan_2019.school_at_home.task.GetDashboardStatusTask;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.wallet.AutoResolveHelper;
import com.google.android.gms.wallet.PaymentData;
import com.google.android.gms.wallet.PaymentMethodToken;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Google Pay results come back under LOAD_PAYMENT_DATA_REQUEST_CODE and UPI results under
 * UPI_PAYMENT; Razorpay reports through the PaymentResultListener callbacks.
 */
public class Package_Detail_Payment extends FragmentActivity implements View.OnClickListener, Interface_NotifyProfile_OnupdateMobile, PaymentResultListener {
    /**
     * Static launch values: onCreate overwrites each one only when its extra is present, so a
     * value from an earlier launch in the same process stays when the extra is absent.
     */
    public static String check = "";
    private static final int LOAD_PAYMENT_DATA_REQUEST_CODE = 991;
    /**
     * Set in IntView and cleared in onDestroy; mangeBack depends on it being non-null.
     */
    public static Package_Detail_Payment instance;
    /**
     * Package types "7" and "8" make the post-payment tasks refresh the dashboard status before
     * the success toast.
     */
    public static String package_type_id = "";

    public static String subjectIds = "";
    /**
     * Cleared and then replaced with the bundle's list in onCreate.
     */
    public static ArrayList<Model_Coupons> couponsList = new ArrayList();
    public static ArrayList<Model_Offers> offerList = new ArrayList();
    public static ArrayList<Model_Summary> summaryList = new ArrayList<>();
    public static String reedemAmount = "";
    public static String enrolAmount = "";
    public static String userSubStatus = "";
    public static String packageType = "";
    public static String packageId = "";
    private ImageView btn_back;

    FragmentTransaction fragmentTransaction;

    FrameLayout menuPanel;

    SharedPreferences pref;

    /**
     * Shared by both update tasks: doInBackground writes the server reply here and onPostExecute
     * parses it, so the task's own result value goes unused.
     */
    String resultVoucherAppliedNewCheck = "";
    TextView title;

    /**
     * Request code for the UPI app launch, matched in onActivityResult.
     */
    final int UPI_PAYMENT = 992;
    /**
     * Must be set before UpdateVoucherActivationNewCheck runs, because getJOBJECTVoucherNewCheck
     * reads it on the background thread as pkg_payment_type.
     */
    private String payment_method_new = "";
    /**
     * Nothing in this class reassigns it, so getJOBJECTVoucherNewCheck1 takes its "response"
     * branch.
     */
    String request_type = "response";
    /**
     * Holds the raw string passed to successGPay, which is sent as response_data.
     */
    String responce = "";

    /**
     * Works from any Activity, which lets the static mangeBack use it.
     */
    public static void hideKeyboard(Activity activity) {
        // Check if no view has focus:
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // When nothing has focus, a new View is used so that there is still a view to ask for a
        // window token.
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Returns false when there is no ConnectivityManager or no active network.
     */
    public static boolean isConnectionAvailable(Context context) {
        boolean isAvailable = false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();

            if (networkInfo != null) {
                // All three checks must pass; a network that is only connecting counts as
                // unavailable.
                isAvailable = networkInfo.isConnected() && networkInfo.isConnectedOrConnecting() && networkInfo.isAvailable();
            }
        }
        return isAvailable;
    }

    /**
     * Reads the extras, builds the UI, then commits a transaction that puts the payment-list
     * fragment into menuPanel.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        Bundle bundle = getIntent().getExtras();
        // Each key is read only if present, so the static fields are not reset to empty on a
        // launch that lacks them.
        if (bundle != null) {
            if (bundle.containsKey("is_check")) {
                check = bundle.getString("is_check");
            }
            if (bundle.containsKey("package_type_id")) {
                package_type_id = bundle.getString("package_type_id");
            }
            if (bundle.containsKey("referralamount")) {
                reedemAmount = bundle.getString("referralamount");
            }
            if (bundle.containsKey("enrollamount")) {
                enrolAmount = bundle.getString("enrollamount");
            }
            if (bundle.containsKey("user_subscription_status")) {
                userSubStatus = bundle.getString("user_subscription_status");
            }
            if (bundle.containsKey("package_type")) {
                packageType = bundle.getString("package_type");
            }
            if (bundle.containsKey("pckg_id")) {
                packageId = bundle.getString("pckg_id");
            }
            // Each list is read in its own try, so a failure in one list does not stop the lists
            // after it from loading.
            try {
                couponsList.clear();
                couponsList = bundle.getParcelableArrayList("coupons_detail");
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                offerList.clear();
                offerList = bundle.getParcelableArrayList("offer_detail");
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                summaryList.clear();
                summaryList = bundle.getParcelableArrayList("summary_detail");
            } catch (Exception e3) {
                e3.printStackTrace();
            }
        }
        // Created before setContentView, with this activity passed to it.
        PreventScreenCapture preventScreenCapture = new PreventScreenCapture(this);
        setContentView(R.layout.frame_packg_detail);
        IntView();
        setStatusBarGradiant(this, "#3c6ecd");
        Onclick();
        Log.e("kitne time", "kitne time");
        // The fragment that replace puts into menuPanel is the one OnupdateMobile later finds with
        // findFragmentById.
        this.fragmentTransaction = getSupportFragmentManager().beginTransaction();
        Fragment_package_PaymentList_Buy_N_IN obj = new Fragment_package_PaymentList_Buy_N_IN();
        FragmentTransaction show = this.fragmentTransaction.replace(R.id.menuPanel, new Fragment_package_PaymentList_Buy_N_IN()).show(new Fragment_package_PaymentList_Buy_N_IN());
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.fragmentTransaction.commit();
    }

    private void Onclick() {
        this.btn_back.setOnClickListener(this);
    }

    /**
     * Must run before Onclick, which needs btn_back, and before onBackPressed, which relies on
     * instance.
     */
    private void IntView() {
        instance = this;
        this.menuPanel = (FrameLayout) findViewById(R.id.menuPanel);
        this.btn_back = (ImageView) findViewById(R.id.btn_back);
        TextView textView = (TextView) findViewById(R.id.title);
        this.title = textView;
        GenericFontManager.setFontFamily(this, textView, 2);
        this.title.setText(Constants.payment);
        // The same preferences supply the user id and board and class ids used by analytics and by
        // getJOBJECTVoucherNewCheck.
        this.pref = SharedPrefrences.getPreferences(this);
    }

    /**
     * The back button records a "Payment cancel" analytics event with the stored user id (empty
     * when none is saved), then finishes this screen.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {
            Bundle bundle = new Bundle();
            bundle.putString("item_name", "Payment cancel");
            GlobalAppClass.getFirebaseAnalytics().logEvent("Successful payment tracking", bundle);
            GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
            GlobalAppClass.getFirebaseAnalytics().setUserId(this.pref.getString(PPUConstants.USERID, ""));
            GlobalAppClass.getFirebaseAnalytics().logEvent("Successful payment tracking", bundle);
            GlobalAppClass.getInstance().trackScreenView("Successful payment tracking");
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            finish();
            return;
        }

    }

    /**
     * Routes system back through mangeBack, so the keyboard is hidden and the reverse slide
     * animation is used.
     */
    @Override
    public void onBackPressed() {
        mangeBack();
    }

    /**
     * Acts on the recorded instance, not on a passed activity, so it must not be called after
     * onDestroy has cleared that field.
     */
    public static void mangeBack() {
        hideKeyboard(instance);
        instance.finish();
        instance.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Logs a screen view each time the activity comes to the front, not only when it is first
     * created.
     */
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString("item_name", "PackageDetail Payment");
        GlobalAppClass.getFirebaseAnalytics().setAnalyticsCollectionEnabled(true);
        GlobalAppClass.getFirebaseAnalytics().logEvent("select_content", bundle);
        GlobalAppClass.getInstance().trackScreenView("Package Detail Payment Screen");
    }

    /**
     * Forwards the mobile-update callback to the fragment only if menuPanel currently holds the
     * payment-list fragment; otherwise the call does nothing.
     */
    public void OnupdateMobile() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.menuPanel);
        if (fragment instanceof Fragment_package_PaymentList_Buy_N_IN) {
            ((Fragment_package_PaymentList_Buy_N_IN) fragment).OnupdateMobile();
        }
    }

    /**
     * Opens the dashboard; this activity is not finished here.
     */
    public void FinishFragment() {
        startActivity(new Intent(this, BaseActivity_Dashboard.class));
    }


    /**
     * Razorpay success; the code "11" selects the razorpay branch in successPayment, and the
     * payment id is not used.
     */
    public void onPaymentSuccess(String paymentId) {
        successPayment("11");

    }

    /**
     * Shows the success dialog and starts the server update at the same time, so the post does not
     * wait for the user to press OK. A methodPayment of "11" (Razorpay) uses the first task; any
     * other value, such as "5" from Google Pay or a raw UPI reply, uses the googlepayupi task.
     */
    private void successPayment(String methodPayment) {


        // An analytics failure is caught and printed so that it cannot stop the dialog or the
        // server update.
        try {
            UtilCommon.logFireBaseEvents(this, pref, "ecommerce_purchase", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The subscription dialog layout is reused as a plain success message: the image, extra
        // button and cancel button are hidden and the texts are replaced.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dailog_subscriptionpackage, null);
        alertDialog.setView(dialogView);
        TextView btn_cancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
        TextView btn_buy = (TextView) dialogView.findViewById(R.id.btn_buy);
        ImageButton lnrimg = (ImageButton) dialogView.findViewById(R.id.lnrimg);
        TextView txt_title = (TextView) dialogView.findViewById(R.id.txt_title);
        TextView tv_end_quiz = (TextView) dialogView.findViewById(R.id.tv_end_quiz);
        ImageView subpo = (ImageView) dialogView.findViewById(R.id.subpo);
        GenericFontManager.setFontFamily(this, tv_end_quiz, 1);
        GenericFontManager.setFontFamily(this, txt_title, 2);
        GenericFontManager.setFontFamily(this, btn_cancel, 2);
        GenericFontManager.setFontFamily(this, btn_buy, 2);

        subpo.setVisibility(View.GONE);
        lnrimg.setVisibility(View.GONE);
        tv_end_quiz.setText(Constants.Success);
        final AlertDialog dialog = alertDialog.create();
        dialog.show();
        btn_cancel.setVisibility(View.GONE);
        txt_title.setText(Constants.payment_success);


        // Pressing OK closes the dialog, sets the banner flag to "2" and opens the dashboard.
        btn_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Buy_Pager.setBuyPackageBanner = "2";
                FinishFragment();
            }
        });

        // payment_method_new is assigned before execute so the background request body picks up
        // the right payment type.
        if (methodPayment.equalsIgnoreCase("11")) {
            payment_method_new = "razorpay";
            new UpdateVoucherActivationNewCheck(this).execute();

        } else {
            payment_method_new = "googlepayupi";
            new UpdateVoucherActivationNewCheck1(this).execute();

        }

    }

    /**
     * A Razorpay failure only records an analytics event; no message is shown to the user.
     */
    public void onPaymentError(int i, String s) {
        try {
            UtilCommon.logFireBaseEvents(this, pref, "fail_payment", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts the Razorpay confirmation built by getJOBJECTVoucherNewCheck.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {
        Context context;
        String response;

        public UpdateVoucherActivationNewCheck(Context context) {
            this.context = context;
        }

        public String doInBackground(String... arg0) {
            try {
                Package_Detail_Payment package_Detail_Payment = Package_Detail_Payment.this;
                // The reply goes into the outer field; if the post throws, the field keeps its
                // earlier value, "" on first use.
                package_Detail_Payment.resultVoucherAppliedNewCheck = WebUtils.getPostResponse(this.context, package_Detail_Payment.getJOBJECTVoucherNewCheck(), PPUConstants.Fetch_Prefixdomainname(this.context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Always returns null; onPostExecute reads the outer field instead.
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * An empty or non-JSON reply throws inside the try and is only printed, so the user sees
         * no toast.
         */
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            String status = "";
            try {
                // The status must be exactly "success"; this comparison is case-sensitive, unlike
                // the one in UpdateVoucherActivationNewCheck1.
                status = new JSONObject(Package_Detail_Payment.this.resultVoucherAppliedNewCheck).getString("status");
                if (status.equals("success")) {
                    // For package types "7" or "8" the toast appears only after
                    // GetDashboardStatusTask calls back, and the early return stops a second
                    // toast.
                    if (Package_Detail_Payment.package_type_id.equalsIgnoreCase("7") || Package_Detail_Payment.package_type_id.equalsIgnoreCase("8")) {
                        new GetDashboardStatusTask(Package_Detail_Payment.this, true, new DialogCallbackListener() {
                            public void proceedtobuy(Boolean proceedtobuy) {
                                Toast.makeText(UpdateVoucherActivationNewCheck.this.context, Constants.successfully, 0).show();
                            }
                        }).execute();
                        return;
                    }
                    Toast.makeText(this.context, Constants.successfully, 0).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Stores the reply for response_data and passes it on as the method code. For example,
     * handlePaymentSuccess passes "5", so response_data becomes "5" and the googlepayupi branch
     * runs.
     */
    public void successGPay(String responce2) {
        this.responce = responce2;
        successPayment(responce2);
    }

    /**
     * Builds the Razorpay confirmation body. Amounts are sent as "0" and the status as "success";
     * ids come from the fragment's statics, the Singleton and preferences. A JSONException stops
     * filling and returns the part built so far.
     */
    public JSONObject getJOBJECTVoucherNewCheck() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("request_type", "response");
            obj.put("category_type_id", "");
            obj.put("category_name", "");
            obj.put("transaction_amount", "0");
            obj.put("coupon_id", "");
            // Read from the payment-list fragment's static fields, so that fragment must have set
            // them before the payment finished.
            obj.put("subscription_id", Fragment_package_PaymentList_Buy_N_IN.subscriptionId);
            obj.put("coupon_code", "");
            obj.put("order_id", Fragment_package_PaymentList_Buy_N_IN.orderId);
            obj.put("apikey", "YOUR_API_KEY");
            JSONArray array = new JSONArray();
            // Runs once, so the package array always holds exactly one entry.
            for (int i = 0; i < 1; i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("package_id", Singleton.getInstance().package_id);
                jsonObject.put("purchase_date", "");
                jsonObject.put("pkg_payment_type", payment_method_new);
                jsonObject.put("pkg_payment_details", "");
                jsonObject.put("pkg_activation_date", "");
                jsonObject.put("discount_amount", "0");
                jsonObject.put("package_price", "0");
                jsonObject.put("paid_price", "0");
                jsonObject.put("currency", "INR");
                jsonObject.put("package_name", "");
                // Board, class and user ids fall back to "" when they are not in preferences.
                jsonObject.put("board_id", this.pref.getString(PPUConstants.USER_BOARD_ID, ""));
                jsonObject.put("class_id", this.pref.getString(PPUConstants.USER_CLASS_ID, ""));
                jsonObject.put("subject_id", "");
                jsonObject.put("unique_package_id", "");
                jsonObject.put("valid_till", "");
                jsonObject.put("days", "");
                jsonObject.put("status", "success");
                jsonObject.put("purchase_id", this.pref.getString(PPUConstants.USERID, ""));
                jsonObject.put("transaction_product_type", "");
                jsonObject.put("ip", "");
                jsonObject.put("package_category_type", "");
                array.put(jsonObject);
            }
            obj.put("package", array);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }


    /**
     * Only changes the status bar colour on API 21 and above; older devices keep the default.
     */
    private void setStatusBarGradiant(Activity activity, String set_color) {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = activity.getWindow();
            // The window flag is added before the colour is set.
            window.addFlags(Integer.MIN_VALUE);
            window.setStatusBarColor(Color.parseColor(set_color));
        }
    }

    /**
     * Sorts results by request code: the Google Pay code leads to handlePaymentSuccess or
     * handleError, and UPI_PAYMENT leads to upiPaymentDataOperation.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOAD_PAYMENT_DATA_REQUEST_CODE:
                switch (resultCode) {
                    // The token string that is read here is not kept; handlePaymentSuccess reads
                    // the token again.
                    case Activity.RESULT_OK:
                        PaymentData paymentData = PaymentData.getFromIntent(data);
                        paymentData.getPaymentMethodToken().getToken();
                        handlePaymentSuccess(paymentData);
                        break;
                    case Activity.RESULT_CANCELED:
                        // Nothing to here normally - the user simply cancelled without selecting a
                        // payment method.
                        break;
                    // A Google Pay error passes its status code to handleError, which logs it and
                    // records a failure event.
                    case AutoResolveHelper.RESULT_ERROR:
                        Status status = AutoResolveHelper.getStatusFromIntent(data);
                        handleError(status.getStatusCode());
                        break;
                }
                break;
            case UPI_PAYMENT:
                // A result code of RESULT_OK or 11 both count as a returned result, and the reply
                // is read from the "response" extra.
                if ((RESULT_OK == resultCode) || (resultCode == 11)) {
                    // With no data, the placeholder "nothing" has no "=" pair, so
                    // upiPaymentDataOperation treats it as a cancellation.
                    if (data != null) {
                        String trxt = data.getStringExtra("response");
                        Log.e("UPI", "onActivityResult: " + trxt);
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add(trxt);
                        upiPaymentDataOperation(dataList);
                    } else {
                        Log.e("UPI", "onActivityResult: " + "Return data is null");
                        ArrayList<String> dataList = new ArrayList<>();
                        dataList.add("nothing");
                        upiPaymentDataOperation(dataList);
                    }
                } else {
                    //when user simply back without payment
                    Log.e("UPI", "onActivityResult: " + "Return data is null");
                    // Any other result code also becomes "nothing" and takes the cancellation
                    // path.
                    ArrayList<String> dataList = new ArrayList<>();
                    dataList.add("nothing");
                    upiPaymentDataOperation(dataList);
                }
                break;
        }
    }

    /**
     * A null token ends here silently: no dialog, no server update.
     */
    private void handlePaymentSuccess(PaymentData paymentData) {
        PaymentMethodToken token = paymentData.getPaymentMethodToken();

        if (token != null) {
            // A token equal to this exact literal shows a warning dialog, but the code still goes
            // on to successGPay.
            if(token.getToken().equals("examplePaymentMethodToken")) {

                android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                        .setTitle("Warning")
                        .setMessage("Gateway name set to \"example\" - please modify Constants.java and replace it with your own gateway.")
                        .setPositiveButton("OK", null)
                        .create();
                alertDialog.show();

            }

            // "5" is not "11", so successPayment takes the googlepayupi branch and sends "5" as
            // response_data.
            successGPay("5");
            Log.d("PaymentData", "PaymentMethodToken received");

        }
    }

    /**
     * Logs the status code and records a failure event; no message is shown to the user.
     */
    private void handleError(int statusCode) {
        Log.w("loadPaymentData failed", String.format("Error code: %d", statusCode));
        try {
            UtilCommon.logFireBaseEvents(this, pref, "fail_payment", "", "", "");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same flow as UpdateVoucherActivationNewCheck, but it posts the Google Pay and UPI body from
     * getJOBJECTVoucherNewCheck1.
     */
    private class UpdateVoucherActivationNewCheck1 extends AsyncTask<String, Void, String> {
        Context context;
        String response;

        public UpdateVoucherActivationNewCheck1(Context context) {
            this.context = context;
        }

        /**
         * Writes into the same shared field as the Razorpay task, so if both tasks ran close
         * together the later reply would be the one parsed.
         */
        public String doInBackground(String... arg0) {
            try {
                Package_Detail_Payment package_Detail_Payment = Package_Detail_Payment.this;
                package_Detail_Payment.resultVoucherAppliedNewCheck = WebUtils.getPostResponse(this.context, package_Detail_Payment.getJOBJECTVoucherNewCheck1(), PPUConstants.Fetch_Prefixdomainname(this.context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        public void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Like the Razorpay task's onPostExecute, but any capitalisation of "success" is accepted.
         */
        public void onPostExecute(String result) {
            super.onPostExecute(result);
            String status = "";
            try {
                status = new JSONObject(Package_Detail_Payment.this.resultVoucherAppliedNewCheck).getString("status");
                if (status.equalsIgnoreCase("success")) {
                    if (Package_Detail_Payment.package_type_id.equalsIgnoreCase("7") || Package_Detail_Payment.package_type_id.equalsIgnoreCase("8")) {
                        new GetDashboardStatusTask(Package_Detail_Payment.this, true, new DialogCallbackListener() {
                            public void proceedtobuy(Boolean proceedtobuy) {
                                Toast.makeText(UpdateVoucherActivationNewCheck1.this.context, Constants.successfully, 0).show();
                            }
                        }).execute();
                        return;
                    }
                    Toast.makeText(this.context, Constants.successfully, 0).show();
                }
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * Builds the Google Pay and UPI body from Singleton fields. When request_type is "response" it
     * sends the raw reply plus a package entry that holds only the payment type. Otherwise it
     * sends a full package entry with status "0" and payment details "Processing".
     */
    public JSONObject getJOBJECTVoucherNewCheck1() {
        JSONException e;
        JSONObject obj = new JSONObject();
        JSONArray array = new JSONArray();
        try {
            if (Singleton.getInstance().ebs_coupon_code.length() <= 0) {
                Singleton.getInstance().ebs_coupon_code = "";
            }
            obj.put("transaction_discount", Singleton.getInstance().ebs_transaction_discount);
            obj.put("transaction_amount", Singleton.getInstance().ebs_transaction_amount);
            obj.put("enrollment_charges", "");
            obj.put("order_id", Singleton.getInstance().order_id);
            obj.put("referral_amount_consumed", Singleton.getInstance().used_reedem_amount);
            obj.put("coupon_id", Singleton.getInstance().ebs_coupun_id);
            obj.put("coupon_code", Singleton.getInstance().ebs_coupon_code);
            obj.put("apikey", "YOUR_API_KEY");


            // Full-entry branch: every package field is taken from the Singleton and not from
            // preferences.
            if (!request_type.equalsIgnoreCase("response")) {
                for (int i = 0; i < 1; i++) {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("package_id", Singleton.getInstance().package_id);
                    jsonObject.put("purchase_date", "");
                    jsonObject.put("pkg_payment_type", "googlepayupi");
                    jsonObject.put("pkg_payment_details", "Processing");
                    jsonObject.put("pkg_activation_date", "");
                    jsonObject.put("discount_amount", Singleton.getInstance().ebs_transaction_discount);
                    jsonObject.put("package_price", Singleton.getInstance().package_amount);
                    jsonObject.put("paid_price", Singleton.getInstance().ebs_transaction_amount);
                    jsonObject.put("currency", "INR");
                    jsonObject.put("package_name", Singleton.getInstance().package_name);
                    jsonObject.put("board_id", Singleton.getInstance().ebs_board_id);
                    jsonObject.put("class_id", Singleton.getInstance().ebs_USER_CLASS_ID);
                    jsonObject.put("subject_id", Singleton.getInstance().ebs_subject_id);
                    jsonObject.put("unique_package_id", Singleton.getInstance().ebsunique_package_id);
                    jsonObject.put("valid_till", Singleton.getInstance().package_valid_till);
                    jsonObject.put("days", Singleton.getInstance().package_days);
                    jsonObject.put("status", "0");
                    jsonObject.put("purchase_id", Singleton.getInstance().ebs_user_id);
                    jsonObject.put("transaction_product_type", "");
                    jsonObject.put("ip", "");
                    jsonObject.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
                    // The category "subjectforall" is sent as "subject"; any other category is
                    // sent as it is.
                    if (Singleton.getInstance().category_ppu.equalsIgnoreCase("subjectforall")) {
                        jsonObject.put("package_category_type", "subject");
                    } else {
                        jsonObject.put("package_category_type", Singleton.getInstance().category_ppu);
                    }
                    jsonObject.put("topic_id", Singleton.getInstance().buy_topic_id);
                    // batch_value is left out of the entry when no batch date is selected.
                    if (Singleton.getInstance().select_batch_date != null) {
                        jsonObject.put("batch_value", Singleton.getInstance().select_batch_date);
                    }
                    array.put(jsonObject);
                }
            } else {
                // Reply branch: the raw payment reply goes in response_data, and the package entry
                // holds only pkg_payment_type.
                try {
                    obj.put("request_type", request_type);
                    // replaceAll takes a regex, and slashes are not special in it, so each run of
                    // four slashes is removed. For example, "a////b" becomes "ab".
                    obj.put("response_data", responce.replaceAll("////", ""));
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("pkg_payment_type", "googlepayupi");
                    array.put(jsonObject);
                } catch (JSONException e2) {
                    e = e2;
                    e.printStackTrace();
                    // If the JSON work fails, the body is rebuilt with the reply unchanged and
                    // returned at once.
                    obj.put("request_type", request_type);
                    obj.put("response_data", responce);
                    JSONObject jsonObject12 = new JSONObject();
                    jsonObject12.put("pkg_payment_type", "googlepayupi");
                    array.put(jsonObject12);
                    obj.put("package", array);
                    return obj;
                }
            }
            obj.put("package", array);
        } catch (JSONException e3) {
            e = e3;
            e.printStackTrace();
            return obj;
        }
        return obj;
    }

    /**
     * Clears the static instance only if it still points to this activity, so a newer instance
     * that registered itself stays recorded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This check guards against an older activity being destroyed after a newer one has
        // started.
        if (instance == this) {
            instance = null;
        }

    }

    /**
     * Parses a UPI reply of &-separated key=value pairs and routes it to success, cancellation or
     * failure. When the device is offline it only shows a toast and the reply is dropped.
     */
    private void upiPaymentDataOperation(ArrayList<String> dataList) {
        if (isConnectionAvailable(this)) {

            // Only the first element is used; the callers always pass a one-element list.
            String str = dataList.get(0);
            Log.e("UPIPAY", "upiPaymentDataOperation: " + str);
            String paymentCancel = "";
            // A null reply becomes "discard", which has no "=" and so is treated as a
            // cancellation.
            if (str == null) str = "discard";
            String status = "";
            String approvalRefNo = "";
            // For example, "txnId=7&Status=SUCCESS&txnRef=9" splits into three pairs: status
            // becomes "success" and approvalRefNo becomes "9".
            String[] response = str.split("&");
            for (int i = 0; i < response.length; i++) {
                // Keys are matched without regard to case; any part with no "=" marks the reply as
                // cancelled.
                String[] equalStr = response[i].split("=");
                if (equalStr.length >= 2) {
                    if (equalStr[0].toLowerCase().equals("Status".toLowerCase())) {
                        status = equalStr[1].toLowerCase();
                    } else if (equalStr[0].toLowerCase().equals("ApprovalRefNo".toLowerCase()) || equalStr[0].toLowerCase().equals("txnRef".toLowerCase())) {
                        approvalRefNo = equalStr[1];
                    }
                } else {
                    // A "success" status is checked first, so it wins even if some other part
                    // lacked "=".
                    paymentCancel = "Payment cancelled by user.";
                }
            }

            // A successful reply passes the whole raw string to successGPay, and that string later
            // becomes response_data.
            if (status.equals("success")) {
                successGPay(str);
            } else if ("Payment cancelled by user.".equals(paymentCancel)) {
                Toast.makeText(this, "Payment cancelled ", Toast.LENGTH_SHORT).show();
                try {
                    UtilCommon.logFireBaseEvents(this, pref, "fail_payment", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                // The failure path: every part had a key and value, but the status was not
                // "success", for example "failure".
                Toast.makeText(this, "Transaction failed.Please try again", Toast.LENGTH_SHORT).show();


                try {
                    UtilCommon.logFireBaseEvents(this, pref, "fail_payment", "", "", "");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        } else {
            // When there is no connection nothing is reported to the server and no failure event
            // is recorded.
            Log.e("UPI", "Internet issue: ");
            Toast.makeText(this, "Internet connection is not available. Please check and try again", Toast.LENGTH_SHORT).show();
        }
    }
}
