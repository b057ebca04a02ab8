/*
 * Builds a rate-us dialog when the object is constructed and shows it only if the user has not yet
 * rated the app, as recorded in shared preferences. The rating listener sorts each choice: four or
 * five stars turn the main button into a submit action that opens the app's store listing, and
 * lower ratings reveal a feedback box whose text submitRequest posts to the server.
 * createJsonToPost builds that request from the fields set in the constructor and by the
 * listeners. The dialog lives in a static field imported from Dialog_IballUserInfo, so every
 * handler here dismisses whatever that shared field holds when it runs.
 */
package com.Mivinex.Sysavan.Activity_;

import static com.Mivinex.Sysavan.CustomView.Dialog_IballUserInfo.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPI;
import com.Mivinex.Sysavan.CustomTest.Interface.GetDataFromPostAPIListener;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;

import org.json.JSONException;
import org.json.JSONObject;

public class SubmitPlaystore_Rating
{
    /**
     * Package info for the running app; stays null if the lookup in the constructor fails.
     */
    private Context ctx;
    private PackageInfo pInfo;
    private String os_version = "";
    private String user_id = "";
    private TextView btn_feedback_fedbck;
    private EditText edt_feedback;
    /**
     * Latest rating as whole stars, written by the rating listener and read by the click handler
     * and the request builder.
     */
    private int rating_val_feedback;
    /**
     * All setup happens here, and the outer catch swallows any exception, so a failure part-way
     * leaves the dialog unshown.
     */
    public SubmitPlaystore_Rating(final Context ctx, String user_id)
    {
        try
        {
            this.ctx = ctx;
            try
            {
                pInfo = ctx.getPackageManager().getPackageInfo(this.ctx.getPackageName(), 0);
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
            try
            {
                os_version = android.os.Build.VERSION.RELEASE;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            this.user_id = user_id;


            // custom dialog
            dialog = new Dialog(ctx);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

            if (dialog.getWindow() != null)
            {
                // A transparent window background lets the layout's own shape show instead of the
                // default dialog frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            dialog.setContentView(R.layout.dialog_rateus);
            // Outside taps do not close it, so the user must leave through one of the two buttons.
            dialog.setCanceledOnTouchOutside(false);
            final RatingBar rating = (RatingBar) dialog.findViewById(R.id.rating);
            TextView txt_heading = (TextView) dialog.findViewById(R.id.txt_heading);
            final TextView tvInstruction_one = (TextView) dialog.findViewById(R.id.txtcreate);
            final TextView tvInstruction_two = (TextView) dialog.findViewById(R.id.show_txt);
            btn_feedback_fedbck = (TextView) dialog.findViewById(R.id.btn_feedback_fedbck);
            edt_feedback = (EditText) dialog.findViewById(R.id.edt_feedback);
            btn_feedback_fedbck = (TextView) dialog.findViewById(R.id.btn_feedback_fedbck);
            txt_heading.setText(Constants.your_exp_matters);
            TextView btn_nt_nw_fedback = (TextView) dialog.findViewById(R.id.btn_nt_nw_fedback);
            btn_nt_nw_fedback.setText(Constants.not_now);
            btn_feedback_fedbck.setText(Constants.send_feedback);
            edt_feedback.setHint(Constants.enter_feedback);
            GenericFontManager.setFontFamily(ctx, txt_heading, 2);
            GenericFontManager.setFontFamily(ctx, tvInstruction_one, 3);
            GenericFontManager.setFontFamily(ctx, tvInstruction_two, 2);
            GenericFontManager.setFontFamily(ctx, btn_feedback_fedbck, 2);
            GenericFontManager.setFontFamily(ctx, btn_nt_nw_fedback, 2);

            // On tablets the dialog window is stretched to fill the screen in both directions.
            if (Device_info.isTablet(this.ctx))
            {
                dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                tvInstruction_one.setText(Constants.rate_us_instruction_one_alex);
                tvInstruction_two.setText("Enjoying Learning? \n Tap a star to rate it on Play store");
            }
            else
            {
                tvInstruction_one.setText(Constants.rate_us_instruction_one_alex);
                tvInstruction_two.setText(Constants.rate_us_instruction_two);
            }


            btn_nt_nw_fedback.setOnClickListener(new View.OnClickListener()
            {

                @Override
                public void onClick(View v) {

                    // Not now resets RATING_ATTEMPT_VIDEOCOUNT to "0" but leaves IS_USERRATE_APP
                    // unset, so a later construction will show the dialog again.
                    dialog.dismiss();
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ctx);
                    editor.putString(PPUConstants.RATING_ATTEMPT_VIDEOCOUNT,"0");
                    editor.commit();

                }
            });
            rating.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener()
            {

                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                    // The float rating is truncated, so 3.5 stars becomes 3 and takes the feedback
                    // branch.
                    rating_val_feedback = (int) ratingBar.getRating();
                    System.out.println("Rate for Module is" + rating_val_feedback);
                    // Values 4 and 5 lead to the store; 0 to 3 hide the instruction and show the
                    // feedback field.
                    if (rating_val_feedback > 3)
                    {
                        btn_feedback_fedbck.setText(Constants.txt_submit);
                        tvInstruction_one.setVisibility(View.VISIBLE);
                        edt_feedback.setVisibility(View.GONE);
                    }
                    else
                    {
                        tvInstruction_one.setVisibility(View.GONE);
                        edt_feedback.setVisibility(View.VISIBLE);
                        btn_feedback_fedbck.setText(Constants.feedback);
                    }
                }
            });

            btn_feedback_fedbck.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // The branch follows the button's current label, which only the rating
                    // listener changes; before any rating the label is send_feedback, so the
                    // feedback branch runs.
                    if (btn_feedback_fedbck.getText().toString().equalsIgnoreCase(Constants.txt_submit))
                    {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ctx);
                        // Storing "yes" stops the check at the end of the constructor from showing
                        // the dialog again.
                        editor.putString(PPUConstants.IS_USERRATE_APP, "yes");
                        editor.commit();
                        dialog.dismiss();
                        // The market: URI opens the store app directly; if no activity handles it,
                        // the catch falls back to the web listing URL.
                        Uri uri = Uri.parse("market://details?id=" + ctx.getPackageName());
                        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        try
                        {
                            ctx.startActivity(myAppLinkToMarket);
                        }
                        catch (ActivityNotFoundException e)
                        {
                            ctx.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://play.google.com/store/apps/details?id=" + ctx.getPackageName())));
                        }
                    }
                    else
                    {
                        // Both a nonzero rating and non-blank text are required, so a three-star
                        // rating with only spaces typed gets the toast instead of a request.
                        if (rating_val_feedback > 0 && edt_feedback.getText().toString().trim().length() > 0)
                            submitRequest();
                        else
                            Toast.makeText(ctx, Constants.please_enter_feedback,
                                    Toast.LENGTH_LONG).show();
                    }
                }
            });
            SharedPreferences preferences = SharedPrefrences.getPreferences(this.ctx);
            String userrate_status =
                    preferences.getString(PPUConstants.IS_USERRATE_APP, "");
            // The default "" means a user with no stored value sees the dialog; any non-blank
            // value such as "yes" suppresses it.
            if (userrate_status == null ||
                    userrate_status.trim().length() == 0)
                dialog.show();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Posts the feedback when a connection is available and updates the dialog and preferences
     * from the server's status field.
     */
    private void submitRequest()
    {
        String url = PPUConstants.Fetch_Prefixdomainname(ctx) + "api/v1.0/chatsectiondata";
        if (Util.checkInternetConnection(ctx))
        {
            new GetDataFromPostAPI(ctx, url, new GetDataFromPostAPIListener()
            {
                @Override
                public String returnJSONStringToPost()
                {
                    // The request body comes from the current rating and feedback text when the
                    // poster asks for it.
                    return createJsonToPost().toString();
                }


                @Override
                public void onPostExecute(String string)
                {
                    // A null or empty response closes the dialog without marking the app as rated.
                    if (string != null && !string.isEmpty())
                    {
                        try
                        {
                            JSONObject jsonObject_object = new JSONObject(string);
                            int status = jsonObject_object.optInt("status");
                            // Only status 1 marks the app as rated, so the dialog is not shown
                            // again after successful feedback.
                            if (status == 1)
                            {
                                dialog.dismiss();
                                SharedPreferences.Editor editor = SharedPrefrences.setPreferences(ctx);
                                editor.putString(PPUConstants.IS_USERRATE_APP, "yes");
                                editor.commit();
                                Toast.makeText(ctx, Constants.thanks_for_feedback,
                                        Toast.LENGTH_LONG).show();
                            }
                            else if (status == 0)
                            {
                                // For status 0 with session_out "0" the dialog stays open, and the
                                // session popup appears at most once because SESSION_POP_UP_SHOWN
                                // is a static flag set before showing it.
                                if (jsonObject_object.has("session_out") && jsonObject_object.optString("session_out").equals("0"))
                                {
                                    //POPUP SESSION TIME OUT
                                    if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN)
                                    {
                                        PPUConstants.SESSION_POP_UP_SHOWN = true;
                                        //SESSION TIME OUT POPUP
                                        SessionFragment sessionFragment = new SessionFragment();
                                        sessionFragment.setCancelable(false);
                                        // ctx must be an AppCompatActivity here; otherwise the
                                        // cast throws, and the catch below dismisses the dialog.
                                        sessionFragment.show(((AppCompatActivity) ctx).getSupportFragmentManager(), sessionFragment.getTag());
                                    }
                                }
                            }
                        }
                        catch (Exception e)
                        {
                            // Any parse or display error closes the dialog without saving the
                            // rated flag.
                            e.printStackTrace();
                            dialog.dismiss();
                        }
                    }
                    else
                    {
                        dialog.dismiss();
                    }
                }
            });
        }
        else
        {
            // Offline, only a toast is shown and the dialog stays open so the user can try again.
            Toast.makeText(ctx, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
        }
    }

    //===========PREPARE REQ JSON===============================
    private Object createJsonToPost() {

        // Holds the request for app_rating_feedback: top-level auth fields plus a nested
        // feedback_detail object.
        JSONObject jsonObject_object_main = new JSONObject();
        try {
            // The checksum input joins the action, the key sent as apikey, the user id and SALT
            // with colons, so for user id 42 it reads action:key:42:SALT before hashing.
            String str = "app_rating_feedback" + ":" + "YOUR_API_KEY" + ":" + this.user_id + ":" + PPUConstants.SALT;

            String md5 = WebUtils.getMD5EncryptedString(str);

            jsonObject_object_main.put("action",
                    "app_rating_feedback");
            jsonObject_object_main.put("app_version",
                    pInfo.versionName);
            jsonObject_object_main.put("user_id",
                    (user_id));
            jsonObject_object_main.put("apikey",
                    "YOUR_API_KEY");
            jsonObject_object_main.put("checksum",
                    md5);

            // The detail object repeats the version and user id alongside device and store data
            // and the feedback itself.
            JSONObject jsonObject_object_objdetail = new JSONObject();
            jsonObject_object_objdetail.put("app_name",
                    PPUConstants.app_tag_name);
            jsonObject_object_objdetail.put("store_name",
                    "Google Play Store");
            jsonObject_object_objdetail.put("app_version",
                    pInfo.versionName);
            jsonObject_object_objdetail.put("os", "Android");
            jsonObject_object_objdetail.put("os_version",
                    os_version);
            jsonObject_object_objdetail.put("user_id",
                    (user_id));

            // The rating is sent as a string, so 2 stars becomes "2".
            jsonObject_object_objdetail.put("rating",
                    rating_val_feedback + "");
            jsonObject_object_objdetail.put("feedback_text",
                    edt_feedback.getText().toString());

            jsonObject_object_main.put("feedback_detail", jsonObject_object_objdetail);
            System.out.println("obj_main" + jsonObject_object_main);
            return jsonObject_object_main;
        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // After a JSONException the object is returned with only the fields put before the
        // failure.
        return jsonObject_object_main;
    }

}
