/*
 * Records a package activation for the current user with the server and then confirms it on
 * screen. The constructor builds a payment request from its arguments and from purchase fields
 * held in the Singleton, and posts it to the paymentprocess endpoint on a background thread. It
 * then switches to the UI thread to act on the result. A non-empty Singleton order id counts as
 * success: it stores a subscription flag, broadcasts a navigation refresh, shows a success dialog
 * and starts a subscription sync. The Singleton's topic, chapter, category and subject selections
 * are cleared once the request is built, so the next purchase starts from blank values.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Dialog_IballUserInfo;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All of the work starts from the constructor, so creating an instance sends a request; the other
 * methods are helpers for that flow.
 */
public class ActivateIballPackage {

    /**
     * Raw server response, written on the worker thread before the UI runnable reads Singleton
     * state.
     */
    String result = "";
    /**
     * Copies of the Singleton chapter id and category name, kept before those Singleton fields are
     * cleared.
     */
    String content_level_chapter_id = "";
    String content_level_cat_name = "";

    /**
     * Must be called on the UI thread with a non-null progressBar1 and coupon_code.
     * coupon_code.length() is read at once, and the progress bar is hidden later through
     * runOnUiThread whatever the outcome.
     */
    public ActivateIballPackage(Activity activity, int transaction_discount, String transaction_amount, String board_id,
                                String class_id, String subject_id, ProgressBar progressBar1, String _package_id, String price_individual_package, String user_id, String coupon_code, String coupun_id, String unique_package_id, boolean is_from_dashboard) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                JSONObject jsonObject = new JSONObject();

                try {

                    // An empty coupon code clears the shared coupon id held in the Singleton, but
                    // the coupun_id argument is still sent as given.
                    if (coupon_code.length() <= 0) {
                        Singleton.getInstance().coupun_id = "";
                    }
                    jsonObject.put("transaction_discount", transaction_discount);
                    jsonObject.put("transaction_amount", transaction_amount);
                    jsonObject.put("coupon_id", coupun_id);
                    jsonObject.put("coupon_code", coupon_code);
                    jsonObject.put("apikey", "YOUR_API_KEY");
                    JSONArray jsonArray = new JSONArray();

                    // The bound of 1 makes this loop run once, so the request always carries a
                    // single package entry.
                    for (int i = 0; i < 1; i++) {

                        JSONObject job_forbutton = new JSONObject();
                        // Package id, price, name and validity come from the Singleton, filled by
                        // the purchase screen, not from the constructor arguments.
                        job_forbutton.put("package_id", Singleton.getInstance().package_id);
                        job_forbutton.put("purchase_date", "");
                        job_forbutton.put("pkg_payment_type", "paytm");
                        job_forbutton.put("pkg_payment_details", "Processing");
                        job_forbutton.put("pkg_activation_date", "");
                        job_forbutton.put("discount_amount", transaction_discount);
                        job_forbutton.put("package_price", Singleton.getInstance().package_amount);
                        job_forbutton.put("paid_price", transaction_amount);
                        job_forbutton.put("currency", "INR");
                        job_forbutton.put("package_name", Singleton.getInstance().package_name);
                        job_forbutton.put("board_id", board_id);
                        job_forbutton.put("class_id", class_id);
                        job_forbutton.put("subject_id", subject_id);
                        job_forbutton.put("unique_package_id", unique_package_id);
                        job_forbutton.put("valid_till", Singleton.getInstance().package_valid_till);
                        job_forbutton.put("days", "");
                        job_forbutton.put("status", "0");
                        job_forbutton.put("purchase_id", user_id);
                        job_forbutton.put("transaction_product_type", "");
                        job_forbutton.put("ip", "");
                        job_forbutton.put("subject_id", Singleton.getInstance().subject_is_for_ppu);
                        job_forbutton.put("chapter_id", Singleton.getInstance().chapter_id_ppu);
                        job_forbutton.put("package_category_type", Singleton.getInstance().category_ppu);
                        job_forbutton.put("topic_id", Singleton.getInstance().buy_topic_id);
                        job_forbutton.put("pkg_payment_type", "ess_iball");
                        jsonArray.put(job_forbutton);
                    }

                    // The array goes under the "package" key, and that key holds the whole
                    // per-package detail.
                    jsonObject.put("package", jsonArray);
                    System.out.println("package----" + jsonObject);
                    // The values are copied first and then reset, so the next purchase does not
                    // inherit this selection. If a JSONException is thrown before this point, the
                    // reset is skipped.
                    content_level_chapter_id = Singleton.getInstance().chapter_id_ppu;
                    content_level_cat_name = Singleton.getInstance().category_ppu;
                    Singleton.getInstance().subject_is_for_ppu = "";
                    Singleton.getInstance().chapter_id_ppu = "";
                    Singleton.getInstance().category_ppu = "";
                    Singleton.getInstance().buy_topic_id = "";

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs even if building the JSON failed, in which case only the fields put before
                // the exception are posted.
                result = WebUtils.getPostResponse(activity, jsonObject, PPUConstants.Fetch_Prefixdomainname(activity) + "api/v1.0/paymentprocess", "Buy Module", "Buy Page");

                try {
                    // A response that is not valid JSON throws here and is only logged, and
                    // order_id is left unchanged.
                    JSONObject jsonObject1 = new JSONObject(result);
                    if (jsonObject1.optString("status").equalsIgnoreCase("success")) {
                        Singleton.getInstance().order_id = "";
                        // optString returns an empty string when order_id is missing, so a success
                        // reply without an id still takes the failure branch below.
                        Singleton.getInstance().order_id = jsonObject1.optString("order_id");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Views, dialogs and toasts must be touched on the main thread, so the rest of the
                // flow is posted there.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        progressBar1.setVisibility(View.GONE);
                        // Success is judged only by a non-empty Singleton order id, not by the
                        // status field directly.
                        if (!Singleton.getInstance().order_id.equalsIgnoreCase("")) {

                            try {
                                Singleton.getInstance().coupun_id = "";
                                System.out.println("onTransactionSuccess" + Singleton.getInstance().order_id);
                                SharedPreferences.Editor _editor = SharedPrefrences.setPreferences__SubscritionInfo(activity);
                                // commit() writes synchronously, so the flag is on disk before the
                                // broadcast and the dialog that may read it.
                                _editor.putString(PPUConstants.IS90DAYSIBALL_USER, "yes");
                                _editor.commit();

                                // Receivers registered for the "OnUpdateSlideNavigation" action
                                // get this broadcast and can refresh their menus to match the new
                                // flag.
                                Intent intent = new Intent("OnUpdateSlideNavigation");
                                activity.sendBroadcast(intent);

                                // The dialog reads the stored validity date when it is built, and
                                // the sync is only started afterwards on its own thread. So the
                                // dialog shows whatever date was saved before this call.
                                Dialog_IballSuccess(activity, is_from_dashboard);
                                SyncSubscription(activity, user_id);
                                if (!is_from_dashboard) {
                                    // When the flow did not start from the dashboard, the
                                    // user-info dialog opened before the purchase is closed if it
                                    // still exists.
                                    if (Dialog_IballUserInfo.dialog != null) {
                                        Dialog_IballUserInfo.dialog.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Log.d("LOG", "Payment Transaction Failed " + e.getMessage());
                                e.printStackTrace();
                            }

                        } else {

                            // Shown when order_id is empty, whether the request failed, the reply
                            // did not parse or the status was not success.
                            Custom_Toast.showCustomAlert_temp("Server not responding, please try again later.", activity);

                        }
                    }
                });
            }

        };

        Thread mythread = new Thread(runnable);
        mythread.start();
    }


    /**
     * Builds Check_Subscription on a separate thread, so whatever network work its constructor
     * does stays off the UI thread. Any exception is only printed.
     */
    protected void SyncSubscription(final Activity activity, final String user_id) {
        Thread mythread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    new Check_Subscription(activity, user_id);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        mythread.start();
    }

    /**
     * Builds and shows a non-cancelable confirmation dialog. Its text is made from the stored
     * board and class names and the subscription validity date. If is_from_dashboard is true,
     * context must be an Activity, because the click handlers cast it in order to finish it.
     */
    public void Dialog_IballSuccess(final Context context, final boolean is_from_dashboard) {

        final Dialog dialog = new Dialog(context);
        SharedPreferences preferences_subscribe = SharedPrefrences.getPreferences_SubscritionInfo(context);
        SharedPreferences preferences = SharedPrefrences.getPreferences(context);
        // The no-title feature has to be requested before setContentView, or Android throws at
        // runtime.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.iball_sucess_activate_dailog);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        TextView txt_info2 = (TextView) dialog.findViewById(R.id.txt_info2);
        // Html markup colours the "board - class" label. Missing preference values give empty
        // strings, so the label shows as " - ".
        String ball_board_name_temp = "<font color='#3779EB'>" + preferences.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + preferences.getString(PPUConstants.USER_CLASS_NAME, "") + "</font>";
        // The stored validity is taken as epoch milliseconds and formatted by getDate.
        String valid_till = " untill " + getDate(preferences_subscribe.getString(PPUConstants.SUBSCRIPTION_VALIDITYDTAE, ""));
        String text = "You have successfully subscribed free access for " + ball_board_name_temp + valid_till;
        TextView btn_continue = (TextView) dialog.findViewById(R.id.btn_continue);
        ImageView btn_close = (ImageView) dialog.findViewById(R.id.btn_close);
        btn_close.setVisibility(View.GONE);
        btn_continue.setText("Continue with " + preferences.getString(PPUConstants.USER_BOARD_NAME, "") + " - " + preferences.getString(PPUConstants.USER_CLASS_NAME, ""));
        // Html.fromHtml turns the font tag into coloured text instead of showing the tag itself.
        txt_info2.setText(Html.fromHtml(text));
        btn_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences.Editor _editor = SharedPrefrences.setPreferences__SubscritionInfo(context);
                _editor.putString(PPUConstants.IS90DAYSIBALL_USER, "yes");
                _editor.commit();
                // Finishes the hosting activity only when opened from the dashboard, and plays the
                // slide transition as it goes.
                if (is_from_dashboard) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }

            }
        });

        // The close icon is hidden above, yet its handler does the same as the continue button.
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                SharedPreferences.Editor _editor = SharedPrefrences.setPreferences__SubscritionInfo(context);
                _editor.putString(PPUConstants.IS90DAYSIBALL_USER, "yes");
                _editor.commit();
                if (is_from_dashboard) {
                    ((Activity) context).finish();
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            }
        });


        // The guard keeps a dialog that is already showing from being shown again.
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }


    /**
     * Turns a millisecond timestamp string into dd/MM/yyyy in the device timezone. For example,
     * "86400000" gives 02/01/1970 when the timezone is UTC. Text that does not parse as a long is
     * swallowed, and the calendar keeps its current time, so today's date is returned.
     */
    public String getDate(String milliSeconds) {
        // Create a DateFormatter object for displaying date in specified format.
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");

        Calendar calendar = Calendar.getInstance();

        // Create a calendar object that will convert the date and time value in milliseconds to date.
        try {
            long mill = Long.parseLong(milliSeconds);
            System.out.println(mill);
            calendar.setTimeInMillis(mill);

            System.out.println(formatter.format(calendar.getTime()));
        } catch (Exception e) {

        }

        return formatter.format(calendar.getTime());
    }
}
