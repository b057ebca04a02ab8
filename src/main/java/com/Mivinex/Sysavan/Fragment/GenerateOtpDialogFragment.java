/*
 * Dialog that collects a mobile number, asks the target fragment to send an OTP, and then gathers
 * a six-digit code typed one digit per box. Clicking generate or resend hands the number to the
 * target fragment through onActivityResult with request code 2 and restarts a 30-second countdown.
 * Once all six boxes hold a character, the code goes back the same way with request code 3. The
 * host moves the dialog forward by calling handleGenerateOtpResponse, which switches it into the
 * code-entry state, and handleRedeemRewardWithPaytmResponse, which closes it or shows an error.
 * The countdown, the timer row and the resend label share state: a resend click disables the
 * label, and it is enabled again when the countdown finishes or a full code is entered.
 */
package com.Mivinex.Sysavan.Fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.UnderlineSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utils;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;

public class GenerateOtpDialogFragment extends DialogFragment implements View.OnClickListener {

    private Context context;
    /**
     * Receives both the mobile number and the entered code as onActivityResult calls; it is
     * whatever getTargetFragment returned, not a listener interface.
     */
    private Fragment generateOtpClickListener;

    private EditText editTextMobileNumber;

    private ImageView ivCancelDialog,ivPencil;

    private Button buttonGenerateOtp;
    private TextView txt_mobile,tvResendOtp,tvOtpNotRecieved,tvHeaderText,tvInfoText,txtMsg, enter_otp_code, txt_resendotptime;
    private TextView wait, seconds2;
    /**
     * The six OTP boxes in entry order. The watchers and key listeners index into this array, so
     * it must be filled before they are attached.
     */
    private EditText[] editTexts;

    private EditText et_otp_1, et_otp_2, et_otp_3, et_otp_4, et_otp_5, et_otp_6;
    private LinearLayout llOtpSent,li_otp_timer;

    private String mobileNumber;

    private CountDownTimer countDownTimer;
    /**
     * The countdown lasts 30,000 ms and ticks every 1,000 ms, so the label updates about once a
     * second for each generate or resend.
     */
    private long totalTimeCountInMilliseconds = 30 * 1000;
    private long countDownIntervalInMillis = 1000;

    public GenerateOtpDialogFragment()
    {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Captured once here. Every result this dialog produces goes to this fragment, so a target
        // fragment must be registered before the dialog is shown.
        generateOtpClickListener = getTargetFragment();
        context = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_generate_otp,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Removes the title bar and clears the window background, so only the inflated layout's
        // own background is drawn.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Back presses and outside touches no longer close the dialog. It is dismissed only
        // through the cancel icon or handleRedeemRewardWithPaytmResponse.
        setCancelable(false);

        initializeViews(view);

        // Must follow initializeViews because it writes into the views found there. It also
        // replaces the underlined resend label set there with Constants.RESEND_CODE.
        setTextsAndFonts();
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown so onTick and onFinish do not write to views that have been torn
        // down.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroyView();
    }

    private void setTextsAndFonts() {

        enter_otp_code.setText(Constants.ENTER_OTP_CODE);
        tvHeaderText.setText(Constants.OTP_VERIFICATION);
        seconds2.setText(Constants.seconds_txt);
        tvResendOtp.setText(Constants.RESEND_CODE);
        wait.setText(Constants.wait);
        tvOtpNotRecieved.setText(Constants.DID_NT_REC_OTP);

        txtMsg.setText(Constants.SMS_CODE_MSG_NEW);
        buttonGenerateOtp.setText(Constants.generate_otp_txt);
        tvInfoText.setText(Constants.otp_verification_info_txt);

        // The trailing integers are style codes read by GenericFontManager; the header gets a
        // different code from the body texts.
        GenericFontManager.setFontFamily(context,tvHeaderText, 1);
        GenericFontManager.setFontFamily(context,tvInfoText,3);
        GenericFontManager.setFontFamily(context,tvOtpNotRecieved,3);
        GenericFontManager.setFontFamily(context,tvResendOtp,3);
        GenericFontManager.setFontFamily(context,txt_mobile,3);
        GenericFontManager.setFontFamily(context,txtMsg,3);
        GenericFontManager.setFontFamily(context,enter_otp_code,3);
        GenericFontManager.setFontFamily(context,buttonGenerateOtp,3);

    }

    private void initializeViews(View view) {
        editTextMobileNumber = view.findViewById(R.id.editTextMobileNumber);
        buttonGenerateOtp = view.findViewById(R.id.buttonGenerateOtp);
        ivCancelDialog = view.findViewById(R.id.ivCancelDialog);
        llOtpSent = view.findViewById(R.id.llOtpSent);
        li_otp_timer = view.findViewById(R.id.li_otp_timer);
        txt_mobile = view.findViewById(R.id.txt_mobile);
        tvInfoText = view.findViewById(R.id.tvInfoText);
        tvOtpNotRecieved = view.findViewById(R.id.tvOtpNotRecieved);
        tvHeaderText = view.findViewById(R.id.tvHeaderText);
        txtMsg = view.findViewById(R.id.txtMsg);
        enter_otp_code = view.findViewById(R.id.enter_otp_code);
        tvResendOtp = view.findViewById(R.id.tvResendOtp);
        txt_resendotptime = view.findViewById(R.id.txt_resendotptime);
        wait = view.findViewById(R.id.wait);
        seconds2 = view.findViewById(R.id.seconds2);

        et_otp_1 = view.findViewById(R.id.et_otp_1);
        et_otp_2 = view.findViewById(R.id.et_otp_2);
        et_otp_3 = view.findViewById(R.id.et_otp_3);
        et_otp_4 = view.findViewById(R.id.et_otp_4);
        et_otp_5 = view.findViewById(R.id.et_otp_5);
        et_otp_6 = view.findViewById(R.id.et_otp_6);
        ivPencil = view.findViewById(R.id.ivPencil);
        editTexts = new EditText[]{et_otp_1, et_otp_2, et_otp_3, et_otp_4, et_otp_5, et_otp_6};

        // Pre-fills the number field from saved preferences so the user need not type it again.
        autoPopulateUserMobileNumber();

        SpannableString content = new SpannableString("Resend OTP");
        // Underlines all ten characters of the string, from index 0 up to, but not including,
        // index 10.
        content.setSpan(new UnderlineSpan(), 0, 10, 0);

        tvResendOtp.setText(content);

        // Each watcher and key listener is given its box's index so it can move focus to the
        // neighbouring boxes in editTexts.
        et_otp_1.addTextChangedListener(new PinTextWatcher(0));
        et_otp_2.addTextChangedListener(new PinTextWatcher(1));
        et_otp_3.addTextChangedListener(new PinTextWatcher(2));
        et_otp_4.addTextChangedListener(new PinTextWatcher(3));
        et_otp_5.addTextChangedListener(new PinTextWatcher(4));
        et_otp_6.addTextChangedListener(new PinTextWatcher(5));

        et_otp_1.setOnKeyListener(new PinOnKeyListener(0));
        et_otp_2.setOnKeyListener(new PinOnKeyListener(1));
        et_otp_3.setOnKeyListener(new PinOnKeyListener(2));
        et_otp_4.setOnKeyListener(new PinOnKeyListener(3));
        et_otp_5.setOnKeyListener(new PinOnKeyListener(4));
        et_otp_6.setOnKeyListener(new PinOnKeyListener(5));

        buttonGenerateOtp.setOnClickListener(this);
        ivCancelDialog.setOnClickListener(this);
        tvResendOtp.setOnClickListener(this);
    }

    private void autoPopulateUserMobileNumber()
    {
        // A missing key yields an empty string, which leaves the field blank.
        SharedPreferences sp = SharedPrefrences.getPreferences(context);

        String userMobileNumber = sp.getString(PPUConstants.USER_MOBILE_NUMBER, "");

        editTextMobileNumber.setText(userMobileNumber);
    }

    @Override
    public void onClick(View v)
    {
        // All three clickable views share this listener, so the view id chooses the action.
        switch (v.getId())
        {
            case R.id.buttonGenerateOtp:
                onGenerateOtpButtonClicked();
                break;
            case R.id.ivCancelDialog:
                dismiss();
                break;
            case R.id.tvResendOtp:
                onResendOtpButtonClicked();
                break;
        }
    }

    /**
     * This method is called when user clicks on Resend Otp button. It clears the
     * otp fields, disables the resend option, shows the timer and calls
     * {@link #onGenerateOtpButtonClicked()} to start generating otp request.
     */
    private void onResendOtpButtonClicked() {
        clearFields();
        // Stays disabled until the new countdown finishes or a full code is entered, so it cannot
        // be tapped again within the 30 seconds.
        tvResendOtp.setClickable(false);
        tvResendOtp.setEnabled(false);
        li_otp_timer.setVisibility(View.VISIBLE);

        onGenerateOtpButtonClicked();
    }

    /**
     * This method clears the otp fields of the dialog and focuses the first one
     */
    private void clearFields() {
        et_otp_1.setText("");
        et_otp_2.setText("");
        et_otp_3.setText("");
        et_otp_4.setText("");
        et_otp_5.setText("");
        et_otp_6.setText("");
        editTexts[0].requestFocus();
    }

    private void onGenerateOtpButtonClicked()
    {
        // Read fresh on each click, so any edits made to the field before generating are used.
        mobileNumber = editTextMobileNumber.getText().toString();

        // Cancelling first keeps a single timer running. Without it, a resend would leave the old
        // timer ticking and finishing on its own schedule.
        if (countDownTimer != null)
            countDownTimer.cancel();
        countDownTimer = new OtpCountDownTimer(totalTimeCountInMilliseconds, countDownIntervalInMillis);
        countDownTimer.start();

        // The timer has already started, whatever the number. Only a valid number is sent, as
        // request code 2 with the extra MOBILE_NUMBER; otherwise a toast is shown.
        if(Utils.isMobileNumberValid(mobileNumber))
        {
            Intent intent = new Intent();
            intent.putExtra("MOBILE_NUMBER",mobileNumber);

            generateOtpClickListener.onActivityResult(2,Activity.RESULT_OK,intent);
        }
        else
            Toast.makeText(context,"Please enter a valid mobile number!",Toast.LENGTH_LONG).show();

    }

    private void onOtpEntered()
    {
        // Joins the six boxes in order, e.g. 4, 0, 7, 1, 9, 3 becomes "407193".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(et_otp_1.getText().toString()).append(et_otp_2.getText().toString()).append(et_otp_3.getText().toString()).
                append(et_otp_4.getText().toString()).append(et_otp_5.getText().toString()).append(et_otp_6.getText().toString());


        // A full code ends the wait. CountDownTimer.cancel does not fire onFinish, so
        // onTimerFinish is called directly to hide the timer row and re-enable resend.
        if(countDownTimer!=null)
        {
            countDownTimer.cancel();
            onTimerFinish();
        }

        Intent intent = new Intent();
        intent.putExtra("OTP_ENTERED",String.valueOf(stringBuilder));

        // Request code 3 with the extra OTP_ENTERED separates this result from the mobile number,
        // which is sent with code 2.
        generateOtpClickListener.onActivityResult(3,Activity.RESULT_OK,intent);

    }

    /**
     * Switches the dialog to code entry. It stores the given number, shows the sent panel, hides
     * the generate button and the edit pencil, and locks the number field so the number shown
     * cannot change.
     */
    public void handleGenerateOtpResponse(String mobileNumber)
    {
        this.mobileNumber = mobileNumber;

        llOtpSent.setVisibility(View.VISIBLE);
        buttonGenerateOtp.setVisibility(View.GONE);
        // The number is shown after a fixed "+91-" prefix, e.g. 9876543210 is displayed as
        // +91-9876543210.
        txt_mobile.setText("+91-" + mobileNumber);
        ivPencil.setVisibility(View.GONE);

        editTextMobileNumber.setEnabled(false);
    }

    public void handleRedeemRewardWithPaytmResponse(int error,String errorMessage)
    {
        // Error code 5022 keeps the dialog open and shows the message; any other value closes it.
        if(error != 5022 )
        dismiss();
        else
            Toast.makeText(context,errorMessage,Toast.LENGTH_LONG).show();
    }

    // Function to call on timer finish
    private void onTimerFinish()
    {
        // Shared by the timer's onFinish and by onOtpEntered. It hides the countdown row and makes
        // the resend label tappable again.
        li_otp_timer.setVisibility(View.GONE);
        tvResendOtp.setClickable(true);
        tvResendOtp.setEnabled(true);
    }

    private class OtpCountDownTimer extends CountDownTimer
    {
        public OtpCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Converts the remaining time to whole seconds and pads it to two digits, e.g. 29,400
            // ms gives "29" and 5,900 ms gives "05". The modulo 60 changes nothing for a 30-second
            // countdown.
            long secsRemaining = millisUntilFinished/1000;

            secsRemaining %= 60;
            String sec = String.format("%02d", secsRemaining);

            txt_resendotptime.setText(sec);
        }

        @Override
        public void onFinish() {

            onTimerFinish();
        }
    }

    /**
     * On a delete press in a box that is already empty, moves focus back one box so deleting can
     * carry on across boxes. Returning false lets the event reach the box's normal handling.
     */
    public class PinOnKeyListener implements View.OnKeyListener {
        private int currentIndex;

        PinOnKeyListener(int currentIndex) {
            this.currentIndex = currentIndex;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editTexts[currentIndex].getText().toString().isEmpty()) {
                    // The first box has no box before it.
                    if (currentIndex != 0)
                        editTexts[currentIndex - 1].requestFocus();
                }
            }
            return false;
        }

    }

    /**
     * Keeps each box to at most one character. Focus moves forward after a character arrives and
     * back after the box is emptied, and the code is submitted once every box is filled.
     */
    public class PinTextWatcher implements TextWatcher {

        private int currentIndex;
        /**
         * Set once from the index. The else-if means at most one of them is true, and box 0 is
         * never marked as last.
         */
        private boolean isFirst = false, isLast = false;
        private String newTypedString = "";

        /**
         * Reads editTexts.length, so the array must exist before any watcher is built.
         */
        PinTextWatcher(int currentIndex) {
            this.currentIndex = currentIndex;

            if (currentIndex == 0)
                this.isFirst = true;
            else if (currentIndex == editTexts.length - 1)
                this.isLast = true;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Keeps only the characters inserted by this edit, trimmed. Typing 7 into a box
            // holding 4 yields "7", so the new digit replaces the old one; a deletion inserts
            // nothing and yields "".
            newTypedString = s.subSequence(start, start + count).toString().trim();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void afterTextChanged(Editable s) {
            String text = newTypedString;

            /* Detect paste event and set first char */
            if (text.length() > 1)
                text = String.valueOf(text.charAt(0)); // TODO: We can fill out other EditTexts

            // The watcher is removed while the text is rewritten, because otherwise setText would
            // call back into this watcher. A pasted "123456" leaves just "1" in this box.
            editTexts[currentIndex].removeTextChangedListener(this);
            editTexts[currentIndex].setText(text);
            // Puts the cursor after the single character, or at the start if the box is empty.
            editTexts[currentIndex].setSelection(text.length());
            editTexts[currentIndex].addTextChangedListener(this);

            // Input made only of whitespace trims to empty and is treated like a deletion.
            if (text.length() == 1)
                moveToNext();
            else if (text.length() == 0)
                moveToPrevious();
        }

        private void moveToNext() {
            if (!isLast)
                editTexts[currentIndex + 1].requestFocus();
            // Checked from any box, not only the last, so filling the final gap out of order also
            // submits the code.
            if (isAllEditTextsFilled()) {
                // Focus is cleared and the keyboard hidden before the code is handed to
                // onOtpEntered.
                editTexts[currentIndex].clearFocus();
                hideKeyboard();
                onOtpEntered();
            }
        }

        private void moveToPrevious() {
            if (!isFirst)
                editTexts[currentIndex - 1].requestFocus();
        }

        private boolean isAllEditTextsFilled() {
            // A box holding only whitespace counts as empty.
            for (EditText editText : editTexts)
                if (editText.getText().toString().trim().length() == 0)
                    return false;
            return true;
        }

        private void hideKeyboard() {
            // Hiding needs a focused view for its window token; when nothing has focus, nothing is
            // hidden.
            if (getActivity().getCurrentFocus() != null) {
                InputMethodManager inputMethodManager = (InputMethodManager)
                        context.getSystemService(Activity.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

}
