/*
 * Redeems a zero-price offer. The constructor shows a bottom-anchored dialog with a fetching
 * message, posts a paymentprocess request on a worker thread, and reports the outcome on the UI
 * thread through OnOfferActivationListener. The fields result and obj_responce carry the reply
 * from the worker thread to the UI runnable. A reply whose order_id is not "false" counts as
 * success, creates a Check_Subscription and passes msg_text with status 1; otherwise a fixed
 * already-activated message with status 0 is passed.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Mivinex.Sysavan.BuyModel.Check_Subscription;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dailog_ActivateOffer {


    String result = "";
    JSONObject obj_responce;
    Context context_;
    ProgressBar progress_bar;
    private OnOfferActivationListener listener;

    /**
     * Creating an instance shows the dialog and starts the request; no other method needs calling.
     * context must be an Activity, since the result is posted through a cast to call
     * runOnUiThread.
     */
    public Dailog_ActivateOffer(final Context context, final String user_id, final String class_id, final String board_id,
                                final String offer_id, final String qr_value, final String QR_CODE, final OnOfferActivationListener listener) {

        context_ = context;
        try {
            final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.act_scan_bar_code);
            dialog.setCanceledOnTouchOutside(false);

            final TextView txt_title = (TextView) dialog.findViewById(R.id.show_txt);
            progress_bar = (ProgressBar) dialog.findViewById(R.id.progress_bar);
            ImageView ic_image = (ImageView) dialog.findViewById(R.id.btn_ok);
            txt_title.setText(Constants.we_are_fatching_your_information);

            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("request_type", "offer");
                            json.put("category_type_id", qr_value);
                            json.put("category_name", QR_CODE);
                            json.put("transaction_amount", "0");
                            json.put("QR_CODE", Singleton.getInstance().QR_CODE);
                            json.put("coupon_id", "");
                            json.put("coupon_code", "");
                            // device_id is the platform ANDROID_ID of this device.
                            json.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                            json.put("apikey", "YOUR_API_KEY");
                            JSONArray array = new JSONArray();
                            // The loop runs once, so package holds a single entry with offer_id,
                            // board, class and the user id as purchase_id, with all prices zero.
                            for (int j = 0; j < 1; j++) {
                                JSONObject obj = new JSONObject();
                                obj.put("package_id", offer_id);
                                obj.put("purchase_date", "");
                                obj.put("pkg_payment_type", "");
                                obj.put("pkg_payment_details", "");
                                obj.put("pkg_activation_date", "");
                                obj.put("discount_amount", "0");
                                obj.put("package_price", "0");
                                obj.put("paid_price", "0");
                                obj.put("currency", "INR");
                                obj.put("package_name", "");
                                obj.put("board_id", board_id);
                                obj.put("class_id", class_id);
                                obj.put("subject_id", "");
                                obj.put("unique_package_id", "");
                                obj.put("valid_till", "");
                                obj.put("days", "");
                                obj.put("status", "");
                                obj.put("purchase_id", user_id);
                                obj.put("transaction_product_type", "");
                                obj.put("ip", "");
                                obj.put("package_category_type", "");
                                array.put(obj);

                            }
                            json.put("package", array);
                            System.out.println("package" + json);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Blocking POST on the worker thread. A reply that is not valid JSON
                        // throws on the next line and is printed by the outer catch; the dialog
                        // then keeps its fetching text and the listener is not called.
                        result = WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");

                        obj_responce = new JSONObject(result);
                        // Check_Subscription is built on this worker thread only when the order
                        // succeeded, and the instance is not kept.
                        if (!obj_responce.optString("order_id").equalsIgnoreCase("false")) {
                            Check_Subscription subscription = new Check_Subscription(context, user_id);
                        }

                        ((Activity) context).runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                try {
                                    Log.d("Offer", "offer response " + obj_responce);
                                    // The same order_id test picks the message: for example,
                                    // "False" in any letter case gives status 0, while a missing
                                    // order_id yields an empty string and counts as success with
                                    // status 1.
                                    if (!obj_responce.optString("order_id").equalsIgnoreCase("false")) {
                                        listener.onOfferActivated(obj_responce.optString("msg_text"), 1);
                                        dialog.dismiss();
                                    } else {
                                        dialog.dismiss();
                                        listener.onOfferActivated("You have already activated this offer.", 0);
                                    }

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }).start();


            // The close icon can dismiss the dialog at any time; the worker thread keeps running
            // and may still call the listener.
            ic_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });


            // Full width, height wrapped to content, pinned to the bottom of the screen.
            Window window = dialog.getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();

            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wlp.gravity = Gravity.BOTTOM;
            window.setAttributes(wlp);
            dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * status is 1 for a successful activation and 0 otherwise; msg is the text to show the user.
     */
    public interface OnOfferActivationListener {
        void onOfferActivated(String msg, int status);
    }
}
