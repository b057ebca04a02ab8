package com.Mivinex.Sysavan.Dashboard;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Change of an existing password: new password twice, sent with the registration API's
 * "change_password" action.
 */
public class Change_Password_Dialog {
    private Context context;
    private Dialog dialog;

    public void change_Password_Dialog(Context context) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        View view = ((Activity) context).getLayoutInflater().inflate(R.layout.dialog_createnewpassword_demo, null);
        dialog.setContentView(view);
        TextView create_new_password = view.findViewById(R.id.create_new_password);
        TextView minimum = view.findViewById(R.id.minimum);
        final EditText et_password = view.findViewById(R.id.et_password);
        final EditText et_password2 = view.findViewById(R.id.et_password2);
        Button img_moveahead = view.findViewById(R.id.img_moveahead);
        ImageView txt_cancel = view.findViewById(R.id.txt_cancel);
        create_new_password.setText(Constants.Change_Password);
        minimum.setText(Constants.MIN_SIX_CHAR);
        et_password.setHint(Constants.enter_new_password);
        et_password2.setHint(Constants.retype_password);
        img_moveahead.setText(Constants.txt_submit);
        txt_cancel.setOnClickListener(v -> dialog.dismiss());
        img_moveahead.setOnClickListener(v -> {
            String password = et_password.getText().toString().trim();
            if (password.length() < 6) {
                Toast.makeText(context, Constants.password_validation_message, Toast.LENGTH_LONG).show();
            } else if (!password.equals(et_password2.getText().toString().trim())) {
                Toast.makeText(context, Constants.MSG_PASS_SAME, Toast.LENGTH_LONG).show();
            } else {
                new ChangePassword(password).execute();
            }
        });
        dialog.show();
    }

    private class ChangePassword extends AsyncTask<Void, Void, String> {
        private final String newPassword;
        private Dialog progress;

        ChangePassword(String newPassword) {
            this.newPassword = newPassword;
        }

        @Override
        protected void onPreExecute() {
            progress = Util.CustomIndoProgress(context);
        }

        @Override
        protected String doInBackground(Void... voids) {
            SharedPreferences pref = SharedPrefrences.getPreferences(context);
            String userId = pref.getString(PPUConstants.USERID, "");
            String oldPassword = pref.getString(PPUConstants.PASSWORD, "");
            JSONObject json = new JSONObject();
            try {
                json.put("action", "change_password");
                json.put("device_id", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                json.put("app_name", PPUConstants.app_tag_name);
                JSONObject details = new JSONObject();
                details.put("user_id", userId);
                details.put("oldpwd", oldPassword);
                details.put("newpwd", newPassword);
                json.put("change_pwd_details", details);
                JSONObject apiDetails = new JSONObject();
                apiDetails.put("apikey", "YOUR_API_KEY");
                apiDetails.put("checksum", WebUtils.getMD5EncryptedString("change_password" + ":" + PPUConstants.app_tag_name + ":" + userId + ":"
                        + oldPassword + ":" + newPassword + ":" + "YOUR_API_KEY" + ":" + PPUConstants.SALT));
                json.put("api_details", apiDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return WebUtils.getPostResponse(context, json, PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.3/tabletregistration",
                    "Change password", "Change password");
        }

        @Override
        protected void onPostExecute(String response) {
            Util.hideProgressDialog(progress);
            try {
                JSONObject result = new JSONObject(response);
                if (result.optString("status").equals("1")) {
                    SharedPrefrences.setPreferences(context).putString(PPUConstants.PASSWORD, "1").commit();
                    Toast.makeText(context, Constants.MSG_PASS_CHANGE, Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                } else {
                    Toast.makeText(context, result.optString("message"), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                Toast.makeText(context, Constants.unable_to_communicate, Toast.LENGTH_LONG).show();
            }
        }
    }
}
