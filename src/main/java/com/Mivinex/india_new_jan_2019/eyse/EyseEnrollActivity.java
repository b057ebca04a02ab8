/*
 * Shows an enrollment offer and hands the user on to payment. onCreate sets the layout and calls
 * Util.setOrientation and PreventScreenCapture. setId then reads three optional Intent extras
 * (enrollment info, paper info and the next_enable flag), binds the views and click handlers, and
 * calls updateValues to fill the message list and fee labels and to show either the Next button or
 * the hurry-enroll block. onClick handles back, opens Play Store listings for two apps, and on
 * Next calls proceedPayment, which combines stored user profile values with the extras into the
 * payment activity's Intent.
 */
package com.Mivinex.india_new_jan_2019.eyse;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;

import java.util.ArrayList;
import java.util.Arrays;

public class EyseEnrollActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView img_btn_back;
    private TextView txt_neet, txt_jee, txt_enrollment_fee, txt_discnt_price, txt_title, txt_next;

    private RecyclerView recycler_enroll;
    /**
     * Holds at most one model, built from the eyse_enrollment_info extra; it stays null when that
     * extra is absent, and both updateValues and proceedPayment check for that.
     */
    private ArrayList<EyseEnrollmentInfoModel> eyseEnrollmentInfoModels;
    private EnrollMessageAdapter enrollMessageAdapter;
    /**
     * Defaults to false when the extra is missing, which shows the hurry-enroll block instead of
     * Next.
     */
    private boolean next_enable;

    private ImageView img_jee, img_neet;
    private LinearLayout lin_hurry_enroll;
    private TextView txt_enroll_now;

    /**
     * Set only from the eyse_paper_info extra; proceedPayment does nothing while it is null.
     */
    private EnrolledPaperInfoModel eysPaperInfoModel;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.enroll_for_eyse);
        Util.setOrientation(EyseEnrollActivity.this);
        new PreventScreenCapture(EyseEnrollActivity.this);
        setId();
    }

    private void setId() {

        // getExtras is null when the Activity starts with no extras; then all three fields keep
        // their defaults, and updateValues still sets the title and shows the hurry-enroll block.
        Bundle extras = getIntent().getExtras();
        if(extras != null) {

            if(extras.containsKey("eyse_enrollment_info")) {

                // The cast throws ClassCastException if another type is stored under this key, and
                // this step is outside any try block, so onCreate would fail.
                EyseEnrollmentInfoModel eyseEnrollmentInfoModel = (EyseEnrollmentInfoModel) extras.getSerializable("eyse_enrollment_info");
                eyseEnrollmentInfoModels = new ArrayList<>();
                eyseEnrollmentInfoModels.add(eyseEnrollmentInfoModel);
            }

            if(extras.containsKey("eyse_paper_info")) {
                eysPaperInfoModel = (EnrolledPaperInfoModel) extras.getSerializable("eyse_paper_info");
            }

            if(extras.containsKey("next_enable")) {

                next_enable = extras.getBoolean("next_enable");
            }
        }

        recycler_enroll = (RecyclerView)findViewById(R.id.recycler_enroll);
        txt_enrollment_fee = (TextView)findViewById(R.id.txt_enrollment_fee);
        txt_discnt_price = (TextView)findViewById(R.id.txt_discnt_price);
        img_btn_back = (ImageView) findViewById(R.id.img_back);
        txt_title = (TextView)findViewById(R.id.header_text);


        txt_jee = (TextView) findViewById(R.id.txt_jee);
        txt_neet = (TextView) findViewById(R.id.txt_neet);

        img_jee = (ImageView)findViewById(R.id.img_jee);
        img_neet = (ImageView)findViewById(R.id.img_neet);
        lin_hurry_enroll = (LinearLayout)findViewById(R.id.lin_hurry_enroll);
        txt_next = (TextView)findViewById(R.id.txt_next);

        // ORing in UNDERLINE_TEXT_FLAG keeps the existing paint flags and adds an underline to
        // both labels.
        txt_jee.setPaintFlags(txt_jee.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        txt_neet.setPaintFlags(txt_neet.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        txt_enroll_now = (TextView) findViewById(R.id.txt_enroll);


        txt_neet.setOnClickListener(this);
        txt_jee.setOnClickListener(this);
        img_jee.setOnClickListener(this);
        img_neet.setOnClickListener(this);
        txt_next.setOnClickListener(this);
        img_btn_back.setOnClickListener(this);

        // This must run after the views are bound above, since updateValues writes to them.
        updateValues();
    }

    private void updateValues() {
        try {
            if (eyseEnrollmentInfoModels!=null && eyseEnrollmentInfoModels.size()>0) {

                // Buy page message entries are separated by "%%"
                String buy_page_msg = eyseEnrollmentInfoModels.get(0).getBuy_page_msg();
                // The limit of 5 caps the result at five entries: "a%%b%%c%%d%%e%%f" gives a, b,
                // c, d and "e%%f", with the remaining separator kept. A message with no "%%" gives
                // a one-row list. A null message throws and is caught below, which also skips the
                // visibility and title steps that follow.
                String msg[] = buy_page_msg.split("%%", 5);

                ArrayList<String> enrollMessageList = new ArrayList<>();
                enrollMessageList.addAll(Arrays.asList(msg));
                enrollMessageAdapter = new EnrollMessageAdapter(enrollMessageList);
                recycler_enroll.setLayoutManager(new LinearLayoutManager(this));
                recycler_enroll.setAdapter(enrollMessageAdapter);

                String strFees = "\u20B9 " + eyseEnrollmentInfoModels.get(0).getEnrollment_fee();
                String strDiscntPrice = "\u20B9 " + eyseEnrollmentInfoModels.get(0).getEnrollment_discounted_price();
                txt_enrollment_fee.setText(strFees);
                txt_discnt_price.setText(strDiscntPrice);
            }
            // Exactly one of the two blocks is visible: Next when next_enable is true, and
            // hurry-enroll otherwise.
            if (next_enable) {
                lin_hurry_enroll.setVisibility(View.GONE);
                txt_next.setVisibility(View.VISIBLE);
            } else {
                lin_hurry_enroll.setVisibility(View.VISIBLE);
                txt_next.setVisibility(View.GONE);
            }
            txt_title.setText("Enroll for EYSE 2020");
            txt_next.setText("Next");
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v) {
        // The text label and the image for each app lead to the same redirect; true selects the
        // first listing and false the second.
        switch (v.getId()) {

            case R.id.img_back:
                onBackPressed();
                break;
            case R.id.txt_jee:
                redirectToNeetJEE(true);
                break;
            case R.id.txt_neet:
                redirectToNeetJEE(false);
                break;
            case R.id.img_jee:
                redirectToNeetJEE(true);
                break;
            case R.id.img_neet:
                redirectToNeetJEE(false);
                break;
            case R.id.txt_next:
                proceedPayment();
                break;

        }
    }

    /**
     * Tries the market: scheme first. If no app handles it, startActivity throws
     * ActivityNotFoundException, and the same listing is opened as an https Play Store web link
     * instead.
     */
    private void redirectToNeetJEE(boolean isJEE) {
        if (isJEE){

            try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.examprep")));
            } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.examprep")));
            }
        }
        else {
            try {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=com.example.neetaiimspreparation")));
            } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.neetaiimspreparation")));
            }
        }

    }

    private void proceedPayment() {
        try {
            // All three conditions must hold; otherwise the tap does nothing, with no message to
            // the user.
            if (eyseEnrollmentInfoModels != null && eyseEnrollmentInfoModels.size() > 0 && eysPaperInfoModel != null) {
                // Profile values come from shared preferences and default to "" when missing; the
                // prices come from the enrollment model and may be passed on as null.
                SharedPreferences preferences = SharedPrefrences.getPreferences(this);
                String emailId = preferences.getString(PPUConstants.USER_EMAIL,"");
                String user_name = preferences.getString(PPUConstants.USERNAME,"");
                String enrollment_discounted_price = eyseEnrollmentInfoModels.get(0).getEnrollment_discounted_price();
                String enrollment_fee = eyseEnrollmentInfoModels.get(0).getEnrollment_fee();
                String default_class = preferences.getString(PPUConstants.USER_CLASS_NAME,"");

                Intent intent = new Intent(this, EyseProceedPaymentActivity.class);
                intent.putExtra("email_id",emailId);
                intent.putExtra("user_name",user_name);
                intent.putExtra("enrollment_discounted_price",enrollment_discounted_price);
                intent.putExtra("enrollment_fee",enrollment_fee);
                intent.putExtra("default_class",default_class);
                // Only the open-slot start date and time are forwarded; the end values and the
                // other paper fields are not passed to the payment screen.
                intent.putExtra("open_slot_start_date", eysPaperInfoModel.getOpen_slot_start_date());
                intent.putExtra("open_slot_start_time", eysPaperInfoModel.getOpen_slot_start_time());

                startActivity(intent);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
