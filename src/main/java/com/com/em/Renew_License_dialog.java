/*
 * Shows a dialog that collects a renewal license ID and an activation key, checks the input, and
 * then runs two background tasks in sequence: a connectivity check, then the renewal request
 * through a LicenseActivationService set to "ActivateRenewalLicense". The OK handler stores the
 * trimmed ID and key in the RenewalId and RenewalKey fields, and the renewal task reads them from
 * there. On a reply whose Status is true, parseAndSaveJson writes the renewal dates through
 * LicenseDbManager. Every outcome is passed as text in the static Act_Status, which showDialog
 * displays in a result dialog. Pressing OK in that dialog opens MyPackage_N_IN and finishes the
 * host activity.
 */
package com.com.em;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.MyPackages.MyPackage_N_IN;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.licensingservice.LicenseActivationService;
import com.com.em.licensingservice.services.LicenseDbManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import org.json.JSONObject;

public class Renew_License_dialog {

    /**
     * Static, so one value is shared by every instance and every run; the renewal task writes it
     * and the result dialog reads it, and it keeps the previous run's text on any path that does
     * not overwrite it.
     */
    public static String Act_Status = "NOT_SET";
    private static final String EMPTY_STRING = "";
    /**
     * Used as the separator inserted between key blocks and stripped before regrouping.
     */
    private static final String WHITE_SPACE = "-";

    private Activity activity;
    Dialog dialog;
    private ProgressBar progress;

    /**
     * Set by the OK handler before validation runs, so they hold the latest typed values even when
     * validation rejects them.
     */
    String RenewalId = "";
    String RenewalKey = "";

    String txtMessage = "";
    String ActivationWay = "Online";
    /**
     * Holds the last text the key watcher wrote, so that the watcher's own replace call can be
     * recognised and not reformatted again.
     */
    private String lastSource = "";

    public Renew_License_dialog(Activity activity) {
        this.activity = activity;
    }

    public void showWarningDialog() {

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.tab_renewal_dialog);

        final EditText et_licenceId = (EditText) dialog.findViewById(R.id.et_licenceId);
        final EditText et_ativation_key = (EditText) dialog.findViewById(R.id.et_ativation_key);

        TextView tv_title = (TextView) dialog.findViewById(R.id.tv_title);
        TextView name = (TextView) dialog.findViewById(R.id.name);
        TextInputLayout tet_licenceId = (TextInputLayout) dialog.findViewById(R.id.tet_licenceId);
        TextInputLayout ativation_key = (TextInputLayout) dialog.findViewById(R.id.ativation_key);

        tv_title.setText(Constants.Renew_License);
        name.setText(Constants.extended_validity_license);
        tet_licenceId.setHint(Constants.enter_license_id);
        ativation_key.setHint(Constants.enter_activation_key);

        et_ativation_key.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Regroup the key into blocks of four separated by dashes
                final String source = s.toString();
                // Calling s.replace below fires afterTextChanged a second time; that call sees
                // text equal to lastSource and stops here, so the watcher does not loop forever.
                if (!lastSource.equals(source)) {
                    // All dashes are removed first, so dashes the user typed or pasted are
                    // regrouped instead of doubled.
                    String value = source.replace(WHITE_SPACE, EMPTY_STRING);

                    final StringBuilder formattedValue = new StringBuilder();
                    for (int i = 0; i < value.length(); i++) {
                        // A dash goes before every fourth character after the first: "ABCDEFGH"
                        // becomes "ABCD-EFGH", and 16 characters become 19 with three dashes.
                        if (i > 0 && i % 4 == 0) {
                            formattedValue.append(WHITE_SPACE);
                        }
                        formattedValue.append(value.charAt(i));
                    }
                    lastSource = formattedValue.toString();
                    s.replace(0, s.length(), lastSource);
                }
            }
        });

        final Button btn_ok = (Button) dialog.findViewById(R.id.btn_ok);
        btn_ok.setText(Constants.ok_caps);

        final ImageView img_cross = (ImageView) dialog.findViewById(R.id.img_cancel);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        // Only tablets get centered gravity; phones keep the window's default placement.
        if (Device_info.isTablet(activity)) {
            dialog.getWindow().setGravity(Gravity.CENTER);
        }

        progress = (ProgressBar) dialog.findViewById(R.id.progress_barr);
        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    RenewalKey = et_ativation_key.getText().toString().trim();
                    RenewalId = et_licenceId.getText().toString().trim();
                    // Checks run in order: empty ID, empty key, then key length, and only the
                    // first failure is reported as a toast.
                    if (et_licenceId.getText().toString().trim().equals("")) {
                        Toast.makeText(activity, Constants.test_enter_license_id, Toast.LENGTH_LONG).show();
                    } else if (et_ativation_key.getText().toString().trim().equals("")) {
                        Toast.makeText(activity, Constants.test_enter_license_key, Toast.LENGTH_LONG).show();
                    } else if (RenewalKey.length() != 19) {
                        Toast.makeText(activity, Constants.test_valid_license_id, Toast.LENGTH_LONG).show();
                    } else {
                        // The input dialog is closed before the check starts, so a failed renewal
                        // cannot return to it.
                        dialog.cancel();
                        new CheckActivationMethod().execute("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        dialog.show();
    }

    private void Renew() {
        try {
            new asyncRenew(activity).execute("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class CheckActivationMethod extends AsyncTask<String, String, Integer> {
        ProgressDialog dialog;

        @Override
        protected void onPreExecute() {
            dialog = new ProgressDialog(activity);
            dialog.setMessage(Constants.checking_internet_conn);
            dialog.show();
            super.onPreExecute();
        }

        @Override
        protected Integer doInBackground(String... params) {
            // Maps the two checks to codes: 0 when both pass, 3 when the connection check passes
            // but the network check fails, 1 when the connection check fails.
            if (Util.checkInternetConnection(activity)) {
                if (Util.checkNetwork(activity)) {
                    return 0;

                } else {
                    return 3;

                }
            } else {
                return 1;

            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            // The connectivity result is overridden: the online renewal path is always taken
            result = 0;

            try {
                dialog.dismiss();
            } catch (Exception e) {
            }

            if (result == 0) {
                ActivationWay = "Online";
                try {
                    new asyncRenew(activity).execute("");
                } catch (Exception e) {
                }
            } else if (result == 3) {
                Util.showDeafaulDialog(activity, "Sample Study:", Constants.wifi_gprs);
            } else if (result == 2) {
                Util.showDeafaulDialog(activity, "Sample Study:", Constants.wifi_status);
            } else {
                Util.showDeafaulDialog(activity, "Sample Study:", Constants.wifi_gprs);
            }
            super.onPostExecute(result);
        }

    }

    protected class asyncRenew
            extends AsyncTask<String, Void, String> {

        private ProgressDialog dialog;
        private String res = "", AlertMessage = "";
        private Boolean AlertStatus = false;
        private LicenseActivationService las;
        private boolean renewed = false;

        public asyncRenew(Context context) {
            // The progress dialog uses the context passed in, while the service is built from the
            // outer class's activity.
            dialog = new ProgressDialog(context);
            las = new LicenseActivationService(activity);
            las.setServiceType("ActivateRenewalLicense");

        }

        @Override
        protected void onPreExecute() {

            dialog.setMessage(Constants.please_wait);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The raw reply must be JSON with an "activation_details" object; a null or
                // non-JSON reply, or a missing key, throws and is reported by the catch below.
                res = las.renewLicense(RenewalId, RenewalKey);
                LogEm.e("EM", "Sample Study App:::" + res);
                JSONObject incoming = (new JSONObject(res)).getJSONObject("activation_details");

                if (incoming.getBoolean("Status")) {
                    // Valid renewal: store the details in db.

                    if (res != null && res.contains("Message")) {
                        renewed = parseAndSaveJson(res, RenewalId, RenewalKey);
                    } else {
                        renewed = false;
                        Act_Status = "Unable to communicate with server. Please retry later!";
                    }
                } else {
                    // Otherwise invalid activation code, so show invalid
                    // activation message.
                    renewed = false;
                    // A false Status shows the server's own message as the result text.
                    Act_Status = incoming.getString("Message");

                }
            } catch (Exception e) {
                Act_Status = "Unable to Renew License due to EXCEPTION";
            }
            // The return value carries nothing; the result reaches onPostExecute only through
            // Act_Status.
            return "";
        }

        @Override
        protected void onPostExecute(String s) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            LogEm.e("EM", "Sample Study App:::" + Act_Status);
            // Runs on the UI thread after the background work, so the result dialog always
            // appears, whether the renewal succeeded or failed.
            showDialog(Act_Status);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            if (AlertStatus) {
                AlertStatus = false;
            }
        }
    }

    private void showDialog(String uiMsg) {
        final Dialog dialog = new Dialog(activity);
        // The title feature is requested before setContentView, as Android requires for window
        // features.
        Objects.requireNonNull(dialog.getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(true);

        SharedPreferences _mPreferences = SharedPrefrences.getPreferences(activity);

        LayoutInflater inflater = activity.getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_activation_auto, null);
        dialog.setContentView(view);
        // This size choice is replaced further down: the attributes set the width to match parent,
        // and on KitKat and later the width is set again.
        if (Device_info.isTablet(activity)) {
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            dialog.getWindow().setLayout(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }

        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(dialog.getWindow().getAttributes());
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialog.getWindow().setAttributes((android.view.WindowManager.LayoutParams) lp);
        int boxwidth = activity.getResources().getDisplayMetrics().widthPixels;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // Width becomes six sevenths of the screen width with integer division; for a
            // 1080-pixel screen, 1080 * 6 / 7 gives 925.
            Objects.requireNonNull(dialog.getWindow()).setLayout(boxwidth * 6 / 7, lp.height);
        }
        TextView txtname;
        TextView txtMessage;
        TextView txt_header;

        txtname = (TextView) view.findViewById(R.id.name);
        txt_header = (TextView) view.findViewById(R.id.txt_header);
        txt_header.setText(" Renew License");
        // The stored user name defaults to an empty string and is wrapped in a font tag, so
        // Html.fromHtml renders it in color within the greeting.
        String uname = _mPreferences.getString(PPUConstants.USERNAME, EMPTY_STRING);
        String userName = "<font color='" + "#2500E0" + "'>" + uname + "</font>";

        txtname.setText(Html.fromHtml("Dear " + userName + ","));
        txtMessage = (TextView) view.findViewById(R.id.lic_message);

        txtMessage.setText(uiMsg);

        TextView okBtn = (TextView) view.findViewById(R.id.ok_btn);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any exception while opening MyPackage_N_IN is swallowed, so a failed start
                    // leaves the activity open with no message.
                    dialog.dismiss();
                    Intent i = new Intent(activity, MyPackage_N_IN.class);
                    i.putExtra("pos", 0);
                    activity.startActivity(i);
                    activity.finish();

                } catch (Exception er) {
                }
            }
        });

        dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }

    /**
     * Parses activationDetails, sets Act_Status from "Message" and the result from "Status", and
     * saves the renewal only when Status is true. If the database work throws after Status was
     * read as true, the exception is only logged and true is still returned.
     */
    public boolean parseAndSaveJson(String activationDetails, String activationId, String activationKey) {
        boolean result = false;
        try {
            JSONObject jsonRoot = new JSONObject(activationDetails);
            JSONObject activation_details = jsonRoot.getJSONObject("activation_details");

            if (activation_details.has("Message"))
                Act_Status = activation_details.getString("Message");
            if (activation_details.has("Status"))
                result = Boolean.valueOf(activation_details.getBoolean("Status"));
            LogEm.e("EM", "RENWED ::::" + result);
            if (result) {
                ContentValues values = new ContentValues();
                values.put("sd_card_id", Constants.sd_card_id);
                values.put("ren_license_id", activationId);
                values.put("ren_license_key", activationKey);
                values.put("email", Constants.email);
                String startdate = "";
                // Dates missing from the reply are left out of the insert but still reach
                // updateLicDetails as empty strings.
                String enddate = EMPTY_STRING;
                String bufferDate = EMPTY_STRING;
                if (activation_details.has("ResponseDateTime")) {
                    startdate = parseDate(activation_details.getString("ResponseDateTime"));
                    values.put("lic_start_date", startdate);
                }
                if (activation_details.has("ExpiryDateTime")) {
                    enddate = parseDate(activation_details.getString("ExpiryDateTime"));
                    values.put("lic_expiry_date", enddate);

                }
                if (activation_details.has("BufferExpiryDate")) {
                    bufferDate = parseDate(activation_details.getString("BufferExpiryDate"));
                    values.put("buffer_expiry_date", bufferDate);
                }

                // Two separate managers are opened, one for the renewal row insert and one for the
                // license detail update, and the insert always runs first.
                LicenseDbManager LicenseDbManager = new LicenseDbManager(activity);
                LicenseDbManager.openDatabase();
                LicenseDbManager.insertIntoRenewalInfo(values);
                LogEm.e("EM", "<---------------->");
                LicenseDbManager LicenseDbManager1 = new LicenseDbManager(activity);
                LicenseDbManager1.openDatabase();
                LicenseDbManager1.updateLicDetails(enddate, bufferDate);

            }
        } catch (Exception e) {
            LogEm.e("EM", "EX:>>>>>>>>>>>>>:" + e);
        }
        return result;

    }

    private String parseDate(String dateStr) {
        // Returns the text between the first "(" and the first "+": "/Date(1234+0000)/" gives
        // "1234". With no "(" the start is 0; with no "+" substring throws, and parseAndSaveJson
        // catches it.
        String date = dateStr.substring(dateStr.indexOf("(") + 1, dateStr.indexOf("+"));
        return date;
    }
}
