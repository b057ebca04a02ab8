/*
 * Lists purchasable packages as animated cards and starts the purchase of the one the user picks.
 * Each card shows name, validity and price; a package flagged as iball shows its listed price
 * struck through next to a price 15 percent lower. The detail link opens a confirmation dialog
 * whose PROCEED button leads to the same purchase step. Purchase needs a network connection, logs
 * a price-page report, refuses packages already bought, and copies the chosen package into the
 * shared Singleton. On tab 1 it then goes straight to the payment screen, on other tabs to the
 * subscription dialog. The context must be an Activity, since it is cast to one for transitions
 * and dialogs.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Activity_Offline_Package;
import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.BuyModel.Package_Detail_Payment;
import com.Mivinex.Sysavan.Connection_Connector.Check_Connection;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.CustomView.Daiolog_Subscription;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Adapter_Buy_Package extends  RecyclerView.Adapter<Adapter_Buy_Package.MyViewHolder> {
    /**
     * Static, like list_data and item_pos, so every instance shares it, and the adapter
     * constructed last decides which context and list all instances use.
     */
    private static Context mContext;
    public static ArrayList<Model_Buy_ValidityList> list_data;
    SharedPreferences pref;
    /**
     * Highest position animated so far; see setAnimation.
     */
    int lastPosition = -1;
    String currency_type = "";
    private int lastCheckedPosition = -1;
    /**
     * Set to the position of the package passed to BuyPackage; public and static, so it can be
     * read outside this adapter.
     */
    public static int item_pos;
    int tab_pos;
    SetImage setAssest ;

    public Adapter_Buy_Package(Context context, ArrayList<Model_Buy_ValidityList> datalist, int tab_position) {
        mContext = context;
        list_data = datalist;
        tab_pos = tab_position;
        setAssest = new SetImage();
        // The currency prefix is fixed once per adapter: a counter name of ZA, in any case, gives
        // "R ", anything else gives "Rs. ".
        if(PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")){
            currency_type = "R ";
        }else{
            currency_type = "Rs. ";
        }
    }

    @Override
    public int getItemCount() {
        // Both branches return the list size, which is 0 for an empty list, so the counter name
        // does not change the count.
        if(PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")){
            if(list_data.size()>0){
                return list_data.size();
            }else{
                return 0;
            }
        }else{
            if(list_data.size()>0){
                return list_data.size();
            }else{
                return 0;
            }
        }
    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops any running slide-in so a recycled view is not reused mid-animation.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The card tag stores the bound position; the clickable texts get their own position tags
        // below, which MyViewHolder.onClick parses back.
        holder.cardview_validity_based1.setTag(position);
        if (position<= list_data.size() - 1) {
            holder.lay_footer.setVisibility(View.GONE);
            holder.relative.setVisibility(View.VISIBLE);
            list_data.get(position).getCount();
            holder.subject_name1.setText(list_data.get(position).getDetail_name());
            holder.valid_txt.setText("Valid: " + list_data.get(position).getDays() + " Days");
            // Exactly "1", ignoring case, gets the singular "Day"; any other value, including
            // "01", reads "Days".
            if(list_data.get(position).getDays().equalsIgnoreCase("1")){
                holder.valid_txt.setText("Valid: " + list_data.get(position).getDays() + " Day ");
            }else{
                holder.valid_txt.setText("Valid: " + list_data.get(position).getDays() + " Days ");
            }
            // For an iball package the struck-through text shows the listed price and the main
            // text the discounted one. A price of "200" shows "Rs. 200/-" crossed out and "Rs.
            // 170/- (15 % OFF)".
            if(list_data.get(position).getIs_iball().equalsIgnoreCase("yes")){
                holder.txt_iball_price.setVisibility(View.VISIBLE);
                holder.txt_iball_price.setText(currency_type+list_data.get(position).getPrice()+"/-");
                holder.txt_for_rs.setText(currency_type+getDiscountPrice(list_data.get(position).getPrice(),"15")+"/- (15 % OFF)");
            }else {
                holder.txt_for_rs.setText(currency_type+ list_data.get(position).getPrice() + "/-");
            }
            // The background colour comes from SetImage, using the package name.
            holder.relative.setBackgroundColor(setAssest.getRandomColor(list_data.get(position).getDetail_name()));
            holder.packge_detail_text.setTag(position);
        }else{
            holder.txt_know_more.setTag(position);
            holder.lay_footer.setVisibility(View.VISIBLE);
            holder.relative.setVisibility(View.GONE);
        }

        setAnimation(holder.itemView, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_tab_validity_n_in, parent, false);
        // The preferences are loaded here rather than in the constructor, so pref stays null until
        // the first holder is created. BuyPackage reads the user id from it.
        pref = SharedPrefrences.getPreferences(mContext);
        view.setTag(viewType);
        return new MyViewHolder(view);
    }

    private void setAnimation(View viewToAnimation, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimation.startAnimation(animation);
            // Raising the mark means rows already animated do not slide in again when rebound;
            // after rows 0 to 4 have shown, row 2 binds still and only row 5 and beyond animate.
            lastPosition = position;
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        android.widget.RelativeLayout relative, r1;
        TextView subject_name1, txt_for_rs, valid_txt, txt_iball_price, txt_know_more;
        ImageView logo_img1;
        TextView packge_detail_text;
        CardView cardview_validity_based1;
        RelativeLayout lay_footer;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative = (android.widget.RelativeLayout) itemView.findViewById(R.id.relative);
            r1 = (android.widget.RelativeLayout) itemView.findViewById(R.id.r1);
            subject_name1 = (TextView) itemView.findViewById(R.id.subject_name1);
            txt_for_rs = (TextView) itemView.findViewById(R.id.txt_for_rs);
            txt_iball_price = (TextView) itemView.findViewById(R.id.txt_iball_price);
            valid_txt = (TextView) itemView.findViewById(R.id.valid_txt);
            packge_detail_text = (TextView) itemView.findViewById(R.id.packge_detail_text);
            logo_img1 = (ImageView) itemView.findViewById(R.id.logo_img1);
            cardview_validity_based1 = (CardView) itemView.findViewById(R.id.cardview_validity_based1);
            // Strike-through is set once per holder, since this text only ever shows the
            // undiscounted price.
            txt_iball_price.setPaintFlags(txt_iball_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            lay_footer = (RelativeLayout) itemView.findViewById(R.id.lay_footer);
            txt_know_more = (TextView) itemView.findViewById(R.id.txt_know_more);
            // Only these two texts are wired to this handler; the dialog's PROCEED button calls
            // BuyPackage directly.
            txt_know_more.setOnClickListener(this);
            packge_detail_text.setOnClickListener(this);

            if (Device_info.isTablet(mContext)){
                logo_img1.setImageResource(R.drawable.subject_based_package7_inch);
            }else {
                logo_img1.setImageResource(R.mipmap.subject_based_package);
            }


        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {
            // The row is found from the tag set on the clicked view in onBindViewHolder, not from
            // the holder's adapter position.
            int position = Integer.parseInt(v.getTag().toString());
            switch (v.getId()) {
                case R.id.txt_buy_package:
                    BuyPackage(position, v);
                    break;
                case R.id.txt_know_more:
                    Intent intent = new Intent(mContext, Activity_Offline_Package.class);
                    // The offline screen receives the response held in Buy_Pager.responce_frgmnt,
                    // converted to a string.
                    intent.putExtra("offline_responce",""+Buy_Pager.responce_frgmnt);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    break;
                case R.id.packge_detail_text:
                    profile_dialog(mContext, position);
                    break;
            }
        }
    }

    /**
     * Requires a connection; without one only a snackbar is shown and nothing is logged or stored.
     */
    private void BuyPackage(int position, View v) {
        if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
            // Logs that this package's price was checked. It sends the user id from pref, the
            // name, price and validity date, and the fixed values "1" and "mobile".
            new JsonParser(mContext).send_PaymentProcessReport(mContext, pref.getString(PPUConstants.USERID, ""), "checked_price_page", list_data.get(position).getDetail_name(), list_data.get(position).getPrice(), list_data.get(position).getValid_till(), "1", "mobile");
            Singleton.getInstance().from_where = 2;
            // Tab 1 stores the package's unique id as the subject id and goes to the payment
            // screen. Other tabs leave the subject id empty and open the subscription dialog with
            // the package's subject counts.
            if (tab_pos == 1) {
                item_pos = position;
                if (list_data.get(position).getIs_purchased().equalsIgnoreCase("no")) {
                    Singleton.getInstance().package_id = list_data.get(position).getDetail_id();
                    Singleton.getInstance().package_valid_till = list_data.get(position).getValid_till();
                    Singleton.getInstance().package_days = list_data.get(position).getDays();
                    Singleton.getInstance().package_name = list_data.get(position).getDetail_name();
                    Singleton.getInstance().package_subject_id = list_data.get(position).getUnique_package_id();
                    if(list_data.get(position).getIs_iball().equalsIgnoreCase("yes")){
                        // Price and amount both take the 15 percent discounted value for iball
                        // packages, matching what the card showed.
                        Singleton.getInstance().package_price = getDiscountPrice(list_data.get(position).getPrice(),"15");
                        Singleton.getInstance().package_amount = getDiscountPrice(list_data.get(position).getPrice(),"15");
                    }else{
                        Singleton.getInstance().package_amount = list_data.get(position).getPrice();
                        Singleton.getInstance().package_price = list_data.get(position).getPrice();
                    }
                    // The Intent carries no extras; the chosen package is left in the Singleton
                    // fields set above.
                    Intent i = new Intent(mContext, Package_Detail_Payment.class);
                    mContext.startActivity(i);
                    ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                } else {
                    Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, mContext,v);
                }
            } else {
                item_pos = position;
                if (list_data.get(item_pos).getIs_purchased().equalsIgnoreCase("no")) {
                    Singleton.getInstance().package_id = list_data.get(item_pos).getDetail_id();
                    Singleton.getInstance().package_valid_till = list_data.get(item_pos).getValid_till();
                    Singleton.getInstance().package_days = list_data.get(item_pos).getDays();
                    Singleton.getInstance().package_name = list_data.get(item_pos).getDetail_name();
                    Singleton.getInstance().package_subject_id = "";
                    if(list_data.get(item_pos).getIs_iball().equalsIgnoreCase("yes")){
                        Singleton.getInstance().package_price = getDiscountPrice(list_data.get(item_pos).getPrice(),"15");
                        Singleton.getInstance().package_amount = getDiscountPrice(list_data.get(item_pos).getPrice(),"15");
                    }else{
                        Singleton.getInstance().package_amount = list_data.get(item_pos).getPrice();
                        Singleton.getInstance().package_price = list_data.get(item_pos).getPrice();
                    }
                    // The dialog receives the subject added, allowed and purchased values. The
                    // purchased subjects are read through position, which equals item_pos here.
                    Daiolog_Subscription.Dailog_PACKAGE_List((Activity) mContext, list_data.get(item_pos).getDetail_id(), list_data.get(item_pos).getSubject_added(), list_data.get(item_pos).getAllowed_subject_count(), list_data.get(item_pos).getIs_purchased(), list_data.get(position).getSubject_purchased(), list_data.get(item_pos).getUnique_package_id(),list_data.get(item_pos).getDetail_name());

                } else {
                    Custom_Toast.showCustomAlertSnack(Constants.please_select_another_package, mContext, v);
                }
            }
        } else {
            Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, v);
        }
    }

    /**
     * Shows a confirmation dialog for one package, with validity and price worked out as on the
     * card. It cannot be dismissed by touching outside. PROCEED is shown only for packages not yet
     * purchased, and it closes the dialog before running BuyPackage for the same position.
     */
    public void profile_dialog(final Context context, final int position) {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.validity_buy_dialog);
        dialog.setCanceledOnTouchOutside(false);
        ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView_round_new);
        TextView validity = (TextView) dialog.findViewById(R.id.validity);
        TextView buyy_btn = (TextView) dialog.findViewById(R.id.buyy_btn);
        TextView cancell_btn = (TextView) dialog.findViewById(R.id.cancell_btn);
        TextView textjustify = (TextView) dialog.findViewById(R.id.textjustify);
        TextView amount = (TextView) dialog.findViewById(R.id.amount);
        if (Device_info.isTablet(mContext)){
            imageView.setImageResource(R.drawable.subject_based_package7_inch);
        }else {
            imageView.setImageResource(R.mipmap.subject_based_package);
        }
            textjustify.setText("Package includes full access :");

        if (list_data.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            buyy_btn.setVisibility(View.VISIBLE);
        } else {
            buyy_btn.setVisibility(View.GONE);
        }
            buyy_btn.setText("PROCEED");

        if(list_data.get(position).getDays().equalsIgnoreCase("1")){
            validity.setText("Validity : " + list_data.get(position).getDays() + " Day ");
        }else{
            validity.setText("Validity : " + list_data.get(position).getDays() + " Days ");
        }
        if(list_data.get(position).getIs_iball().equalsIgnoreCase("yes")){
            amount.setText(currency_type+getDiscountPrice(list_data.get(position).getPrice(),"15"));
        }else {
            amount.setText(currency_type + list_data.get(position).getPrice());
        }
        buyy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BuyPackage(position, v);
            }
        });
        cancell_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        if (Device_info.isTablet(mContext)){
            // Tablets get a fixed width of 600 pixels; other devices keep the default width.
            dialog.getWindow().setLayout(600, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    /**
     * Returns the price less 15 percent as a whole-number string, using integer division: "99"
     * gives 99*15/100 = 14 off, so "85". The discount argument only has to be non-null and
     * non-empty; its value is not used. A null or empty discount, or a price that Integer.valueOf
     * cannot parse, leaves off at 0, so "0" is returned.
     */
    public String getDiscountPrice(String price, String discount){
        int off  = 0 ;
        int dis = 0 ;
        try {
            if(discount!=null){
                if(discount.length()>0){
                    dis = Integer.valueOf(price)*15/100;
                    off =Integer.valueOf(price)-dis;
                }
            }
        } catch (Exception e) {

        }
        return ""+off;
    }
}
