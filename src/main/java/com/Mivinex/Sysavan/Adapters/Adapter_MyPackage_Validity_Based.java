/*
 * Shows a user's purchased validity-based packages as cards, each with the package name and its
 * day count, the order date, the valid-till date and a coloured status. Tapping a card's invoice
 * text opens a detail dialog for the same list entry, with price, payment mode, reference number
 * and a nested list of its subjects. The bind, holder and dialog code all read the list entry at
 * the adapter position and use the stored context for the tablet check, the animation and the
 * dialog. The shared lastPosition field makes each card slide in only the first time a higher
 * position is bound.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Constants.PPUConstants;
import com.Mivinex.Sysavan.Models.Model_MySubscription;
import com.Mivinex.Sysavan.R;
import com.Mivinex.Sysavan.Utility.Device_info;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_MyPackage_Validity_Based extends RecyclerView.Adapter<Adapter_MyPackage_Validity_Based.MyViewHolder> {
    /**
     * Holds the list object the caller passed in, read by index in both binding and the dialog.
     */
    private ArrayList<Model_MySubscription> values = null;
    /**
     * Context passed to the constructor of this instance. The holder, animation and dialog code all
     * read it.
     */
    private Context mContext;
    /**
     * Highest position animated so far; starting at -1 lets position 0 animate on its first bind.
     */
    int lastPosition = -1;
    private String boardName = "";
    private String BoardId = "";
    private String select_class = "";
    private String select_classid = "";
    Adapter_My_Package_Dialog adapter_my_package_dialog;
     Intent intent;
    private String user_id = "";
    public Adapter_MyPackage_Validity_Based(Context context, ArrayList<Model_MySubscription> list, String user_id)
    {
       mContext =context;
        values =list;
        this.user_id =user_id;
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows, so no binding or dialog code runs.
        return (values.size()>0? values.size() : 0);
    }




    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        ((MyViewHolder) holder).clearAnimation();

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Stores the bound position on the card view.
        holder.cardview_validity_based.setTag(Integer.valueOf(position));
        // Keeps only the first ten characters, so a stored value like "YYYY-MM-DD hh:mm:ss" shows
        // as "YYYY-MM-DD"; the valid-till string must hold at least ten characters or substring
        // throws.
        final String date=values.get(position).getValid_till().substring(0,10);
        // The order date is trimmed to ten characters only when non-empty; an empty value leaves
        // just the "Order Date: " label.
        if(values.get(position).getOrder_date().length()>0){
            String order_date = values.get(position).getOrder_date().substring(0,10);
            holder.order_date_txt.setText("Order Date: "+order_date);
        }else {
            holder.order_date_txt.setText("Order Date: "+values.get(position).getOrder_date());
        }
        // For example, name "Gold" with validity "30" shows as "Gold(30 Days)".
        holder.subject_name.setText(values.get(position).getPackage_name()+"("+values.get(position).getPackage_validity()+" Days)");
        holder.valid_till_txt.setText("Valid Till: "+date);

        // Status "1" shows ACTIVE in green, and any other non-empty value shows EXPIRED in red. An
        // empty status clears the text.
        if(values.get(position).getStatus().length() > 0){
            if(values.get(position).getStatus().equals("1")){
                holder.status_txt.setText("ACTIVE");
                holder.status_txt.setTextColor(Color.parseColor("#2EB043"));
            }
            else {
                holder.status_txt.setText("EXPIRED");
                holder.status_txt.setTextColor(Color.parseColor("#D42F2F"));
            }
        } else {
            holder.status_txt.setText("");
        }

        // The listener keeps the position from this bind, and the dialog reads the list entry at
        // that index when tapped.
        holder.invoice_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                package_detail_dialog(mContext, position);
            }
        });
        String initial ="";
        int color = ColorGenerator.MATERIAL.getColor(values.get(position).getPackage_name());
        TextDrawable drawable = TextDrawable.builder().buildRound(initial,color);

        // Runs last so the card already holds its new content when it slides in.
        setAnimation(holder.itemView, position);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_validity_based_row, parent, false);
        view.setTag(Integer.valueOf(viewType));
        return new MyViewHolder(view);
    }

    /**
     * Looks up each row's views once, so binding only sets text and colours.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RelativeLayout relative;
        TextView subject_name,valid_till_txt,status_txt,date_txt,invoice_text,order_date_txt;
        ImageView logo_img ;
        CardView cardview_validity_based;
        public MyViewHolder(View x) {
            super(x);
            relative=(RelativeLayout) x.findViewById(R.id.relative);
            subject_name=(TextView) x.findViewById(R.id.subject_name);
            valid_till_txt=(TextView) x.findViewById(R.id.valid_till_txt);
            order_date_txt=(TextView) x.findViewById(R.id.order_date_txt);
            status_txt=(TextView) x.findViewById(R.id.status_txt);
            date_txt=(TextView) x.findViewById(R.id.date_txt);
            invoice_text=(TextView) x.findViewById(R.id.invoice_text);
            logo_img=(ImageView) x.findViewById(R.id.logo_img);
            cardview_validity_based=(CardView) x.findViewById(R.id.cardview_validity_based);
            cardview_validity_based.setOnClickListener(this);
            // Tablets get the larger logo drawable and phones get the mipmap one; the same check
            // picks the dialog image.
            if(Device_info.isTablet(mContext))
                logo_img.setImageResource(R.drawable.validity_based_package_7_inch);
            else
                logo_img.setImageResource(R.mipmap.validity_based_package);
        }
        @Override
        public void onClick(View v) {
        }
        public void clearAnimation()
        {
            itemView.clearAnimation();
        }
    }

    /**
     * Loads the URL into the ImageView with Picasso, showing the background drawable while loading
     * and on error; a null or empty URL leaves the image unchanged.
     */
    public void setImage(String url,ImageView mImage){
        if(url!=null && url.length()>0){
            Picasso.with(mContext).load(url).placeholder(R.drawable.background).error(R.drawable.background)
                    .into(mImage);
        }
    }
    /**
     * Animates only when the position is greater than any animated before, so scrolling back up to
     * earlier cards doesn't replay the slide.
     */
    private void setAnimation(View viewToAnimate, int position)
    {
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * Builds and shows a detail dialog for the entry at this position; each call creates a new
     * Dialog and a new nested subject adapter.
     */
    public void package_detail_dialog(Context context, int position){
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the shape drawn by the dialog layout show without
        // the default frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.my_package_dialog);
        // Touching outside the dialog doesn't close it; the OK button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        ImageView Image_card_validity = (ImageView) dialog.findViewById(R.id.imageView_round_new);
        TextView subName =dialog.findViewById(R.id.sub_name);
        TextView costTxt = dialog.findViewById(R.id.cost_txt);
        TextView orderDate = dialog.findViewById(R.id.order_date);
        TextView paytmMode = dialog.findViewById(R.id.paytm_mode);
        TextView refNoTxt= dialog.findViewById(R.id.ref_no_txt);
        TextView txtCost = dialog.findViewById(R.id.txt_cost);
        TextView statusTxt= dialog.findViewById(R.id.status_txt);
        TextView subListTxt = dialog.findViewById(R.id.sub_list_txt);
        TextView okBtn = dialog.findViewById(R.id.ok_btn);

        RecyclerView list = (RecyclerView) dialog.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setItemAnimator(new DefaultItemAnimator());
        // The cost label reads "Cost R" when the counter name equals "ZA", ignoring case, and
        // "Cost Rs" for any other value.
        if(PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            txtCost.setText("Cost R  ");
        }
        else {
            txtCost.setText("Cost Rs  ");
        }
        if(Device_info.isTablet(mContext)){
            Image_card_validity.setImageResource(R.drawable.validity_based_package_7_inch);
        }else {
            Image_card_validity.setImageResource(R.mipmap.validity_based_package);
        }

        // Same ten-character trim as the row's order date, applied only to a non-empty value.
        if(values.get(position).getOrder_date().length()>0){
            String order_date = values.get(position).getOrder_date().substring(0,10);
            orderDate.setText(": "+order_date);
        }
        else{
            orderDate.setText(": "+values.get(position).getOrder_date());
        }
         subName.setText(values.get(position).getPackage_name()+"("+values.get(position).getPackage_validity()+
                 " Days)");
        costTxt.setText(": "+values.get(position).getPackage_price());
         paytmMode.setText(": "+values.get(position).getPayment_mode());
         refNoTxt.setText(": "+values.get(position).getReference_number());
        // Splits the comma-separated subject names, e.g. "Maths,Physics" gives two rows; an empty
        // string still gives one empty row.
        String[] subList=values.get(position).getSubject_name().split(",");
        for(int i=0;i<subList.length;i++){
        }
        // With more than seven subjects, the list height is fixed at 225 pixels so the dialog
        // stays bounded and the list scrolls; seven or fewer keep the height from the layout.
        if(subList.length > 7){
            list.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,225));
        }
        // The field is replaced on every dialog open, so it always refers to the adapter of the
        // latest dialog.
        adapter_my_package_dialog = new Adapter_My_Package_Dialog(mContext,subList);
      list.setAdapter(adapter_my_package_dialog);
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
