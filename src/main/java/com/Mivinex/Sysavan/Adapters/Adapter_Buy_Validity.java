/*
 * Renders validity-based subscription packages as cards in a RecyclerView and starts a purchase
 * flow when a card is tapped. Binding picks one of two card layouts per item from its payment
 * mode, colours it by plan name, and puts a currency prefix before prices. The prefix is chosen
 * once in the constructor from the counter name. A tap reads the card's position from its view
 * tag, logs an analytics event and calls BuyPackage. BuyPackage checks login and connectivity,
 * copies the chosen package into the shared Singleton, then opens either the package detail screen
 * (tab 1) or a subscription dialog (other tabs). The item list and context are static, so every
 * instance of the adapter shares them.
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
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RadioGroup;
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
import com.Mivinex.Sysavan.Utility.UtilCommon;
import com.Mivinex.Sysavan.Widgets.CircleImageView;
import com.com.em.util.Constants;

import java.util.ArrayList;

public class Adapter_Buy_Validity extends RecyclerView.Adapter<Adapter_Buy_Validity.MyViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    /**
     * Position of the package most recently passed through the login and network checks in
     * BuyPackage; being public and static, it can be read without a reference to the adapter.
     */
    public static  int item_pos;
    /**
     * Static, so constructing another adapter replaces the list seen by every existing instance,
     * including the click handlers of views they already bound.
     */
    public static ArrayList<Model_Buy_ValidityList> list_data;
    /**
     * Static and overwritten by each constructor call, so all instances use the context of the
     * most recently constructed adapter for inflation helpers, dialogs and activity starts.
     */
    private static Context mContext;
    RadioGroup radioGroup;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    /**
     * Prefix placed before every displayed price, trailing space included, so a price joins
     * directly after it.
     */
    String currency_type = "";
    /**
     * Chooses the purchase flow in BuyPackage: 1 opens the package detail activity, any other
     * value opens the subscription package dialog.
     */
    int tab_pos;
    SharedPreferences pref;
    SetImage setAssest;
    private int lastCheckedPosition = -1;

    String values2[] = {"1. Content Pieces(500) ",
            "2. Chapters (All as per CBSE ",
            "3. Unlimited comprehensive Assessments"};


    /**
     * Loads the shared preferences that BuyPackage later reads the user id from, and fixes the
     * currency prefix for the adapter's lifetime.
     */
    public Adapter_Buy_Validity(Context context, ArrayList<Model_Buy_ValidityList> list_data, int tab_pos) {

        this.mContext = context;
        pref = SharedPrefrences.getPreferences(mContext);
        this.list_data = list_data;
        this.tab_pos = tab_pos;
        setAssest = new SetImage();
        // The counter name is compared ignoring case: "ZA" gives "R ", and any other value gives
        // the rupee sign.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            currency_type = "R ";
        } else {
            currency_type = "\u20B9 ";
        }
    }

    /**
     * Both branches of the counter-name test return the same value: the list size, or 0 when the
     * list is null or empty.
     */
    @Override
    public int getItemCount() {
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            if (list_data != null && list_data.size() > 0) {
                return list_data.size();
            }
        } else {
            if (list_data != null && list_data.size() > 0) {
                return list_data.size();
            }
        }
        return 0;
    }

    /**
     * Stops any running slide-in animation when the card leaves the window, so a recycled view
     * does not carry a half-finished animation into its next position.
     */
    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    /**
     * Tags the card with its adapter position so onClick can tell which package was tapped. It
     * then shows one card variant and hides the other. Any exception while binding is printed,
     * leaving the row partly filled.
     */
    @Override
    public void onBindViewHolder(final Adapter_Buy_Validity.MyViewHolder holder, final int position) {
        try {
            holder.cardview_validity_based1.setTag(position);
            // getItemCount equals the list size, so every bound position passes this test; the
            // else branch shows the footer only for a position past the end of the list.
            if (position <= (list_data.size() - 1)) {

                holder.lay_footer.setVisibility(View.GONE);
                list_data.get(position).getCount();
                GradientDrawable gd = new GradientDrawable();
                // Payment mode "single" (exact match) uses the discounted-price card; any other
                // mode uses the monthly-billed card showing one price.
                if (list_data.get(position).getPayment_mode().equals("single")) {
                    holder.relative.setVisibility(View.VISIBLE);
                    holder.relative1.setVisibility(View.GONE);
                    holder.subject_name1.setText(list_data.get(position).getDetail_name());
                    // For example, prefix "R " and discounted price 99 give "R 99/" followed by
                    // Constants.month; txt_for_rs gets the strike-through flag and shows the
                    // undiscounted monthly price beside it.
                    holder.txt_for_rscut.setText(currency_type + list_data.get(position).getMonthly_discounted_price() + "/" + Constants.month);
                    holder.txt_for_rs.setPaintFlags(holder.txt_for_rscut.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    holder.txt_for_rs.setText(currency_type + list_data.get(position).getMonthly_price());
                    // The plan name, compared ignoring case, decides the badge colour, the billing
                    // text and the tint of newRel.
                    if (list_data.get(position).getDetail_name().equalsIgnoreCase("Half Yearly Subscription")) {
                        gd.setColor(Color.parseColor("#ff8d1b"));
                        holder.valid_txt.setText(Constants.billed_half_yearly);
                        // mutate() gives this view its own copy of the background drawable, so
                        // recolouring it does not change the drawable shared by other cards
                        // inflated from the same resource.
                        GradientDrawable backgroundGradient = (GradientDrawable) holder.newRel.getBackground().mutate();
                        backgroundGradient.setColor(Color.parseColor("#f8dc79"));
                        holder.newRel.setBackground(backgroundGradient);
                    } else if (list_data.get(position).getDetail_name().equalsIgnoreCase("Yearly Subscription")) {
                        gd.setColor(Color.parseColor("#7e86db"));
                        holder.valid_txt.setText(Constants.billed_annualy);
                        GradientDrawable backgroundGradient = (GradientDrawable) holder.newRel.getBackground().mutate();
                        backgroundGradient.setColor(Color.parseColor("#a1bbec"));
                        holder.newRel.setBackground(backgroundGradient);
                    } else if (list_data.get(position).getDetail_name().equalsIgnoreCase("Quarterly Subscription")) {
                        gd.setColor(Color.parseColor("#ef6864"));
                        holder.valid_txt.setText(Constants.billed_quaterly);
                        GradientDrawable backgroundGradient = (GradientDrawable) holder.newRel.getBackground().mutate();
                        backgroundGradient.setColor(Color.parseColor("#fbb6a7"));
                        holder.newRel.setBackground(backgroundGradient);
                    } else {
                        // Unknown plan names get the default badge colour and empty billing text,
                        // and leave newRel's background untouched.
                        gd.setColor(Color.parseColor("#ef6864"));
                        holder.valid_txt.setText("");
                    }
                    // A new GradientDrawable is built on every bind, so the colour and the 20px
                    // corner radius are applied fresh to each card.
                    gd.setCornerRadius(20f);
                    holder.relative.setBackground(gd);
                } else {
                    holder.relative1.setVisibility(View.VISIBLE);
                    holder.relative.setVisibility(View.GONE);
                    holder.subject_name2.setText(list_data.get(position).getDetail_name());
                    // Recurring plans show the plain price per month, always labelled as billed
                    // monthly, with fixed blue badge and tint colours.
                    holder.txt_for_rs1.setText(currency_type + list_data.get(position).getPrice() + "/" + Constants.month);
                    holder.valid_txt1.setText(Constants.billed_monthly);
                    gd.setColor(Color.parseColor("#376cb8"));
                    gd.setCornerRadius(20f);
                    holder.relative1.setBackground(gd);
                    GradientDrawable backgroundGradient = (GradientDrawable) holder.newRel1.getBackground().mutate();
                    backgroundGradient.setColor(Color.parseColor("#84adef"));
                    holder.newRel1.setBackground(backgroundGradient);
                }
                //logo_img
                setAssest.load(list_data.get(position).getDetail_image(), holder.logo_img1, mContext);
                System.out.println("astatus---->>>" + list_data.get(position).getIs_purchased());
            } else {
                holder.lay_footer.setVisibility(View.VISIBLE);
                holder.relative.setVisibility(View.GONE);
            }
            // Runs for every bound row; setAnimation itself decides whether this position
            // animates.
            setAnimation(holder.itemView, position);
        }catch (Exception e){e.printStackTrace();}
    }

    /**
     * One layout holds both card variants and the footer. The root view is tagged with viewType,
     * and the card inside it later receives the position tag that clicks rely on.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.buy_tab_validity_n_in, parent, false);
        v.setTag((int) viewType);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    /**
     * Looks up both card variants once per inflated view and registers itself as the click
     * listener for the card.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        RelativeLayout relative, r1, relative1, r2,newRel,newRel1;
        TextView subject_name1, txt_for_rs,txt_for_rscut, valid_txt,txt_for_rs1, subject_name2,  valid_txt1;
        ImageView logo_img1,logo_img2;
        CardView cardview_validity_based1;
        RelativeLayout lay_footer;

        public MyViewHolder(View itemView) {
            super(itemView);
            relative = (RelativeLayout) itemView.findViewById(R.id.relative);
            r1 = (RelativeLayout) itemView.findViewById(R.id.r1);
            subject_name1 = (TextView) itemView.findViewById(R.id.subject_name1);
            txt_for_rs = (TextView) itemView.findViewById(R.id.txt_for_rs);
           valid_txt = (TextView) itemView.findViewById(R.id.valid_txt);
            txt_for_rscut= (TextView) itemView.findViewById(R.id.txt_for_rscut);
            newRel1= (RelativeLayout) itemView.findViewById(R.id.newRel1);
            relative1 = (RelativeLayout) itemView.findViewById(R.id.relative1);
            r2 = (RelativeLayout) itemView.findViewById(R.id.r2);
            subject_name2 = (TextView) itemView.findViewById(R.id.subject_name2);
            txt_for_rs1 = (TextView) itemView.findViewById(R.id.txt_for_rs1);
            valid_txt1 = (TextView) itemView.findViewById(R.id.valid_txt1);
            logo_img2=(ImageView)itemView.findViewById(R.id.logo_package1);
            newRel=(RelativeLayout)itemView.findViewById(R.id.newRel);
            logo_img1=(ImageView)itemView.findViewById(R.id.logo_package);
            cardview_validity_based1 = (CardView) itemView.findViewById(R.id.cardview_validity_based1);
            lay_footer = (RelativeLayout) itemView.findViewById(R.id.lay_footer);
            cardview_validity_based1.setOnClickListener(this);

            // Tablets get a separate logo drawable. Both logos are set here, and onBindViewHolder
            // later reloads logo_img1 from the package's own image.
            if (Device_info.isTablet(mContext)) {
                logo_img1.setImageResource(R.drawable.validity_based_package_7_inch);
            } else {
                logo_img1.setImageResource(R.mipmap.validity_based_package);
            }

            if (Device_info.isTablet(mContext)) {
                logo_img2.setImageResource(R.drawable.validity_based_package_7_inch);
            } else {
                logo_img2.setImageResource(R.mipmap.validity_based_package);
            }
            

        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        /**
         * The position comes from the clicked view's tag. If the tag is missing or not an integer,
         * the exception is printed and pos stays 0, so the first package is used.
         */
        @Override
        public void onClick(View view) {
            int pos = 0;
            try {
                pos = Integer.parseInt(view.getTag().toString());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            switch (view.getId()) {
              case R.id.cardview_validity_based1:
                  try {
                      // A single-payment package logs a half-yearly event only when days is
                      // exactly "180 Days", otherwise a yearly event, and passes is_check 1. Any
                      // other mode logs a monthly event and passes 2. Each logging call has its
                      // own try block, so a logging failure does not stop BuyPackage.
                      if (list_data.get(pos).getPayment_mode().equals("single")) {
                          if (list_data.get(pos).getDays().equals("180 Days")) {
                              try {
                                  UtilCommon.logFireBaseEvents(mContext, pref, "buy_package_half_yearly_subscription", "", "", "");
                              } catch (Exception ex) {
                                  ex.printStackTrace();
                              }
                          } else {
                              try {
                                  UtilCommon.logFireBaseEvents(mContext, pref, "buy_package_yearly_subscription", "", "", "");
                              } catch (Exception ex) {
                                  ex.printStackTrace();
                              }
                          }
                          BuyPackage(pos,view,1);
                      } else {
                          try {
                              UtilCommon.logFireBaseEvents(mContext, pref, "buy_package_monthly_subscription", "", "", "");
                          } catch (Exception ex) {
                              ex.printStackTrace();
                          }
                          BuyPackage(pos,view,2);
                      }
                  }catch (Exception e){e.printStackTrace();}
                  break;
              // Stores the package price in the Singleton and applies the slide transition without
              // starting an activity.
              case R.id.packge_detail_text:
                  Singleton.getInstance().package_price = list_data.get(pos).getPrice();
                  ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                  break;
          }
        }
    }

    /**
     * Builds a confirmation dialog for one package showing its logo, the days value formatted into
     * Constants.valid, and the prefixed price. The buy button is visible only while is_purchased
     * equals "no" in any case; it dismisses the dialog and calls BuyPackage with is_check 1.
     */
    public void profile_dialog(Context mContext, final int position) {
        //custom dialog
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape form the dialog's visible
        // edge.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.validity_buy_dialog);
        // Outside taps do not close the dialog; the buttons dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        CircleImageView logo = (CircleImageView) dialog.findViewById(R.id.logo_package);
        TextView validity = (TextView) dialog.findViewById(R.id.validity);
        TextView dure = (TextView) dialog.findViewById(R.id.buyy_btn);
        TextView cancell = (TextView) dialog.findViewById(R.id.cancell_btn);
        TextView amount = (TextView) dialog.findViewById(R.id.amount);
        if (Device_info.isTablet(mContext)) {
            logo.setImageResource(R.drawable.validity_based_package_7_inch);
        } else {
            logo.setImageResource(R.mipmap.validity_based_package);
        }

        if (list_data.get(position).getDays().equalsIgnoreCase("1")) {
            validity.setText(String.format(Constants.valid, list_data.get(position).getDays()));
        } else {
            validity.setText(String.format(Constants.valid, list_data.get(position).getDays()));
        }
        amount.setText(currency_type + list_data.get(position).getPrice());
        if (list_data.get(position).getIs_purchased().equalsIgnoreCase("no")) {
            dure.setVisibility(View.VISIBLE);
        } else {
            dure.setVisibility(View.GONE);
        }
        dure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                BuyPackage(position,v,1);
            }
        });
        cancell.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shows the payment_buy layout in a title-less dialog with a transparent background that
     * outside taps cannot close; no listeners are attached here.
     */
    public void success_dialog(Context mContext) {
        //custom dialog
        final Dialog dialog = new Dialog(mContext);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.payment_buy);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

    }

   /**
    * Purchase entry point for the package at pos. is_check (1 for single payment, 2 for recurring)
    * reaches the detail screen only as a string extra. A logged-out user gets a login prompt and
    * no network gives a snackbar. Otherwise it reports the price-page visit, logs add_to_cart,
    * records pos in item_pos and hands off unpurchased packages.
    */
   private void  BuyPackage(int pos, View v, int is_check){
       // A user counts as logged in only when the stored user id is neither empty nor "id" in any
       // case.
       if (!pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("") && !pref.getString(PPUConstants.USERID, "").equalsIgnoreCase("id")) {
           if (Check_Connection.checkingMyNetworkConncetion(mContext)) {
               Singleton.getInstance().from_where = 1;
               // Sent on every attempt that passes the login and network checks, even when the
               // package turns out to be already purchased.
               new JsonParser(mContext).send_PaymentProcessReport(mContext, pref.getString(PPUConstants.USERID, ""), "checked_price_page", list_data.get(pos).getDetail_name(), list_data.get(pos).getPrice(), list_data.get(pos).getValid_till(), "2", "mobile");
               try {
                   UtilCommon.logFireBaseEvents(mContext, pref, "add_to_cart", "", "", "");
               } catch (Exception ex) { }

               // Both branches write the same package fields into the Singleton before hand-off,
               // so the next screen reads the selection from there rather than from this adapter.
               if (tab_pos == 1) {
                   item_pos = pos;
                   if (list_data.get(pos).getIs_purchased().equalsIgnoreCase("no")) {
                       Singleton.getInstance().package_id = list_data.get(pos).getDetail_id();
                       Singleton.getInstance().package_amount = list_data.get(pos).getPrice();
                       Singleton.getInstance().package_valid_till = list_data.get(pos).getValid_till();
                       Singleton.getInstance().package_days = list_data.get(pos).getDays();
                       Singleton.getInstance().package_name = list_data.get(pos).getDetail_name();
                       Singleton.getInstance().package_subject_id = list_data.get(pos).getUnique_package_id();
                       Singleton.getInstance().package_price = list_data.get(pos).getPrice();
                       // An allowed subject count of "" or "0" sets the shared
                       // NotRequiredValidation flag to true; any other value, such as "3", sets it
                       // to false.
                       if (list_data.get(pos).getAllowed_subject_count().equalsIgnoreCase("") || list_data.get(pos).getAllowed_subject_count().equalsIgnoreCase("0")){
                           PPUConstants.NotRequiredValidation = true;
                       }else{ PPUConstants.NotRequiredValidation = false;}

                       // The Bundle carries the package's text fields and is_check as string
                       // extras.
                       Intent intent = new Intent(mContext, PackageDetails_N_IN.class);
                       Bundle args = new Bundle();
                       args.putString(PPUConstants.paymnt_status, list_data.get(pos).getIs_purchased());
                       args.putString("pckg_id", list_data.get(pos).getDetail_id());
                       args.putString("uniquefeatures", list_data.get(pos).getUniquefeatures());
                       args.putString("description", list_data.get(pos).getDescription());
                       args.putString("packg_name", list_data.get(pos).getDetail_name());
                       args.putString("allowed_subject_count", list_data.get(pos).getAllowed_subject_count());
                       args.putString("is_subject_choose", list_data.get(pos).getSubject_added());
                       args.putString("is_check",String.valueOf(is_check));
                       intent.putExtras(args);
                       // package_name is written to the Singleton again just before the activity
                       // starts.
                       Singleton.getInstance().package_name = list_data.get(pos).getDetail_name();
                       mContext.startActivity(intent);
                       ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                   } else {
                       // Any exception from clearing the radio group is ignored, so the
                       // already-purchased message is still shown.
                       try {
                           radioGroup.clearCheck();
                       } catch (Exception ex) {
                       }
                       Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, mContext, v);
                   }
               } else {
                   // Other tabs set package_subject_id to an empty string and open the
                   // subscription package dialog instead of an activity.
                   item_pos = pos;
                   if (list_data.get(pos).getIs_purchased().equalsIgnoreCase("no")) {
                       Singleton.getInstance().package_id = list_data.get(pos).getDetail_id();
                       Singleton.getInstance().package_amount = list_data.get(pos).getPrice();
                       Singleton.getInstance().package_valid_till = list_data.get(pos).getValid_till();
                       Singleton.getInstance().package_days = list_data.get(pos).getDays();
                       Singleton.getInstance().package_name = list_data.get(pos).getDetail_name();
                       Singleton.getInstance().package_subject_id = "";
                       Singleton.getInstance().package_price = list_data.get(pos).getPrice();
                       Daiolog_Subscription.Dailog_PACKAGE_List((Activity) mContext, list_data.get(pos).getDetail_id(), list_data.get(pos).getSubject_added(), list_data.get(pos).getAllowed_subject_count(), list_data.get(pos).getIs_purchased(), list_data.get(pos).getSubject_purchased(), list_data.get(pos).getUnique_package_id(), list_data.get(pos).getDetail_name());
                   } else {
                       Custom_Toast.showCustomAlertSnack(Constants.you_have_already_purchesed_package, mContext, v);
                   }
               }
           } else {
               Custom_Toast.showCustomAlertSnack(PPUConstants.errtitle_internet_not_available, mContext, v);
           }
       } else {
           Daiolog_Subscription.ShowDailog_forLogin(mContext, PPUConstants.login_first);
       }
    }

    /**
     * Slides a row in from the left only when its position exceeds every earlier animated one, so
     * scrolling back up does not replay it. For example, after binding 0 to 5, rebinding 3 does
     * nothing, while binding 6 animates and sets lastPosition to 6. NotifyList does not reset
     * lastPosition, so rows already seen stay still after a refresh.
     */
    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated.
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Rebinds every row from the static list, then clears the radio group, ignoring any exception
     * the clear throws.
     */
    public void NotifyList(){
        notifyDataSetChanged();
        try {
            radioGroup.clearCheck();
        }catch (Exception e){}
    }
}
