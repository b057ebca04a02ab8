/*
 * Fills a list of coupon rows from Model_Coupons items: the coupon code, a thumbnail loaded with
 * Picasso, and up to two message lines parsed from one string. Tapping a row hands its code to the
 * static changeCouponCodeInBuyPackage callback, which the host must set before any tap. Renewal
 * state read from Buy_Pager statics and the Singleton package id decides whether a row is greyed
 * out and whether its code may be applied. Binding also writes the screen density bucket to
 * PPUConstants.SCREEN_SIZE, and tapping a code that contains "EYSE" records a flag in shared
 * preferences.
 */
package com.Mivinex.Sysavan.Adapters;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Pager;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.Models.Model_Coupons;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.Mivinex.Sysavan.Utility.SetImage;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.com.em.util.Constants;
import com.com.em.util.Util;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Coupons_Feature_List_Adapter extends RecyclerView.Adapter<Coupons_Feature_List_Adapter.MyViewHolder> {
    /**
     * Shared by every instance; it is assigned from outside this class and called from each row's
     * click listener.
     */
    public static ChangeCouponCodeInBuyPackage changeCouponCodeInBuyPackage;
    private final static int TYPE_HEADER = 0;
    private final static int TYPE_FOOTER = 1;
    private Context mContext;
    public static int item_pos;
    public static ArrayList<Model_Buy_ValidityList> list_data = null;
    int lastPosition = -1;
    String currency_type = "";
    RadioGroup radioGroup;
    private int lastCheckedPosition = -1;
    SharedPreferences pref;
    SetImage setAssest;
    int tab_pos;

    ArrayList<Model_Coupons> featuresList = new ArrayList<Model_Coupons>();

    /**
     * The list is stored as passed, so later changes to it show up on the next bind.
     */
    public Coupons_Feature_List_Adapter(Context context, ArrayList feature_list,int tab_positon) {

        mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.featuresList = feature_list;
        this.tab_pos = tab_positon;
        setAssest = new SetImage();
        // Country "ZA" gets an "R " prefix; any other country gets the rupee sign.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
              currency_type="R ";
        } else {
            currency_type="\u20b9 ";
        }
    }


    @Override
    public int getItemCount() {
        // Both country branches give the same result: the list size, or 0 when the list is null or
        // empty.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            }
        } else {
            if (featuresList != null && featuresList.size() > 0) {
                return featuresList.size();
            }
        }
        return 0;


    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        try {
            // The bounds check skips positions past the list; the whole bind sits in a try block,
            // so a failing item leaves the row partly bound and only prints the error.
            if (position <= featuresList.size() - 1) {
                if (featuresList.get(position).getCoupon_code() != null) {
                    holder.couponcode.setText(featuresList.get(position).getCoupon_code());
                } else {
                    holder.couponcode.setText("");
                }

                try {
                    // The density bucket is recomputed on each bind and stored in a shared
                    // constant.
                    PPUConstants.SCREEN_SIZE = getDensityName(mContext);
                    String filepath = featuresList.get(position).getCoupon_thumb();
                    String[] fieldlist = filepath.split("ess_icons");

                    String url = featuresList.get(position).getCoupon_thumb();
                    // Only the placeholder drawable depends on the permission check; the same
                    // thumbnail URL is loaded in both cases.
                    if (Util.checkWebGatePermission(549,"")) {
                        Picasso.with(mContext).load(url).placeholder(R.drawable.img_placeholder_new).into(holder.couponImage);
                    } else {
                        Picasso.with(mContext).load(url).placeholder(R.drawable.img_placeholder_alonegirl).into(holder.couponImage);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (featuresList.get(position).getMessages() != null && !featuresList.get(position).getMessages().isEmpty()) {
                    // Double quotes and square brackets are stripped, then the text is split on
                    // commas: ["Flat 10%","Min 500"] becomes Flat 10%,Min 500 and then the entries
                    // "Flat 10%" and "Min 500". A comma inside one message splits that message as
                    // well.
                    String[] array = featuresList.get(position).getMessages().replaceAll("[\\\"\\[\\]]", "").split(",");
                    holder.couponsMessage_new.setVisibility(View.VISIBLE);
                    // The second line is made visible and blanked first, so it stays empty when
                    // there is only one entry or the second entry is the literal "null".
                    holder.couponsMessage_new.setText("");
                    if (array.length > 0) {
                        if (array[0] != null && !array[0].equalsIgnoreCase("null")) {
                            holder.couponsMessages.setText(array[0]);
                        }
                        if (array.length > 1) {
                            if (array[1] != null && !array[1].equalsIgnoreCase("null")) {
                                // Backslashes are removed from the second message only.
                                holder.couponsMessage_new.setText(array[1].replace("\\", ""));
                            }
                        }
                    }

                } else {
                    // With no messages, a default hint is shown and the second line is hidden.
                    holder.couponsMessages.setText("Use above code");
                    holder.couponsMessage_new.setVisibility(View.GONE);
                }
                // When Buy_Pager holds a reference number, a renewal package id and a paid amount,
                // and the current package is that renewal package, all three texts turn grey,
                // matching the click handler's refusal below.
                if (Buy_Pager.reference_number != null && Buy_Pager.reference_number != "" && Buy_Pager.package_id_renewal != null && Buy_Pager.package_id_renewal != "" && Buy_Pager.paid_amount != null && Buy_Pager.paid_amount != "") {
                    if (Singleton.getInstance().package_id.equalsIgnoreCase(Buy_Pager.package_id_renewal)) {
                        holder.couponsMessages.setTextColor(Color.GRAY);
                        holder.couponsMessage_new.setTextColor(Color.GRAY);
                        holder.couponcode.setTextColor(Color.GRAY);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            holder.lnr_code.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The code is read back from the bound TextView, so it is whatever
                    // onBindViewHolder displayed, empty when the item had no code.
                    String coupon_code = (String) holder.couponcode.getText();
                    // The "applied" flag is written before the renewal check, so it is stored even
                    // when the coupon is then refused.
                    if (coupon_code != null && coupon_code.contains("EYSE")) {
                        SharedPreferences.Editor editor = SharedPrefrences.setPreferences(mContext);
                        editor.putString("eyse_coupon", "applied");
                        editor.apply();
                    }
                    try {
                        // Same renewal test as in binding: renewing the current package shows a
                        // toast instead of applying, any other case passes the code to the
                        // callback, and a null callback ends in the catch block.
                        if (Buy_Pager.reference_number != null && Buy_Pager.reference_number != "" && Buy_Pager.package_id_renewal != null && Buy_Pager.package_id_renewal != "" && Buy_Pager.paid_amount != null && Buy_Pager.paid_amount != "") {

                            // Coupons cannot be applied when renewing the same package
                            if (Singleton.getInstance().package_id.equalsIgnoreCase(Buy_Pager.package_id_renewal)) {
                                Toast.makeText(mContext, Constants.coupon_not_applicable, Toast.LENGTH_LONG).show();
                            } else {
                                changeCouponCodeInBuyPackage.changeEditCouponText(coupon_code);
                            }
                        } else {
                            changeCouponCodeInBuyPackage.changeEditCouponText(coupon_code);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception ie) {
            ie.printStackTrace();
        }
    }

    String[] values2 = {
            "1. Content Pieces(500) ",
            "2. Chapters (All as per CBSE ",
            "3. Unlimited comprehensive Assessments"};

    public interface ChangeCouponCodeInBuyPackage {
        public void changeEditCouponText(String coupon_code);
    }

    /**
     * Maps display density to an asset bucket, testing thresholds from high to low: 2.625 gives
     * "3x", 1.5 gives "2x", and 1.0 gives "3x" on a tablet but "1x" otherwise. Densities from 2.0
     * up to 4.0 share "3x".
     */
    private static String getDensityName(Context context) {
        double density = context.getResources().getDisplayMetrics().density;
        if (density >= 4.0) {
            return "4x";
        }
        if (density >= 3.0) {
            return "3x";
        }
        if (density >= 2.0) {
            return "3x";
        }
        if (density >= 1.5) {
            return "2x";
        }
        if (density >= 1 && Device_info.isTablet(context)) {
            return "3x";
        }

        if (density >= 1.0) {
            return "1x";
        }
        return "1x";
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // One layout serves every row; the view type is kept as the view's tag.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.buy_package_feature_couponslist, parent, false);
        v.setTag(viewType);

        return new MyViewHolder(v);


    }


    /**
     * Holds the row views found by id in the coupon layout; lnr_code is the tap target that
     * applies the code.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView flatOff;
        TextView couponsMessages, couponsMessage_new, couponcode;
        ImageView couponImage;
        LinearLayout lnr_code;


        public MyViewHolder(View view) {
            super(view);
            couponsMessages = (TextView) view.findViewById(R.id.couponsMessages);
            couponsMessage_new = (TextView) view.findViewById(R.id.couponsMessage_new);
            couponcode = (TextView) view.findViewById(R.id.couponcode);
            couponImage = (ImageView) view.findViewById(R.id.couponImage);
            lnr_code = (LinearLayout) view.findViewById(R.id.lnr_code);


        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }


    }


}
