package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONObject;

/**
 * The payment page of Package_Detail_Payment: the package chosen (Singleton), its price and the
 * buyer's mobile number, a coupon code to apply (the server checks it: applyvouchercode), and the
 * way to pay: a free package is taken at once (PurchaseZeorPrice_Package), any other is paid
 * through the payment gateway once the server has opened an order for it (GenrateOrderId). The
 * order, subscription and package type of the purchase stay here for the payment's report.
 */
public class Fragment_package_PaymentList_Buy_N_IN extends Fragment {

    public static String subscriptionId = "";
    public static String orderId = "";
    public static String package_type_id = "";

    private SharedPreferences pref;
    private TextView txtMobile, txtAmount, txtCouponStatus;
    private EditText edtCoupon;
    private ProgressBar progress;
    private int couponDiscount;
    private String couponCode = "", couponId = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_list_buy_n_in, container, false);
        pref = SharedPrefrences.getPreferences(getActivity());
        package_type_id = Package_Detail_Payment.package_type_id == null ? "" : Package_Detail_Payment.package_type_id;
        subscriptionId = "";
        orderId = "";
        ((TextView) view.findViewById(R.id.txtPaymentPackageName)).setText(Singleton.getInstance().package_name);
        txtAmount = (TextView) view.findViewById(R.id.txtPaymentAmount);
        txtMobile = (TextView) view.findViewById(R.id.txtPaymentMobile);
        txtCouponStatus = (TextView) view.findViewById(R.id.txtPaymentCouponStatus);
        edtCoupon = (EditText) view.findViewById(R.id.edtPaymentCoupon);
        progress = (ProgressBar) view.findViewById(R.id.progressPayment);
        Button btnApply = (Button) view.findViewById(R.id.btnPaymentApplyCoupon);
        btnApply.setText(Constants.apply);
        btnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyCoupon(edtCoupon.getText().toString().trim());
            }
        });
        Button btnProceed = (Button) view.findViewById(R.id.btnPaymentProceed);
        btnProceed.setText(Constants.proceedToBuy);
        btnProceed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                proceed();
            }
        });
        showAmount();
        OnupdateMobile();
        return view;
    }

    /** The mobile number the payment goes with, as the profile now holds it. */
    public void OnupdateMobile() {
        txtMobile.setText(pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""));
    }

    /** The package's price less the coupon's discount, never below 0. */
    int amountToPay() {
        int price = 0;
        try {
            price = (int) Math.round(Double.parseDouble(Singleton.getInstance().package_amount));
        } catch (RuntimeException e) {
            // No price: nothing to pay for.
        }
        return Math.max(0, price - couponDiscount);
    }

    private void showAmount() {
        txtAmount.setText("INR " + amountToPay());
    }

    private void applyCoupon(final String code) {
        if (code.isEmpty()) {
            return;
        }
        final Activity activity = getActivity();
        final String userId = pref.getString(PPUConstants.USERID, "");
        final String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        final String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        progress.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                String checksum = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + userId + ":" + PPUConstants.SALT);
                String url = PPUConstants.Fetch_domainname(activity) + "applyvouchercode?apikey=YOUR_API_KEY&checksum=" + checksum
                        + "&voucher_code=" + Uri.encode(code) + "&user_id=" + userId + "&board_id=" + boardId + "&class_id=" + classId
                        + "&package_id=" + Singleton.getInstance().package_id;
                final String response = new HttpConnector(url).fetchData(activity, "Buy Module", "Payment Page");
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progress.setVisibility(View.GONE);
                        onCouponAnswer(code, response);
                    }
                });
            }
        }).start();
    }

    /** An accepted coupon ("1") takes its amount off the price; otherwise the server's reason shows. */
    void onCouponAnswer(String code, String response) {
        try {
            JSONObject answer = new JSONObject(response);
            if (answer.optString("status").equals("1")) {
                couponCode = code;
                couponId = answer.optString("coupon_id");
                couponDiscount = answer.optInt("coupon_amount");
                txtCouponStatus.setText(Constants.successfully);
            } else {
                couponCode = "";
                couponId = "";
                couponDiscount = 0;
                txtCouponStatus.setText(answer.optString("message"));
            }
        } catch (Exception e) {
            txtCouponStatus.setText(PPUConstants.server_error);
        }
        showAmount();
    }

    private void proceed() {
        Activity activity = getActivity();
        Singleton singleton = Singleton.getInstance();
        String userId = pref.getString(PPUConstants.USERID, "");
        String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
        String classId = pref.getString(PPUConstants.USER_CLASS_ID, "");
        String subjectIds = activity.getIntent().getStringExtra("subjectIds");
        if (subjectIds == null) {
            subjectIds = "";
        }
        String amount = String.valueOf(amountToPay());
        progress.setVisibility(View.VISIBLE);
        if (amountToPay() == 0) {
            new PurchaseZeorPrice_Package(activity, couponDiscount, amount, boardId, classId, subjectIds, progress,
                    singleton.package_subject_id, package_type_id, userId, couponCode, couponId, singleton.package_subject_id,
                    singleton.select_batch_date, Package_Detail_Payment.reedemAmount, Package_Detail_Payment.enrolAmount, singleton.enrolment_consumed);
        } else {
            new GenrateOrderId(activity, couponDiscount, amount, boardId, classId, subjectIds, progress,
                    pref.getString(PPUConstants.USER_MOBILE_NUMBER, ""), pref.getString(PPUConstants.USER_EMAIL, ""), userId,
                    couponCode, couponId, singleton.package_subject_id, singleton.select_batch_date,
                    Package_Detail_Payment.reedemAmount, Package_Detail_Payment.enrolAmount, singleton.enrolment_consumed,
                    singleton.renew_validity_months);
        }
    }
}
