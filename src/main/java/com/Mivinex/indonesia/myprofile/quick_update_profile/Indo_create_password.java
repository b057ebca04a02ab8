/*
 * Shows a modal dialog that asks for a new password twice and hands it to Create_Update_Password
 * for the given mobile number. The dialog, its view and both fields are kept in instance fields so
 * the anonymous listeners can still reach them after the method returns. Two text watchers switch
 * the submit button between an orange clickable state and a gray unclickable one, depending on
 * whether both fields are longer than five characters. On submit, the code checks the network and
 * saves a profile flag. It then requires the two entries to match and pass
 * UtilCommon.isValidPassword before starting the update task. The hidden close image and "no
 * thanks" text clear PPUConstants.isPassWordCall and call setStream on the shared dashboard before
 * closing the dialog.
 */
package com.Mivinex.indonesia.myprofile.quick_update_profile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.LoginProcess.Create_Update_Password;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

public class Indo_create_password {
    /**
     * Each call to show_create_new_password_Dialog overwrites these fields, so every listener
     * works on the most recently shown dialog.
     */
    private View mDialogView;
    private Button txt_submit;
    private Context context;
    private EditText et_password;
    private EditText et_password2;
    private Dialog dialog;

    /**
     * The context must be an Activity, because its layout inflater is used. mobile_no is passed
     * unchanged to Create_Update_Password when the user submits.
     */
    public void show_create_new_password_Dialog(final Context context, final String mobile_no, final String from) {
        this.dialog = new Dialog(context);
        // FEATURE_NO_TITLE has to be requested before setContentView, or Android throws.
        this.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is fully transparent, so only the inflated layout's own background is drawn.
        this.dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.dialog.setCanceledOnTouchOutside(false);
        // A Context that is not an Activity fails this cast with a ClassCastException before
        // anything is shown.
        this.mDialogView = ((Activity) context).getLayoutInflater().inflate(R.layout.in_dialog_createpassword, null);
        this.dialog.setContentView(this.mDialogView);
        // On tablets this requests full-screen, but the attributes below set the width to
        // MATCH_PARENT and height to WRAP_CONTENT, and on KitKat and later the width is set again
        // to a fraction of the screen.
        if (Device_info.isTablet(context)) {
            this.dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        this.context = context;
        // Copying the window's current attributes first means only width, height and gravity
        // change, and every other attribute keeps its value.
        final WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(this.dialog.getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        this.dialog.getWindow().setAttributes(layoutParams);

        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        final int width = displayMetrics.widthPixels;
        final int height = displayMetrics.heightPixels;
        // Integer division gives the final width: a 1080 px wide screen gives 1080 * 6 / 7 = 925
        // px. The height stays WRAP_CONTENT from layoutParams.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Objects.requireNonNull(this.dialog.getWindow()).setLayout(width * 6 / 7, layoutParams.height);
        }
        
        // The submit control is a Button looked up by the id img_moveahead. Its background and
        // clickable state are later driven by the two text watchers.
        this.txt_submit = this.mDialogView.findViewById(R.id.img_moveahead);
        final TextView minimumText = this.mDialogView.findViewById(R.id.minimum);
        final TextInputLayout passwordLayout = this.mDialogView.findViewById(R.id.et_text_pass);
        this.et_password = this.mDialogView.findViewById(R.id.et_password);
        final TextView noThanksText = this.mDialogView.findViewById(R.id.no_thanks);
        final TextView titleText = this.mDialogView.findViewById(R.id.tv_title);
        final TextView instructionText = this.mDialogView.findViewById(R.id.tv_instruction);
        final TextInputLayout passwordHintLayout = this.mDialogView.findViewById(R.id.et_text_pass);
        this.et_password2 = this.mDialogView.findViewById(R.id.et_password2);
        final TextInputLayout retypePasswordLayout = this.mDialogView.findViewById(R.id.et_text_pass2);
        titleText.setText(Constants.create_password);
        instructionText.setText(Constants.create_password_instruction);
        passwordHintLayout.setHint(Constants.Password);
        this.txt_submit.setText(Constants.txt_submit);
        GenericFontManager.setFontFamily(this.context, titleText, 2);
        GenericFontManager.setFontFamily(this.context, instructionText, 3);
        noThanksText.setText(Constants.no_thanks);
        noThanksText.setVisibility(View.GONE);
        retypePasswordLayout.setHint(Constants.retype_password);
        minimumText.setText(Constants.MIN_SIX_CHAR);
        this.et_password2 = this.mDialogView.findViewById(R.id.et_password2);
        // Builds a two-colour label with Html.fromHtml. Each colour is inserted as the decimal int
        // that getColor returns for the resource.
        noThanksText.setText(Html.fromHtml("<font color=" + this.context.getResources().getColor(R.color.colorBlackLight) + ">" + Constants.no_thanks + "</font> <font color=" + this.context.getResources().getColor(R.color.colorPrimary_indo) + ">" + Constants.next_time + "</font>"));
        final ImageView closeDialogImage = this.mDialogView.findViewById(R.id.image4);
        // The image is hidden, but it still gets a listener, so making it visible again brings the
        // close behaviour back.
        closeDialogImage.setVisibility(View.GONE);
        closeDialogImage.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(final View view) {
              try {
                   // The flag is cleared before setStream is called, so a second close in the same
                   // session does not call setStream again.
                   if (PPUConstants.isPassWordCall) {
                         PPUConstants.isPassWordCall = false;
                       PPUConstants.baseActivitydashboardGlobal.setStream();
                   }
                    // cancel() also fires any cancel listener on the dialog, while the "no thanks"
                    // path below uses dismiss(), which does not.
                    if (Indo_create_password.this.dialog != null) {
                        Indo_create_password.this.dialog.cancel();
                    }
              }
              catch (Exception ex) {}
           }
      });
      noThanksText.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(final View view) {
              // Any exception from setStream or from closing is caught and ignored, and the click
              // then has no further effect.
              try {
                  if (PPUConstants.isPassWordCall) {
                        PPUConstants.isPassWordCall = false;
                      PPUConstants.baseActivitydashboardGlobal.setStream();
                  }
                  if (Indo_create_password.this.dialog != null) {
                      Indo_create_password.this.dialog.dismiss();
                  }
              }
              catch (Exception ex) {}
           }
      });
        this.et_password.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(final Editable editable) {
          
      }
      
      @Override
      public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
      }
      
      @Override
      public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // Both fields are read directly rather than charSequence, so either watcher judges the
            // same pair. Each needs at least six characters: lengths 6 and 5 give the gray,
            // unclickable button.
            if (Indo_create_password.this.et_password.getText().toString().length() > 5 && Indo_create_password.this.et_password2.getText().toString().length() > 5) {
                Indo_create_password.this.txt_submit.setBackground(Indo_create_password.this.context.getResources().getDrawable(R.drawable.orange_round_corner_gradient_bg));
                Indo_create_password.this.txt_submit.setClickable(true);
            }
            else {
                Indo_create_password.this.txt_submit.setBackground(Indo_create_password.this.context.getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));
                Indo_create_password.this.txt_submit.setClickable(false);
            }
      }
   });
        this.et_password2.addTextChangedListener(new TextWatcher() {
      @Override
      public void afterTextChanged(final Editable editable) {
          
      }
      
      @Override
      public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
      }
      
      @Override
      public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
            // Same rule as the first field's watcher, so editing either field re-evaluates the
            // pair.
            if (Indo_create_password.this.et_password.getText().toString().length() > 5 && Indo_create_password.this.et_password2.getText().toString().length() > 5) {
                Indo_create_password.this.txt_submit.setBackground(Indo_create_password.this.context.getResources().getDrawable(R.drawable.orange_round_corner_gradient_bg));
                Indo_create_password.this.txt_submit.setClickable(true);
            }
            else {
                Indo_create_password.this.txt_submit.setBackground(Indo_create_password.this.context.getResources().getDrawable(R.drawable.gray_round_corner_gradient_bg));
                Indo_create_password.this.txt_submit.setClickable(false);
            }
      }
   });
        this.txt_submit.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(final View view) {
              // When offline, this shows a snackbar on the dialog view and leaves the dialog open
              // without touching preferences.
              if (Check_Connection.checkingMyNetworkConncetion(Indo_create_password.this.context)) {
                 // The ISPROFILE_PASS value "no" is written and committed synchronously before any
                 // validation. It is stored even if the passwords then mismatch or fail
                 // validation.
                 final SharedPreferences.Editor isUserFirstTime = SharedPrefrences.setIsUserFirstTime(Indo_create_password.this.context);
                 isUserFirstTime.putString(PPUConstants.ISPROFILE_PASS, "no");
                 isUserFirstTime.commit();
                 // The match check runs first, so a mismatch shows its toast even when the
                 // password would also fail validation. Both checks use the raw text; only the
                 // value sent to the task is trimmed.
                 if (Indo_create_password.this.et_password.getText().toString().equals(Indo_create_password.this.et_password2.getText().toString())) {
                        if (UtilCommon.isValidPassword(Indo_create_password.this.et_password.getText().toString())) {
                       // The network is checked again here, and this branch reports being offline
                       // with a plain Toast instead of the snackbar.
                       if (Check_Connection.checkingMyNetworkConncetion(Indo_create_password.this.context)) {
                          // The task gets the dialog and its view along with the number and
                          // password. This listener does not close the dialog itself.
                          new Create_Update_Password(Indo_create_password.this.context, mobile_no, Indo_create_password.this.et_password.getText().toString().trim(), Indo_create_password.this.mDialogView, Indo_create_password.this.dialog).execute(new Void[0]);
                       }
                       else {
                          Toast.makeText(Indo_create_password.this.context, Constants.internetNotAvailable, Toast.LENGTH_LONG).show();
                       }
                    }
                    else {
                          Toast.makeText(Indo_create_password.this.context, Constants.txt_validpassword, Toast.LENGTH_LONG).show();
                    }
                 }
                 else {
                          Toast.makeText(Indo_create_password.this.context, Constants.passwared_not_matched, Toast.LENGTH_LONG).show();
                 }
              }
              else {
                    Custom_Toast.showCustomAlertSnackOTP(Indo_create_password.this.mDialogView, Constants.internetNotAvailable);
              }
           }
      });
        this.dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
           public boolean onKey(final DialogInterface dialogInterface, final int keyCode, final KeyEvent keyEvent) {
              // Clearing cancelable here, before the dialog handles the same key release, keeps
              // back from closing it. Returning false leaves every key to default handling.
              if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                  Indo_create_password.this.dialog.setCancelable(false);
              }
              return false;
           }
      });
        // The animation style is set on the window attributes before show(), so it is in place
        // when the dialog first appears.
        this.dialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;
        if (this.dialog != null) {
          this.dialog.show();
        }
    }
}
