/*
 * Shows the user's subscription packages in a RecyclerView, each row giving the order date, the
 * end of validity, the number of days and an ACTIVE or EXPIRED status, and slides a row in the
 * first time a new highest position is bound. Rows of package type 1 also show icons that swap the
 * status for a deactivate option, which after a yes/no dialog runs DeactivateLicense. Tapping a
 * row's invoice text opens a dialog with the price, payment mode, reference number and a nested
 * Adapter_My_Package_Dialog list of the package's comma-separated subjects. The context is kept in
 * a static field, so every instance shares the one set by the latest constructor.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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

import androidx.appcompat.app.AlertDialog;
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
import com.com.em.executors.DeactivateLicense;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_MyPackage_Subject_Based extends RecyclerView.Adapter<Adapter_MyPackage_Subject_Based.MyViewHolder> {

    /**
     * Backing list; getItemCount calls size on it directly, so it must not be null.
     */
    private ArrayList<Model_MySubscription> values = null;
    Adapter_My_Package_Dialog adapter_my_package_dialog;
    private String boardName = "";
    private String BoardId = "";
    private String select_class = "";
    private String select_classid = "";
    private String user_id = "";
    /**
     * Highest position animated so far; it starts at -1 so that position 0 animates on its first
     * bind.
     */
    int lastPosition = -1;
    String currency_type = "";

    Intent intent;
    private static Context mContext;

    public Adapter_MyPackage_Subject_Based(Context context, ArrayList<Model_MySubscription> values, String user_id) {
        Adapter_MyPackage_Subject_Based.mContext = context;
        this.values = values;
        this.user_id = user_id;
        // The country code "ZA" selects the prefix "R. " and any other code selects "Rs. "; the
        // comparison ignores case.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            currency_type = "R. ";
        } else {
            currency_type = "Rs. ";
        }

    }

    @Override
    public int getItemCount() {

        return values.size() > 0 ? values.size() : 0;
    }

    @Override
    public void onViewDetachedFromWindow(Adapter_MyPackage_Subject_Based.MyViewHolder holder) {
        // Cancels any slide-in still running when a row leaves the window.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(Adapter_MyPackage_Subject_Based.MyViewHolder holder, final int position) {

        holder.cardview_validity_based.setTag(position);
        final int pType = values.get(position).getPackageType();
        // Each bind hides the deactivate option first, so a reused holder never shows it from its
        // previous item.
        holder.deactivate.setVisibility(View.GONE);
        // Type 1 shows the icons and displays both dates in full; other types cut both dates to
        // their first ten characters.
        if (pType == 1) {

            holder.imgDeactivate.setVisibility(View.VISIBLE);
            holder.dotLinear.setVisibility(View.VISIBLE);

            holder.order_date_txt.setText("Order Date: " + values.get(position).getOrder_date());

            holder.valid_till_txt.setText("Valid Till: " + values.get(position).getValid_till());

            // Type 1 names have a space before the bracket and others do not, for example "Gold
            // (30 Days)" against "Gold(30 Days)".
            holder.subject_name.setText(values.get(position).getPackage_name() + " (" + values.get(position).getPackage_validity() + " Days)");
        } else {
            String endDate = values.get(position).getValid_till();
            // substring(0, 10) needs at least ten characters; a shorter end date throws
            // StringIndexOutOfBoundsException. An empty order date is handled by the check below.
            endDate = endDate.substring(0, 10);

            if (values.get(position).getOrder_date().length() > 0) {

                String startDate = values.get(position).getOrder_date();
                startDate = startDate.substring(0, 10);

                holder.order_date_txt.setText("Order Date: " + startDate + "");
            } else {
                holder.order_date_txt.setText("Order Date: " + values.get(position).getOrder_date());
            }


            holder.subject_name.setText(values.get(position).getPackage_name() + "(" + values.get(position).getPackage_validity() + " Days)");
            holder.valid_till_txt.setText("Valid Till: " + endDate + "");
        }

        // The status codes "1", "4", "5", "6" and "8" count as active, and any other non-empty
        // code counts as expired. An empty status leaves the text and colour as this holder last
        // had them.
        if (values.get(position).getStatus().length() > 0) {
            if (values.get(position).getStatus().equals("1") || values.get(position).getStatus().equals("4") || values.get(position).getStatus().equals("5") || values.get(position).getStatus().equals("6")|| values.get(position).getStatus().equals("8")) {
                holder.status_txt.setText("ACTIVE");
                holder.status_txt.setTextColor(Color.parseColor("#2EB043"));

            } else {
                holder.status_txt.setText("EXPIRED");
                holder.status_txt.setTextColor(Color.parseColor("#D42F2F"));
            }
        }

        // The listener captures position at bind time, so the dialog opens for the item bound
        // here.
        holder.invoice_text.setOnClickListener(new View.OnClickListener()

        {
            @Override
            public void onClick(View view) {
                package_detail_dialog(mContext, position);

            }
        });


        // Tapping the row body hides the deactivate option again and restores the views the bind
        // showed for this type: icon, dots and status for type 1, and only the status for other
        // types.
        holder.relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (pType == 1) {
                    holder.deactivate.setVisibility(View.GONE);
                    holder.imgDeactivate.setVisibility(View.VISIBLE);
                    holder.status_txt.setVisibility(View.VISIBLE);
                    holder.dotLinear.setVisibility(View.VISIBLE);
                } else {
                    holder.deactivate.setVisibility(View.GONE);
                    holder.imgDeactivate.setVisibility(View.GONE);
                    holder.status_txt.setVisibility(View.VISIBLE);
                    holder.dotLinear.setVisibility(View.GONE);
                }

            }
        });


        int color = ColorGenerator.MATERIAL.getColor(values.get(position).getPackage_name());
        TextDrawable drawable = TextDrawable.builder().buildRound("", color);
        setAnimation(holder.itemView, position);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tab_validity_based_row, parent, false);
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);

    }

    /**
     * Loads the image URL with Picasso, showing R.drawable.background while loading and on
     * failure. A null or empty URL leaves the view unchanged.
     */
    public void setImage(String student_image, ImageView targetImageView) {
        if (student_image != null && student_image.length() > 0) {


            Picasso.with(mContext).load(student_image)
                    .placeholder(R.drawable.background)   // optional
                    .error(R.drawable.background)      // optional
                    .into(targetImageView);

        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView subject_name;
        TextView valid_till_txt;
        TextView order_date_txt;
        TextView status_txt;
        TextView date_txt;
        ImageView logo_img;
        RelativeLayout relative;
        TextView invoice_text;
        LinearLayout deactivate, dotLinear;
        ImageView imgDeactivate;
        CardView cardview_validity_based;

        public MyViewHolder(View view) {
            super(view);

            relative = (RelativeLayout) view.findViewById(R.id.relative);

            subject_name = (TextView) view.findViewById(R.id.subject_name);
            valid_till_txt = (TextView) view.findViewById(R.id.valid_till_txt);
            order_date_txt = (TextView) view.findViewById(R.id.order_date_txt);
            status_txt = (TextView) view.findViewById(R.id.status_txt);
            status_txt.setVisibility(View.VISIBLE);
            date_txt = (TextView) view.findViewById(R.id.date_txt);
            invoice_text = (TextView) view.findViewById(R.id.invoice_text);
            logo_img = (ImageView) view.findViewById(R.id.logo_img);
            cardview_validity_based = view.findViewById(R.id.cardview_validity_based);
            cardview_validity_based.setOnClickListener(this);
            deactivate = view.findViewById(R.id.deactivate);
            deactivate.setOnClickListener(this);
            deactivate.setVisibility(View.GONE);
            imgDeactivate = view.findViewById(R.id.imgDeactivate);
            imgDeactivate.setOnClickListener(this);
            imgDeactivate.setColorFilter(Color.parseColor("#CDCECF"));
            imgDeactivate.setVisibility(View.GONE);
            dotLinear = view.findViewById(R.id.dotLinear);
            dotLinear.setOnClickListener(this);
            dotLinear.setVisibility(View.GONE);

            // Tablets get a larger logo drawable and phones get a mipmap icon; the same choice is
            // made in the detail dialog.
            if (Device_info.isTablet(mContext)) {
                logo_img.setImageResource(R.drawable.subject_based_package7_inch);
            } else {
                logo_img.setImageResource(R.mipmap.subject_based_package);
            }


        }

        public void clearAnimation() {
            itemView.clearAnimation();
        }

        @Override
        public void onClick(View v) {

            // Dispatches on the id of the clicked view. The card is also registered with this
            // listener but has no case here, so tapping it does nothing in this handler.
            switch (v.getId()) {

                case R.id.deactivate: {
                    // Deactivation is not run directly; deActivateDailog asks for confirmation
                    // first.
                    deActivateDailog();
                    break;
                }
                // The dots and the icon both swap the status for the deactivate option; the
                // row-body listener set in onBindViewHolder swaps it back.
                case R.id.dotLinear: {
                    deactivate.setVisibility(View.VISIBLE);
                    imgDeactivate.setVisibility(View.GONE);
                    dotLinear.setVisibility(View.GONE);
                    status_txt.setVisibility(View.GONE);
                    break;
                }
                case R.id.imgDeactivate: {
                    deactivate.setVisibility(View.VISIBLE);
                    imgDeactivate.setVisibility(View.GONE);
                    dotLinear.setVisibility(View.GONE);
                    status_txt.setVisibility(View.GONE);
                    break;
                }
            }
        }
    }

    /**
     * A view animates only when its position is above lastPosition. For example, binding 0 to 5
     * slides each row in, but scrolling back to 3 does not, because lastPosition is then 5.
     */
    private void setAnimation(View viewToAnimate, int position) {
// If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }



    /**
     * Builds a dialog with no title and a transparent background that ignores touches outside it,
     * so only the OK button closes it; every field is read from the item at position.
     */
    public void package_detail_dialog(Context activity, final int position) {
        final int pType = values.get(position).getPackageType();
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.my_package_dialog);
        dialog.setCanceledOnTouchOutside(false);


        ImageView imageView_round = dialog.findViewById(R.id.imageView_round_new);
        TextView sub_name = dialog.findViewById(R.id.sub_name);
        TextView subList = dialog.findViewById(R.id.subList);
        TextView cost_txt = dialog.findViewById(R.id.cost_txt);
        TextView order_date = dialog.findViewById(R.id.order_date);
        TextView paytm_mode = dialog.findViewById(R.id.paytm_mode);
        TextView txt_cost = dialog.findViewById(R.id.txt_cost);
        TextView ref_no_txt = dialog.findViewById(R.id.ref_no_txt);
        TextView status_txt = dialog.findViewById(R.id.status_txt);
        TextView sub_list_txt = dialog.findViewById(R.id.sub_list_txt);
        TextView ok_btn = dialog.findViewById(R.id.ok_btn);

        final RecyclerView rl = dialog.findViewById(R.id.list);
        rl.setLayoutManager(new LinearLayoutManager(mContext));
        rl.setItemAnimator(new DefaultItemAnimator());

        // The currency in the cost label follows the same "ZA" check as the constructor.
        if (PPUConstants.FetchCounterName(mContext).equalsIgnoreCase("ZA")) {
            txt_cost.setText("Cost R  ");

        } else {
            txt_cost.setText("Cost Rs  ");

        }

        if (Device_info.isTablet(mContext)) {
            imageView_round.setImageResource(R.drawable.subject_based_package7_inch);
        } else {
            imageView_round.setImageResource(R.mipmap.subject_based_package);
        }
        // The order date is cut to ten characters only when it is non-empty, which avoids
        // substring failing on an empty string.
        if (values.get(position).getOrder_date().length() > 0) {


            String orderDate = values.get(position).getOrder_date().substring(0, 10);
            order_date.setText(": " + orderDate);
        } else {
            order_date.setText(": " + values.get(position).getOrder_date());
        }
        sub_name.setText(values.get(position).getPackage_name() + "(" + values.get(position).getPackage_validity() + " Days)");
        cost_txt.setText(": " + values.get(position).getPackage_price());
        paytm_mode.setText(": " + values.get(position).getPayment_mode());
        ref_no_txt.setText(": " + values.get(position).getReference_number());
        // Subjects are stored as one comma-separated string; for example, "Maths,Science" gives
        // two rows in the nested list.
        final String[] separatedData = values.get(position).getSubject_name().split(",");
        // For type 1, the cost row shows the end of validity, and the fixed texts "Offline" and
        // "N/A" replace the payment mode and reference. These overwrite the texts set above, so
        // this block must stay after them.
        if (pType == 1) {
            txt_cost.setText("Valid Till: ");
            cost_txt.setText(values.get(position).getValid_till());
            paytm_mode.setText("Offline");
            ref_no_txt.setText("N/A");
            subList.setVisibility(View.GONE);
        } else {
            subList.setVisibility(View.VISIBLE);
        }
        // A string made only of commas splits to an empty array, which leaves the nested list
        // without an adapter.
        if (separatedData != null & separatedData.length > 0) {
            // More than seven subjects fixes the list height at 225 pixels, because LayoutParams
            // sizes are in pixels, so the list scrolls inside the dialog. Seven or fewer keep the
            // layout's own height.
            if (separatedData.length > 7) {
                rl.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 225));
            }
            adapter_my_package_dialog = new Adapter_My_Package_Dialog(mContext, separatedData);
            rl.setAdapter(adapter_my_package_dialog);
        }
        ok_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();

    }

    /**
     * Yes dismisses the dialog and starts DeactivateLicense with the shared static context; No
     * only cancels the dialog.
     */
    public void deActivateDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setTitle(com.com.em.util.Constants.txt_msg_deactivation);
        builder.setMessage(" " + com.com.em.util.Constants.deactivate);
        builder.setPositiveButton(com.com.em.util.Constants.txt_yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new DeactivateLicense(mContext).execute();
            }
        });
        builder.setNegativeButton(com.com.em.util.Constants.txt_no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        androidx.appcompat.app.AlertDialog alert = builder.create();
        alert.show();
        // The button colours are set after show because AlertDialog creates its buttons only then;
        // getButton returns null before that.
        alert.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(mContext.getResources().getColor(R.color.sch_black_color));
        alert.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(mContext.getResources().getColor(R.color.sch_black_color));
    }

}
