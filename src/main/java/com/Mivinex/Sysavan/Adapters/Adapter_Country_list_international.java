/*
 * Lists countries with a flag, name and dial code in a dialog, using the same row layout as the
 * profile country list but with no filtering. The hosting Context must implement
 * InterfaceCountrySelected, because the constructor casts it to that type. A tap dismisses the
 * dialog and passes the position, the list and the caller-supplied fromWhere to countryPos.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.Interface.InterfaceCountrySelected;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Adapter_Country_list_international extends RecyclerView.Adapter<Adapter_Country_list_international.MyViewHolder> {

    /**
     * Static, so all instances share it and each constructor call replaces it.
     */
    private static Context mContext;
    Dialog dialog;
    ProgressBar progress_bar;
    InterfaceCountrySelected _movetoSplash;
    /**
     * fromWhere is stored once and forwarded unchanged in every selection callback.
     */
    int lastPosition = -1, fromWhere;

    private ArrayList<CountryModel> countryListData;

    public Adapter_Country_list_international(Context mContext, ArrayList<CountryModel> countryListData, Dialog dialog, ProgressBar progress_bar, int fromWhere) {
        this.mContext = mContext;
        this.countryListData = countryListData;
        this.dialog = dialog;
        this.progress_bar = progress_bar;
        this.fromWhere = fromWhere;
        // The cast throws ClassCastException at construction if the Context does not implement
        // InterfaceCountrySelected.
        this._movetoSplash = (InterfaceCountrySelected) mContext;
    }

    @Override
    public int getItemCount() {
        // Returns the list size; an empty list gives 0 rows.
        return countryListData.size() > 0 ? countryListData.size() : 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {


        LinearLayout cardview, layoutTop;
        ImageView imgUrl;
        TextView txtName, txtCode;

        public MyViewHolder(View view) {
            super(view);

            cardview = (LinearLayout) view.findViewById(R.id.cardview);
            imgUrl = (ImageView) view.findViewById(R.id.imgUrl);
            layoutTop = (LinearLayout) view.findViewById(R.id.layoutTop);
            txtName = (TextView) view.findViewById(R.id.txtName);
            txtCode = (TextView) view.findViewById(R.id.txtCode);
        }

        public void clearAnimation() {
            this.itemView.clearAnimation();
        }
    }


    @Override
    public void onViewDetachedFromWindow(MyViewHolder holder) {
        // Clears any animation still running on a view leaving the window before it is recycled.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String name = countryListData.get(position).getCountryName();
        // A code of 44 is shown as "(+44)".
        holder.txtCode.setText("(" + "+" + countryListData.get(position).getCountryCode() + ")");
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The receiver gets the whole list and indexes it with position to find the chosen
                // country.
                _movetoSplash.countryPos(position, countryListData, fromWhere);
            }
        });
        // Names of 24 or more characters are cut to 23 characters plus "..."; shorter names are
        // shown as they are.
        if (name != null && name.length() >= 24) {
            name.length();
            String NameShort = name.substring(0, 23) + "...";
            holder.txtName.setText(NameShort);
        } else {
            holder.txtName.setText(countryListData.get(position).getCountryName());
        }
        // The default flag drawable fills the image while Picasso loads the URL.
        Picasso.with(mContext).load(countryListData.get(position).getImageUrl()).placeholder(R.drawable.default_flag).into(holder.imgUrl);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_country_list_layout, parent, false);
        // The tag holds the view type, which is always the default 0 here.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

    private void setAnimation(View viewToAnimate, int position) {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition) {
            Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }
}
