/*
 * Reads the enrollment values, an optional email and a default class from the launching intent,
 * binds the views and marks the default class as selected. The three class flags isVIII_selected,
 * isIX_selected and isX_selected are kept so that at most one is true. defaultSelectedClass and
 * selectClass both update these flags together with the button colours. The school comes back from
 * SchoolSelectionActivity through onActivityResult under request code 2 and is held in school_name
 * and school_id. proceedToPayment checks the email, the class flags and the school name, then maps
 * the chosen class to a numeric id and forwards everything in the payment intent.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.EyseTest.EysePaymentActivity;
import com.Mivinex.Sysavan.MyProfile.SchoolSelectionActivity;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.StringHandler;
import com.com.em.util.Util;

/**
 * Collects the email (asked for when none, or an invalid one, was passed in), the school and the class, then
 * starts EysePaymentActivity with the fee and slot values passed in by the caller.
 */
public class EyseProceedPaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private EditText edit_school_edt, edit_text_email_id;
    private TextView txt_proceed_payment, txt_eighth_class, txt_ninth_class, txt_tenth_class, txt_title,differClass;
    private ImageView img_btn_back;
    private TextView txt_name;
    private LinearLayout lin_email_container, lin_school_select;
    /**
     * Recomputed on every proceedToPayment call from whichever email source is active; it is not
     * read anywhere else.
     */
    private boolean isEmailValid;
    private String email_id;
    private String user_name;
    /**
     * Passed through to the payment screen unchanged; each one stays null when its extra is
     * missing.
     */
    private String open_slot_start_date, enrollment_discounted_price, open_slot_start_time, enrollment_fee;
    /**
     * At most one of these is true at a time. All false means no class is chosen, which blocks
     * payment.
     */
    private boolean isVIII_selected, isIX_selected, isX_selected;
    private String selected_class = "";
    /**
     * These start as empty strings so the school_name.isEmpty() check in proceedToPayment works
     * before any school is picked.
     */
    private String school_id="", school_name="", default_class = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eyse_proceed_payment);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setId();
    }

    private void setId() {
        Bundle bundle = getIntent().getExtras();
        // Reset to "" so an intent without these extras leaves them empty. An empty email shows
        // the email box, and an empty default class selects no class.
        email_id = "";
        default_class = "";
        if (bundle != null) {
            if (bundle.containsKey("email_id")) {
                email_id = bundle.getString("email_id");
            }
            if (bundle.containsKey("user_name")) {
                user_name = bundle.getString("user_name");
            }
            if (bundle.containsKey("enrollment_fee")) {
                enrollment_fee = bundle.getString("enrollment_fee");
            }
            if (bundle.containsKey("enrollment_discounted_price")) {
                enrollment_discounted_price = bundle.getString("enrollment_discounted_price");
            }
            if (bundle.containsKey("open_slot_start_date")) {
                open_slot_start_date = bundle.getString("open_slot_start_date");
            }
            if (bundle.containsKey("open_slot_start_time")) {
                open_slot_start_time = bundle.getString("open_slot_start_time");
            }
            if (bundle.containsKey("default_class")) {
                default_class = bundle.getString("default_class");
            }
        }
        // All flags start false; defaultSelectedClass may set one of them once the views are
        // bound.
        isEmailValid = false;
        isVIII_selected = false;
        isIX_selected = false;
        isX_selected = false;

        txt_name = (TextView) findViewById(R.id.txt_name);
        edit_school_edt = (EditText) findViewById(R.id.edit_school_edt);
        edit_text_email_id = (EditText) findViewById(R.id.edit_text_email_id);

        img_btn_back = (ImageView) findViewById(R.id.img_back);
        lin_email_container = (LinearLayout) findViewById(R.id.lin_email_container);
        lin_school_select = (LinearLayout) findViewById(R.id.lin_school_select);
        txt_eighth_class = (TextView) findViewById(R.id.txt_eighth_class);
        txt_ninth_class = (TextView) findViewById(R.id.txt_ninth_class);
        txt_tenth_class = (TextView) findViewById(R.id.txt_tenth_class);
        differClass = (TextView) findViewById(R.id.differClass);
        txt_title = (TextView) findViewById(R.id.header_text);


        txt_proceed_payment = (TextView) findViewById(R.id.txt_proceed_payment);

        // The school field, the three class buttons, back and proceed all route to onClick.
        txt_proceed_payment.setOnClickListener(this);
        img_btn_back.setOnClickListener(this);
        edit_school_edt.setOnClickListener(this);
        txt_eighth_class.setOnClickListener(this);
        txt_ninth_class.setOnClickListener(this);
        txt_tenth_class.setOnClickListener(this);

        //update ui values
        updateValues();
        defaultSelectedClass();
    }



    /**
     *     @param requestCode The integer request code originally supplied to
     *          startActivityForResult(), allowing you to identify who this
     *          result came from.
     *
     * @param resultCode The integer result code returned by the child activity
     *            through its setResult().
     * @param data An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 2 that carry data are used. A missing key keeps the
        // earlier school value, and a result without data leaves the field as it was.
        if (data != null && 2 == requestCode) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                if (extras.containsKey("school_name")) {
                    school_name = extras.getString("school_name");
                }
                if (extras.containsKey("school_id")) {
                    school_id = extras.getString("school_id");
                }
            }
            if (edit_school_edt != null) {
                // Shows the chosen name in the school field; proceedToPayment checks only
                // school_name, not the field's text.
                edit_school_edt.setText(school_name);
            }
        }
    }

    /**
     * This method will launch the activity for the user
     * to select the school.
     */
    private void selectSchool() {
        Intent intent = new Intent(this, SchoolSelectionActivity.class);
        intent.putExtra("eyse_school_select", "1");
        // Request code 2 matches the check in onActivityResult.
        startActivityForResult(intent, 2);
    }



    private void updateValues() {
        // An email from the intent hides the input box; proceedToPayment shows it again if that
        // email fails the pattern.
        if (email_id != null && !email_id.isEmpty()) {
            lin_email_container.setVisibility(View.GONE);
        } else {
            lin_email_container.setVisibility(View.VISIBLE);
        }

        edit_school_edt.setClickable(true);
        // The field is not focusable, so a tap goes to onClick and opens school selection instead
        // of the keyboard.
        edit_school_edt.setFocusable(false);
        lin_school_select.setVisibility(View.VISIBLE);

        // With no user_name extra this reads "Hey  !", with two spaces before the exclamation
        // mark.
        String txt_mr = "Hey" + "  " + (user_name != null ? user_name : "") + "!";
        txt_title.setText("Enroll for EYSE 2020");
        txt_name.setText(txt_mr);


        txt_proceed_payment.setText("Proceed to Payment");
    }

    /**
     * In this function we are checking the selected class
     * and set the color accordingly.
     * It is purely for ui purpose.
     */
    private void defaultSelectedClass() {
        // Applies default_class from the intent, matched case-insensitively against VIII, IX and
        // X. For example, "ix" highlights the ninth-class button and sets only isIX_selected, so
        // payment can proceed without a tap. The differClass hint stays hidden only when one of
        // these matches.
        differClass.setVisibility(View.GONE);
        if ("VIII".equalsIgnoreCase(default_class)) {
            txt_eighth_class.setBackgroundResource(R.drawable.blue_round_corner);
            txt_eighth_class.setTextColor(Color.WHITE);
            txt_ninth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_ninth_class.setTextColor(Color.BLACK);
            txt_tenth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_tenth_class.setTextColor(Color.BLACK);
            isVIII_selected = true;
            isIX_selected = false;
            isX_selected = false;
        } else if ("IX".equalsIgnoreCase(default_class)) {
            txt_ninth_class.setBackgroundResource(R.drawable.blue_round_corner);
            txt_ninth_class.setTextColor(Color.WHITE);
            txt_eighth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eighth_class.setTextColor(Color.BLACK);
            txt_tenth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_tenth_class.setTextColor(Color.BLACK);
            isVIII_selected = false;
            isIX_selected = true;
            isX_selected = false;
        } else if ("X".equalsIgnoreCase(default_class)) {
            txt_tenth_class.setBackgroundResource(R.drawable.blue_round_corner);
            txt_tenth_class.setTextColor(Color.WHITE);
            txt_ninth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_ninth_class.setTextColor(Color.BLACK);
            txt_eighth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eighth_class.setTextColor(Color.BLACK);
            isVIII_selected = false;
            isIX_selected = false;
            isX_selected = true;
        } else {
            // An empty or unknown default class selects nothing and shows differClass, so the user
            // must tap a class before proceeding.
            differClass.setVisibility(View.VISIBLE);
            txt_eighth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_eighth_class.setTextColor(Color.BLACK);
            txt_ninth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_ninth_class.setTextColor(Color.BLACK);
            txt_tenth_class.setBackgroundResource(R.drawable.gray_border_button);
            txt_tenth_class.setTextColor(Color.BLACK);
            isVIII_selected = false;
            isIX_selected = false;
            isX_selected = false;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Sets the flags from the tapped button's id, then restyles all three buttons from the flags
     * and records the button text in selected_class. An id that matches none of the three keeps
     * the earlier flags.
     */
    private void selectClass(TextView classtxt) {
        try {

            if (classtxt.getId() == R.id.txt_eighth_class) {
                isVIII_selected = true;
                isIX_selected = false;
                isX_selected = false;
            } else if (classtxt.getId() == R.id.txt_ninth_class) {
                isVIII_selected = false;
                isIX_selected = true;
                isX_selected = false;
            } else if (classtxt.getId() == R.id.txt_tenth_class) {
                isVIII_selected = false;
                isIX_selected = false;
                isX_selected = true;
            }

            if (isVIII_selected) {
                txt_eighth_class.setTextColor(Color.WHITE);
                txt_eighth_class.setBackgroundResource(R.drawable.blue_round_corner);
                selected_class = String.valueOf(txt_eighth_class.getText());

                txt_ninth_class.setTextColor(Color.BLACK);
                txt_ninth_class.setBackgroundResource(R.drawable.gray_border_button);

                txt_tenth_class.setTextColor(Color.BLACK);
                txt_tenth_class.setBackgroundResource(R.drawable.gray_border_button);
            } else if (isIX_selected) {
                txt_ninth_class.setTextColor(Color.WHITE);
                txt_ninth_class.setBackgroundResource(R.drawable.blue_round_corner);
                selected_class = String.valueOf(txt_ninth_class.getText());

                txt_eighth_class.setTextColor(Color.BLACK);
                txt_eighth_class.setBackgroundResource(R.drawable.gray_border_button);

                txt_tenth_class.setTextColor(Color.BLACK);
                txt_tenth_class.setBackgroundResource(R.drawable.gray_border_button);
            } else if (isX_selected) {
                txt_tenth_class.setTextColor(Color.WHITE);
                txt_tenth_class.setBackgroundResource(R.drawable.blue_round_corner);
                selected_class = String.valueOf(txt_tenth_class.getText());

                txt_eighth_class.setTextColor(Color.BLACK);
                txt_eighth_class.setBackgroundResource(R.drawable.gray_border_button);

                txt_ninth_class.setTextColor(Color.BLACK);
                txt_ninth_class.setBackgroundResource(R.drawable.gray_border_button);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.edit_school_edt:
                selectSchool();
                break;

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_eighth_class:
                // differClass is shown whenever the tapped class differs from the default class
                // passed in, and hidden when they match.
                if ("VIII".equalsIgnoreCase(default_class)) {
                    differClass.setVisibility(View.GONE);
                } else {
                    differClass.setVisibility(View.VISIBLE);
                }
                selectClass(txt_eighth_class);
                break;

            case R.id.txt_ninth_class:
                if ("IX".equalsIgnoreCase(default_class)) {
                    differClass.setVisibility(View.GONE);
                } else {
                    differClass.setVisibility(View.VISIBLE);
                }
                selectClass(txt_ninth_class);
                break;

            case R.id.txt_proceed_payment:
                proceedToPayment();
                break;

            case R.id.txt_tenth_class:
                if ("X".equalsIgnoreCase(default_class)) {
                    differClass.setVisibility(View.GONE);
                } else {
                    differClass.setVisibility(View.VISIBLE);
                }
                selectClass(txt_tenth_class);
                break;
        }
    }

    /**
     * This is final function which is called when user click
     * on Proceed to payment.
     * This will validate all the fields and pass the data to
     * next screen
     */
    private void proceedToPayment() {
        try {
            // When the email box is visible, its trimmed text replaces email_id before the check,
            // so an email typed by the user wins over the one passed in.
            if (lin_email_container.getVisibility() == View.VISIBLE) {
                email_id = edit_text_email_id.getText().toString().trim();
                if (StringHandler.isStringEmptyOrNull(email_id)) {
                    isEmailValid = false;
                } else if (email_id.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    isEmailValid = true;
                } else
                    isEmailValid = false;
            } else {
                if (StringHandler.isStringEmptyOrNull(email_id)) {
                    isEmailValid = false;
                } else if (email_id.matches("[a-zA-Z0-9._-]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)+")) {
                    isEmailValid = true;
                } else {
                    // A passed-in email that fails the pattern reveals the box, prefilled with
                    // that email. This attempt still fails, and the next tap reads the edited box
                    // instead.
                    isEmailValid = false;
                    lin_email_container.setVisibility(View.VISIBLE);
                    edit_text_email_id.setText(email_id);
                }
            }

            // Checks run in the order class, email, school. Every failure shows the same toast, so
            // the message does not say which field is wrong.
            if (isIX_selected || isX_selected || isVIII_selected) {
                if (isEmailValid) {
                    if (!school_name.isEmpty()) {
                        String class_id = "";
                        SharedPrefrences.getPreferences(EyseProceedPaymentActivity.this);
                        // The chosen class is sent as id 34, 35 or 36 for VIII, IX and X, not as
                        // the button text.
                        if (isVIII_selected) {
                            class_id = "34";
                        } else if (isIX_selected) {
                            class_id = "35";
                        } else if (isX_selected) {
                            class_id = "36";
                        }

                        Intent txIntent = new Intent(EyseProceedPaymentActivity.this, EysePaymentActivity.class);
                        // The discounted price goes out as payable_amount and the full fee as
                        // total_amount.
                        txIntent.putExtra("payable_amount", enrollment_discounted_price);
                        txIntent.putExtra("total_amount", enrollment_fee);
                        txIntent.putExtra("email_id", email_id);
                        txIntent.putExtra("selected_class", class_id);
                        txIntent.putExtra("school_id", school_id);
                        txIntent.putExtra("school_name", school_name);
                        txIntent.putExtra("open_slot_start_date", open_slot_start_date);
                        txIntent.putExtra("open_slot_start_time", open_slot_start_time);
                        // This screen is not finished, so backing out of the payment screen
                        // returns here.
                        startActivity(txIntent);
                    } else {
                        Toast.makeText(EyseProceedPaymentActivity.this, "Please provide valid details", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(EyseProceedPaymentActivity.this, "Please provide valid details", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(EyseProceedPaymentActivity.this, "Please provide valid details", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
