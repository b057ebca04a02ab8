/*
 * Shows a list of packages, each with a name, a validity, a price and a BUY or PURCHASED button,
 * and drives the purchase flow when a row is tapped. Taps on the buy button or on the details text
 * reach the holder's click handler, which reads the row position back from the tapped view's tag.
 * The details dialog's PROCEED button feeds into the same purchase routine. That routine checks
 * the network and the purchased flag, copies the chosen package into the Singleton, and then
 * either starts the payment screen or opens the subscription dialog, depending on tab_pos.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Package_Detail_Payment;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;

import java.util.ArrayList;

public class Adapter_Buy_Package_IIT_Or_Other extends RecyclerView.Adapter<Adapter_Buy_Package_IIT_Or_Other.MyViewHolder> {

    /**
     * Static, so building another adapter replaces the context and list seen by every instance of
     * this class. The context must be an Activity, because the purchase routine casts it to one.
     */
    private static Context mContext;
    public static ArrayList<Model_Buy_ValidityList> list_data;
    SharedPreferences pref;
    int lastPosition = -1, tab_pos;
    String currency_type = "";
    /**
     * Position of the row most recently sent to the purchase routine. It is public and static, so
     * code outside this adapter can read the last selection.
     */
    public static int item_pos;
    SetImage setAssest;
    /**
     * Highest position that has already played the slide-in animation; -1 means none has, so row 0
     * animates on its first bind.
     */
    private int lastCheckedPosition = -1;

    public Adapter_Buy_Package_IIT_Or_Other(Context context, ArrayList<Model_Buy_ValidityList> list_1, int tab_pos) {
        mContext = context;
        list_data = list_1;
        this.tab_pos = tab_pos;
        setAssest = new SetImage();

        // Picks the currency prefix once, for the whole adapter: "R. " when FetchCounterName
        // returns "ZA" in any letter case, and "Rs. " for any other value.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            currency_type = "R. ";
        } else {
            currency_type = "Rs. ";
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relative, r1;
        TextView subject_name1, txt_for_rs, txt_iball_price, valid_txt, packge_detail_text;
        ImageView logo_img1;
        CardView cardview_validity_based1;
        TextView txt_buy_package;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            r1 = (RelativeLayout) itemView.findViewById(R.id.r1);
            subject_name1 = (TextView) itemView.findViewById(R.id.subject_name1);
            txt_for_rs = (TextView) itemView.findViewById(R.id.txt_for_rs);
            txt_iball_price = (TextView) itemView.findViewById(R.id.txt_iball_price);
            valid_txt = (TextView) itemView.findViewById(R.id.valid_txt);
            packge_detail_text = (TextView) itemView.findViewById(R.id.packge_detail_text);
            logo_img1 = (ImageView) itemView.findViewById(R.id.logo_img1);
            cardview_validity_based1 = (CardView) itemView.findViewById(R.id.cardview_validity_based1);
            txt_buy_package = (TextView) itemView.findViewById(R.id.txt_buy_package);
            // Adds strike-through to the paint flags without clearing the existing ones, so the
            // undiscounted price shows crossed out.
            txt_iball_price.setPaintFlags(txt_iball_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Both clickable views share one listener; onClick tells them apart by view id.
            txt_buy_package.setOnClickListener(this);
            packge_detail_text.setOnClickListener(this);


            // Tablets get a separate drawable for the row logo; the details dialog makes the same
            // choice.
            if (Device_info.isTablet(mContext)) {
                logo_img1.setImageResource(R.drawable.subject_based_package7_inch);
            } else {
                logo_img1.setImageResource(R.mipmap.subject_based_package);
            }
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }


        @Override
        public void onClick(View v) {
            // The position comes from the tag set in onBindViewHolder, so these views must be
            // bound before they can be clicked. The tag is parsed from its string form.
            int pos = Integer.parseInt(v.getTag().toString());
            switch (v.getId()) {
                case R.id.txt_buy_package:
                    BuyPackage(pos, v);
                    break;
                case R.id.packge_detail_text:
                    profile_dialog(mContext, pos);
                    break;
            }
        }
    }


    @Override
    public int getItemCount() {
        // An empty list yields 0 rows.
        return (list_data.size() > 0) ? list_data.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any slide-in still running on a view as it leaves the window, so the view is not
        // reattached in mid-animation.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.cardview_validity_based1.setTag(position);
        list_data.get(position).getCount();
        holder.subject_name1.setText(list_data.get(position).getDetail_name());
        holder.valid_txt.setText("Valid: " + list_data.get(position).getDays()+" Days");
        // Only the exact string "1" gets the singular form: "1" gives "Valid: 1 Day " and "30"
        // gives "Valid: 30 Days ".
        if (list_data.get(position).getDays().equalsIgnoreCase("1")) {
            holder.valid_txt.setText("Valid: " + list_data.get(position).getDays()+" Day ");
        } else {
            holder.valid_txt.setText("Valid: " + list_data.get(position).getDays()+" Days ");
        }

        // When the row's is_iball value is "yes", both prices are shown. For a price of "200" the
        // struck-through line reads "Rs. 200/-" and the main line reads "Rs. 170/- (15 % OFF)".
        if (list_data.get(position).getIs_iball().equalsIgnoreCase("yes")) {
            holder.txt_iball_price.setVisibility(View.VISIBLE);

            holder.txt_iball_price.setText(currency_type + list_data.get(position).getPrice() + "/-");
            holder.txt_for_rs.setText(currency_type + getDiscountPrice(list_data.get(position).getPrice(), "15") + "/- (15 % OFF)");
        } else {
            holder.txt_for_rs.setText(currency_type + list_data.get(position).getPrice() + "/-");
        }

        holder.relative.setBackgroundColor(setAssest.getRandomColor(list_data.get(position).getDetail_name()));

        // Any is_purchased value other than "no", in any case, shows the grey PURCHASED button.
        if (list_data.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            holder.txt_buy_package.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_logout_btn));
            holder.txt_buy_package.setText("BUY");
        } else {
            holder.txt_buy_package.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_btn_grey));
            holder.txt_buy_package.setText("PURCHASED");
        }

        // Stores the adapter position in each clickable view so that MyViewHolder.onClick and
        // BuyPackage know which list entry was tapped.
        holder.txt_buy_package.setTag(position);
        holder.packge_detail_text.setTag(position);

        setAnimation(holder.itemView, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_validity_row, parent, false);
        // Reloads the preferences each time a view holder is created.
        pref = SharedPrefrences.getPreferences(mContext);
        v.setTag(viewType);
        return new MyViewHolder(v);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Rows slide in from the left only the first time a higher position is bound, so scrolling
        // back up to rows already seen plays no animation.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    private void BuyPackage(int pos, View v) {

        // With no connection, nothing is written to the Singleton and only the
        // internet-unavailable snackbar is shown.
        if (Check_Connection.checkingMyNetworkConncetion(mContext)) {

            Singleton.getInstance().from_where = 2;

            // tab_pos 1 goes straight to the payment screen and keeps the package's unique id as
            // the subject id. Any other tab clears that id and opens the subscription dialog
            // instead.
            if (tab_pos == 1) {
                item_pos = pos;

                if (list_data.get(item_pos).getIs_purchased().equalsIgnoreCase("no")) {

                    Singleton.getInstance().package_id = list_data.get(item_pos).getDetail_id();
                    Singleton.getInstance().package_valid_till = list_data.get(item_pos).getValid_till();
                    Singleton.getInstance().package_days = list_data.get(item_pos).getDays();
                    Singleton.getInstance().package_name = list_data.get(item_pos).getDetail_name();
                    Singleton.getInstance().package_subject_id = list_data.get(item_pos).getUnique_package_id();

                    // Price and amount always hold the same value: the discounted one when
                    // is_iball is "yes", and the raw price otherwise. For "200" both become "170".
                    if (list_data.get(item_pos).getIs_iball().equalsIgnoreCase("yes")) {
                        Singleton.getInstance().package_price = getDiscountPrice(list_data.get(item_pos).getPrice(), "15");
                        Singleton.getInstance().package_amount = getDiscountPrice(list_data.get(item_pos).getPrice(), "15");
                    } else {
                        Singleton.getInstance().package_amount = list_data.get(item_pos).getPrice();
                        Singleton.getInstance().package_price = list_data.get(item_pos).getPrice();
                    }

                    // The payment screen is started after the Singleton fields are filled, so it
                    // can read the selected package from there.
                    Intent in = new Intent(mContext, Package_Detail_Payment.class);
                    mContext.startActivity(in);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

                } else {
                    Custom_Toast.showCustomAlertSnack("You have already purchased this package, please select another package.", mContext, v);
                }


            } else {
                item_pos = pos;


                if (list_data.get(item_pos).getIs_purchased().equalsIgnoreCase("no")) {

                    Singleton.getInstance().package_id = list_data.get(item_pos).getDetail_id();
                    Singleton.getInstance().package_valid_till = list_data.get(item_pos).getValid_till();
                    Singleton.getInstance().package_days = list_data.get(item_pos).getDays();
                    Singleton.getInstance().package_name = list_data.get(item_pos).getDetail_name();
                    Singleton.getInstance().package_subject_id = "";

                    if (list_data.get(item_pos).getIs_iball().equalsIgnoreCase("yes")) {
                        Singleton.getInstance().package_price = getDiscountPrice(list_data.get(item_pos).getPrice(), "15");
                        Singleton.getInstance().package_amount = getDiscountPrice(list_data.get(item_pos).getPrice(), "15");
                    } else {
                        Singleton.getInstance().package_amount = list_data.get(item_pos).getPrice();
                        Singleton.getInstance().package_price = list_data.get(item_pos).getPrice();
                    }

                    // Passes the package's id, subject counts, purchase state, unique id and name
                    // to the subscription dialog. The context is cast to Activity here as well.
                    Daiolog_Subscription.Dailog_PACKAGE_List((Activity) mContext,
                            list_data.get(item_pos).getDetail_id(),
                            list_data.get(item_pos).getSubject_added(), list_data.get(item_pos).getAllowed_subject_count(),
                            list_data.get(item_pos).getIs_purchased(), list_data.get(item_pos).getSubject_purchased(), list_data.get(item_pos).getUnique_package_id(), list_data.get(item_pos).getDetail_name());


                } else {
                    Custom_Toast.showCustomAlertSnack("You have already purchased this package, please select another package.", mContext, v);
                }

            }

        } else {
            Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, v);
        }


    }

    /**
     * Shows the package details in a modal dialog built over a transparent window background. It
     * fills the validity and price with the same singular/plural and discount rules that the list
     * row uses.
     */
    public void profile_dialog(Context context, final int pos) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.setContentView(R.layout.validity_buy_dialog);
        // Touching outside the dialog does not close it, so the Cancel or PROCEED buttons are the
        // way out.
        dialog.setCanceledOnTouchOutside(false);

        ImageView img = (ImageView) dialog.findViewById(R.id.imageView_round_new);
        TextView tv1 = (TextView) dialog.findViewById(R.id.validity);
        TextView tv2 = (TextView) dialog.findViewById(R.id.buyy_btn);
        TextView tv3 = (TextView) dialog.findViewById(R.id.cancell_btn);
        TextView tv4_ = (TextView) dialog.findViewById(R.id.textjustify);
        TextView tv5_ = (TextView) dialog.findViewById(R.id.amount);
        tv4_.setText("Package includes full access :");

        if (Device_info.isTablet(mContext)) {
            img.setImageResource(R.drawable.subject_based_package7_inch);
        } else {
            img.setImageResource(R.mipmap.subject_based_package);
        }


        // PROCEED is hidden for a purchased package, so the dialog can only start a purchase for
        // one still marked "no".
        if (list_data.get(pos).getIs_purchased().equalsIgnoreCase("no")) {
            tv2.setVisibility(View.VISIBLE);
        } else {
            tv2.setVisibility(View.GONE);
        }

        tv2.setText("PROCEED");


        if (list_data.get(pos).getDays().equalsIgnoreCase("1")) {
            tv1.setText("Validity : " + list_data.get(pos).getDays() + " Day ");
        } else {
            tv1.setText("Validity : " + list_data.get(pos).getDays() + " Days ");
        }

        if (list_data.get(pos).getIs_iball().equalsIgnoreCase("yes")) {
            tv5_.setText(currency_type + getDiscountPrice(list_data.get(pos).getPrice(), "15") + "/-");
        } else {
            tv5_.setText(currency_type + list_data.get(pos).getPrice() + "/-");
        }


        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The dialog is dismissed first; BuyPackage then runs its own network and
                // purchased-state checks for the same position.
                BuyPackage(pos, v);
            }
        });

        tv3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        if (Device_info.isTablet(mContext)) {
            // On tablets the dialog window is fixed at 600 pixels wide, since setLayout takes
            // pixels; on other devices the width comes from the layout.
            int width = 600;
            dialog.getWindow().setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        dialog.show();

    }

    // Always applies a 15% discount; returns "0" if the price cannot be parsed
    public String getDiscountPrice(String price, String percentage) {

        // Stays "0" when percentage is null or empty, or when the price fails to parse, since the
        // exception is swallowed.
        String discountedPrice = "0";
        if (percentage != null) {
            try {
                if (percentage.length() > 0) {

                    // Uses integer arithmetic, so the discount is rounded down before it is
                    // subtracted. For "99" the discount is 1485 / 100 = 14 and the result is "85";
                    // for "200" the discount is 30 and the result is "170".
                    int tenPercentPrice = (15 * (Integer.valueOf(price))) / 100;
                    int ninetyPercentPrice = (Integer.valueOf(price)) - tenPercentPrice;
                    discountedPrice = ninetyPercentPrice + "";
                }
            } catch (Exception e) {
            }
        }
        return discountedPrice;

    }


}
