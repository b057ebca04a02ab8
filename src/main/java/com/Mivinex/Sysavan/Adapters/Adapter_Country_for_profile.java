/*
 * Lists countries with a flag, name and dial code inside a dialog, and lets the user narrow the
 * list by name. A tap dismisses the dialog and hands the position and the list currently shown to
 * international_login_profile_update.countryPos with a fixed 0. Filtering searches a snapshot of
 * the full list taken on the first filter call and swaps the filtered result into countryListData
 * before redrawing. Rows slide in from the left the first time a position beyond the highest one
 * animated so far is bound.
 */
package com.Mivinex.Sysavan.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.LoginProcess.international_login_profile_update;
import com.Mivinex.Sysavan.Models.CountryModel;
import com.Mivinex.Sysavan.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class Adapter_Country_for_profile extends RecyclerView.Adapter<Adapter_Country_for_profile.MyViewHolder> implements Filterable {

    /**
     * Static, so it is shared by every instance and each new adapter overwrites it.
     */
    private static Context mContext;
    Dialog dialog;
    ProgressBar progress_bar;
    international_login_profile_update _movetoSplash;
    /**
     * Highest position animated so far; -1 means none yet.
     */
    int lastPosition = -1;

    private ArrayList<CountryModel> countryListData;

    public Adapter_Country_for_profile(Context mContext, international_login_profile_update _movetoSplash, ArrayList<CountryModel> countryListData, Dialog dialog, ProgressBar progress_bar) {
        this.mContext = mContext;
        this.countryListData = countryListData;
        this.dialog = dialog;
        this.progress_bar = progress_bar;
        this._movetoSplash = _movetoSplash;
    }

    @Override
    public int getItemCount() {
        // Returns the current list size, so an empty list shows 0 rows.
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
        // Stops any slide-in still running so a detached, recycled view does not carry it into its
        // next position.
        holder.clearAnimation();
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String name = countryListData.get(position).getCountryName();
        // A country code of 44 is shown as "(+44)".
        holder.txtCode.setText("(" + "+" + countryListData.get(position).getCountryCode() + ")");
        holder.layoutTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // position indexes the current, possibly filtered, list, which is why that same
                // list is passed along with it.
                _movetoSplash.countryPos(position, countryListData, 0);
            }
        });
        // Names of 24 or more characters show their first 23 characters followed by "..."; a
        // 23-character name is shown whole.
        if (name != null && name.length() >= 24) {
            name.length();
            String NameShort = name.substring(0, 23) + "...";
            holder.txtName.setText(NameShort);
        } else {
            holder.txtName.setText(countryListData.get(position).getCountryName());
        }
        // The default flag is shown until Picasso finishes loading the image, and remains if
        // loading fails.
        Picasso.with(mContext).load(countryListData.get(position).getImageUrl()).placeholder(R.drawable.default_flag).into(holder.imgUrl);
        setAnimation(holder.itemView, position);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflate_country_list_layout, parent, false);
        // The tag is the view type, which stays 0 because getItemViewType is not overridden here.
        itemView.setTag(viewType);
        return new MyViewHolder(itemView);
    }

    /**
     * Null until the first filter call, then a copy of the list as it was at that moment; every
     * later query searches this copy.
     */
    List<CountryModel> mOriginalNames;

    @Override
    public Filter getFilter() {
        Filter filter = new Filter() {
            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the main thread after filtering; an empty query makes countryListData
                // the snapshot list object itself.
                countryListData = (ArrayList<CountryModel>) results.values;
                notifyDataSetChanged();
            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                List<CountryModel> FilteredArrList = new ArrayList<CountryModel>();
                // The copy is taken before any filtered result replaces countryListData, so
                // clearing the query restores every country.
                if (mOriginalNames == null) {
                    // keep the objects for the adapter in a separate list
                    mOriginalNames = new ArrayList<CountryModel>(countryListData);
                }
                if (constraint == null || constraint.length() == 0) {
                    // set the Original result to return
                    results.count = mOriginalNames.size();
                    results.values = mOriginalNames;
                } else {
                    // Both sides are lowercased, so the match ignores case: "ind" matches "India"
                    // and "Indonesia".
                    constraint = constraint.toString().toLowerCase();
                    for (int i = 0; i < mOriginalNames.size(); i++) {
                        CountryModel dataNames = mOriginalNames.get(i);
                        // Entries with an empty name are skipped and never appear in a filtered
                        // result.
                        if (!dataNames.getCountryName().equalsIgnoreCase("")) {
                            if (dataNames.getCountryName().toLowerCase().contains(constraint.toString())) {
                                FilteredArrList.add(dataNames);
                            }
                        }
                    }
                    // set the Filtered result to return
                    results.count = FilteredArrList.size();
                    results.values = FilteredArrList;
                    Log.e("VALUES", results.values.toString());

                }
                return results;
            }
        };
        return filter;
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
