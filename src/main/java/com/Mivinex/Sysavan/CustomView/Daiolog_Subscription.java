/*
 * Builds and shows the modal dialogs of a package purchase flow: subject choice for a package, a
 * sign-in prompt, three kinds of payment-success screen, an OTP resend request and a buy prompt
 * for assessments. Each method makes a new Dialog, inflates its own layout, fills its texts mostly
 * from constant strings and wires click and key handlers that dismiss the dialog and start or
 * finish activities. The subject dialog and the OTP resend each start a plain Thread for a
 * blocking network call and post view changes back with runOnUiThread. The subject dialog shares
 * state through this class's static fields and through the static selection counters of
 * Adapter_Package_Subject, which its buttons reset on leaving.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_Package_Subject;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.BuyModel.Package_Detail_Payment;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Interface.ManagePaymentBackInterface;
import com.Mivinex.Sysavan.Models.Model_packageSubject;
import com.Mivinex.Sysavan.MyPackages.MyPackage_N_IN;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.my_subscription.DateFormat;
import com.com.em.util.Constants;
import com.sysavan.PaymentSuccessActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds only static methods and static state, so callers never create an instance; the static view
 * fields belong to whichever subject dialog was built last.
 */
public class Daiolog_Subscription {
    /**
     * Root view of the latest subject dialog, kept so the continue handler can anchor its snackbar
     * inside the dialog.
     */
    static View mDialogView;
    static TextView txt_notifi;
    /**
     * These three views are read later from the fetch thread's UI callback, after the builder
     * method has returned.
     */
    static RecyclerView list;
    static ProgressBar progressBar1;
    /**
     * Starts empty on each subject dialog call, then is replaced by whatever getSubjectList
     * returns, which the callback treats as possibly null.
     */
    public static ArrayList<Model_packageSubject> list_data;
    /**
     * Set to true only when OK is pressed on the general payment-success dialog; no method here
     * sets it back to false.
     */
    public static boolean buypac;

    /**
     * Shows the subjects of package pckg_id and lets the user pick them; the list is fetched in
     * the background and handed to Adapter_Package_Subject with the purchase flags. Continue leads
     * to Package_Detail_Payment only once the adapter's selected count equals its required count.
     */
    public static void Dailog_PACKAGE_List(final Activity activity, final String pckg_id,
                                           final String is_subjAdded, final String selct_subCount, final String is_purchased, final String subject_purchasedList, final String unique_purchased_id, final String subjectTitle) {
        // Emptied before the fetch starts, so a reader of this public list sees no items rather
        // than the previous package's subjects while the request runs.
        list_data = new ArrayList<>();
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Outside touches do not close the dialog, so the user has to leave it through the
            // cancel or continue button, both of which reset the adapter's counters.
            dialog.setCanceledOnTouchOutside(false);

            LayoutInflater li = activity.getLayoutInflater();
            // Inflated with no parent; the dialog supplies the parent through setContentView just
            // below.
            mDialogView = li.inflate(R.layout.buy_subject_package_detail, null);

            dialog.setContentView(mDialogView);

            list = (RecyclerView) mDialogView.findViewById(R.id.list);
            list.setLayoutManager(new LinearLayoutManager(activity));
            list.setItemAnimator(new DefaultItemAnimator());


            TextView txt_title = (TextView) mDialogView.findViewById(R.id.txt_title);
            TextView txt_title_subject = (TextView) mDialogView.findViewById(R.id.txt_title_subject);
            TextView btn_cancel = (TextView) mDialogView.findViewById(R.id.btn_cancel);
            TextView btn_continue = (TextView) mDialogView.findViewById(R.id.btn_continue);
            final LinearLayout lay_btm = (LinearLayout) mDialogView.findViewById(R.id.lay_btm);

            txt_notifi = (TextView) mDialogView.findViewById(R.id.txt_notifi);
            progressBar1 = (ProgressBar) mDialogView.findViewById(R.id.progressBar1);
            // A case-insensitive "yes" shows the list as a fixed set; any other value asks for a
            // choice, so selct_subCount "3" gives the title "Choose any 3 subject ".
            if (is_subjAdded.equalsIgnoreCase("yes")) {
                txt_title.setText("List of Subjects ");
            } else {
                txt_title.setText("Choose any " + selct_subCount + " subject ");
            }
            txt_title_subject.setText(subjectTitle);

            // The request blocks, so it runs on its own thread; Android rejects network calls on
            // the main thread, and every view change below is posted back through runOnUiThread.
            final Thread thread = new Thread(new Runnable() {
                public void run() {
                    // The checksum is the MD5 of the key, the package id and the salt joined by
                    // colons, sent in the query next to the same key and package id.
                    final String auth = "YOUR_API_KEY" + ":" + pckg_id + ":" + PPUConstants.SALT;

                    String md5_auth = WebUtils.getMD5EncryptedString(auth);
                    final String url = PPUConstants.Fetch_domainname(activity) + "getsubjectsbypackage?apikey=" + "YOUR_API_KEY" + "&checksum=" + md5_auth + "&package_id=" + pckg_id;
                    Custom_Toast.PrintlnLog("url" + url, activity);

                    Model_packageSubject model = new Model_packageSubject();
                    // Blocking call; the callback reads a null result as a failed fetch and an
                    // empty list as a package with no subjects.
                    list_data = model.getSubjectList(url, activity);

                    activity.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            // Three outcomes: null hides the list and shows the no-result notice;
                            // an empty list hides spinner and notice without showing the bottom
                            // buttons; a non-empty list also shows the buttons and gets an
                            // adapter.
                            if (list_data != null) {
                                if (list_data.size() > 0) {
                                    lay_btm.setVisibility(View.VISIBLE);
                                    list.setVisibility(View.VISIBLE);
                                    progressBar1.setVisibility(View.GONE);
                                    txt_notifi.setVisibility(View.GONE);
                                    // With more than 9 subjects the list is capped at 450 raw
                                    // pixels, so for example 12 subjects scroll inside that height
                                    // instead of stretching the dialog.
                                    if (list_data != null && list_data.size() > 9) {
                                        ViewGroup.LayoutParams params = list.getLayoutParams();
                                        params.height = 450;
                                        list.setLayoutParams(params);
                                    }
                                    // The adapter receives the purchase flags and keeps the
                                    // selection counts in its static select_count and
                                    // selct_subCount, which the continue button compares.
                                    Adapter_Package_Subject notesAdapter1 = new Adapter_Package_Subject(R.layout.inflt_checkbox, activity, list_data, is_subjAdded, selct_subCount, is_purchased, subject_purchasedList, unique_purchased_id);
                                    list.setAdapter(notesAdapter1);
                                } else {
                                    list.setVisibility(View.VISIBLE);
                                    progressBar1.setVisibility(View.GONE);
                                    txt_notifi.setVisibility(View.GONE);
                                }
                            } else {
                                list.setVisibility(View.GONE);
                                // INVISIBLE rather than GONE keeps the spinner's space, so the
                                // notice does not shift the layout.
                                progressBar1.setVisibility(View.INVISIBLE);
                                txt_notifi.setVisibility(View.VISIBLE);
                                txt_notifi.setText(PPUConstants.no_result_fount);
                            }
                        }
                    });


                }
            });
            thread.start();
            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes only when the number of checked subjects equals the required count;
                    // with 3 required and 2 checked, the snackbar reads "Please select 3 subject
                    // first.".
                    if (Adapter_Package_Subject.select_count == Adapter_Package_Subject.selct_subCount) {
                        dialog.cancel();
                        // The counters are static and outlive this dialog, so they are zeroed
                        // before leaving or the next subject dialog would start from the old
                        // counts.
                        Adapter_Package_Subject.select_count = 0;
                        Adapter_Package_Subject.selct_subCount = 0;
                        Intent i = new Intent(activity, Package_Detail_Payment.class);
                        activity.startActivity(i);
                        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        // Anchored on the dialog view so the message appears inside the dialog and
                        // not behind it in the activity.
                        Custom_Toast.showCustomAlertSnack("Please select " + selct_subCount + " subject first.", activity, mDialogView);
                    }

                }

            });
            // if button is clicked, close the custom dialog
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Cancelling also zeroes the static counters for the same reason as the
                    // continue path.
                    dialog.cancel();
                    Adapter_Package_Subject.select_count = 0;
                    Adapter_Package_Subject.selct_subCount = 0;
                }
            });


            // Tablets get a fixed width of 500 pixels; phones keep the width from the layout.
            if (Device_info.isTablet(activity)) {
                int width = 500;
                dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            dialog.show();
        } catch (Exception e) {
            // Errors while building are only logged, so the dialog is not shown; the fetch thread
            // may already have started by then.
            Custom_Toast.PrintlnLog("Exception" + e.getMessage(), activity);
        }
    }

    /**
     * Shows str_mess in the themed dialog with a Sign In button and a Cancel button; Cancel only
     * dismisses.
     */
    public static void ShowDailog_forLogin(Context context, String str_mess) {

        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.themedailog);
            dialog.setCanceledOnTouchOutside(false);


            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            Button btn_buy = (Button) dialog.findViewById(R.id.btn_buy);
            btn_buy.setText("Sign In");
            txt_title.setText(str_mess);
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_cancel);
            btn_cancel.setText("Cancel");


            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // if button is clicked, close the custom dialog
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            dialog.show();

        } catch (Exception e) {

        }


    }

    /**
     * Shows the enrolment success screen with a date taken from creationDate; the button and the
     * back key both notify the context and then restart the dashboard as a new task. The context
     * has to be an Activity that implements ManagePaymentBackInterface.
     */
    public static void Dailog_payment_success_eyse(final Context _mContext, String message, String transactionId, String creationDate) {
        try {
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The window is null-checked before the background is set, unlike the other dialogs in
            // this class.
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.dialog_eyse_start_learning);
            dialog.setCanceledOnTouchOutside(false);


            final TextView btn_ok = (TextView) dialog.findViewById(R.id.Start_learning_eyse);
            btn_ok.setText(Constants.start_learning_eyse);
            TextView txtSuccessRegistered = (TextView) dialog.findViewById(R.id.txt_successfully_enrolled);
            TextView txtGetWebinar = (TextView) dialog.findViewById(R.id.text_get_webinar);
            TextView txtStartPrep = (TextView) dialog.findViewById(R.id.start_prep);
            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title_dialog);

            // The parts stay empty unless parsing succeeds, so the message still shows with
            // blanks.
            String yyyy = "", MM = "", dd = "";
            try {
                if (creationDate != null && creationDate != "") {
                    // The date is split on hyphens as year, month and day; input with fewer than
                    // three parts throws at the day lookup before any part is set, and the catch
                    // leaves all three empty.
                    String[] strDateArr = creationDate.split("-");
                    dd = strDateArr[2];
                    yyyy = strDateArr[0];
                    MM = strDateArr[1];
                    // Two-digit months map to the month name constants, "03" to txt_mar for
                    // example; any other value such as "3" or "13" gives an empty month.
                    if (MM.equals("01")) {
                        MM = Constants.txt_jan;
                    } else if (MM.equals("02")) {
                        MM = Constants.txt_feb;
                    } else if (MM.equals("03")) {
                        MM = Constants.txt_mar;
                    } else if (MM.equals("04")) {
                        MM = Constants.txt_apr;
                    } else if (MM.equals("05")) {
                        MM = Constants.txt_may;
                    } else if (MM.equals("06")) {
                        MM = Constants.txt_jun;
                    } else if (MM.equals("07")) {
                        MM = Constants.txt_jul;
                    } else if (MM.equals("08")) {
                        MM = Constants.txt_aug;
                    } else if (MM.equals("09")) {
                        MM = Constants.txt_sept;
                    } else if (MM.equals("10")) {
                        MM = Constants.txt_oct;
                    } else if (MM.equals("11")) {
                        MM = Constants.txt_nov;
                    } else if (MM.equals("12")) {
                        MM = Constants.txt_dec;
                    } else {
                        MM = "";
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Day, month name and year follow the success text, separated by single spaces.
            txtSuccessRegistered.setText(Constants.success_enrolled_txt + " " + dd + " " + MM + " " + yyyy);
            txtGetWebinar.setText(Constants.webinar_txt);
            txtStartPrep.setText(Constants.txt_start_prep);
            txt_title.setText(Constants.congrats);
            // The cast happens before the dialog is shown, so a context without the interface
            // throws ClassCastException here, the outer catch prints it, and no dialog appears.
            final ManagePaymentBackInterface manage_payment_back_interface = (ManagePaymentBackInterface) _mContext;
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Log.e("TESTTTTTTTTTTTTTTTTT", "&&&&&&&&&&&&&&&&&&&&&&&&&&&&ONPROJECT");
                        // A failing callback is only printed, and the navigation below still runs.
                        manage_payment_back_interface.managePaymentBackDialog("");

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    dialog.dismiss();
                    dialog.cancel();
                    Intent intent = new Intent(_mContext, BaseActivity_Dashboard.class);
                    // NEW_TASK with CLEAR_TASK makes the dashboard the root of a fresh task and
                    // removes the activities that were under it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    _mContext.startActivity(intent);
                    ((Activity) _mContext).finish();
                    ((Activity) _mContext).finish();
                }
            });
            // The listener returns true for every key, so no key reaches the dialog's default
            // handling, and back does what the button does.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        dialog.dismiss();
                        dialog.cancel();
                        Intent intent = new Intent(_mContext, BaseActivity_Dashboard.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        _mContext.startActivity(intent);
                        ((Activity) _mContext).finish();
                        ((Activity) _mContext).finish();
                    }
                    return true;
                }
            });


            // Shows only if not already visible.
            if (!dialog.isShowing())
                dialog.show();
        } catch (Exception e) {
            System.out.println("Exception" + e.getMessage());
        }
    }
    /**
     * Shows the voucher purchase success screen for activated_date. The dialog cannot be
     * cancelled, so the close image is the only exit: it sets the banner flag to "2", opens
     * MyPackage_N_IN and finishes the activity. Nothing here catches exceptions, so a failure
     * reaches the caller.
     */
    public static void In_Dailog_payment_success(final Activity activity,String activated_date) {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.setContentView(R.layout.subscribed_voucher_n_in);
        TextView textMsgHeading = (TextView) dialog.findViewById(R.id.textMsgHeading);

        TextView tv_thanks = (TextView)dialog.findViewById(R.id.tv_thanks);
        tv_thanks.setText(Constants.thank_you);
        textMsgHeading.setText(Constants.purchaseSuccessHeading);

        String mMessage = Constants.purchaseComplete;
        TextView txtVoucherMSg = (TextView) dialog.findViewById(R.id.txtVoucherMSg);
        // purchaseComplete is a format string whose placeholder receives the date converted by
        // DateFormat.getDMY, formatted with the default locale.
        txtVoucherMSg.setText(String.format(Locale.getDefault(), mMessage, DateFormat.getDMY(activated_date)));

         ImageButton imgClose = (ImageButton)dialog.findViewById(R.id.imgClose);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Buy_Pager.setBuyPackageBanner="2";
                dialog.dismiss();
                Intent intent = new Intent(activity, MyPackage_N_IN.class);
                activity.startActivity(intent);
                activity.finish();
            }
        });
        // Tablets get a fixed 1000 by 600 pixel window, centred on screen.
        if (Device_info.isTablet(activity)) {
          int width = 1000;
          dialog.getWindow().setLayout(width, 600);
          dialog.getWindow().setGravity(Gravity.CENTER);
        }
        dialog.show();
    }
    /**
     * Shows the general payment success screen with a coloured message and an underlined invoice
     * link. OK either shows a renewal confirmation or finishes the purchase screens; back closes
     * the purchase screens directly.
     */
    public static void Dailog_payment_success(final Context _mContext, String product_name, String pdf_url) {
        try {
            final Dialog dialog = new Dialog(_mContext);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.setContentView(R.layout.dailog_successfully_payment);
            dialog.setCanceledOnTouchOutside(false);


            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
            TextView txt_title_invoice = (TextView) dialog.findViewById(R.id.txt_title_invoice);

            // Underlined so the invoice line reads as a link; its click handler is set further
            // down.
            SpannableString content = new SpannableString("Your payment invoice.");
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txt_title_invoice.setText(content);


            String message21 = "";
            SpannableStringBuilder builder = new SpannableStringBuilder();
            // A non-empty product name picks transactionSuccess1 and an empty one picks
            // transactionSuccess2; a null name throws here, the outer catch prints it, and no
            // dialog appears.
            if (product_name.length() > 0) {
                message21 = Constants.transactionSuccess1;
            } else {
                message21 = Constants.transactionSuccess2;
            }
            SpannableString _1_message = new SpannableString(message21);
            _1_message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, message21.length(), 0);
            builder.append(_1_message);
            // The name gets " ." appended and is shown in blue after the first part, so an empty
            // name still adds " .".
            product_name = product_name + " .";
            SpannableString foldername_message = new SpannableString(product_name);
            foldername_message.setSpan(new ForegroundColorSpan(Color.parseColor("#3987D7")), 0, product_name.length(), 0);

            builder.append(foldername_message);

            SpannableString _2_message = new SpannableString("\nAs a " + "paid user you can now access Test and Animation throughout the app online.");
            _2_message.setSpan(new ForegroundColorSpan(Color.BLACK), 0, _2_message.length(), 0);
            builder.append(_2_message);
            // SPANNABLE keeps the colour spans on the stored text.
            txt_title.setText(builder, TextView.BufferType.SPANNABLE);
            // The banner flag is set as soon as the dialog is built, not when OK is pressed.
            Buy_Pager.setBuyPackageBanner="2";
            // if button is clicked, close the custom dialog
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        buypac = true;
                        dialog.dismiss();
                        dialog.cancel();
                        // The renewal confirmation appears only when a renewal package id is set
                        // and matches the Singleton's package_id, ignoring case; with a set id
                        // that differs, the dialog closes and no activity is finished.
                        if (Buy_Pager.package_id_renewal != null && Buy_Pager.package_id_renewal != "") {
                            if (Singleton.getInstance().package_id.equalsIgnoreCase(Buy_Pager.package_id_renewal)) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(_mContext, R.style.CustomAlertDialog);
                                LayoutInflater inflater = (LayoutInflater) _mContext.getSystemService
                                        (Activity.LAYOUT_INFLATER_SERVICE);
                                View log = inflater.inflate(R.layout.dailog_renew_buypackage, null);
                                builder.setView(log);
                                TextView ok = (TextView) log.findViewById(R.id.btn_okie);
                                TextView txt_renew = (TextView) log.findViewById(R.id.txt_renew);
                                TextView txt_renew_successfull = (TextView) log.findViewById(R.id.txt_renew_successfull);
                                txt_renew.setText(Constants.txt_renew);
                                txt_renew_successfull.setText(Constants.txt_renew_success);
                                ok.setText(Constants.txt_ok);
                                final AlertDialog dialog_new = builder.create();
                                // Sizes the confirmation to its content with a transparent
                                // background before it is shown.
                                dialog_new.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                dialog_new.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                ok.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Confirming closes the context activity and any
                                        // still-registered payment screens through their static
                                        // instance fields, which are null-checked first.
                                        dialog_new.dismiss();
                                        dialog_new.cancel();
                                        ((Activity) _mContext).finish();

                                        if (PaymentSuccessActivity.instance != null) {
                                            PaymentSuccessActivity.instance.finish();
                                        }
                                        if (Package_Detail_Payment.instance != null) {
                                            Package_Detail_Payment.instance.finish();
                                        }
                                    }
                                });
                                dialog_new.show();
                            }
                        } else {
                            ((Activity) _mContext).finish();

                            if (PaymentSuccessActivity.instance != null) {
                                PaymentSuccessActivity.instance.finish();
                            }
                            if (Package_Detail_Payment.instance != null) {
                                Package_Detail_Payment.instance.finish();
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });
            // Opens the invoice with an ACTION_VIEW intent on a web viewer address with pdf_url
            // appended as is, typed as text/html; when no app can handle it, a message is shown.
            txt_title_invoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    File fileWithinMyDir = new File(pdf_url);
                    Uri path = Uri.fromFile(fileWithinMyDir);
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setDataAndType(Uri.parse("http://docs.google.com/viewer?url=" + pdf_url), "text/html");
                        _mContext.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Custom_Toast.showCustomAlert_temp("PDF Reader application is not installed in your device", _mContext);
                    }
                }
            });
            // Shown before the key listener is attached; the listener still applies to every later
            // key event.
            if (!dialog.isShowing())
                dialog.show();
            // Every key is consumed; back closes the dialog and the two payment screens, but not
            // the context activity.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            dialog.dismiss();

                            if (PaymentSuccessActivity.instance != null) {
                                PaymentSuccessActivity.instance.finish();
                            }
                            if (Package_Detail_Payment.instance != null) {
                                Package_Detail_Payment.instance.finish();
                            }
                        } catch (Exception e) {
                            dialog.dismiss();
                        }
                    }

                    return true;
                }
            });
        } catch (Exception e) {
            System.out.println("Exception" + e.getMessage());
        }
    }

    /**
     * Sends a forgot_password request of type "send" for the number typed in edt_otp_mobile on a
     * background thread, then updates the given views on the UI thread. Custom_Toast.context has
     * to be an Activity already set elsewhere, since it serves as the request context and carries
     * the UI callback.
     */
    public static void ResendVaraifaiCode(final EditText edt_otp_mobile, final TextView wait_text, final TextView btn_resnd_code, final TextView login_with_otp_btn, final TextView txt_notifai, final CoordinatorLayout coordinatorLayout) {

        Thread thread = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    // The checksum fields follow the JSON body's value order: action, number, type
                    // "send", three empty fields that appear as consecutive colons, then the key
                    // and the salt.
                    String auth = "forgot_password" + ":" + edt_otp_mobile.getText().toString() + ":"
                            + "send" + ":" + ":" + ":" + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
                    final String md5_auth = WebUtils.getMD5EncryptedString(auth);
                    // Fills the template below in order: number, type, empty otp_code, newpwd and
                    // user_id, key, checksum; a number containing a quote would make the JSON
                    // unparsable and end up in the catch.
                    JSONObject json_REQESTDATA = new JSONObject(String.format(jsonForgotString, edt_otp_mobile.getText().toString(),
                            "send", "", "", "", "YOUR_API_KEY", md5_auth));
                    final String server_result = WebUtils.getPostResponse(Custom_Toast.context, json_REQESTDATA, PPUConstants.Fetch_Prefixdomainname(Custom_Toast.context) + "api/v1.1/tabletregistration", "Forgot password module", "Forgot pass page");

                    Custom_Toast.PrintlnLog(server_result, Custom_Toast.context);
                    ((Activity) Custom_Toast.context).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            wait_text.setVisibility(View.GONE);
                            // Whatever the outcome, the wait text is hidden, resend stops being
                            // clickable and OTP login becomes clickable.
                            btn_resnd_code.setClickable(false);
                            login_with_otp_btn.setClickable(true);

                            if (!StringHandler.isStringEmptyOrNull(server_result)) {
                                try {
                                    JSONObject json = new JSONObject(server_result);
                                    String status = json.optString("status");
                                    String message = json.optString("message");
                                    // Status "1" means the code was sent and the notice repeats
                                    // the number with a +91 prefix; any other status shows the
                                    // server's message.
                                    if (status.equalsIgnoreCase("1")) {
                                        txt_notifai.setText("Otp has been send to your mobile number +91-" + edt_otp_mobile.getText().toString() + " . Please verify it.");
                                    } else {
                                        Custom_Toast.showCustomAlert(message, Custom_Toast.context, coordinatorLayout);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else
                                Custom_Toast.showCustomAlert("Something went wrong, please try again later.", Custom_Toast.context, coordinatorLayout);

                        }
                    });

                } catch (JSONException e) {
                    // A JSONException while building the request is only printed; no UI update is
                    // posted, so the views keep their previous state.
                    e.printStackTrace();
                }

            }
        });
        thread.start();
    }

    /**
     * Request body template with seven %s slots, filled in the order value, type, otp_code,
     * newpwd, user_id, apikey, checksum.
     */
    private static final String jsonForgotString = "{\"action\":\"forgot_password\",\"forgot_details\":{\"value\":\"%s\",\"type\":\"%s\",\"otp_code\":\"%s\",\"newpwd\":\"%s\",\"user_id\":\"%s\"},\"api_details\":{\"apikey\":\"%s\",\"checksum\":\"%s\"}}";


    /**
     * Offers to buy content for an assessment: str_type 1 uses the offline MCQ layout with its
     * default background, and any other value uses the themed layout on a transparent background.
     * Both layouts have to provide txt_title, btn_cancel and btn_buy, and Buy opens Buy_Pager with
     * a slide animation.
     */
    public static void ShowDailog_forAssessment(Context context, String title, int str_type) {
        try {
            final Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The background is made transparent only for the themed layout.
            if (str_type == 1) {
                dialog.setContentView(R.layout.buy_offline_mcq);
            } else {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.setContentView(R.layout.themedailog);
            }
            dialog.setCanceledOnTouchOutside(false);

            TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
            TextView btn_cancel = (TextView) dialog.findViewById(R.id.btn_cancel);
            TextView btn_buy = (TextView) dialog.findViewById(R.id.btn_buy);
            // Both buttons are looked up as TextView so either layout works, and their labels come
            // from constants.
            btn_buy.setText(Constants.buy);
            btn_cancel.setText(Constants.cancel);
            txt_title.setText(title);


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                    }
                }
            });

            btn_buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The context has to be an Activity for the animation call that follows
                    // starting Buy_Pager.
                    Intent intent = new Intent(context, Buy_Pager.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                }
            });

            dialog.show();
        } catch (Exception e) {


        }


    }

}
