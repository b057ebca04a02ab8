/*
 * Shows a modal dialog that lists the classes of the first board read from the local database. The
 * user ticks exactly the number of classes a free voucher allows, and the dialog then posts a
 * voucher redemption request. The inner adapter keeps the tick count in the outer fields
 * select_count and selct_subCount. It also appends or removes each ticked class id in the shared
 * Singleton.package_class_id string, ending every id with a comma. Continue only proceeds when the
 * two counts match; activate_Class then sends the body built by getJOBJECTVoucher on a worker
 * thread, handles the reply on the UI thread, and on success starts a subscription refresh and
 * closes the dialog.
 */
package com.Mivinex.Sysavan.CustomView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Check_Subscription;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.FetachDataByDataBase;
import com.Mivinex.Sysavan.Models.Model_FetchBoardData;
import com.Mivinex.Sysavan.Models.Model_classData;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SessionFragment;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Dailog_Voucher_Select_Classes {
       Dialog dialog;
      public ArrayList<Model_FetchBoardData> list_data;
    View mDialogView;
    RecyclerView list;
    TextView txt_notifi;
    ProgressBar progressBar1;
    /**
     * select_count is how many boxes are ticked right now; selct_subCount is the required number,
     * parsed from the constructor's s by the adapter, and it stays 0 when s is empty.
     */
    public int selct_subCount,select_count;



    /**
     * Builds and shows the dialog at once. The context must be an Activity, because it is cast for
     * the layout inflater here and for runOnUiThread in activate_Class. s is the number of classes
     * to pick, as text; it is shown in the title and parsed by the adapter. Any exception during
     * setup is only logged, so the dialog may not appear.
     */
    public Dailog_Voucher_Select_Classes(final Context context, String s, final String coupon_id, final String coupon_amount, final String board_id, final String user_id) {

        try {


            // Clears the shared selection string so class ids left from an earlier dialog are not
            // sent with this voucher.
            Singleton.getInstance().package_class_id="";

            dialog = new Dialog(context);
            // Setting style to dialog

            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            // Outside taps do not dismiss the dialog; Cancel closes it, and so does a successful
            // redemption.
            dialog.setCanceledOnTouchOutside(false);
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();

            mDialogView = inflater.inflate(R.layout.voucher_dailog_select_class_, null);

            dialog.setContentView(mDialogView);
            list = (RecyclerView) mDialogView.findViewById(R.id.list);

            list.setLayoutManager(new LinearLayoutManager(context));
            list.setItemAnimator(new DefaultItemAnimator());
            TextView txt_title = (TextView) mDialogView.findViewById(R.id.txt_title);
            TextView txt_title_subject = (TextView) mDialogView.findViewById(R.id.txt_title_subject);

            TextView btn_cancel = (TextView) mDialogView.findViewById(R.id.btn_cancel);
            TextView btn_continue = (TextView) mDialogView.findViewById(R.id.btn_continue);

            LinearLayout lay_btm = (LinearLayout) mDialogView.findViewById(R.id.lay_btm);

            txt_title.setText("Please select any " + s + " classes.");
            txt_notifi = (TextView) mDialogView.findViewById(R.id.txt_notifi);
            progressBar1 = (ProgressBar) mDialogView.findViewById(R.id.progressBar1);

            // Fetch board data from database

            list_data = FetachDataByDataBase.getBoardFrom_db(context);


            // Only the first board's class list is shown. With no boards the list gets no adapter,
            // and the no-result text is shown instead.
            if (list_data != null && list_data.size() > 0) {
                txt_notifi.setVisibility(View.GONE);
                progressBar1.setVisibility(View.GONE);

                Adapter_Class_Selection adapter = new Adapter_Class_Selection(R.layout.inflt_checkbox, context, list_data.get(0).getList(), s);
                list.setAdapter(adapter);

            } else {
                txt_notifi.setText(PPUConstants.no_result_fount);
                progressBar1.setVisibility(View.GONE);
            }


            btn_continue.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Continue requires exactly the allowed count. For example, s = "2" needs two
                    // ticked boxes; with only one ticked, 1 != 2, so the reminder toast is shown
                    // and nothing is sent.
                    if (Dailog_Voucher_Select_Classes.this.select_count == Dailog_Voucher_Select_Classes.this.selct_subCount)
                    {
                        activate_Class(context, coupon_id, coupon_amount, board_id, user_id);
                    }
                    else
                        {
                            Custom_Toast.showCustomAlert_temp("Please selct any class " + Dailog_Voucher_Select_Classes.this.selct_subCount + " first.", context);
                        }

                }

            });


            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.cancel();
                }
            });

            ///TABLET SIZE
            if (Device_info.isTablet(context)) {
                // setLayout takes pixels, so on tablets the width is fixed at 500 px while the
                // height still follows the content.
                dialog.getWindow().setLayout(500, ViewGroup.LayoutParams.WRAP_CONTENT);
            }


            dialog.show();

        }
        catch (Exception e)
        {
            Custom_Toast.PrintlnLog("Exception"+e.getMessage(),context);
        }

    }

    String resultVoucherApplied;

    /**
     * Posts the redemption request on a new thread because the network call blocks, then returns
     * to the main thread with runOnUiThread to touch views. The reply is stored in
     * resultVoucherApplied so the UI runnable can read it after the worker finishes.
     */
    public void activate_Class(final Context context, final String coupon_id, final String coupon_amount, final String board_id, final String user_id) {
        progressBar1.setVisibility(View.VISIBLE);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    resultVoucherApplied = WebUtils.getPostResponse(
                            context, getJOBJECTVoucher(coupon_id, coupon_amount, board_id, user_id),
                            PPUConstants.Fetch_Prefixdomainname(context)+"api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");


                   ((Activity) context).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            try

                            {
                                progressBar1.setVisibility(View.GONE);
                                JSONObject json = new JSONObject(resultVoucherApplied);

                                // status "1" means the voucher was applied. status "0" with
                                // session_out "0" opens the session dialog; any other status shows
                                // the server's msg_text.
                                if (json.optString("status").equalsIgnoreCase("1")) {
                                    SyncSubscription((Activity) context, user_id);
                                    dialog.cancel();
                                    Toast.makeText(context, "Voucher applied successfully.", Toast.LENGTH_LONG).show();

                                } else if (json.optString("status").equalsIgnoreCase("0")) {

                                    if (json.has("session_out") && json.optString("session_out").equals("0")) {

                                        // SESSION_POP_UP_SHOWN is set before showing so a later
                                        // failed reply does not stack a second session dialog;
                                        // here the context must be an AppCompatActivity.
                                        if (PPUConstants.SESSION_ENABLED && !PPUConstants.SESSION_POP_UP_SHOWN) {

                                            PPUConstants.SESSION_POP_UP_SHOWN = true;
                                            SessionFragment sessionFragment = new SessionFragment();
                                            sessionFragment.setCancelable(false);
                                            sessionFragment.show(((AppCompatActivity) context).getSupportFragmentManager(), sessionFragment.getTag());
                                        }
                                    }
                                } else {

                                    Toast.makeText(context, json.optString("msg_text"), Toast.LENGTH_LONG).show();
                                }
                            }catch (Exception e)
                            {

                            }
                        }
                    });
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }



    /**
     * Builds a free-voucher request with zero amounts and a single package entry carrying the
     * current Singleton package_id, the board and the ticked class ids. activate_Class passes
     * coupon_amount into coupon_code and user_id into purchase_id, so those values are what is
     * sent under these keys.
     */
    public JSONObject getJOBJECTVoucher(String coupon_id,String coupon_code,String board_id,String purchase_id) {
        JSONObject json1 = new JSONObject();
        try {
            json1.put("request_type","freevoucher");

            json1.put("category_type_id", "");
            json1.put("category_name", "");
            json1.put("transaction_amount", "0");

            json1.put("QR_CODE", "");


            json1.put("coupon_id",coupon_id);
            json1.put("coupon_code", coupon_code);
            json1.put("apikey","YOUR_API_KEY");


            JSONArray array = new JSONArray();

            JSONObject json2 = new JSONObject();
            json2.put("package_id", Singleton.getInstance().package_id);
            json2.put("purchase_date", "");
            json2.put("pkg_payment_type", "");
            json2.put("pkg_payment_details", "");
            json2.put("pkg_activation_date", "");
            json2.put("discount_amount", "0");
            json2.put("package_price", "0");
            json2.put("paid_price", "0");
            json2.put("currency", "INR");
            json2.put("package_name", "");
            json2.put("board_id", board_id);
            // Drops the trailing comma the adapter leaves after each id, e.g. "12,15," becomes
            // "12,15".
            json2.put("class_id",removeLastChar(Singleton.getInstance().package_class_id));
            json2.put("subject_id", "");
            json2.put("unique_package_id", "");
            json2.put("valid_till", "");
            json2.put("days", "");
            json2.put("status", "");
            json2.put("purchase_id", purchase_id);
            json2.put("transaction_product_type", "");
            json2.put("ip", "");
            json2.put("package_category_type", "");
            array.put(json2);
            json1.put("package", array);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return json1;
    }




    /**
     * Returns s without its last character. An empty s makes substring throw
     * StringIndexOutOfBoundsException; getJOBJECTVoucher catches it and returns the object without
     * its package array.
     */
    private static String removeLastChar(String s) {
        return s.substring(0, s.length() - 1);
    }

    /**
     * Runs the Check_Subscription constructor on a new thread; the created object is not kept, so
     * the constructor's own work is the whole effect.
     */
    protected void SyncSubscription(final Activity context, final String user_id) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    Check_Subscription check_subscription = new Check_Subscription(context, user_id);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }

            }
        }).start();

    }


    /**
     * Binds one checkbox row per class and enforces the pick limit. checkBoxState remembers ticks
     * by position, so recycled rows show the right state when scrolled back into view.
     */
    public class Adapter_Class_Selection extends RecyclerView.Adapter<Adapter_Class_Selection.ViewHolder> {
        private int rowLayout;
        private Context mContext;
        private ArrayList<Model_classData> values;
        Intent i;
        boolean[] checkBoxState;
        String is_subjAdded="",is_purchased="no";
        String subject_purchasedList="";



        public Adapter_Class_Selection(int rowLayout, Context context, ArrayList<Model_classData> model_classDataArrayList, String s) {

            this.rowLayout = rowLayout;
            this.mContext = context;


            this.values=model_classDataArrayList;
            // One flag per class, all false at start, indexed the same as values.
            this.checkBoxState = new boolean[this.values.size()];

            if(s.length()>0)
            {
               // Writes the outer selct_subCount. Non-digit text makes parseInt throw
               // NumberFormatException, which the dialog constructor's catch logs.
               selct_subCount= Integer.parseInt(s);
            }
        }

        @Override
        public Adapter_Class_Selection.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            View auto = LayoutInflater.from(parent.getContext())
                    .inflate(rowLayout, parent, false);
            auto.setTag(viewType);
            Adapter_Class_Selection.ViewHolder vh = new Adapter_Class_Selection.ViewHolder(auto);
            return vh;
        }


        @Override
        public void onBindViewHolder(final Adapter_Class_Selection.ViewHolder viewHolder, final int i) {

            //Set the class name
            viewHolder.txt_subjectname.setText(values.get(i).getRack_name());

            //Checked or not Checked
            viewHolder.singleitemCheckBox.setChecked(checkBoxState[i]);


            viewHolder.singleitemCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // A tick is accepted only while below the limit; at the limit the box is
                    // unticked again and a toast explains why. Each accepted tick appends the
                    // class rack id plus a comma, so ticking ids 12 then 15 gives "12,15,".
                    if (((CheckBox) view).isChecked()) {
                        if (is_purchased.equalsIgnoreCase("no")) {
                            if (select_count == selct_subCount) {
                                Custom_Toast.showCustomAlert_temp("You can select any " + selct_subCount + " class only", mContext);
                                viewHolder.singleitemCheckBox.setChecked(false);
                            } else {

                                select_count++;
                                checkBoxState[i] = true;

                                Singleton.getInstance().package_class_id = Singleton.getInstance().package_class_id + values.get(i).getRack_id() + ",";


                            }
                        }

                    } else {
                        // Unticking lowers the count and clears the position flag before the id is
                        // removed from the shared string.
                        select_count--;
                        checkBoxState[i] = false;
                        // remove class id from the selected class id list

                        String s=(","+Singleton.getInstance().package_class_id).replace(","+values.get(i).getRack_id()+",",",").substring(1);
                        // The string built above prefixes a comma so each id is matched whole as
                        // ",id,". For example, ",12,15," with id 12 becomes ",15,", and
                        // substring(1) leaves "15,". The field is then replaced by that result.
                        Singleton.getInstance().package_class_id="";
                        Singleton.getInstance().package_class_id = Singleton.getInstance().package_class_id + s;

                        System.out.println(Singleton.getInstance().package_class_id);
                    }


                }
            });
        }

        @Override
        public int getItemCount() {
            return (values.size() > 0) ? values.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            public TextView txt_subjectname;
            CheckBox singleitemCheckBox;
            public ViewHolder(View view) {
                super(view);
                txt_subjectname = (TextView) view.findViewById(R.id.singleitemId);
                singleitemCheckBox = (CheckBox) view.findViewById(R.id.singleitemCheckBox);
                // Forces the checkbox visible whatever the row layout sets, so each class row can
                // be ticked.
                singleitemCheckBox.setVisibility(View.VISIBLE);


            }
        }

    }

}
