/*
 * Screen for buying a package in AED. onCreate inflates the layout, binds the header views and
 * runs fullscreen. getJOBJECTVoucherNew builds a "call_to_buy" payment request from the Singleton
 * package id and price and the board and class ids stored in preferences. The inner
 * UpdateVoucherActivationNew task posts that request to the paymentprocess endpoint. When the
 * reply status is "success", it reveals linearLayoutRootLayout.
 */
package com.Mivinex.Sysavan.BuyModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;

import org.json.JSONArray;
import org.json.JSONObject;

public class BuyPackageUAEActivity extends AppCompatActivity {

    private TextView txt_logut, header_text, header_text2;
    private LinearLayout img_back1, linearLayoutRootLayout;
    private RelativeLayout icon_logout, rel_header_main, rel;
    private ImageView img_logout, img_back, img_info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_package_u_a_e);
        // handleUI runs after setContentView, because every findViewById call depends on the
        // inflated layout.
        handleUI();
        // Full-screen flags hide the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }


    private void handleUI() {

        img_back1 = (LinearLayout) findViewById(R.id.img_back1);
        rel_header_main = (RelativeLayout) findViewById(R.id.rel_header_main);
        rel = (RelativeLayout) findViewById(R.id.rel);
        img_back = (ImageView) findViewById(R.id.img_back);
        header_text = (TextView) findViewById(R.id.header_text);
        header_text2 = (TextView) findViewById(R.id.header_text2);
        img_info = (ImageView) findViewById(R.id.img_info);
        icon_logout = (RelativeLayout) findViewById(R.id.icon_logout);
        img_logout = (ImageView) findViewById(R.id.img_logout);
        txt_logut = (TextView) findViewById(R.id.txt_logut);

        linearLayoutRootLayout = (LinearLayout) findViewById(R.id.linearLayoutRootLayout);
        // The header label comes from a shared constant, not from a string resource.
        header_text.setText(Constants.myPackages);


        findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


            }
        });

        // The back container hands off to the system back handling, which finishes the activity by
        // default.
        img_back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }

    /**
     * Returns the request even when a put fails, since the exception is only printed, so callers
     * may get a partly filled object. Amounts, coupon fields and most package details are sent
     * empty. Only the package id and price from the Singleton, plus the board and class ids from
     * preferences, carry real values.
     */
    public JSONObject getJOBJECTVoucherNew() {
        JSONObject main_OBJECT = new JSONObject();

        try {
            SharedPreferences _preference = SharedPrefrences.getPreferences(this);

            main_OBJECT.put("request_type", "call_to_buy");
            main_OBJECT.put("transaction_discount", "");
            main_OBJECT.put("transaction_amount", "");
            main_OBJECT.put("coupon_id", "");
            main_OBJECT.put("coupon_code", "");
            main_OBJECT.put("apikey", "YOUR_API_KEY");
            JSONArray jsonArray = new JSONArray();

            JSONObject job_forbutton = new JSONObject();
            job_forbutton.put("package_id", Singleton.getInstance().package_id);
            job_forbutton.put("purchase_date", "");
            job_forbutton.put("pkg_payment_type", "");
            job_forbutton.put("pkg_payment_details", "Processing");
            job_forbutton.put("pkg_activation_date", "");
            // Discount is sent as the number 0, while paid_price is an empty string.
            job_forbutton.put("discount_amount", 0);
            job_forbutton.put("package_price", Singleton.getInstance().package_amount);
            job_forbutton.put("paid_price", "");
            // Currency is fixed to AED for this screen.
            job_forbutton.put("currency", "AED");
            job_forbutton.put("package_name", "");
            job_forbutton.put("board_id", _preference.getString(PPUConstants.USER_BOARD_ID, ""));
            job_forbutton.put("class_id", _preference.getString(PPUConstants.USER_CLASS_ID, ""));
            job_forbutton.put("subject_id", "");
            job_forbutton.put("unique_package_id", "");
            job_forbutton.put("valid_till", "");
            job_forbutton.put("days", "");
            job_forbutton.put("status", "0");
            job_forbutton.put("purchase_id", "uId");
            job_forbutton.put("transaction_product_type", "");
            job_forbutton.put("ip", "");
            job_forbutton.put("package_category_type", "");
            job_forbutton.put("batch_value", "");

            jsonArray.put(job_forbutton);
            main_OBJECT.put("package", jsonArray);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return main_OBJECT;
    }

    /**
     * Background task that posts getJOBJECTVoucherNew to the paymentprocess endpoint.
     * doInBackground returns the raw reply, and onPostExecute reads the stored field.
     */
    private class UpdateVoucherActivationNew extends AsyncTask<String, Void, String> {
        String response;
        Context context;
        ProgressBar progressBar1;

        String resultVoucherAppliedNew;

        public UpdateVoucherActivationNew(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // The request body is built on the worker thread, so it is read from the Singleton
                // and preferences at run time, not at construction.
                resultVoucherAppliedNew = WebUtils.getPostResponse(context, getJOBJECTVoucherNew(), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");

            } catch (Exception e) {
                e.printStackTrace();
            }
            // Stays null when the request throws, so onPostExecute fails to parse it and the
            // exception is only printed.
            return resultVoucherAppliedNew;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            try {

                // The progress bar is hidden before the reply is parsed, so it is cleared even
                // when the reply is not valid JSON.
                if (progressBar1.getVisibility() == View.VISIBLE) {
                    progressBar1.setVisibility(View.GONE);

                }
                JSONObject resultObj = new JSONObject(resultVoucherAppliedNew);
                // getString throws if "status" is missing, and that case lands in the catch
                // without changing the layout.
                String status = resultObj.getString("status");
                if (status.equals("success")) {


                    // The root layout is made visible only on an exact, case-sensitive "success"
                    // status.
                    linearLayoutRootLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }
}
