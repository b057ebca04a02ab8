/*
 * Shows a voucher-redemption dialog, checks that a code was typed, and sends it with the user,
 * board and class ids and an MD5 checksum to the applyvouchercode endpoint on a background task.
 * The JSON reply decides the next step: store QR offer details and open a carousel, open a voucher
 * details screen, show a session popup, or toast an invalid coupon. A second path lets the user
 * pick subjects in a list dialog, then posts a package JSON to paymentprocess and opens
 * My_Packages_Fragment with the reply. Instance fields carry state between steps, so
 * redeemVoucherDialog_N_IN must run first to set the context, dialog, edit text and ids.
 */
package com.Mivinex.Sysavan.MyPackages;

import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Adapters.Adapter_choose_subject_dialog;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Connection_Connector.HttpConnector;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.ModelSubjectList;
import com.Mivinex.Sysavan.QrCode_Package.Model_carousel;
import com.Mivinex.Sysavan.QrCode_Package.Qr_Carousel;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.GlobalAppClass;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.Sysavan.subscription.VoucherCodeDetails_N_IN;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;
import com.com.em.util.Util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedeemVoucherDialog_N_IN {
    // API key sent with voucher requests and used in the checksum
    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * The voucher dialog; RequestToApplyVoucher and UpdateVoucherActivation both dismiss this
     * field, not the local subject-picker dialog.
     */
    private Dialog dialog;
    private EditText et_voucher_code;
    /**
     * user_id, board_id and class_id are filled when the dialog opens and then reused by the URL,
     * the checksum and the paymentprocess payload.
     */
    private String user_id = "";
    private String board_id = "";
    private String class_id = "";
    /**
     * coupon_id comes from a successful applyvouchercode reply; coupon_name is the raw edit-text
     * value captured on Apply. Both go into getJOBJECTVoucher.
     */
    private String coupon_id = "";
    private String coupon_name = "";
    /**
     * Comma-joined ids of the chosen subjects, rebuilt on each Continue click in
     * showSubjectListDialog.
     */
    private String subject_id = "";
    /**
     * Raw paymentprocess reply, written on the background thread and parsed in
     * UpdateVoucherActivation.onPostExecute.
     */
    private String resultVoucherApplied = "";
    private String subScriptSubjects;
    private String smaTitle;
    private SharedPreferences sharedPreferences;
    private String worksheetServiceId;
    private Context cn;
    private CardView cardView;
    /**
     * Carousel offers parsed from a QR-code reply. Each successful QR reply appends to this same
     * list, which is then handed to Singleton as offer_list.
     */
    private ArrayList<Model_carousel> list=new ArrayList<>();

    /**
     * Builds and shows the dialog and caches context, preferences and ids in fields. Any exception
     * during setup is only printed, so the dialog may not appear.
     */
    public void redeemVoucherDialog_N_IN(final Context context) {
        try {
            cn = context;
            dialog = new Dialog(cn);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            if (dialog.getWindow() != null)
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.voucher_code_activation_n_in);
            dialog.setCanceledOnTouchOutside(false);

            CardView cardView = (CardView) dialog.findViewById(R.id.cardview2);
            sharedPreferences = SharedPrefrences.getPreferences(cn);
            // The editor returned here is not kept; the editor used for writing is fetched again
            // when a QR reply is saved.
            SharedPrefrences.setPreferences(cn);

            ImageView imgClose = (ImageView) dialog.findViewById(R.id.imgClose);
            et_voucher_code = (EditText) dialog.findViewById(R.id.edt_voucher_code);
            et_voucher_code.setHint(Constants.enterVoucher);
            Button btnVoucherCancel = (Button) dialog.findViewById(R.id.btnVoucherCancel);
            Button btnVoucherApply = (Button) dialog.findViewById(R.id.btnVoucherApply);
            btnVoucherApply.setText(Constants.apply);
            TextView heading = (TextView) dialog.findViewById(R.id.heading);
            heading.setText(Constants.redeemVoucher);

            GenericFontManager.setFontFamily(cn, heading, 2);
            GenericFontManager.setFontFamily(cn, btnVoucherCancel, 2);
            GenericFontManager.setFontFamily(cn, btnVoucherApply, 2);


            final SharedPreferences preferences = SharedPrefrences.getPreferences(cn);

            user_id = preferences.getString(PPUConstants.USERID, "");

            String learningAppMode = preferences.getString(PPUConstants.USER_BOARD_ID, "");
            this.board_id = learningAppMode;
            // Board and class ids come from preferences unless ApplicationMode is 2 or the stored
            // board id is "-NA-" (compared ignoring case). In those cases they come from the
            // student session bean instead.
            if (Constants.ApplicationMode != 2 && !learningAppMode.equalsIgnoreCase("-NA-")) {
                this.board_id = preferences.getString(PPUConstants.USER_BOARD_ID, "");
                this.class_id = preferences.getString(PPUConstants.USER_CLASS_ID, "");

            } else {

                this.board_id = GlobalAppClass.studentSessionBean.getSelected_custom_board_id();
                this.class_id = GlobalAppClass.studentSessionBean.getSelected_class_id();

            }

            btnVoucherApply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The network check runs only after the code passes validation, and
                        // coupon_name is set just before the task starts so the later details
                        // intent carries this exact text.
                        if (isValidation()) {
                            if (Check_Connection.checkingMyNetworkConncetion(context)) {
                                coupon_name = et_voucher_code.getText().toString();
                                // A new task is created on each tap; its checksum and URL read the
                                // edit text when it is constructed.
                                new RequestToApplyVoucher(context).execute();
                            } else {
                                Toast.makeText(context, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            btnVoucherCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    dialog.cancel();

                }
            });

            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Trims only for the emptiness check. A code of "  " fails with the invalidCode toast, while "
     * AB1 " passes and is sent with its spaces, because callers read the untrimmed text.
     */
    private boolean isValidation() {
        String code = et_voucher_code.getText().toString().trim();
        if (code.length() > 0) {
            return true;
        }

        Toast.makeText(cn, Constants.invalidCode, Toast.LENGTH_SHORT).show();
        return false;
    }

    /**
     * Lists the given subjects for multi-selection. The user cannot cancel it by touching outside
     * or pressing back, so it closes only on Continue with at least one subject chosen.
     */
    private void showSubjectListDialog(ArrayList<ModelSubjectList> subSubjects) {
        final Dialog dialog = new Dialog(cn);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        LayoutInflater li;
        li = LayoutInflater.from(cn);
        View sView = li.inflate(R.layout.choose_voucher_subjects_dialog, null);

        // Stored in the field so Custom_Toast can anchor its alert to this card when nothing is
        // selected.
        cardView = (CardView) sView.findViewById(R.id.cardParent);
        final TextView continue_txt = (TextView) sView.findViewById(R.id.continue_txt);

        final RecyclerView subjectList = (RecyclerView) sView.findViewById(R.id.subject_list);
        subjectList.setLayoutManager(new LinearLayoutManager(cn));
        subjectList.setItemAnimator(new DefaultItemAnimator());
        final Adapter_choose_subject_dialog adapterChooseSubjectDialog = new Adapter_choose_subject_dialog(cn, subSubjects);
        subjectList.setAdapter(adapterChooseSubjectDialog);
        dialog.setContentView(sView);
        continue_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared first so each click rebuilds the list from scratch instead of appending
                // to an earlier attempt.
                subject_id = "";

                if (adapterChooseSubjectDialog.getSelectedSubjectList() != null && adapterChooseSubjectDialog.getSelectedSubjectList().size() > 0) {
                    // The picker closes before the network check, so when there is no connection
                    // only a toast remains and the user must reopen the flow.
                    dialog.dismiss();
                    if (Check_Connection.checkingMyNetworkConncetion(cn)) {

                        for (int i = 0; i < adapterChooseSubjectDialog.getSelectedSubjectList().size(); i++) {
                            // The first id is added without a separator and every later one with a
                            // leading comma; selected ids 4 and 9 give "4,9".
                            if (i == 0)
                                subject_id = subject_id + adapterChooseSubjectDialog.getSelectedSubjectList().get(i).getSubject_id();

                            else
                                subject_id = subject_id + "," + adapterChooseSubjectDialog.getSelectedSubjectList().get(i).getSubject_id();

                        }

                        // The activation post reads subject_id, coupon_id, coupon_name, board_id,
                        // class_id and user_id from the outer fields through getJOBJECTVoucher.
                        new UpdateVoucherActivation(cn).execute();
                    } else {
                        Toast.makeText(cn, Constants.internetConnectionIsRequired, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Custom_Toast.showCustomAlert(Constants.plzChooseSubjects, cn, cardView);
                }

            }
        });

        dialog.show();

    }

    /**
     * Calls applyvouchercode and routes the user based on the JSON reply. The reply text is kept
     * in a field, and doInBackground always returns null.
     */
    private class RequestToApplyVoucher extends AsyncTask<String, Void, String> {

        String response, server_result;
        Dialog pd;
        Context context;
        /**
         * Field initializers run before the constructor body, so the checksum is fixed from the
         * edit text at construction. It is the MD5 of API key, code, user id, literal
         * "freevoucher", board id, class id, literal "ess" and salt, joined by colons.
         */
        String checkSum = WebUtils.getMD5EncryptedString(API_KEY + ":" + et_voucher_code.getText().toString() + ":" + user_id + ":freevoucher:" + board_id + ":" + class_id + ":ess:" + PPUConstants.SALT);

        String urlValidateVoucherCode;

        public RequestToApplyVoucher(Context context) {
            super();
            this.context = context;
            // Only the voucher code is percent-encoded in the URL. The checksum is computed over
            // the unencoded text, and the other ids are inserted as they stand.
            urlValidateVoucherCode = PPUConstants.Fetch_domainname(cn) + "applyvouchercode?apikey=" + API_KEY + "&checksum=" + checkSum + "&voucher_code=" + Uri.encode(et_voucher_code.getText().toString()) + "&user_id=" + user_id + "&flag=freevoucher&board_id=" + board_id + "&class_id=" + class_id+"&offer_for=ess";

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The voucher dialog is dismissed before the request, so an invalid code ends with a
            // toast and no dialog left open.
            dialog.dismiss();

            try {
                // If creating the progress view throws, pd stays null; onPostExecute checks for
                // null before hiding it.
                pd = Util.CustomIndoProgress(context);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        @Override
        protected String doInBackground(String... strings) {
            try {

                // Any exception is printed and leaves response unset, which onPostExecute then
                // fails to parse.
                response = new HttpConnector(urlValidateVoucherCode.trim()).fetchData(cn, "Progress module", "Progress Graph Page");

                // The analytics event is sent after the fetch whether or not it succeeded, still
                // on the background thread.
                UtilCommon.logFireBaseEvents(context, sharedPreferences, "redeem_offer_apply", subScriptSubjects, smaTitle, worksheetServiceId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The progress view is hidden before parsing so it never stays on screen, whatever the
            // parse outcome.
            if (pd != null && pd.isShowing()) {
                Util.hideProgressDialog(pd);
            }

            try {
                // Any exception while parsing or reading required keys (status, Flagtype,
                // coupon_id, coupon_amount) falls to the catch, which shows the invalidCoupon
                // toast.
                JSONObject jobj = new JSONObject(response);
                if (jobj.has("status")) {
                    String status = jobj.getString("status");
                    if (status.equals("1")) {
                        // getString throws when Flagtype is missing, so a status-1 reply without
                        // it goes to the catch rather than the voucher details branch.
                        if(jobj.getString("Flagtype").equals("QR code")){
                            // Marks an active offer and saves the QR category name and id; commit
                            // writes synchronously on the main thread.
                            SharedPreferences.Editor editor=SharedPrefrences.setPreferences(cn);
                           editor.putString("is_offer","1");
                           editor.putString("qr_type",jobj.getString("category_name"));
                           editor.putString("qr_value",jobj.getString("category_type_id"));
                           editor.commit();
                         // optJSONArray returns null when "offer" is absent, and the null check
                         // then skips parsing; a missing offer_list object throws instead.
                         JSONArray jsonArray= jobj.getJSONObject("offer_list").optJSONArray("offer");
                         if(jsonArray!=null&&jsonArray.length()>0){
                             for(int i=0;i<jsonArray.length();i++){
                                 // optString yields an empty string for any missing key, so
                                 // partially filled offers are still added.
                                 JSONObject jsonObject=jsonArray.optJSONObject(i);
                                 Model_carousel modelCarousel=new Model_carousel();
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
                         // The carousel opens only when the list is non-empty. A QR reply with no
                         // offers saves the preferences and shows nothing.
                         if(list.size()>0){
                             Singleton.getInstance().offer_list=list;
                             Intent i=new Intent(context, Qr_Carousel.class);
                             i.putExtra("from","reddeem");
                             context.startActivity(i);
                         }
                        }
                        else {
                            String validity = "";
                            // validity stays empty unless the reply has a non-empty subjects
                            // object with that key.
                            if (jobj.has("subjects")) {

                                JSONObject jsubobj = jobj.getJSONObject("subjects");
                                if (jsubobj != null && jsubobj.length() > 0) {
                                    validity = jsubobj.optString("validity");

                                }

                            }
                            // The connection is checked again after the reply arrives; offline at
                            // this point only toasts, and coupon_id is not stored.
                            if (Check_Connection.checkingMyNetworkConncetion(cn)) {
                                coupon_id = jobj.getString("coupon_id");
                                String coupon_amount = jobj.getString("coupon_amount");
                                Intent i = new Intent(context, VoucherCodeDetails_N_IN.class);
                                i.putExtra("coupon_id", coupon_id);
                                i.putExtra("coupon_name", coupon_name);
                                i.putExtra("coupon_amount", coupon_amount);
                                i.putExtra("validity", validity);
                                i.putExtra("boardId", board_id);
                                i.putExtra("userID", user_id);
                                context.startActivity(i);
                            } else {
                                Toast.makeText(cn, Constants.internetNotAvailable, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (jobj.getString("status").equals("0")) {

                        // A session popup needs status "0", session_out "0", sessions enabled and
                        // no popup shown yet. The flag is set before showing, so later expired
                        // replies do not stack popups.
                        if (jobj.has("session_out") && jobj.optString("session_out").equals("0")) {
                            if(PPUConstants.SESSION_ENABLED&&!(PPUConstants.SESSION_POP_UP_SHOWN)){
                                LogEm.e("EM","session_out called from Redeem Voucher");
                                PPUConstants.SESSION_POP_UP_SHOWN=true;
                                SessionFragment fragment2 = new SessionFragment();
                                fragment2.setCancelable(false);
                                // Requires cn to be an AppCompatActivity; any other context throws
                                // and ends in the catch's invalidCoupon toast.
                                fragment2.show(((AppCompatActivity) cn).getSupportFragmentManager(), fragment2.getTag());
                            }
                        } else {
                            Toast.makeText(cn, Constants.invalidCoupon, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        Toast.makeText(cn, Constants.invalidCoupon, Toast.LENGTH_LONG).show();

                    }

                } else {
                    Toast.makeText(cn, Constants.invalidCoupon, Toast.LENGTH_LONG).show();

                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(cn, Constants.invalidCoupon, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Builds the paymentprocess body: a freevoucher request with zero amounts, carrying one
     * package entry for the singleton package id and the current board, class, subject and user
     * ids. If a put throws, the exception is printed and the partly filled object is returned.
     */
    public JSONObject getJOBJECTVoucher() {
        JSONObject jRequestObject = new JSONObject();
        try {

            jRequestObject.put("request_type", "freevoucher");
            jRequestObject.put("category_type_id", "");
            jRequestObject.put("category_name", "");
            jRequestObject.put("transaction_amount", "0");
            jRequestObject.put("QR_CODE", "");
            jRequestObject.put("coupon_id", coupon_id);
            jRequestObject.put("coupon_code", coupon_name);
            jRequestObject.put("apikey", API_KEY);
            JSONArray jArrayDest = new JSONArray();

            JSONObject jPackages = new JSONObject();
            jPackages.put("package_id", Singleton.getInstance().package_id);
            jPackages.put("purchase_date", "");
            jPackages.put("pkg_payment_type", "");
            jPackages.put("pkg_payment_details", "");
            jPackages.put("pkg_activation_date", "");
            jPackages.put("discount_amount", "0");
            jPackages.put("package_price", "0");
            jPackages.put("paid_price", "0");
            jPackages.put("currency", "INR");
            jPackages.put("package_name", "");
            jPackages.put("board_id", board_id);
            jPackages.put("class_id", class_id);
            jPackages.put("subject_id", subject_id);
            jPackages.put("unique_package_id", "");
            jPackages.put("valid_till", "");
            jPackages.put("days", "");
            jPackages.put("status", "");
            // purchase_id carries the user id.
            jPackages.put("purchase_id", user_id);
            jPackages.put("transaction_product_type", "");
            jPackages.put("ip", "");
            jPackages.put("package_category_type", "");

            jArrayDest.put(jPackages);
            jRequestObject.put("package", jArrayDest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jRequestObject;
    }

    /**
     * Posts the activation payload and opens the packages screen with the reply. Nothing is shown
     * during the request because onPreExecute does no extra work.
     */
    private class UpdateVoucherActivation extends AsyncTask<String, Void, String> {

        Context context;
        String response;

        public UpdateVoucherActivation(Context context) {
            super();
            this.context = context;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }


        @Override
        protected String doInBackground(String... strings) {
            try {

                // If the post throws, resultVoucherApplied keeps its earlier value, which is an
                // empty string before any successful call.
                resultVoucherApplied = WebUtils.getPostResponse(cn, getJOBJECTVoucher(), PPUConstants.Fetch_Prefixdomainname(cn) + "api/v1.0/" + "paymentprocess", "Reedem Voucher", "Voucher");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            try {
                // Parsing first means a non-JSON reply skips the navigation and is only printed; a
                // valid reply is passed on as text under redeem_msg.
                JSONObject jobj = new JSONObject(resultVoucherApplied);
                Intent i = new Intent(cn, My_Packages_Fragment.class);
                i.putExtra("redeem_msg", jobj.toString());
                cn.startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
