/*
 * Binds a list of subscription records to RecyclerView rows, choosing each card image, validity
 * text and visible action buttons from the record's status, subscription type, recurring status
 * and renewable flag. Tapping an active or embedded row opens a detail screen with the record. The
 * renew button opens the purchase pager, and the options menu leads to renew or deactivate dialogs
 * when a connection is present. The cancel button runs a two-step confirmation dialog. Its second
 * confirmation starts a background task that posts the body from getJOBJECTVoucherNewCheck, stores
 * the reply in a shared field, and reads its status in onPostExecute.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.MyPackages.Deactivate_Package_dialog;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.Mivinex.Sysavan.Utility.WebUtils;
import com.Mivinex.indonesia.indo_lpt.lptbean.Example;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.com.em.Renew_License_dialog;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Adapter_MySubscription_N_IN extends RecyclerView.Adapter<Adapter_MySubscription_N_IN.MyViewHolder> {

    private Activity activity;
    /**
     * Must be non-null, because getItemCount and onBindViewHolder call it directly.
     */
    private ArrayList<Example> values = null;
    String where_from;
    /**
     * Static, so every adapter instance shares it and each constructor call overwrites it with its
     * own activity. View holders read it for fonts, and the cancel task uses it as its context.
     */
    static Context mycontext;
    /**
     * Shared across all binds. Each row with a non-null validTill rewrites it before the
     * recurring-status check reads it.
     */
    String validTillDate;
    /**
     * Written by the background cancel request and read by onPostExecute. It starts empty, so if
     * the first request fails the JSON parse throws and no toast appears.
     */
    String resultVoucherAppliedNewCheck;
    long pendingTime;
    String pendingDate;
    List<SubjectDetail> model_subject_chapters;

    /**
     * Both where_from and model_subject_chapters are first given defaults and then replaced by the
     * arguments, so the passed values are what stay. A null where_from makes the equalsIgnoreCase
     * checks in onBindViewHolder throw, and the surrounding try blocks catch it.
     */
    public Adapter_MySubscription_N_IN(Activity activity, ArrayList<Example> values, String where_from, ArrayList<SubjectDetail> model_subject_chapters) {
        this.resultVoucherAppliedNewCheck="";
        this.activity = activity;
        this.where_from="";
        this.validTillDate = "";
        this.pendingDate = "";
        this.model_subject_chapters = new ArrayList<>();
        this.model_subject_chapters = model_subject_chapters;
        // Set before any view holder can be created, because MyViewHolder reads this static
        // context when it applies fonts.
        mycontext = activity;
        this.values = values;
        this.where_from = where_from;
    }

    @Override
    public int getItemCount() {
        // A list size is never negative, so this returns values.size(). An empty list gives zero
        // rows.
        return (values.size() > 0) ? values.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any running animation when a row leaves the window, so a recycled view does not
        // carry it into its next position.
        holder.clearAnimation();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.my_subscription_row, parent, false);
        // Only one row layout is inflated, whatever the view type. The type is kept on the view as
        // its tag.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The outer try catches anything in the bind, including a failed values.get. The exception
        // is printed and the row keeps whatever its recycled views already showed.
        try {
            final Example venue = values.get(position);
            try {
                if (null != venue.getValidTill()){
                        // A validTill without ":" is handed to formatLongDate, which reads it as
                        // epoch milliseconds. A value with a time part keeps only the text before
                        // the first space, so "YYYY-MM-DD hh:mm:ss" becomes "YYYY-MM-DD".
                        if (!venue.getValidTill().contains(":")){
                            validTillDate = DateFormat.formatLongDate(venue.getValidTill());
                        }else {
                            try {
                                validTillDate = venue.getValidTill().split(" ")[0];
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // The expired list shows a gray fixed expired label. Other lists show a
                        // yellow label with the package validity in days, built from the localized
                        // Valid_ and days constants.
                        if (where_from.equalsIgnoreCase("expired")) {
                            holder.valid_till_txt.setTextColor(activity.getResources().getColor(R.color.sch_pro_test_gray_color));
                            holder.valid_till_txt.setText(Constants.EXPIRED);
                        } else {
                            holder.valid_till_txt.setTextColor(activity.getResources().getColor(R.color.sch_pro_test_yellow_color));
                            holder.valid_till_txt.setText(Constants.Valid_ + " : " +venue.getPackageValidity()+" "+Constants.days);
                        }
                        // A recurring_status of 1 shows the cancel button and hides the date. A
                        // status of 2 hides cancel and writes the formatted date into validdate
                        // without changing its visibility. Any other status hides both.
                        if (venue.getRecurring_status() == 1) {
                            holder.cancelsub.setVisibility(View.VISIBLE);
                            holder.validdate.setVisibility(View.GONE);
                        } else if (venue.getRecurring_status() == 2){
                            holder.cancelsub.setVisibility(View.GONE);
                            holder.validdate.setText(Constants.Valid_ + " : " + validTillDate);
                        } else {
                            holder.cancelsub.setVisibility(View.GONE);
                            holder.validdate.setVisibility(View.GONE);
                        }
                } else {
                    // With no validTill the label is cleared and the date hidden. The cancel
                    // button's visibility is left as the recycled view had it.
                    holder.valid_till_txt.setText("");
                    holder.validdate.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                if (null != venue.getPackageName()) {
                    holder.packet_name.setText(venue.getPackageName());
                }

                if (where_from.equalsIgnoreCase("expired")) {
                    holder.packet_name.setTextColor(activity.getResources().getColor(R.color.black_semi_transparent));
                } else {
                    holder.packet_name.setTextColor(activity.getResources().getColor(R.color.colorBlue));
                }

                //Card image depends on the subscription type and status
                if (venue.getSubscriptionType() != null && venue.getSubscriptionType().equalsIgnoreCase("package")) {
                    // Status codes "1", "4", "5", "6" and "8" count as active here and in the
                    // click check below. A null status throws, and the catch below then skips
                    // every later binding step for this row, including the listeners.
                    if ((venue.getStatus().equals("1") || venue.getStatus().equals("4") || venue.getStatus().equals("5")
                            || venue.getStatus().equals("6")  || venue.getStatus().equals("8"))) {
                        Picasso.with(activity).load(R.drawable.subscription_active)
                                .placeholder(R.drawable.subscription_active).error(R.drawable.subscription_active).into(holder.img_url);
                    } else {
                        Picasso.with(activity).load(R.drawable.pack_expire_n_in)
                                .placeholder(R.drawable.pack_expire_n_in).error(R.drawable.pack_expire_n_in).into(holder.img_url);
                    }
                } else {
                    // Any type other than "package", including a null type, takes the voucher
                    // images.
                    if ((venue.getStatus().equals("1") || venue.getStatus().equals("4") || venue.getStatus().equals("5")
                            || venue.getStatus().equals("6") || venue.getStatus().equals("8"))) {
                        Picasso.with(activity).load(R.drawable.voucher_acive_n_in)
                                .placeholder(R.drawable.voucher_acive_n_in).error(R.drawable.voucher_acive_n_in).into(holder.img_url);
                    } else {
                        Picasso.with(activity).load(R.drawable.voucher_expire_n_in)
                                .placeholder(R.drawable.voucher_expire_n_in).error(R.drawable.voucher_expire_n_in).into(holder.img_url);
                    }
                }

                // A click listener is attached only for active statuses or the "embedded" type.
                // Other rows get no listener set in this bind.
                if (venue.getStatus().equals("1") || venue.getStatus().equals("4") || venue.getStatus().equals("5")
                        || venue.getStatus().equals("6") || venue.getStatus().equals("8") || venue.getSubscriptionType().equals("embedded")) {
                    holder.li_parent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // The whole record travels as a parcelable under "packageDetails", and
                            // the list origin goes under "where_from_".
                            bundle.putParcelable("packageDetails", venue);
                            bundle.putString("where_from_", where_from);
                            Intent in = new Intent(activity, MyPackageDetails_N_IN.class);
                            in.putExtras(bundle);
                            activity.startActivity(in);
                        }
                    });
                }

                // The options menu appears only for "embedded" subscriptions, which is where the
                // renew and deactivate dialogs are reached.
                if (venue.getSubscriptionType() != null && venue.getSubscriptionType().equals("embedded")) {
                    holder.optionsMenu.setVisibility(View.VISIBLE);
                } else {
                    holder.optionsMenu.setVisibility(View.GONE);
                }

                // The renew button shows only when renewable is exactly the string "1". A null
                // value hides it.
                if (venue.getRenewable() != null && venue.getRenewable().equals("1")) {
                    holder.renewsub.setVisibility(View.VISIBLE);
                } else {
                    holder.renewsub.setVisibility(View.GONE);
                }

                //The cancel button is only visible when recurring_status is 1

                holder.cancelsub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reuses the purchase dialog layout and relabels its buy and cancel texts
                        // as yes and no, with the cancellation title and confirmation prompt.
                        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
                        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
                        View dialogView = inflater.inflate(R.layout.dailog_subscriptionpackage, null);
                        dialogBuilder.setView(dialogView);
                        final TextView btncancel = (TextView) dialogView.findViewById(R.id.btn_cancel);
                        final TextView buybtn = (TextView) dialogView.findViewById(R.id.btn_buy);
                        ImageButton cancelbtn = (ImageButton) dialogView.findViewById(R.id.lnrimg);
                        final TextView title = (TextView) dialogView.findViewById(R.id.txt_title);
                        final TextView tv_end_quiz = (TextView) dialogView.findViewById(R.id.tv_end_quiz);
                        title.setText(Constants.pack_cancellation_text);
                        tv_end_quiz.setText(Constants.confirm_cancellation);
                        buybtn.setText(Constants.yes);
                        btncancel.setText(Constants.no);

                        final AlertDialog dialog = dialogBuilder.create();
                        dialog.show();

                        buybtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    // The confirmation takes two steps. The first yes, while "no"
                                    // is still visible, rewrites the title with the cancellation
                                    // message and hides "no". Only a second yes, with "no" already
                                    // gone, sends the request.
                                    if (btncancel.getVisibility() == View.VISIBLE) {
                                        try {
                                            // Takes the date part of validTill and splits it on
                                            // "-". If there are fewer than three pieces, the
                                            // exception is caught, "no" stays visible and the
                                            // dialog never moves to the request step.
                                            String[] set_text = venue.getValidTill().split(" ")[0].split("-");
                                            String year = set_text[2];
                                            String month = "";
                                            String mont = set_text[1];
                                            // Maps a two-digit month to a name, for example "07"
                                            // to "July". Any value outside "01" to "12" leaves
                                            // month empty, so the title then has a blank where the
                                            // month should be.
                                            if (mont.equals("01")) {
                                                month = "Jan";
                                            } else if (mont.equals("02")) {
                                                month = "Feb";
                                            } else if (mont.equals("03")) {
                                                month = "March";
                                            } else if (mont.equals("04")) {
                                                month = "April";
                                            } else if (mont.equals("05")) {
                                                month = "May";
                                            } else if (mont.equals("06")) {
                                                month = "June";
                                            } else if (mont.equals("07")) {
                                                month = "July";
                                            } else if (mont.equals("08")) {
                                                month = "August";
                                            } else if (mont.equals("09")) {
                                                month = "September";
                                            } else if (mont.equals("10")) {
                                                month = "October";
                                            } else if (mont.equals("11")) {
                                                month = "November";
                                            } else if (mont.equals("12")) {
                                                month = "December";
                                            }
                                            // The title is built from the third dash-separated
                                            // piece, held in year, followed by the month name.
                                            title.setText(Constants.we_have_cancelled_your_em_pkg + " " + year + " " + month + ".");
                                            btncancel.setVisibility(View.GONE);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        // Sends the recurring subscription id and order id using
                                        // the static context of the most recently built adapter.
                                        // The dialog is hidden rather than dismissed.
                                        new UpdateVoucherActivationNewCheck(mycontext, venue.getRecurring_subscription_id(), venue.getOrder_id()).execute();
                                        dialog.hide();
                                    }
                                } catch (Exception e) {}
                            }
                        });
                        // The "no" text and the close image button both just dismiss the dialog.
                        // No request is sent.
                        btncancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {}
                            }
                        });
                        cancelbtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {}
                            }
                        });


                    }
                });

                holder.renewsub.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the purchase pager with the package id, the reference number from
                        // the record's package details and the paid amount.
                        Intent intent = new Intent(activity, Buy_Pager.class);
                        intent.putExtra("packageId", venue.getPackageId());
                        intent.putExtra("reference_number",venue.getPackageDetails().getReferenceNumber());
                        intent.putExtra("paid_amount",venue.getPaidAmnount());
                        activity.startActivity(intent);
                    }
                });

                holder.optionsMenu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The menu is inflated fresh on each tap, and it needs at least two items.
                        // Each of the first two titles is swapped for its localized constant only
                        // when it equals the exact English literal, including the "LIcense"
                        // spelling.
                        PopupMenu popupMenu = new PopupMenu(activity, holder.optionsMenu);
                        popupMenu.inflate(R.menu.menu_licensed_package);
                        if (popupMenu.getMenu().getItem(0).getTitle().equals("Deactivate")) {
                            popupMenu.getMenu().getItem(0).setTitle(Constants.Deactivate);
                        }
                        if (popupMenu.getMenu().getItem(1).getTitle().equals("Renew LIcense")) {
                            popupMenu.getMenu().getItem(1).setTitle(Constants.Renew_License);
                        }

                        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                            @Override
                            public boolean onMenuItemClick(MenuItem item) {
                                // Both actions need a connection check first. Without a connection
                                // they show a long toast instead. Returning true marks the click
                                // as handled for any item.
                                switch (item.getItemId()) {
                                    case R.id.action_renew:
                                        if (Util.checkInternetConnection(activity)) {
                                            new Renew_License_dialog(activity).showWarningDialog();
                                        } else {
                                            Toast.makeText(activity, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                                        }
                                        break;

                                    case R.id.action_deactivate:
                                        if (Util.checkInternetConnection(activity)) {
                                            new Deactivate_Package_dialog(activity).showWarningDialog();
                                        } else {
                                            Toast.makeText(activity, Constants.internetConnectionIsRequired, Toast.LENGTH_LONG).show();
                                        }
                                        break;
                                }
                                return true;
                            }
                        });
                        popupMenu.show();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Looks up each row view once. It applies fonts through the static mycontext, so an adapter
     * must already have been constructed, and the renew and cancel labels are set once per holder
     * rather than on every bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView packet_name, valid_till_txt;
        ImageView img_url;
        RelativeLayout li_parent;
        TextView optionsMenu;
        LinearLayout cancelsub;
        TextView validdate;
        TextView textRenew;
        LinearLayout renewsub;
        TextView cancelSubText;
        public MyViewHolder(View view) {
            super(view);
            valid_till_txt = (TextView) view.findViewById(R.id.packet_date);
            packet_name = (TextView) view.findViewById(R.id.packet_name);
            img_url = (ImageView) view.findViewById(R.id.img_url);
            li_parent = (RelativeLayout) view.findViewById(R.id.relative);
            optionsMenu = (TextView) view.findViewById(R.id.optionsMenu);
            cancelsub = (LinearLayout) view.findViewById(R.id.cancelsub);
            validdate = (TextView) view.findViewById(R.id.validdate);
            textRenew = (TextView) view.findViewById(R.id.textRenew);
            cancelSubText = (TextView) view.findViewById(R.id.cancelSubText);

            renewsub = (LinearLayout) view.findViewById(R.id.renewsub);

            GenericFontManager.setFontFamily(mycontext,valid_till_txt, 2);
            GenericFontManager.setFontFamily(mycontext,packet_name, 1);

            textRenew.setText(Constants.renew_sub);
            cancelSubText.setText(Constants.cancel_sub);
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }

    /**
     * Loads the URL only when it is non-null and non-empty, using the background drawable as both
     * placeholder and error image. Otherwise the ImageView is left unchanged.
     */
    public void setImage(String data, ImageView img_url) {
        boolean validImage = (data != null);
        validImage = validImage && data.length() > 0;
        if (validImage) {
            Picasso.with(activity).load(data)
                    .placeholder(R.drawable.background).error(R.drawable.background).into(img_url);
        }
    }

    /**
     * Posts the cancel request off the main thread. It stores the reply in the adapter's
     * resultVoucherAppliedNewCheck field instead of returning it, and onPostExecute, which runs
     * after doInBackground finishes, reads it back.
     */
    private class UpdateVoucherActivationNewCheck extends AsyncTask<String, Void, String> {
        Context context;
        String subId;
        String orderId;
        String response;

        public UpdateVoucherActivationNewCheck(Context context, String subId, String orderId) {
            this.context = context;
            this.subId = subId;
            this.orderId = orderId;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            try {
                // The endpoint is the payment process path under the domain prefix from
                // PPUConstants. If the call throws, the shared field keeps its previous value.
                resultVoucherAppliedNewCheck = WebUtils.getPostResponse(context, getJOBJECTVoucherNewCheck(subId, orderId), PPUConstants.Fetch_Prefixdomainname(context) + "api/v1.0/paymentprocess", "Reedem Voucher", "Voucher");

            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                // Only a "status" of "success" shows the toast. Any other status, or a reply that
                // is not JSON, shows nothing.
                final String response = new JSONObject(resultVoucherAppliedNewCheck).getString("status");
                if (response.equals("success")) {
                    Toast.makeText(context, Constants.subscription_cancelled_successfully, Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds the cancel request body. Request_type is cancel_subscription, the subscription and
     * order ids come from the row, and the other fields are zero or blank. A one-element "package"
     * array holds the package_id from the Singleton. A JSONException is printed and the object
     * built so far is returned.
     */
    public JSONObject getJOBJECTVoucherNewCheck(String subscriptionId, String orderId) {
        JSONObject job = new JSONObject();
        try {
            job.put("request_type", "cancel_subscription");
            job.put("category_type_id","");
            job.put("category_name","");
            job.put("transaction_amount","0");
            job.put("coupon_id","");
            job.put("subscription_id", subscriptionId);
            job.put("coupon_code","");
            job.put("order_id",orderId);
            job.put("apikey","YOUR_API_KEY");

            JSONArray jsonArray = new JSONArray();
            JSONObject jsonObject = new JSONObject();
            // Read from the shared Singleton at call time, not from the row being cancelled.
            jsonObject.put("package_id", Singleton.getInstance().package_id);
            jsonObject.put("purchase_date","");
            jsonObject.put("pkg_payment_type","razorpay");
            jsonObject.put("pkg_payment_details","");
            jsonObject.put("pkg_activation_date","");
            jsonObject.put("discount_amount","0");
            jsonObject.put("package_price","0");
            jsonObject.put("paid_price","0");
            jsonObject.put("currency","INR");
            jsonObject.put("package_name","");
            jsonObject.put("board_id","");
            jsonObject.put("class_id","");
            jsonObject.put("subject_id","");
            jsonObject.put("unique_package_id","");
            jsonObject.put("valid_till","");
            jsonObject.put("days","");
            jsonObject.put("status","success");
            jsonObject.put("purchase_id","");
            jsonObject.put("transaction_product_type","");
            jsonObject.put("ip","");
            jsonObject.put("package_category_type","");

            jsonArray.put(jsonObject);
            job.put("package", jsonArray);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return job;
    }
}
