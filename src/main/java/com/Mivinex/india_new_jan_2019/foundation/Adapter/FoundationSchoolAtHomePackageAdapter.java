/*
 * Binds a list of Model_Buy_ValidityList packages to RecyclerView cards, each showing the package
 * length in months, a struck-through full price, the actual price and the saving. The
 * constructor's flag picks one of two row layouts in onCreateViewHolder, and MyViewHolder looks up
 * the same view ids in either one. onBindViewHolder derives every amount from the item's string
 * fields through Integer.parseInt and differencesOfPackagePrices, so a price that is not a plain
 * integer throws NumberFormatException while binding. Taps on a row's buy button go to the
 * GoToBuyPackagePurchase listener with the row position.
 */
package com.Mivinex.india_new_jan_2019.foundation.Adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.india_new_jan_2019.foundation.GoToBuyPackagePurchase;
import com.com.em.managers.GenericFontManager;
import com.com.em.util.Constants;
import com.com.em.util.LogEm;

import java.util.ArrayList;

public class FoundationSchoolAtHomePackageAdapter extends RecyclerView.Adapter<FoundationSchoolAtHomePackageAdapter.MyViewHolder> {

    /**
     * Prefix put before every amount; the constructor sets it to the rupee sign plus a space, and
     * the saving line adds another space on each side, leaving two spaces before its number.
     */
    String currency_type = "";

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        CardView cardview_buy_package;
        TextView month_text;
        TextView txt_for_rs;
        TextView discounted_price;
        TextView txt_month;
        TextView txt_save;
        TextView buy_package;

        public MyViewHolder(View view) {
            super(view);

            // Each id must exist in whichever layout was inflated, otherwise the field stays null
            // and the setText calls in onBindViewHolder fail.
            cardview_buy_package=(CardView)view.findViewById(R.id.cardview_buy_package);
            month_text =(TextView)view.findViewById(R.id.month_text);
            txt_for_rs=(TextView)view.findViewById(R.id.txt_for_rs);
            discounted_price=(TextView)view.findViewById(R.id.discounted_price);
            txt_month=(TextView)view.findViewById(R.id.txt_month);
            txt_save=(TextView)view.findViewById(R.id.txt_save);
            buy_package=(TextView)view.findViewById(R.id.buy_package);


        }

        @Override
        public void onClick(View v) {
            // Logs, then makes the outer adapter rebind every visible row rather than just this
            // one.
            LogEm.e("Em","radio selected");
            notifyDataSetChanged();
        }
    }

    /**
     * Parses both strings, subtracts the second from the first and returns the decimal text:
     * "1800" and "1500" give "300", and a larger second value gives a negative such as "-200".
     * Text like "1500.00" or an empty string throws NumberFormatException.
     */
    private String differencesOfPackagePrices(String val1, String val2) {

        int temp = Integer.parseInt(val1) - Integer.parseInt(val2);

        return String.valueOf(temp);

    }

    private Context context;
    private boolean fromFoundationScreen;
    private ArrayList<Model_Buy_ValidityList> list_packagedata_updated;
    private GoToBuyPackagePurchase clickListener;

    /*
     * Constructor
     * */
    public FoundationSchoolAtHomePackageAdapter(Context context, ArrayList<Model_Buy_ValidityList> list_packagedata, GoToBuyPackagePurchase clickListener, boolean fromFoundationScreen) {
        this.context = context;
        this.list_packagedata_updated = list_packagedata;
        this.clickListener = clickListener;
        this.fromFoundationScreen = fromFoundationScreen;

        currency_type = "\u20B9 ";
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        // true inflates the foundation row layout and false the school-at-home one; attachToRoot
        // is false so RecyclerView adds the view itself.
        if ( fromFoundationScreen ){
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.foundation_pacakge_list, parent, false);
        }else {
            itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.school_at_home_pacakge_list, parent, false);
        }

        return new MyViewHolder(itemView);
    }

    /*
     * Setting Data
     * */
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // With no list or a position past its end, binding is skipped and the recycled views keep
        // their previous content.
        if (list_packagedata_updated == null || (position > list_packagedata_updated.size() - 1))
            return;
        String temp;
        holder.buy_package.setText(Constants.buyNow);
        GenericFontManager.setFontFamily(context, holder.month_text, 3);
        GenericFontManager.setFontFamily(context, holder.txt_for_rs, 3);
        GenericFontManager.setFontFamily(context, holder.discounted_price, 2);
        GenericFontManager.setFontFamily(context, holder.txt_month, 3);

        holder.discounted_price.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getPrice()));
        holder.txt_month.setText("/" + Constants.month_small);
        // The per-month suffix is filled in but hidden; INVISIBLE still reserves its space in the
        // row.
        holder.txt_month.setVisibility(View.INVISIBLE);

        // Type "3" counts as six months: the full price is monthly price × 6, so monthly 300 and
        // price 1500 show a struck "₹ 1800" and a saving of 300.
        if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("3")) {

            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 6);
            // The strike-through bit is OR-ed into the existing flags so other flags stay set;
            // every branch sets it, so recycled rows never need it cleared.
            holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.month_text.setText("6 " + Constants.month);

            temp = differencesOfPackagePrices(String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 6), String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));

            holder.txt_save.setText(Constants.txt_save + " " + currency_type + " " + temp);
        } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("4")) {

            // Type "4" is nine months only when days equals "270 Days" ignoring case; any other
            // text, such as "365 Days", gives twelve. temp keeps the full price for the
            // subtraction below.
            if (list_packagedata_updated.get(position).getDays().equalsIgnoreCase("270 Days")) {

                holder.month_text.setText("9 " + Constants.month);

                holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 9);
                temp = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 9);
            } else {
                holder.month_text.setText("12 " + Constants.month);

                holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12);
                temp = String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 12);
            }

            holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);


            String temp2 = differencesOfPackagePrices(temp, String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));

            holder.txt_save.setText(Constants.txt_save + " " + currency_type + " " + temp2);
        } else if (list_packagedata_updated.get(position).getPackage_type().equalsIgnoreCase("2")) {
            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 3);
            holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.month_text.setText("3 " + Constants.month);
            temp = differencesOfPackagePrices(String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()) * 3), String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));

            holder.txt_save.setText(Constants.txt_save + " " + currency_type + " " + temp);
        } else {
            holder.txt_for_rs.setText(currency_type + Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price()));
            holder.txt_for_rs.setPaintFlags(holder.txt_for_rs.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            holder.month_text.setText("1 " + Constants.month);
            temp = differencesOfPackagePrices(String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getMonthly_price())), String.valueOf(Integer.parseInt(list_packagedata_updated.get(position).getPrice())));
            holder.txt_save.setText(Constants.txt_save + " " + currency_type + " " + temp);
        }

        // A fresh listener is attached on each bind, so the recycled button reports the position
        // it was last bound for, together with the clicked view.
        holder.buy_package.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickListener.clickOnBuyPackage(position, v);

            }
        });


        System.out.println("astatus---->>>" + list_packagedata_updated.get(position).getIs_purchased() );
    }

    /*
     * Return total count
     * */
    @Override
    public int getItemCount() {
        // Zero for a null or empty list, otherwise its size, matching the guard in
        // onBindViewHolder.
        return list_packagedata_updated != null && list_packagedata_updated.size() > 0 ? list_packagedata_updated.size() : 0;
    }
}
