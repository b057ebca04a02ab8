/*
 * Builds and shows the app's pop-up dialogs: a license activation prompt, a web-based survey form,
 * two survey invitation bottom sheets and two freemium limit sheets. Each public method inflates
 * its own layout, fills text from Constants and PPUConstants, and applies fonts through
 * GenericFontManager. It then wires buttons that dismiss the dialog, start another activity or
 * fire a survey API call. The activation prompt hands off to the inner AsyncTask, which reads a
 * license file on a worker thread and then starts online activation on the UI thread. State is
 * shared through static fields such as Singleton.Service_url,
 * PPUConstants.surveyAnytimeAnywhereListHashMap and Constants.licenseId, so these must be set
 * before a dialog is opened.
 */
package com.Mivinex.indonesia.indo_lpt.GlobalAccess;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetail;
import com.Mivinex.Sysavan.ExoPlayer_Main.VideoPlayerForDetailOld;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.SurveyMonkeyLoadData;
import com.Mivinex.Sysavan.Utils;
import com.Mivinex.india_new_jan_2019.boardpaper.BoardPaper;
import com.Mivinex.india_new_jan_2019.surveymonkey.SurveyAPICall;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter;
import com.Mivinex.indonesia.indo_lpt._Activity.Indo_Activity_Chapter_tab;
import com.com.em.licensingservice.LicenseActivationWithoutKey;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Picasso;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.Objects;

/**
 * Holds no fields, so one instance can serve any number of calls; each method creates a fresh
 * dialog that stays reachable only through its listener closures. app_activate_offline_product and
 * serveyForm cast the Context to Activity, so a non-Activity Context throws ClassCastException,
 * which their outer catch blocks absorb, and no dialog appears.
 */
public class GlobalDialog {

    /**
     * Shows a centered activation prompt greeting user_name and displaying message. OK starts
     * CheckActivationMethod and closes the prompt, while Do it later only closes it. Any exception
     * during setup is swallowed, leaving nothing on screen.
     */
    public void app_activate_offline_product(final Context mContext, String user_name, String message) {
        try {
            final Dialog dialog = new Dialog(mContext);
            // requestFeature must run before setContentView below, or the window rejects it with
            // an exception; removing the title keeps the inflated layout as the whole dialog.
            Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(true);
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View convertView = null;
            convertView = inflater.inflate(R.layout.themedailog_offline, null);
            dialog.setContentView(convertView);

            if (Device_info.isTablet(mContext)) {
                dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            } else {
                dialog.getWindow().setLayout(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.WRAP_CONTENT);
            }

            // The attributes assigned here replace the tablet or phone size chosen just above.
            // Width becomes MATCH_PARENT and height WRAP_CONTENT on every device type, and the
            // KitKat branch then narrows the width again.
            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialog.getWindow().setAttributes(lp);

            //Get the width of the device
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Worked example: on a 1080 px wide screen, 1080*6 = 6480, and integer division by
                // 7 truncates this to 925 px, while the height stays WRAP_CONTENT from lp.
                // Multiplying before dividing keeps precision; width/7*6 would give 154*6 = 924.
                Objects.requireNonNull(dialog.getWindow()).setLayout(width*6/7, lp.height);
            }

            TextView username = convertView.findViewById(R.id.name);
            Spanned finalTxt;
            // Only the name is wrapped in the font tag, so Html.fromHtml colors it while "Dear"
            // and the comma keep the view's default color.
            String result_user = "<font color='#2500E0'>" + user_name + "</font>";
            finalTxt = Html.fromHtml("Dear " + result_user + ",");
            username.setText(finalTxt);

            TextView tv_message = convertView.findViewById(R.id.lic_message);
            TextView tv_title = convertView.findViewById(R.id.tv_title);

            tv_message.setText(message);

            TextView okButton = convertView.findViewById(R.id.ok_btn);
            TextView doItLaterButton = convertView.findViewById(R.id.do_it_later);
            // Button and title labels come from Constants fields rather than string resources, so
            // whatever those fields hold at call time is what appears.
            doItLaterButton.setText(Constants.do_it_later);
            okButton.setText(Constants.txt_ok);
            tv_title.setText(Constants.license_activation_title);

            GenericFontManager.setFontFamily(mContext, tv_title, 1);
            GenericFontManager.setFontFamily(mContext, username, 2);
            GenericFontManager.setFontFamily(mContext, tv_message, 2);
            GenericFontManager.setFontFamily(mContext, doItLaterButton, 2);
            GenericFontManager.setFontFamily(mContext, okButton, 2);

            doItLaterButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // doInBackground ignores the string argument. The prompt closes right
                        // after execute returns while the task shows its own progress dialog, so
                        // mContext must still be a live window host when onPostExecute runs.
                        new CheckActivationMethod(mContext).execute("");

                        dialog.dismiss();
                    } catch (Exception ex) {
                    }

                }
            });

            WindowManager.LayoutParams wmlp = dialog.getWindow().getAttributes();
            wmlp.windowAnimations = R.style.DialogTheme;

            if (!dialog.isShowing()) {
                dialog.show();
            }


            dialog.show();
        } catch (Exception ex) {
        }
    }

    /**
     * Checks connectivity and reads stored license credentials off the UI thread, then maps the
     * integer result to either online activation or a message dialog. LicenseId and ActivationKey
     * are written in doInBackground and read in onPostExecute, and AsyncTask orders these two
     * steps. doInBackground returns 0 when both Util checks pass, 1 when checkInternetConnection
     * fails, and 3 when only checkNetwork fails.
     */
    private class CheckActivationMethod extends AsyncTask<String, String, Integer> {
        /**
         * Created in onPreExecute and closed in the finally block of onPostExecute, so it
         * disappears whichever result arrives.
         */
        ProgressDialog dialog;
        /**
         * Both start empty, so any path that finds no usable file line hands empty strings, not
         * null, to activation.
         */
        String LicenseId = "", ActivationKey = "";
        Context mContext;

        public CheckActivationMethod(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        protected Integer doInBackground(String... arg0) {
            boolean isAvailableNet = true;
            boolean isAvailablegprs = true;

            // This check gates everything else; when it fails the method returns 1 without
            // touching storage.
            isAvailableNet = Util.checkInternetConnection(mContext);
            if (isAvailableNet) {
                isAvailablegprs = Util.checkNetwork(mContext);
                if (isAvailablegprs)
                //we have internet on the device
                {
                    try {
                        // The license file sits at <storage
                        // dir>/<SDCARD_ROOT_FOLDER_NAME>/license.emdat, and only its first line is
                        // read.
                        String sd = Util.getStorageDirectories();
                        File file = new File(sd + "/" + Constants.SDCARD_ROOT_FOLDER_NAME + "/license.emdat");
                        if (file.exists()) {
                            BufferedReader br = new BufferedReader(new FileReader(file));
                            String line = br.readLine();
                            if (line != null && line.indexOf(",") != -1) {

                                // Worked example: a first line "ABC,XYZ" gives LicenseId "ABC" and
                                // ActivationKey "XYZ". "ABC," splits to one element because
                                // String.split drops trailing empty strings, so both fields keep
                                // their empty values. Any fields after the second are ignored.
                                String lines[] = line.split(",");
                                if (lines != null && lines.length > 1) {
                                    LicenseId = lines[0];
                                    ActivationKey = lines[1];
                                }
                            } else {
                                LicenseId = "";
                                ActivationKey = "";
                            }
                            LogEm.e("EM", "File data read");
                        } else {
                            LicenseId = "";
                            ActivationKey = "";
                        }
                    } catch (Exception e) {
                    }
                    // A read failure is swallowed and still yields 0, so activation proceeds with
                    // whatever values were set before the failure, possibly empty ones.
                    return 0;
                } else {
                    return 3;
                }
            } else {
                return 1;
            }
        }

        @Override
        protected void onPreExecute() {
            // onPreExecute runs on the UI thread before doInBackground starts, so the progress
            // dialog is visible during the file read and the network checks.
            dialog = new ProgressDialog(mContext);
            dialog.setMessage("Checking internet connection...");
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Integer result) {

            LogEm.e("EM", ":::::CheckActivationMethod:222:::::");

            try {

                // Result 1, no internet, matches none of the explicit branches and falls to the
                // final else. It shows the same Constants.wifi_gprs message as result 3.
                if (result == 0) {
                    // The global id is set before activation starts, so code reading
                    // Constants.licenseId during or after activation sees the id taken from the
                    // file, or empty if none was found.
                    Constants.licenseId = LicenseId;

                    new LicenseActivationWithoutKey(mContext).ActivateLicenseOnline(mContext, LicenseId, ActivationKey, false, Constants.projectId, "");

                } else if (result == 3) {
                    Util.showActivatedDialog(mContext, "Acme Learning:", Constants.wifi_gprs);
                } else if (result == 2) {
                    Util.showActivatedDialog(mContext, "Acme Learning:", Constants.wifi_status);
                } else if (result == 4) {
                    Util.showActivatedDialog(mContext, "Acme Learning:", "License File not found!");
                } else if (result == 5) {
                    Util.showActivatedDialog(mContext, "Acme Learning:", "Invalid License file");
                } else {
                    Util.showActivatedDialog(mContext, "Acme Learning:", Constants.wifi_gprs);
                }
            } catch (Exception e) {
            } finally {
                try {
                    // Dismissal has its own try so that a failure here, for example a window
                    // already detached because the activity finished during the task, cannot stop
                    // super.onPostExecute from running.
                    dialog.dismiss();
                } catch (Exception e) {
                }
            }
            super.onPostExecute(result);
        }


    }

    /**
     * Shows a large dialog whose WebView renders jsPage as the body of a minimal HTML document,
     * and watches the page's requests to detect the survey's thank-you page. When a requested URL
     * contains "survey-thanks", SurveyAPICall is constructed on a new thread with an empty action.
     * Outside touches do not close the dialog, so the cancel icon is the way out.
     */
    public void serveyForm(final Context mContext, final String surveyId, String jsPage, final String userId) {
        try {
            final Dialog dialog_level = new Dialog(mContext, R.style.AppBaseTheme_survey);
            dialog_level.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = ((Activity) mContext).getLayoutInflater();
            View convertView = null;
            convertView = inflater.inflate(R.layout.activity_surveymodel, null);
            dialog_level.setContentView(convertView);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(dialog_level.getWindow().getAttributes());
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog_level.getWindow().setAttributes(lp);

            WebView webView = dialog_level.findViewById(R.id.wv_load);
            // jsPage is inserted raw between the body tags, so it can carry script and embed
            // markup; JavaScript is enabled below so that markup can run.
            String html = "<!DOCTYPE html>\n" +
                    "<html>\n" +
                    " \n" +
                    "<body>\n" +
                    jsPage + " \n" +
                    "</body>\n" +
                    "</html>\n";

            webView.setWebChromeClient(new WebChromeClient());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.performClick();
            webView.addJavascriptInterface(new Object() {
                @JavascriptInterface
                public void performClick() {
                }
            }, "SAVE");
            String summary = html;
            // A null encoding means the string is taken as plain, not base64, content; the charset
            // in the MIME type declares UTF-8.
            webView.loadData(summary, "text/html; charset=UTF-8", null);

            //Get the width and height of the device
            DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Worked example: a 1080x1920 screen gives 925 x 1536 px (6480/7 truncated,
                // 7680/5). Below KitKat the dialog keeps the MATCH_PARENT width and WRAP_CONTENT
                // height from lp.
                Objects.requireNonNull(dialog_level.getWindow()).setLayout(width*6/7, height*4/5);
            }

            // This id comes from com.torvirix.R, so the lookup works only if
            // activity_surveymodel contains a view with that id.
            ImageView img_cancle = (ImageView) dialog_level.findViewById(com.torvirix.R.id.ic_cancel);
            img_cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    dialog_level.dismiss();
                }
            });

            if (dialog_level.isShowing()) {
                dialog_level.dismiss();
            }

            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public void onReceivedError(WebView view, WebResourceRequest request,
                                            WebResourceError error) {

                    // The Lollipop-level error callback forwards to the older signature, which has
                    // an empty body, so load errors on any API level are ignored and the dialog
                    // stays open.
                    onReceivedError(view, error.getErrorCode(), error
                            .getDescription().toString(), request.getUrl().toString());
                }

                @Override
                public void onReceivedError(WebView view, int errorCode,
                                            String description, String failingUrl) {

                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Returning the superclass result (false) keeps link navigation inside this
                    // WebView rather than handing links to another app.
                    return super.shouldOverrideUrlLoading(view, url);
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest( WebView view ,final String url ) {
                    // WebView calls this on a background thread, not the UI thread, for every
                    // resource request, including images and scripts. The test is a plain
                    // substring match on the full URL.
                    LogEm.e("Web url:",":::::"+url);
                    if(url.contains("survey-thanks")){
                        // A separate thread moves the SurveyAPICall construction off the WebView's
                        // request thread. One thread is started for each matching request.
                        Thread thread = new Thread() {
                            @Override
                            public void run() {
                                try {
                                    new SurveyAPICall(mContext, surveyId, userId, 0,"");
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        };
                        thread.start();
                    }
                    // Returning the superclass result (null) lets WebView load the resource
                    // normally; the check only observes the request.
                    return super.shouldInterceptRequest ( view, url );
                }

                @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                    // On Lollipop and later WebView calls this overload, and the default
                    // WebViewClient implementation forwards to the URL-string overload above,
                    // which is how the survey-thanks check still runs there.
                    return super.shouldInterceptRequest(view, request);
                }
            });

            dialog_level.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show survey feedback Dialog
     */
    public void survey_feedback(final Context mContext, final String surveyId, final String jsPage, final String userId, final String prospect_id, final String registration_date, final String surveyAction, final String subscriptionStatus, final String surveyName) {
        // Builds a non-cancelable bottom sheet inviting the user to a survey. The live-session
        // action gets its own layout and wording, and any other non-empty action uses the general
        // feedback layout. Give feedback opens SurveyMonkeyLoadData with all survey parameters as
        // extras. No thanks constructs SurveyAPICall with surveyId, userId, 0 and the action.
        try {

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
            mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View renew_bottom = null;
            // TextUtils.isEmpty is true for null as well as "", so either value returns before
            // anything is shown, and the sheet created above is simply discarded.
            if(TextUtils.isEmpty(surveyAction)){
                return;
            }
            if (surveyAction.equals(PPUConstants.LIVE_SESSION_CONSTANT)){
                renew_bottom = inflater.inflate(R.layout.survey_monkey_popup_for_live_lecture_new, null);
            }else {
                renew_bottom = inflater.inflate(R.layout.in_survey_popup, null);
            }
            // setContentView must come before BottomSheetBehavior.from below, because the view
            // passed there is the sheet container the dialog places this layout in; until then
            // renew_bottom has no parent.
            mBottomSheetDialog.setContentView(renew_bottom);
            // With outside touches and back both disabled, the sheet closes only through its two
            // buttons.
            mBottomSheetDialog.setCanceledOnTouchOutside(false);
            mBottomSheetDialog.setCancelable(false);

            if (Device_info.isTablet(mContext)) {// if device is tablet then set peek height to 500
                // 500 is in raw pixels, so the physical collapsed height differs between tablet
                // screen densities.
                BottomSheetBehavior.from((View) renew_bottom.getParent()).setPeekHeight(500);
            }
            LinearLayout giveFeedback = (LinearLayout) renew_bottom.findViewById(R.id.li_feedback);
            LinearLayout noThanks = (LinearLayout) renew_bottom.findViewById(R.id.no_thanks);
            TextView tv_instruction = (TextView) renew_bottom.findViewById(R.id.tv_instruction);
            TextView tv_no_thanks = (TextView) renew_bottom.findViewById(R.id.tv_no_thanks);
            TextView tv_give_feedback = (TextView) renew_bottom.findViewById(R.id.tv_give_feedback);

            // Each branch looks up only the views it uses: textViewSecondText on the live-session
            // path and tv_welcome_title on the general path.
            if (surveyAction.equals(PPUConstants.LIVE_SESSION_CONSTANT)){
                TextView tv_second_text = (TextView) renew_bottom.findViewById(R.id.textViewSecondText);
                tv_instruction.setText(Constants.hear_from_you);
                tv_second_text.setText(Constants.take_a_moment);
                tv_give_feedback.setText(Constants.tell_us_more);
                tv_no_thanks.setText(Constants.not_now);
                GenericFontManager.setFontFamily(mContext, tv_second_text, 3);
                GenericFontManager.setFontFamily(mContext, tv_instruction, 2);
            }else {
                TextView tv_welcome_title = (TextView) renew_bottom.findViewById(R.id.tv_welcome_title);
                tv_instruction.setText(Constants.help_improve_exp);
                tv_give_feedback.setText(Constants.give_feedback);
                tv_no_thanks.setText(Constants.no_thanks);
                // When languageCode_new equals "02", compared case-insensitively, a fixed Hindi
                // title is used instead of Constants.welcome_feedback.
                if (PPUConstants.languageCode_new.equalsIgnoreCase("02")) {
                    tv_welcome_title.setText("हम आपकी प्रतिक्रिया का स्वागत करते हैं");
                } else {
                    tv_welcome_title.setText(Constants.welcome_feedback);
                }
                GenericFontManager.setFontFamily(mContext, tv_welcome_title, 1);
                GenericFontManager.setFontFamily(mContext, tv_instruction, 3);
            }
            GenericFontManager.setFontFamily(mContext, tv_no_thanks, 2);
            GenericFontManager.setFontFamily(mContext, tv_give_feedback, 2);

            giveFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    Context context = mContext;
                    Intent intent = new Intent(mContext, SurveyMonkeyLoadData.class);

                    // These extra keys, including the spelling "survery_name", must match those
                    // read by SurveyMonkeyLoadData.
                    intent.putExtra("surveyId", surveyId);
                    intent.putExtra("jsPage", jsPage);
                    intent.putExtra("userId", userId);
                    intent.putExtra("survery_name", surveyName);
                    intent.putExtra("registration_date", registration_date);
                    intent.putExtra("prospect_id", prospect_id);
                    intent.putExtra("survey_action", surveyAction);
                    intent.putExtra("subscription_status", subscriptionStatus);

                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            });

            noThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    try {

                        // The call is made by constructing the object on the UI thread, and the
                        // instance is not kept; failures are only printed.
                        new SurveyAPICall(mContext, surveyId, userId, 0,surveyAction);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

            mBottomSheetDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the same kind of non-cancelable survey invitation. Its name, description, button
     * labels and icon come from the entry stored under surveyAction in
     * PPUConstants.surveyAnytimeAnywhereListHashMap. If the map has no entry for that key, get
     * returns null and the first text lookup throws. The outer catch prints that exception and no
     * sheet is shown.
     */
    public void surveyAnytimeAnywhere(final Context mContext, final String surveyId, String jsPage, final String userId, final String prospect_id, final String registration_date, final String surveyAction, final String subscriptionStatus, final String surveyName) {
        try {

            final BottomSheetDialog mBottomSheetDialog = new BottomSheetDialog(mContext);
            mBottomSheetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View renew_bottom = null;
            if(TextUtils.isEmpty(surveyAction)){
                return;
            }
            renew_bottom = inflater.inflate(R.layout.dialog_anytime_anywhere_survey, null);
            mBottomSheetDialog.setContentView(renew_bottom);
            mBottomSheetDialog.setCanceledOnTouchOutside(false);
            mBottomSheetDialog.setCancelable(false);

            if (Device_info.isTablet(mContext)) {// if device is tablet then set peek height to 500
                BottomSheetBehavior.from((View) renew_bottom.getParent()).setPeekHeight(500);
            }
            LinearLayout giveFeedback = (LinearLayout) renew_bottom.findViewById(R.id.llSurveyPositiveButton);
            LinearLayout noThanks = (LinearLayout) renew_bottom.findViewById(R.id.llSurveyNegativeButton);
            TextView tvSurveyName = (TextView) renew_bottom.findViewById(R.id.tvSurveyName);
            TextView tvSurveyDesc = (TextView) renew_bottom.findViewById(R.id.tvSurveyDesc);
            ImageView tvSurveyIcon = (ImageView) renew_bottom.findViewById(R.id.tvSurveyIcon);
            TextView tv_no_thanks = (TextView) renew_bottom.findViewById(R.id.tvSurveyNegativeButton);
            TextView tv_give_feedback = (TextView) renew_bottom.findViewById(R.id.tvSurveyPositiveButton);

            // Every field re-reads the map by surveyAction, so the entry must be present before
            // this method runs.
            tvSurveyName.setText(PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurveyName());
            tvSurveyDesc.setText(PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurveyDesc());
            // Worked case: positive text that is null or "" falls back to Constants.give_feedback,
            // while any other value, for example "Start", is shown as is. The negative button
            // below follows the same rule, falling back to Constants.no_thanks.
            if (PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_positive_button_text() != null  && !PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_positive_button_text().equalsIgnoreCase("")){
                tv_give_feedback.setText(PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_positive_button_text());
            }else {
                tv_give_feedback.setText(Constants.give_feedback);
            }
            if (mContext != null) {
                tv_no_thanks.setTextColor(mContext.getResources().getColor(R.color.gray_color_for_survey_monkey));
            }
            GenericFontManager.setFontFamily(mContext, tvSurveyName, 3);
            if (PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_negative_button_text() != null  && !PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_negative_button_text().equalsIgnoreCase("")){
                tv_no_thanks.setText(PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_negative_button_text());
            }else {
                tv_no_thanks.setText(Constants.no_thanks);
            }
            String url = PPUConstants.surveyAnytimeAnywhereListHashMap.get(surveyAction).getSurvey_icon_path();
            if (url != null) {
                // Picasso loads the icon asynchronously and shows img_placeholder_new until the
                // image arrives; a null path leaves whatever image the layout defines.
                Picasso.with(mContext).load(url).placeholder(R.drawable.img_placeholder_new).into(tvSurveyIcon);
            }
            GenericFontManager.setFontFamily(mContext, tvSurveyDesc, 3);
            GenericFontManager.setFontFamily(mContext, tv_no_thanks, 2);
            GenericFontManager.setFontFamily(mContext, tv_give_feedback, 2);

            giveFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    Context context = mContext;
                    Intent intent = new Intent(mContext, SurveyMonkeyLoadData.class);

                    intent.putExtra("surveyId", surveyId);
                    // jsPage is not declared final but is never reassigned, so this listener can
                    // capture it.
                    intent.putExtra("jsPage", jsPage);
                    intent.putExtra("userId", userId);
                    intent.putExtra("survery_name", surveyName);
                    intent.putExtra("registration_date", registration_date);
                    intent.putExtra("prospect_id", prospect_id);
                    intent.putExtra("survey_action", surveyAction);
                    intent.putExtra("subscription_status", subscriptionStatus);

                    if (context != null) {
                        context.startActivity(intent);
                    }
                }
            });

            noThanks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBottomSheetDialog != null)
                        mBottomSheetDialog.dismiss();
                    try {

                        // The decline is reported exactly as in survey_feedback, with surveyId,
                        // userId, 0 and the action.
                        new SurveyAPICall(mContext, surveyId, userId, 0,surveyAction);

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });

            mBottomSheetDialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Show Freemium Dialog
     */
    public void chatbotFreemiumDialog(final Context mContext, int shownCount, int limitCount, final String finalSubjectId, final String finalSubjectName) {

        // Shows a sheet with the number of chatbot questions used against the limit, plus three
        // alternatives. A revision video is offered only when Singleton.Service_url is non-empty,
        // and the board-paper or chapter entry only when quiz_isBoardPaperAvailable is 1; the
        // third alternative is the buy screen. After showing, it calls
        // Utils.maintainFreemiumShowCount so the display is counted.
        SharedPrefrences.getPreferences(mContext);

        BottomSheetDialog dialog;
        if (Device_info.isTablet(mContext)) {
            // Tablets get R.style.BottomSheetDialog here and, near the end, a fixed 800x600 px
            // centered window; phones keep the default bottom sheet.
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }

        // Window features must be requested before setContentView, which is why this call comes
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_freemium_model);

        ImageView circle_img = dialog.findViewById(R.id.circle_img);

        if (Device_info.isTablet(mContext)) {
            // On tablets the drawable becomes the view background, stretched to the view's bounds.
            // On phones it is the image content, scaled by the ImageView's scale type.
            circle_img.setBackgroundResource(R.drawable.ic_chatbot_freemium_tablet);
        } else {
            circle_img.setImageResource(R.drawable.ic_chatbot_freemium);
        }

        ImageView ivCancel = dialog.findViewById(R.id.img_cancel);
        TextView tvRevised = dialog.findViewById(R.id.txt_revised);
        TextView tvNCERT = dialog.findViewById(R.id.txt_NCERT);
        tvNCERT.setVisibility(View.GONE);
        TextView tvPrevious = dialog.findViewById(R.id.txt_previous);
        TextView tvPlaylist = dialog.findViewById(R.id.txt_Playlist);
        TextView tvExtra = dialog.findViewById(R.id.txt_Extra);

        tvExtra.setVisibility(View.VISIBLE);
        tvPlaylist.setVisibility(View.GONE);

        tvExtra.setText(Constants.freemiumMsg11);
        tvRevised.setText(Constants.freemiummsg7);
        TextView tvDescription = dialog.findViewById(R.id.show_txt);
        tvDescription.setText(Constants.chatbot_freemium);
        tvDescription.setVisibility(View.VISIBLE);
        TextView shown_count = dialog.findViewById(R.id.show_txt1);
        // Worked example: shownCount 3 and limitCount 5 give "3 " + out_of + "5 " +
        // douts_asks_week. No space is added between out_of and the limit, so any spacing must
        // come from the constant itself.
        shown_count.setText(shownCount + " " + Constants.out_of + limitCount + " " + Constants.douts_asks_week);
        shown_count.setVisibility(View.VISIBLE);

        GenericFontManager.setFontFamily(mContext, tvRevised, 3);
        GenericFontManager.setFontFamily(mContext, tvNCERT, 3);
        GenericFontManager.setFontFamily(mContext, tvPrevious, 3);
        GenericFontManager.setFontFamily(mContext, tvPlaylist, 3);

        //Display only if Content is available.
        if (Singleton.Service_url.equalsIgnoreCase("")) {
            tvRevised.setVisibility(View.GONE);
        } else {
            tvRevised.setVisibility(View.VISIBLE);
        }


        //Display only if Boardpaper is available.
        if (PPUConstants.quiz_isBoardPaperAvailable == 1) {
            tvPrevious.setVisibility(View.VISIBLE);

        } else {
            tvPrevious.setVisibility(View.GONE);
        }


        GenericFontManager.setFontFamily(mContext, shown_count, 1);
        GenericFontManager.setFontFamily(mContext, tvDescription, 2);
        GenericFontManager.setFontFamily(mContext, tvExtra, 2);
        GenericFontManager.setFontFamily(mContext, tvRevised, 2);
        GenericFontManager.setFontFamily(mContext, tvNCERT, 2);
        GenericFontManager.setFontFamily(mContext, tvPrevious, 2);
        GenericFontManager.setFontFamily(mContext, tvPlaylist, 2);


        // Final rule for the revision entry: it is visible only when Service_url is non-null and
        // non-empty.
        if (Singleton.Service_url != null && !(Singleton.Service_url.equalsIgnoreCase("")) && Singleton.Service_url.length() > 0) {
            tvRevised.setVisibility(View.VISIBLE);
        } else {
            tvRevised.setVisibility(View.GONE);
        }
        tvRevised.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {

                    if (!(Singleton.Service_url.equalsIgnoreCase(""))) {
                        // Any picture-in-picture player is stopped before a new video screen
                        // opens.
                        Utils.stopMainVideoPlayerinPip(mContext);
                        // PPUConstants.Exoplayer2 selects between the two player activities; both
                        // receive the same URI and the same extras.
                        if (PPUConstants.Exoplayer2) {
                            Intent intent = new Intent(mContext, VideoPlayerForDetail.class)
                                    .setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);

                            mContext.startActivity(intent);
                        } else {
                            Intent intent = new Intent(mContext, VideoPlayerForDetailOld.class)
                                    .setData(Uri.parse(Singleton.Service_url))
                                    .putExtra("content_id", 3)
                                    .putExtra("content_id", Singleton.Service_content_id)
                                    .putExtra("which_screen_lpt", "new_learn_flow")
                                    .putExtra("service_id", Singleton.Service_id)
                                    .putExtra("icon_color", Singleton.Service_icon_color)
                                    .putExtra("anim_service_id", Singleton.Service_id)
                                    .putExtra("feedback_status", Singleton.getInstance().feedback_status)
                                    .putExtra("content_type", 3);

                            mContext.startActivity(intent);
                        }

                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The sheet is dismissed whether or not a video was started, and also after a
                // caught exception.
                dialog.dismiss();

            }
        });

        tvPrevious.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences.Editor e = SharedPrefrences.setPreferences(mContext);
                e.putString(PPUConstants.USER_SUBJECT_ID, finalSubjectId);
                e.putString(PPUConstants.USER_SUBJECT_NAME, finalSubjectName);
                // commit writes synchronously, so the subject id and name are stored before the
                // next screen starts and can read them.
                e.commit();

                // A non-empty Service_id_board opens the board paper list. Otherwise the chapter
                // list for the subject opens, in its tablet or phone variant.
                if (!(Singleton.Service_id_board.equalsIgnoreCase(""))) {
                    Intent intent = new Intent(mContext, BoardPaper.class);
                    intent.putExtra("subjectName", finalSubjectName);
                    intent.putExtra("serviceName", Singleton.Service_name_board);
                    intent.putExtra("Feemium_count", PPUConstants.freemium_content_count);
                    intent.putExtra("testType", "board_paper_list");
                    intent.putExtra("serviceId", Singleton.Service_id_board);
                    mContext.startActivity(intent);
                } else {
                    if (Device_info.isTablet(mContext)) {
                        Intent intent = new Intent(mContext, Indo_Activity_Chapter_tab.class);
                        intent.putExtra("Img URL", "");
                        intent.putExtra("SUBJECT_NAME", finalSubjectName);
                        intent.putExtra("Video_count", "");
                        intent.putExtra("Img Color", Singleton.getInstance().icon_color);
                        mContext.startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, Indo_Activity_Chapter.class);
                        intent.putExtra("Img URL", "");
                        intent.putExtra("SUBJECT_NAME", finalSubjectName);
                        intent.putExtra("Video_count", "");
                        intent.putExtra("Img Color", Singleton.getInstance().icon_color);
                        mContext.startActivity(intent);

                    }
                }


                dialog.dismiss();

            }
        });

        tvExtra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the purchase screen with no extras and then closes the sheet.
                Intent intent = new Intent(mContext, Buy_Pager.class);
                mContext.startActivity(intent);
                dialog.dismiss();

            }
        });

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        if (Device_info.isTablet(mContext)) {
            // These sizes are raw pixels, applied after setContentView so they replace the window
            // size the style would give.
            dialog.getWindow().setLayout(800, 600);
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        dialog.show();
        // Runs only after show() returns, so an exception from show would skip the count.
        Utils.maintainFreemiumShowCount(mContext);

    }

    /**
     * Show Freemium Dialog
     */
    public void GtsDialog(final Context mContext) {

        // Shows the GTS freemium sheet, which has only a close icon. It uses the same tablet style
        // choice as chatbotFreemiumDialog but keeps the default bottom-sheet size on tablets. Like
        // that method, it calls Utils.maintainFreemiumShowCount with the same Context after
        // showing.
        BottomSheetDialog dialog;
        if (Device_info.isTablet(mContext)) {
            dialog = new BottomSheetDialog(mContext, R.style.BottomSheetDialog);
        } else {
            dialog = new BottomSheetDialog(mContext);
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_gts_freemium_model);

        ImageView circle_img = dialog.findViewById(R.id.circle_img);

        ImageView ivCancel = dialog.findViewById(R.id.img_cancel);


        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        dialog.show();
        Utils.maintainFreemiumShowCount(mContext);

    }

}
