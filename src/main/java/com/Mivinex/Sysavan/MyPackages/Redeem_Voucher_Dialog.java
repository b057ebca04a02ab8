/*
 * Shows a voucher-entry dialog, sends the typed code to the server for checking, and then takes
 * one of several paths based on the reply. The apply button validates the field and starts
 * RequestToApplyVoucher. Its onPostExecute closes the dialog and branches on the reply. A QR-code
 * reply stores offer preferences and opens the carousel, a class-count reply hands off to
 * Dailog_Voucher_Select_Classes, and a subject reply either activates all subjects at once or lets
 * the user choose them in a second dialog. Activation goes through UpdateVoucherActivation, which
 * posts the JSON from getJOBJECTVoucher and opens My_Packages_Fragment with the reply. The outer
 * instance's fields (ids, dialog, progress bar) are state shared by every step, so
 * redeem_voucher_Dialog must run first to set them.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_choose_subject_dialog;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Dailog_Voucher_Select_Classes;
import com.Mivinex.Sysavan.Database.MyDataBaseManager_PPU;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.QrCode_Package.Model_carousel;
import com.Mivinex.Sysavan.QrCode_Package.Qr_Carousel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.com.em.util.Constants;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Redeem_Voucher_Dialog {
    /**
     * Sent as the apikey query parameter and in the activation body, and mixed into the request
     * checksum.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    Dialog dialog;
    ImageView circle_img;
    TextView txt_cancel , btn_apply;
    EditText et_voucher_code;
    TextInputLayout passwordWrapper;
    LinearLayout pass_lay;
    CoordinatorLayout cordinatelayout;
    Context cn;
    SharedPreferences sharedPreferences;
    SharedPreferences.Editor editor;
    MyDataBaseManager_PPU dbHelper;
    /**
     * Filled in stages. User, board and class come from preferences when the dialog opens, coupon
     * id and amount from the voucher reply, coupon_name from the typed code, and subject_id as a
     * comma-joined string from the subject list. getJOBJECTVoucher reads them all.
     */
    String user_id="" , board_id = "" , class_id = "" , coupon_id = "" , coupon_amount = "" ,coupon_name = "", subject_id = "";
    ProgressBar progress_barr;
    /**
     * Written by UpdateVoucherActivation on its background thread and read in its onPostExecute,
     * which AsyncTask runs after doInBackground finishes.
     */
    String resultVoucherApplied = "";
    LinearLayout btn_layout;

    /**
     * Collects carousel offers from QR-code replies and is handed as a whole to the Singleton
     * before the carousel opens.
     */
    ArrayList<Model_carousel> list = new ArrayList<>();
    CardView cardView;

    /**
     * The given Context also becomes cn. Later steps use cn for toasts, intents and, on session
     * timeout, a cast to AppCompatActivity. Any exception while building the dialog is swallowed,
     * so a failed view lookup leaves no dialog and no message.
     */
    public void redeem_voucher_Dialog(Context context) {
        try {
            this.cn = context;
            dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.redeem_voucher_dialog);
            // Touches outside are ignored, so the cancel button or back closes the dialog.
            dialog.setCanceledOnTouchOutside(false);
            sharedPreferences = SharedPrefrences.getPreferences(context);
            editor = SharedPrefrences.setPreferences(context);
            circle_img = dialog.findViewById(R.id.circle_img);
            et_voucher_code = dialog.findViewById(R.id.et_voucher_code);
            passwordWrapper = dialog.findViewById(R.id.passwordWrapper);
            txt_cancel = dialog.findViewById(R.id.txt_cancel);
            btn_apply = dialog.findViewById(R.id.btn_apply);
            cordinatelayout = dialog.findViewById(R.id.cordinatelayout);
            pass_lay = dialog.findViewById(R.id.pass_lay);
            btn_layout = dialog.findViewById(R.id.btn_layout);
            progress_barr = dialog.findViewById(R.id.progress_barr);
            passwordWrapper.setVisibility(View.VISIBLE);
            circle_img.setImageDrawable(context.getResources().getDrawable(R.drawable.voucher_icon));

            // These three ids are read once per dialog. The request URL, checksum and activation
            // body all use these copies rather than reading preferences again.
            SharedPreferences preferences = SharedPrefrences.getPreferences(cn);
            user_id = preferences.getString(PPUConstants.USERID, "");
            board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");
            dbHelper = new MyDataBaseManager_PPU(cn);
            btn_apply.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        // Validation comes first, then connectivity, and only then is coupon_name
                        // captured. getJOBJECTVoucher later sends the code exactly as typed,
                        // untrimmed.
                        if (isValidation()) {
                            if (Check_Connection.checkingMyNetworkConncetion(context)) {
                                coupon_name = et_voucher_code.getText().toString();
                                // A new task is created on every click because an AsyncTask
                                // instance can run only once. Its field initializers read the
                                // EditText now, on the UI thread.
                                new RequestToApplyVoucher(context).execute();
                            }else {
                                Custom_Toast.showCustomAlert(Constants.internetNotAvailable, context, cordinatelayout);
                            }

                        }
                    } catch (Exception e) {
                    }
                }
            });
            txt_cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // Closes the dialog without sending anything.
                    dialog.cancel();
                }
            });
            dialog.show();

        } catch (Exception e) {

        }
    }

    /**
     * Trims only for this check, so empty and whitespace-only input fail. For example "  AB12 "
     * passes and is later sent with its spaces.
     */
    private boolean isValidation() {
        if (et_voucher_code.getText().toString().trim().length() <= 0) {
            Custom_Toast.showCustomAlert("Please enter your valid code.",cn,cordinatelayout);
            return false;
        }
        return true;
    }

    /**
     * Checks the typed code against applyvouchercode and dispatches on the JSON reply. The String
     * result of doInBackground is unused; the reply travels through the response field instead.
     */
    private class RequestToApplyVoucher extends AsyncTask<String, Void, String> {

        String response;

        /**
         * Digest over the API key, code, user, flag, board, class, offer target and
         * PPUConstants.SALT joined by colons. The values appear in the same order as the query
         * parameters below.
         */
        String checkSum = WebUtils
                .getMD5EncryptedString(API_KEY + ":" + et_voucher_code.getText().toString() + ":"
                        + user_id + ":" + "freevoucher" + ":" + board_id + ":" + class_id + ":" + "ess" + ":"
                        + PPUConstants.SALT);


        /**
         * Built when the task is constructed, so it captures the code as it was at click time,
         * even if the field changes during the request.
         */
        String urlValidateVoucherCode = PPUConstants.Fetch_domainname(cn)
                + "applyvouchercode?apikey=" + API_KEY + "&checksum=" + checkSum
                + "&voucher_code=" + Uri.encode(et_voucher_code.getText().toString())
                + "&user_id=" + user_id + "&flag=" + "freevoucher"
                + "&board_id=" + board_id + "&class_id=" + class_id + "&offer_for=" + "ess";

        Context context;

        ProgressDialog progress;
        String server_result;

        public RequestToApplyVoucher(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The URL is trimmed as a whole. The voucher code is encoded; the other parameter
                // values are appended as they are.
                HttpConnector connector = new HttpConnector(urlValidateVoucherCode.trim());
                response = connector.fetchData(cn, "Progress module", "Progress Graph Page");
            } catch (Exception e) {
                e.printStackTrace();
            }

            // onPostExecute reads the response field, not this return value.
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown inside the voucher dialog, which onPostExecute dismisses before hiding the
            // bar.
            progress_barr.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The dialog closes before the reply is parsed. Every outcome is then reported by a
            // toast, a new screen or a new dialog.
            dialog.dismiss();
            progress_barr.setVisibility(View.GONE);
            try {


                // If the fetch failed and response is still null, constructing the JSONObject
                // throws. The catch then tells the user, as the dialog is already closed.
                JSONObject sdkObj = new JSONObject(response);
                // A reply without a status key ends here with no message. Status "1" means
                // accepted, "0" may mean a session timeout, and any other value is treated as a
                // wrong code.
                if (sdkObj.has("status")) {
                    if (sdkObj.getString("status").equals("1")) {

                        // getString throws when Flagtype is absent. So a status-1 reply must carry
                        // Flagtype to reach the class or subject branches; otherwise the catch
                        // ends the handler with a message.
                        if (sdkObj.getString("Flagtype").equals("QR code")) {


                            // Marks an active offer and stores the QR category name and id under
                            // is_offer, qr_type and qr_value. commit writes them synchronously
                            // before the carousel opens.
                            SharedPreferences.Editor editor = SharedPrefrences.setPreferences(cn);
                            editor.putString("is_offer", "1");
                            editor.putString("qr_type", sdkObj.getString("category_name"));
                            editor.putString("qr_value", sdkObj.getString("category_type_id"));
                            editor.commit();

                            JSONObject offer = sdkObj.getJSONObject("offer_list");
                            // optJSONArray gives null when offer is missing or not an array, so
                            // such a reply adds no offers. getJSONObject above still requires
                            // offer_list to exist.
                            JSONArray jsonArray = offer.optJSONArray("offer");
                            if (jsonArray != null && jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    // A non-object element yields null here, and the first setter
                                    // call then throws into the catch.
                                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                                    Model_carousel modelCarousel = new Model_carousel();
                                    modelCarousel.setOffer_id(jsonObject.optString("offer_id"));
                                    modelCarousel.setOffer_name(jsonObject.optString("offer_name"));
                                    modelCarousel.setOffer_type(jsonObject.optString("offer_type"));
                                    modelCarousel.setOffer_for(jsonObject.optString("offer_for"));
                                    modelCarousel.setAccess_type(jsonObject.optString("access_type"));
                                    modelCarousel.setOffer_validity(jsonObject.optString("offer_validity"));
                                    modelCarousel.setOffer_description(jsonObject.optString("offer_description"));
                                    modelCarousel.setOffer_image(jsonObject.optString("offer_image"));
                                    list.add(modelCarousel);

                                }
                            }

                            // The carousel opens only when there is at least one offer. The offers
                            // reach it through the Singleton; the intent carries only the from
                            // marker.
                            if (list.size() > 0) {
                                Singleton.getInstance().offer_list = list;
                                Intent intent = new Intent(context, Qr_Carousel.class);
                                intent.putExtra("from", "reddeem");
                                context.startActivity(intent);

                            }


                        }
                       else  if (sdkObj.has("activate_class_count")) {
                            coupon_id = sdkObj.getString("coupon_id");
                            coupon_amount = sdkObj.getString("coupon_amount");
                            // Only constructed; the reference is not kept. The coupon, board and
                            // user values are passed in rather than read from this instance.
                            Dailog_Voucher_Select_Classes dailog_voucher_select_classes = new Dailog_Voucher_Select_Classes(context,
                                    sdkObj.optString("activate_class_count"), coupon_id,
                                    coupon_amount, board_id, user_id);
                        } else if (sdkObj.has("is_subjects_available")) {

                            // A value other than "1" sends the user to My_Packages_Fragment at
                            // position 0 instead of activating.
                            if (sdkObj.getString("is_subjects_available").equals("1")) {
                                coupon_id = sdkObj.getString("coupon_id");
                                coupon_amount = sdkObj.getString("coupon_amount");
                                ArrayList<ModelSubjectList> subjectList = new ArrayList<>();
                                JSONObject jsonObject = sdkObj.getJSONObject("subjects");
                                JSONArray jsonArraySubject = jsonObject.getJSONArray("Subjects");
                                for (int j = 0; j < jsonArraySubject.length(); j++) {
                                    ModelSubjectList modelSubjectList = new ModelSubjectList();
                                    modelSubjectList.setSubject_id(jsonArraySubject.getJSONObject(j).getString("subject_id"));
                                    // subject_count from the reply decides this, not the array
                                    // length. Above 1, every subject id is joined into subject_id
                                    // with commas; for example ids 3, 5 and 9 from an empty start
                                    // give "3,5,9". Otherwise subject_id is left for the chooser
                                    // dialog to fill.
                                    if (jsonObject.getInt("subject_count") > 1) {
                                        if (j == 0) {
                                            subject_id = subject_id + jsonArraySubject.getJSONObject(j).getString("subject_id");
                                        } else if (j <= jsonArraySubject.length() - 1) {
                                            subject_id = subject_id+ "," + jsonArraySubject.getJSONObject(j).getString("subject_id");

                                        } else {
                                            subject_id = subject_id + jsonArraySubject.getJSONObject(j).getString("subject_id");

                                        }

                                    }
                                    modelSubjectList.setSubject_name(jsonArraySubject.getJSONObject(j).getString("subject_name"));
                                    subjectList.add(modelSubjectList);
                                }

                                // Multi-subject vouchers activate at once for all listed subjects;
                                // otherwise the user picks from the list first. Both paths end in
                                // UpdateVoucherActivation.
                                if (jsonObject.getInt("subject_count") > 1) {
                                    if (Check_Connection.checkingMyNetworkConncetion(cn)) {
                                        new UpdateVoucherActivation(cn).execute();
                                    } else {
                                        Custom_Toast.showCustomAlert(Constants.internetNotAvailable, cn, cordinatelayout);

                                    }
                                } else {
                                    showSubjectListDialog(subjectList);
                                }

                            } else {
                                Intent in = new Intent(context, My_Packages_Fragment.class);
                                in.putExtra("pos", 0);
                                context.startActivity(in);
                            }
                        }

                    } else if (sdkObj.getString("status").equals("0")) {
                        // session_out "0" is treated as an expired session. The static
                        // SESSION_POP_UP_SHOWN flag is set before showing, so only one popup
                        // appears while the flag stays true.
                        if (sdkObj.has("session_out") && sdkObj.optString("session_out").equals("0")) {
                            if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {
                                PPUConstants.SESSION_POP_UP_SHOWN = true;
                                SessionFragment sessionFragment = new SessionFragment();
                                sessionFragment.setCancelable(false);
                                // Requires cn to be an AppCompatActivity. Any other Context makes
                                // the cast throw, and the catch below shows a message.
                                sessionFragment.show(((AppCompatActivity)cn).getSupportFragmentManager(), sessionFragment.getTag());
                            }

                        } else {
                            Toast.makeText(cn,
                                    "Please enter correct Coupon/Activation code",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {

                        Toast.makeText(cn,
                                "Please enter correct Coupon/Activation code",
                                Toast.LENGTH_LONG).show();
                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cn,
                        "Unable to validate the code. Please try again.",
                        Toast.LENGTH_LONG).show();
            }

        }
    }

    /**
     * Back and outside touches cannot close this dialog. The only exit is Continue after at least
     * one subject is selected.
     */
    private void showSubjectListDialog(ArrayList<ModelSubjectList> subjectList) {
        Dialog dialog_freemium = new Dialog(cn);
        dialog_freemium.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_freemium.setCanceledOnTouchOutside(false);
        dialog_freemium.setCancelable(false);

        LayoutInflater factory = LayoutInflater.from(cn);
        final View dialog_subject_list = factory.inflate(R.layout.choose_voucher_subjects_dialog, null);
        cardView = dialog_subject_list.findViewById(R.id.cardParent);
        TextView continue_txt = dialog_subject_list.findViewById(R.id.continue_txt);
        RecyclerView subject_list = dialog_subject_list.findViewById(R.id.subject_list);
        subject_list.setLayoutManager(new LinearLayoutManager(cn));
        subject_list.setItemAnimator(new DefaultItemAnimator());
        //Setting the adapter
        final Adapter_choose_subject_dialog adapterChooseSubjectDialog = new Adapter_choose_subject_dialog(cn, subjectList);
        subject_list.setAdapter(adapterChooseSubjectDialog);
        dialog_freemium.setContentView(dialog_subject_list);

        continue_txt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Reset first because the multi-subject branch or an earlier Continue may have
                // left ids in it. The selection alone then defines the list; for example selected
                // ids 4 and 8 give "4,8".
                subject_id = "";
                if (adapterChooseSubjectDialog.getSelectedSubjectList() != null && adapterChooseSubjectDialog.getSelectedSubjectList().size() > 0) {
                    dialog_freemium.dismiss();

                    // When offline, the chooser is already dismissed and no activation is sent.
                    if (Check_Connection.checkingMyNetworkConncetion(cn)) {
                        for (int i = 0; i < adapterChooseSubjectDialog.getSelectedSubjectList().size(); i++) {
                            if (i == 0) {
                                subject_id = subject_id + adapterChooseSubjectDialog.getSelectedSubjectList()
                                        .get(i).getSubject_id();

                            } else {
                                subject_id = subject_id + "," + adapterChooseSubjectDialog.getSelectedSubjectList()
                                        .get(i).getSubject_id();
                            }
                        }
                        new UpdateVoucherActivation(cn).execute();
                    } else {
                        Custom_Toast.showCustomAlert(PPUConstants.errtitle_internet_not_available, cn, cordinatelayout);
                    }

                } else {

                    // Anchored to this dialog's card, the visible window while the chooser is
                    // open.
                    Custom_Toast.showCustomAlert("Please choose subject.", cn, cardView);
                }

            }
        });
        dialog_freemium.show();
    }

    /**
     * Builds the activation body for a free voucher: amounts are zero, currency is INR, and a
     * single package entry carries Singleton's package_id plus the board, class and comma-joined
     * subject ids. purchase_id holds user_id. It reads instance fields, so coupon_id, coupon_name
     * and subject_id must be set before UpdateVoucherActivation runs.
     */
    public JSONObject getJOBJECTVoucher() {
        JSONObject jobjEvaluation = new JSONObject();
        try {
            jobjEvaluation.put("request_type", "freevoucher");
            jobjEvaluation.put("category_type_id", "");
            jobjEvaluation.put("category_name", "");
            jobjEvaluation.put("transaction_amount", "0");
            jobjEvaluation.put("QR_CODE", "");
            jobjEvaluation.put("coupon_id", coupon_id);
            jobjEvaluation.put("coupon_code", coupon_name);
            jobjEvaluation.put("apikey", API_KEY);
            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("package_id", Singleton.getInstance().package_id);
            jsonObject.put("purchase_date", "");
            jsonObject.put("pkg_payment_type", "");
            jsonObject.put("pkg_payment_details", "");
            jsonObject.put("pkg_activation_date", "");
            jsonObject.put("discount_amount", "0");
            jsonObject.put("package_price", "0");
            jsonObject.put("paid_price", "0");
            jsonObject.put("currency", "INR");
            jsonObject.put("package_name", "");
            jsonObject.put("board_id", board_id);
            jsonObject.put("class_id", class_id);
            jsonObject.put("subject_id", subject_id);
            jsonObject.put("unique_package_id", "");
            jsonObject.put("valid_till", "");
            jsonObject.put("days", "");
            jsonObject.put("status", "");
            jsonObject.put("purchase_id", user_id);
            jsonObject.put("transaction_product_type", "");
            jsonObject.put("ip", "");
            jsonObject.put("package_category_type", "");
            jsonArray.put(jsonObject);
            jobjEvaluation.put("package", jsonArray);

        } catch (Exception e) {
            // A failed put is only printed; the partly filled object is still returned and posted.
            e.printStackTrace();
        }
        return jobjEvaluation;
    }

    /**
     * Posts the voucher activation and opens the packages screen with the server's reply.
     */
    private class UpdateVoucherActivation extends AsyncTask<String, Void, String> {

        Context context;
        String response;

        public UpdateVoucherActivation(Context context) {
            this.context = context;
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Runs off the UI thread but reads fields set earlier on it. The reply lands in
                // the outer resultVoucherApplied, not in this task's own response field.
                resultVoucherApplied = WebUtils.getPostResponse(cn, getJOBJECTVoucher(),
                        PPUConstants.Fetch_Prefixdomainname(cn)
                                + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progress_barr.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // Called even when the first request has already dismissed the dialog, and always
            // before the reply is parsed.
            dialog.dismiss();
            progress_barr.setVisibility(View.GONE);
            try {
                // Any parse failure, including a reply that is not a JSON object, goes to the
                // catch and its toast. On success the whole reply is passed on as redeem_msg.
                JSONObject sdkObj = new JSONObject(resultVoucherApplied);

                Intent intent = new Intent(cn, My_Packages_Fragment.class);
                intent.putExtra("redeem_msg", sdkObj.toString());
                cn.startActivity(intent);


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cn,
                        "Unable to confirm voucher activation. Please try again.",
                        Toast.LENGTH_LONG).show();
            }
        }
    }

}
