package com.Mivinex.Sysavan.BuyModel.PaymentGetways;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a package payment to the app's server (paymentprocess), as PayemntProcessEbs_Eyse does
 * for the test enrolment: request_type "response" hands over the gateway's answer, "Processed";
 * the server answers with the order it recorded. The package and the buyer come from Singleton.
 */
public class PayemntProcessEbs extends Thread {

    private String result = "";

    public PayemntProcessEbs(final String request_type, final Activity cn, final String gatewayResponse, final ProgressBar progressBar) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Singleton singleton = Singleton.getInstance();
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("request_type", request_type);
                    jsonObject.put("apikey", "YOUR_API_KEY");
                    jsonObject.put("purchase_id", singleton.ebs_user_id);
                    jsonObject.put("board_id", singleton.ebs_board_id);
                    jsonObject.put("class_id", singleton.ebs_USER_CLASS_ID);
                    jsonObject.put("subject_id", singleton.ebs_subject_id);
                    jsonObject.put("package_id", singleton.package_id);
                    jsonObject.put("unique_package_id", singleton.ebsunique_package_id);
                    jsonObject.put("package_name", singleton.package_name);
                    jsonObject.put("package_price", singleton.package_amount);
                    jsonObject.put("transaction_discount", singleton.ebs_transaction_discount);
                    jsonObject.put("transaction_amount", singleton.ebs_transaction_amount);
                    jsonObject.put("coupon_code", singleton.ebs_coupon_code);
                    jsonObject.put("coupon_id", singleton.ebs_coupun_id);
                    jsonObject.put("pkg_payment_type", "ebs_new");
                    jsonObject.put("pkg_payment_details", request_type.equalsIgnoreCase("response") ? "Processed" : "Processing");
                    jsonObject.put("currency", "INR");
                    if (request_type.equalsIgnoreCase("response")) {
                        jsonObject.put("response_data", gatewayResponse);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                result = WebUtils.getPostResponse(cn, jsonObject, PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");
                try {
                    JSONObject answer = new JSONObject(result);
                    if (answer.optString("status").equalsIgnoreCase("success")) {
                        singleton.order_id = answer.optString("order_id");
                        Log.e("SUCCESS_PAYMENT", "payment recorded, order " + singleton.order_id);
                    } else {
                        Log.e("NO_PAYMENT", "payment not recorded: " + answer.optString("message"));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The package bought is done with either way.
                singleton.subject_is_for_ppu = "";
                singleton.chapter_id_ppu = "";
                singleton.category_ppu = "";
                singleton.buy_topic_id = "";
                singleton.package_days = "";
                cn.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (progressBar != null) {
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        new Thread(r).start();
    }
}
