/*
 * Sends a create_pin request in the background to set the stored user's password, then reacts to
 * the server's answer on the UI thread. The constructor takes the user id from preferences.
 * onPreExecute shows a progress dialog, and doInBackground builds an MD5 checksum and the request
 * JSON and posts it to the tabletregistration endpoint. onPostExecute dismisses the progress
 * dialog and parses the reply. On response code "6006" it closes the password dialog, broadcasts
 * OnUpdateSlideNavigation, shows a success sheet and saves PASSWORD as "1". Any other code shows
 * the server's message as a snackbar on the given view.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import org.json.JSONException;
import org.json.JSONObject;

public class Create_Update_Password extends AsyncTask<Void, Void, String> {
    Context context;
    private String action = "";
    private String app_name_code = "";
    private String checksumm = "";
    private String user_id = "";
    private String password = "";
    private ProgressDialog dialog;
    private Dialog password_dialog;
    View view;
    SharedPreferences.Editor editor;
    SharedPreferences pref;

    /**
     * The action is fixed to create_pin. The user id is read from preferences now and is an empty
     * string if none is stored.
     */
    public Create_Update_Password(Context contextLogin, String mobileNo, String password, View view, Dialog password_dialog) {

        context = contextLogin;
        this.password = password;
        this.action = "create_pin";

        this.password_dialog = password_dialog;
        this.view = view;
        pref = SharedPrefrences.getPreferences(context);


        app_name_code = "Learning App";
        user_id = pref.getString(PPUConstants.USERID, "");
    }


    @Override
    protected String doInBackground(Void... voids) {
        String response = "";

        // The checksum must be computed first, because getCreatePasswordJson reads the checksumm
        // field. If it were built after the JSON, the request would carry an empty checksum.
        checksumm = WebUtils.getMD5EncryptedString(action + ":" + app_name_code + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT_NAME);
        JSONObject createPasswordJSON = getCreatePasswordJson(user_id, password);

        // The endpoint is appended to a per-context domain prefix.
        String url = PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.3/tabletregistration";
        response = WebUtils.getPostResponse(context, createPasswordJSON, url, "Create password module", "Create pass page");

        return response;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The progress dialog is not cancelable, so it stays up until onPostExecute dismisses it.
        dialog = new ProgressDialog(context);
        dialog.setMessage(Constants.please_wait);
        dialog.setCancelable(false);
        if (dialog != null) dialog.show();
    }

    @Override
    protected void onPostExecute(String result) {
        try {
            super.onPostExecute(result);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            Log.d("Sign_In_New", "LOGIN response " + result);

            // A null or empty result does nothing beyond dismissing the progress dialog, so the
            // user sees no message.
            if (result != null && result.length() > 0) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    String responsecodemas = "";
                    String message = "";
                    // This is a plain substring test on the raw text. If "response_code" appears
                    // anywhere, the code expects a nested "status" object. Otherwise it reads a
                    // top-level "message" and leaves the code empty, which falls to the snackbar
                    // branch. For example, {"message":"x"} shows "x". A JSONException, such as a
                    // missing "status", shows the generic error instead.
                    if (result.contains("response_code")) {
                        JSONObject statusObject = jsonObject.getJSONObject("status");
                        responsecodemas = statusObject.getString("response_code");
                        message = statusObject.getString("message");
                    } else {
                        message = jsonObject.getString("message");
                    }

                    if (responsecodemas.equalsIgnoreCase("6006")) {

                        password_dialog.cancel();
                        Intent intent = new Intent("OnUpdateSlideNavigation");
                        context.sendBroadcast(intent);
                        success_dialog_password(context);
                        editor = SharedPrefrences.setPreferences(context);
                        editor.putString(PPUConstants.PASSWORD, "1");
                        // The saved flag is written after the success sheet is shown, using a
                        // synchronous commit.
                        editor.commit();

                    } else {
                        Custom_Toast.showCustomAlertSnackOTP(view, message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Custom_Toast.showCustomAlertSnackOTP(view, Constants.something_went_wrong);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Success Password dialog
    private void success_dialog_password(Context Mycontext) {
        // This local dialog shadows the progress-dialog field of the same name.
        final Dialog dialog = new Dialog(Mycontext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow()!= null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.indo_successfully_dialog);

        LinearLayout layoutClose = (LinearLayout) dialog.findViewById(R.id.layoutClose);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        dialog.setCanceledOnTouchOutside(false);
        final TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
        txt_heading.setText(Constants.passwared_created_successfully);
        ok_btn.setText(Constants.ok_caps);

        // The current window attributes are copied, then changed to full width, content height and
        // bottom gravity, so the sheet sits at the bottom of the screen.
        WindowManager.LayoutParams wmlp = new WindowManager.LayoutParams();
        wmlp.copyFrom(dialog.getWindow().getAttributes());
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        wmlp.gravity = Gravity.BOTTOM;
        dialog.getWindow().setAttributes(wmlp);

        layoutClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // isPassWordCall acts as a one-shot flag: it is cleared before setStream runs
                    // on the global dashboard. Any exception is logged, and the dialog still
                    // dismisses.
                    if (PPUConstants.isPassWordCall) {
                        PPUConstants.isPassWordCall = false;
                        PPUConstants.baseActivitydashboardGlobal.setStream();
                    }
                } catch (Exception e) {
                    LogEm.e("EM", e.getMessage());
                }
                dialog.dismiss();
            }
        });

        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
                // On back-key release the dialog is made non-cancelable, and returning false
                // passes the event on. The dialog's own back handling, which runs afterwards, then
                // finds it non-cancelable, so only the close layout dismisses it.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.setCancelable(false);

                }
                return false;
            }
        });

        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogTheme;
        dialog.show();
    }

    //Create password json
    private JSONObject getCreatePasswordJson(String userId, String password) {
        // The request body holds action and app_name, plus user_details (user_id, password) and
        // api_details (apikey, checksum). If a put fails, the exception is printed and a partly
        // filled object is returned.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject userdetails = new JSONObject();
            userdetails.put("user_id", userId);
            userdetails.put("password", password);

            JSONObject api_details = new JSONObject();
            api_details.put("apikey", "YOUR_API_KEY");
            api_details.put("checksum", checksumm);

            jsonObject.put("action", action);
            jsonObject.put("app_name", app_name_code);
            jsonObject.put("user_details", userdetails);
            jsonObject.put("api_details", api_details);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }
}
