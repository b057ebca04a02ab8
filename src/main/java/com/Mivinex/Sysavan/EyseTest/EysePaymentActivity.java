package com.Mivinex.Sysavan.EyseTest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.provider.Settings;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.EyseTest.models.GenrateOrderId_eyse;
import com.Mivinex.Sysavan.EyseTest.models.PurchaseZeorPrice_PackageEyse;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.com.em.util.Util;

/**
 * Payment of the EYSE exam enrolment: the amount to pay (extra "payable_amount") against the fee
 * ("total_amount"), for the e-mail, class, school and exam slot the previous screen collected.
 * Pay places the order (GenrateOrderId_eyse, then the payment gateway); an enrolment with nothing
 * to pay is recorded directly (PurchaseZeorPrice_PackageEyse).
 */
public class EysePaymentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.setOrientation(this);
        new PreventScreenCapture(this);
        setContentView(R.layout.activity_eyse_payment);

        SharedPreferences pref = SharedPrefrences.getPreferences(this);
        String payable = value("payable_amount");
        String total = value("total_amount");
        String email = value("email_id");
        String classId = value("selected_class");
        String schoolId = value("school_id");
        String schoolName = value("school_name");
        String slotDate = value("open_slot_start_date");
        String slotTime = value("open_slot_start_time");

        ((TextView) findViewById(R.id.txt_total_amount)).setText(total);
        ((TextView) findViewById(R.id.txt_payable_amount)).setText(payable);
        ((TextView) findViewById(R.id.txt_exam_slot)).setText(slotDate + " " + slotTime);
        findViewById(R.id.img_btn_back).setOnClickListener(v -> onBackPressed());
        EditText discount = findViewById(R.id.edt_discount);
        ProgressBar progressBar = findViewById(R.id.progress_bar);

        findViewById(R.id.txt_pay).setOnClickListener(v -> {
            int payableAmount = toInt(payable);
            int discountAmount = Math.max(0, toInt(total) - payableAmount);
            String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
            String userId = pref.getString(PPUConstants.USERID, "");
            String mobile = pref.getString(PPUConstants.USER_MOBILE_NUMBER, "");
            String boardId = pref.getString(PPUConstants.USER_BOARD_ID, "");
            String device = new Device_info().getDeviceName();
            if (payableAmount == 0) {
                new PurchaseZeorPrice_PackageEyse(this, discountAmount, payable, boardId, classId, "", progressBar, mobile,
                        email, userId, discount.getText().toString(), "", deviceId, device, discount, total, schoolName, schoolId,
                        slotDate, slotTime);
            } else {
                new GenrateOrderId_eyse(this, discountAmount, payable, boardId, classId, "", progressBar, mobile, email, userId,
                        discount.getText().toString(), "", deviceId, discount, device, total, schoolName, schoolId,
                        slotDate, slotTime);
            }
        });
    }

    private String value(String key) {
        String value = getIntent().getStringExtra(key);
        return value == null ? "" : value;
    }

    private static int toInt(String amount) {
        try {
            return (int) Math.round(Double.parseDouble(amount.trim()));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
