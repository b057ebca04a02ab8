/*
 * Lists the packages that can be bought as cards with name, price, validity and image, and sends a
 * tapped package into the purchase flow. Binding reads adapter_list, and the holder's click
 * handler parses the position stored as the card's tag and passes it to BuyPackage. BuyPackage
 * requires a stored user id and a network connection. It then records the chosen package in
 * Singleton fields and, depending on tab_pos, either opens PackageDetails_N_IN or a subscription
 * dialog. The static list_data and item_pos hold the last tapped list and position beyond this
 * adapter's own life.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.PackageDetails_N_IN;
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
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class AdapterBuyOffline extends RecyclerView.Adapter<AdapterBuyOffline.MyViewHolder> {
    /**
     * list_data and item_pos are static, so every instance shares them. Each adapter reads its own
     * list and points list_data at it again when a package is tapped, and item_pos keeps the last
     * tapped position after this adapter is gone.
     */
    public static ArrayList<Model_Buy_ValidityList> list_data;
    /**
     * Own reference to the list passed at construction; binding, dialogs and clicks read this one
     * rather than the shared static list_data.
     */
    private final ArrayList<Model_Buy_ValidityList> adapter_list;
    public static int item_pos;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_HEADER = 0;
    String[] values2 = {"1. Content Pieces(500) ",
            "2. Chapters (All as per CBSE ", "3. Unlimited comprehensive Assessments"};
    /**
     * Highest position animated so far; -1 lets position 0 animate on first bind.
     */
    int lastPosition = -1;
    /**
     * Prefix put before every price shown by this adapter, chosen once in the constructor.
     */
    String currency_type = "";
    /**
     * Context of this adapter, used for dialogs, snackbars and activity starts.
     */
    private Context mContext;
    private int lastCheckedPosition = -1;
    SharedPreferences pref;
    int tab_pos;
    SetImage setAssest;

    public AdapterBuyOffline(Context context, ArrayList<Model_Buy_ValidityList> data, int tabb_pos) {
        mContext = context;
        // Preferences are read in BuyPackage for the stored user id that gates purchasing.
        pref = SharedPrefrences.getPreferences(mContext);
        list_data = data;
        adapter_list = data;
        this.tab_pos = tabb_pos;
        setAssest = new SetImage();
        // The counter name is read once here, so a change of counter afterwards does not change
        // the prefix of an existing adapter: "ZA" gives "R ", anything else gives the rupee sign.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            currency_type = "R ";
        } else {
            currency_type = "\u20B9 ";
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buy_tab_validity_n_in, parent, false);
        // The view type is stored as the row's tag, but onBindViewHolder later sets the card's own
        // tag to the position, and that card tag is the one onClick reads.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // Both branches below return the size of adapter_list, so an empty list yields 0 rows and
        // a list of 4 yields 4.
        final ArrayList<Model_Buy_ValidityList> list_data = adapter_list;

        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            if (list_data.size() > 0) {
                return list_data.size();
            } else {
                return 0;
            }
        } else {

            if (list_data.size() > 0) {
                return list_data.size();
            } else {
                return 0;
            }
        }

    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Stops a slide-in still running on a view leaving the screen, so it does not carry over
        // when RecyclerView reuses that view.
        holder.clearAnimation();

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final ArrayList<Model_Buy_ValidityList> list_data = adapter_list;
        // The position is stored as the card's tag so MyViewHolder.onClick can turn it back into
        // an index with Integer.parseInt.
        holder.cardview_validity_based1.setTag(position);
        // A position up to the last index shows the package row and hides the footer; a position
        // past the end would show only the footer.
        if (position <= list_data.size() - 1) {
            holder.lay_footer.setVisibility(View.GONE);
            holder.relative.setVisibility(View.VISIBLE);
            list_data.get(position).getCount();
            holder.subject_name1.setText(list_data.get(position).getDetail_name());
            holder.txt_for_rs.setText(currency_type + list_data.get(position).getPrice());
            // Both branches format the day count into Constants.valid in the same way, so a count
            // of "1" and any other count produce the same style of text.
            if (list_data.get(position).getDays().equalsIgnoreCase("1")) {
                holder.valid_txt.setText(String.format(com.com.em.util.Constants.valid, list_data.get(position).getDays()));
            } else {
                holder.valid_txt.setText(String.format(com.com.em.util.Constants.valid, list_data.get(position).getDays()));
            }
            // The holder constructor already set a placeholder drawable on this view; the
            // package's image URL is then passed to SetImage.load for the same view.
            setAssest.load(list_data.get(position).getDetail_image(), holder.logo_img1, mContext);
            System.out.println("astatus---->>>" + list_data.get(position).getIs_purchased());
        } else {
            holder.lay_footer.setVisibility(View.VISIBLE);
            holder.relative.setVisibility(View.GONE);
        }
        // Runs for every bind; setAnimation decides whether this position actually slides in.
        setAnimation(holder.itemView, position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView subject_name1, txt_for_rs, valid_txt;
        CircleImageView logo_img1;
        CardView cardview_validity_based1;
        RelativeLayout relative, r1, lay_footer;

        public MyViewHolder(View view) {
            super(view);
            relative = (RelativeLayout) view.findViewById(R.id.relative);
            r1 = (RelativeLayout) view.findViewById(R.id.r1);
            subject_name1 = (TextView) view.findViewById(R.id.subject_name1);
            txt_for_rs = (TextView) view.findViewById(R.id.txt_for_rs);
            valid_txt = (TextView) view.findViewById(R.id.valid_txt);
            logo_img1 = (CircleImageView) view.findViewById(R.id.logo_package);
            cardview_validity_based1 = (CardView) view.findViewById(R.id.cardview_validity_based1);
            lay_footer = (RelativeLayout) view.findViewById(R.id.lay_footer);
            cardview_validity_based1.setOnClickListener(this);
            // Tablets get the larger placeholder drawable and other devices get the mipmap one.
            if (Device_info.isTablet(mContext)) {
                logo_img1.setImageResource(R.drawable.validity_based_package_7_inch);
            } else {
                logo_img1.setImageResource(R.mipmap.validity_based_package);
            }
        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View view) {
            // The tag holds the adapter position set in onBindViewHolder, so this is the index
            // into adapter_list.
            final int tag = Integer.parseInt(view.getTag().toString());
            switch (view.getId()) {
                case R.id.cardview_validity_based1:
                    BuyPackage(tag, view);
                    break;

            }
        }
    }

    /**
     * Shows a confirmation dialog for one package; the buy button is visible only while its
     * purchase flag is "no" (case ignored), and it dismisses the dialog before calling BuyPackage
     * with the same position.
     */
    public void profile_dialog(Context c, final int position) {
        final ArrayList<Model_Buy_ValidityList> list_data = adapter_list;
        final Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.validity_buy_dialog);
        // Touching outside does not close the dialog; only the buy or cancel buttons do.
        dialog.setCanceledOnTouchOutside(false);
        CircleImageView logo_package = (CircleImageView) dialog.findViewById(R.id.logo_package);
        TextView validity = (TextView) dialog.findViewById(R.id.validity);
        TextView buyy_btn = (TextView) dialog.findViewById(R.id.buyy_btn);
        TextView cancell_btn = (TextView) dialog.findViewById(R.id.cancell_btn);
        TextView amnt_txt = (TextView) dialog.findViewById(R.id.amount);
        if (Device_info.isTablet(mContext)) {
            logo_package.setImageResource(R.drawable.validity_based_package_7_inch);
        } else {
            logo_package.setImageResource(R.mipmap.validity_based_package);
        }
        validity.setText(String.format(com.com.em.util.Constants.valid, list_data.get(position).getDays()));
        amnt_txt.setText(currency_type +
                list_data.get(position).getPrice());
        if (list_data.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            buyy_btn.setVisibility(View.VISIBLE);
        } else {
            buyy_btn.setVisibility(View.GONE);
        }
        buyy_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                BuyPackage(position, view);
            }
        });

        cancell_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    /**
     * Shows the payment layout in an untitled dialog with a transparent background that cannot be
     * closed by touching outside; no handlers are attached here.
     */
    public void success_dialog(Context c) {
        final Dialog dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.payment_buy);
        dialog.setCanceledOnTouchOutside(false);

        dialog.show();

    }

    /**
     * Points the shared static list at this adapter's list first, so code reading list_data
     * afterwards sees the list whose position pos was tapped.
     */
    private void BuyPackage(int pos, View view) {
        list_data = adapter_list;
        // A user id that is empty or equal to "id" (case ignored) counts as not logged in and goes
        // to the login dialog at the end.
        if (!pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("") && !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("id")) {
            if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
                // Marks in the singleton where the purchase flow was entered from, before the
                // report is sent and the next screen opens.
                Singleton.getInstance().from_where = 1;
                // Sends a "checked_price_page" report with the package name, price and validity
                // date for every logged-in, online tap, whether or not the package is already
                // bought.
                new JsonParser(mContext).send_PaymentProcessReport(mContext, pref.getString(PPUConstants.USERID, ""), "checked_price_page", list_data.get(pos).getDetail_name(), list_data.get(pos).getPrice(), list_data.get(pos).getValid_till(), "2", "mobile");
                // Tab 1 opens the package details screen; any other tab opens the subscription
                // package dialog instead.
                if (tab_pos == 1) {
                    // Records the tapped position statically even if the package turns out to be
                    // already purchased.
                    item_pos = pos;
                    if (list_data.get(pos).getIs_purchased().equalsIgnoreCase("no")) {

                        // The chosen package is kept in Singleton fields so later purchase screens
                        // can read it without the intent extras.
                        Singleton.getInstance().package_id = list_data.get(pos).getDetail_id();
                        Singleton.getInstance().package_amount = list_data.get(pos).getPrice();
                        Singleton.getInstance().package_valid_till = list_data.get(pos).getValid_till();
                        Singleton.getInstance().package_days = list_data.get(pos).getDays();
                        Singleton.getInstance().package_name = list_data.get(pos).getDetail_name();
                        Singleton.getInstance().package_subject_id=list_data.get(pos).getUnique_package_id();
                        Singleton.getInstance().package_price = list_data.get(pos).getPrice();
                        Intent intent = new Intent(mContext, PackageDetails_N_IN.class);
                        Bundle bundle = new Bundle();
                        bundle.putString(PPUConstants.paymnt_status, list_data.get(pos).getIs_purchased());
                        bundle.putString("pckg_id", list_data.get(pos).getDetail_id());
                        bundle.putString("uniquefeatures", list_data.get(pos).getUniquefeatures());
                        bundle.putString("description", list_data.get(pos).getDescription());
                        bundle.putString("packg_name", list_data.get(pos).getDetail_name());
                        bundle.putString("allowed_subject_count", list_data.get(pos).getAllowed_subject_count());
                        bundle.putString("is_subject_choose", list_data.get(pos).getSubject_added());
                        intent.putExtras(bundle);
                        String package_name = list_data.get(pos).getDetail_name();
                        Singleton.getInstance().package_name = package_name;
                        // Casting mContext to Activity for the transition requires that the
                        // adapter was built with an Activity context, otherwise a
                        // ClassCastException follows.
                        mContext.startActivity(intent);
                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    } else {
                        Custom_Toast.showCustomAlertSnack("You have already purchased this package, please select another package.", mContext, view);
                    }
                } else {

                    item_pos = pos;
                    if (list_data.get(pos).getIs_purchased().equalsIgnoreCase("no")) {
                        Singleton.getInstance().package_id = list_data.get(pos).getDetail_id();
                        Singleton.getInstance().package_amount = list_data.get(pos).getPrice();
                        Singleton.getInstance().package_valid_till = list_data.get(pos).getValid_till();
                        Singleton.getInstance().package_days = list_data.get(pos).getDays();
                        Singleton.getInstance().package_name = list_data.get(pos).getDetail_name();
                        // Outside tab 1 the subject id is cleared, while tab 1 stores the
                        // package's unique id in this field.
                        Singleton.getInstance().package_subject_id = "";
                        Singleton.getInstance().package_price = list_data.get(pos).getPrice();
                        // Also casts mContext to Activity, so the same Activity-context
                        // requirement holds on this path.
                        Daiolog_Subscription.Dailog_PACKAGE_List((Activity) mContext, list_data.get(pos).getDetail_id(), list_data.get(pos).getSubject_added(), list_data.get(pos).getAllowed_subject_count(), list_data.get(pos).getIs_purchased(), list_data.get(pos).getSubject_purchased(), list_data.get(pos).getUnique_package_id(), list_data.get(pos).getDetail_name());
                    } else {
                        Custom_Toast.showCustomAlertSnack("You have already purchased this package, please select another package.", mContext, view);
                    }

                }

            } else {
                // Shown when logged in but without a network connection; nothing is reported or
                // stored in that case.
                Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, view);
            }
        } else {
            Daiolog_Subscription.ShowDailog_forLogin(mContext, PPUConstants.login_first);
        }
    }

    private void setAnimation(View viewToAnimate, int position) {
        // Only positions above the highest animated one slide in: scrolling down through 0 to 5
        // animates each row, but scrolling back and rebinding 3 shows it without animation, since
        // lastPosition stays 5.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Rebinds every row; lastPosition is not reset, so rows already seen do not slide in again.
     */
    public void NotifyList() {
        this.notifyDataSetChanged();
    }
}
