/*
 * Lets a signed-in user enter a voucher code for the current package, submits it to the server
 * and, if the reply parses as a discount, opens CodeVoucherDetailActivity with the result.
 * onCreate binds the views, styles the window, wires the listeners and loads the user's profile
 * from shared preferences. A text watcher restyles the next button and shows or hides the clear
 * icon as the field fills or empties. Tapping next checks connectivity and a non-blank code, then
 * starts RequestToDiscountSever. That task reads the code on the UI thread, calls the discount
 * endpoint in the background, and leaves the raw reply in an activity field that onPostExecute
 * parses.
 */
package com.Mivinex.indonesia.subscription;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_paymentGaetway;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

public class VoucherCodeActivationActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.edt_voucher_code)
    EditText edt_voucher_code;
    @BindView(R.id.header_text)
    TextView header_text;
    @BindView(R.id.btn_clear)

    ImageView btn_clear;
    @BindView(R.id.txt_next)
    TextView txt_next;
    @BindView(R.id.text_message)
    TextView text_message1;
    @BindView(R.id.img_back)
    ImageView img_back;
    /**
     * User profile values come from getDataFromPref; transaction_discount_coupon_id holds the raw
     * server reply, and coupon_code, transaction_amount and coupun_id hold what the last attempt
     * produced.
     */
    private String uId = "", transaction_discount_coupon_id = "", coupon_code = "",
            transaction_amount = "", coupun_id = "", name = "", email = "",
            phone = "", subject_id = "", unique_package_id = "", profile_action = "", countryId = "", countryName = "", countryCode = "";
    SharedPreferences pref;
    private int transaction_discount;
    String name_f = "", email_f = "", phone_f = "", currency_type = "";

    /**
     * Created in onPreExecute and dismissed in onPostExecute, so it is shared across one request's
     * lifetime.
     */
    ProgressDialog pDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boucher_validation);
        new PreventScreenCapture(VoucherCodeActivationActivity.this);
        // Must run before setHeader and setonClick, because both dereference the bound view
        // fields, which are null until binding.
        ButterKnife.bind(this);
        setStatusBarGradiant(VoucherCodeActivationActivity.this);
        setHeader();
        setonClick();
        getDataFromPref();

    }

    private void getDataFromPref() {
        pref = SharedPrefrences.getPreferences(VoucherCodeActivationActivity.this);
        uId = pref.getString(PPUConstants.USERID, "");
        name = pref.getString(PPUConstants.USERNAME, "");
        email = pref.getString(PPUConstants.USER_EMAIL, "");
        phone = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
        countryId = pref.getString(PPUConstants.COUNTY_ID, "");
        countryName = pref.getString(PPUConstants.COUNTRY, "");
        countryCode = pref.getString(PPUConstants.COUNTY_CODE, "");
    }


    private void setonClick() {
        edt_voucher_code.addTextChangedListener(textWatcher());

        btn_clear.setOnClickListener(this);
        txt_next.setOnClickListener(this);
        img_back.setOnClickListener(this);

    }

    private void setHeader() {
        header_text.setText(R.string.header_txt1);

    }

    /**
     * Only runs on API 21 and above, where Window.setStatusBarColor exists. The system-bar flag is
     * needed for the colour to take effect, and a transparent bar lets the gradient window
     * background show behind it.
     */
    public static void setStatusBarGradiant(Activity activity) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            Drawable background = activity.getResources().getDrawable(R.drawable.linear_gradient_drawable);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(activity.getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }
    }

    private TextWatcher textWatcher() {
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText rather than s; both carry the same text. Any non-empty text,
                // even spaces, gives the blue gradient and shows the clear icon; empty text gives
                // the grey gradient and hides it.
                if (!edt_voucher_code.getText().toString().equals("")) {
                    setView("#325DC0", "#294A94", "true");
                } else {
                    setView("#E3E4E8", "#E3E4E8", "false");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };

        return mTextWatcher;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_clear:
                // setText("") also fires the watcher, which already calls setView with "false".
                // The message text is cleared here as well, so a stale server result does not stay
                // on screen.
                edt_voucher_code.setText("");
                text_message1.setText("");
                setView("#E3E4E8", "#E3E4E8", "false");

                break;
            case R.id.txt_next:
                hideKeyboard(VoucherCodeActivationActivity.this, 1);
               // Connectivity is checked first. Only then is the trimmed code checked, so a
               // whitespace-only code gets the prompt toast and sends no request.
               boolean conn= Check_Connection.checkingMyNetworkConncetion(VoucherCodeActivationActivity.this);
               if (conn)
               {
                   if (edt_voucher_code.getText().toString().trim().length()>0)
                   {
                       new RequestToDiscountSever().execute();

                   }
                   else {
                       Toast.makeText(VoucherCodeActivationActivity.this, "Silakan masukkan kode Kupon / Aktivasi Anda", Toast.LENGTH_SHORT).show();
                   }

               }
               else {
                   Toast.makeText(VoucherCodeActivationActivity.this, PPUConstants.errtitle_internet_not_available, Toast.LENGTH_SHORT).show();

               }
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Any s other than the exact string "false" is treated as the filled state. The button stays
     * enabled in both states, so blank input is rejected in onClick instead. The solid colour set
     * in either branch is replaced by the gradient at the end. Both colour strings must be
     * parseable by Color.parseColor, which throws IllegalArgumentException otherwise.
     */
    private void setView(String color, String color1, String s) {

        if (s.equals("false")) {
            btn_clear.setVisibility(View.GONE);
            txt_next.setBackgroundColor(Color.parseColor("#CBCBCB"));
            txt_next.setEnabled(true);
        } else {
            txt_next.setBackgroundColor(Color.parseColor("#F5984E"));
            txt_next.setEnabled(true);
            btn_clear.setVisibility(View.VISIBLE);
        }


        final int[] colors = {Color.parseColor(color), Color.parseColor(color1)};
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        gradientDrawable.setCornerRadius(0f);
        txt_next.setBackground(gradientDrawable);
    }

    /**
     * hide == 0 force-toggles the keyboard on, and any other value hides it. A throwaway View
     * stands in when nothing has focus, so getWindowToken is never called on null.
     */
    public static void hideKeyboard(Activity activity, int hide) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        if (view == null) {
            view = new View(activity);
        }

        if (hide == 0)
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
        else
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    /**
     * Takes no parameters and always returns null, so onPostExecute receives a null resultCode.
     * All results travel through activity fields instead.
     */
    private class RequestToDiscountSever extends AsyncTask<String, Void, Integer> {
        String discnt = "";

        @Override
        protected void onPreExecute() {
            // The code is captured here on the UI thread, so doInBackground never touches the
            // EditText.
            discnt = edt_voucher_code.getText().toString();
            super.onPreExecute();
            pDialog = new ProgressDialog(VoucherCodeActivationActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected Integer doInBackground(String... strings) {
            // Joins the API key, package id, raw voucher code, user id and salt with colons. For
            // example, package 12, code ABC and user 7 give "<key>:12:ABC:7:<salt>", and its MD5
            // becomes the checksum parameter.
            String nonce_url = "YOUR_API_KEY:" + Singleton.getInstance().package_id+":"
                    + discnt + ":" + uId + ":" + PPUConstants.SALT;

            String checksum = WebUtils.getMD5EncryptedString(nonce_url);
            coupon_code = discnt;
            // Only the voucher code is URI-encoded in the query; the checksum was computed over
            // the unencoded code.
            String myurl = PPUConstants.Fetch_domainname(VoucherCodeActivationActivity.this)  + "applyvouchercode?apikey=YOUR_API_KEY&checksum=" + checksum
                    + "&package_id=" + Singleton.getInstance().package_id + "&voucher_code=" + Uri.encode(discnt) + "&user_id=" + uId;
            Model_paymentGaetway payment = new Model_paymentGaetway();
            // The reply is stored, not returned, so onPostExecute reads it from this field; it can
            // be null.
            transaction_discount_coupon_id = payment.getDiscount_Detail(myurl, VoucherCodeActivationActivity.this);

            return null;
        }

        @Override
        protected void onPostExecute(Integer resultCode) {
            super.onPostExecute(resultCode);
            if (pDialog.isShowing())
                pDialog.dismiss();
            try {
                // The null guard keeps this block from throwing. A reply of "0" shows the red
                // message, and every other reply takes the else branch with green text.
                if (transaction_discount_coupon_id != null && transaction_discount_coupon_id.equalsIgnoreCase("0")) {
                    text_message1.setVisibility(View.VISIBLE);
                    text_message1.setText("Kode Voucher Salah");
                    text_message1.setTextColor(Color.parseColor("#F9506E"));

                } else {
                    text_message1.setText(" Kode Voucher Salah");
                    text_message1.setTextColor(Color.parseColor("#329B4B"));

                }
            } catch (Exception e) {
            }
            try {
                // Runs after the first block. A null reply throws here, the exception is swallowed
                // and nothing further happens. An empty reply resets transaction_amount to the
                // package amount and clears coupon_code.
                if (transaction_discount_coupon_id.length() == 0) {
                    text_message1.setVisibility(View.VISIBLE);
                    text_message1.setTextColor(Color.parseColor("#F9506E"));
                    text_message1.setText("Kode Voucher Salah");
                    transaction_amount = Singleton.getInstance().package_amount;
                    coupon_code = "";
                } else if (transaction_discount_coupon_id.equalsIgnoreCase("Invalid Coupon code")) {
                    text_message1.setVisibility(View.VISIBLE);
                    text_message1.setTextColor(Color.parseColor("#F9506E"));
                    text_message1.setText("Kode Voucher Salah");
                } else {
                    // Response format: discount,coupon id,percentage,discount type
                    String discount_type = transaction_discount_coupon_id.split(",")[3];
                    // Splits the reply on commas into discount, coupon id, percentage and type.
                    // For example, "5000,42,0,fixed" sends result "5000" and coupun_id "42". Fewer
                    // than four fields or a non-integer number throws, and the catch below ends
                    // the handler silently.
                    if (discount_type.equalsIgnoreCase("fixed")) {
                        transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                        coupun_id = transaction_discount_coupon_id.split(",")[1];
                        transaction_amount = transaction_discount + "";
                        Intent i = new Intent(VoucherCodeActivationActivity.this, CodeVoucherDetailActivity.class);
                        i.putExtra("result", transaction_discount_coupon_id.split(",")[0]);
                        i.putExtra("coupun_id", coupun_id);

                        startActivity(i);
                        // finish() removes this screen, so back from the detail screen skips the
                        // code entry.
                        finish();
                    } else {
                        // For any type other than "fixed", the extra named result is built from
                        // the percentage field divided by 100 in int arithmetic, not from the
                        // discount.
                        transaction_discount = Integer.parseInt(transaction_discount_coupon_id.split(",")[0]);
                        int percentage = Integer.parseInt(transaction_discount_coupon_id.split(",")[2]);
                        coupun_id = transaction_discount_coupon_id.split(",")[1];
                        transaction_amount = transaction_discount + "";
                        edt_voucher_code.setText("");
                            Intent i = new Intent(VoucherCodeActivationActivity.this, CodeVoucherDetailActivity.class);
                        i.putExtra("result", (percentage / 100) + "");
                        i.putExtra("coupun_id", coupun_id);
                        startActivity(i);
                        finish();
                    }

                    // Reached only when either branch parsed without throwing; an exception before
                    // this line skips the toast.
                    Toast.makeText(VoucherCodeActivationActivity.this, "Kupon / Kode Aktivasi berhasil diterapkan.", Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
            }
        }
    }
}
