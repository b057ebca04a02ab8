/*
 * Shows the offline packages as cards in a RecyclerView, each with name, validity, price, an
 * optional struck-through original price, an image and a buy button labelled by purchase state.
 * Binding stores the row position as the button's tag, and the click listener reads it back. For
 * an unpurchased package, the listener sends a payment-process report through JsonParser, copies
 * the package's fields into the Singleton and opens Buy_Tablet_Activity. The item list and chosen
 * position are static, so every instance shares them.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.BuyModel.Buy_Tablet_Activity;
import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.CustomView.Custom_Toast;
import com.Mivinex.Sysavan.Database.SharedPrefrences;
import com.Mivinex.Sysavan.Models.Model_Buy_ValidityList;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.JsonParser;
import com.Mivinex.Sysavan.Utility.Singleton;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_Offline extends RecyclerView.Adapter<Adapter_Offline.MyViewHolder> {

    /**
     * Static, so each new adapter replaces the list that the click listeners of all instances
     * read; getItemCount treats null as an empty list.
     */
    public static ArrayList<Model_Buy_ValidityList> list_data;
    private Context mContext;
    /**
     * item_pos records the last position sent to the buy screen; selected_pos is only reset to 0
     * by the constructor.
     */
    public static int item_pos,selected_pos;
    SharedPreferences pref;

    public Adapter_Offline(Context mContext, ArrayList<Model_Buy_ValidityList> list_data) {
        this.mContext = mContext;
        this.list_data = list_data;
        // Supplies the user id sent with the payment-process report on a buy click.
        pref= SharedPrefrences.getPreferences(mContext);
        selected_pos=0;
    }

    @Override
    public int getItemCount() {
        return list_data != null ? list_data.size() : 0;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.txt_package_ame.setText(list_data.get(position).getDetail_name());
        holder.valid_txt.setText("Valid till "+list_data.get(position).getDays()+" ");
        holder.txt_for_rs.setText("Rs. "+list_data.get(position).getPrice()+"/-");

        // A non-empty original price is drawn struck through beside the selling price; an empty
        // one leaves the field blank and greys the selling price instead.
        if(list_data.get(position).getOriginal_price().length()>0)
        {
            holder.txt_orginal_price.setPaintFlags(holder.txt_orginal_price.getPaintFlags()| Paint.STRIKE_THRU_TEXT_FLAG);
            holder.txt_orginal_price.setText("Rs. "+list_data.get(position).getOriginal_price()+"/-");
        }else
        {
            holder.txt_orginal_price.setText("");
            holder.txt_for_rs.setTextColor(Color.parseColor("#666666"));
        }

        // Only "no", in any letter case, counts as not purchased; every other value gets the grey
        // PURCHASED style.
        if(list_data.get(position).getIs_purchased().equalsIgnoreCase("no"))
        {
            holder.txt_buy_package.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_logout_btn));
            holder.txt_buy_package.setText("   PROCEED TO BUY   ");
        }else
        {
            holder.txt_buy_package.setBackground(mContext.getResources().getDrawable(R.drawable.rounded_btn_grey));
            holder.txt_buy_package.setText("     PURCHASED     ");
        }

        setImage(list_data.get(position).getDetail_image(), holder.imageView4);
        // The holder sets its listener once, so this tag is how a click finds the row currently
        // bound rather than the one the holder was first created for.
        holder.txt_buy_package.setTag(position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.inflt_offline_package, parent, false);

        return new MyViewHolder(itemView);
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView4;
        TextView txt_package_ame, txt_for_rs;
        TextView txt_buy_package,txt_orginal_price;
        TextView valid_txt ;
        CardView card_pager;

        public MyViewHolder(View view) {
            super(view);

            imageView4 = (ImageView) view.findViewById(R.id.imageView4);
            txt_package_ame = (TextView) view.findViewById(R.id.txt_package_ame);
            card_pager = (CardView) view.findViewById(R.id.card_pager);
            valid_txt = (TextView) view.findViewById(R.id.valid_txt);
            txt_for_rs=(TextView) view.findViewById(R.id.txt_for_rs);
            txt_buy_package=(TextView) view.findViewById(R.id.txt_buy_package);
            txt_orginal_price=(TextView) view.findViewById(R.id.txt_orginal_price);

            txt_buy_package.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    int position=Integer.parseInt(view.getTag().toString());

                    if(list_data.get(position).getIs_purchased().equalsIgnoreCase("no"))
                    {
                        // Sends a report tagged "checked_price_page" with this package's name,
                        // price and validity before leaving for the buy screen.
                        new JsonParser(mContext).send_PaymentProcessReport(mContext,pref.getString(PPUConstants.USERID,""),"checked_price_page",list_data.get(position).getDetail_name(),list_data.get(position).getPrice(),list_data.get(position).getValid_till(),"2","mobile");

                        // The Intent carries no extras, so the chosen package reaches the buy
                        // screen only through these Singleton fields, which must be set before
                        // startActivity.
                        Singleton.getInstance().from_where=3;
                        item_pos=position;
                        Singleton.getInstance().package_id=list_data.get(position).getDetail_id();
                        Singleton.getInstance().package_valid_till=list_data.get(position).getValid_till();
                        Singleton. getInstance().package_orginal_price=list_data.get(position).getOriginal_price();
                        Singleton.getInstance().package_days=list_data.get(position).getDays();
                        Singleton.getInstance().package_name=list_data.get(position).getDetail_name();
                        Singleton.getInstance().package_subject_id=list_data.get(position).getUnique_package_id();
                        Singleton.getInstance().package_image=list_data.get(position).getDetail_image();
                        Singleton.getInstance().offline_package_des=list_data.get(position).getDescription();
                        Singleton.getInstance().allowed_subject_count=list_data.get(position).getAllowed_subject_count();
                        Singleton. getInstance().uniquefeatures=list_data.get(position).getUniquefeatures();

                        // Packages whose is_iball is "yes" get both price and amount replaced by
                        // the 15% discounted value; all others keep the listed price.
                        if(list_data.get(position).getIs_iball().equalsIgnoreCase("yes"))
                        {
                            Singleton.getInstance().package_price=getDiscountPrice(list_data.get(position).getPrice(),"15");
                            Singleton.getInstance().package_amount=getDiscountPrice(list_data.get(position).getPrice(),"15");
                        }else
                        {
                            Singleton.getInstance().package_amount=list_data.get(position).getPrice();
                            Singleton.getInstance().package_price=list_data.get(position).getPrice();
                        }

                        Intent wifi = new Intent(mContext, Buy_Tablet_Activity.class);
                        mContext.startActivity(wifi);

                        ((Activity) mContext).overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
                    }else
                    {
                        // A purchased package never opens the buy screen; a snackbar anchored on
                        // the button explains why.
                        Custom_Toast.showCustomAlertSnack("You have already purchased this package, please select another package.",mContext,view);
                    }

                }
            });
        }
    }

    /**
     * A non-empty URL is loaded with the placeholder shown while loading and on error; a null or
     * empty one loads nothing and leaves the ImageView as it was.
     */
    public void setImage(String image, ImageView img) {
        boolean isImagePresent = image != null;
        if (isImagePresent && image.length() > 0) {
            Picasso.with(mContext).load(image).placeholder(R.mipmap.placeholder).error(R.mipmap.placeholder).into(img);
        }
    }

    /**
     * Integer division truncates the discount: "1000" loses 1000*15/100 = 150 and returns "850",
     * "99" loses 1485/100 = 14 and returns "85". sec only decides whether the discount applies; a
     * null or empty sec, or a price that is not an integer, returns "0".
     */
    public String getDiscountPrice(String first,String sec)
    {
        int discount_price=0;

        try {
            if (sec != null) {
                if (sec.length() > 0) {
                    // Applies a fixed 15% discount
                    int percent = Integer.valueOf(first) * 15 / 100;
                    discount_price = Integer.valueOf(first) - percent;
                }
            }

        }catch (Exception ex)
        {
        }

        return discount_price+"";
    }

}
