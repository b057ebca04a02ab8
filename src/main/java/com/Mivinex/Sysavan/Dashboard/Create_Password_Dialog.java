/*
 * Shows a dialog for setting an account password, sends the chosen password to the server in a
 * background task, and on success shows a confirmation dialog. The two entry points build
 * different layouts. The two-argument one uses a single field with a non-empty check. The
 * four-argument one uses a new-and-retype pair with length and match checks, and also stores a
 * listener and a redirection case. Both store the context, user id, the shown dialog and a
 * preferences editor in fields, which RequestToCode later reads to close that dialog, record the
 * password flag and show alerts. success_dialog then reports back through the listener only when
 * redirection_case is 1.
 */
package com.Mivinex.Sysavan.Dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Task.CreatePasswordListener;
import com.Mivinex.Sysavan.NoInternetConnectionActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class Create_Password_Dialog {
    /**
     * dialog holds whichever input dialog was built last, and RequestToCode cancels it on success,
     * so a second entry call made before the request returns would make it close the newer dialog.
     * progress is set in onPreExecute and hidden in onPostExecute.
     */
    private Dialog progress, dialog;
    private Context context;
    private String UserID;
    private EditText create_password_edt;
    private CoordinatorLayout cordinatelayout;
    private SharedPreferences.Editor editor;
    private CreatePasswordListener createPasswordListener;
    /**
     * Only the value 1 makes success_dialog call the listener; the two-argument entry resets it to
     * 0.
     */
    private int redirection_case = 0;

    // Starting function of class
    public void create_Password_Dialog(Context context, String userid) {
        // Resets redirection_case so a value left from an earlier four-argument call cannot
        // trigger the listener; the listener field itself is left as it was.
        this.context = context;
        this.UserID = userid;
        redirection_case = 0;
        password_Dialog();
    }

    /**
     * Stores the listener and redirection case before building the dialog, since success_dialog
     * reads them only after the server confirms.
     */
    public void create_Password_Dialog(Context context, String userid, int redirection_case, CreatePasswordListener listener) {
        this.context = context;
        this.UserID = userid;
        this.redirection_case = redirection_case;
        this.createPasswordListener = listener;
        newCreatePassword();
    }

    private void newCreatePassword() {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            // The context must be an Activity; otherwise this cast throws, the catch at the end
            // only prints the trace, and no dialog appears.
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            View dialoglayout = inflater.inflate(R.layout.dialog_createnewpassword_demo, null);
            dialog.setContentView(dialoglayout);
            // Kept in a field so RequestToCode can write the PASSWORD flag after a successful
            // response.
            editor = SharedPrefrences.setPreferences(context);

            final Button img_moveahead = (Button) dialoglayout.findViewById(R.id.img_moveahead);

            ImageView txt_cancel = (ImageView) dialoglayout.findViewById(R.id.txt_cancel);

            TextView minimum= (TextView)dialoglayout.findViewById(R.id.minimum);



            // The cancel icon is hidden in this layout, and outside touches were set above not to
            // close the dialog.
            txt_cancel.setVisibility(View.GONE);

            final EditText et_password = (EditText) dialoglayout.findViewById(R.id.et_password);
            final EditText et_password2 = (EditText) dialoglayout.findViewById(R.id.et_password2);



            TextView create_new_password = (TextView) dialoglayout.findViewById(R.id.create_new_password);
            TextView ins_create_password = (TextView) dialoglayout.findViewById(R.id.ins_create_password);

            // All visible texts and hints come from Constants rather than from the layout.
            create_new_password.setText(Constants.create_new_password);
            ins_create_password.setText(Constants.ins_create_password);
            et_password.setHint(Constants.enter_new_password);
            minimum.setText(Constants.MIN_SIX_CHAR);
            et_password2.setHint(Constants.retype_password);
            img_moveahead.setText(Constants.txt_submit);

            GenericFontManager.setFontFamily(context, et_password, 3);
            GenericFontManager.setFontFamily(context,et_password2,3);

            GenericFontManager.setFontFamily(context, ins_create_password, 3);
            GenericFontManager.setFontFamily(context, create_new_password, 2);

            GenericFontManager.setFontFamily(context, img_moveahead, 1);
            if (Device_info.isTablet(context)) {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }

            et_password.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Length is counted untrimmed: "abcdef" (6) turns the button to the gradient
                    // and makes it clickable, while "abcde" (5) grays it out. Only the first field
                    // is watched, so typing in the retype field never changes the button state.
                    if (et_password.getText().toString().length() > 5) {
                        img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.rectangular_gradient));
                        img_moveahead.setClickable(true);
                    } else {
                        img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.button_gray_round_corner));
                        img_moveahead.setClickable(false);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });
            img_moveahead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When offline, a tap opens NoInternetConnectionActivity and skips all
                    // validation.
                    if (InternetConnectionReceiver.isConnected()) {

                        // These writes happen before any check, so a tap with invalid input still
                        // stores ISPROFILE_PASS as "no" and sets IS_PASSWORD to 1.
                        SharedPreferences.Editor editor = SharedPrefrences.setIsUserFirstTime(context);
                        editor.putString(PPUConstants.ISPROFILE_PASS, "no");
                        editor.commit();
                        PPUConstants.IS_PASSWORD = 1;
                        // Checks run in order and stop at the first failure, each with its own
                        // toast: the first field needs at least 6 trimmed characters, the retype
                        // field at least 6, the trimmed values must be equal, then
                        // UtilCommon.isValidPassword runs on the untrimmed text.
                        if (et_password.getText().toString().trim().length() >= 6) {
                            if (et_password2.getText().toString().trim().length() >= 6) {
                                if (et_password2.getText().toString().trim().equals(et_password.getText().toString().trim())) {
                                    if (UtilCommon.isValidPassword(et_password.getText().toString())) {
                                        // The untrimmed text is sent: "  secret1" and "secret1"
                                        // pass the trimmed equality check, but the leading spaces
                                        // are submitted.
                                        String password = et_password.getText().toString();
                                        new RequestToCode(context, UserID, password).execute();
                                    } else {
                                        Toast.makeText(context, Constants.txt_validpassword, Toast.LENGTH_LONG).show();

                                    }
                                } else {
                                    Toast.makeText(context, Constants.MSG_PASS_SAME, Toast.LENGTH_LONG).show();
                                }
                            } else {
                                Toast.makeText(context, Constants.enter_password_again, Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(context, Constants.password_validation_message, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        context.startActivity(new Intent(context, NoInternetConnectionActivity.class));
                    }
                }
            });

            // Avoids showing the dialog over an activity that is already closing.
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }



        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //Password Dialog
    private void password_Dialog() {
        try {
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Unlike newCreatePassword, views are looked up on the dialog itself after
            // setContentView, and the context is never cast to Activity.
            dialog.setContentView(R.layout.create_pswrd_dialog);
            dialog.setCanceledOnTouchOutside(false);
            editor = SharedPrefrences.setPreferences(context);
            ImageView circle_img = (ImageView) dialog.findViewById(R.id.circle_img);
            TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
            TextView show_txt = (TextView) dialog.findViewById(R.id.show_txt);
            // create_password_edt and cordinatelayout are fields because isValidation and the
            // alerts in RequestToCode read them.
            create_password_edt = (EditText) dialog.findViewById(R.id.create_password_edt);
            TextInputLayout passwordWrapper = (TextInputLayout) dialog.findViewById(R.id.passwordWrapper);
            TextView txt_cancel = (TextView) dialog.findViewById(R.id.txt_cancel);
            TextView btn_create = (TextView) dialog.findViewById(R.id.btn_create);
            cordinatelayout = (CoordinatorLayout) dialog.findViewById(R.id.cordinatelayout);
            LinearLayout pass_lay = (LinearLayout) dialog.findViewById(R.id.pass_lay);
            LinearLayout btn_layout = (LinearLayout) dialog.findViewById(R.id.btn_layout);
            // Only the password input is shown, and show_txt stays hidden.
            show_txt.setVisibility(View.GONE);
            passwordWrapper.setVisibility(View.VISIBLE);
            btn_create.setText("CREATE");
            txt_cancel.setText("CANCEL");
            txtcreate.setText("Create Password");
            circle_img.setImageDrawable(context.getResources().getDrawable(R.mipmap.change_password_popup_icon));

            btn_create.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The order is a non-empty check after trimming, then
                        // UtilCommon.isValidPassword on the raw text, then a connectivity check.
                        // Each failure shows an alert in the coordinator layout instead of
                        // sending.
                        if (isValidation()) {
                            if (UtilCommon.isValidPassword(create_password_edt.getText().toString())) {
                                if (Check_Connection.checkingMyNetworkConncetion(context)) {
                                    String password = create_password_edt.getText().toString();
                                    new RequestToCode(context, UserID, password).execute();
                                } else {
                                    Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, context, cordinatelayout);
                                }
                            } else {
                                Custom_Toast.showCustomAlert("Please enter valid password", context, cordinatelayout);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            txt_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean isValidation() {
        // Whitespace-only input such as "   " trims to length 0 and is rejected; any other
        // non-empty text passes, and strength is checked afterwards by the caller.
        if (create_password_edt.getText().toString().trim().length() <= 0) {
            Custom_Toast.showCustomAlert("Please enter your password.", context, cordinatelayout);
            return false;
        }
        return true;
    }


    /**
     * Builds the create password request
     *
     * @param user_id
     * @param password
     * @return
     */
    private JSONObject getCreatePasswordJson(String user_id, String password) {
        JSONObject jsonObject = new JSONObject();
        try {
            //Checksum over action, app name, api key and salt.
            String auth_token = "create_pin" + ":" + PPUConstants.app_tag_name + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT;
            String checksum = WebUtils.getMD5EncryptedString(auth_token);

            JSONObject user_details = new JSONObject();
            // user_details carries the user id and the password exactly as typed.
            user_details.put("user_id", user_id);
            user_details.put("password", password);
            JSONObject api_details = new JSONObject();
            api_details.put("apikey", "YOUR_API_KEY");
            api_details.put("checksum", checksum);
            jsonObject.put("action", "create_pin");
            jsonObject.put("app_name", PPUConstants.app_tag_name);
            jsonObject.put("user_details", user_details);
            jsonObject.put("api_details", api_details);
        } catch (JSONException e) {
            // On a JSONException the partly filled object is still returned, so the request goes
            // out with whatever keys were added before the failure.
            e.printStackTrace();
        }
        return jsonObject;
    }

    /**
     * An inner class because its callbacks read the outer instance's dialog, progress, editor and
     * cordinatelayout fields.
     */
    private class RequestToCode extends AsyncTask<String, Void, String> {

        String user_id;
        String password;
        Context context;
        /**
         * Filled in doInBackground and read in onPostExecute. doInBackground itself returns null,
         * so the callback ignores its argument.
         */
        String server_result;

        RequestToCode(Context context, String user_id, String password) {
            this.context = context;
            this.user_id = user_id;
            this.password = password;
        }

        @Override
        protected String doInBackground(String... params) {
            // Execute params are ignored; all inputs come from the constructor.
            JSONObject jsonObject = getCreatePasswordJson(user_id, password);
            // The endpoint is the prefix domain from PPUConstants plus the fixed path
            // api/v1.3/tabletregistration, and the last two strings are passed to WebUtils as
            // labels.
            server_result = WebUtils.getPostResponse(context, jsonObject, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.3/tabletregistration", "Create password module", "Create pass page");
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Kept in the outer field so onPostExecute can hide it.
            progress = Util.CustomIndoProgress(context);
        }

        @Override
        protected void onPostExecute(String ss) {
            super.onPostExecute(ss);
            // Hidden first so the progress closes on every outcome, including empty responses and
            // parse errors.
            Util.hideProgressDialog(progress);
            try {
                if (!StringHandler.isStringEmptyOrNull(server_result)) {
                    try {
                        JSONObject json_status = new JSONObject(server_result);
                        // If the response has no status object, status_json is null; the exception
                        // thrown on the next line is caught by the outer catch, and no alert is
                        // shown.
                        JSONObject status_json = json_status.optJSONObject("status");
                        String response_code = status_json.optString("response_code");
                        String message = status_json.optString("message");
                        System.out.println("SERVER RESPONSEEEEE " + " "+server_result);
                        // Only response code 6006, compared ignoring case, is handled as success.
                        // The input dialog closes, an OnUpdateSlideNavigation broadcast goes out,
                        // the success dialog shows, and PASSWORD is stored as "1". Any other code
                        // shows the server's message.
                        if (response_code.equalsIgnoreCase("6006")) {
                            dialog.cancel();
                            Intent intent = new Intent("OnUpdateSlideNavigation");
                            context.sendBroadcast(intent);
                            success_dialog(context);
                            editor.putString(PPUConstants.PASSWORD, "1");
                            editor.commit();
                        } else {
                            Custom_Toast.showCustomAlert(message, context, cordinatelayout);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    // A null or empty response gets a generic alert, and the input dialog stays
                    // open for another try.
                    Custom_Toast.showCustomAlert("Something went wrong, please try again later.", context, cordinatelayout);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //success Dialog
    public void success_dialog(final Context context) {
        // A local dialog that shadows the field, so dismissing it leaves the input dialog field
        // untouched.
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(R.layout.successful_dialog);
        dialog.setCanceledOnTouchOutside(false);

        TextView txtcreate = (TextView) dialog.findViewById(R.id.txtcreate);
        TextView ok_btn = (TextView) dialog.findViewById(R.id.ok_btn);
        txtcreate.setText("Password Created \nSuccessfully");
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog!=null) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                // The listener receives true only for redirection case 1 with a listener set;
                // otherwise OK just closes the dialog.
                if (redirection_case==1){
                    if (createPasswordListener!=null) {
                        createPasswordListener.passwordItemlistener(true);
                }
                }

            }
        });
        dialog.show();
    }


}
