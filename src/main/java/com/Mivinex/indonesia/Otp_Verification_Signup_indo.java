/*
 * Shows a modal dialog where the user types a six-digit one-time code sent to a mobile number,
 * counts down before allowing a resend, and hands the entered code to a Get_Mobile_Info task.
 * show_OTP_Dialog_indo builds the dialog, masks the number, starts the shared MyCounter and wires
 * six single-character boxes. Their text watchers move focus forward and call check_otp_length,
 * which sends the code once every box holds one character. The dialog's views, the timer, the
 * number and its country code sit in static fields, so the static methods resent_otp_data and
 * resent_otp_edittext can restart the countdown, show the server's answer and clear the boxes
 * after a resend. Opening a new dialog cancels any countdown left running by an earlier one.
 */
package com.Mivinex.indonesia;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.LoginProcess.Get_Mobile_Info;
import com.Mivinex.Sysavan.R;

import org.json.JSONException;
import org.json.JSONObject;

public class Otp_Verification_Signup_indo {
    /**
     * Shared by every instance. Each new dialog or resend cancels the previous countdown through
     * this field. MyCounter writes to the static views, so the most recently inflated dialog is
     * the one whose labels it updates.
     */
    private static MyCounter timer;

    Context activity;
    int from_which;
    SharedPreferences pref;
    private EditText mobile_edt, mobile_edt_contry;
    String countryCode, txtMobile_Number;
    int countryId;
    String countryShortCode;
    TextView txt2_done, txtInvalid;
    ImageView img_back;
    private ImageView edt_number;
    static TextView txt_resendotp, txt_resendotptime;
    TextView txt_mobile;
    LinearLayout lin_phone, lin_phone_edit;
    /**
     * Number the code was sent to. It is static so resent_otp_data can quote it, and it is
     * replaced when the number-edit panel accepts a new number.
     */
    public static String mobile_no_new = "";
    /**
     * Copy of countryCode for resent_otp_data, which is static and has no instance fields to read.
     */
    private static String otpCountryCode = "";
    /**
     * Trimmed contents of the six boxes, refreshed on every check_otp_length call.
     */
    String otp_1 = "", otp_2 = "", otp_3 = "", otp_4 = "", otp_5 = "", otp_6 = "";
    /**
     * Static so resent_otp_edittext can clear them. Every show call overwrites them with the views
     * of the newest dialog.
     */
    static EditText et_otp_1, et_otp_2, et_otp_3, et_otp_4, et_otp_5, et_otp_6;
    /**
     * Countdown before resend is enabled: 30 * 1000 = 30000 ms, ticking once a second.
     */
    static long totalTimeCountInMilliseconds = 30 * 1000;
    EditText[] edittext_arr;
    Dialog dialog;
    static View mDialogView;

    /**
     * Builds and shows one dialog. The countryCode, countryId, txtMobile_Number and
     * countryShortCode arguments are stored and passed unchanged to every Get_Mobile_Info task
     * started from here. The application argument is used only by the resend path.
     */
    public void show_OTP_Dialog_indo(final Context activity, String mobile_no, int from_which, final String otp_msg, final Application application, String countryCode, int countryId, String txtMobile_Number, String countryShortCode) {
        try {
            // A dialog opened earlier may still be counting down, and both would write to the same
            // static labels.
            if (timer != null) {
                timer.cancel();
            }

            this.countryCode = countryCode;
            otpCountryCode = countryCode;
            this.countryId = countryId;
            this.txtMobile_Number = txtMobile_Number;
            this.countryShortCode= countryShortCode;

            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            }
            dialog.setCanceledOnTouchOutside(false);
            // The context must be an Activity. Any other context throws ClassCastException, which
            // the outer catch only logs, so no dialog appears.
            mDialogView = ((Activity) activity).getLayoutInflater().inflate(R.layout.dialog_otp, null);
            dialog.setContentView(mDialogView);
            txt_resendotp = mDialogView.findViewById(R.id.txt_resendotp);

            this.activity = activity;
            mobile_no_new = mobile_no;
            this.from_which = from_which;
            txt_mobile = mDialogView.findViewById(R.id.txt_mobile);
            txt_resendotptime = mDialogView.findViewById(R.id.txt_resendotptime);
            et_otp_1 = mDialogView.findViewById(R.id.et_otp_1);
            et_otp_2 = mDialogView.findViewById(R.id.et_otp_2);
            et_otp_3 = mDialogView.findViewById(R.id.et_otp_3);
            et_otp_4 = mDialogView.findViewById(R.id.et_otp_4);
            et_otp_5 = mDialogView.findViewById(R.id.et_otp_5);
            et_otp_6 = mDialogView.findViewById(R.id.et_otp_6);

            String mobile = "";
            boolean isMobile = false;
            try {
                // A null number makes this call throw. The empty catch then leaves isMobile false,
                // and the raw value is displayed instead of a masked one.
                isMobile = TextUtils.isDigitsOnly(mobile_no);
            } catch (Exception e) {

            }
            // mask the middle digits of a numeric mobile number
            if (isMobile) {
                // Keeps the first and last two digits. For example, countryCode "62" and number
                // "8123456789" give "+62-81XXXXXX89". A numeric string shorter than two characters
                // makes substring throw, and the outer catch swallows it before the dialog is
                // shown.
                mobile = "+" + countryCode + "-" + mobile_no.substring(0, 2) + "XXXXXX" + mobile_no.substring(mobile_no.length() - 2);
            } else {
                mobile = mobile_no;
            }
            txt_mobile.setText(mobile);

            // The snackbar is attached to the new dialog view, so the message appears inside the
            // dialog rather than behind it.
            if (otp_msg != null && !otp_msg.isEmpty()) {
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, otp_msg);
            }

            // MyCounter.onFinish re-enables the resend link after the full 30 seconds.
            timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
            timer.start();
            touch_listener_edittext();

            // The resend link stays disabled and grey until the countdown finishes.
            txt_resendotp.setEnabled(false);
            txt_resendotp.setTextColor(Color.parseColor("#8A8B8F"));

            txt_resendotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timer != null) {
                        timer.cancel();
                    }
                    // Requests a new code with the "send" action and code 12, then replaces this
                    // dialog with a fresh one by recursing. The new call restarts the timer and
                    // rebinds all static views.
                    new Get_Mobile_Info(activity, mobile_no_new, "send", "forgot_password", 12, application, countryCode, countryId, txtMobile_Number, countryShortCode).execute();
                    dialog.dismiss();
                    show_OTP_Dialog_indo(activity, mobile_no_new, from_which, otp_msg, application, countryCode, countryId, txtMobile_Number, countryShortCode);
                }
            });

            // Stops the shared countdown whenever this dialog closes, including after a resend or
            // a successful verification that dismisses it.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    if (timer != null) {
                        timer.cancel();
                    }
                }
            });

            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // dialog_otp holds no views for changing the number, so these fields stay null and are
        // skipped.
        if (edt_number != null) edt_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lin_phone_edit.setVisibility(View.VISIBLE);
                lin_phone.setVisibility(View.GONE);
            }
        });

        if (img_back != null) img_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        if (txt2_done != null) txt2_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The Indonesian-format check runs first, so an invalid prefix shows the error
                // icon even when the length is also wrong.
                if (!if_validMobileIndo(mobile_edt.getText().toString(),countryShortCode)) {
                    mobile_edt.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.city_not_match, 0);
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, activity.getResources().getString(R.string.enter_your_mobile));
                }

                else if (mobile_edt.getText().toString().length() < 10 || mobile_edt.getText().toString().length() > 14) {
                    // Accepts 10 to 14 characters. For example, "08123456789" has 11 characters,
                    // starts with "0" followed by "8", and passes both checks.
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, activity.getResources().getString(R.string.enter_your_mobile));
                } else {
                    // maxLength is taken from the same text, so this comparison holds for any text
                    // that reached this branch.
                    int maxLength = mobile_edt.getText().toString().length();
                    if (mobile_edt.length() >= maxLength) {
                        {
                            // Text longer than nine characters becomes the new number. Otherwise
                            // the number the dialog was opened with is kept.
                            if (!(mobile_edt.getText().toString().equalsIgnoreCase("")) && mobile_edt.getText().toString().length() > 9) {
                                mobile_no_new = mobile_edt.getText().toString();
                            } else {
                                mobile_no_new = mobile_no;
                            }
                            lin_phone.setVisibility(View.VISIBLE);
                            lin_phone_edit.setVisibility(View.GONE);
                            // Sends a code to the chosen number, switches back to the display
                            // panel, then rebuilds the dialog the same way the resend link does.
                            new Get_Mobile_Info(activity, mobile_no_new, "send", "forgot_password", 12, application, countryCode, countryId, txtMobile_Number, countryShortCode).execute();
                            dialog.dismiss();
                            show_OTP_Dialog_indo(activity, mobile_no_new, from_which, otp_msg, application, countryCode, countryId, txtMobile_Number, countryShortCode);
                        }
                    } else {
                        Custom_Toast.showCustomAlertSnackOTP(mDialogView, activity.getResources().getString(R.string.enter_your_mobile));
                    }
                }
            }
        });
    }

    // valid when the number starts with "8" or with "08"
    public boolean if_validMobileIndo(CharSequence target,String shortCodeCountry) {
        boolean isValid = false;
        // Examples: "812" is valid, "0812" is valid, "0712" is invalid, and "0" is invalid because
        // it has fewer than two characters. shortCodeCountry is not consulted.
        if (target.toString().startsWith("8")) {
            isValid = true;
        }else{
            // The second character is read from mobile_edt rather than from target, so mobile_edt
            // must be bound whenever a number starting with "0" is checked.
            if (target.toString().startsWith("0") && target.length()>=2){
                isValid = (mobile_edt.getText().toString().substring(1, 2)).equalsIgnoreCase("8");
            }
        }
        return isValid;
    }

    /**
     * Wires the six boxes as a chain. Boxes one to five move focus to the next box when they hold
     * one character; the sixth box has no next box and checks on every change.
     */
    private void touch_listener_edittext() {
        et_otp_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch fall through to the default EditText handling, so
                // the cursor and keyboard still appear.
                et_otp_1.setFocusableInTouchMode(true);
                et_otp_1.setFocusable(true);
                et_otp_1.setClickable(true);
                return false;
            }
        });

        et_otp_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A single character moves focus on and may complete the code. Clearing the box
                // keeps focus on it rather than stepping back.
                if (s.length() == 1) {
                    et_otp_2.requestFocus();
                    check_otp_length();
                } else {
                    et_otp_1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_otp_2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_2.setFocusableInTouchMode(true);
                et_otp_2.setFocusable(true);
                return false;
            }
        });


        et_otp_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_3.requestFocus();
                    check_otp_length();
                } else {
                    et_otp_2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_otp_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_3.setFocusableInTouchMode(true);
                et_otp_3.setFocusable(true);
                return false;
            }
        });

        et_otp_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_4.requestFocus();
                    check_otp_length();
                } else {
                    et_otp_3.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_otp_4.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_4.setFocusableInTouchMode(true);
                et_otp_4.setFocusable(true);
                return false;
            }
        });

        et_otp_4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_5.requestFocus();
                    check_otp_length();
                } else {
                    et_otp_4.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_otp_5.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                et_otp_5.setFocusableInTouchMode(true);
                et_otp_5.setFocusable(true);
                return false;
            }
        });

        et_otp_5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() == 1) {
                    et_otp_6.requestFocus();
                    check_otp_length();
                } else {
                    et_otp_5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_otp_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The last box has no focus to pass on, so every change, including a deletion,
                // re-checks the code.
                check_otp_length();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Sends the code for verification once all six boxes hold exactly one character each.
     * Otherwise it does nothing, so partial input and cleared boxes are ignored.
     */
    private void check_otp_length() {
        otp_1 = et_otp_1.getText().toString().trim();
        otp_2 = et_otp_2.getText().toString().trim();
        otp_3 = et_otp_3.getText().toString().trim();
        otp_4 = et_otp_4.getText().toString().trim();
        otp_5 = et_otp_5.getText().toString().trim();
        otp_6 = et_otp_6.getText().toString().trim();

        // Each box must hold exactly one character after trimming. Digits 1 to 6 in order give
        // otpStr "123456".
        if (otp_1.length() == 1 && otp_2.length() == 1 && otp_3.length() == 1 && otp_4.length() == 1 && otp_5.length() == 1 && otp_6.length() == 1) {
            String otpStr = otp_1 + otp_2 + otp_3 + otp_4 + otp_5 + otp_6;

            // Without a network, the boxes stay enabled so the user can edit a digit and trigger
            // another attempt.
            if (Check_Connection.checkingMyNetworkConncetion(activity)) {
                // Disabling the boxes stops further edits from re-firing the watchers and sending
                // the same code twice while verification runs.
                et_otp_1.setEnabled(false);
                et_otp_2.setEnabled(false);
                et_otp_3.setEnabled(false);
                et_otp_4.setEnabled(false);
                et_otp_5.setEnabled(false);
                et_otp_6.setEnabled(false);

                // The task code is chosen from from_which. 11 gives 32 or 31 and also passes the
                // dialog view; 5 gives 5; any other value gives 3. Every branch passes the dialog
                // so the task can act on it.
                if (from_which == 11) {
                    if (PPUConstants.FROM_FACEBOOK == 1) {
                        // The flag is cleared before use, so it affects only one verification. A
                        // later attempt from the same path gets code 31.
                        PPUConstants.FROM_FACEBOOK = 0;
                        new Get_Mobile_Info(activity, mobile_no_new, "verify_otp", "forgot_password", 32, dialog, otpStr, mDialogView, countryCode, countryId, txtMobile_Number, countryShortCode,false).execute();
                    } else {
                        new Get_Mobile_Info(activity, mobile_no_new, "verify_otp", "forgot_password", 31, dialog, otpStr, mDialogView, countryCode, countryId, txtMobile_Number, countryShortCode,false).execute();
                    }
                } else if (from_which == 5) {
                    new Get_Mobile_Info(activity, mobile_no_new, "verify_otp", "forgot_password", 5, dialog, otpStr, countryCode, countryId, txtMobile_Number, countryShortCode,false).execute();
                } else {
                    new Get_Mobile_Info(activity, mobile_no_new, "verify_otp", "forgot_password", 3, dialog, otpStr, countryCode, countryId, txtMobile_Number, countryShortCode,false).execute();
                }

            } else {
                // Shown when the network check fails; the dialog and the entered digits stay as
                // they are.
                Custom_Toast.showCustomAlertSnackOTP(mDialogView, PPUConstants.errtitle_internet_not_available);
            }

        }
    }

    /**
     * Handles a resend response. A null response is ignored. Otherwise the countdown restarts and
     * the time label is shown again before the JSON is parsed, so a malformed body still restarts
     * the timer but shows no message.
     */
    public static void resent_otp_data(String response) {
        Log.d("Sign_In_New", "LOGIN resent_otp_data " + response);
        if (response != null) {
            try {
                if (timer != null) {
                    timer.cancel();
                }
                // Replaces the shared timer; the old one is cancelled first so two countdowns
                // never write to the label together.
                timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
                timer.start();
                txt_resendotptime.setVisibility(View.VISIBLE);

                JSONObject jObj = new JSONObject(response);
                String status = jObj.getString("status");
                String msg = jObj.getString("message");

                // Status "1" shows a confirmation built from the stored country code and number.
                // Any other status shows the server's own message.
                if (status.equalsIgnoreCase("1")) {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, "Otp has been sent to your mobile number +" + otpCountryCode + "-" + mobile_no_new);
                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Countdown that writes the remaining seconds into the static time label and re-enables the
     * resend link when it ends. It touches only static views, so it always acts on the latest
     * dialog.
     */
    public static class MyCounter extends CountDownTimer {

        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Hides the time label and turns the resend link blue and clickable again.
            txt_resendotptime.setText("");
            txt_resendotptime.setVisibility(View.GONE);
            txt_resendotp.setEnabled(true);
            txt_resendotp.setTextColor(Color.parseColor("#2C60C4"));

            if (timer != null) {
                timer.cancel();
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Whole seconds remaining, shown as two digits. For example, 9400 ms gives 9 and "09
            // seconds". The modulo 60 does not change any value within the 30-second span used
            // here.
            long millis = millisUntilFinished / 1000;
            txt_resendotptime.setText(String.format("%02d", millis % 60) + (" seconds"));
        }
    }

    /**
     * Clears all six boxes, for example after a resend. Each setText("") fires that box's watcher,
     * which refocuses the cleared box, so the final requestFocus puts the cursor back in the first
     * box. The returned string is always empty.
     */
    public static String resent_otp_edittext(String response) {
        try {
            et_otp_1.setText("");
            et_otp_2.setText("");
            et_otp_3.setText("");
            et_otp_4.setText("");
            et_otp_5.setText("");
            et_otp_6.setText("");
            // Any exception, such as views not yet bound, is logged and the empty string is still
            // returned.
            et_otp_1.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * On API 21 and above, lets the window draw behind a transparent status bar and uses
     * background_gold as the window background, so that drawable shows through the bar. On older
     * versions it does nothing.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.background_gold);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }
}
