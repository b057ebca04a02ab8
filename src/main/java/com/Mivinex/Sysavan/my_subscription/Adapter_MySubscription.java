/*
 * Binds each subscription Example to a card row showing the package name, class, expiry date and
 * an icon. Text colours depend on the section string the adapter was built with. onBindViewHolder
 * formats ValidTill through DateFormat.getDMY and uses Picasso to pick a drawable from the
 * subscription type and status. It also sets a click listener that opens Indo_my_packet_detail
 * with the package fields as extras. The list passed in is held by reference, so it is the same
 * object the caller keeps.
 */
package com.Mivinex.Sysavan.my_subscription;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.Example;
import com.Mivinex.indonesia.indo_lpt.lptbean.SubjectDetail;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_MySubscription extends RecyclerView.Adapter<Adapter_MySubscription.MyViewHolder> {
    private Context mContext;
    private ArrayList<Example> values = null;
    /**
     * dmy is a field reset on every bind; it carries the current row's formatted date into
     * package_till.
     */
    String where_from = "", dmy = "";
    List<SubjectDetail> model_subject_chapters = new ArrayList<>();


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject_name, valid_till_txt,class_name,packet_name;
        ImageView img_url;
        LinearLayout li_parent;

        public MyViewHolder(View v) {
            super(v);
            subject_name = (TextView) v.findViewById(R.id.pack_name);
            valid_till_txt = (TextView) v.findViewById(R.id.packet_date);
            class_name = (TextView) v.findViewById(R.id.class_name);
            packet_name = (TextView) v.findViewById(R.id.packet_name);
            img_url= (ImageView) v.findViewById(R.id.img_url);
            li_parent= (LinearLayout) v.findViewById(R.id.li_parent);
        }


        /**
         * Stops any running animation, so a row detached during scrolling does not keep animating
         * when it is reused.
         */
        public void clearAnimation() {
            itemView.clearAnimation();
        }
    }


    public Adapter_MySubscription(Context mContext, ArrayList<Example> values, String where_from,ArrayList<SubjectDetail> model_subject_chapters) {
        this.mContext = mContext;
        this.values = values;
        this.where_from = where_from;
        this.model_subject_chapters = model_subject_chapters;
    }

    @Override
    public int getItemCount() {
        int count;
        // Returns the list size, or 0 for an empty list; a null list would throw here.
        count = (values.size() > 0) ? values.size() : 0;
        return count;

    }

    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Resetting dmy keeps a recycled row from passing the previous row's date on to
        // package_till.
        dmy = "";
        if (values.get(position).getValidTill() != null) {
            try {
                // If getDMY throws, dmy stays empty and the date text keeps whatever the recycled
                // view last showed.
                dmy = DateFormat.getDMY(values.get(position).getValidTill());
                if (where_from.equalsIgnoreCase("expired")) {
                    holder.valid_till_txt.setTextColor(mContext.getResources().getColor(R.color.sch_pro_test_gray_color));
                } else {
                    holder.valid_till_txt.setTextColor(mContext.getResources().getColor(R.color.sch_pro_test_yellow_color));
                }
                // For example, a formatted date of "12-05-2024" shows as "Exp :12-05-2024".
                holder.valid_till_txt.setText("Exp :" + dmy);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.valid_till_txt.setText("");
        }
        // A final copy is captured by the click listener, because the dmy field is overwritten by
        // later binds.
        final String package_till = dmy;
        // When the name is null, the row keeps the text it had from its previous use.
        if (values.get(position).getPackageName() != null) {
            holder.subject_name.setText(values.get(position).getPackageName());
        }
        if (where_from.equalsIgnoreCase("expired")) {
            holder.subject_name.setTextColor(mContext.getResources().getColor(R.color.black_semi_transparent));
        } else {
            holder.subject_name.setTextColor(mContext.getResources().getColor(R.color.colorBlue));
        }

        if (values.get(position).getPackageDetails().getPkgClass() != null) {
            holder.class_name.setText(values.get(position).getPackageDetails().getPkgClass());
        }

        // The match is case-insensitive on "package"; any other type, including null, falls to the
        // voucher branch.
        if (values.get(position).getSubscriptionType() != null && values.get(position).getSubscriptionType().equalsIgnoreCase("package")) {
            holder.packet_name.setText("Paket Berlangganan");
            // These are the same status values the activity treats as active, and any other status
            // shows the expiry icon. The placeholder and error images equal the loaded drawable,
            // so the icon does not change while loading or on error.
            if (!values.get(position).getStatus().equals("1") && !values.get(position).getStatus().equals("4") &&
                    !values.get(position).getStatus().equals("5") && !values.get(position).getStatus().equals("6") &&
                    !values.get(position).getStatus().equals("8")) {
                Picasso.with(mContext).load(R.drawable.subs_exp_indo).placeholder(R.drawable.subs_exp_indo).error(R.drawable.subs_exp_indo).into(holder.img_url);
            } else {
                Picasso.with(mContext).load(R.drawable.subscription_pck_indo).placeholder(R.drawable.subscription_pck_indo).error(R.drawable.subscription_pck_indo).into(holder.img_url);
            }
        } else {
            holder.packet_name.setText("Kode Voucher");
            //whenever the status is not an active one
            if (!values.get(position).getStatus().equals("1") && !values.get(position).getStatus().equals("4") &&
                    !values.get(position).getStatus().equals("5") && !values.get(position).getStatus().equals("6") &&
                    !values.get(position).getStatus().equals("8")) {
                Picasso.with(mContext).load(R.drawable.subs_exp_indo).placeholder(R.drawable.subs_exp_indo).error(R.drawable.subs_exp_indo).into(holder.img_url);
            } else {
                Picasso.with(mContext).load(R.drawable.subscription_indo).placeholder(R.drawable.subscription_indo).error(R.drawable.subscription_indo).into(holder.img_url);
            }
        }

        //on click of parent layout
        holder.li_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is captured at bind time and is sent as "position_subject" together
                // with the package fields.
                Intent intent=new Intent(mContext,Indo_my_packet_detail.class);
                intent.putExtra("where_from_",where_from);
                intent.putExtra("subscription_type",values.get(position).getSubscriptionType());
                intent.putExtra("position_subject",position);
                intent.putExtra("package_name",values.get(position).getPackageName());
                intent.putExtra("package_class",values.get(position).getPackageDetails().getPkgClass());
                intent.putExtra("package_till",package_till);
                intent.putExtra("invoice_pdf",values.get(position).getPackageDetails().getInvoice());
                intent.putExtra("invoice_id",values.get(position).getPackageDetails().getInvoiceId());
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_my_subscription, parent, false);
        // The view type is stored as the row's tag; only one view type is ever created.
        view.setTag(viewType);

        return new MyViewHolder(view);
    }


    /**
     * Loads a URL with the background drawable as placeholder and error image; a null or empty url
     * leaves the ImageView unchanged.
     */
    public void setImage(String url, ImageView imageView) {
        if ((url != null && url.length() > 0))
            Picasso.with(mContext).load(url).placeholder(R.drawable.background).error(R.drawable.background).into(imageView);
    }


}
