/*
 * Shows a six-box OTP entry dialog for a phone number or email, runs a countdown before the resend
 * link is enabled, and submits the code once every box holds one character. show_OTP_Dialog builds
 * the view, stores the caller's number and country data, wires the box listeners and the SMS
 * retriever, and starts MyCounter. Each box's text watcher calls check_otp_length, which sends the
 * joined code either to Firebase phone sign-in or to Get_Mobile_Info. The resend link sends the
 * first two taps to the server and, when Firebase is allowed for the flow, later taps to
 * PhoneAuthProvider. Views, timers, context and number are static, so resent_otp_data and both
 * CountDownTimer subclasses act on whichever dialog was shown last.
 */
package com.Mivinex.Sysavan.LoginProcess;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Interface.SmsListener;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Add_Crash_Report;
import com.Mivinex.Sysavan.application.MySMSBroadcastReceiver;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps per-dialog settings in instance fields but shares views, timers, context and number
 * through static fields. show_OTP_Dialog must run before resent_otp_edittext, resent_otp_data or
 * any timer callback, because those read the static views it assigns.
 */
public class OTP_Verification_Dialog {
    /**
     * These are static so the nested timer classes and the static resend handlers can update them
     * without a reference to the instance. Each show_OTP_Dialog call reassigns them.
     */
    private static TextView txt_resendotp, wait, seconds2, txtMsg, otp_verification, continue_without_otp, enter_otp_code, not_receive_otp;
    TextView txt_mobile;
    private static TextView txt_resendotptime;
    /**
     * The six single-character boxes. check_otp_length joins them in order 1 to 6 to form the
     * submitted code, and the SMS listener fills them in the same order.
     */
    private static EditText et_otp_1, et_otp_2, et_otp_3, et_otp_4, et_otp_5, et_otp_6;
    Dialog dialog;
    /**
     * The raw number or email as the caller passed it. mMobileNumber holds the form prefixed with
     * '+' and the country code that Firebase receives.
     */
    static String mobile_no = "";
    private ImageView image4;
    private TextView txt_incorrectOTP;
    private LinearLayout linear_otp_message;
    /**
     * Resend wait for MyCounter: 20000 ms ticked every 1000 ms, so the countdown shows about
     * twenty seconds before the resend link returns.
     */
    private static long totalTimeCountInMilliseconds = 20000L;
    private static MyCounter timer;
    /**
     * Wait used by MyCounterWithoutOtp. The resend link starts it only when
     * PPUConstants.isOTPConfigurable is set.
     */
    private static long totalInMillisecondsOTP = 20000L;
    private static MyCounterWithoutOtp timer_otp;

    private static View mDialogView;
    /**
     * Static copy of the activity passed to show_OTP_Dialog. The Firebase calls cast it to
     * Activity, so callers must pass an Activity.
     */
    static Context context;

    private FirebaseAuth mAuth;
    /**
     * Set only in onCodeSent. check_otp_length needs it to build the Firebase credential when
     * IsFirebaseOTP is true.
     */
    private String mVerificationId;
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks mCallbacks;
    /**
     * Token saved in onCodeSent. It is passed on the fourth and later resend taps so Firebase
     * sends the code again.
     */
    private PhoneAuthProvider.ForceResendingToken mResendToken;

    Context activity;
    int from_which;
    private String mMobileNumber;
    private String countryCode;
    private String txtMobile_Number;
    private String countryShortCode;
    private boolean isSignupFlow = false;
    int countryId;
    /**
     * Counts resend taps on this dialog instance. Taps 1 and 2 resend through the server, and taps
     * 3 and up may switch to Firebase.
     */
    private int resendotpCount = 0;
    /**
     * True once a Firebase send has been requested. It chooses which verification path
     * check_otp_length takes.
     */
    private boolean IsFirebaseOTP = false;
    private boolean ErrorOTPUI;
    /**
     * True for sign-up or for calls from login_with_otp or forgot_password. Only then may resend
     * taps switch to Firebase.
     */
    private boolean callFirebaseOTP = false;

    /**
     * Builds and shows the OTP entry dialog and starts the resend countdown.
     */
    public void show_OTP_Dialog(Context activity, String mobile_no, int from_which, String string, final Application
            application, final String countryCode, final int countryId, String txtMobile_Number, String countryShortCode, boolean
                                        isSignupFlow,boolean isOtp,final String callFrom) {
        // All setup runs inside one try, and any exception is printed and skipped. The countdown
        // after this block still starts either way.
        try {
            // timer is static, so a countdown left running by an earlier dialog is stopped before
            // a new one is built.
            if (timer != null) {
                timer.cancel();
            }
            this.countryCode = countryCode;
            this.countryId = countryId;
            this.txtMobile_Number = txtMobile_Number;
            this.countryShortCode = countryShortCode;
            this.isSignupFlow = isSignupFlow;
            ErrorOTPUI = isOtp;
            // A/B modes 1 and 2 use the bottom-pinned layout with the incorrect-OTP banner. Any
            // other mode uses the plain in_dialog_otp layout.
            if (PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("1") || PPUConstants.SIGN_UP_AB_TEST_MODE.equalsIgnoreCase("2")) {
                dialog = new Dialog(activity, R.style.DialogSlideAnim);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog.getWindow() != null) {
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCanceledOnTouchOutside(false);
                // The inflater comes from an Activity cast. A Context that is not an Activity
                // throws ClassCastException, which the outer catch prints.
                mDialogView = ((Activity) activity).getLayoutInflater().inflate(R.layout.otp_verify_new, null);
                dialog.setContentView(mDialogView);
                if (Device_info.isTablet(activity))
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                else
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                linear_otp_message = (LinearLayout) mDialogView.findViewById(R.id.linear_otp_message);
                txt_incorrectOTP = (TextView) mDialogView.findViewById(R.id.txt_incorrectOTP);
                // Only the text is set here. Whether the banner shows is decided later from isOtp.
                txt_incorrectOTP.setText(Constants.invalid_otp);
                otp_verification = (TextView) mDialogView.findViewById(R.id.otp_verification);
                txt_resendotp = (TextView) mDialogView.findViewById(R.id.txt_resendotp);
                continue_without_otp = (TextView) mDialogView.findViewById(R.id.continue_without_otp);
                wait = (TextView) mDialogView.findViewById(R.id.wait);
                seconds2 = (TextView) mDialogView.findViewById(R.id.seconds2);
                txtMsg = (TextView) mDialogView.findViewById(R.id.txtMsg);
                enter_otp_code = (TextView) mDialogView.findViewById(R.id.enter_otp_code);
                not_receive_otp = (TextView) mDialogView.findViewById(R.id.did_not_receive_otp);

                seconds2.setText(Constants.seconds_txt);
                txt_resendotp.setText(Constants.RESEND_CODE);
                not_receive_otp.setText(Constants.DID_NT_REC_OTP);
                // li_otp_timer is looked up only on phones. Every later use first checks
                // Device_info.isTablet, so tablets never touch it.
                if (!Device_info.isTablet(activity))
                    li_otp_timer = (LinearLayout) mDialogView.findViewById(R.id.li_otp_timer);

                Window window = dialog.getWindow();
                WindowManager.LayoutParams wlp = window.getAttributes();

                // Pins the dialog to the bottom of the screen and clears the dim flag so the
                // screen behind is not darkened.
                wlp.gravity = Gravity.BOTTOM;
                wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                window.setAttributes(wlp);
            } else {
                dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                if (dialog.getWindow() != null) {
                    // Resize mode shrinks the window when the keyboard opens, so the boxes stay
                    // visible.
                    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                dialog.setCanceledOnTouchOutside(false);
                mDialogView = ((Activity) activity).getLayoutInflater().inflate(R.layout.in_dialog_otp, null);
                dialog.setContentView(mDialogView);
                if (Device_info.isTablet(activity))
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                otp_verification = (TextView) mDialogView.findViewById(R.id.otp_verification);
                txt_resendotp = (TextView) mDialogView.findViewById(R.id.txt_resendotp);
                continue_without_otp = (TextView) mDialogView.findViewById(R.id.continue_without_otp);
                wait = (TextView) mDialogView.findViewById(R.id.wait);
                seconds2 = (TextView) mDialogView.findViewById(R.id.seconds2);
                txtMsg = (TextView) mDialogView.findViewById(R.id.txtMsg);
                enter_otp_code = (TextView) mDialogView.findViewById(R.id.enter_otp_code);
                not_receive_otp = (TextView) mDialogView.findViewById(R.id.did_not_receive_otp);

                seconds2.setText(Constants.seconds_txt);
                txt_resendotp.setText(Constants.RESEND_CODE);
                not_receive_otp.setText(Constants.DID_NT_REC_OTP);
                if (!Device_info.isTablet(activity))
                    li_otp_timer = (LinearLayout) mDialogView.findViewById(R.id.li_otp_timer);
            }
            // Static context and mobile_no are overwritten here. The static handlers therefore
            // always act on the most recently shown dialog.
            this.activity = activity;
            context = activity;
            OTP_Verification_Dialog.mobile_no = mobile_no;
            this.from_which = from_which;
            Log.e("EM", " Mobile Number  " + txtMobile_Number);
            Log.e("EM", " Mobile Number 2 " + mobile_no);
            Log.e("EM", "isSignupFlow "  + isSignupFlow);
            Log.e("EM", "callfrom  " + callFrom);
            // The name comparisons ignore case. Any other callFrom value outside sign-up keeps
            // every resend on the server path.
            callFirebaseOTP = isSignupFlow || callFrom.equalsIgnoreCase("login_with_otp") || callFrom.equalsIgnoreCase("forgot_password") ? true : false;
            // Adds '+' and the country code unless the number already starts with '+' or '0'. For
            // example, code 91 with 9876543210 gives +919876543210, while 09876543210 is kept as
            // is. A null or empty number leaves mMobileNumber unset.
            if (mobile_no != null && !mobile_no.isEmpty()) {
                if (!mobile_no.startsWith("+") && !mobile_no.startsWith("0")) {
                    mMobileNumber = "+" + countryCode + mobile_no;
                } else {
                    mMobileNumber = mobile_no;
                }
            }
            // This Auth instance is used later by check_otp_length for signInWithCredential.
            mAuth = FirebaseAuth.getInstance();
            enter_otp_code.setText(Constants.ENTER_OTP_CODE);
            otp_verification.setText(Constants.OTP_VERIFICATION);
            wait.setText(Constants.wait);
            txt_mobile = (TextView) mDialogView.findViewById(R.id.txt_mobile);
            txt_resendotptime = (TextView) mDialogView.findViewById(R.id.txt_resendotptime);
            et_otp_1 = (EditText) mDialogView.findViewById(R.id.et_otp_1);
            et_otp_2 = (EditText) mDialogView.findViewById(R.id.et_otp_2);
            et_otp_3 = (EditText) mDialogView.findViewById(R.id.et_otp_3);
            et_otp_4 = (EditText) mDialogView.findViewById(R.id.et_otp_4);
            et_otp_5 = (EditText) mDialogView.findViewById(R.id.et_otp_5);
            et_otp_6 = (EditText) mDialogView.findViewById(R.id.et_otp_6);

            // The last argument picks the font style in GenericFontManager: the boxes and links
            // use 2 and the message texts use 3.
            GenericFontManager.setFontFamily(context, txtMsg, 3);
            GenericFontManager.setFontFamily(context, et_otp_1, 2);
            GenericFontManager.setFontFamily(context, et_otp_2, 2);
            GenericFontManager.setFontFamily(context, et_otp_3, 2);
            GenericFontManager.setFontFamily(context, et_otp_4, 2);
            GenericFontManager.setFontFamily(context, et_otp_5, 2);
            GenericFontManager.setFontFamily(context, et_otp_6, 2);
            GenericFontManager.setFontFamily(context, txt_mobile, 3);
            GenericFontManager.setFontFamily(context, not_receive_otp, 3);
            GenericFontManager.setFontFamily(context, wait, 3);
            GenericFontManager.setFontFamily(context, txt_resendotptime, 3);
            GenericFontManager.setFontFamily(context, seconds2, 3);
            GenericFontManager.setFontFamily(context, continue_without_otp, 2);
            GenericFontManager.setFontFamily(context, txt_resendotp, 2);
            GenericFontManager.setFontFamily(context, seconds2, 3);
            GenericFontManager.setFontFamily(context, enter_otp_code, 2);

            // Underlines the whole resend label. The span runs from index 0 to the string length,
            // and the same is done for the continue label below.
            SpannableString content = new SpannableString(Constants.RESEND_CODE);
            content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
            txt_resendotp.setText(content);

            SpannableString content1 = new SpannableString(Constants.continue_without_otp);
            content1.setSpan(new UnderlineSpan(), 0, content1.length(), 0);
            continue_without_otp.setText(content1);

            image4 = (ImageView) mDialogView.findViewById(R.id.image4);
            // When isOtp is true the dialog is a retry after a wrong code, so the incorrect-code
            // banner replaces the usual message row.
            if( isOtp ) {
                linear_otp_message.setVisibility(View.GONE);
                txt_incorrectOTP.setVisibility(View.VISIBLE);
            } else {
                linear_otp_message.setVisibility(View.VISIBLE);
                txt_incorrectOTP.setVisibility(View.GONE);
            }

            // One callback object is shared by both verifyPhoneNumber calls in the resend handler.
            mCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
                @Override
                public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {
                    // This callback will be invoked in two situations:
                    // 1 - Instant verification. In some cases the phone number can be instantly
                    //     verified without needing to send or enter a verification code.
                    // 2 - Auto-retrieval. On some devices Google Play services can automatically
                    //     detect the incoming verification SMS and perform verificaiton without
                    //     user action.
                    Log.d("EM", "onVerificationCompleted:" + phoneAuthCredential);

                    // The credential is only logged and shown in a toast. Sign-in happens later
                    // through check_otp_length.
                    Toast.makeText(context, "Verification Complete", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onVerificationFailed(FirebaseException e) {
                    // This callback is invoked in an invalid request for verification is made,
                    // for instance if the the phone number format is not valid.
                    Log.w("EM", "onVerificationFailed", e);

                    // Both exception types are only logged, and the user sees the same generic
                    // toast in every case.
                    if (e instanceof FirebaseAuthInvalidCredentialsException) {
                        // Invalid request
                        LogEm.e("EM", "OTP_Verification_Dialog onVerificationFailed FirebaseAuthInvalidCredentialsException");
                    } else if (e instanceof FirebaseTooManyRequestsException) {
                        // The SMS quota for the project has been exceeded
                        LogEm.e("EM", "OTP_Verification_Dialog onVerificationFailed FirebaseTooManyRequestsException");
                    }
                    Toast.makeText(context, "Verification Failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onCodeSent(String verificationId, PhoneAuthProvider.ForceResendingToken token) {
                    // The SMS verification code has been sent to the provided phone number, we
                    // now need to ask the user to enter the code and then construct a credential
                    // by combining the code with a verification ID.
                    Log.d("EM", "onCodeSent:" + verificationId);
                    Toast.makeText(context, "Code Sent", Toast.LENGTH_SHORT).show();

                    // Save verification ID and resending token so we can use them later
                    mVerificationId = verificationId;
                    // Kept so that later taps can force a resend.
                    mResendToken = token;

                    // Restarts the 20-second countdown from the beginning, so the resend link
                    // stays disabled until it ends.
                    if (timer != null) {
                        timer.cancel();
                    }
                    timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
                    timer.start();

                    txt_resendotp.setEnabled(false);
                    txt_resendotptime.setVisibility(View.VISIBLE);
                    seconds2.setVisibility(View.VISIBLE);
                    wait.setVisibility(View.VISIBLE);

                    // The countdown row exists only on phones.
                    if (!Device_info.isTablet(context)) {
                        li_otp_timer.setVisibility(View.VISIBLE);
                    }
                }

            };
            // The close icon sets Sign_In_New.isSubmit and then cancels. Cancelling also runs the
            // dismiss listener, which stops the timer.
            image4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Sign_In_New.isSubmit = true;
                    dialog.cancel();
                }
            });
            // isDigitsOnly tells a phone number from an email. If it throws, for example on a null
            // value, isDigit stays false and the email message is chosen.
            boolean isDigit = false;
            try {
                isDigit = TextUtils.isDigitsOnly(mobile_no);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            // Masked number shown to the user; mobile_no itself stays unchanged
            String displayNumber = mobile_no;
            // Masking keeps the first two and last two digits. Code 91 with 9876543210 shows
            // +91-98XXXXXX10. A number of three digits or fewer is shown whole after the prefix.
            if (isDigit) {
                txtMsg.setText(Constants.SMS_CODE_MSG_NEW);
                if( mobile_no != null && !mobile_no.isEmpty() && mobile_no.length() > 3) {
                    displayNumber = "+" + countryCode + "-" + mobile_no.substring(0,2) + "XXXXXX"+mobile_no.substring(mobile_no.length()-2);
                }else{
                    displayNumber = "+" + countryCode + "-" + mobile_no;
                }
            } else {
                txtMsg.setText(Constants.CODE_EMAIL_MSG);
            }

            txt_mobile.setText(displayNumber);
            // A non-empty message that lacks "sent to your" is treated as a failed send. A
            // snackbar may appear, and a crash report is filed with the last entered code from
            // PPUConstants.otp_trace.
            if (string != null && !string.isEmpty()) {
                if (!string.contains("sent to your")) {
                    // Only a country short code of IN passes this test, because once it equals IN
                    // the other checks cannot fail.
                    if (countryShortCode.equalsIgnoreCase("IN") && !countryShortCode.equalsIgnoreCase("AE") && !countryShortCode.equalsIgnoreCase("ZA") && !countryShortCode.equalsIgnoreCase("ID") && !countryShortCode.equalsIgnoreCase("ZW")) {
                        Custom_Toast.showCustomAlertSnackOTP(mDialogView, Constants.invalid_otp);
                    }
                    try {
                        new Add_Crash_Report(activity, mobile_no, "Otp_screen", string, "otp::::" + PPUConstants.otp_trace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // The listeners must be wired before the SMS retriever starts, because it fills the
            // boxes through setText.
            touch_listener_edittext();

            // The resend link starts hidden and disabled. MyCounter.onFinish shows and enables it.
            txt_resendotp.setEnabled(false);
            txt_resendotp.setVisibility(View.GONE);
            wait.setVisibility(View.VISIBLE);
            seconds2.setVisibility(View.VISIBLE);
            txt_resendotptime.setVisibility(View.VISIBLE);

            Task<Void> task = null;
            try {
                // Starts Play services SMS retrieval. The listener is bound only after the start
                // task succeeds, and a failed start leaves manual entry as the only way in.
                task = SmsRetriever.getClient(activity).startSmsRetriever();
                task.addOnSuccessListener(new OnSuccessListener<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // Successfully started retriever, expect broadcast intent
                        try{
                            MySMSBroadcastReceiver.bindListener(new SmsListener() {
                                @Override
                                public void messageReceived(String messageText) {
                                    // Finds the first run of six digits in the message text. If no
                                    // run is found, otp stays empty.
                                    Pattern pattern = Pattern.compile("(|^)\\d{6}");
                                    Matcher matcher = pattern.matcher(messageText);
                                    String otp = "";

                                    if (matcher.find()) {
                                        otp = matcher.group(0).trim();
                                    }
                                    // Boxes 1 to 6 take split pieces 1 to 6, and only when the
                                    // split gives more than six pieces. Otherwise the boxes are
                                    // left as they are.
                                    String[] otpSplitter = otp.split("");
                                    if(otpSplitter != null && otpSplitter.length > 6){
                                        // Each setText fires that box's watcher. Once all six
                                        // boxes hold a character, check_otp_length submits the
                                        // code without a tap.
                                        et_otp_1.setText(String.valueOf(otpSplitter[1]));
                                        et_otp_2.setText(String.valueOf(otpSplitter[2]));
                                        et_otp_3.setText(String.valueOf(otpSplitter[3]));
                                        et_otp_4.setText(String.valueOf(otpSplitter[4]));
                                        et_otp_5.setText(String.valueOf(otpSplitter[5]));
                                        et_otp_6.setText(String.valueOf(otpSplitter[6]));
                                    }
                                }
                            });

                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // Failed to start retriever
                    }
                });
            } catch (Exception e1) {
                e1.printStackTrace();
            }

            txt_resendotp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The count goes up before branching, so the first tap sees 1.
                    resendotpCount++;
                    LogEm.e("EM", " resendotpCount " + resendotpCount);
                    LogEm.e("EM", " isOTPConfigurable " + PPUConstants.isOTPConfigurable);
                    // In configurable mode each tap restarts the short wait timer and asks the
                    // server to resend. continue_without_otp appears when that timer ends.
                    if (PPUConstants.isOTPConfigurable) {
                        timer_otp = new MyCounterWithoutOtp(totalInMillisecondsOTP, 1000);
                        timer_otp.start();
                        txt_resendotp.setEnabled(false);
                        wait.setVisibility(View.VISIBLE);
                        seconds2.setVisibility(View.VISIBLE);
                        txt_resendotptime.setVisibility(View.VISIBLE);
                        if (!Device_info.isTablet(context))
                            li_otp_timer.setVisibility(View.VISIBLE);
                        // Every server resend in this handler passes "send" and mode 2 to
                        // Get_Mobile_Info.
                        new Get_Mobile_Info(activity, mobile_no, "send", "forgot_password", 2, application, countryCode, countryId, txtMobile_Number, countryShortCode).execute();
                    } else {
                        if (PPUConstants.IsFirebaseEnable && callFirebaseOTP) {
                            LogEm.e("EM", " resendotpCount firebase");
                            // Taps 1 and 2 go to the server. Tap 3 starts Firebase without a
                            // token, and taps 4 and up send again with mResendToken.
                            if (resendotpCount <= 2) {
                                IsFirebaseOTP = false;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                wait.setVisibility(View.VISIBLE);
                                seconds2.setVisibility(View.VISIBLE);
                                txt_resendotp.setEnabled(false);
                                // The countdown digits stay hidden until MyCounter is restarted,
                                // which resent_otp_data does when the server answers.
                                txt_resendotptime.setVisibility(View.GONE);
                                continue_without_otp.setVisibility(View.GONE);
                                new Get_Mobile_Info(activity, mobile_no, "send", "forgot_password", 2, application, countryCode, countryId, txtMobile_Number, countryShortCode).execute();
                            } else if (resendotpCount == 3) {
                                Log.e("EM", " Firebase Sent Mobile Number  " + mMobileNumber);
                                // From here on, check_otp_length checks the code with Firebase
                                // instead of the server.
                                IsFirebaseOTP = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                // The timeout is one minute. On success, onCodeSent stores the
                                // verification id and restarts the countdown.
                                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                                        mMobileNumber,      // Phone number to verify
                                        1, // Timeout duration
                                        TimeUnit.MINUTES,   // Unit of timeout
                                        (Activity) context,               // Activity (for callback binding)
                                        mCallbacks);        // OnVerificationStateChangedCallbacks
                            } else if (resendotpCount > 3) {
                                IsFirebaseOTP = true;
                                if (timer != null) {
                                    timer.cancel();
                                }
                                Log.e("EM", " Firebase Resent Mobile Number  " + txtMobile_Number);
                                // This is the same request as tap 3, plus the token saved by
                                // onCodeSent.
                                PhoneAuthProvider.getInstance().verifyPhoneNumber(
                                        mMobileNumber,      // Phone number to verify
                                        1, // Timeout duration
                                        TimeUnit.MINUTES,   // Unit of timeout
                                        (Activity) context,               // Activity (for callback binding)
                                        mCallbacks,         // OnVerificationStateChangedCallbacks
                                        mResendToken);      // ForceResendingToken from callbacks
                            }
                        } else {
                            // When Firebase is not allowed for this flow, every tap resends
                            // through the server.
                            IsFirebaseOTP = false;
                            if (timer != null) {
                                timer.cancel();
                            }
                            wait.setVisibility(View.VISIBLE);
                            seconds2.setVisibility(View.VISIBLE);
                            txt_resendotp.setEnabled(false);
                            txt_resendotptime.setVisibility(View.GONE);
                            continue_without_otp.setVisibility(View.GONE);
                            new Get_Mobile_Info(activity, mobile_no, "send", "forgot_password", 2, application, countryCode, countryId, txtMobile_Number, countryShortCode).execute();
                        }
                    }

                    // Whatever branch ran, each tap files a report tagged otp_not_recieved that
                    // carries the last entered code.
                    try {
                        new Add_Crash_Report(activity, mobile_no, "otp_not_recieved", string, "otp::::" + PPUConstants.otp_trace);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Stops the short wait timer and closes the dialog. It then asks Get_Mobile_Info to
            // verify in mode 5 with a fixed code string and a true final flag.
            continue_without_otp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (timer_otp != null) {
                        timer_otp.cancel();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 5, dialog, "754061", countryCode, countryId, txtMobile_Number, countryShortCode, true).execute();

                }
            });
            // Any dismissal, including a cancel from the close icon, stops the resend countdown.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface arg0) {
                    if (timer != null)
                        timer.cancel();
                }
            });
            if (dialog != null) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs even if setup threw. onCodeSent and resent_otp_data replace this timer when
        // they restart it.
        timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
        timer.start();
    }

    /**
     * The countdown row is assigned only on phones and stays null on tablets.
     */
    static LinearLayout li_otp_timer;

    /**
     * Once all six digits are entered, verifies the OTP through Firebase or the server.
     */
    private void check_otp_length() {
        try{
            // The wrong-code banner is hidden again on every keystroke.
            txt_incorrectOTP.setVisibility(View.GONE);
            String otp_1 = et_otp_1.getText().toString().trim();
            String otp_2 = et_otp_2.getText().toString().trim();
            String otp_3 = et_otp_3.getText().toString().trim();
            String otp_4 = et_otp_4.getText().toString().trim();
            // The last two digits are stored in fields rather than locals. Only this method reads
            // them.
            otp_5 = et_otp_5.getText().toString().trim();
            otp_6 = et_otp_6.getText().toString().trim();

            // Submits only when each box holds exactly one character. If any box is shorter the
            // method returns silently, so five filled boxes do nothing.
            if (otp_1.length() == 1 && otp_2.length() == 1 && otp_3.length() == 1 && otp_4.length() == 1 && otp_5.length() == 1 && otp_6.length() == 1) {
                final String final_otp;
                final_otp = otp_1 + otp_2 + otp_3 + otp_4 + otp_5 + otp_6;
                // The last full code is kept globally for the crash reports filed by
                // show_OTP_Dialog.
                PPUConstants.otp_trace = final_otp;
                // Without a network the boxes stay editable and a snackbar reports the problem.
                if (Check_Connection.checkingMyNetworkConncetion(activity)) {
                    // The boxes are disabled before the request so that typing during it cannot
                    // start a second submission.
                    et_otp_1.setEnabled(false);
                    et_otp_2.setEnabled(false);
                    et_otp_3.setEnabled(false);
                    et_otp_4.setEnabled(false);
                    et_otp_5.setEnabled(false);
                    et_otp_6.setEnabled(false);
                    // The Firebase path needs mVerificationId, which onCodeSent sets.
                    if (IsFirebaseOTP) {
                        final PhoneAuthCredential credential = PhoneAuthProvider.getCredential(mVerificationId, final_otp);
                        // The listener is bound to the activity, so Firebase removes it when that
                        // activity stops.
                        mAuth.signInWithCredential(credential)
                                .addOnCompleteListener((Activity) context, new OnCompleteListener<AuthResult>() {
                                    @Override
                                    public void onComplete(Task<AuthResult> task) {
                                        if (task.isSuccessful()) {
                                            // Sign in success
                                            Log.d("EM", "signInWithCredential:success");

                                            task.getResult().getUser();
                                            Toast.makeText(context, "Verification Success", Toast.LENGTH_LONG).show();
                                            // After Firebase sign-in succeeds, the server is still
                                            // called in mode 3, with IsFirebaseOTP passed on.
                                            new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 3, dialog, final_otp, countryCode, countryId, txtMobile_Number, countryShortCode, false, IsFirebaseOTP).execute();
                                        } else {
                                            // Sign in failed, display a message
                                            Log.w("EM", "signInWithCredential:failure" + task.getException());
                                            // Only invalid-code failures show a toast. Other
                                            // failures are only logged.
                                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {
                                                // The verification code entered was invalid
                                                LogEm.e("EM", "OTP_Verification_Dialog onVerificationFailed FirebaseAuthInvalidCredentialsException 2");
                                                Toast.makeText(context, "Verification Failed, Invalid credentials", Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    }
                                });
                    } else {
                        // from_which 11 uses mode 31 or 32 and also passes the dialog view. The
                        // FROM_FACEBOOK flag picks 32 and is reset to 0, so it applies only once.
                        if (from_which == 11) {
                            if (PPUConstants.FROM_FACEBOOK == 1) {
                                PPUConstants.FROM_FACEBOOK = 0;
                                new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 32, dialog, final_otp, mDialogView, countryCode, countryId, txtMobile_Number, countryShortCode, false).execute();
                            } else {
                                new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 31, dialog, final_otp, mDialogView, countryCode, countryId, txtMobile_Number, countryShortCode, false).execute();
                            }
                        } else if (from_which == 5) {
                            // Mode 5 closes the dialog before the request is sent.
                            if (dialog != null)
                                dialog.dismiss();
                            new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 5, dialog, final_otp, countryCode, countryId, txtMobile_Number, countryShortCode, false).execute();
                        } else {
                            // Every other caller uses mode 3 and leaves the dialog open.
                            new Get_Mobile_Info(activity, mobile_no, "verify_otp", "forgot_password", 3, dialog, final_otp, countryCode, countryId, txtMobile_Number, countryShortCode, false).execute();
                        }
                    }
                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, PPUConstants.errtitle_internet_not_available);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private String otp_5 = "";
    private String otp_6 = "";

    /**
     * Wires the six boxes. Typing one character moves focus forward and tries a submit, delete
     * clears the box or steps back, and a touch makes the box focusable.
     */
    private void touch_listener_edittext() {
        et_otp_1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch still reach the EditText, so the cursor is placed
                // as usual.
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
                // Any length other than one, for example after the box is cleared, keeps focus on
                // this box.
                if (s.length() == 1) {
                    try{
                        et_otp_2.requestFocus();
                        check_otp_length();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    et_otp_1.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        et_otp_1.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Delete is consumed on box 1 even when it is empty, since there is no earlier box
                // to move to.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_1.getText().length() > 0) {
                        et_otp_1.getText().clear();
                    }
                    return true;
                }
                return false;
            }
        });
        et_otp_2.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener ignores the key action, so it runs on both key down and key up. One
                // press on a filled box clears it on down, and the release then finds it empty and
                // moves focus back to box 1.
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_2.getText().length() > 0) {
                        et_otp_2.getText().clear();
                    } else {
                        et_otp_1.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        et_otp_3.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_3.getText().length() > 0) {
                        et_otp_3.getText().clear();
                    } else {
                        et_otp_2.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        et_otp_4.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_4.getText().length() > 0) {
                        et_otp_4.getText().clear();
                    } else {
                        et_otp_3.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        et_otp_5.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_5.getText().length() > 0) {
                        et_otp_5.getText().clear();
                    } else {
                        et_otp_4.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        // Same pattern for the last box: clear it if filled, otherwise step back to box 5.
        et_otp_6.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_DEL) {
                    if (et_otp_6.getText().length() > 0) {
                        et_otp_6.getText().clear();
                    } else {
                        et_otp_5.requestFocus();
                    }
                    return true;
                }
                return false;
            }
        });
        // Unlike box 1, only focusability is set here, not clickability.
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
                    try{
                        et_otp_3.requestFocus();
                        check_otp_length();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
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
                    try{
                        et_otp_4.requestFocus();
                        check_otp_length();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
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
                    try{
                        et_otp_5.requestFocus();
                        check_otp_length();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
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
                    try{
                        et_otp_6.requestFocus();
                        check_otp_length();
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                } else {
                    et_otp_5.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Box 6 has no next box, so every change, including a clear, just attempts a submit.
        et_otp_6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try{
                    check_otp_length();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Clears all six boxes of the last shown dialog and refocuses box 1. Each setText fires the
     * watchers, which find empty text and only keep focus, so nothing is submitted.
     */
    static void resent_otp_edittext() {
        Log.e("EM", "resent_otp_edittext");
        try {
            et_otp_1.setText("");
            et_otp_2.setText("");
            et_otp_3.setText("");
            et_otp_4.setText("");
            et_otp_5.setText("");
            et_otp_6.setText("");
            et_otp_1.requestFocus();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the server response after the OTP is resent.
     */
    public static void resent_otp_data(String response) {
        Log.d("Sign_In_New", "LOGIN resent_otp_data " + response);
        if (response != null) {
            try {
                // When OTP is not configurable, the 20-second countdown restarts on any non-null
                // response before the JSON is parsed. Even a malformed reply therefore keeps the
                // resend link locked until the countdown ends.
                if (!PPUConstants.isOTPConfigurable) {
                    if (timer != null)
                        timer.cancel();
                    timer = new MyCounter(totalTimeCountInMilliseconds, 1000);
                    timer.start();
                    txt_resendotp.setEnabled(false);
                    txt_resendotptime.setVisibility(View.VISIBLE);
                    seconds2.setVisibility(View.VISIBLE);
                    wait.setVisibility(View.VISIBLE);
                    if (!Device_info.isTablet(context))
                        li_otp_timer.setVisibility(View.VISIBLE);
                }
                // Status "1", or a message containing "sent to your", counts as sent and shows
                // nothing. Anything else shows the server's message. A missing key throws
                // JSONException, which is printed.
                JSONObject jsonobject = new JSONObject(response);
                String status = jsonobject.getString("status");
                String msg = jsonobject.getString("message");
                if (status.equalsIgnoreCase("1") || msg.contains("sent to your")) {

                } else {
                    Custom_Toast.showCustomAlertSnackOTP(mDialogView, msg);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The resend countdown: onTick shows the remaining whole seconds, and onFinish shows and
     * enables the resend link.
     */
    public static class MyCounter extends CountDownTimer {
        public MyCounter(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Clears and hides the digits, shows the resend link again, and hides the wait texts
            // and the phone-only row.
            txt_resendotptime.setText("");
            txt_resendotptime.setVisibility(View.GONE);
            txt_resendotp.setEnabled(true);
            txt_resendotp.setVisibility(View.VISIBLE);
            wait.setVisibility(View.GONE);
            seconds2.setVisibility(View.GONE);
            txt_resendotptime.setVisibility(View.GONE);
            if (!Device_info.isTablet(context))
                li_otp_timer.setVisibility(View.GONE);

            // Also cancels whichever counter the static field holds at finish time.
            if (timer != null)
                timer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Remaining milliseconds are truncated to seconds and then taken modulo 60. For
            // example, 15400 ms shows "15" and 9800 ms shows "09".
            long millis = millisUntilFinished;
            millis = millis / 1000;
            long second = (millis % 60);
            txt_resendotptime.setText(String.format("%02d", second));
        }
    }

    /**
     * The wait started from the resend link in configurable mode. When it ends,
     * continue_without_otp may appear and the resend link is hidden.
     */
    public static class MyCounterWithoutOtp extends CountDownTimer {

        public MyCounterWithoutOtp(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (!Device_info.isTablet(context))
                li_otp_timer.setVisibility(View.GONE);

            txt_resendotp.setEnabled(true);
            wait.setVisibility(View.GONE);
            txt_resendotptime.setVisibility(View.GONE);
            seconds2.setVisibility(View.GONE);
            // isOTPConfigurable is read again here, so its value when the wait finishes decides
            // the visibility.
            if(PPUConstants.isOTPConfigurable)
                continue_without_otp.setVisibility(View.VISIBLE);
            else
                continue_without_otp.setVisibility(View.GONE);
            // The resend link stays hidden after this wait, leaving the continue option as the way
            // forward.
            txt_resendotp.setVisibility(View.GONE);
            if (timer != null)
                timer.cancel();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The digits are shown again on each tick, because the resend handler may have left
            // them hidden.
            txt_resendotptime.setVisibility(View.VISIBLE);
            long millis = millisUntilFinished;
            millis = millis / 1000;
            long second = (millis % 60);
            // Same formatting as MyCounter: 7300 ms remaining shows "07".
            txt_resendotptime.setText(String.format("%02d", second));
        }
    }

}
