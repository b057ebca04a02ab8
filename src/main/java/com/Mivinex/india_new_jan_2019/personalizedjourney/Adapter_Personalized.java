package com.Mivinex.india_new_jan_2019.personalizedjourney;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.Mivinex.Sysavan.R;
import com.Mivinex.indonesia.indo_lpt.lptbean.PersonalizedModel;
import com.bumptech.glide.Glide;
import com.com.em.managers.GenericFontManager;

import java.util.ArrayList;

/**
 * The steps of the personalised journey as a list: each step's picture, title and, while it is
 * still closed, a lock. Headings show only their title.
 */
public class Adapter_Personalized extends RecyclerView.Adapter<Adapter_Personalized.ViewHolder> {

    private Context context;
    private ArrayList<PersonalizedModel> journey;
    private Integer[] serviceIcons;
    private int iconColor;

    public Adapter_Personalized(Context context, ArrayList<PersonalizedModel> journey, Integer[] serviceIcons, SharedPreferences pref,
                                int iconColor, RecyclerView recyclerView, LinearLayoutManager layoutManager, boolean animate,
                                int position, String pathGoes, boolean fromSuggestion, boolean isConceptExist) {
        this.context = context;
        this.journey = journey;
        this.serviceIcons = serviceIcons;
        this.iconColor = iconColor;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivServiceIcon, ivLock;
        TextView tvServiceTitle;

        public ViewHolder(View view) {
            super(view);
            ivServiceIcon = view.findViewById(R.id.iv_journey_service_icon);
            ivLock = view.findViewById(R.id.iv_journey_lock);
            tvServiceTitle = view.findViewById(R.id.tv_journey_service_title);
            GenericFontManager.setFontFamily(context, tvServiceTitle, 2);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_personalized_journey, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PersonalizedModel step = journey.get(position);
        holder.tvServiceTitle.setText(step.getTitle());
        boolean heading = step.getIsHeading() == 1;
        holder.ivServiceIcon.setVisibility(heading ? View.GONE : View.VISIBLE);
        holder.ivLock.setVisibility(!heading && step.getAccess_status() == 0 ? View.VISIBLE : View.GONE);
        if (!heading) {
            holder.ivServiceIcon.setColorFilter(iconColor);
            if (step.getImgage() != null && !step.getImgage().isEmpty())
                Glide.with(context).load(step.getImgage()).into(holder.ivServiceIcon);
            else if (serviceIcons != null && serviceIcons.length > 0)
                holder.ivServiceIcon.setImageResource(serviceIcons[0]);
        }
    }

    @Override
    public int getItemCount() {
        return journey != null ? journey.size() : 0;
    }
}
