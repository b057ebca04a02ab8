/*
 * Submits a QR-code subscription request and shows the server's message in a bottom-anchored
 * dialog. The constructor builds the dialog, then a worker thread posts a qrcodesubscription
 * request to paymentprocess carrying Singleton's QR_CODE and the given user, class and board. The
 * thread parses the reply into obj_responce and creates a Check_Subscription when status is
 * success. A UI-thread runnable then hides the progress bar and renders the reply's message as
 * HTML in show_txt, and the close icon dismisses the dialog at any point.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Dailog_ScanBarCode  {


    String result = "";
    JSONObject obj_responce;
    Context context_;
    ProgressBar progress_bar;

    /**
     * context must be an Activity, because the reply is posted through a cast to call
     * runOnUiThread; building an instance shows the dialog and starts the request.
     */
    public Dailog_ScanBarCode(final Context context,final String title,final String user_id,final String class_id, final String board_id ) {
        context_ = context;
        try {
            final Dialog dialog = new Dialog(context, R.style.DialogSlideAnim);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            dialog.setContentView(R.layout.act_scan_bar_code);
            dialog.setCanceledOnTouchOutside(false);

            // Receives the server message once the reply has been parsed.
            final TextView txt_title = (TextView) dialog.findViewById(R.id.show_txt);
            progress_bar=(ProgressBar) dialog.findViewById(R.id.progress_bar);
            ImageView ic_image=(ImageView)dialog.findViewById(R.id.btn_ok);

            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        JSONObject json = new JSONObject();
                        try {
                            json.put("request_type", "qrcodesubscription");
                            json.put("transaction_amount", "0");
                            json.put("QR_CODE", Singleton.getInstance().QR_CODE);
                            json.put("coupon_id", "");
                            json.put("coupon_code", "");
                            json.put("apikey", "YOUR_API_KEY");
                            JSONArray array = new JSONArray();
                            // The loop runs once, so package holds a single entry with an empty
                            // package_id, the board, class and the user id as purchase_id, and
                            // zero prices.
                            for (int j = 0; j < 1; j++) {
                                JSONObject obj = new JSONObject();
                                obj.put("package_id", "");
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
                            System.out.println("package" + array);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                        // Blocking POST on the worker thread; the UI is touched only through the
                        // runnable below.
                        result = WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");

                     // A malformed JSON reply is caught here rather than by the outer catch, so
                     // the UI runnable still runs and at least hides the progress bar.
                     try{
                            obj_responce = new JSONObject(result);
                            // Success here means status equals success in any letter case, a
                            // different field from the order_id check used on the UI thread.
                            if(obj_responce.optString("status").equalsIgnoreCase("success")){
                                Check_Subscription check_subscription=new Check_Subscription(context,user_id);
                            }

                        }catch (JSONException e){
                            e.printStackTrace();
                        }

                        ((Activity) context_).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                // Hidden before the null check, so the spinner stops even when no
                                // reply was parsed.
                                progress_bar.setVisibility(View.GONE);
                                // The response may not have been parsed
                                if (obj_responce == null) {
                                    return;
                                }
                                // Both branches show message parsed as HTML; a missing message
                                // gives an empty string.
                                if(obj_responce.optString("order_id").equalsIgnoreCase("false")){
                                    txt_title.setText(Html.fromHtml(obj_responce.optString("message")));
                                }else {
                                    txt_title.setText(Html.fromHtml(obj_responce.optString("message")));
                                }
                            }
                        });

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }
            }).start();



            // Dismissing does not stop the worker thread, whose runnable may still update the
            // closed dialog's views.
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
}
