/*
 * Shows a title-less dialog where the user types a new password twice for the given mobile number,
 * then hands that password to Get_Mobile_Info to reset it. A watcher on the first field makes the
 * submit button look active and clickable once it holds six or more characters. On submit, the
 * code checks connectivity, stores a profile flag and sets a global, then validates length,
 * equality and UtilCommon's password rule in that order. The close icon either just dismisses the
 * dialog or, when OTP login is active, records OTP verification and opens the dashboard. The
 * context passed in must be an Activity, because it is cast to one.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.BroadCastReciever_.InternetConnectionReceiver;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Dashboard.BaseActivity_Dashboard;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.NoInternetConnectionActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.textfield.TextInputLayout;

public class Create_New_Password_Dialog {

    Context context;
    Dialog dialog;
    private View mDialogView;
    private TextView txt_cancel;
    private EditText et_password, et_password2;
    private TextView txt_submit;
    private TextInputLayout tiet_text_pass, tiEtpassword;
    private TextView minimum;
    private ImageView txt_cancelNew;

    private Button img_moveahead;

    private LinearLayout create_new_password_layout, pass_succesful_layout;

    ImageView img_back;


    /**
     * The activity argument is cast to Activity for inflation, transitions and the finishing
     * check. mobile_no is only forwarded to Get_Mobile_Info when submit passes validation.
     */
    public void show_create_new_password_Dialog(final Context activity, final String mobile_no) {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (dialog.getWindow()!= null){
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCanceledOnTouchOutside(false);

        // The layout is inflated with a null parent, so the root's own layout params are not
        // applied; the window size is set explicitly further down instead.
        mDialogView = ((Activity) activity).getLayoutInflater().inflate(R.layout.dialog_createnewpassword_demo, null);
        dialog.setContentView(mDialogView);
        // The listeners below read this field, not the parameter, when they fire, so it must be
        // set before the dialog is shown.
        context = activity;

        img_moveahead = (Button) mDialogView.findViewById(R.id.img_moveahead);
        txt_cancelNew = (ImageView) mDialogView.findViewById(R.id.txt_cancel);
        minimum = (TextView) mDialogView.findViewById(R.id.minimum);

        // The close icon starts hidden, but its click listener is still attached below.
        txt_cancelNew.setVisibility(View.GONE);
        et_password = (EditText) mDialogView.findViewById(R.id.et_password);
        et_password2 = (EditText) mDialogView.findViewById(R.id.et_password2);

        create_new_password_layout = (LinearLayout) mDialogView.findViewById(R.id.create_new_password_layout);
        pass_succesful_layout = (LinearLayout) mDialogView.findViewById(R.id.pass_succesful_layout);


        TextView create_new_password = (TextView) mDialogView.findViewById(R.id.create_new_password);
        TextView ins_create_password = (TextView) mDialogView.findViewById(R.id.ins_create_password);
        // Titles, hints and the button label come from Constants fields rather than string
        // resources.
        create_new_password.setText(Constants.create_new_password);
        ins_create_password.setText(Constants.ins_create_password);
        et_password.setHint(Constants.enter_new_password);
        minimum.setText(Constants.MIN_SIX_CHAR);
        et_password2.setHint(Constants.retype_password);
        img_moveahead.setText(Constants.txt_submit);

        //Setting font family
        GenericFontManager.setFontFamily(activity, et_password, 3);
        GenericFontManager.setFontFamily(activity, et_password2, 3);
        GenericFontManager.setFontFamily(activity, ins_create_password, 3);
        GenericFontManager.setFontFamily(activity, create_new_password, 2);
        GenericFontManager.setFontFamily(activity, img_moveahead, 1);


        txt_cancelNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A value of "0" means the close icon only dismisses the dialog. Any other value
                // treats closing as a finished OTP login: it saves IS_OTP_VARIFAI, opens the
                // dashboard with a slide animation, finishes the host activity and then dismisses
                // the dialog.
                if (PPUConstants.login_via_otp.equalsIgnoreCase("0")) {
                    dialog.dismiss();
                } else {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(activity);
                    editor.putString(PPUConstants.IS_OTP_VARIFAI, "varifai");
                    editor.apply();

                    Intent intent = new Intent(context, BaseActivity_Dashboard.class);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    ((Activity) context).finish();
                    dialog.dismiss();
                }
            }
        });


        if (Device_info.isTablet(activity)) {
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        } else {
            dialog.getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT);
        }


        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A length above 5 means six or more characters, the same limit the submit check
                // uses. For example, "abcde" keeps the gray, unclickable button, while "abcdef"
                // turns it to the gradient style. The length here counts untrimmed text, and the
                // second field is not watched.
                if (et_password.getText().toString().length() > 5) {
                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.rectangular_gradient));
                    img_moveahead.setClickable(true);
                } else {
                    img_moveahead.setBackground(context.getResources().getDrawable(R.drawable.button_gray_round_corner));
                    img_moveahead.setClickable(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        img_moveahead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // When offline, the code opens NoInternetConnectionActivity and leaves this dialog
                // open with its input intact.
                if (InternetConnectionReceiver.isConnected()) {
                    // The ISPROFILE_PASS flag and IS_PASSWORD are written before any validation,
                    // so they change even when a check below rejects the input. The commit call
                    // writes synchronously.
                    SharedPreferences.Editor editor = SharedPrefrences.setIsUserFirstTime(context);
                    editor.putString(PPUConstants.ISPROFILE_PASS, "no");
                    editor.commit();

                    PPUConstants.IS_PASSWORD = 1;
                    // The checks run in this order, and the first one that fails shows its own
                    // toast and stops: first-field length, second-field length, trimmed equality,
                    // then the password rule. For example, "abc123 " and "abc123" pass the first
                    // three checks, because both trim to six equal characters.
                    if (et_password.getText().toString().trim().length() >= 6) {
                        if (et_password2.getText().toString().trim().length() >= 6) {
                            if (et_password2.getText().toString().trim().
                                    equals(et_password.getText().toString().trim())) {
                                // The rule check receives the untrimmed text, while the value sent
                                // on is trimmed.
                                if (UtilCommon.isValidPassword(et_password.getText().toString())) {
                                    // The dialog is not dismissed here. Get_Mobile_Info receives
                                    // the dialog, its root view and both layouts, along with the
                                    // mode strings, the number 4 and the trimmed password.
                                    new Get_Mobile_Info(context, mobile_no, "reset_password", "forgot_password", 4, et_password.getText().toString().trim(), dialog, mDialogView, create_new_password_layout, pass_succesful_layout).execute();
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

        Window window = dialog.getWindow();
        window.getAttributes().windowAnimations = R.style.DialogTheme;
        // Showing a dialog on an activity that is finishing fails in Android, so the dialog is
        // only shown while the host is still alive.
        if (!((Activity) activity).isFinishing())
        {
            dialog.show();
        }
    }
}
