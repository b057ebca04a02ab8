package com.Mivinex.Sysavan.subscription;

import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.PreventScreenCapture;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import butterknife.ButterKnife;
import fr.ganfra.materialspinner.MaterialSpinner;

/**
 * A voucher found valid by RedeemVoucherDialog_N_IN ("coupon_id", "coupon_name",
 * "coupon_amount", "validity", "boardId", "userID"): its details, the class it is to be used
 * for, and the terms to accept; Next asks the server to activate it for that class, which, when
 * it does, is shown as the purchase's success.
 */
public class VoucherCodeDetails_N_IN extends AppCompatActivity implements View.OnClickListener {

    MaterialSpinner spinner1;
    TextView txtVoucherId;
    TextView txtDetails;
    TextView txtValid;
    MaterialSpinner spinner2;
    RelativeLayout rlContent;
    ImageView img_back;
    CheckBox img_condition;
    TextView txt_next;
    TextView textValidity;
    TextView textGrade;
    TextView header_text;

    private final ArrayList<Model_classData> classes = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new PreventScreenCapture(this);
        setContentView(R.layout.voucher_code_details_n_in);
        ButterKnife.bind(this);
        spinner1 = (MaterialSpinner) findViewById(R.id.spinner1);
        spinner2 = (MaterialSpinner) findViewById(R.id.spinner);
        txtVoucherId = (TextView) findViewById(R.id.text_voucher_code);
        txtDetails = (TextView) findViewById(R.id.text_voucher_detail);
        txtValid = (TextView) findViewById(R.id.text_voucher_activation_val);
        rlContent = (RelativeLayout) findViewById(R.id.rlContent);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_condition = (CheckBox) findViewById(R.id.img_condition);
        txt_next = (TextView) findViewById(R.id.txt_next);
        textValidity = (TextView) findViewById(R.id.text_voucher_validity);
        textGrade = (TextView) findViewById(R.id.text_grade);

        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        header_text.setText(Constants.redeem_voucher);
        txtVoucherId.setText(extras.getString("coupon_id", ""));
        txtDetails.setText(extras.getString("coupon_name", ""));
        txtValid.setText("INR " + extras.getString("coupon_amount", ""));
        textValidity.setText(extras.getString("validity", ""));
        textGrade.setText(Constants.please_select_class);
        fillClasses();

        img_back.setOnClickListener(this);
        txt_next.setOnClickListener(this);
        txt_next.setText(Constants.next);
        img_condition.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                txt_next.setEnabled(isChecked);
            }
        });
    }

    /** The classes of the user's board, to choose the one the voucher is for. */
    private void fillClasses() {
        ArrayList<Model_FetchBoardData> boards = FetachDataByDataBase.getBoardFrom_db(this);
        ArrayList<String> names = new ArrayList<>();
        if (boards != null && !boards.isEmpty() && boards.get(0).getList() != null) {
            for (Object item : boards.get(0).getList()) {
                classes.add((Model_classData) item);
                names.add(((Model_classData) item).getRack_name());
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, names);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner1.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_back) {
            finish();
        } else if (v.getId() == R.id.txt_next) {
            // MaterialSpinner puts its hint at position 0.
            int chosen = spinner1.getSelectedItemPosition() - 1;
            if (!img_condition.isChecked() || chosen < 0 || chosen >= classes.size()) {
                Toast.makeText(this, Constants.please_select_class, Toast.LENGTH_SHORT).show();
                return;
            }
            new ActivateVoucher(classes.get(chosen).getRack_id()).execute();
        }
    }

    /** Asks the server to activate the voucher for the class; status "1" is the activation. */
    private class ActivateVoucher extends AsyncTask<Void, Void, String> {

        private final String classId;

        ActivateVoucher(String classId) {
            this.classId = classId;
        }

        @Override
        protected String doInBackground(Void... voids) {
            Bundle extras = getIntent().getExtras();
            String couponId = extras.getString("coupon_id", "");
            String userId = extras.getString("userID", "");
            String boardId = extras.getString("boardId", "");
            String checksum = WebUtils.getMD5EncryptedString("YOUR_API_KEY" + ":" + couponId + ":" + userId + ":" + "activate" + ":"
                    + boardId + ":" + classId + ":" + PPUConstants.SALT);
            String url = PPUConstants.Fetch_domainname(VoucherCodeDetails_N_IN.this) + "applyvouchercode?apikey=YOUR_API_KEY&checksum=" + checksum
                    + "&coupon_id=" + couponId + "&user_id=" + userId + "&flag=activate&board_id=" + boardId + "&class_id=" + classId;
            return new HttpConnector(url).fetchData(VoucherCodeDetails_N_IN.this, "Subscription", "Voucher Details");
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                JSONObject answer = new JSONObject(response);
                if (answer.optString("status").equals("1")) {
                    SharedPreferences.Editor editor = SharedPrefrences.setPreferences(VoucherCodeDetails_N_IN.this);
                    editor.putString(PPUConstants.USER_CLASS_ID, classId);
                    editor.commit();
                    Daiolog_Subscription.In_Dailog_payment_success(VoucherCodeDetails_N_IN.this,
                            new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()));
                } else {
                    Toast.makeText(VoucherCodeDetails_N_IN.this, answer.optString("message"), Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Toast.makeText(VoucherCodeDetails_N_IN.this, PPUConstants.server_error, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
